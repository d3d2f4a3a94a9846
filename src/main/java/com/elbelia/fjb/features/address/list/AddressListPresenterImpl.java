/*
 * Runs the three address requests (load, delete and update) as RxJava subscriptions on the
 * repository, each composed with the injected transformer, and reports results to the attached
 * view. Each operation keeps its Subscription in a field that guards against overlapping calls. A
 * call made while the previous one is active returns at once, and doOnTerminate clears the field
 * when the stream ends so the next call runs. attachView has to come before any request, because
 * every callback goes to view, and dispose unsubscribes all three.
 */
package com.elbelia.fjb.features.address.list;

import androidx.annotation.NonNull;

import app.error.BaseErrorSubscriber;
import rx.functions.Action0;
import app.injection.AddressRepository;
import app.injection.ShippingRepository;
import app.model.Settings2;
import app.repo.TransformerFactory;
import app.util.SubscriptionUtils;

import com.elbelia.core.data.model.Address;
import com.elbelia.core.data.model.ApiError;
import com.elbelia.core.data.model.response.BaseResponse;
import com.elbelia.core.data.model.response.SimpleResponse;
import com.elbelia.fjb.base.DefaultErrorHandler;

import java.util.Map;

import javax.inject.Inject;

import rx.Subscription;

public class AddressListPresenterImpl extends DefaultErrorHandler implements AddressListPresenter {

    private final TransformerFactory scheduler;
    private final AddressRepository repository;

    /**
     * Set by attachView, and every subscriber below reports to it.
     */
    private AddressListView view;

    /**
     * One subscription per operation, non-null while a request is in flight and reset to null when
     * its stream ends.
     */
    private Subscription loadSubscription;
    private Subscription deleteSubscription;
    private Subscription changeSubscription;

    @Inject
    public AddressListPresenterImpl(TransformerFactory scheduler,
                                    AddressRepository repository,
                                    ShippingRepository shippingRepository) {
        this.scheduler = scheduler;
        this.repository = repository;
    }

    @Override
    public void attachView(@NonNull AddressListView v) {
        this.view = v;
    }

    @Override
    public void deleteAddress(@NonNull Address address) {
        // While a delete is already running, this call is a no-op and the address is not queued.
        if (SubscriptionUtils.isActive(deleteSubscription)) {
            return;
        }

        deleteSubscription = repository.deleteAddress(address.getId())
                .compose(scheduler.getTransformer())
                .doOnTerminate(new Action0() {

                    @Override
                    public void call() {
                        // Runs on both completion and error, which reopens the guard for the next
                        // delete.
                        deleteSubscription = null;
                    }

                })
                .subscribe(new BaseErrorSubscriber<BaseResponse>(this) {
                    // Keeps the last emitted response, which onCompleted hands to the view, where
                    // isSuccess is checked.
                    private BaseResponse response;

                    @Override
                    public void notifyError(Throwable e, @NonNull ApiError error) {
                        // The base subscriber's handling runs first, and then the view is told so
                        // that it can dismiss its progress message.
                        super.notifyError(e, error);
                        view.onDeleteError(error);
                    }

                    @Override
                    public void onNext(BaseResponse baseResponse) {
                        this.response = baseResponse;
                    }

                    @Override
                    public void onCompleted() {
                        view.onDeleteCompleted(response);
                    }

                });
    }

    @Override
    public void dispose() {
        // Stops further callbacks from all three requests, but leaves view set.
        SubscriptionUtils.unsubscribeAll(loadSubscription, deleteSubscription, changeSubscription);
    }

    @Override
    public void changeAddress(Address address) {
        if (SubscriptionUtils.isActive(changeSubscription)) {
            return;
        }

        // The update carries only the enabled flag set to true, and the fragment sends it when the
        // user makes an address the default.
        final Settings2 settings = new Settings2.SettingsBuilder().setEnabled(true).build();
        changeSubscription = repository.updateAddress(address.getId(), settings)
                .doOnTerminate(new Action0() {

                    @Override
                    public void call() {
                        changeSubscription = null;
                    }

                })
                .compose(scheduler.getTransformer())
                .subscribe(new BaseErrorSubscriber<SimpleResponse>(this) {

                    @Override
                    public void notifyError(Throwable e, @NonNull ApiError error) {
                        super.notifyError(e, error);
                        view.onChangeError(error);
                    }

                    @Override
                    public void onCompleted() {
                        view.onChangeCompleted();
                    }

                    // The response body is ignored, because completion alone signals success to
                    // the view.
                    @Override
                    public void onNext(SimpleResponse response) {

                    }
                });
    }

    @Override
    public void getAddresses() {
        if (SubscriptionUtils.isActive(loadSubscription)) {
            return;
        }

        loadSubscription = repository.getAddressMap()
                .compose(scheduler.getTransformer())
                .doOnTerminate(new Action0() {

                    @Override
                    public void call() {
                        loadSubscription = null;
                    }

                })
                .subscribe(new BaseErrorSubscriber<Map<String, Address>>(this) {

                    @Override
                    public void notifyError(Throwable e, @NonNull ApiError error) {
                        super.notifyError(e, error);
                        view.onLoadError(error);
                    }

                    @Override
                    public void onNext(Map<String, Address> addresses) {
                        view.onAddressesLoaded(addresses);
                    }

                    @Override
                    public void onCompleted() {
                        view.onLoadCompleted();
                    }

                });
    }

}
