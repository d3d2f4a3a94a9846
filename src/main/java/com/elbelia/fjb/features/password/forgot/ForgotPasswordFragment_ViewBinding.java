/*
 * Binds the forgot-password fragment's email field and send button from the inflated view and
 * routes send clicks to onSendClicked. unbind nulls the fragment's view fields and detaches the
 * click listener. Calling unbind a second time throws IllegalStateException.
 */
package com.elbelia.fjb.features.password.forgot;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elbelia.fjb.R;
import com.rengwuxian.materialedittext.MaterialEditText;

public class ForgotPasswordFragment_ViewBinding implements Unbinder {
  private ForgotPasswordFragment target;

  private View sendView;

  public ForgotPasswordFragment_ViewBinding(final ForgotPasswordFragment target, View source) {
    this.target = target;

    View view;
    target.etEmailAddress = Utils.findRequiredViewAsType(source, R.id.et_email_address, "field 'etEmailAddress'", MaterialEditText.class);
    view = Utils.findRequiredView(source, R.id.txt_send, "field 'txtSend' and method 'onSendClicked'");
    target.txtSend = Utils.castView(view, R.id.txt_send, "field 'txtSend'", TextView.class);
    sendView = view;
    // Debounced so a burst of taps does not fire onSendClicked repeatedly.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSendClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ForgotPasswordFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etEmailAddress = null;
    target.txtSend = null;

    // The listener is removed before the reference is dropped so the view no longer calls back
    // into the fragment.
    sendView.setOnClickListener(null);
    sendView = null;
  }
}
