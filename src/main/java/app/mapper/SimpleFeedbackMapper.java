/*
 * Copies the percentage, point and the positive, negative and neutral values from a
 * FeedbackSummary into a SimpleFeedback through its builder, returning null when the summary is
 * null.
 */
package app.mapper;

import com.elbelia.core.data.model.SimpleFeedback;
import com.elbelia.core.data.model.response.FeedbackSummary;

public class SimpleFeedbackMapper {

    public static SimpleFeedback toSimpleFeedback(FeedbackSummary feedbackSummary) {
        if (feedbackSummary == null) {
            return null;
        }

        return new SimpleFeedback.SimpleFeedbackBuilder()
            .setPercentage(feedbackSummary.getPercentage())
            .setPoint(feedbackSummary.getPoint())
            .setPositive(feedbackSummary.getPositive())
            .setNegative(feedbackSummary.getNegative())
            .setNeutral(feedbackSummary.getNeutral())
            .build();
    }

}
