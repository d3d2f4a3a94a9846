/*
 * Holds two mutable static strings, which stay null until some code assigns them.
 */
package app.feed;

public class ForumConstants {
    public static String PRIMARY_KEY;
    public static String SECONDARY_KEY;
}
