/*
 * Backs the notification list with a cursor-paged list of listings, maps each listing to one of
 * four row kinds and binds it through one of two holder classes. getItemViewType picks the kind
 * from the listing's type and status, onCreateViewHolder inflates the matching layout, and
 * onBindViewHolder repeats the same checks to choose the bind call. markAsRead sets a listing's
 * flag and redraws its row, and bind uses that flag to pick the row background. Pages arrive
 * through addItems, and the list's own hasMore answer tells the endless base class whether to ask
 * for more.
 */
package com.elbelia.fjb.features.notification.list;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.elbelia.core.enums.TransactionAction;
import com.elbelia.fjb.R;
import com.elbelia.fjb.base.endless.ItemAdapter;

import app.feed.CursoredList;
import app.feed.ExpiringEntry;
import app.feed.Listing;
import app.feed.Settlement;
import app.feed.WeightedItem;

import listener.ItemClickListener;

public class NotificationListAdapter extends ItemAdapter<CursoredList<Listing>, RecyclerView.ViewHolder> {

    /**
     * Created empty in the constructor and never replaced; addItems merges pages into it and
     * getData hands out this same instance.
     */
    private final CursoredList<Listing> items;
    private final Context context;

    private ItemClickListener itemClickListener;

    /**
     * Set from outside; bindComplaint uses it to decide which of two usernames a complaint row
     * shows.
     */
    private String currentUsername;
    /**
     * The values only need to differ from each other; onCreateViewHolder compares them to pick the
     * layout.
     */
    private static final int REQUEST_VIEW = 3;
    private static final int ORDER_STATUS_VIEW = 4;
    private static final int BRANKAS_STATUS_VIEW = 5;
    private static final int COMPLAINT_VIEW = 6;

    public NotificationListAdapter(Context context) {
        this.context = context;
        this.items = new CursoredList<>();
    }

    @Override
    public boolean hasMoreItems() {
        return items.hasMore();
    }

    @Override
    public int getItemCount() {
        return items.getItems().size();
    }

    @Override
    public int getItemViewType(int position) {
        // The checks run in this order, so the first match decides: a Settlement is a request row,
        // a finished ExpiringEntry gets the separate layout, any other ExpiringEntry is an
        // order-status row, a WeightedItem is a complaint row, and anything else falls back to the
        // request row.
        Listing listing = items.getItems().get(position);

        if (listing instanceof Settlement) {
            return REQUEST_VIEW;
        }

        if (listing instanceof ExpiringEntry) {
            if (listing.getStatus() == TransactionAction.TRANSACTION_FINISHED) {
                return BRANKAS_STATUS_VIEW;
            }

            return ORDER_STATUS_VIEW;
        }

        if (listing instanceof WeightedItem) {
            return COMPLAINT_VIEW;
        }

        return REQUEST_VIEW;
    }

    @Override
    public void addItems(CursoredList<Listing> rest, boolean lastPage) {
        items.update(rest, lastPage);
    }

    /**
     * Returns false and leaves the list alone for an out-of-range position, e.g. position 5 when 5
     * items exist; otherwise it marks the item and redraws only that row.
     */
    public boolean markAsRead(int position) {
        if (position >= 0 && position < getItemCount()) {
            getData().getItem(position).setVisible(true);
            notifyItemChanged(position);
            return true;
        }

        return false;
    }

    @Override
    public CursoredList<Listing> getData() {
        return items;
    }

    public void setCurrentUsername(String username) {
        currentUsername = username;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Listing listing = items.getItems().get(position);
        // Set for every holder kind before binding, from the flag that markAsRead sets.
        holder.itemView.setBackgroundResource(listing.isVisible() ? R.drawable.bg_white : R.drawable.bg_lighter_teal);

        if (holder instanceof NotificationViewHolder) {
            NotificationViewHolder notificationViewHolder = (NotificationViewHolder) holder;
            // These branches mirror getItemViewType; a listing that reached the request view type
            // only through the fallback matches none of them and gets only its background.
            if (listing instanceof Settlement) {
                Settlement request = (Settlement) listing;
                notificationViewHolder.bindRequest(context, request);
            } else if (listing instanceof ExpiringEntry && listing.getStatus() != TransactionAction.TRANSACTION_FINISHED) {
                ExpiringEntry e = (ExpiringEntry) listing;
                notificationViewHolder.bindOrderStatus(context, e);
            } else if (listing instanceof WeightedItem) {
                WeightedItem weightedItem = (WeightedItem) listing;
                notificationViewHolder.bindComplaint(context, weightedItem, currentUsername);
            }
        } else if (holder instanceof BrankasNotificationViewHolder) {
            BrankasNotificationViewHolder notificationViewHolder = (BrankasNotificationViewHolder) holder;
            // The cast holds because getItemViewType gives the layout that creates this holder
            // only to ExpiringEntry listings.
            ExpiringEntry e = (ExpiringEntry) listing;
            notificationViewHolder.bind(context, e);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        View itemView = null;

        // Three row kinds share one layout and holder class and differ only in which bind method
        // onBindViewHolder calls.
        if (viewType == REQUEST_VIEW || viewType == ORDER_STATUS_VIEW || viewType == COMPLAINT_VIEW) {
            itemView = LayoutInflater.from(context)
                    .inflate(R.layout.item_notification_list, parent, false);
            viewHolder = new NotificationViewHolder(itemView);
        } else if (viewType == BRANKAS_STATUS_VIEW) {
            itemView = LayoutInflater.from(context)
                    .inflate(R.layout.item_notification_brankas_list, parent, false);
            viewHolder = new BrankasNotificationViewHolder(itemView);
        }

        final RecyclerView.ViewHolder holderRef = viewHolder;

        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at click time rather than captured here, since the holder
                // is reused for other rows; NO_POSITION means the row is being removed or rebound,
                // so the click is dropped.
                int position = holderRef.getAdapterPosition();

                if (itemClickListener != null && position != RecyclerView.NO_POSITION) {
                    itemClickListener.onItemClick(v, position);
                }
            }
        });

        return viewHolder;
    }

    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }
}
