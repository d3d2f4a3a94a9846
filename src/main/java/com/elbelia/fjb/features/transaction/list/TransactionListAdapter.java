/*
 * Binds a paged list of invoices to transaction rows in a RecyclerView and reports row taps. Pages
 * arrive through addItems, which merges them into one CursoredList that also answers whether more
 * pages exist; counting, binding and clicks all read from that same list. Each row shows the
 * product image, title, counterpart and quantity, then either a status badge or a note for the
 * active status. The side is fixed at construction, and the optional status filter is set through
 * setStatusFilter.
 */
package com.elbelia.fjb.features.transaction.list;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elbelia.core.data.model.Image;
import com.elbelia.core.enums.TransactionStatus;
import com.elbelia.fjb.R;
import com.elbelia.fjb.base.endless.ItemAdapter;

import java.util.concurrent.TimeUnit;

import app.util.DateFormatKt;
import app.util.TimeUtils;

import androidx.core.content.ContextCompat;

import app.feed.CursoredList;
import app.feed.Invoice;
import app.glide.GlideManager;
import app.status.InvoiceStatus;

public class TransactionListAdapter extends ItemAdapter<CursoredList<Invoice>, TransactionListAdapter.ViewHolder> {

    private final Context context;
    /**
     * Created once and never replaced; new pages are merged into it, so getData returns the live
     * list rather than a snapshot.
     */
    private final CursoredList<Invoice> data;
    private final TransactionSide transactionType;

    private OnItemClickListener listener;
    /**
     * Null means no filter and shows the status badge; a non-null value switches rows to the note
     * view for that status. Setting it does not rebind rows already on screen.
     */
    private TransactionStatus status;

    public TransactionListAdapter(Context context, TransactionSide transactionSide) {
        this.context = context;
        data = new CursoredList<>();
        transactionType = transactionSide;
    }

    private boolean isSellType() {
        return transactionType == TransactionSide.SELL;
    }

    /**
     * Chooses between the status badge and the extra note. Without a filter, the invoice's status
     * code is mapped to an InvoiceStatus whose text and left drawable fill the badge, and an
     * UNKNOWN mapping skips the badge update. With a filter, the note container is shown and then
     * filled according to the side and the status, and several cases hide it again when their
     * value is missing.
     */
    private void bindTransactionStatus(Invoice invoice, ViewHolder viewHolder) {
        InvoiceStatus invoiceStatus = InvoiceStatus.getInstance(invoice.getStatusCode());
        if (status == null) {
            if (invoiceStatus != InvoiceStatus.UNKNOWN) {
                viewHolder.txtTransactionStatus.setVisibility(View.VISIBLE);
                viewHolder.containerAdditionalNote.setVisibility(View.GONE);
                viewHolder.txtTransactionStatus.setText(context.getString(invoiceStatus.getStringResId()));
                viewHolder.txtTransactionStatus.setCompoundDrawablesWithIntrinsicBounds(invoiceStatus.getDrawableResId(), 0, 0, 0);
            }
        } else {
            // A status filter is active: show the note that fits it instead of the status badge
            viewHolder.containerAdditionalNote.setVisibility(View.VISIBLE);
            viewHolder.txtTransactionStatus.setVisibility(View.GONE);
            if (isSellType()) {
                switch (status) {
                    case BUY_NOW_PAID:
                        // A new order shows only the date, so the label is hidden.
                        viewHolder.txtNoteLabel.setVisibility(View.GONE);
                        // The date is read as seconds and printed as day, full month name and
                        // year.
                        viewHolder.txtNoteContent.setText(DateFormatKt.formatWithDefaults(invoice.getDate(), TimeUnit.SECONDS, "dd MMMM yyyy"));
                        viewHolder.txtNoteContent.setTextColor(ContextCompat.getColor(context, R.color.black_alpha_87));
                        break;
                    case PAID:
                        viewHolder.txtNoteLabel.setVisibility(View.VISIBLE);
                        viewHolder.txtNoteLabel.setText(context.getString(R.string.transactionlist_label_inputinvoicein));
                        viewHolder.txtNoteContent.setTextColor(ContextCompat.getColor(context, R.color.red));
                        long difference = invoice.getFee() - TimeUtils.currentTimeSeconds();
                        // Only a positive difference is formatted; zero or negative hides the
                        // whole note instead of showing a negative duration.
                        if (difference > 0) {
                            viewHolder.txtNoteContent.setText(TimeUtils.formatDuration(difference, "%2d Hari %2d Jam", "%2d Jam %2d Menit", "%2d Menit"));
                        } else {
                            viewHolder.containerAdditionalNote.setVisibility(View.GONE);
                        }
                        break;
                    default:
                        break;
                }
            } else {
                switch (status) {
                    case UNPAID:
                        viewHolder.txtNoteLabel.setVisibility(View.VISIBLE);
                        viewHolder.txtNoteLabel.setText(context.getString(R.string.transactionlist_label_paytimelimit));
                        viewHolder.txtNoteContent.setTextColor(ContextCompat.getColor(context, R.color.red));
                        if (invoice.getSubtotal() > 0) {
                            viewHolder.txtNoteContent.setText(TimeUtils.formatDuration(invoice.getSubtotal(), "%2d Hari %2d Jam", "%2d Jam %2d Menit", "%2d Menit"));
                        } else {
                            viewHolder.containerAdditionalNote.setVisibility(View.GONE);
                        }
                        break;
                    case SHIPPED:
                        viewHolder.txtNoteLabel.setVisibility(View.VISIBLE);
                        viewHolder.txtNoteLabel.setText(context.getString(R.string.transactionlist_label_invoicenumber));
                        viewHolder.txtNoteContent.setTextColor(ContextCompat.getColor(context, R.color.black_alpha_87));
                        // Without shipping details there is no tracking number to show, so the
                        // note is hidden.
                        if (invoice.getShippingDetails() != null) {
                            viewHolder.txtNoteContent.setText(invoice.getShippingDetails().getTrackingNumber());
                        } else {
                            viewHolder.containerAdditionalNote.setVisibility(View.GONE);
                        }
                        break;
                    case WAITING_FOR_FEEDBACK:
                        viewHolder.txtNoteLabel.setVisibility(View.VISIBLE);
                        viewHolder.txtNoteContent.setTextColor(ContextCompat.getColor(context, R.color.black_alpha_87));
                        // The first non-zero of two timestamps decides the label: the retrieval
                        // date wins over the case-closed date, and if both are zero the note is
                        // hidden.
                        if (invoice.getShippingFee() != 0) {
                            viewHolder.txtNoteLabel.setText(context.getString(R.string.transactionlist_label_retrievaldate));
                            viewHolder.txtNoteContent.setText(DateFormatKt.formatWithDefaults(invoice.getShippingFee(),
                                    TimeUnit.SECONDS, "dd MMMM yyyy"));
                        } else if (invoice.getDeadline() != 0) {
                            viewHolder.txtNoteLabel.setText(context.getString(R.string.transactionlist_label_casecloseddate));
                            viewHolder.txtNoteContent.setText(DateFormatKt.formatWithDefaults(invoice.getDeadline(), TimeUnit.SECONDS, "dd MMMM yyyy"));
                        } else {
                            viewHolder.containerAdditionalNote.setVisibility(View.GONE);
                        }
                        break;
                    default:
                        break;
                }
            }
        }
    }

    @Override
    public boolean hasMoreItems() {
        return data.hasMore();
    }

    @Override
    public int getItemCount() {
        // Counts the items loaded so far across all merged pages.
        return data.getItems().size();
    }

    @Override
    public void addItems(CursoredList<Invoice> newData, boolean clearPrevious) {
        // Merging is left to the list, and clearPrevious decides whether earlier items are kept.
        // This method sends no change notification itself.
        data.update(newData, clearPrevious);
    }

    @Override
    public CursoredList<Invoice> getData() {
        return data;
    }

    public boolean hasItems() {
        return !data.getItems().isEmpty();
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        Invoice invoice = getData().getItem(position);
        // With no image URL, the fallback icon is loaded directly; with a URL, a grey placeholder
        // shows while loading and the same icon shows on failure.
        if (Image.hasUrl(invoice.getShopItem().getImage())) {
            GlideManager.with(context).asDrawable(invoice.getShopItem().getImage().getUrl())
                    .placeholder(R.color.grey1)
                    .error(R.drawable.ic_elbelia_fjb)
                    .into(holder.imgProduct);
        } else {
            GlideManager.with(context).asDrawableResource(R.drawable.ic_elbelia_fjb).into(holder.imgProduct);
        }
        holder.txtTitle.setText(invoice.getShopItem().getTitle());
        // Sell rows name the buyer with a bought-by prefix, and buy rows name the seller with a
        // sold-by prefix.
        if (isSellType()){
            holder.txtUsername.setText(invoice.getBuyer().getUsername());
            holder.txtSellerPrefix.setText(context.getString(R.string.transactionlist_label_boughtby));
        } else if (invoice.getSeller() != null){
            holder.txtUsername.setText(invoice.getSeller().getUsername());
            holder.txtSellerPrefix.setText(context.getString(R.string.transactionlist_label_soldby));
        }
        holder.txtQuantity.setText(String.valueOf(invoice.getCount()));
        // Called last so the badge-or-note choice is applied after the common fields are filled.
        bindTransactionStatus(invoice, holder);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches the row itself; the parent is
        // still passed so the row's layout params are resolved.
        View view = LayoutInflater.from(context).inflate(R.layout.item_transaction_list, parent, false);
        final ViewHolder holder = new ViewHolder(view);
        // The listener is set once per holder and reads the position at click time, because a
        // recycled holder moves between positions.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = holder.getAdapterPosition();
                // NO_POSITION means the holder's item was removed or the adapter changed before
                // layout caught up; such clicks are ignored, as are clicks made while no listener
                // is set.
                if (listener != null && position != RecyclerView.NO_POSITION) {
                    listener.onItemClick(data.getItem(position));
                }
            }
        });

        return holder;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public void setStatusFilter(TransactionStatus status) {
        this.status = status;
    }

    public interface OnItemClickListener {
        void onItemClick(Invoice invoice);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.img_product)
        ImageView imgProduct;

        @BindView(R.id.txt_title)
        TextView txtTitle;

        @BindView(R.id.txt_username)
        TextView txtUsername;

        @BindView(R.id.txt_quantity)
        TextView txtQuantity;

        @BindView(R.id.txt_transaction_status)
        TextView txtTransactionStatus;

        @BindView(R.id.txt_seller_prefix)
        TextView txtSellerPrefix;

        @BindView(R.id.container_additional_note)
        LinearLayout containerAdditionalNote;

        @BindView(R.id.txt_note_label)
        TextView txtNoteLabel;

        @BindView(R.id.txt_note_content)
        TextView txtNoteContent;

        public ViewHolder(View view) {
            super(view);
            // Fills the annotated fields through this holder's binding class, so a missing id
            // fails here when the row is created rather than later during binding.
            ButterKnife.bind(this, view);
        }
    }
}
