/*
 * Feeds the complaint RecyclerView from one cursor-paged list of ThreadDetail that the endless
 * list machinery fills. Each page is merged into that one list through addItems, so the item count
 * and the row positions always come from it. Binding fills a row from its item. The image, title
 * and VSL badge come from the author's shop item and seller. Reason and status are mapped to
 * string resources when known, with the raw server name as fallback. Row clicks resolve the
 * current adapter position and hand the item to the registered listener.
 */
package com.elbelia.fjb.features.complaint.list;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.complaint.ComplaintCategory;
import app.complaint.ComplaintStatus;
import app.feed.CursoredList;
import app.feed.ShopItem;
import app.feed.ThreadDetail;
import app.glide.GlideManager;
import app.util.TimeUtils;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elbelia.core.data.model.User;
import com.elbelia.core.enums.ComplaintType;
import com.elbelia.fjb.R;
import com.elbelia.fjb.base.endless.ItemAdapter;

import java.util.concurrent.TimeUnit;

public class ComplaintListAdapter extends ItemAdapter<CursoredList<ThreadDetail>, ComplaintListAdapter.ViewHolder> {
    /**
     * One list kept for the adapter's lifetime. Callers mutate it through addItems and never swap
     * it out.
     */
    private final CursoredList<ThreadDetail> data;
    private final Context context;
    /**
     * When true, the status block of every row is hidden.
     */
    private final boolean hideStatus;

    /**
     * May be null. Clicks are then ignored.
     */
    private ItemClickListener listener;

    ComplaintListAdapter(Context context, boolean hideStatus) {
        super();
        this.context = context;
        this.data = new CursoredList<>();
        this.hideStatus = hideStatus;
    }

    @Override
    public boolean hasMoreItems() {
        // Paging continues only while the list's cursor state reports more items.
        return this.data.hasMore();
    }

    @Override
    public int getItemCount() {
        return this.data.getItems().size();
    }

    @Override
    public void addItems(CursoredList<ThreadDetail> data, boolean clearData) {
        // clearData true replaces the items, as on a refresh. False appends a loaded page.
        this.data.update(data, clearData);
    }

    @Override
    public CursoredList<ThreadDetail> getData() {
        return this.data;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        ThreadDetail item = this.data.getItems().get(position);
        ShopItem shopItem = item.getAuthor().getShopItem();

        GlideManager.with(context)
                .asDrawable(shopItem.getThumbnail().getUrl())
                .placeholder(R.color.grey1)
                .error(R.drawable.ic_elbelia_fjb)
                .into(holder.imgProduct);

        holder.txtProductTitle.setText(shopItem.getTitle());

        // The seller is also used for the VSL badge below, even when the row names the buyer.
        User targetUser = item.getAuthor().getSeller();

        // For RECEIVER complaints the row shows the buyer. For every other type it shows the
        // seller.
        if (item.getType() == ComplaintType.RECEIVER) {
            holder.txtUsername.setText(item.getAuthor().getBuyer().getUsername());
            holder.txtUserRole.setText(context.getString(R.string.general_label_buyer));
        } else {
            holder.txtUsername.setText(targetUser.getUsername());
            holder.txtUserRole.setText(context.getString(R.string.general_label_seller));
        }

        holder.imgVsl.setVisibility(targetUser.getDetail().isVsl() ? View.VISIBLE : View.GONE);
        // createdAt is read as seconds. The pattern is passed along for TimeUtils to use when it
        // formats the time.
        holder.txtDate.setText(TimeUtils.formatTimeAgo(item.getCreatedAt(), TimeUnit.SECONDS, "dd MMM yyyy, HH:mm"));

        holder.txtCaseId.setText(context.getString(R.string.complaintlist_format_caseid, item.getId()));

        // The category code is looked up. NOT_MAPPED means no local string exists, so the
        // server-sent name is shown instead.
        ComplaintCategory category = ComplaintCategory.getInstance(item.getPairB().getCode());

        if (category != ComplaintCategory.NOT_MAPPED) {
            holder.txtReason.setText(context.getString(category.getListStrResId()));
        } else {
            holder.txtReason.setText(item.getPairB().getName());
        }

        // The visibility is set on every bind, because recycled holders may carry an earlier
        // state.
        holder.containerStatus.setVisibility(hideStatus ? View.GONE : View.VISIBLE);

        // The same mapping applies as for the reason: a known status uses its resource, an unknown
        // one its raw name.
        ComplaintStatus status = ComplaintStatus.getInstance(item.getPairC().getCode());

        if (status != ComplaintStatus.NOT_MAPPED) {
            holder.txtStatus.setText(context.getString(status.getStatusResId()));
        } else {
            holder.txtStatus.setText(item.getPairC().getName());
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context)
                .inflate(R.layout.item_complaint, parent, false);

        final ViewHolder holder = new ViewHolder(view);

        view.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // The position is read at click time rather than captured
                                        // at creation, since rows are recycled and shift.
                                        int adapterPosition = holder.getAdapterPosition();

                                        // NO_POSITION means the holder is no longer tied to an
                                        // item, for example during removal. Such clicks are
                                        // dropped.
                                        if (adapterPosition != RecyclerView.NO_POSITION) {
                                            if (listener != null) {
                                                listener.onItemClick(data.getItem(adapterPosition));
                                            }
                                        }
                                    }
                                }
        );

        return holder;
    }

    public void setListener(ItemClickListener listener) {
        this.listener = listener;
    }

    public interface ItemClickListener {
        void onItemClick(ThreadDetail item);
    }

    /**
     * The fields are filled by ButterKnife.bind in the constructor and must be bound before
     * onBindViewHolder uses them.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.img_product)
        ImageView imgProduct;

        @BindView(R.id.img_vsl)
        ImageView imgVsl;

        @BindView(R.id.txt_user_role)
        TextView txtUserRole;

        @BindView(R.id.txt_username)
        TextView txtUsername;

        @BindView(R.id.txt_date)
        TextView txtDate;

        @BindView(R.id.txt_product_title)
        TextView txtProductTitle;

        @BindView(R.id.txt_case_id)
        TextView txtCaseId;

        @BindView(R.id.txt_reason)
        TextView txtReason;

        @BindView(R.id.container_status)
        LinearLayout containerStatus;

        @BindView(R.id.txt_status)
        TextView txtStatus;

        ViewHolder(View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);
        }
    }
}
