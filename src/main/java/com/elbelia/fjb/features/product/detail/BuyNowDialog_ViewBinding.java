/*
 * Wires the buy-now dialog's shop-more and pay-now views to the fragment's onShopMoreClicked and
 * onPayNowClicked, using DebouncingOnClickListener so that a rapid second click is dropped. The
 * two views are kept only so that unbind can remove those listeners; no fragment fields are set
 * here.
 */
package com.elbelia.fjb.features.product.detail;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elbelia.fjb.R;

public class BuyNowDialog_ViewBinding implements Unbinder {
  private BuyNowDialog target;

  private View viewShopMore;

  private View viewPayNow;

  public BuyNowDialog_ViewBinding(final BuyNowDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.txt_shop_more, "method 'onShopMoreClicked'");
    viewShopMore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onShopMoreClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_pay_now, "method 'onPayNowClicked'");
    viewPayNow = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onPayNowClicked();
      }
    });
  }

  @Override
  public void unbind() {
    // A second unbind throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    viewShopMore.setOnClickListener(null);
    viewShopMore = null;
    viewPayNow.setOnClickListener(null);
    viewPayNow = null;
  }
}
