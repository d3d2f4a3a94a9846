/*
 * Binds one notification row layout for three kinds of listing: complaints, requests and
 * order-status entries. Because the same holder is recycled across these kinds, each public bind
 * method first sets the visibility of the shared containers, then picks a username and values from
 * the listing's status, and ends by calling bindItemInfo for thumbnail, name, date and title.
 * showConfirmationTime turns a remaining number of seconds into text or hides its container.
 * ButterKnife fills the view fields in the constructor, and every bind method relies on that.
 */
package com.elbelia.fjb.features.notification.list;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elbelia.core.enums.OrderStatus;
import com.elbelia.core.enums.TransactionAction;
import com.elbelia.fjb.R;

import java.util.concurrent.TimeUnit;

import app.complaint.BuyerPreference;
import app.complaint.ComplaintCategory;
import app.complaint.ComplaintStatus;
import app.core.TextFormatter;
import app.feed.ActivityItem;
import app.feed.ExpiringEntry;
import app.feed.Invoice;
import app.feed.Settlement;
import app.feed.ShopItem;
import app.feed.ThreadDetail;
import app.feed.Trade;
import app.feed.WeightedItem;
import app.glide.GlideManager;
import app.util.ObjectUtils;
import app.util.StringUtils;
import app.util.TimeUtils;

public class NotificationViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.img_item_thumbnail)
    ImageView imgItemThumbnail;
    @BindView(R.id.txt_username)
    TextView txtUsername;
    @BindView(R.id.txt_date)
    TextView txtDate;
    @BindView(R.id.txt_item_name)
    TextView txtItemName;

    @BindView(R.id.container_order_amount)
    LinearLayout containerOrderAmount;
    @BindView(R.id.txt_order_amount)
    TextView txtOrderAmount;
    @BindView(R.id.txt_initial_price)
    TextView txtInitialPrice;
    @BindView(R.id.txt_total_label)
    TextView txtTotalLabel;
    @BindView(R.id.txt_new_price)
    TextView txtNewPrice;

    @BindView(R.id.container_confirmation_time)
    LinearLayout containerConfirmationTime;
    @BindView(R.id.txt_confirmation_time_label)
    TextView txtConfirmationTimeLabel;
    @BindView(R.id.txt_confirmation_time)
    TextView txtConfirmationTime;

    @BindView(R.id.container_complaint_description)
    LinearLayout containerComplaintDescription;
    @BindView(R.id.txt_complaint_description)
    TextView txtComplaintDescription;

    @BindView(R.id.container_old_new_price)
    LinearLayout containerOldNewPrice;

    public NotificationViewHolder(View itemView) {
        super(itemView);

        ButterKnife.bind(this, itemView);
    }

    /**
     * Loads the thumbnail from its URL, with a grey placeholder while loading and the app icon if
     * loading fails; an item with no thumbnail gets the app icon directly. The timestamp is read
     * as seconds.
     */
    private void bindItemInfo(Context context, ShopItem shopItem, long timestamp, String username) {
        if (shopItem.hasThumbnail()) {
            GlideManager.with(context)
                    .asDrawable(shopItem.getThumbnail().getUrl())
                    .placeholder(R.color.grey1)
                    .error(R.drawable.ic_elbelia_fjb)
                    .into(imgItemThumbnail);
        } else {
            GlideManager.with(context)
                    .asDrawableResource(R.drawable.ic_elbelia_fjb)
                    .into(imgItemThumbnail);
        }

        txtUsername.setText(username);
        txtDate.setText(TimeUtils.formatTimeOrToday(timestamp, TimeUnit.SECONDS, "dd MMMM yyyy"));
        txtItemName.setText(shopItem.getTitle());
    }

    /**
     * Hides the container when the deadline is now or already past, e.g. -30 for a deadline 30
     * seconds ago; otherwise it formats the duration with one of three patterns chosen by
     * TimeUtils and shows the container, so callers need not set its visibility.
     */
    private void showConfirmationTime(long seconds) {
        if (seconds <= 0) {
            containerConfirmationTime.setVisibility(View.GONE);
        } else {
            txtConfirmationTime.setText(TimeUtils.formatDuration(seconds,
                    "%2d Hari %2d Jam",
                    "%2d Jam %2d Menit",
                    "%2d Menit")
            );

            containerConfirmationTime.setVisibility(View.VISIBLE);
        }
    }

    public void bindComplaint(Context context, WeightedItem weightedItem, String currentUsername) {
        // Complaint rows never show the old and new price pair but always show the count and the
        // time row; the time row's label and text depend on the status below.
        containerConfirmationTime.setVisibility(View.VISIBLE);
        containerOldNewPrice.setVisibility(View.GONE);
        containerOrderAmount.setVisibility(View.VISIBLE);
        // Finished cases, refunded or released, hide the description and label the time row as a
        // resolution status; any other status shows the description and labels the row as the
        // buyer's solution.
        if (weightedItem.getStatus() == TransactionAction.CASE_FINISHED_REFUND ||
                weightedItem.getStatus() == TransactionAction.CASE_FINISHED_RELEASE) {
            containerComplaintDescription.setVisibility(View.GONE);
            txtConfirmationTimeLabel.setText(context.getString(R.string.notification_label_resolutionstatus));
        } else {
            containerComplaintDescription.setVisibility(View.VISIBLE);
            txtConfirmationTimeLabel.setText(context.getString(R.string.notification_label_buyersolution));
        }

        ThreadDetail threadDetail = weightedItem.getTarget();
        ActivityItem activityItem = threadDetail.getAuthor();
        long timestamp = weightedItem.getTimestamp();
        String username;

        txtOrderAmount.setText(String.valueOf(activityItem.getCount()));

        // A newly sent case shows the activity's user, with the description taken from pair B and
        // the time row from pair A; each code is mapped to a local string and falls back to the
        // label sent with the data when the mapping returns NOT_MAPPED.
        if (weightedItem.getStatus() == TransactionAction.CASE_SENT) {
            username = activityItem.getUser().getUsername().toString();

            ComplaintCategory complaintCategory = ComplaintCategory.getInstance(threadDetail.getPairB().getCode());
            BuyerPreference buyerPreference = BuyerPreference.getInstance(threadDetail.getPairA().getCode());

            txtComplaintDescription.setText(complaintCategory != ComplaintCategory.NOT_MAPPED ?
                    context.getString(complaintCategory.getListStrResId()) :
                    threadDetail.getPairB().getLabel()
            );

            txtConfirmationTime.setText(buyerPreference != BuyerPreference.NOT_MAPPED ?
                    context.getString(buyerPreference.getStringResId()) :
                    threadDetail.getPairA().getLabel()
            );
        } else {
            // For any other status the author's name is shown when the activity's user matches the
            // current username, and the user's name otherwise; the time row then shows pair C's
            // status, mapped or falling back to its label.
            if (ObjectUtils.safeEquals(activityItem.getUser().getUsername().toString(), currentUsername)) {
                username = activityItem.getAuthor().getUsername().toString();
            } else {
                username = activityItem.getUser().getUsername().toString();
            }

            ComplaintStatus complaintStatus = ComplaintStatus.getInstance(threadDetail.getPairC().getCode());
            txtConfirmationTime.setText(complaintStatus != ComplaintStatus.NOT_MAPPED ?
                    context.getString(complaintStatus.getStatusResId()) :
                    threadDetail.getPairC().getLabel()
            );
        }

        // The category is passed as the item whose thumbnail and title fill the row.
        bindItemInfo(context, activityItem.getCategory(), timestamp, username);
    }

    public void bindRequest(Context context, Settlement settlement) {
        // Resets every container that a complaint or order-status bind may have hidden, then
        // labels the time row as a confirmation time.
        containerComplaintDescription.setVisibility(View.GONE);
        containerOldNewPrice.setVisibility(View.VISIBLE);
        containerOrderAmount.setVisibility(View.VISIBLE);
        txtTotalLabel.setVisibility(View.VISIBLE);
        txtNewPrice.setVisibility(View.VISIBLE);
        txtConfirmationTimeLabel.setText(context.getString(R.string.notification_label_confirmationtime));

        Trade trade = settlement.getTrade();
        ShopItem item = trade.getProduct();
        long timestamp = trade.getTimestamp();
        // Seconds left until the settlement time, negative once that time has passed; shown as a
        // countdown only for created trades and passed to the expired-title prefix for rejected
        // ones.
        long diffSecond = settlement.getSettledAt() - TimeUtils.currentTimeSeconds();
        String username;

        OrderStatus orderStatus = trade.getStatus2();
        // A created trade shows the buyer and the countdown; approved and rejected trades show the
        // seller and hide the time row; any other status leaves the username null.
        if (orderStatus == OrderStatus.CREATED) {
            username = trade.getBuyer().getUsername().toString();
            containerConfirmationTime.setVisibility(View.VISIBLE);
            showConfirmationTime(diffSecond);
        } else if (orderStatus == OrderStatus.APPROVED) {
            username = trade.getSeller().getUsername().toString();
            containerConfirmationTime.setVisibility(View.GONE);
        } else if (orderStatus == OrderStatus.REJECTED) {
            username = trade.getSeller().getUsername().toString();
            containerConfirmationTime.setVisibility(View.GONE);
        } else {
            username = null;
        }

        long unitPrice = trade.getProduct().getDiscountedPrice();
        // Worked example: 2 units at a discounted unit price of 50000 give 100000; if the value
        // from getExpiryTime is also 100000 the initial price is hidden, and if it is 90000 both
        // prices are shown.
        long price = trade.getQuantity() * unitPrice;
        long newPrice = trade.getExpiryTime();

        bindItemInfo(context, item, timestamp, username);
        // Runs after bindItemInfo because that call sets the plain title, which this one replaces.
        if (orderStatus == OrderStatus.REJECTED) {
            txtItemName.setText(TextFormatter.buildExpiredPrefixText(context, diffSecond, item.getTitle()));
        }

        if (price == newPrice) {
            txtInitialPrice.setVisibility(View.GONE);
        } else {
            txtInitialPrice.setVisibility(View.VISIBLE);
        }

        txtOrderAmount.setText(String.valueOf(trade.getQuantity()));
        txtInitialPrice.setText(TextFormatter.buildBoldPriceText(price));
        txtNewPrice.setText(StringUtils.formatRupiah(newPrice));
    }

    public void bindOrderStatus(Context context, ExpiringEntry expirable) {
        // Resets the shared containers to their request-row state and shows the invoice discount
        // as the new price; the cases below then hide, blank or override parts of this.
        containerComplaintDescription.setVisibility(View.GONE);
        containerOldNewPrice.setVisibility(View.VISIBLE);
        containerOrderAmount.setVisibility(View.VISIBLE);
        txtTotalLabel.setVisibility(View.VISIBLE);
        txtNewPrice.setVisibility(View.VISIBLE);
        txtConfirmationTimeLabel.setText(context.getString(R.string.notification_label_confirmationtime));

        Invoice invoice = expirable.getProfile();
        TransactionAction status = expirable.getStatus();
        ShopItem item = invoice.getShopItem();
        long timestamp = expirable.getTimestamp();
        String username;

        txtNewPrice.setText(StringUtils.formatRupiah(invoice.getDiscount()));

        // INVISIBLE keeps a hidden view's space in the layout while GONE removes it, so
        // payment-verified and order-sent rows keep the gap left by the count and initial price,
        // while a feedback row collapses them.
        switch (status) {
            // Only this status shows a countdown, measured to the entry's expiry, and it names the
            // buyer.
            case BUY_NOW_HERCULES_CONFIRMATION:
                username = invoice.getBuyer().getUsername().toString();
                txtOrderAmount.setText(String.valueOf(invoice.getQuantity()));
                showConfirmationTime(expirable.getExpiry() - TimeUtils.currentTimeSeconds());
                txtInitialPrice.setVisibility(View.GONE);
                break;

            case PAYMENT_VERIFIED_HERCULES:
                username = invoice.getBuyer().getUsername().toString();
                txtNewPrice.setVisibility(View.GONE);
                txtTotalLabel.setVisibility(View.GONE);
                txtInitialPrice.setVisibility(View.INVISIBLE);
                containerOrderAmount.setVisibility(View.INVISIBLE);
                containerConfirmationTime.setVisibility(View.GONE);
                break;

            // Approved, rejected and payment-reminder rows replace the discount with the refund
            // amount.
            case BUY_NOW_APPROVED:
                username = invoice.getSeller().getUsername().toString();
                txtOrderAmount.setText(String.valueOf(invoice.getQuantity()));
                containerConfirmationTime.setVisibility(View.GONE);
                txtInitialPrice.setVisibility(View.GONE);
                txtNewPrice.setText(StringUtils.formatRupiah(invoice.getRefundAmount()));
                break;

            case BUY_NOW_REJECTED:
                username = invoice.getSeller().getUsername().toString();
                txtOrderAmount.setText(String.valueOf(invoice.getQuantity()));
                containerConfirmationTime.setVisibility(View.GONE);
                txtInitialPrice.setVisibility(View.GONE);
                txtNewPrice.setText(StringUtils.formatRupiah(invoice.getRefundAmount()));
                break;

            case ORDER_SENT:
                username = invoice.getSeller().getUsername().toString();
                txtNewPrice.setVisibility(View.GONE);
                txtTotalLabel.setVisibility(View.GONE);
                txtInitialPrice.setVisibility(View.INVISIBLE);
                containerOrderAmount.setVisibility(View.INVISIBLE);
                containerConfirmationTime.setVisibility(View.GONE);
                break;

            case WAITING_FOR_FEEDBACK:
                username = invoice.getSeller().getUsername().toString();
                txtNewPrice.setVisibility(View.GONE);
                txtTotalLabel.setVisibility(View.GONE);
                txtInitialPrice.setVisibility(View.GONE);
                containerOrderAmount.setVisibility(View.GONE);
                containerConfirmationTime.setVisibility(View.GONE);
                break;

            case PAYMENT_REMINDER:
                username = invoice.getSeller().getUsername().toString();
                txtInitialPrice.setVisibility(View.GONE);
                txtNewPrice.setText(StringUtils.formatRupiah(invoice.getRefundAmount()));
                containerConfirmationTime.setVisibility(View.GONE);
                break;

            // Any other status passes a null username to bindItemInfo.
            default:
                username = null;
        }

        bindItemInfo(context, item, timestamp, username);
    }

}
