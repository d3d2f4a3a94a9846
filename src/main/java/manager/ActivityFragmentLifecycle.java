package manager;

import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.WeakHashMap;

import target.LoadTarget;
import util.CollectionUtil;

/**
 * Keeps a weakly held set of {@link LoadTarget} listeners and forwards onStart, onStop and onDestroy
 * events to each of them.
 */
public final class ActivityFragmentLifecycle implements LifecycleListener {
    /**
     * Held weakly, so a listener that is no longer referenced elsewhere leaves the set without
     * removeListener. The backing WeakHashMap keeps no order, so listeners are notified in no
     * defined order.
     */
    private final Set<LoadTarget<?>> lifecycleListeners =
            Collections.newSetFromMap(new WeakHashMap<LoadTarget<?>, Boolean>());

    /**
     * Remove all the listeners.
     */
    public void clearListeners() {
        lifecycleListeners.clear();
    }

    public List<LoadTarget<?>> getLifecycleListeners() {
        // The set holds LoadTarget instances even though this class implements LifecycleListener
        // itself.
        return CollectionUtil.snapshot(lifecycleListeners);
    }

    /**
     * Add a listener to be notified on start, stop and destroy lifecycle events.
     *
     * @param listener The listener.
     */
    public void addListener(LoadTarget<?> listener) {
        lifecycleListeners.add(listener);
    }

    /**
     * Remove the given listener from the list.
     *
     * @param listener The lifecycle listener to remove.
     */
    public void removeListener(LoadTarget<?> listener) {
        lifecycleListeners.remove(listener);
    }

    @Override
    public void onDestroy() {
        for (LoadTarget<?> lifecycleListener :
                CollectionUtil.snapshot(lifecycleListeners)) {
            lifecycleListener.onDestroy();
        }
    }

    @Override
    public void onStart() {
        for (LoadTarget<?> lifecycleListener :
                CollectionUtil.snapshot(lifecycleListeners)) {
            lifecycleListener.onStart();
        }
    }

    @Override
    public void onStop() {
        for (LoadTarget<?> lifecycleListener :
                CollectionUtil.snapshot(lifecycleListeners)) {
            lifecycleListener.onStop();
        }
    }
}
