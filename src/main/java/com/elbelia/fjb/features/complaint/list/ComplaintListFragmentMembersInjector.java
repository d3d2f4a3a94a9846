/*
 * Writes the fragment's injected preferences and presenter fields directly, one field per method,
 * with no checks.
 */
package com.elbelia.fjb.features.complaint.list;

import app.core.UserPreferences;

public final class ComplaintListFragmentMembersInjector {
  public static void injectPreferences(ComplaintListFragment instance, UserPreferences preferences) {
    instance.preferences = preferences;
  }

  public static void injectPresenter(ComplaintListFragment instance, ComplaintListPresenter presenter) {
    instance.presenter = presenter;
  }
}
