/*
 * Turns unread summaries into Chip models, in input order, each keyed by the TransactionAction
 * resolved from the summary id.
 */
package app.mapper;

import app.feed.Chip;
import com.elbelia.core.data.model.response.UnreadSummary;
import com.elbelia.core.enums.TransactionAction;

import java.util.ArrayList;
import java.util.List;

public class EntryMapper {

    public static List<Chip> toEntryList(List<UnreadSummary> chipList) {
        if (chipList == null) return null;

        List<Chip> entries = new ArrayList<>();
        for (UnreadSummary each : chipList) {
            entries.add(toEntry(each));
        }

        return entries;
    }

    private static Chip toEntry(UnreadSummary chip) {
        // The entry must be non-null. Its read count becomes the position and its unread count the
        // priority.
        return new Chip.Builder(TransactionAction.getInstance(chip.getId()))
                .withLabel(chip.getName())
                .withPosition(chip.getReadCount())
                .withPriority(chip.getUnreadCount())
                .build();
    }
}
