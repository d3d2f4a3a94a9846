/*
 * Backs the horizontal badge row with a private list that updateBadges refills. Each badge is
 * drawn as one image loaded from its URL, or as the app icon when the badge has no image.
 */
package com.elbelia.fjb.features.profile.own;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elbelia.core.data.model.UserBadge;
import com.elbelia.fjb.R;

import java.util.ArrayList;
import java.util.List;

import app.glide.GlideManager;

/** Adapter for list of {@link UserBadge} **/
public class UserBadgesAdapter extends RecyclerView.Adapter<UserBadgesAdapter.ViewHolder> {

    private final Context context;
    /**
     * Owned list; callers' lists are copied into it and never kept.
     */
    private final List<UserBadge> badges;

    public UserBadgesAdapter(Context context) {
        this.context = context;
        this.badges = new ArrayList<>();
    }

    @Override
    public int getItemCount() {
        return badges.size();
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Every bind sets an image, so a recycled holder showing a badge without an image gets the
        // app icon instead of keeping the previous badge's picture.
        if (badges.get(position).getImage() != null) {
            GlideManager.with(context)
                    .asDrawable(badges.get(position).getImage().getUrl())
                    .placeholder(R.drawable.ic_elbelia_fjb)
                    .error(R.color.grey1)
                    .into(holder.imgBadge);
        } else {
            holder.imgBadge.setImageResource(R.drawable.ic_elbelia_fjb);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final View view = LayoutInflater.from(context)
                .inflate(R.layout.item_user_badge, parent, false);
        return new ViewHolder(view);
    }

    /**
     * Clears and then copies, so later changes to the caller's list do not affect the row;
     * notifyDataSetChanged redraws every item.
     */
    public void updateBadges(List<UserBadge> badges) {
        this.badges.clear();
        this.badges.addAll(badges);
        notifyDataSetChanged();
    }

    /**
     * ViewHolder implementation
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.img_badge) ImageView imgBadge;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
