/*
 * Combines the wallet's balance, its date and its mapped transactions into one OrderGroup, using
 * AccountTransactionMapper for the list.
 */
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
     * Null in gives null out. The time of the balance is the one the summary gives it for.
     */
    public static OrderGroup toSummary(WalletResponse2 response) {
        if (response == null) {
            return null;
        }

        // A null transaction list stays null here, because toVariants returns null for null input.
        List<Variant> transactions = AccountTransactionMapper.toVariants(response.getTransactions());
        return new OrderGroup(response.getBalance(), response.getDate(), transactions);
    }
}
