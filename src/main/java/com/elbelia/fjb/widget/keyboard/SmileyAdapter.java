/*
 * Shows a grid of smiley images for one category, loads each image from its URL with a placeholder
 * and an error drawable, and reports taps to a SmileyAdapterListener. Cell size is fixed when a
 * holder is created, from the screen width and the two divisors given to the constructor. This
 * lets the same class serve both the small and the large grid. setSmileys replaces the whole list
 * and redraws every cell.
 */
package com.elbelia.fjb.widget.keyboard;

import android.content.Context;
import android.graphics.Point;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elbelia.fjb.R;

import app.feed.CarouselItem;

import app.glide.GlideManager;

import java.util.ArrayList;
import java.util.List;

public class SmileyAdapter extends RecyclerView.Adapter<SmileyAdapter.ViewHolder> {

    /**
     * Divides the screen width to give each cell's height.
     */
    private final int heightScale;
    /**
     * Divides the screen width to give each cell's width; must not be zero.
     */
    private final int itemsPerRow;
    private final Context context;
    private final List<CarouselItem> items;

    private SmileyAdapterListener listener;

    public interface SmileyAdapterListener {
        void onSmileySelected(CarouselItem item);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.img_smiley)
        ImageView imgSmiley;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    SmileyAdapter(Context context, int itemsPerRow, int heightScale) {
        this.context = context;
        this.items = new ArrayList<>();
        this.itemsPerRow = itemsPerRow;
        this.heightScale = heightScale;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        CarouselItem item = items.get(position);

        GlideManager
                .with(context)
                .asDrawable(item.getImageUrl())
                .placeholder(R.drawable.loading_progress_fjb)
                .error(R.drawable.ic_elbelia_fjb)
                .into(holder.imgSmiley);
    }

    @Override
    public SmileyAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_smiley, parent, false);

        final ViewHolder holder = new ViewHolder(view);

        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);

        // Uses integer division of the full display width, not the parent's width. On a 1080-pixel
        // display with 4 per row and a scale of 6, each cell is 270 wide and 180 tall.
        view.getLayoutParams().width = size.x / itemsPerRow;
        view.getLayoutParams().height = size.x / heightScale;

        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Read at click time because the holder may have been rebound to another item
                // since it was created.
                int adapterPosition = holder.getAdapterPosition();
                if (adapterPosition == RecyclerView.NO_POSITION) {
                    // holder is no longer bound to a position.
                    return;
                }

                if (listener != null) {
                    listener.onSmileySelected(items.get(adapterPosition));
                }
            }
        });

        return holder;
    }

    /**
     * Copies the entries into the adapter's own list, so later changes to the caller's list stay
     * unseen until the next call.
     */
    public void setSmileys(List<CarouselItem> items) {
        this.items.clear();
        this.items.addAll(items);

        notifyDataSetChanged();
    }

    public void setListener(SmileyAdapterListener listener) {
        this.listener = listener;
    }
}
