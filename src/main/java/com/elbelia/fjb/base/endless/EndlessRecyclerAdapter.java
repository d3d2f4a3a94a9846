/*
 * Wraps an ItemAdapter that owns the real rows, and adds one loading footer after them while the
 * loading flag is set. Counts, view types, creation and binding pass through to the wrapped
 * adapter except at the footer position. setLoading and addItems send change events from this
 * adapter. The observer registered on this adapter is also registered on each new item adapter, so
 * that adapter's own notifications reach the RecyclerView. itemAdapter is used without a check in
 * most methods, so it must be set before the RecyclerView queries this adapter.
 */
package com.elbelia.fjb.base.endless;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.elbelia.fjb.R;

import app.feed.Sizeable;

public class EndlessRecyclerAdapter<T extends Sizeable<?>, V extends RecyclerView.ViewHolder> extends
        EndlessAdapter<V> implements LoadableItems<T> {

    private ItemAdapter<T, V> itemAdapter;
    private RecyclerView.AdapterDataObserver observer;

    public EndlessRecyclerAdapter(Context context) {
        super(context);
    }

    @Override
    public boolean hasMoreItems() {
        return itemAdapter.hasMoreItems();
    }

    @Override
    public int getItemCount() {
        // one extra row for the loading footer
        return itemAdapter.getItemCount() + (isLoading() ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        // With 3 items and loading on, position 3 gets the footer type; with loading off, position
        // 3 goes to the item adapter instead.
        if (isLoading() && isFooterPosition(position)) {
            return super.getItemViewType(position);
        }

        return itemAdapter.getItemViewType(position);
    }

    @Override
    protected boolean isFooterPosition(int position) {
        // The footer sits right after the last item: with 3 items it is position 3.
        return position == itemAdapter.getItemCount();
    }

    @Override
    protected void onBindItem(V holder, int position) {
        itemAdapter.onBindViewHolder(holder, position);
    }

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        try {
            //noinspection unchecked
            ((RecyclerView.Adapter<V>) itemAdapter).onViewRecycled((V) holder);
        } catch (Exception ex) {

        }
        super.onViewRecycled(holder);
    }

    @Override
    public RecyclerView.ViewHolder onCreateFooter(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.partial_footer_loading,
                parent, false);
        return new FooterViewHolder(view);
    }

    @Override
    public V onCreateItem(ViewGroup parent, int viewType) {
        return itemAdapter.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void setLoading(boolean loading) {
        // Only a real change notifies, so repeated showFooter calls add one footer row. With 5
        // items, turning loading on inserts at 5 and turning it off removes at 5.
        if (isLoading() != loading) {
            super.setLoading(loading);

            if (loading) {
                notifyItemInserted(itemAdapter.getItemCount());
            } else {
                notifyItemRemoved(itemAdapter.getItemCount());
            }
        }
    }

    @Override
    public void registerAdapterDataObserver(RecyclerView.AdapterDataObserver observer) {
        super.registerAdapterDataObserver(observer);
        // Only the latest observer is kept; it is forwarded to any item adapter set later.
        this.observer = observer;
    }

    @Override
    public void addItems(T items, boolean replace) {
        if (itemAdapter == null) {
            return;
        }

        // getItemCount includes the footer row while loading, so the start is the count before the
        // add, footer included; replace ignores it and resets every row.
        int startPosition = getItemCount();
        itemAdapter.addItems(items, replace);
        if (replace) {
            notifyDataSetChanged();
        } else {
            notifyItemRangeInserted(startPosition, items.size());
        }
    }

    @Override
    public T getData() {
        return itemAdapter == null ? null : itemAdapter.getData();
    }

    public void setItemAdapter(ItemAdapter<T, V> itemAdapter) {
        // A null or equal adapter is ignored, so the same observer is not registered on one
        // adapter twice.
        if (itemAdapter == null || itemAdapter.equals(this.itemAdapter)) {
            return;
        }

        this.itemAdapter = itemAdapter;
        if (observer != null) {
            itemAdapter.registerAdapterDataObserver(observer);
        }
    }

    @Override
    public void unregisterAdapterDataObserver(RecyclerView.AdapterDataObserver observer) {
        super.unregisterAdapterDataObserver(observer);
        // Clears the kept observer whichever observer is passed in.
        this.observer = null;
    }

    /**
     * Holder for the inflated footer layout; it needs no binding because onBindFooter is empty
     * here.
     */
    static class FooterViewHolder extends RecyclerView.ViewHolder {

        FooterViewHolder(View itemView) {
            super(itemView);
        }
    }
}
