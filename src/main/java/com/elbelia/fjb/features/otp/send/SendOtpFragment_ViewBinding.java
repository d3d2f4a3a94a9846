/*
 * Wires the fragment's view fields by looking up each id in the inflated view and casting it,
 * failing at once when a view is missing or has the wrong type. The confirm view also gets a click
 * listener that calls onConfirmClicked, and is kept so unbind can detach that listener. unbind
 * clears every bound field and the target, so a second call throws.
 */
package com.elbelia.fjb.features.otp.send;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elbelia.fjb.R;
import com.rengwuxian.materialedittext.MaterialEditText;

public class SendOtpFragment_ViewBinding implements Unbinder {
  private SendOtpFragment target;

  private View confirmView;

  public SendOtpFragment_ViewBinding(final SendOtpFragment target, View source) {
    this.target = target;

    View view;
    target.txtPhoneNumber = Utils.findRequiredViewAsType(source, R.id.txt_phone_number, "field 'txtPhoneNumber'", TextView.class);
    target.etOtpCode = Utils.findRequiredViewAsType(source, R.id.et_otp_code, "field 'etOtpCode'", MaterialEditText.class);
    view = Utils.findRequiredView(source, R.id.txt_confirm, "field 'txtConfirm' and method 'onConfirmClicked'");
    target.txtConfirm = Utils.castView(view, R.id.txt_confirm, "field 'txtConfirm'", TextView.class);
    confirmView = view;
    // The debouncing listener ignores further clicks until the current one has been handled, so a
    // quick double tap submits once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onConfirmClicked();
      }
    });
    target.txtWaitingTime = Utils.findRequiredViewAsType(source, R.id.txt_waiting_info, "field 'txtWaitingTime'", TextView.class);
    target.txtResend = Utils.findRequiredViewAsType(source, R.id.txt_resend, "field 'txtResend'", TextView.class);
  }

  @Override
  public void unbind() {
    SendOtpFragment target = this.target;
    // Guards against a second unbind after the references below were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.txtPhoneNumber = null;
    target.etOtpCode = null;
    target.txtConfirm = null;
    target.txtWaitingTime = null;
    target.txtResend = null;

    confirmView.setOnClickListener(null);
    confirmView = null;

    this.target = null;
  }
}
