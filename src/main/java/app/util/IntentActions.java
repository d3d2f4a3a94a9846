/*
 * Defines intent action names, each made by appending a suffix to one shared prefix. Every public
 * constant is a complete action string, so a sender and a receiver match only when both use the
 * same constant.
 */
package app.util;

public class IntentActions {

    /**
     * Static initializers run in textual order, so this must stay above the constants that read
     * it. The constants are built once at class load, so later changes to this field do not alter
     * them.
     */
    private static String actionPrefix = "com.examplecorp.android.action";
    public static final String sessionCleared = actionPrefix + ".SESSION_CLEARED";
    public static final String avatarInvalidated = actionPrefix + ".AVATAR_INVALIDATED";

    public static final String phoneNumberInvalidated = actionPrefix + ".PHONE_NUMBER_INVALIDATED";
    public static final String phoneNumberStatusInvalidated = actionPrefix + ".PHONE_NUMBER_STATUS_INVALIDATED";

    public static final String emailInvalidated = actionPrefix + ".EMAIL_INVALIDATED";
    public static final String emailStatusInvalidated = actionPrefix + ".EMAIL_STATUS_INVALIDATED";

    public static final String smileysInvalidated = actionPrefix + ".SMILEYS_INVALIDATED";
    public static final String categoriesInvalidated = actionPrefix + ".CATEGORIES_INVALIDATED";

    public static final String countriesInvalidated = actionPrefix + ".COUNTRIES_INVALIDATED";
    public static final String provincesInvalidated = actionPrefix + ".PROVINCES_INVALIDATED";

    public static final String userGroupInvalidated = actionPrefix + ".USER_GROUP_INVALIDATED";
    public static final String forumSettingsInvalidated = actionPrefix + ".FORUM_SETTINGS_INVALIDATED";
    public static final String topKeywordsInvalidated = actionPrefix + ".TOP_KEYWORDS_INVALIDATED";
    public static final String userOptionsInvalidated = actionPrefix + ".USER_OPTIONS_INVALIDATED";

    public static final String productsInvalidated = actionPrefix + ".EXAMPLECORP_PRODUCTS_INVALIDATED";

    public static final String newNotificationAvailable = actionPrefix + ".ACTION_NEW_NOTIFICATION_AVAILABLE";
}
