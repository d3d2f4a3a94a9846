/*
 * Binds one thumbnail: it loads the image URL through Glide with a grey placeholder and an app
 * drawable on error, and shows the indicator only for the selected item. recycle cancels the load
 * and drops the drawable so a reused holder starts blank.
 */
package com.elbelia.fjb.features.photopreview;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elbelia.fjb.R;

import app.glide.GlideManager;

class PhotoPreviewIndicatorVH extends RecyclerView.ViewHolder {

    @BindView(R.id.img_thumbnail)
    ImageView imgThumbnail;

    @BindView(R.id.indicator)
    View indicator;

    PhotoPreviewIndicatorVH(final View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    void bind(final Context context, final PhotoPreviewIndicatorItem item) {
        GlideManager.with(context)
                .asDrawable(item.getImage().getUrl())
                .placeholder(R.color.grey1)
                .error(R.drawable.ic_elbelia_fjb)
                .into(imgThumbnail);

        // INVISIBLE rather than GONE keeps the indicator's space, so thumbnails do not shift when
        // the selection moves.
        indicator.setVisibility(item.isSelected() ? View.VISIBLE : View.INVISIBLE);
    }

    void recycle() {
        GlideManager.clear(imgThumbnail);
        imgThumbnail.setImageDrawable(null);
    }
}
