/*
 * Names the three picture checks; the presenter passes one to showMissingField when that check
 * found no errors.
 */
package com.elbelia.fjb.features.product.create;

public  enum  CreateProductField {
    RESOLUTION, SIZE, TYPE
}
