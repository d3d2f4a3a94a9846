/*
 * Converts message responses about an invoice into Inquiry models, one at a time, as lists, or as
 * pages that carry rating facets. toProduct builds a full inquiry with sender, receiver, invoice
 * item and feedback type. toProductSummary keeps only id, date, response pair and text.
 * toProductRatings turns the page metadata into id-name facets. Null input gives null throughout.
 */
package app.mapper;

import app.feed.Facet;
import app.feed.Inquiry;
import app.feed.Invoice;
import app.feed.PairStringList;
import app.feed.ShopItem;
import app.feed.ValueCursoredList;
import com.elbelia.core.data.model.FeedbackType;
import com.elbelia.core.data.model.Image;
import com.elbelia.core.data.model.PairString;
import com.elbelia.core.data.model.User;
import com.elbelia.core.data.model.response.CountedIdName;
import com.elbelia.core.data.model.response.ListResponse2;
import com.elbelia.core.data.model.response.ListingItem;
import com.elbelia.core.data.model.response.MessageResponse;
import com.elbelia.core.data.model.response.PagedMetaResponse;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nullable;

public class ProductMapper {

    public static List<Inquiry> toProductList(List<MessageResponse> productList) {
        if (productList == null) {
            return null;
        }

        // A null message yields a null element rather than being skipped.
        List<Inquiry> list = new ArrayList<>();
        for (MessageResponse response : productList) {
            list.add(toProduct(response));
        }

        return list;
    }

    @Nullable
    public static ValueCursoredList<Inquiry, PairStringList> toProductPage(PagedMetaResponse<MessageResponse, ListResponse2> response) {
        if (response == null) return null;

        // The builder takes the next-page cursor first, then the inquiries, then the ratings built
        // from the page metadata.
        return new ValueCursoredList.ValueCursoredListBuilder<>(
                response.getPageLinks().getNext(),
                toProductList(response.getData()),
                toProductRatings(response.getMetaData()))
                .build();
    }

    public static Inquiry toProduct(MessageResponse response) {
        if (response == null) {
            return null;
        }

        // The invoice and its item must be non-null.
        ListingItem item = response.getInvoice().getItem();

        // Only the item's id, title and thumbnail are kept.
        ShopItem shopItem = new ShopItem.ShopItemBuilder(item.getId())
                .withTitle(item.getTitle())
                .withThumbnail(new Image(item.getImage()))
                .build();

        Invoice invoice =
                new Invoice.InvoiceBuilder(response.getInvoice().getId())
                        .setCategory(shopItem)
                        .build();

        User sender = DateConverter.toUser(response.getSender());
        User receiver = DateConverter.toUser(response.getReceiver());

        // The response field must be non-null. Its id feeds both the display pair and the
        // FeedbackType note, while its label goes only into the pair.
        return new Inquiry.InquiryBuilder(response.getId())
                .withNumber(response.getCreatedDate())
                .withPair(new PairString(response.getResponse().getId(), response.getResponse().getLabel()))
                .withUser(sender)
                .withOtherUser(receiver)
                .withNote(FeedbackType.getInstance(response.getResponse().getId()))
                .withText(response.getMessage())
                .withDetail(invoice)
                .build();
    }

    /**
     * Null in gives null out. getResponses() must not be null. Each entry becomes a facet whose
     * pair holds the id as key and the name as value, with the count as weight.
     */
    public static PairStringList toProductRatings(ListResponse2 response) {
        if (response == null) return null;

        List<CountedIdName> list = response.getResponses();
        // Order follows the response list, and duplicate ids stay as separate facets.
        List<Facet<PairString>> ratings = new ArrayList<>();
        for (CountedIdName each : list) {
            ratings.add(new Facet<>(new PairString(each.getId(),
                    each.getName()),
                    each.getCount()));
        }

        return new PairStringList(ratings);
    }

    /**
     * The response field must be non-null. Users, invoice and feedback type are left out.
     */
    public static Inquiry toProductSummary(MessageResponse response) {
        if (response == null) {
            return null;
        }

        return new Inquiry.InquiryBuilder(response.getId())
                .withNumber(response.getCreatedDate())
                .withPair(new PairString(response.getResponse().getId(), response.getResponse().getLabel()))
                .withText(response.getMessage())
                .build();
    }
}
