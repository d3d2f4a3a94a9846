/*
 * Feeds a grid of image paths to a RecyclerView, optionally with a camera tile at position 0, and
 * tracks a numbered multi-selection capped at maxSelection. Tapping a photo calls toggleSelection
 * with the path stored in that row's tag. selectedMap marks which paths are selected, and
 * selectedImages keeps them in pick order. selectionOrder and selectionCounter give each selected
 * path a 1-based pick number, and the numbers are closed up when one is removed. The
 * SelectionListener is called without a null check on every tap, so it must be set before the
 * first one.
 */
package com.elbelia.fjb.features.imageselect.multiple;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.glide.GlideManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elbelia.fjb.R;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public class MultipleImageSelectAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private List<String> images;

    private SelectionListener listener;
    /**
     * Deselected paths keep an entry set to false; only a true value counts as selected.
     */
    private LinkedHashMap<String, Boolean> selectedMap = new LinkedHashMap<>();
    private ArrayList<String> selectedImages = new ArrayList<>();
    /**
     * Holds 1-based pick numbers for selected paths and -1 for deselected ones; no entry is ever
     * removed.
     */
    private LinkedHashMap<String, Integer> selectionOrder = new LinkedHashMap<>();
    private boolean hideCamera;
    /**
     * Always equals selectedImages.size(), since it moves up and down with every add and remove,
     * so nextSequence yields the next pick number.
     */
    private int selectionCounter;
    private int maxSelection;

    public MultipleImageSelectAdapter(Context context, List<String> images, int maxSelection) {
        this.context = context;
        this.images = images;
        this.selectionCounter = 0;
        this.maxSelection = maxSelection;
    }

    private CameraViewHolder createCameraViewHolder(ViewGroup parent) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.item_camera_button, parent, false);
        final CameraViewHolder holder = new CameraViewHolder(view);
        holder.imgCameraItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The camera tile obeys the same cap as photos: at the limit it reports
                // onSelectionLimitReached instead of calling onCameraClicked.
                if (selectedImages.size() < maxSelection) {
                    listener.onCameraClicked();
                } else {
                    listener.onSelectionLimitReached(maxSelection);
                }
            }
        });

        return holder;
    }

    private ImageViewHolder createImageViewHolder(ViewGroup parent) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.item_photo_list, parent, false);
        ImageViewHolder imageViewHolder = new ImageViewHolder(view);
        imageViewHolder.getItemView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The path comes from the tag set in onBindViewHolder, so a recycled row toggles
                // the image it currently shows.
                String path = (String) v.getTag();
                toggleSelection(path);
            }
        });
        return imageViewHolder;
    }

    private int nextSequence() {
        return selectionCounter + 1;
    }

    /**
     * Returns -1 both for a path never selected and for one whose entry was set to -1 on
     * deselection.
     */
    private int getSequence(String imagePath) {
        Integer integer = selectionOrder.get(imagePath);
        return integer == null ? -1 : integer.intValue();
    }

    private void addSelection(String imagePath, int sequence) {
        selectionCounter++;
        selectionOrder.put(imagePath, sequence);
    }

    private void removeSelection(String imagePath) {
        selectionCounter--;
        selectionOrder.put(imagePath, -1);
    }

    /**
     * After pick number k is deselected, every later pick moves down one, so the numbers stay
     * contiguous. For example, with A=1, B=2 and C=3, removing B (k=2) makes C 2 while A stays 1.
     * Entries of -1 are never above k, so they are left alone.
     */
    private void shiftSequences(int deletedSequence) {
        List<String> keys = new ArrayList<String>();
        keys.addAll(selectionOrder.keySet());
        for(String key : keys) {
            Integer sequence = this.selectionOrder.get(key);
            if (sequence > deletedSequence) {
                selectionOrder.put(key, sequence - 1);
            }
        }
    }

    public void setListener(SelectionListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        // With the camera shown there is one extra slot; for example, 5 images give 6 items.
        int textViewCount = 0;
        // Show Camera button only if hideCamera is false
        if (!hideCamera) {
            textViewCount = 1;
        }
        return (images.size() + textViewCount);
    }

    @Override
    public int getItemViewType(int position) {
        // View type 0 is the camera tile and 1 is a photo; onCreateViewHolder depends on exactly
        // these two values.
        if (position == 0 && !hideCamera) {
            return 0;
        } else {
            return 1;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        String imagePath = null;

        // With the camera shown, photo positions are offset by one; for example, position 3 shows
        // images.get(2).
        if (hideCamera) {
            imagePath = images.get(position);
        } else {
            if (position != 0) {
                imagePath = images.get(position - 1);
            }
        }

        if (position == 0 && !hideCamera) {
            // Do nothing
        } else {
            ImageViewHolder imageHolder = (ImageViewHolder) holder;
            GlideManager.with(context)
                .asDrawable(imagePath)
                .placeholder(R.drawable.ic_elbelia_fjb)
                .error(R.color.grey1)
                .into(imageHolder.imgPhotoItem);

            imageHolder.getItemView().setTag(imagePath);

            // A selected path hides the empty border and shows the orange circle with its pick
            // number. An unselected path shows the border and a blank label, which also clears any
            // state left from a recycled row.
            imageHolder.containerCircleBorder.setVisibility((selectedMap.get(imagePath) != null && selectedMap
                .get(imagePath)) ? View.GONE : View.VISIBLE);
            imageHolder.containerOrangeCircle.setAlpha((selectedMap.get(imagePath) != null && selectedMap
                .get(imagePath)) ? 1f : 0);
            if (selectedMap.get(imagePath) != null && selectedMap.get(imagePath)) {
                imageHolder.txtSelectSequence.setText(String.valueOf(getSequence(imagePath)));
            } else {
                imageHolder.txtSelectSequence.setText("");
            }

        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 0) {
            return createCameraViewHolder(parent);
        } else {
            return createImageViewHolder(parent);
        }
    }

    /**
     * Returns the internal list itself, in pick order, so any change the caller makes alters the
     * adapter's selection.
     */
    public ArrayList<String> getSelectedImages() {
        return selectedImages;
    }

    public int getMaxSelection() {
        return maxSelection;
    }

    public void toggleSelection(String imagePath) {
        if (selectedMap.get(imagePath) != null && selectedMap.get(imagePath)) {
            selectedMap.put(imagePath, false);
            // The old number is read before removeSelection overwrites it with -1, because
            // shiftSequences needs it.
            Integer selectionSequence = selectionOrder.get(imagePath);
            removeSelection(imagePath);
            selectedImages.remove(imagePath);
            shiftSequences(selectionSequence);
        } else {
            // Only new selections are capped; deselecting still works at the limit.
            if(selectedImages.size() < maxSelection) {
                selectedMap.put(imagePath, true);
                selectedImages.add(imagePath);
                addSelection(imagePath, nextSequence());
            } else {
                listener.onSelectionLimitReached(maxSelection);
            }
        }
        // Fires after every toggle, including a blocked one. It passes the selectionOrder field
        // itself, -1 entries included.
        listener.onSelectionChanged(getSelectedImages().size(), selectionOrder);
    }

    /**
     * Positions depend on this flag, and the setter does not notify the RecyclerView, so set it
     * before binding or follow it with a refresh.
     */
    public void setHideCamera(boolean hideCamera) {
        this.hideCamera = hideCamera;
    }

    /**
     * The selection maps are keyed by path, so paths that remain in the new list keep their marks
     * after the rebind.
     */
    public void setImages(List<String> images) {
        this.images = images;
        this.notifyDataSetChanged();
    }

    public void setMaxSelection(int maxSelection) {
        this.maxSelection = maxSelection;
    }

    public interface SelectionListener {
        void onCameraClicked();
        void onSelectionChanged(int selectedCount, LinkedHashMap<String, Integer> order);
        void onSelectionLimitReached(int maxSelection);
    }

    public class CameraViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.img_camera_item)
        ImageView imgCameraItem;

        public CameraViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public class ImageViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.img_photo_item)
        ImageView imgPhotoItem;

        @BindView(R.id.container_circle_border)
        View containerCircleBorder;

        @BindView(R.id.container_orange_circle)
        View containerOrangeCircle;

        @BindView(R.id.txt_select_sequence)
        TextView txtSelectSequence;

        private View itemView;

        public ImageViewHolder(View itemView) {
            super(itemView);

            // Keeps its own reference to the row view; getItemView returns it for the click
            // listener and the path tag.
            this.itemView = itemView;
            ButterKnife.bind(this, itemView);
        }

        public View getItemView() {
            return itemView;
        }
    }
}
