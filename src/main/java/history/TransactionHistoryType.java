/*
 * Maps each TransactionAction that has a history entry to a drawable and a fromElbelia flag, and
 * finds that entry by action. Several constants share one icon, so the icon alone does not
 * identify the step. For example, CASE_SENT and CASE_FINISHED_REFUND both use ic_history_case, but
 * only the second is marked fromElbelia. Of the 25 constants, 12 are marked fromElbelia. Callers
 * of getInstance must handle null for any action not listed.
 */
package history;

import com.elbelia.core.enums.TransactionAction;
import com.elbelia.fjb.R;

/**
 * The icon of a step in a transaction's history, and whether the step was taken by the
 * marketplace itself (shown with the app icon) rather than by the buyer or the seller.
 */
public enum TransactionHistoryType {
    NEGO_CREATED(TransactionAction.NEGO_CREATED, R.drawable.ic_history_nego, false),
    NEGO_APPROVED(TransactionAction.NEGO_APPROVED, R.drawable.ic_history_nego, false),
    NEGO_REJECTED(TransactionAction.NEGO_REJECTED, R.drawable.ic_history_rejected, false),
    CHECKOUT(TransactionAction.CHECKOUT, R.drawable.ic_history_checkout, false),
    WAITING_FOR_CONFIRMATION(TransactionAction.WAITING_FOR_CONFIRMATION, R.drawable.ic_history_payment, false),
    /**
     * Both payment-verification actions share the payment icon and count as the marketplace's own
     * steps.
     */
    PAYMENT_VERIFIED_FJB_OPS(TransactionAction.PAYMENT_VERIFIED_FJB_OPS, R.drawable.ic_history_payment, true),
    PAYMENT_VERIFIED_HERCULES(TransactionAction.PAYMENT_VERIFIED_HERCULES, R.drawable.ic_history_payment, true),
    ORDER_SENT(TransactionAction.ORDER_SENT, R.drawable.ic_history_shipping, false),
    CONFIRM_RECEIVED(TransactionAction.CONFIRM_RECEIVED, R.drawable.ic_history_received, false),
    CASE_SENT(TransactionAction.CASE_SENT, R.drawable.ic_history_case, false),
    CASE_FINISHED_RELEASE(TransactionAction.CASE_FINISHED_RELEASE, R.drawable.ic_history_case, true),
    CASE_FINISHED_REFUND(TransactionAction.CASE_FINISHED_REFUND, R.drawable.ic_history_case, true),
    TRANSACTION_FINISHED(TransactionAction.TRANSACTION_FINISHED, R.drawable.ic_history_finished, true),
    TRANSACTION_EXPIRED(TransactionAction.TRANSACTION_EXPIRED, R.drawable.ic_history_rejected, true),
    SELLER_GOT_MONEY(TransactionAction.SELLER_GOT_MONEY, R.drawable.ic_history_finished, true),
    PAYMENT_REMINDER(TransactionAction.PAYMENT_REMINDER, R.drawable.ic_history_payment, true),
    BUY_NOW_CREATED(TransactionAction.BUY_NOW_CREATED, R.drawable.ic_history_checkout, false),
    BUY_NOW_CONFIRM_MANUAL_TRANSFER(TransactionAction.BUY_NOW_CONFIRM_MANUAL_TRANSFER, R.drawable.ic_history_payment, false),
    BUY_NOW_HERCULES_CONFIRMATION(TransactionAction.BUY_NOW_HERCULES_CONFIRMATION, R.drawable.ic_history_payment, true),
    BUY_NOW_APPROVED(TransactionAction.BUY_NOW_APPROVED, R.drawable.ic_history_received, false),
    BUY_NOW_REJECTED(TransactionAction.BUY_NOW_REJECTED, R.drawable.ic_history_rejected, false),
    AUTO_REJECTED(TransactionAction.AUTO_REJECTED, R.drawable.ic_history_rejected, true),
    NOT_SHIPPED(TransactionAction.NOT_SHIPPED, R.drawable.ic_history_rejected, true),
    WAITING_FOR_FEEDBACK(TransactionAction.WAITING_FOR_FEEDBACK, R.drawable.ic_history_finished, true),
    SHIPPING_WITH_PICKUP(TransactionAction.SHIPPING_WITH_PICKUP, R.drawable.ic_history_shipping, false);

    private final TransactionAction action;
    /**
     * A drawable resource id from the app's R class, used to pick the icon.
     */
    private final int drawableResId;
    private final boolean fromElbelia;

    TransactionHistoryType(TransactionAction action, int drawableResId, boolean fromElbelia) {
        this.action = action;
        this.drawableResId = drawableResId;
        this.fromElbelia = fromElbelia;
    }

    /**
     * Null for an action without a history entry (UNKNOWN).
     */
    public static TransactionHistoryType getInstance(TransactionAction action) {
        // Linear scan in declaration order that returns the first match; each action appears once,
        // so the order does not change the result. For example, SHIPPING_WITH_PICKUP returns the
        // last constant with ic_history_shipping and false.
        for (TransactionHistoryType type : values()) {
            // Identity comparison on enum constants; a null action matches no constant and so also
            // ends in null.
            if (type.action == action) {
                return type;
            }
        }
        return null;
    }

    public int getDrawableResId() {
        return drawableResId;
    }

    public boolean isFromElbelia() {
        return fromElbelia;
    }
}
