/*
 * Exercises both stores over a real database. setUp registers the generated database holder with
 * the framework manager and tearDown destroys it, so each test starts from a freshly initialised
 * manager and no store may be used outside that pair. The cache test writes, reads, invalidates
 * and evicts rows by key and id; the reference test round-trips a list of tip amounts and clears
 * it.
 */
package app.data.reference;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.raizlabs.android.dbflow.config.ElbeliaCoreGeneratedDatabaseHolder;
import com.raizlabs.android.dbflow.config.FlowConfig;
import com.raizlabs.android.dbflow.config.FlowManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import app.prefs.SessionPreferences;

/** The cache and reference stores over the app's databases. */
@RunWith(RobolectricTestRunner.class)
public class StoreTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        // Runs before any store is built, since the stores reach their tables through this
        // manager.
        FlowManager.init(new FlowConfig.Builder(context).addDatabaseHolder(ElbeliaCoreGeneratedDatabaseHolder.class).build());
    }

    @After
    public void tearDown() {
        // Destroying the manager drops its initialised state, so the next test's init does not
        // build on this one.
        FlowManager.destroy();
    }

    @Test
    public void cachedResponseReadsBackAndExpires() {
        CacheDatabaseAccess cache = new DbCacheStore(new SessionPreferences(context));
        cache.writeById("user", "{\"name\":\"a\"}", "my", 1);
        assertEquals("{\"name\":\"a\"}", cache.readById("user", "my"));
        // A written row carries a positive timestamp; after invalidation the test expects 0 for
        // the missing row.
        assertTrue(cache.getTimestamp("user", "my") > 0);

        // Invalidated (a newer profile on the server): the row is gone.
        cache.invalidate("user", "my");
        assertNull(cache.readById("user", "my"));
        assertEquals(0, cache.getTimestamp("user", "my"));

        // At the row limit of its key, each new post drops the oldest one.
        cache.saveEntity("post", "{\"id\":1}", "1", 2);
        cache.saveEntity("post", "{\"id\":2}", "2", 2);
        cache.saveEntity("post", "{\"id\":3}", "3", 2);
        assertNull(cache.loadEntity("post", "1"));
        assertEquals("{\"id\":2}", cache.loadEntity("post", "2"));
        assertEquals("{\"id\":3}", cache.loadEntity("post", "3"));
    }

    @Test
    public void referenceDataReadsBackAndReloadClearsIt() {
        ReferenceDataSource reference = new ReferenceDataStore();
        // Before any set, tips read as null rather than as an empty list.
        assertNull(reference.getTips());

        reference.setTips(List.of(5000L, 10000L, 25000L));
        assertEquals(List.of(5000L, 10000L, 25000L), reference.getTips());

        // Reload is expected to drop the stored list, so the next read is null again.
        reference.reloadTips();
        assertNull(reference.getTips());
    }
}
