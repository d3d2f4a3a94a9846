/*
 * Connects the list, swipe container and warning text from the fragment's layout to
 * BankAccountListFragment's fields, and clears them again. The constructor fails if any id is
 * missing or of the wrong type; unbind nulls the three fields and drops the target, so it can run
 * once per binding.
 */
package com.elbelia.fjb.features.bankaccount.list;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elbelia.core.ui.widget.CustomSwipeRefreshLayout;
import com.elbelia.fjb.R;
import com.elbelia.fjb.widget.HtmlTextView;

public class BankAccountListFragment_ViewBinding implements Unbinder {
    private BankAccountListFragment target;

    public BankAccountListFragment_ViewBinding(BankAccountListFragment target, View source) {
        this.target = target;
        target.bankAccountList = Utils.findRequiredViewAsType(source, R.id.list_bank_account, "field 'bankAccountList'", RecyclerView.class);
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_container, "field 'swipeRefreshLayout'", CustomSwipeRefreshLayout.class);
        target.txtWarning = Utils.findRequiredViewAsType(source, R.id.txt_warning, "field 'txtWarning'", HtmlTextView.class);
    }

    @Override
    public void unbind() {
        BankAccountListFragment target = this.target;
        // A second unbind throws, because the first one sets target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.bankAccountList = null;
        target.swipeRefreshLayout = null;
        target.txtWarning = null;
    }
}
