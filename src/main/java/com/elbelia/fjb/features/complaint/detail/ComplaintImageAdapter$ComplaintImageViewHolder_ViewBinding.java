/*
 * Binds the single image view of a complaint image row to its holder and clears it on unbind,
 * keeping the holder reference only until then.
 */
package com.elbelia.fjb.features.complaint.detail;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elbelia.fjb.R;

public class ComplaintImageAdapter$ComplaintImageViewHolder_ViewBinding implements Unbinder {
  private ComplaintImageAdapter.ComplaintImageViewHolder target;

  public ComplaintImageAdapter$ComplaintImageViewHolder_ViewBinding(
      ComplaintImageAdapter.ComplaintImageViewHolder target, View source) {
    this.target = target;

    // Throws if the layout has no img_complaint view or it isn't an ImageView; the string names
    // the field in that error.
    target.imgComplaint = Utils.findRequiredViewAsType(source, R.id.img_complaint, "field 'imgComplaint'", ImageView.class);
  }

  @Override
  public void unbind() {
    ComplaintImageAdapter.ComplaintImageViewHolder target = this.target;
    // Clearing target before the field reset makes a second unbind fail fast.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgComplaint = null;
  }
}
