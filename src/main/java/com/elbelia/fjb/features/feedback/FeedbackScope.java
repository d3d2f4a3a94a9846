/*
 * Two-value scope, OWN or OTHERS, with no further data.
 */
package com.elbelia.fjb.features.feedback;

public enum FeedbackScope {
    OWN, OTHERS
}
