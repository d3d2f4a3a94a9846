/*
 * Presenter contract: attach a view, submit a sign-up form, then detach to stop the work in
 * progress.
 */
package com.elbelia.fjb.features.signup;

import com.elbelia.core.data.model.form.SignUpPostForm;

public interface SignUpPresenter {
    void attachView(SignUpView view);

    void signUp(SignUpPostForm form);

    void detachView();
}
