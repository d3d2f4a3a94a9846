/*
 * Binds ProductDetailAction to its layout. Each of the six action containers is stored in the
 * holder's field and gets a DebouncingOnClickListener that calls the matching click method, while
 * the bump and favorite labels are stored as fields only. unbind nulls all eight fields and
 * removes the six click listeners, and throws if called twice.
 */
package com.elbelia.fjb.features.product.detail;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elbelia.fjb.R;

public class ProductDetailAction_ViewBinding implements Unbinder {
  private ProductDetailAction target;

  /**
   * These private references let unbind clear the click listeners after the holder's own fields
   * have already been nulled.
   */
  private View viewMessage;

  private View viewFavorite;

  private View viewReply;

  private View viewShare;

  private View viewBump;

  private View viewEdit;

  public ProductDetailAction_ViewBinding(final ProductDetailAction target, View source) {
    this.target = target;

    View view;
    // Each container lookup is required: a missing id throws, with the quoted field and method
    // names in the message. Debouncing drops a click that follows another too quickly.
    view = Utils.findRequiredView(source, R.id.container_action_message, "field 'containerMessage' and method 'onClickMessage'");
    target.containerMessage = view;
    viewMessage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickMessage();
      }
    });
    view = Utils.findRequiredView(source, R.id.container_action_favorite, "field 'containerFavorite' and method 'onClickFavorite'");
    target.containerFavorite = view;
    viewFavorite = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickFavorite();
      }
    });
    view = Utils.findRequiredView(source, R.id.container_action_reply, "field 'containerReply' and method 'onClickReply'");
    target.containerReply = view;
    viewReply = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Calls the holder's onClickReply, which in turn calls the listener's onClickReply.
        target.onClickReply();
      }
    });
    view = Utils.findRequiredView(source, R.id.container_action_share, "field 'containerShare' and method 'onClickShare'");
    target.containerShare = view;
    viewShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickShare();
      }
    });
    view = Utils.findRequiredView(source, R.id.container_action_bump, "field 'containerBump' and method 'onClickBump'");
    target.containerBump = view;
    viewBump = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickBump();
      }
    });
    view = Utils.findRequiredView(source, R.id.container_action_edit, "field 'containerEdit' and method 'onClickEdit'");
    target.containerEdit = view;
    viewEdit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickEdit();
      }
    });
    // These two labels have no click handlers; they are only assigned here and nulled in unbind.
    target.txtBump = Utils.findRequiredViewAsType(source, R.id.txt_action_bump, "field 'txtBump'", TextView.class);
    target.txtFavorite = Utils.findRequiredViewAsType(source, R.id.txt_action_favorite, "field 'txtFavorite'", TextView.class);
  }

  @Override
  public void unbind() {
    ProductDetailAction target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.containerMessage = null;
    target.containerFavorite = null;
    target.containerReply = null;
    target.containerShare = null;
    target.containerBump = null;
    target.containerEdit = null;
    target.txtBump = null;
    target.txtFavorite = null;

    // Listener removal uses the saved views because the target's fields were set to null above.
    viewMessage.setOnClickListener(null);
    viewMessage = null;
    viewFavorite.setOnClickListener(null);
    viewFavorite = null;
    viewReply.setOnClickListener(null);
    viewReply = null;
    viewShare.setOnClickListener(null);
    viewShare = null;
    viewBump.setOnClickListener(null);
    viewBump = null;
    viewEdit.setOnClickListener(null);
    viewEdit = null;
  }
}
