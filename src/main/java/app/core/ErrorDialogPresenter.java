/*
 * Turns an ApiError into a blocking dialog on the current activity, or stores it through
 * preferences when the ActivityProvider reports a pause. showError picks a builder by error type.
 * Maintenance, force-update, no-connection and invalid-token dialogs each use a fixed fragment tag
 * and skip showing when a fragment with that tag already exists, while other errors use the
 * message text as the tag with no such check. Every dialog is non-cancelable and acts only on its
 * positive button, either finishing the activity or restarting into MainActivity.
 */
package app.core;

import androidx.fragment.app.FragmentActivity;

import javax.inject.Inject;

import com.elbelia.core.data.model.ApiError;
import com.elbelia.fjb.R;
import com.elbelia.fjb.base.BaseActivity;
import com.elbelia.fjb.features.MainActivity;
import com.elbelia.fjb.widget.MaterialDialog;

import app.util.ActivityProvider;
import app.util.AndroidUtils;

public class ErrorDialogPresenter {
    /**
     * Receives errors that arrive while the host is paused, through setLastError together with the
     * finishOnDismiss flag.
     */
    private final UserPreferences preferences;

    @Inject
    public ErrorDialogPresenter(UserPreferences preferences) {
        this.preferences = preferences;
    }

    /**
     * Shared by the no-connection and generic-message paths. isHostPaused is fixed to false here,
     * unlike the other dialogs, which ask the ActivityProvider; the positive button finishes the
     * activity only when finishOnDismiss is set.
     */
    private MaterialDialog buildDialog(final FragmentActivity activity, String message, final boolean finishOnDismiss) {
        return new MaterialDialog.Builder(message)
                .setDrawableResId(R.drawable.blueguy_error)
                .setCancelable2(false)
                .setCallback(new MaterialDialog.Callback() {
                    @Override
                    public boolean isHostPaused() {
                        return false;
                    }
                    @Override public void onPositiveClicked() {
                        if (finishOnDismiss) {
                            activity.finish();
                        }
                    }
                    @Override public void onNegativeClicked() {}
                    @Override public void onCancelled() {}
                })
                .build();
    }

    /**
     * Looks up the tag in the activity's support fragment manager; the same string must be passed
     * to dialog.show for this check to find the dialog.
     */
    private boolean isShown(FragmentActivity activity, String tag) {
        return activity.getSupportFragmentManager().findFragmentByTag(tag) != null;
    }

    /**
     * With finishOnDismiss the positive button finishes the host; otherwise it clears the tracking
     * source on a BaseActivity and starts MainActivity without finishing the host.
     */
    private void showInvalidToken(final ApiError apiError, final ActivityProvider activityProvider, final boolean finishOnDismiss) {
        final FragmentActivity hostActivity = activityProvider.getActivity2();
        if (isShown(hostActivity, "TAG_INVALID_TOKEN")) {
            return;
        }
        MaterialDialog dialog = new MaterialDialog.Builder(apiError.getMessage())
            .setDrawableResId(R.drawable.blueguy_error)
                .setCancelable2(false)
                .setCallback(new MaterialDialog.Callback() {
                    @Override
                    public boolean isHostPaused() {
                        return activityProvider.isPaused();
                    }

                    @Override
                    public void onPositiveClicked() {
                        if (finishOnDismiss) {
                            hostActivity.finish();
                        } else {
                            if (hostActivity instanceof BaseActivity) {
                                ((BaseActivity) hostActivity).getTracker().setSource("");
                            }
                            hostActivity.startActivity(MainActivity.newIntent(hostActivity));
                        }
                    }

                    @Override
                    public void onCancelled() {

                    }

                    @Override
                    public void onNegativeClicked() {

                    }
                })
                .build();
        dialog.show(hostActivity.getSupportFragmentManager(), "TAG_INVALID_TOKEN");
        // reload is requested as soon as the dialog is shown, not when the user confirms it.
        activityProvider.reload();
    }

    private void showMaintenance(final ActivityProvider activityProvider) {
        final FragmentActivity hostActivity = activityProvider.getActivity2();
        if (isShown(hostActivity, "TAG_MAINTENANCE")) {
            return;
        }
        String message = hostActivity.getString(R.string.message_server_maintenance);
        MaterialDialog dialog = new MaterialDialog.Builder(message)
                .setDrawableResId(R.drawable.blueguy_error)
                .setCancelable2(false)
                .setCallback(new MaterialDialog.Callback() {
                    @Override
                    public boolean isHostPaused() {
                        return activityProvider.isPaused();
                    }

                    // Maintenance ignores finishOnDismiss: confirming always starts
                    // MainActivity.newRestartIntent and then finishes the current activity.
                    @Override
                    public void onPositiveClicked() {
                        if (hostActivity instanceof BaseActivity) {
                            ((BaseActivity) hostActivity).getTracker().setSource("");
                        }
                        hostActivity.startActivity(MainActivity.newRestartIntent(hostActivity));
                        hostActivity.finish();
                    }

                    @Override
                    public void onCancelled() {

                    }

                    @Override
                    public void onNegativeClicked() {

                    }
                })
                .build();
        dialog.show(hostActivity.getSupportFragmentManager(), "TAG_MAINTENANCE");
    }

    private void showForceUpdate(final ActivityProvider activityProvider) {
        final FragmentActivity hostActivity = activityProvider.getActivity2();
        if (isShown(hostActivity, "TAG_FORCE_UPDATE")) {
            return;
        }
        String message = hostActivity.getString(R.string.error_must_update_application);
        // This is the only dialog built without the error drawable.
        MaterialDialog dialog = new MaterialDialog.Builder(message)
                .setCancelable2(false)
                .setCallback(new MaterialDialog.Callback() {
                    @Override
                    public boolean isHostPaused() {
                        return activityProvider.isPaused();
                    }

                    // Order on confirm: start the restart intent, open this app's market page,
                    // then finish the host.
                    @Override
                    public void onPositiveClicked() {
                        if (hostActivity instanceof BaseActivity) {
                            ((BaseActivity) hostActivity).getTracker().setSource("");
                        }
                        hostActivity.startActivity(MainActivity.newRestartIntent(hostActivity));
                        AndroidUtils.openOwnAppMarket(hostActivity);
                        hostActivity.finish();
                    }

                    @Override
                    public void onCancelled() {

                    }

                    @Override
                    public void onNegativeClicked() {

                    }
                })
                .build();
        dialog.show(hostActivity.getSupportFragmentManager(), "TAG_FORCE_UPDATE");
        activityProvider.reload();
    }

    private void showNoConnection(final ActivityProvider activityProvider, final boolean finishOnDismiss) {
        final FragmentActivity activity = activityProvider.getActivity2();
        if (isShown(activity, "TAG_NO_CONNECTION")) {
            return;
        }
        MaterialDialog dialog = buildDialog(activity,
                activity.getString(R.string.message_tidak_terhubung_dengan_internet),
                finishOnDismiss);
        // Shown only while the provider is not paused, the same condition showError checks.
        if (!activityProvider.isPaused()) {
            dialog.show(activity.getSupportFragmentManager(), "TAG_NO_CONNECTION");
        }
    }

    /**
     * No isShown check here; the message text is the fragment tag, so two different messages can
     * be on screen at once.
     */
    private void showMessage(String message, final ActivityProvider activityProvider, final boolean finishOnDismiss) {
        final FragmentActivity activity = activityProvider.getActivity2();
        MaterialDialog dialog = buildDialog(activity, message, finishOnDismiss);
        if (!activityProvider.isPaused()) {
            dialog.show(activity.getSupportFragmentManager(), message);
        }
    }

    /**
     * Dialogs appear only when activityProvider.isPaused() is false; otherwise the error goes to
     * preferences.setLastError.
     */
    public void showError(ApiError error, ActivityProvider activityProvider, boolean finishOnDismiss) {
        if (!activityProvider.isPaused()) {
            switch (error.getType()) {
                case MAINTENANCE:
                    showMaintenance(activityProvider);
                    break;
                case FORCE_UPDATE:
                    showForceUpdate(activityProvider);
                    break;
                case NO_CONNECTION:
                    showNoConnection(activityProvider, finishOnDismiss);
                    break;
                case INVALID_TOKEN:
                    showInvalidToken(error, activityProvider, finishOnDismiss);
                    break;
                // Every error type not listed above goes to showMessage with the error's own
                // message text.
                default:
                    showMessage(error.getMessage(), activityProvider, finishOnDismiss);
            }
        } else {
            preferences.setLastError(error, finishOnDismiss);
        }
    }
}
