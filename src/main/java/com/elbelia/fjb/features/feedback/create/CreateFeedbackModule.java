/*
 * Declares an empty final class with no members.
 */
package com.elbelia.fjb.features.feedback.create;

public final class CreateFeedbackModule {
}
