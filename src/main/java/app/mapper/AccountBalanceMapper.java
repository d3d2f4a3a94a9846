/*
 * Converts a balance history response into an ordered list of (date, balance) pairs for a chart,
 * through one static method that keeps no state.
 */
package app.mapper;

import app.feed.Pair;
import com.elbelia.core.data.model.response.AccountBalance;
import com.elbelia.core.data.model.response.ListResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * Maps the wallet balance history into chart points.
 */
public final class AccountBalanceMapper {

    /**
     * Each balance becomes a point (date in seconds, balance), in response order. Null in gives
     * null out; a null data list gives an empty chart.
     */
    public static List<Pair<Long, Long>> toChart(ListResponse<AccountBalance> response) {
        if (response == null) {
            return null;
        }

        // Each non-null call returns a new list, so the caller may change it.
        List<Pair<Long, Long>> points = new ArrayList<>();
        if (response.getData() != null) {
            for (AccountBalance balance : response.getData()) {
                // Null balances are skipped, so the chart can have fewer points than the response
                // has entries.
                if (balance != null) {
                    points.add(new Pair<>(balance.getDate(), balance.getBalance()));
                }
            }
        }
        return points;
    }
}
