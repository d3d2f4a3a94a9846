/*
 * Builds User models from two compact user shapes found inside other responses: summaries and
 * private-message recipients. Each method fills only the User parts its source carries and leaves
 * the rest of the builder at its defaults. These users are therefore thinner than the ones
 * UserMapper builds from full profiles. All methods are static and keep no state.
 */
package app.mapper;

import com.elbelia.core.data.model.Image;
import com.elbelia.core.data.model.User;
import com.elbelia.core.data.model.UserDetail;
import com.elbelia.core.data.model.UserProfile;
import com.elbelia.core.data.model.UserReputation;
import com.elbelia.core.data.model.response.MessageRecipient;
import com.elbelia.core.data.model.response.UserSummary;

import java.util.ArrayList;
import java.util.List;

/**
 * Maps the short user forms that come inside other responses (order parties, message recipients)
 * into {@link User} models.
 */
public final class DateConverter {

    /**
     * Null in gives null out. The phone goes into the profile.
     */
    public static User toUser(UserSummary summary) {
        if (summary == null) {
            return null;
        }

        // Summaries carry no phone status, so null goes in as the second argument of setPhone. The
        // avatar is wrapped in an Image whatever getAvatar returns.
        return new User.UserBuilder(summary.getUserId(), summary.getUsername())
                .setDisplayName(summary.getDisplayName())
                .setAvatar(new Image(summary.getAvatar()))
                .setProfile(new UserProfile.UserProfileBuilder()
                        .setPhone(summary.getPhone(), null)
                        .build())
                .setDetail(new UserDetail.UserDetailBuilder()
                        .setVsl(summary.isVsl())
                        .setDonatur(summary.isDonatur())
                        .build())
                .build();
    }

    /**
     * The recipients of a private message as users, in list order. Null in gives null out; null
     * entries are dropped.
     */
    public static List<User> convertMentions(List<MessageRecipient> recipients) {
        if (recipients == null) {
            return null;
        }

        // The list is sized for every recipient, and the result is shorter by the number of null
        // recipients skipped below.
        List<User> users = new ArrayList<>(recipients.size());
        for (MessageRecipient recipient : recipients) {
            if (recipient == null) {
                continue;
            }
            // The reputation fields follow the wiring in UserMapper.toUser: getReputation becomes
            // the negative score, getReputationBox the score, getEnableReputation the verified
            // flag and getReputationTitle the label. Change both mappers together.
            users.add(new User.UserBuilder(recipient.getRecipientUserId(), recipient.getRecipientUsername())
                    .setAvatar(new Image(recipient.getProfilePicture()))
                    .setUserTitle(recipient.getUserTitle())
                    .setDetail(new UserDetail.UserDetailBuilder()
                            .setDonatur(recipient.isDonatur())
                            .build())
                    .setReputation(new UserReputation.UserReputationBuilder()
                            .setLabel(recipient.getReputationTitle())
                            .setNegativeScore(recipient.getReputation())
                            .setScore(recipient.getReputationBox())
                            .setVerified(recipient.getEnableReputation())
                            .build())
                    .build());
        }
        return users;
    }
}
