/*
 * Base activity for the app. On create it builds its own component from the application's
 * component, injects the shared helpers and registers for screenshot broadcasts. A paused flag,
 * set in onPause and cleared in onResume, gates the stored error dialog. checkSessionState shows
 * that dialog at creation and again each time fragments resume, and the same flag is handed to the
 * screenshot dialog. The screenshot receiver lives from onCreate to onDestroy. A CustomTabsManager
 * is bound from onStart to onStop. Subclasses use the protected helpers for error dialogs,
 * sign-in, fragment lookup and session queries.
 */
package com.elbelia.fjb.base;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.browser.customtabs.CustomTabsIntent;
import androidx.core.content.ContextCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.elbelia.core.data.model.ApiError;
import com.elbelia.fjb.ElbeliaFjbApplication;
import com.elbelia.fjb.R;
import com.elbelia.fjb.features.product.detail.ScreenshotDetectorDialog;
import com.elbelia.fjb.features.signin.SignInActivity;
import com.elbelia.fjb.service.screenshotdetector.ScreenshotDetectorBroadcastReceiver;

import app.core.CameraNavigator;
import app.core.ErrorDialogPresenter;
import app.core.ScreenTrackingPresenter;
import app.core.UserPreferences;
import app.customtabs.CustomTabsManager;
import app.di3.ActivityComponent;
import app.di3.DaggerAppComponent;
import app.error.ErrorListener;
import app.injection.UserSession;
import app.repo.TransformerFactory;
import app.util.ActivityProvider;
import app.util.StringUtils;

import java.util.Locale;

import javax.inject.Inject;

/**
 * This is the base class for activities inside this app.
 * This base class provides the activity component and handles the data/session changes.
 */
public class BaseActivity extends AppCompatActivity implements ActivityProvider,
        ErrorListener, ScreenshotDetectorBroadcastReceiver.ScreenshotListener {

    /**
     * The injected fields are filled by component.injectBase in onCreate, through
     * BaseActivityInjector, and are null before that.
     */
    @Inject
    protected ScreenTrackingPresenter tracker;
    @Inject UserSession userManager;
    @Inject UserPreferences userPreferences;
    @Inject
    protected TransformerFactory transformerFactory;
    @Inject
    protected ErrorDialogPresenter dialogHelper;

    /**
     * Built in onCreate; subclasses and BaseFragment read it through getComponent to build their
     * own components.
     */
    private ActivityComponent component;
    private boolean paused;
    /**
     * Despite its name, this field holds the CustomTabsManager that is bound in onStart and
     * unbound in onStop.
     */
    private CustomTabsManager screenshotDetector;
    private ScreenshotDetectorBroadcastReceiver screenshotReceiver;

    /**
     * The stored error is cleared only after it has been shown. While the activity is paused the
     * error stays stored, and the next onResumeFragments shows it.
     */
    private void checkSessionState() {
        ApiError apiError = userPreferences.getLastError();
        if (apiError != null && !paused) {
            boolean finishOnConfirm = userPreferences.isLastErrorFinishOnConfirm();
            dialogHelper.showError(apiError, this, finishOnConfirm);
            userPreferences.clearLastError();
        }
    }

    protected void openInAppBrowser(Uri uri) {
        // A URI with a blank scheme gets https set as its scheme; any other URI is opened
        // unchanged.
        Uri uriToOpen = StringUtils.isBlank(uri.getScheme()) ? uri.buildUpon().scheme("https").build() : uri;
        CustomTabsIntent intent = new CustomTabsIntent.Builder()
                .setToolbarColor(ContextCompat.getColor(this, R.color.grey1))
                .setShowTitle(true)
                .build();

        tracker.trackScreenRes(R.string.inappbrowser_ga_screen);

        // The opener starts an ACTION_VIEW intent when some app can handle the URI, and otherwise
        // shows the general error message.
        CustomTabsManager.launchUrl(this, intent, uriToOpen, new CustomTabsManager.UrlOpener() {
            @Override
            public void open(Activity activity, Uri uri) {
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                if (intent.resolveActivity(getPackageManager()) != null) {
                    activity.startActivity(intent);
                } else {
                    showErrorMessage(getString(R.string.general_error_msg));
                }
            }
        });
    }

    protected void showErrorMessage(String errorMessage) {
        // Blank messages are ignored; the dialog is shown with its finish-on-confirm flag set to
        // false.
        if (StringUtils.isBlank(errorMessage)) return;
        ApiError error = new ApiError(errorMessage);
        dialogHelper.showError(error, this, false);
    }

    /**
     * Same as showErrorMessage, except the flag is passed through as the dialog's third argument.
     */
    protected void showMessage(String msg, boolean isMessageForOnboarding) {
        if (!StringUtils.isBlank(msg)) {
            ApiError error = new ApiError(msg);
            dialogHelper.showError(error, this, isMessageForOnboarding);
        }
    }

    @Override
    public void handleError(Throwable t, ApiError error) {
        dialogHelper.showError(error, this, false);
    }

    @Override
    public boolean isPaused() {
        return paused;
    }

    @Override
    public void onScreenshotTaken(String name, final String screenshotPath) {
        // Both dialog buttons log an analytics event, start an intent for the screenshot path and
        // then dismiss the dialog.
        final ScreenshotDetectorDialog dialog = new ScreenshotDetectorDialog.Builder()
                .setScreenshotPath(screenshotPath)
                .build();

        dialog.setListener(new ScreenshotDetectorDialog.Listener() {
            @Override
            public boolean isHostPaused() {
                // Read when the dialog asks, so it reflects the activity's pause state at that
                // moment.
                return paused;
            }

            @Override
            public void onShare(String screenshotPath) {
                tracker.trackEvent(
                        getString(R.string.screenshotdetectordialog_ga_event_sharebutton_category),
                        getString(R.string.screenshotdetectordialog_ga_event_sharebutton_action),
                        "");

                Intent intent = CameraNavigator.createShareIntent(screenshotPath,
                        getString(R.string.general_sharechooser_title));
                startActivity(intent);

                dialog.dismiss();
            }

            @Override
            public void onReport(String screenshotPath) {
                tracker.trackEvent(
                        getString(R.string.screenshotdetectordialog_ga_event_reportbutton_category),
                        getString(R.string.screenshotdetectordialog_ga_event_reportbutton_action),
                        "");

                // The report intent carries the current user id together with the screenshot path.
                Intent intent = CameraNavigator.createReportIntent(BaseActivity.this,
                        getCurrentUserId(), screenshotPath);
                startActivity(Intent.createChooser(intent, getString(R.string.screenshotdetectordialog_label_report)));

                dialog.dismiss();
            }
        });

        dialog.showIfNotShown(getSupportFragmentManager());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The cast requires the Application class to be ElbeliaFjbApplication.
        ElbeliaFjbApplication application = (ElbeliaFjbApplication) getApplication();
        // The component is built and injected before super.onCreate. Fragments restored inside
        // super.onCreate call getComponent and the injected helpers from their own onCreate.
        component = DaggerAppComponent.builder()
                .component(application.getAppComponent2())
                .build();
        component.injectBase(this);

        // The default locale is replaced before super.onCreate and before any layout is inflated.
        Locale locale = new Locale("");
        Locale.setDefault(locale);

        super.onCreate(savedInstanceState);

        // paused is still false on first creation, so a stored error is shown immediately.
        checkSessionState();

        screenshotReceiver = new ScreenshotDetectorBroadcastReceiver(this);
        // Registered through LocalBroadcastManager, so only broadcasts sent inside this process
        // reach the receiver.
        LocalBroadcastManager
                .getInstance(this)
                .registerReceiver(screenshotReceiver, ScreenshotDetectorBroadcastReceiver.createFilter());

        this.screenshotDetector = new CustomTabsManager();
    }

    @Override
    protected void onDestroy() {
        // Unregisters the same receiver instance that was registered in onCreate.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(screenshotReceiver);
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        paused = true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        paused = false;
    }

    @Override
    protected void onResumeFragments() {
        super.onResumeFragments();
        // Runs after the fragments have resumed; this is where errors stored while the activity
        // was paused are shown.
        checkSessionState();
    }

    @Override
    protected void onStart() {
        super.onStart();
        screenshotDetector.bindCustomTabsService(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        screenshotDetector.unbindCustomTabsService(this);
    }

    protected Fragment findFragmentByTag(String fragmentTag) {
        final FragmentManager fragmentManager = getSupportFragmentManager();
        return fragmentManager.findFragmentByTag(fragmentTag);
    }

    protected Fragment findFragment(String fragmentTag) {
        return findFragmentByTag(fragmentTag);
    }

    @Override
    public void reload() {
        // Clears the stored session and user preferences; nothing else on the screen is touched
        // here.
        userManager.clear();

        userPreferences.clear();
    }

    protected void startSignIn() {
        tracker.setSource("");
        Intent intent = SignInActivity.createIntent(this);
        // Request code 203 marks the sign-in result when it comes back in onActivityResult.
        startActivityForResult(intent, 203);
    }

    protected ActivityComponent getComponent() {
        return component;
    }

    public ScreenTrackingPresenter getTracker() {
        return tracker;
    }

    /**
     * Returns the name of the top back-stack entry, or an empty string when the stack is empty.
     * For example, with entries "a" and "b" the count is 2, so index 1 yields "b".
     */
    protected String getCurrentFragmentTag() {
        String fragmentTag = "";
        final FragmentManager fragmentManager = getSupportFragmentManager();
        int count = fragmentManager.getBackStackEntryCount();
        if (count > 0) {
            fragmentTag = fragmentManager.getBackStackEntryAt(count - 1).getName();
        }
        return fragmentTag;
    }

    protected String getCurrentUserId() {
        return userManager.getUserId();
    }

    protected String getUserName() {
        return userManager.getUsername();
    }

    protected boolean isBackStackEmpty() {
        final FragmentManager fragmentManager = getSupportFragmentManager();
        return fragmentManager.getBackStackEntryCount() == 0;
    }

    /**
     * Returns the session's email-unverified flag.
     */
    protected boolean isGuest() {
        return userManager.isEmailUnverified();
    }

    /**
     * Returns the session's logged-in flag.
     */
    protected boolean isVerified() {
        return userManager.isLoggedIn();
    }

    /**
     * Returns the session's guest flag.
     */
    protected boolean isSuspended() {
        return userManager.isGuest();
    }

    @Override
    public FragmentActivity getActivity2() {
        return this;
    }
}
