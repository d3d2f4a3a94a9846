/*
 * Builds a multi-select list of negotiation status filters from the filter view models it is
 * given, keeping each one's selected state. Loading also records the role carried by the filters,
 * which later chooses between the buying and selling analytics category and action. Before
 * loadItems has emitted, that role is null and the selling resources are returned. A chosen item
 * is turned back into a NegoFilterVM created with true.
 */
package app.itemselector;

import android.os.Parcelable;

import com.elbelia.core.data.model.viewmodel.Item;
import com.elbelia.fjb.R;
import com.elbelia.fjb.features.nego.list.NegoFilterVM;
import com.elbelia.fjb.features.nego.list.NegoListType;
import com.elbelia.fjb.features.nego.list.NegoListFilter;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Func1;
import rx.Observable;

/**
 * Klasse untuk memilih filter status Nego
 */

public final class NegoFilterSelector extends BaseItemSelector {

    private final List<Parcelable> filters = new ArrayList<>();
    private NegoListType negoType;

    public NegoFilterSelector(List<Parcelable> filters) {
        // The given elements are copied into this selector's own list, so later additions or
        // removals on the caller's list do not reach it.
        this.filters.addAll(filters);
    }

    @Override
    public Parcelable toParcelable(Item item) {
        return new NegoFilterVM(item, true);
    }

    @Override
    public int getGaEventCategory() {
        return negoType == NegoListType.NEGO_BUYING
                ? R.string.itemselector_filternego_ga_event_category_buying
                : R.string.itemselector_filternego_ga_event_category_selling;
    }

    @Override
    public int getGaEventAction() {
        return negoType == NegoListType.NEGO_BUYING
                ? R.string.itemselector_filternego_ga_event_action_buying
                : R.string.itemselector_filternego_ga_event_action_selling;
    }

    @Override
    public Observable<List<Item>> loadItems() {
        return Observable.just(filters)
                .map(new Func1<List<Parcelable>, List<Item>>() {
                    @Override
                    public List<Item> call(List<Parcelable> incoming) {
                        List<Item> items = new ArrayList<>();
                        for (Parcelable parcelable : incoming) {
                            // Every element must be a NegoFilterVM, because any other Parcelable
                            // makes this cast throw ClassCastException.
                            NegoFilterVM filter = (NegoFilterVM) parcelable;
                            // hack get type nego dari filter yg dipassing dari list sebelumnya
                            negoType = filter.getRole();

                            // The ALL status gets the key "all", while any other status uses its
                            // negotiation status text as the key. The keyword becomes the label.
                            Item item = new Item(
                                    filter.getStatus() == NegoListFilter.ALL
                                            ? "all"
                                            : filter.getStatus().getNegotiationStatus().toString(),
                                    filter.getKeyword());

                            item.setSelected(filter.isFiltered());
                            items.add(item);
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
    public int getGaScreen() {
        return R.string.itemselector_filternego_ga_screen;
    }
}
