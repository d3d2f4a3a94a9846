package com.elbelia.fjb.features.home;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elbelia.fjb.R;

import java.util.ArrayList;
import java.util.List;

import app.feed.ForumThread;
import app.feed.SpecialThread;
import app.glide.CornerType;
import app.glide.GlideManager;

/**
 * Shows the forum entries of one showcase group as cards with an image, a featured title and a
 * description. setItems() copies the entries into the adapter's own list and redraws all cards.
 * Each card's click handler looks up the entry at its current adapter position and reports it
 * together with groupPosition to the listener. This lets the owner tell which group the tap came
 * from.
 */
public class ForumShowcaseItemAdapter extends RecyclerView.Adapter<ForumShowcaseItemAdapter.ViewHolder> {
    private final Context context;
    private final List<SpecialThread<ForumThread>> items;
    /**
     * The parent group's index, sent with each click. It stays 0 until setGroupPosition is called.
     */
    private int groupPosition;
    private OnForumItemClickListener listener;

    public ForumShowcaseItemAdapter(Context context) {
        this.context = context;
        this.items = new ArrayList<>();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        SpecialThread<ForumThread> item = items.get(position);

        // The image gets rounded top corners only, with the small corner radius. A placeholder is
        // shown while loading, and grey is shown if loading fails.
        GlideManager.with(context)
                .asDrawable(item.getImage().getUrl())
                .placeholder(R.drawable.ic_elbelia_fjb)
                .error(R.color.grey1)
                .roundedCorners(context.getResources().getDimensionPixelSize(R.dimen.corner_radius_xsmall),
                        0, CornerType.TOP)
                .into(holder.imgShowcase);

        holder.txtTitle.setText(item.getFeaturedTitle());
        holder.txtDescription.setText(item.getDescription());
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_showcase_forum, parent, false);
        final ViewHolder holder = new ViewHolder(view);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The current position is resolved on each tap because holders are recycled.
                // NO_POSITION, seen while an item is being removed or laid out, is ignored along
                // with a missing listener.
                int position = holder.getAdapterPosition();
                if (position != RecyclerView.NO_POSITION && listener != null) {
                    listener.onItemClick(items.get(position), groupPosition);
                }
            }
        });
        return holder;
    }

    /**
     * Clears the list first, so this replaces the entries rather than appending to them.
     */
    public void setItems(List<SpecialThread<ForumThread>> newItems) {
        items.clear();
        items.addAll(newItems);
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnForumItemClickListener listener) {
        this.listener = listener;
    }

    public void setGroupPosition(int groupPosition) {
        this.groupPosition = groupPosition;
    }

    public interface OnForumItemClickListener {
        void onItemClick(SpecialThread<ForumThread> item, int itemPosition);
    }

    /**
     * Card views are filled by ButterKnife in the constructor, from the ids on the fields.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.txt_title)
        TextView txtTitle;

        @BindView(R.id.txt_description)
        TextView txtDescription;

        @BindView(R.id.img_showcase)
        ImageView imgShowcase;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
