/*
 * Turns a feedback direction string into a constant. A map from each constant's string to that
 * constant is built once when the enum is initialised, and getInstance reads it, logging and
 * returning NOT_MAPPED for any string not in the map.
 */
package com.elbelia.core.data.model;

import androidx.collection.ArrayMap;

import java.util.Map;

import logging.Logger;

public enum FeedbackType {
    RECEIVED("received"), SENT("sent"), NOT_MAPPED("");

    private static final String ID_NOT_FOUND_MESSAGE_FORMAT = "FeedbackType ID=%s is not found";
    /**
     * Built by a static method once all constants exist, because the constructors run before
     * static fields are set and could not fill it themselves.
     */
    private static final Map<String, FeedbackType> MAP = initInstance();

    private String mType;

    FeedbackType(String mType) {
        this.mType = mType;
    }

    public String getType() {
        return mType;
    }

    public static FeedbackType getInstance(String id) {
        FeedbackType feedbackType = MAP.get(id);
        if (feedbackType == null) {
            Logger.log(ID_NOT_FOUND_MESSAGE_FORMAT, id);
            feedbackType = NOT_MAPPED;
        }

        return feedbackType;
    }

    private static Map<String, FeedbackType> initInstance() {
        FeedbackType[] feedbackTypes = FeedbackType.values();
        Map<String, FeedbackType> map = new ArrayMap<>(feedbackTypes.length);
        for (FeedbackType feedbackType : feedbackTypes) {
            map.put(feedbackType.getType(), feedbackType);
        }

        return map;
    }
}
