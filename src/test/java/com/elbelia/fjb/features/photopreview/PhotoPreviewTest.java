/*
 * Checks the photo preview screen's two launch modes. Opened on a list of images, it pages through
 * all of them and starts at the given index. Opened to delete one image, it answers its caller
 * with RESULT_OK and the same position it was given once the delete menu item is clicked.
 */
package com.elbelia.fjb.features.photopreview;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import androidx.viewpager.widget.ViewPager;

import com.elbelia.core.data.model.Image;
import com.elbelia.fjb.R;
import com.elbelia.fjb.testing.AppTestCase;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

import java.util.Arrays;
import java.util.List;

public class PhotoPreviewTest extends AppTestCase {

    @Test
    public void opensOnTheChosenPhotoAmongAll() {
        // Three images with index 1 passed to createIntent: the pager must hold 3 pages and show
        // the second one.
        List<Image> images = Arrays.asList(new Image("file:///a.jpg"), new Image("file:///b.jpg"), new Image("file:///c.jpg"));
        PhotoPreviewActivity preview = Robolectric.buildActivity(PhotoPreviewActivity.class,
                PhotoPreviewActivity.createIntent(app(), images, images, 1)).setup().get();
        ViewPager pager = preview.findViewById(R.id.vp_photo_preview);
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals(1, pager.getCurrentItem());
    }

    @Test
    public void deleteModeReturnsThePosition() {
        PhotoPreviewActivity preview = Robolectric.buildActivity(PhotoPreviewActivity.class,
                PhotoPreviewActivity.createDeleteIntent(app(), new Image("file:///a.jpg"), 4)).setup().get();
        // The position 4 passed to createDeleteIntent must come back in the result-position extra;
        // the default of -1 makes a missing extra fail the check.
        shadowOf(preview).clickMenuItem(R.id.menu_item_delete);
        ShadowActivity shadow = shadowOf(preview);
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        assertEquals(4, shadow.getResultIntent().getIntExtra("com.elbelia.fjb.extras.EXTRA_RESULT_POSITION", -1));
    }
}
