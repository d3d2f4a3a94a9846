/*
 * Hosts the information-center screen by placing one InformationCenterFragment under the toolbar
 * and acting as that fragment's listener. Each tap in the fragment calls one open method here.
 * Every page-opening method opens the page's URL in the in-app browser and then records a screen
 * view for that page. openSuggestion records an event and launches a chooser for a suggestion
 * intent instead. The fragment reaches this activity by casting its context, so the activity must
 * keep implementing InformationCenterListener.
 */
package com.elbelia.fjb.features.informationcenter;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.elbelia.fjb.R;
import com.elbelia.fjb.base.ToolbarActivity;

import app.core.CameraNavigator;

import pages.InformationPage;

public class InformationCenterActivity extends ToolbarActivity implements InformationCenterFragment.InformationCenterListener {
    /**
     * Builds an explicit intent with no extras; the caller starts it.
     */
    public static Intent newIntent(Context context) {
        return new Intent(context, InformationCenterActivity.class);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setToolbarTitle(getString(R.string.informationcenter_title));

        // A fragment already restored under FRAGMENT_TAG, for example after a configuration
        // change, is reused instead of creating a second instance.
        InformationCenterFragment fragment =
                (InformationCenterFragment) findFragmentByTag(InformationCenterFragment.FRAGMENT_TAG);
        if (fragment == null) {
            fragment = InformationCenterFragment.newInstance();
        }

        // Runs on every onCreate, whether the fragment is new or found; the same tag is what lets
        // the lookup above find it next time.
        replaceFragment(fragment, InformationCenterFragment.FRAGMENT_TAG);
    }

    @Override
    public void openHowToSell() {
        InformationPage page = InformationPage.HOW_TO_SELL;

        // The page is opened first and tracked afterwards. The same three tracker calls follow in
        // every page-opening method below, so a change to that sequence has to be repeated in each
        // one.
        openInAppBrowser(Uri.parse(page.getUrl()));
        // Resets the tracked flag and the source on the shared tracker before trackScreen records
        // this page's own screen resource.
        tracker.setScreenTracked(false);
        tracker.setSource("");
        tracker.trackScreen(page.getGaStringResource());
    }

    @Override
    public void openAbout() {
        InformationPage page = InformationPage.ABOUT;

        openInAppBrowser(Uri.parse(page.getUrl()));
        tracker.setScreenTracked(false);
        tracker.setSource("");
        tracker.trackScreen(page.getGaStringResource());
    }

    @Override
    public void openPrivacyPolicy() {
        InformationPage page = InformationPage.PRIVACY_POLICY;

        openInAppBrowser(Uri.parse(page.getUrl()));
        tracker.setScreenTracked(false);
        tracker.setSource("");
        tracker.trackScreen(page.getGaStringResource());
    }

    @Override
    public void openSuggestion() {
        // The event is recorded before the chooser starts, so it is counted even when no app can
        // take the intent.
        tracker.trackEvent(
                R.string.informationcenter_ga_event_suggestion_category,
                R.string.informationcenter_ga_event_suggestion_action,
                R.string.informationcenter_ga_event_suggestion_label);

        try {
            // The suggestion intent is built from this activity and the current user id and
            // wrapped in a chooser. If nothing can handle it, the ActivityNotFoundException is
            // caught and a no-email error message is shown instead.
            startActivity(Intent.createChooser(CameraNavigator.createSuggestionIntent(this, getCurrentUserId()),
                    getString(R.string.informationcenter_suggestion_intenttitle)));
        } catch (ActivityNotFoundException e) {
            showErrorMessage(getString(R.string.informationcenter_suggestion_error_noemail));
        }
    }

    @Override
    public void openTermsAndConditions() {
        InformationPage page = InformationPage.TERMS_AND_CONDITIONS;

        openInAppBrowser(Uri.parse(page.getUrl()));
        tracker.setScreenTracked(false);
        tracker.setSource("");
        tracker.trackScreen(page.getGaStringResource());    }

    @Override
    public void openHowToBuy() {
        InformationPage page = InformationPage.HOW_TO_BUY;
        openInAppBrowser(Uri.parse(page.getUrl()));
        tracker.setScreenTracked(false);
        tracker.setSource("");
        tracker.trackScreen(page.getGaStringResource());
    }

    @Override
    public void openHelp() {
        InformationPage page = InformationPage.HELP;

        openInAppBrowser(Uri.parse(page.getUrl()));
        tracker.setScreenTracked(false);
        tracker.setSource("");
        tracker.trackScreen(page.getGaStringResource());
    }
}
