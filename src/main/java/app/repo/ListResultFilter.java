/*
 * Enriches a cursored list's items with categories and locations from the lookup maps and swaps
 * the enriched items into the same list, keeping its cursor. If either argument is null, the list
 * is returned as given.
 */
package app.repo;

import java.util.List;

import app.feed.CursoredList;
import app.feed.FjbThread;
import rx.functions.Func2;
import app.listing.model.LookupMaps;
import app.mapping.ListingEnricher;

public class ListResultFilter<T extends FjbThread> implements Func2<CursoredList<T>, LookupMaps, CursoredList<T>> {

    @Override
    public CursoredList<T> call(CursoredList<T> cursoredList, LookupMaps lookupMaps) {
        if (cursoredList != null && lookupMaps != null) {
            List<T> items = ListingEnricher.enrichAll(cursoredList.getItems(), lookupMaps.getCategories(), lookupMaps.getLocations());
            cursoredList.reset(new CursoredList<T>(items, cursoredList.getCursor()));
        }
        return cursoredList;
    }
}
