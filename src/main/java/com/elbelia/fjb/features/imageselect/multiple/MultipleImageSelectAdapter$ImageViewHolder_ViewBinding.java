/*
 * Binds the four views of an image row onto ImageViewHolder's fields by id at construction: the
 * photo ImageView, the circle border, the orange circle and the sequence TextView. unbind nulls
 * all four fields. Every lookup is required, so a layout that lacks any of these ids fails while
 * binding, not later.
 */
package com.elbelia.fjb.features.imageselect.multiple;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elbelia.fjb.R;

public class MultipleImageSelectAdapter$ImageViewHolder_ViewBinding implements Unbinder {
  private MultipleImageSelectAdapter.ImageViewHolder target;

  public MultipleImageSelectAdapter$ImageViewHolder_ViewBinding(
      MultipleImageSelectAdapter.ImageViewHolder target, View source) {
    this.target = target;

    target.imgPhotoItem = Utils.findRequiredViewAsType(source, R.id.img_photo_item, "field 'imgPhotoItem'", ImageView.class);
    // The two containers are plain Views, so they need no type check and use findRequiredView.
    target.containerCircleBorder = Utils.findRequiredView(source, R.id.container_circle_border, "field 'containerCircleBorder'");
    target.containerOrangeCircle = Utils.findRequiredView(source, R.id.container_orange_circle, "field 'containerOrangeCircle'");
    target.txtSelectSequence = Utils.findRequiredViewAsType(source, R.id.txt_select_sequence, "field 'txtSelectSequence'", TextView.class);
  }

  @Override
  public void unbind() {
    MultipleImageSelectAdapter.ImageViewHolder target = this.target;
    // Dropping this.target before nulling the fields makes a second unbind throw instead of
    // running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgPhotoItem = null;
    target.containerCircleBorder = null;
    target.containerOrangeCircle = null;
    target.txtSelectSequence = null;
  }
}
