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
 * Wraps AddressNotificationRepository calls. The three list searches also pull from responseMapper
 * through ObservableCombiner.
 */
public class AddressRepository {
    private final AddressNotificationRepository addressApi;
    private final MasterDataRepository responseMapper;
    private final SchedulerProvider<Action1<Throwable>> errorActionProvider;

    @Inject
    public AddressRepository(final AddressNotificationRepository addressApi,
                             final MasterDataRepository responseMapper,
                             final SchedulerProvider<Action1<Throwable>> errorActionProvider) {
        this.addressApi = addressApi;
        this.responseMapper = responseMapper;
        this.errorActionProvider = errorActionProvider;
    }

    public Observable<SimpleResponse> getAddress(final Settings2 items) {
        return addressApi.saveNotificationSettings(items).doOnError(errorActionProvider.get());
    }

    public Observable<SimpleResponse> getAddressByName(final String postId, final Settings2 items) {
        return addressApi.updateAddress(postId, items).doOnError(errorActionProvider.get());
    }

    /**
     * The map from loadAddresses is passed with responseMapper to
     * CheckoutResolver.resolveAddresses. Callers receive the resolver's Observable, with doOnError(...)
     * applied afterward.
     */
    public Observable<Map<String, Address>> getAddressMap() {
        return addressApi.loadAddresses().flatMap(new Func1<Map<String, Address>, Observable<Map<String, Address>>>() {
            @Override
            public Observable<Map<String, Address>> call(final Map<String, Address> addressMap) {
                return CheckoutResolver.resolveAddresses(addressMap, responseMapper);
            }
        }).doOnError(errorActionProvider.get());
    }

    public Observable<List<Chip>> getAddressList() {
        return addressApi.loadPurchaseLocations().doOnError(errorActionProvider.get());
    }

    /**
     * ids and params are forwarded together, and an empty id list is passed on as is.
     */
    public Observable<CursoredList<Listing>> getAddressesByIds(final List<String> ids, final CursorParam params) {
        return addressApi.markNotificationsRead(ids, params).doOnError(errorActionProvider.get());
    }

    /**
     * getAddressOptions and getAddressSuggestions share a signature. They differ only in calling
     * loadItemPage versus loadStoreItems.
     */
    public Observable<CursoredList<Invoice>> getAddressOptions(final CursorParam params, final String countryId, final TransactionStatus status) {
        return addressApi.loadItemPage(params, countryId, status).doOnError(errorActionProvider.get());
    }

    public Observable<CursoredList<Invoice>> getAddressSuggestions(final CursorParam params, final String countryId, final TransactionStatus status) {
        return addressApi.loadStoreItems(params, countryId, status).doOnError(errorActionProvider.get());
    }

    /**
     * combine gets three inputs: the loadOrderDetail stream, responseMapper.getLapakInfo() after
     * cacheWithInitialCapacity(2), and a new ListResultFilter for FjbThread. A fresh filter is built per call, so no
     * filter instance is shared between requests.
     */
    public Observable<CursoredList<FjbThread>> getAddressSearch(final String text, final CursorParam params) {
        return ObservableCombiner.combine(addressApi.loadOrderDetail(text, params), responseMapper.getLapakInfo().cacheWithInitialCapacity(2), new ListResultFilter<FjbThread>()).doOnError(errorActionProvider.get());
    }

    /**
     * Same combination as getAddressSearch, with loadOrderStatus as the first source. Keep the
     * three methods in step when changing one.
     */
    public Observable<CursoredList<FjbThread>> getAddressNearby(final String forumId, final CursorParam params) {
        return ObservableCombiner.combine(addressApi.loadOrderStatus(forumId, params), responseMapper.getLapakInfo().cacheWithInitialCapacity(2), new ListResultFilter<FjbThread>()).doOnError(errorActionProvider.get());
    }

    /**
     * Same pattern again, with loadOrderHistory as the first source.
     */
    public Observable<CursoredList<FjbThread>> getAddressRegion(final String bannerId, final CursorParam params) {
        return ObservableCombiner.combine(addressApi.loadOrderHistory(bannerId, params), responseMapper.getLapakInfo().cacheWithInitialCapacity(2), new ListResultFilter<FjbThread>()).doOnError(errorActionProvider.get());
    }

    public Observable<BaseResponse> saveAddress(final String pollId) {
        return addressApi.markNotificationRead(pollId).doOnError(errorActionProvider.get());
    }

    public Observable<BaseResponse> deleteAddress(final String topicId) {
        return addressApi.removeAddress(topicId).doOnError(errorActionProvider.get());
    }

}
