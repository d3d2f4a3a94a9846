/*
 * Resolves a complaint category id, given as a string, to a constant that carries two string
 * resource ids, a detail label and a list label, with NOT_MAPPED returned for unknown ids.
 */
package app.complaint;

import com.elbelia.fjb.R;

import java.util.HashMap;
import java.util.Map;

public enum ComplaintCategory {
    WRONG_CONDITION(1, R.string.complaint_label_complaintcategory_detail_1, R.string.complaint_label_complaintcategory_list_1),
    NOT_DELIVERED(2, R.string.complaint_label_complaintcategory_detail_2, R.string.complaint_label_complaintcategory_list_2),
    NOT_MAPPED(Integer.MIN_VALUE, Integer.MIN_VALUE, Integer.MIN_VALUE);

    private int mId;
    private int mDetailStrResId;
    private int mListStrResId;

    ComplaintCategory(int id, int detailStrResId, int listStrResId){
        mId = id;
        mDetailStrResId = detailStrResId;
        mListStrResId = listStrResId;
    }

    /**
     * Keyed by each constant's id; if two constants ever shared an id, put would keep the one
     * declared later.
     */
    private static final Map<Integer, ComplaintCategory> MAP = initComplaintCategoryToInstance();

    /**
     * For example, "2" yields NOT_DELIVERED and "7" yields NOT_MAPPED, while a null id or one such
     * as "abc" makes parseInt throw NumberFormatException.
     */
    public static ComplaintCategory getInstance(String id){
        return MAP.containsKey(Integer.parseInt(id)) ? MAP.get(Integer.parseInt(id)) : NOT_MAPPED;
    }

    private static Map<Integer,ComplaintCategory> initComplaintCategoryToInstance(){
        ComplaintCategory[] complaintCategories = ComplaintCategory.values();
        Map<Integer,ComplaintCategory> ccMap = new HashMap<>(complaintCategories.length);
        for(ComplaintCategory cc : complaintCategories){
            ccMap.put(cc.getId(), cc);
        }
        return ccMap;
    }

    public int getDetailStrResId(){ return mDetailStrResId; }

    public int getId(){ return mId; }

    public int getListStrResId(){ return mListStrResId; }
}
