/*
 * Splits a RecyclerView adapter's rows into ordinary items and a single footer kind. Subclasses
 * decide which position is the footer, and getItemViewType, onCreateViewHolder and
 * onBindViewHolder route each position or view type to the matching item or footer hook. The
 * loading flag is only stored here for subclasses to read; setting it notifies nothing by itself.
 */
package com.elbelia.fjb.base.endless;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

public abstract class EndlessAdapter<V extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<RecyclerView
        .ViewHolder> {

    /**
     * Any view type equal to this value is built by onCreateFooter, whatever position produced it.
     */
    private static final int VIEW_TYPE_FOOTER = 1;
    private static final int VIEW_TYPE_ITEM = 0;

    private boolean loading;

    public EndlessAdapter(Context context) {
    }

    protected abstract boolean isFooterPosition(int position);

    protected abstract void onBindItem(V holder, int position);

    protected void onBindFooter(RecyclerView.ViewHolder holder) {
    }

    public abstract V onCreateItem(ViewGroup parent, int viewType);

    public abstract RecyclerView.ViewHolder onCreateFooter(ViewGroup parent, int viewType);

    @Override
    public int getItemViewType(int position) {
        return isFooterPosition(position) ? VIEW_TYPE_FOOTER : VIEW_TYPE_ITEM;
    }

    public boolean isLoading() {
        return loading;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (!isFooterPosition(position)) {
            // The unchecked cast holds because non-footer positions get their holders from
            // onCreateItem.
            onBindItem((V) holder, position);
        } else {
            onBindFooter(holder);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (isFooterType(viewType)) {
            return onCreateFooter(parent, viewType);
        } else {
            return onCreateItem(parent, viewType);
        }
    }

    public void setLoading(boolean loading) {
        this.loading = loading;
    }

    private boolean isFooterType(int viewType) {
        return viewType == VIEW_TYPE_FOOTER;
    }
}
