/*
 * Fills SmileyAdapter.ViewHolder's image field from the item layout and sets it to null on unbind;
 * unbind may run only once, since target is null after the first call.
 */
package com.elbelia.fjb.widget.keyboard;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elbelia.fjb.R;

public class SmileyAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SmileyAdapter.ViewHolder target;

  public SmileyAdapter$ViewHolder_ViewBinding(SmileyAdapter.ViewHolder target, View source) {
    this.target = target;

    // Throws IllegalStateException when the item layout has no matching ImageView.
    target.imgSmiley = Utils.findRequiredViewAsType(source, R.id.img_smiley, "field 'imgSmiley'", ImageView.class);
  }

  @Override
  public void unbind() {
    SmileyAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgSmiley = null;
  }
}
