/*
 * Renders recommended product threads as grid cards and reports taps to a single
 * OnItemClickListener. Its data lives in one CursoredList owned by the adapter. addItems merges
 * pages into that list, hasMoreItems and getData expose it to the endless-scroll base class, and
 * each bind reads an item by position. onBindViewHolder fills in the text, then hands images to
 * bindImages and the sale or sold badge to bindStatus. onViewRecycled clears the image loads
 * started there.
 */
package com.elbelia.fjb.features.recommendedforyou;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.core.TextFormatter;
import app.feed.CursoredList;
import app.feed.FjbThread;
import app.feed.ShopItem;
import app.glide.CornerType;
import app.glide.GlideManager;
import app.util.StringUtils;
import app.util.TimeUtils;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elbelia.core.data.model.Post;
import com.elbelia.core.enums.ThreadType;
import com.elbelia.fjb.R;
import com.elbelia.fjb.base.endless.ItemAdapter;

import java.util.concurrent.TimeUnit;

public class RecommendedForYouAdapter extends ItemAdapter<CursoredList<FjbThread>, RecommendedForYouAdapter.ViewHolder> {
    /**
     * Created empty in the constructor and final, so getData always returns the same instance that
     * addItems mutates.
     */
    private final CursoredList<FjbThread> items;
    private OnItemClickListener listener;
    private final Context context;

    public interface OnItemClickListener {
        void onItemClick(FjbThread product);
    }

    /**
     * Fields are package-private because the generated binding class assigns them directly.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.img_product) ImageView imgProduct;
        @BindView(R.id.img_vsl) ImageView imgVsl;
        @BindView(R.id.img_profile_picture) ImageView imgProfilePicture;
        @BindView(R.id.txt_username) TextView txtUsername;
        @BindView(R.id.txt_product_title) TextView txtProductTitle;
        @BindView(R.id.txt_product_price) TextView txtProductPrice;
        @BindView(R.id.txt_product_status) TextView txtProductStatus;
        @BindView(R.id.txt_product_date) TextView txtProductDate;
        @BindView(R.id.txt_last_sundul) TextView txtLastSundul;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public RecommendedForYouAdapter(Context context) {
        this.context = context;
        this.items = new CursoredList<>();
    }

    @Override
    public boolean hasMoreItems() {
        return items.hasMore();
    }

    @Override
    public int getItemCount() {
        return items.getItems().size();
    }

    @Override
    public void addItems(CursoredList<FjbThread> items, boolean append) {
        // Passes the append flag straight to CursoredList.update, which merges the new page into
        // the held list according to that flag.
        this.items.update(items, append);
    }

    @Override
    public CursoredList<FjbThread> getData() {
        return items;
    }

    @Override
    public void onBindViewHolder(ViewHolder vh, int position) {
        // Every thread needs a first post with an author, an author with a detail, and a last
        // post, since each is dereferenced without a null check.
        FjbThread thread = items.getItem(position);

        vh.txtUsername.setText(thread.getFirstPost().getAuthor().getUsername().toString());
        vh.txtProductTitle.setText(thread.getTitle());
        // Thread timestamps are in seconds, as the TimeUnit.SECONDS argument tells the formatter.
        vh.txtProductDate.setText(
                TimeUtils.formatTimeOrToday(thread.getCreatedDate(), TimeUnit.SECONDS, "dd MMM yyyy"));
        vh.imgVsl.setVisibility(thread.getAuthor().getDetail().isVsl() ? View.VISIBLE : View.GONE);

        bindImages(vh, thread);
        bindStatus(vh, thread);

        Post lastPost = thread.getLastPost();
        vh.txtLastSundul.setText(TimeUtils.formatTimeAgo(
                lastPost.getDateline(),
                TimeUnit.SECONDS,
                "dd MMM yyyy"));

        // FJB_LAPAK threads are cast to ShopItem to build the full price label; other types show
        // the plain price formatted as rupiah.
        if (thread.getThreadType() == ThreadType.FJB_LAPAK) {
            vh.txtProductPrice.setText(TextFormatter.buildPriceLabel(context, (ShopItem) thread, 8, 10, 29));
        } else {
            vh.txtProductPrice.setText(StringUtils.formatRupiah(thread.getPrice()));
        }
    }

    private void bindStatus(ViewHolder vh, FjbThread thread) {
        // Visibility is reset first because a recycled holder may still have the badge hidden from
        // its previous item; every branch below either fills the badge or hides it again.
        vh.txtProductStatus.setVisibility(View.VISIBLE);

        switch (thread.getPrefix()) {
            case WTS_SOLD_OUT:
                vh.txtProductStatus.setBackgroundColor(ContextCompat.getColor(context, R.color.grey3));
                vh.txtProductStatus.setText(R.string.general_label_sold);
                break;
            case WTS_ACTIVE:
                if (thread.getThreadType() == ThreadType.FJB_LAPAK) {
                    ShopItem shopItem = (ShopItem) thread;
                    // For example, an active FJB_LAPAK item with discount 15 gets a red sale tag
                    // built from the formatted 15, while the same item with discount 0 shows no
                    // badge.
                    if (shopItem.getDiscount() > 0) {
                        vh.txtProductStatus.setBackgroundColor(ContextCompat.getColor(context, R.color.red));
                        vh.txtProductStatus.setText(
                                context.getString(
                                        R.string.general_format_saletag,
                                        TextFormatter.formatFloat(shopItem.getDiscount(), "#.##"))
                        );
                    } else {
                        vh.txtProductStatus.setVisibility(View.GONE);
                    }
                } else {
                    vh.txtProductStatus.setVisibility(View.GONE);
                }

                break;
            // Any other prefix shows no badge, and so do active threads that are not FJB_LAPAK
            // (the branch above).
            default:
                vh.txtProductStatus.setVisibility(View.GONE);
                break;
        }
    }

    private void bindImages(ViewHolder vh, FjbThread thread) {
        // Only FJB_LAPAK threads that have a thumbnail load a remote image, rounded on the top
        // corners; every other thread shows the app drawable.
        if (thread.getThreadType() == ThreadType.FJB_LAPAK && thread.hasThumbnail()) {
            GlideManager.with(context)
                    .asDrawable(thread.getThumbnail().getUrl())
                    .placeholder(R.color.grey1)
                    .error(R.drawable.ic_elbelia_fjb)
                    .roundedCorners(
                            context.getResources().getDimensionPixelSize(R.dimen.corner_radius_xsmall),
                            0,
                            CornerType.TOP)
                    .into(vh.imgProduct);
        } else {
            // Clearing first stops an earlier remote load for this recycled view from landing on
            // top of the fallback drawable.
            GlideManager.clear(vh.imgProduct);
            GlideManager.with(context).asDrawableResource(R.drawable.ic_elbelia_fjb).into(vh.imgProduct);
        }

        // The thread's image is loaded circle-cropped into the profile picture view, with an
        // avatar drawable shown on failure.
        GlideManager.with(context)
                .asDrawable(thread.getImage().getUrl())
                .placeholder(R.color.grey1)
                .error(R.drawable.placeholder_avatar)
                .circleCrop()
                .into(vh.imgProfilePicture);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.item_product_list, parent, false);

        final ViewHolder holder = new ViewHolder(v);
        v.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position is read at click time rather than captured at creation, because
                // holders are rebound to other items. A NO_POSITION during a pending layout change
                // is ignored, and so is a click with no listener set.
                int position = holder.getAdapterPosition();

                if (listener != null && position != RecyclerView.NO_POSITION) {
                    listener.onItemClick(items.getItem(position));
                }
            }
        });

        return holder;
    }

    @Override
    public void onViewRecycled(RecommendedForYouAdapter.ViewHolder holder) {
        // Cancelling both loads before the holder is reused keeps a slow request from filling a
        // view that now shows another product.
        GlideManager.clear(holder.imgProduct);
        holder.imgProduct.setImageDrawable(null);
        GlideManager.clear(holder.imgProfilePicture);
        holder.imgProfilePicture.setImageDrawable(null);

        super.onViewRecycled(holder);
    }

    public void setOnItemClickListener(final OnItemClickListener listener) {
        this.listener = listener;
    }
}
