/*
 * Top-level list of showcase groups: each row shows an optional title and description over a
 * vertical ShowcaseAdapter holding the group's showcases. Binding filters a group's section items
 * down to ShowCase entries and hands them to the row's inner adapter together with the group
 * index. It also registers this adapter as the inner adapter's listener. Inner callbacks come back
 * here and are turned into GroupListener calls. Their position is flattened across groups by
 * adding the section item counts of all earlier groups.
 */
package com.elbelia.fjb.features.home;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elbelia.core.data.model.SectionItemType;
import com.elbelia.fjb.R;

import app.core.RecyclerLayouts;
import app.decoration.InsetDecoration;
import app.feed.ForumThread;
import app.feed.ShopItem;
import app.feed.ShowCase;
import app.feed.Summarized;
import app.feed.SpecialThread;
import logging.Logger;
import app.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class ShowcaseGroupAdapter extends RecyclerView.Adapter<ShowcaseGroupAdapter.ViewHolder>
        implements ShowcaseAdapter.ItemListener {
    private final Context context;
    private final List<ShowCase> groups;
    /**
     * One decoration instance is shared by every row; it is removed before any add, so a rebound
     * row never holds it twice.
     */
    private final InsetDecoration itemDecoration;
    private GroupListener listener;

    public ShowcaseGroupAdapter(Context context) {
        this.context = context;
        this.groups = new ArrayList<>();
        itemDecoration = (InsetDecoration) RecyclerLayouts.createInsetDecorationFlags(
                context, R.dimen.spacing_normal, true, true);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_showcase_group, parent, false);
        ViewHolder viewHolder = new ViewHolder(itemView);

        // Each row owns its inner adapter for its lifetime; onBindViewHolder only refills it.
        viewHolder.listShowcase.setAdapter(new ShowcaseAdapter(context));
        viewHolder.listShowcase.setLayoutManager(RecyclerLayouts.createVerticalLayoutManager(context));
        viewHolder.listShowcase.setNestedScrollingEnabled(false);

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        ShowCase group = groups.get(position);
        Logger.d("showcase group position : " + position);

        // A hidden group hides the whole title container; otherwise the description shows only
        // when a title is present as well.
        if (group.isVisible()) {
            holder.containerTitle.setVisibility(View.VISIBLE);
            if (!StringUtils.isBlank(group.getTitle())) {
                holder.txtGroupTitle.setVisibility(View.VISIBLE);
                holder.txtGroupTitle.setText(group.getTitle());

                if (!StringUtils.isBlank(group.getDescription())) {
                    holder.txtGroupDescription.setVisibility(View.VISIBLE);
                    holder.txtGroupDescription.setText(group.getDescription());
                } else {
                    holder.txtGroupDescription.setVisibility(View.GONE);
                }
            } else {
                holder.txtGroupTitle.setVisibility(View.GONE);
                holder.txtGroupDescription.setVisibility(View.GONE);
            }
        } else {
            holder.containerTitle.setVisibility(View.GONE);
        }


        // Only ShowCase entries are passed to the inner adapter. An empty group clears it.
        if (!group.getSectionItems().isEmpty()) {
            List<ShowCase> items = new ArrayList<>();
            // Ends as the summary of the last ShowCase in the group, or UNKNOWN if there is none,
            // and only that value decides the decoration.
            SectionItemType type = SectionItemType.UNKNOWN;
            List<Summarized> sectionItemInfos = group.getSectionItems();
            for (Summarized sectionItem : sectionItemInfos) {
                if (sectionItem instanceof ShowCase) {
                    type = sectionItem.getSummary();
                    items.add((ShowCase) sectionItem);
                }
            }
            holder.listShowcase.removeItemDecoration(itemDecoration);
            // Shop and forum showcases get the inset, while banner groups and groups of unknown
            // type do not.
            if (type == SectionItemType.FJB_SHOWCASE ||
                    type == SectionItemType.FORUM_SHOWCASE) {
                holder.listShowcase.addItemDecoration(itemDecoration);
            }

            ShowcaseAdapter adapter = (ShowcaseAdapter) holder.listShowcase.getAdapter();
            adapter.setItems(items);
            adapter.setGroupPosition(position);
            adapter.setListener(this);
        } else {
            // An empty group loses the inset and shows no showcases, but it stays wired to this
            // listener.
            holder.listShowcase.removeItemDecoration(itemDecoration);
            ShowcaseAdapter adapter = (ShowcaseAdapter) holder.listShowcase.getAdapter();
            adapter.setItems(new ArrayList<>());
            adapter.setGroupPosition(position);
            adapter.setListener(this);
        }
    }

    @Override
    public int getItemCount() {
        return groups.size();
    }

    @Override
    public void onForumItemSelected(SpecialThread<ForumThread> item, int position, int groupPosition, String groupTitle) {
        if (listener != null) {
            // Example: with 3 and 5 section items in groups 0 and 1, groupPosition 2 and position
            // 2 give 3 + 5 + 2 = 10.
            int sumItem = countItemsBefore(groupPosition);
            listener.onGroupForumItemSelected(item, sumItem + position, groupTitle);
        }
    }

    @Override
    public void onFjbItemSelected(SpecialThread<ShopItem> item, int position, int groupPosition, String groupTitle) {
        if (listener != null) {
            int sumItem = countItemsBefore(groupPosition);
            listener.onGroupFjbItemSelected(item, sumItem + position, groupTitle);
        }
    }

    @Override
    public void onForumItemClicked(SpecialThread<ForumThread> item, int position, int groupPosition, String groupTitle) {
        if (listener != null) {
            int sumItem = countItemsBefore(groupPosition);
            listener.onGroupForumItemClicked(item, sumItem + position, groupTitle);
        }
    }

    @Override
    public void onShowcaseMoreClicked(ShowCase showCase, int position, int groupPosition) {
        if (listener != null) {
            int sumItem = countItemsBefore(groupPosition);
            // Same offset as the item callbacks; here position is the showcase index sent by the
            // see-more button.
            listener.onGroupShowcaseMoreClicked(showCase, sumItem + position);
        }
    }

    public void setGroups(List<ShowCase> groups) {
        this.groups.clear();
        // Copies the list and redraws all rows.
        this.groups.addAll(groups);

        notifyDataSetChanged();
    }

    public void setListener(GroupListener listener) {
        this.listener = listener;
    }

    // Total number of section items in all groups before the given group
    private int countItemsBefore(int groupPosition) {
        int sumItem = 0;
        // Counts every section item, including ones that are not ShowCase entries. groupPosition 0
        // returns 0, and a groupPosition above groups.size() throws from get.
        for (int i = 0; i < groupPosition; ++i) {
            ShowCase group = groups.get(i);
            sumItem += group.getSectionItems().size();
        }

        return sumItem;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.container_title)
        LinearLayout containerTitle;
        @BindView(R.id.txt_group_title)
        TextView txtGroupTitle;
        @BindView(R.id.txt_group_description)
        TextView txtGroupDescription;
        @BindView(R.id.list_showcase)
        RecyclerView listShowcase;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * adapterPosition is the offset from countItemsBefore plus the position reported by the inner
     * adapter.
     */
    public interface GroupListener {
        void onGroupForumItemSelected(SpecialThread<ForumThread> item, int adapterPosition, String groupTitle);

        void onGroupFjbItemSelected(SpecialThread<ShopItem> item, int adapterPosition, String groupTitle);

        void onGroupForumItemClicked(SpecialThread<ForumThread> item, int adapterPosition, String groupTitle);

        void onGroupShowcaseMoreClicked(ShowCase showCase, int adapterPosition);
    }
}
