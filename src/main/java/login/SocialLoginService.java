/*
 * Connects the Facebook, Twitter and Google sign-in SDKs to one LoginListener and turns each SDK
 * outcome into an AuthResult. attach must run first: it stores the host and listener, builds the
 * Google client, registers the Facebook callback and creates the Twitter client, and every other
 * method uses those fields. The login methods start their flows from the host's fragment or
 * activity. The host must then pass its activity results to onActivityResult, which feeds the
 * Facebook and Twitter SDKs and decodes Google results itself. Google requests and results are
 * matched by request code 102.
 */
package login;

import android.app.Activity;
import android.content.Intent;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.elbelia.fjb.R;
import com.twitter.sdk.android.core.Callback;
import com.twitter.sdk.android.core.Result;
import com.twitter.sdk.android.core.TwitterException;
import com.twitter.sdk.android.core.TwitterSession;
import com.twitter.sdk.android.core.identity.TwitterAuthClient;

import java.util.ArrayList;
import java.util.List;

/**
 * Default implementation of {@link LoginService}
 *
 */
public class SocialLoginService implements LoginService {
    /**
     * Read permissions passed on every Facebook login, built once with an anonymous ArrayList
     * initializer.
     */
    private static final List<String> FACEBOOK_READ_PERMISSIONS = new ArrayList<String>() {
        {
            add("email");
            add("public_profile");
        }
    };
    /**
     * Set by attach; every SDK callback below reports to this listener.
     */
    private LoginListener listener;
    /**
     * Created in attach; the Facebook callback registered below fires only after onActivityResult
     * passes results in.
     */
    private CallbackManager callbackManager;// Facebook SDK callback manager
    private TwitterAuthClient twitterAuthClient;
    private LoginHost host;
    /**
     * Auto-managed by the host activity, which ties its connection to that activity's lifecycle.
     */
    private GoogleApiClient googleApiClient;

    /**
     * Must precede every other call on this service; calling it again builds fresh clients and
     * replaces the stored host and listener.
     */
    @Override
    public void attach(LoginHost host, LoginListener listener) {
        this.listener = listener;
        this.host = host;
        // Configure sign-in to request the user's ID, email address, and basic profile. ID and
        // basic profile are included in DEFAULT_SIGN_IN.
        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestIdToken(host.getFragment().getString(R.string.default_web_client_id))
                .requestEmail()
                .build();
        // Build a GoogleApiClient with access to the Google Sign-In API and the
        // options specified by gso.
        googleApiClient = new GoogleApiClient.Builder(host.getHostContext())
                .enableAutoManage(host.getHostActivity(), new GoogleApiClient.OnConnectionFailedListener() {
                    @Override
                    public void onConnectionFailed(ConnectionResult connectionResult) {
                        // A connection failure becomes an unsuccessful result carrying only the
                        // SDK's error message, with token and secret left null.
                        SocialLoginService.this.listener.onGoogleConnectionFailed(
                                new AuthResult.AuthResultBuilder(false)
                                        .setErrorMessage(connectionResult.getErrorMessage())
                                        .build());
                    }
                })
                .addApi(Auth.GOOGLE_SIGN_IN_API, gso)
                .build();
        // Register to Facebook backend
        callbackManager = CallbackManager.Factory.create();
        LoginManager.getInstance().registerCallback(callbackManager, new FacebookCallback<LoginResult>() {
            @Override
            public void onSuccess(LoginResult loginResult) {
                // A Facebook success carries only the access token; the secret stays null, unlike
                // Twitter's.
                SocialLoginService.this.listener.onFacebookResult(new AuthResult.AuthResultBuilder(true)
                        .setToken(loginResult.getAccessToken().getToken())
                        .build());
            }

            @Override
            public void onCancel() {
                // Facebook cancellation goes to onLoginCancelled; Google cancellation uses
                // onSignInCancelled instead.
                SocialLoginService.this.listener.onLoginCancelled();
            }

            @Override
            public void onError(FacebookException exception) {
                SocialLoginService.this.listener.onFacebookResult(new AuthResult.AuthResultBuilder(false)
                        .setErrorMessage(exception.getMessage())
                        .build());
            }
        });
        // Register to Twitter backend
        twitterAuthClient = new TwitterAuthClient();
    }

    @Override
    public void loginWithFacebook() {
        // Starting from the fragment sends the result to that fragment, whose onActivityResult
        // must forward it here.
        LoginManager.getInstance().logInWithReadPermissions(host.getFragment(), FACEBOOK_READ_PERMISSIONS);
    }

    @Override
    public void logOutFacebook() {
        LoginManager.getInstance().logOut();
    }

    @Override
    public void loginWithTwitter() {
        twitterAuthClient.authorize(host.getHostActivity(), new Callback<TwitterSession>() {
            @Override
            public void failure(TwitterException exception) {
                listener.onTwitterResult(new AuthResult.AuthResultBuilder(false)
                        .setErrorMessage(exception.getMessage())
                        .build());
            }

            @Override
            public void success(Result<TwitterSession> result) {
                // A Twitter success fills both token and secret from the same session auth token.
                listener.onTwitterResult(new AuthResult.AuthResultBuilder(true)
                        .setToken(result.data.getAuthToken().token)
                        .setSecret(result.data.getAuthToken().secret)
                        .build());
            }
        });
    }

    @Override
    public void cancelTwitterAuth() {
        twitterAuthClient.cancelAuthorize();
    }

    /**
     * Every result goes to both the Facebook and Twitter SDKs whatever its code, and only code 102
     * is treated as Google. Example: code 102 with RESULT_CANCELED calls onSignInCancelled, while
     * RESULT_OK with a failed sign-in yields an unsuccessful result with no error message.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Pass the activity result to the Facebook and Twitter SDK
        callbackManager.onActivityResult(requestCode, resultCode, intent);
        twitterAuthClient.onActivityResult(requestCode, resultCode, intent);
        if (requestCode == 102) {
            if (resultCode == Activity.RESULT_OK) {
                GoogleSignInResult result = Auth.GoogleSignInApi.getSignInResultFromIntent(intent);
                AuthResult.AuthResultBuilder authResultBuilder;
                // A success without an account counts as failure, so the token line never reads a
                // null account.
                if (result.isSuccess() && result.getSignInAccount() != null) {
                    authResultBuilder = new AuthResult.AuthResultBuilder(true)
                            .setToken(result.getSignInAccount().getIdToken());
                } else {
                    authResultBuilder = new AuthResult.AuthResultBuilder(false);
                }
                listener.onGoogleSignInResult(authResultBuilder.build());
            } else {
                listener.onSignInCancelled();
            }
        }
    }

    @Override
    public void loginWithGoogle() {
        // Signing out first clears any remembered account before the new sign-in intent is built.
        signOutGoogle();
        Intent signInIntent = Auth.GoogleSignInApi.getSignInIntent(googleApiClient);
        // Code 102 must match the check in onActivityResult, or the Google result is never
        // decoded.
        host.getFragment().startActivityForResult(signInIntent, 102);
    }

    @Override
    public void signOutGoogle() {
        Auth.GoogleSignInApi.signOut(googleApiClient);
    }
}
