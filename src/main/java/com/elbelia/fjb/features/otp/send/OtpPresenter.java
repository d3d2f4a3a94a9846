/*
 * Contract for attaching a view and requesting an OTP for a tier.
 */
package com.elbelia.fjb.features.otp.send;

import app.model.Tier;

public interface OtpPresenter {
    public void attachView(OtpView view);

    public void requestOtp(Tier tier);
}
