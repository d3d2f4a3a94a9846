/*
 * Screen that hosts the complaint detail fragment and turns its callbacks into navigation, each
 * starting another activity with an intent built by that activity's factory. The complaint id
 * arrives as an intent extra and is handed to the fragment when a new one is made.
 */
package com.elbelia.fjb.features.complaint.detail;

import logging.Logger;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.elbelia.core.data.model.Image;
import com.elbelia.fjb.R;
import com.elbelia.fjb.base.ToolbarActivity;
import com.elbelia.fjb.features.complaint.discussion.ComplaintDiscussionActivity;
import com.elbelia.fjb.features.complaint.respond.ComplaintRespondActivity;
import com.elbelia.fjb.features.complaint.respond.ComplaintRespondVm;
import com.elbelia.fjb.features.photopreview.PhotoPreviewActivity;
import com.elbelia.fjb.features.seeinvoice.SeeInvoiceActivity;

import app.complaint.ComplaintStatus;

import java.util.List;

public class ComplaintDetailActivity extends ToolbarActivity implements ComplaintDetailFragment.ComplaintCallbacks {

    /**
     * The extra key must match the one onCreate reads; a different key would give the fragment a
     * null id.
     */
    public static Intent createIntent(Context context, String complaintId) {
        final Intent i = new Intent(context, ComplaintDetailActivity.class);
        i.putExtra("com.elbelia.fjb.extras.EXTRA_ID", complaintId);
        return i;
    }

    @Override
    public void openPreviousDiscussion(String complaintId, String invoiceId, ComplaintStatus status) {
        Logger.log("");
        startActivity(ComplaintDiscussionActivity.createIntentWithStatus(this, complaintId, invoiceId, status));
    }

    @Override
    public void openImageViewer(List<Image> imageAddressList, List<Image> thumbNailAddressList, int position) {
        Logger.log("");
        startActivity(PhotoPreviewActivity.createIntent(this, imageAddressList, thumbNailAddressList, position));
    }

    @Override
    public void openRefundRespond(ComplaintRespondVm vm) {
        // Refund and close responses open the same respond screen with the given vm; nothing in
        // this activity tells them apart.
        Logger.log("");
        startActivity(ComplaintRespondActivity.createIntent(this, vm));
    }

    @Override
    public void openCloseRespond(ComplaintRespondVm vm) {
        Logger.log("");
        startActivity(ComplaintRespondActivity.createIntent(this, vm));
    }

    @Override
    public void copyInvoiceId(String invoiceId) {
        // Opens the invoice screen for the id; no clipboard is touched here.
        Logger.log("");
        startActivity(SeeInvoiceActivity.createIntent(this, invoiceId));
    }

    @Override
    public void showImageGallery(List<Image> images, List<Image> thumbnails, int x) {
        Logger.log("");
        startActivity(PhotoPreviewActivity.createIntent(this, images, thumbnails, x));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setToolbarTitle(getString(R.string.complaintdetail_title));

        // After recreation the existing fragment is found by tag and reused, keeping its state; a
        // new one is made only when none exists.
        ComplaintDetailFragment complaintDetailFragment = (ComplaintDetailFragment) findFragmentByTag("COMPLAINT_DETAIL_FRAGMENT_TAG");

        if (complaintDetailFragment == null) {
            complaintDetailFragment = ComplaintDetailFragment.newInstance(getIntent().getStringExtra("com.elbelia.fjb.extras.EXTRA_ID"));
        }

        // The same tag is used for the replace so the lookup above finds this fragment next time.
        replaceFragment(complaintDetailFragment, "COMPLAINT_DETAIL_FRAGMENT_TAG");
    }

}
