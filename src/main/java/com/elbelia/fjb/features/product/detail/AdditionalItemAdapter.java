/*
 * Shows a list of threads as product rows in a RecyclerView. setItems copies the caller's list and
 * asks for a full rebind, onCreateViewHolder inflates a row and attaches its click listener once,
 * and onBindViewHolder fills the title, price, image and two dates for one position. Only
 * FJB_LAPAK threads, cast to ShopItem, get a URL image and a built price label; other threads get
 * the fallback drawable and a plain Rupiah price. Clicks reach the ItemClickListener by adapter
 * position, and recycled rows drop their image.
 */
package com.elbelia.fjb.features.product.detail;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elbelia.core.data.model.Post;
import com.elbelia.core.enums.ThreadType;
import com.elbelia.fjb.R;

import app.feed.FjbThread;
import app.feed.ShopItem;
import app.feed.SpecialThread;
import app.core.TextFormatter;
import app.glide.CornerType;
import app.glide.GlideManager;
import listener.ItemClickListener;
import app.util.DateFormatKt;
import app.util.StringUtils;
import app.util.TimeUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class AdditionalItemAdapter extends RecyclerView.Adapter<AdditionalItemAdapter.SectionItemViewHolder> {

    private final List<SpecialThread<FjbThread>> items;
    private final Context context;
    private ItemClickListener listener;

    public AdditionalItemAdapter(Context context) {
        this.context = context;
        this.items = new ArrayList<>();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(SectionItemViewHolder sectionItemViewHolder, int position) {
        SpecialThread<FjbThread> specialThread = items.get(position);
        FjbThread thread = specialThread.getThread();

        // title
        sectionItemViewHolder.txtTitle.setText(Html.fromHtml(thread.getTitle()));

        // price
        if (thread.getThreadType() == ThreadType.FJB_LAPAK) {
            // Relies on every FJB_LAPAK thread being a ShopItem; any other class that reports that
            // type throws ClassCastException here.
            ShopItem item = (ShopItem) thread;
            sectionItemViewHolder.txtPrice.setText(
                TextFormatter.buildPriceLabel(
                    context,
                    item,
                    8,
                    10,
                    29
                )
            );

            // A null image or a blank URL takes the placeholder path, so a reused holder does not
            // keep the previous row's picture.
            if (specialThread.getImage() != null && !StringUtils.isBlank(specialThread.getImage().getUrl())) {
                // image
                GlideManager.with(context)
                    .asDrawable(specialThread.getImage().getUrl())
                    .placeholder(R.color.grey1)
                    .error(R.drawable.ic_elbelia_fjb)
                    .cornerRadius(
                        context.getResources().getDimensionPixelSize(R.dimen.corner_radius_xsmall),
                        0,
                        CornerType.TOP
                    )
                    .into(sectionItemViewHolder.imgProductImage);
            } else {
                SectionItemViewHolder.resetImage(sectionItemViewHolder, context);
            }
        } else {
            // Other thread types never load a URL image, even when the SpecialThread carries one.
            SectionItemViewHolder.resetImage(sectionItemViewHolder, context);
            sectionItemViewHolder.txtPrice.setText(StringUtils.formatRupiah(thread.getPrice()));
        }

        // last sundul
        Post firstPost = thread.getFirstPost();
        // The last-sundul label is driven by the first post's created date, in seconds. Zero or
        // less hides the label and the spacer view together. Both branches set visibility because
        // holders are reused across positions.
        if (firstPost.getCreatedDate() > 0) {
            sectionItemViewHolder.viewAdditionalSpace.setVisibility(View.VISIBLE);
            sectionItemViewHolder.txtLastSundul.setVisibility(View.VISIBLE);
            sectionItemViewHolder.txtLastSundul.setText(
                    TimeUtils.formatTimeAgo(firstPost.getCreatedDate(), TimeUnit.SECONDS, "dd MMM yyyy")
            );
        } else {
            sectionItemViewHolder.txtLastSundul.setVisibility(View.GONE);
            sectionItemViewHolder.viewAdditionalSpace.setVisibility(View.GONE);
        }

        // created date
        if (thread.getCreatedDate() > 0) {
            sectionItemViewHolder.txtCreatedDate.setVisibility(View.VISIBLE);
            sectionItemViewHolder.txtCreatedDate.setText(DateFormatKt.formatWithDefaults(
                    thread.getCreatedDate(),
                    TimeUnit.SECONDS,
                    "dd MMM yyyy"
            ));
        } else {
            sectionItemViewHolder.txtCreatedDate.setVisibility(View.GONE);
        }
    }

    @Override
    public SectionItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_similar_product, parent, false);

        final SectionItemViewHolder holder = new SectionItemViewHolder(view);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at click time rather than captured at bind time, so it
                // stays correct after inserts or removals. NO_POSITION, which RecyclerView reports
                // while the item is gone or waiting for layout, is ignored.
                int adapterPosition = holder.getAdapterPosition();
                if (listener != null && adapterPosition != RecyclerView.NO_POSITION) {
                    listener.onItemClick(v, adapterPosition);
                }
            }
        });
        return holder;
    }

    @Override
    public void onViewRecycled(SectionItemViewHolder holder) {
        // Clearing through GlideManager and dropping the drawable keeps the old image off a holder
        // that is about to show another item.
        GlideManager.clear(holder.imgProductImage);
        holder.imgProductImage.setImageDrawable(null);
        super.onViewRecycled(holder);
    }

    /**
     * Copies the elements, so later edits to the caller's list are not seen until the next call. A
     * null list throws from addAll.
     */
    public void setItems(List<SpecialThread<FjbThread>> items) {
        this.items.clear();
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    public void setItemClickListener(ItemClickListener listener) {
        this.listener = listener;
    }

    static class SectionItemViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.img_product)
        ImageView imgProductImage;
        @BindView(R.id.txt_product_title)
        TextView txtTitle;
        @BindView(R.id.txt_product_price)
        TextView txtPrice;
        @BindView(R.id.txt_last_sundul)
        TextView txtLastSundul;
        @BindView(R.id.txt_created_date)
        TextView txtCreatedDate;
        @BindView(R.id.view_additional_space)
        View viewAdditionalSpace;

        SectionItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        static void resetImage(SectionItemViewHolder holder, Context context) {
            holder.setPlaceholderImage(context);
        }

        private void setPlaceholderImage(Context context) {
            // Clears the view first so that an earlier URL load is detached before the fallback
            // drawable is loaded.
            GlideManager.clear(imgProductImage);
            GlideManager.with(context).asDrawableResource(R.drawable.ic_elbelia_fjb).into(imgProductImage);
        }
    }
}
