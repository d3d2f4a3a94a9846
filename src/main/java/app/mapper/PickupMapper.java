/*
 * Builds the shipping view of a tracking response and, when the shipping method needs a pickup, a
 * pickup section from the same response. Receiver, address, locations and seller address are
 * copied across, while the method, cost and map location are handed to their own mappers. Null
 * input gives null.
 */
package app.mapper;

import app.feed.Pair;
import app.feed.ShippingDetails2;
import com.elbelia.core.data.model.Driver;
import com.elbelia.core.data.model.Location;
import com.elbelia.core.data.model.response.ContactInfo;
import com.elbelia.core.data.model.response.ShippingTrackingInfo;
import com.elbelia.core.data.model.viewmodel.PickupInformation;

public final class PickupMapper {

    public static ShippingDetails2 toShippingDetail(ShippingTrackingInfo shippingDetail) {
        if (shippingDetail == null) {
            return null;
        }

        // Receiver, location and method must be non-null. Province, city and area ids each become
        // a Location, as first, second and third in that order; method and cost are combined by
        // ShippingMethodMapper.
        ShippingDetails2.ShippingDetailsBuilder builder =
                new ShippingDetails2.ShippingDetailsBuilder()
                        .withRecipientName(shippingDetail.getReceiver().getFullName())
                        .withRecipientPhone(shippingDetail.getReceiver().getPhone())
                        .withShippingDate(shippingDetail.getDate())
                        .withTrackingDate(shippingDetail.getTrackingDate())
                        .withTrackingNumber(shippingDetail.getTrackingNumber())
                        .withInsuranceCost(shippingDetail.getInsuranceCost())
                        .withStreetAddress(shippingDetail.getLocation().getAddress())
                        .withRemainingEdits(shippingDetail.getEditRemainder())
                        .withFirstLocation(new Location(shippingDetail.getLocation().getProvinceId()))
                        .withSecondLocation(new Location(shippingDetail.getLocation().getCityId()))
                        .withThirdLocation(new Location(shippingDetail.getLocation().getAreaId()))
                        .withShippingMethod(ShippingMethodMapper.toMethodWithCost(shippingDetail.getMethod(), shippingDetail.getCost()))
                        .withMapLocation(MapLocationMapper.toMapLocation(shippingDetail.getLocation().getMapLocation()))
                        .withAddress(AddressMapper.toAddress(shippingDetail.getSellerLocation()));

        // Tracking status is optional; when present, its id and label become the custom field
        // pair.
        if (shippingDetail.getTrackingStatus() != null) {
            builder.withCustomFields(new Pair<>(shippingDetail.getTrackingStatus().getId(),
                    shippingDetail.getTrackingStatus().getLabel()));
        }

        // Pickup details are added only for methods that need pickup, and they are read from the
        // same tracking object.
        if (shippingDetail.getMethod().isNeedPickup()) {
            builder.withPickupInformation(toPickupInformation(shippingDetail));
        }

        return builder.build();
    }

    /**
     * Null in gives null out. The driver is optional. When present, its name and phone are
     * copied.
     */
    public static PickupInformation toPickupInformation(ShippingTrackingInfo pickupInfo) {
        if (pickupInfo == null) return null;

        // Estimated pickup and delivery times, arrival time and recipient name are copied without
        // checks.
        PickupInformation.PickupInformationBuilder pickupBuilder =
                new PickupInformation.PickupInformationBuilder()
                        .withEstimatedPickupTime(pickupInfo.getEstimatedPickupTime())
                        .withEstimatedDeliveryTime(pickupInfo.getEstimatedDeliveryTime())
                        .withArrivalTime(pickupInfo.getArrivalTime())
                        .withRecipientName(pickupInfo.getRecipientName());

        ContactInfo contactInfo = pickupInfo.getDriver();

        if (contactInfo != null) {
            pickupBuilder.withDriver(new Driver.DriverBuilder()
                    .setName(contactInfo.getName())
                    .setPhone(contactInfo.getPhone())
                    .build());
        }

        return pickupBuilder.build();
    }
}
