/*
 * A singleton holding one timestamp. reset stamps the wall-clock time and getLastReset reads it;
 * both are synchronized on the instance.
 */
package state;

/**
 * Process-wide marker of the last full reload of a screen's data (the product page resets it
 * before each load).
 */
public final class RefreshState {

    private static final RefreshState INSTANCE = new RefreshState();

    /**
     * Milliseconds since the epoch, and 0 until the first reset.
     */
    private long lastReset;

    private RefreshState() {
    }

    public static RefreshState getInstance() {
        return INSTANCE;
    }

    public synchronized void reset() {
        lastReset = System.currentTimeMillis();
    }

    public synchronized long getLastReset() {
        return lastReset;
    }
}
