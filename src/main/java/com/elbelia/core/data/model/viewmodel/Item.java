/*
 * Turns search facets into selectable list entries that can pass through an Android Parcel. Each
 * static from method takes a Facet and copies a key, a display name and the facet total, which is
 * stored in position. The list versions map every facet in order and return null for a null list,
 * and extractKeys turns items back into their keys. selected and position can change after
 * construction, and together with rank they take part in equals, hashCode and the parcel form.
 */
package com.elbelia.core.data.model.viewmodel;

import android.os.Parcel;
import android.os.Parcelable;

import app.feed.Facet;

import app.util.ObjectUtils;

import com.elbelia.core.data.model.Category;
import com.elbelia.core.data.model.ItemCondition;
import com.elbelia.core.data.model.Location;
import com.elbelia.core.data.model.Prefix;

import java.util.ArrayList;
import java.util.List;

public class Item implements Parcelable {

    private String key;

    private String name;
    private boolean selected;
    private long position;
    /**
     * rank has no setter and no constructor parameter; it stays 0 unless a parcel supplies another
     * value.
     */
    private int rank;

    public Item(String key, String name) {
        this.key = key;
        this.name = name;
    }

    public Item(String key, String name, long position) {
        this.key = key;
        this.name = name;
        this.position = position;
    }

    public static Item fromCategory(Facet<Category> parentCategoryFacet) {
        return new Item(parentCategoryFacet.getModel().getId(), parentCategoryFacet.getModel().getName(), parentCategoryFacet.getTotal());
    }

    public static List<Item> fromCategories(List<Facet<Category>> parentCategoryFacets) {
        // Starts as null, so a null input list yields null rather than an empty list; an empty
        // input gives an empty list.
        List<Item> items = null;
        if (parentCategoryFacets != null) {
            items = new ArrayList<>();

            for (Facet<Category> parentCategoryFacet : parentCategoryFacets) {
                items.add(fromCategory(parentCategoryFacet));
            }
        }

        return items;
    }

    public static Item fromItemCondition(Facet<ItemCondition> itemCondition) {
        // The key is the condition name lowercased with the default locale; e.g. a name New gives
        // the key new and the label New. A null name throws here.
        return new Item(itemCondition.getModel().getName().toLowerCase(), itemCondition.getModel().getName(), itemCondition.getTotal());
    }

    public static List<Item> fromItemConditions(List<Facet<ItemCondition>> itemConditionFacets) {
        List<Item> items = null;
        if (itemConditionFacets != null) {
            items = new ArrayList<>();

            for (Facet<ItemCondition> facet : itemConditionFacets) {
                items.add(fromItemCondition(facet));
            }
        }

        return items;
    }

    public static Item fromLocation(Facet<Location> locationFacet) {
        // For locations the key is the city and the label is the region, so two cities in one
        // region share a label but keep distinct keys.
        return new Item(locationFacet.getModel().getCity(), locationFacet.getModel().getRegion(), locationFacet.getTotal());
    }

    public static List<Item> fromLocations(List<Facet<Location>> locationFacets) {
        List<Item> items = null;
        if (locationFacets != null) {
            items = new ArrayList<>();

            for (Facet<Location> facet : locationFacets) {
                items.add(fromLocation(facet));
            }
        }

        return items;
    }

    public static Item fromPrefix(Facet<Prefix> itemPrefixFacet) {
        return new Item(itemPrefixFacet.getModel().getCurrentPrefix(), itemPrefixFacet.getModel().getName(), itemPrefixFacet.getTotal());
    }

    public static List<Item> fromPrefixes(List<Facet<Prefix>> prefixFacets) {
        List<Item> items = null;
        if (prefixFacets != null) {
            items = new ArrayList<>();

            for (Facet<Prefix> facet : prefixFacets) {
                items.add(fromPrefix(facet));
            }
        }

        return items;
    }

    /**
     * Returns keys in the items' order, including null keys and duplicates; a null list gives
     * null.
     */
    public static List<String> extractKeys(List<Item> items) {
        List<String> keys = null;
        if (items != null) {
            keys = new ArrayList<>();

            for (Item item : items) {
                keys.add(item.getKey());
            }
        }

        return keys;
    }

    public String getKey() {
        return key;
    }

    /**
     * The item's key.
     */
    public String getId() {
        return key;
    }

    public String getName() {
        return name;
    }

    public String getName2() {
        return name;
    }

    public String getLabel() {
        return name;
    }

    public long getPosition() {
        return position;
    }

    public boolean isSelected() {
        return selected;
    }

    /**
     * selected and position feed hashCode, so change them only while the item is outside any
     * hash-based set or map key; otherwise later lookups miss it.
     */
    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public void setPosition(long position) {
        this.position = position;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Uses getClass rather than instanceof, so an instance of a subclass never equals an Item.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        Item item = (Item) o;

        if (selected != item.selected) {
            return false;
        }
        if (position != item.position) {
            return false;
        }
        if (rank != item.rank) {
            return false;
        }
        if (!ObjectUtils.safeEquals(key, item.key)) {
            return false;
        }
        return ObjectUtils.safeEquals(name, item.name);
    }

    @Override
    public int hashCode() {
        int result = key != null ? key.hashCode() : 0;
        result = 31 * result + (name != null ? name.hashCode() : 0);
        result = 31 * result + (selected ? 1 : 0);
        // Folds the 64-bit position into an int by xoring its high half into its low half; for
        // position 5 the term is 5.
        result = 31 * result + (int) (position ^ (position >>> 32));
        result = 31 * result + rank;
        return result;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.key);
        dest.writeString(this.name);
        // The write order key, name, selected, position, rank must match the read order in
        // Item(Parcel); selected travels as a byte, 1 or 0.
        dest.writeByte(this.selected ? (byte) 1 : (byte) 0);
        dest.writeLong(this.position);
        dest.writeInt(this.rank);
    }

    protected Item(Parcel in) {
        this.key = in.readString();
        this.name = in.readString();
        // Any nonzero byte reads back as true.
        this.selected = in.readByte() != 0;
        this.position = in.readLong();
        this.rank = in.readInt();
    }

    public static final Parcelable.Creator<Item> CREATOR = new Parcelable.Creator<Item>() {
        @Override
        public Item createFromParcel(Parcel source) {
            return new Item(source);
        }

        @Override
        public Item[] newArray(int size) {
            return new Item[size];
        }
    };
}
