/*
 * Feeds a paged list of users into a RecyclerView, one row per user, through the ItemAdapter
 * contract the endless list relies on. addItems merges each page into the single PaginatedList the
 * adapter owns. getItemCount and hasMoreItems read from that list, and onBindViewHolder fills each
 * row from it. Taps on a row and taps on its message icon go to an optional OnUserActionListener,
 * set through setListener, as a position or a username.
 */
package com.elbelia.fjb.features.search.user;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.feed.PaginatedList;
import app.glide.GlideManager;

import com.elbelia.core.data.model.User;
import com.elbelia.fjb.R;
import com.elbelia.fjb.base.endless.ItemAdapter;

public class SearchUserListAdapter extends ItemAdapter<PaginatedList<User>, SearchUserListAdapter.ViewHolder> {

    private final Context context;
    /**
     * Created once and kept for the adapter's lifetime; getData returns this same object, so
     * callers index exactly the rows being bound.
     */
    private final PaginatedList<User> data;
    /**
     * May stay null; both click handlers check it and do nothing when it is unset.
     */
    private OnUserActionListener listener;

    public SearchUserListAdapter(Context context) {
        this.context = context;
        data = new PaginatedList<>();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View layout = LayoutInflater.from(context).inflate(R.layout.item_search_user, parent, false);
        final ViewHolder holder = new ViewHolder(layout);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at click time, not captured at creation, because the holder
                // is reused for other rows; clicks arriving while the position is NO_POSITION are
                // dropped, since data.get could not resolve them.
                int position = holder.getAdapterPosition();
                if (listener != null && position != RecyclerView.NO_POSITION) {
                    listener.onItemClick(position);
                }
            }
        });

        holder.imgPrivateMessage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = holder.getAdapterPosition();
                if (position != RecyclerView.NO_POSITION && listener != null) {
                    // Unlike the row click, which hands over only the position, this resolves the
                    // user here and passes its username as text.
                    listener.onPrivateMessageClick(data.get(position).getUsername().toString());
                }
            }
        });

        return holder;
    }

    public void setListener(OnUserActionListener listener) {
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(SearchUserListAdapter.ViewHolder holder, int position) {
        holder.bindUser(data.get(position));
    }

    @Override
    public boolean hasMoreItems() {
        return data.hasMore();
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    @Override
    public void addItems(PaginatedList<User> data, boolean append) {
        // Whether the page replaces or extends the current rows is decided by append and carried
        // out by PaginatedList.update.
        this.data.update(data, append);
    }

    @Override
    public PaginatedList<User> getData() {
        return data;
    }

    /**
     * Non-static inner class, so bindUser can use the adapter's context for image loading.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.img_profile_picture)
        ImageView imgProfilePicture;

        @BindView(R.id.txt_username)
        TextView txtUsername;

        @BindView(R.id.txt_seller_title)
        TextView txtSellerTitle;

        @BindView(R.id.img_private_message)
        ImageView imgPrivateMessage;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        private void bindUser(User user) {
            // Loads the avatar center-cropped, with a grey placeholder while loading and the
            // default avatar drawable if loading fails.
            GlideManager.with(context)
                    .asDrawable(user.getAvatar().getUrl())
                    .placeholder(R.color.grey1)
                    .error(R.drawable.placeholder_avatar)
                    .centerCrop()
                    .into(imgProfilePicture);

            txtUsername.setText(user.getUsername());
            // Users whose detail title is flagged special show their user title; everyone else
            // shows their reputation level instead.
            txtSellerTitle.setText(user.getDetail().getTitle().isSpecialTitle() ?
                    user.getUserTitle() : user.getReputationLevel());
        }
    }

    public interface OnUserActionListener {
        void onItemClick(int position);

        void onPrivateMessageClick(String username);
    }
}
