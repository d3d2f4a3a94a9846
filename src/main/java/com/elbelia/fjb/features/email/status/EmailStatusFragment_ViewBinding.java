/*
 * Connects EmailStatusFragment's view fields to views found by id in the inflated layout, and
 * routes clicks on the action text to the fragment's onButtonActionClicked. unbind undoes both
 * steps. The constructor runs once per inflated view. unbind may run at most once, because a
 * second call throws.
 */
package com.elbelia.fjb.features.email.status;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elbelia.core.ui.widget.CustomSwipeRefreshLayout;
import com.elbelia.fjb.R;

public class EmailStatusFragment_ViewBinding implements Unbinder {
  private EmailStatusFragment target;

  private View txtActionView;

  public EmailStatusFragment_ViewBinding(final EmailStatusFragment target, View source) {
    this.target = target;

    View view;
    target.swipeContainer = Utils.findRequiredViewAsType(source, R.id.swipe_container, "field 'swipeContainer'", CustomSwipeRefreshLayout.class);
    target.containerParent = Utils.findRequiredViewAsType(source, R.id.container_parent, "field 'containerParent'", LinearLayout.class);
    target.imgEmailStatus = Utils.findRequiredViewAsType(source, R.id.img_email_status, "field 'imgEmailStatus'", ImageView.class);
    target.txtGreeting = Utils.findRequiredViewAsType(source, R.id.txt_greeting, "field 'txtGreeting'", TextView.class);
    target.txtEmail = Utils.findRequiredViewAsType(source, R.id.txt_email, "field 'txtEmail'", TextView.class);
    target.txtEmailStatus = Utils.findRequiredViewAsType(source, R.id.txt_email_status, "field 'txtEmailStatus'", TextView.class);
    target.txtRemainder = Utils.findRequiredViewAsType(source, R.id.txt_remainder, "field 'txtRemainder'", TextView.class);
    // txtAction is first looked up as a plain View. That one reference is then cast into the
    // fragment field and also kept in txtActionView, so the listener can be removed later.
    view = Utils.findRequiredView(source, R.id.txt_action, "field 'txtAction' and method 'onButtonActionClicked'");
    target.txtAction = Utils.castView(view, R.id.txt_action, "field 'txtAction'", TextView.class);
    txtActionView = view;
    // DebouncingOnClickListener passes clicks on to doClick while filtering out rapid repeated
    // clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onButtonActionClicked();
      }
    });
    target.lblEmail = Utils.findRequiredViewAsType(source, R.id.lbl_email, "field 'lblEmail'", TextView.class);
    target.txtDescription = Utils.findRequiredViewAsType(source, R.id.txt_description, "field 'txtDescription'", TextView.class);
  }

  @Override
  public void unbind() {
    EmailStatusFragment target = this.target;
    // The target is copied to a local and the field is nulled first, so a second unbind fails fast
    // instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipeContainer = null;
    target.containerParent = null;
    target.imgEmailStatus = null;
    target.txtGreeting = null;
    target.txtEmail = null;
    target.txtEmailStatus = null;
    target.txtRemainder = null;
    target.txtAction = null;
    target.lblEmail = null;
    target.txtDescription = null;

    // The listener is removed through the saved view because the fragment's txtAction field is
    // already null at this point. This drops the listener's reference to the fragment.
    txtActionView.setOnClickListener(null);
    txtActionView = null;
  }
}
