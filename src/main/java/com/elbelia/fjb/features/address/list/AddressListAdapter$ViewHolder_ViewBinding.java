/*
 * Binds the eleven views of an address list row into the fields of AddressListAdapter.ViewHolder
 * and clears them again. The constructor looks up each view by id in the row and casts it to the
 * field's type. unbind sets every field back to null and can run only once per binding.
 */
package com.elbelia.fjb.features.address.list;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elbelia.fjb.R;

public class AddressListAdapter$ViewHolder_ViewBinding implements Unbinder {
    private AddressListAdapter.ViewHolder target;

    public AddressListAdapter$ViewHolder_ViewBinding(AddressListAdapter.ViewHolder target, View source) {
        this.target = target;

        // Each lookup is required: a missing id or a view of the wrong type fails at once, and the
        // quoted field name appears in the error message. The fields are assigned directly, so
        // they must stay non-private in ViewHolder.
        target.imgCoordinateStatus = Utils.findRequiredViewAsType(source, R.id.img_coordinate_status, "field 'imgCoordinateStatus'", ImageView.class);
        target.txtAddressLabel = Utils.findRequiredViewAsType(source, R.id.txt_address_label, "field 'txtAddressLabel'", TextView.class);
        target.txtDefaultAddress = Utils.findRequiredViewAsType(source, R.id.txt_default_address, "field 'txtDefaultAddress'", TextView.class);
        target.txtOwnerName = Utils.findRequiredViewAsType(source, R.id.txt_owner_name, "field 'txtOwnerName'", TextView.class);
        target.txtOwnerPhone = Utils.findRequiredViewAsType(source, R.id.txt_owner_phone, "field 'txtOwnerPhone'", TextView.class);
        target.txtAddress = Utils.findRequiredViewAsType(source, R.id.txt_address, "field 'txtAddress'", TextView.class);
        target.txtAddressTriplet = Utils.findRequiredViewAsType(source, R.id.txt_address_triplet, "field 'txtAddressTriplet'", TextView.class);
        target.containerAction = Utils.findRequiredViewAsType(source, R.id.container_action, "field 'containerAction'", LinearLayout.class);
        target.txtEditAddress = Utils.findRequiredViewAsType(source, R.id.txt_edit_address, "field 'txtEditAddress'", TextView.class);
        target.txtDeleteAddress = Utils.findRequiredViewAsType(source, R.id.txt_delete_address, "field 'txtDeleteAddress'", TextView.class);
        target.txtMakeDefaultAddress = Utils.findRequiredViewAsType(source, R.id.txt_make_default_address, "field 'txtMakeDefaultAddress'", TextView.class);
    }

    @Override
    public void unbind() {
        AddressListAdapter.ViewHolder target = this.target;
        // A second unbind finds the target already null and throws, so callers must unbind exactly
        // once.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The target reference is dropped before the fields are cleared, so this binding stops
        // holding the holder.
        this.target = null;

        target.imgCoordinateStatus = null;
        target.txtAddressLabel = null;
        target.txtDefaultAddress = null;
        target.txtOwnerName = null;
        target.txtOwnerPhone = null;
        target.txtAddress = null;
        target.txtAddressTriplet = null;
        target.containerAction = null;
        target.txtEditAddress = null;
        target.txtDeleteAddress = null;
        target.txtMakeDefaultAddress = null;
    }
}
