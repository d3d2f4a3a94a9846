/*
 * Connects a TrackShippingFragment to the views of its inflated layout, and later disconnects it.
 * The constructor looks up each view by id under the given root and stores it in the matching
 * fragment field, so every field is set by the time it returns. unbind clears those same fields.
 * The fragment reads these fields to show status, sender, receiver and courier details and the
 * history list. The calls must come in order: construct once per inflated view, then call unbind
 * once when that view goes away.
 */
package com.elbelia.fjb.features.trackshipping;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elbelia.core.ui.widget.CustomSwipeRefreshLayout;
import com.elbelia.fjb.R;

import org.sufficientlysecure.htmltextview.HtmlTextView;

public class TrackShippingFragment_ViewBinding implements Unbinder {
  /**
   * This is the only state. It is non-null between construction and unbind and null afterwards,
   * which is how a repeated unbind is detected.
   */
  private TrackShippingFragment target;

  public TrackShippingFragment_ViewBinding(TrackShippingFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from the layout or the view is not of the named
    // class, and the quoted string names the field in that error message. A layout change that
    // drops or retypes any of these ids therefore breaks screen creation instead of leaving a null
    // field.
    target.txtStatus = Utils.findRequiredViewAsType(source, R.id.txt_status, "field 'txtStatus'", TextView.class);
    target.txtTransaction = Utils.findRequiredViewAsType(source, R.id.txt_transaction, "field 'txtTransaction'", TextView.class);
    target.htmlTxtTrackingInfo = Utils.findRequiredViewAsType(source, R.id.htmltxt_tracking_info, "field 'htmlTxtTrackingInfo'", HtmlTextView.class);
    target.txtCourierName = Utils.findRequiredViewAsType(source, R.id.txt_courier_name, "field 'txtCourierName'", TextView.class);
    target.txtCourierPhone = Utils.findRequiredViewAsType(source, R.id.txt_courier_phone, "field 'txtCourierPhone'", TextView.class);
    target.txtShippingInvoice = Utils.findRequiredViewAsType(source, R.id.txt_shipping_invoice, "field 'txtShippingInvoice'", TextView.class);
    target.txtShippingAgent = Utils.findRequiredViewAsType(source, R.id.txt_shipping_agent, "field 'txtShippingAgent'", TextView.class);
    target.txtShippingDate = Utils.findRequiredViewAsType(source, R.id.txt_shipping_date, "field 'txtShippingDate'", TextView.class);
    target.txtServiceCode = Utils.findRequiredViewAsType(source, R.id.txt_service_code, "field 'txtServiceCode'", TextView.class);
    target.txtSenderName = Utils.findRequiredViewAsType(source, R.id.txt_sender_name, "field 'txtSenderName'", TextView.class);
    target.txtSenderCity = Utils.findRequiredViewAsType(source, R.id.txt_sender_city, "field 'txtSenderCity'", TextView.class);
    target.txtReceiverName = Utils.findRequiredViewAsType(source, R.id.txt_receiver_name, "field 'txtReceiverName'", TextView.class);
    target.txtReceiverCity = Utils.findRequiredViewAsType(source, R.id.txt_receiver_city, "field 'txtReceiverCity'", TextView.class);
    target.containerTrackingBody = Utils.findRequiredViewAsType(source, R.id.container_tracking_body, "field 'containerTrackingBody'", LinearLayout.class);
    target.txtDividerAfterTransaction = Utils.findRequiredViewAsType(source, R.id.txt_divider_after_transaction, "field 'txtDividerAfterTransaction'", TextView.class);
    target.txtDividerAfterClient = Utils.findRequiredViewAsType(source, R.id.txt_divider_after_client, "field 'txtDividerAfterClient'", TextView.class);
    target.txtDividerCourier = Utils.findRequiredViewAsType(source, R.id.txt_divider_courier, "field 'txtDividerCourier'", TextView.class);
    // Unlike the other lookups, this divider is bound as a plain View, so any view type with this
    // id is accepted.
    target.thinDividerClient = Utils.findRequiredView(source, R.id.thin_divider_client, "field 'thinDividerClient'");
    target.swipeContainer = Utils.findRequiredViewAsType(source, R.id.swipe_container, "field 'swipeContainer'", CustomSwipeRefreshLayout.class);
    target.containerParent = Utils.findRequiredViewAsType(source, R.id.container_parent, "field 'containerParent'", LinearLayout.class);
    target.containerTrackingReceiver = Utils.findRequiredViewAsType(source, R.id.container_tracking_receiver, "field 'containerTrackingReceiver'", TableLayout.class);
    target.containerTrackingSender = Utils.findRequiredViewAsType(source, R.id.container_tracking_sender, "field 'containerTrackingSender'", TableLayout.class);
    target.containerTrackingCourier = Utils.findRequiredViewAsType(source, R.id.container_tracking_courier, "field 'containerTrackingCourier'", TableLayout.class);
    target.containerInvoiceId = Utils.findRequiredViewAsType(source, R.id.container_invoice_id, "field 'containerInvoiceId'", TableRow.class);
    target.rvTrackingHistory = Utils.findRequiredViewAsType(source, R.id.rv_tracking_history, "field 'rvTrackingHistory'", RecyclerView.class);
    target.containerScrollParent = Utils.findRequiredViewAsType(source, R.id.container_scroll_parent, "field 'containerScrollParent'", NestedScrollView.class);
    target.containerServiceCode = Utils.findRequiredViewAsType(source, R.id.container_service_code, "field 'containerServiceCode'", TableRow.class);
  }

  @Override
  public void unbind() {
    // Copies the target into a local before nulling the field, so the fragment can still be
    // cleared below while any later unbind sees null and throws.
    TrackShippingFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Releasing every view reference lets the fragment outlive its view without keeping the old
    // view tree reachable. After this, the fragment must not touch these fields until a new
    // binding is made.
    target.txtStatus = null;
    target.txtTransaction = null;
    target.htmlTxtTrackingInfo = null;
    target.txtCourierName = null;
    target.txtCourierPhone = null;
    target.txtShippingInvoice = null;
    target.txtShippingAgent = null;
    target.txtShippingDate = null;
    target.txtServiceCode = null;
    target.txtSenderName = null;
    target.txtSenderCity = null;
    target.txtReceiverName = null;
    target.txtReceiverCity = null;
    target.containerTrackingBody = null;
    target.txtDividerAfterTransaction = null;
    target.txtDividerAfterClient = null;
    target.txtDividerCourier = null;
    target.thinDividerClient = null;
    target.swipeContainer = null;
    target.containerParent = null;
    target.containerTrackingReceiver = null;
    target.containerTrackingSender = null;
    target.containerTrackingCourier = null;
    target.containerInvoiceId = null;
    target.rvTrackingHistory = null;
    target.containerScrollParent = null;
    target.containerServiceCode = null;
  }
}
