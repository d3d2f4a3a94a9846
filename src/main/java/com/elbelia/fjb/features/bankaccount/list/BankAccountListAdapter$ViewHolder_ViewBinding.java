/*
 * Connects the views of one bank account row to the fields of BankAccountListAdapter.ViewHolder,
 * and clears them again. The constructor looks up each view by id in the inflated row and fails if
 * any is missing or of the wrong type. unbind nulls the same five fields and drops the target, so
 * it can run only once per binding.
 */
package com.elbelia.fjb.features.bankaccount.list;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elbelia.fjb.R;

public class BankAccountListAdapter$ViewHolder_ViewBinding implements Unbinder {
    private BankAccountListAdapter.ViewHolder target;

    /**
     * Each lookup names its field in the failure message, so a layout without one of these ids
     * fails here with that field name.
     */
    public BankAccountListAdapter$ViewHolder_ViewBinding(BankAccountListAdapter.ViewHolder target, View source) {
        this.target = target;
        target.txtBankName = Utils.findRequiredViewAsType(source, R.id.txt_bank_name, "field 'txtBankName'", TextView.class);
        target.containerMore = Utils.findRequiredViewAsType(source, R.id.container_more, "field 'containerMore'", FrameLayout.class);
        target.imgMore = Utils.findRequiredViewAsType(source, R.id.img_more, "field 'imgMore'", ImageView.class);
        target.txtBankAccountNumber = Utils.findRequiredViewAsType(source, R.id.txt_bank_account_number, "field 'txtBankAccountNumber'", TextView.class);
        target.txtBankAccountHolder = Utils.findRequiredViewAsType(source, R.id.txt_bank_account_holder, "field 'txtBankAccountHolder'", TextView.class);
    }

    @Override
    public void unbind() {
        BankAccountListAdapter.ViewHolder target = this.target;
        // A second unbind throws, because the first one sets target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.txtBankName = null;
        target.containerMore = null;
        target.imgMore = null;
        target.txtBankAccountNumber = null;
        target.txtBankAccountHolder = null;
    }
}
