/*
 * Hosts the image picker fragment under a titled toolbar and turns its callbacks into activity
 * outcomes. A chosen path is returned to the caller as an OK result, a cancel just finishes, and a
 * settings request opens the app-settings screen.
 */
package com.elbelia.fjb.features.imageselect.single;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.elbelia.fjb.R;
import com.elbelia.fjb.base.ToolbarActivity;

import app.core.CameraNavigator;

public class ImageSelectActivity extends ToolbarActivity implements ImageSelectFragment.ImageSelectCallback {
    public static Intent createIntent(Context context) {
        return new Intent(context, ImageSelectActivity.class);
    }

    @Override
    public void openAppSettings() {
        startActivity(CameraNavigator.createAppSettingsIntent(this));
    }

    @Override
    public void onCancel() {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        String imageSelectTitle = getString(R.string.imageselect_title);
        setToolbarTitle(imageSelectTitle);

        // A fragment already registered under this tag, such as one restored after recreation, is
        // reused instead of creating a second instance.
        ImageSelectFragment fragment = (ImageSelectFragment) findFragmentByTag("IMAGE_SELECT_FRAGMENT_TAG");

        replaceFragment(fragment != null ? fragment : ImageSelectFragment.newInstance()
                , "IMAGE_SELECT_FRAGMENT_TAG");
    }

    @Override
    public void onImageSelected(String imagePath) {
        // The path goes back under the selected-images extra with RESULT_OK, and finish() then
        // delivers it to the caller.
        Intent intent = new Intent();
        intent.putExtra("com.elbelia.fjb.extras.EXTRA_SELECTED_IMAGES", imagePath);
        setResult(RESULT_OK, intent);

        finish();
    }
}
