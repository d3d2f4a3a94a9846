/*
 * Feeds the wallet history RecyclerView from one CursoredList of variants that lives as long as
 * the adapter. Pages reach it through addItems, which hands them to the list's own update, and the
 * item count and more-items flag are read straight from that list. Each row shows the date, a
 * clickable description, a signed amount colored by isPriced, and the balance. Description clicks
 * go to whichever ItemClickListener is set, which on this screen is the history fragment.
 */
package com.elbelia.fjb.features.wallet.history;

import android.content.Context;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elbelia.fjb.R;
import com.elbelia.fjb.base.endless.ItemAdapter;

import java.util.concurrent.TimeUnit;

import androidx.core.content.ContextCompat;
import app.feed.CursoredList;
import app.feed.Variant;
import app.core.TextFormatter;
import app.util.StringUtils;
import app.util.TimeUtils;

public class WalletHistoryAdapter extends ItemAdapter<CursoredList<Variant>, WalletHistoryAdapter.ViewHolder> {

    private final CursoredList<Variant> data;
    private final Context context;

    private ItemClickListener itemClickListener;

    public WalletHistoryAdapter(final Context context) {
        this.context = context;
        this.data = new CursoredList<>();
    }

    @Override
    public boolean hasMoreItems() {
        return data.hasMore();
    }

    @Override
    public int getItemCount() {
        return data.getItems().size();
    }

    @Override
    public void addItems(final CursoredList<Variant> data, final boolean isMinePosts) {
        this.data.update(data, isMinePosts);
    }

    public void setDataAndNotify(final CursoredList<Variant> data) {
        // Passes true as the isMinePosts flag, then redraws all rows, since addItems alone changes
        // the data without notifying the RecyclerView.
        addItems(data, true);
        notifyDataSetChanged();
    }

    @Override
    public CursoredList<Variant> getData() {
        return data;
    }

    public boolean hasItems() {
        return !data.getItems().isEmpty();
    }

    @Override
    public void onBindViewHolder(final WalletHistoryAdapter.ViewHolder holder, int position) {
        final Variant variant = data.getItem(position);

        holder.txtHistoryDate.setText(TimeUtils.formatTimeOrToday(
                variant.getCreatedAt(),
                TimeUnit.SECONDS,
                "dd MMMM yyyy, HH:mm"
        ));

        holder.txtHistoryDescription.setText(createDescriptionSpan(variant));
        // Without LinkMovementMethod the TextView would not deliver touches to the ClickableSpan,
        // so description clicks would never reach the listener.
        holder.txtHistoryDescription.setMovementMethod(LinkMovementMethod.getInstance());

        // isPriced picks both the color and the format string, and the amount goes through
        // Math.abs, so a negative price never shows its own minus. For example, price -15000 with
        // isPriced false gives the minuschange format filled with formatRupiah(15000).
        holder.txtAmountChange.setTextColor(ContextCompat.getColor(context, variant.isPriced() ? R.color.teal4 : R.color.red));
        holder.txtAmountChange.setText(context.getString(
                variant.isPriced() ? R.string.walletsummary_history_format_pluschange :
                        R.string.walletsummary_history_format_minuschange,
                StringUtils.formatRupiah(Math.abs(variant.getPrice()))
        ));

        holder.txtHistoryBalance.setText(StringUtils.formatRupiah(variant.getStock()));
    }

    private SpannableString createDescriptionSpan(final Variant variant) {
        // A new span on every bind captures that row's variant, so a recycled holder never reports
        // the variant it showed before.
        return TextFormatter.buildLinkText(context, variant, new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                // Clicks that arrive before setItemClickListener are dropped instead of throwing.
                if (itemClickListener != null) {
                    itemClickListener.onHistoryItemClick(variant);
                }
            }
        });
    }

    @Override
    public WalletHistoryAdapter.ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row itself; the parent is still
        // passed so the row's layout params resolve.
        final View itemView = LayoutInflater.from(context).inflate(R.layout.item_wallet_history, parent, false);
        return new WalletHistoryAdapter.ViewHolder(itemView);
    }

    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public interface ItemClickListener {
        void onHistoryItemClick(Variant variant);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.txt_history_date)
        TextView txtHistoryDate;
        @BindView(R.id.txt_history_description)
        TextView txtHistoryDescription;
        @BindView(R.id.txt_history_amount_change)
        TextView txtAmountChange;
        @BindView(R.id.txt_history_balance)
        TextView txtHistoryBalance;

        public ViewHolder(View itemView) {
            super(itemView);
            // Fills the four annotated fields through the matching ViewBinding class.
            ButterKnife.bind(this, itemView);
        }
    }
}
