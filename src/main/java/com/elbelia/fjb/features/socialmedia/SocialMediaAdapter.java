/*
 * Shows a list of SocialMediaVM rows in a RecyclerView. setItems replaces the whole list and
 * redraws it, and onBindViewHolder hands each row's model to SocialMediaViewHolder.bind. A click
 * on a row's connection text becomes an adapter position, which goes to the single
 * OnConnectionClickListener; that listener looks the model up again through getItems.
 */
package com.elbelia.fjb.features.socialmedia;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.elbelia.fjb.R;

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView adapter for handle social media
 */
public class SocialMediaAdapter extends RecyclerView.Adapter<SocialMediaViewHolder> {
    private Context context;
    /**
     * The adapter owns this list and never replaces it. setItems copies into it, so later changes
     * to the caller's list do not affect the rows.
     */
    private List<SocialMediaVM> items;
    private OnConnectionClickListener listener;

    public SocialMediaAdapter(Context context) {
        this.context = context;
        this.items = new ArrayList<>();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Returns the live backing list, not a copy, so a caller holding it sees later setItems
     * changes.
     */
    public List<SocialMediaVM> getItems() {
        return items;
    }

    public boolean hasItems() {
        return !items.isEmpty();
    }

    @Override
    public void onBindViewHolder(SocialMediaViewHolder holder, int position) {
        SocialMediaVM vm = items.get(position);
        holder.bind(vm);
    }

    @Override
    public SocialMediaViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_social_media, parent, false);
        final SocialMediaViewHolder socialMediaViewHolder = new SocialMediaViewHolder(view, context);
        // The listener is attached once per holder at creation rather than on each bind. It reads
        // the position at click time, so the position stays correct after rows move.
        socialMediaViewHolder.txtConnection.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = socialMediaViewHolder.getAdapterPosition();
                // NO_POSITION occurs while a holder is being removed or before layout. Such clicks
                // are ignored, as are clicks made before setListener is called.
                if (position != RecyclerView.NO_POSITION && listener != null) {
                    listener.onConnectionClick(position);
                }
            }
        });
        return socialMediaViewHolder;
    }

    public void setItems(List<SocialMediaVM> loginStatuses) {
        items.clear();
        items.addAll(loginStatuses);
        // Does a full refresh with no diffing, so every visible row is rebound.
        notifyDataSetChanged();
    }

    public void setListener(OnConnectionClickListener listener) {
        this.listener = listener;
    }

    /**
     * Receives the adapter position, which the receiver maps back to a model with
     * getItems().get(position).
     */
    public interface OnConnectionClickListener {
        void onConnectionClick(int position);
    }
}
