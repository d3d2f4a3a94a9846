/*
 * Backs a grid of one user's sale threads with a single CursoredList of FjbThread items: addItems
 * fills or replaces it, and every count, bind and click reads from it. onCreateViewHolder inflates
 * a cell and routes its clicks to the registered ItemClickListener. onBindViewHolder fills the
 * text fields and hands images to bindProductImages and the status badge to bindProductStatus,
 * while onViewRecycled clears image loads. Threads of type FJB_LAPAK are cast to ShopItem for
 * discount and price, so that type must always arrive as a ShopItem.
 */
package com.elbelia.fjb.features.profile.other.store;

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

import java.util.concurrent.TimeUnit;

import androidx.core.content.ContextCompat;

import app.core.TextFormatter;

import app.feed.CursoredList;
import app.feed.FjbThread;
import app.feed.ShopItem;

import app.glide.CornerType;
import app.glide.GlideManager;

import app.util.StringUtils;
import app.util.TimeUtils;

public class OtherProfileStoreAdapter extends ItemAdapter<CursoredList<FjbThread>, OtherProfileStoreAdapter.ViewHolder> {

    private final Context context;
    /**
     * One list instance lives as long as the adapter; updates go through update() rather than
     * swapping the reference, so getData returns the live list.
     */
    private final CursoredList<FjbThread> products;

    /**
     * Null until setItemClickListener is called; clicks are ignored while it is null.
     */
    private ItemClickListener itemClickListener;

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

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface ItemClickListener {
        void onItemClick(FjbThread fjbThread);
    }

    public OtherProfileStoreAdapter(Context context) {
        this.context = context;
        products = new CursoredList<>();
    }

    private void bindProductStatus(ViewHolder holder, FjbThread fjbThread) {
        holder.txtProductStatus.setVisibility(View.VISIBLE);

        // The badge is made visible first and hidden in the default branch, so every bind either
        // sets the badge's colour and text or hides it, and a recycled holder keeps nothing from
        // its previous item.
        switch (fjbThread.getPrefix()) {
            case WTS_SOLD_OUT:
                holder.txtProductStatus.setBackgroundColor(ContextCompat.getColor(context, R.color.grey3));
                holder.txtProductStatus.setText(R.string.general_label_sold);
                break;
            case WTS_ACTIVE:
                // There is no break after this if, so a WTS_ACTIVE thread that is not FJB_LAPAK,
                // or whose discount is zero or less, falls through to default and has its badge
                // hidden. For example, a discount of 12.5 gets the red sale tag, while a discount
                // of 0 falls through.
                if (fjbThread.getThreadType() == ThreadType.FJB_LAPAK) {
                    ShopItem shopItem = (ShopItem) fjbThread;
                    if (shopItem.getDiscount() > 0) {
                        holder.txtProductStatus.setBackgroundColor(ContextCompat.getColor(context, R.color.red));
                        holder.txtProductStatus.setText(context.getString(R.string.general_format_saletag,
                                TextFormatter.formatFloat(shopItem.getDiscount(), "#.##")));

                        // This is the only break in the WTS_ACTIVE case, so only a discounted
                        // lapak item ends here.
                        break;
                    }
                }
            // Also handles every prefix not listed above, which hides the badge.
            default:
                holder.txtProductStatus.setVisibility(View.GONE);
                break;
        }
    }

    private void bindProductImages(ViewHolder holder, FjbThread fjbThread) {
        // Only FJB_LAPAK threads that have a thumbnail load a remote image, with the top corners
        // rounded; every other thread shows the app icon.
        if (fjbThread.getThreadType() == ThreadType.FJB_LAPAK && fjbThread.hasThumbnail()) {
            GlideManager.with(context).asDrawable(fjbThread.getThumbnail().getUrl())
                    .placeholder(R.color.grey1)
                    .error(R.drawable.ic_elbelia_fjb)
                    .cornerRadius(context.getResources().getDimensionPixelSize(R.dimen.corner_radius_xsmall), 0,
                               CornerType.TOP)
                    .into(holder.imgProduct);
        } else {
            // Clearing first drops any load still attached to this view from an earlier bind
            // before the fixed icon is set.
            GlideManager.clear(holder.imgProduct);
            GlideManager.with(context).asDrawableResource(R.drawable.ic_elbelia_fjb).into(holder.imgProduct);
        }

        // The avatar is loaded for every thread whatever its type; a failed load shows the avatar
        // placeholder.
        GlideManager.with(context).asDrawable(fjbThread.getAuthor().getAvatar().getUrl())
                .placeholder(R.color.grey1)
                .error(R.drawable.placeholder_avatar)
                .circleCrop()
                .into(holder.imgProfilePicture);
    }

    @Override
    public boolean hasMoreItems() {
        return products.hasMore();
    }

    @Override
    public int getItemCount() {
        // The count is the held list's size, so it follows each addItems call.
        return products.getItems().size();
    }

    @Override
    public void addItems(CursoredList<FjbThread> items, boolean replace) {
        // The replace flag goes straight to CursoredList.update, which decides whether the held
        // items are replaced or extended.
        products.update(items, replace);
    }

    @Override
    public CursoredList<FjbThread> getData() {
        return products;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Positions index into the same list whose size getItemCount reports.
        FjbThread fjbThread = products.getItem(position);
        holder.txtUsername.setText(fjbThread.getFirstPost().getPoster().getUsername().toString());
        holder.txtProductTitle.setText(fjbThread.getTitle());
        // Created dates are given in seconds; the pattern is used for dates that are not today.
        holder.txtProductDate.setText(TimeUtils.formatTimeOrToday(fjbThread.getCreatedDate(), TimeUnit.SECONDS,
                                                                  "dd MMM yyyy"));

        // The flag icon shows only for threads whose author is flagged.
        holder.imgVsl.setVisibility(fjbThread.isAuthorFlagged()? View.VISIBLE: View.GONE);

        bindProductImages(holder, fjbThread);
        bindProductStatus(holder, fjbThread);

        Post lastPost = fjbThread.getLastPost();
        // The last post must be non-null, since its creation time fills the last-bump label.
        holder.txtLastSundul.setText(TimeUtils.formatTimeAgo(lastPost.getCreatedDate(), TimeUnit.SECONDS,
                                                             "dd MMM yyyy"));

        // Lapak items build their label from the ShopItem; other threads show their raw price
        // formatted as Rupiah.
        if (fjbThread.getThreadType() == ThreadType.FJB_LAPAK) {
            holder.txtProductPrice.setText(TextFormatter.buildPriceLabel(context, (ShopItem)fjbThread, 8, 10, 29));
        } else {
            holder.txtProductPrice.setText(StringUtils.formatRupiah(fjbThread.getPrice()));
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View layout = inflater.inflate(R.layout.item_product_list, parent, false);
        final ViewHolder viewHolder = new ViewHolder(layout);

        // One listener is set per created holder, and it reads the holder's current adapter
        // position at click time, so it stays correct after the holder is rebound to another item.
        layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int adapterPosition = viewHolder.getAdapterPosition();
                // NO_POSITION means the holder no longer maps to an item, so the click is dropped
                // rather than indexing the list.
                if (itemClickListener != null && adapterPosition != RecyclerView.NO_POSITION) {
                    itemClickListener.onItemClick(products.getItem(adapterPosition));
                }
            }
        });

        return viewHolder;
    }

    @Override
    public void onViewRecycled(ViewHolder holder) {
        // Clearing and blanking both images lets a reused holder start empty instead of briefly
        // showing the previous item's pictures.
        GlideManager.clear(holder.imgProduct);
        holder.imgProduct.setImageDrawable(null);

        GlideManager.clear(holder.imgProfilePicture);
        holder.imgProfilePicture.setImageDrawable(null);

        super.onViewRecycled(holder);
    }

    public void setItemClickListener(final ItemClickListener listener) {
        this.itemClickListener = listener;
    }
}
