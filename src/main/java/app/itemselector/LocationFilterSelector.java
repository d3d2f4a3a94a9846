/*
 * Base for location pickers: it maps each map of locations emitted by the source into selector
 * items keyed by city and labelled by region. Before that mapping, a side-effect step copies every
 * location whose region is not "N/A" into the protected locations list, which subclasses can read.
 * When unsorted, "N/A" regions are left out of the items. When isSorted is true, every entry is
 * kept, "N/A" entries are placed first and the rest are ordered by name. Defaults here are
 * searchable and multi-select, and subclasses change the hint, the selection mode and the
 * analytics values.
 */
package app.itemselector;

import android.os.Parcelable;

import com.elbelia.core.data.model.Location;
import com.elbelia.core.data.model.viewmodel.Item;
import com.elbelia.fjb.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import rx.functions.Action1;
import rx.functions.Func1;
import rx.Observable;

/**
 * Base class untuk location filter
 */
public class LocationFilterSelector extends BaseItemSelector {

    protected final List<Location> locations = new ArrayList<>();
    private final Observable<Map<String, Location>> source;

    public LocationFilterSelector(Observable<Map<String, Location>> source) {
        this.source = source;
    }

    @Override
    public Parcelable toParcelable(Item item) {
        return new Location(item.getKey(), item.getName());
    }

    @Override
    public Observable<List<Item>> loadItems() {
        // isSorted() is read on each call, so the choice follows any subclass override. doOnNext
        // runs before map, so the locations list is refreshed before the items for that same
        // emission are built.
        return source.doOnNext(locationUpdater)
                .map(isSorted() ? sortedLocationItems : locationItems);
    }

    private final Action1<Map<String, Location>> locationUpdater = new Action1<Map<String, Location>>() {
        @Override
        public void call(Map<String, Location> incoming) {
            locations.clear();
            for (Map.Entry<String, Location> locationEntry : incoming.entrySet()) {
                Location location = locationEntry.getValue();
                // The comparison ignores case, so a region such as "n/a" is skipped as well.
                if (!"N/A".equalsIgnoreCase(location.getRegion())) {
                    locations.add(location);
                }
            }
        }
    };

    private final Func1<Map<String, Location>, List<Item>> locationItems = new Func1<Map<String, Location>, List<Item>>() {
        @Override
        public List<Item> call(Map<String, Location> incoming) {
            List<Item> items = new ArrayList<>(incoming.size());
            for (Map.Entry<String, Location> locationEntry : incoming.entrySet()) {
                Location location = locationEntry.getValue();
                if (!"N/A".equalsIgnoreCase(location.getRegion())) {
                    items.add(new Item(location.getCity(), location.getRegion()));
                }
            }

            return items;
        }
    };

    private final Func1<Map<String, Location>, List<Item>> sortedLocationItems
            = new Func1<Map<String, Location>, List<Item>>() {
        @Override
        public List<Item> call(Map<String, Location> incoming) {
            List<Item> items = new ArrayList<>(incoming.size());
            for (Map.Entry<String, Location> locationEntry : incoming.entrySet()) {
                Location location = locationEntry.getValue();
                // Unlike the unsorted path, this one keeps "N/A" regions and leaves their
                // placement to the comparator.
                items.add(new Item(location.getCity(), location.getRegion()));
            }

            Collections.sort(items, itemComparator);
            return items;
        }
    };

    private final Comparator<Item> itemComparator = new Comparator<Item>() {

        private int compareNa(Item lhs, Item rhs) {
            int result = 0;

            // Returns -1 when only the left name is "N/A" and 1 when only the right one is, so
            // those entries sort ahead of every other name. Two "N/A" names or two ordinary names
            // give 0 and fall through to name order.
            if ("N/A".equalsIgnoreCase(lhs.getName())) {
                if (!"N/A".equalsIgnoreCase(rhs.getName())) {
                    result = -1;
                }
            } else {
                if ("N/A".equalsIgnoreCase(rhs.getName())) {
                    result = 1;
                }
            }

            return result;
        }

        private int compareByName(Item lhs, Item rhs) {
            // String.compareTo is case-sensitive, so for example "B" sorts before "a" because
            // uppercase letters come first.
            return lhs.getName().compareTo(rhs.getName());
        }

        @Override
        public int compare(Item lhs, Item rhs) {
            int result = compareNa(lhs, rhs);
            if (result != 0) {
                return result;
            }

            return compareByName(lhs, rhs);
        }
    };

    @Override
    public boolean isSearchable() {
        return true;
    }

    @Override
    public int getFilterHintRes() {
        return R.string.itemselector_location_filter_hint;
    }

    @Override
    public boolean isMultiSelect() {
        return true;
    }

    @Override
    public int getGaEventCategory() {
        return R.string.itemselector_location_ga_event_category;
    }

    @Override
    public int getGaScreen() {
        return R.string.itemselector_location_ga_screen;
    }
}
