package app.mapper;

import app.feed.Pair;
import com.elbelia.core.data.model.Driver;
import com.elbelia.core.data.model.TrackingClient;
import com.elbelia.core.data.model.TrackingHistory;
import com.elbelia.core.data.model.TrackingInfo;
import com.elbelia.core.data.model.TrackingMethod;
import com.elbelia.core.data.model.response.ContactInfo;
import com.elbelia.core.data.model.response.ShipmentStatus;
import com.elbelia.core.data.model.response.TrackingEvent;

import java.util.ArrayList;
import java.util.List;

/**
 * Mapping class for {@link TrackingInfo} presentation model.
 *
 */
public class TrackingInfoMapper {

  /**
   * Maps a {@link ShipmentStatus} model into {@link TrackingInfo}.
   *
   * @param shipmentStatus is the model whose data will be used to map the resulting object.
   * @return an instance of {@link TrackingInfo} that consists of the data from the given
   *     {@code shipmentStatus}; or {@code null} if the given {@code shipmentStatus} is {@code null}
   */
  public static TrackingInfo toTrackingInfo(ShipmentStatus shipmentStatus) {
    if (shipmentStatus == null) {
      return null;
    }

    // The status and the method must be non-null. Only the receiver, sender, events and driver are
    // null-checked.
    Pair<String, String> status = new Pair<>(shipmentStatus.getStatus().getId(),
        shipmentStatus.getStatus().getLabel());

    // The enabled flag of the method decides which per-event field is filled. It also decides
    // whether a driver is attached.
    boolean isMethodEnabled = shipmentStatus.getMethod().isUseCoordinate();
    TrackingMethod method = new TrackingMethod.Builder()
        .setCode(shipmentStatus.getMethod().getCode())
        .setName(shipmentStatus.getMethod().getName())
        .setEnabled(isMethodEnabled)
        .build();

    // A missing receiver or sender leaves that client null.
    TrackingClient receiverClient = null;
    if (shipmentStatus.getReceiver() != null) {
      receiverClient = new TrackingClient.TrackingClientBuilder()
          .setName(shipmentStatus.getReceiver().getFullName())
          .setCity(shipmentStatus.getReceiver().getCity())
          .build();
    }

    TrackingClient senderClient = null;
    if (shipmentStatus.getSender() != null) {
      senderClient = new TrackingClient.TrackingClientBuilder()
          .setName(shipmentStatus.getSender().getFullName())
          .setCity(shipmentStatus.getSender().getCity())
          .build();
    }

    List<TrackingEvent> events = shipmentStatus.getTrackingEvents();
    // A null event list yields an empty history, never null.
    List<TrackingHistory> trackingHistories = new ArrayList<>(events != null ? events.size() : 0);
    if (events != null) {
      for (TrackingEvent event : events) {
        TrackingHistory.Builder trackingHistoryBuilder = new TrackingHistory.Builder()
            .setStatus(event.getStatus())
            .setTime(event.getTime());
        // Exactly one of description and location is set per event, and the other stays unset.
        if (isMethodEnabled) {
          trackingHistoryBuilder.setDescription(event.getDescription());
        } else {
          trackingHistoryBuilder.setLocation(event.getLocation());
        }
        trackingHistories.add(trackingHistoryBuilder.build());
      }
    }

    TrackingInfo.Builder trackingInfoBuilder = new TrackingInfo.Builder()
        .setDetails(status)
        .setTrackingNumber(shipmentStatus.getTrackingNumber())
        .setDate(shipmentStatus.getDate())
        .setMethod(method)
        .setReceiverClient(receiverClient)
        .setSenderClient(senderClient)
        .setHistory(trackingHistories);

    ContactInfo driverInfo = shipmentStatus.getDriver();
    // A driver is attached only for enabled methods that have driver info.
    if (isMethodEnabled && driverInfo != null) {
      trackingInfoBuilder.setDriver(new Driver.DriverBuilder()
                                      .setName(driverInfo.getName())
                                      .setPhone(driverInfo.getPhone())
                                      .build());
    }

    return trackingInfoBuilder.build();
  }
}
