package app.mapper;

import app.feed.CursoredList;
import app.feed.ForumKey;
import app.feed.ShippingDetails2;
import app.feed.Trade;
import com.elbelia.core.data.model.Location;
import com.elbelia.core.data.model.response.OrderResponse;
import com.elbelia.core.data.model.response.PagedResponse;
import com.elbelia.core.data.model.response.ShippingQuote;
import com.elbelia.core.enums.OrderStatus;

import java.util.ArrayList;
import java.util.List;

/**
 * Mapping class for list of {@link Trade} presentation model.
 *
 */
public final class ItemSummaryMapper {

  /**
   * Maps a {@link PagedResponse} of {@link OrderResponse} models into a
   * {@link CursoredList} of {@link Trade}.
   *
   * @param response is the models whose data will be used to map the resulting object.
   * @return the corresponding {@link CursoredList list} model representation of the given
   *         {@code response}; or {@code null} if the given {@code response} is {@code null}.
   */
  public static CursoredList<Trade> toPagedItems(PagedResponse<OrderResponse> response) {
    // Only the response itself is null-checked. getData() and getPageLinks() must both be
    // non-null.
    if (response == null) {
      return null;
    }

    List<Trade> itemsList = new ArrayList<>();
    // Null orders become null entries, so positions match the response data.
    for (OrderResponse item : response.getData()) {
      itemsList.add(toItemSummary(item));
    }

    // The cursor is passed through as given.
    String cursor = response.getPageLinks().getNext();
    return new CursoredList<>(itemsList, cursor);
  }

  /**
   * Maps a {@link OrderResponse} model into {@link Trade}.
   *
   * @param order is the model whose data will be used to map the resulting object.
   * @return an instance of {@link Trade} that consists of the data
   *         from the given {@code order}; or {@code null} if the given {@code order} is {@code null}.
   */
  public static Trade toItemSummary(OrderResponse order) {
    if (order == null) {
      return null;
    }

    // The shop item is built from the order item with the order seller as its poster. A null item
    // gives a null shop item.
    return new Trade.TradeBuilder(order.getId())
        .setUser(DateConverter.toUser(order.getBuyer()))
        .setCategory(ListingMapper.buildReply(order.getItem(), order.getSeller()))
        .setStatus(toShippingDetails(order.getShipping()))
        .setCount(order.getQuantity())
        .setTimestamp(order.getDate())
        .withCreateTime(order.getExpiredDate())
        .setNote(order.getMessage())
        .withExpiryTime(order.getPrice())
        .withStatus(OrderStatus.getInstance(order.getStatus()))
        .withItem(toForumKey(order.getReply()))
        .build();
  }

  private static ForumKey toForumKey(OrderResponse.ReplyInfo reply) {
    // A missing reply gives a null key.
    if (reply == null) {
      return null;
    }

    return new ForumKey(reply.getMessage(), reply.getStatus());
  }


  /**
   * A null quote yields null. A present quote must have a non-null location, which is dereferenced
   * repeatedly.
   */
  private static ShippingDetails2 toShippingDetails(ShippingQuote shippingQuote) {
    if (shippingQuote == null) return null;

    // Province, city and area map in that order to the first, second and third location, as
    // CheckoutResolver reads them.
    return new ShippingDetails2.ShippingDetailsBuilder()
        .withStreetAddress(shippingQuote.getLocation().getAddress())
        .withFirstLocation(new Location(shippingQuote.getLocation().getProvinceId()))
        .withSecondLocation(new Location(shippingQuote.getLocation().getCityId()))
        .withThirdLocation(new Location(shippingQuote.getLocation().getAreaId()))
        .withShippingMethod(ShippingMethodMapper.toMethodWithCost(shippingQuote.getMethod(),
            shippingQuote.getCost()))
        .withInsuranceCost(shippingQuote.getInsuranceCost())
        .withRecipientName(shippingQuote.getLocation().getOwnerName())
        .withRecipientPhone(shippingQuote.getLocation().getOwnerPhone())
        .withMapLocation(MapLocationMapper.toMapLocation(shippingQuote.getLocation().getMapLocation()))
        .build();
  }
}
