/*
 * Binds the status fragment's views from its inflated layout and wires the see-transaction view to
 * onSeeTransactionClicked; unbind reverses both. The constructor looks up each required view by id
 * and casts it to the field's type. It fails with an exception when a view is missing. unbind
 * nulls every field and removes the click listener.
 */
package com.elbelia.fjb.features.buynowstatus;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elbelia.core.ui.widget.CustomSwipeRefreshLayout;
import com.elbelia.fjb.R;

public class BuyNowStatusFragment_ViewBinding implements Unbinder {
  private BuyNowStatusFragment target;

  /**
   * Kept so unbind can remove the click listener installed on it.
   */
  private View viewSeeTransaction;

  public BuyNowStatusFragment_ViewBinding(final BuyNowStatusFragment target, View source) {
    // The target parameter is final so the anonymous click listener below can capture it.
    this.target = target;

    target.txtSubtitle = Utils.findRequiredViewAsType(source, R.id.txt_subtitle, "field 'txtSubtitle'", TextView.class);
    target.swipeContainer = Utils.findRequiredViewAsType(source, R.id.swipe_container, "field 'swipeContainer'", CustomSwipeRefreshLayout.class);
    target.containerContent = Utils.findRequiredViewAsType(source, R.id.container_content, "field 'containerContent'", LinearLayout.class);
    target.imgSeller = Utils.findRequiredViewAsType(source, R.id.img_seller, "field 'imgSeller'", ImageView.class);
    target.txtUsername = Utils.findRequiredViewAsType(source, R.id.txt_username, "field 'txtUsername'", TextView.class);
    target.imgProduct = Utils.findRequiredViewAsType(source, R.id.img_product, "field 'imgProduct'", ImageView.class);
    target.txtProductTitle = Utils.findRequiredViewAsType(source, R.id.txt_product_title, "field 'txtProductTitle'", TextView.class);
    target.txtQuantity = Utils.findRequiredViewAsType(source, R.id.txt_quantity, "field 'txtQuantity'", TextView.class);
    target.txtTotalPrice = Utils.findRequiredViewAsType(source, R.id.txt_total_price, "field 'txtTotalPrice'", TextView.class);
    target.containerMessageForBuyer = Utils.findRequiredViewAsType(source, R.id.container_message_for_buyer, "field 'containerMessageForBuyer'", LinearLayout.class);
    target.txtMessageForBuyer = Utils.findRequiredViewAsType(source, R.id.txt_message_for_buyer, "field 'txtMessageForBuyer'", TextView.class);
    viewSeeTransaction = Utils.findRequiredView(source, R.id.txt_see_transaction, "method 'onSeeTransactionClicked'");
    // DebouncingOnClickListener ignores a click that follows another one posted in the same frame
    // before forwarding to the fragment.
    viewSeeTransaction.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSeeTransactionClicked();
      }
    });
  }

  @Override
  public void unbind() {
    BuyNowStatusFragment target = this.target;
    // Calling unbind twice throws, because the first call clears the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtSubtitle = null;
    target.swipeContainer = null;
    target.containerContent = null;
    target.imgSeller = null;
    target.txtUsername = null;
    target.imgProduct = null;
    target.txtProductTitle = null;
    target.txtQuantity = null;
    target.txtTotalPrice = null;
    target.containerMessageForBuyer = null;
    target.txtMessageForBuyer = null;

    // The listener is removed before the view reference is dropped, so the view no longer refers
    // to the fragment through it.
    viewSeeTransaction.setOnClickListener(null);
    viewSeeTransaction = null;
  }
}
