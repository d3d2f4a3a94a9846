// Stand-in for Twitter Kit (served by no registry here): Twitter sign-in. The real SDK hands the
// user to the Twitter app or web page, which can't be had here; this one answers at once with a
// session for the device's Twitter account: an OAuth token and secret made on the first sign-in and
// kept in the app's preferences (so the same account comes back each time), and a user name.
package com.twitter.sdk.android.core.identity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.twitter.sdk.android.core.Callback;
import com.twitter.sdk.android.core.Result;
import com.twitter.sdk.android.core.TwitterAuthToken;
import com.twitter.sdk.android.core.TwitterSession;

import java.security.SecureRandom;

public class TwitterAuthClient {
    private static final String PREFERENCES = "twitter_stand_in_account";

    public void authorize(Activity activity, Callback<TwitterSession> callback) {
        SharedPreferences account = activity.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
        if (!account.contains("token")) {
            String token = randomHex();
            account.edit().putString("token", token).putString("secret", randomHex())
                    .putString("user_name", "twitter_" + token.substring(0, 8)).apply();
        }
        callback.success(new Result<>(new TwitterSession(new TwitterAuthToken(account.getString("token", null),
                account.getString("secret", null)), account.getString("user_name", null))));
    }

    /**
     * Empty in this stub: Twitter Kit cancels a pending authorization, but none is ever pending
     * here.
     */
    public void cancelAuthorize() {
    }

    /**
     * Empty in this stub, where Twitter Kit passes the result to the pending sign-in.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    private static String randomHex() {
        byte[] bytes = new byte[20];
        new SecureRandom().nextBytes(bytes);
        StringBuilder s = new StringBuilder();
        for (byte b : bytes) {
            s.append(String.format("%02x", b));
        }
        return s.toString();
    }
}
