/*
 * Hosts a FeedbackFilterFragment that lists rating filters and returns the user's choice to the
 * caller as an activity result. Callers build the launch Intent with createIntent or
 * createIntentWithPreviousOption, which pack the options list, direction, scope and, optionally,
 * the previous rating as extras. onCreate reads these back under the same keys and hands them to
 * the fragment. When the fragment reports a selection, the activity puts the chosen id in a result
 * Intent with RESULT_OK and finishes.
 */
package com.elbelia.fjb.features.feedback.filter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.elbelia.fjb.R;
import com.elbelia.fjb.base.ToolbarActivity;
import com.elbelia.fjb.features.feedback.FeedbackDirection;
import com.elbelia.fjb.features.feedback.FeedbackFilterVM;
import com.elbelia.fjb.features.feedback.FeedbackRating;
import com.elbelia.fjb.features.feedback.FeedbackScope;

import java.util.ArrayList;

public class FeedbackFilterActivity extends ToolbarActivity
        implements FeedbackFilterFragment.OnSortOptionListener {

    /**
     * These extra keys must match the ones read in onCreate; direction and scope are read back
     * with getSerializableExtra, so they travel as Serializable values.
     */
    public static Intent createIntent(Context context, ArrayList<FeedbackFilterVM> filterOptions, FeedbackDirection feedbackType, FeedbackScope listType) {
        Intent intent = new Intent(context, FeedbackFilterActivity.class);
        intent.putParcelableArrayListExtra("com.elbelia.fjb.extras.EXTRA_FILTER_OPTION", filterOptions);
        intent.putExtra("com.elbelia.fjb.extras.EXTRA_FEEDBACK_TYPE", feedbackType);
        intent.putExtra("com.elbelia.fjb.extras.EXTRA_FEEDBACK_LIST_TYPE", listType);
        return intent;
    }

    public static Intent createIntentWithPreviousOption(Context context, ArrayList<FeedbackFilterVM> filterOptions, FeedbackRating previousSelectedFilterOption, FeedbackDirection feedbackType, FeedbackScope listType) {
        Intent intent = createIntent(context, filterOptions, feedbackType, listType);
        intent.putExtra("com.elbelia.fjb.extras.EXTRA_PREVIOUS_SELECTED_FILTER_OPTION", previousSelectedFilterOption);
        return intent;
    }

    /**
     * The extra holds the rating id string from the adapter; leaving without a choice keeps
     * Android's default cancelled result.
     */
    @Override
    public void onSortOptionSelected(String option) {
        Intent intent = new Intent();
        intent.putExtra("com.elbelia.fjb.extras.EXTRA_SELECTED_SORT_OPTION", option);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setToolbarTitle(getString(R.string.feedbackfilter_title));
        // Looking up the tag first reuses a fragment restored after recreation, so the extras are
        // read only when no fragment exists yet.
        FeedbackFilterFragment fragment = (FeedbackFilterFragment) findFragmentByTag("FEEDBACK_FILTER_FRAGMENT_TAG");

        if (fragment == null) {
            ArrayList<FeedbackFilterVM> filterOptions = getIntent().getParcelableArrayListExtra("com.elbelia.fjb.extras.EXTRA_FILTER_OPTION");
            FeedbackRating previousOption = (FeedbackRating) getIntent().getSerializableExtra("com.elbelia.fjb.extras.EXTRA_PREVIOUS_SELECTED_FILTER_OPTION");
            FeedbackDirection feedbackType = (FeedbackDirection) getIntent().getSerializableExtra("com.elbelia.fjb.extras.EXTRA_FEEDBACK_TYPE");
            FeedbackScope listType = (FeedbackScope) getIntent().getSerializableExtra("com.elbelia.fjb.extras.EXTRA_FEEDBACK_LIST_TYPE");

            // NOT_MAPPED is treated the same as no previous choice, so the list then shows no
            // check marks.
            if (previousOption != null && previousOption != FeedbackRating.NOT_MAPPED) {
                fragment = FeedbackFilterFragment.newInstanceWithPreviousOption(filterOptions, previousOption, feedbackType, listType);
            } else {
                fragment = FeedbackFilterFragment.newInstance(filterOptions, feedbackType, listType);
            }
        }

        // Runs for both new and restored fragments, always under the same tag the lookup above
        // uses.
        replaceFragment(fragment, "FEEDBACK_FILTER_FRAGMENT_TAG");
    }
}
