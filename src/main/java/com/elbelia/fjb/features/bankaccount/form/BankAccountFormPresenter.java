/*
 * The contract the form fragment drives: attach or detach a view, request an OTP token, and submit
 * a bank account form.
 */
package com.elbelia.fjb.features.bankaccount.form;

import com.elbelia.core.data.model.form.BankAccountPostForm;

public interface BankAccountFormPresenter {
    void attachView(BankAccountFormView view);
    void detachView();
    void submitForm(BankAccountPostForm postForm);

    void requestOtp();
}
