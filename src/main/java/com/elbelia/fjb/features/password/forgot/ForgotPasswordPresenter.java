package com.elbelia.fjb.features.password.forgot;

/**
 * Contract between {@link ForgotPasswordFragment} and {@link ForgotPasswordPresenterImpl}
 */

public interface ForgotPasswordPresenter {

    void unsubscribe();

    void attachView(ForgotPasswordView view);

    /**
     * Called by the fragment with the text of the email field.
     */
    void submitEmail(String phoneNumber);
}
