/*
 * Binds CommentDetailFragment's view fields to views found by id in a source view, and wires click
 * handlers on the quick reply view and the profile container to the fragment's methods. The
 * constructor does every lookup and listener setup in one pass, and unbind reverses it by nulling
 * the fragment's fields and detaching both listeners. The two click target views are kept here
 * only so unbind can remove their listeners. unbind may run once per binding.
 */
package com.elbelia.fjb.features.comment.detail;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elbelia.core.ui.widget.CustomSwipeRefreshLayout;
import com.elbelia.fjb.R;
import com.elbelia.fjb.widget.CustomWebView;
import com.elbelia.fjb.widget.QuickReplyView;

public class CommentDetailFragment_ViewBinding implements Unbinder {
  private CommentDetailFragment target;

  private View viewQuickReply;

  private View viewContainerProfile;

  /**
   * Each required lookup fails with an error naming the field if the id is not in the source view,
   * so the layout must contain every id listed here.
   */
  public CommentDetailFragment_ViewBinding(final CommentDetailFragment target, View source) {
    this.target = target;

    View view;
    target.swipeContainer = Utils.findRequiredViewAsType(source, R.id.swipe_container, "field 'swipeContainer'", CustomSwipeRefreshLayout.class);
    target.containerContent = Utils.findRequiredViewAsType(source, R.id.container_content, "field 'containerContent'", LinearLayout.class);
    target.imgProfilePicture = Utils.findRequiredViewAsType(source, R.id.img_profile_picture, "field 'imgProfilePicture'", ImageView.class);
    target.txtUsername = Utils.findRequiredViewAsType(source, R.id.txt_username, "field 'txtUsername'", TextView.class);
    target.imgElbeliaPlus = Utils.findRequiredViewAsType(source, R.id.img_elbelia_plus, "field 'imgElbeliaPlus'", ImageView.class);
    target.imgVsl = Utils.findRequiredViewAsType(source, R.id.img_vsl, "field 'imgVsl'", ImageView.class);
    target.txtCommentDate = Utils.findRequiredViewAsType(source, R.id.txt_comment_date, "field 'txtCommentDate'", TextView.class);
    target.txtCommentNumber = Utils.findRequiredViewAsType(source, R.id.txt_comment_number, "field 'txtCommentNumber'", TextView.class);
    target.webViewComment = Utils.findRequiredViewAsType(source, R.id.webview_comment, "field 'webViewComment'", CustomWebView.class);
    // The quick reply view is both a field and a click target, so it is found once, cast
    // separately, and kept in viewQuickReply for unbind.
    view = Utils.findRequiredView(source, R.id.quick_reply, "field 'quickReplyView' and method 'onQuickReplyClicked'");
    target.quickReplyView = Utils.castView(view, R.id.quick_reply, "field 'quickReplyView'", QuickReplyView.class);
    viewQuickReply = view;
    // The debouncing listener drops clicks that arrive in quick succession, so rapid taps call
    // onQuickReplyClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onQuickReplyClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.container_profile, "method 'onProfileClicked'");
    viewContainerProfile = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onProfileClicked();
      }
    });
  }

  @Override
  public void unbind() {
    CommentDetailFragment target = this.target;
    // Clearing target first makes a second unbind call throw instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipeContainer = null;
    target.containerContent = null;
    target.imgProfilePicture = null;
    target.txtUsername = null;
    target.imgElbeliaPlus = null;
    target.imgVsl = null;
    target.txtCommentDate = null;
    target.txtCommentNumber = null;
    target.webViewComment = null;
    target.quickReplyView = null;

    viewQuickReply.setOnClickListener(null);
    viewQuickReply = null;
    viewContainerProfile.setOnClickListener(null);
    viewContainerProfile = null;
  }
}
