/*
 * Assigns a supplied presenter to the fragment's injected presenter field.
 */
package com.elbelia.fjb.features.profile.other.store;

public final class OtherProfileStoreFragment_MembersInjector {
  public static void injectPresenter(OtherProfileStoreFragment fragment, OtherProfileStorePresenter presenter) {
    fragment.presenter = presenter;
  }
}
