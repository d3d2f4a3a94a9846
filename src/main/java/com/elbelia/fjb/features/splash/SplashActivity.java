/*
 * Runs the launch screen. It reads a launch URI and a push payload from the starting intent,
 * subscribes to topics, may start the FCM migration, and then settles the storage permission
 * before asking SplashPresenter to check the app version. The presenter answers through the
 * SplashView callbacks. onVersionStatus either waits on the update buttons or calls
 * proceedToNextScreen, which checks Play Services and then opens onboarding, a push target, a deep
 * link or MainActivity before finishing. StoragePermissions calls back into
 * enableScreenshotDetector and onStoragePermissionDenied, and both of them start the version
 * check.
 */
package com.elbelia.fjb.features.splash;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.elbelia.core.data.model.ApiError;
import com.elbelia.core.enums.AppUpdateStatus;
import com.elbelia.fjb.R;
import com.elbelia.fjb.base.BaseActivity;
import com.elbelia.fjb.data.model.PushNotificationVM;
import com.elbelia.fjb.features.MainActivity;
import com.elbelia.fjb.features.onboarding.OnboardingActivity;
import com.elbelia.fjb.service.GetSettingsService;
import com.elbelia.fjb.service.fcm.FcmMigrationService;
import com.elbelia.fjb.service.screenshotdetector.ScreenshotDetectorService;

import androidx.core.content.ContextCompat;
import app.core.DeepLinkRouter;
import app.core.PushNotificationRouter;
import app.core.TopicSubscriber;
import app.core.UserPreferences;
import app.util.AndroidUtils;

import javax.inject.Inject;

public class SplashActivity extends BaseActivity implements SplashView {

    @Inject
    SplashPresenter presenter;

    @Inject
    UserPreferences preferences;

    @Inject
    TopicSubscriber topicSubscriber;

    @BindView(R.id.txt_info)
    TextView txtInfo;

    @BindView(R.id.txt_update_now)
    TextView txtUpdateNow;

    @BindView(R.id.container_soft_update)
    LinearLayout containerSoftUpdate;

    /**
     * Set in initFromIntent and used by checkPlayServices and its error dialog, so initFromIntent
     * must run before any path reaches proceedToNextScreen.
     */
    private GoogleApiAvailability apiAvailability;
    /**
     * Null when the launching intent carries no data URI, in which case openDeepLinkOrMain falls
     * through to openMain.
     */
    private Uri launchUri;

    /**
     * Null when the intent has no push extra; it is passed as is to PushNotificationRouter.
     */
    private PushNotificationVM pushNotification;

    private void initFromIntent() {
        apiAvailability = GoogleApiAvailability.getInstance();

        Intent intent = getIntent();
        launchUri = intent.getData();
        // The extra key must stay identical to the one written in newIntent, or the payload is
        // lost.
        pushNotification = intent.getParcelableExtra("com.elbelia.fjb.extras.EXTRA_PUSH_NOTIFICATION_VM");
    }

    /**
     * Returns true only on ConnectionResult.SUCCESS. On any failure the activity ends: a
     * resolvable error shows Google's dialog, which finishes on dismiss, and any other error shows
     * a message and finishes at once. The caller then does nothing further.
     */
    private boolean checkPlayServices() {
        int result = apiAvailability.isGooglePlayServicesAvailable(this);

        if (result != ConnectionResult.SUCCESS) {
            if (apiAvailability.isUserResolvableError(result)) {
                showPlayServicesErrorDialog(result);
            } else {
                showMessage(getString(R.string.splash_error_devicenotsupported), true);
                finish();
            }
            return false;
        }
        return true;
    }

    public static Intent newIntent(Context context, PushNotificationVM pushNotificationVM) {
        Intent intent = new Intent(context, SplashActivity.class);
        // CLEAR_TASK together with NEW_TASK removes the activities already in the task, so this
        // splash becomes the new root and the whole startup flow runs again.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.putExtra("com.elbelia.fjb.extras.EXTRA_PUSH_NOTIFICATION_VM", pushNotificationVM);
        return intent;
    }

    private void startSettingsService() {
        Intent intent = GetSettingsService.newIntent(this);
        startService(intent);
    }

    private void showPlayServicesErrorDialog(int errorCode) {
        Dialog dialog = apiAvailability.getErrorDialog(this, errorCode, 1001);
        // Any kind of dismissal finishes the activity, because startup cannot continue without
        // Play Services.
        dialog.setOnDismissListener(
            new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    finish();
                }
            }
        );
        dialog.show();
    }

    /**
     * Reached only after a version status allows it. subscribeAll runs here a second time after
     * onCreate. When isOnboardingShown() is true, a push that is routed ends here. Otherwise the deep link
     * or main screen opens.
     */
    private void proceedToNextScreen() {
        if (checkPlayServices()) {
            topicSubscriber.subscribeAll();

            startSettingsService();

            if (preferences.isOnboardingShown()) {
                if (PushNotificationRouter.routePushNotification(this, pushNotification, tracker)) {
                    finish();
                } else {
                    openDeepLinkOrMain();
                }
            } else {
                openOnboarding();
            }
        }
    }

    /**
     * Does nothing when isMigratedToFcm() is true. Otherwise isVerified() chooses between starting
     * the migration service and marking the migration done.
     */
    private void startMigrationIfNeeded() {
        if(!preferences.isMigratedToFcm()) {
            if(isVerified()) {
                Intent intent = FcmMigrationService.newIntent(this);
                startService(intent);
            } else {
                preferences.setMigratedToFcm(true);
            }
        }
    }

    /**
     * Each branch leads to exactly one checkVersion call. On the granted branch it comes through
     * enableScreenshotDetector. On the dialog branch it comes through the grant or denial
     * callback. On the isWriteExternalStoragePermissionDenied branch it is called directly, without asking.
     */
    private void requestStoragePermissionIfNeeded() {
        // When the permission is already granted, the detector and version check start with no
        // dialog.
        if(ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            enableScreenshotDetector();
        } else if(preferences.isWriteExternalStoragePermissionDenied()) {
            presenter.checkVersion();
        } else {
            showScreenshotPermissionDialog();
        }
    }

    private void openDeepLinkOrMain() {
        if (launchUri != null) {
            // When openUri returns false the link was not handled, so MainActivity opens through
            // its deep-link intent instead; in both cases this activity finishes.
            if (!DeepLinkRouter.openUri(this, launchUri, tracker)) {
                tracker.trackScreen("");
                startActivity(MainActivity.newIntentWithDeepLink(this));
            }
            finish();
        } else {
            openMain();
        }
    }

    private void openMain() {
        tracker.trackScreen("");
        startActivity(MainActivity.newIntent(this));
        finish();
    }

    private void openOnboarding() {
        tracker.trackScreen("");
        // The original extras are forwarded with launchUri, so onboarding still receives the push
        // payload and the link.
        startActivity(OnboardingActivity.newIntent(this, launchUri, getIntent().getExtras()));
        finish();
    }

    private void openPlayStoreAndFinish() {
        AndroidUtils.openOwnAppMarket(this);
        // Finishing after opening the store leaves the app closed, and the next launch runs the
        // version check again from onCreate.
        finish();
    }

    private void showScreenshotPermissionDialog() {
        // The dialog cannot be cancelled, so its only exit is OK, which leads to
        // requestStoragePermission and from there to one checkVersion. Without that, the flow
        // would stall on the splash.
        new AlertDialog.Builder(this)
            .setMessage(R.string.screenshotdetectordialog_label_permission)
            .setPositiveButton(R.string.general_label_ok, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    StoragePermissions.requestStoragePermission(SplashActivity.this);
                }
            })
            .setCancelable(false)
            .show();
    }

    @OnClick(R.id.txt_update_now)
    final void onUpdateNowClicked() {
        openPlayStoreAndFinish();
    }

    @OnClick(R.id.txt_yes)
    final void onForceUpdateYesClicked() {
        openPlayStoreAndFinish();
    }

    @OnClick(R.id.txt_no)
    final void onForceUpdateNoClicked() {
        // No on the soft-update panel skips the update and continues the same way as UP_TO_DATE.
        proceedToNextScreen();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // requestWindowFeature must be called before any content is added, so it comes ahead of
        // super.onCreate and setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);

        getComponent().inject(this);
        setContentView(R.layout.activity_splash);
        ButterKnife.bind(this);

        // Injection, binding and attachView must all precede requestStoragePermissionIfNeeded,
        // because that path can call checkVersion synchronously, and the presenter uses its view
        // and txtInfo at once.
        presenter.attachView(this);

        // Fills the fields read later by proceedToNextScreen, openDeepLinkOrMain and
        // openOnboarding.
        initFromIntent();

        topicSubscriber.subscribeAll();

        // The migration does not depend on the permission outcome, so it starts before the
        // permission step.
        startMigrationIfNeeded();
        requestStoragePermissionIfNeeded();
    }

    @Override
    protected void onDestroy() {
        // Lets the presenter drop its running version check before the activity goes away.
        presenter.detachView();
        super.onDestroy();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // StoragePermissions learns the user's answer only through this forward, and it ignores
        // request codes other than its own.
        StoragePermissions.onPermissionResult(this, requestCode, grantResults);
    }

    @Override
    public void showStatusText(int stringRes) {
        // The presenter calls this from inside its OnSubscribe, which can run off the main thread,
        // so the update is posted to the UI thread. The null check covers a txtInfo cleared by
        // unbind before the post runs.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (SplashActivity.this.txtInfo != null) {
                    SplashActivity.this.txtInfo.setText(getString(stringRes));
                }
            }
        });
    }

    @Override
    public void onVersionStatus(AppUpdateStatus status) {
        // For SOFT_UPDATE with shouldShowSoftUpdate() true, the panel waits for Yes or No.
        // HARD_UPDATE and FORCE_UPDATE show only "update now" and never proceed.
        switch (status) {
            case SOFT_UPDATE:
                if (preferences.shouldShowSoftUpdate()) {
                    txtInfo.setText(getString(R.string.splash_label_softupdate));
                    // The soft panel holds the Yes and No buttons, so the single update-now link
                    // is hidden.
                    containerSoftUpdate.setVisibility(View.VISIBLE);
                    txtUpdateNow.setVisibility(View.GONE);
                    // Records that the panel was shown, so shouldShowSoftUpdate can decide about
                    // later launches.
                    preferences.markSoftUpdateShown();
                } else {
                    proceedToNextScreen();
                }
                break;
            case UP_TO_DATE:
                proceedToNextScreen();
                break;
            case HARD_UPDATE:
            case FORCE_UPDATE:
                txtInfo.setText(getString(R.string.splash_label_forceupdate));
                txtUpdateNow.setVisibility(View.VISIBLE);
                // Hiding the soft panel removes the No option, so the store is the only way
                // onward.
                containerSoftUpdate.setVisibility(View.GONE);
                reload();
                break;
            default:
                break;
        }
    }

    /**
     * Package-private for StoragePermissions. It always starts the version check and the detector
     * service. The event is tracked only when isWriteExternalStoragePermissionAllowClicked() is false.
     */
    void enableScreenshotDetector() {
        // The flag is set right after tracking, so the allow event is reported once, however many
        // launches pass through here.
        if(!preferences.isWriteExternalStoragePermissionAllowClicked()) {
            tracker.trackEvent(
                    getString(R.string.screenshotdetectordialog_ga_event_allowbutton_category),
                    getString(R.string.screenshotdetectordialog_ga_event_allowbutton_action),
                    "");
            preferences.setWriteExternalStoragePermissionAllowClicked(true);
        }

        presenter.checkVersion();
        Intent intent = new Intent(this, ScreenshotDetectorService.class);
        startService(intent);
    }

    @Override
    public void showError(ApiError error) {
        dialogHelper.showError(error, this, true);
    }

    /**
     * Called by StoragePermissions when the grant results fail verification.
     */
    void onStoragePermissionDenied() {
        tracker.trackEvent(
                getString(R.string.screenshotdetectordialog_ga_event_denybutton_category),
                getString(R.string.screenshotdetectordialog_ga_event_denybutton_action),
                "");
        // The version check still runs on denial; only the screenshot detector is skipped.
        presenter.checkVersion();
        // The denial is remembered, so later launches take the direct checkVersion branch in
        // requestStoragePermissionIfNeeded instead of asking again.
        preferences.setWriteExternalStoragePermissionDenied(true);
    }
}
