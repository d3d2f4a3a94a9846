/*
 * Serves master data from local storage behind MasterDataApi: locations, listing lookups, listing
 * settings and smiley carousels. Each getter wraps a private helper in Single.defer or
 * Observable.defer, so ReferenceDataSource or UserSettingsStore is queried only when the result is
 * subscribed. Setters pass straight through to those same stores or to CacheDatabaseAccess.
 * Version checks, update lists and uploads throw UnsupportedOperationException. The gson
 * constructor argument is not kept as a property.
 */
package app.cache.disk

import api.MasterDataApi
import app.data.reference.CacheDatabaseAccess
import app.data.reference.ReferenceDataSource
import app.feed.Carousel
import app.listing.model.ListingSettings
import app.listing.model.LookupMaps
import app.prefs.UserSettingsStore
import app.repo.CheckoutResolver
import app.repo.nullableSingle
import com.google.gson.Gson
import com.elbelia.core.data.model.Location
import com.elbelia.core.data.model.response.ListResponse
import com.elbelia.core.data.model.response.UpdateInfo
import com.elbelia.core.enums.AppUpdateStatus
import com.elbelia.core.enums.DocumentType
import io.reactivex.Single
import io.reactivex.SingleSource
import java.io.File
import javax.inject.Inject
import rx.Observable

/**
 * The three stores are private vals so that the deferred helpers can reach them through the cache
 * parameter they receive.
 */
class MasterDataDiskCache @Inject constructor(
        gson: Gson,
        private val userStorage: UserSettingsStore,
        private val cacheDbAccess: CacheDatabaseAccess,
        private val structuredDbAccess: ReferenceDataSource) : MasterDataApi {

    //Map with countries
    override fun getCountries(): Single<Map<String, Location>> {
        // Deferring moves the database read to subscription time, so each subscriber sees what is
        // stored then rather than when getCountries was called. Inside the lambda, this is the
        // enclosing cache.
        return Single.defer { getCountriesDeferred(this) }
    }

    /**
     * The save call is made immediately on the calling thread, not deferred like the reads.
     */
    override fun setCountries(countries: Map<String, Location>) {
        structuredDbAccess.saveCountries(countries)
    }

    override fun getProvincesForum(): Single<Map<String, Location>> {
        return Single.defer { getProvincesForumDeferred(this) }
    }

    override fun setProvincesForum(provinces: Map<String, Location>) {
        structuredDbAccess.saveProvincesForum(provinces)
    }

    //Map with provinces
    override fun getProvinces(): Observable<Map<String, Location>> {
        return Observable.defer { getProvincesDeferred(this) }
    }

    override fun setProvinces(provinces: Map<String, Location>) {
        structuredDbAccess.saveProvinces(provinces)
    }

    //Map with areas
    override fun getAreas(cityId: String): Observable<Map<String, Location>> {
        return Observable.defer { getAreasDeferred(this, cityId) }
    }

    override fun setAreas(cityId: String, areas: Map<String, Location>) {
        structuredDbAccess.saveCities(cityId, areas)
    }

    //Map with cities
    override fun getCities(provinceId: String): Observable<Map<String, Location>> {
        return Observable.defer { getCitiesDeferred(this, provinceId) }
    }

    override fun setCities(provinceId: String, cities: Map<String, Location>) {
        structuredDbAccess.saveAreas(provinceId, cities)
    }

    //Lapak Information
    override fun getLapakInfo(): Observable<LookupMaps> {
        return Observable.defer { getLapakInfoDeferred(this) }
    }

    //Lapak Information
    override fun setLapakInfo(multipleLapakInfo: LookupMaps) {
        structuredDbAccess.saveLapakInfo(multipleLapakInfo)
    }

    //Lapak Settings
    override fun getLapakSettings(): Observable<ListingSettings> {
        return Observable.defer { getLapakSettingsDeferred(this) }
    }

    //Lapak Settings
    override fun setLapakSettings(multipleLapakSettings: ListingSettings) {
        // Listing settings go to UserSettingsStore, not to the reference database, and
        // getLapakSettingsDeferred reads them back from there.
        userStorage.setLapakSettings(multipleLapakSettings)
    }

    override fun clearFjbCategoryPermission() {
        userStorage.clearFjbCategoryPermission()
    }

    override fun getSmileyCategories(): Observable<List<Carousel>> {
        return Observable.defer { getSmileyCategoriesDeferred(this) }
    }

    override fun setSmileyCategories(smileyCategories: List<Carousel>) {
        structuredDbAccess.saveSmileyCategories(smileyCategories)
    }

    /**
     * Throws as soon as it is called, before any Observable exists, so an onError handler on the
     * result never sees it. getDbUpdate, uploadFile and uploadAttachment behave the same way.
     */
    override fun checkVersion(): Observable<AppUpdateStatus> {
        throw UnsupportedOperationException("Could not do this method in Disk.")
    }

    override fun getDbUpdate(): Observable<ListResponse<UpdateInfo>> {
        throw UnsupportedOperationException("Could not do this method in Disk.")
    }

    override fun setDbVersion(version: Long) {
        // The version is recorded against the fixed name elbelia_products.
        cacheDbAccess.updateVersion(version, "elbelia_products")
    }

    override fun uploadFile(file: File, action: DocumentType): Observable<String> {
        throw UnsupportedOperationException("Could not do this method in Disk.")
    }

    override fun uploadAttachment(file: java.io.File): Observable<String> {
        throw UnsupportedOperationException("Could not do this method in Disk.")
    }

    /**
     * Each helper takes the cache explicitly, and every caller passes this. Here the stored
     * countries and an empty map are handed to nullableSingle, the Single-based shape shared with
     * getProvincesForumDeferred.
     */
    private fun getCountriesDeferred(cache: MasterDataDiskCache): SingleSource<Map<String, Location>> {
        return nullableSingle(cache.structuredDbAccess.getCountries(), emptyMap())
    }

    /**
     * The Observable-based readers (provinces, cities, areas, lookup info and smiley categories)
     * all wrap the stored value with CheckoutResolver.justOrEmpty.
     */
    private fun getProvincesDeferred(cache: MasterDataDiskCache): Observable<Map<String, Location>> {
        return CheckoutResolver.justOrEmpty(cache.structuredDbAccess.getProvinces())
    }

    private fun getCitiesDeferred(cache: MasterDataDiskCache, provinceId: String): Observable<Map<String, Location>> {
        return CheckoutResolver.justOrEmpty(cache.structuredDbAccess.getCities(provinceId))
    }

    private fun getAreasDeferred(cache: MasterDataDiskCache, cityId: String): Observable<Map<String, Location>> {
        return CheckoutResolver.justOrEmpty(cache.structuredDbAccess.getAreas(cityId))
    }

    private fun getProvincesForumDeferred(cache: MasterDataDiskCache): SingleSource<Map<String, Location>> {
        return nullableSingle(cache.structuredDbAccess.getProvincesForum(), emptyMap())
    }

    private fun getLapakInfoDeferred(cache: MasterDataDiskCache): Observable<LookupMaps> {
        return CheckoutResolver.justOrEmpty(cache.structuredDbAccess.getLapakInfo())
    }

    private fun getLapakSettingsDeferred(cache: MasterDataDiskCache): Observable<ListingSettings> {
        // When the stored settings are marked expired, the subscriber gets completion with no
        // item. Otherwise one ListingSettings is built from the individual stored values.
        return if (cache.userStorage.isLapakSettingsExpired) {
            Observable.empty()
        } else Observable.just(ListingSettings.ListingSettingsBuilder()
                .setUploadPicturesSetting(cache.userStorage.uploadPicturesSetting)
                .setCategorySetting(cache.userStorage.extraAttributesSetting)
                .setPriceSetting(cache.userStorage.itemPriceSetting)
                .setLocationSetting(cache.userStorage.titleSetting)
                .setConditionSetting(cache.userStorage.descriptionSetting)
                .setShippingSetting(cache.userStorage.searchTagsSetting)
                .setPaymentSetting(cache.userStorage.commentTitleSetting)
                .setInsuranceSetting(cache.userStorage.commentMessageSetting)
                .setTags(cache.userStorage.excludedCategories)
                .setNegotiationSetting(cache.userStorage.offerQuantitySetting)
                .setPriceRangeSetting(cache.userStorage.offerPriceSetting)
                .setStockSetting(cache.userStorage.buyNowQuantitySetting)
                .build())
    }

    private fun getSmileyCategoriesDeferred(cache: MasterDataDiskCache): Observable<List<Carousel>> {
        return CheckoutResolver.justOrEmpty(cache.structuredDbAccess.getSmileyCategories())
    }

    companion object {
    }
}
