/*
 * Hosts the full-screen photo preview: static factories pack image lists, a start position and an
 * optional delete flag into an Intent, and onCreate reads them back and installs a
 * PhotoPreviewFragment. The fragment calls back through its Host interface to slide the toolbar in
 * or out, to open the app settings screen, or to finish with an OK result carrying a position. In
 * delete mode the title changes and the fragment offers only a delete action, which hands the
 * position back to the caller.
 */
package com.elbelia.fjb.features.photopreview;

import android.animation.Animator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.appbar.AppBarLayout;
import com.elbelia.core.data.model.Image;
import com.elbelia.fjb.R;
import com.elbelia.fjb.base.ToolbarActivity;

import java.util.ArrayList;
import java.util.List;

import app.core.CameraNavigator;

public class PhotoPreviewActivity extends ToolbarActivity implements PhotoPreviewFragment.Host {

    @BindView(R.id.appbar)
    AppBarLayout appbar;

    @BindView(R.id.top_toolbar)
    Toolbar toolbar;

    /**
     * Both lists are copied into ArrayLists because the parcelable-list extra requires that type.
     * onCreate reads them back under the same keys and passes them to the fragment as the
     * low-resolution and full-size lists, and position selects the first page shown.
     */
    public static Intent createIntent(final Context context, final List<Image> lowResImages, final List<Image> actualImages,
            final int position) {
        Intent intent = new Intent(context, PhotoPreviewActivity.class);
        intent.putParcelableArrayListExtra("com.elbelia.fjb.extras.EXTRA_LOW_RES_IMAGES", new ArrayList<>(lowResImages));
        intent.putParcelableArrayListExtra("com.elbelia.fjb.extras.EXTRA_ACTUAL_IMAGES", new ArrayList<>(actualImages));
        intent.putExtra("com.elbelia.fjb.extras.EXTRA_POSITION", position);
        return intent;
    }

    /**
     * Builds a one-image preview in delete mode: the same single-element list serves as both the
     * low-resolution and the full-size list, so the thumbnail strip stays hidden. position is not
     * an index into that list; it is carried through unchanged and returned by finishWithPosition.
     * For example, position 3 comes back as result position 3, since a single page cannot be
     * swiped.
     */
    public static Intent createDeleteIntent(final Context context, final Image image, final int position) {
        @SuppressWarnings("AnonymousInnerClassMayBeStatic")
        List<Image> images = new ArrayList<Image>() {
            {
                add(image);
            }
        };
        Intent intent = createIntent(context, images, images, position);
        intent.putExtra("com.elbelia.fjb.extras.EXTRA_DELETE", true);

        return intent;
    }

    /**
     * Runs only when an action bar is installed. Hiding slides the toolbar up by its own bottom
     * edge, so a bottom of 56 pixels gives translationY -56 and it fully leaves the screen; it is
     * then set GONE when the animation ends.
     */
    @Override
    public void setToolbarVisible(boolean visible) {
        if (getSupportActionBar() != null) {
            if (visible) {
                // The toolbar is made visible before it animates back to 0. The listener is
                // cleared because the view's animator keeps its last listener, and the hide
                // listener would otherwise set the toolbar GONE again at the end of this show
                // animation.
                toolbar.setVisibility(View.VISIBLE);
                toolbar.animate()
                        .translationY(0)
                        .setInterpolator(new DecelerateInterpolator())
                        .setListener(null)
                        .start();
            } else {
                toolbar.animate()
                        .translationY(-toolbar.getBottom())
                        .setInterpolator(new AccelerateInterpolator())
                        .setListener(new Animator.AnimatorListener() {
                            @Override
                            public void onAnimationStart(final Animator animation) {

                            }

                            @Override
                            public void onAnimationEnd(final Animator animation) {
                                toolbar.setVisibility(View.GONE);
                            }

                            @Override
                            public void onAnimationCancel(final Animator animation) {

                            }

                            @Override
                            public void onAnimationRepeat(final Animator animation) {

                            }
                        })
                        .start();
            }
        }
    }

    @Override
    public void openAppSettings() {
        startActivity(CameraNavigator.createAppSettingsIntent(this));
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Binding must happen before setToolbarVisible touches the toolbar field. The delete flag
        // picks the title and is also passed on to the fragment, which uses it to choose its menu
        // items.
        ButterKnife.bind(this);

        boolean withDelete = getIntent().getBooleanExtra("com.elbelia.fjb.extras.EXTRA_DELETE", false);
        if (withDelete) {
            setToolbarTitle(getString(R.string.photopreview_title_create_lapak));
        } else {
            setToolbarTitle(getString(R.string.photopreview_title));
        }

        // After recreation the fragment is found by tag and reused with its own saved arguments,
        // so the Intent extras are read only for a fresh fragment. A missing position extra
        // defaults to 0, and replaceFragment runs in both cases with the same tag.
        PhotoPreviewFragment photoPreviewFragment = (PhotoPreviewFragment) findFragmentByTag("PHOTO_PREVIEW_FRAGMENT_TAG");
        if (photoPreviewFragment == null) {
            int position = getIntent().getIntExtra("com.elbelia.fjb.extras.EXTRA_POSITION", 0);

            photoPreviewFragment = PhotoPreviewFragment.newInstance(
                    getIntent().getParcelableArrayListExtra("com.elbelia.fjb.extras.EXTRA_LOW_RES_IMAGES"),
                    getIntent().getParcelableArrayListExtra("com.elbelia.fjb.extras.EXTRA_ACTUAL_IMAGES"),
                    position, withDelete);
        }

        replaceFragment(photoPreviewFragment, "PHOTO_PREVIEW_FRAGMENT_TAG");
    }

    /**
     * Sets RESULT_OK with the given position under the result-position extra, then closes the
     * screen; the fragment calls this from its delete menu item.
     */
    @Override
    public void finishWithPosition(int position) {
        Intent intentResult = new Intent();
        intentResult.putExtra("com.elbelia.fjb.extras.EXTRA_RESULT_POSITION", position);
        setResult(Activity.RESULT_OK, intentResult);
        finish();
    }
}
