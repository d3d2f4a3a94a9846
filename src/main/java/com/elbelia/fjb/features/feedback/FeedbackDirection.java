/*
 * Names the two feedback directions, received and sent, each paired with the string key that
 * getKey returns.
 */
package com.elbelia.fjb.features.feedback;

public enum FeedbackDirection {
    RECEIVED("received"),
    SENT("sent");

    private String mKey;

    private FeedbackDirection(String key) {
        this.mKey = key;
    }

    /**
     * Resolves a key by switching on its hash and then confirming with equals, so hash collisions
     * cannot match the wrong word. A null key throws NullPointerException from hashCode.
     */
    public static FeedbackDirection newInstance(String key) {
        // Any key other than "sent" falls back to RECEIVED
        FeedbackDirection direction = RECEIVED;
        byte matchedIndex = -1;
        switch (key.hashCode()) {
            case -808719903:
                if (key.equals("received")) {
                    matchedIndex = 1;
                }
                break;
            case 3526552:
                if (key.equals("sent")) {
                    matchedIndex = 0;
                }
        }

        // Case 0 has no break: it sets SENT and falls through to the shared return.
        switch (matchedIndex) {
            case 0:
                direction = SENT;
            case 1:
            default:
                return direction;
        }
    }

    public String getKey() {
        return this.mKey;
    }
}
