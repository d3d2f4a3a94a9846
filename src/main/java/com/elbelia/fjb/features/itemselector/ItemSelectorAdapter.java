/*
 * Shows a filterable list of Item rows in a RecyclerView, keeping the full list and the visible
 * subset apart. setItems replaces both lists. A filter made by createFilter takes a snapshot of
 * the full list, matches names on a worker thread, and swaps the visible list when the results are
 * published. Rows show a check mark for the selected id or for items flagged as selected, and a
 * tap reports the visible item at the clicked position.
 */
package com.elbelia.fjb.features.itemselector;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elbelia.core.data.model.viewmodel.Item;
import com.elbelia.fjb.R;

import java.util.ArrayList;
import java.util.List;

import app.util.StringUtils;

/**
 * Adapter for {@link Item} in {@link ItemSelectorFragment}
 */
public class ItemSelectorAdapter extends RecyclerView.Adapter<ItemSelectorAdapter.ViewHolder> {

    private final Context context;
    /**
     * Holds exactly what setItems last received. visibleItems is what the rows show, and it equals
     * allItems until a filter publishes results.
     */
    private final List<Item> allItems;
    private final List<Item> visibleItems;

    private OnItemClickListener listener;
    private String selectedId;

    public ItemSelectorAdapter(Context context) {
        this.context = context;
        this.allItems = new ArrayList<>();
        this.visibleItems = new ArrayList<>();
    }

    @Override
    public int getItemCount() {
        return visibleItems.size();
    }

    /**
     * The filter copies allItems when it is created, so items set afterwards are not seen by a
     * filter made earlier.
     */
    public ItemFilter createFilter() {
        return new ItemFilter(allItems);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        Item item = visibleItems.get(position);
        holder.txtItemName.setText(item.getName2());

        // The key match ignores case and is skipped when selectedId is blank. For example,
        // selectedId "abc" checks an item keyed "ABC".
        if ((!StringUtils.isBlank(selectedId) && selectedId.equalsIgnoreCase(item.getKey())) || item.isSelected()) {
            holder.imgCheckItem.setVisibility(View.VISIBLE);
        } else {
            holder.imgCheckItem.setVisibility(View.GONE);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.item_item_selector, parent, false);
        final ViewHolder holder = new ViewHolder(v);
        v.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = holder.getAdapterPosition();
                // getAdapterPosition returns NO_POSITION while a holder is not laid out, so such
                // clicks are dropped. Clicks that arrive before a listener is set are ignored too.
                if (position != RecyclerView.NO_POSITION && listener != null) {
                    listener.onItemClick(visibleItems.get(position));
                }
            }
        });
        return holder;
    }

    /**
     * Does not call notifyDataSetChanged, so rows that are already bound keep their old check mark
     * until they are bound again.
     */
    public void setSelectedId(String id) {
        selectedId = id;
    }

    public void setItems(List<Item> items) {
        allItems.clear();
        allItems.addAll(items);

        visibleItems.clear();
        visibleItems.addAll(items);

        notifyDataSetChanged();
    }

    public void setOnItemClickListener(@Nullable OnItemClickListener listener) {
        this.listener = listener;
    }

    class ItemFilter extends Filter {

        private List<Item> items;

        ItemFilter(@NonNull List<Item> list) {
            this.items = new ArrayList<>(list);
        }

        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            FilterResults results = new FilterResults();
            List<Item> filterList = new ArrayList<>();

            for (Item item : items) {
                // A case-insensitive substring test after trimming both sides. For example, the
                // query " ban " matches the name "Central Bank".
                if (item.getName2().trim().toLowerCase().contains(constraint.toString().trim().toLowerCase())) {
                    filterList.add(item);
                }
            }

            results.values = filterList;
            results.count = filterList.size();

            return results;
        }

        @SuppressWarnings("unchecked")
        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // Runs on the UI thread and replaces the visible rows with the matches. allItems is
            // left intact, so a later, broader query can widen the list again.
            visibleItems.clear();
            visibleItems.addAll((List<Item>) results.values);
            notifyDataSetChanged();
        }
    }


    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.txt_item_name)
        TextView txtItemName;

        @BindView(R.id.img_check_item)
        ImageView imgCheckItem;

        ViewHolder(View itemView) {
            super(itemView);
            // Fills txtItemName and imgCheckItem from the row view.
            ButterKnife.bind(this, itemView);
        }
    }

    public interface OnItemClickListener {

        void onItemClick(Item item);
    }
}
