/*
 * Binds the fragment's four view fields from a root view, and clears them again on unbind. The
 * constructor looks up each id and casts the view to the field's type, failing when a view is
 * missing. unbind sets the fields to null and may run only once, since a second call throws
 * IllegalStateException.
 */
package com.elbelia.fjb.features.pm.compose;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elbelia.fjb.R;
import com.elbelia.fjb.widget.BbCodeEditText;
import com.elbelia.fjb.widget.keyboard.KeyboardToolsView;

public class PrivateMessageComposeFragment_ViewBinding implements Unbinder {
  private PrivateMessageComposeFragment target;

  public PrivateMessageComposeFragment_ViewBinding(PrivateMessageComposeFragment target,
      View source) {
    this.target = target;

    // Each lookup fails with an error naming the field when the id is absent or the view has
    // another type.
    target.etRecipient = Utils.findRequiredViewAsType(source, R.id.et_recipient, "field 'etRecipient'", RecipientCompletionView.class);
    target.etSubject = Utils.findRequiredViewAsType(source, R.id.et_subject, "field 'etSubject'", EditText.class);
    target.etMessage = Utils.findRequiredViewAsType(source, R.id.et_message, "field 'etMessage'", BbCodeEditText.class);
    target.keyboardTools = Utils.findRequiredViewAsType(source, R.id.keyboard_tools, "field 'keyboardTools'", KeyboardToolsView.class);
  }

  @Override
  public void unbind() {
    PrivateMessageComposeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etRecipient = null;
    target.etSubject = null;
    target.etMessage = null;
    target.keyboardTools = null;
  }
}
