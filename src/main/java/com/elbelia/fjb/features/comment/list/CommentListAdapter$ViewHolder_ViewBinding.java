/*
 * Binds the six views of a comment row to the matching CommentListAdapter.ViewHolder fields with
 * ButterKnife's lookup helpers, and clears them again on unbind. Each lookup is required, so a
 * layout missing one of these ids fails at bind time with the quoted field name in the message.
 * unbind works only once: it drops the target first and throws IllegalStateException on a second
 * call.
 */
package com.elbelia.fjb.features.comment.list;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elbelia.fjb.R;

public class CommentListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CommentListAdapter.ViewHolder target;

  public CommentListAdapter$ViewHolder_ViewBinding(CommentListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.containerComment = Utils.findRequiredViewAsType(source, R.id.container_comment, "field 'containerComment'", FrameLayout.class);
    target.imgProfilePicture = Utils.findRequiredViewAsType(source, R.id.img_profile_picture, "field 'imgProfilePicture'", ImageView.class);
    target.txtUsername = Utils.findRequiredViewAsType(source, R.id.txt_username, "field 'txtUsername'", TextView.class);
    target.txtCommentDate = Utils.findRequiredViewAsType(source, R.id.txt_comment_date, "field 'txtCommentDate'", TextView.class);
    target.txtComment = Utils.findRequiredViewAsType(source, R.id.txt_comment, "field 'txtComment'", TextView.class);
    // Bound as a plain View because only its visibility is changed.
    target.additionalSpace = Utils.findRequiredView(source, R.id.view_additional_space, "field 'additionalSpace'");
  }

  @Override
  public void unbind() {
    CommentListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a repeated unbind hits the check above instead of clearing
    // twice.
    this.target = null;

    target.containerComment = null;
    target.imgProfilePicture = null;
    target.txtUsername = null;
    target.txtCommentDate = null;
    target.txtComment = null;
    target.additionalSpace = null;
  }
}
