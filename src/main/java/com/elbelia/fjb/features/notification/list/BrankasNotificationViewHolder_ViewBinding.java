/*
 * Wires and unwires the view references of a BrankasNotificationViewHolder. The constructor looks
 * up each of the four TextViews in the source view by id and assigns it to the matching holder
 * field. unbind() sets those fields back to null. findRequiredViewAsType throws when an id is
 * missing or has another view type, so the holder never keeps a null field.
 */
package com.elbelia.fjb.features.notification.list;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elbelia.fjb.R;

public class BrankasNotificationViewHolder_ViewBinding implements Unbinder {
    private BrankasNotificationViewHolder target;

    public BrankasNotificationViewHolder_ViewBinding(BrankasNotificationViewHolder target, View source) {
        this.target = target;

        target.txtInvoiceNumber = Utils.findRequiredViewAsType(source, R.id.txt_invoice_number, "field 'txtInvoiceNumber'", TextView.class);
        target.txtDate = Utils.findRequiredViewAsType(source, R.id.txt_date, "field 'txtDate'", TextView.class);
        target.txtBalanceChange = Utils.findRequiredViewAsType(source, R.id.txt_balance_change, "field 'txtBalanceChange'", TextView.class);
        target.txtItemName = Utils.findRequiredViewAsType(source, R.id.txt_item_name, "field 'txtItemName'", TextView.class);
    }

    @Override
    public void unbind() {
        BrankasNotificationViewHolder target = this.target;
        // A second call to unbind() throws, because the first call already set target to null.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.txtInvoiceNumber = null;
        target.txtDate = null;
        target.txtBalanceChange = null;
        target.txtItemName = null;
    }
}
