/*
 * Shows notification chips in a RecyclerView, one row per chip with a name and a counter.
 * replaceItems swaps the whole backing list and redraws every row. onBindViewHolder builds each
 * row's counter text, capped at a configured limit, and its name, taken from the fixed label table
 * or else from the chip's own label. Row clicks go to one optional listener along with the row's
 * current adapter position.
 */
package com.elbelia.fjb.features.notification.summary;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elbelia.fjb.R;

import androidx.core.content.ContextCompat;
import app.feed.Chip;
import listener.ItemClickListener;

import java.util.ArrayList;
import java.util.List;

public class NotificationSummaryAdapter extends RecyclerView.Adapter<NotificationSummaryAdapter.ViewHolder> {

    private final List<Chip> items;
    private final Context context;

    private ItemClickListener onItemClickListener;

    public NotificationSummaryAdapter(Context context) {
        this.context = context;
        items = new ArrayList<>();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Returns the live backing list, not a copy, so changes made through it reach the adapter
     * without notifying it.
     */
    public List<Chip> getItems() {
        return items;
    }

    public boolean hasItems() {
        return !items.isEmpty();
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        Chip chip = items.get(position);
        int counterLimit = context.getResources().getInteger(R.integer.notificationsummary_max_count);
        // The counter is priority plus position, so priority 2 and position 3 show 5; any sum
        // greater than counterLimit shows the limit label instead of the number.
        int counter = chip.getPriority() + chip.getPosition();
        String notificationId = chip.getKind().getId();

        // A priority of zero draws the counter as plain text with no badge, and any other priority
        // gets the badge background with white text.
        if (chip.getPriority() == 0) {
            holder.txtNotificationCounter.setBackgroundColor(Color.TRANSPARENT);
            holder.txtNotificationCounter.setTextColor(ContextCompat.getColor(context, R.color.selector_primary_text));
        } else {
            holder.txtNotificationCounter.setBackgroundResource(R.drawable.bg_notification_item_counter);
            holder.txtNotificationCounter.setTextColor(Color.WHITE);
        }

        holder.txtNotificationCounter.setText(counter > counterLimit
                ? context.getString(R.string.notificationsummary_label_notificationlimit) : String.valueOf(counter));

        // getInstance parses the kind id as an int, so a non-numeric id throws here; ids missing
        // from the table fall back to the chip's own label.
        NotificationSummaryLabel notificationSummaryLabel = NotificationSummaryLabel.getInstance(notificationId);
        holder.txtNotificationName.setText(notificationSummaryLabel != NotificationSummaryLabel.NOT_MAPPED
                ? context.getString(notificationSummaryLabel.getStringResId()) : chip.getLabel());
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_notification_summary, parent, false);
        final ViewHolder viewHolder = new ViewHolder(view);

        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position is read at click time rather than captured at creation, because the
                // holder is reused for other rows; NO_POSITION during removal or relayout drops
                // the click.
                int position = viewHolder.getAdapterPosition();

                if (onItemClickListener != null && position != RecyclerView.NO_POSITION) {
                    onItemClickListener.onItemClick(view, position);
                }
            }
        });

        return viewHolder;
    }

    /**
     * Copies the given list into the adapter, so later changes to the caller's list do not affect
     * it; notifyDataSetChanged rebinds all rows.
     */
    public void replaceItems(List<Chip> data) {
        items.clear();
        items.addAll(data);
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(ItemClickListener listener) {
        onItemClickListener = listener;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.txt_notification_name)
        public TextView txtNotificationName;
        @BindView(R.id.txt_notification_counter)
        public TextView txtNotificationCounter;

        public ViewHolder(View view) {
            super(view);

            ButterKnife.bind(this, view);
        }
    }
}
