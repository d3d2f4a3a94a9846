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
     * Null in gives null out. Invoice, sender, receiver, item, status, complaint and preference
     * must all be non-null. Only resources and the discussion list are checked.
     */
    @Nullable
    @SuppressWarnings("ConstantConditions")
    public static ThreadDetail toConversation(com.elbelia.core.data.model.response.ThreadDetail discussion) {
        if (discussion == null) return null;

        User senderUser = new User.UserBuilder(discussion.getInvoice().getSender().getUserId(), discussion.getInvoice().getSender().getUsername())
                .setAvatar(new Image(discussion.getInvoice().getSender().getAvatarUrl()))
                .setDetail(new UserDetail.UserDetailBuilder()
                        .setUserTitle(discussion.getInvoice().getSender().getUserTitle())
                        .setReputation(discussion.getInvoice().getSender().getReputation())
                        .build())
                .build();

        User receiverUser = new User.UserBuilder(discussion.getInvoice().getReceiver().getUserId(), discussion.getInvoice().getReceiver().getUsername())
                .setAvatar(new Image(discussion.getInvoice().getReceiver().getAvatarUrl()))
                .setDetail(new UserDetail.UserDetailBuilder()
                        .setUserTitle(discussion.getInvoice().getReceiver().getUserTitle())
                        .setReputation(discussion.getInvoice().getReceiver().getReputation())
                        .build())
                .build();

        // A Post with an empty id is built only so the receiver can be attached to the item as
        // poster. That is the only way the receiver reaches the result.
        ShopItem productList =
                new ShopItem.ShopItemBuilder(discussion.getInvoice().getItem().getId())
                        .setTitle(discussion.getInvoice().getItem().getTitle())
                        .setImage(new Image(discussion.getInvoice().getItem().getImage()))
                        .setPost(new Post.PostBuilder("")
                                .setPoster(receiverUser)
                                .build())
                        .build();

        // The sender goes onto the invoice. The item, and with it the receiver, is nested inside.
        Invoice invoice =
                new Invoice.InvoiceBuilder(discussion.getInvoice().getId())
                        .setPrice(discussion.getInvoice().getPrice()) //harga produk
                        .setUser(senderUser)
                        .setItem(productList)
                        .build();

        ThreadDetail.Builder threadBuilder = new ThreadDetail.Builder(discussion.getId())
                .setCreatedAt(discussion.getDate())
                .setTitle(discussion.getMessage())
                .setType(ComplaintType.getInstance(discussion.getType()))
                .setPairC(new PairString(discussion.getStatus().getKey(), discussion.getStatus().getValue()))
                .setPairB(new PairString(discussion.getComplaint().getKey(), discussion.getComplaint().getValue()))
                .setPairA(new PairString(discussion.getPreference().getKey(), discussion.getPreference().getValue()))
                .setAuthor(invoice)
                .setCount(discussion.getTotalDiscussion());

        // Images and gallery are set only when resources exist; otherwise the builder defaults
        // stay.
        if (discussion.getResources() != null) {
            threadBuilder.setImages(PaginatedResponse.toImageList(discussion.getResources().getImages()));
            threadBuilder.setGallery(PaginatedResponse.toImageList(discussion.getResources().getGallery()));
        }

        // Replies are mapped by ReviewMapper, so null messages become null replies.
        if (discussion.getDiscussion() != null) {
            threadBuilder.setReplies(ReviewMapper.toReviewList(discussion.getDiscussion()));
        }

        return threadBuilder.build();
    }

    @Nullable
    public static CursoredList<ThreadDetail> toConversationPage(PagedResponse<com.elbelia.core.data.model.response.ThreadDetail> discussionResponse) {
        if (discussionResponse == null) return null;

        return new CursoredList<>(toConversationList(discussionResponse.getData()), discussionResponse.getPageLinks().getNext());
    }
}
