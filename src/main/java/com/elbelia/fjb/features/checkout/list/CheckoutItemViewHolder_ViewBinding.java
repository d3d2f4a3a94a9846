/*
 * Connects each annotated field of CheckoutItemViewHolder to its view and later releases those
 * links; ButterKnife.bind in the holder's constructor reaches this class. The constructor looks up
 * each view in the source by id with Utils.findRequiredViewAsType, which throws when the view is
 * missing or has a different type. The quoted field name is used in that error message. unbind
 * clears the same sixteen fields and may run only once per binding.
 */
package com.elbelia.fjb.features.checkout.list;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elbelia.fjb.R;

public class CheckoutItemViewHolder_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses it to detect a second call.
   */
  private CheckoutItemViewHolder target;

  public CheckoutItemViewHolder_ViewBinding(CheckoutItemViewHolder target, View source) {
    this.target = target;

    // Each lookup is required: a layout without this id, or with a view of another class, fails
    // here at bind time instead of later when the field is used.
    target.imgUserProfPict = Utils.findRequiredViewAsType(source, R.id.img_user_prof_pict, "field 'imgUserProfPict'", ImageView.class);
    target.txtUsername = Utils.findRequiredViewAsType(source, R.id.txt_username, "field 'txtUsername'", TextView.class);
    target.txtType = Utils.findRequiredViewAsType(source, R.id.txt_type, "field 'txtType'", TextView.class);
    target.cbRemove = Utils.findRequiredViewAsType(source, R.id.cb_remove, "field 'cbRemove'", CheckBox.class);
    target.imgItemThumbnail = Utils.findRequiredViewAsType(source, R.id.img_item_thumbnail, "field 'imgItemThumbnail'", ImageView.class);
    target.imgVsl = Utils.findRequiredViewAsType(source, R.id.img_vsl, "field 'imgVsl'", ImageView.class);
    target.txtItemTitle = Utils.findRequiredViewAsType(source, R.id.txt_item_title, "field 'txtItemTitle'", TextView.class);
    target.txtOrderAmount = Utils.findRequiredViewAsType(source, R.id.txt_order_amount, "field 'txtOrderAmount'", TextView.class);
    target.imgIncrementAmount = Utils.findRequiredViewAsType(source, R.id.img_increment_amount, "field 'imgIncrementAmount'", ImageView.class);
    target.etOrderAmount = Utils.findRequiredViewAsType(source, R.id.et_order_amount, "field 'etOrderAmount'", EditText.class);
    target.imgDecrementAmount = Utils.findRequiredViewAsType(source, R.id.img_decrement_amount, "field 'imgDecrementAmount'", ImageView.class);
    target.txtInitialPrice = Utils.findRequiredViewAsType(source, R.id.txt_initial_price, "field 'txtInitialPrice'", TextView.class);
    target.txtNewPrice = Utils.findRequiredViewAsType(source, R.id.txt_new_price, "field 'txtNewPrice'", TextView.class);
    target.containerTotalPrice = Utils.findRequiredViewAsType(source, R.id.container_price, "field 'containerTotalPrice'", LinearLayout.class);
    target.txtShippingNotIncluded = Utils.findRequiredViewAsType(source, R.id.txt_shipping_not_included, "field 'txtShippingNotIncluded'", TextView.class);
    target.txtPayNow = Utils.findRequiredViewAsType(source, R.id.txt_pay_now, "field 'txtPayNow'", TextView.class);
  }

  @Override
  public void unbind() {
    CheckoutItemViewHolder target = this.target;
    // A second unbind on the same binding throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference first means any later unbind hits the check above, before any field
    // is touched.
    this.target = null;

    // After these assignments the holder's fields are null, so its methods that use views must not
    // be called again.
    target.imgUserProfPict = null;
    target.txtUsername = null;
    target.txtType = null;
    target.cbRemove = null;
    target.imgItemThumbnail = null;
    target.imgVsl = null;
    target.txtItemTitle = null;
    target.txtOrderAmount = null;
    target.imgIncrementAmount = null;
    target.etOrderAmount = null;
    target.imgDecrementAmount = null;
    target.txtInitialPrice = null;
    target.txtNewPrice = null;
    target.containerTotalPrice = null;
    target.txtShippingNotIncluded = null;
    target.txtPayNow = null;
  }
}
