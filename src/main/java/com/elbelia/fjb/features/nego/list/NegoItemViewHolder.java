/*
 * Shows one negotiation in a list row: thumbnail, the other party's name under a role label, date,
 * item title, quantity, prices and a status badge. bind is the entry point: it fills the item
 * fields through bindItem and then the badge through bindStatus. The list type decides which user
 * is shown and the label text. Views are found once, in the constructor, through ButterKnife.
 */
package com.elbelia.fjb.features.nego.list;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.feed.ShopItem;
import app.feed.Trade;
import app.glide.GlideManager;
import app.util.StringUtils;
import app.util.TimeUtils;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elbelia.core.data.model.User;
import com.elbelia.fjb.R;

import java.util.concurrent.TimeUnit;

final class NegoItemViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.img_item_thumbnail) ImageView imgItemThumbnail;

    @BindView(R.id.txt_username_label) TextView txtUsernameLabel;
    @BindView(R.id.txt_username) TextView txtUsername;
    @BindView(R.id.txt_date) TextView txtDate;
    @BindView(R.id.txt_item_name) TextView txtItemName;
    @BindView(R.id.txt_order_amount) TextView txtOrderAmount;
    @BindView(R.id.txt_initial_price) TextView txtInitialPrice;
    @BindView(R.id.txt_nego_label) TextView txtNegoLabel;
    @BindView(R.id.txt_nego_price) TextView txtNegoPrice;
    @BindView(R.id.txt_nego_status) TextView txtNegoStatus;

    @BindView(R.id.container_order_amount) LinearLayout containerOrderAmount;
    @BindView(R.id.container_negotiation_info) LinearLayout containerNegotiationInfo;

    /**
     * ButterKnife.bind fills the annotated fields from itemView; the row layout must contain every
     * one of these ids, or binding throws.
     */
    NegoItemViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    private void bindItem(Context context, Trade nego, NegoListType type) {
        ShopItem item = nego.getProduct();
        // The initial price is the discounted unit price times the quantity, e.g. 15000 × 3 =
        // 45000, which formatRupiah then formats.
        long initialPrice = nego.getProduct().getDiscountedPrice() * nego.getQuantity();
        long negoPrice = nego.getExpiryTime();

        bindThumbnail(context, item);
        // The NEGO_BUYING list shows the seller and every other type shows the buyer, as the label says. The label
        // text comes from the list type.
        bindUser(context, type == NegoListType.NEGO_BUYING ? nego.getSeller() : nego.getBuyer(), type);

        // nego.getDate() is passed as a value in seconds, with a pattern of day, full month name
        // and year.
        txtDate.setText(TimeUtils.formatTimeOrToday(nego.getDate(), TimeUnit.SECONDS, "dd MMMM yyyy"));
        txtItemName.setText(item.getTitle());
        txtOrderAmount.setText(String.valueOf(nego.getQuantity()));
        txtInitialPrice.setText(StringUtils.formatRupiah(initialPrice));
        txtNegoPrice.setText(StringUtils.formatRupiah(negoPrice));
    }

    private void bindStatus(NegoListFilter type) {
        // NOT_MAPPED hides the badge; every other filter shows its own icon on the left and its
        // own text.
        if (type == NegoListFilter.NOT_MAPPED) {
            txtNegoStatus.setVisibility(View.GONE);
        } else {
            txtNegoStatus.setVisibility(View.VISIBLE);
            txtNegoStatus.setCompoundDrawablesWithIntrinsicBounds(type.getDrawableResId(), 0, 0, 0);
            txtNegoStatus.setText(type.getStringResId());
        }
    }

    private void bindThumbnail(Context context, ShopItem item) {
        // With a thumbnail, a grey placeholder shows while loading and the app icon if loading
        // fails; without one, the icon loads straight away. Both branches load into the view, so a
        // recycled row never keeps an earlier item's image.
        if (item.hasThumbnail()) {
            GlideManager.with(context)
                    .asDrawable(item.getThumbnail().getUrl())
                    .placeholder(R.color.grey1)
                    .error(R.drawable.ic_elbelia_fjb)
                    .into(imgItemThumbnail);
        } else {
            GlideManager.with(context)
                    .asDrawableResource(R.drawable.ic_elbelia_fjb)
                    .into(imgItemThumbnail);
        }
    }

    private void bindUser(Context context, User user, NegoListType type) {
        // A null user leaves the label and name views unchanged.
        if (user == null) {
            return;
        }

        txtUsernameLabel.setText(context.getString(type.getLabelResId()));
        txtUsername.setText(user.getUsername());
    }

    void bind(Context context, Trade nego, String currentUserId,
              NegoListType type) {

        bindItem(context, nego, type);
        // Status comes from nego.getStatus2() mapped through NegoListFilter.getInstance, apart
        // from the list type that picks the user.
        bindStatus(NegoListFilter.getInstance(nego.getStatus2()));
    }

}
