/*
 * Wraps master-data repository calls for the app version, locations, lookup and listing settings,
 * smileys and file uploads. Each returned stream gets a session checker attached through
 * doOnError, so a failure reaches that handler before it reaches the subscriber. The repository
 * and both checkers are stored by the init block at the end of the class.
 */
package app.injection

import rx.functions.Action1
import io.reactivex.functions.Consumer
import app.network.headers.ApiHeaderInterceptor
import app.prefs.UserSettingsStore
import app.repository.MasterDataRepository
import com.elbelia.core.data.model.Location
import com.elbelia.core.data.model.response.ListResponse
import com.elbelia.core.data.model.response.UpdateInfo
import com.elbelia.core.enums.AppUpdateStatus
import com.elbelia.core.enums.DocumentType
import app.listing.model.ListingSettings
import app.listing.model.LookupMaps
import app.feed.Carousel
import io.reactivex.Single
import rx.Observable
import java.io.File

/**
 * Only userStorage becomes a property directly. The repository and both checkers are copied into
 * fields by the init block, and headerInterceptor stays a plain constructor argument.
 */
open class GeneralDataService(
        private val userStorage: UserSettingsStore,
        headerInterceptor: ApiHeaderInterceptor, generalRepository: MasterDataRepository,
        sessionChecker: SchedulerProvider<Action1<Throwable>>,
        newSessionChecker: SchedulerProvider<Consumer<Throwable>>) {
    /**
     * These fields are declared without initializers, which Kotlin accepts because the init block
     * assigns all three before construction finishes.
     */
    private val generalRepository: MasterDataRepository
    private val sessionChecker: SchedulerProvider<Action1<Throwable>>
    private val newSessionChecker: SchedulerProvider<Consumer<Throwable>>

    /**
     * Checks the application version.
     */
    fun checkVersion(): Observable<AppUpdateStatus?> {
        // Observable results take sessionChecker's Action1 and Single results take newSessionChecker's
        // Consumer; each call asks for a fresh handler.
        return generalRepository.checkAppVersion().doOnError(sessionChecker.get())
    }

    fun getAreasByCity(cityId: String): Observable<Map<String, Location>?> {
        // doOnError only observes the failure: after the handler runs, the same error still
        // reaches the subscriber.
        return generalRepository.getAreas(cityId).doOnError(sessionChecker.get())
    }

    fun getCitiesByProvince(provinceId: String): Observable<Map<String, Location>?> {
        return generalRepository.getCities(provinceId).doOnError(sessionChecker.get())
    }

    fun getCountries(): Single<Map<String, Location>?> {
        // Returns Single, so it pairs with newSessionChecker rather than sessionChecker.
        return generalRepository.getCountries().doOnError(newSessionChecker.get())
    }

    fun getDbUpdates(): Observable<ListResponse<UpdateInfo>?> {
        return generalRepository.getDbUpdate().doOnError(sessionChecker.get())
    }

    fun getLapakSummaries(): Observable<LookupMaps?> {
        return generalRepository.getLapakInfo().doOnError(sessionChecker.get())
    }

    fun getLapakDetails(): Observable<ListingSettings?> {
        return generalRepository.getLapakSettings().doOnError(sessionChecker.get())
    }

    /**
     * These are getters, so each read calls the repository again and asks for a new handler
     * instead of reusing a stored stream.
     */
    val provinces: Observable<Map<String, Location>?>
        get() = generalRepository.getProvinces().doOnError(sessionChecker.get())
    val provinceMap: Single<Map<String, Location>?>
        get() = generalRepository.getProvincesForum().doOnError(newSessionChecker.get())
    val smileys: Observable<List<Carousel>?>
        get() = generalRepository.getSmileyCategories().doOnError(sessionChecker.get())

    /**
     * Clears only the FJB category permission stored on disk.
     */
    fun clearFjbCategoryPermission() {
        // This call is synchronous and has no session handler, so any exception goes straight to
        // the caller.
        generalRepository.clearFjbCategoryPermission()
    }

    fun uploadImage(imageFile: File): Observable<String?> {
        return generalRepository.uploadFile(imageFile).doOnError(sessionChecker.get())
    }

    /**
     * Works like the one-argument upload but forwards the DocumentType to the repository's
     * action-aware upload.
     */
    fun uploadImage(imageFile: File, action: DocumentType): Observable<String?> {
        return generalRepository.uploadFileWithAction(imageFile, action).doOnError(sessionChecker.get())
    }

    /**
     * Runs during construction even though it sits last, so the fields are set before any method
     * can be called.
     */
    init {
        this.generalRepository = generalRepository
        this.sessionChecker = sessionChecker
        this.newSessionChecker = newSessionChecker
    }
}
