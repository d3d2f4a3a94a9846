/*
 * Shows a transaction's history as a list of rows, one per TransactionHistory entry in an internal
 * list that replaceItems replaces as a whole. onBindViewHolder maps each entry's action to a
 * TransactionHistoryType and loads that type's icon. It then loads either the launcher icon or the
 * user's round avatar, picks one detail line, and lets the ViewHolder write the title and the date
 * text.
 */
package com.elbelia.fjb.features.transaction.detail;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elbelia.fjb.R;

import history.TransactionHistoryType;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.TimeUnit;

import app.glide.GlideManager;
import app.util.StringUtils;
import app.util.TimeUtils;

import app.feed.TransactionHistory;

public class TransactionHistoryAdapter extends RecyclerView.Adapter<TransactionHistoryAdapter.ViewHolder> {

    private final Context context;
    /**
     * The adapter owns this list and changes it only through replaceItems, which also calls
     * notifyDataSetChanged.
     */
    private final List<TransactionHistory> items;

    public TransactionHistoryAdapter(final Context context) {
        this.context = context;
        this.items = new ArrayList<>();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // Rows for entries whose action maps to no TransactionHistoryType are hidden and not bound.
        TransactionHistory item = items.get(position);
        TransactionHistoryType historyType = TransactionHistoryType.getInstance(item.getAction());
        if (historyType == null) {
            holder.itemView.setVisibility(View.GONE);
            return;
        }
        // A recycled holder may have been hidden for an earlier unknown entry, so its visibility
        // is restored before binding.
        holder.itemView.setVisibility(View.VISIBLE);

        GlideManager.with(context)
                .asDrawableResource(historyType.getDrawableResId())
                .into(holder.imgTransactionHistoryIcon);

        // Actions from Elbelia show the app launcher icon instead of a user's profile picture.
        if (historyType.isFromElbelia()) {
            GlideManager.with(context)
                    .asDrawableResource(R.mipmap.ic_launcher)
                    .into(holder.imgProfilePicture);
        } else {
            // This chain expects the entry to have a user with a profile picture. The image is
            // cropped to a circle, and a failed load shows the avatar placeholder.
            GlideManager.with(context)
                    .asDrawable(item.getUser().getProfilePicture().getUrl())
                    .placeholder(R.color.grey1)
                    .error(R.drawable.placeholder_avatar)
                    .circleCrop()
                    .into(holder.imgProfilePicture);
        }

        String shippingNumber = item.getDetail();
        String receiverName = item.getRecipientName();
        // The shipping number takes priority over the receiver name. With a non-blank detail, the
        // line uses the shipping-invoice format whatever the name is; with a blank detail and a
        // non-blank name, it uses the received-by format. With both blank, it stays empty and
        // bindItem adds nothing.
        String detailText = "";
        if (!StringUtils.isBlank(shippingNumber)) {
            detailText = context.getString(R.string.general_format_shippinginvoicenumber, shippingNumber);
        } else if (!StringUtils.isBlank(receiverName)) {
            detailText = context.getString(R.string.general_format_receiveby, receiverName);
        }
        holder.bindItem(item, detailText);

        // The last entry has no connecting line below it
        holder.verticalLine.setVisibility(position == getItemCount() - 1 ? View.GONE : View.VISIBLE);
    }

    @Override
    public ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        // attachToRoot is false because the RecyclerView adds the row itself; the parent is still
        // passed so the row's layout params are resolved against it.
        View view = LayoutInflater.from(context).inflate(R.layout.item_transaction_history, parent, false);
        return new ViewHolder(view);
    }

    /**
     * Copies newItems into the adapter's own list, so later changes to the caller's list are not
     * seen here. A null list fails in addAll, and every row is redrawn.
     */
    public void replaceItems(final List<TransactionHistory> newItems) {
        items.clear();
        items.addAll(newItems);
        notifyDataSetChanged();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.img_transaction_history_icon)
        ImageView imgTransactionHistoryIcon;
        @BindView(R.id.img_profile_picture)
        ImageView imgProfilePicture;
        @BindView(R.id.txt_transaction_history_title)
        TextView txtTransactionHistoryTitle;
        @BindView(R.id.txt_transaction_history_detail)
        TextView txtTransactionHistoryDetail;
        @BindView(R.id.view_vertical_line)
        View verticalLine;

        public ViewHolder(final View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * The date is read as seconds and formatted by TimeUtils with the pattern shown, in the
         * device's default time zone. A detail text that is not blank goes on a second line, so an
         * empty detailText leaves only the date with no trailing newline.
         */
        public void bindItem(final TransactionHistory item, final String detailText) {
            txtTransactionHistoryTitle.setText(item.getActionStatus());

            StringBuilder formatDetail = new StringBuilder();
            formatDetail.append(TimeUtils.formatDateOrRelativeDay(item.getDate(), TimeUnit.SECONDS, "dd MMMM yyyy, HH:mm %tz", Calendar.getInstance().getTimeZone()));
            if (!StringUtils.isBlank(detailText)) {
                formatDetail.append("\n");
                formatDetail.append(detailText);
            }
            txtTransactionHistoryDetail.setText(formatDetail.toString());
        }
    }
}
