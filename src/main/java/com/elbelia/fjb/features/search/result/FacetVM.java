/*
 * Turns one faceted search result into five lists of filter options (categories, locations, item
 * types, conditions and seller badges) and hands each out on request, with an extra "All" entry
 * and selection marks that match the caller's current picks. The lists are filled once, either in
 * the result-based constructor or from a Parcel, and the fields are never replaced afterwards;
 * only the selected flags on their items change. Each getXOptions call passes the matching list to
 * buildFacetOptions. The class is Parcelable so the options can travel between Android components.
 */
package com.elbelia.fjb.features.search.result;

import android.os.Parcel;
import android.os.Parcelable;

import com.elbelia.core.data.model.viewmodel.Item;

import java.util.ArrayList;
import java.util.List;

import app.feed.FjbThread;
import app.feed.SearchFacetedCursoredList;
import app.util.ObjectUtils;

public class FacetVM implements Parcelable {

    /**
     * These lists are final, but the Item objects inside them are the same objects that every list
     * returned by buildFacetOptions holds. Marking selection on a returned list therefore also
     * marks the items here.
     */
    private final List<Item> categories;
    private final List<Item> locations;
    private final List<Item> types;
    private final List<Item> conditions;
    private final List<Item> badges;

    /**
     * Each facet list is converted from the matching part of the result by an Item factory. Badges
     * are built locally because the result supplies only counts for them.
     */
    public FacetVM(SearchFacetedCursoredList<FjbThread> result) {
        this.categories = Item.fromCategories(result.getCategories());
        this.types = Item.fromPrefixes(result.getPrefixes());
        this.badges = buildBadgeFacets(result);
        this.conditions = Item.fromItemConditions(result.getItemConditions());
        this.locations = Item.fromLocations(result.getLocations());
    }

    // prepends an "All" option and marks the options whose keys are selected
    private List<Item> buildFacetOptions(List<Item> options, List<Item> selectedItems) {
        // Each call returns a fresh list, but every entry after the first is an Item held in the
        // field. Each call overwrites their selected flags, so the marks from the most recent call
        // win.
        List<Item> facetOptions = new ArrayList<>();
        // A null facet list yields an empty list with no "All" entry.
        if (options == null) {
            return facetOptions;
        }

        Item allOption = new Item("-10000", "All");
        facetOptions.add(allOption);
        facetOptions.addAll(options);

        // Example: options with keys "3" and "7" and a selection holding key "7" give All=false,
        // "3"=false, "7"=true. An empty or null key list marks only All. The All item's key
        // "-10000" goes through the contains check like any other key.
        List<String> selectedKeys = Item.extractKeys(selectedItems);
        if (selectedKeys == null || selectedKeys.isEmpty()) {
            for (Item item : facetOptions) {
                item.setSelected(false);
            }

            allOption.setSelected(true);
        } else {
            for (Item item : facetOptions) {
                item.setSelected(selectedKeys.contains(item.getKey()));
            }
        }

        return facetOptions;
    }

    private List<Item> buildBadgeFacets(SearchFacetedCursoredList<FjbThread> result) {
        // Premium Member gets key "0" and Verified Seller gets key "1". SearchVM.toSearchParam
        // checks these same two keys. The result's totals are stored through setPosition, so these
        // two items carry counts in their position field.
        List<Item> badges = new ArrayList<>();
        Item plusBadge = new Item("0", "Premium Member");
        plusBadge.setPosition(result.getTotalPremiumMember());
        badges.add(plusBadge);

        Item verifiedBadge = new Item("1", "Verified Seller");
        verifiedBadge.setPosition(result.getTotalVerifiedSeller());
        badges.add(verifiedBadge);

        return badges;
    }

    public List<Item> getLocationOptions(List<Item> selectedLocations) {
        return buildFacetOptions(locations, selectedLocations);
    }

    public List<Item> getCategoryOptions(List<Item> selectedCategories) {
        return buildFacetOptions(categories, selectedCategories);
    }

    public List<Item> getConditionOptions(List<Item> selectedConditions) {
        return buildFacetOptions(conditions, selectedConditions);
    }

    public List<Item> getTypeOptions(List<Item> selectedTypes) {
        return buildFacetOptions(types, selectedTypes);
    }

    public List<Item> getBadgeOptions(List<Item> selectedBadges) {
        return buildFacetOptions(badges, selectedBadges);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }

        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        FacetVM facetVM = (FacetVM) o;

        if (!ObjectUtils.safeEquals(categories, facetVM.categories)) {
            return false;
        }
        if (!ObjectUtils.safeEquals(types, facetVM.types)) {
            return false;
        }
        if (!ObjectUtils.safeEquals(badges, facetVM.badges)) {
            return false;
        }
        return ObjectUtils.safeEquals(conditions, facetVM.conditions) &&
                ObjectUtils.safeEquals(locations, facetVM.locations);
    }

    @Override
    public int hashCode() {
        // Uses the standard 31-multiplier combination over the same five lists that equals
        // compares, with a null list counting as 0.
        int result = (categories != null ? categories.hashCode() : 0);
        result = 31 * result + (types != null ? types.hashCode() : 0);
        result = 31 * result + (badges != null ? badges.hashCode() : 0);
        result = 31 * result + (conditions != null ? conditions.hashCode() : 0);
        result = 31 * result + (locations != null ? locations.hashCode() : 0);
        return result;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must match the Parcel constructor exactly (categories, types, badges,
        // conditions, locations), because lists are read back by position, not by name. Note that
        // this order differs from the field declaration order.
        dest.writeTypedList(categories);
        dest.writeTypedList(types);
        dest.writeTypedList(badges);
        dest.writeTypedList(conditions);
        dest.writeTypedList(locations);
    }

    protected FacetVM(Parcel in) {
        // Reads in the order writeToParcel wrote. Swapping two lines would silently load one
        // facet's items, for example badges, into another field.
        this.categories = in.createTypedArrayList(Item.CREATOR);
        this.types = in.createTypedArrayList(Item.CREATOR);
        this.badges = in.createTypedArrayList(Item.CREATOR);
        this.conditions = in.createTypedArrayList(Item.CREATOR);
        this.locations = in.createTypedArrayList(Item.CREATOR);
    }

    /**
     * The Android Parcelable contract requires this CREATOR so the framework can rebuild FacetVM
     * objects and arrays from a Parcel.
     */
    public static final Creator<FacetVM> CREATOR = new Creator<FacetVM>() {
        @Override
        public FacetVM createFromParcel(Parcel source) {
            return new FacetVM(source);
        }

        @Override
        public FacetVM[] newArray(int size) {
            return new FacetVM[size];
        }
    };
}
