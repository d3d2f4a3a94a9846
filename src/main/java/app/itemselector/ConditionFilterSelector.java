/*
 * Offers a fixed, multi-select list of item conditions (new, second and refurbished) without any
 * remote source. A static, insertion-ordered map keyed by condition id drives both steps. Loading
 * emits that map once as items. toParcelable looks a chosen key back up to return the matching
 * ItemCondition.
 */
package app.itemselector;

import android.os.Parcelable;

import com.elbelia.core.data.model.ItemCondition;
import com.elbelia.core.data.model.viewmodel.Item;
import com.elbelia.fjb.R;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import rx.functions.Func1;
import rx.Observable;

/**
 * Filter to pick item condition.
 * See {@link com.elbelia.core.data.model.ItemCondition}
 */
public class ConditionFilterSelector extends BaseItemSelector {

    // list of available item conditions
    private static final Map<String, ItemCondition> conditions = buildConditions();

    /**
     * A LinkedHashMap keeps insertion order, so the list always shows new, second and refurbished
     * in that order.
     */
    private static Map<String, ItemCondition> buildConditions() {
        Map<String, ItemCondition> conditionMap = new LinkedHashMap<>();
        conditionMap.put(ItemCondition.NEW.getId(), ItemCondition.NEW);
        conditionMap.put(ItemCondition.SECOND.getId(), ItemCondition.SECOND);
        conditionMap.put(ItemCondition.REFURBISHED.getId(), ItemCondition.REFURBISHED);

        return conditionMap;
    }

    @Override
    public Parcelable toParcelable(Item item) {
        // Returns null when the key is not one of the three condition ids, because Map.get finds
        // no entry.
        return conditions.get(item.getKey());
    }

    @Override
    public Observable<List<Item>> loadItems() {
        // Observable.just emits the static map once and then completes, so each subscriber
        // receives exactly one list.
        return Observable.just(conditions)
                .map(new Func1<Map<String, ItemCondition>, List<Item>>() {
                    @Override
                    public List<Item> call(Map<String, ItemCondition> incoming) {
                        List<Item> items = new ArrayList<>(incoming.values().size());
                        for (ItemCondition ItemCondition : incoming.values()) {
                            items.add(new Item(ItemCondition.getId(), ItemCondition.getName()));
                        }

                        return items;
                    }
                });
    }

    @Override
    public boolean isMultiSelect() {
        return true;
    }

    @Override
    public int getGaEventCategory() {
        return R.string.itemselector_condition_ga_event_category;
    }

    @Override
    public int getGaScreen() {
        return R.string.itemselector_condition_ga_screen;
    }

}
