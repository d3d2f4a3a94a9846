/*
 * RecyclerView adapter that shows a row of image URIs, followed by an add tile while fewer than
 * maxImages images are held. View type 0 is the add tile and 1 is an image. The type choice and
 * the click handlers both rely on isAddItemPosition, which is computed from the current list size
 * and maxImages. Images come in through the constructor or setImages and are held in two parallel
 * lists of URIs and labels. They go out through getImageUrls or removeImage. Taps are forwarded to
 * the listener, and the removable flag decides whether image tiles get a remove control or a
 * select handler.
 */
package com.elbelia.fjb.features.common;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import app.glide.CornerType;
import app.glide.GlideManager;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.elbelia.core.data.model.Image;
import com.elbelia.fjb.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class ProductImagesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final List<String> ALLOWED_SCHEMES = Arrays.asList(
            "file",
            "http",
            "https"
    );

    private final Context context;

    /**
     * Index i of imageUris and imageLabels describes the same image, so setImages and removeImage
     * always add or remove both entries together.
     */
    private List<Uri> imageUris;
    private List<String> imageLabels;
    private ImageActionListener listener;

    private int maxImages;
    private boolean removable;

    public ProductImagesAdapter(Context context, int maxImages) {
        this(context, maxImages, Collections.emptyList(), Collections.emptyList(), true);
    }

    public ProductImagesAdapter(Context context, int maxImages, boolean removable) {
        this(context, maxImages, Collections.emptyList(), Collections.emptyList(), removable);
    }

    /**
     * Copies the given lists into new ArrayLists, so the adapter can add and remove entries even
     * when it is handed the immutable empty lists from the shorter constructors.
     */
    public ProductImagesAdapter(Context context, int maxImages, List<Uri> images,
            List<String> labels, boolean removable) {
        this.context = context;
        this.maxImages = maxImages;
        this.imageUris = new ArrayList<>();
        this.imageLabels = new ArrayList<>();
        imageUris.addAll(images);
        imageLabels.addAll(labels);

        this.removable = removable;
    }

    /**
     * True only for the trailing add tile: the last position, and only while the item count
     * exceeds the image count. With maxImages 4 and 2 images, the count is 3 and position 2 is the
     * add tile. With 4 images the count equals the size, so no position qualifies.
     */
    private boolean isAddItemPosition(int position) {
        return position == getItemCount() - 1 && imageUris.size() != getItemCount();
    }

    @Override
    public int getItemCount() {
        // Adds one slot for the add tile until the image count reaches maxImages. For example, 3
        // images with maxImages 5 give 4 items, and 5 images give 5 items.
        return imageUris.size() >= maxImages ? imageUris.size() : imageUris.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // 0: add image item, 1: image item
        if (isAddItemPosition(position)) {
            return 0;
        } else {
            return 1;
        }
    }

    /**
     * Builds a new ArrayList of URI strings in display order and leaves the labels out.
     * openImagePicker in the fragment relies on this list being an ArrayList.
     */
    public List<String> getImageUrls() {
        int imageSize = imageUris.size();
        List<String> imageUrls = new ArrayList<>(imageSize);
        for (int index = 0; index < imageSize; index++) {
            imageUrls.add(imageUris.get(index).toString());
        }

        return imageUrls;
    }

    public int getMaxImages() {
        return maxImages;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        if (!isAddItemPosition(position)) {
            // The spacing dimension is reused as both corner radius arguments of roundedCorners.
            int imageSize = context.getResources().getDimensionPixelSize(R.dimen.spacing_3xsmall);
            ImageViewHolder itemViewHolder = (ImageViewHolder) viewHolder;

            GlideManager.with(context)
                        .asDrawable(imageUris.get(position).toString())
                        .placeholder(R.color.grey1)
                        .roundedCorners(imageSize, imageSize, CornerType.ALL)
                        .error(R.drawable.ic_elbelia_fjb)
                        .into(itemViewHolder.imgProduct);

            // The remove icon follows the removable flag, while the click area is always shown. A
            // listener is attached to the click area in onCreateViewHolder only when removable is
            // true.
            itemViewHolder.imgRemove.setVisibility(removable ? View.VISIBLE : View.GONE);
            itemViewHolder.viewRemoveClickArea.setVisibility(View.VISIBLE);
        }
        // the add image view holder needs no binding
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 0) {
            final View itemView = LayoutInflater.from(context)
                    .inflate(R.layout.item_add_image, parent, false);
            final AddImageViewHolder holder = new AddImageViewHolder(itemView);

            // getAdapterPosition returns NO_POSITION while the holder is being removed or is not
            // laid out yet, so clicks in that window are ignored.
            itemView.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    if (holder.getAdapterPosition() != RecyclerView.NO_POSITION
                            && listener != null) {
                        listener.onAddImageClicked();
                    }
                }
            });

            return holder;
        } else {
            final View itemView = LayoutInflater.from(context)
                    .inflate(R.layout.item_product_image, parent, false);
            final ImageViewHolder holder = new ImageViewHolder(itemView);
            // Removable tiles react only to taps on the remove click area. Non-removable tiles
            // report a tap anywhere on the item as onImageSelected with its position.
            if (removable) {
                holder.viewRemoveClickArea.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        int position = holder.getAdapterPosition();
                        // Removal requires a listener to be set, but the listener itself is not
                        // called. The add-tile check rejects a position that has since become the
                        // add tile.
                        if (position != RecyclerView.NO_POSITION && listener != null
                                && !isAddItemPosition(position)) {
                            removeImage(position);
                        }
                    }
                });
            } else {
                itemView.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        int position = holder.getAdapterPosition();
                        if (position != RecyclerView.NO_POSITION && listener != null) {
                            listener.onImageSelected(new Image(imageUris.get(position).toString()),
                                    position);
                        }
                    }
                });
            }

            return holder;
        }
    }

    /**
     * The position must be a valid image index, because List.remove throws
     * IndexOutOfBoundsException otherwise. Only that item is animated out.
     */
    public void removeImage(int position) {
        imageUris.remove(position);
        imageLabels.remove(position);
        notifyItemRemoved(position);
    }

    /**
     * Replaces all images with the parsed URIs. If the two lists differ in size, the adapter is
     * left unchanged. A string that parses to Uri.EMPTY is dropped together with its label, so the
     * lists stay paired. maxImages is not enforced here; getItemCount simply stops showing the add
     * tile.
     */
    public void setImages(List<String> images, List<String> labels) {
        if (images.size() != labels.size()) {
            return;
        }

        imageUris.clear();
        imageLabels.clear();
        if (!images.isEmpty()) {
            for (int i = 0; i < images.size(); i++) {
                Uri imageUri = Uri.parse(images.get(i));
                if (!Uri.EMPTY.equals(imageUri)) {
                    imageUris.add(imageUri);
                    imageLabels.add(labels.get(i));
                }
            }
        }

        // A full refresh is used because the whole list, and with it the add tile, may change.
        notifyDataSetChanged();
    }

    public void setListener(ImageActionListener listener) {
        this.listener = listener;
    }

    public void setMaxImages(int maxImages) {
        this.maxImages = maxImages;
    }

    /**
     * Holder for one image tile. ButterKnife.bind fills its fields through the generated binding
     * class.
     */
    static class ImageViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.img_product)
        ImageView imgProduct;

        @BindView(R.id.img_remove)
        ImageView imgRemove;

        @BindView(R.id.view_remove_click_area)
        View viewRemoveClickArea;

        ImageViewHolder(View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);
        }
    }

    private static class AddImageViewHolder extends RecyclerView.ViewHolder {

        AddImageViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Callbacks to the host: a tap on the add tile, and on non-removable adapters a tap on an
     * image together with its position.
     */
    public interface ImageActionListener {

        void onAddImageClicked();

        void onImageSelected(Image image, int index);
    }
}
