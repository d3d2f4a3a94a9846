package n5;

import f5.b_2;

import i5.c_2;

import io.reactivex.i_2;
import io.reactivex.l_2;
import io.reactivex.s_2;

/**
 * Exists only for the create factory. Instances cannot be subscribed to.
 */
public final class a_2<T> extends l_2<T> {
    /**
     * Wraps the given observer so that it receives a single value, an error or completion.
     *
     * @param observer the observer to forward the events to
     * @return the wrapping observer
     */
    public static <T> i_2<T> create(s_2<? super T> observer) {
        return new ObserverAdapter<>(observer);
    }

    // Subscribing to this type directly is not supported.
    protected void subscribeActual(s_2 observer) {
        // Throws so that this type is never used as a real source.
        throw new AbstractMethodError();
    }

    static final class ObserverAdapter<T> extends l5.i_2<T> implements i_2<T> {
        b_2 upstream;

        ObserverAdapter(s_2<? super T> downstream) {
            super(downstream);
        }

        @Override
        public void dispose() {
            super.dispose();
            upstream.dispose();
        }

        @Override
        public void onComplete() {
            a();
        }

        @Override
        public void onError(Throwable error) {
            c(error);
        }

        @Override
        public void onSubscribe(b_2 disposable) {
            // The disposable is stored and passed downstream only when the check accepts it.
            if (c_2.validate(upstream, disposable)) {
                upstream = disposable;
                // Downstream receives this adapter rather than the upstream, so disposing it
                // reaches both.
                e.onSubscribe(this);
            }
        }

        @Override
        public void onSuccess(T value) {
            b(value);
        }
    }
}
