/*
 * Shows a fixed list of sort options as rows with a label, a check mark on the selected option and
 * a divider under every row but the last. Taps are turned into the tapped SortOption and handed to
 * the registered SortOptionClickListener. The adapter itself never changes the selection.
 */
package com.elbelia.fjb.features.search.sort;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elbelia.fjb.R;

import java.util.ArrayList;
import java.util.List;

public class SortAdapter extends RecyclerView.Adapter<SortAdapter.ViewHolder> {

    public interface SortOptionClickListener {
        void onOptionClick(SortOption sortOption);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.filter_container)
        LinearLayout filterContainer;

        @BindView(R.id.txt_filter)
        TextView txtFilter;

        @BindView(R.id.img_check)
        ImageView imgCheck;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    private final Context context;
    private final List<SortOption> options;

    private SortOptionClickListener clickListener;
    private SortOption selectedOption;

    public SortAdapter(Context context, List<SortOption> options) {
        this.context = context;
        // Copies the caller's list, so later changes to that list do not reach the adapter and the
        // item count stays fixed.
        this.options = new ArrayList<>();
        this.options.addAll(options);
    }

    @Override
    public int getItemCount() {
        return options.size();
    }

    public void setOnOptionClickListener(SortOptionClickListener clickListener) {
        this.clickListener = clickListener;
    }

    /**
     * Stores the option without notifying the RecyclerView, so rows already bound keep their old
     * check mark; set it before the list is shown. A null option marks no row because equals never
     * matches it.
     */
    public void setSelectedOption(SortOption sortOption) {
        selectedOption = sortOption;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        SortOption option = options.get(position);

        holder.txtFilter.setText(context.getString(option.getLabelResId()));
        holder.imgCheck.setVisibility(option.equals(selectedOption) ? View.VISIBLE : View.GONE);
        // Every row except the last gets the bottom-line background, and 0 clears the background.
        // With four options, rows 0 to 2 get the line and row 3 gets none.
        holder.filterContainer.setBackgroundResource(position != getItemCount() - 1 ? R.drawable.bg_selectable_bottom_line : 0);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context)
                .inflate(R.layout.item_filter_selector, parent, false);

        final ViewHolder holder = new ViewHolder(view);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at click time rather than captured at creation, because a
                // holder is rebound to other positions. Taps are dropped when the holder no longer
                // has an adapter position or when no listener is set.
                int index = holder.getAdapterPosition();
                if (index != RecyclerView.NO_POSITION) {
                    if (clickListener != null) {
                        SortOption option = options.get(index);
                        clickListener.onOptionClick(option);
                    }
                }
            }
        });

        return holder;
    }
}
