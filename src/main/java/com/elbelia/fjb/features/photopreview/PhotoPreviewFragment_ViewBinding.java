/*
 * Assigns the fragment's pager, thumbnail list and thumbnail container fields from the inflated
 * view by id and type, and nulls them again on unbind. The fragment receives this unbinder from
 * ButterKnife.bind in onCreateView.
 */
package com.elbelia.fjb.features.photopreview;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elbelia.fjb.R;
import com.elbelia.fjb.widget.CustomViewPager;

public class PhotoPreviewFragment_ViewBinding implements Unbinder {
  private PhotoPreviewFragment target;

  @UiThread
  public PhotoPreviewFragment_ViewBinding(PhotoPreviewFragment target, View source) {
    this.target = target;

    // Each lookup is required, so a layout without one of these ids fails at bind time rather than
    // leaving a null field.
    target.vpPhotoPreview = Utils.findRequiredViewAsType(source, R.id.vp_photo_preview, "field 'vpPhotoPreview'", CustomViewPager.class);
    target.rvThumbnailIndicator = Utils.findRequiredViewAsType(source, R.id.rv_thumbnail_indicator, "field 'rvThumbnailIndicator'", RecyclerView.class);
    target.containerThumbnailIndicator = Utils.findRequiredViewAsType(source, R.id.container_thumbnail_indicator, "field 'containerThumbnailIndicator'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PhotoPreviewFragment target = this.target;
    // target is cleared on the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vpPhotoPreview = null;
    target.rvThumbnailIndicator = null;
    target.containerThumbnailIndicator = null;
  }
}
