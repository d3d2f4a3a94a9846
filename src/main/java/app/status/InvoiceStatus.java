package app.status;

import com.elbelia.core.enums.TransactionStatus;
import com.elbelia.fjb.R;

/**
 * How a transaction status is shown on an invoice: its label and its badge icon. Statuses without
 * a label of their own (ALL, CREATED, ON_CART) are UNKNOWN, and the screens leave their text as is.
 */
public enum InvoiceStatus {
    UNKNOWN(null, 0, 0),
    UNPAID(TransactionStatus.UNPAID, R.string.transaction_status_unpaid, R.drawable.ic_transaction_filter_waiting_payment),
    PAID(TransactionStatus.PAID, R.string.transaction_status_paid, R.drawable.ic_transaction_filter_waiting_shipping),
    SHIPPED(TransactionStatus.SHIPPED, R.string.transaction_status_shipped, R.drawable.ic_transaction_filter_receive_confirmation),
    INIT_RELEASED(TransactionStatus.INIT_RELEASED, R.string.transaction_status_initreleased, R.drawable.ic_transaction_filter_waiting_feedback),
    RELEASED(TransactionStatus.RELEASED, R.string.transaction_status_released, R.drawable.ic_transaction_filter_all),
    ON_CASE(TransactionStatus.ON_CASE, R.string.transaction_status_oncase, R.drawable.ic_transaction_filter_all),
    RELEASED_WITH_CASE(TransactionStatus.RELEASED_WITH_CASE, R.string.transaction_status_released, R.drawable.ic_transaction_filter_all),
    REFUND(TransactionStatus.REFUND, R.string.transaction_status_casedone, R.drawable.ic_transaction_filter_all),
    EXPIRED(TransactionStatus.EXPIRED, R.string.transaction_status_expired, R.drawable.ic_transaction_filter_all),
    WAITING_FOR_VERIFICATION(TransactionStatus.WAITING_FOR_VERIFICATION, R.string.transaction_status_waitingforverification, R.drawable.ic_transaction_filter_waiting_payment),
    BUY_NOW_UNPAID(TransactionStatus.BUY_NOW_UNPAID, R.string.transaction_status_unpaid, R.drawable.ic_transaction_filter_waiting_payment),
    BUY_NOW_PAID(TransactionStatus.BUY_NOW_PAID, R.string.transaction_status_buynowpaid, R.drawable.ic_transaction_filter_new_order),
    BUY_NOW_WAITING_FOR_VERIFICATION(TransactionStatus.BUY_NOW_WAITING_FOR_VERIFICATION, R.string.transaction_status_waitingforverification, R.drawable.ic_transaction_filter_waiting_payment),
    BUY_NOW_REJECTED(TransactionStatus.BUY_NOW_REJECTED, R.string.transaction_status_buynowrejected, R.drawable.ic_transaction_filter_all),
    AUTO_REJECTED(TransactionStatus.AUTO_REJECTED, R.string.transaction_status_autorejected, R.drawable.ic_transaction_filter_all),
    NOT_SHIPPED(TransactionStatus.NOT_SHIPPED, R.string.transaction_status_notshipped, R.drawable.ic_transaction_filter_all),
    WAITING_FOR_FEEDBACK(TransactionStatus.WAITING_FOR_FEEDBACK, R.string.transaction_status_feedback_buyingtransaction, R.drawable.ic_transaction_filter_waiting_feedback);

    private final TransactionStatus transactionStatus;
    private final int stringResId;
    private final int drawableResId;

    InvoiceStatus(TransactionStatus transactionStatus, int stringResId, int drawableResId) {
        this.transactionStatus = transactionStatus;
        this.stringResId = stringResId;
        this.drawableResId = drawableResId;
    }

    public static InvoiceStatus getInstance(TransactionStatus status) {
        for (InvoiceStatus invoiceStatus : values()) {
            if (invoiceStatus.transactionStatus != null && invoiceStatus.transactionStatus == status) {
                return invoiceStatus;
            }
        }
        return UNKNOWN;
    }

    /**
     * Takes the status id the server sends.
     */
    public static InvoiceStatus getInstance(int statusCode) {
        return getInstance(TransactionStatus.getInstance(statusCode));
    }

    public int getStringResId() {
        return stringResId;
    }

    public int getDrawableResId() {
        return drawableResId;
    }
}
