/*
 * Configures the shared location picker for one province: it is searchable with the province hint,
 * allows a single selection and reports a province analytics screen. It does not enable sorting,
 * so "N/A" regions are left out of the list.
 */
package app.itemselector;

import com.elbelia.core.data.model.Location;
import com.elbelia.fjb.R;

import java.util.Map;

import rx.Observable;

/**
 * Filter to pick province from a list of provinces.
 */
public class ProvinceFilterSelector extends LocationFilterSelector {

    public ProvinceFilterSelector(Observable<Map<String, Location>> source) {
        super(source);
    }

    @Override
    public boolean isSearchable() {
        return true;
    }

    @Override
    public int getFilterHintRes() {
        return R.string.itemselector_province_filter_hint;
    }

    @Override
    public boolean isMultiSelect() {
        return false;
    }

    @Override
    public int getGaScreen() {
        return R.string.itemselector_province_ga_screen;
    }
}
