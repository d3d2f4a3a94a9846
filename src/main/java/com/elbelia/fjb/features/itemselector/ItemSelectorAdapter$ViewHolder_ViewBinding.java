/*
 * Binds the adapter row holder's name text and check image to their views in the row layout, and
 * clears both fields on unbind. Binding fails if either view is missing or has a different type.
 */
package com.elbelia.fjb.features.itemselector;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elbelia.fjb.R;

public class ItemSelectorAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ItemSelectorAdapter.ViewHolder target;

  @UiThread
  public ItemSelectorAdapter$ViewHolder_ViewBinding(ItemSelectorAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.txtItemName = Utils.findRequiredViewAsType(source, R.id.txt_item_name, "field 'txtItemName'", TextView.class);
    target.imgCheckItem = Utils.findRequiredViewAsType(source, R.id.img_check_item, "field 'imgCheckItem'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ItemSelectorAdapter.ViewHolder target = this.target;
    // unbind works only once. The first call nulls target, so a second call throws instead of
    // clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtItemName = null;
    target.imgCheckItem = null;
  }
}
