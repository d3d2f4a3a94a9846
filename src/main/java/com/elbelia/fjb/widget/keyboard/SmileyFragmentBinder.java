package com.elbelia.fjb.widget.keyboard;

import androidx.annotation.NonNull;

/**
 * Class to set the {@link SmileyFragment}'s {@link SmileyFragment#presenter} object.
 */
public final class SmileyFragmentBinder {

    /**
     * Binds the {@code smileyFragment}'s {@link SmileyFragment#presenter} with
     * {@code smileyCategoryContract}'s implementation.
     *
     * @param smileyFragment smiley fragment that will display the smiley GridView
     * @param smileyCategoryContract the contract implementation for interface between presenter and view
     */
    public static void bind(@NonNull SmileyFragment smileyFragment, @NonNull SmileyCategoryContract smileyCategoryContract) {
        // Assigns the fragment's field directly, replacing any contract bound earlier. Bind before
        // the fragment uses its presenter.
        smileyFragment.presenter = smileyCategoryContract;
    }
}
