/*
 * Binds the camera holder's imgCameraItem field to the R.id.img_camera_item ImageView in the
 * holder's view, and clears it again on unbind. The lookup is required, so a missing view or one
 * of the wrong type fails at binding time.
 */
package com.elbelia.fjb.features.imageselect.multiple;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elbelia.fjb.R;

public class MultipleImageSelectAdapter$CameraViewHolder_ViewBinding implements Unbinder {
  private MultipleImageSelectAdapter.CameraViewHolder target;

  public MultipleImageSelectAdapter$CameraViewHolder_ViewBinding(
      MultipleImageSelectAdapter.CameraViewHolder target, View source) {
    this.target = target;

    target.imgCameraItem = Utils.findRequiredViewAsType(source, R.id.img_camera_item, "field 'imgCameraItem'", ImageView.class);
  }

  @Override
  public void unbind() {
    MultipleImageSelectAdapter.CameraViewHolder target = this.target;
    // unbind may run only once; a second call throws because the target reference was already
    // dropped.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgCameraItem = null;
  }
}
