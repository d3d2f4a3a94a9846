package app.mapper;

import com.elbelia.core.data.model.Image;
import com.elbelia.core.data.model.SellerSpeed;
import com.elbelia.core.data.model.response.ResponseSpeed;

public class SellerSpeedMapper {
    /**
     * Null in gives null out. The icon carries both the normal and the dark URL.
     */
    public static SellerSpeed toSellerSpeed(ResponseSpeed speed) {
        if (speed == null) return null;

        return new SellerSpeed.SellerSpeedBuilder()
                .setLevel(speed.getLevel())
                .setIcon(new Image(speed.getIconUrl(), speed.getDarkIconUrl()))
                .setSpeedLabel(speed.getRange())
                .setSpeedScore(speed.getTransactionCount())
                .build();
    }
}
