/*
 * Shows a list of PairStringWithCount rows, each turned into an icon, a label and a count, and
 * reports row clicks as a TransactionStatus. The first string of each pair is parsed as an integer
 * status code. Binding and clicking both convert it through TransactionStatus.getInstance, and
 * binding then goes on to TransactionStatusFilter for the resources. The adapter keeps its own
 * list, replaced whole by setItems, and one optional listener.
 */
package com.elbelia.fjb.features.transaction.summary;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elbelia.core.data.model.PairStringWithCount;
import com.elbelia.core.enums.TransactionStatus;
import com.elbelia.fjb.R;

import java.util.ArrayList;
import java.util.List;

public class TransactionSummaryAdapter extends
        RecyclerView.Adapter<TransactionSummaryAdapter.ViewHolder> {

    /**
     * Used to inflate rows and resolve label strings; the inner ViewHolder reads it too, which is
     * why ViewHolder is not static.
     */
    private Context context;
    private List<PairStringWithCount> items;
    private ItemClickListener listener;

    public TransactionSummaryAdapter(Context context) {
        this.context = context;
        items = new ArrayList<>();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Lets the fragment decide on resume whether a first load is still needed.
     */
    public boolean hasItems() {
        return(!items.isEmpty());
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.bindData(items.get(position));
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final View view = LayoutInflater.from(context).inflate(R.layout.item_summary, parent, false);

        final ViewHolder viewHolder = new ViewHolder(view);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at click time rather than captured at creation, because the
                // holder is reused for other rows. NO_POSITION means the row is being removed or
                // the data just changed, and such clicks are ignored.
                final int position = viewHolder.getAdapterPosition();
                if (listener != null && position != RecyclerView.NO_POSITION) {
                    // getFirst must hold a decimal integer, otherwise parseInt throws
                    // NumberFormatException.
                    listener.onTypeClicked(
                            TransactionStatus.getInstance(
                                    Integer.parseInt(items.get(position).getFirst())
                            )
                    );
                }
            }
        });
        return viewHolder;
    }

    public void setItems(List<PairStringWithCount> data) {
        // null is ignored and the old rows stay, while an empty list clears them.
        if(data != null){
            items.clear();
            items.addAll(data);
            notifyDataSetChanged();
        }
    }

    public void setListener(ItemClickListener listener) {
        this.listener = listener;
    }

    public interface ItemClickListener {

        void onTypeClicked(TransactionStatus type);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.img_menu_item)
        ImageView imgMenuItem;
        @BindView(R.id.txt_menu_item)
        TextView txtMenuItem;
        @BindView(R.id.txt_notification_counter)
        TextView txtNotificationCounter;
        @BindView(R.id.bottom_line)
        View bottomLine;

        public ViewHolder(View v) {
            super(v);
            // Fills the four @BindView fields from this row view before bindData can use them.
            ButterKnife.bind(this, itemView);
        }

        private void bindData(PairStringWithCount item){
            TransactionStatus status = TransactionStatus.getInstance(
                    Integer.parseInt(item.getFirst())
            );
            TransactionStatusFilter summary = TransactionStatusFilter.getInstance(status);

            imgMenuItem.setImageResource(summary.getDrawableResId());
            // UNKNOWN has no string resource, so such a row falls back to the pair's second string
            // as its label.
            txtMenuItem.setText(summary == TransactionStatusFilter.UNKNOWN ? item.getSecond() :
                    context.getString(summary.getStringResId()));

            // The ALL row hides both the counter and the divider. Every other row shows the
            // divider and shows the counter only above zero: a count of 3 shows "3", and a count
            // of 0 hides it.
            if (status != TransactionStatus.ALL) {
                bottomLine.setVisibility(View.VISIBLE);

                long transactionCount = item.getCount();
                txtNotificationCounter.setVisibility(
                        transactionCount > 0 ? View.VISIBLE : View.GONE
                );
                txtNotificationCounter.setText(String.valueOf(transactionCount));
            } else {
                txtNotificationCounter.setVisibility(View.GONE);
                bottomLine.setVisibility(View.GONE);
            }
        }
    }
}
