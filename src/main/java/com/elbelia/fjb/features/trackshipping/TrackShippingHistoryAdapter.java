/*
 * Shows a list of tracking history entries in a RecyclerView, one inflated row per entry. setItems
 * replaces the whole list and refreshes every row. onBindViewHolder fills a holder through the
 * static bind helper and then hides the divider under the last row only. Rows hide their
 * description and city when those values are blank.
 */
package com.elbelia.fjb.features.trackshipping;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elbelia.core.data.model.TrackingHistory;
import com.elbelia.fjb.R;

import app.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class TrackShippingHistoryAdapter extends RecyclerView.Adapter<TrackShippingHistoryAdapter.ViewHolder> {

    private final Context context;
    /**
     * The adapter owns this list and never replaces it; setItems only refills it, so the list that
     * callers hand in is not kept.
     */
    private final List<TrackingHistory> items;
    public TrackShippingHistoryAdapter(Context context) {
        this.context = context;
        items = new ArrayList<>();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public boolean hasItems() {
        return !items.isEmpty();
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        ViewHolder.bind(holder, items.get(position));

        // The last row has no divider below it. The VISIBLE branch restores a divider that a
        // recycled holder may have hidden when it was last. With three items, position 2 hides the
        // divider and positions 0 and 1 show it.
        if (position == items.size() - 1) {
            holder.divider.setVisibility(View.GONE);
        } else {
            holder.divider.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing false lets the RecyclerView attach the row itself, while the parent still
        // supplies the layout parameters.
        View view = LayoutInflater.from(context).inflate(R.layout.item_track_shipping, parent, false);
        return new ViewHolder(view);
    }


    public void setItems(List<TrackingHistory> items) {
        // Clears before copying, so the new list fully replaces the old one. A null argument makes
        // addAll throw.
        this.items.clear();
        this.items.addAll(items);
        notifyDataSetChanged();
    }


    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.txt_track_status)
        TextView txtTrackStatus;
        @BindView(R.id.txt_track_time)
        TextView txtTrackTime;
        @BindView(R.id.txt_track_city)
        TextView txtTrackCity;
        @BindView(R.id.txt_track_description)
        TextView txtTrackDescription;
        @BindView(R.id.divider)
        View divider;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        private void bindHistory(TrackingHistory history) {
            txtTrackStatus.setText(history.getStatus());
            // A blank description hides the view instead of showing empty text. The VISIBLE branch
            // undoes a hide left over from a recycled row.
            if (!StringUtils.isBlank(history.getDescription())) {
                txtTrackDescription.setVisibility(View.VISIBLE);
                txtTrackDescription.setText(history.getDescription());
            } else {
                txtTrackDescription.setVisibility(View.GONE);
            }
            txtTrackTime.setText(history.getTime());
            if (!StringUtils.isBlank(history.getLocation())) {
                txtTrackCity.setVisibility(View.VISIBLE);
                txtTrackCity.setText(history.getLocation());
            } else {
                txtTrackCity.setVisibility(View.GONE);
            }
        }

        static void bind(ViewHolder viewHolder, TrackingHistory history) {
            viewHolder.bindHistory(history);
        }
    }
}
