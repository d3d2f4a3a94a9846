/*
 * Base for the adapters that hold the real rows, which EndlessRecyclerAdapter wraps and pages.
 */
package com.elbelia.fjb.base.endless;

import androidx.recyclerview.widget.RecyclerView;

import app.feed.Sizeable;

public abstract class ItemAdapter<T extends Sizeable<?>, V extends RecyclerView.ViewHolder> extends
        RecyclerView.Adapter<V> implements LoadableItems<T> {

    protected ItemAdapter() {
        super();
    }
}
