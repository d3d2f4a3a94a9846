/*
 * Assigns the detail presenter into a PrivateMessageDetailFragment's field, replacing any value it
 * held.
 */
package com.elbelia.fjb.features.pm.detail;

/**
 * Sets the fragment's field directly, so that field must stay visible to this package.
 */
public final class PrivateMessageDetailFragmentInjector {
  public static void injectPresenter(PrivateMessageDetailFragment instance,
      PrivateMessageDetailPresenter presenter) {
    instance.presenter = presenter;
  }
}
