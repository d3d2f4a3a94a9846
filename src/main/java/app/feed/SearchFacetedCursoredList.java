/*
 * Extends CursoredList with four facet lists and two counters, mapped from JSON through the short
 * Gson SerializedName keys. SearchFacetedCursoredListBuilder copies the items and each facet list
 * into its own ArrayList, so a null argument becomes an empty list. The protected constructor
 * passes items and name to CursoredList and keeps the builder's facet lists by reference. equals
 * and hashCode build on the parent's versions and cover the same six fields, so both must change
 * together.
 */
package app.feed;

import app.util.ObjectUtils;
import com.google.gson.annotations.SerializedName;
import com.elbelia.core.data.model.Category;
import com.elbelia.core.data.model.ItemCondition;
import com.elbelia.core.data.model.Location;
import com.elbelia.core.data.model.Prefix;

import java.util.ArrayList;
import java.util.List;

public class SearchFacetedCursoredList<T> extends CursoredList<T> {

    @SerializedName("aa")
    private List<Facet<Category>> categories;

    @SerializedName("ab")
    private List<Facet<Location>> locations;

    @SerializedName("ac")
    private List<Facet<Prefix>> prefixes;

    @SerializedName("ad")
    private List<Facet<ItemCondition>> itemConditions;

    @SerializedName("ae")
    private long totalVerifiedSeller;

    @SerializedName("af")
    private long totalPremiumMember;

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }

        // Requires the exact class, so a subclass instance never equals this one and the
        // comparison stays symmetric.
        if (object == null || SearchFacetedCursoredList.class != object.getClass()) {
            return false;
        }

        // The parent's own fields are compared first; a mismatch there ends the check.
        if (!super.equals(object)) {
            return false;
        }

        // The cast uses a wildcard because T is erased at run time and cannot be checked.
        final SearchFacetedCursoredList<?> that = (SearchFacetedCursoredList) object;
        // The two longs are compared before the lists because they are cheaper to check.
        return (totalVerifiedSeller == that.totalVerifiedSeller)
                && (totalPremiumMember == that.totalPremiumMember)
                && ObjectUtils.safeEquals(categories, that.categories)
                && ObjectUtils.safeEquals(locations, that.locations)
                && ObjectUtils.safeEquals(prefixes, that.prefixes)
                && ObjectUtils.safeEquals(itemConditions, that.itemConditions);
    }

    @Override
    public int hashCode() {
        // Starts from the parent's hash and folds in each field with the multiplier 31; a null
        // list adds 0. Each long folds its halves together, e.g. totalPremiumMember 7 gives 7 ^ 0
        // = 7.
        int result = super.hashCode();
        result = 31 * result + (categories != null ? categories.hashCode() : 0);
        result = 31 * result + (locations != null ? locations.hashCode() : 0);
        result = 31 * result + (prefixes != null ? prefixes.hashCode() : 0);
        result = 31 * result + (itemConditions != null ? itemConditions.hashCode() : 0);
        result = 31 * result + (int) (totalVerifiedSeller ^ (totalVerifiedSeller >>> 32));
        result = 31 * result + (int) (totalPremiumMember ^ (totalPremiumMember >>> 32));
        return result;
    }

    public List<Facet<Category>> getCategories() {
        return categories;
    }

    public List<Facet<ItemCondition>> getItemConditions() {
        return itemConditions;
    }

    public List<Facet<Location>> getLocations() {
        return locations;
    }

    public List<Facet<Prefix>> getPrefixes() {
        return prefixes;
    }

    public long getTotalPremiumMember() {
        return totalPremiumMember;
    }

    public long getTotalVerifiedSeller() {
        return totalVerifiedSeller;
    }

    /**
     * Refills the existing list instead of replacing it, so anyone holding the list from
     * getCategories sees the new contents. The identity check matters: passing that same list
     * would clear it before addAll and leave it empty. Both this list and the argument must be
     * non-null, or clear or addAll throws NullPointerException.
     */
    public void setCategories(List<Facet<Category>> categories) {
        if (categories != this.categories) {
            this.categories.clear();
            this.categories.addAll(categories);
        }
    }

    /**
     * Same refill rule as setCategories, applied to the location facets.
     */
    public void setLocations(List<Facet<Location>> locations) {
        if (locations != this.locations) {
            this.locations.clear();
            this.locations.addAll(locations);
        }
    }

    @Override
    public String toString() {
        return "SearchFacetedCursoredList{" +
                "mCategoriesFacet=" + categories +
                ", mLocationsFacet=" + locations +
                ", mPrefixesFacet=" + prefixes +
                ", mConditionsFacet=" + itemConditions +
                ", mTotalVerifiedSeller=" + totalVerifiedSeller +
                ", mTotalPremiumMember=" + totalPremiumMember +
                '}';
    }

    /**
     * The facet lists are the builder's own ArrayLists. A list-setting with* call on the builder
     * after build() therefore also clears and refills the lists of the instance already built.
     */
    protected SearchFacetedCursoredList(SearchFacetedCursoredListBuilder<T> builder) {
        super(builder.items, builder.name);
        this.categories = builder.categories;
        this.locations = builder.locations;
        this.prefixes = builder.prefixes;
        this.itemConditions = builder.itemConditions;
        this.totalVerifiedSeller = builder.totalVerifiedSeller;
        this.totalPremiumMember = builder.totalPremiumMember;
    }

    public static class SearchFacetedCursoredListBuilder<T>{
        private List<T> items;
        private String name;

        private List<Facet<Category>> categories;
        private List<Facet<Location>> locations;
        private List<Facet<Prefix>> prefixes;
        private List<Facet<ItemCondition>> itemConditions;
        private long totalVerifiedSeller;
        private long totalPremiumMember;

        /**
         * Items are copied into a new list, and null gives an empty one. The four facet lists
         * start empty and the two totals start at 0.
         */
        public SearchFacetedCursoredListBuilder(String name, List<T> items){
            this.items = new ArrayList<>();
            this.categories = new ArrayList<>();
            this.locations = new ArrayList<>();
            this.prefixes = new ArrayList<>();
            this.itemConditions = new ArrayList<>();

            this.name = name;
            if(items != null) {
                this.items.addAll(items);
            }
        }

        public SearchFacetedCursoredList<T> build(){
            return new SearchFacetedCursoredList<>(this);
        }

        public SearchFacetedCursoredListBuilder<T> withTotalVerifiedSeller(long totalVerifiedSeller) {
            this.totalVerifiedSeller = totalVerifiedSeller;
            return this;
        }

        public SearchFacetedCursoredListBuilder<T> withTotalPremiumMember(long totalPremiumMember) {
            this.totalPremiumMember = totalPremiumMember;
            return this;
        }

        /**
         * Replaces rather than appends: calling it with [a] and then with [b] leaves only [b], and
         * null leaves the list empty.
         */
        public SearchFacetedCursoredListBuilder<T> withCategories(List<Facet<Category>> categories) {
            this.categories.clear();
            if(categories != null){
                this.categories.addAll(categories);
            }
            return this;
        }

        public SearchFacetedCursoredListBuilder<T> withLocations(List<Facet<Location>> locations) {
            this.locations.clear();
            if(locations != null){
                this.locations.addAll(locations);
            }
            return this;
        }

        public SearchFacetedCursoredListBuilder<T> withPrefixes(List<Facet<Prefix>> prefixes) {
            this.prefixes.clear();
            if(prefixes != null){
                this.prefixes.addAll(prefixes);
            }
            return this;
        }

        public SearchFacetedCursoredListBuilder<T> withItemConditions(List<Facet<ItemCondition>> itemConditions) {
            this.itemConditions.clear();
            if(itemConditions != null){
                this.itemConditions.addAll(itemConditions);
            }
            return this;
        }
    }
}
