/*
 * Copies notification and display settings into a UserOption, turning each numeric setting into a
 * boolean flag with toFlag. The subscription mode and PM flag, then the push flags, then the
 * display flags are applied to one builder in turn. Null input returns null.
 */
package app.mapper;

import com.elbelia.core.data.model.ThreadSubscriptionNotificationMode;
import com.elbelia.core.data.model.UserOption;
import com.elbelia.core.data.model.response.NotificationSettings;

public final class UserOptionMapper {

    private static void applyUserFlags(UserOption.UserOptionBuilder builder, NotificationSettings userOption) {
        // The thread subscription value is resolved to a mode enum rather than a flag.
        builder.setThreadSubscriptionMode(ThreadSubscriptionNotificationMode.getInstance(userOption.getThreadSubscription()))
                .setPmNotification(toFlag(userOption.getPmNotification()));
    }

    private static void applyUserStats(UserOption.UserOptionBuilder builder, NotificationSettings userOption) {
        builder.setPushPmNotification(toFlag(userOption.getPushPmNotification()))
                .setPushQuotedPostNotification(toFlag(userOption.getPushQuotedPostNotification()))
                .setPushThreadRepliedNotification(toFlag(userOption.getPushThreadRepliedNotification()))
                .setPushSubscribedThreadRepliedNotification(toFlag(userOption.getPushSubscribedThreadRepliedNotification()))
                .setPushNewFollowerNotification(toFlag(userOption.getPushNewFollowerNotification()));
    }

    public static UserOption toUserOption(NotificationSettings userOption) {
        if (userOption == null) return null;

        UserOption.UserOptionBuilder builder = new UserOption.UserOptionBuilder();

        applyUserFlags(builder, userOption);
        applyUserStats(builder, userOption);

        builder.setShowAvatar(toFlag(userOption.getAvatar()))
                .setShowPostImage(toFlag(userOption.getPostImage()));

        // A missing hideAds value stays null instead of being unboxed by toFlag, which would throw
        // NullPointerException.
        if (userOption.getHideAds() != null) {
            builder.setHideAds(toFlag(userOption.getHideAds()));
        } else {
            builder.setHideAds(null);
        }

        builder.setInvisibleMode(toFlag(userOption.getInvisibleMode()))
                .setQuoteNotification(toFlag(userOption.getQuoteNotification()));

        return builder.build();
    }

    /**
     * Any nonzero value is true: 0 gives false, while 1 or 2 gives true.
     */
    private static boolean toFlag(int flag) {
        return flag != 0;
    }
}
