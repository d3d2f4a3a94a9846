/*
 * Subscribes this device to push topics through one FirebaseMessaging instance taken in the
 * constructor. subscribeAll always joins the silent-push topic and, when the UserSession reports a
 * logged-in user, two per-user topics. unsubscribe leaves the silent-push topic alone and drops
 * only the two per-user topics for the id it is given.
 */
package app.core;

import com.google.firebase.messaging.FirebaseMessaging;

import javax.inject.Inject;

import app.injection.UserSession;
import logging.Logger;

public class FirebaseTopicSubscriber implements TopicSubscriber {

    private final UserSession userPrefs;
    private final FirebaseMessaging messaging;

    @Inject
    public FirebaseTopicSubscriber(UserSession userPrefs) {
        this.userPrefs = userPrefs;
        messaging = FirebaseMessaging.getInstance();
    }

    /**
     * Adds "sandbox_" or nothing depending on AppUtils.isStagingEnvironment(), keeping the two
     * environments on separate topic names.
     */
    private String environmentTopic(String topic) {
        return AppUtils.isStagingEnvironment()?
                String.format("sandbox_%s", topic)
                : topic;
    }

    private String silentPushTopic() {
        return environmentTopic("silent_push");
    }

    private String userTopic(String userId) {
        // The prefix is added before formatting, so on staging user 42 gets "sandbox_user_42" and,
        // in the next method, "sandbox_user_42_android".
        return String.format(environmentTopic("user_%s"), userId);
    }

    private String userAndroidTopic(String userId) {
        return String.format(environmentTopic("user_%s_android"), userId);
    }

    @Override
    public void subscribeAll() {
        Logger.d( "Firebase subscribe topics : " + silentPushTopic());
        messaging.subscribeToTopic(silentPushTopic());

        if (userPrefs.isLoggedIn()) {
            String userId = userPrefs.getUserId();
            Logger.d( "Firebase subscribe topics : " + userTopic(userId));
            messaging.subscribeToTopic(userTopic(userId));
            Logger.d( "Firebase subscribe topics : " + userAndroidTopic(userId));
            messaging.subscribeToTopic(userAndroidTopic(userId));
        }
    }

    @Override
    public void unsubscribe(String userId) {
        Logger.d( "Firebase unsubscribe topics : " + userTopic(userId));
        messaging.unsubscribeFromTopic(userTopic(userId));
        Logger.d( "Firebase unsubscribe topics : " + userAndroidTopic(userId));
        messaging.unsubscribeFromTopic(userAndroidTopic(userId));
    }
}
