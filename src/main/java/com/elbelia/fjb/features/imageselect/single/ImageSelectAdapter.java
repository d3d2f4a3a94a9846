/*
 * Feeds a grid of image paths, optionally led by a camera tile at position 0. When the tile is
 * shown, every image sits one position later, so getItemCount, getItemViewType and
 * onBindViewHolder all apply the same offset taken from hideCamera. Clicks go to a
 * SelectionListener: the tile calls onCameraClicked, and a photo row calls onImageClicked with the
 * path stored in its root view's tag during binding.
 */
package com.elbelia.fjb.features.imageselect.single;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elbelia.fjb.R;

import app.glide.GlideManager;

import java.util.List;

public class ImageSelectAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private List<String> images;
    /**
     * Must be set through setListener before the first click, because both click handlers call it
     * without a null check.
     */
    private SelectionListener listener;
    /**
     * Defaults to false, so the camera tile leads the grid until setHideCamera(true) is called.
     */
    private boolean hideCamera;

    public ImageSelectAdapter(Context context, List<String> images) {
        this.context = context;
        this.images = images;
    }

    private CameraViewHolder createCameraViewHolder(ViewGroup parent) {
        View itemView = LayoutInflater.from(context)
                .inflate(R.layout.item_camera_button, parent, false);

        CameraViewHolder holder = new CameraViewHolder(itemView);
        holder.imgCameraItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onCameraClicked();
            }
        });

        return new CameraViewHolder(itemView);
    }

    private ImageViewHolder createImageViewHolder(ViewGroup parent) {
        View itemView = LayoutInflater.from(context)
                .inflate(R.layout.item_photo_list, parent, false);

        ImageViewHolder holder = new ImageViewHolder(itemView);
        // The listener is attached once per holder and reads the path from the tag, so after
        // recycling it reports whatever path the row was last bound to.
        holder.getRootView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String path = ((String) view.getTag());
                listener.onImageClicked(path);
            }
        });

        return holder;
    }

    @Override
    public int getItemCount() {
        // Example: 10 images with the camera shown gives 11 rows; with it hidden, 10.
        return hideCamera ? images.size() : images.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        return position == 0 && !hideCamera ? 0 : 1; // 0: CameraViewHolder, 1: ImageViewHolder
    }

    /**
     * Does not notify by itself; the caller changes it before setImages, whose
     * notifyDataSetChanged redraws the rows with the new offset.
     */
    public void setHideCamera(boolean hideCamera) {
        this.hideCamera = hideCamera;
    }

    public void setImages(List<String> images) {
        this.images = images;
        this.notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        String path = null;

        // Example: with the camera shown, position 3 maps to images[2]; with it hidden, position 3
        // maps to images[3]. Position 0 with the camera shown leaves path null.
        if (hideCamera) {
            path = images.get(position);
        } else if (position != 0) {
            path = images.get(position - 1);
        }

        // Only photo rows are bound, since the camera tile has no per-item data. The border,
        // circle and sequence label are hidden on every bind, so a recycled row never keeps them
        // visible.
        if (position != 0 || hideCamera) {
            ImageViewHolder imageViewHolder = (ImageViewHolder) holder;
            GlideManager.with(context)
                    .asDrawable(path)
                    .placeholder(R.drawable.ic_elbelia_fjb)
                    .error(R.color.grey1)
                    .into(imageViewHolder.imgPhotoItem);

            imageViewHolder.getRootView().setTag(path);
            imageViewHolder.containerCircleBorder.setVisibility(View.GONE);
            imageViewHolder.containerOrangeCircle.setVisibility(View.GONE);
            imageViewHolder.txtSelectSequence.setVisibility(View.GONE);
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

    public void setListener(SelectionListener listener) {
        this.listener = listener;
    }

    public interface SelectionListener {
        void onImageClicked(String path);

        void onCameraClicked();
    }

    public class ImageViewHolder extends RecyclerView.ViewHolder {
        private View rootView;
        @BindView(R.id.img_photo_item)
        ImageView imgPhotoItem;
        @BindView(R.id.container_circle_border)
        View containerCircleBorder;
        @BindView(R.id.container_orange_circle)
        View containerOrangeCircle;
        @BindView(R.id.txt_select_sequence)
        TextView txtSelectSequence;

        public ImageViewHolder(View itemView) {
            super(itemView);

            this.rootView = itemView;
            ButterKnife.bind(this, itemView);
        }

        public View getRootView() {
            return rootView;
        }
    }

    public class CameraViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.img_camera_item)
        ImageView imgCameraItem;

        public CameraViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
