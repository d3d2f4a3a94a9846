/*
 * Three tests on TransactionDetailActivity. Each prepares the order through OtherParty's server
 * calls, and only then signs the app in as the side under test and opens the detail with
 * openDetail. The rejection test goes from the detail to ConfirmBuyNowActivity to the server, then
 * reuses the same intent to show that a second rejection is refused. The pickup test approves an
 * order with a picking-up courier and follows the dialog to the driver's details. The navigation
 * test clicks each control and checks the intent it starts through started(). The helpers wrap
 * lookups that need the main looper idle or the view actually shown.
 */
package com.elbelia.fjb.features.transaction;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.elbelia.core.enums.TransactionStatus;
import com.elbelia.fjb.R;
import com.elbelia.fjb.features.complaint.create.CreateComplaintActivity;
import com.elbelia.fjb.features.complaint.create.CreateComplaintVm;
import com.elbelia.fjb.features.confirmorder.buynow.ConfirmBuyNowActivity;
import com.elbelia.fjb.features.feedback.create.CreateFeedbackActivity;
import com.elbelia.fjb.features.feedback.create.CreateFeedbackVm;
import com.elbelia.fjb.features.pm.compose.PrivateMessageComposeActivity;
import com.elbelia.fjb.features.profile.own.ProfileActivity;
import com.elbelia.fjb.features.transaction.detail.TransactionDetailActivity;
import com.elbelia.fjb.testing.AppTestCase;
import com.elbelia.fjb.widget.MaterialDialog;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import app.status.InvoiceStatus;
import app.util.StringUtils;
import app.util.TimeUtils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The transaction detail's own actions: the seller rejects a paid buy-now order, the seller asks a picking-up courier
 * to fetch a paid order, and the buyer's navigation from the detail (chat, profile, complaint, the driver, feedback).
 */
public class DetailActionsTest extends AppTestCase {

    @Test
    public void sellerRejectsThePaidBuyNowOrderOnce() throws Exception {
        OtherParty buyer = OtherParty.signUp(server.baseUrl(), "pembeli_tolak", "rahasia123");
        String invoiceId = buyer.buyNow(buyer.addAddress());
        buyer.confirmTransfer(invoiceId);
        signIn("penjual_contoh", "rahasia123");

        // Read before the detail opens; the screen's own read falls between this one and the next,
        // which brackets the timer it can show.
        long leftBefore = buyer.call("GET", "v1/fjb/invoices/" + invoiceId).get("seller_confirmation_time_left").getAsLong();
        ActivityController<TransactionDetailActivity> detail = openDetail(invoiceId);
        // The wait is on the button existing, not on its visibility, because the rejected state
        // later removes it from the layout.
        waitUntil("the reject button", () -> detail.get().findViewById(R.id.txt_disagree) != null);
        // the new order shows its total and the time the seller has left to decide (as read between the two reads)
        JsonObject paid = buyer.call("GET", "v1/fjb/invoices/" + invoiceId);
        // The total is formatted with the same formatRupiah the screen is checked against.
        assertTrue(BuyingScreens.shows(detail.get(), StringUtils.formatRupiah(paid.get("total_price").getAsLong())));
        String timer = ((TextView) detail.get().findViewById(R.id.txt_seller_confirmation_time_left)).getText().toString();
        // Either formatted value is accepted, in case the countdown crosses a minute or hour
        // between reads; the shown timer is the failure message.
        assertTrue(timer, timer.equals(sellerTime(leftBefore)) || timer.equals(sellerTime(paid.get("seller_confirmation_time_left").getAsLong())));
        detail.get().findViewById(R.id.txt_disagree).performClick();
        Intent reject = shadowOf(detail.get()).getNextStartedActivity();
        assertEquals(ConfirmBuyNowActivity.class.getName(), reject.getComponent().getClassName());
        // The default of true makes a missing extra fail the test just as an approving intent
        // would.
        assertFalse(reject.getBooleanExtra("com.elbelia.fjb.extras.EXTRA_APPROVE", true));

        // Built from the captured intent, so the screen receives exactly the extras the detail
        // sent.
        ActivityController<ConfirmBuyNowActivity> confirm = Robolectric.buildActivity(ConfirmBuyNowActivity.class, reject).setup();
        ((EditText) confirm.get().findViewById(R.id.et_message)).setText("Stok sedang kosong");
        confirm.get().findViewById(R.id.txt_confirm).performClick();
        // The screen finishes only after the server accepts the rejection, so waiting for
        // isFinishing waits for that call.
        waitUntil("the rejection", () -> confirm.get().isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(confirm.get()).getResultCode());
        JsonObject order = buyer.call("GET", "v1/fjb/invoices/" + invoiceId);
        // The stored status must be 15, with the seller's typed message saved on the order.
        assertEquals(15, order.get("status").getAsInt());
        assertEquals("Stok sedang kosong", order.get("seller_message").getAsString());

        // back on the detail, the order reads as rejected, without the seller's buttons
        detail.pause().resume();
        // The label is taken from the same string resource InvoiceStatus gives the screen, so a
        // change to the wording does not break the test.
        String rejected = detail.get().getString(InvoiceStatus.getInstance(TransactionStatus.BUY_NOW_REJECTED).getStringResId());
        waitUntil("the rejected label", () -> detail.get().findViewById(R.id.txt_disagree) == null
                && BuyingScreens.shows(detail.get(), rejected));

        // a rejected order can't be rejected again: the server refuses and the screen stays
        ActivityController<ConfirmBuyNowActivity> again = Robolectric.buildActivity(ConfirmBuyNowActivity.class, reject).setup();
        ((EditText) again.get().findViewById(R.id.et_message)).setText("Stok sedang kosong");
        // The request count is taken before the click so the wait below can only be satisfied by a
        // new request.
        int before = server.requests().size();
        again.get().findViewById(R.id.txt_confirm).performClick();
        // Only the most recent request is examined, and it must be the rejection, so earlier calls
        // cannot satisfy the wait.
        waitUntil("the refused rejection", () -> server.requests().size() > before
                && server.requests().get(server.requests().size() - 1).path.endsWith("/rejection"));
        // Idling the main looper runs the app's handling of the refused call before the screen is
        // checked to be still open.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertFalse(again.get().isFinishing());
        // The server status is unchanged, so the refused second call had no effect on the order.
        assertEquals(15, buyer.call("GET", "v1/fjb/invoices/" + invoiceId).get("status").getAsInt());
    }

    @Test
    public void sellerRequestsThePickupFromTheDetail() throws Exception {
        OtherParty buyer = OtherParty.signUp(server.baseUrl(), "pembeli_jemput", "rahasia123");
        // The helper also pays the order; the approval comes next, from a separately signed-up
        // seller client.
        String invoiceId = buyNowWithPickup(buyer);
        OtherParty.signUp(server.baseUrl(), "penjual_contoh", "rahasia123")
                .call("POST", "v1/fjb/buy_now/" + invoiceId + "/approval", "message", "Siap");
        signIn("penjual_contoh", "rahasia123");

        ActivityController<TransactionDetailActivity> detail = openDetail(invoiceId);
        // visible uses isShown, which also needs every ancestor to be visible, not just the view
        // itself.
        waitUntil("the pickup button", () -> visible(detail.get(), R.id.txt_pickup));
        // An order with a picking-up courier offers the pickup instead of manual receipt entry.
        assertFalse(visible(detail.get(), R.id.txt_input_shipping_invoice));
        detail.get().findViewById(R.id.txt_pickup).performClick();
        // the server finds the order fit for a pickup, then the seller agrees in the dialog
        MaterialDialog dialog = dialogOf(detail.get());
        dialog.getView().findViewById(R.id.txt_positive).performClick();

        // The driver's details are shown only after the server has accepted the pickup request.
        waitUntil("the driver", () -> visible(detail.get(), R.id.txt_driver_name));
        JsonObject shipping = buyer.call("GET", "v1/fjb/invoices/" + invoiceId).getAsJsonObject("shipping");
        assertEquals(4, buyer.call("GET", "v1/fjb/invoices/" + invoiceId).get("status").getAsInt());
        // Tracking id 6 is the state the status text below is checked against.
        assertEquals("6", shipping.getAsJsonObject("tracking_status").get("id").getAsString());
        assertEquals("Joko Susanto", ((TextView) detail.get().findViewById(R.id.txt_driver_name)).getText().toString());
        // The phone is compared with what the server stored for the driver, not with a fixed
        // number.
        assertEquals(shipping.getAsJsonObject("driver").get("phone").getAsString(),
                ((TextView) detail.get().findViewById(R.id.txt_phone_number)).getText().toString());
        // The status line uses the resource string for tracking id 6, matching the stored tracking
        // status.
        assertEquals(detail.get().getString(R.string.trackshipping_label_message_id_6),
                ((TextView) detail.get().findViewById(R.id.txt_method_status)).getText().toString());
        assertTrue(visible(detail.get(), R.id.txt_track_shipping_seller));
        // Once a driver is assigned, the pickup action is gone and tracking is offered instead.
        assertFalse(visible(detail.get(), R.id.txt_pickup));
    }

    @Test
    public void buyerOpensEachScreenFromTheDetail() throws Exception {
        OtherParty buyer = OtherParty.signUp(server.baseUrl(), "pembeli_navigasi", "rahasia123");
        String invoiceId = buyNowWithPickup(buyer);
        OtherParty seller = OtherParty.signUp(server.baseUrl(), "penjual_contoh", "rahasia123");
        seller.call("POST", "v1/fjb/buy_now/" + invoiceId + "/approval", "message", "Siap");
        // The pickup is requested straight from the server, so the buyer's detail opens with a
        // driver and phone number already set.
        seller.call("POST", "v1/fjb/invoices/" + invoiceId + "/pickup");
        JsonObject order = buyer.call("GET", "v1/fjb/invoices/" + invoiceId);
        // The seller's id is read from the server so the profile intent can be checked against it.
        String sellerId = order.getAsJsonObject("seller").get("id").getAsString();
        signIn("pembeli_navigasi", "rahasia123");

        ActivityController<TransactionDetailActivity> detail = openDetail(invoiceId);
        TransactionDetailActivity screen = detail.get();
        // The driver's phone number becomes visible only after the picked-up order has loaded.
        waitUntil("the picked-up order", () -> visible(screen, R.id.txt_phone_number));

        screen.findViewById(R.id.img_contact_user).performClick();
        Intent chat = started(screen, PrivateMessageComposeActivity.class);
        // The chat is addressed by username, not by id.
        assertEquals("penjual_contoh", chat.getStringExtra("EXTRA_RECIPIENT"));

        screen.findViewById(R.id.txt_username).performClick();
        assertEquals(sellerId, started(screen, ProfileActivity.class).getStringExtra("com.elbelia.fjb.extras.EXTRA_USER_ID"));

        screen.findViewById(R.id.txt_create_complaint).performClick();
        // The complaint screen gets its data as a parcelable view model, so the invoice and seller
        // are read back from that.
        CreateComplaintVm complaint = started(screen, CreateComplaintActivity.class)
                .getParcelableExtra("com.elbelia.fjb.extras.CREATE_COMPLAINT_VM");
        assertEquals(invoiceId, complaint.getInvoiceId());
        assertEquals("penjual_contoh", complaint.getSellerUsername());

        // the driver's number offers a call or a text; the call dials that number
        screen.findViewById(R.id.txt_phone_number).performClick();
        // The phone click shows a plain AlertDialog with choices; item 0 is the call.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        Intent call = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, call.getAction());
        // ACTION_DIAL with a tel: URI only opens the dialer with the driver's number; it does not
        // place the call.
        assertEquals("tel:081277001122", call.getData().toString());

        // once the buyer confirms receipt, the finished order offers feedback
        buyer.call("POST", "v1/fjb/invoices/" + invoiceId + "/product_confirmation");
        // This relies on the detail loading the order again on resume, after the server-side
        // confirmation changed it.
        detail.pause().resume();
        waitUntil("the feedback button", () -> visible(screen, R.id.txt_give_feedback));
        screen.findViewById(R.id.txt_give_feedback).performClick();
        // As with the complaint, the invoice id travels inside the parcelable view model.
        CreateFeedbackVm feedback = started(screen, CreateFeedbackActivity.class)
                .getParcelableExtra("com.elbelia.fjb.extras.CREATE_FEEDBACK_VM");
        assertEquals(invoiceId, feedback.getInvoiceId());
    }

    private static String sellerTime(long seconds) {
        // The three patterns are the day and hour, hour and minute, and minute forms; the screen's
        // timer must match one of them exactly.
        return TimeUtils.formatDuration(seconds, "%2d Hari %2d Jam", "%2d Jam %2d Menit", "%2d Menit");
    }

    /** Buys listing 5001 now with the seed's picking-up courier, pays it and returns the invoice id. */
    private static String buyNowWithPickup(OtherParty buyer) throws Exception {
        // addAddress creates a new address on every call; the courier is instan_motor, with no
        // insurance and no tip.
        String invoiceId = buyer.call("POST", "v2/fjb/lapak/5001/buy_now", "quantity", "1", "address_id", buyer.addAddress(),
                "shipping_agent", "instan_motor", "insurance", "0", "tips", "0").get("invoice_id").getAsString();
        // Confirming the transfer makes the order paid, which both callers need before the seller
        // can approve it.
        buyer.confirmTransfer(invoiceId);
        return invoiceId;
    }

    private static ActivityController<TransactionDetailActivity> openDetail(String invoiceId) {
        // setup runs create, start and resume, so the detail starts loading the order at once.
        return Robolectric.buildActivity(TransactionDetailActivity.class,
                TransactionDetailActivity.createIntent(RuntimeEnvironment.getApplication(), invoiceId)).setup();
    }

    private static boolean visible(Activity activity, int id) {
        View v = activity.findViewById(id);
        // Null-safe, so views the current state has not inflated count as not visible.
        return v != null && v.isShown();
    }

    private static Intent started(Activity from, Class<? extends Activity> type) {
        // Idling first runs any click handling the main looper still has pending, so the intent
        // has been started before it is read.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        Intent intent = shadowOf(from).getNextStartedActivity();
        // Checking the class here makes a wrong screen fail with both class names.
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /**
     * Unlike ConfirmReceivedTest's search, only the activity's top-level fragments are searched;
     * if several dialogs have views, the last one wins.
     */
    private static MaterialDialog dialogOf(FragmentActivity activity) {
        MaterialDialog[] dialog = new MaterialDialog[1];
        waitUntil("the dialog", () -> {
            for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
                if (f instanceof MaterialDialog && f.getView() != null) {
                    dialog[0] = (MaterialDialog) f;
                }
            }
            return dialog[0] != null;
        });
        return dialog[0];
    }
}
