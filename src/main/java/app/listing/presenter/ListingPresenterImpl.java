/*
 * Turns offer and permission calls into repository requests, runs each through the
 * TransformerFactory's transformer and reports the result to the ListingCallback. Each kind of
 * request keeps its Subscription in a field. A call returns at once while that field is active,
 * and doAfterTerminate clears the field once the request completes or fails. cancel stops both
 * together. Failures first go through the BaseErrorSubscriber, which is constructed with this
 * presenter, and then reach the view.
 */
package app.listing.presenter;

import com.elbelia.core.data.model.ApiError;
import com.elbelia.core.data.model.PriceSetting;
import com.elbelia.core.data.model.response.ContactResponse;
import com.elbelia.core.data.model.response.BaseResponse;
import com.elbelia.fjb.base.DefaultErrorHandler;

import app.error.BaseErrorSubscriber;
import rx.functions.Action0;
import app.injection.PostPriceRepository;
import app.prefs.UserSettingsContract;
import app.repo.TransformerFactory;
import app.util.SubscriptionUtils;

import rx.Subscription;

import javax.inject.Inject;

/**
 * Approves or rejects a negotiation and checks the permission to answer it. Results go to the view
 * given to setView, which must be set before any request finishes.
 */
public class ListingPresenterImpl extends DefaultErrorHandler implements ListingPresenter {

    private final TransformerFactory schedulerProvider;
    private final PostPriceRepository postPriceRepository;
    private final UserSettingsContract userSettings;

    /**
     * rejectOffer and approveOffer share submitSubscription, so while either request runs, new calls
     * to both are ignored.
     */
    private Subscription submitSubscription, permissionSubscription;

    private ListingCallback view;

    @Inject
    public ListingPresenterImpl(TransformerFactory schedulerProvider,
            PostPriceRepository postPriceRepository, UserSettingsContract userSettings) {
        this.schedulerProvider = schedulerProvider;
        this.postPriceRepository = postPriceRepository;
        this.userSettings = userSettings;
    }

    @Override
    public void rejectOffer(String negotiationId, String message) {
        // An active submit request, whether reject or approve, makes this call a no-op, so the
        // message is dropped rather than queued.
        if (SubscriptionUtils.isActive(submitSubscription)) {
            return;
        }

        submitSubscription = postPriceRepository.rejectOffer(negotiationId, message)
                .compose(schedulerProvider.<BaseResponse>getTransformer())
                .doAfterTerminate(new Action0() {
                    @Override
                    public void call() {
                        submitSubscription = null;
                    }
                })
                .subscribe(new BaseErrorSubscriber<BaseResponse>(this) {
                    // Holds the last item from onNext; if the stream completes without emitting,
                    // onSuccess receives null.
                    private BaseResponse response;

                    @Override
                    public void notifyError(Throwable throwable, ApiError error) {
                        // The inherited error handling runs before the view hears of the failure.
                        super.notifyError(throwable, error);
                        view.onError(error);
                    }

                    @Override
                    public void onNext(BaseResponse response) {
                        this.response = response;
                    }

                    @Override
                    public void onCompleted() {
                        // Success is reported on completion rather than on each item, so the view
                        // gets a single callback.
                        view.onSuccess(response);
                    }
                });
    }

    @Override
    public void cancel() {
        // Stops both the submit and the permission request in one call.
        SubscriptionUtils.unsubscribeAll(submitSubscription, permissionSubscription);
    }

    @Override
    public void checkPermission(String negotiationId) {
        // Uses a separate field from submitSubscription, so a permission check can run while an
        // offer is being submitted.
        if (SubscriptionUtils.isActive(permissionSubscription)) {
            return;
        }

        permissionSubscription = postPriceRepository.checkCounterOfferPermission(negotiationId)
                .compose(schedulerProvider.<ContactResponse>getTransformer())
                .doAfterTerminate(new Action0() {
                    @Override
                    public void call() {
                        permissionSubscription = null;
                    }
                })
                .subscribe(new BaseErrorSubscriber<ContactResponse>(this) {

                    @Override
                    public void notifyError(Throwable throwable, ApiError error) {
                        super.notifyError(throwable, error);
                        view.onPermissionError(error);
                    }

                    // Permission is treated as granted as soon as the request completes; the
                    // ContactResponse passed to onNext is not inspected.
                    @Override
                    public void onCompleted() {
                        view.onPermissionGranted();
                    }

                    @Override
                    public void onNext(ContactResponse contactResponse) {
                        // do nothing
                    }
                });
    }

    @Override
    public PriceSetting getPriceSetting() {
        // Read from user settings on each call rather than cached in the presenter.
        return userSettings.getOfferPriceSetting();
    }

    @Override
    public void approveOffer(String negotiationId, long shippingCost, String message) {
        // Same guard and lifecycle as rejectOffer; only the repository call and its extra
        // shippingCost argument differ.
        if (SubscriptionUtils.isActive(submitSubscription)) {
            return;
        }

        submitSubscription = postPriceRepository.approveOffer(negotiationId, shippingCost, message)
                .compose(schedulerProvider.<BaseResponse>getTransformer())
                .doAfterTerminate(new Action0() {
                    @Override
                    public void call() {
                        submitSubscription = null;
                    }
                })
                .subscribe(new BaseErrorSubscriber<BaseResponse>(this) {
                    private BaseResponse response;

                    @Override
                    public void notifyError(Throwable throwable, ApiError error) {
                        super.notifyError(throwable, error);
                        view.onError(error);
                    }

                    @Override
                    public void onNext(BaseResponse response) {
                        this.response = response;
                    }

                    @Override
                    public void onCompleted() {
                        view.onSuccess(response);
                    }
                });
    }

    @Override
    public void setView(ListingCallback view) {
        // Replaces the receiver for all later callbacks, including those of requests already
        // running, since every subscriber reads this field when it fires.
        this.view = view;
    }
}
