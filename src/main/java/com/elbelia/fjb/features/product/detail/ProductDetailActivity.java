/*
 * Hosts the product detail screen. It reads a thread id, a post id, optional low-resolution
 * thumbnails and a my-selling flag from the launching intent, then puts a single
 * ProductDetailFragment in place under a fixed tag. The fragment calls back through the
 * ProductDetailNavigator methods. Each callback turns a request into an intent for another screen,
 * a browser view, a share chooser or a cart-count service start. Most callbacks reset the tracker
 * source before starting the next screen. Buy-now and edit both start for a result, but only the
 * checkout form's request code is handled: the form returns an intent, and onActivityResult starts
 * it.
 */
package com.elbelia.fjb.features.product.detail;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.elbelia.core.data.model.Image;
import com.elbelia.core.data.model.Post;
import com.elbelia.core.enums.SaleType;
import com.elbelia.fjb.R;
import com.elbelia.fjb.base.ToolbarActivity;
import com.elbelia.fjb.features.checkout.form.CheckoutFormActivity;
import com.elbelia.fjb.features.checkout.form.CheckoutVM;
import com.elbelia.fjb.features.checkout.list.CheckoutListActivity;
import com.elbelia.fjb.features.comment.detail.CommentDetailActivity;
import com.elbelia.fjb.features.comment.form.CommentFormActivity;
import com.elbelia.fjb.features.comment.list.CommentListActivity;
import com.elbelia.fjb.features.forum.ForumThreadActivity;
import com.elbelia.fjb.features.nego.create.CreateNegoActivity;
import com.elbelia.fjb.features.photopreview.PhotoPreviewActivity;
import com.elbelia.fjb.features.pm.compose.PrivateMessageComposeActivity;
import com.elbelia.fjb.features.product.create.CreateProductActivity;
import com.elbelia.fjb.features.profile.own.ProfileActivity;
import com.elbelia.fjb.features.report.ReportActivity;
import com.elbelia.fjb.features.search.SearchPagerActivity;
import com.elbelia.fjb.service.cart.UpdateCartCountService;

import app.listing.model.MultipleThreadDetail;

import app.feed.FjbThread;
import app.feed.ForumThread;
import app.feed.ForumThread2;
import app.feed.ShopItem;
import app.core.CameraNavigator;
import app.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class ProductDetailActivity extends ToolbarActivity implements ProductDetailFragment.ProductDetailNavigator {
    /**
     * Used to look up an already attached fragment, so a recreated activity passes that fragment
     * on instead of building a new one.
     */
    private static final String FRAGMENT_TAG = "PRODUCT_DETAIL_FRAGMENT_TAG";
    /**
     * Request code for the checkout form; onActivityResult acts on this code only.
     */
    private static final int REQUEST_CODE_CHECKOUT_FORM = 101;
    private String threadId;
    private String postId;
    private List<Image> lowResThumbnails;
    /**
     * Only changes the tracker source used when opening comments. None of the factory methods
     * below write this extra, so it stays false unless a caller adds the extra itself.
     */
    private boolean fromMySelling;

    /**
     * The keys here must match the ones the factory methods write. Missing thumbnails become an
     * empty list, so showDetailFragment can call isEmpty without a null check.
     */
    private void loadExtras() {
        threadId = getIntent().getStringExtra("com.elbelia.fjb.extras.EXTRA_THREAD_ID");
        postId = getIntent().getStringExtra("com.elbelia.fjb.extras.EXTRA_POST_ID");
        lowResThumbnails = getIntent().getParcelableArrayListExtra("com.elbelia.fjb.extras.EXTRA_LOW_RES_THUMBNAILS");
        if (lowResThumbnails == null) {
            lowResThumbnails = new ArrayList<>();
        }
        fromMySelling = getIntent().getBooleanExtra("com.elbelia.fjb.extras.EXTRA_FROM_MY_SELLING", false);
    }

    public static Intent newThreadIntent(Context context, String threadId) {
        Intent intent = new Intent(context, ProductDetailActivity.class);
        intent.putExtra("com.elbelia.fjb.extras.EXTRA_THREAD_ID", threadId);
        return intent;
    }

    /**
     * The list is copied into a new ArrayList because putParcelableArrayListExtra takes only that
     * type; the caller's list object is not put in the intent.
     */
    public static Intent newThreadIntentWithThumbnails(Context context, String threadId,
                                                       List<Image> lowResThumbnails) {
        Intent intent = new Intent(context, ProductDetailActivity.class);
        intent.putExtra("com.elbelia.fjb.extras.EXTRA_THREAD_ID", threadId);
        intent.putParcelableArrayListExtra("com.elbelia.fjb.extras.EXTRA_LOW_RES_THUMBNAILS", new ArrayList<>(lowResThumbnails));
        return intent;
    }

    public static Intent newPostIntent(Context context, String postId) {
        Intent intent = new Intent(context, ProductDetailActivity.class);
        intent.putExtra("com.elbelia.fjb.extras.EXTRA_POST_ID", postId);
        return intent;
    }

    /**
     * Picks the fragment factory from the extras. For example, post id "p1" with thread id "t1"
     * opens by post. Thread "t1" with thumbnails uses newInstanceWithThumbnails, and with an empty
     * list it uses newInstanceWithThreadId. If a fragment with the tag already exists, no factory
     * runs and that fragment goes to replaceFragment as is.
     */
    private void showDetailFragment() {
        ProductDetailFragment fragment = (ProductDetailFragment) findFragmentByTag(FRAGMENT_TAG);
        if (fragment == null) {
            // A post id takes precedence over a thread id
            if (!StringUtils.isBlank(postId)) {
                fragment = ProductDetailFragment.newInstanceWithPostId(postId);
            } else if (!StringUtils.isBlank(threadId)) {
                if (!lowResThumbnails.isEmpty()) {
                    fragment = ProductDetailFragment.newInstanceWithThumbnails(threadId, lowResThumbnails);
                } else {
                    fragment = ProductDetailFragment.newInstanceWithThreadId(threadId);
                }
            }
        }
        replaceFragment(fragment, FRAGMENT_TAG);
    }

    @Override
    public void openCategory(String categoryId, String categoryName) {
        tracker.setSource("");
        Intent intent = SearchPagerActivity.buildCategoryIntent(this, "", categoryId, categoryName);
        startActivity(intent);
    }

    /**
     * finish() runs on both branches, so this detail screen closes whichever viewer is opened.
     */
    @Override
    public void openForumThread(MultipleThreadDetail<ForumThread> multipleThreadDetail) {
        // Forum threads open in the app, anything else opens its URL in a viewer
        if (multipleThreadDetail.getThread() instanceof ForumThread2) {
            tracker.setSource("");
            Intent intent = ForumThreadActivity.createIntent(this, multipleThreadDetail.getThread().getId());
            startActivity(intent);
        } else {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(multipleThreadDetail.getThread().getShortUrl()));
            startActivity(intent);
        }
        finish();
    }

    /**
     * Starts another instance of this same activity with only a thread id, so no thumbnails or
     * my-selling flag carry over to it.
     */
    @Override
    public void openProductDetail(String threadId) {
        tracker.setSource("");
        Intent intent = ProductDetailActivity.newThreadIntent(this, threadId);
        startActivity(intent);
    }

    @Override
    public void openNego(ShopItem shopItem) {
        tracker.setSource("");
        startActivity(CreateNegoActivity.createIntent(this, shopItem));
    }

    /**
     * Opens page 1 of the comment list. The tracker source names the my-selling screen only when
     * fromMySelling was set from the intent.
     */
    @Override
    public void openComments(String threadId) {
        tracker.setSource(fromMySelling ? getString(R.string.productdetail_ga_screen_myselling_active) : "");
        startActivity(CommentListActivity.createIntentForPage(this, threadId, 1));
    }

    @Override
    public void openMoreFromSeller(String userId) {
        tracker.setSource("");
        Intent intent = ProfileActivity.createIntentCollapsed(this, userId, true);
        startActivity(intent);
    }

    @Override
    public void openReply(FjbThread fjbThread) {
        tracker.setSource("");
        startActivity(CommentFormActivity
                .createNewIntent(this, fjbThread.getId(), fjbThread.getTitle(), fjbThread.getPrefix(), fjbThread.getCategory().getId()));
    }

    /**
     * A blank item id does nothing: there is no source reset and no screen start.
     */
    @Override
    public void openSellerProfile(String itemId, String itemPrefix) {
        if (!StringUtils.isBlank(itemId)) {
            tracker.setSource("");
            startActivity(ProfileActivity.createIntentWithName(this, itemId, itemPrefix));
        }
    }

    @Override
    public void openMessageCompose(String toPrefixedUserName) {
        tracker.setSource("");
        startActivity(PrivateMessageComposeActivity.createRecipientIntent(this, toPrefixedUserName));
    }

    @Override
    public void openCart() {
        tracker.setSource("");
        Intent intent = CheckoutListActivity.createIntent(this);
        startActivity(intent);
    }

    /**
     * Starts for a result with request code 1, which onActivityResult below does not act on beyond
     * the super call.
     */
    @Override
    public void openEdit(ShopItem shopItem, Post post) {
        tracker.setSource(getString(R.string.createproduct_ga_screen_edit));
        Intent intent = CreateProductActivity.createIntentFromPost(this, shopItem, post);
        startActivityForResult(intent, 1);
    }

    @Override
    public void openImageGallery(List<Image> previewImages, List<Image> thumbnails, int position) {
        tracker.setSource("");
        Intent intent = PhotoPreviewActivity.createIntent(this, previewImages, thumbnails, position);
        startActivity(intent);
    }

    @Override
    public void openUri(Uri uri) {
        openInAppBrowser(uri);
    }

    /**
     * Starts UpdateCartCountService and leaves this screen in place; the tracker source is not
     * touched.
     */
    @Override
    public void updateCartCount() {
        startService(UpdateCartCountService.newIntent(this));
    }

    /**
     * A blank title falls back to the same default title that onCreate sets.
     */
    @Override
    public void setScreenTitle(String title) {
        setToolbarTitle(StringUtils.isBlank(title) ? getString(R.string.productdetail_title) : title);
    }

    @Override
    public void share(String url) {
        String chooserTitle = getString(R.string.general_sharechooser_title);
        Intent shareIntent = CameraNavigator.createShareIntent(url, chooserTitle);

        startActivity(shareIntent);
    }

    @Override
    public void openReport(String threadId) {
        tracker.setSource("");
        Intent intent = ReportActivity.newIntent(this, threadId);
        startActivity(intent);
    }

    /**
     * Relays the checkout form's result: the returned data is itself an intent and is started as
     * is. A non-OK result, another request code or null data starts nothing.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == REQUEST_CODE_CHECKOUT_FORM && data != null) {
            tracker.setSource("");
            startActivity(data);
        }
    }

    /**
     * loadExtras must run before showDetailFragment, which reads the fields that loadExtras fills.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setToolbarTitle(getString(R.string.productdetail_title));
        setHomeButtonEnabled(true);
        loadExtras();
        showDetailFragment();
    }

    /**
     * Opens the checkout form for a single item. Its result comes back through onActivityResult
     * under REQUEST_CODE_CHECKOUT_FORM. Seller, its avatar and the thumbnail must be non-null or
     * building the model throws. The model is filled as the cart fills it (CheckoutListFragment).
     */
    @Override
    public void buyNow(ShopItem shopItem, int quantity) {
        CheckoutVM checkoutVM = new CheckoutVM.Builder(shopItem.getId())
                .setCheckoutType(SaleType.BUY_NOW)
                .setUsername(shopItem.getAuthor().getUsername().toString())
                .setLocation(shopItem.getAuthor().getAvatar().getUrl())
                .setStoreName(shopItem.getThumbnail().getUrl())
                .setPrice(shopItem.getDiscountedPrice())
                .setQuantity(quantity)
                .setItemId(shopItem.getTitle())
                .setSameAsBilling(shopItem.isFeatured2())
                .setContactPhone(shopItem.getId())
                .build();
        // The source is reset only after the model is built, so if building throws, the source is
        // left as it was.
        tracker.setSource("");
        startActivityForResult(CheckoutFormActivity.createIntent(this, checkoutVM), REQUEST_CODE_CHECKOUT_FORM);
    }

    @Override
    public void openCommentDetail(String postId, int numberOfComments) {
        tracker.setSource("");
        startActivity(CommentDetailActivity.createIntent(this, postId, numberOfComments));
    }
}
