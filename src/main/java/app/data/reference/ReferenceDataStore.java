/*
 * Caches reference data in the DBFlow StructuredCacheDatabase: categories, banks, locations at
 * several levels, smileys and tips. Each setter runs executeTransaction with a lambda that passes
 * the database wrapper to a private static helper, which hands it to the matching
 * ReferenceDataSeeder seed method. Each getter opens the writable database, begins a transaction,
 * asks ReferenceDataSeeder whether the relevant tables are expired, and returns null if so;
 * otherwise it loads cache rows and converts them with a mapper. Clearing and timestamp
 * invalidation go to the seeder's CacheClearer and CacheInvalidator helpers.
 */
package app.data.reference;

import app.cache2.AreaCache;
import app.cache2.BankCache;
import app.cache2.BankCache2;
import app.cache2.BankIndonesiaBankCache;
import app.cache2.CategoryCache;
import app.cache2.City;
import app.cache2.Province;
import app.cache2.ProvinceCache;
import app.cache2.ProvinceForumCache;
import app.cache2.ProductRecord;
import app.cache2.SmileyCache;
import app.cache2.TipsCache;
import database.StructuredCacheDatabase;
import app.feed.Carousel;
import app.feed.CarouselItem;
import app.listing.model.LookupMaps;
import app.mapper2.AddressLocationMapper;
import app.mapper2.BankMapper;
import app.mapper2.CategoryMapper;
import app.mapper2.LocationMapper;
import app.mapper2.PickupLocationMapper;
import app.mapper2.ProductMapper;
import app.mapper2.ProductVariantMapper;
import app.mapper2.ShippingLocationMapper;
import app.mapper2.ShopLocationMapper;
import app.mapper2.TransferBankListMapper;
import app.mapper2.TransferBankMapper;

import com.elbelia.core.data.model.Bank;
import com.elbelia.core.data.model.Category;
import com.elbelia.core.data.model.Location;
import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** ReferenceDataSource backed by the DBFlow database. */
public class ReferenceDataStore implements ReferenceDataSource {

  /**
   * Passes the id unchanged to the lapak info invalidator; what the id selects is decided in the
   * seeder.
   */
  @Override
  public void updateLapakInfoTimestamp(long id) {
    // The update and reload methods call the seeder directly and open no transaction here. Each
    // call stands on its own and is not grouped with other writes.
    ReferenceDataSeeder.CacheInvalidator.invalidateLapakInfo(id);
  }

  @Override
  public void reloadCountry() {
    ReferenceDataSeeder.CacheClearer.clearCountries();
  }

  @Override
  public void reloadBiBank() {
    ReferenceDataSeeder.CacheClearer.clearBankIndonesiaBanks();
  }

  @Override
  public void clearAllCategories() {
    ReferenceDataSeeder.CacheClearer.clearCategoryTables();
  }

  @Override
  public void reloadElbeliaBank() {
    ReferenceDataSeeder.CacheClearer.clearElbeliaBanks();
  }

  @Override
  public void updateAreaTimestamp(long id) {
    ReferenceDataSeeder.CacheInvalidator.invalidateAreas(id);
  }

  @Override
  public void reloadProvinceJb() {
    ReferenceDataSeeder.CacheClearer.clearProvinces();
  }

  @Override
  public void updateCityTimestamp(long id) {
    ReferenceDataSeeder.CacheInvalidator.invalidateCities(id);
  }

  @Override
  public void reloadProvinceForum() {
    ReferenceDataSeeder.CacheClearer.clearProvincesForum();
  }

  @Override
  public void updateForumCategoryTimestamp(long id) {
    ReferenceDataSeeder.CacheInvalidator.invalidateCategories(id);
  }

  @Override
  public void setTips(List<Long> items) {
    // executeTransaction runs the whole seed as one DBFlow transaction, so either all rows are
    // written or, if seeding throws, none are committed.
    FlowManager.getDatabase(StructuredCacheDatabase.class)
        .executeTransaction(db -> ReferenceDataStore.saveTips(items, db));
  }

  @Override
  public void setBankIndonesiaBanks(Map<String, Bank> banks) {
    FlowManager.getDatabase(StructuredCacheDatabase.class)
        .executeTransaction(db -> ReferenceDataStore.saveBankIndonesiaBanks(banks, db));
  }

  @Override
  public void saveCities(String parentId, Map<String, Location> cities) {
    FlowManager.getDatabase(StructuredCacheDatabase.class)
        .executeTransaction(db -> ReferenceDataStore.saveCityLocations(parentId, cities, db));
  }

  @Override
  public void saveProvinces(Map<String, Location> provinces) {
    FlowManager.getDatabase(StructuredCacheDatabase.class)
        .executeTransaction(db -> ReferenceDataStore.saveProvinces(provinces, db));
  }

  @Override
  public void clear() {
    // The method reference works because clearAllTables takes the DatabaseWrapper that
    // executeTransaction supplies. It runs inside a transaction, unlike resetCache, which calls
    // CacheClearer.clearAllCaches without one.
    FlowManager.getDatabase(StructuredCacheDatabase.class)
        .executeTransaction(ReferenceDataSeeder::clearAllTables);
  }

  @Override
  public void saveAreas(String cityId, Map<String, Location> areas) {
    FlowManager.getDatabase(StructuredCacheDatabase.class)
        .executeTransaction(db -> ReferenceDataStore.saveRegionLocations(cityId, areas, db));
  }

  @Override
  public void setFjbCategories(Map<String, Category> categories) {
    FlowManager.getDatabase(StructuredCacheDatabase.class)
        .executeTransaction(db -> ReferenceDataStore.saveCategories(categories, db));
  }

  @Override
  public void setBanks(Map<String, Bank> banks) {
    FlowManager.getDatabase(StructuredCacheDatabase.class)
        .executeTransaction(db -> ReferenceDataStore.saveBanks(banks, db));
  }

  @Override
  public Category getCategory(String id) {
    // getCategory is the one getter with no expiry check, so it maps whatever row loadById
    // returns, however old.
    DatabaseWrapper db = FlowManager.getWritableDatabase(StructuredCacheDatabase.class);
    // The finally block ends the transaction on every exit, including the early null returns and
    // exceptions thrown while loading or mapping.
    try {
      db.beginTransaction();
      return CategoryMapper.toCategory(CategoryCache.loadById(db, id));
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public Map<String, Location> getAreas(String cityId) {
    DatabaseWrapper db = FlowManager.getWritableDatabase(StructuredCacheDatabase.class);
    try {
      db.beginTransaction();
      // The expiry check comes first in the same transaction, and an expired table is never read.
      // A null return therefore means "expired", not a failed query.
      if (ReferenceDataSeeder.isAreasExpired(db, cityId)) return null;
      return LocationMapper.toLocationMap(AreaCache.findByCityId(db, cityId));
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public Map<String, Bank> getBankIndonesiaBanks() {
    DatabaseWrapper db = FlowManager.getWritableDatabase(StructuredCacheDatabase.class);
    try {
      db.beginTransaction();
      if (ReferenceDataSeeder.isBankIndonesiaBanksExpired(db)) return null;
      return BankMapper.toBankMap(BankIndonesiaBankCache.loadAll(db));
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public Map<String, Bank> getBanks() {
    DatabaseWrapper db = FlowManager.getWritableDatabase(StructuredCacheDatabase.class);
    try {
      db.beginTransaction();
      if (ReferenceDataSeeder.isBanksExpired(db)) return null;
      // Each bank getter pairs its own cache class with its own mapper: BankCache with
      // TransferBankMapper here, BankCache2 with TransferBankListMapper for Elbelia banks, and
      // BankIndonesiaBankCache with BankMapper. Changing a table means keeping the matching seed
      // method, mapper and expiry check in step.
      return TransferBankMapper.toBankMap(BankCache.loadAll(db));
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public Map<String, Location> getCities(String provinceId) {
    DatabaseWrapper db = FlowManager.getWritableDatabase(StructuredCacheDatabase.class);
    try {
      db.beginTransaction();
      if (ReferenceDataSeeder.isCitiesExpired(db, provinceId)) return null;
      // Cities are filtered by provinceId in the query and mapped with PickupLocationMapper.
      // Expiry is checked per province, so one province's cities can be stale while another's are
      // fresh.
      return PickupLocationMapper.toLocationMap(City.queryByProvinceId(db, provinceId));
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public Map<String, Location> getCountries() {
    DatabaseWrapper db = FlowManager.getWritableDatabase(StructuredCacheDatabase.class);
    try {
      db.beginTransaction();
      if (ReferenceDataSeeder.isCountriesExpired(db)) return null;
      // Countries are read from the Province table and mapped with ShopLocationMapper. Their
      // freshness comes from isCountriesExpired, not isProvincesExpired, which getProvinces uses
      // for ProvinceCache.
      return ShopLocationMapper.toLocationMap(Province.queryAll(db));
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public Map<String, Category> getFjbCategories() {
    DatabaseWrapper db = FlowManager.getWritableDatabase(StructuredCacheDatabase.class);
    try {
      db.beginTransaction();
      if (ReferenceDataSeeder.isCategoriesFjbExpired(db)) return null;
      // Only categories returned by loadAllByDefaultType are included here. getLapakInfo uses
      // loadAll and so receives every cached category.
      return CategoryMapper.toCategoryMap(CategoryCache.loadAllByDefaultType(db));
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public Map<String, Bank> getElbeliaBanks() {
    DatabaseWrapper db = FlowManager.getWritableDatabase(StructuredCacheDatabase.class);
    try {
      db.beginTransaction();
      if (ReferenceDataSeeder.isElbeliaBanksExpired(db)) return null;
      return TransferBankListMapper.toBankMap(BankCache2.loadAll(db));
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public LookupMaps getLapakInfo() {
    DatabaseWrapper db = FlowManager.getWritableDatabase(StructuredCacheDatabase.class);
    try {
      db.beginTransaction();
      // The bundle is returned only when all five checks report fresh. The || chain stops at the
      // first expired check. For example, if lapak info and categories are fresh but smileys are
      // expired, the result is null and the whole bundle must be saved again.
      if (ReferenceDataSeeder.isLapakInfoExpired(db)
          || ReferenceDataSeeder.isCategoriesFjbExpired(db)
          || ReferenceDataSeeder.isCategoryTagsFjbExpired(db)
          || ReferenceDataSeeder.isProvincesForumExpired(db)
          || ReferenceDataSeeder.isSmileysExpired(db)) return null;
      Map<String, Category> categories =
          CategoryMapper.toCategoryMap(CategoryCache.loadAll(db));
      Map<String, CarouselItem> variants =
          ProductVariantMapper.toVariantMap(SmileyCache.loadAll(db));
      Map<String, Location> provinces =
          ShippingLocationMapper.toLocationMap(ProvinceForumCache.loadAll(db));
      // The LookupMaps constructor takes categories, provinces and then variants, which differs
      // from the order the maps are built above.
      return new LookupMaps(categories, provinces, variants);
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public Map<String, Location> getProvinces() {
    DatabaseWrapper db = FlowManager.getWritableDatabase(StructuredCacheDatabase.class);
    try {
      db.beginTransaction();
      if (ReferenceDataSeeder.isProvincesExpired(db)) return null;
      return AddressLocationMapper.toLocationMap(ProvinceCache.loadAll(db));
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public Map<String, Location> getProvincesForum() {
    DatabaseWrapper db = FlowManager.getWritableDatabase(StructuredCacheDatabase.class);
    try {
      db.beginTransaction();
      if (ReferenceDataSeeder.isProvincesForumExpired(db)) return null;
      // Uses the same table and mapper as the provinces inside the lapak info bundle, so saving
      // either one changes what both getters read.
      return ShippingLocationMapper.toLocationMap(ProvinceForumCache.loadAll(db));
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public List<Carousel> getSmileyCategories() {
    DatabaseWrapper db = FlowManager.getWritableDatabase(StructuredCacheDatabase.class);
    try {
      db.beginTransaction();
      if (ReferenceDataSeeder.isSmileyCategoriesExpired(db)) return null;
      // The query count is one plus one per record. With 3 ProductRecord rows this runs 4 queries
      // and returns 3 carousels in loadAll order.
      List<ProductRecord> records = ProductRecord.loadAll(db);
      List<Carousel> result = new ArrayList<>();
      for (ProductRecord record : records) {
        // Each record's variants are matched on its category id. A record with no matching smileys
        // still yields a carousel, built from whatever list loadByCategoryId returns.
        List<SmileyCache> variants = SmileyCache.loadByCategoryId(db, record.getCategoryId());
        result.add(ProductMapper.toProduct(record, variants));
      }
      return result;
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public List<Long> getTips() {
    DatabaseWrapper db = FlowManager.getWritableDatabase(StructuredCacheDatabase.class);
    try {
      db.beginTransaction();
      if (ReferenceDataSeeder.isTipsExpired(db)) return null;
      List<Long> result = new ArrayList<>();
      // Each TipsCache row contributes only its getPrice value, in loadAll order. The result is a
      // flat list of Longs, matching the list setTips accepts.
      for (TipsCache tip : TipsCache.loadAll(db)) {
        result.add(tip.getPrice());
      }
      return result;
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public void saveSmileyCategories(List<Carousel> categories) {
    FlowManager.getDatabase(StructuredCacheDatabase.class)
        .executeTransaction(db -> ReferenceDataStore.saveSmileyCategories(categories, db));
  }

  @Override
  public void setElbeliaBanks(Map<String, Bank> banks) {
    FlowManager.getDatabase(StructuredCacheDatabase.class)
        .executeTransaction(db -> ReferenceDataStore.saveElbeliaBanks(banks, db));
  }

  @Override
  public void saveLapakInfo(LookupMaps data) {
    // The whole LookupMaps bundle is written in one transaction, so the categories, provinces and
    // variants it carries are committed together.
    FlowManager.getDatabase(StructuredCacheDatabase.class)
        .executeTransaction(db -> ReferenceDataStore.saveLapakInfo(data, db));
  }

  @Override
  public void saveCountries(Map<String, Location> countries) {
    FlowManager.getDatabase(StructuredCacheDatabase.class)
        .executeTransaction(db -> ReferenceDataStore.saveCountries(countries, db));
  }

  @Override
  public void saveProvincesForum(Map<String, Location> provinces) {
    FlowManager.getDatabase(StructuredCacheDatabase.class)
        .executeTransaction(db -> ReferenceDataStore.saveProvincesForum(provinces, db));
  }

  @Override
  public void reloadAreaJb() {
    // The reload methods only clear cached rows and fetch nothing. Afterward the matching getter's
    // result depends on how the seeder's expiry check treats the cleared table.
    ReferenceDataSeeder.CacheClearer.clearAreas();
  }

  @Override
  public void reloadCityJb() {
    ReferenceDataSeeder.CacheClearer.clearCities();
  }

  @Override
  public void updateBankTimestamp(long id) {
    ReferenceDataSeeder.CacheInvalidator.invalidateBanks(id);
  }

  @Override
  public void updateElbeliaBankTimestamp(long id) {
    ReferenceDataSeeder.CacheInvalidator.invalidateElbeliaBanks(id);
  }

  @Override
  public void clearFjbCategories() {
    ReferenceDataSeeder.CacheClearer.clearFjbCategories();
  }

  @Override
  public void updateCountryTimestamp(long id) {
    ReferenceDataSeeder.CacheInvalidator.invalidateCountries(id);
  }

  @Override
  public void updateProvinceTimestamp(long id) {
    ReferenceDataSeeder.CacheInvalidator.invalidateProvinces(id);
  }

  @Override
  public void updateSmileyTimestamp(long id) {
    ReferenceDataSeeder.CacheInvalidator.invalidateSmileys(id);
  }

  @Override
  public void clearCategoryTags() {
    ReferenceDataSeeder.CacheClearer.clearCategoryTags();
  }

  @Override
  public void reloadLapakInfo() {
    ReferenceDataSeeder.CacheClearer.clearLapakInfo();
  }

  @Override
  public void reloadSmileys() {
    ReferenceDataSeeder.CacheClearer.clearSmileys();
  }

  @Override
  public void clearRegions() {
    ReferenceDataSeeder.CacheClearer.clearRegions();
  }

  @Override
  public void updateBiBankTimestamp(long id) {
    ReferenceDataSeeder.CacheInvalidator.invalidateBankIndonesiaBanks(id);
  }

  @Override
  public void updateProvinceForumTimestamp(long id) {
    ReferenceDataSeeder.CacheInvalidator.invalidateProvincesForum(id);
  }

  @Override
  public void reloadBank() {
    ReferenceDataSeeder.CacheClearer.clearBanks();
  }

  @Override
  public void reloadTips() {
    ReferenceDataSeeder.CacheClearer.clearTips();
  }

  @Override
  public void resetCache() {
    ReferenceDataSeeder.CacheClearer.clearAllCaches();
  }

  @Override
  public void clearAll() {
    // Delegates to clear, so it removes data through the transactional clearAllTables rather than
    // through resetCache.
    clear();
  }

  /**
   * The private helpers take the wrapper last, matching the lambdas above, and the seeder methods
   * take it first. Keep that order in mind when adding a helper.
   */
  private static void saveRegionLocations(
      String cityId, Map<String, Location> areas, DatabaseWrapper db) {
    ReferenceDataSeeder.seedAreas(db, cityId, areas);
  }

  private static void saveBankIndonesiaBanks(Map<String, Bank> banks, DatabaseWrapper db) {
    ReferenceDataSeeder.seedBankIndonesiaBanks(db, banks);
  }

  private static void saveBanks(Map<String, Bank> banks, DatabaseWrapper db) {
    ReferenceDataSeeder.seedBanks(db, banks);
  }

  /**
   * The public saveCities calls this id parentId; it is forwarded unchanged as the province id
   * used by seedCities.
   */
  private static void saveCityLocations(
      String provinceId, Map<String, Location> cities, DatabaseWrapper db) {
    ReferenceDataSeeder.seedCities(db, provinceId, cities);
  }

  private static void saveCountries(Map<String, Location> countries, DatabaseWrapper db) {
    ReferenceDataSeeder.seedCountries(db, countries);
  }

  private static void saveCategories(Map<String, Category> categories, DatabaseWrapper db) {
    // Writes through seedCategoriesFjb, the seed paired with getFjbCategories and its
    // isCategoriesFjbExpired check.
    ReferenceDataSeeder.seedCategoriesFjb(db, categories);
  }

  private static void saveElbeliaBanks(Map<String, Bank> banks, DatabaseWrapper db) {
    ReferenceDataSeeder.seedElbeliaBanks(db, banks);
  }

  private static void saveLapakInfo(LookupMaps data, DatabaseWrapper db) {
    // The bundle goes to seedLapakInfoBundle as a whole rather than to the separate province or
    // category seeds.
    ReferenceDataSeeder.seedLapakInfoBundle(db, data);
  }

  private static void saveProvinces(Map<String, Location> provinces, DatabaseWrapper db) {
    ReferenceDataSeeder.seedProvinces(db, provinces);
  }

  private static void saveProvincesForum(Map<String, Location> provinces, DatabaseWrapper db) {
    ReferenceDataSeeder.seedProvincesForum(db, provinces);
  }

  private static void saveSmileyCategories(List<Carousel> categories, DatabaseWrapper db) {
    // The seeder receives the carousels as they are. getSmileyCategories rebuilds them from
    // ProductRecord rows plus the SmileyCache rows matched by category id.
    ReferenceDataSeeder.seedSmileyCategories(db, categories);
  }

  private static void saveTips(List<Long> tips, DatabaseWrapper db) {
    // Tips are stored from the Long list. getTips returns the same values, read back through
    // TipsCache.getPrice.
    ReferenceDataSeeder.seedTips(db, tips);
  }
}
