/*
 * Backs a recycler list of trades for one negotiation list type. All loaded pages are kept in a
 * single CursoredList that the endless loader grows or replaces through addItems. Each row is
 * bound with the current user id and list type, and taps are reported to the registered listener
 * by adapter position.
 */
package com.elbelia.fjb.features.nego.list;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.elbelia.fjb.R;
import com.elbelia.fjb.base.endless.ItemAdapter;

import app.feed.CursoredList;
import app.feed.Trade;

import listener.ItemClickListener;

/**
 * adapter untuk layar daftar negosiasi.
 */
final class NegoListAdapter extends ItemAdapter<CursoredList<Trade>, NegoItemViewHolder> {

    private final Context context;
    /**
     * Created empty and never replaced; addItems updates it in place, so getData returns the live
     * list.
     */
    private final CursoredList<Trade> data;
    private final String currentUserId;
    private final NegoListType listType;
    private ItemClickListener itemClickListener;

    NegoListAdapter(Context context, String currentUserId, NegoListType listType) {
        this.context = context;
        this.data = new CursoredList<>();
        this.currentUserId = currentUserId;
        this.listType = listType;
    }

    @Override
    public boolean hasMoreItems() {
        return data.hasMore();
    }

    @Override
    public int getItemCount() {
        return data.getItems().size();
    }

    @Override
    public void addItems(CursoredList<Trade> items, boolean append) {
        data.update(items, append);
    }

    @Override
    public CursoredList<Trade> getData() {
        return data;
    }

    @Override
    public void onBindViewHolder(NegoItemViewHolder holder, int position) {
        Trade item = getData().getItem(position);
        holder.bind(context, item, currentUserId, listType);
    }

    @Override
    public NegoItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row view itself.
        final View itemView = LayoutInflater.from(context).inflate(R.layout.item_nego, parent, false);
        final NegoItemViewHolder holder = new NegoItemViewHolder(itemView);
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Position is read at tap time, not captured when the holder is created, because
                // holders are reused across rows; NO_POSITION, as while an update is pending, is
                // ignored.
                int position = holder.getAdapterPosition();
                if (itemClickListener != null && position != RecyclerView.NO_POSITION) {
                    itemClickListener.onItemClick(itemView, position);
                }
            }
        });
        return holder;
    }

    public void setItemClickListener(ItemClickListener clickListener) {
        this.itemClickListener = clickListener;
    }
}
