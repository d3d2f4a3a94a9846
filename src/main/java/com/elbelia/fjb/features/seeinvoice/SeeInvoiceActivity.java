/*
 * Hosts a SeeInvoiceFragment under a toolbar to show one invoice. The two createIntent overloads
 * put either an invoice id or a SeeInvoiceVM built from an Invoice into the intent, and onCreate
 * checks which extra is present to pick the fragment factory.
 */
package com.elbelia.fjb.features.seeinvoice;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.elbelia.fjb.R;
import com.elbelia.fjb.base.ToolbarActivity;

import app.feed.Invoice;

public class SeeInvoiceActivity extends ToolbarActivity {

    public static Intent createIntent(Context context, String invoiceId) {
        Intent intent = new Intent(context, SeeInvoiceActivity.class);
        // The extra keys here must match the literals read back in onCreate.
        intent.putExtra("com.elbelia.fjb.extras.EXTRA_INVOICE_ID", invoiceId);

        return intent;
    }

    public static Intent createIntent(Context context, Invoice invoice) {
        Intent intent = new Intent(context, SeeInvoiceActivity.class);
        intent.putExtra("com.elbelia.fjb.extras.EXTRA_SEE_INVOICE_VM", new SeeInvoiceVM(invoice));

        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setToolbarTitle(getString(R.string.seeinvoice_title));

        SeeInvoiceFragment fragment = (SeeInvoiceFragment) findFragmentByTag("SEE_INVOICE_FRAGMENT_TAG");
        if (fragment == null) {
            // The view model extra is checked first; the id extra is read only when it is absent,
            // and the fragment then fetches the invoice itself.
            SeeInvoiceVM invoiceVM = getIntent().getParcelableExtra("com.elbelia.fjb.extras.EXTRA_SEE_INVOICE_VM");
            if (invoiceVM == null) {
                String id = getIntent().getStringExtra("com.elbelia.fjb.extras.EXTRA_INVOICE_ID");
                fragment = SeeInvoiceFragment.newInstanceFromId(id);
            } else {
                fragment = SeeInvoiceFragment.newInstanceFromVm(invoiceVM);
            }
        }

        replaceFragment(fragment, "SEE_INVOICE_FRAGMENT_TAG");
    }
}
