/*
 * Maps each TransactionStatus that has a summary row to the icon and label resources shown for it,
 * plus an UNKNOWN entry with no resources. A static map, built once from values(), lets
 * getInstance go from a status back to its filter constant. The adapter uses that lookup to pick
 * the image and text for each row.
 */
package com.elbelia.fjb.features.transaction.summary;

import com.elbelia.core.enums.TransactionStatus;
import com.elbelia.fjb.R;

import java.util.HashMap;
import java.util.Map;

public enum TransactionStatusFilter {
    TRANSACTION_WAITING_PAYMENT(TransactionStatus.UNPAID, R.drawable.ic_transaction_filter_waiting_payment,
            R.string.transactionbuying_label_waitingpayment),
    TRANSACTION_RECEIVE_CONFIRMATION(TransactionStatus.SHIPPED,
            R.drawable.ic_transaction_filter_receive_confirmation,
            R.string.transactionbuying_label_confirmreceived),
    TRANSACTION_WAITING_FEEDBACK(TransactionStatus.WAITING_FOR_FEEDBACK,
            R.drawable.ic_transaction_filter_waiting_feedback,
            R.string.transactionbuying_label_waitingfeedback),
    TRANSACTION_NEW_ORDER(TransactionStatus.BUY_NOW_PAID, R.drawable.ic_transaction_filter_new_order,
            R.string.transactionselling_label_neworder),
    TRANSACTION_WAITING_SHIPPING(TransactionStatus.PAID,
            R.drawable.ic_transaction_filter_waiting_shipping,
            R.string.transactionselling_label_waitingshipping),
    TRANSACTION_ALL(TransactionStatus.ALL, R.drawable.ic_transaction_filter_all,
            R.string.transactionlist_label_alltransactions),
    UNKNOWN(TransactionStatus.UNKNOWN);

    /**
     * Initialised after every constant exists, because enum constants are created before the other
     * static fields. The map is keyed by each constant's status, so two constants sharing a status
     * would leave only the later one.
     */
    private static final Map<TransactionStatus, TransactionStatusFilter> MAP = initTransactionSummaryToInstance();

    private TransactionStatus mTransactionStatus;
    private int mDrawableResId;
    private int mStringResId;

    TransactionStatusFilter(TransactionStatus transactionStatus, int iconDrawableResId, int textStringResId) {
        mTransactionStatus = transactionStatus;
        mDrawableResId = iconDrawableResId;
        mStringResId = textStringResId;
    }

    /**
     * Used only by UNKNOWN, so both resource ids keep the int default of 0.
     */
    TransactionStatusFilter(TransactionStatus transactionStatus) {
        mTransactionStatus = transactionStatus;
    }

    public static TransactionStatusFilter getInstance(TransactionStatus status){
        // null and UNKNOWN both return UNKNOWN without a lookup. A status with no matching
        // constant gets null from the map.
        return status != TransactionStatus.UNKNOWN && status != null ? MAP.get(status) : UNKNOWN;
    }

    private static Map<TransactionStatus, TransactionStatusFilter> initTransactionSummaryToInstance() {
        final TransactionStatusFilter[] values = TransactionStatusFilter.values();

        final Map<TransactionStatus, TransactionStatusFilter> valueMap =
                new HashMap<>(values.length);
        for(TransactionStatusFilter summary: values){
            valueMap.put(summary.getTransactionStatus(), summary);
        }

        return valueMap;
    }

    public int getDrawableResId() {
        return mDrawableResId;
    }

    public int getStringResId() {
        return mStringResId;
    }

    public TransactionStatus getTransactionStatus() {
        return mTransactionStatus;
    }
}
