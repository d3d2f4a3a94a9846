/*
 * Finds the camera button view in a camera row and assigns it to the holder; unbind clears that
 * field again.
 */
package com.elbelia.fjb.features.imageselect.single;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elbelia.fjb.R;

public class ImageSelectAdapter$CameraViewHolder_ViewBinding implements Unbinder {
  private ImageSelectAdapter.CameraViewHolder target;

  public ImageSelectAdapter$CameraViewHolder_ViewBinding(ImageSelectAdapter.CameraViewHolder target,
      View source) {
    this.target = target;

    target.imgCameraItem = Utils.findRequiredViewAsType(source, R.id.img_camera_item, "field 'imgCameraItem'", ImageView.class);
  }

  @Override
  public void unbind() {
    ImageSelectAdapter.CameraViewHolder target = this.target;
    // The target reference is dropped on the first call, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgCameraItem = null;
  }
}
