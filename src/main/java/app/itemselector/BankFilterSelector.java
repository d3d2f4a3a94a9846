/*
 * Turns each map of banks emitted by the source into selector items keyed by bank id and labelled
 * by bank name, and turns a picked item back into a Bank parcel. The list is searchable with a
 * bank hint. Every other setting keeps the BaseItemSelector default.
 */
package app.itemselector;

import android.os.Parcelable;

import com.elbelia.core.data.model.Bank;
import com.elbelia.core.data.model.viewmodel.Item;
import com.elbelia.fjb.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import rx.functions.Func1;
import rx.Observable;

/**
 * Filter to pick bank from a list of banks.
 */
public class BankFilterSelector extends BaseItemSelector {

    private final Observable<Map<String, Bank>> source;
    private final List<Bank> banks = new ArrayList<>();

    public BankFilterSelector(Observable<Map<String, Bank>> source) {
        this.source = source;
    }

    @Override
    public Parcelable toParcelable(Item item) {
        return new Bank(item.getKey(), item.getName());
    }

    @Override
    public Observable<List<Item>> loadItems() {
        return source.map(new Func1<Map<String, Bank>, List<Item>>() {
            @Override
            public List<Item> call(Map<String, Bank> incoming) {
                // Each emission replaces the cached banks, so the field holds only the latest
                // map's values, in that map's iteration order, which also sets the order of the
                // returned items.
                banks.clear();
                banks.addAll(incoming.values());

                List<Item> items = new ArrayList<>(banks.size());
                for (Bank bank : banks) {
                    items.add(new Item(bank.getId(), bank.getName()));
                }

                return items;
            }
        });
    }

    @Override
    public boolean isSearchable() {
        return true;
    }

    @Override
    public int getFilterHintRes() {
        return R.string.itemselector_bank_filter_hint;
    }
}
