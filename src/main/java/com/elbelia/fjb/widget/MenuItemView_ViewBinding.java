/*
 * A ButterKnife binder that fills MenuItemView's label and icon fields from the inflated layout
 * and clears them again on unbind. Each lookup fails if the view is missing or has the wrong type.
 * A second unbind throws, which is why MenuItemView drops its reference after unbinding.
 */
package com.elbelia.fjb.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elbelia.fjb.R;

public class MenuItemView_ViewBinding implements Unbinder {
  private MenuItemView target;

  public MenuItemView_ViewBinding(MenuItemView target, View source) {
    this.target = target;

    target.txtMenuItem = Utils.findRequiredViewAsType(source, R.id.txt_menu_item, "field 'txtMenuItem'", TextView.class);
    target.imgMenuItem = Utils.findRequiredViewAsType(source, R.id.img_menu_item, "field 'imgMenuItem'", ImageView.class);
  }

  @Override
  public void unbind() {
    MenuItemView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtMenuItem = null;
    target.imgMenuItem = null;
  }
}
