/*
 * Contract for the product screen's presenter. The screen binds a view, loads a product by thread
 * id or by post id, then acts on it: favorite, cart, bump, prefix, buy-now and offer permission
 * checks. It also looks up categories and settings, and unsubscribe ends the presenter's work.
 */
package com.elbelia.fjb.features.product.detail;

import app.feed.FjbThread;
import com.elbelia.core.data.model.LapakSetting;
import com.elbelia.core.data.model.PriceSetting;

import com.elbelia.core.data.model.Category;
import com.elbelia.core.data.model.Prefix;

import java.util.Set;

import rx.functions.Action1;

/**
 * Loads a product (by thread or by post) and runs the actions of the product screen.
 */
public interface ProductDetailPresenter {

    /**
     * Binding comes before any load, so the results have a view to reach.
     */
    void bind(ProductDetailView view);

    void unsubscribe();

    void loadThreadDetail(String threadId);

    void loadPostDetail(String postId);

    void favorite(FjbThread thread);

    void unfavorite(FjbThread thread);

    void addToCart(String threadId, int quantity, Action1<Integer> listener);

    void updateCart(String cartItemId, int quantity, Action1<Integer> listener);

    void loadCartItem(String threadId);

    void bump(String threadId);

    void updatePrefix(FjbThread thread, Prefix prefix);

    void checkBuyNowPermission(String threadId);

    void checkNegoPermission(String threadId);

    boolean isCategoryRestricted(FjbThread thread);

    Category getParentCategory(Category category);

    Set<String> getExcludedCategoryIds();

    LapakSetting getLapakSetting();

    PriceSetting getPriceSetting();
}
