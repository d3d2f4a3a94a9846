/*
 * Shows FeedbackFilterVM rating options in a RecyclerView and passes the rating id of a tapped row
 * to an OnFilterSelectedListener. Each row shows the rating label, a count string and a check
 * mark. The check mark is visible only on the row whose rating equals selectedOption, and all
 * check marks are hidden when no selection is set. The options list is kept by reference and read
 * on every bind and click.
 */
package com.elbelia.fjb.features.feedback.filter;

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
import com.elbelia.fjb.features.feedback.FeedbackFilterVM;
import com.elbelia.fjb.features.feedback.FeedbackRating;

import java.util.ArrayList;

public class FeedbackFilterAdapter extends RecyclerView.Adapter<FeedbackFilterAdapter.ViewHolder> {
    private Context context;
    private ArrayList<FeedbackFilterVM> filterOptions;
    /**
     * Null or NOT_MAPPED means no selection; setSelectedOption triggers no rebind, so rows already
     * bound keep their old check state.
     */
    private FeedbackRating selectedOption;
    private OnFilterSelectedListener listener;


    public FeedbackFilterAdapter(Context context, ArrayList<FeedbackFilterVM> filterOptions) {
        this.context = context;
        this.filterOptions = filterOptions;
    }

    @Override
    public int getItemCount() {
        return filterOptions.size();
    }

    @Override
    public void onBindViewHolder(FeedbackFilterAdapter.ViewHolder holder, int position) {
        FeedbackFilterVM filterOption = filterOptions.get(position);
        holder.txtFilter.setText(context.getString(filterOption.getRating().getLabelResId()));
        // The count text passes the option's getUserId() value into the
        // filterselector_format_count string.
        holder.txtFilterCount.setText(context.getString(R.string.filterselector_format_count, filterOption.getUserId()));

        // GONE takes away the check mark's space when nothing is selected; INVISIBLE on
        // non-matching rows keeps that space, so their labels line up with the checked row.
        if (selectedOption == null || selectedOption == FeedbackRating.NOT_MAPPED) {
            holder.imgCheck.setVisibility(View.GONE);
        } else {
            holder.imgCheck.setVisibility(selectedOption == filterOption.getRating() ?
                    View.VISIBLE : View.INVISIBLE);
        }
        // Resource 0 clears the background of the last row, so only rows followed by another row
        // draw the bottom line; with three options, positions 0 and 1 get the line and position 2
        // does not.
        holder.filterContainer.setBackgroundResource(position == getItemCount() - 1 ?
                0 : R.drawable.bg_selectable_bottom_line);
    }

    @Override
    public FeedbackFilterAdapter.ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_filter_selector, parent, false);
        final ViewHolder holder = new ViewHolder(view);
        // The position is read at click time, because a recycled holder can show a different item
        // than the one it was created for.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int adapterPosition = holder.getAdapterPosition();
                // Clicks while the holder has no adapter position, such as during removal, or
                // before any listener is set, are ignored.
                if (adapterPosition != RecyclerView.NO_POSITION && listener != null) {
                    FeedbackFilterVM filterOption = filterOptions.get(adapterPosition);
                    String ratingId = filterOption.getRating().getId();
                    listener.onSortOptionSelected(ratingId);
                }
            }
        });
        return holder;
    }

    public void setListener(OnFilterSelectedListener listener) {
        this.listener = listener;
    }

    public void setSelectedOption(FeedbackRating option) {
        selectedOption = option;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.filter_container)
        LinearLayout filterContainer;
        @BindView(R.id.txt_filter)
        TextView txtFilter;
        @BindView(R.id.txt_filter_count)
        TextView txtFilterCount;
        @BindView(R.id.img_check)
        ImageView imgCheck;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface OnFilterSelectedListener {
        void onSortOptionSelected(String value);
    }
}
