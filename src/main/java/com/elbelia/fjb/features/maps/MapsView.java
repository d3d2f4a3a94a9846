/*
 * Lists the screen operations the presenter calls, on top of LocationView. These cover access to
 * the shared MapsVM, address and search panel states, progress and error messages taking string
 * resources, analytics events, and the submit outcome.
 */
package com.elbelia.fjb.features.maps;

import androidx.annotation.StringRes;

import com.google.android.gms.common.api.Status;
import com.elbelia.core.data.model.ApiError;
import com.elbelia.core.data.model.MapLocation;
import com.elbelia.fjb.util.maps.MapsResult;

import java.util.List;

import maps.LocationView;

/**
 * Defines the view API that interacts with {@link MapsPresenter}.
 */
public interface MapsView extends LocationView {

    /**
     * The presenter sets flags in one call and reads them in a later one, so this must return the
     * same MapsVM each time.
     */
    MapsVM getViewModel();

    void showAddressUnavailable();

    void setLocationLookupEnabled(boolean enabled);

    void hideProgress();

    void showProgressMessage(@StringRes int message);

    void showErrorMessage(@StringRes int error);

    void showSearchResults(List<MapsResult> results);

    void hideSearchResults();

    void showLoadingAddress();

    void clearSearchInput();

    void hideSearchPanel();

    void showLocationRationale();

    void showDetailAddressForm();

    void showDetailAddress();

    void setAddressFound(boolean addressFound);

    void showLocationResolution(Status status);

    void showOutOfBounds();

    /**
     * All three arguments are string resource IDs for the event's category, action and label.
     */
    void trackAnalyticsEvent(int category, int action, int label);

    void showSubmittedLocation(MapLocation mapLocation);

    void showSubmitError(ApiError error);
}
