/*
 * Shows a horizontal set of marketplace showcase entries as cards in a RecyclerView. setItems()
 * replaces the adapter's own list and redraws everything. onBindViewHolder then fills each card:
 * product image, seller or link host, title and price. onCreateViewHolder attaches a click handler
 * that passes the tapped entry and the stored group position to the listener. setGroupPosition()
 * and setOnItemClickListener() should be called before the user can tap, because clicks read these
 * fields when they happen.
 */
package com.elbelia.fjb.features.home;

import android.content.Context;
import android.graphics.Typeface;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elbelia.core.data.model.User;
import com.elbelia.fjb.R;

import java.util.ArrayList;
import java.util.List;

import app.core.TextFormatter;
import app.feed.ShopItem;
import app.feed.SpecialThread;
import app.glide.CornerType;
import app.glide.GlideManager;
import app.util.StringUtils;

public class FjbShowcaseItemAdapter extends RecyclerView.Adapter<FjbShowcaseItemAdapter.ViewHolder> {
    private final Context context;
    /**
     * The adapter owns this list. setItems() copies entries into it rather than keeping the
     * caller's list.
     */
    private final List<SpecialThread<ShopItem>> items;
    /**
     * The index of the parent showcase group. It is sent with every click, so the listener knows
     * which group the card belongs to.
     */
    private int groupPosition;
    private OnItemClickListener listener;

    public FjbShowcaseItemAdapter(Context context) {
        this.context = context;
        this.items = new ArrayList<>();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        SpecialThread<ShopItem> shopItem = items.get(position);
        ShopItem thread = shopItem.getThread();

        GlideManager.with(context)
                .asDrawable(thread.getThumbnail().getUrl())
                .placeholder(R.drawable.ic_elbelia_fjb)
                .error(R.color.grey1)
                .roundedCorners(context.getResources().getDimensionPixelSize(R.dimen.corner_radius_xsmall),
                        0, CornerType.TOP)
                .into(holder.imgProduct);

        // A blank thread id marks an entry that is an external link rather than a listed product.
        // Such an entry shows the link's host in italics in place of the seller.
        if (!StringUtils.isBlank(thread.getId())) {
            User seller = thread.getAuthor();
            GlideManager.with(context)
                    .asDrawable(seller.getAvatar().getUrl())
                    .error(R.color.grey1)
                    .placeholder(R.drawable.placeholder_avatar)
                    .circleCrop()
                    .into(holder.imgProfilePicture);
            holder.txtUsername.setText(seller.getUsername());
            // Visibility and typeface are set in both branches because recycled holders keep
            // whatever the previous entry left behind.
            holder.txtUsername.setVisibility(View.VISIBLE);
            holder.imgProfilePicture.setVisibility(View.VISIBLE);
            // Resets the italic style that an earlier link entry may have applied to this recycled
            // view.
            holder.txtUsername.setTypeface(Typeface.DEFAULT);
        } else {
            holder.imgProfilePicture.setVisibility(View.GONE);

            String host = extractHost(items.get(position).getExternalUrl());
            if (!StringUtils.isBlank(host)) {
                holder.txtUsername.setText(host);
                holder.txtUsername.setVisibility(View.VISIBLE);
            } else {
                // INVISIBLE rather than GONE keeps the username row's space, so the card height
                // does not change.
                holder.txtUsername.setVisibility(View.INVISIBLE);
            }

            holder.txtUsername.setTypeface(null, Typeface.ITALIC);
        }

        holder.txtProductTitle.setText(thread.getTitle());

        long price = thread.getPrice();
        long discountedPrice = thread.getDiscountedPrice();
        // The styled label is used only when a discount is set and it differs from the price. For
        // example, price 100000 with discount 80000 uses buildPriceLabel, while a discount of 0,
        // or 100000 with 100000, shows just formatRupiah(100000).
        if (discountedPrice > 0 && price != discountedPrice) {
            holder.txtProductPrice.setText(TextFormatter.buildPriceLabel(context, thread, 8, 10, 29));
        } else {
            holder.txtProductPrice.setText(StringUtils.formatRupiah(price));
        }
    }

    private String extractHost(String url) {
        Uri uri = Uri.parse(url);
        String host = uri.getHost();

        if (StringUtils.isBlank(host)) {
            return "";
        } else {
            return host.startsWith("www.") ? host.substring(4) : host;
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_showcase_product, parent, false);
        final ViewHolder holder = new ViewHolder(view);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at click time, not captured at creation, because the holder
                // is reused for different entries. NO_POSITION is skipped so items.get is never
                // called with -1.
                int position = holder.getAdapterPosition();
                if (position != RecyclerView.NO_POSITION && listener != null) {
                    listener.onFjbItemClick(items.get(position), groupPosition);
                }
            }
        });
        return holder;
    }

    public void setItems(List<SpecialThread<ShopItem>> newItems) {
        items.clear();
        items.addAll(newItems);
        // Every card is rebound, because no per-item change information is computed.
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public void setGroupPosition(int groupPosition) {
        this.groupPosition = groupPosition;
    }

    public interface OnItemClickListener {
        void onFjbItemClick(SpecialThread<ShopItem> item, int itemPosition);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.img_product)
        ImageView imgProduct;

        @BindView(R.id.img_profile_picture)
        ImageView imgProfilePicture;

        @BindView(R.id.txt_username)
        TextView txtUsername;

        @BindView(R.id.txt_product_title)
        TextView txtProductTitle;

        @BindView(R.id.txt_product_price)
        TextView txtProductPrice;

        ViewHolder(View itemView) {
            super(itemView);
            // The returned unbinder is not kept, so these field bindings live as long as the
            // holder.
            ButterKnife.bind(this, itemView);
        }
    }
}
