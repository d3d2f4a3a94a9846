/*
 * Renders shipping methods as a flat two-level list and keeps their checked state. Rows with
 * children (view type 1) use the parent layout, and rows without children (type 2) use the child
 * layout. toggleItem relies on each parent being followed directly by its children. That lets it
 * flip a parent together with its whole block, or flip one child and then recompute the parent.
 * Clicks are reported by adapter position to the OnItemClickListener, which decides whether to
 * toggle.
 */
package com.elbelia.fjb.features.shipping;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elbelia.core.data.model.viewmodel.Item;
import com.elbelia.fjb.R;

import java.util.ArrayList;
import java.util.List;

public class ManageShippingAdapter extends RecyclerView.Adapter<ManageShippingAdapter.ViewHolder> {
    private final Context context;
    /**
     * Backing list owned by the adapter; replaceItems refills it in place and getShippingMethods
     * hands out this same list.
     */
    private final List<ShippingMethodVM> shippingMethods;
    /**
     * Must be set through setListener before any row is clicked, since the click handler calls it
     * without a null check.
     */
    private OnItemClickListener listener;

    public ManageShippingAdapter(Context context) {
        this.context = context;
        shippingMethods = new ArrayList<>();
    }

    private ShippingMethodVM getItem(int position) {
        return shippingMethods.get(position);
    }

    private boolean isItemChecked(int position) {
        return getItem(position).isSelected();
    }

    /**
     * Sets every row in [positionStart, positionStart + itemCount) and then refreshes that range
     * with one notification. A parent at 3 with two children passes (3, 3) and updates rows 3, 4
     * and 5.
     */
    private void setRangeChecked(int positionStart, int itemCount, boolean checked) {
        for (int position = positionStart; position < positionStart + itemCount; ++position) {
            getItem(position).setSelected(checked);
        }

        notifyItemRangeChanged(positionStart, itemCount);
    }

    @Override
    public int getItemViewType(int position) {
        return getItem(position).getChildCount() > 0 ? 1 : 2;
    }

    @Override
    public int getItemCount() {
        return shippingMethods.size();
    }

    public List<ShippingMethodVM> getShippingMethods() {
        return shippingMethods;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        ShippingMethodVM item = shippingMethods.get(position);

        holder.txtItem.setText(item.getName());
        item.getKey();

        //set the check image
        if (holder.check != null) {
            holder.check.setVisibility(item.isSelected() ? View.VISIBLE : View.INVISIBLE);
        }

        //show or hide separators, item and main
        if (getShippingMethods().size() == position + 1) {
            //last one in the list, and not shown
            holder.separatorItem.setVisibility(View.GONE);
        } else if (getItemViewType(position + 1) == 1) {
            //the next item is a parent
            holder.separatorItem.setVisibility(View.GONE);
            holder.separatorMain.setVisibility(View.VISIBLE);
        } else {
            //the next item is a child
            holder.separatorItem.setVisibility(View.VISIBLE);
            holder.separatorMain.setVisibility(View.GONE);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view;
        if (viewType == 1) {
            view = LayoutInflater.from(context).inflate(R.layout.item_shipping_parent, viewGroup, false);
        } else {
            view = LayoutInflater.from(context).inflate(R.layout.item_shipping_child, viewGroup, false);
        }

        final ViewHolder holder = new ViewHolder(view);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at click time, not captured at creation, because the row
                // may have moved since. NO_POSITION means the row is being removed or is not yet
                // laid out, so the click is dropped.
                int adapterPosition = holder.getAdapterPosition();
                if (adapterPosition != RecyclerView.NO_POSITION) {
                    listener.onItemClick(adapterPosition);
                }
            }
        });

        return holder;
    }

    /**
     * Notifies only when the state actually changes, so a parent recomputation that leaves the
     * parent as it was causes no rebind.
     */
    public void setItemChecked(int position, boolean checked) {
        Item item = shippingMethods.get(position);
        boolean oldChecked = item.isSelected();

        item.setSelected(checked);
        if (oldChecked != checked) {
            notifyItemChanged(position);
        }
    }

    public void replaceItems(List<ShippingMethodVM> items) {
        shippingMethods.clear();
        // Copies the elements, so later changes to the caller's list do not reach the adapter; the
        // whole list is then redrawn.
        shippingMethods.addAll(items);
        notifyDataSetChanged();
    }

    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public void toggleItem(int position) {
        boolean itemChecked = isItemChecked(position);
        boolean isChecked = !itemChecked;
        ShippingMethodVM item = getItem(position);
        // A parent sets itself and all its children to the opposite of its own current state. A
        // child flips itself, and then its parent is checked exactly when all of its children are.
        // The parent's row is position - indexOfChild - 1: a child at index 1 shown at row 5 puts
        // its parent at row 3.
        if (item.getChildCount() > 0) {
            setRangeChecked(position, item.getChildCount() + 1, isChecked);
        } else {
            setItemChecked(position, isChecked);
            ShippingMethodVM parent = item.getParent();
            int childCount = parent.getChildCount();
            int childChecked = 0;
            for (int index = 0; index < childCount; ++index) {
                childChecked += parent.getChild(index).isSelected() ? 1 : 0;
            }

            setItemChecked(position - parent.indexOfChild(item) - 1, childChecked == childCount);
        }
    }

    public interface OnItemClickListener {
        public void onItemClick(int position);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.txt_item) TextView txtItem;
        @BindView(R.id.separator_main) View separatorMain;
        @BindView(R.id.separator_item) View separatorItem;
        @BindView(R.id.img_check_item) @Nullable ImageView check;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
