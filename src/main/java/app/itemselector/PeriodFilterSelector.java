/*
 * Lists reporting periods taken from FilterPeriodVM objects as a multi-select list ordered by
 * period number. Each period becomes an item whose key is the period as text and whose label is
 * the view model's label, and the item keeps the view model's selected flag. toParcelable parses
 * that key back into a new FilterPeriodVM.
 */
package app.itemselector;

import android.os.Parcelable;

import com.elbelia.core.data.model.viewmodel.Item;
import com.elbelia.fjb.R;
import com.elbelia.fjb.features.sellerreputationandspeed.FilterPeriodVM;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import rx.functions.Func1;
import rx.Observable;

/**
 * Klasse untuk memilih periode
 */

public final class PeriodFilterSelector extends BaseItemSelector {

    private List<Parcelable> periods = new ArrayList<>();

    public PeriodFilterSelector(List<Parcelable> periods) {
        this.periods.addAll(periods);
    }

    @Override
    public Parcelable toParcelable(Item item) {
        // Integer.valueOf throws NumberFormatException when the key is not a whole number.
        return new FilterPeriodVM(Integer.valueOf(item.getKey()));
    }

    @Override
    public Observable<List<Item>> loadItems() {
        return Observable.just(periods)
                .map(new Func1<List<Parcelable>, List<Item>>() {
                    @Override
                    public List<Item> call(List<Parcelable> incoming) {
                        List<Item> items = new ArrayList<>(incoming.size());
                        for (Parcelable parcelable : incoming) {
                            FilterPeriodVM viewModel = (FilterPeriodVM) parcelable;
                            Item item = new Item(String.valueOf(viewModel.getPeriod()), viewModel.getLabel());
                            item.setSelected(viewModel.isSelected());
                            items.add(item);
                        }

                        // Items are sorted in ascending order of period, so the input order does
                        // not matter. For example, periods 30, 7 and 90 come out as 7, 30 and 90.
                        Collections.sort(items, periodComparator);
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
        return R.string.itemselector_filterperiod_ga_event_category;
    }

    @Override
    public int getGaEventAction() {
        return R.string.itemselector_filterperiod_ga_event_action;
    }

    private static final Comparator<Item> periodComparator = new Comparator<Item>() {
        @Override
        public int compare(Item lhs, Item rhs) {
            Integer leftPeriod = Integer.valueOf(lhs.getKey());
            Integer rightPeriod = Integer.valueOf(rhs.getKey());

            // The subtraction gives a negative, zero or positive result, which produces ascending
            // order. For example, comparing 7 with 30 gives -23, so 7 comes first.
            return leftPeriod - rightPeriod;
        }
    };
}
