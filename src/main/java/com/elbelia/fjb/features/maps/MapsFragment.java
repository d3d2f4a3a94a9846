/*
 * Lets the user pick a map location, with the logic held by the injected MapsPresenter, which
 * drives this fragment through the MapsView methods. onAttach casts the host to
 * MapsSelectionListener, onCreate injects and connects the presenter, and onCreateView binds
 * views, sets the presenter's view and reads the MapsVM from the arguments. Start, stop, resume
 * and view destruction are forwarded to the presenter. Search text flows from FilterView to the
 * presenter, and picked results flow back through onResultClicked. A submitted location goes to
 * the host listener. Location permission and settings resolution use MapsPermissionHelper and
 * request code 100.
 */
package com.elbelia.fjb.features.maps;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import app.core.RecyclerLayouts;
import logging.Logger;
import app.search.SearchCloseListener;
import app.util.AndroidUtils;
import app.util.StringUtils;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.maps.SupportMapFragment;
import com.elbelia.core.data.model.ApiError;
import com.elbelia.core.data.model.MapLocation;
import com.elbelia.fjb.R;
import com.elbelia.fjb.base.BackPressHandler;
import com.elbelia.fjb.base.BaseFragment;
import com.elbelia.fjb.util.maps.MapsResult;
import com.elbelia.fjb.widget.FilterView;
import com.elbelia.fjb.widget.MaterialDialog;

import java.util.List;

import javax.inject.Inject;

public class MapsFragment extends BaseFragment
        implements MapsView, FilterView.Listener, MapsSearchAdapter.SearchResultListener, SearchCloseListener,
        BackPressHandler {

    /**
     * newInstance stores the MapsVM in the Bundle under this key, and initViews reads it back.
     */
    private static String ARGUMENT_MAPS_VM_KEY = "ARGUMENT_MAPS_VM";

    @BindView(R.id.filter_view)
    FilterView filterView;
    @BindView(R.id.txt_map_address)
    TextView txtMapAddress;
    @BindView(R.id.txt_retry)
    TextView txtRetry;
    @BindView(R.id.rv_search_result)
    RecyclerView rvSearchResult;
    @BindView(R.id.txt_submit)
    TextView txtSubmit;
    @BindView(R.id.container_search_result)
    FrameLayout containerSearchResult;
    @BindView(R.id.img_ic_google)
    ImageView imgIcGoogle; // hidden while the keyboard is open

    @Inject
    MapsPresenter presenter;

    private MapsSearchAdapter searchAdapter;

    /**
     * Holds the host activity from onAttach until onDetach sets it to null, so any call through it
     * assumes the fragment is attached.
     */
    private MapsSelectionListener listener;

    /**
     * Filled from the arguments in initViews; getViewModel returns it, and the address texts and
     * dialog read it.
     */
    private MapsVM mapsVm;

    public interface MapsSelectionListener {
        void onLocationSelected(MapLocation mapLocation);

        void onLoginRequested();
    }

    private boolean hasLocationPermission() {
        return AndroidUtils.hasPermission(getContext(), Manifest.permission.ACCESS_FINE_LOCATION);
    }

    /**
     * Runs from onCreateView after ButterKnife binding, so it repeats on each view creation and
     * re-reads mapsVm from the arguments.
     */
    private void initViews() {
        filterView.setListener(this);
        searchAdapter = new MapsSearchAdapter(getContext());
        searchAdapter.setOnResultClickListener(this);
        rvSearchResult.setAdapter(searchAdapter);
        rvSearchResult.setLayoutManager(RecyclerLayouts.createVerticalLayoutManager(getContext()));
        rvSearchResult.addItemDecoration(RecyclerLayouts.createInsetDecoration(getContext(),
                R.dimen.spacing_normal, R.dimen.spacing_normal, R.dimen.spacing_normal));

        // The arguments must exist, which holds only when the fragment was made through
        // newInstance.
        mapsVm = getArguments().getParcelable(ARGUMENT_MAPS_VM_KEY);

        presenter.disconnect();
    }

    public static MapsFragment newInstance(MapsVM viewModel) {
        Bundle args = new Bundle();
        args.putParcelable(ARGUMENT_MAPS_VM_KEY, viewModel);

        MapsFragment mapsFragment = new MapsFragment();
        mapsFragment.setArguments(args);

        return mapsFragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Throws ClassCastException if the host does not implement MapsSelectionListener;
        // MapsActivity does.
        listener = (MapsSelectionListener) context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must run before the presenter is used, both on the next line and in the later
        // lifecycle methods.
        getComponent().inject(this);

        presenter.connectListener(this);
    }

    @Override
    public com.google.android.gms.maps.SupportMapFragment getSupportMapFragment() {
        // The Google map is a child fragment declared in this fragment's layout with the id
        // fragment_maps.
        return
                (com.google.android.gms.maps.SupportMapFragment) getChildFragmentManager().findFragmentById(R.id
                        .fragment_maps);
    }

    @Override
    public MapsVM getViewModel() {
        return mapsVm;
    }

    @Override
    public Context getViewContext() {
        return getContext();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View fragmentView = inflater.inflate(R.layout.fragment_maps, container, false);
        // The binder is kept in the inherited unbinder field so the views can be released later.
        unbinder = ButterKnife.bind(this, fragmentView);

        // The presenter gets its view before initViews, so initViews can call it right away.
        presenter.setView(this);

        initViews();

        // Detects the soft keyboard by measuring how far the visible window frame stops short of
        // the root view's height.
        fragmentView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect r = new Rect();
                fragmentView.getWindowVisibleDisplayFrame(r);
                int screenHeight = fragmentView.getRootView().getHeight();

                // Example: on a 2000 px screen with r.bottom at 1200, the gap is 800, which is
                // above the 300 px threshold, so the logo is hidden. With r.bottom at 1900, the
                // gap of 100 keeps the logo visible.
                int keypadHeight = screenHeight - r.bottom;
                if (keypadHeight > screenHeight * 0.15f) {
                    imgIcGoogle.setVisibility(View.GONE);
                } else {
                    imgIcGoogle.setVisibility(View.VISIBLE);
                }
            }
        });

        tracker.trackScreenRes(R.string.maps_ga_screen);

        return fragmentView;
    }

    @Override
    public void onStart() {
        // The presenter is notified before the superclass in onStart, and the same order is used
        // in onStop.
        presenter.onStart();
        super.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Permission is re-checked on every resume, so a grant or revocation made while the screen
        // was hidden reaches the presenter.
        presenter.onLocationPermissionResult(hasLocationPermission());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 100 is the request code that showLocationResolution passes, and only a successful result
        // turns location updates on.
        if (resultCode == Activity.RESULT_OK && requestCode == 100) {
            setLocationEnabled(true);
        }
    }

    void setLocationEnabled(boolean enabled) {
        presenter.toggleLocationUpdates(enabled);
    }

    @Override
    public void onStop() {
        presenter.onStop();
        super.onStop();
    }

    @Override
    public void onDestroyView() {
        // Pending presenter subscriptions are cancelled when the view is torn down, before the
        // superclass handles it.
        presenter.cancelSubscriptions();
        super.onDestroyView();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Parsing of the permission results is left to MapsPermissionHelper.
        MapsPermissionHelper.handlePermissionResult(this, requestCode, grantResults);
    }

    @Override
    public void onQueryChanged(String query) {
        Logger.d("search : " + query);
        // Blank queries are ignored rather than sent; clearing a search goes through
        // onCloseClicked and resetSearch instead.
        if (!StringUtils.isBlank(query)) {
            presenter.searchByQuery(query);
        }
    }

    @Override
    public void onCloseClicked() {
        presenter.resetSearch();
    }

    @OnClick({R.id.txt_address_detail, R.id.fab_my_location, R.id.txt_retry, R.id.txt_submit})
    void onViewClicked(View view) {
        // Each of the four ids from the annotation maps to one presenter call, and the location
        // button only calls trackGeolocationEvent.
        switch (view.getId()) {
            case R.id.txt_address_detail:
                presenter.onShowDetailAddress();
                break;
            case R.id.fab_my_location:
                presenter.trackGeolocationEvent();
                break;
            case R.id.txt_retry:
                presenter.loadAddressForCenter();
                break;
            case R.id.txt_submit:
                presenter.submitLocation();
                break;
            default:
                // Reached only if an id is added to the annotation without a matching case.
                throw new UnsupportedOperationException(getString(R.string.general_error_unsupportedoperation));
        }
    }

    @Override
    public void onResultClicked(MapsResult result) {
        // Focus is cleared from the filter before the selection is passed on.
        filterView.clearFocus();
        presenter.onSearchResultSelected(result);
    }

    @Override
    public boolean handleBackPress() {
        // Returns the presenter's answer on whether the back press was consumed.
        return presenter.handleBack();
    }

    // region View Interfaces
    @Override
    public void clearSearchInput() {
        filterView.clearText();
    }

    @Override
    public void showErrorMessage(int errorMessageResId) {
        showError(getString(errorMessageResId));
    }

    @Override
    public void showLoadingAddress() {
        // The retry link is visible only in the address-unavailable state; loading, out-of-bounds
        // and detail-address states hide it.
        txtRetry.setVisibility(View.GONE);
        txtMapAddress.setText(R.string.maps_label_checklocation);
    }

    @Override
    public void showOutOfBounds() {
        txtRetry.setVisibility(View.GONE);
        txtMapAddress.setText(R.string.maps_error_locationoutofboundary);
    }

    @Override
    public void showAddressUnavailable() {
        txtRetry.setVisibility(View.VISIBLE);
        txtMapAddress.setText(R.string.maps_error_locationnotfound);
    }

    @Override
    public void showSubmitError(ApiError apiError) {
        // Error codes 865 and 818 show the local out-of-boundary message; any other code shows the
        // server's message.
        if (apiError.getCode() == 865
                || apiError.getCode() == 818) {
            showErrorMessage(R.string.maps_error_locationoutofboundary);
        } else {
            showError(apiError.getMessage());
        }
    }

    @Override
    public void showSubmittedLocation(MapLocation mapLocation) {
        // MapsActivity's listener returns this location as the activity result and finishes.
        listener.onLocationSelected(mapLocation);
    }

    @Override
    public void showSearchResults(List<MapsResult> mapsResult) {
        containerSearchResult.setVisibility(View.VISIBLE);
        searchAdapter.setResults(mapsResult);
    }

    @Override
    public void hideSearchResults() {
        // Only hides the keyboard; the result panel is hidden separately by hideSearchPanel.
        AndroidUtils.hideKeyboard(getActivity());
    }

    @Override
    public void hideSearchPanel() {
        containerSearchResult.setVisibility(View.GONE);
    }

    @Override
    public void showDetailAddress() {
        txtRetry.setVisibility(View.GONE);
        txtMapAddress.setText(mapsVm.getDetailAddress());
    }

    @Override
    public void showDetailAddressForm() {
        // Formats the address followed by the names of the center, target and source locations, in
        // that order; all three locations must be non-null.
        String address = getString(
                R.string.general_format_fulladdress,
                mapsVm.getAddress(),
                mapsVm.getCenterLocation().getName(),
                mapsVm.getTargetLocation().getName(),
                mapsVm.getSourceLocation().getName()
        );
        // A dialog with only an OK button whose callbacks do nothing; isHostPaused reports this
        // fragment's paused state to the dialog.
        MaterialDialog materialDialog = new MaterialDialog.Builder(address, getString(R.string.general_label_ok))
                .setTitle(getString(R.string.maps_label_addressdetail))
                .setCallback(new MaterialDialog.Callback() {
                    @Override
                    public boolean isHostPaused() {
                        return MapsFragment.this.isPaused();
                    }

                    @Override
                    public void onPositiveClicked() {
                        // nothing to do here
                    }

                    @Override
                    public void onNegativeClicked() {
                        // nothing to do here
                    }

                    @Override
                    public void onCancelled() {
                        // nothing to do here
                    }
                }).build();
        materialDialog.showDialog(getChildFragmentManager());
    }

    @Override
    public boolean isViewDestroyed() {
        // Overrides only to satisfy MapsView; the work is done by BaseFragment, as in
        // showProgressMessage below.
        return super.isViewDestroyed();
    }

    @Override
    public void setAddressFound(boolean addressFound) {
        txtSubmit.setEnabled(addressFound);
    }

    @Override
    public void showProgressMessage(int progressMessageResId) {
        super.showProgressMessage(progressMessageResId);
    }

    @Override
    public void hideProgress() {
        dismissLoading();
    }

    @Override
    public FragmentActivity getHostActivity() {
        return getActivity();
    }

    @Override
    public void trackAnalyticsEvent(int eventCategory, int eventAction, int eventValue) {
        tracker.trackEvent(eventCategory, eventAction, eventValue);
    }

    @Override
    public void setLocationLookupEnabled(boolean enabled) {
        // The flag is passed straight to MapsPermissionHelper, which decides whether to request
        // the permission.
        MapsPermissionHelper.requestLocationPermission(this, enabled);
    }

    @Override
    public void showLocationRationale() {
        MaterialDialog locationRationaleDialog = new MaterialDialog
                .Builder(getString(R.string.maps_locationdialog_message), getString
                (R.string.maps_locationdialog_button_setting))
                .setTitle(getString(R.string.maps_locationdialog_title))
                .setNegativeText(getString(R.string.maps_locationdialog_button_cancel))
                .setCallback(new MaterialDialog.Callback() {
                    @Override
                    public boolean isHostPaused() {
                        return MapsFragment.this.isPaused();
                    }

                    @Override
                    public void onPositiveClicked() {
                        // Logs the settings event with an empty label, then asks the host to open
                        // settings; in MapsActivity that starts CameraNavigator's settings intent.
                        trackGaEvent(MapsFragment.this, getString(R.string.maps_ga_event_setting_category),
                                getString(R.string.maps_ga_event_setting_action), "");
                        listener.onLoginRequested();
                    }

                    @Override
                    public void onNegativeClicked() {
                        trackGaEvent(MapsFragment.this, getString(R.string.maps_ga_event_ignore_category),
                                getString(R.string.maps_ga_event_ignore_action), "");
                    }

                    @Override
                    public void onCancelled() {

                    }
                })
                .build();
        locationRationaleDialog.showDialog(getChildFragmentManager());
    }

    @Override
    public void showLocationResolution(Status status) {
        try {
            // Starts the Play services resolution on the host activity with request code 100; if
            // it cannot be sent, the failure is only logged.
            status.startResolutionForResult(getHostActivity(), 100);
        } catch (IntentSender.SendIntentException e) {
            Logger.e(e.getMessage());
        }
    }

    // endregion

    void retryLocation() {
        // Retrying re-runs the presenter's map-ready path.
        presenter.onMapReady();
    }

    void onSearchRequested() {
        presenter.requestAddressLookup();
    }

    private void sendGaEvent(String category, String action, String label) {
        tracker.trackEvent(category, action, label);
    }

    /**
     * A static entry point, used by the dialog callbacks, that reaches the private sendGaEvent
     * through an explicit fragment.
     */
    static void trackGaEvent(MapsFragment mapsFragment, String category, String action, String label) {
        mapsFragment.sendGaEvent(category, action, label);
    }
}
