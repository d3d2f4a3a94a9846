/*
 * Finds the photo, border, circle and sequence-label views of a photo row and assigns them to the
 * holder. Unbind nulls all of them so the holder stops referencing the row's views.
 */
package com.elbelia.fjb.features.imageselect.single;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elbelia.fjb.R;

public class ImageSelectAdapter$ImageViewHolder_ViewBinding implements Unbinder {
  private ImageSelectAdapter.ImageViewHolder target;

  public ImageSelectAdapter$ImageViewHolder_ViewBinding(ImageSelectAdapter.ImageViewHolder target,
      View source) {
    this.target = target;

    // Each lookup is required, so a layout missing one of these ids fails when the holder is built
    // rather than later during binding.
    target.imgPhotoItem = Utils.findRequiredViewAsType(source, R.id.img_photo_item, "field 'imgPhotoItem'", ImageView.class);
    target.containerCircleBorder = Utils.findRequiredView(source, R.id.container_circle_border, "field 'containerCircleBorder'");
    target.containerOrangeCircle = Utils.findRequiredView(source, R.id.container_orange_circle, "field 'containerOrangeCircle'");
    target.txtSelectSequence = Utils.findRequiredViewAsType(source, R.id.txt_select_sequence, "field 'txtSelectSequence'", TextView.class);
  }

  @Override
  public void unbind() {
    ImageSelectAdapter.ImageViewHolder target = this.target;
    // Guarding on target makes unbind usable exactly once per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgPhotoItem = null;
    target.containerCircleBorder = null;
    target.containerOrangeCircle = null;
    target.txtSelectSequence = null;
  }
}
