/*
 * A base for RxJava subscribers in which subclasses implement handleError. onCompleted does
 * nothing, and onError is final, so every failure goes through the routing below.
 */
package subscriber;

import com.elbelia.core.domain.ElbeliaHttpException;

import org.jetbrains.annotations.NotNull;

import app.error.ErrorMapper;
import rx.Subscriber;

/**
 * A subscriber that sorts failures: an ElbeliaHttpException (the server's error body, with its
 * per-field details) goes to handleHttpException, anything else to handleError. The key passed
 * along is the readable message ErrorMapper makes of the failure.
 */
public abstract class ErrorSubscriber<T> extends Subscriber<T> {

    @Override
    public void onCompleted() {

    }

    @Override
    public final void onError(Throwable throwable) {
        // Computed before the search, so handleError always gets ErrorMapper's message.
        // String.valueOf turns a null message into the text "null", which keeps the key non-null.
        String key = String.valueOf(ErrorMapper.getInstance().mapError(throwable).getMessage());
        // The server exception may be wrapped, so the whole cause chain is searched, not only the
        // top throwable.
        ElbeliaHttpException httpException = findHttpException(throwable);
        // A subclass override that returns false falls through to handleError with the mapped key
        // and the original throwable.
        if (httpException != null && handleHttpException(key, httpException)) {
            return;
        }
        handleError(key, throwable);
    }

    /**
     * Default handling of a server error: it is passed on to handleError with the server's
     * message as key. Returns true once handled.
     */
    public boolean handleHttpException(@NotNull String key, @NotNull ElbeliaHttpException exception) {
        // The default drops the mapped key in favour of the server's own message, and passes the
        // found exception instead of the outer throwable.
        handleError(exception.getErrorMessage(), exception);
        return true;
    }

    public abstract void handleError(@NotNull String key, @NotNull Throwable exception);

    private static ElbeliaHttpException findHttpException(Throwable throwable) {
        for (Throwable t = throwable; t != null; t = t.getCause()) {
            if (t instanceof ElbeliaHttpException) {
                return (ElbeliaHttpException) t;
            }
            // Stops on a throwable whose getCause returns itself, which would otherwise loop here
            // forever.
            if (t.getCause() == t) {
                break;
            }
        }
        return null;
    }
}
