/*
 * Shows the account settings menu and forwards taps on its five entries to the host activity.
 * onAttach casts the host context to AccountActionListener. onCreateView inflates the layout,
 * binds the click handler and records the screen with the tracker. onViewClicked maps the tapped
 * view id to one listener method.
 */
package com.elbelia.fjb.features.settings.account;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elbelia.fjb.R;
import com.elbelia.fjb.base.BaseFragment;

public class SettingsAccountFragment extends BaseFragment {
    public final static String FRAGMENT_TAG = "SETTINGS_ACCOUNT_FRAGMENT_TAG";

    private AccountActionListener listener;

    public static SettingsAccountFragment newInstance() {
        return new SettingsAccountFragment();
    }

    /**
     * All five ids route here and the switch picks the listener call by view id. An id outside the
     * list throws UnsupportedOperationException, so a new menu entry needs both its id in the
     * annotation and a case below.
     */
    @OnClick({R.id.txt_edit_profile, R.id.txt_phone_number, R.id.txt_email, R.id.txt_change_password, R.id.txt_social_media})
    void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.txt_phone_number:
                listener.openPhoneStatus();
                break;
            case R.id.txt_change_password:
                listener.openChangePassword();
                break;
            case R.id.txt_edit_profile:
                listener.openEditProfile();
                break;
            case R.id.txt_email:
                listener.openEmailStatus();
                break;
            case R.id.txt_social_media:
                listener.openSocialMedia();
                break;
            default:
                throw new UnsupportedOperationException(getString(R.string.general_error_unsupportedoperation));
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must implement AccountActionListener, otherwise this cast throws
        // ClassCastException when the fragment attaches.
        this.listener = (AccountActionListener) context;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_settings_account, container, false);
        ButterKnife.bind(this, v);

        tracker.trackScreen(R.string.settingsaccount_ga_screen);
        return v;
    }

    public interface AccountActionListener {
        void openPhoneStatus();

        void openSocialMedia();

        void openEditProfile();

        void openEmailStatus();

        void openChangePassword();
    }
}
