package app.data.reference;

import com.elbelia.core.data.model.Bank;
import com.elbelia.core.data.model.Category;
import com.elbelia.core.data.model.Location;

import app.feed.Carousel;
import app.listing.model.LookupMaps;

import java.util.List;
import java.util.Map;

/**
 * Cached reference data. Each kind has its own save (or set) and get; a get returns null while
 * the kind is not fresh. update*Timestamp(t) drops the freshness of a kind stamped before t, and
 * reload* drops it at once, so the next get returns null and the data is loaded again.
 */
public interface ReferenceDataSource {
    Category getCategory(String id);

    /**
     * Areas are stored and read per city id. Cities are stored and read per province id, so a get
     * only sees what a save with the same id stored.
     */
    Map<String, Location> getAreas(String cityId);

    Map<String, Location> getCities(String provinceId);

    Map<String, Location> getCountries();

    Map<String, Location> getProvinces();

    Map<String, Location> getProvincesForum();

    Map<String, Bank> getBankIndonesiaBanks();

    Map<String, Bank> getBanks();

    Map<String, Bank> getElbeliaBanks();

    Map<String, Category> getFjbCategories();

    LookupMaps getLapakInfo();

    List<Carousel> getSmileyCategories();

    List<Long> getTips();

    void saveAreas(String cityId, Map<String, Location> areas);

    void saveCities(String provinceId, Map<String, Location> cities);

    void saveCountries(Map<String, Location> countries);

    void saveProvinces(Map<String, Location> provinces);

    void saveProvincesForum(Map<String, Location> provinces);

    void saveLapakInfo(LookupMaps lapakInfo);

    void saveSmileyCategories(List<Carousel> categories);

    void setBankIndonesiaBanks(Map<String, Bank> banks);

    void setBanks(Map<String, Bank> banks);

    void setElbeliaBanks(Map<String, Bank> banks);

    void setFjbCategories(Map<String, Category> categories);

    void setTips(List<Long> tips);

    void updateAreaTimestamp(long time);

    void updateBankTimestamp(long time);

    void updateBiBankTimestamp(long time);

    void updateCityTimestamp(long time);

    void updateCountryTimestamp(long time);

    void updateForumCategoryTimestamp(long time);

    void updateElbeliaBankTimestamp(long time);

    void updateLapakInfoTimestamp(long time);

    void updateProvinceForumTimestamp(long time);

    void updateProvinceTimestamp(long time);

    void updateSmileyTimestamp(long time);

    void reloadAreaJb();

    void reloadBank();

    void reloadBiBank();

    void reloadCityJb();

    void reloadCountry();

    void reloadElbeliaBank();

    void reloadLapakInfo();

    void reloadProvinceForum();

    void reloadProvinceJb();

    void reloadSmileys();

    void reloadTips();

    void clearFjbCategories();

    void clearCategoryTags();

    void clearRegions();

    void clearAllCategories();

    /** Drops the category, category tag, forum province and smiley category stamps. */
    void resetCache();

    /** Deletes every row of every reference table. */
    void clear();

    void clearAll();
}
