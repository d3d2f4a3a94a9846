/*
 * Sets the fragment's package-visible presenter field directly, outside the @Inject path.
 */
package com.elbelia.fjb.features.seeinvoice;

public final class SeeInvoiceFragmentInjector {

    public static void injectPresenter(SeeInvoiceFragment target, SeeInvoicePresenter presenter) {
        target.presenter = presenter;
    }
}
