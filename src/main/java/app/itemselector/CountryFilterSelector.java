/*
 * Configures the shared location picker for a single country: it is searchable with the country
 * hint and allows only one selection. Its screen value is Integer.MIN_VALUE, the same default
 * BaseItemSelector returns.
 */
package app.itemselector;

import com.elbelia.core.data.model.Location;
import com.elbelia.fjb.R;

import java.util.Map;

import rx.Observable;

/**
 * Filter to pick country from a list of countries.
 */
public class CountryFilterSelector extends LocationFilterSelector {

    public CountryFilterSelector(Observable<Map<String, Location>> source) {
        super(source);
    }

    @Override
    public boolean isSearchable() {
        return true;
    }

    @Override
    public int getFilterHintRes() {
        return R.string.itemselector_country_filter_hint;
    }

    @Override
    public boolean isMultiSelect() {
        return false;
    }

    @Override
    public int getGaScreen() {
        return Integer.MIN_VALUE;
    }
}
