/*
 * Connects the adapter's ViewHolder fields to the views of one row layout and later disconnects
 * them. The constructor looks up each view by id in the row's root view and assigns it to the
 * matching field, passing the field name for error messages. unbind nulls the same nine fields and
 * the held reference, so it can run only once.
 */
package com.elbelia.fjb.features.transaction.list;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elbelia.fjb.R;

public class TransactionListAdapter$ViewHolder_ViewBinding implements Unbinder {

    private TransactionListAdapter.ViewHolder holder;

    public TransactionListAdapter$ViewHolder_ViewBinding(TransactionListAdapter.ViewHolder target, View source) {
        this.holder = target;
        // findRequiredViewAsType throws if the id is absent or the view is not of the requested
        // class, so the row layout must contain all nine ids with these view types.
        target.imgProduct = Utils.findRequiredViewAsType(source, R.id.img_product, "field 'imgProduct'", ImageView.class);
        target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
        target.txtUsername = Utils.findRequiredViewAsType(source, R.id.txt_username, "field 'txtUsername'", TextView.class);
        target.txtQuantity = Utils.findRequiredViewAsType(source, R.id.txt_quantity, "field 'txtQuantity'", TextView.class);
        target.txtTransactionStatus = Utils.findRequiredViewAsType(source, R.id.txt_transaction_status, "field 'txtTransactionStatus'", TextView.class);
        target.txtSellerPrefix = Utils.findRequiredViewAsType(source, R.id.txt_seller_prefix, "field 'txtSellerPrefix'", TextView.class);
        target.containerAdditionalNote = Utils.findRequiredViewAsType(source, R.id.container_additional_note, "field 'containerAdditionalNote'", LinearLayout.class);
        target.txtNoteLabel = Utils.findRequiredViewAsType(source, R.id.txt_note_label, "field 'txtNoteLabel'", TextView.class);
        target.txtNoteContent = Utils.findRequiredViewAsType(source, R.id.txt_note_content, "field 'txtNoteContent'", TextView.class);
    }

    @Override
    public void unbind() {
        TransactionListAdapter.ViewHolder target = this.holder;
        // The held reference doubles as the bound flag: a second unbind finds it null and throws.
        if(target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.holder = null;
            target.imgProduct = null;
            target.txtTitle = null;
            target.txtUsername = null;
            target.txtQuantity = null;
            target.txtTransactionStatus = null;
            target.txtSellerPrefix = null;
            target.containerAdditionalNote = null;
            target.txtNoteLabel = null;
            target.txtNoteContent = null;
        }
    }
}
