/*
 * Hosts CreateComplaintFragment for a CreateComplaintVm that is passed as a Parcelable intent
 * extra. It also serves as the fragment's navigator: it opens the invoice screen on request and
 * finishes when the fragment reports it is done.
 */
package com.elbelia.fjb.features.complaint.create;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.elbelia.fjb.R;
import com.elbelia.fjb.base.ToolbarActivity;
import com.elbelia.fjb.features.seeinvoice.SeeInvoiceActivity;

public class CreateComplaintActivity extends ToolbarActivity
        implements CreateComplaintFragment.CreateComplaintNavigator {

    public static Intent createIntent(Context context, CreateComplaintVm complaintVm) {
        Intent createComplaintIntent = new Intent(context, CreateComplaintActivity.class);
        createComplaintIntent.putExtra("com.elbelia.fjb.extras.CREATE_COMPLAINT_VM", complaintVm);
        return createComplaintIntent;
    }

    @Override
    public void openInvoice(String invoiceId) {
        tracker.setSource("");
        startActivity(SeeInvoiceActivity.createIntent(this, invoiceId));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setToolbarTitle(getString(R.string.createcomplaint_title));

        // Reuses a fragment already registered under the tag, as after recreation, and builds a
        // new one from the intent extra only when none exists. replaceFragment must use the same
        // tag for this lookup to find it later.
        CreateComplaintFragment fragment = (CreateComplaintFragment) findFragmentByTag("CREATE_COMPLAINT_FRAGMENT_TAG");
        fragment = fragment == null ? CreateComplaintFragment.newInstance((CreateComplaintVm) getIntent().getParcelableExtra("com.elbelia.fjb.extras.CREATE_COMPLAINT_VM")) : fragment;
        replaceFragment(fragment, "CREATE_COMPLAINT_FRAGMENT_TAG");
    }

    @Override
    public void onDone() {
        finish();
    }
}
