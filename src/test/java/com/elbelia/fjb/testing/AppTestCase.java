/*
 * Sets up the shared test harness. A StubServer is started once per test class, its base URL is
 * published through the system property ApiClient reads, and Play services are installed into each
 * test's application. Tests then use signIn to get a session through the app's own repository.
 * They drive screens with waitUntil, which turns the main looper while background work completes,
 * and move between screens with nextActivity. The texts and findText helpers read what a screen
 * shows by walking its visible views.
 */
package com.elbelia.fjb.testing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elbelia.stubs.server.StubServer;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import app.network.ApiClient;
import app.util.AndroidUtils;

/**
 * Base of the app's Robolectric tests: the real application (TestApplication, named in
 * robolectric.properties) against the stand-in server, started in-process on a free port for each
 * test class before any application is created, with Play services on the device.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {
    /**
     * Upper bound for every waitUntil; a wait longer than 30 seconds fails with the description it
     * was given.
     */
    private static final long TIMEOUT_MS = 30_000;

    /**
     * Shared by all tests of a class, so orders, accounts and balances created by earlier tests
     * stay visible to later ones.
     */
    protected static StubServer server;

    @BeforeClass
    public static void startServer() throws IOException {
        // Port 0 lets the server take any free port, and the resulting base URL is exposed as the
        // property ApiClient reads.
        server = StubServer.start(0);
        System.setProperty(ApiClient.BASE_URL_PROPERTY, server.baseUrl());
    }

    @AfterClass
    public static void stopServer() {
        // The property is cleared before the server stops, so the next class starts without a base
        // URL until its own server is up.
        System.clearProperty(ApiClient.BASE_URL_PROPERTY);
        server.stop();
    }

    @Before
    public void installPlayServices() {
        // Runs before every test because Robolectric gives each test a new application.
        PlayServices.install(RuntimeEnvironment.getApplication());
    }

    /** Signs the app in as the sign-in screen does, through the app's own AuthRepository. */
    public static void signIn(String user, String password) {
        // Blocks on the login's single result, so the session is stored by the time signIn
        // returns, and a failed login throws out of the test.
        app().getAppComponent2().getAuthRepository()
                .loginWithPassword(user, password, AndroidUtils.createDeviceId(app())).toBlocking().single();
    }

    /** The texts of the visible text views under a view, in layout order. */
    public static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        collect(root, out);
        return out;
    }

    /** The first visible text view under a view that shows exactly the text, or null. */
    public static TextView findText(View root, String text) {
        // A view that is not visible hides its whole subtree; otherwise the search is depth-first,
        // and the first exact match in layout order is returned.
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return (TextView) root;
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            TextView found = findText(((ViewGroup) root).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static void collect(View v, List<String> out) {
        // Views that are not visible are skipped together with their children, matching what a
        // user could read.
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        if (v instanceof TextView) {
            out.add(((TextView) v).getText().toString());
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), out);
            }
        }
    }

    protected static TestApplication app() {
        return (TestApplication) RuntimeEnvironment.getApplication();
    }

    /** Runs the main looper until the condition holds; the app's Rx work runs on its own threads meanwhile. */
    public static void waitUntil(String what, BooleanSupplier condition) {
        // Each turn runs pending main-looper work, checks the condition, and sleeps 10 ms so
        // background threads can post their results. The condition is always checked at least once
        // before the deadline can fail the wait.
        long end = System.currentTimeMillis() + TIMEOUT_MS;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for " + what);
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Waits until the activity starts another, then creates, starts and resumes that one from its intent. */
    public static <T extends Activity> T nextActivity(Activity from, Class<T> type) {
        // The intent is peeked first so that waiting does not consume it. It is then taken,
        // checked against the expected class, and run through setup to create, start and resume
        // the activity.
        waitUntil(type.getSimpleName() + " started by " + from.getClass().getSimpleName(),
                () -> shadowOf(from).peekNextStartedActivity() != null);
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull(intent.getComponent());
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The intent the launcher sends: the manifest's MAIN/LAUNCHER activity. */
    public static Intent launcherIntent() {
        return app().getPackageManager().getLaunchIntentForPackage(app().getPackageName());
    }
}
