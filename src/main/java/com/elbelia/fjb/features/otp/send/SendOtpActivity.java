/*
 * Base host activity that titles the toolbar on creation. It implements OtpHost.close by
 * finishing, which the fragment's back-confirmation dialog triggers.
 */
package com.elbelia.fjb.features.otp.send;

import android.os.Bundle;

import com.elbelia.fjb.R;
import com.elbelia.fjb.base.ToolbarActivity;

public abstract class SendOtpActivity extends ToolbarActivity implements SendOtpFragment.OtpHost {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setToolbarTitle(getString(R.string.sendotp_title));
    }

    @Override
    public void close() {
        finish();
    }
}
