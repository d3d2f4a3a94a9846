/*
 * Static factories for intents that leave the current screen. Camera and report intents hand files
 * to other apps as FileProvider content URIs under the package-derived authority. Share-file
 * intents use a file URI instead. The selector methods all pass a preselected id to
 * ItemSelectorActivity, together with a parent id for nested places. Several methods are plain
 * aliases of others.
 */
package app.core;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.provider.Settings;

import androidx.core.content.FileProvider;

import com.elbelia.core.data.model.Bank;
import com.elbelia.core.data.model.Location;
import com.elbelia.core.data.model.PairString;
import com.elbelia.fjb.R;
import com.elbelia.fjb.features.itemselector.ItemSelectorActivity;
import com.elbelia.fjb.features.itemselector.ItemSelectorType;

import java.io.File;
import java.io.IOException;

/**
 * Builds the intents that leave a screen for another app (camera, gallery, share, mail, phone,
 * settings) or for the item selector.
 */
public final class CameraNavigator {

    private CameraNavigator() {
    }

    /**
     * Must match the authority of a FileProvider registered for this package, or getUriForFile
     * fails.
     */
    private static String fileProviderAuthority(Context context) {
        return context.getPackageName() + ".fileprovider";
    }

    /**
     * A camera intent writing into a new file of the app's cache; the payload's value is that
     * file's path.
     */
    public static IntentPayload<String> createCameraIntent(Context context) throws IOException {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // This is the app.core helper, which creates the images folder under the cache directory
        // if it is missing.
        File imageFile = TempFiles.createTempFile(new File(context.getCacheDir(), "images"));
        // A content URI lets the camera app write into the app's private cache, which it could not
        // reach through a plain path.
        Uri outputUri = FileProvider.getUriForFile(context, fileProviderAuthority(context), imageFile);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, outputUri);
        // The grants let the camera app write the photo to the URI and read it.
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // The caller keeps this path to find the photo once the camera returns; until then the
        // file exists but is empty.
        return new IntentPayload<>(intent, imageFile.getAbsolutePath());
    }

    /**
     * Alias of createCameraIntent.
     */
    public static IntentPayload<String> createCaptureIntent(Context context) throws IOException {
        return createCameraIntent(context);
    }

    public static Intent createGalleryIntent() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        // The openable category limits picks to content that can be opened as a stream.
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        return intent;
    }

    /** This app's page in the system settings (to grant a denied permission). */
    public static Intent createAppSettingsIntent(Context context) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", context.getPackageName(), null));
        // Needed when the intent is started from a context that is not an activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }

    public static Intent createIntent(Context context) {
        return createAppSettingsIntent(context);
    }

    /** The system's location settings (to turn location on). */
    public static Intent newSettingsIntent(Context context) {
        return new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
    }

    /**
     * Shares a local file as an image when path names one, else shares the text (a link).
     */
    public static Intent createShareIntent(String pathOrText, String chooserTitle) {
        // A null argument, or one that does not name an existing regular file, such as a web link,
        // falls through to the text share.
        if (pathOrText != null && new File(pathOrText).isFile()) {
            return createShareFileIntent(new File(pathOrText), chooserTitle);
        }
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, pathOrText);
        return Intent.createChooser(intent, chooserTitle);
    }

    public static Intent createShareFileIntent(File file, String chooserTitle) {
        // Shares through a file URI, unlike the camera and report intents, which go through
        // FileProvider.
        return createShareUriIntent(Uri.fromFile(file).toString(), chooserTitle);
    }

    public static Intent createShareUriIntent(String uriString, String chooserTitle) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("image/*");
        intent.putExtra(Intent.EXTRA_STREAM, Uri.parse(uriString));
        // Lets the receiving app read the shared URI.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        return Intent.createChooser(intent, chooserTitle);
    }

    /** A mail to support about a screenshot, with the screenshot attached and the user's id. */
    public static Intent createReportIntent(Context context, String userId, String screenshotPath) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        // This MIME type steers the chooser toward mail apps.
        intent.setType("message/rfc822");
        intent.putExtra(Intent.EXTRA_EMAIL, new String[]{context.getString(R.string.general_support_email)});
        intent.putExtra(Intent.EXTRA_SUBJECT, context.getString(R.string.screenshotdetectordialog_report_subject));
        // The body carries the user id formatted through the general_format_user_id string.
        intent.putExtra(Intent.EXTRA_TEXT, context.getString(R.string.general_format_user_id, userId));
        // With no screenshot path the mail goes out without an attachment or URI grant.
        if (screenshotPath != null) {
            File file = new File(screenshotPath);
            intent.putExtra(Intent.EXTRA_STREAM,
                    FileProvider.getUriForFile(context, fileProviderAuthority(context), file));
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        }
        return intent;
    }

    /** A mail to support with a suggestion, carrying the user's id. */
    public static Intent createSuggestionIntent(Context context, String userId) {
        // SENDTO with a mailto URI addresses support directly and leaves only mail apps to handle
        // it.
        Intent intent = new Intent(Intent.ACTION_SENDTO,
                Uri.fromParts("mailto", context.getString(R.string.general_support_email), null));
        intent.putExtra(Intent.EXTRA_SUBJECT, context.getString(R.string.informationcenter_suggestion_subject));
        intent.putExtra(Intent.EXTRA_TEXT, context.getString(R.string.general_format_user_id, userId));
        return intent;
    }

    public static Intent createCallIntent(String phoneNumber) {
        // Opens the dialer with the number filled in but does not place the call.
        return new Intent(Intent.ACTION_DIAL, Uri.fromParts("tel", phoneNumber, null));
    }

    public static Intent createSmsIntent(String phoneNumber) {
        // Opens a messaging app addressed to the number.
        return new Intent(Intent.ACTION_SENDTO, Uri.fromParts("smsto", phoneNumber, null));
    }

    /**
     * Preselects the bank by its name, passing no parent id; a null selection opens the selector
     * with nothing chosen.
     */
    public static Intent createItemSelectorIntent(Context context, Bank selected, ItemSelectorType type) {
        return ItemSelectorActivity.createIntentWithChosenItemId(context, type, null,
                selected == null ? null : selected.getName());
    }

    /**
     * Preselects by the pair's first value; a null pair preselects nothing.
     */
    public static Intent createItemSelectorIntent(Context context, PairString selected, ItemSelectorType type) {
        return ItemSelectorActivity.createIntentWithChosenItemId(context, type, null,
                selected == null ? null : selected.getFirst());
    }

    /**
     * Preselects by location id with no parent id, so the list is not narrowed to one parent
     * place.
     */
    public static Intent createSelectorIntent(Context context, Location selected, ItemSelectorType type) {
        return ItemSelectorActivity.createIntentWithChosenItemId(context, type, null,
                selected == null ? null : selected.getId());
    }

    /**
     * Alias of createSelectorIntent.
     */
    public static Intent createProvinceSelectorIntent(Context context, Location selected, ItemSelectorType type) {
        return createSelectorIntent(context, selected, type);
    }

    /** For places inside a parent place (the cities of a province, the areas of a city). */
    public static Intent createLocationSelectorIntent(Context context, Location selected, String parentId,
                                                      ItemSelectorType type) {
        // Unlike createSelectorIntent, this passes parentId through so the selector lists only
        // that place's children.
        return ItemSelectorActivity.createIntentWithChosenItemId(context, type, parentId,
                selected == null ? null : selected.getId());
    }
}
