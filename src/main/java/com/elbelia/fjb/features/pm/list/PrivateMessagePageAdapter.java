/*
 * RecyclerView adapter for one folder's message list: it holds a PaginatedList of posts, binds
 * each row's title, user, date, avatar and separator, and records multi-selection by adapter
 * position. Row clicks go to the ItemClickListener; long clicks and avatar taps go to it as long
 * clicks, after which the row's background and avatar are redrawn from the row's activated state.
 * The selection array is recreated on every refreshing addItems, so a reload drops the selection
 * while appended pages keep it. The folder id from setFolderId decides whether rows show the
 * author or the first mention.
 */
package com.elbelia.fjb.features.pm.list;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Html;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.feed.PaginatedList;
import app.feed.Post2;
import app.glide.GlideManager;
import app.util.StringUtils;
import app.util.TimeUtils;

import com.elbelia.core.data.model.Image;
import com.elbelia.core.data.model.User;
import com.elbelia.fjb.R;
import com.elbelia.fjb.base.endless.ItemAdapter;

import listener.ItemClickListener;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class PrivateMessagePageAdapter extends ItemAdapter<PaginatedList<Post2>, PrivateMessagePageAdapter.ViewHolder> {
    private final Context context;
    private final PaginatedList<Post2> messages;
    /**
     * Created only by a refreshing addItems, so one must happen before rows are bound or the
     * selection is read; only clearSelection checks for null.
     */
    private SparseBooleanArray selectedItems;
    private String searchFolderId;
    private ItemClickListener itemListener;

    public PrivateMessagePageAdapter(Context context) {
        this.context = context;
        messages = new PaginatedList<>();
    }

    private void toggleActivated(View view) {
        view.setActivated(!view.isActivated());
    }

    /**
     * A selected row shows the check icon instead of an avatar. Otherwise the shown user's avatar
     * loads when it has a URL, else the placeholder avatar. In the special folder the first mention's avatar is used, so
     * that folder needs at least one mention.
     */
    private void bindAvatar(ImageView view, Post2 post, boolean isSelected) {
        if (isSelected) {
            GlideManager.with(context).asDrawableResource(R.drawable.ic_pm_checked).into(view);
        } else if (post != null) {
            User rightUser;
            if (isFolderIdSpecial()) {
                rightUser = post.getMentions().get(0);
            } else {
                rightUser = post.getAuthor();
            }

            // A grey placeholder shows while loading and the placeholder avatar on failure; loaded
            // images are cropped to a circle.
            if (Image.hasUrl(rightUser.getAvatar())) {
                GlideManager.with(context).asDrawable(rightUser.getAvatar().getUrl())
                        .placeholder(R.color.grey1)
                        .error(R.drawable.placeholder_avatar)
                        .circleCrop()
                        .into(view);
            } else {
                GlideManager.with(context).asDrawableResource(R.drawable.placeholder_avatar).into(view);
            }
        }
    }

    /**
     * Redraws only the background and avatar of one row after a selection change, without
     * rebinding the rest of it.
     */
    private void bindItemBackground(ViewHolder holder, int position, boolean isActivated) {
        holder.layoutPm.setBackgroundResource(getBackgroundRes(isActivated));
        Post2 post = getData().get(position);
        bindAvatar(holder.imgProfilePicture, post, isActivated);
    }

    private List<String> getSelectedMessageIds() {
        List<String> messageIds = new ArrayList<>();
        List<Post2> messages = getData().getItems();
        int messageCount = messages.size();
        // Scans every loaded position: with four messages and selections {0: true, 2: false, 3:
        // true}, the ids of items 0 and 3 are returned in list order.
        for (int i = 0; i < messageCount; i++) {
            if (selectedItems.get(i, false)) {
                messageIds.add(messages.get(i).getId());
            }
        }
        return messageIds;
    }

    private boolean isLastItem(int position) {
        // Example: with 20 loaded messages and no more pages, only position 19 hides its
        // separator; while hasMore is true no row hides it, since more rows will follow.
        return messages.size() == position + 1 && !messages.hasMore();
    }

    private boolean isFolderIdSpecial() {
        return !StringUtils.isBlank(searchFolderId) && "-1".equalsIgnoreCase(searchFolderId);
    }

    private void applyTitleStyle(ViewHolder viewHolder, Post2 post) {
        // Unpublished posts get a bold title; the normal branch is needed because a recycled row
        // keeps the typeface of the post it showed before.
        if (!post.isPublished()) {
            viewHolder.txtTitle.setTypeface(null, Typeface.BOLD);
        } else {
            viewHolder.txtTitle.setTypeface(null, Typeface.NORMAL);
        }
    }

    public void onItemSelected(View view, int position) {
        // Toggles and stores the new state, so selecting a row twice stores false, which
        // getSelectedMessageIds treats as unselected.
        toggleActivated(view);
        selectedItems.put(position, view.isActivated());
    }

    public void setItemListener(ItemClickListener itemListener) {
        this.itemListener = itemListener;
    }

    public void setFolderId(String currentFolder) {
        searchFolderId = currentFolder;
    }

    @Override
    public boolean hasMoreItems() {
        return messages.hasMore();
    }

    @Override
    public int getItemCount() {
        return messages.size();
    }

    @Override
    public void addItems(PaginatedList<Post2> data, boolean isRefresh) {
        if (isRefresh) {
            // Positions from the old data would mark the wrong rows after a reload, so the
            // selection starts empty.
            selectedItems = new SparseBooleanArray(data.size());
        }
        messages.update(data, isRefresh);
    }

    public void clearSelection() {
        if (selectedItems != null) {
            selectedItems.clear();
            // Rebinding all rows clears the activated backgrounds and check icons drawn for the
            // old selection.
            notifyDataSetChanged();
        }
    }

    @Override
    public PaginatedList<Post2> getData() {
        return messages;
    }

    public String[] getSelectedSenders() {
        List<String> senders = getSelectedMessageIds();
        return senders.toArray(new String[senders.size()]);
    }

    public boolean hasMessages() {
        return !messages.isEmpty();
    }

    public boolean hasSelection() {
        // Recomputed on each call by scanning all loaded messages.
        return !getSelectedMessageIds().isEmpty();
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        Post2 post = messages.get(position);
        holder.txtTitle.setText(post.getTitle());

        User author;
        List<User> mentions = post.getMentions();
        if (isFolderIdSpecial()) {
            author = mentions.get(0);
        } else {
            author = post.getAuthor();
        }

        String userName;
        // In the special folder with several mentions, the format string gets the first username
        // and the mention count, e.g. 3 when there are three mentions; the result is parsed as
        // HTML.
        if (isFolderIdSpecial() && mentions.size() > 1) {
            userName = context.getString(R.string.general_format_pm, author.getUsername().toString(), mentions.size());
        } else {
            userName = author.getUsername().toString();
        }
        holder.txtUsername.setText(Html.fromHtml(userName));
        // The creation time is passed as seconds.
        holder.txtDate.setText(TimeUtils.formatTimeOrToday(post.getCreatedAt(), TimeUnit.SECONDS, "dd-MM-yyyy, HH:mm"));
        // Selection state is reapplied on every bind, since a recycled row may still be activated
        // from another position.
        boolean isActivated = selectedItems.get(position, false);
        holder.layoutPm.setActivated(isActivated);
        holder.layoutPm.setBackgroundResource(getBackgroundRes(isActivated));
        // A tap on the avatar follows the same path as a long click on the row, using the position
        // captured at bind time.
        holder.imgProfilePicture.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemListener != null && position != RecyclerView.NO_POSITION) {
                    itemListener.onItemLongClick(holder.layoutPm, position);
                    updateItemSelection(PrivateMessagePageAdapter.this, holder, position, holder.layoutPm.isActivated());
                }
            }
        });
        holder.separatorBottom.setVisibility(isLastItem(position) ? View.GONE : View.VISIBLE);
        bindAvatar(holder.imgProfilePicture, post, isActivated);

        applyTitleStyle(holder, post);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_private_message, parent, false);
        final ViewHolder viewHolder = new ViewHolder(view);

        view.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // Position is read at click time, so a row that moved since binding reports its
                // current index; NO_POSITION is ignored.
                int position = viewHolder.getAdapterPosition();
                if (itemListener != null && position != RecyclerView.NO_POSITION) {
                    itemListener.onItemClick(view, position);
                }
            }
        });

        view.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                int position = viewHolder.getAdapterPosition();
                if (itemListener != null && position != RecyclerView.NO_POSITION) {
                    itemListener.onItemLongClick(viewHolder.layoutPm, position);
                    updateItemSelection(PrivateMessagePageAdapter.this, viewHolder, position, viewHolder.layoutPm.isActivated());
                }
                // Returning true consumes the long press, so no ordinary click follows it.
                return true;
            }
        });
        return viewHolder;
    }

    static void updateItemSelection(PrivateMessagePageAdapter adapter, ViewHolder holder, int position, boolean isActivated) {
        adapter.bindItemBackground(holder, position, isActivated);
    }

    private int getBackgroundRes(boolean isActivated) {
        return isActivated ? R.drawable.bg_pm_list_selected : R.drawable.bg_button_white;
    }


    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.img_profile_picture)
        ImageView imgProfilePicture;
        @BindView(R.id.txt_username)
        TextView txtUsername;
        @BindView(R.id.txt_title)
        TextView txtTitle;
        @BindView(R.id.txt_date)
        TextView txtDate;
        @BindView(R.id.layout_pm)
        RelativeLayout layoutPm;
        @BindView(R.id.separator_bottom)
        View separatorBottom;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
