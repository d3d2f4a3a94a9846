/*
 * Binds NegoStatusFragment's views from an inflated layout and wires its three click handlers, and
 * unbind undoes both. The constructor finds each view by id with Utils.findRequiredViewAsType,
 * which fails when the view is missing or of the wrong type. It keeps the three clickable views so
 * unbind can detach their listeners. A binding can be unbound once, after which target is null.
 */
package com.elbelia.fjb.features.nego.status;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elbelia.core.ui.widget.CustomSwipeRefreshLayout;
import com.elbelia.fjb.R;

public class NegoStatusFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private NegoStatusFragment target;

  /**
   * The clickable views, kept so unbind can remove their listeners.
   */
  private View view2131297564;
  private View view2131297549;
  private View view2131297532;

  public NegoStatusFragment_ViewBinding(final NegoStatusFragment target, View source) {
    this.target = target;

    View view;
    target.txtSubtitle = Utils.findRequiredViewAsType(source, R.id.txt_subtitle, "field 'txtSubtitle'", TextView.class);
    target.containerContent = Utils.findRequiredViewAsType(source, R.id.container_content, "field 'containerContent'", LinearLayout.class);
    target.swipeContainer = Utils.findRequiredViewAsType(source, R.id.swipe_container, "field 'swipeContainer'", CustomSwipeRefreshLayout.class);
    target.imgSeller = Utils.findRequiredViewAsType(source, R.id.img_seller, "field 'imgSeller'", ImageView.class);
    target.txtUsername = Utils.findRequiredViewAsType(source, R.id.txt_username, "field 'txtUsername'", TextView.class);
    target.imgProduct = Utils.findRequiredViewAsType(source, R.id.img_product, "field 'imgProduct'", ImageView.class);
    target.txtProductTitle = Utils.findRequiredViewAsType(source, R.id.txt_product_title, "field 'txtProductTitle'", TextView.class);
    target.txtQuantity = Utils.findRequiredViewAsType(source, R.id.txt_quantity, "field 'txtQuantity'", TextView.class);
    target.txtNormalPrice = Utils.findRequiredViewAsType(source, R.id.txt_normal_price, "field 'txtNormalPrice'", TextView.class);
    target.txtNegoPrice = Utils.findRequiredViewAsType(source, R.id.txt_nego_price, "field 'txtNegoPrice'", TextView.class);
    target.containerMessageForBuyer = Utils.findRequiredViewAsType(source, R.id.container_message_for_buyer, "field 'containerMessageForBuyer'", LinearLayout.class);
    target.txtMessageForBuyer = Utils.findRequiredViewAsType(source, R.id.txt_message_for_buyer, "field 'txtMessageForBuyer'", TextView.class);
    // The description names both the field and the method, so a lookup failure reports both.
    view = Utils.findRequiredView(source, R.id.txt_pay, "field 'txtPay' and method 'onClickBtnPay'");
    target.txtPay = Utils.castView(view, R.id.txt_pay, "field 'txtPay'", TextView.class);
    view2131297564 = view;
    // The anonymous listener captures target and forwards each accepted click to onClickBtnPay.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBtnPay();
      }
    });
    // The same find, cast, store and listen steps as for pay, here routed to onClickBtnOk.
    view = Utils.findRequiredView(source, R.id.txt_ok, "field 'txtOk' and method 'onClickBtnOk'");
    target.txtOk = Utils.castView(view, R.id.txt_ok, "field 'txtOk'", TextView.class);
    view2131297549 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBtnOk();
      }
    });
    // The same steps again, routed to onClickBtnNegoAgain.
    view = Utils.findRequiredView(source, R.id.txt_nego_again, "field 'txtNegoAgain' and method 'onClickBtnNegoAgain'");
    target.txtNegoAgain = Utils.castView(view, R.id.txt_nego_again, "field 'txtNegoAgain'", TextView.class);
    view2131297532 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBtnNegoAgain();
      }
    });
  }

  @Override
  public void unbind() {
    NegoStatusFragment target = this.target;
    // A second call finds target already cleared and throws instead of unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding releases the fragment first, and the local copy is used to clear its fields.
    this.target = null;

    // Nulls each bound field so the fragment holds no views after unbind.
    target.txtSubtitle = null;
    target.containerContent = null;
    target.swipeContainer = null;
    target.imgSeller = null;
    target.txtUsername = null;
    target.imgProduct = null;
    target.txtProductTitle = null;
    target.txtQuantity = null;
    target.txtNormalPrice = null;
    target.txtNegoPrice = null;
    target.containerMessageForBuyer = null;
    target.txtMessageForBuyer = null;
    target.txtPay = null;
    target.txtOk = null;
    target.txtNegoAgain = null;

    // Removes the listeners, whose anonymous classes capture target, so the views no longer point
    // at the fragment.
    view2131297564.setOnClickListener(null);
    view2131297564 = null;
    view2131297549.setOnClickListener(null);
    view2131297549 = null;
    view2131297532.setOnClickListener(null);
    view2131297532 = null;
  }
}
