/*
 * Wires a MaterialDialog to its inflated layout. It assigns the image, title, message and two
 * button fields by ID and routes each button's clicks to the matching handler. The button views
 * are also kept here, so unbind can detach their listeners after clearing the dialog's fields.
 * Calling unbind twice throws IllegalStateException.
 */
package com.elbelia.fjb.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elbelia.fjb.R;

public class MaterialDialog_ViewBinding implements Unbinder {
  private MaterialDialog target;

  private View positiveView;
  private View negativeView;

  public MaterialDialog_ViewBinding(final MaterialDialog target, View source) {
    this.target = target;

    View view;
    // Each lookup throws with the quoted description if the view is missing or of another type, so
    // the layout must contain all five IDs.
    target.imgDrawable = Utils.findRequiredViewAsType(source, R.id.img_drawable, "field 'imgDrawable'", ImageView.class);
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
    target.txtMessage = Utils.findRequiredViewAsType(source, R.id.txt_message, "field 'txtMessage'", TextView.class);
    view = Utils.findRequiredView(source, R.id.txt_positive, "field 'txtPositive' and method 'onPositiveButtonClicked'");
    target.txtPositive = Utils.castView(view, R.id.txt_positive, "field 'txtPositive'", TextView.class);
    positiveView = view;
    // Debounced clicks call the dialog's positive handler, which dismisses the dialog and notifies
    // the callback.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onPositiveButtonClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_negative, "field 'txtNegative' and method 'onNegativeButtonClicked'");
    target.txtNegative = Utils.castView(view, R.id.txt_negative, "field 'txtNegative'", TextView.class);
    negativeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onNegativeButtonClicked();
      }
    });
  }

  @Override
  public void unbind() {
    MaterialDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgDrawable = null;
    target.txtTitle = null;
    target.txtMessage = null;
    target.txtPositive = null;
    target.txtNegative = null;

    // Clearing the click listeners drops the references to the dialog that the anonymous listeners
    // hold.
    positiveView.setOnClickListener(null);
    positiveView = null;
    negativeView.setOnClickListener(null);
    negativeView = null;
  }
}
