package app.mapper;

import com.elbelia.core.data.model.Image;
import com.elbelia.core.data.model.SellerSpeed;
import com.elbelia.core.data.model.response.ResponseSpeed;

public class SellerSpeedMapper {
    /**
     * Null in gives null out. The label is the speed level; the icon is its image.
     */
    public static SellerSpeed toSellerSpeed(ResponseSpeed speed) {
        if (speed == null) return null;

        return new SellerSpeed.SellerSpeedBuilder()
                .setLevel(speed.getLabel())
                .setIcon(new Image(speed.getImageUrl()))
                .setSpeedLabel(speed.getRange())
                .setSpeedScore(speed.getTransactionCount())
                .build();
    }
}
