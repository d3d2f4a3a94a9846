/*
 * Host screen for the seller reputation and speed fragment, built from an intent that carries a
 * user id. It also implements the fragment's callback so a tap on "all feedback" opens the
 * feedback list screen for that user.
 */
package com.elbelia.fjb.features.sellerreputationandspeed;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.elbelia.fjb.R;
import com.elbelia.fjb.base.ToolbarActivity;
import com.elbelia.fjb.features.feedback.FeedbackScope;
import com.elbelia.fjb.features.feedback.list.FeedbackListActivity;

public class SellerReputationAndSpeedActivity extends ToolbarActivity implements SellerReputationAndSpeedFragment.OnAllFeedbackListener {
    /**
     * The user id is stored under an extra key that onCreate reads back with the same string.
     */
    public static Intent newIntent(Context context, String userId) {
        Intent intent = new Intent(context, SellerReputationAndSpeedActivity.class);
        intent.putExtra("com.elbelia.fjb.extras.EXTRA_USER_ID", userId);
        return intent;
    }

    @Override
    public void openAllFeedback(String userId) {
        // Clears the tracker source to an empty string before the next screen starts.
        tracker.setSource("");

        startActivity(FeedbackListActivity.createIntent(this, FeedbackScope.OTHERS, userId));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setToolbarTitle(getString(R.string.sellerreputationandspeed_title));

        // After recreation the fragment manager may already hold the fragment under its tag.
        // Reusing it keeps its saved state. A new instance is built from the intent only when none
        // is found.
        SellerReputationAndSpeedFragment fragment = (SellerReputationAndSpeedFragment) findFragmentByTag(SellerReputationAndSpeedFragment.FRAGMENT_TAG);
        if (fragment == null) {
            fragment = SellerReputationAndSpeedFragment.newInstance(getIntent().getStringExtra("com.elbelia.fjb.extras.EXTRA_USER_ID"));
        }

        replaceFragment(fragment, SellerReputationAndSpeedFragment.FRAGMENT_TAG);
    }
}
