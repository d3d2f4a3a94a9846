/*
 * Produces a smaller JPEG copy of an image file in four steps. It reads the bounds without
 * decoding pixels, decodes with a power-of-two sample size, scales the result down to exactly the
 * side limit, and writes it to a compressed folder in the cache directory. A single lazily created
 * instance is shared by all callers, and each failing step falls back to the source file.
 */
package app.compressor;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Shrinks an image before upload: decodes it at most MAX_SIDE pixels on its longer side and writes
 * it as a JPEG into the cache directory. A file that can't be decoded or written is returned as it
 * is.
 */
public final class ImageCompressor {

    private static final int MAX_SIDE = 1280;
    private static final int QUALITY = 80;

    /**
     * Marked volatile so the double-checked locking in getInstance publishes a fully constructed
     * instance to other threads.
     */
    private static volatile ImageCompressor instance;

    private final File outputDirectory;

    private ImageCompressor(Context context) {
        outputDirectory = new File(context.getCacheDir(), "compressed");
    }

    public static ImageCompressor getInstance(Context context) {
        if (instance == null) {
            synchronized (ImageCompressor.class) {
                if (instance == null) {
                    // Keeps the application context so the shared instance holds no activity
                    // alive; the given context is used only when that is null.
                    instance = new ImageCompressor(context.getApplicationContext() != null
                            ? context.getApplicationContext() : context);
                }
            }
        }
        return instance;
    }

    public File compressToFile(File source) {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        // Decoding bounds only fills outWidth and outHeight without allocating pixels; a file that
        // is not an image leaves them non-positive.
        BitmapFactory.decodeFile(source.getAbsolutePath(), bounds);
        if (bounds.outWidth <= 0 || bounds.outHeight <= 0) {
            return source;
        }

        BitmapFactory.Options options = new BitmapFactory.Options();
        int sampleSize = 1;
        // Doubles the sample size while the next halving still reaches MAX_SIDE. Example: for 5000
        // px, 5000/2 = 2500 ≥ 1280 gives 2, then 5000/4 = 1250 < 1280 stops, so the decode is
        // about 2500 px.
        while (Math.max(bounds.outWidth, bounds.outHeight) / (sampleSize * 2) >= MAX_SIDE) {
            sampleSize *= 2;
        }
        options.inSampleSize = sampleSize;
        Bitmap bitmap = BitmapFactory.decodeFile(source.getAbsolutePath(), options);
        if (bitmap == null) {
            return source;
        }

        int longer = Math.max(bitmap.getWidth(), bitmap.getHeight());
        // The sampled decode can still exceed the limit (2500 px in the example), so it is scaled
        // to exactly MAX_SIDE on its longer side, keeping the aspect ratio, with neither side
        // below 1 pixel.
        if (longer > MAX_SIDE) {
            float scale = (float) MAX_SIDE / longer;
            Bitmap scaled = Bitmap.createScaledBitmap(bitmap,
                    Math.max(1, Math.round(bitmap.getWidth() * scale)),
                    Math.max(1, Math.round(bitmap.getHeight() * scale)), true);
            // createScaledBitmap can return the same bitmap, which must then not be recycled.
            if (scaled != bitmap) {
                bitmap.recycle();
                bitmap = scaled;
            }
        }

        if (!outputDirectory.exists() && !outputDirectory.mkdirs()) {
            return source;
        }
        String name = source.getName();
        int dot = name.lastIndexOf('.');
        // The base name gets a .jpg extension, e.g. photo.png becomes photo.jpg; a name with no
        // dot, or only a leading dot, is kept whole. Same-named sources overwrite one another's
        // output.
        File output = new File(outputDirectory, (dot > 0 ? name.substring(0, dot) : name) + ".jpg");
        try (OutputStream out = new FileOutputStream(output)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, QUALITY, out);
            return output;
        } catch (IOException e) {
            return source;
        } finally {
            // Runs on every path after decoding, success included, because only the file is
            // returned and the bitmap is no longer needed.
            bitmap.recycle();
        }
    }
}
