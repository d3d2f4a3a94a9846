/*
 * Binds the fragment's title field, comment editor and keyboard tools by id when constructed, and
 * nulls them again on unbind.
 */
package com.elbelia.fjb.features.comment.form;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elbelia.fjb.R;
import com.elbelia.fjb.widget.BbCodeEditText;
import com.elbelia.fjb.widget.keyboard.KeyboardToolsView;
import com.rengwuxian.materialedittext.MaterialEditText;

public class CommentFormFragment_ViewBinding implements Unbinder {
  private CommentFormFragment target;

  public CommentFormFragment_ViewBinding(CommentFormFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or the view has another
    // type.
    target.etTitle = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'etTitle'", MaterialEditText.class);
    target.etComment = Utils.findRequiredViewAsType(source, R.id.et_comment, "field 'etComment'", BbCodeEditText.class);
    target.keyboardTools = Utils.findRequiredViewAsType(source, R.id.keyboard_tools, "field 'keyboardTools'", KeyboardToolsView.class);
  }

  @Override
  public void unbind() {
    CommentFormFragment target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etTitle = null;
    target.etComment = null;
    target.keyboardTools = null;
  }
}
