/*
 * Fills the product-detail header of a marketplace thread with its title, prices, condition,
 * dates, location, seller identity and badges, and renders the post body as HTML in a
 * JavaScript-enabled web view. The constructor binds the views and wires the web view's clients,
 * so bindProduct can only run after construction. bindProduct stores the thread and seller fields
 * that the click handlers read later. The measured height of the rendered body decides whether the
 * dropdown caps it or is hidden. A page load reaching 100 swaps the progress bar for the content,
 * and showLoading swaps them back. Taps are forwarded to a Listener set through setListener.
 */
package com.elbelia.fjb.features.product.detail;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elbelia.core.data.model.Image;
import com.elbelia.core.data.model.Post;
import com.elbelia.core.data.model.SimpleFeedback;
import com.elbelia.core.data.model.User;
import com.elbelia.core.data.model.UserDetail;
import com.elbelia.core.enums.PaymentMethod2;
import com.elbelia.core.enums.ThreadType;
import com.elbelia.core.ui.widget.CustomSwipeRefreshLayout;
import com.elbelia.fjb.R;
import com.elbelia.fjb.base.BindingHolder;
import com.elbelia.fjb.widget.CustomWebView;
import com.elbelia.fjb.widget.ProductDetailContentDropdownView;

import app.core.RouteCallback;
import app.core.TextFormatter;
import app.core.WebViewClientFactory;
import app.feed.FjbThread;
import app.feed.ShopItem;
import app.glide.GlideManager;
import app.util.StringUtils;
import app.util.TimeUtils;

import java.util.concurrent.TimeUnit;

/**
 * A holder built on BindingHolder, whose view and unbinder fields it fills. It receives link opens
 * from the web view client as WebViewCallback and the dropdown's collapse as CollapseListener.
 */
public class ProductDetailInfo extends BindingHolder implements WebViewClientFactory.WebViewCallback, ProductDetailContentDropdownView.CollapseListener {

    @BindView(R.id.txt_title_lapak)
    TextView txtTitle;
    @BindView(R.id.txt_discounted_price)
    TextView txtDiscountedPrice;
    @BindView(R.id.txt_price)
    TextView txtPrice;
    @BindView(R.id.txt_reply)
    TextView txtReply;
    @BindView(R.id.txt_condition)
    TextView txtCondition;
    @BindView(R.id.txt_category)
    TextView txtCategory;
    @BindView(R.id.txt_date)
    TextView txtDate;
    @BindView(R.id.txt_location)
    TextView txtLocation;
    @BindView(R.id.txt_last_sundul)
    TextView txtLastSundul;
    @BindView(R.id.txt_weight)
    TextView txtWeight;
    @BindView(R.id.txt_instant_purchase)
    TextView txtInstantPurchase;
    @BindView(R.id.txt_views)
    TextView txtViews;
    @BindView(R.id.container_alt)
    LinearLayout containerAlt;
    @BindView(R.id.txt_views_alt)
    TextView txtViewsAlt;
    @BindView(R.id.txt_extra_info)
    TextView txtExtraInfo;
    @BindView(R.id.txt_sold)
    TextView txtSold;
    @BindView(R.id.img_seller_pic)
    ImageView imgProfilePicture;
    @BindView(R.id.txt_username)
    TextView txtUsername;
    @BindView(R.id.img_vsl)
    ImageView imgVslBadge;
    @BindView(R.id.img_elbelia_plus)
    ImageView imgElbeliaPlusBadge;
    @BindView(R.id.txt_seller_title)
    TextView txtSellerTitle;
    @BindView(R.id.txt_feedback)
    TextView txtFeedback;
    @BindView(R.id.txt_category_alt)
    TextView txtCategoryAlt;
    @BindView(R.id.progress_content)
    ProgressBar progressContent;
    @BindView(R.id.thread_content_container)
    RelativeLayout threadContentContainer;
    @BindView(R.id.webview_content)
    CustomWebView webviewContent;
    @BindView(R.id.swipe_container)
    CustomSwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.dropdown_product_content)
    ProductDetailContentDropdownView contentDropdown;

    /**
     * Stays null until setListener is called; onSellerInfoClicked is the only caller that checks
     * it first.
     */
    private Listener listener;
    private final Context context;
    /**
     * One reused buffer for getLocationInWindow, so reading the title position allocates nothing;
     * index 1 holds the y coordinate.
     */
    private int[] windowLocation = new int[2];
    /**
     * Seller id and username are captured in bindProduct so the seller click can report them
     * without touching the thread again.
     */
    private String sellerId;
    private String sellerUsername;
    /**
     * The last thread passed to bindProduct; the category click handlers read it, so they need a
     * bind first.
     */
    private FjbThread productDetail;

    @SuppressLint("SetJavaScriptEnabled")
    public ProductDetailInfo(Context context, View view, RouteCallback routeCallback) {
        // view must be assigned before bindViews, because ButterKnife binds every field against
        // it.
        this.context = context;
        this.view = view;

        bindViews();
        // Hands the dropdown the web view's container, which is the view whose height it caps,
        // hides or restores.
        contentDropdown.setDetail(view.findViewById(R.id.container_webview));
        // The post HTML is loaded with JavaScript allowed.
        webviewContent.getSettings().setJavaScriptEnabled(true);
        // The factory's client routes link taps back to this holder, which passes them on through
        // openUri.
        webviewContent.setWebViewClient(WebViewClientFactory.createUrlWebViewClient(context, routeCallback, this));
        // Long content is cut to the dropdown's max height; short content hides the dropdown.
        webviewContent.setListener(new CustomWebView.OnScrollRangeChangedListener() {
            @Override
            public void onScrollRangeChanged(int hz) {
                // This runs only while the dropdown is neither collapsed nor expanded, the state
                // it has just after reset. For example, if the max dimension resolves to 300 px
                // and the content range is 800, expand(300) caps it. A range of 200 instead wraps
                // the content and hides the dropdown, unless a toggle was requested.
                if(contentDropdown != null && !contentDropdown.isCollapsed() && !contentDropdown.isExpanded()) {
                    int max = context.getResources().getDimensionPixelSize(R.dimen.detail_content_dropdown_max_height);
                    if(hz > max) {
                        contentDropdown.expand(max);
                    } else if(!contentDropdown.isToggleRequested()) {
                        contentDropdown.setDetailHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
                        contentDropdown.setVisibility(View.GONE);
                    }
                }
            }
        });
        webviewContent.setWebChromeClient(new WebChromeClient() {

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                // The views are checked for null because ButterKnife's unbind clears bound fields,
                // and progress callbacks can still arrive afterwards.
                if (newProgress == 100 && progressContent != null && threadContentContainer != null) {
                    progressContent.setVisibility(View.GONE);
                    threadContentContainer.setVisibility(View.VISIBLE);
                }
            }
        });

        contentDropdown.setListener(this);
    }

    /**
     * Picks the badge for the extra-info label. With neither COD nor free shipping it returns
     * null. With COD only it returns the payment-support icon. Free shipping, with or without COD,
     * gives the free-shipping icon.
     */
    private Drawable getBadgeDrawable(boolean hasCod, boolean isFreeShipping) {
        if(!hasCod && !isFreeShipping) {
            return null;
        }
        int resourceId;
        Drawable drawable;
        if(hasCod && !isFreeShipping) {
            resourceId = R.drawable.ic_payment_support;
        } else{
            resourceId = R.drawable.ic_gratis_ongkir;
        }
        // Context.getDrawable(int) exists from API 21; older devices fall back to the Resources
        // lookup.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            drawable = context.getDrawable(resourceId);
        } else {
            drawable = context.getResources().getDrawable(resourceId);
        }
        return drawable;
    }

    /**
     * Restores the default shop-item layout before the extra-info branches run. The no-extras
     * branch hides views and shows the alternate row, and without this a later rebind would keep
     * that layout.
     */
    private void resetDetailVisibility() {
        txtViews.setVisibility(View.VISIBLE);
        containerAlt.setVisibility(View.GONE);
        txtSold.setVisibility(View.VISIBLE);
        txtExtraInfo.setVisibility(View.VISIBLE);
    }

    @SuppressLint("JavascriptInterface")
    private void loadContent(String content) {
        // A null body skips loading, so the web view keeps whatever it showed before.
        if(content != null) {
            // The body is wrapped in the general webview format string and loaded as UTF-8 HTML
            // under a fixed base URL, against which relative links resolve.
            webviewContent.loadDataWithBaseURL("https://www.marketplace.example", context.getString(R.string.general_format_webview, content), "text/html", "utf-8", null);
        }
    }

    /**
     * ThreadType comes from authorId. Fields common to every thread are set first, and then only
     * FJB_LAPAK or FJB_THREAD get their own layout; any other type keeps the common fields only.
     */
    private void bindProductInfo(FjbThread product, Post productPost, int authorId) {
        ThreadType threadType = ThreadType.getInstance(authorId);

        // A blank post title falls back to the thread's own title.
        String threatTitle = StringUtils.isBlank(productPost.getTitle()) ? product.getTitle() : productPost.getTitle();
        txtTitle.setText(TextFormatter.buildSoldClosedPrefixText(context, product.getPrefix(), threatTitle, product.isOpen()));

        txtCondition.setText(product.getCondition().getName());
        txtDate.setText(TimeUtils.formatTimeOrToday(product.getCreatedDate(), TimeUnit.SECONDS, "dd MMM yyyy"));
        txtLocation.setText(product.getLocation().getName());

        String lastSundulText = TimeUtils.formatTimeAgo(product.getLastPost().getCreatedDate(), TimeUnit.SECONDS, "dd MMM yyyy");
        txtLastSundul.setText(lastSundulText);
        txtViews.setText(StringUtils.formatCompactNumber(product.getViews()));

        SimpleFeedback feedback = product.getFeedback();
        if(feedback != null) {
            txtFeedback.setVisibility(View.VISIBLE);
            txtFeedback.setText(context.getString(R.string.general_format_feedback, feedback.getPercentage(), feedback.getTotal()));
        } else {
            txtFeedback.setVisibility(View.GONE);
        }

        if(threadType == ThreadType.FJB_LAPAK) {

            // The cast requires an FJB_LAPAK product to be a ShopItem instance; otherwise it
            // throws ClassCastException.
            ShopItem shopItem = (ShopItem) product;
            txtDiscountedPrice.setText(StringUtils.formatRupiah(shopItem.getDiscountedPrice()));
            txtReply.setVisibility(View.GONE);
            txtCategory.setVisibility(View.VISIBLE);
            txtCategoryAlt.setVisibility(View.GONE);

            String productCategory = product.getCategory().getName();
            txtCategory.setText(productCategory);

            // The original price is shown only when it differs from the discounted one. With price
            // 100000 and discounted 80000 both appear; when both are 80000 only the discounted
            // price shows.
            if (shopItem.getPrice() != shopItem.getDiscountedPrice()) {
                txtPrice.setText(TextFormatter.buildBoldPriceText(shopItem.getPrice()));
                txtPrice.setVisibility(View.VISIBLE);
            } else {
                txtPrice.setVisibility(View.GONE);
            }

            // isFeatured2 swaps the weight text for the instant-purchase label.
            if(shopItem.isFeatured2()) {
                txtInstantPurchase.setVisibility(View.VISIBLE);
                txtWeight.setVisibility(View.GONE);
            } else {
                txtInstantPurchase.setVisibility(View.GONE);
                txtWeight.setVisibility(View.VISIBLE);
                txtWeight.setText(context.getString(R.string.productdetail_format_weight, shopItem.getWeight()));
            }

            resetDetailVisibility();
            // COD together with free shipping gets the combined label, each alone gets its own
            // label, and neither moves views and category into the alternate row while hiding the
            // originals and the extra info.
            boolean hasCod = shopItem.getPaymentMechanisms().contains(PaymentMethod2.COD);
            if(hasCod && shopItem.isFreeShipping()) {
                txtExtraInfo.setText(context.getString(R.string.productdetail_label_freeshippingandcod));
            } else if(hasCod) {
                txtExtraInfo.setText(context.getString(R.string.productdetail_label_codallowed));
            } else if(shopItem.isFreeShipping()) {
                txtExtraInfo.setText(context.getString(R.string.productdetail_label_freeshipping));
            } else {
                containerAlt.setVisibility(View.VISIBLE);
                txtViewsAlt.setText(StringUtils.formatCompactNumber(shopItem.getViews()));
                txtCategoryAlt.setVisibility(View.VISIBLE);
                txtCategoryAlt.setText(productCategory);

                txtCategory.setVisibility(View.GONE);
                txtViews.setVisibility(View.GONE);
                txtExtraInfo.setVisibility(View.GONE);
            }
            // The badge is applied only when getBadgeDrawable returns one, that is, when COD or
            // free shipping is present.
            Drawable start = getBadgeDrawable(hasCod, shopItem.isFreeShipping());
            if(start != null) {
                txtExtraInfo.setCompoundDrawablesWithIntrinsicBounds(start, null, null, null);
            }
            // The sold field is filled from getStock2, compact-formatted.
            txtSold.setText(StringUtils.formatCompactNumber(shopItem.getStock2()));

        } else if(threadType == ThreadType.FJB_THREAD) {
            // A plain thread puts its single price in the discounted-price slot and shows the
            // reply count in place of the shop-only fields.
            txtDiscountedPrice.setVisibility(View.VISIBLE);
            txtPrice.setVisibility(View.GONE);
            txtCategory.setVisibility(View.GONE);
            txtDiscountedPrice.setText(StringUtils.formatRupiah(product.getPrice()));

            if(feedback != null) {
                txtFeedback.setText(context.getString(R.string.general_format_feedback, feedback.getPercentage(), feedback.getTotal()));
            }
            txtWeight.setVisibility(View.GONE);
            txtSold.setVisibility(View.GONE);
            txtExtraInfo.setVisibility(View.GONE);
            txtInstantPurchase.setVisibility(View.GONE);
            txtReply.setVisibility(View.VISIBLE);
            txtReply.setText(String.valueOf(product.getReplies()));
        }
    }

    /**
     * A blank URL loads the placeholder avatar directly; otherwise the URL loads with the
     * placeholder shown meanwhile. Both paths crop to a circle.
     */
    private void loadSellerPicture(String url) {
        if(!StringUtils.isBlank(url)) {
            GlideManager.with(context)
                    .asDrawable(url)
                    .placeholderColor(R.color.grey1)
                    .placeholderResource(R.drawable.placeholder_avatar)
                    .circleCrop()
                    .into(imgProfilePicture);
        } else {
            GlideManager.with(context)
                    .asDrawableResource(R.drawable.placeholder_avatar)
                    .circleCrop()
                    .into(imgProfilePicture);
        }
    }

    /**
     * The avatar is chosen the same way as in loadSellerPicture. The badges follow the detail
     * flags, and the seller title is the user title for special titles and the reputation level
     * otherwise.
     */
    private void bindSellerInfo(User user) {
        txtUsername.setText(user.getUsername().toString());
        Image image = user.getAvatar();
        if(!StringUtils.isBlank(image.getUrl())) {
            GlideManager.with(context)
                    .asDrawable(image.getUrl())
                    .placeholderColor(R.color.grey1)
                    .placeholderResource(R.drawable.placeholder_avatar)
                    .circleCrop()
                    .into(imgProfilePicture);
        } else {
            GlideManager.with(context)
                    .asDrawableResource(R.drawable.placeholder_avatar)
                    .circleCrop()
                    .into(imgProfilePicture);
        }
        UserDetail userDetail = user.getDetail();
        imgVslBadge.setVisibility(userDetail.isVsl() ? View.VISIBLE : View.GONE);
        imgElbeliaPlusBadge.setVisibility(userDetail.isElbeliaPlus() ? View.VISIBLE : View.GONE);
        txtSellerTitle.setText(userDetail.getTitle().isSpecialTitle() ? user.getUserTitle() : user.getReputationLevel());
    }

    /**
     * Collapsing the dropdown is reported to the listener as onCompleteClicked.
     */
    @Override
    public void onCollapsed() {
        listener.onCompleteClicked();
    }

    /**
     * The dropdown is unbound before super.unbind, which clears the bound fields and would leave
     * contentDropdown null.
     */
    @Override
    public void unbind() {
        if(contentDropdown != null) {
            contentDropdown.unbind();
        }
        super.unbind();
    }

    /**
     * The returned unbinder is kept so unbind can release the bindings.
     */
    public void bindViews() {
        unbinder = ButterKnife.bind(this, view);
    }

    @Override
    public void openUri(Uri uri) {
        listener.onLinkClicked(uri);
    }

    /**
     * Nothing happens here; the chrome client's progress callback does the swap from progress bar
     * to content.
     */
    @Override
    public void onPageLoaded() {
    }

    /**
     * Clearing through Glide stops any pending load, so it cannot set the image after the view has
     * been emptied.
     */
    public void clearSellerPicture() {
        GlideManager.clear(imgProfilePicture);
        imgProfilePicture.setImageDrawable(null);
    }

    /**
     * Returns the title's top y in window coordinates, written into the shared buffer.
     */
    public int getTitleWindowY() {
        txtTitle.getLocationInWindow(windowLocation);
        return windowLocation[1];
    }

    /**
     * Bottom edge of the title in window coordinates; the host compares it with the toolbar height.
     */
    public int getTitleBottom() {
        return getTitleWindowY() + txtTitle.getHeight();
    }

    /**
     * Forwards the host's pause to the web view.
     */
    public void pause() {
        webviewContent.onPause();
    }

    /**
     * Forwards the host's resume to the web view.
     */
    public void resume() {
        webviewContent.onResume();
    }

    /**
     * Releases the seller picture while the screen is stopped; updateProduct draws it again.
     */
    public void stop() {
        clearSellerPicture();
    }

    /**
     * Redraws only the seller picture, as needed after stop cleared it.
     */
    public void updateProduct(FjbThread thread) {
        bindSellerPicture(thread);
    }

    /**
     * Before a reload: the content shows its progress until the page has loaded again.
     */
    public void reset() {
        contentDropdown.reset();
        showLoading();
    }

    /**
     * The content stays hidden until the chrome client reports progress 100.
     */
    public void showLoading() {
        progressContent.setVisibility(View.VISIBLE);
        threadContentContainer.setVisibility(View.GONE);
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    protected void setSellerId(String sellerId) {
        this.sellerId = sellerId;
    }

    protected void setSellerUsername(String sellerUsername) {
        this.sellerUsername = sellerUsername;
    }

    /**
     * Reports the bound thread's category id and name; productDetail must already be set.
     */
    @OnClick(R.id.txt_category)
    void onCategoryClicked() {
        listener.onCategoryChosen(productDetail.getCategory().getId(), productDetail.getCategory().getName());
    }

    /**
     * The alternate category label, shown when the shop item has no extras, reports the same
     * category.
     */
    @OnClick(R.id.txt_category_alt)
    void onCategoryAltClicked() {
        listener.onCategoryChosen(productDetail.getCategory().getId(), productDetail.getCategory().getName());
    }

    /**
     * Sends the seller id and username captured in bindProduct.
     */
    @OnClick(R.id.container_seller_info)
    void onSellerInfoClicked() {
        if(listener != null) {
            listener.onSellerClicked(sellerId, sellerUsername);
        }
    }

    /**
     * Reads the avatar URL through author, user and avatar in turn.
     */
    public void bindSellerPicture(FjbThread thread) {
        loadSellerPicture(thread.getAuthor().getUser().getAvatar().getUrl());
    }

    /**
     * productDetail is stored before anything else so the click handlers see the new thread. The
     * dropdown is reset before loading so the scroll-range listener measures the new page afresh.
     * The content loads last, after the header fields are filled.
     */
    public void bindProduct(FjbThread thread, Post productPost, int authorId) {
        User user = thread.getAuthor().getUser();
        productDetail = thread;
        contentDropdown.reset();
        setSellerId(user.getId());
        setSellerUsername(user.getUsername().toString());
        bindProductInfo(thread, productPost, authorId);
        bindSellerInfo(user);
        loadContent(productPost.getContent().getBody());
    }


    /**
     * Receives category, seller, dropdown-collapse and link events from the holder.
     */
    public interface Listener {

        void onCategoryChosen(String categoryId, String categoryName);

        void onSellerClicked(String sellerId, String sellerUsername);

        void onCompleteClicked();

        void onLinkClicked(Uri uri);
    }
}
