/*
 * Turns folder summaries into Range models, one per folder and in input order, returning null for
 * a null list.
 */
package app.mapper;

import app.feed.Range;
import com.elbelia.core.data.model.response.FolderSummary;

import java.util.ArrayList;
import java.util.List;

public final class ShippingOptionMapper {

    public static List<Range> toShippingOptionList(List<FolderSummary> folderList) {
        if (folderList == null) {
            return null;
        }

        // Null folders become null elements, since toShippingOption returns null for them.
        List<Range> shippingOptionList = new ArrayList<>();
        for (FolderSummary folder : folderList) {
            shippingOptionList.add(toShippingOption(folder));
        }
        return shippingOptionList;
    }

    /**
     * Id and name become name and label; the unread and total counts become min and max.
     */
    public static Range toShippingOption(FolderSummary folder) {
        if (folder == null) {
            return null;
        }

        // For example, a folder with 3 unread of 10 messages gives min 3 and max 10.
        return new Range.RangeBuilder(folder.getFolderId())
                .setLabel(folder.getFolderName())
                .setMin(folder.getTotalMessageUnread())
                .setMax(folder.getTotalMessage())
                .build();
    }
}
