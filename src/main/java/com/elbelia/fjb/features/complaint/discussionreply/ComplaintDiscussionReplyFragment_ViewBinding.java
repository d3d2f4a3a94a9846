/*
 * Binds the reply fragment's message field, image slot and delete icon from the inflated view.
 * Clicks on the image slot go to onDiscussionImageClicked through a debouncing listener. unbind
 * clears those fields and the click listener, and can run only once.
 */
package com.elbelia.fjb.features.complaint.discussionreply;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elbelia.fjb.R;
import com.rengwuxian.materialedittext.MaterialEditText;

public class ComplaintDiscussionReplyFragment_ViewBinding implements Unbinder {
  private ComplaintDiscussionReplyFragment target;

  /**
   * Kept so unbind can remove the click listener after the target's fields have been nulled.
   */
  private View imgDiscussionView;

  public ComplaintDiscussionReplyFragment_ViewBinding(final ComplaintDiscussionReplyFragment target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has the wrong type. The error
    // message names the field.
    target.etMessage = Utils.findRequiredViewAsType(source, R.id.et_message, "field 'etMessage'", MaterialEditText.class);
    view = Utils.findRequiredView(source, R.id.img_discussion, "field 'imgDiscussion' and method 'onDiscussionImageClicked'");
    target.imgDiscussion = Utils.castView(view, R.id.img_discussion, "field 'imgDiscussion'", ImageView.class);
    imgDiscussionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDiscussionImageClicked();
      }
    });
    target.imgDelete = Utils.findRequiredViewAsType(source, R.id.img_delete, "field 'imgDelete'", ImageView.class);
  }

  @Override
  public void unbind() {
    ComplaintDiscussionReplyFragment target = this.target;
    // A second unbind call throws here, because the first call nulled the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etMessage = null;
    target.imgDiscussion = null;
    target.imgDelete = null;

    imgDiscussionView.setOnClickListener(null);
    imgDiscussionView = null;
  }
}
