/*
 * Turns picked images into local files for upload. resolveFileUri returns file: URIs unchanged.
 * For any other URI it asks the media store for the DATA path through queryDataPath, and when none
 * is found it copies the content into a new temp file with copyStream. resolveUploadFile passes a
 * GIF path on unchanged and sends any other type through ImageCompressor.
 */
package app.core;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import app.compressor.ImageCompressor;
import app.util.StringUtils;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public final class FileUtils {

    @SuppressWarnings("ConstantConditions")
    public static File resolveUploadFile(Context context, String imagePath){
        File sourceImageFile;
        // The type is everything after the last dot. For "shots/cat.GIF" the type is "GIF", which
        // matches below because the test ignores case. With no dot, lastIndexOf gives -1, so the
        // whole path is compared.
        String fileType = imagePath.substring(imagePath.lastIndexOf(".") + 1);

        if ("gif".equalsIgnoreCase(fileType)) {
            sourceImageFile = new File(imagePath);
        } else {
            // For a non-GIF the method returns the compressor's file, so the result may differ
            // from imagePath.
            sourceImageFile = ImageCompressor.getInstance(context).compressToFile(new File(imagePath));
        }

        return sourceImageFile;
    }

    public static String queryDataPath(final ContentResolver contentResolver, final Uri imagePath){
        final String[] projection = { MediaStore.Images.Media.DATA };
        final Cursor cursor = contentResolver.query(
                imagePath,
                projection,
                null,
                null,
                null
        );
        // A null cursor, a missing first row or a missing DATA column all give the empty string.
        // resolveFileUri treats that as blank and copies the content instead.
        if (cursor == null) {
            return "";
        }

        final int columnIndex = cursor.getColumnIndex(projection[0]);
        if (!cursor.moveToFirst() || columnIndex < 0) {
            // The cursor is closed on each normal return path.
            cursor.close();
            return "";
        }

        final String imageStoreDataPath = cursor.getString(columnIndex);
        cursor.close();
        return imageStoreDataPath;
    }

    public static Uri resolveFileUri(ContentResolver contentResolver, final Uri imagePath) throws IOException {

        // A file: URI already names a local file, so no query or copy is done.
        if ("file".equals(imagePath.getScheme())) {
            return imagePath;
        }

        final String imageStoreData = queryDataPath(contentResolver, imagePath);

        final Uri finalUri;
        if (StringUtils.isBlank(imageStoreData)) {
            // No data path available: copy the content into a temp file.
            final String newImageStoreData = TempFiles.createTempFilePath();
            final File newFile = new File(newImageStoreData);
            // The Uri is built before the copy because copyStream writes to its path.
            finalUri = Uri.fromFile(newFile);

            copyStream(
                    contentResolver,
                    imagePath,
                    finalUri
            );
        } else {
            final File IMAGE_STORE_FILE = new File(imageStoreData);
            finalUri = Uri.fromFile(IMAGE_STORE_FILE);
        }

        return finalUri;
    }

    public static void copyStream(
            final ContentResolver contentResolver,
            final Uri inputPath,
            final Uri outputPath
    )
            throws IOException {
        InputStream inputStream = null;
        OutputStream outputStream = null;
        try {
            inputStream = contentResolver
                    .openInputStream(inputPath);
            // openInputStream can return null. Turning that into FileNotFoundException makes the
            // caller see an IOException, as it does for other open failures.
            if (inputStream == null) {
                throw new FileNotFoundException("Cannot open input stream");
            }

            inputStream = new BufferedInputStream(inputStream);
            outputStream = new BufferedOutputStream(
                    new FileOutputStream(outputPath.getPath()));

            // Bytes move 1024 at a time. read returns -1 only at end of stream, so a zero-byte
            // read keeps the loop going instead of ending the copy.
            final byte[] buffer = new byte[1024];
            int bytesRead = inputStream.read(buffer);
            while (0 <= bytesRead) {
                outputStream.write(
                        buffer,
                        0,
                        bytesRead
                );
                bytesRead = inputStream.read(buffer);
            }
        } finally {
            // The output is closed first so its buffer is flushed to the file. Each close failure
            // is caught, so it cannot replace an exception from the copy, and the input is still
            // closed.
            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (final IOException ignore) {
                    String.format("%s has failed to close", "OutputStream");
                }
            }

            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (final IOException ignore) {
                    String.format("%s has failed to close", "InputStream");
                }
            }
        }
    }


}
