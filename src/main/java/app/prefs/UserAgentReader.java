package app.prefs;

/** Reads the app label stored when the app last ran. */
public interface UserAgentReader {
    String getUserAgent();
}
