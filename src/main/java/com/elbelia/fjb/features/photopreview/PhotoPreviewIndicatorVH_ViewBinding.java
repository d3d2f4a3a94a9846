/*
 * Assigns the holder's thumbnail image and indicator views from the item view by id, and nulls
 * both on unbind.
 */
package com.elbelia.fjb.features.photopreview;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elbelia.fjb.R;

public class PhotoPreviewIndicatorVH_ViewBinding implements Unbinder {
  private PhotoPreviewIndicatorVH target;

  @UiThread
  public PhotoPreviewIndicatorVH_ViewBinding(PhotoPreviewIndicatorVH target, View source) {
    this.target = target;

    target.imgThumbnail = Utils.findRequiredViewAsType(source, R.id.img_thumbnail, "field 'imgThumbnail'", ImageView.class);
    // The indicator is looked up as a plain View, with no type cast.
    target.indicator = Utils.findRequiredView(source, R.id.indicator, "field 'indicator'");
  }

  @Override
  @CallSuper
  public void unbind() {
    PhotoPreviewIndicatorVH target = this.target;
    // target is cleared on the first unbind, so a second call throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgThumbnail = null;
    target.indicator = null;
  }
}
