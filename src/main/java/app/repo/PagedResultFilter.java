/*
 * Mutates the given page in place and returns the same instance. Enriched items replace the old
 * ones under the same cursor, then the location and category facets are narrowed by ListingFilter.
 * If either argument is null, nothing changes.
 */
package app.repo;

import java.util.List;

import app.feed.CursoredList;
import app.feed.FjbThread;
import app.feed.SearchFacetedCursoredList;
import rx.functions.Func2;
import app.listing.model.LookupMaps;
import app.mapping.ListingEnricher;
import app.mapping.ListingFilter;

/**
 * Enriches the threads of a faceted page and filters its location and category facets
 * against the lookup maps.
 */
public class PagedResultFilter<T extends FjbThread> implements Func2<SearchFacetedCursoredList<T>, LookupMaps, SearchFacetedCursoredList<T>> {

    @Override
    public SearchFacetedCursoredList<T> call(SearchFacetedCursoredList<T> cursoredList, LookupMaps lookupMaps) {
        if (cursoredList != null && lookupMaps != null) {
            List<T> items = ListingEnricher.enrichAll(cursoredList.getItems(), lookupMaps.getCategories(), lookupMaps.getLocations());
            // The facets are set after reset, so their filtered values are what the page ends
            // with.
            cursoredList.reset(new CursoredList<T>(items, cursoredList.getCursor()));

            cursoredList.setLocations(ListingFilter.filterLocations(cursoredList.getLocations(), lookupMaps.getLocations()));
            cursoredList.setCategories(ListingFilter.filterCategories(cursoredList.getCategories(), lookupMaps.getCategories()));
        }
        return cursoredList;
    }
}
