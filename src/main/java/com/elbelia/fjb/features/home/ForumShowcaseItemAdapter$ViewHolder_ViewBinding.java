/*
 * Finds the image, title and description views of a forum showcase card by id and assigns them to
 * the holder fields. unbind() clears them once and rejects any repeat call.
 */
package com.elbelia.fjb.features.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elbelia.fjb.R;

public class ForumShowcaseItemAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ForumShowcaseItemAdapter.ViewHolder target;

  public ForumShowcaseItemAdapter$ViewHolder_ViewBinding(ForumShowcaseItemAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup fails with an error naming the quoted field if the id is missing from the row
    // layout.
    target.imgShowcase = Utils.findRequiredViewAsType(source, R.id.img_showcase, "field 'imgShowcase'", ImageView.class);
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
    target.txtDescription = Utils.findRequiredViewAsType(source, R.id.txt_description, "field 'txtDescription'", TextView.class);
  }

  @Override
  public void unbind() {
    ForumShowcaseItemAdapter.ViewHolder target = this.target;
    // A cleared target means unbind already ran, so a repeat call throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgShowcase = null;
    target.txtTitle = null;
    target.txtDescription = null;
  }
}
