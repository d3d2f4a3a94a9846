/*
 * Looks up the four child views of a summary row by id and assigns them to the ViewHolder's
 * fields, then nulls them again in unbind. Each lookup uses ButterKnife's required-view helpers,
 * which throw if the id is missing or the view has the wrong type.
 */
package com.elbelia.fjb.features.transaction.summary;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elbelia.fjb.R;

public class TransactionSummaryAdapter$ViewHolder_ViewBinding implements Unbinder {
  private TransactionSummaryAdapter.ViewHolder target;

  public TransactionSummaryAdapter$ViewHolder_ViewBinding(TransactionSummaryAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.imgMenuItem = Utils.findRequiredViewAsType(source, R.id.img_menu_item, "field 'imgMenuItem'", ImageView.class);
    target.txtMenuItem = Utils.findRequiredViewAsType(source, R.id.txt_menu_item, "field 'txtMenuItem'", TextView.class);
    target.txtNotificationCounter = Utils.findRequiredViewAsType(source, R.id.txt_notification_counter, "field 'txtNotificationCounter'", TextView.class);
    // bottomLine stays a plain View, so no type check is made.
    target.bottomLine = Utils.findRequiredView(source, R.id.bottom_line, "field 'bottomLine'");
  }

  @Override
  public void unbind() {
    TransactionSummaryAdapter.ViewHolder target = this.target;
    // target is nulled on the first call, so a second unbind fails here instead of passing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgMenuItem = null;
    target.txtMenuItem = null;
    target.txtNotificationCounter = null;
    target.bottomLine = null;
  }
}
