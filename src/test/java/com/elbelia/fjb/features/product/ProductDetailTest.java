package com.elbelia.fjb.features.product;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import com.elbelia.fjb.R;
import com.elbelia.fjb.features.product.detail.ProductDetailActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

/** A buyer opens a listing, sees it with its seller, and keeps it as a favourite. */
public class ProductDetailTest extends ProductAreaTest {

    @Test
    public void buyerSeesListingAndKeepsItAsFavourite() throws Exception {
        signUp("pembeli_satu");
        Activity screen = Robolectric.buildActivity(ProductDetailActivity.class,
                ProductDetailActivity.newThreadIntent(app(), "5001")).setup().get();
        TextView title = screen.findViewById(R.id.txt_title_lapak);
        assertTrue(waitUntil(() -> title.getText().length() > 0));
        assertEquals("Ponsel Android 6 inci bekas mulus", title.getText().toString());
        assertEquals("penjual_contoh", ((TextView) screen.findViewById(R.id.txt_username)).getText().toString());

        click(screen.findViewById(R.id.container_action_favorite));
        assertTrue(waitUntil(() -> requested("POST", "subscribe/thread/5001")));
    }
}
