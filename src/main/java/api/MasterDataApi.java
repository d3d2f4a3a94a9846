/*
 * Declares reference-data calls: locations at each level, listing info and settings, smiley
 * categories, app version and database update checks, and file uploads. Each getter has a setter
 * that takes the same type, and the setters accept maps of any Location subtype through wildcards.
 * Most getters return an RxJava 1 Observable, while countries and forum provinces use an RxJava 2
 * Single.
 */
package api;

import app.feed.Carousel;
import app.listing.model.ListingSettings;
import app.listing.model.LookupMaps;
import com.elbelia.core.data.model.Location;
import com.elbelia.core.data.model.response.ListResponse;
import com.elbelia.core.data.model.response.UpdateInfo;
import com.elbelia.core.enums.AppUpdateStatus;
import com.elbelia.core.enums.DocumentType;

import java.io.File;
import java.util.List;
import java.util.Map;

import io.reactivex.Single;

import org.jetbrains.annotations.NotNull;

import rx.Observable;

public interface MasterDataApi {
    void clearFjbCategoryPermission();

    /**
     * Areas and cities are keyed by a parent id, which getAreas and getCities take as well, while
     * countries and provinces have no key.
     */
    void setAreas(@NotNull String id, @NotNull Map<String, ? extends Location> map);

    void setCountries(@NotNull Map<String, ? extends Location> map);

    @NotNull
    Observable<AppUpdateStatus> checkVersion();

    void setCities(@NotNull String id, @NotNull Map<String, ? extends Location> map);

    @NotNull
    Observable<Map<String, Location>> getAreas(@NotNull String id);

    @NotNull
    Observable<Map<String, Location>> getCities(@NotNull String id);

    /**
     * Returns a Single rather than an Observable, as getProvincesForum also does.
     */
    @NotNull
    Single<Map<String, Location>> getCountries();

    @NotNull
    Observable<ListResponse<UpdateInfo>> getDbUpdate();

    @NotNull
    Observable<LookupMaps> getLapakInfo();

    @NotNull
    Observable<ListingSettings> getLapakSettings();

    @NotNull
    Observable<Map<String, Location>> getProvinces();

    @NotNull
    Single<Map<String, Location>> getProvincesForum();

    @NotNull
    Observable<List<Carousel>> getSmileyCategories();

    void setSmileyCategories(@NotNull List<? extends Carousel> list);

    void setLapakInfo(@NotNull LookupMaps lookupMaps);

    void setProvinces(@NotNull Map<String, ? extends Location> map);

    void setProvincesForum(@NotNull Map<String, ? extends Location> map);

    /**
     * Both uploads emit a String, but only uploadFile also needs a DocumentType.
     */
    @NotNull
    Observable<String> uploadFile(@NotNull File file, @NotNull DocumentType documentType);

    @NotNull
    Observable<String> uploadAttachment(@NotNull File file);

    void setLapakSettings(@NotNull ListingSettings listingSettings);

    /**
     * The version is a primitive long, so it cannot be null.
     */
    void setDbVersion(long version);
}
