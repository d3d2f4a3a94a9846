/*
 * Builds SellerReputationAndSpeed models from seller statistics, either in full (score, badge,
 * speed and feedback) or from a badge alone, and indexes a list of statistics by period.
 * toReputation builds each badge from a level plus an icon image. Null input gives null.
 */
package app.mapper;

import com.elbelia.core.data.model.SellerReputationAndSpeed;
import com.elbelia.core.data.model.response.SellerStats;

import com.elbelia.core.data.model.Image;
import com.elbelia.core.data.model.PairImage;
import com.elbelia.core.data.model.response.ImageOption;

import java.util.HashMap;
import java.util.List;

public class SellerReputationMapper {
    public static SellerReputationAndSpeed toSellerReputation(SellerStats stats) {
        if (stats == null) return null;

        // The period value is stored as the score; speed and feedback are mapped by their own
        // mappers.
        return new SellerReputationAndSpeed.SellerReputationAndSpeedBuilder()
                .setScore(stats.getPeriod())
                .setImage(toReputation(stats.getReputation()))
                .setSpeed(SellerSpeedMapper.toSellerSpeed(stats.getResponseSpeed()))
                .setFeedback(SimpleFeedbackMapper.toSimpleFeedback(stats.getFeedback()))
                .build();
    }

    public static HashMap<Integer, SellerReputationAndSpeed> toSellerReputationMap(List<SellerStats> stats) {
        if (stats == null) return null;

        // Keyed by period; if two entries share a period, the later one wins. Entries must be
        // non-null.
        HashMap<Integer, SellerReputationAndSpeed> result = new HashMap<>();

        for (SellerStats each : stats) {
            result.put(each.getPeriod(), toSellerReputation(each));
        }

        return result;
    }

    /**
     * A reputation known only by its badge (level and image), without speed or feedback. Null in
     * gives null out.
     */
    public static SellerReputationAndSpeed toSellerReputation(ImageOption reputation) {
        if (reputation == null) return null;

        return new SellerReputationAndSpeed.SellerReputationAndSpeedBuilder()
                .setImage(toReputation(reputation))
                .build();
    }

    /**
     * Null in gives null out. The label is the reputation level; the image is its badge.
     */
    static PairImage toReputation(ImageOption reputation) {
        if (reputation == null) return null;

        PairImage.PairImageBuilder<?> builder = new PairImage.PairImageBuilder<>();
        builder.setLevel(reputation.getLabel());
        builder.setIcon(new Image(reputation.getImageUrl()));
        return builder.build();
    }
}
