package app.search;

/**
 * Told when the user closes a search box (its close button).
 */
public interface SearchCloseListener {
    void onCloseClicked();
}
