/*
 * Runs on the IntentService worker thread, so the repository's observable is awaited with
 * toBlocking().first(). The order is fetch, store, then a local broadcast through
 * LocalBroadcastManager, which reaches only receivers registered in this process.
 */
package com.elbelia.fjb.service.cart;

import android.content.Context;
import android.content.Intent;

import com.elbelia.fjb.service.BaseIntentService;

import app.core.UserPreferences;
import app.injection.ProductRepository;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

/**
 * Fetches the number of items in the user's cart, stores it in the preferences (read back as
 * getCartCount) and tells the open screens through UpdateCartCountBroadcastReceiver so they redraw
 * the cart badge.
 */
public class UpdateCartCountService extends BaseIntentService {

    private static final String TAG = UpdateCartCountService.class.getName();

    public UpdateCartCountService() {
        super(TAG);
    }

    /**
     * Any failure is caught and printed; the stored count then stays as it was and no broadcast is
     * sent.
     */
    @Override
    protected void onHandleIntent(Intent intent) {
        ProductRepository repository = getComponent().getProductRepository();
        UserPreferences userPreferences = getComponent().getUserPreferences();

        try {
            // Example: a null emission is stored as 0. An empty stream or an error throws into the
            // catch before anything is stored.
            Integer count = repository.getCheckoutItemCount().toBlocking().first();
            // Saved before the broadcast so receivers read the new value.
            userPreferences.setCartCount(count != null ? count : 0);

            // The intent carries no extras, so receivers must read the count back from the
            // preferences.
            LocalBroadcastManager.getInstance(this)
                    .sendBroadcast(new Intent(UpdateCartCountBroadcastReceiver.ACTION_UPDATE_CART_COUNT));
        } catch (Throwable error) {
            error.printStackTrace();
        }
    }

    /**
     * Starting the service again while it runs queues another fetch on the same worker thread.
     */
    public static Intent newIntent(Context context) {
        return new Intent(context, UpdateCartCountService.class);
    }
}
