package com.elbelia.fjb.features.photopreview;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.viewpager.widget.PagerAdapter;

import com.github.chrisbanes.photoview.OnViewTapListener;
import com.github.chrisbanes.photoview.PhotoView;
import com.elbelia.core.data.model.Image;
import com.elbelia.fjb.R;

import app.glide.GlideManager;
import app.glide.ImageListener;

import java.util.ArrayList;
import java.util.List;

/**
 * {@link PagerAdapter} for displaying {@link Image}s in {@link ViewPager} component.
 *
 * @see PagerAdapter
 */
class PhotoPreviewPagerAdapter extends PagerAdapter {
    private final Context context;
    private final List<Image> thumbnails;
    private final List<Image> images;
    private final boolean thumbnailsMatch;
    private PhotoTapListener tapListener;

    /**
     * Event listener for when the photo in the {@link ViewPager} is tapped.
     */
    public interface PhotoTapListener {
        /**
         * Callback method for when the photo in the {@link ViewPager} is tapped.
         */
        void onPhotoTap();
    }

    /**
     * Constructor for {@link PhotoPreviewPagerAdapter} class.
     *
     * @param context    the {@link Context}
     * @param thumbnails the {@link List} of {@link Image} to be used as a thumbnail
     * @param images     the {@link List} of {@link Image} to be used as the display image
     */
    PhotoPreviewPagerAdapter(Context context, List<Image> thumbnails, List<Image> images) {
        this.context = context;

        // Both lists are copied and null counts as empty, so a null images list gives a count of
        // 0.
        this.thumbnails = new ArrayList<>();
        if (thumbnails != null) {
            this.thumbnails.addAll(thumbnails);
        }

        this.images = new ArrayList<>();
        if (images != null) {
            this.images.addAll(images);
        }

        // Checks whether there are as many thumbnails as images.
        this.thumbnailsMatch = this.thumbnails.size() == this.images.size();
    }

    public void setTapListener(PhotoTapListener tapListener) {
        this.tapListener = tapListener;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        View view = (View) object;
        PhotoView imageView = view.findViewById(R.id.photo_view);
        // Cancels any pending load and drops the drawable before removal, so a late result cannot
        // land in a discarded page.
        GlideManager.clear(imageView);
        imageView.setImageDrawable(null);
        container.removeView(view);
    }

    @Override
    public int getCount() {
        return images.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the page view itself as its key, so the view and the key are
        // compared directly.
        return view.equals(object);
    }

    /**
     * Returns the URL of the {@link Image} at selected position
     *
     * @param position the adapter position
     * @return the URL of the {@link Image} as a {@link String}
     */
    public String getImageUrl(int position) {
        // position must be within 0..getCount()-1, or the list throws IndexOutOfBoundsException.
        return images.get(position).getUrl();
    }

    @Override
    public View instantiateItem(ViewGroup container, int position) {
        View view = LayoutInflater.from(context)
                .inflate(R.layout.item_photo_preview, container, false);
        final ProgressBar progressBar = view.findViewById(R.id.loading_indicator);
        PhotoView imageView = view.findViewById(R.id.photo_view);

        // Both the failure and the ready callback hide the spinner, so it is visible only while
        // the load is pending.
        progressBar.setVisibility(View.VISIBLE);

        // Only add thumbnail if it matches the images
        String primaryPhotoUrl = thumbnailsMatch ? thumbnails.get(position).getUrl() : null;
        GlideManager.with(context)
                .asDrawable(images.get(position).getUrl())
                .thumbnail(primaryPhotoUrl)
                .error(R.drawable.default_image_failed)
                .listener(new ImageListener<Drawable>() {
                    @Override
                    public void onLoadFailed(Throwable throwable) {
                        progressBar.setVisibility(View.GONE);
                    }

                    @Override
                    public void onResourceReady(Drawable drawable) {
                        progressBar.setVisibility(View.GONE);
                    }
                })
                .into(imageView);

        imageView.setOnViewTapListener(new OnViewTapListener() {
            @Override
            public void onViewTap(View view, float x, float y) {
                // The listener is read at tap time, so setTapListener also affects pages that
                // already exist.
                if (tapListener != null) {
                    tapListener.onPhotoTap();
                }
            }

        });

        // The page must be in the container before it is returned, as PagerAdapter expects
        // instantiateItem to attach it.
        container.addView(view);
        return view;
    }
}
