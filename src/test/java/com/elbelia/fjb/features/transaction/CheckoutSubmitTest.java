/*
 * Runs the checkout flow end to end on Robolectric, with the server answering each step.
 * formFromCart signs the buyer in, puts the item in the cart through the product repository and
 * follows the cart's pay-now into the checkout form. It waits until the saved address and the
 * preselected courier are shown, then returns the form's controller. The first test then fills
 * each section in turn: shipping (through the estimation screen, whose result is handed back by
 * hand), insurance, voucher, tip and receiver. It checks the shown total against the sum of those
 * parts, then compares the invoice the server stored. The second test checks that a refused
 * voucher leaves the total as it was.
 */
package com.elbelia.fjb.features.transaction;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elbelia.fjb.ElbeliaFjbApplication;
import com.elbelia.fjb.R;
import com.elbelia.fjb.features.ccop.CcopActivity;
import com.elbelia.fjb.features.checkout.form.CheckoutFormActivity;
import com.elbelia.fjb.features.checkout.list.CheckoutListActivity;
import com.elbelia.fjb.features.shippingestimation.ShippingEstimationActivity;
import com.elbelia.fjb.testing.AppTestCase;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import static com.elbelia.fjb.features.transaction.BuyingScreens.shows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * A buyer with a saved address pays a cart item: the checkout form takes the address, another courier service
 * picked on the shipping estimation screen, insurance, the HEMAT10 voucher and a tip; the order the server makes
 * holds them with the total the form showed, and the app goes on to the payment page of that order.
 */
public class CheckoutSubmitTest extends AppTestCase {

    @Test
    public void cartItemIsOrderedWithShippingInsuranceVoucherAndTipAsShown() throws Exception {
        // Signing up through OtherParty only creates the account on the server; the app itself is
        // signed in later, inside formFromCart, under the same username.
        OtherParty buyer = OtherParty.signUp(server.baseUrl(), "pembeli_lengkap", "rahasia123");
        // The quantity of 2 matters: the insurance amount and the total asserted below are both
        // computed for two items.
        ActivityController<CheckoutFormActivity> formController = formFromCart(buyer, "pembeli_lengkap", 2);
        Activity form = formController.get();

        // another service, picked on the estimation screen the form opens
        form.findViewById(R.id.container_shipping_method_filled).performClick();
        // getNextStartedActivity takes the intent off the queue, so it is kept here and passed
        // back to receiveResult later as the request the result answers.
        Intent toEstimation = shadowOf(form).getNextStartedActivity();
        assertEquals(ShippingEstimationActivity.class.getName(), toEstimation.getComponent().getClassName());
        // Robolectric does not launch started activities by itself, so the estimation screen is
        // built from the captured intent.
        ShippingEstimationActivity estimation = Robolectric.buildActivity(ShippingEstimationActivity.class, toEstimation)
                .setup().get();
        RecyclerView services = estimation.findViewById(R.id.list_shipping_estimation);
        waitUntil("the services", () -> shows(estimation, "YES"));
        View yes = null;
        // Only rows the RecyclerView has laid out as children are searched, so the YES service
        // must be among them; otherwise yes stays null and the next lookup throws.
        for (int i = 0; i < services.getChildCount(); i++) {
            TextView name = services.getChildAt(i).findViewById(R.id.txt_shipping_name);
            if (name != null && "YES".equals(name.getText().toString())) {
                yes = services.getChildAt(i);
            }
        }
        // The cost is read from the row before the click, so the form's shipping line, the total
        // and the stored invoice can each be checked against it.
        String yesCost = ((TextView) yes.findViewById(R.id.txt_cost)).getText().toString();
        yes.performClick();
        // Picking a row finishes the estimation screen with its result already set.
        assertTrue(estimation.isFinishing());
        // Pausing before receiveResult and resuming after follows the order Android uses when an
        // activity returns, where onActivityResult runs before onResume.
        formController.pause();
        shadowOf(form).receiveResult(toEstimation, shadowOf(estimation).getResultCode(),
                shadowOf(estimation).getResultIntent());
        formController.resume();
        assertEquals("YES", text(form, R.id.txt_shipping_method_name));
        assertEquals(yesCost, text(form, R.id.txt_buyingdetail_shippingcost));

        // insurance, priced by the server for this service
        form.findViewById(R.id.cb_insurance).performClick();
        // The insurance cost comes from the server, so the wait needs both the container to be
        // visible and the text to be filled; visibility alone can come before the amount.
        waitUntil("the insurance cost", () -> form.findViewById(R.id.container_insurance_cost).getVisibility() == View.VISIBLE
                && !text(form, R.id.txt_insurance_cost).isEmpty());
        // 2 per mille of the two items' 2,700,000
        assertEquals("Rp5.400", text(form, R.id.txt_insurance_cost));
        // The same amount has to appear in the price breakdown, because that breakdown feeds the
        // total checked later.
        assertEquals("Rp5.400", text(form, R.id.txt_buyingdetail_insurancecost));

        // the voucher, as the buyer types it
        ((EditText) form.findViewById(R.id.et_voucher_code)).setText("hemat10");
        // The check sends the code to the server; the discount only shows once the confirmed
        // container becomes visible.
        form.findViewById(R.id.txt_voucher_check).performClick();
        waitUntil("the voucher", () -> form.findViewById(R.id.container_voucher_confirmed).getVisibility() == View.VISIBLE);
        // This 50,000 discount is the one subtracted in the total below.
        assertEquals("- Rp50.000", text(form, R.id.txt_voucher_amount));

        // a tip of 5000 from the server's choices
        ViewGroup tips = form.findViewById(R.id.container_tips_list);
        View tip5000 = null;
        for (int i = 0; i < tips.getChildCount(); i++) {
            // The tag holds a Long, so the value is compared as Long.valueOf(5000); an Integer
            // 5000 would never equal it.
            if (Long.valueOf(5000).equals(tips.getChildAt(i).findViewById(R.id.radio_tips).getTag())) {
                tip5000 = tips.getChildAt(i).findViewById(R.id.radio_tips);
            }
        }
        // If the server offered no 5000 choice, tip5000 is still null here and the click throws.
        tip5000.performClick();
        assertEquals("Rp5.000", text(form, R.id.txt_buyingdetail_wallettips));

        // the receiver, which the form asks for when the address it read carries none
        ((EditText) form.findViewById(R.id.et_receiver_name)).setText("Budi");
        ((EditText) form.findViewById(R.id.et_receiver_phone)).setText("0811");

        // Every non-digit is stripped, so a label such as Rp12.000 becomes 12000, with no currency
        // sign or grouping dots left.
        long shipping = Long.parseLong(yesCost.replaceAll("[^0-9]", ""));
        String total = text(form, R.id.txt_buyingdetail_total);
        // Two items at 1,350,000 plus 5,400 insurance and a 5,000 tip, minus 50,000 off, give
        // 2,660,400 plus the shipping cost.
        assertEquals(2 * 1350000 + shipping + 5400 + 5000 - 50000, Long.parseLong(total.replaceAll("[^0-9]", "")));
        // Confirm is checked only after every section, the receiver included, has been filled.
        assertTrue(form.findViewById(R.id.txt_confirm).isEnabled());
        form.findViewById(R.id.txt_confirm).performClick();

        // the order is made and the payment page opens with its checkout url
        waitUntil("the payment page", () -> shadowOf(form).peekNextStartedActivity() != null);
        // The payment screen is not built; only the intent the form starts is inspected.
        Intent payment = shadowOf(form).getNextStartedActivity();
        assertEquals(CcopActivity.class.getName(), payment.getComponent().getClassName());
        // This invoice id is used both to match the payment URL and to read the order from the
        // server below.
        String invoiceId = payment.getStringExtra("com.elbelia.fjb.extras.EXTRA_TRANSACTION_ID");
        assertEquals("https://payment.marketplace.example/ccop/" + invoiceId,
                payment.getStringExtra("com.elbelia.fjb.extras.EXTRA_URL"));
        // the paid page's answer goes back to the form's caller
        Intent paid = new Intent().putExtra("com.elbelia.fjb.extras.EXTRA_TRANSACTION_ID", invoiceId);
        // Feeding RESULT_OK back as if from the payment screen makes the form finish and pass
        // RESULT_OK on to whoever opened it.
        shadowOf(form).receiveResult(payment, Activity.RESULT_OK, paid);
        assertTrue(form.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(form).getResultCode());

        // The buyer's own signed client reads the invoice, so these checks look at what the server
        // stored rather than at what the app shows.
        JsonObject invoice = buyer.call("GET", "v1/fjb/invoices/" + invoiceId);
        JsonObject shippingInfo = invoice.getAsJsonObject("shipping"), fee = invoice.getAsJsonObject("additional_fee");
        assertEquals("jne_yes", shippingInfo.getAsJsonObject("method").get("id").getAsString());
        // shipping is the number parsed from the estimation row, so the stored cost must equal
        // what the buyer saw.
        assertEquals(shipping, shippingInfo.get("cost").getAsLong());
        assertEquals(5400, shippingInfo.get("insurance_cost").getAsLong());
        assertEquals(50000, fee.get("voucher_value").getAsLong());
        assertEquals(5000, fee.get("elbelia_fee").getAsLong());
        assertEquals("Budi", shippingInfo.getAsJsonObject("receiver").get("fullname").getAsString());
        // what the buyer pays: the form's total plus the transfer's unique code
        assertEquals(Long.parseLong(total.replaceAll("[^0-9]", "")),
                invoice.get("total_price").getAsLong() - fee.get("unique_price_code").getAsLong());
    }

    /**
     * A server refusal of the voucher shows on the voucher field (its error codes are the ones the form reads) and
     * gives no discount.
     */
    @Test
    public void refusedVoucherShowsOnItsFieldAndGivesNoDiscount() throws Exception {
        // A separate username keeps this buyer's cart and address apart from the other test's.
        OtherParty buyer = OtherParty.signUp(server.baseUrl(), "pembeli_voucher", "rahasia123");
        // One item is enough here, since only the total's staying unchanged matters.
        Activity form = formFromCart(buyer, "pembeli_voucher", 1).get();
        // The total is captured before the voucher attempt so it can be compared afterwards.
        String total = text(form, R.id.txt_buyingdetail_total);

        EditText code = form.findViewById(R.id.et_voucher_code);
        code.setText("SALAH10");
        form.findViewById(R.id.txt_voucher_check).performClick();
        // The refusal arrives asynchronously as an error set on the field, so the wait is for a
        // non-null error.
        waitUntil("the refusal", () -> code.getError() != null);
        assertEquals("Kode voucher tidak valid", code.getError().toString());
        // Both the confirmation and the breakdown's voucher row must stay hidden, so no discount
        // line is shown anywhere.
        assertEquals(View.GONE, form.findViewById(R.id.container_voucher_confirmed).getVisibility());
        assertEquals(View.GONE, form.findViewById(R.id.container_buyingdetail_voucher).getVisibility());
        assertEquals(total, text(form, R.id.txt_buyingdetail_total));
    }

    /** The buyer saves an address, signs the app in, puts quantity of listing 5001 in the cart and pays it from there. */
    private static ActivityController<CheckoutFormActivity> formFromCart(OtherParty buyer, String user, int quantity)
            throws Exception {
        // The address is created on the server for this account; the form reads it back as the
        // buyer's saved address.
        buyer.addAddress();
        signIn(user, "rahasia123");
        // The application is cast to the app's own class to reach its component and the product
        // repository.
        ElbeliaFjbApplication app = (ElbeliaFjbApplication) RuntimeEnvironment.getApplication();
        // what the product page's add-to-cart does
        app.getAppComponent2().getProductRepository().addCheckoutItem("5001", quantity).toBlocking().single();

        // The cart screen is opened through its own createIntent, the way the app opens it.
        ActivityController<CheckoutListActivity> cart = Robolectric.buildActivity(CheckoutListActivity.class,
                CheckoutListActivity.createIntent(app)).setup();
        // The listing title appears only once the cart has loaded from the server.
        waitUntil("the cart", () -> shows(cart.get(), "Ponsel Android 6 inci bekas mulus"));
        ((RecyclerView) cart.get().findViewById(R.id.recycler_view)).findViewById(R.id.txt_pay_now).performClick();
        Intent checkout = shadowOf(cart.get()).getNextStartedActivity();
        assertEquals(CheckoutFormActivity.class.getName(), checkout.getComponent().getClassName());
        // setup runs create, start and resume on the form.
        ActivityController<CheckoutFormActivity> form = Robolectric.buildActivity(CheckoutFormActivity.class, checkout).setup();

        // the saved address and the courier service the server preselects for it
        waitUntil("the address and its shipping", () -> shows(form.get(), "Rumah") && shows(form.get(), "Jl. Mawar 1")
                && form.get().findViewById(R.id.container_shipping_method_filled).getVisibility() == View.VISIBLE);
        // The controller is returned rather than the activity, so the caller can pause and resume
        // the form around results.
        return form;
    }

    /**
     * Throws a ClassCastException if the id is not a TextView, and a NullPointerException if no
     * such view is in the layout.
     */
    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
