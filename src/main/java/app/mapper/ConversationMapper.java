/*
 * Converts complaint-thread responses into ThreadDetail models, one at a time, as lists and as
 * cursor pages. toConversation rebuilds the invoice around the thread: the buyer becomes the
 * invoice user, the seller becomes the poster of the item's first post, and status, complaint and
 * preference each become an id-label pair. Attached images and discussion messages are mapped only
 * when present, the messages through ReviewMapper.
 */
package app.mapper;

import app.feed.CursoredList;
import app.feed.Invoice;
import app.feed.ShopItem;
import app.feed.ThreadDetail;
import com.elbelia.core.data.model.Image;
import com.elbelia.core.data.model.PairString;
import com.elbelia.core.data.model.Post;
import com.elbelia.core.data.model.User;
import com.elbelia.core.data.model.UserDetail;
import com.elbelia.core.data.model.response.PagedResponse;
import com.elbelia.core.enums.ComplaintType;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nullable;

public final class ConversationMapper {
    /**
     * Maps each thread in order; a null element yields a null entry rather than being dropped.
     */
    @Nullable
    public static List<ThreadDetail> toConversationList(List<com.elbelia.core.data.model.response.ThreadDetail> discussions) {
        if (discussions == null) return null;

        List<ThreadDetail> discussionList = new ArrayList<>();
        for (com.elbelia.core.data.model.response.ThreadDetail discussion : discussions) {
            discussionList.add(toConversation(discussion));
        }

        return discussionList;
    }

    /**
     * The invoice with its buyer, seller and item, and the status, complaint and preference
     * objects are read without null checks, so each must be present or a NullPointerException is
     * thrown.
     */
    @Nullable
    @SuppressWarnings("ConstantConditions")
    public static ThreadDetail toConversation(com.elbelia.core.data.model.response.ThreadDetail discussion) {
        if (discussion == null) return null;

        // Buyer and seller are built the same way: id, username, avatar, and a detail holding
        // title and reputation.
        User senderUser = new User.UserBuilder(discussion.getInvoice().getBuyer().getUserId(), discussion.getInvoice().getBuyer().getUsername())
                .setAvatar(new Image(discussion.getInvoice().getBuyer().getAvatar()))
                .setDetail(new UserDetail.UserDetailBuilder()
                        .setUserTitle(discussion.getInvoice().getBuyer().getUserTitle())
                        .setReputation(discussion.getInvoice().getBuyer().getReputation())
                        .build())
                .build();

        User receiverUser = new User.UserBuilder(discussion.getInvoice().getSeller().getUserId(), discussion.getInvoice().getSeller().getUsername())
                .setAvatar(new Image(discussion.getInvoice().getSeller().getAvatar()))
                .setDetail(new UserDetail.UserDetailBuilder()
                        .setUserTitle(discussion.getInvoice().getSeller().getUserTitle())
                        .setReputation(discussion.getInvoice().getSeller().getReputation())
                        .build())
                .build();

        // The item carries an empty first post whose poster is the seller, so the seller travels
        // with the item.
        ShopItem productList =
                new ShopItem.ShopItemBuilder(discussion.getInvoice().getItem().getId())
                        .withTitle(discussion.getInvoice().getItem().getTitle())
                        .withThumbnail(new Image(discussion.getInvoice().getItem().getImage()))
                        .withFirstPost(new Post.PostBuilder("")
                                .setPoster(receiverUser)
                                .build())
                        .build();

        // The subtotal is the item's discounted price, and the buyer is the invoice user.
        Invoice invoice =
                new Invoice.InvoiceBuilder(discussion.getInvoice().getId())
                        .withSubtotal(discussion.getInvoice().getItem().getDiscountedPrice()) //harga produk
                        .withQuantity(discussion.getInvoice().getQuantity())
                        .setUser(senderUser)
                        .setCategory(productList)
                        .build();

        // The thread message becomes the title, and the total discussion count becomes the count.
        ThreadDetail.Builder threadBuilder = new ThreadDetail.Builder(discussion.getId())
                .setCreatedAt(discussion.getDate())
                .setTitle(discussion.getMessage())
                .setType(ComplaintType.getInstance(discussion.getType()))
                .setPairC(new PairString(discussion.getStatus().getId(), discussion.getStatus().getLabel()))
                .setPairB(new PairString(discussion.getComplaint().getId(), discussion.getComplaint().getLabel()))
                .setPairA(new PairString(discussion.getPreference().getId(), discussion.getPreference().getLabel()))
                .setAuthor(invoice)
                .setCount(discussion.getTotalDiscussion());

        // Images and gallery each get their own toImageList call over the same resource images.
        if (discussion.getResources() != null) {
            threadBuilder.setImages(PaginatedResponse.toImageList(discussion.getResources().getImages()));
            threadBuilder.setGallery(PaginatedResponse.toImageList(discussion.getResources().getImages()));
        }

        if (discussion.getDiscussion() != null) {
            threadBuilder.setReplies(ReviewMapper.toReviewList(discussion.getDiscussion()));
        }

        return threadBuilder.build();
    }

    /**
     * The page links must be non-null; their next value is the cursor for the following page. A
     * null data list gives a CursoredList holding null.
     */
    @Nullable
    public static CursoredList<ThreadDetail> toConversationPage(PagedResponse<com.elbelia.core.data.model.response.ThreadDetail> discussionResponse) {
        if (discussionResponse == null) return null;

        return new CursoredList<>(toConversationList(discussionResponse.getData()), discussionResponse.getPageLinks().getNext());
    }
}
