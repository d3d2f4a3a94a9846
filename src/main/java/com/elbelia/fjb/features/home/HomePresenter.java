/*
 * Home screen presenter: attach a view, load showcases, check item restrictions, then detach.
 */
package com.elbelia.fjb.features.home;

import app.feed.ShopItem;

public interface HomePresenter {
    void loadShowcases();

    boolean isItemRestricted(ShopItem item);

    void attachView(HomeView view);

    void detachView();
}
