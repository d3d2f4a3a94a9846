package com.elbelia.fjb.features.password.forgot;

/**
 * Sets the fragment's package-visible presenter field directly to the given instance.
 */
public final class ForgotPasswordFragmentInjector {
  public static void injectPresenter(ForgotPasswordFragment targetFramgent,
      ForgotPasswordPresenter targetPresenter) {
    targetFramgent.presenter = targetPresenter;
  }
}
