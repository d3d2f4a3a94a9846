/*
 * Static setters that write the injected presenter and preferences straight into the fragment's
 * package-visible fields.
 */
package com.elbelia.fjb.features.address.list;

import app.core.UserPreferences;

public final class AddressListFragment_MembersInjector {

  public static void injectPreferences(AddressListFragment instance, UserPreferences preferences) {
    instance.preferences = preferences;
  }

  public static void injectPresenter(AddressListFragment instance,
      AddressListPresenter presenter) {
    instance.presenter = presenter;
  }
}
