/*
 * Maps discussion messages into Product models, one at a time, as lists and as cursor pages;
 * ConversationMapper uses the list form for a thread's replies. Each message keeps its text, date,
 * role and sender, plus its images when they are attached.
 */
package app.mapper;

import app.feed.CursoredList;
import app.feed.Product;
import com.elbelia.core.data.model.Image;
import com.elbelia.core.data.model.User;
import com.elbelia.core.data.model.UserDetail;
import com.elbelia.core.data.model.response.Message;
import com.elbelia.core.data.model.response.PagedResponse;
import com.elbelia.core.enums.ComplaintDiscussionRole;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nullable;

public class ReviewMapper {

    /**
     * Order is kept, and null messages become null elements.
     */
    @Nullable
    public static List<Product> toReviewList(List<Message> posts) {
        if (posts == null) return null;

        List<Product> reviewList = new ArrayList<>();
        for (Message post : posts) {
            reviewList.add(toReview(post));
        }

        return reviewList;
    }

    /**
     * The sender must be non-null. The message date goes into withId and the text into the
     * description.
     */
    @Nullable
    public static Product toReview(Message post) {
        if (post == null) return null;

        Product.ProductBuilder productBuilder = new Product.ProductBuilder(post.getId())
                .withDescription(post.getMessage())
                .withId(post.getDate())
                .withRole(ComplaintDiscussionRole.getInstance(post.getRole()))
                .withSeller(new User.UserBuilder(post.getSender().getUserId(), post.getSender().getUsername())
                        .setAvatar(new Image(post.getSender().getAvatar()))
                        .setDetail(new UserDetail.UserDetailBuilder()
                                .setUserTitle(post.getSender().getUserTitle())
                                .setReputation(post.getSender().getReputation())
                                .build())
                        .build());

        // Resources are optional; when present, the full image and the thumbnail are wrapped
        // separately.
        if (post.getResources() != null) {
            productBuilder.withImage(new Image(post.getResources().getImage()));
            productBuilder.withThumbnail(new Image(post.getResources().getImageThumbnail()));
        }

        return productBuilder.build();
    }

    /**
     * Page links must be non-null; the next link is the cursor.
     */
    @Nullable
    public static CursoredList<Product> toReviewPage(PagedResponse<Message> reviewResponse) {
        if (reviewResponse == null) return null;

        return new CursoredList<>(toReviewList(reviewResponse.getData()), reviewResponse.getPageLinks().getNext());
    }
}
