/*
 * Hosts the multiple-image picker screen. Callers build the launch intent with a maximum count
 * and, optionally, an earlier selection. The activity passes these into a
 * MultipleImageSelectFragment and then reacts to the fragment's callbacks. Changes in the
 * selection count retitle the toolbar. A finished selection goes back to the caller as a RESULT_OK
 * intent carrying the chosen path list, and a denied permission simply closes the screen.
 */
package com.elbelia.fjb.features.imageselect.multiple;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import app.core.CameraNavigator;

import com.elbelia.fjb.R;
import com.elbelia.fjb.base.ToolbarActivity;

import java.util.ArrayList;

public class MultipleImageSelectActivity extends ToolbarActivity implements
    MultipleImageSelectFragment.ImageSelectListener {

    public static Intent newIntent(Context context, int maxSelection) {
        Intent intent = new Intent(context, MultipleImageSelectActivity.class);
        intent.putExtra("com.elbelia.fjb.extras.EXTRA_MAX_IMAGES", maxSelection);
        return intent;
    }

    public static Intent newIntentWithSelected(Context context, ArrayList<String> previousSelected, int maxSelection) {
        Intent intent = new Intent(context, MultipleImageSelectActivity.class);
        intent.putStringArrayListExtra("com.elbelia.fjb.extras.EXTRA_PREVIOUS_SELECTED_IMAGE", previousSelected);
        intent.putExtra("com.elbelia.fjb.extras.EXTRA_MAX_IMAGES", maxSelection);
        return intent;
    }

    /**
     * Puts the fragment's path list, unchanged, under the selected-images extra and closes, so the
     * launching activity receives it as its result.
     */
    @Override
    public void onImagesSelected(ArrayList<String> selectedImages) {
        Intent intent = new Intent();
        intent.putStringArrayListExtra("com.elbelia.fjb.extras.EXTRA_SELECTED_IMAGES", selectedImages);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    @Override
    public void onOpenSettings() {
        startActivity(CameraNavigator.createIntent(this));
    }

    @Override
    public void onSelectionCountChanged(int selectionCount) {
        // With zero selected the plain title is shown; otherwise the count, for example 3, is
        // formatted into the title resource that takes a number.
        setToolbarTitle(selectionCount == 0 ?
            getString(R.string.imageselect_title) :
            getString(R.string.imageselect_title_withselectedimage, selectionCount));
    }

    @Override
    public void onPermissionDenied() {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setToolbarTitle(getString(R.string.imageselect_title));
        // A fragment already registered under this tag is kept as it is, so the intent extras
        // below only shape a newly created fragment.
        MultipleImageSelectFragment multipleImageSelectFragment = (MultipleImageSelectFragment)
            findFragmentByTag("MULTIPLE_IMAGE_SELECT_FRAGMENT_TAG");

        ArrayList<String> previousSelected = getIntent().getStringArrayListExtra(
            "com.elbelia.fjb.extras.EXTRA_PREVIOUS_SELECTED_IMAGE");
        // Without the extra the limit defaults to 10. Both newIntent and newIntentWithSelected
        // always set it, so the default applies only to intents built some other way.
        int maxSelection = getIntent().getIntExtra("com.elbelia.fjb.extras.EXTRA_MAX_IMAGES", 10);

        if (multipleImageSelectFragment == null) {
            // A null list, as from newIntent, picks the factory that takes only the limit.
            if (previousSelected == null) {
                multipleImageSelectFragment = MultipleImageSelectFragment.newInstance(maxSelection);
            } else {
                multipleImageSelectFragment = MultipleImageSelectFragment.newInstanceWithImages(previousSelected,
                    maxSelection);
            }
        }

        replaceFragment(multipleImageSelectFragment, "MULTIPLE_IMAGE_SELECT_FRAGMENT_TAG");
    }
}
