/*
 * Picks which installed browser package should open custom tabs. getPreferredPackage probes with a
 * fixed https address. resolvePreferredPackage lists the activities that can view that address,
 * keeps those whose package also offers the custom tabs service, and then chooses among them.
 * hasSpecializedHandler checks whether some activity claims the address through a filter with
 * specific data authorities and paths; when one does, the system default viewer is not preferred.
 */
package app.customtabs;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import logging.Logger;

public class CustomTabsHelper {

    public static String getPreferredPackage(Context context) {
        // Probe with a generic https address to find the browsers that can handle it
        Uri uri = Uri.parse("https://www.forum.example");
        return resolvePreferredPackage(context, uri);
    }

    /**
     * Returns null when no candidate supports custom tabs, and a lone candidate wins outright.
     * With several, the default viewer wins only if its name is non-empty, it is a candidate, and
     * no specialized handler exists. Otherwise the first of four fixed package names found in the
     * list wins, checked in the order written, or null if none is present.
     */
    public static String resolvePreferredPackage(Context context, Uri uri) {
        PackageManager pm = context.getPackageManager();
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        // resolveActivity can return null, leaving the default name null so it fails the
        // TextUtils.isEmpty check later.
        ResolveInfo defaultViewHandlerInfo = pm.resolveActivity(intent, 0);
        String defaultViewHandlerPackageName = null;
        if (defaultViewHandlerInfo != null) {
            defaultViewHandlerPackageName = defaultViewHandlerInfo.activityInfo.packageName;
        }
        List<ResolveInfo> resolvedActivityList =
                pm.queryIntentActivities(intent, 0);
        List<String> packagesSupportingCustomTabs = new ArrayList();
        // A package is added once per matching activity, so the list can hold the same name twice;
        // contains is unaffected, but size() == 1 counts entries, not distinct packages.
        for (ResolveInfo info : resolvedActivityList) {
            Intent serviceIntent = new Intent();
            // A package counts as a candidate only when it resolves a service for this action
            // name.
            serviceIntent.setAction("android.support.customtabs.action.CustomTabsService");
            serviceIntent.setPackage(info.activityInfo.packageName);
            if (pm.resolveService(serviceIntent, 0) != null) {
                packagesSupportingCustomTabs.add(info.activityInfo.packageName);
            }
        }
        if (packagesSupportingCustomTabs.isEmpty()) {
            return null;
        } else if (packagesSupportingCustomTabs.size() == 1) {
            return packagesSupportingCustomTabs.get(0);
        } else if (!TextUtils.isEmpty(defaultViewHandlerPackageName)
                && !hasSpecializedHandler(context, intent)
                && packagesSupportingCustomTabs.contains(defaultViewHandlerPackageName)) {
            return defaultViewHandlerPackageName;
        } else if (packagesSupportingCustomTabs.contains("com.android.chrome")) {
            return "com.android.chrome";
        } else if (packagesSupportingCustomTabs.contains("com.chrome.beta")) {
            return "com.chrome.beta";
        } else if (packagesSupportingCustomTabs.contains("com.chrome.dev")) {
            return "com.chrome.dev";
        } else if (packagesSupportingCustomTabs.contains("com.google.android.apps.chrome")) {
            return "com.google.android.apps.chrome";
        }
        return null;
    }

    /**
     * Returns true as soon as one handler has a resolved filter with at least one data authority
     * and at least one data path, plus activity info. Returns false for a null or empty result,
     * when no handler qualifies, or when a RuntimeException is thrown, which is logged and
     * swallowed.
     */
    private static boolean hasSpecializedHandler(Context context, Intent intent) {
        try {
            PackageManager pm = context.getPackageManager();
            // GET_RESOLVED_FILTER fills in ResolveInfo.filter, which the loop below reads.
            List<ResolveInfo> handlers = pm.queryIntentActivities(intent, PackageManager.GET_RESOLVED_FILTER);
            if (handlers == null || handlers.size() == 0) {
                return false;
            }
            for (ResolveInfo resolveInfo : handlers) {
                IntentFilter filter = resolveInfo.filter;
                if (filter == null) {
                    // No intent filter matches this intent?
                    // Error on the side of staying in the browser, ignore
                    continue;
                }
                // A filter missing either authorities or paths does not count as specialized and
                // is skipped.
                if (filter.countDataAuthorities() == 0 || filter.countDataPaths() == 0) {
                    continue;
                }
                if (resolveInfo.activityInfo == null) {
                    continue;
                }
                return true;
            }
        } catch (RuntimeException e) {
            Logger.e("Runtime exception while getting specialized handlers");
        }
        return false;
    }
}
