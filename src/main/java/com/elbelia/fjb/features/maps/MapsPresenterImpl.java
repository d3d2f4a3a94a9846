/*
 * Drives the maps screen. User actions arrive through MapsPresenter, and asynchronous interactor
 * results come back through InteractorListener, which connectListener registers. Because those
 * results arrive later, each request first sets a flag in the view's MapsVM, and the matching
 * callback acts only while that flag is set, then clears it. For example, searchRequested routes
 * onSearchResults to the result list, while nearbySearchRequested picks a place whose
 * onAddressResults then stores search bounds. Reverse geocoding and submission run as Rx
 * subscriptions held in self-clearing fields, and setView must come first because almost every
 * method dereferences view.
 */
package com.elbelia.fjb.features.maps;

import android.location.Address;
import android.location.Location;

import androidx.annotation.Nullable;

import rx.functions.Action0;
import rx.functions.Func0;
import logging.Logger;
import maps.InteractorListener;
import maps.LocationView;
import maps.MapsInteractor;
import app.injection.PostStatusRepository;
import app.feed.MapLocation2;
import app.repo.TransformerFactory;
import app.error.BaseErrorSubscriber;
import app.util.StringUtils;
import app.util.SubscriptionUtils;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.maps.model.LatLng;
import com.elbelia.core.data.model.ApiError;
import com.elbelia.core.data.model.MapLocation;
import com.elbelia.core.data.model.response.BaseResponse;
import com.elbelia.fjb.R;
import com.elbelia.fjb.base.DefaultErrorHandler;
import com.elbelia.fjb.util.maps.MapsResult;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscription;

/**
 * Actual implementation of the {@link MapsPresenter}.
 */
public class MapsPresenterImpl extends DefaultErrorHandler implements MapsPresenter, InteractorListener {

    private final TransformerFactory schedulerProvider;
    private final MapsInteractor interactor;
    private final PostStatusRepository submitRepository;

    /**
     * Set only by setView and never null-checked; all MapsVM state is reached through it on each
     * call.
     */
    private MapsView view;
    /**
     * Each of these is non-null only from subscribe until doAfterTerminate clears it.
     * cancelSubscriptions unsubscribes both, and submitLocation returns early while
     * SubscriptionUtils.isActive reports its own subscription.
     */
    private Subscription submitSubscription;
    private Subscription addressSubscription;

    @Inject
    public MapsPresenterImpl(TransformerFactory schedulerProvider,
                             PostStatusRepository submitRepository,
                             MapsInteractor interactor) {
        this.schedulerProvider = schedulerProvider;
        this.interactor = interactor;
        this.submitRepository = submitRepository;
    }

    @Override
    public void connectListener(LocationView listener) {
        // Registers this presenter as the interactor's listener, which is how callbacks such as
        // onSearchResults and onLocationResult reach this class.
        interactor.connect(listener, this);
    }

    @Override
    public void disconnect() {
        interactor.disconnect();
    }

    @Override
    public void setView(MapsView view) {
        this.view = view;
    }

    @Override
    public void onLocationPermissionResult(boolean allowed) {
        MapsVM viewModel = view.getViewModel();

        // Only a denial after requestAddressLookup shows the rationale. Clearing the flag means a
        // later denial without a new request shows nothing, and a grant needs no action here.
        if (viewModel.isAddressLookupNeeded() && !allowed) {
            view.showLocationRationale();
            viewModel.setAddressLookupNeeded(false);
        }
    }

    @Override
    public void cancelSubscriptions() {
        SubscriptionUtils.unsubscribeAll(submitSubscription, addressSubscription);
    }

    @Override
    public void loadAddressForCenter() {
        // The point is read once, before the async work, so the bounds check in onNext tests the
        // same point that was geocoded even if the camera moves meanwhile.
        final LatLng latLng = interactor.getCurrentLatLng();
        final MapsVM viewModel = view.getViewModel();

        view.showLoadingAddress();

        // defer delays the reverseGeocode call until subscription, so it happens inside the
        // composed chain rather than when the chain is built.
        Observable<List<Address>> addressObservable = Observable.defer(new Func0<Observable<List<Address>>>() {
            @Override
            public Observable<List<Address>> call() {
                return interactor.reverseGeocode(latLng);
            }
        });

        addressSubscription = addressObservable
                .compose(schedulerProvider.getTransformer())
                .doAfterTerminate(new Action0() {
                    @Override
                    public void call() {
                        // Runs after completion or error and drops the reference to the finished
                        // subscription.
                        addressSubscription = null;
                    }
                })
                .subscribe(new BaseErrorSubscriber<List<Address>>(this) {
                    @Override
                    public void onNext(List<Address> addresses) {
                        // Only the first line of the first address is used. A blank line gets the
                        // same handling as a failed lookup.
                        String address = addresses.get(0).getAddressLine(0);
                        if (!StringUtils.isBlank(address)) {
                            viewModel.setDetailAddress(address);
                            view.showDetailAddress();
                            view.setAddressFound(true);
                        } else {
                            viewModel.setDetailAddress("");
                            view.showAddressUnavailable();
                            view.setAddressFound(false);
                        }

                        // Bounds set by onAddressResults override the result above. For example, a
                        // found address whose point lies outside the bounds ends with
                        // setAddressFound(false) and showOutOfBounds, while a blank address inside
                        // the bounds ends with setAddressFound(true).
                        if (viewModel.isHasSearchBounds()) {
                            if (viewModel.getBounds().contains(latLng)) {
                                view.setAddressFound(true);
                            } else {
                                view.setAddressFound(false);
                                view.showOutOfBounds();
                            }
                        }
                    }

                    @Override
                    public void notifyError(Throwable e, ApiError error) {
                        // Lets DefaultErrorHandler report the error first, then resets the address
                        // state exactly as for a blank address.
                        super.notifyError(e, error);
                        viewModel.setDetailAddress("");
                        view.showAddressUnavailable();
                        view.setAddressFound(false);
                    }
                });
    }

    @Override
    public void searchByQuery(String query) {
        MapsVM viewModel = view.getViewModel();
        // Marks the next onSearchResults as the answer to this typed query, not to a nearby
        // search.
        viewModel.setSearchRequested(true);

        interactor.search(query);
    }

    @Override
    public void onMapReady() {
        MapsVM viewModel = view.getViewModel();
        viewModel.setMapReady(true);

        // A default camera move flagged by moveCameraToAddress waits for this call and then runs
        // once.
        if (viewModel.isDefaultLocationPending()) {
            moveCameraToDefault();
            viewModel.setDefaultLocationPending(false);
        }
    }

    @Override
    public void toggleLocationUpdates(boolean enable) {
        // An explicit toggle drops any pending default move, so a later onMapReady will not
        // override the camera.
        view.getViewModel().setDefaultLocationPending(false);
        interactor.setLocationUpdates(enable);
    }

    @Override
    public void onCameraIdle() {
        MapsVM viewModel = view.getViewModel();
        // Only an idle that follows a flagged move triggers a lookup. Clearing the flag afterwards
        // stops further idle events from repeating it.
        if (viewModel.isCameraMoved()) {
            view.setAddressFound(false);
            loadAddressForCenter();

            viewModel.setCameraMoved(false);
        }
    }

    @Override
    public void onCameraMove() {
        view.getViewModel().setCameraMoved(true);
    }

    @Override
    public void onStart() {
        interactor.onStart();
    }

    @Override
    public void onStop() {
        interactor.onStop();
    }

    @Override
    public boolean handleBack() {
        // Consumes the back press, returning true, only while search results are shown, and closes
        // them through resetSearch.
        if (view.getViewModel().isResultsShown()) {
            resetSearch();
            return true;
        }

        return false;
    }

    @Override
    public void onSearchResultSelected(MapsResult result) {
        view.trackAnalyticsEvent(R.string.maps_ga_event_searchresult_category,
                R.string.maps_ga_event_searchresult_action, R.string.maps_ga_event_searchresult_label);

        MapsVM viewModel = view.getViewModel();

        view.hideSearchPanel();
        view.hideSearchResults();

        // Set before selectPlace so that the resulting onAddressResults looks up the first
        // result's LatLng.
        viewModel.setGeocodeRequested(true);
        viewModel.setResultsShown(false);
        interactor.selectPlace(result.getPlaceId());
    }

    @Override
    public void resetSearch() {
        // Clearing this flag makes onSearchResults ignore results from a query that is still in
        // flight.
        view.getViewModel().setSearchRequested(false);

        view.clearSearchInput();
        view.hideSearchResults();
        view.hideSearchPanel();

        moveCameraToAddress();
    }

    /**
     * Picks the camera target in order: the stored MapLocation, else the first address geocoded
     * from the location summary, else a pending default move that onMapReady performs, with
     * location lookup enabled.
     */
    private void moveCameraToAddress() {
        MapsVM viewModel = view.getViewModel();

        MapLocation mapLocation = viewModel.getMapLocation();
        if (mapLocation != null) {
            interactor.animateTo(mapLocation.getLatitude(), mapLocation.getLongitude());
        } else {
            // geocode returns its list directly, so this lookup runs on the calling thread. A null
            // or empty list falls through to the default.
            List<Address> addresses = interactor.geocode(viewModel.getLocationSummary());

            if (addresses != null && !addresses.isEmpty()) {
                Address address = addresses.get(0);
                interactor.animateTo(address.getLatitude(), address.getLongitude());
            } else {
                // Show default location if location couldn't be retrieved
                viewModel.setDefaultLocationPending(true);
                view.setLocationLookupEnabled(true);
            }
        }
    }

    private void moveCameraToDefault() {
        // Default camera position at (-2.5, 117.27) with zoom level 3.2f.
        interactor.moveCameraTo(-2.5, 117.27, 3.2f);
    }

    @Override
    public void onSearchResults(List<MapsResult> results) {
        MapsVM viewModel = view.getViewModel();

        // The two branches below are independent, so if both flags are set the same results feed
        // both.
        if (viewModel.isSearchRequested()) {
            if (!results.isEmpty()) {
                viewModel.setResultsShown(true);
                view.showSearchResults(results);
            } else {
                viewModel.setResultsShown(false);
                view.hideSearchPanel();
            }

            viewModel.setSearchRequested(false);
        }

        if (viewModel.isNearbySearchRequested()) {
            if (!results.isEmpty()) {
                // Falls back to 1007 unless a result of type 1003 or 1009 is found
                String placeId = String.valueOf(1007);
                // Set before selectPlace so that the resulting onAddressResults stores that
                // place's viewport as search bounds.
                viewModel.setDetailSearchRequested(true);

                // For results typed [1009] and [1009], the loop keeps the second one's id. A third
                // result typed [1003] replaces it and stops the loop. Results with null or other
                // types leave the fallback in place.
                for (MapsResult result : results) {
                    List<Integer> types = result.getPlaceTypes();
                    if (types != null && (types.contains(1003) ||
                            types.contains(1009))) {

                        placeId = result.getPlaceId();

                        // A result of type 1003 is taken at once
                        if (types.contains(1003)) {
                            break;
                        }
                    }
                }

                interactor.selectPlace(placeId);
            } else {
                // With no nearby results, loadAddressForCenter skips its bounds check.
                viewModel.setHasSearchBounds(false);
            }

            viewModel.setNearbySearchRequested(false);
        }

    }

    @Override
    public void onLocationResult(Location location, boolean renotify) {
        // A null location is ignored unless renotify is set, in which case the camera goes to the
        // default position.
        if (location == null) {
            if (!renotify) {
                return;
            } else {
                moveCameraToDefault();
            }
        } else {
            interactor.animateTo(location.getLatitude(), location.getLongitude());
        }
    }

    @Override
    public void onLocationRetry() {
        // A retry both recentres the camera and starts a nearby search, whose results later set
        // the search bounds.
        view.showLoadingAddress();
        moveCameraToAddress();
        searchLocationSummary();
    }

    private void searchLocationSummary() {
        MapsVM viewModel = view.getViewModel();
        viewModel.setNearbySearchRequested(true);
        interactor.search(viewModel.getLocationSummary());
    }

    @Override
    public void onShowDetailAddress() {
        view.trackAnalyticsEvent(R.string.maps_ga_event_detailaddress_category,
                R.string.maps_ga_event_detailaddress_action, R.string.maps_ga_event_detailaddress_label);
        view.showDetailAddressForm();
    }

    @Override
    public void onAddressResults(List<MapsResult> results) {
        MapsVM viewModel = view.getViewModel();

        // Handles the answer to a selected search result: the first result's LatLng is looked up,
        // and an empty list shows a not-found error.
        if (viewModel.isGeocodeRequested()) {
            if (!results.isEmpty()) {
                interactor.lookupPlace(results.get(0).getLatLng());
            } else {
                view.showErrorMessage(R.string.maps_error_locationnotfound);
            }

            viewModel.setGeocodeRequested(false);
        }

        // Handles the answer to the place chosen in onSearchResults: the first result's viewport
        // becomes the bounds tested in loadAddressForCenter.
        if (viewModel.isDetailSearchRequested()) {
            if (!results.isEmpty()) {
                viewModel.setHasSearchBounds(true);
                viewModel.setBounds(results.get(0).getViewport());
            } else {
                viewModel.setHasSearchBounds(false);
            }

            viewModel.setDetailSearchRequested(false);
        }
    }

    @Override
    public void trackGeolocationEvent() {
        view.trackAnalyticsEvent(R.string.maps_ga_event_geolocation_category,
                R.string.maps_ga_event_geolocation_action, R.string.maps_ga_event_geolocation_label);
        // Location lookup is turned off once a geolocation is requested. moveCameraToAddress turns
        // it back on when it falls back to the default.
        view.setLocationLookupEnabled(false);
    }

    @Override
    public void onCameraMoveStart() {
        // Sets the moved flag at the start so that onCameraIdle reverse-geocodes once the camera
        // stops, and shows loading meanwhile.
        view.getViewModel().setCameraMoved(true);
        view.setAddressFound(false);
        view.showLoadingAddress();
    }

    @Override
    public void requestAddressLookup() {
        view.getViewModel().setAddressLookupNeeded(true);
    }

    @Override
    public void onResolutionRequired(Status status) {
        view.showLocationResolution(status);
    }

    @Override
    public void submitLocation() {
        // A second submit while one is still running is dropped.
        if (SubscriptionUtils.isActive(submitSubscription)) {
            return;
        }

        view.showProgressMessage(R.string.general_message_waiting);

        final MapsVM viewModel = view.getViewModel();
        // The point is read once and used both in the request and in the MapLocation shown after
        // success.
        final LatLng latLng = interactor.getCurrentLatLng();

        MapLocation2 postStatusMapLocation = new MapLocation2.Builder()
                .withCity(viewModel.getCenterLocation().getCity())
                .withAddress(viewModel.getTargetLocation().getCity())
                .withName(viewModel.getSourceLocation().getCity())
                .withLatitude(latLng.latitude)
                .withLongitude(latLng.longitude)
                .build();

        submitSubscription = submitRepository.updatePostStatus(postStatusMapLocation)
                .compose(schedulerProvider.getTransformer())
                .doAfterTerminate(new Action0() {
                    @Override
                    public void call() {
                        submitSubscription = null;
                    }
                })
                .subscribe(new BaseErrorSubscriber<BaseResponse>(this) {
                    @Override
                    public void onNext(BaseResponse baseResponse) {
                        // The shown location takes the reverse-geocoded detail address as its
                        // name.
                        MapLocation mapLocation = new MapLocation.MapLocationBuilder()
                                .setLatitude(latLng.latitude)
                                .setLongitude(latLng.longitude)
                                .setName(viewModel.getDetailAddress())
                                .build();

                        Logger.d("submit lat : " + latLng.latitude);
                        Logger.d("submit long : " + latLng.longitude);

                        view.hideProgress();
                        view.trackAnalyticsEvent(R.string.maps_ga_event_submit_category,
                                R.string.maps_ga_event_submit_action, R.string.maps_ga_event_submit_label);
                        view.showSubmittedLocation(mapLocation);
                    }

                    @Override
                    public void notifyError(Throwable e, @Nullable ApiError error) {
                        super.notifyError(e, error);
                        view.hideProgress();
                        view.showSubmitError(error);
                    }
                });
    }
}
