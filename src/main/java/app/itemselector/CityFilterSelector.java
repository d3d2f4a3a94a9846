/*
 * Configures the shared location picker for choosing a single city: it is searchable with the city
 * hint, allows only one selection and reports a city analytics screen. Loading, filtering and
 * conversion to Location parcels come from LocationFilterSelector.
 */
package app.itemselector;

import com.elbelia.core.data.model.Location;
import com.elbelia.fjb.R;

import java.util.Map;

import rx.Observable;

/**
 * Filter to pick city from a list of cities.
 */
public class CityFilterSelector extends LocationFilterSelector {

    public CityFilterSelector(Observable<Map<String, Location>> source) {
        super(source);
    }

    @Override
    public boolean isSearchable() {
        return true;
    }

    @Override
    public int getFilterHintRes() {
        return R.string.itemselector_city_filter_hint;
    }

    @Override
    public boolean isMultiSelect() {
        return false;
    }

    @Override
    public int getGaScreen() {
        return R.string.itemselector_city_ga_screen;
    }
}
