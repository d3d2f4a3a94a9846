/*
 * Base fragment for the app. In onCreate it takes its host BaseActivity's component, builds a
 * child FragmentInjector from it and injects the shared helpers. It then recovers any loading
 * dialog left in the child fragment manager. The paused and viewDestroyed flags follow the
 * lifecycle, so dialogs appear only while resumed and callers can tell whether the view is gone.
 * onDestroyView releases ButterKnife bindings and the data-update receiver. When
 * isAutoRefreshEnabled is true, the tracker flags are reset on create and pause, and a screen view
 * is sent on resume.
 */
package com.elbelia.fjb.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import butterknife.Unbinder;

import com.elbelia.core.data.model.ApiError;
import com.elbelia.fjb.R;
import com.elbelia.fjb.service.dataupdate.DataUpdateBroadcastReceiver;
import com.elbelia.fjb.widget.LoadingDialog;
import com.elbelia.fjb.widget.MaterialDialog;

import app.core.ErrorDialogPresenter;
import app.core.ScreenTrackingPresenter;
import app.core.UserPreferences;
import app.di3.ActivityComponent;
import app.di3.AppComponent2;
import app.di3.FragmentInjector;
import app.error.ErrorListener;
import app.injection.UserSession;
import app.util.ActivityProvider;
import app.util.StringUtils;

import javax.inject.Inject;

/**
 * This is a base class for fragments in the app.
 * It does the component creation, error display and base functionalities that a fragment
 * might need.
 */
public class BaseFragment extends Fragment
        implements ActivityProvider, ErrorListener {

    /**
     * Filled by component.injectBaseFragment in onCreate and null before that.
     */
    @Inject
    protected ScreenTrackingPresenter tracker;
    @Inject
    protected ErrorDialogPresenter dialogHelper;
    @Inject UserSession userManager;
    @Inject UserPreferences preferences;

    /**
     * Subclasses assign this when they bind views; onDestroyView unbinds it and sets it back to
     * null.
     */
    protected Unbinder unbinder;

    /**
     * May be recovered from the child fragment manager after recreation; set back to null by
     * dismissLoading.
     */
    private LoadingDialog loadingDialog;
    private FragmentInjector component;
    private boolean viewDestroyed;
    private boolean paused;
    /**
     * Non-null from registerDataUpdateReceiver until onDestroyView unregisters it.
     */
    private DataUpdateBroadcastReceiver dataUpdateReceiver;

    /**
     * Subclasses return false to skip the tracker resets and screen views in onCreate, onPause and
     * onResume.
     */
    protected boolean isAutoRefreshEnabled() {
        return true;
    }

    /**
     * The dialog cannot be cancelled, so the user must pick one of the two buttons. It is shown
     * through getFragmentManager rather than the child manager.
     */
    protected void showPhoneVerificationDialog(MaterialDialog.Callback callback) {
        MaterialDialog dialog = new MaterialDialog.Builder(
                getString(R.string.verification_message_phone))
                .setTitle(getString(R.string.verification_title_phone))
                .setNegativeText(getString(R.string.general_label_cancel))
                .setPositiveText(getString(R.string.verification_label_seestatus))
                .setCancelable2(false)
                .setCallback(callback)
                .build();
        dialog.showDialog(getFragmentManager());
    }

    protected void showEmailVerificationDialog(MaterialDialog.Callback callback) {
        MaterialDialog dialog = new MaterialDialog.Builder(
                getString(R.string.verification_message_unregisteredemail))
                .setTitle(getString(R.string.verification_title_email))
                .setNegativeText(getString(R.string.general_label_cancel))
                .setPositiveText(getString(R.string.verification_label_seestatus))
                .setCancelable2(false)
                .setCallback(callback)
                .build();
        dialog.showDialog(getFragmentManager());
    }

    protected boolean isViewDestroyed() {
        return viewDestroyed;
    }

    @Override
    public void handleError(Throwable t, ApiError error) {
        dialogHelper.showError(error, this, false);
    }

    @Override
    public FragmentActivity getActivity2() {
        return getActivity();
    }

    /**
     * True while the fragment is paused, when a dialog must not be shown: the guard of
     * MaterialDialog.Callback.isHostPaused and of the error dialogs.
     */
    @Override
    public boolean isPaused() {
        return paused;
    }

    /**
     * Shows the auto-ban error and returns true when the user is auto-banned, so callers can stop;
     * otherwise returns false with no dialog.
     */
    protected boolean checkUserBanned() {
        if (userManager.isAutobanned()) {
            showError(getString(R.string.general_error_userautobanned));
            return true;
        } else {
            return false;
        }
    }

    protected void dismissLoading() {
        // Dismisses only when the dialog is added and this fragment is not being removed;
        // otherwise the reference is kept for later reuse. dismissAllowingStateLoss also works
        // after state has been saved.
        if (loadingDialog != null && loadingDialog.isAdded() && !isRemoving()) {
            loadingDialog.dismissAllowingStateLoss();
            loadingDialog = null;
        }
    }

    protected final FragmentInjector getComponent() {
        return component;
    }

    protected String getUserId2() {
        return userManager.getUserId();
    }

    protected String getUserId() {
        return userManager.getUserId();
    }

    protected boolean isLoggedIn() {
        return userManager.isLoggedIn();
    }

    protected boolean isCurrentUser(String userId) {
        return userManager.isCurrentUser(userId);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The cast requires the host to be a BaseActivity. Its component is built in
        // BaseActivity.onCreate before fragments are created.
        BaseActivity activity = (BaseActivity) getActivity();
        ActivityComponent parentComponent = activity.getComponent();
        component = AppComponent2.builder()
                .component(parentComponent)
                .build();
        // Injection runs before super.onCreate, so the injected fields are ready for everything
        // that follows.
        component.injectBaseFragment(this);

        super.onCreate(savedInstanceState);

        // Recovers a loading dialog that was showing before recreation; the result is null when
        // there is none.
        loadingDialog = LoadingDialog.findLoadingDialog(getChildFragmentManager());

        if (isAutoRefreshEnabled()) {
            tracker.setScreenTracked(false);
            tracker.setDimensionsSent(false);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Reset each time a view is created again after onDestroyView.
        viewDestroyed = false;
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        viewDestroyed = true;
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }

        if (dataUpdateReceiver != null) {
            LocalBroadcastManager
                    .getInstance(getActivity())
                    .unregisterReceiver(dataUpdateReceiver);
            dataUpdateReceiver = null;
        }

        super.onDestroyView();
    }

    @Override
    public void onPause() {
        super.onPause();
        paused = true;

        // The flags are reset on pause so that the next onResume can send a screen view again.
        if (isAutoRefreshEnabled()) {
            tracker.setScreenTracked(false);
            tracker.setDimensionsSent(false);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        paused = false;

        if (isAutoRefreshEnabled()) {
            // Together with the resets in onCreate and onPause, this sends one screen view per
            // resume.
            tracker.sendScreenViewOnce();
        }
    }

    /**
     * The message is used only when a new dialog is created. Calling with A and then with B before
     * any dismissLoading keeps A's text; after dismissLoading clears the field, the next call
     * builds a dialog with the new text.
     */
    protected void showProgressMessage(int message) {
        if (loadingDialog == null) {
            loadingDialog = LoadingDialog.newInstance(getString(message));
        }

        // Shown only while resumed and when the dialog is not already showing or added, so
        // repeated calls do not stack dialogs.
        if (!this.isPaused() && !loadingDialog.isShowing() && !loadingDialog.isAdded()) {
            loadingDialog.showLoading(getChildFragmentManager());
        }
    }

    @Override
    public void reload() {
        // Clears the stored session and preferences, the same as BaseActivity.reload.
        userManager.clear();
        preferences.clear();
    }

    protected String getUserName() {
        return userManager.getUsername();
    }

    protected String getUserEmail() {
        return userManager.getEmail();
    }

    protected boolean isBanned() {
        return userManager.isAutobanned();
    }

    /**
     * Returns the session's email-unverified flag.
     */
    protected boolean isSuspended() {
        return userManager.isEmailUnverified();
    }

    /**
     * Returns the session's logged-in flag.
     */
    protected boolean isVerified() {
        return userManager.isLoggedIn();
    }

    protected boolean isValidFor(String userId) {
        return userManager.isCurrentUser(userId);
    }

    protected void showLoading(int message) {
        showProgressMessage(message);
    }

    /**
     * The second argument is the error dialog's finish-on-confirm flag.
     */
    protected void showErrorAndFinish(String msg, boolean finish) {
        showErrorMessage(msg, finish);
    }

    /**
     * Same behaviour as showErrorAndFinish.
     */
    protected void showBlockingError(String msg, boolean finish) {
        showErrorMessage(msg, finish);
    }

    /**
     * Shows the message with the finish-on-confirm flag set to false.
     */
    protected void showError(String msg) {
        showErrorMessage(msg, false);
    }

    /**
     * Returns the session's guest flag.
     */
    protected boolean isPhoneVerified() {
        return userManager.isGuest();
    }

    protected void registerDataUpdateReceiver(DataUpdateBroadcastReceiver.DataUpdateListener dataUpdateListener) {
        // Only the most recent receiver is kept in dataUpdateReceiver, and that one is
        // unregistered in onDestroyView.
        dataUpdateReceiver = new DataUpdateBroadcastReceiver(dataUpdateListener);
        LocalBroadcastManager
                .getInstance(getContext())
                .registerReceiver(dataUpdateReceiver, DataUpdateBroadcastReceiver.createFilter());
    }

    protected void showEmailFormatDialog(MaterialDialog.Callback callback) {
        String email = userManager.getEmail();
        // The session's email is inserted into the message's format argument.
        MaterialDialog dialog = new MaterialDialog.Builder(
                getString(R.string.verification_message_email_format, email))
                .setTitle(getString(R.string.verification_title_email))
                .setNegativeText(getString(R.string.general_label_cancel))
                .setPositiveText(getString(R.string.verification_label_seestatus))
                .setCancelable2(false)
                .setCallback(callback)
                .build();
        dialog.showDialog(getFragmentManager());
    }

    protected void showErrorMessage(String msg, boolean isMessageForOnboarding) {
        // Blank messages are ignored; otherwise the message is wrapped in an ApiError and shown
        // through the dialog helper.
        if (!StringUtils.isBlank(msg)) {
            ApiError error = new ApiError(msg);
            dialogHelper.showError(error, this, isMessageForOnboarding);
        }
    }
}
