/*
 * Hosts the create-product form. Each static factory packs a CreateProductVM into the intent under
 * one extra key: a new listing with prefix WTS_ACTIVE, one built from an existing shop item and
 * post, or a saved draft identified by post id. onCreate unpacks the view model and hands it to
 * CreateProductFragment, which reports back through the Callback methods to open the product
 * detail, finish with RESULT_OK, or run the back handling.
 */
package com.elbelia.fjb.features.product.create;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import app.feed.ShopItem;

import com.elbelia.core.data.model.Post;
import com.elbelia.core.data.model.Prefix;
import com.elbelia.fjb.R;
import com.elbelia.fjb.base.ToolbarActivity;
import com.elbelia.fjb.features.product.create.vms.CreateProductVM;
import com.elbelia.fjb.features.product.detail.ProductDetailActivity;

public class CreateProductActivity extends ToolbarActivity implements CreateProductFragment.Callback {

    private CreateProductVM viewModel;
    private boolean backPressedOnce;

    public static Intent createIntent(Context context) {
        Intent intent = new Intent(context, CreateProductActivity.class);
        CreateProductVM viewModel = new CreateProductVM.Builder()
                .withFromSavedDraft(false)
                .withPrefix(Prefix.WTS_ACTIVE)
                .build();
        intent.putExtra("com.elbelia.fjb.extras.EXTRA_CREATE_PRODUCT_VM", viewModel);
        return intent;
    }

    public static Intent createIntentFromPost(Context context, ShopItem shopItem, Post post) {
        Intent intent = new Intent(context, CreateProductActivity.class);
        CreateProductVM viewModel = new CreateProductVM(shopItem, post);
        intent.putExtra("com.elbelia.fjb.extras.EXTRA_CREATE_PRODUCT_VM", viewModel);
        return intent;
    }

    public static Intent createIntentFromId(Context context, String postId) {
        Intent intent = new Intent(context, CreateProductActivity.class);
        CreateProductVM viewModel = new CreateProductVM.Builder()
                .withPostId(postId)
                .withFromSavedDraft(true)
                .build();
        intent.putExtra("com.elbelia.fjb.extras.EXTRA_CREATE_PRODUCT_VM", viewModel);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setToolbarTitle(getString(R.string.createproduct_title_sell));
        // The key must match the one the three factories write.
        viewModel = getIntent().getParcelableExtra("com.elbelia.fjb.extras.EXTRA_CREATE_PRODUCT_VM");

        setupFragment();
    }

    private void setupFragment() {
        // An existing fragment found by tag is reused; a new one is built from the view model only
        // when none exists.
        CreateProductFragment fragment = (CreateProductFragment) findFragmentByTag("CREATE_PRODUCT_FRAGMENT_TAG");
        if (fragment == null) {
            fragment = CreateProductFragment.newInstance(viewModel);
        }
        replaceFragment(fragment, "CREATE_PRODUCT_FRAGMENT_TAG");
    }

    @Override
    public void onDescriptionSet(String postId) {
        tracker.setSource("");
        startActivity(ProductDetailActivity.newThreadIntent(this, postId));
        // Finishing here keeps the form out of the back stack behind the detail screen.
        finish();
    }

    @Override
    public void onBackRequested() {
        handleBack();
    }

    @Override
    public void onSubmitRequested() {
        setResult(Activity.RESULT_OK);
        finish();
    }

    private void handleBack() {
        // The first back request calls startSignIn and sets the flag; any later back request
        // finishes the activity.
        if (!backPressedOnce) {
            startSignIn();
            backPressedOnce = true;
        } else {
           finish();
        }
    }
}
