// Stand-in for Twitter Kit (served by no registry here): the SDK's log sink.
package com.twitter.sdk.android.core;

public interface Logger {
    void d(String tag, String text);
}
