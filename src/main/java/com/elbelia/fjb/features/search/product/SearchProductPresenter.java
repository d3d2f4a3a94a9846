/*
 * Defines the calls the product search fragment makes on its presenter, on top of refresh and
 * load-more paging. These cover search state (sort, SearchVM), view attachment, product
 * restriction checks, category resolution, keyword history and the facets for the filter screen.
 */
package com.elbelia.fjb.features.search.product;

import com.elbelia.core.data.model.Category;
import com.elbelia.core.data.model.param.SortParam;
import com.elbelia.fjb.base.endless.ObservablePresenter;
import com.elbelia.fjb.features.search.result.FacetVM;
import com.elbelia.fjb.features.search.result.SearchVM;

import app.feed.FjbThread;
import app.feed.SearchFacetedCursoredList;

/**
 * Presenter contract for {@link SearchProductListFragment}.
 */
public interface SearchProductPresenter extends ObservablePresenter<SearchFacetedCursoredList<FjbThread>> {
    void setSortParam(SortParam sortParam);
    void setSearchVm(SearchVM searchVm);
    void attachView(SearchProductView view);
    boolean isProductRestricted(FjbThread thread);
    Category resolveCategory(Category category);
    void reload();
    void search(String keyword);
    FacetVM getFacetVm();
}
