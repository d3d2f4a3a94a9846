/*
 * Sets the fragment's presenter field directly, so it can be injected from outside the class.
 */
package com.elbelia.fjb.features.search.user;

public final class SearchUserListFragmentInjector {
  public static void injectPresenter(SearchUserListFragment instance, SearchUserPresenter presenter) {
    instance.presenter = presenter;
  }
}
