/*
 * Configures the shared location picker for choosing a single area: it is searchable with the area
 * hint, allows only one selection and reports an area analytics screen. Loading, filtering and
 * conversion to Location parcels come unchanged from LocationFilterSelector.
 */
package app.itemselector;

import com.elbelia.core.data.model.Location;
import com.elbelia.fjb.R;

import java.util.Map;

import rx.Observable;

/**
 * Klasse pemilih area
 */
public class AreaFilterSelector extends LocationFilterSelector {

    public AreaFilterSelector(Observable<Map<String, Location>> source) {
        super(source);
    }

    @Override
    public boolean isSearchable() {
        return true;
    }

    @Override
    public int getFilterHintRes() {
        return R.string.itemselector_area_filter_hint;
    }

    @Override
    public boolean isMultiSelect() {
        return false;
    }

    @Override
    public int getGaScreen() {
        return R.string.itemselector_area_ga_screen;
    }
}
