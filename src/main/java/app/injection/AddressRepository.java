/*
 * Exposes address, notification, invoice and thread-list requests as RxJava 1 Observables, each
 * built from an AddressNotificationRepository call and ending in doOnError with the action from
 * errorActionProvider. getAddressMap flatMaps the loaded address map through CheckoutResolver. The
 * three thread-list methods pass their source to ObservableCombiner.combine together with cached
 * lapak info from MasterDataRepository and a new filter. The class keeps no state beyond its three
 * injected collaborators, so its methods can be called in any order.
 */
package app.injection;

import app.feed.Chip;
import app.feed.CursoredList;
import app.feed.FjbThread;
import app.feed.Invoice;
import app.feed.Listing;
import app.model.Settings2;
import app.repo.CheckoutResolver;
import app.repo.ListResultFilter;
import app.repo.ObservableCombiner;
import app.repository.AddressNotificationRepository;
import app.repository.MasterDataRepository;

import com.elbelia.core.data.model.Address;
import com.elbelia.core.data.model.response.BaseResponse;
import com.elbelia.core.data.model.response.SimpleResponse;
import com.elbelia.core.enums.TransactionStatus;

import forum.param.CursorParam;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import rx.functions.Action1;
import rx.functions.Func1;
import rx.Observable;

/**
 * Wraps AddressNotificationRepository calls. The three list searches also pull from masterDataRepository
 * through ObservableCombiner.
 */
public class AddressRepository {
    private final AddressNotificationRepository addressNotificationRepository;
    private final MasterDataRepository masterDataRepository;
    /**
     * Each public method calls get() once while building its stream and attaches the returned
     * Action1 with doOnError. doOnError runs the action when an error occurs and then forwards the
     * same error downstream, so subscribers still need their own onError handling.
     */
    private final SchedulerProvider<Action1<Throwable>> errorActionProvider;

    @Inject
    public AddressRepository(final AddressNotificationRepository addressNotificationRepository,
                             final MasterDataRepository masterDataRepository,
                             final SchedulerProvider<Action1<Throwable>> errorActionProvider) {
        this.addressNotificationRepository = addressNotificationRepository;
        this.masterDataRepository = masterDataRepository;
        this.errorActionProvider = errorActionProvider;
    }

    public Observable<SimpleResponse> addAddress(final Settings2 items) {
        return addressNotificationRepository.addAddress(items).doOnError(errorActionProvider.get());
    }

    public Observable<SimpleResponse> updateAddress(final String addressId, final Settings2 items) {
        return addressNotificationRepository.updateAddress(addressId, items).doOnError(errorActionProvider.get());
    }

    /**
     * The map from loadAddresses is passed with masterDataRepository to
     * CheckoutResolver.resolveAddresses. Callers receive the resolver's Observable, with doOnError(...)
     * applied afterward.
     */
    public Observable<Map<String, Address>> getAddressMap() {
        // flatMap subscribes to the resolver's Observable for each map that loadAddresses emits.
        // Because doOnError sits after it, a failure in loading or in resolving reaches the error
        // action.
        return addressNotificationRepository.loadAddresses().flatMap(new Func1<Map<String, Address>, Observable<Map<String, Address>>>() {
            @Override
            public Observable<Map<String, Address>> call(final Map<String, Address> addressMap) {
                // The anonymous Func1 captures the masterDataRepository field, so every emitted
                // map is resolved against the same instance.
                return CheckoutResolver.resolveAddresses(addressMap, masterDataRepository);
            }
        }).doOnError(errorActionProvider.get());
    }

    public Observable<List<Chip>> loadNotificationSummaries() {
        return addressNotificationRepository.loadNotificationSummaries().doOnError(errorActionProvider.get());
    }

    public Observable<CursoredList<Listing>> loadNotifications(final List<String> ids, final CursorParam params) {
        // ids and params go to loadNotifications unchanged; an empty id list is forwarded as it
        // is.
        return addressNotificationRepository.loadNotifications(ids, params).doOnError(errorActionProvider.get());
    }

    /**
     * loadBuyingInvoices and loadSellingInvoices share a signature. They differ only in the
     * repository method they call.
     */
    public Observable<CursoredList<Invoice>> loadBuyingInvoices(final CursorParam params, final String query, final TransactionStatus status) {
        return addressNotificationRepository.loadBuyingInvoices(params, query, status).doOnError(errorActionProvider.get());
    }

    public Observable<CursoredList<Invoice>> loadSellingInvoices(final CursorParam params, final String query, final TransactionStatus status) {
        return addressNotificationRepository.loadSellingInvoices(params, query, status).doOnError(errorActionProvider.get());
    }

    /**
     * combine gets three inputs: the loadWtsThreads stream, masterDataRepository.getLapakInfo() after
     * cacheWithInitialCapacity(2), and a new ListResultFilter for FjbThread. A fresh filter is built per call, so no
     * filter instance is shared between requests.
     */
    public Observable<CursoredList<FjbThread>> loadWtsThreads(final String userId, final CursorParam params) {
        // cacheWithInitialCapacity(2) makes the lapak-info stream replay its items to later
        // subscribers instead of running getLapakInfo again, and the 2 only sizes the initial
        // cache buffer. getLapakInfo() is called anew on each call, so the cache lives only as
        // long as this one combined stream.
        return ObservableCombiner.combine(addressNotificationRepository.loadWtsThreads(userId, params), masterDataRepository.getLapakInfo().cacheWithInitialCapacity(2), new ListResultFilter<FjbThread>()).doOnError(errorActionProvider.get());
    }

    /**
     * Same combination as loadWtsThreads, with loadActiveWtsThreads as the first source. Keep the
     * three methods in step when changing one.
     */
    public Observable<CursoredList<FjbThread>> loadActiveWtsThreads(final String userId, final CursorParam params) {
        // userId and params go to loadActiveWtsThreads in the same order as in loadWtsThreads, so
        // the lapak info is cached and filtered the same way.
        return ObservableCombiner.combine(addressNotificationRepository.loadActiveWtsThreads(userId, params), masterDataRepository.getLapakInfo().cacheWithInitialCapacity(2), new ListResultFilter<FjbThread>()).doOnError(errorActionProvider.get());
    }

    /**
     * Same pattern again, with loadSoldOutWtsThreads as the first source.
     */
    public Observable<CursoredList<FjbThread>> loadSoldOutWtsThreads(final String userId, final CursorParam params) {
        return ObservableCombiner.combine(addressNotificationRepository.loadSoldOutWtsThreads(userId, params), masterDataRepository.getLapakInfo().cacheWithInitialCapacity(2), new ListResultFilter<FjbThread>()).doOnError(errorActionProvider.get());
    }

    public Observable<BaseResponse> markNotificationRead(final String notificationId) {
        return addressNotificationRepository.markNotificationRead(notificationId).doOnError(errorActionProvider.get());
    }

    public Observable<BaseResponse> deleteAddress(final String addressId) {
        // The public name and the repository name differ: deleteAddress calls removeAddress, so a
        // search for one name will not find the other.
        return addressNotificationRepository.removeAddress(addressId).doOnError(errorActionProvider.get());
    }

}
