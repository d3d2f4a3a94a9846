package app.util;

import androidx.fragment.app.FragmentActivity;

/**
 * Interface of an object that can be reloaded, reports whether it is paused and provides the
 * activity attached to it.
 */
public interface ActivityProvider {

    /**
     * Reloads this object.
     */
    void reload();

    /**
     * Determines if this object is paused, when no dialog may be shown for it.
     *
     * @return <code>true</code> while this object is paused; <code>false</code> otherwise.
     */
    boolean isPaused();

    /**
     * Gets the current activity attached to this object.
     *
     * @return the current activity being attached to this object.
     */
    FragmentActivity getActivity2();
}
