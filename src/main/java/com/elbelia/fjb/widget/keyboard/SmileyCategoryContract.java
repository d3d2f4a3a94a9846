package com.elbelia.fjb.widget.keyboard;

/**
 * Contract for interface between presenter and view.
 */
public interface SmileyCategoryContract {
    /**
     * Unsubscribe from {@link rx.Observable}.
     */
    void unsubscribe();

    /**
     * Set listener for callback that the presenter can invoke.
     * @param listener object that listen to callback
     */
    void setListener(SmileyCategoryCallback listener);

    /**
     * Method to be called when creating the view and interacting it with presenter.
     */
    void getSmileyCategories();
}
