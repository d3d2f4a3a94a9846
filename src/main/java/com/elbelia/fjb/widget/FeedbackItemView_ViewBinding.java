/*
 * Looks up the image and text views by ID inside the inflated source and assigns them to a
 * FeedbackItemView; unbind clears both fields.
 */
package com.elbelia.fjb.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elbelia.fjb.R;

public class FeedbackItemView_ViewBinding implements Unbinder {
  private FeedbackItemView target;

  public FeedbackItemView_ViewBinding(FeedbackItemView target, View source) {
    this.target = target;

    target.imgItem = Utils.findRequiredViewAsType(source, R.id.img_item, "field 'imgItem'", ImageView.class);
    target.txtItem = Utils.findRequiredViewAsType(source, R.id.txt_item, "field 'txtItem'", TextView.class);
  }

  @Override
  public void unbind() {
    FeedbackItemView target = this.target;
    // A second unbind finds target null and throws, so each binding can be released only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgItem = null;
    target.txtItem = null;
  }
}
