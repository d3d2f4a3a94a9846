/*
 * Maps a numeric id, given as a string, to a buyer preference and its label string resource, and
 * falls back to NOT_MAPPED for ids that match no constant.
 */
package app.complaint;

import com.elbelia.fjb.R;

import java.util.HashMap;
import java.util.Map;

public enum BuyerPreference {
    REFUND(1, R.string.complaint_label_buyerpreference_1),
    EXCHANGE_ITEM(2, R.string.complaint_label_buyerpreference_2),
    NOT_MAPPED(Integer.MIN_VALUE, Integer.MIN_VALUE);

    private int mId;
    private int mStringResId;

    private BuyerPreference(int id, int stringResId) {
        mId = id;
        mStringResId = stringResId;
    }

    /**
     * Built once, after all constants exist, and keyed by each constant's id, so NOT_MAPPED itself
     * sits under Integer.MIN_VALUE.
     */
    private static final Map<Integer, BuyerPreference> MAP = initBuyerPreferenceToInstance();

    /**
     * For example, "2" gives EXCHANGE_ITEM and "9" gives NOT_MAPPED, but a null or non-numeric id
     * makes parseInt throw NumberFormatException.
     */
    public static BuyerPreference getInstance(String id){
        return MAP.containsKey(Integer.parseInt(id))? MAP.get(Integer.parseInt(id)) : NOT_MAPPED;
    }

    private static Map<Integer,BuyerPreference> initBuyerPreferenceToInstance(){
        BuyerPreference[] buyerPreferences = BuyerPreference.values();
        Map<Integer,BuyerPreference> bpMap = new HashMap<>(buyerPreferences.length);
        for(BuyerPreference bp : buyerPreferences){
            bpMap.put(bp.getId(), bp);
        }
        return bpMap;
    }

    public int getId(){ return mId; }

    public int getStringResId(){ return mStringResId; }
}
