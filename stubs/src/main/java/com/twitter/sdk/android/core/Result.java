// Stand-in for Twitter Kit (served by no registry here): a successful call's value.
package com.twitter.sdk.android.core;

public class Result<T> {
    /**
     * This stub's Result has no response field, unlike Twitter Kit's.
     */
    public final T data;

    public Result(T data) {
        this.data = data;
    }
}
