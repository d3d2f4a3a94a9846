/*
 * Fills one notification row from an ExpiringEntry. The constructor binds the four TextViews
 * through ButterKnife, so they are set before bind() runs. bind() then writes the invoice id, a
 * Rupiah-formatted amount wrapped in a string resource, the shop item title and a formatted date.
 */
package com.elbelia.fjb.features.notification.list;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elbelia.fjb.R;

import java.util.concurrent.TimeUnit;

import app.feed.ExpiringEntry;
import app.feed.Invoice;
import app.util.StringUtils;
import app.util.TimeUtils;

public class BrankasNotificationViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.txt_invoice_number)
    TextView txtInvoiceNumber;

    @BindView(R.id.txt_date)
    TextView txtDate;

    @BindView(R.id.txt_balance_change)
    TextView txtBalanceChange;

    @BindView(R.id.txt_item_name)
    TextView txtItemName;

    public BrankasNotificationViewHolder(View itemView) {
        super(itemView);

        ButterKnife.bind(this, itemView);
    }

    private void bindTransaction(Context context, Invoice invoice) {
        txtInvoiceNumber.setText(invoice.getId());
        // The discount is formatted by StringUtils.formatRupiah and then passed as the format
        // argument of the plusprefix string resource, so that resource's pattern decides the final
        // text.
        String plusPrefix = StringUtils.formatRupiah(invoice.getDiscount());
        txtBalanceChange.setText(context.getString(R.string.notificationlist_label_brankas_plusprefix, plusPrefix));
        txtItemName.setText(invoice.getShopItem().getTitle());
    }

    private void bindDate(long date) {
        // The timestamp is read as seconds, because TimeUnit.SECONDS is passed, and is formatted
        // with the pattern "dd MMM yyyy".
        txtDate.setText(TimeUtils.formatTimeOrToday(date, TimeUnit.SECONDS, "dd MMM yyyy"));
    }

    public void bind(Context context, ExpiringEntry notification) {
        bindTransaction(context, notification.getProfile());
        bindDate(notification.getTimestamp());
    }
}
