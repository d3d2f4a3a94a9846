/*
 * Keeps cached reference data (tips, smileys, categories, banks, countries, provinces, cities and
 * areas) paired with TimestampCache keys that record when each kind was last written. Each seed
 * method works on the caller's DatabaseWrapper: it deletes the old rows, inserts the new ones,
 * then stamps its key. The is*Expired checks read those same keys. CacheInvalidator deletes keys
 * whose stamps are stale against a threshold the caller passes in, and CacheClearer deletes keys
 * outright. Key strings are the only link between seeding, checking and clearing, so all three
 * must use the same text.
 */
package app.data.reference;

import com.elbelia.core.data.model.Bank;
import com.elbelia.core.data.model.Category;
import com.elbelia.core.data.model.Location;
import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.sql.language.BaseModelQueriable;
import com.raizlabs.android.dbflow.sql.language.Delete;
import com.raizlabs.android.dbflow.sql.language.From;
import com.raizlabs.android.dbflow.sql.language.Operator;
import com.raizlabs.android.dbflow.sql.language.Select;
import com.raizlabs.android.dbflow.structure.BaseModel;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.cache2.AreaCache;
import app.cache2.BankCache;
import app.cache2.BankCache2;
import app.cache2.BankIndonesiaBankCache;
import app.cache2.CategoryCache;
import app.cache2.City;
import app.cache2.ProductRecord;
import app.cache2.Province;
import app.cache2.ProvinceCache;
import app.cache2.ProvinceForumCache;
import app.cache2.SmileyCache;
import app.cache2.TimestampCache;
import app.cache2.TipsCache;
import app.cache2.VersionedRecord;

import app.feed.Carousel;
import app.feed.CarouselItem;

import app.listing.model.LookupMaps;

import database.StructuredCacheDatabase;

import logging.Logger;

/**
 * Seeder utilities for cached reference data.
 *
 * Each seeder replaces data in its table(s) and stamps the timestamp cache for that key.
 */
public class ReferenceDataSeeder {

    /**
     * Counted in seconds: 24 * 60 * 60 = 86400, and the L suffix makes the product a long.
     */
    private static final long DAY = 24 * 60 * 60L;
    /**
     * 7 * 86400 = 604800 seconds. This is the expiry window for every kind except smileys.
     */
    private static final long WEEK = DAY * 7;

    /**
     * Fourteen model classes, used only by dropTable and clearAllTables. TimestampCache is in the
     * list, so both of those methods wipe the freshness stamps as well as the data rows.
     */
    private static final List<Class<? extends BaseModel>> modelClasses = Arrays.asList(AreaCache.class, BankCache.class,
            BankIndonesiaBankCache.class,
            CategoryCache.class,
            VersionedRecord.class,
            City.class,
            Province.class,
            BankCache2.class,
            ProvinceCache.class,
            ProvinceForumCache.class,
            SmileyCache.class,
            ProductRecord.class,
            TimestampCache.class,
            TipsCache.class);

    /**
     * Each key stamped here must match, character for character, the key used by the matching
     * expiry check (is*Expired) and invalidator.
     */
    private static void markCacheUpdated(DatabaseWrapper wrapper, String key) {
        // Writes the stamp on the same wrapper as the rows the seed method just wrote, so it takes
        // part in whatever transaction the caller opened.
        TimestampCache.recordKey(wrapper, key);
    }

    /**
     * Each public method passes one array as both the keys to test and the keys to delete. That
     * means a kind whose stamp is still fresh keeps its stamp.
     */
    public static class CacheInvalidator {

        public static void invalidateLapakInfo(long validUntil) {
            invalidateTablesInTransaction(validUntil,
                    new String[]{"lapak_info"},
                    new String[]{"lapak_info"});
        }

        public static void invalidateProvinces(long validUntil) {
            invalidateTablesInTransaction(validUntil,
                    new String[]{"provinces"},
                    new String[]{"provinces"});
        }

        public static void invalidateProvincesForum(long validUntil) {
            invalidateTablesInTransaction(validUntil,
                    new String[]{"provinces_forum"},
                    new String[]{"provinces_forum"});
        }

        public static void invalidateCities(long validUntil) {
            // Uses the LIKE path: "cities%" matches every per-province key written by seedCities,
            // such as "cities_31". All of those keys are tested together and deleted together.
            invalidateCacheInTransaction(validUntil, new String[]{"cities%"}, new String[]{"cities%"});
        }

        public static void invalidateAreas(long validUntil) {
            // Same as cities, but with "areas%", which matches every per-city key such as
            // "areas_7".
            invalidateCacheInTransaction(validUntil, new String[]{"areas%"}, new String[]{"areas%"});
        }

        public static void invalidateBanks(long validUntil) {
            invalidateTablesInTransaction(validUntil,
                    new String[]{"banks"},
                    new String[]{"banks"});
        }

        public static void invalidateCountries(long validUntil) {
            invalidateTablesInTransaction(validUntil, new String[]{"countries"}, new String[]{"countries"});
        }

        public static void invalidateCategoriesFjb(long validUntil) {
            // Tests the two keys together. If either one is stale, both are deleted, so categories
            // and their tags are always reloaded as a pair.
            invalidateTablesInTransaction(validUntil,
                    new String[]{"categories_fjb", "category_tags_fjb"},
                    new String[]{"categories_fjb", "category_tags_fjb"});
        }

        public static void invalidateCategories(long validUntil) {
            // Forum counterpart of the FJB pair above: if "categories" or "category_tags_forum" is
            // stale, both keys are deleted.
            invalidateTablesInTransaction(validUntil,
                    new String[]{"categories", "category_tags_forum"},
                    new String[]{"categories", "category_tags_forum"});
        }

        public static void invalidateSmileyCategories(long validUntil) {
            invalidateTablesInTransaction(validUntil,
                    new String[]{"smiley_categories"},
                    new String[]{"smiley_categories"});
        }

        public static void invalidateBankIndonesiaBanks(long validUntil) {
            invalidateTablesInTransaction(validUntil,
                    new String[]{"bank_indonesia_banks"},
                    new String[]{"bank_indonesia_banks"});
        }

        public static void invalidateElbeliaBanks(long validUntil) {
            invalidateTablesInTransaction(validUntil,
                    new String[]{"elbelia_banks"},
                    new String[]{"elbelia_banks"});
        }

        public static void invalidateSmileys(long validUntil) {
            invalidateTablesInTransaction(validUntil,
                    new String[]{"smileys"},
                    new String[]{"smileys"});
        }

        /**
         * Invalidates multiple tables in a transaction.
         */
        private static void invalidateTablesInTransaction(long validityThreshold,
                                                          String[] tableNames,
                                                          String[] keysToClear) {
            // Runs the whole test-then-delete step in one transaction on the cache database. A
            // stamp therefore cannot change between the staleness check and the delete.
            FlowManager.getDatabase(StructuredCacheDatabase.class)
                    .executeTransaction(wrapp -> clearExpiredTables(tableNames, validityThreshold, keysToClear, wrapp));
        }


        /**
         * Checks tables for expired records and invalidates the corresponding cache keys if needed.
         */
        private static void clearExpiredTables(String[] tableNames, long validityThreshold, String[] keysToClear, DatabaseWrapper wrapper) {
            // The result is OR-ed across all keys. Because || short-circuits, once one key is
            // found stale the remaining isStale calls are skipped. With an empty array nothing is
            // tested and nothing is deleted.
            boolean shouldClear = false;

            for (String tableName : tableNames) {
                shouldClear = shouldClear || TimestampCache.isStale(wrapper, tableName, validityThreshold);
            }

            if (shouldClear) {
                // Deletes every listed key, not only the stale ones. Example: with "categories"
                // stale and "category_tags_forum" fresh, both are removed.
                for (String key : keysToClear) {
                    Logger.d("need update : %s", key);
                    // Exact-key delete. Compare clearExpiredRecords, which deletes by LIKE
                    // pattern.
                    TimestampCache.deleteByKey(wrapper, key);
                }
            }
        }


        private static void invalidateCacheInTransaction(long validityThreshold,
                                                         String[] tableNamePatterns,
                                                         String[] keysToClear) {

            // Pattern counterpart of invalidateTablesInTransaction. It also runs in one
            // transaction so the check and the delete see the same stamps.
            FlowManager.getDatabase(StructuredCacheDatabase.class)
                    .executeTransaction(w -> clearExpiredRecords(tableNamePatterns, validityThreshold, keysToClear, w));
        }

        private static void clearExpiredRecords(String[] tableNamePatterns, long validityThreshold, String[] keysToClear, DatabaseWrapper wrapper) {
            boolean shouldClear = false;

            for (String tableNamePattern : tableNamePatterns) {
                // isStaleLike takes a pattern, so a single call covers the stamps of every
                // province or city that matches it.
                shouldClear = shouldClear || TimestampCache.isStaleLike(wrapper, tableNamePattern, validityThreshold);
            }

            if (shouldClear) {
                for (String key : keysToClear) {
                    Logger.d("need update : %s", key);
                    // Removes every key matching the pattern. For example, "cities%" clears the
                    // cities stamps of all provinces at once, not only the stale ones.
                    TimestampCache.deleteByKeyLike(wrapper, key);
                }
            }
        }
    }

    /**
     * Helpers that remove keys from the timestamp cache.
     */
    public static class CacheClearer {


        /**
         * Each no-argument clearer opens its own transaction. Overloads that take a
         * DatabaseWrapper join the caller's transaction instead.
         */
        public static void clearProvincesForum() {
            clearTableInTransaction("provinces_forum");
        }

        /**
         * Takes the caller's wrapper and opens no transaction. It clears the forum category key
         * and the forum tag key.
         */
        public static void clearCategories(DatabaseWrapper databaseWrapper) {
            clearTable(databaseWrapper, "categories");
            clearTable(databaseWrapper, "category_tags_forum");
        }

        public static void clearProvinces() {
            clearTableInTransaction("provinces");
        }

        public static void clearSmileyCategories() {
            clearTableInTransaction("smiley_categories");
        }

        /**
         * Takes the caller's wrapper, like clearCategories(DatabaseWrapper), and clears the FJB
         * category and FJB tag keys.
         */
        public static void clearCategoriesFjb(DatabaseWrapper wrapper) {
            clearTable(wrapper, "categories_fjb");
            clearTable(wrapper, "category_tags_fjb");
        }

        public static void clearCountries() {
            clearTableInTransaction("countries");
        }


        public static void clearTips() {
            clearTableInTransaction("tips");
        }

        public static void clearCities() {
            // LIKE pattern: removes the cities stamp of every province.
            clearWildcardTables("cities%");
        }

        public static void clearAreas() {
            // LIKE pattern: removes the areas stamp of every city.
            clearWildcardTables("areas%");
        }

        public static void clearBanks() {
            clearTableInTransaction("banks");
        }

        public static void clearAllCaches() {
            // Clears exactly six keys: the four forum and FJB category keys, "provinces_forum" and
            // "smiley_categories". Keys such as banks, tips and cities stay.
            FlowManager.getDatabase(StructuredCacheDatabase.class)
                    .executeTransaction(wrapper -> clearAllTablesInTx(wrapper));
        }

        public static void clearBankIndonesiaBanks() {
            clearTableInTransaction("bank_indonesia_banks");
        }

        /**
         * The no-argument overload opens a transaction and clears both the forum and FJB category
         * pairs, four keys in all.
         */
        public static void clearCategories() {
            FlowManager.getDatabase(StructuredCacheDatabase.class)
                    .executeTransaction(wrapper -> clearCategoryTablesInTx(wrapper));
        }

        public static void clearElbeliaBanks() {
            clearTableInTransaction("elbelia_banks");

        }

        public static void clearChannels() {
            clearTableInTransaction("channels");

        }


        /**
         * Opens its own transaction and clears both the forum and FJB category keys.
         */
        public static void clearCategoryTables() {
            clearCategories();
        }

        public static void clearCategoryTags() {
            // Clears only the two tag keys. The "categories" and "categories_fjb" stamps stay.
            FlowManager.getDatabase(StructuredCacheDatabase.class)
                    .executeTransaction(wrapper -> {
                        clearTable(wrapper, "category_tags_forum");
                        clearTable(wrapper, "category_tags_fjb");
                    });
        }

        public static void clearFjbCategories() {
            // Runs clearCategoriesFjb(DatabaseWrapper) inside a new transaction.
            FlowManager.getDatabase(StructuredCacheDatabase.class)
                    .executeTransaction(wrapper -> clearCategoriesFjb(wrapper));
        }

        public static void clearLapakInfo() {
            // Clears only the "lapak_info" stamp. The FJB categories, forum provinces and smileys
            // stamps that seedLapakInfoBundle also writes stay.
            clearTableInTransaction("lapak_info");
        }

        public static void clearSmileys() {
            clearTableInTransaction("smileys");
        }

        /**
         * Clears the keys of every location kind: countries, provinces, forum provinces, and the
         * cities and areas of every parent.
         */
        public static void clearRegions() {
            FlowManager.getDatabase(StructuredCacheDatabase.class)
                    .executeTransaction(wrapper -> {
                        clearTable(wrapper, "countries");
                        clearTable(wrapper, "provinces");
                        clearTable(wrapper, "provinces_forum");
                        // LIKE patterns here, while the three keys above use exact matching.
                        clearTableRecord(wrapper, "cities%");
                        clearTableRecord(wrapper, "areas%");
                    });
        }

        /**
         * Convenience wrapper to clear a single table in a transaction.
         */
        private static void clearTableInTransaction(String tableName) {
            // Every single-key clearer goes through here, so each call commits on its own.
            FlowManager.getDatabase(StructuredCacheDatabase.class)
                    .executeTransaction(wrapper -> clearTableSimple(tableName, wrapper));
        }

        /**
         * Clears the timestamp keys matching the given pattern.
         */
        private static void clearTableByName(String sourceName, DatabaseWrapper wrapper) {
            clearTableRecord(wrapper, sourceName);
        }

        /**
         * Invalidates multiple tables identified by wildcard patterns in a transaction.
         */
        private static void clearWildcardTables(String pattern) {
            FlowManager.getDatabase(StructuredCacheDatabase.class)
                    .executeTransaction(wrapper -> clearTableByName(pattern, wrapper));
        }

        /**
         * Deletes timestamp cache keys matching a wildcard pattern (s% style).
         */
        private static void clearTableRecord(DatabaseWrapper wrapper, String keyPattern) {
            // The pattern is handed to TimestampCache as is. "%" stands for any run of characters,
            // so "cities%" covers "cities_" followed by any province id.
            TimestampCache.deleteByKeyLike(wrapper, keyPattern);
        }

        /**
         * Clears a cache entry by deleting its key from TimestampCache.
         */
        private static void clearTable(DatabaseWrapper wrapper, String tableName) {
            // Exact match. A name containing "%" would not act as a wildcard here.
            TimestampCache.deleteByKey(wrapper, tableName);
        }

        private static void clearTableSimple(String tableName, DatabaseWrapper wrapper) {
            clearTable(wrapper, tableName);

        }

        private static void clearCategoryTablesInTx(DatabaseWrapper wrapper) {
            clearCategories(wrapper);
            clearCategoriesFjb(wrapper);
        }

        private static void clearAllTablesInTx(DatabaseWrapper wrapper) {
            clearCategories(wrapper);
            clearCategoriesFjb(wrapper);
            clearTable(wrapper, "provinces_forum");
            clearTable(wrapper, "smiley_categories");
        }
    }

    public static boolean isTipsExpired(DatabaseWrapper wrapper) {
        // WEEK is 604800 seconds. The key must match the stamp written by seedTips.
        return isExpired(wrapper, "tips", WEEK);
    }

    public static boolean isSmileysExpired(DatabaseWrapper wrapper) {
        // The only window that is not a week: 3 * 86400 = 259200 seconds.
        return isExpired(wrapper, "smileys", 3 * DAY);
    }

    public static boolean isSmileyCategoriesExpired(DatabaseWrapper wrapper) {
        // Checks the key that seedSmileyCategories stamps.
        return isExpired(wrapper, "smiley_categories", WEEK);
    }

    public static boolean isLapakInfoExpired(DatabaseWrapper wrapper) {
        return isExpired(wrapper, "lapak_info", WEEK);
    }

    public static boolean isProvincesForumExpired(DatabaseWrapper wrapper) {
        return isExpired(wrapper, "provinces_forum", WEEK);
    }

    public static boolean isProvincesExpired(DatabaseWrapper wrapper) {
        return isExpired(wrapper, "provinces", WEEK);
    }

    public static boolean isCategoriesFjbExpired(DatabaseWrapper wrapper) {
        return isExpired(wrapper, "categories_fjb", WEEK);
    }

    public static boolean isCountriesExpired(DatabaseWrapper wrapper) {
        // Checks the key that seedCountries stamps.
        return isExpired(wrapper, "countries", WEEK);
    }


    public static boolean isCategoryTagsFjbExpired(DatabaseWrapper wrapper) {
        return isExpired(wrapper, "category_tags_fjb", WEEK);
    }

    public static boolean isBanksExpired(DatabaseWrapper wrapper) {
        return isExpired(wrapper, "banks", WEEK);
    }

    public static boolean isElbeliaBanksExpired(DatabaseWrapper wrapper) {
        return isExpired(wrapper, "elbelia_banks", WEEK);
    }

    public static boolean isBankIndonesiaBanksExpired(DatabaseWrapper wrapper) {
        return isExpired(wrapper, "bank_indonesia_banks", WEEK);
    }

    public static boolean isCitiesExpired(DatabaseWrapper wrapper, String provinceId) {
        // Builds the same key as seedCities, for example provinceId "31" gives "cities_31". A null
        // id yields "cities_null".
        return isExpired(wrapper, String.format("cities_%s", provinceId), WEEK);
    }

    public static boolean isAreasExpired(DatabaseWrapper wrapper, String cityId) {
        // Built the same way as seedAreas. For example, cityId "7" gives "areas_7".
        return isExpired(wrapper, String.format("areas_%s", cityId), WEEK);
    }

    public static void seedTips(DatabaseWrapper wrapper, List<Long> tipValues) {
        // Empties the table first, so ids restart on every seed. An empty list leaves the table
        // empty, but the key is still stamped.
        deleteAll(wrapper, TipsCache.class);
        int idx = 0;
        for (Long value : tipValues) {
            // Incremented before create, so numbering starts at 1. Example: [5, 9] is stored as
            // (1, 5) and (2, 9).
            idx++;
            TipsCache.create(wrapper, idx, value);
        }

        markCacheUpdated(wrapper, "tips");
    }

    public static void seedSmileyCategories(DatabaseWrapper wrapper, List<Carousel> carousels) {
        // Stores the carousels as ProductRecord rows, but stamps the "smiley_categories" key.
        deleteAll(wrapper, ProductRecord.class);
        for (Carousel carousel : carousels) {
            ProductRecord.create(wrapper, carousel);
        }
        markCacheUpdated(wrapper, "smiley_categories");
    }

    public static void seedProvincesForum(DatabaseWrapper wrapper, Map<String, Location> locationMap) {
        deleteAll(wrapper, ProvinceForumCache.class);
        // Only the map's values are used. Its keys play no part in the stored rows.
        for (Location loc : locationMap.values()) {
            ProvinceForumCache.fromLocation(wrapper, loc);
        }

        markCacheUpdated(wrapper, "provinces_forum");
    }

    private static void seedSmileys(DatabaseWrapper wrapper, Map<String, CarouselItem> attributes) {
        // Gather existing category IDs keyed by title to preserve associations.
        List<SmileyCache> existing = new Select().from(SmileyCache.class).queryList(wrapper);
        Map<String, String> oldCategoryByTitle = new HashMap<>(existing.size());
        for (SmileyCache smiley : existing) {
            // If two existing rows share a title, the later row's category id overwrites the
            // earlier one in the map.
            oldCategoryByTitle.put(smiley.getTitle(), smiley.getCategoryId());
        }

        deleteAll(wrapper, SmileyCache.class);
        for (CarouselItem item : attributes.values()) {
            // A title with no earlier row gets a null category id.
            String categoryId = oldCategoryByTitle.get(item.getTitle());
            SmileyCache smiley = new SmileyCache(item.getTitle(), item.getImageUrl(), categoryId);
            smiley.save(wrapper);
        }

        // Only seedLapakInfoBundle calls this private method, so this stamp is written as part of
        // that bundle.
        markCacheUpdated(wrapper, "smileys");
    }

    public static void seedCategoriesFjb(DatabaseWrapper wrapper, Map<String, Category> categoryMap) {
        // Deletes only the rows that match defaultTypeCondition, so other CategoryCache rows
        // survive. If the condition were null, deleteWhere would delete every row.
        deleteWhere(wrapper, CategoryCache.class, CategoryCache.defaultTypeCondition());
        for (Category category : categoryMap.values()) {
            CategoryCache.create(wrapper, category, category.isLeafReserved());
        }
        markCacheUpdated(wrapper, "categories_fjb");
    }

    public static void seedCountries(DatabaseWrapper wrapper, Map<String, Location> locations) {
        // Countries are stored as Province rows, kept apart from the ProvinceCache rows that
        // seedProvinces writes.
        deleteAll(wrapper, Province.class);
        for (Location location : locations.values()) {
            Province.createFromLocation(wrapper, location);
        }

        markCacheUpdated(wrapper, "countries");
    }

    public static void seedProvinces(DatabaseWrapper wrapper, Map<String, Location> provinces) {
        deleteAll(wrapper, ProvinceCache.class);
        for (Location loc : provinces.values()) {
            ProvinceCache.fromLocation(wrapper, loc);
        }


        markCacheUpdated(wrapper, "provinces");
    }

    public static void seedElbeliaBanks(DatabaseWrapper wrapper, Map<String, Bank> banks) {
        // Clears only BankCache2. BankCache and BankIndonesiaBankCache are reseeded by their own
        // methods, each with its own key.
        deleteAll(wrapper, BankCache2.class);
        for (Bank bank : banks.values()) {
            BankCache2.fromBank(wrapper, bank);
        }

        markCacheUpdated(wrapper, "elbelia_banks");
    }

    public static void seedBanks(DatabaseWrapper wrapper, Map<String, Bank> banks) {
        deleteAll(wrapper, BankCache.class);
        for (Bank bank : banks.values()) {
            BankCache.create(wrapper, bank);
        }

        markCacheUpdated(wrapper, "banks");
    }

    public static void seedBankIndonesiaBanks(DatabaseWrapper wrapper, Map<String, Bank> banks) {
        deleteAll(wrapper, BankIndonesiaBankCache.class);
        for (Bank bank : banks.values()) {
            BankIndonesiaBankCache.create(wrapper, bank);
        }

        markCacheUpdated(wrapper, "bank_indonesia_banks");
    }

    public static void seedCities(DatabaseWrapper wrapper, String provinceId, Map<String, Location> cities) {
        // Deletes only the given province's cities, so the cities of other provinces stay.
        deleteWhere(wrapper, City.class, City.byProvinceId(provinceId));
        for (Location city : cities.values()) {
            City.createFromLocation(wrapper, provinceId, city);
        }

        // Stamps the same key format that isCitiesExpired reads and that the "cities%" pattern
        // matches.
        markCacheUpdated(wrapper, String.format("cities_%s", provinceId));
    }

    public static void seedAreas(DatabaseWrapper wrapper, String cityId, Map<String, Location> areas) {
        // Deletes only the given city's areas, mirroring seedCities.
        deleteWhere(wrapper, AreaCache.class, AreaCache.cityIdIs(cityId));
        for (Location area : areas.values()) {
            AreaCache.saveNewArea(wrapper, cityId, area);
        }

        markCacheUpdated(wrapper, String.format("areas_%s", cityId));
    }

    public static void seedLapakInfoBundle(DatabaseWrapper wrapper, LookupMaps maps) {
        // Reseeds three kinds and stamps four keys: "categories_fjb", "provinces_forum", "smileys"
        // and finally "lapak_info". If any step throws, the "lapak_info" stamp is not written.
        seedCategoriesFjb(wrapper, maps.getCategories());
        seedProvincesForum(wrapper, maps.getLocations());
        seedSmileys(wrapper, maps.getAttributes());
        markCacheUpdated(wrapper, "lapak_info");
    }

    private static <T extends BaseModel> void deleteAll(DatabaseWrapper wrapper, Class<T> table) {
        // Unconditional delete of every row. The table schema stays.
        new Delete().from(table).query(wrapper);
    }

    /**
     * Drops each reference table and creates it again with its current schema. The freshness
     * stamps go with TimestampCache, so every kind is loaded again from the server.
     */
    public static void dropTable(DatabaseWrapper wrapper) {
        for (Class<? extends BaseModel> clazz : modelClasses) {
            // The adapter supplies both the table name and the CREATE statement, so the schema
            // comes from the model's current definition.
            ModelAdapter<? extends BaseModel> adapter = FlowManager.getModelAdapter(clazz);
            // The drop and the create run for one class before moving to the next, so each table
            // is recreated right after it is dropped.
            wrapper.execSQL("DROP TABLE IF EXISTS " + adapter.getTableName());
            wrapper.execSQL(adapter.getCreationQuery());
        }
    }

    public static void clearAllTables(DatabaseWrapper wrapper) {
        // Removes rows but keeps the schema. Because TimestampCache is in modelClasses, its stamps
        // are emptied too.
        for (Class<? extends BaseModel> clazz : modelClasses) {
            deleteAll(wrapper, clazz);
        }

    }

    private static <T extends BaseModel> void deleteWhere(DatabaseWrapper wrapper,
                                                          Class<T> table,
                                                          Operator condition) {
        // Holding the query as BaseModelQueriable lets the plain delete and the filtered delete
        // share the single query call below.
        From<T> deleteFrom = new Delete().from(table);
        BaseModelQueriable<T> query = deleteFrom;
        // With a null condition there is no WHERE clause, so every row of the table is deleted.
        if (condition != null) {
            query = deleteFrom.where(condition);
        }
        // With a null wrapper the delete runs through DBFlow's own database lookup, outside any
        // transaction the caller holds.
        if (wrapper != null) {
            query.query(wrapper);
        } else {
            query.query();
        }
    }

    private static boolean isExpired(DatabaseWrapper wrapper, String key, long windowSeconds) {
        // Delegates to TimestampCache with the seed-time key and a window in seconds.
        return TimestampCache.isExpired(wrapper, key, windowSeconds);
    }
}
