/*
 * Sets the fragment's presenter field directly, which the field's package access allows.
 */
package com.elbelia.fjb.features.transaction.summary;

public final class TransactionSummaryFragmentInjector {
  public static void setPresenter(TransactionSummaryFragment instance,
      TransactionSummaryPresenter presenter) {
    instance.presenter = presenter;
  }
}
