/*
 * Shows posts as comment rows in a RecyclerView. The adapter owns its list, which replacePosts
 * clears and refills from the caller's items, and each bind reads by position: avatar through
 * GlideManager, username, creation date and text. Taps on a row's container go to an optional
 * listener with the post and its current adapter position, and the last row also shows a spacer.
 */
package com.elbelia.fjb.features.comment.list;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.glide.GlideManager;
import app.util.DateFormatKt;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elbelia.core.data.model.Post;
import com.elbelia.fjb.R;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class CommentListAdapter extends RecyclerView.Adapter<CommentListAdapter.ViewHolder> {
    private final Context context;
    /**
     * Filled by copying in replacePosts, so the caller's list is not kept; getPosts returns this
     * live list, not a copy.
     */
    private final List<Post> posts;
    private OnItemClickListener onItemClickListener;

    public CommentListAdapter(Context context) {
        this.context = context;
        posts = new ArrayList<>();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_comment_list, parent, false);
        final ViewHolder viewHolder = new ViewHolder(view);

        // Set once per holder at creation, not per bind, so the position is read when the click
        // happens rather than captured.
        viewHolder.containerComment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int position = viewHolder.getAdapterPosition();
                // NO_POSITION means the holder has no current adapter position, such as while it
                // is being removed; clicks then, or with no listener set, are dropped.
                if (position != RecyclerView.NO_POSITION && onItemClickListener != null) {
                    onItemClickListener.onItemClick(posts.get(position), position);
                }
            }
        });

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        Post post = posts.get(position);

        // Shows a grey placeholder while loading and the avatar placeholder on failure, cropped to
        // a circle.
        GlideManager.with(context)
                    .asDrawable(post.getPoster().getProfilePicture().getUrl())
                    .placeholder(R.color.grey1)
                    .error(R.drawable.placeholder_avatar)
                    .circleCrop()
                    .into(holder.imgProfilePicture);

        holder.txtUsername.setText(post.getPoster().getUsername());
        // The created date is read as seconds and shown as day, short month name and year, then
        // 24-hour time.
        holder.txtCommentDate.setText(DateFormatKt.formatWithDefaults(post.getCreatedDate(), TimeUnit.SECONDS,
                "dd MMM yyyy, HH:mm"));
        holder.txtComment.setText(post.getContent().getText());
        // Only the last row shows the spacer: with 3 posts, position 2 is visible and positions 0
        // and 1 are gone.
        holder.additionalSpace.setVisibility(position == getItemCount() - 1? View.VISIBLE : View.GONE);
    }

    @Override
    public int getItemCount() {
        return posts.size();
    }

    public void replacePosts(List<Post> posts) {
        this.posts.clear();
        this.posts.addAll(posts);
        // Notifies for the whole data set, so every visible row rebinds and the spacer moves to
        // the new last row.
        notifyDataSetChanged();
    }

    public List<Post> getPosts() {
        return posts;
    }

    public boolean hasPosts() {
        return !this.posts.isEmpty();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.container_comment)
        FrameLayout containerComment;
        @BindView(R.id.img_profile_picture)
        ImageView imgProfilePicture;
        @BindView(R.id.txt_username)
        TextView txtUsername;
        @BindView(R.id.txt_comment_date)
        TextView txtCommentDate;
        @BindView(R.id.txt_comment)
        TextView txtComment;
        @BindView(R.id.view_additional_space)
        View additionalSpace;

        ViewHolder(View itemView) {
            super(itemView);
            // Fills the @BindView fields from itemView, so the holder must be built from the
            // item_comment_list layout.
            ButterKnife.bind(this, itemView);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(Post post, int position);
    }
}
