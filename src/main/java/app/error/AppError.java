/*
 * Immutable holder of one message string, stored exactly as given, null included.
 */
package app.error;

/**
 * One field's error from the server's error details, shown to the user by its message.
 */
public class AppError {

    private final String message;

    public AppError(String message) {
        this.message = message;
    }

    public String message() {
        return message;
    }
}
