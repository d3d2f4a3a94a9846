/*
 * Connects ProductDetailInfo's annotated fields and click handlers to the views under a given
 * root. Each field is looked up by id and cast, and the lookup fails with a message naming the
 * field when the view is missing or has the wrong type. The three clickable views get debouncing
 * listeners that call the holder's handlers, and the views are kept so unbind can detach them.
 * unbind nulls every field and listener and may run only once per binding.
 */
package com.elbelia.fjb.features.product.detail;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elbelia.core.ui.widget.CustomSwipeRefreshLayout;
import com.elbelia.fjb.R;
import com.elbelia.fjb.widget.CustomWebView;
import com.elbelia.fjb.widget.ProductDetailContentDropdownView;

/**
 * The Unbinder that ProductDetailInfo.bindViews stores; it holds the target until unbind.
 */
public class ProductDetailInfo_ViewBinding implements Unbinder {
    /**
     * Non-null while bound; unbind sets it to null and uses that to reject a second call.
     */
    private ProductDetailInfo target;

    /**
     * Kept only so unbind can remove their click listeners.
     */
    private View categoryClickView;
    private View categoryAltClickView;
    private View sellerInfoClickView;

    /**
     * Every lookup here is required, so a layout lacking any listed id fails during the holder's
     * constructor rather than later on first use.
     */
    public ProductDetailInfo_ViewBinding(final ProductDetailInfo target, View source) {
        this.target = target;

        View view;
        target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title_lapak, "field 'txtTitle'", TextView.class);
        target.txtDiscountedPrice = Utils.findRequiredViewAsType(source, R.id.txt_discounted_price, "field 'txtDiscountedPrice'", TextView.class);
        target.txtPrice = Utils.findRequiredViewAsType(source, R.id.txt_price, "field 'txtPrice'", TextView.class);
        target.txtReply = Utils.findRequiredViewAsType(source, R.id.txt_reply, "field 'txtReply'", TextView.class);
        target.txtCondition = Utils.findRequiredViewAsType(source, R.id.txt_condition, "field 'txtCondition'", TextView.class);
        // txt_category is both a field and a click target, so it is found once, cast for the
        // field, then given a listener.
        view = Utils.findRequiredView(source, R.id.txt_category, "field 'txtCategory' and method 'onCategoryClicked'");
        target.txtCategory = Utils.castView(view, R.id.txt_category, "field 'txtCategory'", TextView.class);
        categoryClickView = view;
        // DebouncingOnClickListener ignores further clicks until the current one has been
        // dispatched, so a quick double tap calls onCategoryClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onCategoryClicked();
            }
        });
        target.txtDate = Utils.findRequiredViewAsType(source, R.id.txt_date, "field 'txtDate'", TextView.class);
        target.txtLocation = Utils.findRequiredViewAsType(source, R.id.txt_location, "field 'txtLocation'", TextView.class);
        target.txtLastSundul = Utils.findRequiredViewAsType(source, R.id.txt_last_sundul, "field 'txtLastSundul'", TextView.class);
        target.txtWeight = Utils.findRequiredViewAsType(source, R.id.txt_weight, "field 'txtWeight'", TextView.class);
        target.txtInstantPurchase = Utils.findRequiredViewAsType(source, R.id.txt_instant_purchase, "field 'txtInstantPurchase'", TextView.class);
        target.txtViews = Utils.findRequiredViewAsType(source, R.id.txt_views, "field 'txtViews'", TextView.class);
        target.containerAlt = Utils.findRequiredViewAsType(source, R.id.container_alt, "field 'containerAlt'", LinearLayout.class);
        target.txtViewsAlt = Utils.findRequiredViewAsType(source, R.id.txt_views_alt, "field 'txtViewsAlt'", TextView.class);
        target.txtExtraInfo = Utils.findRequiredViewAsType(source, R.id.txt_extra_info, "field 'txtExtraInfo'", TextView.class);
        target.txtSold = Utils.findRequiredViewAsType(source, R.id.txt_sold, "field 'txtSold'", TextView.class);
        target.imgProfilePicture = Utils.findRequiredViewAsType(source, R.id.img_seller_pic, "field 'imgProfilePicture'", ImageView.class);
        target.txtUsername = Utils.findRequiredViewAsType(source, R.id.txt_username, "field 'txtUsername'", TextView.class);
        target.imgVslBadge = Utils.findRequiredViewAsType(source, R.id.img_vsl, "field 'imgVslBadge'", ImageView.class);
        target.imgElbeliaPlusBadge = Utils.findRequiredViewAsType(source, R.id.img_elbelia_plus, "field 'imgElbeliaPlusBadge'", ImageView.class);
        target.txtSellerTitle = Utils.findRequiredViewAsType(source, R.id.txt_seller_title, "field 'txtSellerTitle'", TextView.class);
        target.txtFeedback = Utils.findRequiredViewAsType(source, R.id.txt_feedback, "field 'txtFeedback'", TextView.class);
        // The alternate category view follows the same pattern and routes to its own handler.
        view = Utils.findRequiredView(source, R.id.txt_category_alt, "field 'txtCategoryAlt' and method 'onCategoryAltClicked'");
        target.txtCategoryAlt = Utils.castView(view, R.id.txt_category_alt, "field 'txtCategoryAlt'", TextView.class);
        categoryAltClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onCategoryAltClicked();
            }
        });
        target.progressContent = Utils.findRequiredViewAsType(source, R.id.progress_content, "field 'progressContent'", ProgressBar.class);
        target.threadContentContainer = Utils.findRequiredViewAsType(source, R.id.thread_content_container, "field 'threadContentContainer'", RelativeLayout.class);
        target.webviewContent = Utils.findRequiredViewAsType(source, R.id.webview_content, "field 'webviewContent'", CustomWebView.class);
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_container, "field 'swipeRefreshLayout'", CustomSwipeRefreshLayout.class);
        target.contentDropdown = Utils.findRequiredViewAsType(source, R.id.dropdown_product_content, "field 'contentDropdown'", ProductDetailContentDropdownView.class);
        // The seller container is only a click target with no field, so it is not cast.
        view = Utils.findRequiredView(source, R.id.container_seller_info, "method 'onSellerInfoClicked'");
        sellerInfoClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSellerInfoClicked();
            }
        });
    }

    @Override
    public void unbind() {
        // The local copy lets the field be nulled first, so a second unbind throws instead of
        // touching views already released.
        ProductDetailInfo target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the holder's references to the view tree; afterwards the
        // holder's null checks on contentDropdown, progressContent and threadContentContainer keep
        // late callbacks from touching released views.
        target.txtTitle = null;
        target.txtDiscountedPrice = null;
        target.txtPrice = null;
        target.txtReply = null;
        target.txtCondition = null;
        target.txtCategory = null;
        target.txtDate = null;
        target.txtLocation = null;
        target.txtLastSundul = null;
        target.txtWeight = null;
        target.txtInstantPurchase = null;
        target.txtViews = null;
        target.containerAlt = null;
        target.txtViewsAlt = null;
        target.txtExtraInfo = null;
        target.txtSold = null;
        target.imgProfilePicture = null;
        target.txtUsername = null;
        target.imgVslBadge = null;
        target.imgElbeliaPlusBadge = null;
        target.txtSellerTitle = null;
        target.txtFeedback = null;
        target.txtCategoryAlt = null;
        target.progressContent = null;
        target.threadContentContainer = null;
        target.webviewContent = null;
        target.swipeRefreshLayout = null;
        target.contentDropdown = null;

        // Listeners are detached so the views no longer reference the target through the anonymous
        // listener classes.
        categoryClickView.setOnClickListener(null);
        categoryClickView = null;
        categoryAltClickView.setOnClickListener(null);
        categoryAltClickView = null;
        sellerInfoClickView.setOnClickListener(null);
        sellerInfoClickView = null;
    }
}
