/*
 * Lets the user pick one image from the device's MediaStore, grouped by folder, or take a new
 * photo. On resume it drives the storage permission flow through ImageSelectPermissions. Once
 * access is granted, loadImages builds one list per bucket plus an all-images list at index 0,
 * then sets up the spinner and the grid. A spinner choice swaps the grid's list, and a tapped
 * photo or a finished capture is reported to the host through ImageSelectCallback.
 */
package com.elbelia.fjb.features.imageselect.single;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.PorterDuff;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elbelia.fjb.R;
import com.elbelia.fjb.base.BaseFragment;
import com.elbelia.fjb.widget.MaterialDialog;

import androidx.core.content.ContextCompat;
import app.core.CameraNavigator;
import app.core.IntentPayload;
import forum.view.ItemList;
import forum.view.SpacingItemDecoration;
import app.task.Cancellable;
import app.util.AndroidUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class ImageSelectFragment extends BaseFragment implements ImageSelectAdapter.SelectionListener, AdapterView.OnItemSelectedListener {
    // Callback
    private ImageSelectCallback callback;
    // Image Selection
    private ArrayList<ItemList> directories = new ArrayList<>();
    /**
     * Labels are built from directories in the same order, so a spinner position indexes
     * directories directly; index 0 is the all-images list.
     */
    private ArrayAdapter<String> directoryAdapter;
    private ImageSelectAdapter adapter;
    // Camera
    private String imagePath = "";
    /**
     * Set when the camera tile is tapped, so the following onResume can check whether camera
     * permission was refused; that onResume clears it.
     */
    private boolean cameraRequested = false;
    // Permission
    private boolean permissionDenied;
    /**
     * Set when the settings screen is opened from the permission dialog; the next onResume
     * rechecks storage permission once and clears it.
     */
    private boolean awaitingSettingsReturn;
    /**
     * Becomes true after the first load, so later resumes skip the storage permission flow.
     */
    private boolean imagesLoaded;
    @BindView(R.id.recycler_view_image_grid)
    RecyclerView recyclerViewImageGrid;
    @BindView(R.id.spinner_directory)
    Spinner spinnerDirectory;

    /**
     * The file is scanned only on RESULT_OK, so the MediaStore indexes it before addCapturedImage
     * queries it. The scan callback is not guaranteed to run on the main thread, so the list and
     * spinner updates are posted with runOnUiThread.
     */
    private void onCameraResult (int resultCode) {
        if (resultCode == Activity.RESULT_OK) {
            MediaScannerConnection.scanFile(getContext(), new String[]{imagePath},
                    null, new MediaScannerConnection.OnScanCompletedListener() {
                        @Override
                        public void onScanCompleted(String path, Uri uri) {
                            getActivity().runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    addCapturedImage();
                                    refreshDirectoryLabels();

                                    // Reported after the lists are updated; with
                                    // ImageSelectActivity as host this returns the path and closes
                                    // the screen.
                                    callback.onImageSelected(imagePath);
                                }
                            });
                        }
                    });
        }
    }

    /**
     * Needs loadImages to have filled directories, since index 0 becomes the initial grid
     * contents. The spacing decoration uses the same column count of 3 as the layout manager.
     */
    private void setUpImageGrid() {
        setUpDirectorySpinner(directories);

        adapter = new ImageSelectAdapter(getActivity(), directories.get(0).getItems());
        adapter.setListener(this);
        recyclerViewImageGrid.setLayoutManager(new GridLayoutManager(getContext(), 3));
        recyclerViewImageGrid.setAdapter(adapter);
        recyclerViewImageGrid.addItemDecoration(
                new SpacingItemDecoration(getContext().getResources()
                        .getDimensionPixelOffset(R.dimen.spacing_2xsmall), 3));
    }

    public static ImageSelectFragment newInstance() {
        return new ImageSelectFragment();
    }

    /**
     * Looks up the MediaStore row whose DATA equals the captured path. The path is put first in
     * its bucket's list, or in a new bucket appended at the end, and first in the all-images list,
     * so the new photo leads both.
     */
    private void addCapturedImage() {
        String[] projection = new String[]{
                MediaStore.Images.Media._ID,
                MediaStore.Images.Media.DATA,
                MediaStore.Images.Media.BUCKET_DISPLAY_NAME,
                MediaStore.Images.Media.BUCKET_ID};

        String selection = String.format("%s = ?", MediaStore.Images.Media.DATA);
        String[] selectionArgs = new String[]{imagePath};

        Cursor cursor = getContext().getContentResolver()
                .query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection,
                        selection, selectionArgs, null);

        if (cursor == null) {
            return;
        }
        // With no matching row the lists stay as they are, and onCameraResult still reports the
        // path afterwards.
        if (!cursor.moveToPosition(0)) {
            cursor.close();
            return;
        }
        ItemList mainDirectory = directories.get(0);
        int columnIndexData = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
        int columnIndexBucketDisplayName = cursor
                .getColumnIndex(MediaStore.Images.Media.BUCKET_DISPLAY_NAME);
        int columnIndexBucketId = cursor
                .getColumnIndex(MediaStore.Images.Media.BUCKET_ID);
        String path = cursor.getString(columnIndexData);
        ItemList itemList = new ItemList.Builder(cursor.getString(columnIndexBucketId))
                .setSubtitle(cursor.getString(columnIndexBucketDisplayName))
                .build();
        // Relies on ItemList equality matching a freshly built list to the stored list for the
        // same bucket id, exactly as in loadImages.
        if (!directories.contains(itemList)) {
            itemList.addItem(path);
            directories.add(itemList);
        } else {
            directories.get(directories.indexOf(itemList)).addItemFirst(path);
        }
        mainDirectory.addItemFirst(path);

        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                adapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Rebuilds every spinner label from each directory's subtitle and current count, in
     * directories order, so spinner positions still line up. A bucket added by a capture gets a
     * new last entry.
     */
    private void refreshDirectoryLabels() {
        final List<String> directoryLabels = new ArrayList<>();

        for (ItemList directory : directories) {
            directoryLabels.add(getString(R.string.imageselect_label_imageamount,
                    directory.getSubtitle(), directory.getItemCount()));
        }

        getActivity()
                .runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        directoryAdapter.clear();
                        directoryAdapter.addAll(directoryLabels);
                    }
                });
    }

    /**
     * Builds one label per directory in list order and registers this fragment as the selection
     * listener, so picking a label swaps the grid contents.
     */
    private void setUpDirectorySpinner(ArrayList<ItemList> directories) {
        List<String> directorySpinner = new ArrayList<>();

        for (ItemList directory : directories) {
            directorySpinner.add(getString(R.string.imageselect_label_imageamount,
                    directory.getSubtitle(), directory.getItemCount()));
        }

        directoryAdapter = new ArrayAdapter<String>(getContext(),
                R.layout.item_spinner_label, directorySpinner);

        directoryAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerDirectory.getBackground().setColorFilter(ContextCompat.getColor(getContext(), R.color.teal4), PorterDuff.Mode.SRC_ATOP);
        spinnerDirectory.setAdapter(directoryAdapter);
        spinnerDirectory.setOnItemSelectedListener(this);
    }

    /**
     * Explains a refused permission and offers the settings screen; the dialog can't be dismissed
     * without a choice. Choosing settings sets awaitingSettingsReturn so onResume rechecks. With
     * cancelOnNegative true (storage) a decline closes the screen; with false (camera) it only
     * dismisses, and the grid stays usable.
     */
    private void showPermissionDialog(int messageResId, final boolean cancelOnNegative) {
        String message = getString(messageResId);
        MaterialDialog dialog = new MaterialDialog.Builder(message,
                getString(R.string.general_label_gotosettings))
                .setNegativeText(getString(R.string.general_label_cancel))
                .setCancelable2(false)
                .setCallback(new MaterialDialog.Callback() {
                    @Override
                    public void onPositiveClicked() {
                        callback.openAppSettings();
                        awaitingSettingsReturn = true;
                    }

                    @Override
                    public void onNegativeClicked() {
                        if (cancelOnNegative) {
                            callback.onCancel();
                        }
                    }

                    @Override
                    public void onCancelled() {

                    }

                    @Override
                    public boolean isHostPaused() {
                        return isPaused();
                    }
                })
                .build();

        dialog.showDialog(getChildFragmentManager());
    }

    /**
     * Shown before a system request: the positive button calls start(), which issues the request,
     * and the negative button calls cancel().
     */
    private void showPermissionRationale(final Cancellable callback, int resId) {
        String message = getString(resId);
        MaterialDialog dialog = new MaterialDialog.Builder(message)
                .setCallback(new MaterialDialog.Callback() {
                    @Override
                    public void onPositiveClicked() {
                        callback.start();
                    }

                    @Override
                    public void onNegativeClicked() {
                        callback.cancel();
                    }

                    @Override
                    public boolean isHostPaused() {
                        return isPaused();
                    }

                    @Override
                    public void onCancelled() {

                    }
                })
                .build();

        dialog.showDialog(getChildFragmentManager());
    }

    @Override
    public void onImageClicked(String imagePath) {
        callback.onImageSelected(imagePath);
    }

    /**
     * createCameraIntent supplies both the intent and the target file path. The path is kept for
     * onCameraResult and saved across recreation, and request code 103 is matched in
     * onActivityResult. On IOException or UnsupportedOperationException the message is shown as an
     * error and no activity starts.
     */
    void openCamera() {
        try {
            tracker.setSource("");
            IntentPayload<String> intentPayload = CameraNavigator.createCameraIntent(getContext());
            imagePath = intentPayload.getValue();
            startActivityForResult(intentPayload.getIntent(), 103);
        } catch (IOException | UnsupportedOperationException e) {
            e.printStackTrace();
            showError(e.getMessage());
        }
    }

    /**
     * Queries every external image newest first by DATE_TAKEN and walks the cursor once. Each path
     * is appended to its bucket's list and to the all-images list, so both keep the newest-first
     * order.
     */
    void loadImages() {
        String[] projection = new String[]{
                MediaStore.Images.Media._ID,
                MediaStore.Images.Media.DATA,
                MediaStore.Images.Media.BUCKET_DISPLAY_NAME,
                MediaStore.Images.Media.BUCKET_ID};

        String sortOrder = String.format("%s DESC", MediaStore.Images.Media.DATE_TAKEN);

        Cursor cursor = getContext().getContentResolver()
                .query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection,
                        null, null, sortOrder);

        ItemList itemList = new ItemList.Builder(
                getContext().getString(R.string.imageselect_label_allimagesid))
                .setSubtitle(getContext().getString(R.string.imageselect_label_allimages))
                .build();
        if (cursor != null) {
            for (int i = 0; i < cursor.getCount(); i++) {
                cursor.moveToPosition(i);
                int columnIndexData = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
                int columnIndexBucketDisplayName = cursor
                        .getColumnIndex(MediaStore.Images.Media.BUCKET_DISPLAY_NAME);
                int columnIndexBucketId = cursor
                        .getColumnIndex(MediaStore.Images.Media.BUCKET_ID);
                String path = cursor.getString(columnIndexData);
                ItemList tempItemList = new ItemList.Builder(
                        cursor.getString(columnIndexBucketId))
                        .setSubtitle(cursor.getString(columnIndexBucketDisplayName))
                        .build();
                if (!directories.contains(tempItemList)) {
                    tempItemList.addItem(path);
                    directories.add(tempItemList);
                } else {
                    directories.get(directories.indexOf(tempItemList)).addItem(path);
                }
                itemList.addItem(path);
            }
        }

        // Orders buckets by display name ignoring case, puts null names last, and orders equal
        // names by title. Example: "camera", "Download", null sort as camera, Download, null.
        Collections.sort(directories, new Comparator<ItemList>() {
            @Override
            public int compare(ItemList lhs, ItemList rhs) {
                if (lhs.getSubtitle() == null) {
                    return 1;
                } else if (rhs.getSubtitle() == null) {
                    return -1;
                } else if (lhs.getSubtitle().equals(rhs.getSubtitle())) {
                    return lhs.getTitle().compareTo(rhs.getTitle());
                } else {
                    return lhs.getSubtitle().compareToIgnoreCase(rhs.getSubtitle());
                }
            }
        });

        // Inserted after sorting so the all-images list stays at index 0, which the grid setup and
        // onItemSelected treat as the list that shows the camera tile.
        directories.add(0, itemList);
        imagesLoaded = true;
        setUpImageGrid();
    }

    /**
     * Makes the next onResume show the settings dialog instead of requesting storage again.
     */
    public void markPermissionDenied() {
        permissionDenied = true;
    }

    public void markPermissionDeniedPermanently() {
        permissionDenied = true;
    }

    final void showCameraRationale(final Cancellable callback) {
        showPermissionRationale(callback, R.string.createproduct_permission_camera_rationale);
    }

    final void showStorageRationale(final Cancellable callback) {
        showPermissionRationale(callback, R.string.createproduct_permission_readwrite_rationale);
    }

    @Override
    public void onCameraClicked() {
        // Set before the permission request so the onResume that follows the system permission
        // dialog can offer settings if camera access is still missing.
        cameraRequested = true;
        ImageSelectPermissions.requestCameraPermission(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 103:
                onCameraResult(resultCode);
                break;
            default:
                break;
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must implement ImageSelectCallback, or this cast throws ClassCastException on
        // attach; the reference is cleared in onDetach.
        callback = (ImageSelectCallback) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_image_select, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        // Restores the pending capture path, so a camera result that arrives after recreation
        // still knows which file to scan.
        if (savedInstanceState != null) {
            imagePath = savedInstanceState.getString("BUNDLE_IMAGE_PATH");
        }
        return rootView;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        callback = null;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // The collapsed spinner label is overwritten with the subtitle alone, without the count.
        // Position 0 (all images) keeps the camera tile and every folder hides it. setHideCamera
        // runs before setImages, so the offset is already right when notifyDataSetChanged redraws.
        if (view != null) {
            ((TextView) view).setText(directories.get(position).getSubtitle());
            adapter.setHideCamera(position != 0);
            adapter.setImages(directories.get(position).getItems());
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Routes every permission result to ImageSelectPermissions, which opens the camera or
        // loads images when access is granted.
        ImageSelectPermissions.handlePermissionResult(this, requestCode, grantResults);
    }

    @Override
    public void onResume() {
        super.onResume();

        // Until images are loaded, each resume re-enters the storage flow. After a return from
        // settings it rechecks once; after a denial it shows the settings dialog; otherwise it
        // requests access, or loads directly if access is already granted.
        if (!imagesLoaded) {
            if (awaitingSettingsReturn) {
                Context context = getContext();

                boolean hasStoragePermission = AndroidUtils
                        .hasPermission(context,
                                android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
                // If access is now granted, requestStoragePermission goes straight to loadImages;
                // if it is still missing, the settings dialog appears again.
                if (hasStoragePermission) {
                    ImageSelectPermissions.requestStoragePermission(this);
                } else {
                    int message = R.string.general_dialog_message_storage;
                    showPermissionDialog(message, true);
                }

                awaitingSettingsReturn = false;
            } else if (permissionDenied) {
                int message = R.string.general_dialog_message_storage;
                showPermissionDialog(message, true);
            } else {
                ImageSelectPermissions.requestStoragePermission(this);
            }
        } else if (cameraRequested) {
            Context context = getContext();
            boolean hasCameraPermission = AndroidUtils
                    .hasPermission(context, android.Manifest.permission.CAMERA);
            if (!hasCameraPermission) {
                int message = R.string.general_dialog_message_camera;
                showPermissionDialog(message, false);
            }
            cameraRequested = false;
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("BUNDLE_IMAGE_PATH", imagePath);
    }

    /**
     * Implemented by the host activity: openAppSettings for the dialog's settings button, onCancel
     * when storage access is declined, and onImageSelected with the chosen or captured path.
     */
    public interface ImageSelectCallback {
        void openAppSettings();

        void onCancel();

        void onImageSelected(String imagePath);
    }
}
