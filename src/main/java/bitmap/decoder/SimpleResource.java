/*
 * Wraps an already loaded, non-null value as a resource of size 1 whose recycle does nothing and
 * whose data class comes from the value's runtime class.
 */
package bitmap.decoder;

import engine.DataFetcher;
import util.Preconditions;

public class SimpleResource<T> implements DataFetcher<T> {
    protected final T data;

    public SimpleResource(T data) {
        this.data = Preconditions.checkNotNull(data);
    }

    @Override
    public Class<T> getDataClass() {
        // Unchecked cast: a subclass instance reports its own runtime class, not the declared T.
        return (Class<T>) data.getClass();
    }

    @Override
    public final T get() {
        return data;
    }

    @Override
    public void recycle() {
        // Do nothing.
    }

    @Override
    public final int getSize() {
        return 1;
    }
}
