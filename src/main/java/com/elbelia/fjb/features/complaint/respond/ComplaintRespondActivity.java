/*
 * Hosts the complaint response screen. It reads the ComplaintRespondVm from its launch intent,
 * picks the toolbar title from isRefund(), and shows a ComplaintRespondFragment. That fragment
 * calls back through the Navigator methods here to open an invoice or to finish the activity.
 */
package com.elbelia.fjb.features.complaint.respond;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.elbelia.fjb.R;
import com.elbelia.fjb.base.ToolbarActivity;
import com.elbelia.fjb.features.seeinvoice.SeeInvoiceActivity;

public class ComplaintRespondActivity extends ToolbarActivity implements ComplaintRespondFragment.Navigator {

    /**
     * This is the way to launch the screen. The vm must be non-null, because onCreate calls
     * isRefund() on it without a check.
     */
    public static Intent createIntent(Context context, ComplaintRespondVm vm) {
        Intent intent = new Intent(context, ComplaintRespondActivity.class);
        intent.putExtra(EXTRA_COMPLAINT_RESPOND_VM, vm);
        return intent;
    }

    @Override
    public void openInvoice(String invoiceId) {
        tracker.setSource("");
        startActivity(SeeInvoiceActivity.createIntent(this, invoiceId));
    }

    @Override
    public void closeScreen() {
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The extra is written only by createIntent under the same key. Starting this activity any
        // other way leaves it null.
        ComplaintRespondVm complaintRespondVm = getIntent().getParcelableExtra(EXTRA_COMPLAINT_RESPOND_VM);

        int titleResId = complaintRespondVm.isRefund() ? R.string.complaintrespond_title_refund : R.string.complaintrespond_title_close;
        setToolbarTitle(getString(titleResId));

        // Looking the fragment up by tag first reuses an instance the fragment manager restored
        // after recreation, instead of building a new one from the extra.
        Fragment complaintRespondFragment = findFragmentByTag(ComplaintRespondActivity.COMPLAINT_RESPOND_FRAGMENT_TAG);
        if (complaintRespondFragment == null) {
            complaintRespondFragment = ComplaintRespondFragment.newInstance(complaintRespondVm);
        }

        replaceFragment(complaintRespondFragment, ComplaintRespondActivity.COMPLAINT_RESPOND_FRAGMENT_TAG);
    }

    private static final String COMPLAINT_RESPOND_FRAGMENT_TAG = "COMPLAINT_RESPOND_FRAGMENT_TAG";
    private static final String EXTRA_COMPLAINT_RESPOND_VM = "com.elbelia.fjb.extras.EXTRA_COMPLAINT_RESPOND_VM";
}
