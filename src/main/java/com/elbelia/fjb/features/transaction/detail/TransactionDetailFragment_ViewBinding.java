/*
 * Connects TransactionDetailFragment to its inflated layout. The constructor assigns twelve
 * required views to fragment fields and attaches debouncing click listeners that call
 * onSeeInvoiceClicked, onUsernameClicked and onContactClicked. The three clickable views are not
 * fragment fields, so the binding keeps them itself for unbind to detach their listeners. unbind
 * sets every field it assigned back to null and may be called only once.
 */
package com.elbelia.fjb.features.transaction.detail;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elbelia.core.ui.widget.CustomSwipeRefreshLayout;
import com.elbelia.fjb.R;
import com.elbelia.fjb.widget.DropDownHeaderView;

public class TransactionDetailFragment_ViewBinding implements Unbinder {
  private TransactionDetailFragment target;

  /**
   * These three references live as long as the binding and are cleared in unbind together with
   * their listeners.
   */
  private View viewTxtSeeInvoice;

  private View viewTxtUsername;

  private View viewImgContactUser;

  public TransactionDetailFragment_ViewBinding(final TransactionDetailFragment target, View source) {
    this.target = target;

    View view;
    // Every lookup is required. A layout without one of these ids, or with a view of another class
    // there, fails here with the quoted field name in the message, before any click listener is
    // attached.
    target.outerLayout = Utils.findRequiredView(source, R.id.outer_layout, "field 'outerLayout'");
    target.swipeContainer = Utils.findRequiredViewAsType(source, R.id.swipe_container, "field 'swipeContainer'", CustomSwipeRefreshLayout.class);
    target.container = Utils.findRequiredViewAsType(source, R.id.container_transaction_detail, "field 'container'", LinearLayout.class);
    target.listTransactionHistory = Utils.findRequiredViewAsType(source, R.id.list_transaction_history, "field 'listTransactionHistory'", RecyclerView.class);
    target.containerAction = Utils.findRequiredViewAsType(source, R.id.container_transaction_detail_action, "field 'containerAction'", FrameLayout.class);
    target.headerTransactionHistory = Utils.findRequiredViewAsType(source, R.id.header_transaction_history, "field 'headerTransactionHistory'", DropDownHeaderView.class);
    target.headerOrderedItem = Utils.findRequiredViewAsType(source, R.id.header_ordered_item, "field 'headerOrderedItem'", DropDownHeaderView.class);
    target.headerPaymentDetail = Utils.findRequiredViewAsType(source, R.id.header_payment_detail, "field 'headerPaymentDetail'", DropDownHeaderView.class);
    target.headerNotesForSeller = Utils.findRequiredViewAsType(source, R.id.header_notes_for_seller, "field 'headerNotesForSeller'", DropDownHeaderView.class);
    target.headerShippingAddress = Utils.findRequiredViewAsType(source, R.id.header_shipping_address, "field 'headerShippingAddress'", DropDownHeaderView.class);
    target.headerPickUpAddress = Utils.findRequiredViewAsType(source, R.id.header_pick_up_address, "field 'headerPickUpAddress'", DropDownHeaderView.class);
    target.headerShippingAgent = Utils.findRequiredViewAsType(source, R.id.header_shipping_agent, "field 'headerShippingAgent'", DropDownHeaderView.class);
    // The description names only the method, because this view is not stored on the fragment.
    view = Utils.findRequiredView(source, R.id.txt_see_invoice, "method 'onSeeInvoiceClicked'");
    viewTxtSeeInvoice = view;
    // The debouncing listener ignores clicks that come too soon after the first, so a quick double
    // tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSeeInvoiceClicked();
      }
    });
    // The local view variable is reused for each clickable view, while the per-view fields keep
    // the references for unbind.
    view = Utils.findRequiredView(source, R.id.txt_username, "method 'onUsernameClicked'");
    viewTxtUsername = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUsernameClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.img_contact_user, "method 'onContactClicked'");
    viewImgContactUser = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onContactClicked();
      }
    });
  }

  @Override
  public void unbind() {
    TransactionDetailFragment target = this.target;
    // A second call to unbind throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.outerLayout = null;
    target.swipeContainer = null;
    target.container = null;
    target.listTransactionHistory = null;
    target.containerAction = null;
    target.headerTransactionHistory = null;
    target.headerOrderedItem = null;
    target.headerPaymentDetail = null;
    target.headerNotesForSeller = null;
    target.headerShippingAddress = null;
    target.headerPickUpAddress = null;
    target.headerShippingAgent = null;

    // Removing the listeners drops the anonymous classes, which hold the fragment through target
    // and would otherwise live as long as these views.
    viewTxtSeeInvoice.setOnClickListener(null);
    viewTxtSeeInvoice = null;
    viewTxtUsername.setOnClickListener(null);
    viewTxtUsername = null;
    viewImgContactUser.setOnClickListener(null);
    viewImgContactUser = null;
  }
}
