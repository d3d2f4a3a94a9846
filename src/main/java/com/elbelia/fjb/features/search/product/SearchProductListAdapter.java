/*
 * Shows thread search results as product cards in a RecyclerView and reports taps on them. The
 * adapter owns one SearchFacetedCursoredList for its whole life. addItems merges incoming pages
 * into it, and item count, paging state and every bind read from that same list. onBindViewHolder
 * fills the text fields, then bindImages loads the thumbnail and avatar and bindStatus sets the
 * sold or sale label. A tap is mapped to the thread at the holder's current position and passed to
 * the listener given through setItemClickListener.
 */
package com.elbelia.fjb.features.search.product;

import android.content.Context;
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
import com.elbelia.fjb.base.endless.ItemAdapter;

import androidx.core.content.ContextCompat;
import app.core.TextFormatter;
import app.feed.FjbThread;
import app.feed.SearchFacetedCursoredList;
import app.feed.ShopItem;
import app.glide.CornerType;
import app.glide.GlideManager;
import app.util.StringUtils;
import app.util.TimeUtils;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

public class SearchProductListAdapter
        extends ItemAdapter<SearchFacetedCursoredList<FjbThread>, SearchProductListAdapter.ViewHolder> {
    /**
     * The list is never reassigned. Its content changes in place through update, so getData
     * returns the same instance throughout.
     */
    private final SearchFacetedCursoredList<FjbThread> products;
    private final Context context;
    private OnItemClickListener itemClickListener;

    public SearchProductListAdapter(Context context) {
        this.context = context;
        // Starts with an empty list, so getItemCount is 0 until the first addItems.
        this.products = new SearchFacetedCursoredList.SearchFacetedCursoredListBuilder<>("", new ArrayList<FjbThread>()).build();
    }

    @Override
    public boolean hasMoreItems() {
        return products.hasMore();
    }

    @Override
    public int getItemCount() {
        return products.size();
    }

    @Override
    public void addItems(SearchFacetedCursoredList<FjbThread> products, boolean append) {
        // The append flag goes unchanged to the list's own update, which merges the incoming page
        // into the existing list.
        this.products.update(products, append);
    }

    @Override
    public SearchFacetedCursoredList<FjbThread> getData() {
        return products;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        FjbThread product = products.getItem(position);

        holder.txtUsername.setText(product.getAuthor().getUsername().toString());

        holder.txtProductTitle.setText(product.getTitle());
        // Creation time is stored in seconds, and the date pattern is used for dates that are not
        // today.
        holder.txtProductDate.setText(TimeUtils.formatTimeOrToday(product.getCreatedDate(), TimeUnit.SECONDS,
                "dd MMM yyyy"));

        // The visibility is set on every bind, in both directions, because a recycled holder would
        // otherwise keep the badge from its previous thread.
        holder.imgVsl.setVisibility(product.getAuthor().getDetail().isVsl() ? View.VISIBLE : View.GONE);

        bindImages(holder, product);
        bindStatus(holder, product);

        Post lastPost = product.getLastPost();
        // Assumes every thread has a last post; its time in seconds is shown relative to now, with
        // the pattern as the date format.
        holder.txtLastSundul.setText(TimeUtils.formatTimeAgo(lastPost.getCreatedDate(), TimeUnit.SECONDS,
                "dd MMM yyyy"));

        // FJB_LAPAK threads are cast to ShopItem to build the price label, so a thread of that
        // type that is not a ShopItem throws ClassCastException. Every other type shows its plain
        // price through formatRupiah.
        if (product.getThreadType() == ThreadType.FJB_LAPAK) {
            holder.txtProductPrice.setText(TextFormatter.buildPriceLabel(context, (ShopItem) product, 8, 10, 29));
        } else {
            holder.txtProductPrice.setText(StringUtils.formatRupiah(product.getPrice()));
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_product_list, parent, false);
        final ViewHolder holder = new ViewHolder(view);

        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at click time rather than captured at creation, because the
                // holder is rebound to different items as the list scrolls.
                int position = holder.getAdapterPosition();

                // NO_POSITION means the item is gone or the layout is pending, so the tap is
                // dropped instead of indexing the list with -1.
                if (itemClickListener != null && position != RecyclerView.NO_POSITION) {
                    itemClickListener.onItemClick(products.getItem(position));
                }
            }
        });

        return holder;
    }

    /**
     * Only FJB_LAPAK threads that have a thumbnail load a remote image, rounded on the top
     * corners. All other threads get the default FJB drawable.
     */
    private void bindImages(final ViewHolder holder, FjbThread product) {
        if (product.getThreadType() == ThreadType.FJB_LAPAK && product.hasThumbnail()) {
            GlideManager.with(context)
                    .asDrawable(product.getThumbnail().getUrl())
                    .placeholder(R.color.grey1)
                    .error(R.drawable.ic_elbelia_fjb)
                    .roundedCorners(context.getResources().getDimensionPixelSize(R.dimen.corner_radius_xsmall),
                            0, CornerType.TOP)
                    .into(holder.imgProduct);
        } else {
            // Any pending load is cleared first, so a slow thumbnail request from the holder's
            // previous item cannot replace the default icon afterwards.
            GlideManager.clear(holder.imgProduct);
            GlideManager.with(context).asDrawableResource(R.drawable.ic_elbelia_fjb).into(holder.imgProduct);
        }

        // The author avatar is loaded for every row, circle-cropped, with a grey placeholder while
        // it loads and a default avatar on error.
        GlideManager.with(context)
                .asDrawable(product.getImage().getUrl())
                .placeholder(R.color.grey1)
                .error(R.drawable.placeholder_avatar)
                .circleCrop()
                .into(holder.imgProfilePicture);
    }

    private void bindStatus(ViewHolder holder, FjbThread product) {
        // The label is made visible first, and every path that doesn't set it falls to default and
        // hides it, so a recycled holder never keeps a stale label.
        holder.txtProductStatus.setVisibility(View.VISIBLE);

        switch(product.getPrefix()) {
            case WTS_SOLD_OUT:
                holder.txtProductStatus.setBackgroundColor(ContextCompat.getColor(context, R.color.grey3));
                holder.txtProductStatus.setText(R.string.general_label_sold);
                break;
            // This case reaches its break only for an FJB_LAPAK ShopItem with a positive discount.
            // Otherwise it falls through to default and the label is hidden. For example, a
            // discount of 12.5 is formatted with "#.##" as "12.5" inside the sale-tag string,
            // while a discount of 0 hides the label.
            case WTS_ACTIVE:
                if (product.getThreadType() == ThreadType.FJB_LAPAK) {
                    ShopItem shopItem = (ShopItem) product;

                    if (shopItem.getDiscount() > 0) {
                        holder.txtProductStatus.setBackgroundColor(ContextCompat.getColor(context, R.color.red));
                        holder.txtProductStatus.setText(context.getString(R.string.general_format_saletag,
                               TextFormatter.formatFloat(shopItem.getDiscount(), "#.##")));

                        break;
                    }
                }

            default:
                holder.txtProductStatus.setVisibility(View.GONE);
        }
    }

    public void setItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * Holds the row's views, which ButterKnife.bind fills in the constructor through the matching
     * ViewBinding.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.img_product)
        ImageView imgProduct;
        @BindView(R.id.img_vsl)
        ImageView imgVsl;
        @BindView(R.id.img_profile_picture)
        ImageView imgProfilePicture;
        @BindView(R.id.txt_username)
        TextView txtUsername;
        @BindView(R.id.txt_product_title)
        TextView txtProductTitle;
        @BindView(R.id.txt_product_price)
        TextView txtProductPrice;
        @BindView(R.id.txt_product_status)
        TextView txtProductStatus;
        @BindView(R.id.txt_product_date)
        TextView txtProductDate;
        @BindView(R.id.txt_last_sundul)
        TextView txtLastSundul;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(FjbThread product);
    }
}
