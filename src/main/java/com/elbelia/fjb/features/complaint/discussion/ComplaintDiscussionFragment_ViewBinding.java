/*
 * Looks up the discussion fragment's four layout views by id and assigns them to its fields, then
 * sets them to null on unbind. A missing or wrongly typed view throws at bind time, naming the
 * field.
 */
package com.elbelia.fjb.features.complaint.discussion;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elbelia.fjb.R;
import com.elbelia.fjb.base.endless.EndlessSwipeRefreshView;
import com.elbelia.fjb.widget.QuickReplyView;

public class ComplaintDiscussionFragment_ViewBinding implements Unbinder {
  private ComplaintDiscussionFragment target;

  public ComplaintDiscussionFragment_ViewBinding(ComplaintDiscussionFragment target,
      View source) {
    this.target = target;

    target.containerDiscussion = Utils.findRequiredViewAsType(source, R.id.discussion_container, "field 'containerDiscussion'", LinearLayout.class);
    target.txtProductTitle = Utils.findRequiredViewAsType(source, R.id.txt_product_title, "field 'txtProductTitle'", TextView.class);
    // The raw EndlessSwipeRefreshView class is passed, so the field's generic types are not
    // checked here.
    target.endlessDiscussion = Utils.findRequiredViewAsType(source, R.id.endless_discussion, "field 'endlessDiscussion'", EndlessSwipeRefreshView.class);
    target.quickReply = Utils.findRequiredViewAsType(source, R.id.quick_reply, "field 'quickReply'", QuickReplyView.class);
  }

  @Override
  public void unbind() {
    ComplaintDiscussionFragment target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping these references lets the old view hierarchy be collected while the fragment stays
    // alive.
    target.containerDiscussion = null;
    target.txtProductTitle = null;
    target.endlessDiscussion = null;
    target.quickReply = null;
  }
}
