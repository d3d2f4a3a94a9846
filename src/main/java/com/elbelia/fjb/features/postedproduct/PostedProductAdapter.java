/*
 * Renders a cursor-paged list of FjbThread items as rows showing image, title, price, reply and
 * view counts, and category. Each row has sundul, edit and resell actions, and their clicks go to
 * a PostedProductActionListener. onBindViewHolder records each thread's position by id and fills
 * the row through the bind helpers. A sundul click marks the row as loading in bumpLoading, keyed
 * by thread id so the state survives view recycling. The caller later ends that state through
 * updateBumpRemainder or clearSundulLoading, which rebind the row from the stored state.
 * setExcludedIds must be called before any row is bound.
 */
package com.elbelia.fjb.features.postedproduct;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elbelia.core.enums.ThreadType;
import com.elbelia.fjb.R;
import com.elbelia.fjb.base.endless.ItemAdapter;

import app.core.TextFormatter;
import app.feed.CursoredList;
import app.feed.FjbThread;
import app.feed.ShopItem;
import app.glide.GlideManager;
import app.util.StringUtils;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public class PostedProductAdapter extends ItemAdapter<CursoredList<FjbThread>, PostedProductAdapter.ViewHolder> {

    /**
     * Row action callbacks. The id passed differs by action: thread id for sundul, item id for
     * edit, and first post id for resell.
     */
    public interface PostedProductActionListener {
        void onItemClick(View v, int position);
        void onSundulClick(String threadId);
        void onEditClick(String postId);
        void onLapakEditClick();
        void onResellClick(String postId);
    }

    private final CursoredList<FjbThread> data;
    private final Context context;
    /**
     * Maps a thread id to the adapter position it was last bound at. It is filled only during
     * binding, so threads never shown are absent.
     */
    private final Map<String, Integer> positionsById;
    /**
     * Per-thread sundul loading flag; a missing entry counts as not loading.
     */
    private final Map<String, Boolean> bumpLoading;

    /**
     * Category ids for which the sundul action is hidden.
     */
    private Set<String> excludedIds;
    private PostedProductActionListener listener;

    public PostedProductAdapter(Context context) {
        this.context = context;
        data = new CursoredList<>();
        positionsById = new LinkedHashMap<>();
        bumpLoading = new LinkedHashMap<>();
    }

    public void setListener(PostedProductActionListener listener) {
        this.listener = listener;
    }

    public void setExcludedIds(Set<String> excludedIds) {
        this.excludedIds = excludedIds;
    }

    /**
     * The button and its remainder text are shown or hidden together.
     */
    private void setSundulVisibility(ViewHolder vh, int visibility) {
        vh.txtSundul.setVisibility(visibility);
        vh.txtSundulRemainder.setVisibility(visibility);
    }

    private void bindItemInfo(ViewHolder vh, FjbThread thread) {
        vh.txtItemName.setText(thread.getTitle());

        long replies = thread.getReplies();
        String strReply;
        // Exactly one reply uses the singular string; zero and larger counts use the plural one.
        if (replies == 1) {
            strReply = context.getString(R.string.postedproductpager_label_singlereply, StringUtils.formatCompactNumber(replies));
        } else {
            strReply = context.getString(R.string.postedproductpager_label_replies, StringUtils.formatCompactNumber(replies));
        }

        long views = thread.getViews();
        String strView;
        if (views == 1) {
            strView = context.getString(R.string.postedproductpager_label_singleview, StringUtils.formatCompactNumber(views));
        } else {
            strView = context.getString(R.string.postedproductpager_label_views, StringUtils.formatCompactNumber(views));
        }

        // Both counts are joined through a divider string into one line.
        vh.txtReplyAndView.setText(context.getString(R.string.postedproductpager_label_repliesviewsdivider, strReply, strView));
        vh.txtItemCategory.setText(thread.getCategory().getName());
    }

    private void bindImage(ViewHolder vh, FjbThread thread) {
        // Only FJB_LAPAK threads with a thumbnail load a remote image, with a grey placeholder and
        // the app icon on failure. All other rows show the app icon.
        if (thread.getThreadType() == ThreadType.FJB_LAPAK && thread.hasThumbnail()) {
            GlideManager.with(context)
                    .asDrawable(thread.getThumbnail().getUrl())
                    .placeholder(R.color.grey1)
                    .error(R.drawable.ic_elbelia_fjb)
                    .into(vh.imgItem);
        } else {
            GlideManager.clear(vh.imgItem);
            GlideManager.with(context)
                    .asDrawableResource(R.drawable.ic_elbelia_fjb)
                    .into(vh.imgItem);
        }
    }

    private void performSundul(ViewHolder vh) {
        // Loading is marked first, which disables the button and shows the in-progress text,
        // before the listener receives the thread id.
        setSundulLoading(vh, true);
        int position = vh.getAdapterPosition();

        if (listener != null && position != RecyclerView.NO_POSITION) {
            FjbThread thread = getData().getItem(position);
            listener.onSundulClick(thread.getId());
        }
    }

    private void bindActions(ViewHolder vh, FjbThread thread) {
        // Sundul appears only for open threads whose prefix is not sold-out-or-got-it and whose
        // category is not in excludedIds.
        boolean isExeption = excludedIds.contains(thread.getCategory().getId());
        if (thread.isOpen() && !thread.getPrefix().isSoldOutOrGotIt() && !isExeption) {
            setSundulVisibility(vh, View.VISIBLE);
            // The remainder text is set before refreshSundulState because a loading row replaces
            // that text with the in-progress message.
            bindSundulRemainder(vh, thread.getStock(), thread.isOpen());
            refreshSundulState(vh, thread.getStock(), thread.isOpen());
        } else {
            setSundulVisibility(vh, View.GONE);
        }

        // Sold-out threads swap edit for resell, which is offered only while the thread is open.
        // Other threads offer edit only when they are open and of type FJB_LAPAK.
        if (thread.getPrefix().isSoldOutOrGotIt()) {
            vh.txtEdit.setVisibility(View.GONE);
            vh.txtResell.setVisibility(thread.isOpen() ? View.VISIBLE : View.GONE);
            vh.txtResell.setEnabled(thread.isOpen());
        } else {
            vh.txtEdit.setVisibility(thread.isOpen() && thread.getThreadType() == ThreadType.FJB_LAPAK ? View.VISIBLE : View.GONE);
            vh.txtResell.setVisibility(View.GONE);
        }

        vh.txtInfoClosed.setVisibility(thread.isOpen() ? View.GONE : View.VISIBLE);
    }

    private void setSundulLoading(ViewHolder vh, boolean active) {
        int position = vh.getAdapterPosition();

        // An unbound holder is left untouched, including its bumpLoading entry.
        if (position != RecyclerView.NO_POSITION) {
            if (active) {
                vh.txtSundulRemainder.setText(context.getString(R.string.postedproduct_label_bumpinprogress));
            }

            // Stored by product id, so a recycled view later bound to the same thread shows the
            // same state.
            bumpLoading.put(vh.getProductId(), active);
            vh.txtSundul.setEnabled(!active);
            vh.imgSundulLoadingIndicator.setVisibility(active ? View.VISIBLE : View.GONE);
        }
    }

    private void bindPrice(ViewHolder vh, FjbThread thread) {
        if (thread.getThreadType() == ThreadType.FJB_LAPAK) {
            // Lapak threads are cast to ShopItem to build the formatted price label; other threads
            // show the plain price as rupiah.
            vh.txtItemPrice.setText(TextFormatter.buildPriceLabel(context, (ShopItem) thread, 9, 14, 35));
        } else {
            vh.txtItemPrice.setText(StringUtils.formatRupiah(thread.getPrice()));
        }
    }

    /**
     * setSundulLoading enables or disables the button first. The following setEnabled then sets
     * the final state from open, stock and the stored loading state.
     */
    private void refreshSundulState(ViewHolder vh, int stock, boolean isOpen) {
        int position = vh.getAdapterPosition();
        if (position != RecyclerView.NO_POSITION) {
            // Example: after a sundul click the entry is true, so the button stays disabled and
            // the indicator visible. Once updateBumpRemainder stores false, an open thread with
            // stock 2 is enabled again, while stock 0 keeps it disabled.
            Boolean loading = bumpLoading.get(vh.getProductId());
            setSundulLoading(vh, loading != null ? loading : false);
            vh.txtSundul.setEnabled(isOpen && stock > 0 && !Boolean.TRUE.equals(loading));
        }
    }

    private void bindSundulRemainder(ViewHolder vh, int stock, boolean isOpen) {
        if (isOpen) {
            // Positive stock shows how many bumps remain; zero or negative stock shows the
            // unavailable text.
            if (stock > 0) {
                vh.txtSundulRemainder.setText(context.getString(R.string.postedproductpager_label_bumpinfo, stock));
            } else {
                vh.txtSundulRemainder.setText(context.getString(R.string.postedproductpager_label_bumpunavailable));
            }

            vh.txtSundulRemainder.setVisibility(View.VISIBLE);
        } else {
            vh.txtSundulRemainder.setVisibility(View.GONE);
        }
    }

    @Override
    public CursoredList<FjbThread> getData() {
        return data;
    }

    @Override
    public boolean hasMoreItems() {
        return data.hasMore();
    }

    @Override
    public void addItems(CursoredList<FjbThread> feed, boolean append) {
        data.update(feed, append);
    }

    @Override
    public void onBindViewHolder(final ViewHolder vh, int position) {
        FjbThread thread = getData().getItem(position);
        // Refreshed on every bind, so the map holds each thread's latest bound position.
        positionsById.put(thread.getId(), position);
        // The holder keeps the thread id, so the loading state can be looked up without the
        // position.
        vh.setProductId(thread.getId());

        bindImage(vh, thread);
        bindItemInfo(vh, thread);
        bindPrice(vh, thread);
        bindActions(vh, thread);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.item_posted_product, parent, false);
        final ViewHolder vh = new ViewHolder(view);

        // Listeners are attached once per holder and read the current adapter position at click
        // time, because a recycled holder shows different items.
        vh.txtSundul.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                performSundul(vh);
            }
        });

        vh.txtEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = vh.getAdapterPosition();

                if (listener != null && position != RecyclerView.NO_POSITION) {
                    // The cast matches the binding rule that shows edit only for FJB_LAPAK
                    // threads, which bindPrice also treats as ShopItem.
                    ShopItem item = (ShopItem) getData().getItem(position);

                    // isFeatured2 items go to the lapak edit flow without an id; other items pass
                    // their item id.
                    if (item.isFeatured2()) {
                        listener.onLapakEditClick();
                    } else {
                        listener.onEditClick(item.getId());
                    }
                }
            }
        });

        vh.txtResell.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = vh.getAdapterPosition();

                if (listener != null && position != RecyclerView.NO_POSITION) {
                    FjbThread item = getData().getItem(position);
                    // Resell identifies the thread by its first post's id, not by the thread id.
                    listener.onResellClick(item.getFirstPost().getId());
                }
            }
        });

        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = vh.getAdapterPosition();
                if (listener != null && position != RecyclerView.NO_POSITION) {
                    listener.onItemClick(v, position);
                }
            }
        });

        return vh;
    }

    public void updateBumpRemainder(String threadId, int stock) {
        // Looks up the position recorded at the thread's last bind.
        int position = positionsById.get(threadId);

        if (position >= 0) {
            FjbThread thread = getData().getItem(position);
            // The new stock is written into the thread itself, so the rebind triggered below shows
            // the updated remainder and enabled state.
            thread.setStock(stock);
            // Loading is cleared before notifyItemChanged, so the rebind reads false.
            bumpLoading.put(threadId, false);
            notifyItemChanged(position);
        }
    }

    public void clearSundulLoading(String productId) {
        int position = positionsById.get(productId);

        if (position >= 0) {
            // Ends the loading state without touching stock; the rebind restores the button from
            // the thread's existing stock.
            bumpLoading.put(productId, false);
            notifyItemChanged(position);
        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.img_item)
        ImageView imgItem;
        @BindView(R.id.txt_item_name)
        TextView txtItemName;
        @BindView(R.id.txt_item_price)
        TextView txtItemPrice;
        @BindView(R.id.txt_item_category)
        TextView txtItemCategory;
        @BindView(R.id.txt_reply_and_view)
        TextView txtReplyAndView;
        @BindView(R.id.txt_sundul)
        TextView txtSundul;
        @BindView(R.id.txt_edit)
        TextView txtEdit;
        @BindView(R.id.txt_resell)
        TextView txtResell;
        @BindView(R.id.img_sundul_loading_indicator)
        ImageView imgSundulLoadingIndicator;
        @BindView(R.id.txt_sundul_remainder)
        TextView txtSundulRemainder;
        @BindView(R.id.txt_info_closed)
        TextView txtInfoClosed;

        /**
         * Thread id of the item last bound to this holder, set in onBindViewHolder.
         */
        private String productId;

        public ViewHolder(View itemView) {
            super(itemView);
            // Fills the @BindView fields through the matching ViewBinding class.
            ButterKnife.bind(this, itemView);
        }

        public String getProductId() {
            return productId;
        }

        public void setProductId(String productId) {
            this.productId = productId;
        }
    }

}
