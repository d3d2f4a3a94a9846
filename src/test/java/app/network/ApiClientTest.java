package app.network;

import android.content.Context;

import com.elbelia.core.data.api.AuthenticationApi;
import com.elbelia.core.data.api.SignUpApi;
import com.elbelia.core.data.model.ApiError;
import com.elbelia.core.data.model.response.AuthResponse;
import com.elbelia.core.data.model.response.RegisterResponse;
import com.elbelia.stubs.server.StubServer;
import com.google.gson.Gson;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import app.display.ScreenConfig;
import app.error.BaseErrorSubscriber;
import app.image.network.CacheConfig;
import app.network.headers.ApiHeaderInterceptor;
import app.network.headers.CookieInterceptor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/**
 * The API client (OAuth signing, cookie and header interceptors, Gson, RxJava 1) against the stand-in server, through
 * the app's AuthenticationApi and SignUpApi.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ApiClientTest {

    private static final String USER_AGENT = "Marketplace Android App 2.16.7";

    private StubServer server;
    private OAuthClient oauth;
    private CookieInterceptor cookies;
    private AuthenticationApi authenticationApi;
    private SignUpApi signUpApi;

    @Before
    public void setUp() throws Exception {
        server = StubServer.start(0);
        System.setProperty(ApiClient.BASE_URL_PROPERTY, server.baseUrl());
        Context context = RuntimeEnvironment.getApplication();
        ScreenConfig.getInstance().init(context, USER_AGENT);
        oauth = new OAuthClientImpl("", "");
        cookies = new CookieInterceptor("device-1");
        ApiClient client = new ApiClient(context, oauth, new Gson(), "https://www.marketplace.example/api/oauth/",
                new CacheConfig(new File(context.getCacheDir(), "network"), 1 << 20), cookies, new ApiHeaderInterceptor());
        authenticationApi = client.create(AuthenticationApi.class);
        signUpApi = client.create(SignUpApi.class);
    }

    @After
    public void tearDown() {
        System.clearProperty(ApiClient.BASE_URL_PROPERTY);
        server.stop();
    }

    @Test
    public void signUpThenSignInSendsSignedRequestsWithCookieAndHeaders() {
        RegisterResponse registered = signUpApi.signUp("pembeli_baru", "rahasia99", "pembeli@contoh.example")
                .toBlocking().single();
        assertEquals("pembeli_baru", registered.getUsername());

        AuthResponse signedIn = authenticationApi.login("pembeli@contoh.example", "rahasia99", "device-1")
                .toBlocking().single();
        assertEquals(registered.getUserId(), signedIn.getUserId());

        // the session as the app keeps it: OAuth token pair and user id cookie
        oauth.setCredentials(signedIn.getTokenKey(), signedIn.getTokenSecret());
        cookies.addPair(CookieInterceptor.userIdPair(signedIn.getUserId()));
        assertTrue(authenticationApi.logout().toBlocking().single().isSuccess());

        List<StubServer.Recorded> requests = server.requests();
        StubServer.Recorded logout = requests.get(requests.size() - 1);
        assertEquals(signedIn.getUserId(), logout.userId);
        assertTrue(logout.header("Authorization").contains("oauth_token=\"" + signedIn.getTokenKey() + "\""));
        assertTrue(logout.header("Cookie").contains("kuid=device-1"));
        assertTrue(logout.header("Cookie").contains("userid=" + signedIn.getUserId()));
        assertEquals("device-1", logout.header("Device-id"));
        assertEquals(USER_AGENT, logout.header("User-Agent"));
        assertEquals("text/json", logout.header("Return-type"));
    }

    @Test
    public void wrongPasswordComesBackAsTheServersApiError() {
        final AtomicReference<ApiError> error = new AtomicReference<>();
        authenticationApi.login("penjual_contoh", "bukan-ini", "device-1")
                .subscribe(new BaseErrorSubscriber<AuthResponse>((throwable, apiError) -> error.set(apiError)) {
                    @Override
                    public void onNext(AuthResponse authResponse) {
                    }
                });
        assertNotNull(error.get());
        assertEquals(1002, error.get().getCode());
        assertEquals("Username atau password salah", error.get().getMessage());
    }
}
