package com.elbelia.fjb.features.product;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Activity;

import com.elbelia.core.data.model.form.LapakPostForm;
import com.elbelia.core.data.model.response.PostResponse;
import com.elbelia.fjb.R;
import com.elbelia.fjb.features.product.create.CreateProductActivity;
import com.elbelia.stubs.server.ProductRoutes;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import retrofit2.adapter.rxjava.HttpException;

import java.util.Collections;

/** A listing needs a photo and a price: the form stops it first, the server refuses it too. */
public class CreateProductTest extends ProductAreaTest {

    @Test
    public void formWithoutPhotoIsNotSent() throws Exception {
        signIn("penjual_contoh", "rahasia123");
        Activity screen = Robolectric.buildActivity(CreateProductActivity.class,
                CreateProductActivity.createIntent(app())).setup().get();
        settle();
        click(screen.findViewById(R.id.txt_submit));
        settle();
        assertNotNull(ShadowDialog.getLatestDialog());
        assertNotNull(findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(),
                app().getString(R.string.createproduct_error_noimage)));
        assertFalse(requested("POST", "v1/lapak"));
    }

    @Test
    public void serverRefusesNoPhotoOrNoPrice() throws Exception {
        signIn("penjual_contoh", "rahasia123");
        LapakPostForm noPhoto = new LapakPostForm.LapakPostFormBuilder("Kamera mirrorless", "Lengkap dengan lensa kit")
                .withCategory("221").withPrice(4500000).build();
        assertRefused(noPhoto, "Tambahkan minimal satu foto");
        LapakPostForm noPrice = new LapakPostForm.LapakPostFormBuilder("Kamera mirrorless", "Lengkap dengan lensa kit")
                .withCategory("221").withImageUrls(Collections.singletonList("https://s.marketplace.example/img/kamera.jpg"))
                .build();
        assertRefused(noPrice, "Harga wajib diisi");
    }

    @Test
    public void sellerEditsAListing() throws Exception {
        signIn("penjual_contoh", "rahasia123");
        // what Splash loads at start: the categories and their price rules
        component().getGeneralDataService().getLapakSummaries().toBlocking().first();
        Activity screen = Robolectric.buildActivity(CreateProductActivity.class,
                CreateProductActivity.createIntentFromId(app(), "5001")).setup().get();
        android.widget.TextView name = screen.findViewById(R.id.et_product_name);
        waitUntil("the listing in the form", () -> name.getText().length() > 0);
        name.setText("Ponsel Android 6 inci, mulus");
        click(screen.findViewById(R.id.txt_submit));
        // the listing's product post is edited
        waitUntil("the edit", () -> requested("POST", "v1/lapak_post/90001/edit"));
        assertEquals("Ponsel Android 6 inci, mulus", ProductRoutes.listing(server, "5001").get("title").getAsString());
    }

    private void assertRefused(LapakPostForm form, String reason) throws java.io.IOException {
        try {
            PostResponse created = component().getLapakPostRepository().createLapakPost("221", form).toBlocking().first();
            fail("created " + created);
        } catch (HttpException refused) {
            assertEquals(400, refused.code());
            String body = refused.response().errorBody().string();
            assertTrue(body, body.contains(reason));
        }
    }
}
