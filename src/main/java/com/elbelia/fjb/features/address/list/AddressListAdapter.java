/*
 * Shows a sorted list of addresses in a RecyclerView and sends row actions to a single listener.
 * updateAddresses replaces the whole list and sorts it with the primary address first, then by
 * label, then by address text, before redrawing every row. Rows follow one of two modes fixed at
 * construction: in choose mode a tap on the row reports the address as selected, otherwise the
 * edit, delete and make-default buttons report their actions. Click handlers look up the address
 * by the holder's position at click time, so they stay correct after later list changes.
 */
package com.elbelia.fjb.features.address.list;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.util.StringUtils;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elbelia.core.data.model.Address;
import com.elbelia.fjb.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class AddressListAdapter extends RecyclerView.Adapter<AddressListAdapter.ViewHolder> {

    /**
     * Internal copy of the shown addresses, filled only by updateAddresses. getAddresses returns
     * this same list rather than a copy.
     */
    private final List<Address> addresses = new ArrayList<>();
    private final Context context;
    private final boolean chooseMode;
    private final Comparator<Address> addressComparator = new Comparator<Address>() {

        private int compareDefault(Address lhs, Address rhs) {
            // Primary addresses sort first. A primary lhs against a non-primary rhs gives -1, the
            // reverse gives 1, and two primaries or two non-primaries tie at 0, so the label
            // comparison decides.
            if (lhs.isPrimary()) {
                return rhs.isPrimary() ? 0 : -1;
            } else {
                return rhs.isPrimary() ? 1 : 0;
            }
        }

        private int compareLabel(Address lhs, Address rhs) {
            return lhs.getLabel().compareTo(rhs.getLabel());
        }

        private int compareAddressText(Address lhs, Address rhs) {
            return lhs.getAddress().compareTo(rhs.getAddress());
        }

        @Override
        public int compare(Address lhs, Address rhs) {
            // The first non-zero result in the chain wins. For example, two non-primary rows with
            // the same label are ordered by their address text.
            int compareResult = compareDefault(lhs, rhs);

            if (compareResult != 0) {
                return compareResult;
            }

            compareResult = compareLabel(lhs, rhs);

            if (compareResult != 0) {
                return compareResult;
            }

            return compareAddressText(lhs, rhs);
        }
    };

    private OnAddressActionListener listener;

    public AddressListAdapter(Context context, boolean chooseMode) {
        this.context = context;
        this.chooseMode = chooseMode;
    }

    @Override
    public int getItemCount() {
        return addresses.size();
    }

    public List<Address> getAddresses() {
        return addresses;
    }

    public boolean hasAddresses() {
        return !addresses.isEmpty();
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        Address address = addresses.get(position);

        // The icon shows whether the address has a map location.
        holder.imgCoordinateStatus.setImageResource(
                (address.hasMapLocation() ? R.drawable.ic_coordinate : R.drawable.ic_without_coordinate)
        );

        holder.txtAddressLabel.setText(address.getLabel());
        // Blank owner names and phones are hidden. Both branches set visibility because a recycled
        // holder keeps the previous row's state.
        if (!StringUtils.isBlank(address.getOwnerName())) {
            holder.txtOwnerName.setText(address.getOwnerName());
            holder.txtOwnerName.setVisibility(View.VISIBLE);
        } else {
            holder.txtOwnerName.setVisibility(View.GONE);
        }

        if (!StringUtils.isBlank(address.getOwnerPhone())) {
            holder.txtOwnerPhone.setText(context.getString(R.string.address_list_format_phone, address.getOwnerPhone()));
            holder.txtOwnerPhone.setVisibility(View.VISIBLE);
        } else {
            holder.txtOwnerPhone.setVisibility(View.GONE);
        }
        holder.txtAddress.setText(address.getAddress());
        // The area, city and province regions fill the triplet format in that order.
        holder.txtAddressTriplet.setText(context.getString(
                R.string.general_format_addresstriplet,
                address.getArea().getRegion(),
                address.getCity().getRegion(),
                address.getProvince().getRegion()
        ));
        // A primary address shows the default badge and hides delete and make-default, and every
        // other row does the reverse.
        holder.txtDefaultAddress.setVisibility(
                address.isPrimary() ? View.VISIBLE : View.GONE
        );
        holder.txtDeleteAddress.setVisibility(
                address.isPrimary() ? View.GONE : View.VISIBLE
        );
        holder.txtMakeDefaultAddress.setVisibility(
                address.isPrimary() ? View.GONE : View.VISIBLE
        );
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_address, parent, false);
        final ViewHolder holder = new ViewHolder(view);

        // The mode cannot change for an adapter, so it is checked once when a holder is created,
        // not on every bind.
        if (chooseMode) {
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read at click time. The click is dropped when it is
                    // NO_POSITION, which happens while the row is being removed or the data has
                    // just changed, and also when no listener is set.
                    int pos = holder.getAdapterPosition();
                    if (pos != RecyclerView.NO_POSITION && listener != null) {
                        listener.onAddressSelected(addresses.get(pos));
                    }
                }
            });
            holder.containerAction.setVisibility(View.GONE);
        } else {
            holder.containerAction.setVisibility(View.VISIBLE);
            // One listener serves all three buttons and tells them apart by view id. Any other id
            // does nothing.
            View.OnClickListener onClickListener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int pos = holder.getAdapterPosition();
                    if (pos != RecyclerView.NO_POSITION && listener != null) {
                        Address address = addresses.get(pos);
                        int viewId = v.getId();
                        switch (viewId) {
                            case R.id.txt_edit_address:
                                listener.onEdit(address);
                                break;
                            case R.id.txt_delete_address:
                                listener.onDelete(address);
                                break;
                            case R.id.txt_make_default_address:
                                listener.onMakeDefault(address);
                                break;
                        }
                    }
                }
            };
            holder.txtEditAddress.setOnClickListener(onClickListener);
            holder.txtDeleteAddress.setOnClickListener(onClickListener);
            holder.txtMakeDefaultAddress.setOnClickListener(onClickListener);
        }

        return holder;
    }

    public void updateAddresses(List<Address> addresses) {
        this.addresses.clear();
        // Java's addAll throws on a null list. Sorting the internal copy leaves the caller's list
        // in its own order.
        this.addresses.addAll(addresses);
        Collections.sort(this.addresses, addressComparator);
        // Rebinds every row, because a sort can move any item.
        notifyDataSetChanged();
    }

    public void setListener(OnAddressActionListener listener) {
        this.listener = listener;
    }

    /**
     * onAddressSelected fires only in choose mode, and the other three callbacks fire only outside
     * it.
     */
    public interface OnAddressActionListener {
        void onAddressSelected(Address address);
        void onEdit(Address address);
        void onDelete(Address address);
        void onMakeDefault(Address address);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.img_coordinate_status)
        ImageView imgCoordinateStatus;
        @BindView(R.id.txt_address_label)
        TextView txtAddressLabel;
        @BindView(R.id.txt_default_address)
        TextView txtDefaultAddress;
        @BindView(R.id.txt_owner_name)
        TextView txtOwnerName;
        @BindView(R.id.txt_owner_phone)
        TextView txtOwnerPhone;
        @BindView(R.id.txt_address)
        TextView txtAddress;
        @BindView(R.id.txt_address_triplet)
        TextView txtAddressTriplet;
        @BindView(R.id.container_action)
        LinearLayout containerAction;
        @BindView(R.id.txt_edit_address)
        TextView txtEditAddress;
        @BindView(R.id.txt_delete_address)
        TextView txtDeleteAddress;
        @BindView(R.id.txt_make_default_address)
        TextView txtMakeDefaultAddress;

        public ViewHolder(View itemView) {
            super(itemView);
            // ButterKnife assigns the annotated fields directly from the row view, so the fields
            // must stay non-private.
            ButterKnife.bind(this, itemView);
        }
    }
}
