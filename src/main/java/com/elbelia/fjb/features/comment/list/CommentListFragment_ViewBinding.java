/*
 * ButterKnife binding for CommentListFragment: it finds the six annotated views by id in the
 * inflated layout, wires the quick-reply click to onQuickReplyClicked, and clears all of them
 * again in unbind.
 */
package com.elbelia.fjb.features.comment.list;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elbelia.core.ui.widget.CustomSwipeRefreshLayout;
import com.elbelia.fjb.R;
import com.elbelia.fjb.widget.PagerView;
import com.elbelia.fjb.widget.QuickReplyView;

public class CommentListFragment_ViewBinding implements Unbinder {
  private CommentListFragment target;

  private View viewQuickReply;

  /**
   * findRequiredViewAsType throws when an id is missing from the layout or the view has a
   * different type, so a layout change fails at bind time rather than later.
   */
  public CommentListFragment_ViewBinding(final CommentListFragment target, View source) {
    this.target = target;

    View view;
    target.swipeContainer = Utils.findRequiredViewAsType(source, R.id.swipe_container, "field 'swipeContainer'", CustomSwipeRefreshLayout.class);
    target.commentContainer = Utils.findRequiredViewAsType(source, R.id.comment_container, "field 'commentContainer'", LinearLayout.class);
    target.listComment = Utils.findRequiredViewAsType(source, R.id.list_comment, "field 'listComment'", RecyclerView.class);
    target.txtThreadTitle = Utils.findRequiredViewAsType(source, R.id.txt_thread_title, "field 'txtThreadTitle'", TextView.class);
    target.pagerView = Utils.findRequiredViewAsType(source, R.id.pager_view, "field 'pagerView'", PagerView.class);
    // The quick-reply view is kept in its own field so unbind can remove the click listener even
    // after the fragment's field is nulled.
    view = Utils.findRequiredView(source, R.id.quick_reply, "field 'quickReplyView' and method 'onQuickReplyClicked'");
    target.quickReplyView = Utils.castView(view, R.id.quick_reply, "field 'quickReplyView'", QuickReplyView.class);
    viewQuickReply = view;
    // ButterKnife's DebouncingOnClickListener ignores a repeat click that arrives before the
    // previous one has been handled, so one tap starts sign-in once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onQuickReplyClicked();
      }
    });
  }

  @Override
  public void unbind() {
    CommentListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipeContainer = null;
    target.commentContainer = null;
    target.listComment = null;
    target.txtThreadTitle = null;
    target.pagerView = null;
    target.quickReplyView = null;

    viewQuickReply.setOnClickListener(null);
    viewQuickReply = null;
  }
}
