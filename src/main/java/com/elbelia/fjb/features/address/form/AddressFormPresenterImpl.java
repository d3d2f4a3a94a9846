/*
 * Drives the address form by running address requests from the repository through one tracked
 * subscription and handing map work to a shared map presenter that calls back into this class.
 * searchAddress and fetchAddress both go through subscribeAddress, which stores the subscription
 * so cancel can stop it and passes the result or error to the view. setView must be called before
 * any request finishes, and before onMapReady, onMapLocationSelected or saveAddress, because each
 * of these reads the view field without a null check. attachView registers this object as the map
 * callback, and onStart and onStop forward the lifecycle.
 */
package com.elbelia.fjb.features.address.form;

import android.location.Location;

import app.error.BaseErrorSubscriber;
import app.injection.AddressRepository;
import app.model.Settings2;
import app.repo.TransformerFactory;
import app.util.SubscriptionUtils;

import com.google.android.gms.common.api.Status;
import com.elbelia.core.data.model.ApiError;
import com.elbelia.core.data.model.MapLocation;
import com.elbelia.core.data.model.response.SimpleResponse;
import com.elbelia.fjb.base.DefaultErrorHandler;
import com.elbelia.fjb.util.maps.MapsResult;

import rx.functions.Action0;

import maps.MapCallback;
import maps.MapPresenter;
import maps.MapView;

import rx.Observable;
import rx.Subscription;

import logging.Logger;

import java.util.List;

import javax.inject.Inject;

public class AddressFormPresenterImpl extends DefaultErrorHandler implements AddressFormPresenter,
        MapCallback {

    private final AddressRepository addressRepository;
    private final TransformerFactory schedulerProvider;
    private final MapPresenter mapPresenter;
    /**
     * Holds the latest address request. A newer request overwrites it without unsubscribing the
     * older one.
     */
    private Subscription subscription;
    private AddressFormView view;

    @Inject
    public AddressFormPresenterImpl(TransformerFactory schedulerProvider,
            AddressRepository addressRepository, MapPresenter mapPresenter) {
        this.addressRepository = addressRepository;
        this.schedulerProvider = schedulerProvider;
        this.mapPresenter = mapPresenter;
    }

    /**
     * Keeps the new subscription in the field so cancel() can stop it. The Action given to h
     * resets the field to null while it still holds this subscription.
     */
    private void subscribeAddress(Observable<SimpleResponse> observable) {
        // The anonymous Action0 reads the subscription through this array because subscribe()
        // returns the subscription only after the chain is built.
        final Subscription[] self = new Subscription[1];
        self[0] = subscription = observable.compose(schedulerProvider.getTransformer())
                .doAfterTerminate(new Action0() {
                    @Override
                    public void call() {
                        // Without this check, an older request that finishes after a newer one
                        // started would drop the newer handle that cancel() needs.
                        if (subscription == self[0]) {
                            subscription = null;
                        }
                    }
                })
                .subscribe(new BaseErrorSubscriber<SimpleResponse>(this) {

                    // Keeps the last onNext value, which stays null if the stream completes
                    // without emitting, so onAddressLoaded can receive null.
                    private SimpleResponse response;

                    @Override
                    public void onNext(SimpleResponse simpleResponse) {
                        response = simpleResponse;
                    }

                    @Override
                    public void onCompleted() {
                        // The view gets the response once, on completion, so if the stream emits
                        // several responses only the last one reaches it.
                        view.onAddressLoaded(response);
                    }

                    @Override
                    public void notifyError(Throwable throwable, ApiError error) {
                        // The view is told first, and then the base subscriber's own error
                        // handling runs with the same throwable and error.
                        view.onAddressLoadError(error);
                        super.notifyError(throwable, error);
                    }
                });
    }

    @Override
    public void onCameraIdle() {
        Logger.d("map camera idle");
    }

    @Override
    public void onCameraMove() {
        Logger.d("map camera move");
    }

    @Override
    public void attachView(MapView view) {
        mapPresenter.attachView(view, this);
    }

    @Override
    public void detachView() {
        mapPresenter.detachView();
    }

    @Override
    public void onMapLocationSelected(MapLocation mapLocation) {
        // A null pick is ignored, so the view keeps the location it already shows.
        if (mapLocation != null) {
            view.showMapLocation(mapLocation);
        }
    }

    @Override
    public void setView(AddressFormView view) {
        this.view = view;
    }

    @Override
    public void onStart() {
        mapPresenter.onStart();
    }

    @Override
    public void onStop() {
        mapPresenter.onStop();
    }

    @Override
    public void searchAddress(String query, Settings2 settings) {
        subscribeAddress(addressRepository.updateAddress(query, settings));
    }

    @Override
    public void onMapReady() {
        // Called by the map presenter once the map is ready. It centers the map on the view's
        // current location, or leaves the camera where it is if there is none.
        MapLocation mapLocation = view.getMapLocation();
        if (mapLocation != null) {
            mapPresenter.moveTo(mapLocation.getLatitude(), mapLocation.getLongitude());
        }
    }

    @Override
    public void onCameraMoveStarted() {
        Logger.d("map camera move started");
    }

    @Override
    public void onLocationChanged(Location location, boolean isUserSpecified) {

    }

    @Override
    public void onLocationStatus(Status status) {

    }

    @Override
    public void onSearchResults(List<MapsResult> mapsResults) {

    }

    @Override
    public void onNearbyResults(List<MapsResult> mapsResults) {

    }

    @Override
    public void cancel() {
        // Stops the request held in the field, so its result or error no longer reaches the view.
        SubscriptionUtils.unsubscribeAll(subscription);
    }

    @Override
    public void fetchAddress(Settings2 settings) {
        subscribeAddress(addressRepository.addAddress(settings));
    }

    @Override
    public void saveAddress() {
        // Saving only validates and moves the map, with no repository call here. Without a
        // location the view is told one is required; with one, the map is centered on it and the
        // view is told the save succeeded.
        MapLocation mapLocation = view.getMapLocation();
        if (mapLocation == null) {
            view.showLocationRequired();
        } else {
            mapPresenter.moveTo(mapLocation.getLatitude(), mapLocation.getLongitude());
            view.onSaveSuccess();
        }
    }
}
