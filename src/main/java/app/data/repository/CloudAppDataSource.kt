/*
 * Turns several injected network API clients into the MasterDataApi contract by pairing each
 * getter with one remote endpoint and, for most, a mapper that converts the response into the
 * domain shape. The class keeps no state beyond its clients, so its methods can be called in any
 * order. Uploads share createImagePart to build the multipart file body, then each reads a
 * different string field from the response. Return types mix io.reactivex Single and rx
 * Observable, so a caller combining these streams needs a bridge between the two Rx libraries.
 */
package app.data.repository

import api.MasterDataApi
import app.feed.Carousel
import app.listing.model.ListingSettings
import app.listing.model.LookupMaps
import app.mapper.CatalogMapper
import app.mapper.ItemListMapper
import app.mapper.LocationCollectionMapper
import app.mapper.LocationMapper
import app.mapper.SellSettingMapper
import com.elbelia.core.data.api.BanApi
import com.elbelia.core.data.api.ContentApi
import com.elbelia.core.data.api.FjbLocationApi
import com.elbelia.core.data.api.ForumApi
import com.elbelia.core.data.api.GdpElbeliaApi
import com.elbelia.core.data.api.ImageApi
import com.elbelia.core.data.api.LapakApi
import com.elbelia.core.data.api.LapakinfoApi
import com.elbelia.core.data.api.SmileyApi
import com.elbelia.core.data.api.SpecialEventApi
import com.elbelia.core.data.api.VersionsApi
import com.elbelia.core.data.model.Location
import com.elbelia.core.data.model.response.ListResponse
import com.elbelia.core.data.model.response.UpdateInfo
import com.elbelia.core.enums.AppUpdateStatus
import com.elbelia.core.enums.DocumentType
import io.reactivex.Single
import java.io.File
import javax.inject.Inject
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import rx.Observable

/**
 * Network-backed MasterDataApi that only reads. Every setter and clearFjbCategoryPermission throws
 * UnsupportedOperationException, so results must be stored through another MasterDataApi.
 */
class CloudAppDataSource @Inject constructor(
    private val versionsApi: VersionsApi,
    private val imageApi: ImageApi,
    private val lapakApi: LapakApi,
    private val lapakInfoApi: LapakinfoApi,
    private val fjbLocationApi: FjbLocationApi,
    private val specialEventApi: SpecialEventApi,
    private val smileyApi: SmileyApi,
    private val forumApi: ForumApi,
    private val contentApi: ContentApi,
    private val gdpElbeliaApi: GdpElbeliaApi,
    private val banApi: BanApi
) : MasterDataApi {

    override fun uploadFile(file: File, action: DocumentType): Observable<String> {
        // The enum's action string is sent alongside the file, and only the response's image field
        // reaches the caller.
        return imageApi.uploadInternalImage(createImagePart(file), action.action)
            .map { it.image }
    }

    override fun uploadAttachment(file: File): Observable<String> {
        // The file name travels twice: as the text/plain body of the "title" field and as that
        // part's filename.
        val description = file.name.toRequestBody("text/plain".toMediaTypeOrNull())
        val imageTitle = MultipartBody.Part.createFormData("title", file.name, description)
        // Unlike uploadFile, this returns the response's url field instead of image.
        return imageApi.uploadImageFjb(createImagePart(file), imageTitle)
            .map { it.url }
    }

    private fun createImagePart(file: File): MultipartBody.Part {
        // The part is typed as multipart/form-data, not the file's own media type, and is always
        // named "image" with the file's name as filename.
        val image = file.asRequestBody(MultipartBody.FORM)
        return MultipartBody.Part.createFormData("image", file.name, image)
    }

    override fun getCountries(): Single<Map<String, Location>> {
        // Entries keyed by an empty name are dropped after mapping, so a mapped result of {"": A,
        // "Japan": B} yields only {"Japan": B}.
        return contentApi.getCountries()
            .map { collectionResponse ->
                LocationMapper.transform(collectionResponse).filterKeys { name: String -> name.isNotEmpty() }
            }
    }

    override fun setCountries(countries: Map<String, Location>) {
        throw UnsupportedOperationException("Could not save in Cloud.")
    }

    override fun getProvinces(): Observable<MutableMap<String, Location>> {
        // Provinces come from the location API via LocationCollectionMapper, a separate source
        // from the forum provinces below.
        return fjbLocationApi.getProvinces().map { LocationCollectionMapper.transformToLocations(it) }
    }

    override fun setProvinces(provinces: Map<String, Location>) {
        throw UnsupportedOperationException("Could not save in Cloud.")
    }

    override fun getProvincesForum(): Single<Map<String, Location>> {
        // Unlike getCountries, no empty-key filter is applied here.
        return contentApi.getProvincesForum().map { LocationMapper.transform(it) }
    }

    override fun setProvincesForum(provinces: Map<String, Location>) {
        throw UnsupportedOperationException("Could not save in Cloud.")
    }

    override fun getCities(provinceId: String): Observable<MutableMap<String, Location>> {
        // The provinceId is usually a key taken from getProvinces, and getAreas in turn takes a
        // city id, giving a province, city, area lookup chain.
        return fjbLocationApi.getCities(provinceId).map { LocationCollectionMapper.transformToLocations(it) }
    }

    override fun setCities(provinceId: String, cities: Map<String, Location>) {
        throw UnsupportedOperationException("Could not save in Cloud.")
    }

    override fun getAreas(cityId: String): Observable<MutableMap<String, Location>> {
        return fjbLocationApi.getAreas(cityId).map { LocationCollectionMapper.transformToLocations(it) }
    }

    override fun setAreas(cityId: String, areas: Map<String, Location>) {
        throw UnsupportedOperationException("Could not save in Cloud.")
    }

    override fun getLapakInfo(): Observable<LookupMaps> {
        return lapakInfoApi.getLapakInfo().map { CatalogMapper.transform(it) }
    }

    override fun setLapakInfo(multipleLapakInfo: LookupMaps) {
        throw UnsupportedOperationException("Could not save in Cloud.")
    }

    override fun getLapakSettings(): Observable<ListingSettings> {
        return lapakApi.getLapakSettings().map { SellSettingMapper.transform(it) }
    }

    override fun setLapakSettings(multipleLapakSettings: ListingSettings) {
        throw UnsupportedOperationException("Could not save in Cloud.")
    }

    override fun getDbUpdate(): Observable<ListResponse<UpdateInfo>> {
        // The response is passed through unmapped, keeping the ListResponse wrapper.
        return contentApi.getDbUpdate()
    }

    override fun setDbVersion(dbVersion: Long) {
        throw UnsupportedOperationException("Could not do this method in Cloud")
    }

    override fun getSmileyCategories(): Observable<List<Carousel>> {
        // Only the response's data payload is mapped, and any other fields are discarded.
        return smileyApi.getSmileyCategories()
            .map { ItemListMapper.transform(it.data) }
    }

    override fun setSmileyCategories(smileyCategories: List<Carousel>) {
        throw UnsupportedOperationException("Could not save in Cloud.")
    }

    override fun checkVersion(): Observable<AppUpdateStatus> {
        // isRequired is checked before isUpdate, so a response with both flags true maps to
        // FORCE_UPDATE, and one with both false maps to UP_TO_DATE.
        return versionsApi.checkVersion().map { response ->
            if (response.isRequired) {
                AppUpdateStatus.FORCE_UPDATE
            } else if (response.isUpdate) {
                AppUpdateStatus.SOFT_UPDATE
            } else {
                AppUpdateStatus.UP_TO_DATE
            }
        }
    }

    override fun clearFjbCategoryPermission() {
        throw UnsupportedOperationException("Could not do this method in Cloud")
    }

    companion object
}
