/*
 * Base class for the products area's tests. Before each test it records how many requests the
 * shared server has already received, so requested only looks at this test's requests. It also
 * provides the app component, sign-up through the auth repository followed by the harness sign-in,
 * and looper-driven settle, click and tap helpers that search view trees.
 */
package com.elbelia.fjb.features.product;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.elbelia.core.data.model.form.SignUpPostForm;
import com.elbelia.fjb.testing.AppTestCase;
import com.elbelia.stubs.server.StubServer;

import org.junit.Before;

import app.di3.AppComponent;

/** The products area's tests on the harness (AppTestCase), plus what they share: sign-up, taps, this test's requests. */
public abstract class ProductAreaTest extends AppTestCase {
    /** How many requests the server had received when this test began (the server serves the whole class). */
    private int before;

    @Before
    public void markRequests() {
        // The server keeps every request the class has made, so this index marks where the current
        // test begins.
        before = server.requests().size();
    }

    protected AppComponent component() {
        // The cast gives access to the repositories and sessions that the tests call directly.
        return (AppComponent) app().getAppComponent2();
    }

    protected String signUp(String username) {
        // Blocks until the server has created the account, then signs in through the harness; the
        // user id comes from the session afterwards.
        component().getAuthRepository().signUp(new SignUpPostForm(username, "rahasia123", username + "@contoh.example"))
                .toBlocking().first();
        signIn(username, "rahasia123");
        return component().getUserSession().getUserId();
    }

    /** Lets the app's requests and the main looper run for a while (nothing is expected to happen). */
    protected void settle() throws InterruptedException {
        // 40 rounds of idling the main looper, each followed by a 25 ms sleep, take about one
        // second; this lets background network calls answer and their main-looper callbacks run.
        for (int i = 0; i < 40; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
    }

    /** A tap, then the main looper runs what it posted (ButterKnife's debounce re-enables taps there). */
    protected void click(android.view.View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the view that shows the text (or the nearest clickable view around it). */
    protected void tap(android.view.View root, String text) {
        android.view.View v = findText(root, text);
        if (v == null) {
            // The message lists the texts that are present, to help diagnose a failure.
            throw new AssertionError("no \"" + text + "\" in " + texts(root));
        }
        // Climbs to the nearest clickable ancestor; if there is none, the loop ends at the top
        // view, whose parent is not a View, and that view is clicked.
        while (!v.isClickable() && v.getParent() instanceof android.view.View) {
            v = (android.view.View) v.getParent();
        }
        click(v);
    }

    protected static android.view.View root(android.app.Activity activity) {
        return activity.getWindow().getDecorView();
    }

    /** Whether this test sent the request. */
    protected boolean requested(String method, String path) {
        // Starts at the index recorded for this test, and reads the size again on each pass so
        // that requests arriving during the scan are counted too.
        for (int i = before; i < server.requests().size(); i++) {
            StubServer.Recorded r = server.requests().get(i);
            if (r.method.equals(method) && r.path.equals(path)) {
                return true;
            }
        }
        return false;
    }
}
