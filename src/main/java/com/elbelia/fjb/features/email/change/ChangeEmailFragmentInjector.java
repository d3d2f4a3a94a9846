/*
 * Sets the fragment's presenter field directly, which works because that field is package-private
 * and this class shares its package.
 */
package com.elbelia.fjb.features.email.change;

public final class ChangeEmailFragmentInjector {

  public static void injectPresenter(ChangeEmailFragment target, ChangeEmailPresenter presenter) {
    target.presenter = presenter;
  }
}
