/*
 * Binds QuickReplyView's five child fields by id from the inflated source and attaches debouncing
 * click listeners that forward taps on the advanced and send containers to onAdvancedClicked and
 * onSendClicked. The container views are also held in their own fields so unbind can detach those
 * listeners after nulling the view's fields. unbind works once; a second call throws
 * IllegalStateException.
 */
package com.elbelia.fjb.widget;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elbelia.fjb.R;

public class QuickReplyView_ViewBinding implements Unbinder {
  private QuickReplyView target;

  private View viewContainerAdvanced;

  private View viewContainerSend;

  public QuickReplyView_ViewBinding(final QuickReplyView target, View source) {
    this.target = target;

    // findRequiredView followed by castView lets one lookup serve both the field and the click
    // listener.
    View view;
    target.txtAdvanced = Utils.findRequiredViewAsType(source, R.id.txt_advanced, "field 'txtAdvanced'", TextView.class);
    target.etComment = Utils.findRequiredViewAsType(source, R.id.et_comment, "field 'etComment'", EditText.class);
    target.txtSend = Utils.findRequiredViewAsType(source, R.id.txt_send, "field 'txtSend'", TextView.class);
    view = Utils.findRequiredView(source, R.id.container_advanced, "field 'containerAdvanced' and method 'onAdvancedClicked'");
    target.containerAdvanced = Utils.castView(view, R.id.container_advanced, "field 'containerAdvanced'", RelativeLayout.class);
    viewContainerAdvanced = view;
    // DebouncingOnClickListener drops a click that arrives before the main thread has re-enabled
    // it after the previous one, so a fast double tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAdvancedClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.container_send, "field 'containerSend' and method 'onSendClicked'");
    target.containerSend = Utils.castView(view, R.id.container_send, "field 'containerSend'", RelativeLayout.class);
    viewContainerSend = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSendClicked();
      }
    });
  }

  @Override
  public void unbind() {
    QuickReplyView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtAdvanced = null;
    target.etComment = null;
    target.txtSend = null;
    target.containerAdvanced = null;
    target.containerSend = null;

    // The listener is removed through the stored view because target.containerAdvanced has just
    // been nulled.
    viewContainerAdvanced.setOnClickListener(null);
    viewContainerAdvanced = null;
    viewContainerSend.setOnClickListener(null);
    viewContainerSend = null;
  }
}
