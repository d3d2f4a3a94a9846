/*
 * Hosts the favorites list in a toolbar screen and opens product detail when the fragment reports
 * a tapped thread. The fragment reaches this activity through FavoriteItemListener, casting its
 * context to that interface when it attaches.
 */
package com.elbelia.fjb.features.favorite;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.elbelia.core.enums.ThreadType;
import com.elbelia.fjb.R;
import com.elbelia.fjb.base.ToolbarActivity;
import com.elbelia.fjb.features.product.detail.ProductDetailActivity;

import app.feed.FjbThread;
import app.feed.ShopItem;

public class FavoriteActivity extends ToolbarActivity implements FavoriteFragment.FavoriteItemListener {

    public static Intent createIntent(Context context) {
        return new Intent(context, FavoriteActivity.class);
    }

    @Override
    public void onItemSelected(FjbThread thread) {
        tracker.setSource("");

        // Shop-item threads are cast to ShopItem so their thumbnails go along to the detail
        // screen. Other thread types open with only the id.
        if (thread.getThreadType() == ThreadType.FJB_LAPAK) {
            startActivity(
                    ProductDetailActivity.newThreadIntentWithThumbnails(this, thread.getId(), ((ShopItem) thread).getThumbnails()));
        } else {
            startActivity(ProductDetailActivity.newThreadIntent(this, thread.getId()));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setToolbarTitle(getString(R.string.favorite_title));

        // Reusing a fragment already registered under the tag keeps its state across activity
        // recreation instead of adding a second copy.
        FavoriteFragment favoriteFragment = (FavoriteFragment) findFragmentByTag("FAVORITE_FRAGMENT_TAG");

        if (favoriteFragment == null) {
            favoriteFragment = FavoriteFragment.newInstance();
        }

        replaceFragment(favoriteFragment, "FAVORITE_FRAGMENT_TAG");
    }
}
