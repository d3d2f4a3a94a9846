/*
 * Shows search results as RecyclerView rows inflated from R.layout.item_maps_search and reports a
 * tapped row's MapsResult to an optional listener. The adapter owns its list, so setResults
 * replaces the contents and redraws every row.
 */
package com.elbelia.fjb.features.maps;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.elbelia.fjb.R;
import com.elbelia.fjb.util.maps.MapsResult;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter for displaying search result on Maps.
 */
public class MapsSearchAdapter extends RecyclerView.Adapter<MapsSearchViewHolder> {

    private final Context context;

    private SearchResultListener listener;
    private List<MapsResult> results;

    public interface SearchResultListener {
        void onResultClicked(MapsResult result);
    }

    public MapsSearchAdapter(Context context) {
        this.context = context;
        // Starts empty rather than null, so the adapter can be attached before any results arrive.
        this.results = new ArrayList<>();
    }

    @Override
    public int getItemCount() {
        return results.size();
    }

    @Override
    public void onBindViewHolder(MapsSearchViewHolder holder, int position) {
        MapsResult result = results.get(position);
        holder.bindResult(result);
    }

    @Override
    public MapsSearchViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_maps_search, parent, false);
        final MapsSearchViewHolder viewHolder = new MapsSearchViewHolder(view);
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at click time so that it matches the current list. A
                // missing listener, or NO_POSITION for a row being removed or not yet laid out,
                // makes the tap do nothing.
                int adapterPosition = viewHolder.getAdapterPosition();
                if (listener != null && adapterPosition != RecyclerView.NO_POSITION) {
                    listener.onResultClicked(results.get(adapterPosition));
                }
            }
        });

        return viewHolder;
    }

    public void setResults(List<MapsResult> results) {
        // Copies the elements into the adapter's own list, so later changes to the caller's list
        // do not show until the next call. A null argument makes addAll throw.
        this.results.clear();
        this.results.addAll(results);

        notifyDataSetChanged();
    }

    public void setOnResultClickListener(SearchResultListener listener) {
        this.listener = listener;
    }
}
