/*
 * Shows the settings screen: a switch for push notifications of private messages and entries for
 * addresses, bank accounts, account and sign-out. It forwards requests to SettingsPresenter and
 * receives results through the SettingsView callbacks, while navigation goes to the host activity
 * through OnSettingsActionListener. privateMessageEnabled holds the last value the server
 * confirmed, and the switch is reset to it whenever a load finishes or an update fails. On a
 * successful sign-out it clears notifications, preferences and cache before telling the host.
 */
package com.elbelia.fjb.features.settings;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.appcompat.widget.SwitchCompat;
import androidx.core.app.NotificationManagerCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elbelia.core.data.model.ApiError;
import com.elbelia.core.data.model.UserOption;
import com.elbelia.core.data.model.response.BaseResponse;
import com.elbelia.fjb.R;
import com.elbelia.fjb.base.BaseFragment;

import javax.inject.Inject;

import app.core.CacheManager;
import app.core.UserPreferences;

public class SettingsFragment extends BaseFragment implements SettingsView {

    @Inject UserPreferences preferences;
    @Inject SettingsPresenter presenter;
    @Inject CacheManager cacheManager;

    @BindView(R.id.switch_private_message)
    SwitchCompat switchPrivateMessage;

    /**
     * Last confirmed state of the private-message setting. The switch is rolled back to this
     * value, not to the opposite of the user's tap.
     */
    private boolean privateMessageEnabled;
    /**
     * Set in onAttach from the host context and used for every navigation and for the sign-out
     * result.
     */
    private OnSettingsActionListener listener;

    /**
     * Fires only on user changes, because updatePrivateMessageSwitch removes it while setting the
     * switch in code. Each toggle tracks an enable or disable event and sends one update request.
     */
    private final CompoundButton.OnCheckedChangeListener privateMessageListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
            tracker.trackEvent(R.string.settings_ga_event_enablepushnotifpm_category,
                    isChecked ? R.string.settings_ga_event_enablepushnotifpm_action_enable : R.string.settings_ga_event_enablepushnotifpm_action_disable,
                    R.string.settings_ga_event_enablepushnotifpm_label);
            showProgressMessage(R.string.general_message_waiting);
            // The result arrives in onPrivateMessageUpdated or onPrivateMessageUpdateFailed, and
            // both dismiss the progress message.
            presenter.setPrivateMessageEnabled(isChecked);
        }
    };

    private void requestSettings() {
        showProgressMessage(R.string.general_message_waiting);
        presenter.loadSettings();
    }

    public static SettingsFragment newInstance() {
        return new SettingsFragment();
    }

    // Detach the listener while restoring the state so that no update request is sent
    private void updatePrivateMessageSwitch() {
        switchPrivateMessage.setOnCheckedChangeListener(null);
        switchPrivateMessage.setChecked(privateMessageEnabled);
        switchPrivateMessage.setOnCheckedChangeListener(privateMessageListener);
    }

    /*
        Implement {@link SettingsView}
     */
    @Override
    public void onPrivateMessageUpdateFailed(ApiError apiError) {
        dismissLoading();
        updatePrivateMessageSwitch();
        showError(apiError.getMessage());
    }

    @Override
    public void onSignOutFailed(Throwable e, ApiError apiError) {
        dismissLoading();
        // An OTHER error gets the fixed sign-out message, and any other type goes to the shared
        // handleError.
        if (apiError.getType() == ApiError.ErrorType.OTHER) {
            showError(getString(R.string.settings_error_signout));
        } else {
            handleError(e, apiError);
        }
    }

    @Override
    public void onUserOptionLoaded(UserOption userOption) {
        // Only stores the value; the switch is updated later in onSettingsLoaded, when the load
        // completes. A null option counts as disabled and shows a general error.
        if (userOption != null) {
            privateMessageEnabled = userOption.isPushPmNotification();
        } else {
            privateMessageEnabled = false;
            showError(getString(R.string.general_error_message));
        }
    }

    @Override
    public void onSignOutResult(boolean success) {
        dismissLoading();
        if (success) {
            // Track sign-out only when it succeeded
            tracker.trackEvent(R.string.settings_ga_event_signout_category, R.string.settings_ga_event_signout_action, R.string.settings_ga_event_signout_label);
            // The steps run in a fixed order: notifications are cancelled, preferences are changed
            // and cleared, the cache is cleared, and the host is told last.
            NotificationManagerCompat.from(getContext()).cancelAll();

            // setMigratedToFcm is called before clear(), while the three flags below are set after
            // it.
            preferences.setMigratedToFcm(true);
            preferences.clear();
            preferences.resetNotificationCount();
            preferences.setAllRefreshNeeded(true);
            preferences.setSignedOut(true);
            cacheManager.clear();

            listener.onSignedOut();
        } else {
            // A false result is reported as an ApiError with the unknown-error message and no
            // throwable, so it takes the same path as a failed request.
            onSignOutFailed(null, new ApiError(getString(R.string.settings_error_unknown)));
        }
    }

    @Override
    public void onPrivateMessageUpdated(BaseResponse response) {
        dismissLoading();
        if(response.isSuccess()) {
            // On success the switch already shows the new value, so that value becomes the
            // confirmed state.
            privateMessageEnabled = switchPrivateMessage.isChecked();
        } else {
            // On a failed response the switch goes back to the last confirmed value and the
            // response's result text is shown.
            updatePrivateMessageSwitch();
            showError(response.getResult());
        }
    }

    @Override
    public void onUserOptionFailed(ApiError apiError) {
        // A failed load counts as disabled, and unlike onUserOptionLoaded the switch is reset
        // right away.
        privateMessageEnabled = false;
        updatePrivateMessageSwitch();
        showError(apiError.getMessage());
        dismissLoading();
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host context must implement OnSettingsActionListener, or this cast throws
        // ClassCastException.
        listener = (OnSettingsActionListener) context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection happens here, before onCreateView uses the presenter, preferences and cache
        // manager.
        getComponent().inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_settings, container, false);
        unbinder = ButterKnife.bind(this, view);

        // The view is attached before requestSettings so the presenter's callbacks can find it.
        presenter.attachView(this);
        requestSettings();
        tracker.trackScreen(R.string.settings_ga_screen);
        return view;
    }

    @Override
    public void onDestroyView() {
        // Cancels all running presenter requests before the views are released.
        presenter.detach();
        super.onDestroyView();
    }

    @OnClick({
            R.id.txt_address,
            R.id.txt_bank,
            R.id.txt_signout,
            R.id.txt_account
    })
    void onViewClicked(View view) {
        // Only the four ids listed in @OnClick reach here, and any other id throws.
        switch (view.getId()) {
            case R.id.txt_address: {
                tracker.trackEvent(R.string.settings_ga_event_manageaddress_category,
                        R.string.settings_ga_event_manageaddress_action,
                        R.string.settings_ga_event_manageaddress_label);
                listener.onManageAddressClicked();
                break;
            }
            case R.id.txt_bank: {
                tracker.trackEvent(R.string.settings_ga_event_managebank_category,
                        R.string.settings_ga_event_managebank_action,
                        R.string.settings_ga_event_managebank_label);
                listener.onManageBankClicked();
                break;
            }

            case R.id.txt_signout: {
                showProgressMessage(R.string.settings_message_signing_out);
                presenter.signOut();
                break;
            }

            // Opens the account screen without tracking an event, unlike the address and bank
            // entries.
            case R.id.txt_account:
                listener.onAccountClicked();
                break;

            default:
                throw new UnsupportedOperationException(getString(R.string.general_error_unsupportedoperation));
        }
    }

    @Override
    public void onSettingsLoaded() {
        dismissLoading();
        updatePrivateMessageSwitch();
    }


    /**
     * Navigation callbacks the host activity must implement. onSignedOut is called only after a
     * successful sign-out has cleared local data.
     */
    public interface OnSettingsActionListener {
        void onSignedOut();
        void onManageAddressClicked();
        void onManageBankClicked();
        void onAccountClicked();
    }
}
