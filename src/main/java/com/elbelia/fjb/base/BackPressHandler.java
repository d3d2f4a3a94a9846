package com.elbelia.fjb.base;

/**
 * This is an interface for a fragment to interact
 * with its accompanying activity when the user
 * has pressed back button.
 */
public interface BackPressHandler {

    /**
     * Method for handling back press.
     *
     * @return True if the the back press has been handled.
     */
    boolean handleBackPress();
}
