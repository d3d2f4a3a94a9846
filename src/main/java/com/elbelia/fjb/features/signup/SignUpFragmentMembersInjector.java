/*
 * Assigns a presenter directly to a SignUpFragment's package-visible field.
 */
package com.elbelia.fjb.features.signup;

public final class SignUpFragmentMembersInjector {
  public static void injectPresenter(SignUpFragment instance, SignUpPresenter presenter) {
    instance.presenter = presenter;
  }
}
