package app.injection

import app.action.ErrorAction
import app.consumer.ThrowableConsumer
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
import io.reactivex.u_2
import rx.c_2
import java.io.File

open class GeneralDataService(
        private val userStorage: UserSettingsStore,
        headerInterceptor: ApiHeaderInterceptor, generalRepository: MasterDataRepository,
        sessionChecker: SchedulerProvider<ErrorAction<Throwable>>,
        newSessionChecker: SchedulerProvider<ThrowableConsumer<Throwable>>) {
    /**
     * These vals have no initializers and are assigned in the init block at the end.
     */
    private val generalRepository: MasterDataRepository
    private val sessionChecker: SchedulerProvider<ErrorAction<Throwable>>
    private val newSessionChecker: SchedulerProvider<ThrowableConsumer<Throwable>>

    /**
     * Checks the application version.
     */
    fun checkVersion(): c_2<AppUpdateStatus?> {
        // c_2 results take sessionChecker's ErrorAction and u_2 results take newSessionChecker's
        // ThrowableConsumer; each call asks for a fresh handler.
        return generalRepository.checkVersion().i(sessionChecker.get())
    }

    fun getAreasByCity(cityId: String): c_2<Map<String, Location>?> {
        return generalRepository.getAreas(cityId).i(sessionChecker.get())
    }

    fun getCitiesByProvince(provinceId: String): c_2<Map<String, Location>?> {
        return generalRepository.getCities(provinceId).i(sessionChecker.get())
    }

    fun getCountries(): u_2<Map<String, Location>?> {
        // Returns u_2, so it pairs with newSessionChecker rather than sessionChecker.
        return generalRepository.getCountries().e(newSessionChecker.get())
    }

    fun getDbUpdates(): c_2<ListResponse<UpdateInfo>?> {
        return generalRepository.getDbUpdate().i(sessionChecker.get())
    }

    fun getLapakSummaries(): c_2<LookupMaps?> {
        return generalRepository.getLapakInfo().i(sessionChecker.get())
    }

    fun getLapakDetails(): c_2<ListingSettings?> {
        return generalRepository.getLapakSettings().i(sessionChecker.get())
    }

    /**
     * These are getters, not cached values: each read calls the repository again.
     */
    val provinces: c_2<Map<String, Location>?>
        get() = generalRepository.provinces.i(sessionChecker.get())
    val provinceMap: u_2<Map<String, Location>?>
        get() = generalRepository.getProvincesForum().e(newSessionChecker.get())
    val smileys: c_2<List<Carousel>?>
        get() = generalRepository.getSmileyCategories().i(sessionChecker.get())

    /**
     * Clears only the repository's disk cache.
     */
    fun clearCache() {
        generalRepository.clearDiskCache()
    }

    fun uploadImage(imageFile: File): c_2<String?> {
        return generalRepository.uploadFile(imageFile).i(sessionChecker.get())
    }

    /**
     * With a DocumentType the upload goes through uploadFileWithAction instead of uploadFile.
     */
    fun uploadImage(imageFile: File, action: DocumentType): c_2<String?> {
        return generalRepository.uploadFileWithAction(imageFile, action).i(sessionChecker.get())
    }

    /**
     * All three vals must be set here; Kotlin rejects the class if any is left unassigned.
     */
    init {
        this.generalRepository = generalRepository
        this.sessionChecker = sessionChecker
        this.newSessionChecker = newSessionChecker
    }
}
