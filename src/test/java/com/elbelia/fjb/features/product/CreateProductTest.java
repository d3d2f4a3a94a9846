/*
 * Exercises creating and editing listings against the stub server. Submitting an empty form shows
 * a no-image dialog and sends no POST. Forms missing a photo or a price are passed straight to the
 * repository to check the server's 400 answer and its reason. An existing listing is loaded,
 * renamed and submitted, and the server's stored copy is checked. A new seller fills every
 * sub-screen through step, which builds each activity the form launched from its recorded intent,
 * runs the test's actions, then returns its result. Native graphics mode makes the photos written
 * by ImageSelectTest.Media real JPEGs.
 */
package com.elbelia.fjb.features.product;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elbelia.core.data.model.form.LapakPostForm;
import com.elbelia.core.data.model.response.PostResponse;
import com.elbelia.fjb.R;
import com.elbelia.fjb.features.category.CategoryActivity;
import com.elbelia.fjb.features.imageselect.multiple.MultipleImageSelectActivity;
import com.elbelia.fjb.features.itemselector.ItemSelectorActivity;
import com.elbelia.fjb.features.product.create.CreateProductActivity;
import com.elbelia.fjb.features.product.detail.ProductDetailActivity;
import com.elbelia.fjb.features.shipping.ManageShippingActivity;
import com.elbelia.fjb.features.shippingestimation.ShippingEstimationActivity;
import com.elbelia.fjb.features.product.create.description.CreateProductDescriptionActivity;
import com.elbelia.fjb.features.product.create.price.CreateProductPriceActivity;
import com.elbelia.fjb.features.product.create.shipping.CreateProductShippingActivity;
import com.elbelia.fjb.testing.OtherDevice;
import com.elbelia.stubs.server.ProductRoutes;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import retrofit2.adapter.rxjava.HttpException;

import java.io.File;
import java.util.Collections;
import java.util.function.Consumer;

/** A listing needs a photo and a price: the form stops it first, the server refuses it too. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CreateProductTest extends ProductAreaTest {

    @Test
    public void formWithoutPhotoIsNotSent() throws Exception {
        signIn("penjual_contoh", "rahasia123");
        Activity screen = Robolectric.buildActivity(CreateProductActivity.class,
                CreateProductActivity.createIntent(app())).setup().get();
        // Gives the form's start-up requests time to finish before submit is pressed.
        settle();
        click(screen.findViewById(R.id.txt_submit));
        settle();
        // The missing-image error appears in a dialog, so its text is searched in the dialog's
        // window and not in the screen.
        assertNotNull(ShadowDialog.getLatestDialog());
        assertNotNull(findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(),
                app().getString(R.string.createproduct_error_noimage)));
        // No POST shows that the form stopped the listing on the device.
        assertFalse(requested("POST", "v1/lapak"));
    }

    @Test
    public void serverRefusesNoPhotoOrNoPrice() throws Exception {
        signIn("penjual_contoh", "rahasia123");
        // Has a title, a description, a category and a price, but no image URLs.
        LapakPostForm noPhoto = new LapakPostForm.LapakPostFormBuilder("Kamera mirrorless", "Lengkap dengan lensa kit")
                .withCategory("221").withPrice(4500000).build();
        // The repository is called directly without the form, so this checks only the server's
        // validation.
        assertRefused(noPhoto, "Tambahkan minimal satu foto");
        LapakPostForm noPrice = new LapakPostForm.LapakPostFormBuilder("Kamera mirrorless", "Lengkap dengan lensa kit")
                .withCategory("221").withImageUrls(Collections.singletonList("https://s.marketplace.example/img/kamera.jpg"))
                .build();
        assertRefused(noPrice, "Harga wajib diisi");
    }

    @Test
    public void sellerEditsAListing() throws Exception {
        signIn("penjual_contoh", "rahasia123");
        // A second client signed in as the same seller adds an address to the account without
        // using the app's screens.
        new OtherDevice(server.baseUrl()) {{ signInAs("penjual_contoh", "rahasia123"); }}.addAddress();
        // what Splash loads at start: the categories and their price rules
        component().getGeneralDataService().getLapakSummaries().toBlocking().first();
        Activity screen = Robolectric.buildActivity(CreateProductActivity.class,
                CreateProductActivity.createIntentFromId(app(), "5001")).setup().get();
        android.widget.TextView name = screen.findViewById(R.id.et_product_name);
        // The form is filled asynchronously from the server, and an empty name means the listing
        // has not arrived yet.
        waitUntil("the listing in the form", () -> name.getText().length() > 0);
        name.setText("Ponsel Android 6 inci, mulus");
        assertTrue(screen.findViewById(R.id.txt_submit).isEnabled());
        click(screen.findViewById(R.id.txt_submit));
        // the listing's product post is edited
        waitUntil("the edit", () -> requested("POST", "v1/lapak_post/90001/edit"));
        // Reads the listing stored on the server to prove the new title was saved.
        assertEquals("Ponsel Android 6 inci, mulus", ProductRoutes.listing(server, "5001").get("title").getAsString());
    }

    /**
     * A new seller lists a product through the form: photos picked in its picker (one too small is refused), the
     * category from its chooser, price, province and description steps, couriers chosen in its shipping step.
     */
    @Test
    public void newSellerListsAProductThroughTheForm() throws Exception {
        signUp("penjual_baru");
        // The new seller gets an address and a verified phone through a second client before the
        // form opens.
        OtherDevice device = new OtherDevice(server.baseUrl()) {{ signInAs("penjual_baru", "rahasia123"); }};
        device.addAddress();
        device.verifyPhone(server, "081300000003");
        // store replaces the shared photo list on each call, so the second call's returned list
        // gets the small file appended: the media store then lists the 640x480 photo first and the
        // 200x150 one second.
        File small = ImageSelectTest.Media.store(200, 150, "kecil.jpg").get(0);
        ImageSelectTest.Media.store(640, 480, "sepatu.jpg").add(small);
        ActivityController<CreateProductActivity> form = Robolectric.buildActivity(CreateProductActivity.class,
                CreateProductActivity.createIntent(app())).setup();
        View screen = root(form.get());
        // the form has its rules (listing settings) once it shows the seller's shipping
        waitUntil("the form's rules", () -> ((TextView) screen.findViewById(R.id.et_shipping)).length() > 0);
        step(form, () -> tap(screen, app().getString(R.string.productimages_label_add)), MultipleImageSelectActivity.class, picker -> {
            RecyclerView grid = picker.get().findViewById(R.id.recycler_view_image_grid);
            // A camera tile plus the two photos gives 3 items; children 1 and 2 are the two
            // photos.
            waitUntil("the photos", () -> grid.getAdapter() != null && grid.getAdapter().getItemCount() == 3);
            click(grid.getChildAt(1));
            click(grid.getChildAt(2));
            // The menu item confirms the two selected photos and closes the picker, which lets
            // step return its result.
            shadowOf(picker.get()).clickMenuItem(R.id.menu_item_select_image);
        });
        // the small one is refused (below the stand-in's 300 pixels), the other kept
        String kept = app().getString(R.string.createproduct_format_maxphoto, "1", "8");
        waitUntil("one photo kept", () -> findText(screen, kept) != null);
        // The visible resolution error shows that the second photo was refused because of its
        // size.
        assertEquals(View.VISIBLE, screen.findViewById(R.id.txt_error_image_resolution).getVisibility());
        // Choosing a subcategory takes two taps, because it only appears after its top category is
        // tapped.
        step(form, () -> click(screen.findViewById(R.id.et_category)), CategoryActivity.class, chooser -> {
            waitUntil("the categories", () -> findText(root(chooser.get()), "Elektronik") != null);
            tap(root(chooser.get()), "Elektronik");
            waitUntil("Handphone", () -> findText(root(chooser.get()), "Handphone") != null);
            tap(root(chooser.get()), "Handphone");
        });
        step(form, () -> click(screen.findViewById(R.id.et_condition)), ItemSelectorActivity.class,
                condition -> tap(root(condition.get()), "New"));
        step(form, () -> click(screen.findViewById(R.id.et_price)), CreateProductPriceActivity.class, price -> {
            ((TextView) price.get().findViewById(R.id.et_price)).setText("350000");
            // Back closes the price step; step then waits for it to finish and passes its result
            // to the form.
            price.get().onBackPressed();
        });
        step(form, () -> click(screen.findViewById(R.id.et_location)), ItemSelectorActivity.class, location -> {
            waitUntil("the provinces", () -> findText(root(location.get()), "Jawa Barat") != null);
            tap(root(location.get()), "Jawa Barat");
        });
        step(form, () -> click(screen.findViewById(R.id.et_description)), CreateProductDescriptionActivity.class, text -> {
            ((TextView) text.get().findViewById(R.id.et_description)).setText("Sepatu lari ukuran 42, dipakai dua kali.");
            text.get().onBackPressed();
        });
        // The shipping step is itself the caller of a nested step: the courier screen's result
        // goes back to the shipping step, not to the form.
        step(form, () -> click(screen.findViewById(R.id.et_shipping)), CreateProductShippingActivity.class, shipping -> {
            View step = root(shipping.get());
            step(shipping, () -> tap(step, app().getString(R.string.createproduct_shipping_label_managecourier)),
                    ManageShippingActivity.class, couriers -> {
                        waitUntil("the couriers", () -> findText(root(couriers.get()), "REG") != null);
                        tap(root(couriers.get()), "REG");
                        couriers.get().onBackPressed();
                    });
            // back from the couriers, the step shows the seller's address and the chosen courier
            waitUntil("the address and courier", () -> findText(step, "Jl. Mawar 1") != null
                    && findText(step, "REG") != null);
            shipping.get().onBackPressed();
        });
        ((TextView) screen.findViewById(R.id.et_product_name)).setText("Sepatu lari ukuran 42");
        ((TextView) screen.findViewById(R.id.et_weight)).setText("800");
        ((TextView) screen.findViewById(R.id.et_tags)).setText("sepatu");
        // Submit must be enabled at this point, which shows that every required field was
        // accepted.
        assertTrue(screen.findViewById(R.id.txt_submit).isEnabled());
        click(screen.findViewById(R.id.txt_submit));
        String ok = app().getString(R.string.general_label_ok);
        // Success is shown as a dialog with an OK button, and its text is searched in the dialog's
        // window.
        waitUntil("the listing made", () -> ShadowDialog.getLatestDialog() != null
                && findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), ok) != null);
        tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), ok);
        // Confirming the dialog opens the new listing's detail page, whose intent carries the
        // thread id used below.
        ProductDetailActivity page = nextActivity(form.get(), ProductDetailActivity.class);
        waitUntil("the listing's page", () -> findText(root(page), "Sepatu lari ukuran 42") != null);
        // shipped from the picked province (Jawa Barat): to Bandung it costs other than to Jakarta
        String threadId = page.getIntent().getStringExtra("com.elbelia.fjb.extras.EXTRA_THREAD_ID");
        // cost builds one estimate screen per destination area; different REG costs show that the
        // province picked in the form is used as the origin.
        assertNotEquals(cost(threadId, "120101"), cost(threadId, "110101"));
    }

    @Test
    public void descriptionTypedKeepsThroughAPause() throws Exception {
        signIn("penjual_contoh", "rahasia123");
        ActivityController<CreateProductDescriptionActivity> text = Robolectric.buildActivity(CreateProductDescriptionActivity.class,
                CreateProductDescriptionActivity.createIntent(app(), "Sepatu lari")).setup();
        TextView description = text.get().findViewById(R.id.et_description);
        description.setText("Sepatu lari ukuran 42, dipakai dua kali.");
        text.pause().resume();
        settle();
        assertEquals("Sepatu lari ukuran 42, dipakai dua kali.", description.getText().toString());
    }

    /** The REG cost that the shipping estimate shows for the listing and a destination area. */
    private String cost(String threadId, String areaId) {
        Activity estimate = Robolectric.buildActivity(ShippingEstimationActivity.class,
                ShippingEstimationActivity.createIntent(app(), threadId, areaId, null, 1, null, false)).setup().get();
        waitUntil("the estimate", () -> findText(root(estimate), "REG") != null);
        // The REG label's parent is its row, and the cost is read from that row's txt_cost, so
        // another courier's cost cannot be taken.
        return ((TextView) ((View) findText(root(estimate), "REG").getParent()).findViewById(R.id.txt_cost)).getText().toString();
    }

    /** Opens the step that the tap starts, lets the user act on it, and hands its answer back (the caller pauses meanwhile). */
    private <T extends Activity> void step(ActivityController<?> from, Runnable tap, Class<T> type,
                                           Consumer<ActivityController<T>> actions) {
        tap.run();
        // Peek leaves the started intent queued; getNextStartedActivity then removes it, so a
        // later step sees only the intent its own tap produced.
        waitUntil(type.getSimpleName(), () -> shadowOf(from.get()).peekNextStartedActivity() != null);
        Intent request = shadowOf(from.get()).getNextStartedActivity();
        // Robolectric does not launch started activities, so the target is built by hand from the
        // same intent and taken through setup.
        ActivityController<T> screen = Robolectric.buildActivity(type, request).setup();
        from.pause();
        actions.accept(screen);
        // The result is only complete once the actions have finished the screen.
        waitUntil(type.getSimpleName() + " done", screen.get()::isFinishing);
        // Delivers the finished screen's result code and intent against the original request
        // intent, so the caller's onActivityResult receives them as an answer to that request.
        shadowOf(from.get()).receiveResult(request, shadowOf(screen.get()).getResultCode(), shadowOf(screen.get()).getResultIntent());
        from.resume();
        // Runs the work the result and resume posted, so the caller has updated before the next
        // step begins.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void assertRefused(LapakPostForm form, String reason) throws java.io.IOException {
        try {
            PostResponse created = component().getLapakPostRepository().createLapakPost("221", form).toBlocking().first();
            // fail throws an AssertionError, which the catch below does not handle, so a created
            // listing fails the test.
            fail("created " + created);
        } catch (HttpException refused) {
            assertEquals(400, refused.code());
            // The error body is read once as a string and also used as the assertion message, so a
            // failure shows the server's full answer.
            String body = refused.response().errorBody().string();
            assertTrue(body, body.contains(reason));
        }
    }
}
