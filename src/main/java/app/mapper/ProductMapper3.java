package app.mapper;

import app.feed.Invoice;
import com.elbelia.core.data.model.Image;
import com.elbelia.core.data.model.PaymentMethod;
import com.elbelia.core.data.model.response.OrderDetailResponse;
import com.elbelia.core.enums.TransactionStatus;

import java.util.ArrayList;
import java.util.List;

/**
 * Mapping class for product {@link Invoice} presentation model.
 *
 */
public final class ProductMapper3 {

  /**
   * Maps a list of {@link OrderDetailResponse} models into list of product models
   * {@link Invoice}.
   *
   * @param rawProducts is the data model whose data will be used to map the returned data finally.
   * @return the corresponding list of {@link Invoice} models of the given {@code rawProducts};
   *         or {@code null} if the given {@code rawProducts} is {@code null}.
   */
  public static List<Invoice> toProducts(List<OrderDetailResponse> rawProducts) {
    if (rawProducts == null) {
      return null;
    }

    List<Invoice> products = new ArrayList<>();
    // Null elements become null entries, which keeps the size and order of the input.
    for (OrderDetailResponse product : rawProducts) {
      products.add(toProduct(product));
    }
    return products;
  }

  /**
   * Maps a {@link OrderDetailResponse} model into product model {@link Invoice}.
   *
   * @param rawProduct is the data model whose data will be used to map the returned product model.
   * @return the corresponding {@link Invoice} model of the given {@code rawProduct};
   *         or {@code null} if the given {@code rawProduct} is {@code null}.
   */
  public static Invoice toProduct(OrderDetailResponse rawProduct) {
    if (rawProduct == null) {
      return null;
    }

    // The shop item uses the order seller as poster. The note is read only when payment data
    // exists, and is otherwise null.
    Invoice.InvoiceBuilder builder = new Invoice.InvoiceBuilder(rawProduct.getId())
        .setCategory(ListingMapper.buildReply(rawProduct.getItem(), rawProduct.getSeller()))
        .setUser(DateConverter.toUser(rawProduct.getBuyer()))
        .setTimestamp(rawProduct.getDate())
        .withTotalAmount(rawProduct.getPaymentDate())
        .withShippingFee(rawProduct.getProductConfirmDate())
        .withDeadline(rawProduct.getCaseClosedDate())
        .withSubtotal(rawProduct.getPaymentTimeLeft())
        .withRebate(rawProduct.getSellerConfirmationTimeLeft())
        .withRefundAmount(rawProduct.getTotalPrice())
        .withFee(rawProduct.getInputShippingExpiredDate())
        .setNote(rawProduct.getBuyerMessage())
        .withAddress(rawProduct.getSellerMessage())
        .withPaymentMethod(toPaymentMethod(rawProduct.getPayment()))
        .withNote(rawProduct.getPayment() != null ? rawProduct.getPayment().getNote() : null)
        .withInvoiceNumber(rawProduct.getInvoiceNumber())
        .withReceiptUrl(rawProduct.getCheckoutUrl())
        .withTrackingNumber(rawProduct.getCaseId())
        .withQuantity(rawProduct.getQuantity())
        .setCount(rawProduct.getQuantity())
        .setStatus(PickupMapper.toShippingDetail(rawProduct.getShipping()))
        .withItems(FeedbackMapper.toReviews(rawProduct.getHistories()))
        .withCompletedDate(rawProduct.getCompletedDate())
        .withCancelledDate(rawProduct.getCancelledDate())
        .withConfirmedDate(rawProduct.getProductConfirmDate())
        .withCancelReason(rawProduct.getCancelReason())
        .withDelivery(ProductMapper.toProduct(rawProduct.getFeedback()));

    // Status 0 maps directly to UNKNOWN without a lookup. Every other code goes through
    // TransactionStatus.getInstance.
    int status = rawProduct.getStatus();
    builder.withStatus(
        status != 0 ? TransactionStatus.getInstance(status) : TransactionStatus.UNKNOWN);
    // The detail offers a complaint to a "paid" order and feedback to an "urgent" one.
    builder.withPaid(rawProduct.isCanCreateCase()).withUrgent(rawProduct.isCanGiveFeedback());

    // Tax, service, insurance and handling fees are set only when additional fee data is present,
    // and otherwise stay unset.
    if (rawProduct.getAdditionalFee() != null) {
      builder.withTax(rawProduct.getAdditionalFee().getBankFee())
          .withServiceFee(rawProduct.getAdditionalFee().getElbeliaFee())
          .withInsuranceFee(rawProduct.getAdditionalFee().getVoucherValue())
          .withHandlingFee(rawProduct.getAdditionalFee().getUniquePriceCode());
    }

    return builder.build();
  }

  private static PaymentMethod
      toPaymentMethod(OrderDetailResponse.PaymentMethod2 paymentMethodRawData) {
    if (paymentMethodRawData == null) {
      return null;
    }

    PaymentMethod paymentMethodFullModel = new PaymentMethod.Builder(
        paymentMethodRawData.getMethodId(),
        paymentMethodRawData.getName())
        .setImage(new Image(paymentMethodRawData.getThumbnail()))
        .build();

    // Only type-four payment methods get a remark, taken from the raw code. It is set on the
    // already built model.
    if (paymentMethodFullModel.isTypeFour()) {
      paymentMethodFullModel.setRemark(paymentMethodRawData.getCode());
    }

    return paymentMethodFullModel;
  }
}
