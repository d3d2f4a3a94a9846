/*
 * Shows a swipeable pager of full-size images with a thumbnail strip built from the low-resolution
 * list, and keeps currentPosition in step whether the user swipes or taps a thumbnail. Tapping a
 * photo toggles controlsVisible, which slides the strip and, through the Host, the toolbar; a back
 * press restores hidden controls first. The options menu offers share and download, or in delete
 * mode only delete, which returns the position to the Host. Share and download first pass through
 * PhotoPreviewPermissions. The flags storagePermissionDenied, storagePermissionPending and
 * returningFromShare carry the permission and share flow across dialogs, resumes and state saves.
 */
package com.elbelia.fjb.features.photopreview;

import android.Manifest;
import android.animation.Animator;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elbelia.core.data.model.Image;
import com.elbelia.fjb.R;
import com.elbelia.fjb.base.BackPressHandler;
import com.elbelia.fjb.base.BaseFragment;
import com.elbelia.fjb.widget.CustomViewPager;
import com.elbelia.fjb.widget.MaterialDialog;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import androidx.core.content.ContextCompat;
import app.core.CameraNavigator;
import app.core.RecyclerLayouts;
import app.glide.GlideManager;
import app.glide.ImageTarget;
import app.task.Cancellable;
import app.util.AndroidUtils;
import app.util.StringUtils;

/**
 * Fragment to display images with their actual resolution size
 */
public class PhotoPreviewFragment extends BaseFragment implements PhotoPreviewIndicatorAdapter.ThumbnailClickListener,
        ViewPager.OnPageChangeListener, PhotoPreviewPagerAdapter.PhotoTapListener, BackPressHandler {

    @BindView(R.id.vp_photo_preview)
    CustomViewPager vpPhotoPreview;

    @BindView(R.id.rv_thumbnail_indicator)
    RecyclerView rvThumbnailIndicator;

    @BindView(R.id.container_thumbnail_indicator)
    LinearLayout containerThumbnailIndicator;

    /**
     * Index of the page shown. It is set from the arguments, then updated by page selection and
     * thumbnail clicks, and returned to the Host on delete.
     */
    private int currentPosition;
    private PhotoPreviewIndicatorAdapter thumbnailAdapter;
    private PhotoPreviewPagerAdapter pagerAdapter;
    /**
     * True while the toolbar and strip are shown; it starts true in onCreate and flips on every
     * photo tap.
     */
    private boolean controlsVisible;
    /**
     * False when neither list has more than one item; photo taps then leave the strip alone and
     * toggle only the toolbar.
     */
    private boolean hasThumbnails;
    /**
     * Set by markStoragePermissionPending. The next onResume shows the settings dialog if the
     * permission is still missing.
     */
    private boolean storagePermissionPending;
    /**
     * Once true, download and share skip the permission request and show the settings dialog while
     * the permission is missing. It is the only flag kept across state saves.
     */
    private boolean storagePermissionDenied;
    /**
     * Tells onResume to reset the tracker's screen-tracked state. It is set when a share chooser
     * is launched and by both mark methods.
     */
    private boolean returningFromShare;
    private boolean withDelete;
    private Host host;
    private MenuItemHolder menuHolder;

    @Override
    public void onAttach(final Context context) {
        super.onAttach(context);
        // The cast throws ClassCastException unless the hosting activity implements Host. Every
        // toolbar, settings and result callback goes through host.
        host = (Host) context;
    }

    /**
     * Checked at click time and again on resume, because the user may grant the permission in
     * system settings while away from this screen.
     */
    private boolean hasStoragePermission() {
        return ContextCompat.checkSelfPermission(getContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) ==
                PackageManager.PERMISSION_GRANTED;
    }

    /**
     * currentPosition must already be set by readArguments, since the pager and the thumbnail
     * adapter both start from it. If either list is missing, an error is shown and the method
     * returns before the adapters and menuHolder are created.
     */
    private void setupViewPager() {
        List<Image> lowResImages = getArguments().getParcelableArrayList("ARGUMENT_LOW_RES_IMAGES");
        List<Image> actualImages = getArguments().getParcelableArrayList("ARGUMENT_IMAGES");

        if (actualImages == null || lowResImages == null) {
            showErrorMessage(getString(R.string.general_error_msg), true);
            return;
        }

        menuHolder = new MenuItemHolder();

        pagerAdapter = new PhotoPreviewPagerAdapter(getContext(), lowResImages, actualImages);
        pagerAdapter.setTapListener(this);

        // The page listener is added after setCurrentItem, so the initial jump does not reach
        // onPageSelected; the thumbnail adapter is given currentPosition directly instead.
        vpPhotoPreview.setAdapter(pagerAdapter);
        vpPhotoPreview.setCurrentItem(currentPosition);
        vpPhotoPreview.addOnPageChangeListener(this);

        // The strip is hidden only when both lists have at most one item. For example, sizes 1 and
        // 1 hide it, while sizes 1 and 3 show it.
        if (lowResImages.size() <= 1 && actualImages.size() <= 1) {
            hasThumbnails = false;
            containerThumbnailIndicator.setVisibility(View.GONE);
        } else {
            hasThumbnails = true;
            containerThumbnailIndicator.setVisibility(View.VISIBLE);
        }

        thumbnailAdapter = new PhotoPreviewIndicatorAdapter(getContext(), lowResImages, currentPosition);
        thumbnailAdapter.setThumbnailClickListener(this);
        rvThumbnailIndicator.setAdapter(thumbnailAdapter);
        rvThumbnailIndicator.setLayoutManager(RecyclerLayouts.createHorizontalLayoutManager(getContext()));
        rvThumbnailIndicator.addItemDecoration(RecyclerLayouts.createPaddedDecoration(getContext(), R.dimen.spacing_xsmall,
                R.dimen.spacing_normal, R.dimen.spacing_normal));
    }

    /**
     * Called in onCreateView before setupViewPager, which relies on currentPosition, and before
     * the menu reads withDelete.
     */
    private void readArguments() {
        currentPosition = getArguments().getInt("ARGUMENT_CURRENT_POSITION", 0);
        withDelete = getArguments().getBoolean("ARGUMENT_WITH_DELETE", false);
    }

    /**
     * The full-size list goes under ARGUMENT_IMAGES and the low-resolution list under
     * ARGUMENT_LOW_RES_IMAGES, matching the keys setupViewPager reads. Both are copied into
     * ArrayLists for the bundle.
     */
    public static PhotoPreviewFragment newInstance(List<Image> lowResImages, List<Image> actualImages, final int currentPosition,
            final boolean withDelete) {
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("ARGUMENT_IMAGES", new ArrayList<>(actualImages));
        bundle.putParcelableArrayList("ARGUMENT_LOW_RES_IMAGES", new ArrayList<>(lowResImages));
        bundle.putInt("ARGUMENT_CURRENT_POSITION", currentPosition);
        bundle.putBoolean("ARGUMENT_WITH_DELETE", withDelete);

        PhotoPreviewFragment fragment = new PhotoPreviewFragment();
        fragment.setArguments(bundle);

        return fragment;
    }

    @SuppressWarnings("IOResourceOpenedButNotSafelyClosed")
    private void saveAndShareGif(final File gifFile, final String destinationFilename) {
        final String rootDir = Environment.getExternalStorageDirectory().getAbsolutePath();
        File destinationFile = new File(rootDir, destinationFilename);

        boolean isSaved = false;

        try {
            int numRead;
            byte buf[] = new byte[1024 * 1024];
            FileInputStream in = new FileInputStream(gifFile);
            FileOutputStream out = new FileOutputStream(destinationFile);
            while ((numRead = in.read(buf)) != -1) {
                out.write(buf, 0, numRead);
            }
            out.close();
            isSaved = true;

        } catch (IOException e) {
            e.printStackTrace();
            showError(getString(R.string.general_error_msg));
        }

        if (isSaved) {
            returningFromShare = true;
            Intent shareIntent = CameraNavigator.createShareFileIntent(destinationFile, getString(R.string.general_sharechooser_title));
            startActivity(shareIntent);
        }
    }

    /**
     * Inserts the image into the MediaStore gallery and shares the returned content URI string.
     * Any exception shows an error, and a null or blank URI skips the share.
     */
    private void insertImageAndShare(final File imageFile) {
        String uriString = null;
        try {
            uriString = MediaStore.Images.Media.insertImage(getActivity().getContentResolver(), imageFile.getPath(), "", null);
        } catch (Exception e) {
            e.printStackTrace();
            showError(getString(R.string.general_error_msg));
        }

        if (!StringUtils.isBlank(uriString)) {
            returningFromShare = true;
            Intent shareIntent = CameraNavigator.createShareUriIntent(uriString, getString(R.string.general_sharechooser_title));
            startActivity(shareIntent);
        }
    }

    /**
     * A non-cancelable dialog: the positive button sends the user to the app settings through the
     * Host, and the negative button only closes it.
     */
    private void showStoragePermissionDialog() {
        new MaterialDialog.Builder(getString(R.string.photopreview_dialog_storagepermission),
                getString(R.string.general_label_gotosettings))
                .setNegativeText(getString(R.string.general_label_cancel))
                .setCancelable2(false)
                .setCallback(new MaterialDialog.Callback() {
                    @Override
                    public void onPositiveClicked() {
                        host.openAppSettings();
                    }

                    @Override
                    public boolean isHostPaused() {
                        return isPaused();
                    }

                    @Override
                    public void onCancelled() {

                    }

                    @Override
                    public void onNegativeClicked() {

                    }
                }).build().showDialog(getChildFragmentManager());
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without setHasOptionsMenu, onCreateOptionsMenu is not called for this fragment. Controls
        // start visible to match the toolbar and strip as first shown.
        setHasOptionsMenu(true);
        controlsVisible = true;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.menu_photo_preview, menu);

        // menuHolder is created in setupViewPager, so this relies on onCreateView having run it.
        // In delete mode only delete is visible; otherwise share and download are visible and
        // delete is hidden.
        menuHolder.findItems(menu);
        menuHolder.applyDeleteMode(withDelete);
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_photo_preview, container, false);
        // Binding must come before setupViewPager, which uses the bound pager, list and container.
        // readArguments must also come first, so that currentPosition and withDelete are set.
        unbinder = ButterKnife.bind(this, view);

        readArguments();
        setupViewPager();

        // The tracked screen name depends on delete mode.
        tracker.trackScreen(withDelete ? R.string.photopreview_withdelete_ga_screen : R.string.photopreview_ga_screen);

        return view;
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        switch (item.getItemId()) {
            case R.id.menu_item_delete:
                tracker.trackEvent(R.string.photopreview_withdelete_ga_event_category,
                        R.string.photopreview_withdelete_ga_event_action,
                        R.string.photopreview_withdelete_ga_label);

                // Passes the current index to the Host, which finishes the activity with it as the
                // result.
                host.finishWithPosition(currentPosition);
                return true;

            case R.id.menu_item_download:
                tracker.trackEvent(R.string.photopreview_ga_event_download_category,
                        R.string.photopreview_ga_event_download_action,
                        R.string.photopreview_ga_event_download_label);

                // After an earlier refusal, while the permission is still missing, the user is
                // pointed to settings instead of being asked again. Once the permission is
                // granted, the request path is used again.
                if (storagePermissionDenied && !hasStoragePermission()) {
                    showStoragePermissionDialog();
                } else {
                    PhotoPreviewPermissions.requestPhotoPermissions(this);
                }

                return true;

            case R.id.menu_item_share:
                tracker.trackEvent(R.string.photopreview_ga_event_share_category,
                        R.string.photopreview_ga_event_share_action,
                        R.string.photopreview_ga_event_share_label);

                // Same check as download, but a granted or unblocked case goes through the
                // save-permission request.
                if (storagePermissionDenied && !hasStoragePermission()) {
                    showStoragePermissionDialog();
                } else {
                    PhotoPreviewPermissions.requestSavePermissions(this);
                }

                return true;

            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onPageScrolled(final int positionOffset, final float positionOffsetPixels, final int positionOffsetPixelsInt) {
        // Do nothing
    }

    /**
     * Keeps the thumbnail selection, currentPosition and strip scroll in line with the swiped
     * page. It is also reached after a thumbnail click, because setCurrentItem to another page
     * notifies this listener.
     */
    @Override
    public void onPageSelected(final int position) {
        thumbnailAdapter.selectItem(position);
        currentPosition = position;
        rvThumbnailIndicator.smoothScrollToPosition(position);
    }

    @Override
    public void onPageScrollStateChanged(final int state) {
        // Do nothing
    }

    @Override
    public void onRequestPermissionsResult(final int requestCode, @NonNull final String[] permissions,
            @NonNull final int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PhotoPreviewPermissions.onPhotoPermissionResult(this, requestCode, grantResults);
    }

    @Override
    public void onResume() {
        // Cleared before super.onResume, so the tracker's screen-tracked flag is already reset
        // when the base class resumes.
        if (returningFromShare) {
            tracker.setScreenTracked(false);
            returningFromShare = false;
        }

        super.onResume();

        // The flag is cleared only when the dialog is shown, so the dialog appears once per
        // pending mark; if the permission was granted meanwhile, the flag stays set.
        if (storagePermissionPending && !hasStoragePermission()) {
            showStoragePermissionDialog();
            storagePermissionPending = false;
        }
    }

    @Override
    public void onSaveInstanceState(final Bundle outState) {
        super.onSaveInstanceState(outState);
        // Only storagePermissionDenied is saved. The pending and share flags and controlsVisible
        // start fresh, and currentPosition is re-read from the arguments in onCreateView.
        outState.putBoolean("BUNDLE_STORAGE_PERMISSION_DENIED", storagePermissionDenied);
    }

    @Override
    public void onViewStateRestored(final Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        if (savedInstanceState != null) {
            // onViewStateRestored runs after onCreateView, so the flag is back in place before any
            // menu click.
            storagePermissionDenied = savedInstanceState.getBoolean("BUNDLE_STORAGE_PERMISSION_DENIED");
        }
    }

    @Override
    public boolean handleBackPress() {
        if (!controlsVisible) {
            onPhotoTap();
            return true;
        }
        return false;
    }

    @Override
    public void onThumbnailClick(final int position) {
        // For a different page, setCurrentItem triggers onPageSelected, which updates the
        // thumbnail selection and scroll.
        vpPhotoPreview.setCurrentItem(position);
        currentPosition = position;
    }

    @Override
    public void onPhotoTap() {
        // The strip animates only when thumbnails exist, while the toolbar toggle below runs
        // either way. Hiding slides the strip down by its own bottom coordinate and sets it GONE
        // when the animation ends.
        if (hasThumbnails) {
            if (controlsVisible) {
                containerThumbnailIndicator.animate()
                        .translationY(containerThumbnailIndicator.getBottom())
                        .setInterpolator(new AccelerateInterpolator())
                        .setListener(new Animator.AnimatorListener() {
                            @Override
                            public void onAnimationStart(final Animator animation) {

                            }

                            @Override
                            public void onAnimationEnd(final Animator animation) {
                                containerThumbnailIndicator.setVisibility(View.GONE);
                            }

                            @Override
                            public void onAnimationCancel(final Animator animation) {

                            }

                            @Override
                            public void onAnimationRepeat(final Animator animation) {

                            }
                        })
                        .start();
            } else {
                // The strip is shown before it slides back to 0. Clearing the listener stops the
                // earlier hide listener from setting it GONE at the end of this animation.
                containerThumbnailIndicator.setVisibility(View.VISIBLE);

                containerThumbnailIndicator.animate()
                        .translationY(0)
                        .setInterpolator(new DecelerateInterpolator())
                        .setListener(null)
                        .start();
            }
        }

        // Flipped after the branch above has read the old state; the Host then shows or hides the
        // toolbar to match the new value.
        controlsVisible = !controlsVisible;

        host.setToolbarVisible(controlsVisible);
    }

    @SuppressWarnings("WeakerAccess")
    void downloadCurrentImage() {
        if (pagerAdapter == null || vpPhotoPreview == null) {
            return;
        }

        if (!AndroidUtils.ensureDownloadManagerEnabled(getContext())) {
            return;
        }

        String url = pagerAdapter.getImageUrl(vpPhotoPreview.getCurrentItem());
        Uri source = Uri.parse(url);
        // The file name is the text after the last slash, so a/b/photo.jpg gives photo.jpg. With
        // no slash, lastIndexOf gives -1, the substring starts at 0, and the whole URL is used.
        String filename = url.substring(url.lastIndexOf("/") + 1);

        // The system download manager fetches the image into the public Downloads directory under
        // that name, with the start text as its title and the file name as its description.
        DownloadManager.Request request = new DownloadManager.Request(source);
        request.setTitle(getString(R.string.photopreview_download_start));
        request.setDescription(filename);
        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, filename);

        DownloadManager downloadManager = (DownloadManager) getActivity().getSystemService(Context.DOWNLOAD_SERVICE);
        downloadManager.enqueue(request);

        Toast.makeText(getContext(), getString(R.string.photopreview_download_start), Toast.LENGTH_SHORT).show();
    }

    @SuppressWarnings({"WeakerAccess", "CPD-START"})
    void showPermissionRationale(final Cancellable task) {
        new MaterialDialog.Builder(getString(R.string.photopreview_permission_rationale))
                .setCallback(new MaterialDialog.Callback() {
                    @Override
                    public void onPositiveClicked() {
                        task.start();
                    }

                    @Override
                    public void onNegativeClicked() {
                        storagePermissionDenied = true;
                        task.cancel();
                    }

                    @Override
                    public boolean isHostPaused() {
                        return isPaused();
                    }

                    @Override
                    public void onCancelled() {

                    }
                }).build().showDialog(getChildFragmentManager());
    }

    @SuppressWarnings("WeakerAccess")
    void markStoragePermissionDenied() {
        storagePermissionDenied = true;
        returningFromShare = true;
    }

    /**
     * Makes the next onResume show the settings dialog if the permission is still missing then.
     */
    void markStoragePermissionPending() {
        storagePermissionPending = true;
        returningFromShare = true;
    }

    @SuppressWarnings("WeakerAccess")
    void shareCurrentImage() {
        if (pagerAdapter == null || vpPhotoPreview == null) {
            return;
        }

        final String url = pagerAdapter.getImageUrl(vpPhotoPreview.getCurrentItem());

        GlideManager.with(getContext()).asFile(url).into(new ImageTarget<File>() {
            @Override
            public void onLoadCleared(final Drawable placeholder) {
                // do nothing
            }

            @SuppressWarnings("HardCodedStringLiteral")
            @Override
            public void onResourceReady(final File resource) {
                // The suffix check ignores case, so anim.GIF is copied under its URL file name and
                // shared as a file, while other images are inserted into the MediaStore.
                if (url.toLowerCase().endsWith("gif")) {
                    final String filename = url.substring(url.lastIndexOf("/") + 1);
                    saveAndShareGif(resource, filename);
                } else {
                    insertImageAndShare(resource);
                }
            }
        });
    }

    /**
     * Holds the three menu items found after inflation so delete mode can toggle them. Each item
     * may be null if the menu lacks it, hence the null checks.
     */
    private static final class MenuItemHolder {
        private MenuItem shareItem;
        private MenuItem downloadItem;
        private MenuItem deleteItem;

        private void findItems(final Menu menu) {
            shareItem = menu.findItem(R.id.menu_item_share);
            downloadItem = menu.findItem(R.id.menu_item_download);
            deleteItem = menu.findItem(R.id.menu_item_delete);
        }

        private void applyDeleteMode(final boolean withDelete) {
            if (shareItem != null) {
                shareItem.setVisible(!withDelete);
            }

            if (downloadItem != null) {
                downloadItem.setVisible(!withDelete);
            }

            if (deleteItem != null) {
                deleteItem.setVisible(withDelete);
            }
        }
    }

    /**
     * Implemented by the hosting activity; onAttach casts the context to this type.
     */
    public interface Host {
        void setToolbarVisible (boolean visible);

        void openAppSettings();

        void finishWithPosition (int position);
    }
}
