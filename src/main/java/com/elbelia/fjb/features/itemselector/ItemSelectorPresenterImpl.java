/*
 * Loads the item list for a selector type and hands it to the bound view. Each createSource call
 * builds a new selector for the type, backed by the general data service, the bank list
 * repository, the profile repository, or offline data stored through setOfflineData. That selector
 * both describes the screen options and supplies the items. loadItems allows only one running
 * subscription at a time, applies the injected transformer, and routes items, errors and
 * completion to the view, while dispose ends the load. setView must be called before loading.
 */
package com.elbelia.fjb.features.itemselector;

import android.os.Parcelable;

import app.error.BaseErrorSubscriber;
import app.injection.BankListRepository;
import app.injection.GeneralDataService;
import app.injection.ProfileRepository;
import app.itemselector.AreaFilterSelector;
import app.itemselector.BankFilterSelector;
import app.itemselector.CityFilterSelector;
import app.itemselector.ComplaintFilterSelector;
import app.itemselector.ConditionFilterSelector;
import app.itemselector.CountryFilterSelector;
import app.itemselector.ItemSelectorSpec;
import app.itemselector.BaseItemSelector;
import app.itemselector.LocationFilterSelector;
import app.itemselector.NegoFilterSelector;
import app.itemselector.PeriodFilterSelector;
import app.itemselector.ProvinceFilterSelector;
import app.itemselector.ProvinceForumFilterSelector;
import app.repo.TransformerFactory;
import app.util.StringUtils;
import app.util.SubscriptionUtils;

import com.elbelia.core.data.model.ApiError;
import com.elbelia.core.data.model.viewmodel.Item;
import com.elbelia.fjb.base.DefaultErrorHandler;
import com.elbelia.fjb.features.complaint.create.CreateComplaintSelectionType;

import interop.RxAdapter;

import io.reactivex.ObservableSource;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.functions.Action0;

import rx.Observable;
import rx.Subscription;

public class ItemSelectorPresenterImpl extends DefaultErrorHandler implements ItemSelectorPresenter {

    /**
     * Supplies the transformer that is composed onto every load.
     */
    private final TransformerFactory schedulers;
    private final GeneralDataService generalDataService;
    private final BankListRepository bankListRepository;
    private final ProfileRepository profileRepository;

    private ItemSelectorView view;
    /**
     * Non-null while a load runs, and cleared after the stream terminates so the next loadItems
     * call can start.
     */
    private Subscription subscription;
    /**
     * A single list instance, refilled in place by setOfflineData and passed to every selector
     * that createSource builds.
     */
    private List<Parcelable> offlineData;

    @Inject
    public ItemSelectorPresenterImpl(TransformerFactory schedulers,
                                     GeneralDataService generalDataService,
                                     BankListRepository bankListRepository,
                                     ProfileRepository profileRepository) {
        this.schedulers = schedulers;
        this.generalDataService = generalDataService;
        this.bankListRepository = bankListRepository;
        this.profileRepository = profileRepository;
        this.offlineData = new ArrayList<>();
    }

    private BaseItemSelector createSource(ItemSelectorType type,
                                            String additionalId,
                                            List<Parcelable> offlineData) {
        // Types with no case fall to default and return null, which loadItems treats as nothing to
        // load. The id is used only by AREA and CITY, and offline data only by FILTER_PERIOD and
        // FILTER_NEGO.
        switch (type) {
            case LOCATION:
                // The province map arrives as an RxJava 2 stream and is adapted to RxJava 1 before
                // use. The forum and country cases work the same way.
                return new LocationFilterSelector(toRxSingle(generalDataService.getProvinceMap().toObservable()));
            case CONDITION:
                return new ConditionFilterSelector();
            case AREA:
                return new AreaFilterSelector(generalDataService.getAreasByCity(additionalId));
            case CITY:
                return new CityFilterSelector(generalDataService.getCitiesByProvince(additionalId));
            case PROVINCE:
                return new ProvinceFilterSelector(generalDataService.getProvinces());
            case ALL_BANK:
                return new BankFilterSelector(bankListRepository.getBanks());
            case ELBELIA_BANK:
                return new BankFilterSelector(bankListRepository.getElbeliaBanks());
            case BI_BANK:
                return new BankFilterSelector(bankListRepository.getBankIndonesiaBanks());
            case PROVINCE_FORUM:
                return new ProvinceForumFilterSelector(toRxSingle(generalDataService.getProvinceMap().toObservable()));
            case COUNTRY:
                return new CountryFilterSelector(toRxSingle(generalDataService.getCountries().toObservable()));
            case BUYER_PREFERENCE:
                return new ComplaintFilterSelector(profileRepository.getBuyerPreferences(), CreateComplaintSelectionType.BUYER_PREFERENCE);
            case COMPLAINT_CATEGORY:
                return new ComplaintFilterSelector(profileRepository.getComplaintCategories(), CreateComplaintSelectionType.COMPLAINT_CATEGORY);
            case CLOSE_REASON_SELLER:
                return new ComplaintFilterSelector(profileRepository.getSellerCloseReasons(), CreateComplaintSelectionType.REFUND_REASON);
            case CLOSE_REASON_BUYER:
                return new ComplaintFilterSelector(profileRepository.getBuyerCloseReasons(), CreateComplaintSelectionType.CLOSE_REASON);
            case FILTER_PERIOD:
                return new PeriodFilterSelector(offlineData);
            case FILTER_NEGO:
                return new NegoFilterSelector(offlineData);
            default:
                return null;
        }
    }

    /**
     * Converts the given RxJava 2 stream into an RxJava 1 Observable.
     *
     * @return RxJava 1 Observable
     */
    private static <T> rx.Observable<T> toRxSingle(ObservableSource<T> single) {
        return RxAdapter.toObservable(single, io.reactivex.BackpressureStrategy.ERROR);
    }

    /**
     * Returns the options of the given selector type, built without an additional id.
     *
     * @param selectorType {@link ItemSelectorType}
     * @return ItemSelectorSpec
     */
    @Override
    public ItemSelectorSpec getSelectorOptions(ItemSelectorType selectorType) {
        // Each call builds a new selector, so nothing is cached between calls.
        return createSource(selectorType, "", offlineData);
    }

    @Override
    public void setView(ItemSelectorView view) {
        this.view = view;
    }

    @Override
    public void loadItems(ItemSelectorType type, String additionalId) {
        // A load that is already in progress takes precedence, and this call returns without
        // restarting it.
        if (SubscriptionUtils.isActive(subscription)) {
            return;
        }

        // Throws instead of loading when the type requires an id and the given one is null or
        // blank.
        if (type.isAdditionalIdRequired() && StringUtils.isBlank(additionalId)) {
            throw new UnsupportedOperationException("For this ItemSelectorType," +
                    " the additionalId param must not be null or empty");
        }

        BaseItemSelector source = createSource(type, additionalId, offlineData);

        if (source == null) {
            return;
        }

        subscription = source
                .loadItems()
                .compose(schedulers.getTransformer())
                .doAfterTerminate(new Action0() {
                    @Override
                    public void call() {
                        subscription = null;
                    }
                })
                .subscribe(new BaseErrorSubscriber<List<Item>>(this) {
                    @Override
                    public void notifyError(Throwable throwable, ApiError apiError) {
                        // The base handler runs first, then the view stops its spinner and shows
                        // the error message.
                        super.notifyError(throwable, apiError);
                        view.showError(apiError);
                    }

                    @Override
                    public void onNext(List<Item> items) {
                        view.showItems(items);
                    }

                    @Override
                    public void onCompleted() {
                        // The spinner stops here on success. On error, showError stops it instead.
                        view.hideLoading();
                    }
                });
    }

    @Override
    public void setOfflineData(List<Parcelable> data) {
        // Copies the data into the shared list rather than keeping the caller's list.
        offlineData.clear();
        offlineData.addAll(data);
    }

    @Override
    public void dispose() {
        // Passes the current subscription, which may be null, to SubscriptionUtils to end the
        // running load.
        SubscriptionUtils.unsubscribeAll(subscription);
    }
}
