/*
 * Runs the onboarding screen and then decides where the user goes next. onCreate reads the deep
 * link and push notification extras and shows the onboarding fragment. When the fragment reports
 * completion, the push notification route is tried first, then the deep link, then the main
 * screen. Every path ends by finishing this activity.
 */
package com.elbelia.fjb.features.onboarding;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Window;

import com.elbelia.fjb.R;
import com.elbelia.fjb.base.BaseActivity;
import com.elbelia.fjb.data.model.PushNotificationVM;
import com.elbelia.fjb.features.MainActivity;

import app.core.DeepLinkRouter;
import app.core.PushNotificationRouter;
import app.util.ObjectUtils;

public class OnboardingActivity extends BaseActivity implements OnboardingFragment.OnboardingFragmentListener {
    private Uri deepLinkUri;
    private PushNotificationVM pushNotification;

    /**
     * Runs only when push routing declined. Without a deep link it falls through to the plain main
     * screen.
     */
    private void handleDeepLink() {
        if (deepLinkUri != null) {
            // A false result means the router could not open the URI, so the source is cleared and
            // the fallback main intent is started instead.
            if (!DeepLinkRouter.openUri(this, deepLinkUri, tracker)) {
                tracker.setSource("");
                startActivity(MainActivity.newFallbackIntent(this));
            }

            // Finishes whether or not the router succeeded, so onboarding never stays under the
            // destination.
            finish();
        } else {
            openMainScreen();
        }
    }

    private void openMainScreen() {
        tracker.setSource("");
        startActivity(MainActivity.newIntent(this));
        finish();
    }

    private void readIntentExtras() {
        // The push notification extra is not put by newIntent, so it is present only when the
        // keyValue bundle carried it under this key.
        deepLinkUri = getIntent().getParcelableExtra("com.elbelia.fjb.extras.EXTRA_DEEPLINK_URI");
        pushNotification = getIntent().getParcelableExtra("com.elbelia.fjb.extras.EXTRA_PUSH_NOTIFICATION_VM");
    }

    public static Intent newIntent(Context context, Uri deeplinkUri, Bundle keyValue) {
        Intent intent = new Intent(context, OnboardingActivity.class);
        intent.putExtra("com.elbelia.fjb.extras.EXTRA_DEEPLINK_URI", deeplinkUri);

        // Copied after the deep link extra, so a keyValue entry under the same key would replace
        // it.
        if (keyValue != null) {
            intent.putExtras(keyValue);
        }

        return intent;
    }

    @Override
    public void onOnboardingComplete() {
        // When routePushNotification returns true it has handled navigation and only finish is
        // needed.
        if (PushNotificationRouter.routePushNotification(this, pushNotification, tracker)) {
            finish();
        } else {
            handleDeepLink();
        }
    }

    /**
     * Finishes instead of popping, because the onboarding fragment sits on the back stack and
     * popping it would leave an empty container.
     */
    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Requested before super.onCreate and setContentView, because Android accepts window
        // features only before content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_onboarding);
        readIntentExtras();

        // After recreation the fragment manager may still hold the earlier instance, which is
        // reused so its state is kept.
        OnboardingFragment onboardingFragment = (OnboardingFragment) findFragmentByTag("ONBOARDING_FRAGMENT_TAG");
        if (onboardingFragment == null) {
            onboardingFragment = OnboardingFragment.newInstance();
        }

        // Skips the transaction when the onboarding tag is already current, which avoids stacking
        // a second copy on recreation.
        if (!ObjectUtils.safeEquals("ONBOARDING_FRAGMENT_TAG", getCurrentFragmentTag())) {
            getSupportFragmentManager().beginTransaction()
                                       .replace(R.id.fragment_container, onboardingFragment, "ONBOARDING_FRAGMENT_TAG")
                                       .addToBackStack("ONBOARDING_FRAGMENT_TAG")
                                       .commit();
        }
    }
}
