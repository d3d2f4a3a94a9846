package com.google.android.gms.analytics;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for Google Analytics' Tracker (play-services-analytics-impl, not served here). Keeps its
 * fields and records each sent hit (its params merged over the tracker's fields) in memory instead
 * of dispatching it.
 */
public class Tracker {

    private final Map<String, String> fields = new HashMap<>();
    private final List<Map<String, String>> sentHits = new ArrayList<>();

    Tracker(String trackingId) {
        fields.put("&tid", trackingId);
    }

    public void set(String key, String value) {
        fields.put(key, value);
    }

    public void setScreenName(String screenName) {
        set("&cd", screenName);
    }

    public void setAppName(String appName) {
        set("&an", appName);
    }

    public void setAppVersion(String appVersion) {
        set("&av", appVersion);
    }

    public void setSessionTimeout(long seconds) {
        set("&sessionTimeout", String.valueOf(seconds));
    }

    public void enableAdvertisingIdCollection(boolean enabled) {
        set("&adid", String.valueOf(enabled));
    }

    public void enableExceptionReporting(boolean enabled) {
        set("&exception", String.valueOf(enabled));
    }

    public void send(Map<String, String> params) {
        Map<String, String> hit = new HashMap<>(fields);
        hit.putAll(params);
        synchronized (sentHits) {
            sentHits.add(Collections.unmodifiableMap(hit));
        }
    }
}
