/*
 * Lists the choices on the transaction filter screen; each one pairs a label for buying
 * transactions, a label for selling transactions and the TransactionStatus it stands for. ALL
 * carries a null status. Only WAITING_FOR_FEEDBACK has different buying and selling labels; for
 * every other entry both labels are the same resource. getFilterOptionList builds a fresh list of
 * all eleven entries in declaration order, which is also the order rows appear on screen.
 */
package com.elbelia.fjb.features.transaction.filter;

import com.elbelia.core.enums.TransactionStatus;
import com.elbelia.fjb.R;

import java.util.ArrayList;
import java.util.List;

public enum TransactionFilterOption {
    /**
     * The adapter shows its own string for ALL, so these two labels do not reach the filter list.
     */
    ALL(R.string.transactionfilter_radio_all, R.string.transactionfilter_radio_all, null),
    UNPAID(R.string.transaction_status_unpaid, R.string.transaction_status_unpaid, TransactionStatus.UNPAID),
    WAITING_FOR_VERIFICATION(R.string.transaction_status_waitingforverification, R.string.transaction_status_waitingforverification, TransactionStatus.WAITING_FOR_VERIFICATION),
    PAID(R.string.transaction_status_paid, R.string.transaction_status_paid, TransactionStatus.PAID),
    SHIPPED(R.string.transaction_status_shipped, R.string.transaction_status_shipped, TransactionStatus.SHIPPED),
    INIT_RELEASED(R.string.transaction_status_initreleased, R.string.transaction_status_initreleased, TransactionStatus.INIT_RELEASED),
    ON_CASE(R.string.transaction_status_oncase, R.string.transaction_status_oncase, TransactionStatus.ON_CASE),
    REFUND(R.string.transaction_status_casedone, R.string.transaction_status_casedone, TransactionStatus.REFUND),
    RELEASED(R.string.transaction_status_released, R.string.transaction_status_released, TransactionStatus.RELEASED),
    EXPIRED(R.string.transaction_status_expired, R.string.transaction_status_expired, TransactionStatus.EXPIRED),
    /**
     * The only entry whose label depends on the transaction side.
     */
    WAITING_FOR_FEEDBACK(R.string.transaction_status_feedback_buyingtransaction, R.string.transaction_status_feedback_sellingtransaction, TransactionStatus.WAITING_FOR_FEEDBACK);

    /**
     * Assigned only in the constructor.
     */
    private int mBuyingTransactionLabelResId;
    private int mSellingTransactionLabelResId;
    private TransactionStatus mStatus;

    TransactionFilterOption(int buyingTransactionLabelResId, int sellingTransactionLabelResId, TransactionStatus status) {
        mBuyingTransactionLabelResId = buyingTransactionLabelResId;
        mSellingTransactionLabelResId = sellingTransactionLabelResId;
        mStatus = status;
    }

    /**
     * Returns a new mutable list on each call, so a caller such as the fragment can keep or change
     * it without affecting others.
     */
    public static List<TransactionFilterOption> getFilterOptionList() {
        List<TransactionFilterOption> list = new ArrayList<>();
        list.add(TransactionFilterOption.ALL);
        list.add(TransactionFilterOption.UNPAID);
        list.add(TransactionFilterOption.WAITING_FOR_VERIFICATION);
        list.add(TransactionFilterOption.PAID);
        list.add(TransactionFilterOption.SHIPPED);
        list.add(TransactionFilterOption.INIT_RELEASED);
        list.add(TransactionFilterOption.ON_CASE);
        list.add(TransactionFilterOption.REFUND);
        list.add(TransactionFilterOption.RELEASED);
        list.add(TransactionFilterOption.EXPIRED);
        list.add(TransactionFilterOption.WAITING_FOR_FEEDBACK);
        return list;
    }

    public int getBuyingTransactionLabelResId() {
        return mBuyingTransactionLabelResId;
    }

    public int getSellingTransactionLabelResId() {
        return mSellingTransactionLabelResId;
    }

    /**
     * Null for ALL, which has no status of its own.
     */
    public TransactionStatus getStatus() {
        return mStatus;
    }
}
