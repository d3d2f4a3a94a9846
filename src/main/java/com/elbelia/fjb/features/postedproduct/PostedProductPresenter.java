/*
 * Contract the fragment drives: it attaches its view, sets the prefix and then loads. Resell and
 * bump requests report their outcomes through PostedProductView, and detachView ends the pairing.
 */
package com.elbelia.fjb.features.postedproduct;

import com.elbelia.core.data.model.Prefix;
import com.elbelia.fjb.base.endless.ObservablePresenter;

import app.feed.CursoredList;
import app.feed.FjbThread;

public interface PostedProductPresenter extends ObservablePresenter<CursoredList<FjbThread>> {

    void attachView(PostedProductView view);

    void setPrefix(Prefix prefix);

    void loadProducts(String userId);

    void resellProduct(String productId);

    void bumpProduct(String productId);

    boolean isProductRestricted(FjbThread selectedProduct);

    void detachView();
}
