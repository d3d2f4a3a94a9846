/*
 * Offers a list of complaint options built from the string pairs emitted by the source, and
 * reports an analytics screen that depends on which complaint selection it was created for. Each
 * pair's first value becomes the item key and its second the label. toParcelable rebuilds a
 * PairString from a chosen item's key and name, mirroring that mapping.
 */
package app.itemselector;

import android.os.Parcelable;

import com.elbelia.core.data.model.PairString;
import com.elbelia.core.data.model.viewmodel.Item;
import com.elbelia.fjb.R;
import com.elbelia.fjb.features.complaint.create.CreateComplaintSelectionType;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import rx.functions.Func1;
import rx.Observable;

/**
 * Filter to pick complaint options.
 */

public class ComplaintFilterSelector extends BaseItemSelector {

    private final List<PairString> pairs = new ArrayList<>();
    private final Observable<Map<String, PairString>> source;
    private CreateComplaintSelectionType category;

    public ComplaintFilterSelector(Observable<Map<String, PairString>> source, CreateComplaintSelectionType category) {
        this.source = source;
        this.category = category;
    }

    @Override
    public Parcelable toParcelable(Item item) {
        return new PairString(item.getKey(), item.getName());
    }

    @Override
    public int getGaScreen() {
        // Chooses the screen resource from the selection type given to the constructor. Any type
        // not listed here falls to Integer.MIN_VALUE, the same value BaseItemSelector returns when
        // no screen is set.
        switch (category){
            case BUYER_PREFERENCE:
                return R.string.createcomplaint_ga_screenname_buyerpreference;
            case COMPLAINT_CATEGORY:
                return R.string.createcomplaint_ga_screenname_complaintcategory;
            case CLOSE_REASON:
                return R.string.complaintrespond_ga_screen_closereason_buyer;
            case REFUND_REASON:
                return R.string.complaintrespond_ga_screen_closereason_seller;
            default:
                return Integer.MIN_VALUE;
        }
    }

    @Override
    public Observable<List<Item>> loadItems() {
        return source.map(new Func1<Map<String, PairString>, List<Item>>() {
            @Override
            public List<Item> call(Map<String, PairString> incoming) {
                // The cached pairs are cleared before each refill, so values from an earlier
                // emission never mix with the new ones.
                pairs.clear();
                pairs.addAll(incoming.values());

                List<Item> items = new ArrayList<>(pairs.size());
                for (PairString pair : pairs) {
                    items.add(new Item(pair.getFirst(), pair.getSecond()));
                }

                return items;
            }
        });
    }
}
