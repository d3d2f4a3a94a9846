/*
 * Serves reference data such as countries, provinces, cities, areas, listing settings and smiley
 * categories. It reads the disk store first and falls back to the cloud store, whose result is
 * then written back to disk. Single sources fall back when the disk map is empty, while Observable
 * sources fall back only when the disk stream completes without emitting. A separate path pulls
 * per-table update timestamps from the cloud and uses them to stamp or clear local caches. The
 * version check clears caches after an app update or a forced update, and uploads pass straight to
 * the cloud store.
 */
package app.repository

import api.MasterDataApi
import app.data.reference.CacheDatabaseAccess
import app.data.reference.ReferenceDataSource
import app.display.ScreenConfig
import app.feed.Carousel
import app.feed.Pair
import app.listing.model.ListingSettings
import app.listing.model.LookupMaps
import logging.Logger
import app.prefs.SessionStore
import app.prefs.UserAgentStore
import app.prefs.UserSettingsStore
import com.elbelia.core.data.model.Location
import com.elbelia.core.data.model.response.ListResponse
import com.elbelia.core.data.model.response.UpdateInfo
import com.elbelia.core.enums.AppUpdateStatus
import com.elbelia.core.enums.CacheTable
import com.elbelia.core.enums.DocumentType
import io.reactivex.Single
import java.io.File
import javax.inject.Inject
import javax.inject.Named
import rx.Observable

/**
 * The CLOUD and DISK qualifiers select two implementations of the same API, and each fetch helper
 * reads from the first and writes to the second, so both bindings must exist.
 */
open class MasterDataRepository @Inject
constructor(@Named("CLOUD") private val cloudStore: MasterDataApi,
            @Named("DISK") private val diskStore: MasterDataApi,
            private val sessionStorage: SessionStore,
            private val userStorage: UserSettingsStore,
            private val generalStorage: UserAgentStore,
            private val cacheDb: CacheDatabaseAccess,
            private val structuredDb: ReferenceDataSource) {

    open fun getCountries(): Single<Map<String, Location>> {
        // flatMap works on the disk result, so the cloud store is only contacted when that map is
        // empty.
        return diskStore.getCountries().flatMap { v -> getCountriesOrFetch(v) }
    }

    open fun getDbUpdate(): Observable<ListResponse<UpdateInfo>> {
        // Each update list is applied to the local stores as a side effect before the subscriber
        // sees it, and an exception thrown while applying it surfaces as an error in the stream.
        return cloudStore.getDbUpdate().doOnNext { v -> applyDbUpdates(v) }
    }

    open fun getLapakInfo(): Observable<LookupMaps> {
        // switchIfEmpty fires only when the disk stream completes with no item, not when it emits
        // an empty value; defer keeps the cloud request from being built until then.
        return diskStore.getLapakInfo().switchIfEmpty(Observable.defer { fetchLapakInfoFallback() })
    }

    open fun getLapakSettings(): Observable<ListingSettings> {
        return diskStore.lapakSettings.switchIfEmpty(Observable.defer { fetchLapakSettings() })
    }

    open fun getProvinces(): Observable<Map<String, Location>> {
        return diskStore.provinces.switchIfEmpty(Observable.defer { fetchProvinces() })
    }

    open fun getProvincesForum(): Single<Map<String, Location>> {
        return diskStore.provincesForum.flatMap { v -> getProvincesForumOrFetch(v) }
    }

    open fun getSmileyCategories(): Observable<List<Carousel>> {
        return diskStore.smileyCategories.switchIfEmpty(Observable.defer { fetchSmileyCategories() })
    }

    open fun clearFjbCategoryPermission() {
        // This clears the permission copy in the disk store, whereas applyUpdate clears the copy
        // held in user settings storage.
        diskStore.clearFjbCategoryPermission()
    }

    // Attachment uploads and document-typed uploads use separate cloud calls, and neither touches
    // the disk store.
    open fun uploadFile(file: File): Observable<String> {
        return cloudStore.uploadAttachment(file)
    }

    open fun uploadFileWithAction(file: File, action: DocumentType): Observable<String> {
        return cloudStore.uploadFile(file, action)
    }

    open fun checkAppVersion(): Observable<AppUpdateStatus> {
        // defer moves the update check and cache wipe to subscription time, so calling this method
        // without subscribing clears nothing, and every subscription runs the check again.
        return Observable.defer { checkVersionAndClearCache() }
                .doOnNext { v -> clearOnForceUpdate(v) }
    }

    open fun getCities(provinceId: String): Observable<Map<String, Location>> {
        return diskStore.getCities(provinceId).switchIfEmpty(Observable.defer { fetchCities(provinceId) })
    }

    open fun getAreas(cityId: String): Observable<Map<String, Location>> {
        return diskStore.getAreas(cityId).switchIfEmpty(Observable.defer { fetchAreas(cityId) })
    }

    private fun fetchCities(provinceId: String): Observable<Map<String, Location>> {
        // The province id keys the disk write, so cities fetched for one province are stored under
        // that province only.
        return cloudStore.getCities(provinceId).doOnNext { values -> saveCities(provinceId, values) }
    }

    private fun saveCities(provinceId: String, values: Map<String, Location>) {
        diskStore.setCities(provinceId, values)
    }

    private fun fetchAreas(cityId: String): Observable<Map<String, Location>> {
        return cloudStore.getAreas(cityId).doOnNext { values -> saveAreas(cityId, values) }
    }

    private fun saveAreas(cityId: String, values: Map<String, Location>) {
        diskStore.setAreas(cityId, values)
    }

    // An empty disk cache falls back to the cloud store.
    private fun getCountriesOrFetch(value: Map<String, Location>): Single<Map<String, Location>> {
        return if (!value.isEmpty()) Single.just(value) else Single.defer<Map<String, Location>> { fetchCountries() }
    }

    private fun fetchCountries(): Single<Map<String, Location>> {
        // doOnSuccess saves only a successful result, so a failed cloud call writes nothing to
        // disk and the next call tries the cloud again.
        return cloudStore.countries.doOnSuccess { value -> saveCountries(value) }
    }

    private fun saveCountries(value: Map<String, Location>) {
        diskStore.setCountries(value)
    }

    private fun applyDbUpdates(update: ListResponse<UpdateInfo>) {
        // asSequence maps lazily, so each UpdateInfo is converted just before it is applied, in
        // list order.
        val pairs = update.data.asSequence().map { UpdateEntryMapper(it) }
        for (entry in pairs) {
            applyUpdate(entry)
        }
    }

    private fun fetchLapakInfoFallback(): Observable<LookupMaps> {
        return fetchAndSaveLapakInfo()
    }

    private fun fetchLapakSettings(): Observable<ListingSettings> {
        return cloudStore.lapakSettings.doOnNext { newValue -> saveLapakSettings(newValue) }
    }

    private fun saveLapakSettings(value: ListingSettings) {
        diskStore.setLapakSettings(value)
    }

    private fun fetchProvinces(): Observable<Map<String, Location>> {
        return cloudStore.provinces.doOnNext { value -> saveProvinces(value) }
    }

    private fun saveProvinces(value: Map<String, Location>) {
        diskStore.setProvinces(value)
    }

    private fun getProvincesForumOrFetch(value: Map<String, Location>): Single<Map<String, Location>> {
        return if (!value.isEmpty()) Single.just(value) else Single.defer<Map<String, Location>> { fetchProvincesForum() }
    }

    private fun fetchProvincesForum(): Single<Map<String, Location>> {
        return cloudStore.provincesForum.doOnSuccess{ value -> saveProvincesForum(value) }
    }

    private fun saveProvincesForum(value: Map<String, Location>) {
        diskStore.setProvincesForum(value)
    }

    private fun fetchSmileyCategories(): Observable<List<Carousel>> {
        return cloudStore.smileyCategories.doOnNext { newValue -> saveSmileyCategories(newValue) }
    }

    private fun saveSmileyCategories(value: List<Carousel>) {
        diskStore.setSmileyCategories(value)
    }

    private val isAppUpdated: Boolean
        get() = !ScreenConfig.getInstance().label.equals(generalStorage.userAgent)

    private fun checkVersionAndClearCache(): Observable<AppUpdateStatus> {
        // The wipe and the label save happen before the version request, so they take effect even
        // if that request later fails.
        if (isAppUpdated) {
            Logger.info("Clearing cache since application just updated.")

            cacheDb.clear()
            // Storing the label makes isAppUpdated false on later checks, so the cache is not
            // cleared again until the label changes.
            saveUserAgent()
        }

        return cloudStore.checkVersion()
    }

    private fun clearOnForceUpdate(status: AppUpdateStatus) {
        // Only FORCE_UPDATE clears the general and structured stores; every other status passes
        // through untouched.
        if (status == AppUpdateStatus.FORCE_UPDATE) {
            generalStorage.clear()
            structuredDb.clear()
        }
    }

    private fun saveUserAgent() {
        generalStorage.setUserAgent(ScreenConfig.getInstance().label)
    }

    // Compares the server timestamp of a table with the local one and invalidates stale data.
    private fun applyUpdate(entry: Pair<CacheTable, Long>) {
        // For example, a BANK entry with time 1500 only records 1500 as the bank timestamp, while
        // the settings branches compare it with a local stamp first.
        val time = entry.second

        val cacheTable = entry.first
        when (cacheTable) {
            CacheTable.AREA_JB -> structuredDb.updateAreaTimestamp(time)
            CacheTable.BANK -> structuredDb.updateBankTimestamp(time)
            CacheTable.BI_BANK -> structuredDb.updateBiBankTimestamp(time)
            CacheTable.CITY_JB -> structuredDb.updateCityTimestamp(time)
            CacheTable.COUNTRY -> structuredDb.updateCountryTimestamp(time)
            CacheTable.FJB_USER_PERMISSION -> {
                val currentTime = userStorage.getUserPermissionTimestamp()
                // Zero means no local stamp, so nothing is cleared. With a local 100 and a server
                // 150 the permissions are cleared, while a local 150 or 200 returns early. The
                // return exits applyUpdate, which skips nothing because no code follows the when.
                if (currentTime == 0L || currentTime >= time) {
                    return
                }

                userStorage.clearFjbCategoryPermission()
                Logger.debug("need update : $cacheTable")
            }
            CacheTable.FORUM_LIST -> {
                // One FORUM_LIST entry stamps two tables with the same time.
                structuredDb.updateElbeliaBankTimestamp(time)
                structuredDb.updateForumCategoryTimestamp(time)
            }
            CacheTable.FORUM_SETTING -> {
                val currentTime = userStorage.getForumSettingTimestamp()
                // This uses the same rule as the permission branch: only a non-zero local time
                // older than the server time clears the forum settings.
                if (currentTime == 0L || currentTime >= time) {
                    return
                }

                userStorage.clearForumSettings()
                Logger.debug("need update : $cacheTable")
            }
            // This table's time is kept as the disk store's database version rather than as a
            // table stamp.
            CacheTable.ELBELIA_PRODUCTS -> diskStore.setDbVersion(time)
            CacheTable.LAPAK_INFO -> structuredDb.updateLapakInfoTimestamp(time)
            CacheTable.LAPAK_SETTINGS -> {
                val currentTime = userStorage.getLapakSettingsTimestamp()
                if (currentTime == 0L || currentTime >= time) {
                    return
                }

                userStorage.clearLapakSettings()
                Logger.debug("need update : $cacheTable")
            }
            CacheTable.PROVINCE_FORUM -> structuredDb.updateProvinceForumTimestamp(time)
            CacheTable.PROVINCE_JB -> structuredDb.updateProvinceTimestamp(time)
            CacheTable.SMILEY_CATEGORIES -> structuredDb.updateSmileyTimestamp(time)
            CacheTable.USER -> {
                val userId = sessionStorage.getUserId()
                // The row timestamp comes from the generic cache under the table name "user" and
                // the current user id.
                val currentTime = cacheDb.getTimestamp("user", userId)

                // A missing or empty user id, a zero row stamp or an up-to-date row leaves every
                // store as it is.
                if (userId.isNullOrEmpty() || currentTime == 0L || currentTime >= time) {
                    return
                }

                // The cached row and the category stamps are dropped before the profile and user
                // refreshes.
                cacheDb.invalidate("user", userId)
                structuredDb.clearAllCategories()
                userStorage.clearLapakSettings()
                userStorage.clearFjbCategoryPermission()
                Logger.debug("need update : $cacheTable")
            }
            // Unlike the other clearing branches, this one ignores the time and clears on every
            // entry; tables not listed fall to the empty else and are ignored.
            CacheTable.USER_OPTION -> userStorage.clearHideAdsOption()
            else -> {
            }
        }
    }

    private fun fetchAndSaveLapakInfo(): Observable<LookupMaps> {
        return cloudStore.lapakInfo.doOnNext { info -> saveLapakInfo(info) }
    }

    private fun saveLapakInfo(value: LookupMaps) {
        diskStore.setLapakInfo(value)
    }

    // Turns each update's raw type into a CacheTable through CacheTable.getInstance and pairs it
    // with that update's lastUpdate value.
    private object UpdateEntryMapper : kotlin.jvm.functions.Function1<UpdateInfo, Pair<CacheTable, Long>> {

        override fun invoke(updateInfo: UpdateInfo): Pair<CacheTable, Long> {
            return Pair(CacheTable.getInstance(updateInfo.type), updateInfo.lastUpdate)
        }

    }
}
