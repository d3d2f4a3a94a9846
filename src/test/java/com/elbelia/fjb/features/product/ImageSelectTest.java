package com.elbelia.fjb.features.product;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;

import androidx.recyclerview.widget.RecyclerView;

import com.elbelia.fjb.R;
import com.elbelia.fjb.features.imageselect.single.ImageSelectActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

/** Picking one photo from the media store answers the caller with its path. */
public class ImageSelectTest extends ProductAreaTest {

    /** The media store with two photos in one album. */
    public static class Media extends ContentProvider {
        @Override public boolean onCreate() { return true; }
        @Override public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor c = new MatrixCursor(projection);
            c.addRow(new Object[]{1, "/sdcard/DCIM/sepatu.jpg", "Camera", "b1"});
            c.addRow(new Object[]{2, "/sdcard/DCIM/tas.jpg", "Camera", "b1"});
            return c;
        }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    @Test
    public void picksAPhoto() throws Exception {
        Robolectric.buildContentProvider(Media.class).create("media");
        shadowOf(app()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        Activity screen = Robolectric.buildActivity(ImageSelectActivity.class,
                ImageSelectActivity.createIntent(app())).setup().get();
        RecyclerView grid = screen.findViewById(R.id.recycler_view_image_grid);
        // the camera tile first, then the two photos
        waitUntil("the photos", () -> grid.getAdapter() != null && grid.getAdapter().getItemCount() == 3);
        settle();
        click(grid.getChildAt(1));
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        assertEquals("/sdcard/DCIM/sepatu.jpg",
                shadowOf(screen).getResultIntent().getStringExtra("com.elbelia.fjb.extras.EXTRA_SELECTED_IMAGES"));
    }
}
