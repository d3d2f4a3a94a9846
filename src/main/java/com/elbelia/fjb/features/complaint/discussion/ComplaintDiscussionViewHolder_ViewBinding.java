/*
 * Binds the six views of a discussion row to the holder's fields by id and clears them on unbind.
 * A missing or wrongly typed view throws at bind time, with the field name in the message.
 */
package com.elbelia.fjb.features.complaint.discussion;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elbelia.fjb.R;

public class ComplaintDiscussionViewHolder_ViewBinding implements Unbinder {
  private ComplaintDiscussionViewHolder target;

  public ComplaintDiscussionViewHolder_ViewBinding(ComplaintDiscussionViewHolder target,
      View source) {
    this.target = target;

    target.imgProfilePicture = Utils.findRequiredViewAsType(source, R.id.img_discussion_profile_picture, "field 'imgProfilePicture'", ImageView.class);
    target.txtUsername = Utils.findRequiredViewAsType(source, R.id.txt_discussion_username, "field 'txtUsername'", TextView.class);
    target.txtTimestamp = Utils.findRequiredViewAsType(source, R.id.txt_discussion_timestamp, "field 'txtTimestamp'", TextView.class);
    target.txtMessage = Utils.findRequiredViewAsType(source, R.id.txt_discussion_message, "field 'txtMessage'", TextView.class);
    target.imgDiscussion = Utils.findRequiredViewAsType(source, R.id.img_discussion_image, "field 'imgDiscussion'", ImageView.class);
    // The divider is looked up as a plain View, so no type check applies to it.
    target.dividerBottom = Utils.findRequiredView(source, R.id.divider_bottom, "field 'dividerBottom'");
  }

  @Override
  public void unbind() {
    ComplaintDiscussionViewHolder target = this.target;
    // Fails fast on a second unbind, since target is cleared first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting each field to null drops the holder's references to the row's views.
    target.imgProfilePicture = null;
    target.txtUsername = null;
    target.txtTimestamp = null;
    target.txtMessage = null;
    target.imgDiscussion = null;
    target.dividerBottom = null;
  }
}
