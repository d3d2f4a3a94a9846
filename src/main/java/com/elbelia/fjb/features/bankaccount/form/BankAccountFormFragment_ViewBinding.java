/*
 * Connects the fragment's five view fields to views in the inflated layout by id. It also wires
 * clicks on the bank name and send views to onClickBank and onClickSendOtp through debouncing
 * listeners. The binder keeps the target and the two clickable views so that unbind can clear the
 * fields and remove the listeners.
 */
package com.elbelia.fjb.features.bankaccount.form;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elbelia.fjb.R;

public class BankAccountFormFragment_ViewBinding implements Unbinder {
  private BankAccountFormFragment target;

  private View viewSendOtp;

  private View viewBankName;

  public BankAccountFormFragment_ViewBinding(final BankAccountFormFragment target, View source) {
    this.target = target;

    View view;
    // ButterKnife's required lookup throws an exception naming the field when the id is missing or
    // the view has the wrong type.
    target.etAccountNumber = Utils.findRequiredViewAsType(source, R.id.et_account_number, "field 'etAccountNumber'", EditText.class);
    target.etAccountHolder = Utils.findRequiredViewAsType(source, R.id.et_account_holder, "field 'etAccountHolder'", EditText.class);
    view = Utils.findRequiredView(source, R.id.et_bank_name, "field 'etBankName' and method 'onClickBank'");
    target.etBankName = Utils.castView(view, R.id.et_bank_name, "field 'etBankName'", EditText.class);
    viewBankName = view;
    // The debouncing listener drops rapid repeat clicks, so a double tap does not open the
    // selector twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBank();
      }
    });
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_elbelia_password, "field 'etPassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.txt_send_otp, "field 'txtSendOtp' and method 'onClickSendOtp'");
    target.txtSendOtp = Utils.castView(view, R.id.txt_send_otp, "field 'txtSendOtp'", TextView.class);
    viewSendOtp = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSendOtp();
      }
    });
  }

  @Override
  public void unbind() {
    BankAccountFormFragment target = this.target;
    // A second unbind throws, because the first call nulls the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etAccountNumber = null;
    target.etAccountHolder = null;
    target.etBankName = null;
    target.etPassword = null;
    target.txtSendOtp = null;

    // Removing the listeners drops the references the anonymous click handlers hold to the
    // fragment.
    viewBankName.setOnClickListener(null);
    viewBankName = null;
    viewSendOtp.setOnClickListener(null);
    viewSendOtp = null;
  }
}
