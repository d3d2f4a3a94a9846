/*
 * Hosts the transaction detail screen. createIntent puts the transaction id into an extra, and
 * onCreate passes that id to a TransactionDetailFragment, reusing one found by tag when the system
 * has already restored it. The fragment reports user actions through the listener interface, and
 * each callback here starts the matching activity with the id, user id or invoice it needs. The
 * two shipping-invoice callbacks also pass a courier label built by formatShippingCourier.
 */
package com.elbelia.fjb.features.transaction.detail;

import logging.Logger;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.elbelia.core.data.model.ShippingMethod;
import com.elbelia.fjb.R;
import com.elbelia.fjb.base.ToolbarActivity;
import com.elbelia.fjb.features.ccop.CcopActivity;
import com.elbelia.fjb.features.complaint.detail.ComplaintDetailActivity;
import com.elbelia.fjb.features.confirmorder.buynow.ConfirmBuyNowActivity;
import com.elbelia.fjb.features.confirmpayment.ConfirmPaymentActivity;
import com.elbelia.fjb.features.feedback.create.CreateFeedbackActivity;
import com.elbelia.fjb.features.feedback.create.CreateFeedbackVm;
import com.elbelia.fjb.features.inputshipping.InputShippingActivity;
import com.elbelia.fjb.features.pm.compose.PrivateMessageComposeActivity;
import com.elbelia.fjb.features.profile.own.ProfileActivity;
import com.elbelia.fjb.features.seeinvoice.SeeInvoiceActivity;
import com.elbelia.fjb.features.trackshipping.TrackShippingActivity;

import app.feed.Invoice;
import app.util.StringUtils;

public class TransactionDetailActivity extends ToolbarActivity implements TransactionDetailFragment.TransactionDetailListener {

    public static Intent createIntent(final Context context, final String transactionId) {
        Intent intent = new Intent(context, TransactionDetailActivity.class);
        // onCreate reads the same key back. Changing one without the other gives the fragment a
        // null id.
        intent.putExtra("com.elbelia.fjb.extras.EXTRA_TRANSACTION_ID", transactionId);
        return intent;
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setTitle(R.string.transactiondetail_title);

        // After recreation, the restored fragment is reused with its state; a new one is built
        // only when no fragment with this tag exists.
        TransactionDetailFragment fragment = (TransactionDetailFragment) findFragmentByTag("TRANSACTION_DETAIL_FRAGMENT_TAG");
        if (fragment == null) {
            fragment = TransactionDetailFragment.newInstance(getIntent().getStringExtra("com.elbelia.fjb.extras.EXTRA_TRANSACTION_ID"));
        }

        replaceFragment(fragment, "TRANSACTION_DETAIL_FRAGMENT_TAG");
    }

    @Override
    public void openUserProfile(final String userId) {
        Logger.log("");
        startActivity(ProfileActivity.createIntent(this, userId));
    }

    @Override
    public void confirmPayment(final Invoice invoice) {
        Logger.log("");
        // Only the transaction id is passed on, not the invoice.
        startActivity(ConfirmPaymentActivity.createIntent(this, invoice.getTransactionId()));
    }

    @Override
    public void viewInvoice(final Invoice invoice) {
        Logger.log("");
        startActivity(SeeInvoiceActivity.createIntent(this, invoice));
    }

    @Override
    public void editShippingInvoice(final Invoice invoice) {
        Logger.log("");
        // Opens the same screen with the same arguments as inputShippingInvoice.
        startActivity(InputShippingActivity.newIntent(this, invoice, formatShippingCourier(invoice)));
    }

    @Override
    public void openChat(final String userId) {
        Logger.log("");
        startActivity(PrivateMessageComposeActivity.createRecipientIntent(this, userId));
    }

    @Override
    public void openPaymentGuide(final Invoice invoice) {
        Logger.log("");
        // Only the invoice's receipt URL is handed to the next screen.
        startActivity(CcopActivity.createIntent(this, invoice.getReceiptUrl()));
    }

    @Override
    public void rejectBuyNow(final Invoice invoice) {
        Logger.log("");
        startActivity(ConfirmBuyNowActivity.createRejectIntent(this, invoice.getTransactionId()));
    }

    @Override
    public void viewComplaint(final String transactionId) {
        Logger.log("");
        startActivity(ComplaintDetailActivity.createIntent(this, transactionId));
    }

    @Override
    public void trackShipping(final String transactionId, final boolean isBopis) {
        Logger.log("");
        startActivity(TrackShippingActivity.newIntent(this, transactionId, isBopis));
    }

    @Override
    public void approveBuyNow(final Invoice invoice) {
        Logger.log("");
        startActivity(ConfirmBuyNowActivity.createApproveIntent(this, invoice.getTransactionId()));
    }

    @Override
    public void inputShippingInvoice(final Invoice invoice) {
        Logger.log("");
        startActivity(InputShippingActivity.newIntent(this, invoice, formatShippingCourier(invoice)));
    }

    @Override
    public void createFeedback(final CreateFeedbackVm feedbackVm) {
        Logger.log("");
        startActivity(CreateFeedbackActivity.createIntent(this, feedbackVm));
    }

    /**
     * Builds the courier label. It is the plain method name, or the name and estimated time
     * combined through general_format_shippingcourier when the method is specified and its
     * estimate is not blank. For example, a specified method with an estimate of "2-3 days" gets
     * the formatted string, while the same method with an empty estimate, or any unspecified
     * method, gets only its name. The invoice's shipping details and shipping method must be
     * non-null.
     */
    private String formatShippingCourier(final Invoice invoice) {
        ShippingMethod shippingMethod = invoice.getShippingDetails().getShippingMethod();
        String shippingCourier = shippingMethod.getName();
        if (!ShippingMethod.isUnspecified(shippingMethod) && !StringUtils.isBlank(shippingMethod.getEstimatedTime())) {
            shippingCourier = getString(R.string.general_format_shippingcourier, shippingMethod.getName(), shippingMethod.getEstimatedTime());
        }
        return shippingCourier;
    }
}
