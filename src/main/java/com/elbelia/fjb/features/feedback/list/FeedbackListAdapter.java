/*
 * Feeds feedback entries from one direction, received or sent, into a RecyclerView for an endless
 * list. All the rows live in one ValueCursoredList that starts empty; later pages are merged into
 * it by addItems, which either replaces or appends. Each row shows a role label, the counterpart's
 * username, a date, an item title, a rating icon and the feedback text. A row click passes that
 * entry's Invoice to an optional listener.
 */
package com.elbelia.fjb.features.feedback.list;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.feed.Inquiry;
import app.feed.Invoice;
import app.feed.PairStringList;
import app.feed.ValueCursoredList;
import app.util.TimeUtils;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elbelia.fjb.R;
import com.elbelia.fjb.base.endless.ItemAdapter;
import com.elbelia.fjb.features.feedback.FeedbackDirection;
import com.elbelia.fjb.features.feedback.FeedbackRating;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

public class FeedbackListAdapter extends ItemAdapter<ValueCursoredList<Inquiry, PairStringList>, FeedbackListAdapter.ViewHolder> {

    private Context context;
    /**
     * Single backing store for binding, counting and paging. It starts empty, so getItemCount is 0
     * until the first addItems.
     */
    private ValueCursoredList<Inquiry, PairStringList> data;
    /**
     * Fixed at construction. RECEIVED rows show the entry's user under a "from" label, and every
     * other direction shows the other user under a "to" label.
     */
    private FeedbackDirection feedbackType;
    private OnFeedbackClickListener itemClickListener;

    public FeedbackListAdapter(Context context, FeedbackDirection feedbackType) {
        this.context = context;
        this.data = new ValueCursoredList.ValueCursoredListBuilder<>("", new ArrayList<Inquiry>(),
                new PairStringList(new ArrayList<>())).build();
        this.feedbackType = feedbackType;
    }

    private boolean isReceivedType() {
        return feedbackType == FeedbackDirection.RECEIVED;
    }

    /**
     * Read by the endless-list base to decide whether to ask for another page.
     */
    @Override
    public boolean hasMoreItems() {
        return data.hasMore();
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    @Override
    public void addItems(ValueCursoredList<Inquiry, PairStringList> newData, boolean shouldReplace) {
        // shouldReplace chooses whether newData replaces the current rows, as on a refresh, or is
        // merged into them, as for the next page.
        data.update(newData, shouldReplace);
    }

    @Override
    public ValueCursoredList<Inquiry, PairStringList> getData() {
        return data;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        Inquiry inquiry = data.getItem(position);

        holder.txtUserRole.setText(isReceivedType() ? context.getString(R.string.feedbacklist_label_from) :
                context.getString(R.string.feedbacklist_label_to));
        // For received feedback the row shows getUser, and for sent feedback it shows
        // getOtherUser.
        holder.txtUsername.setText(isReceivedType() ? inquiry.getUser().getUsername() : inquiry.getOtherUser().getUsername());
        // getNumber is read as a Unix time in seconds before formatting.
        holder.txtDate.setText(TimeUtils.formatTimeOrToday(inquiry.getNumber(), TimeUnit.SECONDS, "dd MMMM yyyy, HH:mm"));
        holder.txtItemName.setText(inquiry.getDetailTitle());

        // The rating code comes from the entry's pair. A code with no mapping yields NOT_MAPPED,
        // and resource 0 then clears the image so a recycled row shows no stale icon.
        FeedbackRating feedbackRating = FeedbackRating.getInstance(inquiry.getPair().getCode());
        holder.txtFeedback.setText(inquiry.getText());
        holder.imgFeedback.setImageResource(feedbackRating == FeedbackRating.NOT_MAPPED ? 0 :
                feedbackRating.getDrawableResId());
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_feedback, parent, false);

        final ViewHolder holder = new ViewHolder(view);

        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at click time rather than at creation, because rows are
                // recycled. NO_POSITION, as for a row being removed, and an unset listener are
                // both ignored.
                int adapterPosition = holder.getAdapterPosition();

                if (itemClickListener != null && adapterPosition != RecyclerView.NO_POSITION) {
                    Invoice invoice = data.getItem(adapterPosition).getDetail();
                    itemClickListener.onFeedbackSelected(invoice);
                }
            }
        });

        return holder;
    }

    public void setItemClickListener(OnFeedbackClickListener listener) {
        this.itemClickListener = listener;
    }

    /**
     * Callback for clicks on feedback list items
     */
    public interface OnFeedbackClickListener {
        /**
         * Called when a feedback list item is clicked
         *
         * @param invoice the {@link Invoice} of the selected item
         */
        void onFeedbackSelected(Invoice invoice);
    }

    /**
     * Its views are bound in the constructor, so every field is set before onBindViewHolder uses
     * it.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.txt_user_role)
        TextView txtUserRole;
        @BindView(R.id.txt_username)
        TextView txtUsername;
        @BindView(R.id.txt_date)
        TextView txtDate;
        @BindView(R.id.txt_item_name)
        TextView txtItemName;
        @BindView(R.id.img_feedback)
        ImageView imgFeedback;
        @BindView(R.id.txt_feedback)
        TextView txtFeedback;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
