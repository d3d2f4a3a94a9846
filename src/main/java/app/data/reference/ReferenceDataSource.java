package app.data.reference;

import com.elbelia.core.data.model.Bank;
import com.elbelia.core.data.model.Category;
import com.elbelia.core.data.model.Location;

import app.feed.Carousel;
import app.listing.model.LookupMaps;

import java.util.List;
import java.util.Map;

/**
 * Cached reference data. Each kind has its own put, get and clear methods.
 */
public interface ReferenceDataSource {
    void clearBankIndonesiaBanks();

    void clearBanks();

    void clearCategories();

    void clearCities();

    void clearCountries();

    void clearFjbCategories();

    void clearElbeliaBanks();

    void clearLapakInfo();

    void clearProvinces();

    void clearAreas();

    void clearProvincesForum();

    void clearSmileyCategories();

    void removeLocation(long id);

    void removeSmileyCategory(long categoryId);

    /**
     * clear() is separate from the per-kind clear methods.
     */
    void clear();

    void clearTips();

    Category getFjbCategory(String id);

    Map<String, Bank> getBankIndonesiaBanks();

    Map<String, Bank> getBanks();

    /**
     * Areas are stored and read per city id. Cities are stored and read per parent id, so a get
     * only sees what a put with the same id stored.
     */
    Map<String, Location> getAreas(String cityId);

    Map<String, Location> getCities(String parentId);

    Map<String, Location> getCountries();

    LookupMaps getLapakInfo();

    Map<String, Category> getFjbCategories();

    List<Carousel> getSmileyCategories();

    Map<String, Bank> getElbeliaBanks();

    Map<String, Location> getProvinces();

    Map<String, Location> getProvincesForum();

    void putAreas(String cityId, Map<String, Location> areas);

    List<Long> getTips();

    void putBankIndonesiaBanks(Map<String, Bank> banks);

    void putBanks(Map<String, Bank> banks);

    void putCities(String parentId, Map<String, Location> cities);

    void putCountries(Map<String, Location> countries);

    void putFjbCategories(Map<String, Category> categories);

    void putLapakInfo(LookupMaps lapakInfo);

    void putSmileyCategories(List<Carousel> categories);

    void putTips(List<Long> tips);

    void putElbeliaBanks(Map<String, Bank> banks);

    void putProvinces(Map<String, Location> provinces);

    void putProvincesForum(Map<String, Location> provinces);

    /**
     * The remove methods take a numeric id, while the getter maps are keyed by String.
     */
    void removeBankById(long id);

    void removeBankIndonesia(long id);

    void removeLapakInfo(long id);

    void removeTip(long id);

    void removeCity(long id);

    void removeArea(long id);

    void removeCountry(long id);

    void removeFjbCategory(long id);

    void removeCategory(long id);
}
