/*
 * Fills in checkout and listing objects with master data by zipping RxJava observables. Location
 * keys held on an address or a shipping status are looked up in province, city and area maps from
 * MasterDataRepository, threads are enriched with categories and locations, and shipping methods
 * are matched against ShippingRepository's map. Each resolver mutates the object it receives, and
 * several emit that same instance. resolveCheckout picks one of three paths depending on how much
 * of the address is known, and resolveResponse dispatches on the thread's type. Some steps call
 * toBlocking() inside zip or toMap callbacks, so they block whichever thread runs that callback.
 */
package app.repo;

import app.feed.ActivityItem;
import app.feed.FjbThread;
import app.feed.ForumThread;
import app.feed.ShippingDetails;
import app.feed.ShippingLocations;
import app.feed.ShopItem;
import app.listing.model.LookupMaps;
import app.listing.model.MultipleThreadDetail;
import app.mapping.ListingEnricher;
import app.repository.AddressNotificationRepository;
import app.repository.MasterDataRepository;
import app.repository.ShippingRepository;
import app.util.StringUtils;

import com.elbelia.core.data.model.Address;
import com.elbelia.core.data.model.Location;
import com.elbelia.core.data.model.ShippingMethod;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import rx.functions.Func1;
import rx.functions.Func2;
import rx.functions.Func3;
import rx.functions.Func4;
import rx.Observable;

/**
 * Utility class to resolve each checkout items
 */
public final class CheckoutResolver {

    /**
     * A null address, or one with a blank id, emits a single null rather than completing empty, so
     * zips that combine this result still receive a value.
     */
    public static Observable<Address> resolveAddress(Address address, MasterDataRepository masterDataRepo) {
        if (address == null || StringUtils.isBlank(address.getId())) {
            return Observable.just(null);
        }
        return resolveAddressLocations(address, masterDataRepo);
    }

    /**
     * Province, city and area must all be non-null, because each getCity() value is read as a
     * lookup key before the zip is built. Those keys also choose what is loaded: cities for the
     * province key and areas for the city key. The passed address object itself is mutated, so
     * callers that ignore the emitted value still see the new locations.
     */
    private static Observable<Address> resolveAddressLocations(final Address address, MasterDataRepository masterDataRepo) {
        final String provinceKey = address.getProvince().getCity();
        final String cityKey = address.getCity().getCity();
        final String areaKey = address.getArea().getCity();

        // zip emits once all four sources have each emitted. If any source completes without a
        // value, the result completes without emitting.
        Observable<Address> observable = Observable.zip(
                Observable.just(address),
                masterDataRepo.getProvinces(),
                masterDataRepo.getCities(provinceKey),
                masterDataRepo.getAreas(cityKey),
                new Func4<Address, Map<String, Location>, Map<String, Location>, Map<String, Location>, Address>() {
                    @Override
                    public Address call(Address address, Map<String, Location> provinceMap, Map<String, Location> cityMap, Map<String, Location> areaMap) {
                        // A key missing from its map leaves that location as it was rather than
                        // clearing it.
                        if (provinceMap.containsKey(provinceKey)) {
                            address.setProvince(provinceMap.get(provinceKey));
                        }
                        if (cityMap.containsKey(cityKey)) {
                            address.setCity(cityMap.get(cityKey));
                        }
                        if (areaMap.containsKey(areaKey)) {
                            address.setArea(areaMap.get(areaKey));
                        }

                        return address;
                    }
                }
        );
        return observable;
    }

    /**
     * A null map emits null. Otherwise, each entry is resolved synchronously with
     * toBlocking().first() inside toMap, and its key is kept. Entries whose address is null or has
     * a blank id map to null values, and one map is emitted when all entries are processed.
     */
    public static Observable<Map<String, Address>> resolveAddresses(Map<String, Address> addresses, final MasterDataRepository masterDataRepo) {
        if (addresses == null) return Observable.just(null);

        return Observable.from(addresses.entrySet())
                .toMap(new Func1<Map.Entry<String, Address>, String>() {
                    @Override
                    public String call(Map.Entry<String, Address> addressEntry) {
                        return addressEntry.getKey();
                    }
                }, new Func1<Map.Entry<String, Address>, Address>() {
                    @Override
                    public Address call(Map.Entry<String, Address> addressEntry) {
                        Address resolvedAddress = CheckoutResolver.resolveAddress(addressEntry.getValue(), masterDataRepo).toBlocking().first();

                        return resolvedAddress;
                    }
                });
    }

    /**
     * A null entity emits null, and a missing status emits the entity unchanged. Otherwise all
     * three status locations must be non-null. The first key is looked up among provinces, the
     * second among the cities loaded for the first key, and the third among the areas loaded for
     * the second key.
     */
    public static <T extends ActivityItem> Observable<T> resolveEntityAddress(T entity, MasterDataRepository masterDataRepo) {
        if (entity == null) return Observable.just(null);
        if (entity.getStatus() == null) return Observable.just(entity);

        final String firstCity = entity.getStatus().getFirstLocation().getCity();
        final String secondCity = entity.getStatus().getSecondLocation().getCity();
        final String thirdCity = entity.getStatus().getThirdLocation().getCity();

        Observable<T> observable = Observable.zip(
                Observable.just(entity),
                masterDataRepo.getProvinces(),
                masterDataRepo.getCities(firstCity),
                masterDataRepo.getAreas(secondCity),
                new Func4<T, Map<String, Location>, Map<String, Location>, Map<String, Location>, T>() {
                    @Override
                    public T call(T entityForCol, Map<String, Location> firstLocMap, Map<String, Location> secondLocMap, Map<String, Location> thirdLocMap) {
                        ShippingLocations locations = entityForCol.getStatus();
                        if (firstLocMap.containsKey(firstCity)) {
                            locations.setFirstLocation(firstLocMap.get(firstCity));
                        }
                        if (secondLocMap.containsKey(secondCity)) {
                            locations.setSecondLocation(secondLocMap.get(secondCity));
                        }
                        if (thirdLocMap.containsKey(thirdCity)) {
                            locations.setThirdLocation(thirdLocMap.get(thirdCity));
                        }
                        return entityForCol;
                    }
                }
        );

        // When the status also carries an address, it is resolved with the same rules, and the
        // second zip waits for both passes before copying province, city and area onto the status
        // address.
        Address address = entity.getStatus().getAddress();
        if (address != null) {
            observable = Observable.zip(
                    observable,
                    resolveAddressLocations(address, masterDataRepo),
                    new Func2<T, Address, T>() {
                        @Override
                        public T call(T t, Address address) {
                            Address addrs = t.getStatus().getAddress();
                            addrs.setProvince(address.getProvince());
                            addrs.setCity(address.getCity());
                            addrs.setArea(address.getArea());

                            return t;
                        }
                    }
            );
        }

        return observable;
    }

    /**
     * shopItem must be non-null, since getAddress() is called before any check. With no address,
     * only delivery info is applied and the shipping methods are left unfiltered.
     */
    public static Observable<ShopItem> resolveCheckout(MasterDataRepository masterDataRepo, AddressNotificationRepository addressNotifRepo, ShippingRepository shippingRepo, final ShopItem shopItem) {
        if (shopItem.getAddress() == null) {
            return applyDeliveryInfo(masterDataRepo, shopItem);

        } else {
            Address address = shopItem.getAddress();
            // All three conditions must hold. An address with a label or address text goes to the
            // zip below even if it has an id.
            if (!StringUtils.isBlank(address.getId())
                    && StringUtils.isBlank(address.getLabel())
                    && StringUtils.isBlank(address.getAddress())) {

                // only the id is known, resolve the address from the saved addresses
                return resolveCheckoutWithAddress(masterDataRepo, addressNotifRepo, shippingRepo, shopItem);
            }
        }
        // The item's address is replaced by the resolved one, so an address with a blank id ends
        // up null here. Shipping methods are narrowed with filterShippingMethods.
        return Observable.zip(
                applyDeliveryInfo(masterDataRepo, shopItem), // already contains address
                resolveAddress(shopItem.getAddress(), masterDataRepo),
                shippingRepo.getShippingMethods(),
                new Func3<ShopItem, Address, Map<String, ShippingMethod>, ShopItem>() {
                    @Override
                    public ShopItem call(ShopItem shopItem, Address address, Map<String, ShippingMethod> shippingMethodMap) {
                        shopItem.setAddress(address);
                        shopItem.setShippingMethods(filterShippingMethods(shopItem.getShippingMethods(), shippingMethodMap));
                        return shopItem;
                    }
                }
        );
    }

    /**
     * A null thread emits null. Otherwise the emitted value is whatever ListingEnricher.enrich
     * returns for the thread, using the categories and locations from getLapakInfo().
     */
    public static <T extends FjbThread> Observable<T> applyDeliveryInfo(MasterDataRepository masterDataRepo, final T thread) {
        if (thread == null) return Observable.just(null);

        Observable<T> observable = Observable.zip(
                Observable.just(thread),
                masterDataRepo.getLapakInfo(),
                new Func2<T, LookupMaps, T>() {
                    @Override
                    public T call(T thread, LookupMaps lookupMaps) {
                        return ListingEnricher.enrich(thread, lookupMaps.getCategories(), lookupMaps.getLocations());
                    }
                }
        );
        return observable;
    }

    /**
     * The item must already have an address, because its id is read eagerly. loadAddresses()
     * supplies saved addresses keyed by id.
     */
    public static Observable<ShopItem> resolveCheckoutWithAddress(final MasterDataRepository masterDataRepo, final AddressNotificationRepository addressNotifRepo, final ShippingRepository shippingRepo, final ShopItem shopItem) {
        final String addressId = shopItem.getAddress().getId();
        return Observable.zip(
                applyDeliveryInfo(masterDataRepo, shopItem),
                addressNotifRepo.loadAddresses(),
                shippingRepo.getShippingMethods(),
                new Func3<ShopItem, Map<String, Address>, Map<String, ShippingMethod>, ShopItem>() {
                    @Override
                    public ShopItem call(ShopItem item, Map<String, Address> addresses, Map<String, ShippingMethod> methodMap) {
                        Address addressToUse = item.getAddress();
                        Address resolvedAddress = addresses.get(addressId);
                        if (resolvedAddress != null && !StringUtils.isBlank(addressId)) {
                            // The emitted value is discarded. The call is made because resolution
                            // sets the locations directly on resolvedAddress, whose fields are
                            // then copied onto the item's address. An unknown or blank id leaves
                            // the address untouched, but shipping methods are still filtered.
                            resolveAddress(resolvedAddress, masterDataRepo).toBlocking().first();

                            addressToUse.setProvince(resolvedAddress.getProvince());
                            addressToUse.setCity(resolvedAddress.getCity());
                            addressToUse.setArea(resolvedAddress.getArea());
                            addressToUse.setLabel(resolvedAddress.getLabel());
                            addressToUse.setAddress(resolvedAddress.getAddress());
                            addressToUse.setPrimary(resolvedAddress.isPrimary());
                        }

                        item.setShippingMethods(filterShippingMethods(item.getShippingMethods(), methodMap));
                        return item;
                    }
                }
        );
    }

    /**
     * ShopItem is tested first because applyDeliveryInfo accepts a ShopItem, so a ShopItem is also
     * an FjbThread; swapping the branches would skip address and shipping resolution. Any other
     * thread, or one that is null, passes details through unchanged. In the two resolving
     * branches, details is mutated by replacing its thread and is then re-emitted.
     */
    public static <T extends ForumThread> Observable<MultipleThreadDetail<T>> resolveResponse(MasterDataRepository masterDataRepo, AddressNotificationRepository addressNotifRepo, ShippingRepository shippingRepo, final MultipleThreadDetail<T> details) {
        if (details == null) return Observable.just(null);

        final T thread = details.getThread();
        if (thread instanceof ShopItem) {
            ShopItem shopInfo = (ShopItem) thread;

            return resolveCheckout(masterDataRepo, addressNotifRepo, shippingRepo, shopInfo)
                    .map(new Func1<ShopItem, MultipleThreadDetail<T>>() {
                        @Override
                        public MultipleThreadDetail<T> call(ShopItem shopInfo) {
                            details.setThread((T) shopInfo);
                            return details;
                        }
                    });

        } else if (thread instanceof FjbThread) {
            FjbThread fjbThread = (FjbThread) thread;

            return applyDeliveryInfo(masterDataRepo, fjbThread)
                    .map(new Func1<FjbThread, MultipleThreadDetail<T>>() {
                        @Override
                        public MultipleThreadDetail<T> call(FjbThread fjbThread) {
                            details.setThread((T) fjbThread);
                            return details;
                        }
                    });
        }
        return Observable.just(details);
    }

    /**
     * shippingDetails must be non-null. Its address is replaced by the resolved one, which is null
     * for a null address or a blank id.
     */
    public static Observable<ShippingDetails> resolveAddressHolder(final ShippingDetails shippingDetails, MasterDataRepository masterDataRepo) {
        return resolveAddress(shippingDetails.getAddress(), masterDataRepo)
                .map(new Func1<Address, ShippingDetails>() {
                    @Override
                    public ShippingDetails call(Address address) {
                        shippingDetails.setAddress(address);
                        return shippingDetails;
                    }
                });
    }

    /**
     * existingMethods must be non-null. Unspecified methods are kept as they are, methods found in
     * the map are replaced by the map's instance, and unknown ids are dropped, with order
     * preserved. For example, [unspecified, "a", "b"] with only "a" in the map gives [unspecified,
     * map["a"]].
     */
    private static List<ShippingMethod> filterShippingMethods(List<ShippingMethod> existingMethods, Map<String, ShippingMethod> shippingMethodMap) {
        List<ShippingMethod> filteredList = new ArrayList<>(existingMethods.size());
        for (ShippingMethod method : existingMethods) {
            if (ShippingMethod.isUnspecified(method)) {
                filteredList.add(method);
            } else if (shippingMethodMap.containsKey(method.getId())) {
                filteredList.add(shippingMethodMap.get(method.getId()));
            }
        }
        return filteredList;
    }

    /**
     * Emits the given value, or completes without emitting if the value is null.
     */
    public static <T> Observable<T> justOrEmpty(T result) {
        if (result == null) {
            return Observable.empty();
        }
        return Observable.just(result);
    }
}
