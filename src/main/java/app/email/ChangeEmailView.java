/*
 * ChangeEmailPresenter implements it; call setCallback before changeEmail, which ignores calls
 * while a request runs.
 */
package app.email;

import com.elbelia.core.data.model.form.ChangeEmailPostForm;

/**
 * Presenter contract of the change-email OTP step (the name is the one the module binds).
 */
public interface ChangeEmailView {
    void setCallback(ChangeEmailCallback callback);

    void changeEmail(ChangeEmailPostForm postForm);
}
