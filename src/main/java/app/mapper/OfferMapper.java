/*
 * Maps order items into ForumEntry models. Negotiated orders get an entry that carries stats, and
 * all other orders get a plain entry. Both then receive the shared rank, kind and item-with-seller
 * fields. The list and page variants map each order in turn.
 */
package app.mapper;

import app.feed.CursoredList;
import app.feed.ForumEntry;
import app.feed.ForumEntryStats;
import com.elbelia.core.data.model.response.ListResponse;
import com.elbelia.core.data.model.response.OrderItem;
import com.elbelia.core.data.model.response.PagedResponse;
import com.elbelia.core.enums.SaleType;

import java.util.ArrayList;
import java.util.List;

public final class OfferMapper {

    public static List<ForumEntry> toOfferList(ListResponse<OrderItem> orderList) {
        if (orderList == null) return null;

        // The data list must be non-null; its size also sets the result's initial capacity.
        List<ForumEntry> offerList = new ArrayList<>(orderList.getData().size());
        for (OrderItem order: orderList.getData()) {
            offerList.add(toOffer(order));
        }

        return offerList;
    }

    public static ForumEntry toOffer(OrderItem order) {
        if (order == null) return null;

        ForumEntry.Builder<?> builder;

        SaleType type = SaleType.fromId(order.getType());
        if (type == SaleType.NEGO) {
            // Negotiated orders need offer and shipping objects: offer id becomes the label, offer
            // price the view count, shipping cost the reply count and insurance cost the
            // last-viewed value.
            ForumEntryStats.Builder<?> negoBuilder = new ForumEntryStats.Builder<>(order.getId());
            negoBuilder
                    .setLabel(order.getOffer().getId())
                    .setViewCount(order.getOffer().getPrice())
                    .setReplyCount(order.getShipping().getCost())
                    .setLastViewed(order.getShipping().getInsuranceCost());

            builder = negoBuilder;
        } else {
            builder = new ForumEntry.Builder<>(order.getId());
        }

        // Shared fields are set after the branch so both builder kinds receive them.
        builder
                .setRank(order.getQuantity())
                .setKind(type)
                .setCategory(ListingMapper.buildReply(order.getItem(), order.getSeller()));

        return builder.build();
    }

    public static CursoredList<ForumEntry> toOfferPage(PagedResponse<OrderItem> offerResponse) {
        if (offerResponse == null) return null;

        // Data and page links must be non-null; the next link is the cursor.
        List<ForumEntry> reviewList = new ArrayList<>(offerResponse.getData().size());
        for (OrderItem item : offerResponse.getData()) {
            reviewList.add(toOffer(item));
        }

        return new CursoredList<>(reviewList, offerResponse.getPageLinks().getNext());
    }
}
