/*
 * Assigns the five views of one transaction history row to the ViewHolder's fields in the
 * constructor, using the row view, and sets them back to null in unbind. Each lookup is required,
 * so a row layout that is missing an id, or holds a view of another type there, fails at bind time
 * with the field named in the message.
 */
package com.elbelia.fjb.features.transaction.detail;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elbelia.fjb.R;

public class TransactionHistoryAdapter$ViewHolder_ViewBinding implements Unbinder {
  private TransactionHistoryAdapter.ViewHolder target;

  public TransactionHistoryAdapter$ViewHolder_ViewBinding(TransactionHistoryAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.imgTransactionHistoryIcon = Utils.findRequiredViewAsType(source, R.id.img_transaction_history_icon, "field 'imgTransactionHistoryIcon'", ImageView.class);
    target.imgProfilePicture = Utils.findRequiredViewAsType(source, R.id.img_profile_picture, "field 'imgProfilePicture'", ImageView.class);
    target.txtTransactionHistoryTitle = Utils.findRequiredViewAsType(source, R.id.txt_transaction_history_title, "field 'txtTransactionHistoryTitle'", TextView.class);
    target.txtTransactionHistoryDetail = Utils.findRequiredViewAsType(source, R.id.txt_transaction_history_detail, "field 'txtTransactionHistoryDetail'", TextView.class);
    // Looked up without a type check, because the field is a plain View.
    target.verticalLine = Utils.findRequiredView(source, R.id.view_vertical_line, "field 'verticalLine'");
  }

  @Override
  public void unbind() {
    TransactionHistoryAdapter.ViewHolder target = this.target;
    // Calling unbind a second time throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgTransactionHistoryIcon = null;
    target.imgProfilePicture = null;
    target.txtTransactionHistoryTitle = null;
    target.txtTransactionHistoryDetail = null;
    target.verticalLine = null;
  }
}
