package app.core;

import android.content.Context;
import android.content.res.Resources;

import androidx.annotation.StringRes;

import com.elbelia.core.data.model.Category;

import app.util.StringUtils;

import javax.inject.Inject;

/**
 * Sends screen views, events and category dimensions through AnalyticsTracker. Two flags make the
 * screen view and the dimension pair go out at most once, until the flags are reset through their
 * setters.
 * <p>
 * Callers use other names for these methods; they map as follows.
 * <ul>
 * <li>trackEvent: sendEventRes, sendEvent, trackEventRes, trackRawEvent, trackCustomEvent,
 * trackEventWithLabel, trackStringEvent.</li>
 * <li>setSource(String), the screen the next one is opened from: setReferrer, trackPage,
 * setScreenReferrer, setScreenOrigin, trackAction, setLabel, setScreenLabel, setScreenSource,
 * setCurrentScreen, setUserId, log, track, trackNavigation, trackClick and trackEvent with one
 * String; without an argument (trackAddressFormOpened, trackClick, trackNavigation,
 * trackProfileView, trackChangeEmail, resetScreenSource) it is setSource("").</li>
 * <li>trackScreenRes(int): trackScreenView, sendScreenView, trackPageView, trackChooserScreen,
 * sendScreen with a resource id; trackScreen(String): trackScreenName.</li>
 * <li>setUrl(String): setInitialUrl, setScreenName with a String; setUrlRes(int): setScreenName
 * with a resource id.</li>
 * <li>sendScreenViewOnce(): sendScreenView(), trackResume().</li>
 * <li>setScreenTracked(false): setNewSession, setEnabled, setTrackingEnabled,
 * setAutoScreenTracking, setAutoTracking.</li>
 * <li>trackCategories: setCategory, trackCategory. sendCustomDimension: setCustomDimension.</li>
 * </ul>
 */
public class ScreenTrackingPresenter implements RouteCallback {


    private final AnalyticsTracker tracker;

    private final Context context;

    private boolean screenTracked;

    private boolean dimensionsSent;

    private String secondCategoryLabel = "";
    private String firstCategoryLabel = "";
    private String url = "";

    @Inject
    public ScreenTrackingPresenter (Context context, AnalyticsTracker tracker){
        this.tracker = tracker;
        this.context = context;
    }

    @Override
    public void trackScreen(int screenName) {
      // Unlike trackScreen(String), this sends nothing. It only stores the resolved string as the
      // tracker's base URL for later joins.
      tracker.setBaseUrl(context.getResources().getString(screenName));

    }

    @Override
    public void setSource(String source) {
       tracker.setBaseUrl(source);
    }

    public void openUrlRes(@StringRes int urlRes){
        openUrl(context.getResources().getString(urlRes));
    }

    public void openUrl(String string){
        // Once a screen view has gone out, later URLs are ignored and url keeps the value that was
        // tracked.
        if (screenTracked) return;

        if(StringUtils.isBlank(string)) return;

        // The path is appended to the tracker's base URL, e.g. base "home" and path "/list" give
        // "home/list".
        setUrl(joinUrl(getBaseUrl(), string));

        sendScreenViewOnce();

    }

    /**
     * Joins with exactly one slash between the parts, and treats null as empty. "a" + "b" and "a/"
     * + "/b" both give "a/b". Only one leading slash is dropped, so "a/" + "//b" gives "a//b". Two
     * empty parts give "/".
     */
    public static String joinUrl(String baseUrl, String subPath) {
        String safeBaseUrl = baseUrl == null ? "" : baseUrl;
        String safeSubpath = subPath == null ? "" : subPath;

        boolean isBaseUrlEndWithSlash = safeBaseUrl.endsWith("/");
        boolean isSubpathStartWithSlash = safeSubpath.startsWith("/");

        if (isBaseUrlEndWithSlash && isSubpathStartWithSlash) {
            safeSubpath = safeSubpath.substring(1);
        } else if (!isBaseUrlEndWithSlash && !isSubpathStartWithSlash) {
            safeBaseUrl += "/";
        }

        return safeBaseUrl + safeSubpath;
    }


    private String categoryLabel(Category category) {
        // A null category yields "", which sendDimensions treats as blank and will not send.
        return category == null ? "" : new StringBuilder(category.getId()).append(" ").append(category.getName()).toString();

    }

    public void setScreenTracked(boolean screenTracked) {
        this.screenTracked = screenTracked;
    }

    public String getUrl() {
        return url;
    }

    public String getSecondCategoryLabel() {
        return secondCategoryLabel;
    }

    public String getFirstCategoryLabel() {
        return firstCategoryLabel;
    }

    public String getBaseUrl() {
        return tracker.getBaseUrl();
    }

    public boolean isDimensionsSent() {
        return dimensionsSent;
    }

    public void sendCustomDimension(int key, String value){
        tracker.sendCustomDimension(key, value);
    }

    public void sendDimensions(){
        // Both dimensions are sent together or not at all. The flag is set only after both sends.
        if (isDimensionsSent()) return;

        // The labels stay stored, so a later call can send them once both are filled.
        if (StringUtils.isBlank(getSecondCategoryLabel()) || StringUtils.isBlank(getFirstCategoryLabel())) return;

        tracker.sendCustomDimension(2, getSecondCategoryLabel());
        tracker.sendCustomDimension(3, getFirstCategoryLabel());

        setDimensionsSent(true);
    }

    public void trackEvent(int category, int action, int label){
        Resources resources = context.getResources();

        // Integer.MIN_VALUE means "no resource" and becomes an empty string instead of a getString
        // lookup.
        String categoryStr = category == Integer.MIN_VALUE ? "" : resources.getString(category);
        String actionStr = action == Integer.MIN_VALUE ? "" : resources.getString(action);
        String labelStr = label == Integer.MIN_VALUE ? "" : resources.getString(label);

        tracker.sendEvent(categoryStr, actionStr, labelStr);
    }

    /** The category and action are string resources; the label is sent as given. */
    public void trackEvent(int category, int action, String label){
        Resources resources = context.getResources();
        tracker.sendEvent(resources.getString(category), resources.getString(action), label);
    }

    public void trackEvent(String category, String action, String label){
        tracker.sendEvent(category, action, label);

    }

    public void sendScreenViewOnce(){
        if (screenTracked) return;

        // A blank url leaves the flag unset, so a later call with a real url can still send.
        if (StringUtils.isBlank(getUrl())) return;

        tracker.sendScreenView(getUrl());
        // Only setScreenTracked(false) allows another screen view through this method.
        screenTracked = true;
    }

    public void trackScreenRes(int screen){
        // The String overload ignores screenTracked and sends immediately, so it can repeat.
        trackScreen(context.getString(screen));
    }

    public void trackScreen(String screen){
        if (StringUtils.isBlank(screen)) return;

        tracker.sendScreenView(screen);
    }

    public void trackCategories(Category firstCategory, Category secondCategory){
        // After the dimensions are sent, new categories are ignored and the stored labels are not
        // overwritten.
        if (isDimensionsSent()) return;
        if (firstCategory == null || secondCategory == null) return;

        setFirstCategoryLabel(categoryLabel(firstCategory));
        setSecondCategoryLabel(categoryLabel(secondCategory));

        sendDimensions();

    }

    public void setUrlRes(@StringRes int urlRes){
        // Integer.MIN_VALUE means "no URL" and is skipped without a resource lookup.
        if (urlRes == Integer.MIN_VALUE) return;

        setUrlAndTrack(context.getResources().getString(urlRes));
    }

    public void setUrlAndTrack(String url){
        if (screenTracked) return;

        if (StringUtils.isBlank(url)) return;

        setUrl(url);
        sendScreenViewOnce();
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void applyUrlLabel() {
        // Makes the current url the base that later openUrl calls join onto.
        tracker.setBaseUrl(getUrl());
    }

    public void setDimensionsSent(boolean dimensionsSent) {
        this.dimensionsSent = dimensionsSent;
    }

    public void setSecondCategoryLabel(String secondCategoryLabel) {
        this.secondCategoryLabel = secondCategoryLabel;
    }

    public void setFirstCategoryLabel(String firstCategoryLabel) {
        this.firstCategoryLabel = firstCategoryLabel;
    }
}
