/*
 * Lists filter options with a check mark on each row; row 0 is a special "All" row that means no
 * restriction. Clicks go from the listener set in onCreateViewHolder to handleItemClick, which
 * flips the Item objects' selected flags, keeps selectedCount in step and notifies the list.
 * getSelectedItems later reads those same flags to build the result. Only the list is copied, so
 * the Item objects are shared with the caller.
 */
package com.elbelia.fjb.features.search.filter;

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

import com.elbelia.core.data.model.viewmodel.Item;
import com.elbelia.fjb.R;

import java.util.ArrayList;
import java.util.List;

import app.core.TextFormatter;

public class FilterSelectorAdapter extends RecyclerView.Adapter<FilterSelectorAdapter.ViewHolder> {

    private final Context context;
    /**
     * Index 0 is always treated as the "All" entry, and getSelectedItems reads it unconditionally,
     * so the list must not be empty.
     */
    private final List<Item> items;

    private ItemSelectListener listener;

    /**
     * The number of selected rows, not counting row 0; handleItemClick uses it to decide whether
     * row 0 is checked.
     */
    private int selectedCount;

    public interface ItemSelectListener{
        void onItemToggled(Item item);
    }

    public FilterSelectorAdapter(Context context, List<? extends Item> items) {
        this.context = context;
        this.items = new ArrayList<>(items);
        countSelected();
    }

    private void countSelected() {
        selectedCount = 0;
        for (int i = 0; i < items.size(); i++) {
            // Row 0 is skipped so that an initially checked "All" does not count as a selection.
            if (i != 0 && items.get(i).isSelected()) {
                selectedCount++;
            }
        }
    }

    private void handleItemClick(int position) {
        Item item = items.get(position);

        // Choosing "All" clears every other row and checks only row 0; the whole list is redrawn
        // because any row may have changed.
        if (position == 0) {
            // Uncheck all items
            for (Item currentItem : items) {
                currentItem.setSelected(false);
            }
            item.setSelected(true);
            selectedCount = 0;
            notifyDataSetChanged();
        } else {
            if (item.isSelected()) {
                item.setSelected(false);
                selectedCount--;
            } else {
                item.setSelected(true);
                selectedCount++;
            }
            notifyItemChanged(position);

            // Row 0 follows the count. Example: rows [All, A, B] with A checked give a count of 1;
            // clicking A drops it to 0, so All becomes checked again.
            items.get(0).setSelected(selectedCount == 0);
            notifyItemChanged(0);
        }

        if (listener != null) {
            listener.onItemToggled(item);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public List<Item> getSelectedItems() {
        // A checked "All" means no restriction and yields an empty list; otherwise row 0 is
        // unchecked and the loop picks only real options.
        if (items.get(0).isSelected()) {
            // "All" is checked.
            return new ArrayList<>();
        }

        List<Item> chosenItems = new ArrayList<>();
        for (Item item : items) {
            if (item.isSelected()) {
                chosenItems.add(item);
            }
        }

        return chosenItems;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        Item item = items.get(position);

        // Row 0 ignores the item's name and count and always shows the "all" label with a darker
        // bottom line.
        if (getItemViewType(position) == 0) {
            holder.txtFilter.setText(context.getString(R.string.filterselector_label_all));
            holder.filterContainer.setBackgroundResource(R.drawable.bg_selectable_darker_bottom_line);
        } else {
            if (item instanceof CategoryFilterItem) {
                CategoryFilterItem categoryItem = (CategoryFilterItem) item;
                holder.txtFilter.setText(TextFormatter.buildCategoryText(context, categoryItem));
            } else {
                holder.txtFilter.setText(item.getName());
            }
            // The number shown is the item's position value, formatted through the count string
            // resource.
            String count = context.getString(R.string.filterselector_format_count, item.getPosition());
            holder.txtFilterCount.setText(count);

            // The last row has no bottom line.
            int background = (position == getItemCount() - 1)
                    ? 0 : R.drawable.bg_selectable_bottom_line;
            // A resource id of 0 removes the background, which is how the last row loses its
            // bottom line.
            holder.filterContainer.setBackgroundResource(background);
        }

        // INVISIBLE rather than GONE keeps the check mark's space, so the text does not shift when
        // a row is toggled.
        holder.imgCheck.setVisibility(item.isSelected() ? View.VISIBLE : View.INVISIBLE);
        // Padding is set after the background because setBackgroundResource can replace the view's
        // padding with the drawable's padding.
        holder.filterContainer.setPadding(0, context.getResources().getDimensionPixelOffset(R.dimen.spacing_small),
                0, context.getResources().getDimensionPixelOffset(R.dimen.spacing_small));
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.item_filter_selector, parent, false);
        final ViewHolder holder = new ViewHolder(v);
        v.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at click time because rows can shift after binding;
                // NO_POSITION means the row is being removed or is not laid out yet, so the click
                // is dropped.
                int position = holder.getAdapterPosition();
                if (position == RecyclerView.NO_POSITION) {
                    return;
                }
                handleItemClick(position);
            }
        });
        return holder;
    }

    @Override
    public int getItemViewType(int position) {
        return (position == 0) ? 0 : 1;
    }

    public void setListener(ItemSelectListener listener) {
        this.listener = listener;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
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
}
