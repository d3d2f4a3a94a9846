/*
 * Sets a SearchProductListFragment's presenter field directly, outside the injection component.
 */
package com.elbelia.fjb.features.search.product;

public final class SearchProductListFragmentInjector {
    public static void injectPresenter(SearchProductListFragment searchProductListFragment,
                                       SearchProductPresenter presenter) {
        searchProductListFragment.presenter = presenter;
    }
}
