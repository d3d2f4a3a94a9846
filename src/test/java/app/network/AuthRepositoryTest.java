/*
 * Assembles the auth repository by hand from the generated provide and newInstance methods, then
 * drives it against an in-process StubServer. setUp starts the server on a free port and publishes
 * its address through a system property before the client is built. tearDown clears that property
 * and stops the server, so nothing carries over between tests. The first test signs up, then signs
 * in, and checks both what the session store holds and the headers on the last recorded request.
 * The second checks that a refused login reaches the subscriber as the server's ApiError.
 */
package app.network;

import android.app.Application;
import android.provider.Settings;

import com.elbelia.core.data.model.ApiError;
import com.elbelia.core.data.model.form.SignUpPostForm;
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

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import app.cache3.DiskCache;
import app.data.reference.CacheDatabaseAccess;
import app.data.reference.ReferenceDataSource;
import app.data.repository.AuthRepositoryImpl;
import app.data.repository.AuthenticationRepositoryFactory;
import app.data.repository.GsonInstanceFactory;
import app.di2.AndroidModule;
import app.di2.ApiClientFactory;
import app.di2.ApiModule;
import app.di2.AppModule;
import app.di2.AppModule2;
import app.di2.AuthenticationApiFactory;
import app.di2.CacheConfigFactory;
import app.di2.CacheModule;
import app.di2.CognitoApiFactory;
import app.di2.ContextServiceFactory2;
import app.di2.CookieStoreFactory;
import app.di2.CoreInterceptorFactory;
import app.di2.CoreStoreFactory;
import app.di2.DiskCacheFactory;
import app.di2.GsonFactory;
import app.di2.HeaderStoreFactory;
import app.di2.OtpApiFactory;
import app.di2.ReferenceDataSourceFactory;
import app.di2.SessionStorageFactory;
import app.di2.SignUpApiFactory;
import app.di2.StorageFactory;
import app.error.BaseErrorSubscriber;
import app.feed.AppConfig;
import app.injection.AuthRepository;
import app.injection.RxSessionErrorHandler;
import app.injection.SessionErrorHandler;
import app.injection.UserSession;
import app.network.headers.CookieInterceptor;
import app.prefs.SessionStore;
import app.prefs.UserSettingsStore;
import app.repository.AuthRepositoryFactory;
import app.util.AndroidUtils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/**
 * Sign-up and sign-in through the app's own AuthRepository over the API client, built as the di2 modules build
 * it, against the stand-in server started in-process.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AuthRepositoryTest {

    /**
     * Compared with the User-Agent header of the recorded sign-in, so the client is expected to
     * send this string unchanged.
     */
    private static final String USER_AGENT = "Marketplace Android App 2.16.7";
    /**
     * Passed in as the configured API address. The test still expects the requests at the server's
     * own address, which the system property supplies.
     */
    private static final String API_URL = "https://www.marketplace.example/api/oauth/";

    /**
     * Recreated for every test; its recorded requests are what the header assertions read.
     */
    private StubServer server;
    private SessionStore session;
    private String deviceId;
    private AuthRepository repository;

    @Before
    public void setUp() throws Exception {
        // Port 0 lets the server take any free port; its real address comes from baseUrl().
        server = StubServer.start(0);
        // Set before the API client is built further down.
        System.setProperty(ApiClient.BASE_URL_PROPERTY, server.baseUrl());
        Application app = RuntimeEnvironment.getApplication();
        // Fixes the ANDROID_ID setting before createDeviceId is called. The resulting deviceId is
        // what the Cookie and Device-id checks compare against.
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "4c7f1e2a9b3d5e60");
        deviceId = AndroidUtils.createDeviceId(app);

        AppModule appModule = new AppModule(app, new AppConfig("", "", API_URL), USER_AGENT);
        AppModule2 appModule2 = new AppModule2(app);
        AndroidModule androidModule = new AndroidModule();
        CacheModule cacheModule = new CacheModule();
        ApiModule apiModule = new ApiModule();
        // One Gson is shared by the API client and by the repository's Gson instance.
        Gson gson = GsonFactory.provideGson(appModule2);
        // Kept in a field because the assertions read the user id, token and token secret from it
        // after each call.
        session = SessionStorageFactory.provideSessionStorage(androidModule, app);
        UserSettingsStore settings = StorageFactory.provideStorage(androidModule, app);
        // The same oauth and cookies instances go to the client, to UserSession and to the
        // repository factory. The header checks rely on this sharing: what the repository stores
        // after sign-up is what the client sends on the next request.
        OAuthClient oauth = CoreInterceptorFactory.provideCoreInterceptor(appModule, session);
        CookieInterceptor cookies = CookieStoreFactory.provideCookieStore(appModule, session);
        ApiClient client = ApiClientFactory.provideApiClient(appModule, app, oauth, gson,
                CacheConfigFactory.provideCacheConfig(cacheModule, app), cookies,
                HeaderStoreFactory.provideHeaderStore(appModule, settings));
        // The disk cache is built from a context service and is only handed to the repository
        // factory.
        DiskCache diskCache = DiskCacheFactory.provideDiskCache(cacheModule,
                ContextServiceFactory2.provideContextService(cacheModule, app));

        AuthRepositoryImpl cloudAuth = AuthenticationRepositoryFactory.newInstance(
                AuthenticationApiFactory.provideAuthenticationApi(apiModule, client),
                SignUpApiFactory.provideSignUpApi(apiModule, client), OtpApiFactory.provideOtpApi(apiModule, client),
                CognitoApiFactory.provideCognitoApi(apiModule, client), GsonInstanceFactory.newInstance(gson));
        CacheDatabaseAccess databaseAccess = CoreStoreFactory.provideCoreStore(appModule2, session);
        ReferenceDataSource referenceData = ReferenceDataSourceFactory.provideReferenceDataSource(appModule2);
        // UserSession is built over the same session, settings, oauth and stores as the
        // repository. It backs both error handlers that AuthRepository wraps around the inner
        // repository.
        UserSession userSession = new UserSession(session, settings, oauth, databaseAccess, referenceData);
        repository = new AuthRepository(
                AuthRepositoryFactory.newInstance(cloudAuth, session, settings, oauth, databaseAccess, referenceData,
                        diskCache, cookies),
                new RxSessionErrorHandler(app, userSession), new SessionErrorHandler(app, userSession));
    }

    @After
    public void tearDown() {
        // Clearing the property keeps this server's address out of later tests in the same JVM.
        System.clearProperty(ApiClient.BASE_URL_PROPERTY);
        server.stop();
    }

    @Test
    public void signUpThenSignInStoresTheSessionAndSendsSignedRequests() {
        // toBlocking().single() waits for exactly one value. It throws on an error, on no value or
        // on more than one.
        RegisterResponse registered = repository.signUp(
                new SignUpPostForm("pembeli_baru", "rahasia99", "pembeli@contoh.example")).toBlocking().single();
        // Sign-up alone is expected to fill the session: the user id, and the returned auth key as
        // the token.
        assertEquals(registered.getUserId(), session.getUserId());
        assertEquals(registered.getAuthKey(), session.getToken());

        AuthResponse signedIn = repository.loginWithPassword("pembeli@contoh.example", "rahasia99", deviceId)
                .toBlocking().single();
        assertEquals(registered.getUserId(), signedIn.getUserId());
        assertEquals(signedIn.getTokenKey(), session.getToken());
        assertEquals(signedIn.getTokenSecret(), session.getTokenSecret());

        // the sign-in went out under the session the sign-up stored
        List<StubServer.Recorded> requests = server.requests();
        // The last recorded request is taken to be the sign-in, so the login call must send
        // nothing after it.
        StubServer.Recorded signIn = requests.get(requests.size() - 1);
        assertEquals(registered.getUserId(), signIn.userId);
        // The sign-in is expected to be signed with the sign-up's auth key, the token stored
        // before the sign-in replaced it with tokenKey.
        assertTrue(signIn.header("Authorization").contains("oauth_token=\"" + registered.getAuthKey() + "\""));
        // The Cookie header must carry the device id as kuid and the registered id as userid.
        assertTrue(signIn.header("Cookie").contains("kuid=" + deviceId));
        assertTrue(signIn.header("Cookie").contains("userid=" + registered.getUserId()));
        assertEquals(deviceId, signIn.header("Device-id"));
        assertEquals(USER_AGENT, signIn.header("User-Agent"));
    }

    @Test
    public void wrongPasswordComesBackAsTheServersApiError() {
        final AtomicReference<ApiError> error = new AtomicReference<>();
        // Subscribes without blocking. The assertions right after it expect the error callback to
        // have run before subscribe returns.
        repository.loginWithPassword("penjual_contoh", "bukan-ini", deviceId)
                .subscribe(new BaseErrorSubscriber<AuthResponse>((throwable, apiError) -> error.set(apiError)) {
                    @Override
                    public void onNext(AuthResponse authResponse) {
                    }
                });
        assertNotNull(error.get());
        // The test expects the server's code and message for this refusal to be passed through
        // unchanged.
        assertEquals(1002, error.get().getCode());
        assertEquals("Username atau password salah", error.get().getMessage());
    }
}
