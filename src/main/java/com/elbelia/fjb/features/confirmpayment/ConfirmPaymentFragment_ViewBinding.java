/*
 * Looks up the nine view fields of ConfirmPaymentFragment in the inflated layout and wires five of
 * those views to the fragment's click methods, matching its @BindView and @OnClick annotations.
 * The fragment creates it through ButterKnife.bind in onCreateView and keeps it as its unbinder.
 * unbind clears every field and listener and may run only once.
 */
package com.elbelia.fjb.features.confirmpayment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elbelia.fjb.R;
import com.rengwuxian.materialedittext.MaterialEditText;

public class ConfirmPaymentFragment_ViewBinding implements Unbinder {
  private ConfirmPaymentFragment target;

  /**
   * These five clickable views are kept so unbind can remove their listeners.
   */
  private View viewTransferDate;

  private View viewBankName;

  private View viewDestinatedBank;

  private View viewTransferEvidence;

  private View viewConfirm;

  /**
   * findRequiredView and the cast helpers throw when an id is missing or its view has another
   * type. The error message names the field or method, as in the description strings.
   */
  public ConfirmPaymentFragment_ViewBinding(final ConfirmPaymentFragment target, View source) {
    this.target = target;

    View view;
    target.etAccountNumber = Utils.findRequiredViewAsType(source, R.id.et_account_number, "field 'etAccountNumber'", MaterialEditText.class);
    target.etAccountHolder = Utils.findRequiredViewAsType(source, R.id.et_account_holder, "field 'etAccountHolder'", MaterialEditText.class);
    // One lookup serves both the field and its click listener. The cast checks that the found view
    // is an EditText before it is assigned.
    view = Utils.findRequiredView(source, R.id.et_transfer_date, "field 'etTransferDate' and method 'openDatePicker'");
    target.etTransferDate = Utils.castView(view, R.id.et_transfer_date, "field 'etTransferDate'", EditText.class);
    viewTransferDate = view;
    // DebouncingOnClickListener lets a click through to doClick and drops further clicks that
    // arrive in quick succession, so rapid taps do not start the action twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openDatePicker();
      }
    });
    target.txtInvoiceId = Utils.findRequiredViewAsType(source, R.id.txt_invoice_id, "field 'txtInvoiceId'", TextView.class);
    view = Utils.findRequiredView(source, R.id.et_bank_name, "field 'etBankName' and method 'onOriginBankNameClicked'");
    target.etBankName = Utils.castView(view, R.id.et_bank_name, "field 'etBankName'", TextView.class);
    viewBankName = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOriginBankNameClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.et_destinated_bank, "field 'etDestinatedBank' and method 'onDestinationBankNameClicked'");
    target.etDestinatedBank = Utils.castView(view, R.id.et_destinated_bank, "field 'etDestinatedBank'", TextView.class);
    viewDestinatedBank = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDestinationBankNameClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.img_product, "field 'imgTransferEvidence' and method 'selectImage'");
    target.imgTransferEvidence = Utils.castView(view, R.id.img_product, "field 'imgTransferEvidence'", ImageView.class);
    viewTransferEvidence = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectImage();
      }
    });
    target.imgDeleteImage = Utils.findRequiredViewAsType(source, R.id.img_remove, "field 'imgDeleteImage'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.txt_confirm, "field 'txtConfirm' and method 'onConfirmClicked'");
    target.txtConfirm = Utils.castView(view, R.id.txt_confirm, "field 'txtConfirm'", TextView.class);
    viewConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onConfirmClicked();
      }
    });
  }

  /**
   * A second call finds target null and throws IllegalStateException.
   */
  @Override
  public void unbind() {
    ConfirmPaymentFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // The fragment's view fields are null after this, so fragment code that runs after unbinding
    // must not touch them.
    target.etAccountNumber = null;
    target.etAccountHolder = null;
    target.etTransferDate = null;
    target.txtInvoiceId = null;
    target.etBankName = null;
    target.etDestinatedBank = null;
    target.imgTransferEvidence = null;
    target.imgDeleteImage = null;
    target.txtConfirm = null;

    // Removing the listeners stops the views from holding the handlers, which point back to the
    // fragment.
    viewTransferDate.setOnClickListener(null);
    viewTransferDate = null;
    viewBankName.setOnClickListener(null);
    viewBankName = null;
    viewDestinatedBank.setOnClickListener(null);
    viewDestinatedBank = null;
    viewTransferEvidence.setOnClickListener(null);
    viewTransferEvidence = null;
    viewConfirm.setOnClickListener(null);
    viewConfirm = null;

    this.target = null;
  }
}
