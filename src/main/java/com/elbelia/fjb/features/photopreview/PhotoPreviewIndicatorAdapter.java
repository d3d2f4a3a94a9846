/*
 * Backs a thumbnail strip of images in which at most one item is marked selected. The constructor
 * wraps each Image in an indicator item, flagging only the one at the starting index. Rows are
 * inflated per view holder, bound from that item list and released on recycle. A tap reports its
 * position to the registered listener and then moves the selection there, which rebinds every row.
 * Taps are ignored while no listener is set.
 */
package com.elbelia.fjb.features.photopreview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.elbelia.core.data.model.Image;
import com.elbelia.fjb.R;

import java.util.ArrayList;
import java.util.List;

/**
 * {@link RecyclerView.Adapter} to hold the list of {@link Image}s (in {@link PhotoPreviewIndicatorItem})
 *
 * @see RecyclerView
 */
public class PhotoPreviewIndicatorAdapter extends RecyclerView.Adapter<PhotoPreviewIndicatorVH> {

    private Context context;
    private List<PhotoPreviewIndicatorItem> items;
    private ThumbnailClickListener thumbnailClickListener;

    public PhotoPreviewIndicatorAdapter(Context context, List<Image> imageList, int selectedIndex) {
        this.context = context;
        // Sized to the input so the loop appends without growing the list; a selectedIndex outside
        // the list leaves every item unselected.
        this.items = new ArrayList<>(imageList.size());

        for (int i = 0; i < imageList.size(); i++) {
            this.items.add(new PhotoPreviewIndicatorItem(imageList.get(i), i == selectedIndex));
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(PhotoPreviewIndicatorVH holder, int position) {
        holder.bind(context, items.get(position));
    }

    @Override
    public
    @NonNull
    PhotoPreviewIndicatorVH onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context)
                .inflate(R.layout.item_photo_preview_thumbnail_indicator, parent, false);
        final PhotoPreviewIndicatorVH holder = new PhotoPreviewIndicatorVH(v);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Read at click time rather than creation time, because the holder may since have
                // been rebound to another position; NO_POSITION means the item is gone or layout
                // is pending, so the click is dropped.
                int adapterPosition = holder.getAdapterPosition();
                if(thumbnailClickListener != null && adapterPosition != RecyclerView.NO_POSITION) {
                    thumbnailClickListener.onThumbnailClick(adapterPosition);
                    // Runs after the listener has been told, so the listener is called before the
                    // rows are rebound with the new selection.
                    selectItem(adapterPosition);
                }
            }
        });
        return holder;
    }

    @Override
    public void onViewRecycled(PhotoPreviewIndicatorVH holder) {
        // Lets the holder release what it bound before the base class finishes recycling it.
        holder.recycle();
        super.onViewRecycled(holder);
    }

    /**
     * Clears every flag except the one at index, so an index outside 0 to size-1 deselects all
     * items; notifyDataSetChanged rebinds every row, not only the two that changed.
     */
    public void selectItem(int index) {
        for (int i = 0; i < items.size(); i++) {
            items.get(i).setSelected(i == index);
        }
        notifyDataSetChanged();
    }

    public void setThumbnailClickListener(ThumbnailClickListener listener) {
        this.thumbnailClickListener = listener;
    }

    public interface ThumbnailClickListener {
        void onThumbnailClick(int index);
    }
}
