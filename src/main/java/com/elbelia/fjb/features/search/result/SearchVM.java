/*
 * Holds the mutable state of one search screen: the keyword, picked facet items, price bounds,
 * image filter, seller username, sort mode, a label and two include flags. Facet setters copy into
 * lists this object owns, and toSearchParam turns the filter part into a SearchLapakParam request.
 * hasActiveFilters reports on that same filter part and reset clears it. The whole state is
 * written to a Parcel in a fixed field order and read back in the same order.
 */
package com.elbelia.fjb.features.search.result;

import android.os.Parcel;
import android.os.Parcelable;

import com.elbelia.core.data.model.Prefix;
import com.elbelia.core.data.model.param.SearchLapakParam;
import com.elbelia.core.data.model.viewmodel.Item;
import com.elbelia.fjb.features.search.SearchMode;

import java.util.ArrayList;
import java.util.List;

import app.util.StringUtils;

public class SearchVM implements Parcelable {

    /**
     * Setters mutate these list instances in place, while reset swaps in new ones. A list obtained
     * from a getter therefore stops reflecting this object after reset.
     */
    private List<Item> selectedCategories;
    private List<Item> selectedTypes;
    private List<Item> selectedConditions;
    private List<Item> selectedLocations;
    private List<Item> selectedPrefixes;

    /**
     * This is three-state: null means no image filter and is passed unchanged to the builder. Only
     * TRUE counts as an active filter.
     */
    private Boolean hasImageFilter;

    private String keyword;
    private String label;
    private String minPrice;
    private String maxPrice;
    private String username;
    private SearchMode sortOption;

    private boolean soldIncluded;
    private boolean reservedIncluded;

    public void setSoldIncluded(boolean soldIncluded) {
        this.soldIncluded = soldIncluded;
    }

    public void setReservedIncluded(boolean reservedIncluded) {
        this.reservedIncluded = reservedIncluded;
    }

    public void setSortOption(SearchMode sortOption) {
        this.sortOption = sortOption;
    }

    /**
     * Copies only the filter fields into the builder; sortOption, label and the sold and reserved
     * flags are not passed to it.
     */
    public SearchLapakParam toSearchParam() {
        SearchLapakParam.Builder builder = new SearchLapakParam.Builder(keyword);
        builder.categories(Item.extractKeys(selectedCategories));
        builder.types(Item.extractKeys(selectedTypes));

        // Key "0" in the selected conditions sets plusMember and key "1" sets verifiedSeller, the
        // same keys FacetVM gives its badges. A missing key passes null instead of false; for
        // example, keys ["1"] give plusMember null and verifiedSeller true.
        List<String> conditionKeys = Item.extractKeys(selectedConditions);
        boolean isUsed = conditionKeys.contains("0");
        builder.plusMember(isUsed ? isUsed : null);

        boolean isNew = conditionKeys.contains("1");
        builder.verifiedSeller(isNew ? isNew : null);

        builder.hasImage(hasImageFilter);
        builder.maxPrice(maxPrice);
        builder.minPrice(minPrice);
        builder.locations(Item.extractKeys(selectedLocations));
        builder.prefixes(Item.extractKeys(selectedPrefixes));
        builder.username(username);

        return builder.build();
    }

    /**
     * Starts with empty facet lists, the single default prefix and SearchMode.ALL. Prices,
     * username, label and hasImageFilter stay null until they are set.
     */
    public SearchVM(String keyword) {
        this.keyword = keyword;
        this.selectedCategories = new ArrayList<>();
        this.selectedTypes = new ArrayList<>();
        this.selectedConditions = new ArrayList<>();
        this.selectedLocations = new ArrayList<>();
        this.selectedPrefixes = buildDefaultPrefixes();
        this.sortOption = SearchMode.ALL;
    }

    /**
     * Returns a new one-item list on each call, holding the Prefix.WTS_ACTIVE item keyed by its
     * current prefix and labelled with its name.
     */
    private List<Item> buildDefaultPrefixes() {
        List<Item> prefixes = new ArrayList<>();
        prefixes.add(new Item(Prefix.WTS_ACTIVE.getCurrentPrefix(), Prefix.WTS_ACTIVE.getName()));
        return prefixes;
    }

    public Boolean getHasImageFilter() {
        return hasImageFilter;
    }

    public String getLabel() {
        return label;
    }

    public List<Item> getSelectedPrefixes() {
        return selectedPrefixes;
    }

    public List<Item> getSelectedCategories() {
        return selectedCategories;
    }

    public List<Item> getSelectedLocations() {
        return selectedLocations;
    }

    public List<Item> getSelectedTypes() {
        return selectedTypes;
    }

    public List<Item> getSelectedConditions() {
        return selectedConditions;
    }

    public String getUsername() {
        return username;
    }

    public String getKeyword() {
        return keyword;
    }

    public String getMaxPrice() {
        return maxPrice;
    }

    public String getMinPrice() {
        return minPrice;
    }

    public SearchMode getSortOption() {
        return sortOption;
    }

    /**
     * Returns true at the first non-default filter it finds. Prefixes count as active only when
     * the list is non-empty and differs from the default one-item list by List.equals, and hence
     * Item.equals. So both the constructor state and the empty list left by reset report no active
     * prefix filter. Keyword, sort and the include flags are not checked.
     */
    public boolean hasActiveFilters() {
        if (!selectedCategories.isEmpty()) {
            return true;
        }

        if (!selectedTypes.isEmpty()) {
            return true;
        }

        if (!selectedConditions.isEmpty()) {
            return true;
        }

        if (hasImageFilter != null && hasImageFilter) {
            return true;
        }

        if (!StringUtils.isBlank(maxPrice)) {
            return true;
        }

        if (!StringUtils.isBlank(minPrice)) {
            return true;
        }

        if (!selectedLocations.isEmpty()) {
            return true;
        }

        if (!selectedPrefixes.isEmpty() && !selectedPrefixes.equals(buildDefaultPrefixes())) {
            return true;
        }

        if (!StringUtils.isBlank(username)) {
            return true;
        }

        return false;
    }

    public boolean isSoldIncluded() {
        return soldIncluded;
    }

    public boolean isReservedIncluded() {
        return reservedIncluded;
    }

    /**
     * Clears every filter that hasActiveFilters checks. Prices and username become empty strings,
     * and the prefix list becomes empty rather than going back to the default prefix. Keyword,
     * label, sort and the include flags keep their values.
     */
    public void reset() {
        this.selectedCategories = new ArrayList<>();
        this.selectedTypes = new ArrayList<>();
        this.selectedConditions = new ArrayList<>();
        this.hasImageFilter = null;
        this.maxPrice = "";
        this.minPrice = "";
        this.selectedLocations = new ArrayList<>();
        this.selectedPrefixes = new ArrayList<>();
        this.username = "";
    }

    public void setHasImageFilter(Boolean hasImageFilter) {
        this.hasImageFilter = hasImageFilter;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    /**
     * Clears the held list, then copies the given items into it. A null argument throws from
     * addAll, and passing the held list itself leaves it empty because clear runs first. The same
     * holds for the other list setters.
     */
    public void setSelectedPrefixes(List<Item> selectedPrefixes) {
        this.selectedPrefixes.clear();
        this.selectedPrefixes.addAll(selectedPrefixes);
    }

    public void setSelectedCategories(List<Item> selectedCategories) {
        this.selectedCategories.clear();
        this.selectedCategories.addAll(selectedCategories);
    }

    public void setSelectedLocations(List<Item> selectedLocations) {
        this.selectedLocations.clear();
        this.selectedLocations.addAll(selectedLocations);
    }

    public void setSelectedTypes(List<Item> selectedTypes) {
        this.selectedTypes.clear();
        this.selectedTypes.addAll(selectedTypes);
    }

    public void setSelectedConditions(List<Item> selectedConditions) {
        this.selectedConditions.clear();
        this.selectedConditions.addAll(selectedConditions);
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public void setMaxPrice(String maxPrice) {
        this.maxPrice = maxPrice;
    }

    public void setMinPrice(String minPrice) {
        this.minPrice = minPrice;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.keyword);
        dest.writeTypedList(this.selectedCategories);
        dest.writeTypedList(this.selectedTypes);
        dest.writeTypedList(this.selectedConditions);

        // Writes a presence flag before the value so that null survives the round trip. The reader
        // must consume the second int only when the flag is 1.
        boolean hasImageFilterPresent = this.hasImageFilter != null;
        dest.writeInt(hasImageFilterPresent ? 1 : 0);
        if (hasImageFilterPresent) {
            dest.writeInt(this.hasImageFilter ? 1 : 0);
        }

        dest.writeString(this.maxPrice);
        dest.writeString(this.minPrice);
        dest.writeTypedList(this.selectedLocations);
        dest.writeTypedList(this.selectedPrefixes);
        dest.writeString(this.username);
        // sortOption is written by enum name, so it must be non-null here, and SearchMode.valueOf
        // on the reading side needs that name to still exist.
        dest.writeString(this.sortOption.name());
        dest.writeString(this.label);
        dest.writeByte((byte) (this.soldIncluded ? 1 : 0));
        dest.writeByte((byte) (this.reservedIncluded ? 1 : 0));
    }

    /**
     * Must read fields in exactly the order writeToParcel wrote them. The lists come back as new
     * ArrayList instances built with Item.CREATOR.
     */
    protected SearchVM(Parcel in) {
        this.keyword = in.readString();
        this.selectedCategories = in.createTypedArrayList(Item.CREATOR);
        this.selectedTypes = in.createTypedArrayList(Item.CREATOR);
        this.selectedConditions = in.createTypedArrayList(Item.CREATOR);

        // When the flag is 0, hasImageFilter stays null, matching the three-state field.
        boolean hasImageFilterPresent = in.readInt() != 0;
        if (hasImageFilterPresent) {
            this.hasImageFilter = in.readInt() != 0;
        }

        this.maxPrice = in.readString();
        this.minPrice = in.readString();
        this.selectedLocations = in.createTypedArrayList(Item.CREATOR);
        this.selectedPrefixes = in.createTypedArrayList(Item.CREATOR);
        this.username = in.readString();
        this.sortOption = SearchMode.valueOf(in.readString());
        this.label = in.readString();
        this.soldIncluded = in.readByte() != 0;
        this.reservedIncluded = in.readByte() != 0;
    }

    public static final Creator<SearchVM> CREATOR = new Creator<SearchVM>() {
        @Override
        public SearchVM createFromParcel(Parcel source) {
            return new SearchVM(source);
        }

        @Override
        public SearchVM[] newArray(int size) {
            return new SearchVM[size];
        }
    };
}
