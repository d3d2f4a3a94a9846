/*
 * Provides a fake media store and checks picking a single photo. Media.store writes real JPEG
 * files of a given size into the app's cache, replaces the shared photo list, creates the Media
 * provider under the "media" authority and grants storage permissions. query then returns one row
 * per stored file. picksAPhoto opens the single picker, waits for the camera tile and two photos,
 * taps the first photo and expects RESULT_OK with that file's path. CreateProductTest also uses
 * store for its multiple picker.
 */
package com.elbelia.fjb.features.product;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.net.Uri;

import androidx.recyclerview.widget.RecyclerView;

import com.elbelia.fjb.R;
import com.elbelia.fjb.features.imageselect.single.ImageSelectActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/** Picking one photo from the media store answers the caller with its path. */
@org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
public class ImageSelectTest extends ProductAreaTest {

    /** The media store: real JPEGs (made with Bitmap.compress) in one album. */
    public static class Media extends ContentProvider {
        /**
         * Static, so the provider instance that Robolectric creates reads the files store wrote;
         * each call replaces the list, so it holds only the last call's files plus anything a
         * caller adds to the returned list.
         */
        static List<File> photos = new ArrayList<>();

        /** Makes a JPEG of the size for each name, and the media store that lists them. */
        static List<File> store(int width, int height, String... names) throws IOException {
            photos = new ArrayList<>();
            for (String name : names) {
                File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
                try (FileOutputStream out = new FileOutputStream(photo)) {
                    // A blank bitmap compressed at quality 90; only its pixel size matters to the
                    // picker.
                    Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
                }
                photos.add(photo);
            }
            // "media" is the authority of Android's MediaStore, so the picker's media queries
            // reach this provider.
            Robolectric.buildContentProvider(Media.class).create("media");
            // Granted here so the picker can read the store without a permission prompt.
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                    Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
            return photos;
        }

        @Override public boolean onCreate() { return true; }
        @Override public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // The row values fill the caller's projection in order, so the projection must have
            // exactly four columns; MatrixCursor.addRow rejects a row whose length differs. With
            // two photos the rows are (1, first path, "Camera", "b1") and (2, second path,
            // "Camera", "b1").
            MatrixCursor c = new MatrixCursor(projection);
            for (int i = 0; i < photos.size(); i++) {
                c.addRow(new Object[]{i + 1, photos.get(i).getPath(), "Camera", "b1"});
            }
            return c;
        }
        /**
         * The remaining operations do nothing, because the picker only queries.
         */
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    @Test
    public void picksAPhoto() throws Exception {
        List<File> photos = Media.store(640, 480, "sepatu.jpg", "tas.jpg");
        Activity screen = Robolectric.buildActivity(ImageSelectActivity.class,
                ImageSelectActivity.createIntent(app())).setup().get();
        RecyclerView grid = screen.findViewById(R.id.recycler_view_image_grid);
        // the camera tile first, then the two photos
        waitUntil("the photos", () -> grid.getAdapter() != null && grid.getAdapter().getItemCount() == 3);
        // settle lets the grid lay out its children so that getChildAt returns views.
        settle();
        // Child 0 is the camera tile, so child 1 is the first stored photo.
        click(grid.getChildAt(1));
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        assertEquals(photos.get(0).getPath(),
                shadowOf(screen).getResultIntent().getStringExtra("com.elbelia.fjb.extras.EXTRA_SELECTED_IMAGES"));
    }
}
