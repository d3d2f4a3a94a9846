/*
 * Contract the shipping fragment uses to attach itself, stop loads when its view goes away, and
 * load shipping data either in general or for one post.
 */
package com.elbelia.fjb.features.product.create.shipping;

public interface CreateProductShippingPresenter {

    void attachView(CreateProductShippingView view);
    void detachView();

    void loadShippingData();
    void loadShippingForPost(String postId);

}
