/*
 * Shows recommended products for the category ids passed in the intent. newIntent packs the ids as
 * a string-list extra, and onCreate reads them back and hands them to a RecommendedForYouFragment,
 * reusing one already registered under the fragment tag. Product taps come back through the
 * fragment's Listener callback and open the product detail screen. The cart menu item opens
 * checkout for verified users and sign-in for everyone else. A local broadcast receiver registered
 * in onCreate is unregistered in onDestroy.
 */
package com.elbelia.fjb.features.recommendedforyou;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import app.core.MenuItemUtils;
import app.core.UserPreferences;
import app.feed.FjbThread;
import app.feed.ShopItem;

import com.elbelia.core.enums.ThreadType;
import com.elbelia.fjb.R;
import com.elbelia.fjb.base.ToolbarActivity;
import com.elbelia.fjb.features.checkout.list.CheckoutListActivity;
import com.elbelia.fjb.features.product.detail.ProductDetailActivity;
import com.elbelia.fjb.service.cart.UpdateCartCountBroadcastReceiver;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Hosts the recommended-products fragment and a cart menu item whose badge shows userPreferences's
 * count.
 */
public class RecommendedForYouActivity extends ToolbarActivity implements RecommendedForYouFragment.Listener {
    /**
     * Non-private so the members injector can assign it; it is only usable after
     * getComponent().inject(this) runs in onCreate.
     */
    @Inject
    UserPreferences userPreferences;

    private UpdateCartCountBroadcastReceiver cartCountReceiver;

    public static Intent newIntent(Context context, List<String> categoryIds) {
        Intent intent = new Intent(context, RecommendedForYouActivity.class);
        // The ids are copied into an ArrayList so onCreate can read them back with
        // getStringArrayListExtra; a null list throws from the ArrayList constructor.
        intent.putExtra("com.elbelia.fjb.extras.EXTRA_CATEGORY_IDS", new ArrayList<>(categoryIds));
        return intent;
    }

    private void registerCartReceiver() {
        // The receiver is created once per activity and reused, so onDestroy unregisters the same
        // object that was registered.
        if (cartCountReceiver == null) {
            cartCountReceiver = new UpdateCartCountBroadcastReceiver(this);
        }

        LocalBroadcastManager.getInstance(this).registerReceiver(
                cartCountReceiver,
                UpdateCartCountBroadcastReceiver.getIntentFilter()
        );
    }

    private final View.OnClickListener cartClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (isVerified()) {
                tracker.setSource("");
                startActivity(CheckoutListActivity.createIntent(RecommendedForYouActivity.this));
            } else {
                startSignIn();
            }
        }
    };

    @Override
    public void onProductSelected(FjbThread product) {
        tracker.setSource("");

        // The cast assumes every FJB_LAPAK thread is a ShopItem, whose thumbnails travel with the
        // intent; other thread types pass only the id.
        if (product.getThreadType() == ThreadType.FJB_LAPAK) {
            startActivity(ProductDetailActivity.newThreadIntentWithThumbnails(
                    this, product.getId(), ((ShopItem) product).getThumbnails()));
        } else {
            startActivity(ProductDetailActivity.newThreadIntent(this, product.getId()));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getComponent().inject(this);

        setToolbarTitle(getString(R.string.productlist_title_recommendedforyou));

        ArrayList<String> categoryIds = getIntent().getStringArrayListExtra("com.elbelia.fjb.extras.EXTRA_CATEGORY_IDS");
        registerCartReceiver();

        // Reuses the fragment the system restored after recreation; categoryIds is used only when
        // no fragment with the tag exists yet.
        RecommendedForYouFragment recommendedForYouFragment =
                (RecommendedForYouFragment) findFragmentByTag("RECOMMENDED_FOR_YOU_FRAGMENT_TAG");
        if (recommendedForYouFragment == null) {
            recommendedForYouFragment = RecommendedForYouFragment.newInstance(categoryIds);
        }
        replaceFragment(recommendedForYouFragment, "RECOMMENDED_FOR_YOU_FRAGMENT_TAG");
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_recommended_for_you, menu);
        MenuItem cartItem = menu.findItem(R.id.menu_item_cart);
        cartItem.setVisible(true);
        MenuItemUtils.setActionViewClickListener(cartItem, cartClickListener);

        // The badge is built from the stored cart count each time the menu is created: a count of
        // 3 shows "3", and 0 or less hides the badge.
        View actionView = cartItem.getActionView();
        TextView txtCartCount = (TextView) actionView.findViewById(R.id.txt_cart_count);
        if (userPreferences.getCartCount() > 0) {
            txtCartCount.setText(String.valueOf(userPreferences.getCartCount()));
            txtCartCount.setVisibility(View.VISIBLE);
        } else {
            txtCartCount.setVisibility(View.GONE);
        }

        return super.onCreateOptionsMenu(menu);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops the registration made in onCreate so the receiver does not outlive the activity.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(cartCountReceiver);
    }
}
