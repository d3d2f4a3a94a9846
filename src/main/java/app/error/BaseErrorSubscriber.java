/*
 * Turns any stream error into an ApiError through the shared ErrorMapper, logs it with its cause,
 * and passes both to the ErrorListener; subclasses supply onNext and may override notifyError.
 */
package app.error;

import rx.Subscriber;

import logging.Logger;

import com.elbelia.core.data.model.ApiError;

public abstract class BaseErrorSubscriber<T> extends Subscriber<T> {

    private static final String TAG = "g3.b";

    private final ErrorListener listener;
    private final ErrorMapper errorMapper;

    public BaseErrorSubscriber(ErrorListener listener) {
        this.listener = listener;
        errorMapper = ErrorMapper.getInstance();
    }

    public void notifyError(Throwable throwable, ApiError apiError) {
        listener.handleError(throwable, apiError);
    }

    @Override
    public final void onError(Throwable throwable) {
        ApiError apiError = errorMapper.mapError(throwable);
        Logger.e(TAG + " OnError(CustomError): " + apiError);
        // Logs the cause when there is one, else the error itself.
        Logger.e(TAG + " Cause: " + (throwable.getCause() == null ? throwable : throwable.getCause()));
        notifyError(throwable, apiError);
    }

    @Override
    public void onCompleted() {

    }
}
