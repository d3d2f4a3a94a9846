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

import io.reactivex.u_2;

import org.jetbrains.annotations.NotNull;

import rx.c_2;

public interface MasterDataApi {
    void clearLocationCache();

    /**
     * Areas and cities are keyed by a parent id, whereas countries and provinces are not.
     */
    void setAreas(@NotNull String id, @NotNull Map<String, ? extends Location> map);

    /**
     * Setters accept maps of any Location subtype, while getters emit Map<String, Location>.
     */
    void setCountries(@NotNull Map<String, ? extends Location> map);

    @NotNull
    c_2<AppUpdateStatus> checkVersion();

    void setCities(@NotNull String id, @NotNull Map<String, ? extends Location> map);

    @NotNull
    c_2<Map<String, Location>> getAreas(@NotNull String id);

    @NotNull
    c_2<Map<String, Location>> getCities(@NotNull String id);

    /**
     * Returns u_2 rather than c_2, as getProvincesForum also does.
     */
    @NotNull
    u_2<Map<String, Location>> getCountries();

    @NotNull
    c_2<ListResponse<UpdateInfo>> getDbUpdate();

    @NotNull
    c_2<LookupMaps> getLapakInfo();

    @NotNull
    c_2<ListingSettings> getLapakSettings();

    @NotNull
    c_2<Map<String, Location>> getProvinces();

    @NotNull
    u_2<Map<String, Location>> getProvincesForum();

    @NotNull
    c_2<List<Carousel>> getSmileyCategories();

    void setSmileyCategories(@NotNull List<? extends Carousel> list);

    void setLapakInfo(@NotNull LookupMaps lookupMaps);

    void setProvinces(@NotNull Map<String, ? extends Location> map);

    void setProvincesForum(@NotNull Map<String, ? extends Location> map);

    /**
     * Both upload methods emit a String, and only this one also takes a DocumentType.
     */
    @NotNull
    c_2<String> uploadFile(@NotNull File file, @NotNull DocumentType documentType);

    @NotNull
    c_2<String> uploadAttachment(@NotNull File file);

    void setLapakSettings(@NotNull ListingSettings listingSettings);

    /**
     * version is a primitive long, so it cannot be null.
     */
    void setDbVersion(long version);
}
