/*
 * Writes a given presenter straight into the search fragment's package-visible field.
 */
package com.elbelia.fjb.features.search.fragment;

public final class SearchFragmentInjector {

  public static void injectPresenter(SearchFragment fragment, SearchPresenter presenter) {
    fragment.presenter = presenter;
  }
}
