/*
 * Turns notifications into Listing models, choosing one of three shapes by the TransactionAction
 * resolved from the action id. Negotiation notices become a Settlement holding a trade summary,
 * order notices an ExpiringEntry holding an invoice, and case notices a WeightedItem holding the
 * complaint thread. All three shapes copy id, action, date, user id, read flag, expiry date and
 * total count. The list and page variants drop notifications whose action has no shape.
 */
package app.mapper;

import app.feed.CursoredList;
import app.feed.ExpiringEntry;
import app.feed.Invoice;
import app.feed.Listing;
import app.feed.Settlement;
import app.feed.ThreadDetail;
import app.feed.Trade;
import app.feed.WeightedItem;
import com.elbelia.core.data.model.response.Notification;
import com.elbelia.core.data.model.response.PagedResponse;
import com.elbelia.core.enums.OrderStatus;
import com.elbelia.core.enums.TransactionAction;

import java.util.ArrayList;
import java.util.List;

public final class TransactionMapper {

    /**
     * The case detail is mapped by ConversationMapper. The expired date becomes the weight, and
     * the read flag becomes the visible flag.
     */
    private static Listing toCaseTransaction(Notification notification, TransactionAction action) {

        ThreadDetail threadDetail = ConversationMapper.toConversation(notification.getCaseDetail());

        return new WeightedItem.WeightedItemBuilder(notification.getId())
                .withStatus(action)
                .withTimestamp(notification.getDate())
                .withDescription(notification.getUserId())
                .withVisible(notification.isRead())
                .withWeight(notification.getExpiredDate())
                .withCount(notification.getTotalNotification())
                .withTarget(threadDetail)
                .build();
    }

    private static Listing toNegoTransaction(Notification notification, TransactionAction action) {

        // Only NEGO_CREATED and NEGO_APPROVED are named; every other action, which from
        // toTransaction can only be NEGO_REJECTED, gives REJECTED.
        OrderStatus orderStatus;
        if (action == TransactionAction.NEGO_CREATED) {
            orderStatus = OrderStatus.CREATED;
        } else if (action == TransactionAction.NEGO_APPROVED) {
            orderStatus = OrderStatus.APPROVED;
        } else {
            orderStatus = OrderStatus.REJECTED;
        }

        // The offer must be non-null. Its date is overwritten with the notification date on the
        // response object itself before it is summarized.
        notification.getOffer().setDate(notification.getDate());

        Trade trade = ItemSummaryMapper.toItemSummary(notification.getOffer());
        // The status is set only when a summary was built.
        if (trade != null) {
            trade.setStatus(orderStatus);
        }

        return new Settlement.SettlementBuilder(notification.getId())
                .withStatus(action)
                .withTimestamp(notification.getDate())
                .withDescription(notification.getUserId())
                .withSettledAt(notification.getExpiredDate())
                .withCount(notification.getTotalNotification())
                .withVisible(notification.isRead())
                .withTrade(trade)
                .build();
    }

    private static Listing toOrderTransaction(Notification notification, TransactionAction action) {

        // The invoice is mapped by ProductMapper3 and stored as the profile, and the expired date
        // becomes the expiry.
        Invoice invoice = ProductMapper3.toProduct(notification.getInvoice());

        return new ExpiringEntry.Builder(notification.getId())
                .withStatus(action)
                .withTimestamp(notification.getDate())
                .withDescription(notification.getUserId())
                .withVisible(notification.isRead())
                .setExpiry(notification.getExpiredDate())
                .withCount(notification.getTotalNotification())
                .setProfile(invoice)
                .build();
    }

    public static List<Listing> toTransactionList(List<Notification> transactions) {
        if (transactions == null) return null;

        List<Listing> result = new ArrayList<>();
        for (Notification transaction : transactions) {
            Listing listing = toTransaction(transaction);

            // Null results come from actions without a shape and are skipped, so the list can be
            // shorter than the input.
            if (listing != null) {
                result.add(listing);
            }
        }

        return result;
    }

    public static CursoredList<Listing> toTransactionPage(PagedResponse<Notification> transactionResponse) {
        if (transactionResponse == null) return null;

        List<Listing> transactions = toTransactionList(transactionResponse.getData());
        String nextPage = transactionResponse.getPageLinks().getNext();

        return new CursoredList<>(transactions, nextPage);
    }

    public static Listing toTransaction(Notification transaction) {
        if (transaction == null) return null;

        // The action must be non-null, because switching on a null enum throws
        // NullPointerException. For example, NEGO_APPROVED goes to toNegoTransaction and yields
        // status APPROVED.
        TransactionAction action = TransactionAction.getInstance(transaction.getActionId());
        switch (action) {
            case NEGO_CREATED:
            case NEGO_APPROVED:
            case NEGO_REJECTED:
                return toNegoTransaction(transaction, action);
            case PAYMENT_VERIFIED_HERCULES:
            case ORDER_SENT:
            case TRANSACTION_FINISHED:
            case TRANSACTION_EXPIRED:
            case PAYMENT_REMINDER:
            case BUY_NOW_HERCULES_CONFIRMATION:
            case BUY_NOW_APPROVED:
            case BUY_NOW_REJECTED:
            case WAITING_FOR_FEEDBACK:
                return toOrderTransaction(transaction, action);
            case CASE_SENT:
            case CASE_FINISHED_RELEASE:
            case CASE_FINISHED_REFUND:
                return toCaseTransaction(transaction, action);
            // Any other action gives null.
            default:
                return null;
        }
    }
}
