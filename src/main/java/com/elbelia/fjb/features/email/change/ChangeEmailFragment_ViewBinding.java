/*
 * Connects ChangeEmailFragment's bound fields to views in the inflated layout and routes clicks on
 * the send view to onSendButtonClicked. The constructor runs when the fragment calls
 * ButterKnife.bind. unbind clears every field and the click listener, so afterwards the binding
 * holds no view or fragment references.
 */
package com.elbelia.fjb.features.email.change;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elbelia.fjb.R;

public class ChangeEmailFragment_ViewBinding implements Unbinder {
  private ChangeEmailFragment target;

  private View sendView;

  public ChangeEmailFragment_ViewBinding(final ChangeEmailFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing from the layout or the view has another type, so
    // layout mismatches surface at bind time.
    target.lblCurrentEmail = Utils.findRequiredViewAsType(source, R.id.lbl_current_email, "field 'lblCurrentEmail'", TextView.class);
    target.lblNewEmail = Utils.findRequiredViewAsType(source, R.id.lbl_new_email, "field 'lblNewEmail'", TextView.class);
    target.etCurrentEmail = Utils.findRequiredViewAsType(source, R.id.et_current_email, "field 'etCurrentEmail'", EditText.class);
    target.etNewEmail = Utils.findRequiredViewAsType(source, R.id.et_new_email, "field 'etNewEmail'", EditText.class);
    target.etElbeliaPassword = Utils.findRequiredViewAsType(source, R.id.et_elbelia_password, "field 'etElbeliaPassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.txt_send, "field 'txtSend' and method 'onSendButtonClicked'");
    target.txtSend = Utils.castView(view, R.id.txt_send, "field 'txtSend'", TextView.class);
    // Kept so that unbind can remove the click listener from the same view.
    sendView = view;
    // The debouncing listener drops a tap that arrives while an earlier one is still being
    // handled, which limits duplicate submissions.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSendButtonClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ChangeEmailFragment target = this.target;
    // A second unbind fails at once instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lblCurrentEmail = null;
    target.lblNewEmail = null;
    target.etCurrentEmail = null;
    target.etNewEmail = null;
    target.etElbeliaPassword = null;
    target.txtSend = null;

    sendView.setOnClickListener(null);
    sendView = null;
  }
}
