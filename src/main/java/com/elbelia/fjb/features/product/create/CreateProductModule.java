/*
 * Declares no members; the class is final and empty.
 */
package com.elbelia.fjb.features.product.create;

public final class CreateProductModule {
}
