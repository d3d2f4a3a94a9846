/*
 * Shows the device's images in a three-column grid, with a spinner that filters them by storage
 * bucket, lets the user pick up to a maximum number, and reports the picks to the host activity
 * through ImageSelectListener. Storage access is requested from onResume through
 * FragmentPermissionHelper. Once it is granted, loadAllImages queries the media store and builds
 * the directory list with an all-images entry at index 0, and setupRecyclerView then creates the
 * adapter. Earlier selections, from saved state or from arguments, are reapplied by
 * restorePreviousImages; URIs missing from the loaded images are kept in unmatchedImages and
 * returned with the final pick. The camera path records the output path, waits for the media
 * scanner, then inserts and selects the new image.
 */
package com.elbelia.fjb.features.imageselect.multiple;

import androidx.core.content.ContextCompat;
import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elbelia.fjb.R;
import com.elbelia.fjb.base.BaseFragment;
import com.elbelia.fjb.widget.MaterialDialog;

import app.core.CameraNavigator;
import app.core.IntentPayload;
import forum.view.ItemList;
import forum.view.SpacingItemDecoration;
import permissions.dispatcher.PermissionRequest;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;

public class MultipleImageSelectFragment extends BaseFragment
		implements MultipleImageSelectAdapter.SelectionListener, AdapterView.OnItemSelectedListener {

    private static final String BUNDLE_PREV_IMAGES = "BUNDLE_PREV_IMAGES";
    private static final String ARGUMENT_PREV_IMAGES = "ARGUMENT_PREVIOUS_IMAGE_URI";
    private static final String ARGUMENT_MAX_IMAGES = "ARGUMENT_MAX_IMAGES";
    private static final String BUNDLE_IMAGE_PATH = "BUNDLE_IMAGE_PATH";

    private static final int REQUEST_CAMERA = 103;

    /**
     * Set by both markStorage methods; makes onResume show the settings dialog instead of asking
     * the system again.
     */
    private boolean storageDenied;
    /**
     * Set when the user leaves for app settings, so the next onResume rechecks the storage grant
     * instead of reusing the earlier denial.
     */
    private boolean settingsOpened;
    /**
     * Becomes true only at the end of loadAllImages; until then each onResume retries loading or
     * explains the denial.
     */
    private boolean imagesLoaded;
    /**
     * Set by onCameraClicked so that a later onResume, after images are loaded, can warn if the
     * camera grant is still missing; cleared after that check.
     */
    private boolean cameraRequested;

    @BindView(R.id.recycler_view_image_grid)
    RecyclerView recyclerViewImageGrid;

    @BindView(R.id.spinner_directory)
    Spinner spinnerDirectory;

    /**
     * Once loaded, index 0 is the all-images list and the rest are buckets sorted at load time;
     * buckets first seen through a capture are appended at the end.
     */
    private ArrayList<ItemList> directories = new ArrayList<>();
    /**
     * Selections to reapply, taken from saved state first and otherwise from the fragment
     * arguments.
     */
    private ArrayList<String> previousImageUris;
	/**
	 * Earlier selections not found among the loaded images; they are handed back with the final
	 * result and lower the remaining selection limit.
	 */
	private ArrayList<String> unmatchedImages = new ArrayList<>();

	/**
	 * Output file path of the current camera capture, written to the saved-state bundle so
	 * onImageCaptured can still scan the right file after the fragment is recreated.
	 */
	private String imagePath = "";

	private ArrayAdapter<String> directoryAdapter;
	private MultipleImageSelectAdapter imageAdapter;

	private android.view.MenuItem doneMenuItem;
	private ImageSelectListener listener;

	public MultipleImageSelectFragment() {
		cameraRequested = false;
	}

	public static MultipleImageSelectFragment newInstance(int maxImages) {
		MultipleImageSelectFragment fragment = new MultipleImageSelectFragment();
		Bundle args = new Bundle();
		args.putInt(ARGUMENT_MAX_IMAGES, maxImages);
		fragment.setArguments(args);
		return fragment;
	}

	public static MultipleImageSelectFragment newInstanceWithImages(ArrayList<String> images, int maxImages) {
		MultipleImageSelectFragment fragment = new MultipleImageSelectFragment();
		Bundle args = new Bundle();
		args.putStringArrayList(ARGUMENT_PREV_IMAGES, images);
		args.putInt(ARGUMENT_MAX_IMAGES, maxImages);
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		// The host activity must implement ImageSelectListener, or this cast throws
		// ClassCastException.
		listener = (ImageSelectListener) context;
	}

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setHasOptionsMenu(true);
	}

	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		super.onCreateOptionsMenu(menu, inflater);
		inflater.inflate(R.menu.menu_image_selection, menu);
		doneMenuItem = menu.findItem(R.id.menu_item_select_image);

		// The menu can be built after setupRecyclerView has run; in that case setupRecyclerView
		// skipped the restore because doneMenuItem was still null, so it happens here instead.
		if (previousImageUris != null) {
			restorePreviousImages(previousImageUris);
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_image_select, container, false);
		unbinder = ButterKnife.bind(this, view);
		// Brings back the camera output path saved in onSaveInstanceState.
		if (savedInstanceState != null) {
			imagePath = savedInstanceState.getString(BUNDLE_IMAGE_PATH);
		}
		return view;
	}


	@Override
	public void onSelectionLimitReached(int imageLimit) {
        MaterialDialog dialog = new MaterialDialog.Builder(getString(R.string.imageselect_error_selectionlimit),
                getString(R.string.general_label_ok))
                .setTitle(getString(R.string.imageselect_error_selectionlimit_title, imageLimit))
                .setCancelable2(true)
                .setCallback(new MaterialDialog.Callback() {
                    @Override
                    public void onPositiveClicked() {
                        // do nothing
                    }

                    @Override
                    public void onNegativeClicked() {
                        // do nothing
                    }

                    @Override
                    public boolean isHostPaused() {
                        return MultipleImageSelectFragment.this.isPaused();
                    }

                    @Override
                    public void onCancelled() {
                        // do nothing
                    }
                })
                .build();
        dialog.showDialog(getChildFragmentManager());
	}

	@Override
	public void onSelectionChanged(int selectionCount, LinkedHashMap<String, Integer> selectedItems) {
		doneMenuItem.setVisible(selectionCount != 0);
		// Repaints the sequence badges on the visible cells directly, without rebinding the whole
		// grid.
		updateSelectionBadges(selectedItems);
		listener.onSelectionCountChanged(selectionCount);
	}

	@Override
	public void onCameraClicked() {
		// Flags the request so onResume can follow up if the camera permission ends up denied.
		cameraRequested = true;
		FragmentPermissionHelper.requestCameraPermission(this);
	}

	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
		// The spinner can report a selection with a null view; nothing is updated in that case.
		if (view != null) {
			((TextView) view).setText(directories.get(position).getSubtitle());

			//don't hide camera when all images are shown
			imageAdapter.setHideCamera(position != 0);
			// Position 0 is the all-images entry, so the camera tile appears only there.
			imageAdapter.setImages(directories.get(position).getItems());
		}
	}

	@Override
	public void onNothingSelected(AdapterView<?> parent) {

	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		if (item.getItemId() == R.id.menu_item_select_image) {
			ArrayList<String> selectedImages = imageAdapter.getSelectedImages();
			// The result lists unmatched earlier picks first, followed by the adapter's current
			// selection.
			unmatchedImages.addAll(selectedImages);
			listener.onImagesSelected(unmatchedImages);
		}
		return super.onOptionsItemSelected(item);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		if (requestCode == REQUEST_CAMERA) {
			onImageCaptured(resultCode);
		}
	}

	@Override
	public void onDetach() {
		super.onDetach();
		listener = null;
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		FragmentPermissionHelper.handlePermissionResult(this, requestCode, grantResults);
	}
	
	@Override
	public void onResume() {
		super.onResume();
		// Until images load, each resume either retries the storage request or shows the settings
		// dialog; after loading, it only follows up a pending camera request.
		if (!imagesLoaded) {
			// Back from settings: load the images if the user granted storage there, otherwise
			// show the dialog again with the finish option.
			if (settingsOpened) {
				if (app.util.AndroidUtils.hasPermission(getContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
					FragmentPermissionHelper.requestStoragePermission(this);
				} else {
					showPermissionDialog(R.string.general_dialog_message_storage, true);
				}
				settingsOpened = false;
			} else {
				if (storageDenied) {
					showPermissionDialog(R.string.general_dialog_message_storage, true);
				} else {
					FragmentPermissionHelper.requestStoragePermission(this);
				}
			}
		} else if (cameraRequested) {
			// The camera dialog passes false, so its cancel button does not tell the host that
			// permission was denied.
			if (!app.util.AndroidUtils.hasPermission(getContext(), Manifest.permission.CAMERA)) {
				showPermissionDialog(R.string.general_dialog_message_camera, false);
			}
			cameraRequested = false;
		}
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putString(BUNDLE_IMAGE_PATH, imagePath);
		// the adapter only exists once the images have been loaded
		if (imageAdapter != null) {
			outState.putStringArrayList(BUNDLE_PREV_IMAGES, imageAdapter.getSelectedImages());
		}
	}

	@Override
	public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
		super.onViewStateRestored(savedInstanceState);
		if (savedInstanceState != null) {
			// Only read here; the selection is reapplied later, once both the adapter and the menu
			// exist.
			this.previousImageUris = savedInstanceState.getStringArrayList(BUNDLE_PREV_IMAGES);
		}
	}

	private void setupRecyclerView() {
        setupDirectorySpinner(directories);
        Bundle bundle = getArguments();
        // Saved-state selections take precedence over those supplied at creation.
        if (previousImageUris == null) {
            previousImageUris = bundle.getStringArrayList(ARGUMENT_PREV_IMAGES);
        }

        int maxImages = bundle.getInt(ARGUMENT_MAX_IMAGES);
        // The adapter starts on the all-images list at index 0.
        imageAdapter = new MultipleImageSelectAdapter(getActivity(), directories.get(0).getItems(), maxImages);
        imageAdapter.setListener(this);
        recyclerViewImageGrid.setLayoutManager(new GridLayoutManager(getContext(), 3));
        recyclerViewImageGrid.setAdapter(imageAdapter);
        recyclerViewImageGrid.addItemDecoration(new SpacingItemDecoration(getContext().getResources()
                .getDimensionPixelOffset(R.dimen.spacing_2xsmall), 3));
        // Restores here only if the options menu already exists; otherwise onCreateOptionsMenu
        // does it.
        if (doneMenuItem != null && previousImageUris != null) {
            restorePreviousImages(previousImageUris);
        }
    }

	private void onImageCaptured(int resultCode) {
		// A cancelled or failed capture leaves the grid unchanged.
		if (resultCode != Activity.RESULT_OK) {
			return;
		}

		// The new file must be indexed by the media scanner before addCapturedImage can find it in
		// the media store; the scan callback is posted back through runOnUiThread before touching
		// views.
		MediaScannerConnection.scanFile(getContext(), new String[]{imagePath}, null,
				new MediaScannerConnection.OnScanCompletedListener() {
					@Override
					public void onScanCompleted(String path, Uri uri) {
						getActivity().runOnUiThread(new Runnable() {
							@Override
							public void run() {
								addCapturedImage();
								refreshDirectoryLabels();
							}
						});
					}
				});
	}

	/**
	 * Rebuilds every label as bucket name plus item count, so a bucket that held 12 images shows
	 * 13 after a capture lands in it.
	 */
	private void refreshDirectoryLabels() {
		final List<String> labels = new ArrayList<>();
		for (ItemList itemList : directories) {
			labels.add(getString(R.string.imageselect_label_imageamount, itemList.getSubtitle(),
					itemList.getItemCount()));
		}

		getActivity().runOnUiThread(new Runnable() {
			@Override
			public void run() {
				directoryAdapter.clear();
				directoryAdapter.addAll(labels);
			}
		});
	}

	/**
	 * Queries the media store for the single row whose DATA column equals imagePath, then files
	 * that image under its bucket, creating the bucket list if it is new.
	 */
	private void addCapturedImage() {
		final String[] projection = new String[]{
				MediaStore.Images.Media._ID,
				MediaStore.Images.Media.DATA,
				MediaStore.Images.Media.BUCKET_DISPLAY_NAME,
				MediaStore.Images.Media.BUCKET_ID
		};

		String selection = String.format("%s = ?", MediaStore.Images.Media.DATA);
		String[] selectionArgs = {imagePath};

		Cursor cursor = getContext().getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
				projection, selection, selectionArgs, null);

		ItemList allImages = directories.get(0);
		// Nothing is added when the file is not queryable yet.
		if (cursor == null || !cursor.moveToFirst()) {
			if (cursor != null) {
				cursor.close();
			}
			return;
		}
		int dataColumn = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
		int bucketDisplayColumn = cursor.getColumnIndex(MediaStore.Images.Media.BUCKET_DISPLAY_NAME);
		int bucketIdColumn = cursor.getColumnIndex(MediaStore.Images.Media.BUCKET_ID);

		final String fileUri = "file://" + cursor.getString(dataColumn);
		ItemList item = new ItemList.Builder(cursor.getString(bucketIdColumn))
				.setSubtitle(cursor.getString(bucketDisplayColumn))
				.build();

		// contains and indexOf rely on ItemList equality; an existing bucket gets the new image at
		// its head, matching the newest-first order used at load time.
		if (!directories.contains(item)) {
			item.addItem(fileUri);
			directories.add(item);
		} else {
			int index = directories.indexOf(item);
			//add to head of list
			directories.get(index).addItemFirst(fileUri);
		}

		// The all-images list also gains the capture at its head.
		allImages.addItemFirst(fileUri);

		getActivity().runOnUiThread(new Runnable() {
			@Override
			public void run() {
				imageAdapter.notifyDataSetChanged();
				// The new photo is selected automatically, after the grid has been told the data
				// changed.
				imageAdapter.toggleSelection(fileUri); //select the taken picture
			}
		});
	}

	/**
	 * Labels follow the directories order, so spinner position i maps to directories.get(i) in
	 * onItemSelected.
	 */
	private void setupDirectorySpinner(ArrayList<ItemList> directories) {
		List<String> directoryLabels = new ArrayList<>();
		for (ItemList itemList : directories) {
			directoryLabels.add(getString(R.string.imageselect_label_imageamount, itemList.getSubtitle(),
					itemList.getItemCount()));
		}

		directoryAdapter = new ArrayAdapter<>(getContext(), R.layout.item_spinner_label, directoryLabels);
		directoryAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		Drawable spinnerDrawable = spinnerDirectory.getBackground();
		spinnerDrawable.setColorFilter(ContextCompat.getColor(getContext(), R.color.teal4), PorterDuff.Mode.SRC_ATOP);
		spinnerDirectory.setAdapter(directoryAdapter);
		spinnerDirectory.setOnItemSelectedListener(this);
	}

	/**
	 * Loads all images from external storage, groups them by bucket and sets up
	 * the directory spinner and the image grid. The first directory holds all images.
	 */
	void loadAllImages() {
		final String[] projection = new String[]{
				MediaStore.Images.Media._ID,
				MediaStore.Images.Media.DATA,
				MediaStore.Images.Media.BUCKET_DISPLAY_NAME,
				MediaStore.Images.Media.BUCKET_ID
		};

		String selection = null;
		String[] selectionArgs = null;
		// Newest photos first, by DATE_TAKEN descending.
		String sortOrder = String.format("%s %s", MediaStore.Images.Media.DATE_TAKEN, "DESC");

		Cursor cursor = getContext().getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
				projection, selection, selectionArgs, sortOrder);

		ItemList allImages = new ItemList.Builder(getContext().getString(R.string.imageselect_label_allimagesid))
				.setSubtitle(getContext().getString(R.string.imageselect_label_allimages))
				.build();

		// With a null cursor only the empty all-images entry is added.
		if (cursor != null) {
			for (int i = 0; i < cursor.getCount(); ++i) {
				cursor.moveToPosition(i);
				int dataColumn = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
				int bucketDisplayColumn = cursor.getColumnIndex(MediaStore.Images.Media.BUCKET_DISPLAY_NAME);
				int bucketIdColumn = cursor.getColumnIndex(MediaStore.Images.Media.BUCKET_ID);

				String fileUri = "file://" + cursor.getString(dataColumn);
				ItemList item = new ItemList.Builder(cursor.getString(bucketIdColumn))
						.setSubtitle(cursor.getString(bucketDisplayColumn))
						.build();

				// Rows are grouped by bucket ID: a bucket list is created with its first image and
				// appended to afterward, which keeps the date order within each bucket.
				if (!directories.contains(item)) {
					item.addItem(fileUri);
					directories.add(item);
				} else {
					int index = directories.indexOf(item);
					directories.get(index).addItem(fileUri);
				}

				allImages.addItem(fileUri);
			}
		}


		// Buckets without a display name sort last; equal names fall back to comparing titles, and
		// other names compare ignoring case, so "camera" comes before "Download".
		Collections.sort(directories, new Comparator<ItemList>() {
			public int compare(ItemList a, ItemList b) {
				if (a.getSubtitle() == null) {
					return 1;
				} else if (b.getSubtitle() == null) {
					return -1;
				}

				if (a.getSubtitle().equals(b.getSubtitle())) {
					return a.getTitle().compareTo(b.getTitle());
				} else {
					return a.getSubtitle().compareToIgnoreCase((b.getSubtitle()));
				}
			}
		});

		// Inserted after sorting so the all-images entry stays at index 0.
		directories.add(0, allImages);
		imagesLoaded = true;
		// Must follow the insert above, because setupRecyclerView builds the adapter from
		// directories.get(0).
		setupRecyclerView();
	}

	/**
	 * intent to open camera for image capture
	 */
	void openCamera() {
		try {
			tracker.setSource("");

			// The payload carries both the capture intent and the file path it will write; the
			// path is kept in imagePath for the scan after the result comes back.
			IntentPayload<String> navigatorPayload = CameraNavigator.createCaptureIntent(getContext());
			imagePath = navigatorPayload.getValue();
			startActivityForResult(navigatorPayload.getIntent(), REQUEST_CAMERA);
		} catch (IOException | UnsupportedOperationException e) {
			e.printStackTrace();
			showError(e.getMessage());
		}
	}

	public void markStorageDenied() {
		storageDenied = true;
	}

	public void markStoragePermanentlyDenied() {
		storageDenied = true;
	}

	/**
	 * Called by FragmentPermissionHelper when the camera needs an explanation first; the confirm
	 * button calls proceed and the other button calls cancel.
	 */
	final void showCameraRationale(final PermissionRequest cancellable) {
        showPermissionRationale(cancellable, R.string.createproduct_permission_camera_rationale);
	}

	/**
	 * Each URI found in the all-images list is toggled on, and any other URI is stored as
	 * unmatched. The limit then shrinks by the unmatched count, so a maximum of 10 with 3
	 * unmatched leaves 7 slots.
	 */
	private void restorePreviousImages(ArrayList<String> previousImageUris) {
		for (String uri : previousImageUris) {
			if (directories.get(0).getItems().contains(uri)) {
				imageAdapter.toggleSelection(uri);
			} else {
                unmatchedImages.add(uri);
			}
		}

		imageAdapter.setMaxSelection(imageAdapter.getMaxSelection() - unmatchedImages.size());
	}

	/**
	 * Walks only the RecyclerView children currently on screen and reads each cell's tag as its
	 * image URI. A value of -1 marks an image that was just deselected: its badge is cleared and
	 * its entry is removed from the passed map, which is the caller's own map. Any other value is
	 * shown as the selection number.
	 */
	private void updateSelectionBadges(LinkedHashMap<String, Integer> currentSelections) {
		List<String> selectedImages = new ArrayList<>();
		selectedImages.addAll(currentSelections.keySet());

		int lastIndex = 0;
		int visibleChildCount = recyclerViewImageGrid.getChildCount();

		for (int i = lastIndex; i < visibleChildCount; i++) {
			View view = recyclerViewImageGrid.getChildAt(i);
			View borderContainer = view.findViewById(R.id.container_circle_border);
			View circleContainer = view.findViewById(R.id.container_orange_circle);

			if (view.getTag() != null) {
				String tag = (String) view.getTag();
				if (currentSelections.get(tag) != null) {
					TextView txtSelectedSequence = view.findViewById(R.id.txt_select_sequence);

					// if it isn't selected, negative one is passed.
					if (currentSelections.get(tag) == -1) {
						// remove text.
						txtSelectedSequence.setText("");
						// make border view visible
						borderContainer.setVisibility(View.VISIBLE);
						// hide circle
						circleContainer.setAlpha(0);
						// remove from map
						currentSelections.remove(tag);
					} else {
						// put selection sequence into textview
						txtSelectedSequence.setText(String.valueOf(currentSelections.get(tag)));
						borderContainer.setVisibility(View.GONE);
						circleContainer.setAlpha(1);
					}
				} // else do nothing. don't update an unselected image
			}
		}

	}

	/**
	 * showFinishDialog decides whether the cancel button tells the host to give up through
	 * onPermissionDenied.
	 */
	private void showPermissionDialog(@StringRes int messageResId, final boolean showFinishDialog) {
		MaterialDialog dialog = new MaterialDialog.Builder(getString(messageResId),
				getString(R.string.general_label_gotosettings))
                .setNegativeText(getString(R.string.general_label_cancel))
                .setCancelable2(false)
				.setCallback(new MaterialDialog.Callback() {
					@Override
					public void onPositiveClicked() {
                        // Read by onResume when the user comes back from settings.
                        settingsOpened = true;
						listener.onOpenSettings();
					}

					@Override
					public void onNegativeClicked() {
						if (showFinishDialog) {
							listener.onPermissionDenied();
						}
					}

                    @Override
                    public boolean isHostPaused() {
                        return MultipleImageSelectFragment.this.isPaused();
                    }

                    @Override
                    public void onCancelled() {
                        // do nothing
                    }
                })
				.build();
		dialog.showDialog(getChildFragmentManager());
	}

	private void showPermissionRationale(final PermissionRequest cancellable, @StringRes int messageResId) {
		MaterialDialog dialog = new MaterialDialog.Builder(getString(messageResId))
				.setCallback(new MaterialDialog.Callback() {
					@Override
					public void onPositiveClicked() {
						cancellable.proceed();
					}

					@Override
					public void onNegativeClicked() {
						cancellable.cancel();
					}

                    @Override
                    public boolean isHostPaused() {
                        return MultipleImageSelectFragment.this.isPaused();
                    }

                    @Override
                    public void onCancelled() {
                        // do nothing
                    }
                })
				.build();
		dialog.showDialog(getChildFragmentManager());
	}

	/**
	 * Implemented by the host activity; set in onAttach and cleared in onDetach.
	 */
	public interface ImageSelectListener {

		/**
		 * Called when the number of selected images is changed.
		 *
		 * @param totalSelected can be zero
		 */
		void onSelectionCountChanged(int totalSelected);

		/**
		 * Called when the images have been selected and the select menu item is pressed.
		 *
		 * @param images which are selected
		 */
		void onImagesSelected(ArrayList<String> images);

        /**
         * Called when permission is denied.
         */
        void onPermissionDenied();

		/**
		 * Called when the user chooses to go to the app's settings.
		 */
		void onOpenSettings();
	}
}
