package app.mapper;

import com.elbelia.core.data.model.Image;
import com.elbelia.core.data.model.UserBadge;
import com.elbelia.core.data.model.response.UserBadge2;

import java.util.ArrayList;
import java.util.List;

/**
 * Mapping class for {@link UserBadge} presentation model.
 */
public final class UserBadgeMapper {

  /**
   * Maps a {@link UserBadge2} model into {@link UserBadge}.
   *
   * @param userBadge is the model whose data will be used to map the resulting object.
   * @return an instance of {@link UserBadge} that consists of the data
   *         from the given {@code userBadge}; or {@code null} if the given {@code userBadge} is
   *         {@code null}.
   */
  public static UserBadge toUserBadge(UserBadge2 userBadge) {
    if (userBadge == null) {
      return null;
    }

    // The image wraps the raw URL. The other fields are copied unchanged.
    return new UserBadge.UserBadgeBuilder()
        .setEventName(userBadge.getEventName())
        .setImage(new Image(userBadge.getImageUrl()))
        .setReceivedDate(userBadge.getReceivedDate())
        .setDuration(userBadge.getDuration())
        .build();
  }

  /**
   * Maps a list of {@link UserBadge2} models into {@link UserBadge} models.
   *
   * @param userBadgeList is the model whose data will be used to map the returned data.
   * @return list of {@link UserBadge}; or {@code null} if the given {@code userBadgeList} is
   *         {@code null}.
   */
  public static List<UserBadge> toUserBadges(List<UserBadge2> userBadgeList) {
    if (userBadgeList == null) {
      return null;
    }

    // Null badges become null entries, so the output has the same size and order as the input.
    List<UserBadge> modelList = new ArrayList<>();
    for (UserBadge2 userBadge : userBadgeList) {
      modelList.add(toUserBadge(userBadge));
    }
    return modelList;
  }
}
