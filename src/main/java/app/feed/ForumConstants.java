package app.feed;

/**
 * Mutable static strings, null until some code assigns them.
 */
public class ForumConstants {
    public static String primaryKey;
    public static String secondaryKey;
}
