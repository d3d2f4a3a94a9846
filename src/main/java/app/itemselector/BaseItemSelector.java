package app.itemselector;

import com.elbelia.core.data.model.viewmodel.Item;
import com.elbelia.fjb.R;

import java.util.List;

import rx.Observable;

/**
 * Basic implementor for {@link ItemSelectorSpec}
 */
public abstract class BaseItemSelector implements ItemSelectorSpec {

    /**
     * Load items for the item selection list
     *
     * @return observable
     */
    public abstract Observable<List<Item>> loadItems();

    @Override
    public boolean isSearchable() {
        return false;
    }

    /**
     * Integer.MIN_VALUE is returned where a selector has no resource; subclasses override it with
     * a real string resource id.
     */
    @Override
    public int getFilterHintRes() {
        return Integer.MIN_VALUE;
    }

    @Override
    public boolean isMultiSelect() {
        return false;
    }

    @Override
    public int getGaEventCategory() {
        return Integer.MIN_VALUE;
    }

    @Override
    public int getGaEventAction() {
        return R.string.itemselector_ga_event_action;
    }

    @Override
    public int getGaScreen() {
        return Integer.MIN_VALUE;
    }

    /**
     * Indicates whether the provided items will be sorted by this class or not.
     *
     * @return true or false
     */
    public boolean isSorted() {
        // LocationFilterSelector reads this each time loadItems is called to choose its sorted or
        // unsorted conversion.
        return false;
    }

}
