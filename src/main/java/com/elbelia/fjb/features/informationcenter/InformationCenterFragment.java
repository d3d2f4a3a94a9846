/*
 * Shows the information-center menu, which is a version label plus seven tappable entries that
 * each forward to one InformationCenterListener method. The listener is the host activity, taken
 * by cast in onAttach and cleared in onDetach, so taps reach it only while the fragment is
 * attached. Views and click handlers are wired by ButterKnife.bind in onCreateView, and the
 * returned unbinder is kept in unbinder.
 */
package com.elbelia.fjb.features.informationcenter;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elbelia.fjb.R;
import com.elbelia.fjb.base.BaseFragment;

public class InformationCenterFragment extends BaseFragment {
    /**
     * Set by the view binding in onCreateView and set back to null when the binding is unbound.
     */
    @BindView(R.id.txt_version) TextView txtVersion;

    private InformationCenterListener listener;

    /**
     * The host activity looks the fragment up and re-adds it under this tag, so both sides must
     * use this constant.
     */
    public static final String FRAGMENT_TAG = "INFORMATION_CENTER_FRAGMENT_TAG";

    public static InformationCenterFragment newInstance() {
        return new InformationCenterFragment();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // Throws ClassCastException if the host does not implement InformationCenterListener, so
        // any activity hosting this fragment must implement it.
        listener = (InformationCenterListener) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_information_center, container, false);

        unbinder = ButterKnife.bind(this, rootView);

        // The label is formatted from the string resource with a fixed literal, so the shown
        // version changes only when this literal is edited.
        txtVersion.setText(getString(R.string.informationcenter_label_version, "2.16.7"));

        // A screen view is recorded each time the view is created, including when the view is
        // rebuilt.
        tracker.trackScreen(R.string.informationcenter_ga_screen);
        return rootView;
    }

    @OnClick(R.id.information_help)
    public void onHelpClicked() {
        listener.openHelp();
    }

    @OnClick(R.id.information_howtobuy)
    public void onHowToBuyClicked() {
        listener.openHowToBuy();
    }

    @OnClick(R.id.information_howtosell)
    public void onHowToSellClicked() {
        listener.openHowToSell();
    }

    @OnClick(R.id.information_termsandconditions)
    public void onTermsAndConditionsClicked() {
        listener.openTermsAndConditions();
    }

    @OnClick(R.id.information_privacypolicy)
    public void onPrivacyPolicyClicked() {
        listener.openPrivacyPolicy();
    }

    @OnClick(R.id.information_suggestions)
    public void onSuggestionClicked() {
        listener.openSuggestion();
    }

    @OnClick(R.id.information_about)
    public void onAboutClicked() {
        listener.openAbout();
    }

    @Override
    public void onDetach() {
        super.onDetach();

        // After this point the fragment holds no reference to the activity, and any click handler
        // calling listener would throw NullPointerException.
        listener = null;
    }

    /**
     * Contract the host activity implements, with one method per entry in the layout.
     */
    public interface InformationCenterListener {
        void openHelp();

        void openHowToBuy();

        void openHowToSell();

        void openTermsAndConditions();

        void openPrivacyPolicy();

        void openSuggestion();

        void openAbout();
    }
}
