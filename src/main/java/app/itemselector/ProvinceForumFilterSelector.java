/*
 * Province picker that turns on sorting in LocationFilterSelector, so its list keeps "N/A"
 * regions, places them first and orders the rest by name. It is searchable, single-select and
 * reports no analytics screen.
 */
package app.itemselector;

import com.elbelia.core.data.model.Location;
import com.elbelia.fjb.R;

import java.util.Map;

import rx.Observable;

/**
 * Kelas item selector khusus untuk forum provinsi
 */
public class ProvinceForumFilterSelector extends LocationFilterSelector {

    public ProvinceForumFilterSelector(Observable<Map<String, Location>> source) {
        super(source);
    }

    @Override
    public boolean isSearchable() {
        return true;
    }

    @Override
    public int getFilterHintRes() {
        return R.string.itemselector_provinceforum_filter_hint;
    }

    @Override
    public boolean isMultiSelect() {
        return false;
    }

    @Override
    public int getGaScreen() {
        return Integer.MIN_VALUE;
    }

    @Override
    public boolean isSorted() {
        return true;
    }
}
