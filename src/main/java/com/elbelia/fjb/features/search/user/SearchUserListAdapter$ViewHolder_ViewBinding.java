/*
 * Wires the four views of one search-result row into the fields of an adapter ViewHolder, and
 * clears them again. The constructor looks up each view by id in the row layout. Through
 * ButterKnife's Utils, a lookup fails with an exception naming the field if the id is missing or
 * the view has another type. unbind nulls the fields, so it works once per binding.
 */
package com.elbelia.fjb.features.search.user;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elbelia.fjb.R;

public class SearchUserListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SearchUserListAdapter.ViewHolder target;

  public SearchUserListAdapter$ViewHolder_ViewBinding(SearchUserListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.imgProfilePicture = Utils.findRequiredViewAsType(source, R.id.img_profile_picture, "field 'imgProfilePicture'", ImageView.class);
    target.txtUsername = Utils.findRequiredViewAsType(source, R.id.txt_username, "field 'txtUsername'", TextView.class);
    target.txtSellerTitle = Utils.findRequiredViewAsType(source, R.id.txt_seller_title, "field 'txtSellerTitle'", TextView.class);
    target.imgPrivateMessage = Utils.findRequiredViewAsType(source, R.id.img_private_message, "field 'imgPrivateMessage'", ImageView.class);
  }

  @Override
  public void unbind() {
    SearchUserListAdapter.ViewHolder target = this.target;
    // target is nulled before the fields, so a second unbind finds null and throws instead of
    // clearing an already-released holder again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgProfilePicture = null;
    target.txtUsername = null;
    target.txtSellerTitle = null;
    target.imgPrivateMessage = null;
  }
}
