/*
 * Turns counted id-name search facets into typed Facet lists for category, item condition,
 * location and prefix filters. Each method keeps input order, pairs the typed value with the entry
 * count, and returns null for a null list.
 */
package app.mapper;

import app.feed.Facet;
import com.elbelia.core.data.model.Category;
import com.elbelia.core.data.model.ItemCondition;
import com.elbelia.core.data.model.Location;
import com.elbelia.core.data.model.Prefix;
import com.elbelia.core.data.model.response.CountedIdName;

import java.util.ArrayList;
import java.util.List;

public final class FilterValueMapper {

    public static List<Facet<Category>> toCategoryFilters(List<CountedIdName> forumFilters) {
        if (forumFilters == null) return null;

        List<Facet<Category>> categories = new ArrayList<>();
        for (CountedIdName counted : forumFilters) {
            // The category is built from the name alone; the entry id is not read.
            Category category = new Category.CategoryBuilder(counted.getName()).build();

            categories.add(new Facet<>(category, counted.getCount()));
        }

        return categories;
    }

    public static List<Facet<ItemCondition>> toConditionFilters(List<CountedIdName> conditionFilters) {
        if (conditionFilters == null) return null;

        List<Facet<ItemCondition>> conditionFacet = new ArrayList<>();
        for (CountedIdName counted : conditionFilters) {
            conditionFacet.add(new Facet<>(ItemCondition.getInstance(counted.getName()), counted.getCount()));
        }

        return conditionFacet;
    }

    public static List<Facet<Location>> toLocationFilters(List<CountedIdName> locationFilters) {
        if (locationFilters == null) return null;

        List<Facet<Location>> conditionFacet = new ArrayList<>();
        for (CountedIdName counted : locationFilters) {
            // Each location is built from the name only.
            conditionFacet.add(new Facet<>(new Location(counted.getName()), counted.getCount()));
        }

        return conditionFacet;
    }

    public static List<Facet<Prefix>> toPrefixFilters(List<CountedIdName> prefixFilters) {
        if (prefixFilters == null) return null;

        List<Facet<Prefix>> prefixFacet = new ArrayList<>();
        for (CountedIdName counted : prefixFilters) {
            String name = counted.getName();

            // The name must be non-null. A name equal to the sold-out prefix's current text maps
            // straight to WTS_SOLD_OUT; any other name is passed as both arguments of
            // fromPrefixes.
            if (name.equals(Prefix.WTS_SOLD_OUT.getCurrentPrefix())) {
                prefixFacet.add(new Facet<>(Prefix.WTS_SOLD_OUT, counted.getCount()));
            } else {
                prefixFacet.add(new Facet<>(Prefix.fromPrefixes(name, name), counted.getCount()));
            }
        }

        return prefixFacet;
    }
}
