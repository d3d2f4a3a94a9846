package app.mapper;

import app.feed.OrderGroup;
import app.feed.Variant;
import com.elbelia.core.data.model.response.WalletResponse2;

import java.util.List;

/**
 * Maps the wallet summary into an {@link OrderGroup}.
 */
public final class WalletSummaryMapper {

    /**
     * Null in gives null out. The time of the balance is that of the latest transaction, or 0 when
     * there is none.
     */
    public static OrderGroup toSummary(WalletResponse2 response) {
        if (response == null) {
            return null;
        }

        List<Variant> transactions = AccountTransactionMapper.toVariants(response.getTransactions());
        long updatedAt = 0;
        if (transactions != null) {
            for (Variant transaction : transactions) {
                updatedAt = Math.max(updatedAt, transaction.getCreatedAt());
            }
        }
        return new OrderGroup(response.getBalance(), updatedAt, transactions);
    }
}
