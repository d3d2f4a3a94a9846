/*
 * Writes a given presenter straight into the filter fragment's package-visible field.
 */
package com.elbelia.fjb.features.search.filter;

public final class FilterSelectorFragmentInjector {

  public static void injectPresenter(FilterSelectorFragment fragment,
      FilterSelectorPresenter presenter) {
    fragment.presenter = presenter;
  }
}
