/*
 * Binds the create-feedback layout's views into the fragment's fields and routes clicks on the
 * invoice id and send views to the fragment's handlers. Each lookup fails at bind time if the view
 * is missing or has the wrong type. unbind clears the fields and both click listeners; a second
 * call throws.
 */
package com.elbelia.fjb.features.feedback.create;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elbelia.fjb.R;
import com.rengwuxian.materialedittext.MaterialEditText;

public class CreateFeedbackFragment_ViewBinding implements Unbinder {
  private CreateFeedbackFragment fragment;

  /**
   * Kept so unbind can remove the invoice click listener.
   */
  private View invoiceIdView;

  /**
   * Kept so unbind can remove the send click listener.
   */
  private View sendView;

  public CreateFeedbackFragment_ViewBinding(final CreateFeedbackFragment fragment, View source) {
    this.fragment = fragment;
    fragment.imgProduct = Utils.findRequiredViewAsType(source, R.id.img_product, "field 'imgProduct'", ImageView.class);
    fragment.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
    // The invoice view is looked up once and serves as both the bound field and the click target;
    // the description string is used in the error message if it is missing.
    View viewSource = Utils.findRequiredView(source, R.id.txt_invoice_id, "field 'txtInvoiceId' and method 'txtInvoiceIdClicked'");
    fragment.txtInvoiceId = Utils.castView(viewSource, R.id.txt_invoice_id, "field 'txtInvoiceId'", TextView.class);
    this.invoiceIdView = viewSource;
    // DebouncingOnClickListener drops a click that follows an accepted one before its reset runs,
    // so a quick double tap calls the handler once.
    viewSource.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        fragment.txtInvoiceIdClicked();
      }
    });
    fragment.txtSellerBuyerName = Utils.findRequiredViewAsType(source, R.id.txt_seller_buyer_name, "field 'txtSellerBuyerName'", TextView.class);
    // viewSource is reused for the send view, which gets the same field-plus-click treatment.
    viewSource = Utils.findRequiredView(source, R.id.txt_send, "field 'txtSend' and method 'onSendButtonClicked'");
    fragment.txtSend = Utils.castView(viewSource, R.id.txt_send, "field 'txtSend'", TextView.class);
    this.sendView = viewSource;
    viewSource.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        fragment.onSendButtonClicked();
      }
    });
    fragment.etFeedback = Utils.findRequiredViewAsType(source, R.id.et_feedback, "field 'etFeedback'", MaterialEditText.class);
    fragment.radioGroup = Utils.findRequiredViewAsType(source, R.id.radio_group, "field 'radioGroup'", RadioGroup.class);
  }

  @Override
  public void unbind() {
    CreateFeedbackFragment target = this.fragment;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Nulling the fragment first makes any later unbind call throw.
    this.fragment = null;

    target.imgProduct = null;
    target.txtTitle = null;
    target.txtInvoiceId = null;
    target.txtSellerBuyerName = null;
    target.txtSend = null;
    target.etFeedback = null;
    target.radioGroup = null;

    // Listeners are removed so the views no longer call into the fragment after unbinding.
    this.invoiceIdView.setOnClickListener(null);
    this.invoiceIdView = null;
    this.sendView.setOnClickListener(null);
    this.sendView = null;
  }
}
