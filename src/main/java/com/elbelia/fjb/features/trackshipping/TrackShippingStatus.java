/*
 * Maps numeric shipping status codes to a label string resource and a message string resource. A
 * static map from code to constant is built once from all constants. getInstance parses a code
 * string and looks it up, falling back to NOT_MAPPED for codes that have no constant.
 */
package com.elbelia.fjb.features.trackshipping;

import com.elbelia.fjb.R;

import java.util.HashMap;
import java.util.Map;

public enum TrackShippingStatus {

    NO_MOVEMENT(0, R.string.trackshipping_label_status_id_0, R.string.trackshipping_label_status_id_0),
    /**
     * NO_STATUS shows its own label but reuses the status 0 label as its message.
     */
    NO_STATUS(1, R.string.trackshipping_label_status_id_1, R.string.trackshipping_label_status_id_0),
    ON_PROCESS(2, R.string.trackshipping_label_status_id_2, R.string.trackshipping_label_status_id_2),
    RECEIVED(3, R.string.trackshipping_label_status_id_3, R.string.trackshipping_label_status_id_3),
    /**
     * OTHER and NOT_MAPPED hold Integer.MIN_VALUE instead of string resource ids, so callers must
     * check for them before looking up text.
     */
    OTHER(4, Integer.MIN_VALUE, Integer.MIN_VALUE),

    FINDING_DRIVER(5, R.string.trackshipping_label_status_id_5, R.string.trackshipping_label_message_id_5),
    DRIVER_ALLOCATED(6, R.string.trackshipping_label_status_id_6, R.string.trackshipping_label_message_id_6),
    ENROUTE_PICKUP(7, R.string.trackshipping_label_status_id_7, R.string.trackshipping_label_message_id_7),
    ENROUTE_DELIVERY(8, R.string.trackshipping_label_status_id_8, R.string.trackshipping_label_message_id_8),
    ITEM_PICKED(9, R.string.trackshipping_label_status_id_9, R.string.trackshipping_label_message_id_9),
    COMPLETED(10, R.string.trackshipping_label_status_id_10, R.string.trackshipping_label_message_id_10),
    CANCELLED(11, R.string.trackshipping_label_status_id_11, R.string.trackshipping_label_message_id_11),
    REJECTED(12, R.string.trackshipping_label_status_id_12, R.string.trackshipping_label_message_id_12),
    ON_HOLD(13, R.string.trackshipping_label_status_id_13, R.string.trackshipping_label_message_id_13),
    DRIVER_NOT_FOUND(14, R.string.trackshipping_label_status_id_14, R.string.trackshipping_label_message_id_14),
    NOT_MAPPED(Integer.MIN_VALUE, Integer.MIN_VALUE, Integer.MIN_VALUE);

    /**
     * Static fields of an enum initialize after its constants, so values() already holds every
     * constant here. All codes are distinct, so no entry overwrites another.
     */
    private static final Map<Integer, TrackShippingStatus> MAP = initTransactionStatusToInstance();
    private int mStringResId;
    private int mStatusId;
    private int mMessageStringResId;

    TrackShippingStatus(int statusId, int stringResId, int messageStringResId) {
        mStatusId = statusId;
        mStringResId = stringResId;
        mMessageStringResId = messageStringResId;
    }

    public static TrackShippingStatus getInstance(String statusId) {
        // A null or non-numeric string makes parseInt throw NumberFormatException instead of
        // returning NOT_MAPPED. For example, "7" gives ENROUTE_PICKUP, while "99" is not a key and
        // gives NOT_MAPPED.
        return (MAP.containsKey(Integer.parseInt(statusId))) ? MAP.get(Integer.parseInt(statusId)) : NOT_MAPPED;
    }

    private static Map<Integer, TrackShippingStatus> initTransactionStatusToInstance() {
        TrackShippingStatus[] values = TrackShippingStatus.values();
        Map<Integer, TrackShippingStatus> map = new HashMap<>(values.length);

        for (TrackShippingStatus status : values) {
            map.put(status.getStatusId(), status);
        }
        return map;
    }

    public int getMessageStringResId() {
        return mMessageStringResId;
    }

    public int getStatusId() {
        return mStatusId;
    }

    public int getStringResId() {
        return mStringResId;
    }

}
