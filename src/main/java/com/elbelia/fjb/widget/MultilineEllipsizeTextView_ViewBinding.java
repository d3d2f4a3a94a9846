/*
 * A ButterKnife binder that assigns the seven child views of MultilineEllipsizeTextView from the
 * inflated layout and nulls them on unbind. Construction fails as soon as one id is missing or has
 * the wrong type.
 */
package com.elbelia.fjb.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elbelia.fjb.R;

public class MultilineEllipsizeTextView_ViewBinding implements Unbinder {
  private MultilineEllipsizeTextView target;

  public MultilineEllipsizeTextView_ViewBinding(MultilineEllipsizeTextView target, View source) {
    this.target = target;

    target.txtLabel = Utils.findRequiredViewAsType(source, R.id.txt_label, "field 'txtLabel'", TextView.class);
    target.txtHint = Utils.findRequiredViewAsType(source, R.id.txt_hint, "field 'txtHint'", TextView.class);
    target.txtContent = Utils.findRequiredViewAsType(source, R.id.txt_content, "field 'txtContent'", TextView.class);
    target.imgArrow = Utils.findRequiredViewAsType(source, R.id.img_arrow, "field 'imgArrow'", ImageView.class);
    // The divider is only required to exist. It is kept as a plain View, so no type check is made.
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    target.txtError = Utils.findRequiredViewAsType(source, R.id.txt_error, "field 'txtError'", TextView.class);
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MultilineEllipsizeTextView target = this.target;
    // Clearing target first makes a second unbind throw instead of silently repeating. unbindViews
    // avoids this by dropping its reference after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtLabel = null;
    target.txtHint = null;
    target.txtContent = null;
    target.imgArrow = null;
    target.line = null;
    target.txtError = null;
    target.container = null;
  }
}
