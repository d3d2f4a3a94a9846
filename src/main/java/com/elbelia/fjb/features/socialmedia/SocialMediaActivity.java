/*
 * Hosts the social media screen. onCreate sets the toolbar title and shows a SocialMediaFragment,
 * reusing the one already held under SOCIAL_MEDIA_FRAGMENT_TAG instead of creating another.
 * onActivityResult forwards each result to that same tagged fragment, which passes it on to its
 * presenter.
 */
package com.elbelia.fjb.features.socialmedia;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.elbelia.fjb.R;
import com.elbelia.fjb.base.ToolbarActivity;

/**
 * Activity for social media status.
 */
public class SocialMediaActivity extends ToolbarActivity {
    /**
     * Both onCreate and onActivityResult look the fragment up under this tag, so they always reach
     * the same instance.
     */
    private static final String SOCIAL_MEDIA_FRAGMENT_TAG = "SOCIAL_MEDIA_FRAGMENT_TAG";

    public static Intent createIntent(Context context) {
        return new Intent(context, SocialMediaActivity.class);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // This is null when no fragment is held under the tag, and the result is then dropped.
        SocialMediaFragment fragment = (SocialMediaFragment) findFragmentByTag(SOCIAL_MEDIA_FRAGMENT_TAG);
        if (fragment != null) {
            fragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    /* Life Cycle */

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setToolbarTitle(getString(R.string.socialmedia_title));

        // A fragment restored under the tag after recreation is reused, so replacing does not
        // stack a second copy.
        SocialMediaFragment fragment = (SocialMediaFragment) findFragmentByTag(SOCIAL_MEDIA_FRAGMENT_TAG);
        if (fragment == null) {
            fragment = SocialMediaFragment.newInstance();
        }
        replaceFragment(fragment, SOCIAL_MEDIA_FRAGMENT_TAG);
    }
}
