/*
 * Feeds a ViewPager one ImageView per product photo. The page count comes from images alone;
 * thumbnails are matched by position and may be a shorter list. Each page's view is itself the
 * page key, Glide loads start in instantiateItem and are cleared in destroyItem, and clicks go
 * through a listener that may be set or changed at any time.
 */
package com.elbelia.fjb.features.product.detail;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import app.glide.GlideManager;

import com.elbelia.core.data.model.Image;
import com.elbelia.fjb.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The product photos, one page each. A photo loads with its thumbnail (same position) shown until
 * the full image arrives; a tap goes to the listener with the page position.
 */
public class ProductImagePagerAdapter extends PagerAdapter {

    private final Context context;
    private final List<Image> images;
    private final List<Image> thumbnails;
    private OnImageClickListener listener;

    public ProductImagePagerAdapter(Context context, List<Image> images, List<Image> thumbnails) {
        this.context = context;
        // Null lists become empty ones, so a null image list gives zero pages instead of a
        // failure.
        this.images = images != null ? images : new ArrayList<Image>();
        this.thumbnails = thumbnails != null ? thumbnails : new ArrayList<Image>();
    }

    public void setOnImageClickListener(OnImageClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getCount() {
        return images.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // instantiateItem returns the ImageView itself as the key, so an identity comparison is
        // enough.
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, final int position) {
        ImageView imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is read at click time, so a listener set after the page was built
                // still receives the click.
                if (listener != null) {
                    // position is the one captured when the page was made; the pager makes a new
                    // page for each position.
                    listener.onImageClick(v, position);
                }
            }
        });
        // With 5 images and 3 thumbnails, pages 3 and 4 load without a thumbnail.
        String thumbnailUrl = position < thumbnails.size() ? thumbnails.get(position).getUrl() : null;
        GlideManager.with(context)
                .asDrawable(images.get(position).getUrl())
                .thumbnail(thumbnailUrl)
                .placeholder(R.color.grey1)
                .into(imageView);
        container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        return imageView;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        View view = (View) object;
        // Stops any pending load for the page before it is detached, so a late image is not set on
        // a removed view.
        GlideManager.clear(view);
        container.removeView(view);
    }

    public interface OnImageClickListener {
        void onImageClick(View view, int position);
    }
}
