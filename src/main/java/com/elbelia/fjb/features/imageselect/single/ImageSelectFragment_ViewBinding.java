/*
 * Assigns the fragment's image grid and directory spinner from its inflated layout and nulls both
 * on unbind. The fragment stores this Unbinder from ButterKnife.bind in onCreateView.
 */
package com.elbelia.fjb.features.imageselect.single;

import android.view.View;
import android.widget.Spinner;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elbelia.fjb.R;

public class ImageSelectFragment_ViewBinding implements Unbinder {
  private ImageSelectFragment target;

  public ImageSelectFragment_ViewBinding(ImageSelectFragment target, View source) {
    this.target = target;

    target.recyclerViewImageGrid = Utils.findRequiredViewAsType(source, R.id.recycler_view_image_grid, "field 'recyclerViewImageGrid'", RecyclerView.class);
    target.spinnerDirectory = Utils.findRequiredViewAsType(source, R.id.spinner_directory, "field 'spinnerDirectory'", Spinner.class);
  }

  @Override
  public void unbind() {
    ImageSelectFragment target = this.target;
    // The first unbind clears the target, so unbinding twice throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerViewImageGrid = null;
    target.spinnerDirectory = null;
  }
}
