package app.core;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import app.util.StringUtils;

/**
 * Detects a message that closely repeats the last one sent to the same thread within a short
 * interval.
 */
public class DuplicateMessageChecker {
    /**
     * 120 seconds; every timestamp in this class is in seconds.
     */
    private static final long MAX_SYNC_INTERVAL = TimeUnit.MINUTES.toSeconds(2);
    private static final float SIMILARITY_THRESHOLD = 0.85f;

    private final UserPreferences preferences;

    @Inject
    public DuplicateMessageChecker(UserPreferences preferences) {
        this.preferences = preferences;
    }

    private String stripPunctuation(String query) {
        // Drops bracketed tags and punctuation runs, e.g. "[b]hi![/b]" becomes "hi".
        return query.replaceAll("\\[[^]]*\\]|\\p{Punct}+", "");
    }

    /**
     * True only if all hold: stored thread id and message non-blank, comment time not -1,
     * similarity above 0.85, same thread id, under 120 s elapsed. Only the new message is stripped,
     * and it must be non-null.
     */
    public boolean isDuplicate(String threadId, String message) {
        message = stripPunctuation(message);
        String lastThreadId = preferences.getLastCommentedThreadId();
        String lastMessage = preferences.getLastCommentContent();
        long lastCommentTime = preferences.getLastCommentTimestamp();
        long currentTimeStamp = TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis());
        return  !StringUtils.isBlank(lastThreadId)
                && !StringUtils.isBlank(lastMessage)
                && lastCommentTime != -1
                && StringUtils.similarity(message, lastMessage) > SIMILARITY_THRESHOLD
            && lastThreadId.equals(threadId)
                && (currentTimeStamp - lastCommentTime) < MAX_SYNC_INTERVAL;
    }
}
