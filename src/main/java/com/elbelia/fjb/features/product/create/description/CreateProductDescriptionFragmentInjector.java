package com.elbelia.fjb.features.product.create.description;

/**
 * Field injection for {@link CreateProductDescriptionFragment}.
 */
public final class CreateProductDescriptionFragmentInjector {
    /**
     * Performs field injection for {@link CreateProductDescriptionFragment}.
     */
    public static void injectPresenter(final CreateProductDescriptionFragment fragment,
                                       final CreateProductDescriptionPresenter item) {
        // Sets the package-visible field directly, so presenter must not become private.
        fragment.presenter = item;
    }
}
