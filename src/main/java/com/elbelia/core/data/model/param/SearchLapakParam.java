/*
 * Collects search filters through Builder into an immutable holder and turns them into one
 * space-separated query string in toString. Each filter kind has its own appendTerm overload that
 * decides when it is left out: blank strings, null or empty lists and null Booleans add nothing.
 * The terms always come out in a fixed order, keyword first, whatever order the Builder's setters
 * were called in.
 */
package com.elbelia.core.data.model.param;

import java.util.ArrayList;
import java.util.List;

/**
 * Filters of a marketplace (lapak) search. toString gives the search query sent as "q": the
 * keyword followed by one "name:value" term per filter that is set, lists joined by commas, e.g.
 * "phone category:12,15 min_price:1000 has_image:true". Built through Builder.
 */
public class SearchLapakParam {

    private final String keyword;
    private final List<String> categories;
    private final List<String> types;
    private final List<String> locations;
    private final List<String> prefixes;
    private final Boolean plusMember;
    private final Boolean verifiedSeller;
    private final Boolean hasImage;
    private final String minPrice;
    private final String maxPrice;
    private final String username;

    private SearchLapakParam(Builder builder) {
        keyword = builder.keyword;
        // The lists are kept as the Builder got them, not copied, so a caller's change to a list
        // after build also changes what toString returns.
        categories = builder.categories;
        types = builder.types;
        locations = builder.locations;
        prefixes = builder.prefixes;
        plusMember = builder.plusMember;
        verifiedSeller = builder.verifiedSeller;
        hasImage = builder.hasImage;
        minPrice = builder.minPrice;
        maxPrice = builder.maxPrice;
        username = builder.username;
    }

    public String getKeyword() {
        return keyword;
    }

    private static boolean isBlank(String value) {
        // Whitespace-only counts as blank, so a keyword of "  " adds no term.
        return value == null || value.trim().isEmpty();
    }

    private static void appendTerm(List<String> terms, String name, String value) {
        if (!isBlank(value)) {
            // Trims only the value: a minPrice of " 1000 " gives "min_price:1000".
            terms.add(name + ":" + value.trim());
        }
    }

    private static void appendTerm(List<String> terms, String name, List<String> values) {
        if (values != null && !values.isEmpty()) {
            // List items are joined as given, without trimming; categories ["12", "15"] give
            // "category:12,15".
            terms.add(name + ":" + String.join(",", values));
        }
    }

    private static void appendTerm(List<String> terms, String name, Boolean value) {
        if (value != null) {
            // Only null is left out: false still adds a term, e.g. "has_image:false".
            terms.add(name + ":" + value);
        }
    }

    @Override
    public String toString() {
        List<String> terms = new ArrayList<>();
        // The keyword goes in bare, with no name prefix, and always as the first term.
        if (!isBlank(keyword)) {
            terms.add(keyword.trim());
        }
        appendTerm(terms, "category", categories);
        appendTerm(terms, "type", types);
        appendTerm(terms, "location", locations);
        appendTerm(terms, "prefix", prefixes);
        appendTerm(terms, "plus_member", plusMember);
        appendTerm(terms, "verified_seller", verifiedSeller);
        appendTerm(terms, "has_image", hasImage);
        appendTerm(terms, "min_price", minPrice);
        appendTerm(terms, "max_price", maxPrice);
        appendTerm(terms, "username", username);
        // With nothing set the result is the empty string; with only a keyword it is just the
        // trimmed keyword.
        return String.join(" ", terms);
    }

    public static class Builder {
        private final String keyword;
        private List<String> categories;
        private List<String> types;
        private List<String> locations;
        private List<String> prefixes;
        private Boolean plusMember;
        private Boolean verifiedSeller;
        private Boolean hasImage;
        private String minPrice;
        private String maxPrice;
        private String username;

        /**
         * Only the keyword is passed up front; it may be null or blank, and then the query holds
         * filter terms alone.
         */
        public Builder(String keyword) {
            this.keyword = keyword;
        }

        public SearchLapakParam build() {
            return new SearchLapakParam(this);
        }

        public Builder categories(List<String> categories) {
            this.categories = categories;
            return this;
        }

        public Builder types(List<String> types) {
            this.types = types;
            return this;
        }

        public Builder locations(List<String> locations) {
            this.locations = locations;
            return this;
        }

        public Builder prefixes(List<String> prefixes) {
            this.prefixes = prefixes;
            return this;
        }

        public Builder plusMember(Boolean plusMember) {
            this.plusMember = plusMember;
            return this;
        }

        public Builder verifiedSeller(Boolean verifiedSeller) {
            this.verifiedSeller = verifiedSeller;
            return this;
        }

        public Builder hasImage(Boolean hasImage) {
            this.hasImage = hasImage;
            return this;
        }

        public Builder minPrice(String minPrice) {
            this.minPrice = minPrice;
            return this;
        }

        public Builder maxPrice(String maxPrice) {
            this.maxPrice = maxPrice;
            return this;
        }

        public Builder username(String username) {
            this.username = username;
            return this;
        }
    }
}
