/*
 * Connects a ProductDetailContentDropdownView to its inflated children: the constructor looks up
 * the header, header text and arrow by id, assigns them to the view's fields, and routes header
 * clicks to toggle through a debouncing listener. unbind reverses this once, nulling the fields
 * and detaching the click listener; a second call throws IllegalStateException.
 */
package com.elbelia.fjb.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elbelia.fjb.R;

public class ProductDetailContentDropdownView_ViewBinding implements Unbinder {
  private ProductDetailContentDropdownView target;

  /**
   * Kept so unbind can still detach the click listener after the target's header field is nulled.
   */
  private View viewHeader;

  public ProductDetailContentDropdownView_ViewBinding(final ProductDetailContentDropdownView target,
      View source) {
    this.target = target;

    View view;
    // The description string goes into the error thrown when the id is missing or the view has the
    // wrong type.
    view = Utils.findRequiredView(source, R.id.header, "field 'header' and method 'toggle'");
    target.header = Utils.castView(view, R.id.header, "field 'header'", RelativeLayout.class);
    viewHeader = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toggle();
      }
    });
    target.txtHeader = Utils.findRequiredViewAsType(source, R.id.txt_header, "field 'txtHeader'", TextView.class);
    target.imgArrow = Utils.findRequiredViewAsType(source, R.id.img_arrow, "field 'imgArrow'", ImageView.class);
  }

  @Override
  public void unbind() {
    ProductDetailContentDropdownView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.header = null;
    target.txtHeader = null;
    target.imgArrow = null;

    viewHeader.setOnClickListener(null);
    viewHeader = null;
  }
}
