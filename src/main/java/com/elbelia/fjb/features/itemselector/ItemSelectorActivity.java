/*
 * Hosts the item selector fragment under a toolbar and returns the picked item to the caller as an
 * activity result. Callers build the launch intent with one of the createIntent variants, which
 * add extras on top of the selector type. onCreate reads these extras, sets the toolbar title from
 * the type, and builds the fragment either from offline data or from the ids. When the fragment
 * reports a selection, the item goes back under EXTRA_SELECTED_ITEM with RESULT_OK and the
 * activity finishes.
 */
package com.elbelia.fjb.features.itemselector;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elbelia.fjb.base.ToolbarActivity;

import java.util.ArrayList;
import java.util.List;

import app.util.StringUtils;

/**
 * Activity for item selector.
 */
public class ItemSelectorActivity extends ToolbarActivity implements ItemSelectorFragment.OnItemSelectedListener {

    //==============================================================================================
    // Class Methods
    //==============================================================================================

    public static Intent createIntent(Context context, @NonNull ItemSelectorType itemSelectorType) {
        Intent intent = new Intent(context, ItemSelectorActivity.class);
        intent.putExtra(EXTRA_ITEM_SELECTOR_TYPE, itemSelectorType);
        return intent;
    }

    /**
     * Chains to createIntent, so the selector type extra is set as well as the additional id.
     */
    public static Intent createIntentWithAdditionalId(Context context, @NonNull ItemSelectorType itemSelectorType, @NonNull String additionalId) {
        Intent intent = createIntent(context, itemSelectorType);
        intent.putExtra(EXTRA_ADDITIONAL_ID, additionalId);
        return intent;
    }

    /**
     * Adds the chosen item id on top of the type and additional id extras. A null id is stored as
     * a null extra and read back as null in onCreate.
     */
    public static Intent createIntentWithChosenItemId(Context context,
                                                     @NonNull ItemSelectorType itemSelectorType,
                                                     @Nullable String additionalId,
                                                     @Nullable String chosenItemId) {
        Intent intent = createIntentWithAdditionalId(context, itemSelectorType, additionalId);
        intent.putExtra(EXTRA_CHOSEN_ITEM_ID, chosenItemId);
        return intent;
    }

    /**
     * Copies into an ArrayList because Intent stores Parcelable lists only as ArrayList, so any
     * List implementation can be passed in.
     */
    public static Intent createIntentWithOfflineData(Context context,
                                                     @NonNull ItemSelectorType itemSelectorType,
                                                     @NonNull List<Parcelable> offlineData) {
        Intent intent = createIntent(context, itemSelectorType);
        intent.putParcelableArrayListExtra(EXTRA_OFFLINE_DATA, new ArrayList<>(offlineData));
        return intent;
    }

    /**
     * Public key that callers use to read the chosen Parcelable from the result intent.
     */
    public static final String EXTRA_SELECTED_ITEM = "com.elbelia.fjb.extras.EXTRA_SELECTED_ITEM";

    private static final String ITEM_SELECTOR_FRAGMENT_TAG = "ITEM_SELECTOR_FRAGMENT_TAG";

    private static final String EXTRA_ITEM_SELECTOR_TYPE = "com.elbelia.fjb.extras.EXTRA_ITEM_SELECTOR_TYPE";
    private static final String EXTRA_ADDITIONAL_ID = "com.elbelia.fjb.extras.EXTRA_ADDITIONAL_ID";
    private static final String EXTRA_CHOSEN_ITEM_ID = "com.elbelia.fjb.extras.EXTRA_CHOSEN_ITEM_ID";
    private static final String EXTRA_OFFLINE_DATA = "com.elbelia.fjb.extras.EXTRA_OFFLINE_DATA";

    @SuppressWarnings("ConstantConditions")
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The type extra is required. Every createIntent variant sets it, and if it is missing,
        // getTitleResId on the null type throws a NullPointerException.
        ItemSelectorType itemSelectorType = (ItemSelectorType) getIntent().getSerializableExtra(EXTRA_ITEM_SELECTOR_TYPE);
        setToolbarTitle(getString(itemSelectorType.getTitleResId()));

        ItemSelectorFragment fragment;
        // A fragment already registered under the tag is reused instead of building a new one.
        // Either way it is passed to replaceFragment under the same tag.
        if ((fragment = (ItemSelectorFragment) findFragmentByTag(ITEM_SELECTOR_FRAGMENT_TAG)) == null) {
            // Offline types are built only from the passed data, and any id extras are ignored for
            // them.
            if (itemSelectorType.haveOfflineData()) {
                fragment = ItemSelectorFragment.newInstanceWithOfflineData(
                        itemSelectorType,
                        getIntent().getParcelableArrayListExtra(EXTRA_OFFLINE_DATA)
                );
            } else {
                String additionalId = getIntent().getStringExtra(EXTRA_ADDITIONAL_ID);
                String chosenItemId = getIntent().getStringExtra(EXTRA_CHOSEN_ITEM_ID);

                if (StringUtils.isBlank(additionalId) && StringUtils.isBlank(chosenItemId)) {
                    if (!StringUtils.isBlank(additionalId)) {
                        fragment = ItemSelectorFragment.newInstanceWithAdditionalId(itemSelectorType, additionalId);
                    } else {
                        fragment = ItemSelectorFragment.newInstance(itemSelectorType);
                    }
                } else {
                    // Reached when either id is non-blank. Both ids are passed as they are, so one
                    // of them may still be blank or null.
                    fragment = ItemSelectorFragment.newInstanceWithChosenItem(
                            itemSelectorType,
                            additionalId,
                            chosenItemId
                    );
                }
            }
        }

        replaceFragment(fragment, ITEM_SELECTOR_FRAGMENT_TAG);
    }

    @Override
    public void onItemSelected(@NonNull Parcelable item) {
        Intent intent = new Intent();
        intent.putExtra(EXTRA_SELECTED_ITEM, item);
        // RESULT_OK together with the item lets the caller tell a pick apart from a back press,
        // which leaves the default canceled result.
        setResult(Activity.RESULT_OK, intent);
        finish();
    }
}
