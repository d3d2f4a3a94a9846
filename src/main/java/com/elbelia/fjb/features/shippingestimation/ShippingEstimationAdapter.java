/*
 * RecyclerView adapter listing shipping estimation items as header rows and selectable shipping
 * method rows. Both row kinds are inflated from one layout and styled per row in onBindViewHolder.
 * setItems replaces the list, setSelectedMethod marks which row shows a check, and clicks on
 * method rows go to the listener. Because holders are recycled, every bind resets the text, style,
 * margins and divider it uses.
 */
package com.elbelia.fjb.features.shippingestimation;

import android.content.Context;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.util.StringUtils;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elbelia.core.data.model.ShippingMethod;
import com.elbelia.fjb.R;

import java.util.ArrayList;
import java.util.List;

public class ShippingEstimationAdapter extends RecyclerView.Adapter<ShippingEstimationAdapter.ViewHolder> {

    public interface OnShippingMethodSelectedListener {
        void onShippingMethodSelected(ShippingEstimationItem item);
    }

    private final Context context;
    private final List<ShippingEstimationItem> items;
    /**
     * Method whose row gets the check mark; while null, the check icon is left as it was.
     */
    private ShippingMethod selectedMethod;
    private OnShippingMethodSelectedListener listener;

    public ShippingEstimationAdapter(Context context) {
        this.context = context;
        this.items = new ArrayList<>();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    // 1 is a header row, 2 a shipping method row
    @Override
    public int getItemViewType(int position) {
        return items.get(position).isHeader() ? 1 : 2;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        ShippingEstimationItem item = items.get(position);

        // The casts assume the row's container and divider sit in a LinearLayout; margins are
        // changed on these params in place.
        LinearLayout.LayoutParams containerParam = (LinearLayout.LayoutParams) holder.containerShippingEstimation.getLayoutParams();
        LinearLayout.LayoutParams dividerParam = (LinearLayout.LayoutParams) holder.lineDivider.getLayoutParams();

        int spacingNormal = context.getResources().getDimensionPixelOffset(R.dimen.spacing_normal);
        int spacingLarge = context.getResources().getDimensionPixelOffset(R.dimen.spacing_5xlarge);

        // Made visible first because a recycled holder may last have shown the final row, where
        // the divider is hidden.
        holder.lineDivider.setVisibility(View.VISIBLE);

        if (item.isHeader()) {
            holder.txtShippingName.setText(item.getTitle());

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                holder.txtShippingName.setTextAppearance(R.style.PrimaryText_Bold);
            } else {
                holder.txtShippingName.setTextAppearance(context, R.style.PrimaryText_Bold);
            }

            holder.txtCost.setVisibility(View.GONE);

            containerParam.setMargins(spacingNormal, 0, spacingNormal, 0);

            holder.lineDivider.setBackgroundResource(R.color.grey2);
            dividerParam.setMargins(spacingNormal, 0, spacingNormal, 0);
        } else {
            ShippingMethod shippingMethod = item.getShippingMethod();
            holder.txtShippingName.setText(shippingMethod.getName());

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                holder.txtShippingName.setTextAppearance(R.style.PrimaryText);
            } else {
                holder.txtShippingName.setTextAppearance(context, R.style.PrimaryText);
            }

            if (selectedMethod != null) {
                String shippingMethodId = selectedMethod.getId();
                // Ids match case-insensitively and a blank selected id matches nothing;
                // unspecified methods must also match by name, case-insensitively.
                boolean isSelected = !StringUtils.isBlank(shippingMethodId) && shippingMethodId.equalsIgnoreCase(shippingMethod.getId());
                if (ShippingMethod.isUnspecified(shippingMethod)) {
                    isSelected = isSelected && selectedMethod.getName().equalsIgnoreCase(shippingMethod.getName());
                }

                holder.imgCheckItem.setVisibility(isSelected ? View.VISIBLE : View.INVISIBLE);
            }

            if (!ShippingMethod.isUnspecified(shippingMethod)) {
                // Shows the formatted estimated cost only when the item reports isSelected,
                // otherwise a cost-not-available label; unspecified methods show no cost at all.
                String cost = item.isSelected()
                        ? StringUtils.formatRupiah(shippingMethod.getEstimatedCost())
                        : context.getString(R.string.shippingestimation_label_costnotavailable);

                holder.txtCost.setText(cost);
                holder.txtCost.setVisibility(View.VISIBLE);
            } else {
                holder.txtCost.setVisibility(View.GONE);
            }

            // Method rows get a wider left margin than headers, indenting them under their
            // category.
            containerParam.setMargins(spacingLarge, 0, spacingNormal, 0);

            // Divider styling depends on the next row: for [header, A, B, header, C], B precedes a
            // header and gets grey4 with normal margins, A gets grey2 indented by twice the normal
            // spacing, and C, the last row, hides its divider.
            int nextItemIndex = position + 1;
            if (nextItemIndex < getItemCount() &&
                    getItemViewType(nextItemIndex) == 1) {
                holder.lineDivider.setBackgroundResource(R.color.grey4);
                dividerParam.setMargins(spacingNormal, 0, spacingNormal, 0);
            } else {
                holder.lineDivider.setBackgroundResource(R.color.grey2);
                dividerParam.setMargins(2 * spacingNormal, 0, spacingNormal, 0);
            }

            if (position == getItemCount() - 1) {
                holder.lineDivider.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(context).inflate(R.layout.item_shipping_estimation, parent, false);
        final ViewHolder holder = new ViewHolder(view);

        // Only method rows get a click listener, so headers cannot be selected.
        if (viewType == 2) {
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Position is read at click time because the holder may have moved;
                    // NO_POSITION means it is not bound to a current item, and the click is
                    // dropped.
                    int position = holder.getAdapterPosition();
                    if (position == RecyclerView.NO_POSITION || listener == null) {
                    	return;
                    }

                    listener.onShippingMethodSelected(items.get(position));
                }
            });
        }

        return holder;
    }

    /**
     * Does not refresh rows; check marks change on the next bind, for example after setItems.
     */
    public void setSelectedMethod(ShippingMethod shippingMethod) {
        this.selectedMethod = shippingMethod;
    }

    /**
     * Copies the given items into the adapter's own list, so later changes to the caller's list do
     * not show, then redraws every row.
     */
    public void setItems(List<ShippingEstimationItem> items) {
        this.items.clear();
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    public void setListener(OnShippingMethodSelectedListener listener) {
        this.listener = listener;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.container_shipping_estimation)
        RelativeLayout containerShippingEstimation;
        @BindView(R.id.txt_shipping_name)
        TextView txtShippingName;
        @BindView(R.id.txt_cost)
        TextView txtCost;
        @BindView(R.id.line_divider)
        View lineDivider;
        @BindView(R.id.img_check_item)
        ImageView imgCheckItem;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
