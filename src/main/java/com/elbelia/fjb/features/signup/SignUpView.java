/*
 * Callbacks the presenter uses to report sign-up success, field errors, or a general error.
 */
package com.elbelia.fjb.features.signup;

import java.util.Map;

public interface SignUpView {
    void onSignUpSuccess();
    void showValidationErrors(Map<String, String> errors);
    void onError(String message);
}
