/*
 * Declares no methods; the price presenter serves only as the type that the fragment receives by
 * injection.
 */
package com.elbelia.fjb.features.product.create.price;

public interface CreateProductPricePresenter {

}
