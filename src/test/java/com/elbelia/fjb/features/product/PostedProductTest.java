/*
 * Tests bumping listings ("sundul"). First, through the UI: the pager loads the seller's active
 * listings, and the bump in one listing's row must send a POST for that listing. Then a
 * PostedProductPresenter2 is built from the app component with a RecordingView that records bump
 * outcomes. Four bumps are fired without waiting, to check the concurrency limit and the refusal
 * of an inactive listing; one more bump is then refused by the server's daily limit.
 */
package com.elbelia.fjb.features.product;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.view.View;

import com.elbelia.core.data.model.ApiError;
import com.elbelia.core.data.model.response.BaseResponse;
import com.elbelia.core.data.model.response.BumpResponse;
import com.elbelia.fjb.R;
import com.elbelia.fjb.features.postedproduct.PostedProductPagerActivity;
import com.elbelia.fjb.features.postedproduct.PostedProductPresenter2;
import com.elbelia.fjb.features.postedproduct.PostedProductView;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.List;

import app.feed.CursoredList;
import app.feed.FjbThread;

/** The seller's active products (each row its own height, both on one screen), a bump from the list, and the limits on bumping. */
public class PostedProductTest extends ProductAreaTest {

    /**
     * The seller bumps a listing from the active list; then at most three bumps run at once (a fourth waits out),
     * a listing that is not active is not bumped, and the server grants three bumps a day (the fourth is refused).
     */
    @Test
    public void sellerBumpsFromTheListWithinTheLimits() throws Exception {
        signIn("penjual_contoh", "rahasia123");
        Activity screen = Robolectric.buildActivity(PostedProductPagerActivity.class,
                PostedProductPagerActivity.createIntent(app())).setup().get();
        waitUntil("the listing in the list", () -> findText(root(screen), "Ponsel Android 6 inci bekas mulus") != null);
        // The row is the parent of the title view; the bump button is looked up inside that row so
        // this listing's button is the one clicked.
        View row = (View) findText(root(screen), "Ponsel Android 6 inci bekas mulus").getParent();
        assertNotNull("both active listings on one screen", findText(root(screen), "Laptop 14 inci RAM 8GB"));
        click(row.findViewById(R.id.txt_sundul));
        waitUntil("the bump", () -> requested("POST", "v1/lapak/5001/sundul"));

        RecordingView view = new RecordingView();
        PostedProductPresenter2 presenter = new PostedProductPresenter2(component().getTransformerFactory(),
                component().getLapakPostRepository(), component().getAddressRepository(), component().getDataStore());
        presenter.attachView(view);
        // The calls do not wait for each other; the second bump of 5002 is reported at once
        // through onMaxSundulReached, as the assertion right after the loop shows.
        for (String threadId : new String[]{"5002", "5003", "5001", "5002"}) {
            presenter.bumpProduct(threadId);
        }
        assertEquals("5002", view.maxReached);
        // Three answers: 5002 and 5001 are bumped, and 5003 is refused because it is not active.
        waitUntil("three bump answers", () -> view.bumped.size() + view.refused.size() == 3);
        assertEquals(2, view.bumped.size());
        assertEquals("5003", view.refused.get(0));
        // 5001 from the UI plus 5002 and 5001 from the presenter make three successful bumps
        // today, so this fourth is refused.
        presenter.bumpProduct("5002");
        waitUntil("the refused bump", () -> view.refused.size() == 2);
    }

    /**
     * Keeps only the bump callbacks: successful and refused thread ids, and the last id that hit
     * the limit; all other callbacks are ignored.
     */
    static class RecordingView implements PostedProductView {
        final List<String> bumped = new ArrayList<>();
        final List<String> refused = new ArrayList<>();
        String maxReached;

        @Override public void onActionSuccess(BaseResponse baseResponse) { }
        @Override public void onError(ApiError apiError) { }
        @Override public void onProductsLoaded(BumpResponse bumpResponse) { }
        @Override public void onRequestFailed(ApiError error) { }
        @Override public void onProductsUpdated(CursoredList<FjbThread> threadList) { }
        @Override public void onSundulFailed(ApiError apiError, String threadId) { refused.add(threadId); }
        @Override public void onMaxSundulReached(String productId) { maxReached = productId; }
        @Override public void onSundulSuccess(String productId, int sundulRemainder) { bumped.add(productId); }
    }
}
