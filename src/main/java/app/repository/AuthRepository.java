/*
 * Runs sign-in, sign-up, logout and code requests against the cloud AuthApi and keeps local
 * session state in step with the results. Every login method passes each AuthResponse through one
 * shared handler that saves the user, sets OAuth credentials, adds a user-id cookie pair and
 * clears user settings; sign-up does similar work in its own handler. Logout clears the session,
 * settings, credentials, cache database, reference data, disk cache and cookie pairs, but only
 * when the server result is true. These handlers run in doOnNext, so they act only when a response
 * is emitted to a subscriber.
 */
package app.repository;

import api.AuthApi;
import app.network.OAuthClient;
import app.data.reference.CacheDatabaseAccess;
import app.data.reference.ReferenceDataSource;
import app.cache3.DiskCache;
import app.feed.Pair;
import app.model.Tier;
import app.network.headers.CookieInterceptor;
import app.prefs.SessionStore;
import app.prefs.UserSettingsStore;
import app.util.StringUtils;
import com.elbelia.core.data.model.form.SignUpPostForm;
import com.elbelia.core.data.model.response.AuthResponse;
import com.elbelia.core.data.model.response.DefaultResponse;
import com.elbelia.core.data.model.response.OtpResponse;
import com.elbelia.core.data.model.response.RegisterResponse;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.Observable;

import javax.inject.Inject;
import javax.inject.Named;

import org.junit.Assert;

public class AuthRepository
{
    private final OAuthClient tokenStore;
    private final CookieInterceptor pushRegistrar;
    private final AuthApi cloudAuth;
    /**
     * Runs for each AuthResponse the login methods emit; it reads userSession, tokenStore,
     * pushRegistrar and localCache, declared below, only when called, by which time the
     * constructor has set them.
     */
    private final Action1<AuthResponse> loginSuccessHandler = new Action1<AuthResponse>() {
		@Override
		public void call(AuthResponse authResponse) {
			userSession.saveUser(authResponse);
			tokenStore.setCredentials(authResponse.getTokenKey(), authResponse.getTokenSecret());
			pushRegistrar.addPair(CookieInterceptor.userIdPair(authResponse
					.getUserId()));
			localCache.clear();
		}
    };
    private final UserSettingsStore localCache;
    private final DiskCache cartStore;
    private final CacheDatabaseAccess loginStore;
    private final SessionStore userSession;
    private final ReferenceDataSource notificationStore;

    @Inject
    AuthRepository(@Named("CLOUD") AuthApi authApi, SessionStore session, UserSettingsStore userSettingsStore,
            OAuthClient tokenStore3, CacheDatabaseAccess cacheDatabaseAccess, ReferenceDataSource referenceDataSource,
            DiskCache diskCache, CookieInterceptor pushRegistrar)
    {
        cloudAuth = authApi;
        userSession = session;
        localCache = userSettingsStore;
        tokenStore = tokenStore3;
        loginStore = cacheDatabaseAccess;
        notificationStore = referenceDataSource;
        cartStore = diskCache;
        this.pushRegistrar = pushRegistrar;
    }
	
	/**
	 * Called only from logout; credentials are set to null, and resetPairs is the counterpart of
	 * the addPair calls in the login and sign-up handlers.
	 */
	private void clearLocalState() {
		userSession.clear();
		localCache.clear();
		tokenStore.setCredentials(null, null);
		loginStore.clear();
		notificationStore.clearAll();
		cartStore.clear();
		pushRegistrar.resetPairs();
	}

	public Observable<OtpResponse> requestOtp(Tier tier) {
		return cloudAuth.requestOtp(tier);
	}

	public Observable<AuthResponse> loginWithPassword(String s, String s1, String s2) {
		// The three strings pass unchanged to login; doOnNext runs only on emitted responses, so
		// an error leaves local state as it was.
		return cloudAuth.login(s, s1, s2).doOnNext(loginSuccessHandler);
	}
	
	public Observable<AuthResponse> loginWithFacebook(String s) {
		return cloudAuth.loginWithFacebook(s).doOnNext(loginSuccessHandler);
	}
	
	public Observable<AuthResponse> loginWithGoogle(String s) {
		return cloudAuth.loginWithGoogle(s).doOnNext(loginSuccessHandler);
	}
	
	public Observable<AuthResponse> loginWithTwitter(String token, String secret) {
		return cloudAuth.loginWithTwitter(token, secret).doOnNext(loginSuccessHandler);
	}
	
	public Observable<Pair<String, Boolean>> logout() {
		return cloudAuth.logout().flatMap(new Func1<Boolean, Observable<Pair<String, Boolean>>>() {
			@Override
			public Observable<Pair<String, Boolean>> call(Boolean logout) {
				// The user id is read here, before the doOnNext below can clear the session, so
				// the pair carries the id of the user being logged out, for example (id, true)
				// when the server confirms.
				return Observable.just(new Pair<String, Boolean>(userSession.getUserId(), logout));
			}
		}).doOnNext(new Action1<Pair<String,Boolean>>() {
			@Override
			public void call(Pair<String,Boolean> pair) {
				boolean bathroom = pair.getSecond();
				// A false result leaves every local store as it was and still emits the pair.
				if (bathroom) {
					clearLocalState();
				}
			}
		});
	}

	public Observable<DefaultResponse> requestVerification() {
		return cloudAuth.requestVerificationCode();
    }
	
	public Observable<RegisterResponse> signUp(SignUpPostForm form) {
		// A new handler is created per call; it has no fields of its own.
		return cloudAuth.register(form).doOnNext(new SignUpResultHandler());
	}

	/**
	* Inner class that handles Sign Up success response
	*
	*/
	private class SignUpResultHandler implements Action1<RegisterResponse> {

		@Override
        public void call(RegisterResponse response) {
            // Settings are cleared before any new value is written, whereas the login handler
            // clears them last.
            localCache.clear();
            userSession.setUsername(response.getUsername());
            userSession.setUserId(response.getUserId());
            // assertFalse throws AssertionError on a blank auth key; by then settings are cleared
            // and username and id stored, but the token, secret, group id, credentials and cookie
            // pair are not set.
            Assert.assertFalse("Response token cannot be empty", StringUtils.isBlank(response.getAuthKey()));

            userSession.setToken(response.getAuthKey());
            userSession.setTokenSecret(response.getAuthSecret());
            userSession.setUserGroupId(response.getUserGroupId());
            // The key and secret go to the OAuth client as well as to the session above.
            tokenStore.setCredentials(response.getAuthKey(), response.getAuthSecret());
            pushRegistrar.addPair(CookieInterceptor.userIdPair(response.getUserId()));
        }
		
	}
}
