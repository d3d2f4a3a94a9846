/*
 * Connects ComplaintDetailFragment's view fields to the views in the inflated layout and routes
 * clicks to its handlers. The constructor looks up each field by id under source and fails if a
 * required view is missing. For the five clickable views it also keeps the view and sets a
 * debouncing listener that calls the matching fragment method. unbind reverses this: it drops the
 * target reference, nulls every fragment field and removes the five listeners, and a second call
 * throws.
 */
package com.elbelia.fjb.features.complaint.detail;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elbelia.core.ui.widget.CustomSwipeRefreshLayout;
import com.elbelia.fjb.R;

/**
 * Holds the fragment only between construction and unbind. The five view fields keep the clickable
 * views so that unbind can remove their listeners.
 */
public class ComplaintDetailFragment_ViewBinding implements Unbinder {
    private ComplaintDetailFragment target;

    private View viewPreviousDiscussion;
    private View viewRefund;
    private View viewClose;
    private View viewReply;
    private View viewInvoiceId;

    /**
     * The description strings name the field, and the method where one applies; they appear in the
     * error raised when a lookup fails.
     */
    public ComplaintDetailFragment_ViewBinding(final ComplaintDetailFragment target, View source) {
        this.target = target;

        View view;
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_container, "field 'swipeRefreshLayout'", CustomSwipeRefreshLayout.class);
        target.containerMaster = Utils.findRequiredViewAsType(source, R.id.container_master, "field 'containerMaster'", LinearLayout.class);
        target.txtComplaintStatus = Utils.findRequiredViewAsType(source, R.id.txt_complaint_status, "field 'txtComplaintStatus'", TextView.class);
        target.txtComplaintStatusNote = Utils.findRequiredViewAsType(source, R.id.txt_status_note, "field 'txtComplaintStatusNote'", TextView.class);
        target.imgProduct = Utils.findRequiredViewAsType(source, R.id.img_product, "field 'imgProduct'", ImageView.class);
        target.txtProductTitle = Utils.findRequiredViewAsType(source, R.id.txt_product_title, "field 'txtProductTitle'", TextView.class);
        // A clickable view is first found untyped, so the same view can be both cast into the
        // field and given the listener.
        view = Utils.findRequiredView(source, R.id.txt_invoice_id, "field 'txtInvoiceId' and method 'onTextInvoiceIdClicked'");
        target.txtInvoiceId = Utils.castView(view, R.id.txt_invoice_id, "field 'txtInvoiceId'", TextView.class);
        viewInvoiceId = view;
        // DebouncingOnClickListener drops a click that arrives before the previous one has been
        // handled, so a quick double tap runs the handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onTextInvoiceIdClicked();
            }
        });
        target.txtUsernameLabel = Utils.findRequiredViewAsType(source, R.id.txt_username_label, "field 'txtUsernameLabel'", TextView.class);
        target.txtUsername = Utils.findRequiredViewAsType(source, R.id.txt_username, "field 'txtUsername'", TextView.class);
        target.txtQuantity = Utils.findRequiredViewAsType(source, R.id.txt_quantity, "field 'txtQuantity'", TextView.class);
        target.txtComplaintId = Utils.findRequiredViewAsType(source, R.id.txt_complaint_id, "field 'txtComplaintId'", TextView.class);
        target.txtComplaintDate = Utils.findRequiredViewAsType(source, R.id.txt_complaint_date, "field 'txtComplaintDate'", TextView.class);
        target.txtComplaintCategory = Utils.findRequiredViewAsType(source, R.id.txt_complaint_category, "field 'txtComplaintCategory'", TextView.class);
        target.txtBuyerPreference = Utils.findRequiredViewAsType(source, R.id.txt_buyer_preference, "field 'txtBuyerPreference'", TextView.class);
        target.txtComplaintMessage = Utils.findRequiredViewAsType(source, R.id.txt_complaint_message, "field 'txtComplaintMessage'", TextView.class);
        target.rvComplaintImages = Utils.findRequiredViewAsType(source, R.id.rv_complaint_images, "field 'rvComplaintImages'", RecyclerView.class);
        target.containerButton = Utils.findRequiredViewAsType(source, R.id.container_button, "field 'containerButton'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.txt_reply, "field 'txtReply' and method 'onClickReply'");
        target.txtReply = Utils.castView(view, R.id.txt_reply, "field 'txtReply'", TextView.class);
        viewReply = view;
        // Reply clicks go to onClickReply, which opens the reply screen for a result.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickReply();
            }
        });
        view = Utils.findRequiredView(source, R.id.txt_close, "field 'txtClose' and method 'onClickClose'");
        target.txtClose = Utils.castView(view, R.id.txt_close, "field 'txtClose'", TextView.class);
        viewClose = view;
        // Close clicks go to onClickClose.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickClose();
            }
        });
        view = Utils.findRequiredView(source, R.id.txt_refund, "field 'txtRefund' and method 'onClickRefund'");
        target.txtRefund = Utils.castView(view, R.id.txt_refund, "field 'txtRefund'", TextView.class);
        viewRefund = view;
        // Refund clicks go to onClickRefund.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickRefund();
            }
        });
        target.rvRecentDiscussion = Utils.findRequiredViewAsType(source, R.id.rv_recent_discussion, "field 'rvRecentDiscussion'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.txt_previous_discussion, "field 'txtPreviousDiscussion' and method 'onClickPreviousDiscussion'");
        target.txtPreviousDiscussion = Utils.castView(view, R.id.txt_previous_discussion, "field 'txtPreviousDiscussion'", TextView.class);
        viewPreviousDiscussion = view;
        // Clicks on the previous-discussion link go to onClickPreviousDiscussion.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickPreviousDiscussion();
            }
        });
        // The divider is bound as a plain View, so no cast is needed.
        target.dividerBeforeButtons = Utils.findRequiredView(source, R.id.divider_before_buttons, "field 'dividerBeforeButtons'");
    }

    @Override
    public void unbind() {
        // Reading target into a local and nulling the field first makes a second unbind fail with
        // the exception below.
        ComplaintDetailFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        this.target = null;

        // Nulling the fragment's fields lets the old view hierarchy be released; any later use of
        // them in the fragment would hit null.
        target.swipeRefreshLayout = null;
        target.containerMaster = null;
        target.txtComplaintStatus = null;
        target.txtComplaintStatusNote = null;
        target.imgProduct = null;
        target.txtProductTitle = null;
        target.txtInvoiceId = null;
        target.txtUsernameLabel = null;
        target.txtUsername = null;
        target.txtQuantity = null;
        target.txtComplaintId = null;
        target.txtComplaintDate = null;
        target.txtComplaintCategory = null;
        target.txtBuyerPreference = null;
        target.txtComplaintMessage = null;
        target.rvComplaintImages = null;
        target.containerButton = null;
        target.txtReply = null;
        target.txtClose = null;
        target.txtRefund = null;
        target.rvRecentDiscussion = null;
        target.txtPreviousDiscussion = null;
        target.dividerBeforeButtons = null;

        // Listeners are removed through the stored views, because the fragment's own fields were
        // already nulled above.
        viewInvoiceId.setOnClickListener(null);
        viewInvoiceId = null;
        viewReply.setOnClickListener(null);
        viewReply = null;
        viewClose.setOnClickListener(null);
        viewClose = null;
        viewRefund.setOnClickListener(null);
        viewRefund = null;
        viewPreviousDiscussion.setOnClickListener(null);
        viewPreviousDiscussion = null;
    }
}
