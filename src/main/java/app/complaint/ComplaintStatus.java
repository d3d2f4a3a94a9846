/*
 * Translates a status id string into one of eight complaint states or NOT_MAPPED. Each state
 * carries a status label resource and separate note resources for the buyer and the seller, and
 * callers choose a note by role through getNoteBuyerResId or getNoteSellerResId. Lookup goes
 * through a map built from the constants' ids, and unknown numbers fall back to NOT_MAPPED.
 */
package app.complaint;

import com.elbelia.fjb.R;

import java.util.HashMap;
import java.util.Map;

public enum ComplaintStatus {
    /**
     * Every state except CLOSED and REFUNDED shows the oncase status label, so the label alone
     * does not tell the in-progress states apart. Only ON_HOLD and INIT_CASE give the buyer and
     * the seller different notes; the others pass the same note twice.
     */
    ON_HOLD(1, R.string.complaint_label_status_oncase, R.string.complaintdetail_label_statusnote_oncase_buyer, R.string.complaintdetail_label_statusnote_oncase_seller),
    CLOSED(2, R.string.complaint_label_status_closed, R.string.complaintdetail_label_statusnote_closed, R.string.complaintdetail_label_statusnote_closed),
    REFUNDED(3, R.string.complaint_label_status_refunded, R.string.complaintdetail_label_statusnote_refunded, R.string.complaintdetail_label_statusnote_refunded),
    CLOSE_REQUESTED(4, R.string.complaint_label_status_oncase, R.string.complaintdetail_label_statusnote_closerequested, R.string.complaintdetail_label_statusnote_closerequested),
    REFUND_REQUESTED(5, R.string.complaint_label_status_oncase, R.string.complaintdetail_label_statusnote_refundrequested, R.string.complaintdetail_label_statusnote_refundrequested),
    CLOSE_PROCESSED(6, R.string.complaint_label_status_oncase, R.string.complaintdetail_label_statusnote_closeprocessed, R.string.complaintdetail_label_statusnote_closeprocessed),
    REFUND_PROCESSED(7, R.string.complaint_label_status_oncase, R.string.complaintdetail_label_statusnote_refundprocessed, R.string.complaintdetail_label_statusnote_refundprocessed),
    INIT_CASE(8, R.string.complaint_label_status_oncase, R.string.complaintdetail_label_statusnote_oncase_buyer, R.string.complaintdetail_label_statusnote_oncase_seller),
    NOT_MAPPED(Integer.MIN_VALUE, Integer.MIN_VALUE, Integer.MIN_VALUE, Integer.MIN_VALUE);

    private int mId;
    private int mNoteBuyerResId;
    private int mNoteSellerResId;
    private int mStatusResId;

    /**
     * Arguments come in the order id, status label, buyer note, seller note, which differs from
     * the field declaration order; swapping the last two would show each party the other's note.
     */
    private ComplaintStatus(int id, int strResId, int noteBuyerResId, int noteSellerResId){
        mId = id;
        mStatusResId = strResId;
        mNoteBuyerResId = noteBuyerResId;
        mNoteSellerResId = noteSellerResId;
    }

    /**
     * Ids 1 to 8 are distinct, so each one maps to exactly one state; for example, "5" resolves to
     * REFUND_REQUESTED.
     */
    private static final Map<Integer, ComplaintStatus> MAP = initComplaintStatusToInstance();

    /**
     * A null or unparseable id throws NumberFormatException instead of returning NOT_MAPPED.
     */
    public static ComplaintStatus getInstance(String id){
        return MAP.containsKey(Integer.parseInt(id))? MAP.get(Integer.parseInt(id)) : NOT_MAPPED;
    }

    private static Map<Integer,ComplaintStatus> initComplaintStatusToInstance(){
        ComplaintStatus[] complaintStatuses = ComplaintStatus.values();
        Map<Integer,ComplaintStatus> csMap = new HashMap<>(complaintStatuses.length);
        for(ComplaintStatus cs : complaintStatuses){
            csMap.put(cs.getId(), cs);
        }
        return csMap;
    }

    public int getId(){ return mId; }

    public int getNoteBuyerResId(){ return mNoteBuyerResId; }

    public int getNoteSellerResId(){ return mNoteSellerResId; }

    public int getStatusResId(){ return mStatusResId; }
}
