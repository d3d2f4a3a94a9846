/*
 * Maps numeric notification kind ids to the string resource used as a row title. A static map,
 * built once from all constants, gives lookup by id. Ids not in the table resolve to NOT_MAPPED,
 * whose id and resource are both Integer.MIN_VALUE, so callers must compare against it before they
 * use the resource.
 */
package com.elbelia.fjb.features.notification.summary;

import com.elbelia.fjb.R;

import java.util.HashMap;
import java.util.Map;

public enum NotificationSummaryLabel {
    OFFER                       (1,     R.string.notificationsummary_label_offer_created),
    OFFER_APPROVED              (2,     R.string.notificationsummary_label_offer_approved),
    OFFER_REJECTED              (3,     R.string.notificationsummary_label_offer_rejected),
    WAITING_SHIPMENT            (7,     R.string.notificationsummary_label_waitingshipment),
    CONFIRM_RECEIVED            (8,     R.string.notificationsummary_label_confirmreceived),
    CASE_SENT                   (10,    R.string.notificationsummary_label_casesent),
    /**
     * Release and refund, two ids, share the same closed-case string.
     */
    CASE_FINISHED_RELEASE       (11,    R.string.notificationsummary_label_caseclosed),
    CASE_FINISHED_REFUND        (12,    R.string.notificationsummary_label_caseclosed),
    WALLET                      (13,    R.string.notificationsummary_label_wallet),
    WAITING_PAYMENT             (16,    R.string.notificationsummary_label_waitingpayment),
    WAITING_SELLER_CONFIRMATION (19,    R.string.notificationsummary_label_waitingsellerconfirmation),
    BUY_NOW_APPROVED            (20,    R.string.notificationsummary_label_buynow_approve),
    BUY_NOW_REJECTED            (21,    R.string.notificationsummary_label_buynow_rejected),
    WAITING_FOR_FEEDBACK        (24,    R.string.notificationsummary_label_waitingforfeedback),
    /**
     * Sentinel for unknown ids; its resource value is not a real string resource.
     */
    NOT_MAPPED                  (Integer.MIN_VALUE, Integer.MIN_VALUE);

    /**
     * This static initialiser runs after all constants exist, so values() returns every one of
     * them; if two ids matched, the later constant would win.
     */
    private static final Map<Integer, NotificationSummaryLabel> MAP = initComplaintCategoryToInstance();

    private int mId;
    private int mStringResId;

    NotificationSummaryLabel(int id, int stringResId) {
        mId = id;
        mStringResId = stringResId;
    }

    public static NotificationSummaryLabel getInstance(String id) {
        // Parses the id on every call, and a null or non-numeric id throws NumberFormatException;
        // for example "7" gives WAITING_SHIPMENT and "5" gives NOT_MAPPED.
        return MAP.containsKey(Integer.parseInt(id)) ? MAP.get(Integer.parseInt(id)) : NOT_MAPPED;
    }

    private static Map<Integer, NotificationSummaryLabel> initComplaintCategoryToInstance() {
        NotificationSummaryLabel[] values = NotificationSummaryLabel.values();
        Map<Integer, NotificationSummaryLabel> map = new HashMap<>(values.length);
        for (NotificationSummaryLabel notificationSummaryLabel : values) {
            map.put(notificationSummaryLabel.getId(), notificationSummaryLabel);
        }
        return map;
    }

    public int getId() {
        return mId;
    }

    public int getStringResId() {
        return mStringResId;
    }
}
