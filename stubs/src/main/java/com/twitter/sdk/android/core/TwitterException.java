// Stand-in for Twitter Kit (served by no registry here): the error a Twitter call ends with.
package com.twitter.sdk.android.core;

public class TwitterException extends RuntimeException {
    public TwitterException(String message) {
        super(message);
    }
}
