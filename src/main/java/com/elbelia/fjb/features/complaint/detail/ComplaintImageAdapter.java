/*
 * RecyclerView adapter that shows a fixed list of complaint images as rounded thumbnails loaded
 * through GlideManager and reports taps to an optional ItemClickListener. The images are copied
 * once in the constructor and never changed afterwards, so the item count stays as given. Click
 * handlers are attached when a row is created and read the row's position at tap time; recycled
 * rows have their pending image load cancelled and their drawable cleared.
 */
package com.elbelia.fjb.features.complaint.detail;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elbelia.core.data.model.Image;
import com.elbelia.fjb.R;

import app.glide.CornerType;
import app.glide.GlideManager;

import listener.ItemClickListener;

import java.util.ArrayList;
import java.util.List;

public class ComplaintImageAdapter extends RecyclerView.Adapter<ComplaintImageAdapter.ComplaintImageViewHolder> {

    private final Context context;
    private final List<Image> images;
    private ItemClickListener listener;

    public ComplaintImageAdapter(Context context, List<Image> images) {
        this.context = context;
        // Copying keeps later changes to the caller's list from altering the count; a null list
        // gives an empty adapter.
        this.images = new ArrayList<>();
        if (images != null) {
            this.images.addAll(images);
        }
    }

    @Override
    public int getItemCount() {
        return images.size();
    }

    @Override
    public void onBindViewHolder(ComplaintImageViewHolder holder, int position) {
        // Shows grey while loading and the app icon on failure; the corner radius is the
        // corner_radius_xsmall dimension converted to pixels and applied to all corners.
        GlideManager.with(context)
                .asDrawable(images.get(position).getUrl())
                .placeholder(R.color.grey1)
                .error(R.drawable.ic_elbelia_fjb)
                .roundedCorners(context.getResources().getDimensionPixelSize(R.dimen.corner_radius_xsmall), 0, CornerType.ALL)
                .into(holder.imgComplaint);
    }

    @Override
    public ComplaintImageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_complaint_image, parent, false);
        final ComplaintImageViewHolder viewHolder = new ComplaintImageViewHolder(itemView);
        // Attached once per holder, not per bind, so the position is read when tapped instead of
        // being captured.
        viewHolder.imgComplaint.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View imageView) {
                final int position = viewHolder.getAdapterPosition();
                // Taps are dropped when no listener is set or the row has no adapter position, as
                // happens while it is being removed.
                if (listener != null && position != RecyclerView.NO_POSITION) {
                    listener.onItemClick(imageView, position);
                }
            }
        });

        return viewHolder;
    }

    @Override
    public void onViewRecycled(ComplaintImageViewHolder holder) {
        // Cancelling the pending load stops a late result from landing in a row that now shows
        // another image.
        GlideManager.clear(holder.imgComplaint);
        // Clearing the drawable keeps a reused row from briefly showing the old picture.
        holder.imgComplaint.setImageDrawable(null);

        super.onViewRecycled(holder);
    }

    /**
     * May be set or replaced at any time, since the click handlers read this field when tapped.
     */
    public void setListener(ItemClickListener listener) {
        this.listener = listener;
    }

    static class ComplaintImageViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.img_complaint) ImageView imgComplaint;

        ComplaintImageViewHolder(View view) {
            super(view);
            // Must fill imgComplaint before onCreateViewHolder adds its click listener.
            ButterKnife.bind(this, view);
        }
    }
}
