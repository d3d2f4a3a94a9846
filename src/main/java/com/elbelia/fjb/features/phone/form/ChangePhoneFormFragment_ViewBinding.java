/*
 * Binds the change-phone form's eight views from the inflated layout into the fragment's fields.
 * It wires three debounced click listeners: the ID card image to onClickIdCardImage, the other ID
 * card image to onClickOtherIdCardImage and the send button to validate. The clickable views are
 * kept in fields so unbind can detach their listeners. unbind clears every bound field and
 * listener, and a second call throws IllegalStateException.
 */
package com.elbelia.fjb.features.phone.form;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elbelia.fjb.R;

public class ChangePhoneFormFragment_ViewBinding implements Unbinder {
  private ChangePhoneFormFragment target;

  private View idCardView;

  private View otherIdCardView;

  private View sendOtpView;

  public ChangePhoneFormFragment_ViewBinding(final ChangePhoneFormFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup requires the view to exist with the stated type; the description string names
    // the field in the error raised when it does not.
    target.etPhoneNumber = Utils.findRequiredViewAsType(source, R.id.et_phone_number, "field 'etPhoneNumber'", EditText.class);
    target.etReason = Utils.findRequiredViewAsType(source, R.id.et_reason, "field 'etReason'", EditText.class);
    // Each clickable view is found once, cast for the fragment's field and kept as the click
    // target.
    view = Utils.findRequiredView(source, R.id.img_identity_card, "field 'imgIdCard' and method 'onClickIdCardImage'");
    target.imgIdCard = Utils.castView(view, R.id.img_identity_card, "field 'imgIdCard'", ImageView.class);
    idCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickIdCardImage();
      }
    });
    // The delete icons get no listener here; removal goes through the image click.
    target.imgDeleteIdCard = Utils.findRequiredViewAsType(source, R.id.img_delete_identity_card, "field 'imgDeleteIdCard'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.img_other_identity_card, "field 'imgOtherIdCard' and method 'onClickOtherIdCardImage'");
    target.imgOtherIdCard = Utils.castView(view, R.id.img_other_identity_card, "field 'imgOtherIdCard'", ImageView.class);
    otherIdCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickOtherIdCardImage();
      }
    });
    target.imgDeleteOtherIdCard = Utils.findRequiredViewAsType(source, R.id.img_delete_other_identity_card, "field 'imgDeleteOtherIdCard'", ImageView.class);
    target.etElbeliaPassword = Utils.findRequiredViewAsType(source, R.id.et_elbelia_password, "field 'etElbeliaPassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.txt_send_otp, "field 'txtSendOtp' and method 'validate'");
    target.txtSendOtp = Utils.castView(view, R.id.txt_send_otp, "field 'txtSendOtp'", TextView.class);
    sendOtpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.validate();
      }
    });
  }

  @Override
  public void unbind() {
    ChangePhoneFormFragment target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPhoneNumber = null;
    target.etReason = null;
    target.imgIdCard = null;
    target.imgDeleteIdCard = null;
    target.imgOtherIdCard = null;
    target.imgDeleteOtherIdCard = null;
    target.etElbeliaPassword = null;
    target.txtSendOtp = null;

    // Listeners are removed before the references are dropped so the views stop calling into the
    // fragment.
    idCardView.setOnClickListener(null);
    idCardView = null;
    otherIdCardView.setOnClickListener(null);
    otherIdCardView = null;
    sendOtpView.setOnClickListener(null);
    sendOtpView = null;
  }
}
