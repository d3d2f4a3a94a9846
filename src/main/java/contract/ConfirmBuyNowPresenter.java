/*
 * markAsSold goes only with approval; rejection carries just the transaction id and the seller's
 * message.
 */
package contract;

/**
 * A seller approves or rejects a buy-now order. attachView comes before either request, detachView
 * when the view goes away.
 */
public interface ConfirmBuyNowPresenter {
    void attachView(ConfirmBuyNowView view);

    void detachView();

    void approveOrder(String transactionId, String message, boolean markAsSold);

    void rejectOrder(String transactionId, String message);
}
