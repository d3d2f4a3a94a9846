/*
 * Hosts the complaint discussion screen: builds its launch intents, creates or reuses the
 * discussion fragment from the intent extras, and opens the photo preview when the fragment
 * reports an image tap. The extra keys written by the two intent builders are the same ones
 * onCreate reads back, so they must stay in step.
 */
package com.elbelia.fjb.features.complaint.discussion;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.elbelia.core.data.model.Image;
import com.elbelia.fjb.R;
import com.elbelia.fjb.base.ToolbarActivity;
import com.elbelia.fjb.features.photopreview.PhotoPreviewActivity;

import app.complaint.ComplaintStatus;

import java.util.List;

public class ComplaintDiscussionActivity extends ToolbarActivity implements ComplaintDiscussionFragment.PhotoPreviewListener {

    /**
     * Only the complaint id is set; the fragment then gets a null title and status and fetches the
     * complaint before loading the discussion.
     */
    public static Intent createIntent(Context context, String complaintId) {
        Intent intent = new Intent(context, ComplaintDiscussionActivity.class);
        intent.putExtra("com.elbelia.fjb.extras.EXTRA_COMPLAINT_ID", complaintId);

        return intent;
    }

    /**
     * Adds title and status so the fragment can load the discussion at once; ComplaintStatus
     * travels as a Serializable extra.
     */
    public static Intent createIntentWithStatus(Context context, String complaintId, String productTitle, ComplaintStatus complaintStatus) {
        final Intent intent = createIntent(context, complaintId);
        intent.putExtra("com.elbelia.fjb.extras.EXTRA_PRODUCT_TITLE", productTitle);
        intent.putExtra("com.elbelia.fjb.extras.EXTRA_COMPLAINT_STATUS_VM", complaintStatus);


        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setToolbarTitle(getString(R.string.complaintdiscussion_title));

        // After recreation the existing fragment is found by tag and reused, keeping its state
        // instead of rebuilding it from the intent.
        ComplaintDiscussionFragment fragment = (ComplaintDiscussionFragment) findFragmentByTag(
                "COMPLAINT_DISCUSSION_FRAGMENT_TAG");

        if (fragment == null) {
            fragment = ComplaintDiscussionFragment.newInstance(
                                getIntent().getStringExtra("com.elbelia.fjb.extras.EXTRA_COMPLAINT_ID"),
                                getIntent().getStringExtra("com.elbelia.fjb.extras.EXTRA_PRODUCT_TITLE"),
                                (ComplaintStatus) getIntent().getSerializableExtra("com.elbelia.fjb.extras.EXTRA_COMPLAINT_STATUS_VM"));
        }

        // Uses the same tag as the lookup above, so the next recreation finds this instance.
        replaceFragment(fragment, "COMPLAINT_DISCUSSION_FRAGMENT_TAG");
    }

    /**
     * Receives taps forwarded by the fragment, which casts this activity to PhotoPreviewListener
     * in onAttach.
     */
    @Override
    public void onImageClick(List<Image> imageThumbnail, List<Image> imageFull, int position) {
        tracker.setSource("");
        startActivity(PhotoPreviewActivity.createIntent(this, imageThumbnail, imageFull, position));
    }
}
