/*
 * Converts full server user profiles into User models, singly or as a list, and fills the profile,
 * detail, reputation and seller reputation parts. The seller reputation is built first from three
 * sub-mappers and is then placed in the detail. The list method calls toUser for each profile and
 * drops the nulls. All methods are static and keep no state.
 */
package app.mapper;

import com.elbelia.core.data.model.Image;
import com.elbelia.core.data.model.SellerReputationAndSpeed;
import com.elbelia.core.data.model.User;
import com.elbelia.core.data.model.UserDetail;
import com.elbelia.core.data.model.UserGroup;
import com.elbelia.core.data.model.UserProfile;
import com.elbelia.core.data.model.UserReputation;
import com.elbelia.core.data.model.response.UserProfile2;
import com.elbelia.core.enums.Gender;

import java.util.ArrayList;
import java.util.List;

/**
 * Maps user profiles of the server into {@link User} models.
 */
public final class UserMapper {

    /**
     * Null in gives null out.
     */
    public static User toUser(UserProfile2 profile) {
        if (profile == null) {
            return null;
        }

        // This object is built before the User because the detail builder below takes the finished
        // value. Its image, speed and feedback come from separate mappers, each handed its own
        // part of the profile.
        SellerReputationAndSpeed sellerReputation =
                new SellerReputationAndSpeed.SellerReputationAndSpeedBuilder()
                        .setImage(SellerReputationMapper.toReputation(profile.getSellerReputation()))
                        .setSpeed(SellerSpeedMapper.toSellerSpeed(profile.getSellerResponseSpeed()))
                        .setFeedback(SimpleFeedbackMapper.toSimpleFeedback(profile.getFeedback()))
                        .build();

        // Some profile values are read more than once. getUserTitle goes on the User and in its
        // detail, getUserGroupId builds a group for the profile and again for the detail, and
        // getReputation feeds both the detail's reputation and UserReputation's negative score.
        // Changing one of these mappings means checking the others. The KTP, email and phone
        // setters take a value with its status, and Gender.fromValue converts the raw gender.
        return new User.UserBuilder(profile.getUserId(), profile.getUsername())
                .setDisplayName(profile.getDisplayName())
                .setUserTitle(profile.getUserTitle())
                .setAvatar(new Image(profile.getProfilePicture()))
                .setProfile(new UserProfile.UserProfileBuilder()
                        .setFirstName(profile.getFirstName())
                        .setLastName(profile.getLastName())
                        .setKtp(profile.getKtpNumber(), profile.getKtpStatus())
                        .setGender(Gender.fromValue(profile.getGender()))
                        .setDateOfBirth(profile.getDateOfBirth())
                        .setAddress(profile.getAddress())
                        .setProvince(profile.getProvince())
                        .setCountry(profile.getCountry())
                        .setEmail(profile.getEmail(), profile.getEmailStatus())
                        .setPhone(profile.getPhone(), profile.getPhoneStatus())
                        .setCountryName(profile.getCountryName())
                        .setCustomAvatar(profile.getCustomProfilePicture())
                        .setBio(profile.getBiography())
                        .setPreviousUsername(profile.getPreviousUsername())
                        .setCanChangeUsername(profile.canChangeUsername())
                        .setUserGroup(UserGroup.getInstance(profile.getUserGroupId()))
                        .setCreator(profile.getCreator())
                        .build())
                .setDetail(new UserDetail.UserDetailBuilder()
                        .setUserTitle(profile.getUserTitle())
                        .setReputation(profile.getReputation())
                        .setVsl(profile.isVsl())
                        .setDonatur(profile.isDonatur())
                        .setUserGroup(UserGroup.getInstance(profile.getUserGroupId()))
                        .setFeedback(SimpleFeedbackMapper.toSimpleFeedback(profile.getFeedback()))
                        .setSellerReputation(sellerReputation)
                        .setJoinDate(profile.getJoinDate())
                        .setLastActive(profile.getLastActive())
                        .build())
                .setReputation(new UserReputation.UserReputationBuilder()
                        .setVerified(profile.getEnableReputation())
                        .setScore(profile.getReputationBox())
                        .setLabel(profile.getReputationTitle())
                        .setNegativeScore(profile.getReputation())
                        .build())
                .build();
    }

    /**
     * Null in gives null out; null entries are dropped.
     */
    public static List<User> toUserList(List<UserProfile2> profiles) {
        if (profiles == null) {
            return null;
        }

        // The list is sized for every profile, and the result is shorter by the number of null
        // entries dropped.
        List<User> users = new ArrayList<>(profiles.size());
        for (UserProfile2 profile : profiles) {
            User user = toUser(profile);
            if (user != null) {
                users.add(user);
            }
        }
        return users;
    }
}
