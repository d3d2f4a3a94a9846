/*
 * Shows one marketplace product thread, loaded by thread id or by post id, and handles its buyer
 * and seller actions: buy now, nego, favorite, bump, mark sold, resell, reply and share. The
 * presenter runs each request and answers through the ProductDetailView callbacks, and those
 * callbacks write the shared state: productData, isSeller, isSellerBanned and the pending flags.
 * bindProductDetails then lays out the views from that state, with the ProductDetailInfo,
 * ProductDetailAction and ProductMenuController helpers. Navigation goes through the
 * ProductDetailNavigator that the host activity must implement. Sign-in results only set pending
 * flags, and resumePendingAction later replays the action that was interrupted.
 */
package com.elbelia.fjb.features.product.detail;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.DisplayMetrics;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import app.core.ListingLimits;
import app.core.MenuItemUtils;
import app.core.RecyclerLayouts;
import app.core.ScreenTrackingPresenter;
import app.core.ThreadDetailMapper;
import app.core.UserPreferences;
import app.feed.FjbThread;
import app.feed.ForumThread;
import app.feed.PaginatedList;
import app.feed.ShopItem;
import app.feed.SpecialThread;
import rx.functions.Action1;
import app.glide.GlideManager;
import listener.ItemClickListener;
import app.listing.model.MultipleThreadDetail;
import state.RefreshState;
import app.util.AndroidUtils;
import app.util.StringUtils;
import app.util.TimeUtils;

import com.elbelia.core.data.model.ApiError;
import com.elbelia.core.data.model.Category;
import com.elbelia.core.data.model.Image;
import com.elbelia.core.data.model.Post;
import com.elbelia.core.data.model.Prefix;
import com.elbelia.core.data.model.UserGroup;
import com.elbelia.core.data.model.response.BaseResponse;
import com.elbelia.core.data.model.response.BumpResponse;
import com.elbelia.core.data.model.response.CheckoutResponse;
import com.elbelia.core.enums.ThreadType;
import com.elbelia.core.ui.widget.CustomSwipeRefreshLayout;
import com.elbelia.fjb.R;
import com.elbelia.fjb.base.BaseFragment;
import com.elbelia.fjb.features.email.status.EmailStatusActivity;
import com.elbelia.fjb.features.phone.status.PhoneStatusActivity;
import com.elbelia.fjb.features.signin.SignInActivity;
import com.elbelia.fjb.service.cart.UpdateCartCountBroadcastReceiver;
import com.elbelia.fjb.widget.CustomViewPager;
import com.elbelia.fjb.widget.HtmlTextView;
import com.elbelia.fjb.widget.MaterialDialog;
import com.elbelia.fjb.widget.NotFoundBackground;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import me.relex.circleindicator.CircleIndicator;

import org.junit.Assert;

/**
 * Fragment that shows the details of a lapak/second product.
 */
public class ProductDetailFragment extends BaseFragment implements ProductDetailView,
        ProductImagePagerAdapter.OnImageClickListener, SwipeRefreshLayout.OnRefreshListener,
        ProductDetailAction.ProductDetailListener, ProductDetailInfo.Listener {

    /**
     * Bundle keys. The factories set either ARGUMENT_THREAD_ID or ARGUMENT_POST_ID, and
     * loadProductData uses the post id only when the thread id is blank.
     */
    private static final String ARGUMENT_THREAD_ID = "ARGUMENT_THREAD_ID";
    private static final String ARGUMENT_POST_ID = "ARGUMENT_POST_ID";
    private static final String ARGUMENT_LOW_RES_THUMBNAILS = "ARGUMENT_LOW_RES_THUMBNAILS";

    /**
     * Request codes for startActivityForResult. onActivityResult turns only the three sign-in
     * codes into pending flags, and it ignores the two verification codes once they return.
     */
    private static final int REQUEST_VERIFY_EMAIL = 201;
    private static final int REQUEST_VERIFY_PHONE = 202;
    private static final int REQUEST_SIGN_IN_BUY_NOW = 203;
    private static final int REQUEST_SIGN_IN_NEGO = 204;
    private static final int REQUEST_SIGN_IN_FAVORITE = 205;

    // where a toolbar or menu action came from, used for tracking
    private static final int SOURCE_TOOLBAR = 1;
    private static final int SOURCE_MENU_ITEM = 2;

    /**
     * Bound to this view in onCreateView and unsubscribed in onDestroyView. Every request it runs
     * reports back through one of the ProductDetailView callbacks below.
     */
    @Inject
    ProductDetailPresenter presenter;

    @Inject
    UserPreferences preferences;

    /**
     * These helpers are created once and kept across view recreation. setupViews calls bindViews
     * on them again instead of building new ones, so their state survives a trip through the back
     * stack.
     */
    private ProductDetailInfo productDetailInfo;
    private ProductMenuController menuController;
    private ProductDetailAction productDetailAction;
    private UpdateCartCountBroadcastReceiver cartCountReceiver;

    /**
     * Set in onStop and read in onStart. On return, the views are rebound from the cached
     * productData instead of reloading.
     */
    private boolean wasStopped;
    /**
     * Set in onAttach and cleared after the first bindProductDetails, so only the first bind after
     * attaching scrolls the page to the top.
     */
    private boolean needsScrollToTop;
    /**
     * Guards navigator.openForumThread so that a non-product thread is handed off once, even when
     * the data is loaded again. Nothing in this class resets it.
     */
    private boolean hasOpenedForumThread;

    private NotFoundBackground notFoundBackground;

    /**
     * Null until a permitted product has been bound by bindThreadDetail. Most click handlers and
     * callbacks dereference it directly, so they assume a bind has already happened.
     */
    private MultipleThreadDetail<FjbThread> productData;
    private List<Image> lowResThumbnails;
    /**
     * Each pending flag records an action that a sign-in interrupted. onActivityResult sets it,
     * resumePendingAction replays it, and the matching success callback clears it.
     */
    private boolean isNegoPending;
    private boolean isBuyNowPending;
    private boolean isFavoritePending;
    /**
     * Both are derived from the thread author in bindThreadDetail. isSeller chooses the seller or
     * buyer layout and tracking labels. isSellerBanned blocks buyer actions and sharing.
     */
    private boolean isSeller;
    private boolean isSellerBanned;
    private String threadId;
    private String postId;

    private ProductDetailNavigator navigator;

    /**
     * True while the toolbar shows the product title. It stops the scroll listener from setting
     * the same title on every scroll event.
     */
    private boolean hasReportedScroll;
    /**
     * Set to the action bar height in onCreateView. The scroll listener compares it with the
     * bottom of the title view.
     */
    private int scrollOffset;
    private ViewTreeObserver.OnScrollChangedListener scrollListener;
    /**
     * One array holds the hierarchy state of the image pager and both horizontal lists between
     * onStop and onStart. Entries are keyed by view id, so the three views share it.
     */
    private final SparseArray<Parcelable> savedViewState = new SparseArray<>();

    private AdditionalItemAdapter similarItemAdapter;
    private AdditionalItemAdapter moreFromSellerAdapter;

    @BindView(R.id.root_container)
    View rootContainer;

    @BindView(R.id.viewpager_product_images)
    CustomViewPager productImages;

    @BindView(R.id.scrollview_container)
    ScrollView lapakScrollView;

    @BindView(R.id.container_product_image)
    FrameLayout containerProductImage;

    @BindView(R.id.container_buy_nego_button)
    View btnBuyContainer;

    @BindView(R.id.txt_offer)
    TextView txtOffer;

    @BindView(R.id.txt_buy)
    TextView txtBuyNow;

    @BindView(R.id.txt_other_comment)
    TextView tvOtherComment;

    @BindView(R.id.txt_notes)
    HtmlTextView txtNotes;

    @BindView(R.id.container_comments)
    LinearLayout containerComments;

    @BindView(R.id.divider_comments)
    View dividerComments;

    @BindView(R.id.circle_indicator_product_images)
    CircleIndicator circlePageIndicator;

    @BindView(R.id.view_additional_spacing)
    View additionalSpacing;

    @BindView(R.id.separator_buy_button)
    View separatorBuyButton;

    @BindView(R.id.swipe_container)
    CustomSwipeRefreshLayout swipeRefreshLayout;

    @BindView(R.id.detail_content)
    LinearLayout detailContent;

    @BindView(R.id.rv_similar_items)
    RecyclerView rvSimilarItems;

    @BindView(R.id.txt_title_similar_item)
    TextView txtSimilarItemTitle;

    @BindView(R.id.divider_similar_item)
    View dividerSimilarItem;

    @BindView(R.id.rv_more_from_seller)
    RecyclerView rvMoreFromSeller;

    @BindView(R.id.txt_title_more_from_seller)
    TextView txtTitleMoreFromSeller;

    @BindView(R.id.txt_other_more_from_seller)
    TextView txtOtherMoreFromSeller;

    @BindView(R.id.container_more_from_seller)
    LinearLayout containerMoreFromSeller;

    @BindView(R.id.divider_before_action_buttons)
    View dividerBeforeActionButtons;

    /**
     * Used both for the cart menu action view and for its count badge. The tracker source is
     * cleared before tracking the cart event.
     */
    private final View.OnClickListener cartClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            tracker.setSource("");
            trackAndOpenCart();
        }
    };

    /**
     * Must run before setupViews and before any load, because loadProductData reads threadId and
     * postId. assertNotNull throws if the fragment was built without arguments, for example
     * without one of the factories.
     */
    private void readArguments() {
        Bundle arguments = getArguments();
        Assert.assertNotNull(arguments);

        threadId = arguments.getString(ARGUMENT_THREAD_ID);
        postId = arguments.getString(ARGUMENT_POST_ID);

        // The thumbnails are optional, since only newInstanceWithThumbnails supplies them. A
        // missing list becomes empty so that later code never sees null.
        lowResThumbnails = getArguments().getParcelableArrayList(ARGUMENT_LOW_RES_THUMBNAILS);
        if (lowResThumbnails == null) {
            lowResThumbnails = new ArrayList<>();
        }
    }

    /**
     * Sets up the horizontal "more from seller" list. A click resolves its item through
     * productData.getMoreFromThreadStarter(), so the adapter positions must match that list, and
     * updateMoreFromSeller feeds the adapter that same list.
     */
    private void setupMoreFromSellerList() {
        rvMoreFromSeller.setLayoutManager(RecyclerLayouts.createHorizontalLayoutManager(requireContext()));
        rvMoreFromSeller.addItemDecoration(RecyclerLayouts.createEdgeDecoration(getContext(), R.dimen.spacing_xsmall,
                true, true));
        moreFromSellerAdapter = new AdditionalItemAdapter(getContext());
        moreFromSellerAdapter.setItemClickListener(new ItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                // A restricted category shows an error instead of opening the product. Otherwise
                // the event is tracked and the product page for that thread id is opened.
                FjbThread item = productData.getMoreFromThreadStarter().get(position).getThread();
                if (presenter.isCategoryRestricted(item)) {
                    showError(getString(R.string.general_error_viewproductrestricted));
                } else {
                    tracker.trackEvent(R.string.productdetail_ga_event_morefromseller_list_category,
                            R.string.productdetail_ga_event_morefromseller_list_action,
                            R.string.productdetail_ga_event_morefromseller_list_label);
                    navigator.openProductDetail(item.getId());
                }
            }

            @Override
            public void onItemLongClick(View v, int position) {

            }
        });
        rvMoreFromSeller.setAdapter(moreFromSellerAdapter);
    }

    /**
     * Same pattern as the seller list, except that the tracked category depends on isSeller.
     * Positions index into productData.getSimilarThreads(), which is the list given to the adapter
     * in updateSimilarItems.
     */
    private void setupSimilarItemsList() {
        rvSimilarItems.setLayoutManager(RecyclerLayouts.createHorizontalLayoutManager(requireContext()));
        rvSimilarItems.addItemDecoration(RecyclerLayouts.createEdgeDecoration(getContext(), R.dimen.spacing_xsmall,
                true, true));
        similarItemAdapter = new AdditionalItemAdapter(getContext());
        similarItemAdapter.setItemClickListener(new ItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                FjbThread item = productData.getSimilarThreads().get(position).getThread();
                if (presenter.isCategoryRestricted(item)) {
                    showError(getString(R.string.general_error_viewproductrestricted));
                } else {
                    tracker.trackEvent(isSeller ? R.string.productdetail_ga_event_similarthread_category
                            : R.string.productdetail_ga_event_similarthread_category_mywts,
                            R.string.productdetail_ga_event_similarthread_action,
                            R.string.productdetail_ga_event_similarthread_label);
                    navigator.openProductDetail(item.getId());
                }
            }

            @Override
            public void onItemLongClick(View v, int position) {

            }
        });
        rvSimilarItems.setAdapter(similarItemAdapter);
    }

    /**
     * Creates a fragment for a thread id. No thumbnails are passed, so readArguments falls back to
     * an empty list.
     */
    public static ProductDetailFragment newInstanceWithThreadId(String threadId) {
        ProductDetailFragment fragment = new ProductDetailFragment();
        Bundle arguments = new Bundle();
        arguments.putString(ARGUMENT_THREAD_ID, threadId);
        fragment.setArguments(arguments);
        return fragment;
    }

    /**
     * The thumbnails are copied into an ArrayList because Bundle.putParcelableArrayList only
     * accepts that type.
     */
    public static ProductDetailFragment newInstanceWithThumbnails(String threadId, List<Image> thumbnails) {
        ProductDetailFragment fragment = new ProductDetailFragment();
        Bundle arguments = new Bundle();
        arguments.putString(ARGUMENT_THREAD_ID, threadId);
        arguments.putParcelableArrayList(ARGUMENT_LOW_RES_THUMBNAILS, new ArrayList<>(thumbnails));
        fragment.setArguments(arguments);
        return fragment;
    }

    /**
     * Creates a fragment for a post id. threadId stays null, so loadProductData takes the
     * loadPostDetail branch.
     */
    public static ProductDetailFragment newInstanceWithPostId(String postId) {
        ProductDetailFragment fragment = new ProductDetailFragment();
        Bundle arguments = new Bundle();
        arguments.putString(ARGUMENT_POST_ID, postId);
        fragment.setArguments(arguments);
        return fragment;
    }

    private void trackAndOpenCart() {
        tracker.trackEvent(R.string.productdetail_ga_event_cart_category,
                R.string.productdetail_ga_event_cart_action,
                R.string.productdetail_ga_event_cart_label);
        navigator.openCart();
    }

    /**
     * Tracks the menu tap and stops if the user is banned. While the dialog is open, the tracker
     * points at the confirm screen. Cancel or negative puts the screen name back from the thread's
     * current prefix, and positive asks the presenter to set WTS_SOLD_OUT.
     */
    private void showMarkSoldDialog() {
        tracker.trackEvent(R.string.productdetail_ga_event_menuitem_category_wts,
                R.string.productdetail_ga_event_menuitem_action_seller,
                R.string.productdetail_ga_event_menuitem_label_sold);
        if (checkUserBanned()) {
            return;
        }

        // The thread is captured when the dialog opens. A reload that replaces productData while
        // the dialog is up does not change which thread gets updated.
        final FjbThread thread = productData.getThread();
        tracker.setScreenTracked(false);
        tracker.setUrlRes(R.string.productdetail_ga_screen_confirmmarksoldout);
        String message = getResources().getString(R.string.productdetail_dialog_message_soldout);
        new MaterialDialog.Builder(message, getString(R.string.general_label_yes))
                .setNegativeText(getString(R.string.general_label_cancel))
                .setCallback(new MaterialDialog.Callback() {
                    @Override
                    public void onCancelled() {
                        tracker.setUrl(getGaScreenName(thread.getPrefix()));
                    }

                    @Override
                    public void onPositiveClicked() {
                        tracker.trackEvent(R.string.productdetail_ga_event_confirmmarksold_category_mywts,
                                R.string.productdetail_ga_event_confirmmarksold_action,
                                R.string.productdetail_ga_event_confirmmarksold_label_yes);
                        updatePrefix(thread, Prefix.WTS_SOLD_OUT);
                    }

                    @Override
                    public void onNegativeClicked() {
                        tracker.trackEvent(R.string.productdetail_ga_event_confirmmarksold_category_mywts,
                                R.string.productdetail_ga_event_confirmmarksold_action,
                                R.string.productdetail_ga_event_confirmmarksold_label_cancel);
                        tracker.setUrl(getGaScreenName(thread.getPrefix()));
                    }

                    @Override
                    public boolean isHostPaused() {
                        return ProductDetailFragment.this.isPaused();
                    }
                }).build().showDialog(getFragmentManager());
    }

    /**
     * Mirror of showMarkSoldDialog that sets the prefix back to WTS_ACTIVE. Unlike that method, it
     * reads productData at callback time instead of capturing the thread.
     */
    private void showResellDialog() {
        tracker.trackEvent(R.string.productdetail_ga_event_menuitem_category_wts,
                R.string.productdetail_ga_event_menuitem_action_seller,
                R.string.productdetail_ga_event_menuitem_label_resell);
        if (checkUserBanned()) {
            return;
        }

        new MaterialDialog.Builder(getString(R.string.productdetail_dialog_message_sellagain),
                getString(R.string.general_label_yes))
                .setNegativeText(getString(R.string.general_label_cancel))
                .setCallback(new MaterialDialog.Callback() {
                    @Override
                    public void onCancelled() {
                        tracker.setUrl(getGaScreenName(productData.getThread().getPrefix()));
                    }

                    @Override
                    public void onPositiveClicked() {
                        tracker.trackEvent(R.string.productdetail_ga_event_resell_category,
                                R.string.productdetail_ga_event_resell_action,
                                R.string.productdetail_ga_event_resell_label);
                        updatePrefix(productData.getThread(), Prefix.WTS_ACTIVE);
                    }

                    @Override
                    public void onNegativeClicked() {
                        tracker.setUrl(getGaScreenName(productData.getThread().getPrefix()));
                    }

                    @Override
                    public boolean isHostPaused() {
                        return ProductDetailFragment.this.isPaused();
                    }
                }).build().showDialog(getFragmentManager());
        // Here the tracker is switched to the confirm-resell screen after the dialog has been
        // shown, not before as in showMarkSoldDialog.
        tracker.setScreenTracked(false);
        tracker.setUrlRes(R.string.productdetail_ga_screen_confirmresell);
    }

    /**
     * Shared by the add and update results. On success it stores the server's new cart item count
     * and passes the requested quantity on to the continuation that showBuyNowDialog supplied. A
     * failure shows only a generic error.
     */
    private void handleCartResponse(CheckoutResponse checkoutResponse, Action1<Integer> listener, int quantity) {
        dismissLoading();
        if (checkoutResponse.isSuccess()) {
            preferences.setCartCount(checkoutResponse.getCheckoutItemCount());
            if (listener != null) {
                listener.call(quantity);
            }
        } else {
            showError(getString(R.string.general_error_message));
        }
    }

    /**
     * Shows a progress message until showBuyNowPermissionError or onBuyNowPermissionGranted
     * replies. The granted path goes on to load the cart item.
     */
    private void checkBuyNowPermission() {
        showProgressMessage(R.string.general_message_waiting);
        presenter.checkBuyNowPermission(threadId);
    }

    /**
     * Keeps only FjbThread data through ThreadDetailMapper. A restricted category shows a blocking
     * error and leaves productData unchanged. Otherwise it stores the detail, works out the seller
     * and ban flags, binds the first post if there is one, records the category for
     * recommendations, and warns when the thread is closed.
     */
    private void bindThreadDetail(MultipleThreadDetail<ForumThread> threadDetail) {
        MultipleThreadDetail detail = ThreadDetailMapper.filterThreadDetail(threadDetail, FjbThread.class);
        if (presenter.isCategoryRestricted((FjbThread) detail.getThread())) {
            showBlockingError(getString(R.string.general_error_viewproductrestricted), true);
        } else {
            productData = detail;
            // isSeller must be set before bindProductDetails, because the layout and the menu
            // visibility both depend on it.
            isSeller = isCurrentUser(threadDetail.getThread().getAuthor().getId());
            isSellerBanned = UserGroup.AUTOBANNED.equals(threadDetail.getThread().getAuthor().getDetail().getUserGroup());
            // With no posts nothing is bound, so detailContent keeps whatever visibility it had,
            // which is INVISIBLE on a first load.
            if (threadDetail.getPosts().size() > 0) {
                bindProductDetails(detail, (Post) detail.getPosts().get(0), isSeller);
            }
            preferences.addRecommendedCategoryId(threadDetail.getThread().getCategory().getId());
            if (!productData.getThread().isOpen()) {
                showProductClosedDialog();
            }
        }
    }

    private void checkNegoPermission() {
        showProgressMessage(R.string.general_message_waiting);
        presenter.checkNegoPermission(threadId);
    }

    /**
     * Skips the progress message when a favorite is pending, because showThreadDetail has already
     * shown one for that case. Subscribed threads are unfavorited and the others favorited, so the
     * same call serves both menu items.
     */
    private void toggleFavorite() {
        if (!isFavoritePending) {
            showProgressMessage(R.string.general_message_waiting);
        }
        if (productData.getThread().isSubscribed()) {
            presenter.unfavorite(productData.getThread());
        } else {
            presenter.favorite(productData.getThread());
        }
    }

    /**
     * Common landing point for thread and post loads. It always stops the refresh spinner, and it
     * ignores a null result.
     */
    private void onThreadDetailLoaded(MultipleThreadDetail<ForumThread> threadDetail) {
        AndroidUtils.setRefreshingSafe(swipeRefreshLayout, false);
        if (threadDetail != null) {
            ThreadType threadType = threadDetail.getThread().getThreadType();
            // Only FJB_LAPAK and FJB_THREAD are shown here. Any other type goes to the navigator,
            // for example a post id that resolves to an ordinary forum thread.
            if (threadType != ThreadType.FJB_LAPAK && threadType != ThreadType.FJB_THREAD) {
                // not a product thread, hand it over once
                if (!hasOpenedForumThread) {
                    navigator.openForumThread(threadDetail);
                    hasOpenedForumThread = true;
                }
            } else {
                bindThreadDetail(threadDetail);
            }
        }
    }

    /**
     * Resets the shared RefreshState and the info helper, then shows the spinner before
     * requesting. Example: a fragment made with newInstanceWithPostId has a null threadId, which
     * StringUtils.isBlank treats as blank, so the post endpoint is used.
     */
    private void loadProductData() {
        RefreshState.getInstance().reset();
        productDetailInfo.reset();
        AndroidUtils.setRefreshingSafe(swipeRefreshLayout, true);
        if (!StringUtils.isBlank(threadId)) {
            presenter.loadThreadDetail(threadId);
        } else {
            presenter.loadPostDetail(postId);
        }
    }

    /**
     * The receiver is created lazily once and registered with LocalBroadcastManager from onCreate.
     * onDestroyView unregisters the same instance.
     */
    private void registerCartCountReceiver() {
        if (cartCountReceiver == null) {
            cartCountReceiver = new UpdateCartCountBroadcastReceiver(getActivity());
        }
        LocalBroadcastManager.getInstance(requireActivity()).registerReceiver(cartCountReceiver,
                UpdateCartCountBroadcastReceiver.getIntentFilter());
    }

    /**
     * The source only chooses the tracking category and label, toolbar or overflow menu. Both
     * sources open the same reply screen.
     */
    private void openReply(int source) {
        if (source == SOURCE_TOOLBAR) {
            tracker.trackEvent(R.string.productdetail_ga_event_toolbar_category_wts,
                    isSeller ?
                    R.string.productdetail_ga_event_toolbar_action_seller :
                    R.string.productdetail_ga_event_toolbar_action_buyer,
                    R.string.productdetail_ga_event_toolbar_label_reply);
        } else {
            tracker.trackEvent(R.string.productdetail_ga_event_menuitem_category_wts,
                    isSeller ?
                    R.string.productdetail_ga_event_menuitem_action_seller :
                    R.string.productdetail_ga_event_menuitem_action_buyer,
                    R.string.productdetail_ga_event_menuitem_label_reply);
        }
        navigator.openReply(productData.getThread());
    }

    /**
     * Runs in onStart after the pager and lists have been refilled, so the saved scroll and page
     * positions are applied to populated adapters. The array is cleared afterwards so stale state
     * is not reused.
     */
    private void restoreViewState() {
        rvSimilarItems.restoreHierarchyState(savedViewState);
        productImages.restoreHierarchyState(savedViewState);
        rvMoreFromSeller.restoreHierarchyState(savedViewState);
        savedViewState.clear();
    }

    /**
     * Cleared first so that only the state from this stop is kept. Each view writes under its own
     * ids into the shared array.
     */
    private void saveViewState() {
        savedViewState.clear();
        rvMoreFromSeller.saveHierarchyState(savedViewState);
        productImages.saveHierarchyState(savedViewState);
        rvSimilarItems.saveHierarchyState(savedViewState);
    }

    /**
     * Posted so that the scroll runs after the new content has been laid out. The null check
     * covers the views being unbound before the runnable executes.
     */
    private void scrollToTop() {
        lapakScrollView.post(new Runnable() {
            @Override
            public void run() {
                ScrollView scrollView = lapakScrollView;
                if (scrollView != null) {
                    scrollView.fullScroll(View.FOCUS_UP);
                    lapakScrollView.scrollTo(0, 0);
                }
            }
        });
    }

    /**
     * Changing the height through new LayoutParams makes the spacer request a new layout.
     */
    private void setAdditionalSpacing(int height) {
        ViewGroup.LayoutParams layoutParams = additionalSpacing.getLayoutParams();
        layoutParams.height = height;
        additionalSpacing.setLayoutParams(layoutParams);
    }

    /**
     * The pager takes 53% of the screen height, truncated. Example: a 1920 px screen gives
     * (int)(1017.6) = 1017 px. Only the params field is changed here, and the height is picked up
     * at the next layout pass.
     */
    private void setImageHeight(int screenHeight) {
        productImages.getLayoutParams().height = (int) (screenHeight * 0.53);
    }

    /**
     * Sellers never see "more from seller", so moreFromSeller stays null for them and counts as 0
     * for the divider. Example: a seller with three similar threads gets counts (3, 0), so the
     * divider is visible.
     */
    private void updateRelatedLists() {
        List<SpecialThread<FjbThread>> similarThreads = productData.getSimilarThreads();
        updateSimilarItems(similarThreads);
        List<SpecialThread<FjbThread>> moreFromSeller;
        if (!isSeller) {
            moreFromSeller = productData.getMoreFromThreadStarter();
            updateMoreFromSeller(moreFromSeller);
        } else {
            moreFromSeller = null;
        }
        updateSimilarVisibility(similarThreads != null ? similarThreads.size() : 0,
                moreFromSeller != null ? moreFromSeller.size() : 0);
    }

    /**
     * Builds the quantity dialog with a maximum from ListingLimits, based on the lapak and price
     * settings and the discounted price. cartItemId is null when the item is not in the cart yet,
     * and quantity is its current cart quantity.
     */
    private void showBuyNowDialog(final ShopItem item, final Post post,
                                  final String cartItemId, final int quantity) {
        final int maxQuantity = ListingLimits.maxQuantity(
                presenter.getLapakSetting(), presenter.getPriceSetting(), item.getDiscountedPrice());
        final BuyNowDialog buyNowDialog = new BuyNowDialog.Builder()
                .setTitle(post.getTitle())
                .setPrice(item.getDiscountedPrice())
                .setImageUrl(item.getThumbnail().getUrl())
                .setQuantity(quantity)
                .setMaxQuantity(maxQuantity)
                .build();
        buyNowDialog.setListener(new BuyNowDialog.BuyNowListener() {
            // A quantity above the maximum shows an error and leaves the dialog open. Otherwise
            // the dialog is dismissed after either calling the continuation directly or sending an
            // add or update request. Example: the cart holds 2, the user picks 2, so there is no
            // request; picking 3 calls updateCart(cartItemId, 3).
            private void confirm(Action1<Integer> listener) {
                int selectedQuantity = buyNowDialog.getQuantity();
                if (selectedQuantity > maxQuantity) {
                    showError(getString(R.string.general_error_maxquantity, maxQuantity));
                } else {
                    // the cart already holds this quantity, nothing to update
                    if (cartItemId != null && selectedQuantity == quantity) {
                        if (listener != null) {
                            listener.call(selectedQuantity);
                        }
                    } else {
                        addOrUpdateCart(cartItemId, selectedQuantity, listener);
                    }
                    buyNowDialog.dismiss();
                }
            }

            @Override
            public void onPayNow() {
                tracker.trackEvent(R.string.productdetail_ga_event_confirmbuynow_category,
                        R.string.productdetail_ga_event_confirmbuynow_action,
                        R.string.productdetail_ga_event_confirmbuynow_label);
                // The pay-now continuation runs only after the cart reflects the chosen quantity,
                // either straight away or from handleCartResponse on success. It then hides the
                // keyboard and starts checkout with that quantity.
                confirm(new Action1<Integer>() {
                    @Override
                    public void call(Integer confirmedQuantity) {
                        AndroidUtils.hideKeyboard(requireActivity());
                        navigator.buyNow(item, confirmedQuantity);
                    }
                });
            }

            @Override
            public void onShopMore() {
                tracker.trackEvent(R.string.productdetail_ga_event_addcart_category,
                        R.string.productdetail_ga_event_addcart_action,
                        R.string.productdetail_ga_event_addcart_label);
                // The shop-more continuation just refreshes the cart count and leaves the user on
                // this page.
                confirm(new Action1<Integer>() {
                    @Override
                    public void call(Integer confirmedQuantity) {
                        AndroidUtils.hideKeyboard(requireActivity());
                        navigator.updateCartCount();
                    }
                });
            }
        });
        // showIfNotAdded avoids stacking a second copy when the cart item loads twice in quick
        // succession.
        buyNowDialog.showIfNotAdded(getFragmentManager());
    }

    /**
     * A non-cancelable dialog with only OK, whose callbacks do nothing. It is skipped entirely
     * when the fragment is paused, so it is not queued for later.
     */
    private void showErrorDialog(String message) {
        MaterialDialog dialog = new MaterialDialog.Builder(message, getString(R.string.general_label_ok))
                .setCancelable2(false)
                .setCallback(new MaterialDialog.Callback() {
                    @Override
                    public boolean isHostPaused() {
                        return ProductDetailFragment.this.isPaused();
                    }

                    @Override
                    public void onCancelled() {

                    }

                    @Override
                    public void onPositiveClicked() {

                    }

                    @Override
                    public void onNegativeClicked() {

                    }
                }).build();

        if (!isPaused()) {
            dialog.showDialog(getFragmentManager());
        }
    }

    /**
     * Shown after binding a closed thread. It is informational only, and unlike the error and
     * result dialogs it is not guarded by isPaused at the show call.
     */
    private void showProductClosedDialog() {
        new MaterialDialog.Builder(getString(R.string.productdetail_error_productclosedbyadmin),
                getString(R.string.general_label_ok))
                .setDrawableResId(R.drawable.blueguy_closed)
                .setCallback(new MaterialDialog.Callback() {
                    @Override
                    public boolean isHostPaused() {
                        return ProductDetailFragment.this.isPaused();
                    }

                    @Override
                    public void onCancelled() {

                    }

                    @Override
                    public void onPositiveClicked() {

                    }

                    @Override
                    public void onNegativeClicked() {

                    }
                }).build().showDialog(getFragmentManager());
    }

    /**
     * The divider is hidden only when both related lists are empty.
     */
    private void updateSimilarVisibility(int productSimilarSize, int otherSellerProductSize) {
        int visibility;
        if (productSimilarSize == 0 && otherSellerProductSize == 0) {
            visibility = View.GONE;
        } else {
            visibility = View.VISIBLE;
        }

        dividerSimilarItem.setVisibility(visibility);
    }

    private void showApiError(ApiError error) {
        dismissLoading();
        showError(error.getMessage());
    }

    private void openEmailVerification() {
        tracker.setSource("");
        startActivityForResult(EmailStatusActivity.createIntent(getActivity()), REQUEST_VERIFY_EMAIL);
    }

    /**
     * Only an initial load leaves detailContent INVISIBLE, from setupViews. After a successful
     * bind, a later load error does not cover the shown product with the not-found background.
     */
    private void showNotFoundIfHidden() {
        if (detailContent.getVisibility() == View.INVISIBLE) {
            notFoundBackground.setVisible(true);
        }
    }

    /**
     * Result dialog whose cancel and OK both put the tracked screen back to the one that matches
     * the given prefix. It is dropped when the fragment is paused.
     */
    private void showResultDialog(String text, int drawableRes, final Prefix prefix) {
        MaterialDialog dialog = new MaterialDialog.Builder(text, getString(R.string.general_label_ok))
                .setDrawableResId(drawableRes)
                .setCallback(new MaterialDialog.Callback() {
                    @Override
                    public void onCancelled() {
                        tracker.setUrl(getGaScreenName(prefix));
                    }

                    @Override
                    public void onPositiveClicked() {
                        tracker.setUrl(getGaScreenName(prefix));
                    }

                    @Override
                    public boolean isHostPaused() {
                        return ProductDetailFragment.this.isPaused();
                    }

                    @Override
                    public void onNegativeClicked() {

                    }
                }).build();

        if (!isPaused()) {
            dialog.showDialog(getFragmentManager());
        }
    }

    /**
     * The container is hidden first and shown only when there is at least one comment. It is
     * rebuilt from scratch each time so that repeated binds do not append duplicates.
     */
    private void updateComments(PaginatedList<Post> posts) {
        containerComments.setVisibility(View.GONE);
        // the first post is not counted as a comment
        tvOtherComment.setText(getString(R.string.productdetail_label_othercomments,
                posts.getPagination().getTotal() - 1L));
        if (posts.getPagination().getTotal() > 1L) {
            containerComments.setVisibility(View.VISIBLE);
            containerComments.removeAllViews();
            // Shows at most five comments starting at item 1, limited by the loaded items rather
            // than the total. Example: total 8 with 4 loaded items gives min(5, 3) = 3, so indices
            // 1 to 3 are added with positions 2 to 4.
            for (int index = 1, loop = Math.min(5, posts.getItems().size() - 1); index <= loop; index++) {
                Post post = posts.getItems().get(index);
                addCommentView(post, index + 1);
            }
        }
    }

    /**
     * Hides the whole section for a null or empty list. Otherwise the adapter gets the same list
     * that the click handler indexes into.
     */
    private void updateMoreFromSeller(List<SpecialThread<FjbThread>> items) {
        if (items == null || items.isEmpty()) {
            containerMoreFromSeller.setVisibility(View.GONE);
        } else {
            moreFromSellerAdapter.setItems(items);
            containerMoreFromSeller.setVisibility(View.VISIBLE);
            // The "other" link appears only once the list has reached the configured maximum, on
            // the assumption that the seller may have more items beyond it.
            txtOtherMoreFromSeller.setVisibility(items.size() >= getResources()
                    .getInteger(R.integer.product_detail_more_from_seller_max) ?
                    View.VISIBLE : View.GONE);
        }
    }

    /**
     * Pull-to-refresh is disabled while a finger moves on the pager, so horizontal swipes are not
     * taken as refresh gestures, and enabled again on up or cancel. Returning false lets the pager
     * handle the touch as usual.
     */
    private void setupImages(List<Image> images, List<Image> thumbnails) {
        productImages.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_MOVE:
                        swipeRefreshLayout.setEnabled(false);
                        break;
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        swipeRefreshLayout.setEnabled(true);
                        break;
                }
                return false;
            }
        });

        // A new adapter is set on every call, including each return through onStart, and the
        // circle indicator is reattached to match.
        ProductImagePagerAdapter adapter = new ProductImagePagerAdapter(getContext(), images, thumbnails);
        adapter.setOnImageClickListener(this);
        productImages.setAdapter(adapter);
        circlePageIndicator.setViewPager(productImages);
    }

    private void updateSimilarItems(List<SpecialThread<FjbThread>> items) {
        if (items == null || items.isEmpty()) {
            txtSimilarItemTitle.setVisibility(View.GONE);
            rvSimilarItems.setVisibility(View.GONE);
        } else {
            similarItemAdapter.setItems(items);
            txtSimilarItemTitle.setVisibility(View.VISIBLE);
            rvSimilarItems.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Runs on every successful load. It swaps the scroll listener, binds the info and action
     * helpers and the menu, refreshes the related lists and comments, resets the layout, and then
     * applies the lapak or classified layout. Most fields it reads, such as productData and
     * this.isSeller, must already be set by bindThreadDetail.
     */
    private void bindProductDetails(MultipleThreadDetail<FjbThread> threadDetail, final Post post,
                                    boolean isSeller) {
        final FjbThread thread = threadDetail.getThread();
        // The previous listener is removed first. Otherwise each reload would add another one that
        // keeps an older post.
        if (scrollListener != null) {
            lapakScrollView.getViewTreeObserver().removeOnScrollChangedListener(scrollListener);
        }
        // shows the product title in the toolbar once the title view has scrolled under it
        scrollListener = new ViewTreeObserver.OnScrollChangedListener() {
            @Override
            public void onScrollChanged() {
                int titleBottom = productDetailInfo.getTitleBottom();
                // Crossing below the title bottom sets the title once, and crossing back above
                // clears it once. hasReportedScroll stops the same title being set on every scroll
                // event in between.
                if (!hasReportedScroll && scrollOffset >= titleBottom && thread != null) {
                    navigator.setScreenTitle(post.getTitle());
                    hasReportedScroll = true;
                } else if (hasReportedScroll && scrollOffset < titleBottom) {
                    navigator.setScreenTitle("");
                    hasReportedScroll = false;
                }
            }
        };
        lapakScrollView.getViewTreeObserver().addOnScrollChangedListener(scrollListener);
        productDetailInfo.bindProduct(thread, post, thread.getType());
        // A thread counts as featured only if it is flagged and its category is not in the
        // presenter's excluded list.
        boolean isFeatured = thread.isFeatured() && !presenter.getExcludedCategoryIds()
                .contains(thread.getCategory().getId());
        productDetailAction.updateVisibility(isSeller, isFeatured, thread);
        menuController.updateVisibility(isSeller, thread.getPrefix(), thread.isSubscribed(), thread.isOpen());
        updateRelatedLists();
        updateComments(threadDetail.getPosts());

        // Resets every optional view before the type-specific branches, so state left over from a
        // previous bind, such as a lapak's buy bar, does not carry over to a reload.
        notFoundBackground.setVisible(false);
        detailContent.setVisibility(View.VISIBLE);
        btnBuyContainer.setVisibility(View.GONE);
        txtOffer.setVisibility(View.GONE);
        txtBuyNow.setVisibility(View.GONE);
        additionalSpacing.setVisibility(View.GONE);
        separatorBuyButton.setVisibility(View.GONE);
        containerProductImage.setVisibility(View.GONE);
        // The divider above the action buttons follows whether the thread is open.
        dividerBeforeActionButtons.setVisibility(thread.isOpen() ? View.VISIBLE : View.GONE);

        // The notes line shows only to buyers, on a thread whose seller is inactive and whose prefix
        // is WTS_ACTIVE.
        if (!this.isSeller && thread.isSellerInactive() && thread.getPrefix() == Prefix.WTS_ACTIVE) {
            txtNotes.setVisibility(View.VISIBLE);
            txtNotes.setHtmlText(getString(R.string.productdetail_message_inactiveseller));
        } else {
            txtNotes.setVisibility(View.GONE);
        }

        // True when either related list has at least one item. It only affects the spacer height
        // in the lapak branch.
        boolean hasRelatedThread = (threadDetail.getSimilarThreads() != null && !threadDetail
                .getSimilarThreads().isEmpty()) || (threadDetail.getMoreFromThreadStarter() != null
                && !threadDetail.getMoreFromThreadStarter().isEmpty());
        if (thread.getThreadType() == ThreadType.FJB_LAPAK) {
            updateCategoryInfo(productData.getThread().getPrefix(),
                    post.getTitle(), productData.getThread().getCategory());
            ShopItem shopItem = (ShopItem) thread;
            // Only lapak threads show the image pager, and they are cast to ShopItem here, so this
            // branch relies on FJB_LAPAK threads being ShopItems.
            setImageHeight(getScreenHeight());
            setupImages(shopItem.getImages(), shopItem.getThumbnails());
            containerProductImage.setVisibility(View.VISIBLE);

            // negoEnabled is taken from isFastDelivery() and buyNowEnabled from isInsured(); each
            // one shows its button.
            boolean negoEnabled = shopItem.isFastDelivery();
            boolean buyNowEnabled = shopItem.isInsured();
            boolean soldOut = shopItem.getPrefix().isSold();
            // The buy bar is hidden for the seller, for prices above the configured maximum, when
            // neither action is enabled, when the item is sold, or when the thread is closed.
            // Example: a buyer on an open, unsold item priced within the limit with only buy now
            // enabled sees the bar with just the buy button.
            boolean shouldHideAction = this.isSeller
                    || shopItem.getDiscountedPrice() > presenter.getPriceSetting().getMaxPrice()
                    || (!negoEnabled && !buyNowEnabled) || soldOut || !thread.isOpen();

            // Chooses the spacer height, normal or 7xlarge. Its visibility is then set again below
            // from shouldHideAction.
            if (hasRelatedThread && shouldHideAction) {
                setAdditionalSpacing(getResources().getDimensionPixelSize(R.dimen.spacing_normal));
                additionalSpacing.setVisibility(View.VISIBLE);
            } else {
                setAdditionalSpacing(getResources().getDimensionPixelSize(R.dimen.spacing_7xlarge));
            }

            // The separator between the two buttons is shown only when both buttons are.
            btnBuyContainer.setVisibility(shouldHideAction ? View.GONE : View.VISIBLE);
            txtOffer.setVisibility(negoEnabled ? View.VISIBLE : View.GONE);
            txtBuyNow.setVisibility(buyNowEnabled ? View.VISIBLE : View.GONE);
            txtOffer.setEnabled(!soldOut);
            txtBuyNow.setEnabled(!soldOut);
            additionalSpacing.setVisibility(shouldHideAction ? View.GONE : View.VISIBLE);
            separatorBuyButton.setVisibility(negoEnabled && buyNowEnabled ? View.VISIBLE : View.GONE);
        } else {
            // Classified, non-lapak threads get their own tracked screen, with no images and no
            // buy bar.
            tracker.setUrlRes(this.isSeller ? R.string.productdetail_ga_event_classified_seller :
                    R.string.productdetail_ga_event_classified_buyer);
            // For a seller on a non-lapak thread, the seller notes replace whatever the
            // inactive-seller check set above.
            if (this.isSeller) {
                txtNotes.setVisibility(View.VISIBLE);
                txtNotes.setHtmlText(getString(R.string.productdetail_message_notesforseller));
            }
            // Classified threads always get the normal-height spacer, shown.
            setAdditionalSpacing(getResources().getDimensionPixelSize(R.dimen.spacing_normal));
            additionalSpacing.setVisibility(View.VISIBLE);
        }

        // Scrolls only on the first bind after attach. Later reloads, such as after favoriting,
        // keep the user's scroll position.
        if (needsScrollToTop) {
            scrollToTop();
            needsScrollToTop = false;
        }
    }

    private void startPhoneVerification() {
        tracker.setSource("");
        startActivityForResult(PhoneStatusActivity.newIntent(getActivity()), REQUEST_VERIFY_PHONE);
    }

    /**
     * A null cartItemId means the item is not in the cart, so it is added by thread id; otherwise
     * the existing cart line is updated. The continuation goes along with the request and comes
     * back in showCartAddResult or showCartUpdateResult.
     */
    private void addOrUpdateCart(String cartItemId, int quantity, Action1<Integer> listener) {
        ForumThread thread = (ShopItem) productData.getThread();
        showProgressMessage(R.string.general_message_waiting);
        if (cartItemId == null) {
            presenter.addToCart(thread.getId(), quantity, listener);
        } else {
            presenter.updateCart(cartItemId, quantity, listener);
        }
    }

    /**
     * Inflates one comment row into containerComments. messagePosition is the one-based position
     * passed on to the comment detail, so list index 1 opens position 2.
     */
    private void addCommentView(final Post post, final int messagePosition) {
        View commentView = LayoutInflater.from(getContext()).inflate(R.layout.item_comment, null);
        ImageView avatarView = (ImageView) commentView.findViewById(R.id.img_profile_picture);
        TextView userNameView = (TextView) commentView.findViewById(R.id.txt_username);
        TextView timeView = (TextView) commentView.findViewById(R.id.txt_comment_date);
        TextView messageView = (TextView) commentView.findViewById(R.id.txt_comment);

        // A blank avatar URL loads the placeholder directly. Otherwise Glide shows grey while
        // loading and the placeholder on error, both circle-cropped.
        if (!StringUtils.isBlank(post.getPoster().getAvatar().getUrl())) {
            GlideManager.with(requireActivity())
                    .asDrawable(post.getPoster().getAvatar().getUrl())
                    .placeholder(R.color.grey1)
                    .error(R.drawable.placeholder_avatar)
                    .circleCrop()
                    .into(avatarView);
        } else {
            GlideManager.with(requireActivity())
                    .asDrawableResource(R.drawable.placeholder_avatar)
                    .circleCrop()
                    .into(avatarView);
        }
        userNameView.setText(post.getPoster().getUsername());
        // The created date is read as seconds and formatted in the device time zone, for example
        // "05 Mar 2020, 14:30".
        timeView.setText(TimeUtils.formatDate(post.getCreatedDate(),
                TimeUnit.SECONDS, "dd MMM yyyy, HH:mm", java.util.TimeZone.getDefault()));
        messageView.setText(post.getContent().getText().trim());
        commentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tracker.trackEvent(R.string.productdetail_ga_event_commentlist_category_wts,
                        isSeller ? R.string.productdetail_ga_event_commentlist_action_seller
                                : R.string.productdetail_ga_event_commentlist_action_buyer,
                        R.string.productdetail_ga_event_commentlist_label);
                navigator.openCommentDetail(post.getPostId(), messagePosition);
            }
        });
        containerComments.addView(commentView);
    }

    /**
     * Sellers only. A banned user is stopped by checkUserBanned; otherwise the bump request goes
     * out and its result arrives in showBumpQuota, showBumpSuccess or showBumpError.
     */
    private void bumpProduct() {
        if (checkUserBanned()) {
            return;
        }

        showProgressMessage(R.string.productdetail_dialog_bump);
        presenter.bump(productData.getThread().getId());
    }

    /**
     * Returns true only when the action may go ahead. If the user is not logged in, sign-in is
     * started with the given request code and false is returned, and onActivityResult later sets
     * the pending flag for that code. Banned users and banned sellers also get false.
     */
    private boolean requireSignIn(int requestCode) {
        if (!isLoggedIn()) {
            startActivityForResult(SignInActivity.createIntent(getActivity()), requestCode);
            return false;
        }
        if (checkUserBanned()) {
            return false;
        }
        if (isSellerBanned) {
            showError(getString(R.string.general_error_sellerautobanned));
            return false;
        }
        return true;
    }

    private void updatePrefix(FjbThread fjbThread, Prefix newPrefix) {
        showProgressMessage(R.string.general_message_waiting);
        presenter.updatePrefix(fjbThread, newPrefix);
    }

    /**
     * Tracks by source, then favorites or unfavorites once sign-in and the ban checks pass. Both
     * menu items and the toolbar button end up here.
     */
    private void onFavoriteClicked(int source) {
        if (source == SOURCE_TOOLBAR) {
            tracker.trackEvent(R.string.productdetail_ga_event_toolbar_category_wts,
                    isSeller ?
                    R.string.productdetail_ga_event_toolbar_action_seller :
                    R.string.productdetail_ga_event_toolbar_action_buyer,
                    R.string.productdetail_ga_event_toolbar_label_favorite);
        } else {
            tracker.trackEvent(R.string.productdetail_ga_event_menuitem_category_wts,
                    isSeller ?
                    R.string.productdetail_ga_event_menuitem_action_seller :
                    R.string.productdetail_ga_event_menuitem_action_buyer,
                    R.string.productdetail_ga_event_menuitem_label_favorite);
        }
        if (requireSignIn(REQUEST_SIGN_IN_FAVORITE)) {
            toggleFavorite();
        }
    }

    /**
     * Builds the tracked screen URL from the prefix and the viewer's role. Example: WTS_SOLD_OUT
     * for a buyer joins the tracker base with the wts_sold string. Any prefix other than the two
     * handled clears both parts before joining.
     */
    private String getGaScreenName(Prefix threadPrefix) {
        String baseUrl = tracker.getBaseUrl();
        String suffixUrl = "";

        switch (threadPrefix) {
            case WTS_ACTIVE:
                suffixUrl = getString(isSeller ?
                    R.string.productdetail_ga_screen_myselling_active :
                    R.string.productdetail_ga_screen_wts_active);
                break;
            case WTS_SOLD_OUT:
                suffixUrl = getString(isSeller ?
                    R.string.productdetail_ga_screen_myselling_sold :
                    R.string.productdetail_ga_screen_wts_sold);
                break;
            default:
                baseUrl = "";
                break;
        }

        return ScreenTrackingPresenter.joinUrl(baseUrl, suffixUrl);
    }

    /**
     * Reads the full height of the default display in pixels from the activity's window manager.
     */
    private int getScreenHeight() {
        DisplayMetrics metrics = new DisplayMetrics();
        requireActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
        return metrics.heightPixels;
    }

    /**
     * Resolves actionBarSize from the activity theme. It returns -1 when the attribute has no
     * dimension, and the TypedArray is recycled as the API requires.
     */
    private int getActionBarHeight() {
        int[] attrs = new int[]{ android.R.attr.actionBarSize };
        TypedArray typedArray = requireActivity().obtainStyledAttributes(attrs);
        int actionBarHeight = typedArray.getDimensionPixelSize(0, -1);
        typedArray.recycle();

        return actionBarHeight;
    }

    /**
     * The badge shows the cached count from preferences and is hidden at zero or below. The badge
     * itself is clickable, so a tap on the number also opens the cart.
     */
    private void setupCartMenuItem(MenuItem item) {
        MenuItemUtils.setActionViewClickListener(item, cartClickListener);

        TextView txtCartCount = (TextView) item.getActionView().findViewById(R.id.txt_cart_count);
        int cartCount = preferences.getCartCount();
        if (cartCount > 0) {
            txtCartCount.setText(String.valueOf(cartCount));
            txtCartCount.setVisibility(View.VISIBLE);
            txtCartCount.setOnClickListener(cartClickListener);
        } else {
            txtCartCount.setVisibility(View.GONE);
        }
    }

    /**
     * Must run after ButterKnife binding, because it touches bound views. detailContent and the
     * buy bar start INVISIBLE until the first bind, and showNotFoundIfHidden relies on that state.
     */
    private void setupViews(View view) {
        if (menuController == null) {
            menuController = new ProductMenuController();
        }
        // INVISIBLE rather than GONE, so showNotFoundIfHidden can tell that nothing has been bound
        // yet.
        detailContent.setVisibility(View.INVISIBLE);
        btnBuyContainer.setVisibility(View.INVISIBLE);

        if (notFoundBackground == null) {
            notFoundBackground = new NotFoundBackground(view, R.string.general_error_message, R.drawable.blueguy_error);
        }
        swipeRefreshLayout.setOnRefreshListener(this);
        setupSimilarItemsList();
        setupMoreFromSellerList();

        if (productDetailInfo == null) {
            productDetailInfo = new ProductDetailInfo(getContext(), swipeRefreshLayout, tracker);
        } else {
            productDetailInfo.bindViews();
        }
        productDetailInfo.setListener(this);

        if (productDetailAction == null) {
            productDetailAction = new ProductDetailAction(rootContainer);
        } else {
            productDetailAction.bindViews();
        }
        productDetailAction.setListener(this);
    }

    /**
     * If a favorite is pending after sign-in, the progress message is shown here, because
     * toggleFavorite then skips showing it.
     */
    @Override
    public void showThreadDetail(MultipleThreadDetail<ForumThread> threadDetail) {
        if (isFavoritePending) {
            showProgressMessage(R.string.general_message_waiting);
        }
        onThreadDetailLoaded(threadDetail);
    }

    @Override
    public void onRefresh() {
        loadProductData();
    }

    @Override
    public void showCartAddResult(CheckoutResponse checkoutResponse, Action1<Integer> listener, int quantity) {
        handleCartResponse(checkoutResponse, listener, quantity);
    }

    @Override
    public void showFavoriteError(ApiError apiError) {
        showApiError(apiError);
    }

    /**
     * Unlike showLoadError, this uses a plain error message rather than a blocking one.
     */
    @Override
    public void showThreadDetailError(ApiError apiError) {
        showError(apiError.getMessage());
        showNotFoundIfHidden();
        AndroidUtils.setRefreshingSafe(swipeRefreshLayout, false);
    }

    /**
     * The dialog's remaining count is the thread stock that showBumpQuota last stored. Example:
     * stock 3 gives the "remaining" message with 3, and stock 0 gives the "depleted" message. The
     * data is then reloaded.
     */
    @Override
    public void showBumpSuccess() {
        dismissLoading();
        int remainingSundul = productData.getThread().getStock();
        showResultDialog(remainingSundul > 0 ? getString(R.string.dialog_success_sundul_format, remainingSundul)
                : getString(R.string.dialog_success_sundul_deplete),
                R.drawable.img_sundul_gan, productData.getThread().getPrefix());
        loadProductData();
    }

    @Override
    public void onCategoryChosen(String categoryId, String categoryName) {
        tracker.trackEvent(getString(R.string.productdetail_ga_event_category_category),
                getString(R.string.productdetail_ga_event_category_action),
                categoryName);
        navigator.openCategory(categoryId, categoryName);
    }

    /**
     * Maps the nego permission error codes to dialogs: 720 shows the email-format dialog, 721 the
     * phone-verification dialog and 723 the email-verification dialog. Positive answers start the
     * matching verification screen, and any other code shows the server message.
     */
    @Override
    public void showNegoPermissionError(ApiError apiError) {
        dismissLoading();
        switch (apiError.getCode()) {
            case 720:
                showEmailFormatDialog(new MaterialDialog.Callback() {
                    @Override
                    public void onPositiveClicked() {
                        tracker.trackEvent(R.string.verification_ga_event_status_category_email,
                                R.string.verification_ga_event_status_action,
                                R.string.verification_ga_event_status_label);
                        openEmailVerification();
                    }

                    @Override
                    public void onNegativeClicked() {
                        tracker.trackEvent(R.string.verification_ga_event_cancel_category_email,
                                R.string.verification_ga_event_cancel_action,
                                R.string.verification_ga_event_cancel_label);
                    }

                    @Override
                    public boolean isHostPaused() {
                        return ProductDetailFragment.this.isPaused();
                    }

                    @Override
                    public void onCancelled() {

                    }
                });
                break;
            case 721:
                showPhoneVerificationDialog(new MaterialDialog.Callback() {
                    @Override
                    public void onPositiveClicked() {
                        tracker.trackEvent(R.string.verification_ga_event_status_category_phone,
                                R.string.verification_ga_event_status_action,
                                R.string.verification_ga_event_status_label);
                        startPhoneVerification();
                    }

                    @Override
                    public void onNegativeClicked() {
                        tracker.trackEvent(R.string.verification_ga_event_cancel_category_phone,
                                R.string.verification_ga_event_cancel_action,
                                R.string.verification_ga_event_cancel_label);
                    }

                    @Override
                    public boolean isHostPaused() {
                        return ProductDetailFragment.this.isPaused();
                    }

                    @Override
                    public void onCancelled() {

                    }
                });
                break;
            case 723:
                showEmailVerificationDialog(new MaterialDialog.Callback() {
                    @Override
                    public void onPositiveClicked() {
                        openEmailVerification();
                    }

                    @Override
                    public boolean isHostPaused() {
                        return ProductDetailFragment.this.isPaused();
                    }

                    @Override
                    public void onCancelled() {

                    }

                    @Override
                    public void onNegativeClicked() {

                    }
                });
                break;
            default:
                showError(apiError.getMessage());
                break;
        }
    }

    @Override
    public void showUnfavoriteError(ApiError apiError) {
        showApiError(apiError);
    }

    @Override
    public void showPostDetail(MultipleThreadDetail<ForumThread> threadDetail) {
        onThreadDetailLoaded(threadDetail);
    }

    @Override
    public void onMessageClicked() {
        tracker.trackEvent(R.string.productdetail_ga_event_toolbar_category_wts,
                isSeller ?
                R.string.productdetail_ga_event_toolbar_action_seller :
                R.string.productdetail_ga_event_toolbar_action_buyer,
                R.string.productdetail_ga_event_toolbar_label_message);
        navigator.openMessageCompose(productData.getThread().getAuthor().getUsername().toString());
    }

    @Override
    public void showPrefixError(ApiError apiError) {
        showApiError(apiError);
    }

    /**
     * Replays one interrupted action after sign-in, checked in the order favorite, buy now, nego.
     * Only the first set flag runs, and each flag is cleared only when its own success callback
     * arrives.
     */
    @Override
    public void resumePendingAction() {
        if (isFavoritePending) {
            toggleFavorite();
        } else if (isBuyNowPending) {
            checkBuyNowPermission();
        } else if (isNegoPending) {
            checkNegoPermission();
        }
    }

    /**
     * Same code-to-dialog mapping as showNegoPermissionError, used for the buy-now permission
     * check.
     */
    @Override
    public void showBuyNowPermissionError(ApiError apiError) {
        dismissLoading();
        switch (apiError.getCode()) {
            case 720:
                showEmailFormatDialog(new MaterialDialog.Callback() {
                    @Override
                    public void onPositiveClicked() {
                        tracker.trackEvent(R.string.verification_ga_event_status_category_email,
                                R.string.verification_ga_event_status_action,
                                R.string.verification_ga_event_status_label);
                        openEmailVerification();
                    }

                    @Override
                    public void onNegativeClicked() {
                        tracker.trackEvent(R.string.verification_ga_event_cancel_category_email,
                                R.string.verification_ga_event_cancel_action,
                                R.string.verification_ga_event_cancel_label);
                    }

                    @Override
                    public boolean isHostPaused() {
                        return ProductDetailFragment.this.isPaused();
                    }

                    @Override
                    public void onCancelled() {

                    }
                });
                break;
            case 721:
                showPhoneVerificationDialog(new MaterialDialog.Callback() {
                    @Override
                    public void onPositiveClicked() {
                        tracker.trackEvent(R.string.verification_ga_event_status_category_phone,
                                R.string.verification_ga_event_status_action,
                                R.string.verification_ga_event_status_label);
                        startPhoneVerification();
                    }

                    @Override
                    public void onNegativeClicked() {
                        tracker.trackEvent(R.string.verification_ga_event_cancel_category_phone,
                                R.string.verification_ga_event_cancel_action,
                                R.string.verification_ga_event_cancel_label);
                    }

                    @Override
                    public boolean isHostPaused() {
                        return ProductDetailFragment.this.isPaused();
                    }

                    @Override
                    public void onCancelled() {

                    }
                });
                break;
            case 723:
                showEmailVerificationDialog(new MaterialDialog.Callback() {
                    @Override
                    public void onPositiveClicked() {
                        openEmailVerification();
                    }

                    @Override
                    public boolean isHostPaused() {
                        return ProductDetailFragment.this.isPaused();
                    }

                    @Override
                    public void onCancelled() {

                    }

                    @Override
                    public void onNegativeClicked() {

                    }
                });
                break;
            default:
                showError(apiError.getMessage());
                break;
        }
    }

    @Override
    public void onSellerClicked(String userId, String username) {
        tracker.trackEvent(R.string.productdetail_ga_event_sellerprofile_category_wts,
                isSeller ? R.string.productdetail_ga_event_sellerprofile_action_seller
                        : R.string.productdetail_ga_event_sellerprofile_action_buyer,
                R.string.productdetail_ga_event_sellerprofile_label);
        navigator.openSellerProfile(userId, username);
    }

    /**
     * On success it marks the selling, favorite and posted-product lists for refresh, retargets
     * the tracker from the thread passed in, and reloads so the menu and buttons reflect the new
     * prefix.
     */
    @Override
    public void showPrefixUpdated(BaseResponse response, FjbThread thread, Prefix prefix) {
        dismissLoading();
        if (response.isSuccess()) {
            preferences.setSellingTransactionRefreshNeeded(true);
            preferences.setFavoriteRefreshNeeded(true);
            preferences.setPostedProductSoldOutRefreshNeeded(true);
            preferences.setPostedProductActiveRefreshNeeded(true);
            tracker.setUrl(getGaScreenName(thread.getPrefix()));
            loadProductData();
        } else {
            showError(getString(R.string.general_error_message));
        }
    }

    @Override
    public void onCompleteClicked() {
        tracker.trackEvent(R.string.productdetail_ga_event_complete_category,
                R.string.productdetail_ga_event_complete_action,
                R.string.productdetail_ga_event_complete_label);
    }

    @Override
    public void showCartError(ApiError apiError) {
        showApiError(apiError);
    }

    /**
     * Sets the tracked screen from the prefix and, when a category is present, tracks that
     * category together with the parent the presenter resolves for it.
     */
    public void updateCategoryInfo(Prefix prefix, String title, Category category) {
        tracker.setUrl(getGaScreenName(prefix));
        if (category != null) {
            Category parentCategory = presenter.getParentCategory(category);
            tracker.trackCategories(category, parentCategory);
        }
    }

    @Override
    public void showCartItemError(ApiError apiError) {
        showApiError(apiError);
    }

    /**
     * Stores the remaining bump count in the thread's stock field, which showBumpSuccess then
     * reads for its message.
     */
    @Override
    public void showBumpQuota(BumpResponse bumpResponse) {
        productData.getThread().setStock(bumpResponse.getSundulCountRemainder());
    }

    @Override
    public void onLinkClicked(Uri uri) {
        navigator.openUri(uri);
    }

    @Override
    public void onImageClick(View view, int position) {
        ShopItem shopItem = (ShopItem) productData.getThread();
        List<Image> images = shopItem.getImages();
        List<Image> thumbnails = shopItem.getThumbnails();
        navigator.openImageGallery(images, thumbnails, position);
    }

    /**
     * OTHER-type errors get the failure result dialog built from the server message. Other types
     * show just the plain error message.
     */
    @Override
    public void showBumpError(ApiError apiError) {
        dismissLoading();
        if (apiError.getType() == ApiError.ErrorType.OTHER) {
            showResultDialog(getString(R.string.dialog_fail_sundul_format, apiError.getMessage()),
                    R.drawable.blueguy_cry, productData.getThread().getPrefix());
        } else {
            showError(apiError.getMessage());
        }
    }

    @Override
    public void showCartUpdateResult(CheckoutResponse checkoutResponse, Action1<Integer> listener, int quantity) {
        handleCartResponse(checkoutResponse, listener, quantity);
    }

    @Override
    public void onFavoriteClicked() {
        onFavoriteClicked(SOURCE_TOOLBAR);
    }

    /**
     * The last step of buy now. The dialog opens with the first post's title and the current cart
     * state, where a null cartItemId means the item is not in the cart.
     */
    @Override
    public void onCartItemLoaded(String cartItemId, int quantity) {
        dismissLoading();
        showBuyNowDialog((ShopItem) productData.getThread(), productData.getPosts().get(0),
                cartItemId, quantity);
    }

    /**
     * Like showFavoriteSuccess: it clears the pending flag, flags the favorites list for refresh,
     * and reloads so the menu shows the opposite item.
     */
    @Override
    public void showUnfavoriteSuccess(BaseResponse response, FjbThread thread) {
        dismissLoading();
        showResultDialog(getString(R.string.productdetail_message_unfavoritesuccess), R.drawable.blueman_success,
                thread.getPrefix());
        preferences.setFavoriteRefreshNeeded(true);
        isFavoritePending = false;
        loadProductData();
    }

    /**
     * Acts only on RESULT_OK. A successful sign-in just sets the pending flag; the action itself
     * runs later through resumePendingAction.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        if (requestCode == REQUEST_SIGN_IN_BUY_NOW) {
            isBuyNowPending = true;
        } else if (requestCode == REQUEST_SIGN_IN_FAVORITE) {
            isFavoritePending = true;
        } else if (requestCode == REQUEST_SIGN_IN_NEGO) {
            isNegoPending = true;
        }
    }

    /**
     * The host context must implement ProductDetailNavigator, otherwise the cast throws. Every
     * attach asks for the next bind to scroll to the top.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        Assert.assertNotNull(navigator = (ProductDetailNavigator) context);
        needsScrollToTop = true;
    }

    /**
     * Buy now: tracks the tap, then runs the sign-in and ban checks before asking the presenter
     * for permission.
     */
    @OnClick(2131297371)
    void onClickBuyNow() {
        tracker.trackEvent(R.string.productdetail_ga_event_buynow_category_wts,
                R.string.productdetail_ga_event_buynow_action_buyer,
                R.string.productdetail_ga_event_buynow_label);
        if (requireSignIn(REQUEST_SIGN_IN_BUY_NOW)) {
            checkBuyNowPermission();
        }
    }

    @OnClick(2131297547)
    void onClickOffer() {
        tracker.trackEvent(R.string.productdetail_ga_event_nego_category_wts,
                R.string.productdetail_ga_event_nego_action_buyer,
                R.string.productdetail_ga_event_nego_label);
        if (requireSignIn(REQUEST_SIGN_IN_NEGO)) {
            // A buyer who already has a nego pending on this item gets an info dialog instead of a
            // new permission check.
            if (((ShopItem) productData.getThread()).hasPendingNego()) {
                new MaterialDialog.Builder(getString(R.string.createnego_info_haspending))
                        .setDrawableResId(R.drawable.ic_haspendingnego)
                        .setCallback(new MaterialDialog.Callback() {
                            @Override
                            public boolean isHostPaused() {
                                return ProductDetailFragment.this.isPaused();
                            }

                            @Override
                            public void onCancelled() {

                            }

                            @Override
                            public void onPositiveClicked() {

                            }

                            @Override
                            public void onNegativeClicked() {

                            }
                        }).build().showDialog(getFragmentManager());
            } else {
                checkNegoPermission();
            }
        }
    }

    /**
     * Opens the full comment list for the thread. The label shown comes from updateComments.
     */
    @OnClick(2131297558)
    void onClickOtherComments() {
        tracker.trackEvent(R.string.productdetail_ga_event_othercomments_category_wts,
                isSeller ? R.string.productdetail_ga_event_othercomments_action_seller
                        : R.string.productdetail_ga_event_othercomments_action_buyer,
                R.string.productdetail_ga_event_othercomments_label);
        navigator.openComments(productData.getThread().getId());
    }

    @Override
    public void onClickReply() {
        openReply(SOURCE_TOOLBAR);
    }

    /**
     * Reports the thread through its first post's id.
     */
    @OnClick(2131297606)
    void onClickReportProduct() {
        tracker.trackEvent(R.string.productdetail_ga_event_reportproduct_category,
                R.string.productdetail_ga_event_reportproduct_action,
                R.string.productdetail_ga_event_reportproduct_label);
        navigator.openReport(productData.getThread().getFirstPost().getPostId());
    }

    /**
     * Injection must come before anything uses presenter or preferences. Registering here means
     * cart count broadcasts are received from creation onward.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getComponent().inject(this);
        setHasOptionsMenu(true);
        registerCartCountReceiver();
    }

    /**
     * Binds the menu items on each inflation. If data has already loaded, the visibility is
     * applied again because the menu may have been built after bindProductDetails ran.
     */
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_product_detail, menu);
        menuController.bindMenu(menu);
        setupCartMenuItem(menu.findItem(R.id.menu_item_cart));
        if (productData != null) {
            FjbThread thread = productData.getThread();
            menuController.updateVisibility(isSeller, thread.getPrefix(), thread.isSubscribed(), thread.isOpen());
        }
    }

    /**
     * The order matters: bind views, attach the presenter, read arguments, then set up the views
     * that use them. The action bar height is cached as the title-crossing threshold for the
     * scroll listener.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_product_detail, container, false);
        unbinder = ButterKnife.bind(this, view);
        presenter.bind(this);
        readArguments();
        setupViews(view);
        scrollOffset = getActionBarHeight();
        return view;
    }

    /**
     * Unsubscribes the presenter first so that no callback reaches views that are about to be
     * unbound. The not-found background is dropped so setupViews builds a new one for the next
     * view.
     */
    @Override
    public void onDestroyView() {
        presenter.unsubscribe();
        LocalBroadcastManager.getInstance(requireActivity()).unregisterReceiver(cartCountReceiver);
        if (productDetailAction != null) {
            productDetailAction.unbind();
        }
        if (productDetailInfo != null) {
            productDetailInfo.unbind();
        }
        if (notFoundBackground != null) {
            notFoundBackground.unbind();
            notFoundBackground = null;
        }
        super.onDestroyView();
    }

    /**
     * The favorite and unfavorite items both go to onFavoriteClicked, which chooses the direction
     * from the thread's subscription state.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.menu_item_favorite:
                onFavoriteClicked(SOURCE_MENU_ITEM);
                return true;
            case R.id.menu_item_reply:
                openReply(SOURCE_MENU_ITEM);
                return true;
            case R.id.menu_item_resell:
                showResellDialog();
                return true;
            case R.id.menu_item_share:
                onShareClicked();
                return true;
            case R.id.menu_item_sold:
                showMarkSoldDialog();
                return true;
            case R.id.menu_item_unfavorite:
                onFavoriteClicked(SOURCE_MENU_ITEM);
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onPause() {
        productDetailInfo.pause();
        super.onPause();
    }

    /**
     * Loads when nothing has been loaded yet, or when another screen has flagged this detail for
     * refresh, and then clears the flag. The cart count refresh runs only for logged-in users.
     */
    @Override
    public void onResume() {
        super.onResume();
        productDetailInfo.resume();
        if (productData == null || preferences.isLapakDetailRefreshNeeded()) {
            loadProductData();
            preferences.setLapakDetailRefreshNeeded(false);
        }
        if (isLoggedIn() && preferences.isCheckoutListRefreshNeeded()) {
            navigator.updateCartCount();
        }
        tracker.sendScreenViewOnce();
    }

    /**
     * After a stop, views are rebuilt from the cached productData instead of fetching again. The
     * saved list and pager positions are restored last, and the flag is cleared.
     */
    @Override
    public void onStart() {
        super.onStart();
        if (productData != null && wasStopped) {
            if (productData.getThread().getThreadType() == ThreadType.FJB_LAPAK) {
                ShopItem shopItem = (ShopItem) productData.getThread();
                setupImages(shopItem.getImages(), shopItem.getThumbnails());
            }
            productDetailInfo.updateProduct(productData.getThread());
            updateRelatedLists();
            restoreViewState();
            wasStopped = false;
        }
    }

    /**
     * The hierarchy state is saved before super.onStop, while the views are still attached.
     */
    @Override
    public void onStop() {
        productDetailInfo.stop();
        wasStopped = true;
        saveViewState();
        super.onStop();
    }

    /**
     * Opens the seller's full item list. The link is shown only when the list has reached its
     * maximum.
     */
    @OnClick(2131297559)
    final void otherMoreFromSellerClicked() {
        tracker.trackEvent(R.string.productdetail_ga_event_morefromseller_other_category,
                R.string.productdetail_ga_event_morefromseller_other_action,
                R.string.productdetail_ga_event_morefromseller_other_label);
        navigator.openMoreFromSeller(productData.getThread().getAuthor().getId());
    }

    @Override
    public void showBuyNowError(ApiError apiError) {
        showApiError(apiError);
    }

    @Override
    public void onBumpClicked() {
        tracker.trackEvent(R.string.productdetail_ga_event_toolbar_category_wts,
                R.string.productdetail_ga_event_toolbar_action_seller,
                R.string.productdetail_ga_event_toolbar_label_bump);
        bumpProduct();
    }

    /**
     * Banned users are stopped by checkUserBanned. Items with isFeatured2 cannot be edited and get
     * an error dialog; other items open the editor with the first post.
     */
    @Override
    public void onEditClicked() {
        if (!checkUserBanned()) {
            ShopItem shopItem = (ShopItem) productData.getThread();
            if (shopItem.isFeatured2()) {
                showErrorDialog(getString(R.string.general_error_editinstantpurchase));
                return;
            }
            navigator.openEdit(shopItem, productData.getPosts().get(0));
        }
    }

    /**
     * The share text is the first post's title followed by the thread's short URL and a fixed tag.
     * Sharing is blocked for an autobanned seller.
     */
    @Override
    public void onShareClicked() {
        tracker.trackEvent(R.string.productdetail_ga_event_toolbar_category_wts,
                isSeller ? R.string.productdetail_ga_event_toolbar_action_seller
                        : R.string.productdetail_ga_event_menuitem_action_buyer,
                R.string.productdetail_ga_event_toolbar_label_share);
        if (isSellerBanned) {
            showError(getString(R.string.general_error_sellerautobanned));
        } else {
            navigator.share(String.format("%s %s #MarketApp via @marketapp_example",
                    productData.getPosts().get(0).getTitle(), productData.getThread().getShortUrl()));
        }
    }

    /**
     * Points the tracker at the subscribe screen, clears the pending flag, flags the favorites
     * list for refresh, and reloads so the menu switches items.
     */
    @Override
    public void showFavoriteSuccess(BaseResponse response, FjbThread thread) {
        tracker.setScreenTracked(false);
        tracker.setUrlRes(R.string.productdetail_ga_screen_subscribe);
        dismissLoading();
        showResultDialog(getString(R.string.productdetail_message_favoritesuccess), R.drawable.blueman_success,
                thread.getPrefix());
        preferences.setFavoriteRefreshNeeded(true);
        isFavoritePending = false;
        loadProductData();
    }

    /**
     * Shows a blocking error, the not-found background if nothing has been bound yet, and stops
     * the refresh spinner.
     */
    @Override
    public void showLoadError(ApiError apiError) {
        showBlockingError(apiError.getMessage(), true);
        showNotFoundIfHidden();
        AndroidUtils.setRefreshingSafe(swipeRefreshLayout, false);
    }

    /**
     * Clears the pending flag and opens the nego screen for the current ShopItem.
     */
    @Override
    public void onNegoPermissionGranted() {
        isNegoPending = false;
        dismissLoading();
        navigator.openNego((ShopItem) productData.getThread());
    }

    /**
     * Permission is only the first step. The cart item lookup follows, and its result arrives in
     * onCartItemLoaded.
     */
    @Override
    public void onBuyNowPermissionGranted() {
        isBuyNowPending = false;
        presenter.loadCartItem(threadId);
    }

    /**
     * Holds the menu items found by bindMenu. updateVisibility may run before a menu exists, for
     * example when data binds before onCreateOptionsMenu, so each item is null-checked.
     */
    private static final class ProductMenuController {
        private MenuItem shareItem;
        private MenuItem soldItem;
        private MenuItem resellItem;
        private MenuItem favoriteItem;
        private MenuItem unfavoriteItem;
        private MenuItem replyItem;
        private MenuItem cartItem;

        private void bindMenu(Menu menu) {
            shareItem = menu.findItem(R.id.menu_item_share);
            soldItem = menu.findItem(R.id.menu_item_sold);
            resellItem = menu.findItem(R.id.menu_item_resell);
            favoriteItem = menu.findItem(R.id.menu_item_favorite);
            unfavoriteItem = menu.findItem(R.id.menu_item_unfavorite);
            replyItem = menu.findItem(R.id.menu_item_reply);
            cartItem = menu.findItem(R.id.menu_item_cart);
        }

        /**
         * Every item except cart requires an open thread. Share is for non-sellers only. Favorite,
         * unfavorite, reply, sold and resell are for sellers, and subscription or prefix decides
         * between each pair. Cart is shown to anyone but the seller.
         */
        private void updateVisibility(boolean isSeller, Prefix prefix, boolean isSubscribed, boolean isOpen) {
            if (shareItem != null) {
                shareItem.setVisible(isOpen && !isSeller);
            }
            if (favoriteItem != null) {
                favoriteItem.setVisible(isOpen && isSeller && !isSubscribed);
            }
            if (unfavoriteItem != null) {
                unfavoriteItem.setVisible(isOpen && isSeller && isSubscribed);
            }
            if (replyItem != null) {
                replyItem.setVisible(isOpen && isSeller);
            }
            if (soldItem != null) {
                soldItem.setVisible(isOpen && isSeller && prefix.isActive());
            }
            if (resellItem != null) {
                resellItem.setVisible(isOpen && isSeller && prefix.isSold());
            }
            if (cartItem != null) {
                cartItem.setVisible(!isSeller);
            }
        }
    }

    /**
     * Implemented by the host activity, which onAttach casts to this type. Every screen change and
     * the toolbar title go through it.
     */
    public interface ProductDetailNavigator {
        void openCategory(String categoryId, String categoryName);

        void openForumThread(MultipleThreadDetail<ForumThread> threadDetail);

        void openProductDetail(String threadId);

        void openNego(ShopItem shopItem);

        void openComments(String threadId);

        void openMoreFromSeller(String userId);

        void openReply(FjbThread thread);

        void openSellerProfile(String userId, String username);

        void openMessageCompose(String username);

        void openCart();

        void openEdit(ShopItem shopItem, Post post);

        void openImageGallery(List<Image> images, List<Image> thumbnails, int position);

        void openUri(Uri uri);

        void updateCartCount();

        void setScreenTitle(String title);

        void share(String text);

        void openReport(String postId);

        void buyNow(ShopItem shopItem, int quantity);

        void openCommentDetail(String postId, int position);
    }
}
