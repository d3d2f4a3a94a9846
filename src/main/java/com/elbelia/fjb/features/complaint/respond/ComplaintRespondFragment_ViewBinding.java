/*
 * Binds the fragment's annotated view fields and click handlers to the inflated layout, and undoes
 * that in unbind. The constructor looks up each id with Utils.findRequiredView, so a missing view
 * or one of the wrong type throws, with the description text in the message. The three clickable
 * views are kept in fields so unbind can remove their listeners. The fragment's ButterKnife.bind
 * call creates this object and stores it as unbinder.
 */
package com.elbelia.fjb.features.complaint.respond;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elbelia.fjb.R;
import com.rengwuxian.materialedittext.MaterialEditText;

import org.sufficientlysecure.htmltextview.HtmlTextView;

public class ComplaintRespondFragment_ViewBinding implements Unbinder {
  /**
   * Set to null in unbind, which is how a second unbind call is detected.
   */
  private ComplaintRespondFragment target;

  /**
   * Kept so unbind can clear the listener on the save view after the fragment's fields are nulled.
   */
  private View view2131297620;

  private View view2131297496;

  private View view2131296737;

  public ComplaintRespondFragment_ViewBinding(final ComplaintRespondFragment target,
      View source) {
    this.target = target;

    View view;
    // The description string appears in the exception thrown when the id is missing from the
    // layout.
    view = Utils.findRequiredView(source, R.id.txt_save, "field 'txtSave' and method 'onSaveButtonClicked'");
    target.txtSave = Utils.castView(view, R.id.txt_save, "field 'txtSave'", TextView.class);
    view2131297620 = view;
    // DebouncingOnClickListener drops clicks that come in right after another one, which limits
    // double taps on save.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSaveButtonClicked();
      }
    });
    target.txtNotes = Utils.findRequiredViewAsType(source, R.id.txt_notes, "field 'txtNotes'", HtmlTextView.class);
    target.imgProduct = Utils.findRequiredViewAsType(source, R.id.img_product, "field 'imgProduct'", ImageView.class);
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.txt_invoice_id, "field 'txtInvoiceId' and method 'onTextInvoiceIdClicked'");
    target.txtInvoiceId = Utils.castView(view, R.id.txt_invoice_id, "field 'txtInvoiceId'", TextView.class);
    view2131297496 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTextInvoiceIdClicked();
      }
    });
    target.txtLabelUsername = Utils.findRequiredViewAsType(source, R.id.txt_label_seller_buyer_field, "field 'txtLabelUsername'", TextView.class);
    target.txtUsername = Utils.findRequiredViewAsType(source, R.id.txt_seller_buyer_name, "field 'txtUsername'", TextView.class);
    target.txtQty = Utils.findRequiredViewAsType(source, R.id.txt_qty, "field 'txtQty'", TextView.class);
    target.etMessage = Utils.findRequiredViewAsType(source, R.id.et_message, "field 'etMessage'", MaterialEditText.class);
    view = Utils.findRequiredView(source, R.id.et_reason, "field 'etReason' and method 'closeReasonClicked'");
    target.etReason = Utils.castView(view, R.id.et_reason, "field 'etReason'", MaterialEditText.class);
    view2131296737 = view;
    // A tap on the reason field opens the selector through closeReasonClicked instead of editing
    // the text.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.closeReasonClicked();
      }
    });
    target.containerMessage = Utils.findRequiredViewAsType(source, R.id.container_message, "field 'containerMessage'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ComplaintRespondFragment target = this.target;
    // A second unbind throws instead of failing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtSave = null;
    target.txtNotes = null;
    target.imgProduct = null;
    target.txtTitle = null;
    target.txtInvoiceId = null;
    target.txtLabelUsername = null;
    target.txtUsername = null;
    target.txtQty = null;
    target.etMessage = null;
    target.etReason = null;
    target.containerMessage = null;

    // Removing the listeners keeps the views from holding on to the fragment through the click
    // callbacks.
    view2131297620.setOnClickListener(null);
    view2131297620 = null;
    view2131297496.setOnClickListener(null);
    view2131297496 = null;
    view2131296737.setOnClickListener(null);
    view2131296737 = null;
  }
}
