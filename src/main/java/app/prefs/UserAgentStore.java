package app.prefs;

/** Keeps the app label of the last run, to tell when the app was updated. */
public interface UserAgentStore extends UserAgentReader {
    void setUserAgent(String userAgent);

    void clear();
}
