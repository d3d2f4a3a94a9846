/*
 * Binds the phone field and send button to a NewPhoneFormFragment and routes send clicks to
 * validatePhone. unbind reverses the binding: it clears the fragment's view fields and removes the
 * click listener. A second unbind call throws, because target is set to null on the first.
 */
package com.elbelia.fjb.features.phone.form;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elbelia.fjb.R;

public class NewPhoneFormFragment_ViewBinding implements Unbinder {

    private NewPhoneFormFragment target;
    /**
     * Kept so unbind can remove the click listener from the exact view it was set on.
     */
    private View sendOtpView;

    public NewPhoneFormFragment_ViewBinding(final NewPhoneFormFragment target, View source) {
        this.target = target;
        target.etPhoneNumber = Utils.findRequiredViewAsType(source, R.id.et_phone_number, "field 'etPhoneNumber'", EditText.class);

        sendOtpView = Utils.findRequiredView(source, R.id.txt_send_otp, "field 'txtSendOtp' and method 'validatePhone'");
        target.txtSendOtp = Utils.castView(sendOtpView, R.id.txt_send_otp, "field 'txtSendOtp'", TextView.class);
        // The debouncing listener suppresses rapid repeated clicks, so one tap triggers one
        // validatePhone call.
        sendOtpView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.validatePhone();
            }
        });
    }

    @Override
    public void unbind() {
        NewPhoneFormFragment fragment = target;
        // Guards against a double unbind, since target is null after the first call.
        if (fragment == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        fragment.etPhoneNumber = null;
        fragment.txtSendOtp = null;
        sendOtpView.setOnClickListener(null);
        sendOtpView = null;
    }
}
