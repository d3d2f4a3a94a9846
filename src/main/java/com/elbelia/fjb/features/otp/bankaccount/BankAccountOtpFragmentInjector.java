/*
 * Assigns the presenter and preferences fields of BankAccountOtpFragment directly. Each method
 * sets exactly one field.
 */
package com.elbelia.fjb.features.otp.bankaccount;

import app.core.UserPreferences;

public final class BankAccountOtpFragmentInjector {
  /**
   * Sets the presenter field, which onCreateView uses when it calls attachView.
   */
  public static void injectPresenter(BankAccountOtpFragment instance, contract.BankAccountOtpPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectPreferences(BankAccountOtpFragment instance, UserPreferences preferences) {
    instance.preferences = preferences;
  }
}
