/*
 * Shows a category tree as a flat RecyclerView list in which parents expand and collapse, and
 * narrows the list to text matches while a filter is active. allCategories keeps the root items
 * given to setCategories. visibleCategories is the list the rows are drawn from. Expanding inserts
 * a parent's children after it, collapsing removes them recursively, and CategoryFilter replaces
 * the list with its matches. The filtering flag changes both row styling and click handling. It is
 * set by publishResults and cleared by resetFilter or setCategories. Selections go to the
 * OnCategoryClickListener as the item's key and trimmed name.
 */
package com.elbelia.fjb.features.category;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elbelia.fjb.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.core.ThemeUtils;

public class CategoryAdapter extends RecyclerView.Adapter<CategoryAdapter.ViewHolder> {

    private final Context context;
    /**
     * Root items from the last setCategories. Both the filter snapshot and resetFilter(true) start
     * from this list.
     */
    private final List<CategoryItem> allCategories;
    /**
     * The rows actually shown. Adapter positions index into this list, so every insertion or
     * removal here is paired with a matching notify call.
     */
    private final List<CategoryItem> visibleCategories;

    private OnCategoryClickListener listener;
    /**
     * True from publishResults until the next resetFilter or setCategories.
     */
    private boolean filtering;

    public CategoryAdapter(Context context) {
        this.context = context;
        this.allCategories = new ArrayList<>();
        this.visibleCategories = new ArrayList<>();
    }

    @Override
    public CategoryAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final View view = LayoutInflater.from(context).inflate(R.layout.item_category, parent, false);
        final ViewHolder holder = new ViewHolder(view);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = holder.getAdapterPosition();
                // getAdapterPosition returns NO_POSITION while a layout change is pending or after
                // the row was removed. Such clicks are ignored rather than indexing the list with
                // -1.
                if (position != RecyclerView.NO_POSITION) {
                    CategoryItem categoryItem = visibleCategories.get(position);
                    // When not filtering, a parent row toggles its children instead of selecting.
                    // When filtering, only highlighted rows (matches and their subtrees) can be
                    // selected, and greyed context rows do nothing.
                    if (!filtering && categoryItem.hasChildren()) {
                        handleToggle(CategoryAdapter.this, holder, position, categoryItem);
                    } else if (!filtering || (filtering && categoryItem.isHighlighted())) {
                        handleClick(CategoryAdapter.this, categoryItem);
                    }
                }
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(CategoryAdapter.ViewHolder holder, int position) {
        CategoryItem item = visibleCategories.get(position);
        // Rows are recycled, so every property this method may change is reset first: the arrow is
        // hidden, the divider is gone and the padding is the default. Each item kind then
        // overrides these values.
        holder.imgArrow.setVisibility(View.INVISIBLE);
        if (!filtering && item.hasChildren()) {
            holder.imgArrow.setVisibility(View.VISIBLE);
            // The 180 and 0 degree values match the end angles of expandArrow and collapseArrow.
            // This keeps a rebound row consistent with one that was animated.
            holder.imgArrow.setRotation(item.isExpanded() ? 180F : 0F);
        }

        // While filtering, non-highlighted rows are greyed and lose the selectable background. The
        // else branch restores both, because a recycled view may still carry the grey state.
        if (filtering && !item.isHighlighted()) {
            holder.txtCategory.setTextColor(ContextCompat.getColor(context, R.color.grey3));
            // setBackground exists only from API 16 (JELLY_BEAN), so older devices use
            // setBackgroundDrawable.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                holder.containerCategory.setBackground(null);
            } else {
                holder.containerCategory.setBackgroundDrawable(null);
            }
        } else {
            holder.txtCategory.setTextColor(ContextCompat.getColor(context, R.color.black_alpha_87));
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                holder.containerCategory.setBackground(ThemeUtils.getSelectableBackground(context));
            } else {
                holder.containerCategory.setBackgroundDrawable(ThemeUtils.getSelectableBackground(context));
            }
        }

        holder.dividerTop.setVisibility(View.GONE);
        holder.containerText.setPadding(
                context.getResources().getDimensionPixelSize(R.dimen.spacing_normal),
                context.getResources().getDimensionPixelSize(R.dimen.spacing_xsmall),
                context.getResources().getDimensionPixelSize(R.dimen.spacing_normal),
                context.getResources().getDimensionPixelSize(R.dimen.spacing_xsmall)
        );

        // There are three kinds of row. A show-all entry is orange with no arrow. A featured row
        // is bold, has a top divider except on the first row, and has full top padding. Any other
        // row gets full bottom padding only when it closes a group.
        if (item.isShowAll()) {
            holder.txtCategory.setTypeface(null, Typeface.NORMAL);
            holder.txtCategory.setTextColor(ContextCompat.getColor(context, R.color.orange1));
            holder.imgArrow.setVisibility(View.GONE);
        } else if (item.isFeatured()) {
            holder.txtCategory.setTypeface(null, Typeface.BOLD);
            if (position != 0) {
                holder.dividerTop.setVisibility(View.VISIBLE);
            }
            // While filtering, a featured row keeps full bottom padding if it is the last row or
            // has no children. Otherwise its padding is tight because its subtree may follow
            // directly below it.
            if (filtering) {
                holder.containerText.setPadding(
                        context.getResources().getDimensionPixelSize(R.dimen.spacing_normal),
                        context.getResources().getDimensionPixelSize(R.dimen.spacing_normal),
                        context.getResources().getDimensionPixelSize(R.dimen.spacing_normal),
                        context.getResources().getDimensionPixelSize(position == getItemCount() - 1 || !item.hasChildren() ? R.dimen.spacing_normal : R.dimen.spacing_xsmall)
                );
            } else {
                // Outside filtering, the bottom padding is tight only while the row is expanded,
                // so its children sit close under it.
                holder.containerText.setPadding(
                        context.getResources().getDimensionPixelSize(R.dimen.spacing_normal),
                        context.getResources().getDimensionPixelSize(R.dimen.spacing_normal),
                        context.getResources().getDimensionPixelSize(R.dimen.spacing_normal),
                        context.getResources().getDimensionPixelSize(item.isExpanded() ? R.dimen.spacing_xsmall : R.dimen.spacing_normal)
                );
            }
        } else {
            holder.imgArrow.setVisibility(View.GONE);
            holder.txtCategory.setTypeface(null, Typeface.NORMAL);
            // && binds tighter than ||, so this reads as (not last and next is featured) or last,
            // and the first clause guards the position+1 lookup. Example with 5 rows: row 4 is
            // last and gets full bottom padding, and row 2 gets it only if row 3 is featured.
            if (position < getItemCount() - 1 && visibleCategories.get(position + 1).isFeatured() || position == getItemCount() - 1) {
                holder.containerText.setPadding(
                        context.getResources().getDimensionPixelSize(R.dimen.spacing_normal),
                        context.getResources().getDimensionPixelSize(R.dimen.spacing_xsmall),
                        context.getResources().getDimensionPixelSize(R.dimen.spacing_normal),
                        context.getResources().getDimensionPixelSize(R.dimen.spacing_normal)
                );
            }
        }

        // Indentation grows with depth. Level 2 gets twice the spacing_xlarge pixel size as left
        // padding, and level 0 gets none.
        holder.txtCategory.setPadding(context.getResources().getDimensionPixelSize(R.dimen.spacing_xlarge) * item.getLevel(), 0, 0, 0);
        holder.txtCategory.setText(item.getDisplayName());
    }

    @Override
    public int getItemCount() {
        return visibleCategories.size();
    }

    /**
     * The CategoryFilter constructor copies the current root list. A filter created before a later
     * setCategories therefore keeps searching the older roots.
     */
    public CategoryFilter createFilter() {
        return new CategoryFilter(allCategories);
    }

    public boolean hasVisibleItems() {
        return !visibleCategories.isEmpty();
    }

    /**
     * restoreAll=false only leaves filter mode and redraws, keeping the current rows with normal
     * styling. restoreAll=true swaps back to the root list and clears the expanded flag on those
     * roots so they show collapsed.
     */
    public void resetFilter(boolean restoreAll) {
        filtering = false;
        if (restoreAll) {
            visibleCategories.clear();
            visibleCategories.addAll(allCategories);
            for (int i = 0; i < visibleCategories.size(); i++) {
                if (visibleCategories.get(i).isExpanded()) {
                    visibleCategories.get(i).setExpanded(false);
                }
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Both lists receive the same item references and filter mode ends. Any rows that were
     * expanded or filtered into visibleCategories are dropped.
     */
    public void setCategories(List<CategoryItem> categories) {
        filtering = false;
        allCategories.clear();
        allCategories.addAll(categories);
        visibleCategories.clear();
        visibleCategories.addAll(categories);
        notifyDataSetChanged();
    }

    public void setOnCategoryClickListener(OnCategoryClickListener listener) {
        this.listener = listener;
    }

    private void notifyCategoryClick(CategoryItem item) {
        // A null listener drops the click. The name is trimmed before it leaves the adapter.
        if (listener != null) {
            listener.onCategoryClick(item.getKey(), item.getName().trim());
        }
    }

    /**
     * Expanding inserts only direct children, right after the parent: a parent at position 3 with
     * 4 children fills positions 4 to 7. Collapsing removes every visible descendant, and the
     * returned count drives notifyItemRangeRemoved from position+1. That call assumes the
     * descendants sit contiguously after the parent, as expansion places them. The expanded flag
     * is flipped after the list and notifications.
     */
    private void toggleChildren(ViewHolder holder, int position, CategoryItem item) {
        if (item.isExpanded()) {
            holder.collapseArrow();
            int removed = collapseChildren(item);
            notifyItemChanged(position);
            notifyItemRangeRemoved(position + 1, removed);
            item.setExpanded(false);
        } else {
            holder.expandArrow();
            visibleCategories.addAll(position + 1, item.getChildren());
            notifyItemChanged(position);
            notifyItemRangeInserted(position + 1, item.getChildren().size());
            item.setExpanded(true);
        }
    }

    /**
     * The removal runs depth first. An expanded child's descendants are removed and counted before
     * the child itself, and the child's flag is cleared so it reopens collapsed. remove returns
     * false for children not in the list, and those are not counted. Example: children A
     * (expanded, with 2 leaves) and B give 2 + 1 + 1 = 4.
     */
    private int collapseChildren(CategoryItem item) {
        int removed = 0;
        for (CategoryItem child : item.getChildren()) {
            if (child.isExpanded()) {
                removed += collapseChildren(child);
                child.setExpanded(false);
            }
            if (visibleCategories.remove(child)) {
                removed++;
            }
        }
        return removed;
    }

    static void handleClick(CategoryAdapter adapter, CategoryItem item) {
        adapter.notifyCategoryClick(item);
    }

    static void handleToggle(CategoryAdapter adapter, ViewHolder holder, int position, CategoryItem item) {
        adapter.toggleChildren(holder, position, item);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.container_category)
        RelativeLayout containerCategory;
        @BindView(R.id.container_text)
        LinearLayout containerText;
        @BindView(R.id.divider_top)
        View dividerTop;
        @BindView(R.id.img_arrow)
        ImageView imgArrow;
        @BindView(R.id.txt_category)
        TextView txtCategory;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Each arrow animation starts from the current rotation.
         */
        public void collapseArrow() {
            imgArrow.animate().rotation(0F);
        }

        public void expandArrow() {
            imgArrow.animate().rotation(180F);
        }
    }

    public interface OnCategoryClickListener {
        void onCategoryClick(String categoryId, String categoryName);
    }

    /**
     * Inner, not static, so publishResults can write the adapter's visible list and filtering
     * flag. android.widget.Filter runs performFiltering on a worker thread and publishResults on
     * the UI thread.
     */
    public class CategoryFilter extends Filter {

        private final List<CategoryItem> categories;

        public CategoryFilter(List<CategoryItem> categories) {
            this.categories = new ArrayList<>(categories);
        }

        /**
         * Flattens a subtree in pre-order and sets the highlighted flag on every node, show-all
         * entries included. Show-all entries are left out of the returned list.
         */
        private List<CategoryItem> createVisibleCategoryList(CategoryItem category, boolean highlight) {
            List<CategoryItem> visibleCategories = new ArrayList<>();
            category.setHighlighted(highlight);
            if (!category.isShowAll()) {
                visibleCategories.add(category);
            }
            if (category.getChildren() != null && category.getChildren().size() > 0) {
                for (CategoryItem child : category.getChildren()) {
                    visibleCategories.addAll(createVisibleCategoryList(child, highlight));
                }
            }
            return visibleCategories;
        }

        /**
         * Maps each key in a subtree to its item and skips show-all entries. When two items share
         * a key, the one put last wins.
         */
        private Map<String, CategoryItem> createKeyMap(CategoryItem category) {
            Map<String, CategoryItem> keyMap = new HashMap<>();
            if (!category.isShowAll()) {
                keyMap.put(category.getKey(), category);
            }
            if (category.getChildren() != null && category.getChildren().size() > 0) {
                for (CategoryItem child : category.getChildren()) {
                    keyMap.putAll(createKeyMap(child));
                }
            }
            return keyMap;
        }

        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            // Works in three passes. The first flattens every root, clearing all highlights and
            // building the key map. The second collects the items whose names match. The third
            // builds the result. A matching parent adds itself and its whole subtree, all
            // highlighted. A matching leaf with several keywords first adds the items its keywords
            // name, then itself highlighted. Any other leaf is added highlighted. The contains
            // checks skip items already added through an earlier subtree.
            List<CategoryItem> results = new ArrayList<>();
            List<CategoryItem> allCategories = new ArrayList<>();
            Map<String, CategoryItem> keyMap = new HashMap<>();
            List<CategoryItem> allMatches = new ArrayList<>();
            for (CategoryItem category : categories) {
                allCategories.addAll(createVisibleCategoryList(category, false));
                keyMap.putAll(createKeyMap(category));
            }
            for (CategoryItem category : allCategories) {
                // Both sides are trimmed and lower-cased before the substring test. Example: the
                // query " Sho " becomes "sho" and matches "Shoes".
                if (category.getDisplayName().trim().toLowerCase().contains(constraint.toString().trim().toLowerCase())) {
                    allMatches.add(category);
                }
            }
            for (CategoryItem category : allMatches) {
                if (!results.contains(category)) {
                    if (category.hasChildren()) {
                        results.addAll(createVisibleCategoryList(category, true));
                    } else if (category.hasMultipleKeywords()) {
                        for (String keyword : category.getKeywords()) {
                            // The keyword "25" is never added as a separate row. Items added
                            // through keywords keep the false highlight from the first pass unless
                            // they also matched.
                            if (!"25".equals(keyword) && !results.contains(keyMap.get(keyword))) {
                                results.add(keyMap.get(keyword));
                            }
                        }
                        category.setHighlighted(true);
                        results.add(category);
                    } else {
                        category.setHighlighted(true);
                        results.add(category);
                    }
                }
            }

            FilterResults filterResults = new FilterResults();
            filterResults.values = results;
            filterResults.count = results.size();
            return filterResults;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // Setting the flag here, on the UI thread, keeps it in step with the list swap and the
            // redraw that follow.
            filtering = true;
            visibleCategories.clear();
            //noinspection unchecked
            visibleCategories.addAll((List<CategoryItem>) results.values);
            notifyDataSetChanged();
        }
    }


}
