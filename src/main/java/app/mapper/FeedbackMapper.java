package app.mapper;

import app.feed.TransactionHistory;
import com.elbelia.core.data.model.Image;
import com.elbelia.core.data.model.User;
import com.elbelia.core.data.model.response.ShipmentTracking;
import com.elbelia.core.enums.TransactionAction;

import java.util.ArrayList;
import java.util.List;

/**
 * Mapping class for {@link TransactionHistory} presentation model.
 */
public final class FeedbackMapper {

  /**
   * Maps a {@link ShipmentTracking} list into list of {@link TransactionHistory} presentation model.
   *
   * @param reviews is the model whose data will be used to map to {@link TransactionHistory}.
   * @return the corresponding {@link TransactionHistory} model representation of the given list of
   *         {@code reviews}; or {@code null} if the given {@code reviews} is {@code null}.
   */
  public static List<TransactionHistory> toReviews(List<ShipmentTracking> reviews) {
    if (reviews == null) {
      return null;
    }

    // Null elements map to null entries and are kept, so the output has the same size and order as
    // the input.
    List<TransactionHistory> ents = new ArrayList<>();
    for (ShipmentTracking review: reviews) {
      ents.add(toReview(review));
    }
    return ents;
  }

  /**
   * Maps a {@link ShipmentTracking} into {@link TransactionHistory} presentation model.
   *
   * @param review is the model whose data will be used to map to {@link TransactionHistory}.
   * @return the corresponding {@link TransactionHistory} model representation of the given
   *         {@code review}; or {@code null} if the given {@code review} is {@code null}.
   */

  public static TransactionHistory toReview(ShipmentTracking review) {
    if (review == null) {
      return null;
    }
    // The action and the user must be non-null. The raw action code is resolved through
    // TransactionAction.getInstance, and only the user id and avatar are copied.
    return new TransactionHistory.Builder()
        .setAction(TransactionAction.getInstance(review.getAction().getId()))
        .setActionStatus(review.getAction().getStatus())
        .setDate(review.getDate())
        .setUser(new User.UserBuilder(review.getUser().getUserId())
            .setAvatar(new Image(review.getUser().getAvatar()))
            .build())
        .setDetail(review.getTrackingNumber())
        .setRecipientName(review.getRecipientName())
        .build();

  }
}
