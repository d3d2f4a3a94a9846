package com.elbelia.fjb.features.product;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.elbelia.core.data.model.form.SignUpPostForm;
import com.elbelia.fjb.ElbeliaFjbApplication;
import com.elbelia.stubs.server.StubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.function.BooleanSupplier;

import app.di3.AppComponent;
import app.network.ApiClient;

/** The real application (TestApplication) against the in-process stand-in server, a fresh one for each test. */
@RunWith(RobolectricTestRunner.class)
public abstract class ProductAreaTest {
    protected StubServer server;

    @Before
    public void startServer() throws Exception {
        server = StubServer.start(0);
        System.setProperty(ApiClient.BASE_URL_PROPERTY, server.baseUrl());
    }

    @After
    public void stopServer() {
        System.clearProperty(ApiClient.BASE_URL_PROPERTY);
        server.stop();
    }

    protected ElbeliaFjbApplication app() {
        return (ElbeliaFjbApplication) RuntimeEnvironment.getApplication();
    }

    protected AppComponent component() {
        return (AppComponent) app().getAppComponent2();
    }

    protected String signIn(String username, String password) {
        component().getAuthRepository().changePassword(username, password, "device-1").toBlocking().first();
        return component().getUserSession().getUserId();
    }

    protected String signUp(String username) {
        component().getAuthRepository().signUp(new SignUpPostForm(username, "rahasia123", username + "@contoh.example"))
                .toBlocking().first();
        return signIn(username, "rahasia123");
    }

    protected boolean waitUntil(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 400; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) {
                return true;
            }
            Thread.sleep(25);
        }
        return false;
    }

    /** Lets the app's requests and the main looper run for a while (nothing is expected to happen). */
    protected void settle() throws InterruptedException {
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

    /** The first TextView under root showing exactly text, or null. */
    protected static android.widget.TextView findText(android.view.View root, String text) {
        if (root instanceof android.widget.TextView && text.equals(((android.widget.TextView) root).getText().toString())) {
            return (android.widget.TextView) root;
        }
        if (root instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                android.widget.TextView found = findText(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    protected static android.view.View root(android.app.Activity activity) {
        return activity.getWindow().getDecorView();
    }

    protected boolean requested(String method, String path) {
        for (StubServer.Recorded r : server.requests()) {
            if (r.method.equals(method) && r.path.equals(path)) {
                return true;
            }
        }
        return false;
    }
}
