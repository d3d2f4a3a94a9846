/*
 * Contract for loading categories into an attached CategoryView and for detaching it.
 */
package com.elbelia.fjb.features.category;

public interface CategoryPresenter {

    void attachView(CategoryView view);

    void detachView();

    void getCategories();

}
