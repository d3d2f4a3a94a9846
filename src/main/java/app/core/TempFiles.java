/*
 * Creates empty, uniquely named .jpg files in a given directory, creating that directory first
 * when it is missing.
 */
package app.core;

import java.io.File;
import java.io.IOException;

/**
 * Temporary image files: a fresh, empty file in the temp directory (the app's cache directory on
 * Android), for content copied from a picked URI or written by the camera.
 */
public final class TempFiles {

    private TempFiles() {
    }

    public static File createTempFile(File directory) throws IOException {
        // A null directory skips the check and leaves File.createTempFile to use the system temp
        // directory; an existing directory is used as it is.
        if (directory != null && !directory.exists() && !directory.mkdirs()) {
            throw new IOException("Cannot create " + directory);
        }
        // The millisecond time is only a readable prefix; createTempFile adds its own unique part,
        // so two calls in the same millisecond still get distinct files.
        return File.createTempFile("IMG_" + System.currentTimeMillis() + "_", ".jpg", directory);
    }

    public static String createTempFilePath() throws IOException {
        return createTempFile(null).getAbsolutePath();
    }
}
