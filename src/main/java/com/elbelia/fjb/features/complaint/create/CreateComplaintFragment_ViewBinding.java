/*
 * Binds the complaint form's views from an inflated layout into CreateComplaintFragment fields and
 * routes clicks on four of them to fragment methods. The constructor looks up each required id and
 * casts it, failing if one is missing or of the wrong type. The four clickable views are also kept
 * here so unbind can detach their listeners. unbind clears every bound field and listener and may
 * run only once per binding.
 */
package com.elbelia.fjb.features.complaint.create;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elbelia.fjb.R;
import com.rengwuxian.materialedittext.MaterialEditText;

public class CreateComplaintFragment_ViewBinding implements Unbinder {
  private CreateComplaintFragment target;

  /**
   * Kept only so unbind can remove this view's click listener; the other three view fields below
   * serve the same purpose for their own views.
   */
  private View viewTxtInvoiceId;

  private View viewTxtSend;

  private View viewEtComplaintCategory;

  private View viewEtBuyerPreference;

  public CreateComplaintFragment_ViewBinding(final CreateComplaintFragment target, View source) {
    this.target = target;

    View view;
    target.imgProduct = Utils.findRequiredViewAsType(source, R.id.img_product, "field 'imgProduct'", ImageView.class);
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
    // Looked up as a plain View first because it serves both as the bound field and as the click
    // source; castView then checks its type.
    view = Utils.findRequiredView(source, R.id.txt_invoice_id, "field 'txtInvoiceId' and method 'onInvoiceIdTextClicked'");
    target.txtInvoiceId = Utils.castView(view, R.id.txt_invoice_id, "field 'txtInvoiceId'", TextView.class);
    viewTxtInvoiceId = view;
    // The debouncing listener drops a click that follows another too closely, so a quick double
    // tap calls the fragment method once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onInvoiceIdTextClicked();
      }
    });
    target.txtSellerName = Utils.findRequiredViewAsType(source, R.id.txt_seller_name, "field 'txtSellerName'", TextView.class);
    target.txtQty = Utils.findRequiredViewAsType(source, R.id.txt_qty, "field 'txtQty'", TextView.class);
    view = Utils.findRequiredView(source, R.id.txt_send, "field 'txtSend' and method 'onSendButtonClicked'");
    target.txtSend = Utils.castView(view, R.id.txt_send, "field 'txtSend'", TextView.class);
    viewTxtSend = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSendButtonClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.et_complaint_category, "field 'etComplaintCategory' and method 'onComplaintCategoryEtClicked'");
    target.etComplaintCategory = Utils.castView(view, R.id.et_complaint_category, "field 'etComplaintCategory'", MaterialEditText.class);
    viewEtComplaintCategory = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onComplaintCategoryEtClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.et_buyer_preference, "field 'etBuyerPreference' and method 'onBuyerPreferenceEtClicked'");
    target.etBuyerPreference = Utils.castView(view, R.id.et_buyer_preference, "field 'etBuyerPreference'", MaterialEditText.class);
    viewEtBuyerPreference = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBuyerPreferenceEtClicked();
      }
    });
    // The remaining views are bound as fields only, with no click listeners to undo later.
    target.etMessage = Utils.findRequiredViewAsType(source, R.id.et_message, "field 'etMessage'", MaterialEditText.class);
    target.listPictures = Utils.findRequiredViewAsType(source, R.id.list_picture, "field 'listPictures'", RecyclerView.class);
    target.txtErrorImageSize = Utils.findRequiredViewAsType(source, R.id.txt_error_image_size, "field 'txtErrorImageSize'", TextView.class);
    target.txtErrorImageType = Utils.findRequiredViewAsType(source, R.id.txt_error_image_type, "field 'txtErrorImageType'", TextView.class);
  }

  @Override
  public void unbind() {
    CreateComplaintFragment target = this.target;
    // A second call throws, because the first call has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the fragment release its views when its view hierarchy is destroyed
    // while the fragment object itself lives on.
    target.imgProduct = null;
    target.txtTitle = null;
    target.txtInvoiceId = null;
    target.txtSellerName = null;
    target.txtQty = null;
    target.txtSend = null;
    target.etComplaintCategory = null;
    target.etBuyerPreference = null;
    target.etMessage = null;
    target.listPictures = null;
    target.txtErrorImageSize = null;
    target.txtErrorImageType = null;

    // Listeners are removed because each holds the fragment through the captured target and would
    // keep it reachable from the views.
    viewTxtInvoiceId.setOnClickListener(null);
    viewTxtInvoiceId = null;
    viewTxtSend.setOnClickListener(null);
    viewTxtSend = null;
    viewEtComplaintCategory.setOnClickListener(null);
    viewEtComplaintCategory = null;
    viewEtBuyerPreference.setOnClickListener(null);
    viewEtBuyerPreference = null;
  }
}
