/*
 * Binds the buy-now dialog's ViewHolder to its layout. It fills the thumbnail, title, quantity and
 * total-price fields, and attaches a TextWatcher to the quantity EditText so that every text
 * change calls the holder's onTextChangedQuantity. unbind reverses this: it nulls the four fields
 * and removes that same watcher.
 */
package com.elbelia.fjb.features.product.detail;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elbelia.fjb.R;

public class BuyNowDialog$ViewHolder_ViewBinding implements Unbinder {
  private BuyNowDialog.ViewHolder target;

  private View viewQuantity;

  /**
   * Kept so that unbind can remove this exact TextWatcher instance, because
   * removeTextChangedListener matches listeners by instance.
   */
  private TextWatcher viewQuantityTextWatcher;

  public BuyNowDialog$ViewHolder_ViewBinding(final BuyNowDialog.ViewHolder target, View source) {
    this.target = target;

    View view;
    target.imgItemThumbnail = Utils.findRequiredViewAsType(source, R.id.img_item_thumbnail, "field 'imgItemThumbnail'", ImageView.class);
    target.txtItemTitle = Utils.findRequiredViewAsType(source, R.id.txt_item_title, "field 'txtItemTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.et_quantity, "field 'etQuantity' and method 'onTextChangedQuantity'");
    target.etQuantity = Utils.castView(view, R.id.et_quantity, "field 'etQuantity'", EditText.class);
    viewQuantity = view;
    viewQuantityTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Fires on every change, including setText calls from ViewHolder.setQuantity, so the total
        // updates whether the user types or code sets the value. Only this callback does anything;
        // the other two are empty.
        target.onTextChangedQuantity(s);
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(viewQuantityTextWatcher);
    target.txtTotalPrice = Utils.findRequiredViewAsType(source, R.id.txt_total_price, "field 'txtTotalPrice'", TextView.class);
  }

  @Override
  public void unbind() {
    BuyNowDialog.ViewHolder target = this.target;
    // Calling unbind twice throws. The watcher is removed only after the target and its fields
    // have been released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgItemThumbnail = null;
    target.txtItemTitle = null;
    target.etQuantity = null;
    target.txtTotalPrice = null;

    ((TextView) viewQuantity).removeTextChangedListener(viewQuantityTextWatcher);
    viewQuantityTextWatcher = null;
    viewQuantity = null;
  }
}
