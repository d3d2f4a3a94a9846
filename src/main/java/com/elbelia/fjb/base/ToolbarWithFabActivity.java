/*
 * ToolbarActivity variant whose layout adds a floating action button. A tap on it logs an
 * analytics event, sets the tracking source to the create-product screen and starts
 * CreateProductActivity.
 */
package com.elbelia.fjb.base;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import com.github.clans.fab.FloatingActionButton;
import com.elbelia.fjb.R;
import com.elbelia.fjb.features.product.create.CreateProductActivity;

public class ToolbarWithFabActivity extends ToolbarActivity {

    private FloatingActionButton createProductFab;

    protected void openCreateProduct() {
        tracker.trackEvent(R.string.productlist_ga_event_fab_category,
                R.string.productlist_ga_event_fab_action,
                R.string.productlist_ga_event_fab_label_wts);
        tracker.setSource(getString(R.string.createproduct_ga_screen));

        Intent intent = CreateProductActivity.createIntent(this);
        startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Replaces the activity_toolbar layout set by ToolbarActivity.onCreate. The toolbar is
        // therefore looked up and made the action bar again from this new view tree.
        setContentView(R.layout.activity_toolbar_with_fab);

        Toolbar toolbar = findViewById(R.id.top_toolbar);
        setSupportActionBar(toolbar);

        setHomeButtonEnabled(true);

        // The layout must contain fab_wts, or the listener call below fails on a null view.
        createProductFab = findViewById(R.id.fab_wts);
        createProductFab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openCreateProduct();
            }
        });
    }
}
