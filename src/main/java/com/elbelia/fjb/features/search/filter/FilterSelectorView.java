/*
 * Empty view contract that the filter fragment passes to attachView.
 */
package com.elbelia.fjb.features.search.filter;

public interface FilterSelectorView {

}
