/*
 * Adapts the base order-confirmation screen to negotiation offers. It sends the approve or reject
 * request for one negotiation id to the injected presenter and relays the outcome to the host
 * through Listener. The factories build the base-class argument bundle and add the id, plus the
 * price in the shipping case. On each resume it shows a progress message and asks the presenter to
 * check permission, and the answers return through the ListingCallback methods. Permission errors
 * for unverified email or phone open a dialog that can launch a verification screen. A non-OK
 * result from that screen cancels the whole flow.
 */
package com.elbelia.fjb.features.confirmorder.nego;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.core.UserPreferences;
import app.listing.presenter.ListingCallback;
import app.listing.presenter.ListingPresenter;

import com.elbelia.core.data.model.ApiError;
import com.elbelia.core.data.model.response.BaseResponse;
import com.elbelia.fjb.R;
import com.elbelia.fjb.features.confirmorder.ConfirmOrderFragment;
import com.elbelia.fjb.features.email.status.EmailStatusActivity;
import com.elbelia.fjb.features.phone.status.PhoneStatusActivity;
import com.elbelia.fjb.widget.MaterialDialog;

import javax.inject.Inject;

public class ConfirmNegoFragment extends ConfirmOrderFragment implements ListingCallback {

    /**
     * These fields are filled in onCreate through getComponent().inject, so they cannot be used
     * before that.
     */
    @Inject UserPreferences preferences;
    @Inject ListingPresenter presenter;

    /**
     * This is read from the arguments in onCreateView, which runs before onResume's permission
     * check and before any submission that uses it.
     */
    private String negotiationId;
    /**
     * Set in onAttach by casting the host, and cleared in onDetach.
     */
    private Listener listener;

    public static ConfirmNegoFragment newApproveFragment(String negotiationId) {
        ConfirmNegoFragment fragment = new ConfirmNegoFragment();

        // The base class supplies the approve-mode arguments; only the id is added here.
        Bundle args = createApproveArguments(false);
        args.putString("ARGUMENT_NEGOTIATION_ID", negotiationId);

        fragment.setArguments(args);

        return fragment;
    }

    public static ConfirmNegoFragment newRejectFragment(String negotiationId) {
        ConfirmNegoFragment fragment = new ConfirmNegoFragment();

        Bundle args = createRejectArguments();
        args.putString("ARGUMENT_NEGOTIATION_ID", negotiationId);

        fragment.setArguments(args);

        return fragment;
    }

    public static ConfirmNegoFragment newApproveWithPriceFragment(
            String negotiationId, long price, boolean isFreeShipping) {
        ConfirmNegoFragment fragment = new ConfirmNegoFragment();

        // The price is stored apart from the base arguments, and onCreateView uses it to cap the
        // shipping cost the user can enter.
        Bundle args = createApproveWithShippingArguments(true, isFreeShipping);
        args.putString("ARGUMENT_NEGOTIATION_ID", negotiationId);
        args.putLong("ARGUMENT_NEGO_PRICE", price);

        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onError(ApiError error) {
        // The loading state is dismissed before the error shows, so the progress message does not
        // stay over it.
        dismissLoading();
        showError(error.getMessage());
    }

    @Override
    protected void submitConfirmation(
            boolean approve, long totalShippingCost, String note, boolean freeShipping) {
        // The progress message stays until onSuccess or onError dismisses it.
        showProgressMessage(R.string.general_message_waiting);
        tracker.trackEvent(
                R.string.confirmnego_ga_event_category,
                R.string.confirmnego_ga_event_action,
                approve ? R.string.confirmnego_ga_event_label_nego_approved
                        : R.string.confirmnego_ga_event_label_nego_rejected);

        // Approval sends the shipping cost with the note; rejection sends only the id and note.
        if (approve) {
            presenter.approveOffer(this.negotiationId, totalShippingCost, note);
        } else {
            presenter.rejectOffer(this.negotiationId, note);
        }
    }

    @Override
    public void onSuccess(BaseResponse response) {
        dismissLoading();
        // A response can arrive yet still report failure. Only a success marks the nego list and
        // the notification data for refresh, then tells the host, which finishes with RESULT_OK.
        if (response.isSuccess()) {
            preferences.setNegoListRefreshNeeded(true);
            preferences.setNotificationSummaryRefreshNeeded(true);
            preferences.setNotificationRefreshNeeded(true);
            listener.onConfirmed();
        } else {
            showError(getString(R.string.general_error_message));
        }
    }

    @Override
    @SuppressWarnings("checkstyle:magicnumber")
    public void onPermissionError(ApiError error) {
        dismissLoading();
        // Codes 720 and 721 lead to the email and phone verification dialogs; any other code shows
        // the server message.
        int errorCode = error.getCode();
        switch (errorCode) {
            case 720:
                showEmailFormatDialog(
                        new MaterialDialog.Callback() {
                            @Override
                            public void onPositiveClicked() {
                                tracker.trackEvent(
                                        R.string.verification_ga_event_status_category_email,
                                        R.string.verification_ga_event_status_action,
                                        R.string.verification_ga_event_status_label);
                                tracker.setSource("");
                                // Request code 201 is matched in onActivityResult.
                                startActivityForResult(
                                        EmailStatusActivity.createIntent(getActivity()),
                                        201);
                            }

                            @Override
                            public void onNegativeClicked() {
                                tracker.trackEvent(
                                        R.string.verification_ga_event_cancel_category_email,
                                        R.string.verification_ga_event_cancel_action,
                                        R.string.verification_ga_event_cancel_label);
                                // Declining verification ends the whole flow, so the host finishes
                                // without a result.
                                listener.onCancelled();
                            }

                            @Override
                            public void onCancelled() {
                                // Do nothing
                            }

                            @Override
                            public boolean isHostPaused() {
                                return ConfirmNegoFragment.this.isPaused();
                            }
                        });
                break;
            case 721:
                showPhoneVerificationDialog(
                        new MaterialDialog.Callback() {
                            @Override
                            public void onPositiveClicked() {
                                tracker.trackEvent(
                                        R.string.verification_ga_event_status_category_phone,
                                        R.string.verification_ga_event_status_action,
                                        R.string.verification_ga_event_status_label);
                                tracker.setSource("");
                                // Request code 202 shares handling with 201 in onActivityResult.
                                startActivityForResult(
                                        PhoneStatusActivity.newIntent(getActivity()),
                                        202);
                            }

                            @Override
                            public void onNegativeClicked() {
                                tracker.trackEvent(
                                        R.string.verification_ga_event_cancel_category_phone,
                                        R.string.verification_ga_event_cancel_action,
                                        R.string.verification_ga_event_cancel_label);
                                listener.onCancelled();
                            }

                            @Override
                            public void onCancelled() {
                                // Do nothing
                            }

                            @Override
                            public boolean isHostPaused() {
                                return ConfirmNegoFragment.this.isPaused();
                            }
                        });
                break;
            default:
                showErrorMessage(error.getMessage(), true);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {
            case 201:
            case 202:
                // Any result other than OK, including backing out, cancels the flow. On OK nothing
                // happens here, but the next onResume re-checks permission so the user can go on.
                if (resultCode != Activity.RESULT_OK) {
                    listener.onCancelled();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must implement Listener, or this cast throws ClassCastException.
        listener = (Listener) context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection has to run here, before onCreateView calls the presenter.
        getComponent().inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Registers this fragment as the presenter's callback target; presenter.cancel in
        // onDestroyView undoes this.
        presenter.setView(this);

        hideMarkAsSold();

        negotiationId = getArguments().getString("ARGUMENT_NEGOTIATION_ID");
        boolean shippingOther = getArguments().getBoolean("ARGUMENT_SHIPPING_METHOD_OTHER", false);

        // The cap applies only to approval with other shipping and no free shipping: allowed
        // shipping = max price setting - negotiated price. Example: a max of 100000000 and a price
        // of 2500000 give a cap of 97500000.
        if (approve && shippingOther && !getArguments().getBoolean("ARGUMENT_FREE_SHIPPING")) {
            setShippingCostMaxValue(presenter.getPriceSetting().getMaxPrice() -
                    getArguments().getLong("ARGUMENT_NEGO_PRICE"));
        }

        tracker.trackScreen(approve ? R.string.confirmnego_ga_screen_approve
                : R.string.confirmnego_ga_screen_rejected);

        return view;
    }

    @Override
    public void onDestroyView() {
        // Pending presenter work is cancelled while the fragment is still alive, before the base
        // class tears the view down.
        presenter.cancel();
        super.onDestroyView();
    }

    @Override
    public void onDetach() {
        // Drops the reference to the host that onAttach took.
        listener = null;
        super.onDetach();
    }

    @Override
    public void onResume() {
        super.onResume();
        // This runs on every resume, including returns from the verification screens, so
        // permission is re-checked each time. The progress message stays until a callback
        // dismisses it.
        showProgressMessage(R.string.general_message_waiting);
        presenter.checkPermission(negotiationId);
    }

    @Override
    public void onPermissionGranted() {
        dismissLoading();
    }

    /**
     * Implemented by the host activity. onConfirmed follows a successful submission. onCancelled
     * follows a declined verification or a verification screen that did not return OK.
     */
    public interface Listener {
        void onConfirmed();
        void onCancelled();
    }
}
