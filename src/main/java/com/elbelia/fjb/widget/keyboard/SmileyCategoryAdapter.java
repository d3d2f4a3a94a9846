/*
 * Shows a horizontal strip of category icons, tracks which one is selected and dims the others
 * with an inactive style. The selection index starts at 0. CategoryAdapterListener is told of it
 * when a different row is tapped and whenever the selected row is bound. A listener must be set
 * before rows are bound, because binding the selected row calls it without a null check.
 */
package com.elbelia.fjb.widget.keyboard;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elbelia.fjb.R;

import app.feed.Carousel;

import app.glide.GlideManager;

import java.util.ArrayList;
import java.util.List;

public class SmileyCategoryAdapter extends RecyclerView.Adapter<SmileyCategoryAdapter.ViewHolder> {

    private final Context context;
    private final List<Carousel> categories;

    private CategoryAdapterListener listener;
    /**
     * Index of the highlighted row in categories; setCategories does not reset it.
     */
    private int selectedPosition;

    public SmileyCategoryAdapter(Context context) {
        this.context = context;
        this.categories = new ArrayList<>();
        this.selectedPosition = 0;
    }

    @Override
    public int getItemCount() {
        return categories.size();
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        final Carousel category = categories.get(position);

        // Binding the selected row notifies the listener, so the first layout and every rebind of
        // that row show its smileys.
        if (position == selectedPosition) {
            listener.onCategorySelected(category);

            GlideManager
                    .with(context)
                    .asDrawable(category.getImage().getUrl())
                    .placeholder(R.drawable.loading_progress_fjb)
                    .error(R.drawable.ic_elbelia_fjb)
                    .into(holder.imgSmileyCategory);
        } else {
            GlideManager
                    .with(context)
                    .asDrawable(category.getImage().getUrl())
                    .placeholder(R.drawable.loading_progress_fjb)
                    .error(R.drawable.ic_elbelia_fjb)
                    .applyInactiveStyle()
                    .into(holder.imgSmileyCategory);
        }
    }

    @Override
    public SmileyCategoryAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_smiley_category, parent, false);

        final ViewHolder holder = new ViewHolder(view);
        // Fits up to five icons across the parent. With a 1000-pixel parent, 3 categories give
        // 333-pixel cells, and 8 categories give 200-pixel cells with the rest scrolling.
        // RecyclerView requests holders only when getItemCount is above zero, so the divisor is
        // not zero.
        view.getLayoutParams().width = parent.getMeasuredWidth() / Math.min(getItemCount(), 5);

        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int adapterPosition = holder.getAdapterPosition();
                if (adapterPosition == RecyclerView.NO_POSITION) {
                    // holder is no longer bound to a position.
                    return;
                }

                Carousel selectedCategory = categories.get(adapterPosition);
                // A tap on the row already selected, or a tap while no listener is set, changes
                // nothing.
                if (listener != null && adapterPosition != selectedPosition) {
                    // Rebinding the old row applies the inactive style. The rebind of the new row
                    // below restores its normal image and calls the listener again with the same
                    // category.
                    notifyItemChanged(selectedPosition);

                    selectedPosition = adapterPosition;
                    listener.onCategorySelected(selectedCategory);

                    notifyItemChanged(adapterPosition);
                }
            }
        });

        return holder;
    }

    public void setCategories(List<Carousel> categories) {
        this.categories.clear();
        this.categories.addAll(categories);

        notifyDataSetChanged();
    }

    public void setListener(CategoryAdapterListener listener) {
        this.listener = listener;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.img_smiley_category)
        ImageView imgSmileyCategory;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface CategoryAdapterListener {
        void onCategorySelected(Carousel carousel);
    }
}
