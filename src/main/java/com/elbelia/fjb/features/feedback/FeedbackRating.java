/*
 * Lists the feedback ratings, each with the id string used for it, a label string resource and an
 * icon drawable resource. A static map built from all constants resolves ids back to ratings, and
 * unknown ids fall back to NOT_MAPPED. Integer.MIN_VALUE marks a missing resource, as with the
 * icon of ALL and both resources of NOT_MAPPED.
 */
package com.elbelia.fjb.features.feedback;

import com.elbelia.fjb.R;

import java.util.HashMap;
import java.util.Map;

public enum FeedbackRating {
    ALL("0", R.string.feedback_response_all, Integer.MIN_VALUE),
    POSITIVE("1", R.string.feedback_response_positive, R.drawable.ic_feedback_positive),
    NEUTRAL("2", R.string.feedback_response_neutral, R.drawable.ic_feedback_neutral),
    NEGATIVE("3", R.string.feedback_response_negative, R.drawable.ic_feedback_negative),
    /**
     * NOT_MAPPED has a null id, so the lookup map holds a null key pointing to it.
     */
    NOT_MAPPED(null, Integer.MIN_VALUE, Integer.MIN_VALUE);

    /**
     * Initialized after all constants exist, since static fields of an enum run after its
     * constants.
     */
    private static final Map<String, FeedbackRating> MAP = initToInstance();
    private int mDrawableResId;
    private String mId;
    private int mLabelResId;

    private FeedbackRating(String id, int labelResId, int drawableResId) {
        this.mId = id;
        this.mLabelResId = labelResId;
        this.mDrawableResId = drawableResId;
    }

    public static FeedbackRating getInstance(String id) {
        // containsKey guards the lookup: an id such as "9" returns NOT_MAPPED as the fallback, and
        // null finds NOT_MAPPED through its null-key entry.
        return MAP.containsKey(id) ? MAP.get(id) : NOT_MAPPED;
    }

    private static Map<String, FeedbackRating> initToInstance() {
        FeedbackRating[] feedbackResponses = values();
        // Sized to the number of constants; a duplicate id would let the later constant replace
        // the earlier one.
        Map<String, FeedbackRating> map = new HashMap<>(feedbackResponses.length);

        for (FeedbackRating feedbackResponse : feedbackResponses) {
            map.put(feedbackResponse.getId(), feedbackResponse);
        }

        return map;
    }

    public int getDrawableResId() {
        return this.mDrawableResId;
    }

    public String getId() {
        return this.mId;
    }

    public int getLabelResId() {
        return this.mLabelResId;
    }
}
