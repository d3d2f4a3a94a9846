package app.util;

import androidx.fragment.app.FragmentActivity;

/**
 * Interface of an object that can be reloaded, reports whether it is ready and provides the
 * activity attached to it.
 */
public interface ActivityProvider {

    /**
     * Reloads this object.
     */
    void reload();

    /**
     * Determines if this object is ready to be used.
     *
     * @return <code>true</code> if this object is ready for use; <code>false</code> otherwise.
     */
    boolean isReady();

    /**
     * Gets the current activity attached to this object.
     *
     * @return the current activity being attached to this object.
     */
    FragmentActivity getActivity2();
}
