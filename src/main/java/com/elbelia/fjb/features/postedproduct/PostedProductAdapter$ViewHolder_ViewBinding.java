/*
 * Binds the eleven views of a posted-product row to the fields of PostedProductAdapter.ViewHolder,
 * and clears them again. The constructor looks up each view by id in the inflated row and casts it
 * to its widget type. ButterKnife reports a missing or mistyped view with the quoted field name in
 * its exception. unbind may be called once, and it releases every view reference so the holder no
 * longer keeps the row alive.
 */
package com.elbelia.fjb.features.postedproduct;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elbelia.fjb.R;

public class PostedProductAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Null after unbind; this is how a second unbind is detected.
   */
  private PostedProductAdapter.ViewHolder holder;

  public PostedProductAdapter$ViewHolder_ViewBinding(PostedProductAdapter.ViewHolder holder,
      View source) {
    this.holder = holder;

    // Each lookup throws if the id is absent from the row, so a layout missing one of these views
    // fails when the holder is created rather than at first use.
    holder.imgItem = Utils.findRequiredViewAsType(source, R.id.img_item, "field 'imgItem'", ImageView.class);
    holder.txtItemName = Utils.findRequiredViewAsType(source, R.id.txt_item_name, "field 'txtItemName'", TextView.class);
    holder.txtItemPrice = Utils.findRequiredViewAsType(source, R.id.txt_item_price, "field 'txtItemPrice'", TextView.class);
    holder.txtItemCategory = Utils.findRequiredViewAsType(source, R.id.txt_item_category, "field 'txtItemCategory'", TextView.class);
    holder.txtReplyAndView = Utils.findRequiredViewAsType(source, R.id.txt_reply_and_view, "field 'txtReplyAndView'", TextView.class);
    holder.txtSundul = Utils.findRequiredViewAsType(source, R.id.txt_sundul, "field 'txtSundul'", TextView.class);
    holder.txtEdit = Utils.findRequiredViewAsType(source, R.id.txt_edit, "field 'txtEdit'", TextView.class);
    holder.txtResell = Utils.findRequiredViewAsType(source, R.id.txt_resell, "field 'txtResell'", TextView.class);
    holder.imgSundulLoadingIndicator = Utils.findRequiredViewAsType(source, R.id.img_sundul_loading_indicator, "field 'imgSundulLoadingIndicator'", ImageView.class);
    holder.txtSundulRemainder = Utils.findRequiredViewAsType(source, R.id.txt_sundul_remainder, "field 'txtSundulRemainder'", TextView.class);
    holder.txtInfoClosed = Utils.findRequiredViewAsType(source, R.id.txt_info_closed, "field 'txtInfoClosed'", TextView.class);
  }

  @Override
  public void unbind() {
    PostedProductAdapter.ViewHolder holder = this.holder;
    // A second unbind fails fast instead of silently doing nothing.
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.holder = null;

    holder.imgItem = null;
    holder.txtItemName = null;
    holder.txtItemPrice = null;
    holder.txtItemCategory = null;
    holder.txtReplyAndView = null;
    holder.txtSundul = null;
    holder.txtEdit = null;
    holder.txtResell = null;
    holder.imgSundulLoadingIndicator = null;
    holder.txtSundulRemainder = null;
    holder.txtInfoClosed = null;
  }
}
