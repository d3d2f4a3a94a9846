/*
 * Renders one group's showcases in a vertical list and picks a layout from each showcase's
 * summary. Banners become an auto-scrolling pager with a dot indicator, and shop and forum
 * showcases become a titled header over a horizontal list. Each row's nested adapter is built once
 * in onCreateViewHolder and refilled on every bind with the showcase's SpecialThread entries.
 * Clicks from the nested adapters arrive through the three implemented listener interfaces. They
 * are forwarded to ItemListener together with groupPosition and the clicked showcase's title, and
 * nothing is forwarded while no listener is set.
 */
package com.elbelia.fjb.features.home;

import android.content.Context;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.trinea.android.view.autoscrollviewpager.AutoScrollViewPager;

import com.elbelia.fjb.R;

import app.core.RecyclerLayouts;
import app.feed.ForumThread;
import app.feed.ShopItem;
import app.feed.ShowCase;
import app.feed.Summarized;
import app.feed.SpecialThread;
import app.glide.GlideManager;
import logging.Logger;
import app.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

import me.relex.circleindicator.CircleIndicator;

public class ShowcaseAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
        implements FjbShowcaseItemAdapter.OnItemClickListener,
        BannerPagerAdapter.PageClickListener,
        ForumShowcaseItemAdapter.OnForumItemClickListener {
    private final Context context;
    private final List<ShowCase> items;
    private ItemListener listener;
    /**
     * Index of this adapter's group in the outer list; it stays 0 until setGroupPosition is called
     * and is attached to every forwarded callback.
     */
    private int groupPosition;

    public ShowcaseAdapter(Context context) {
        this.context = context;
        items = new ArrayList<>();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // View types come from getItemViewType: 0 is a banner, 1 a shop showcase and 2 a forum
        // showcase.
        if (viewType == 0) {
            View itemView = LayoutInflater.from(context).inflate(R.layout.item_banner_list, parent, false);
            return createBannerViewHolder(itemView);
        } else if (viewType == 2 || viewType == 1) {
            View itemView = LayoutInflater.from(context).inflate(R.layout.item_showcase_list, parent, false);
            return createShowcaseViewHolder(itemView, viewType);
        }
        // Not reached through getItemViewType, whose fallback branch also yields 0.
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ShowCase showcase = items.get(position);
        Logger.d("showcase position : " + position);

        // Dispatches on the same type used at creation, so each cast in the bind helpers matches
        // the holder class built for it.
        int viewType = getItemViewType(position);
        if (viewType == 0) {
            bindBannerViewHolder(holder, showcase, position);
        } else if (viewType == 1) {
            bindFjbShowcaseViewHolder(holder, showcase, position);
        } else if (viewType == 2) {
            bindForumShowcaseViewHolder(holder, showcase, position);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        ShowCase showCase = items.get(position);
        // An unrecognised summary goes to the base implementation, which returns 0, so that
        // showcase is laid out and bound as a banner.
        switch (showCase.getSummary()) {
            case BANNER:
                return 0;
            case FJB_SHOWCASE:
                return 1;
            case FORUM_SHOWCASE:
                return 2;
            default:
                return super.getItemViewType(position);
        }
    }

    // position is the index of the showcase in this adapter
    @Override
    public void onItemClick(SpecialThread<ForumThread> item, int position) {
        // The title comes from the showcase at position, so position must be a valid index into
        // items.
        if (listener != null) {
            listener.onForumItemSelected(item, position, groupPosition, items.get(position).getTitle());
        }
    }

    @Override
    public void onFjbItemClick(SpecialThread<ShopItem> item, int position) {
        if (listener != null) {
            listener.onFjbItemSelected(item, position, groupPosition, items.get(position).getTitle());
        }
    }

    @Override
    public void onBannerClicked(SpecialThread<ForumThread> item, int position) {
        // Here position is the selectedPosition that bindBannerViewHolder gave the pager, that is,
        // this banner showcase's own index, so items.get finds its title.
        if (listener != null) {
            listener.onForumItemClicked(item, position, groupPosition, items.get(position).getTitle());
        }
    }

    public void setItems(List<ShowCase> items) {
        // Replaces the whole list from a copy and redraws every row.
        this.items.clear();
        this.items.addAll(items);

        notifyDataSetChanged();
    }

    public void setListener(ItemListener listener) {
        this.listener = listener;
    }

    private BannerViewHolder createBannerViewHolder(View itemView) {
        BannerViewHolder holder = new BannerViewHolder(itemView);
        androidx.viewpager.widget.PagerAdapter adapter = new BannerPagerAdapter(context);
        // Registered before the pager gets the adapter, so each setBanners call also refreshes the
        // indicator's dot count.
        adapter.registerDataSetObserver(holder.circleIndicator.getDataSetObserver());
        holder.listBanner.setAdapter(adapter);
        // View.setNestedScrollingEnabled exists only from API 21, hence the guard; the
        // RecyclerView call further down uses its own method and needs none.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            holder.listBanner.setNestedScrollingEnabled(false);
        }
        // Links the dots to the pager only after the adapter is set.
        holder.circleIndicator.setViewPager(holder.listBanner);
        return holder;
    }

    private ShowcaseViewHolder createShowcaseViewHolder(View itemView, final int viewType) {
        final ShowcaseViewHolder holder = new ShowcaseViewHolder(itemView);
        // viewType decides which nested adapter the row keeps for its lifetime; the bind helpers
        // later cast getAdapter() back to that class.
        if (viewType == 1) {
            holder.listShowcaseItem.setAdapter(new FjbShowcaseItemAdapter(context));
        } else if (viewType == 2) {
            holder.listShowcaseItem.setAdapter(new ForumShowcaseItemAdapter(context));
        }
        holder.listShowcaseItem.setLayoutManager(RecyclerLayouts.createHorizontalLayoutManager(context));

        holder.listShowcaseItem.addItemDecoration(RecyclerLayouts.createEdgeDecoration(context, R.dimen.spacing_2xsmall, true, true));

        // Keeps this horizontal list out of nested scrolling with the vertical parent.
        holder.listShowcaseItem.setNestedScrollingEnabled(false);
        holder.txtSeeMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is looked up at click time because the holder may have been rebound
                // since creation. NO_POSITION means the row is being removed or is awaiting
                // layout, so the click is dropped.
                int position = holder.getAdapterPosition();

                if (listener != null && position != RecyclerView.NO_POSITION) {
                    listener.onShowcaseMoreClicked(items.get(position), position, groupPosition);
                }
            }
        });

        return holder;
    }

    private void bindBannerViewHolder(RecyclerView.ViewHolder holder, ShowCase showcase, int position) {
        final BannerViewHolder bannerHolder = (BannerViewHolder) holder;
        // With no section items, the pager is left as it was and auto-scroll is not started.
        if (!showcase.getSectionItems().isEmpty()) {
            List<SpecialThread<ForumThread>> items = new ArrayList<>();

            List<Summarized> sectionItemInfos = showcase.getSectionItems();
            for (Summarized sectionItem : sectionItemInfos) {
                // instanceof checks only the raw type, so the generic cast assumes banner entries
                // wrap forum threads.
                if (sectionItem instanceof SpecialThread) {
                    items.add((SpecialThread<ForumThread>) sectionItem);
                }
            }

            final BannerPagerAdapter adapter = (BannerPagerAdapter) bannerHolder.listBanner.getAdapter();
            adapter.setBanners(items);
            // The pager reports this value on clicks, which lets onBannerClicked resolve the
            // showcase title.
            adapter.setSelectedPosition(position);
            adapter.setListener(this);

            // Pages flip every 3000 ms, and scrolling is restarted on each bind.
            bannerHolder.listBanner.setInterval(3000);
            bannerHolder.listBanner.startAutoScroll();
        }
    }

    private void bindFjbShowcaseViewHolder(RecyclerView.ViewHolder holder, ShowCase showcase, int position) {
        final ShowcaseViewHolder showcaseHolder = (ShowcaseViewHolder) holder;

        bindShowcaseHeader(showcaseHolder, showcase);
        // An empty showcase still clears the nested list, so a recycled row never shows another
        // showcase's items. The click listener is set only in the non-empty branch.
        if (!showcase.getSectionItems().isEmpty()) {
            List<SpecialThread<ShopItem>> items = new ArrayList<>();

            List<Summarized> sectionItemInfos = showcase.getSectionItems();
            for (Summarized sectionItem : sectionItemInfos) {
                if (sectionItem instanceof SpecialThread) {
                    items.add((SpecialThread<ShopItem>) sectionItem);
                }
            }

            FjbShowcaseItemAdapter adapter = (FjbShowcaseItemAdapter) showcaseHolder.listShowcaseItem.getAdapter();
            adapter.setItems(items);
            // Tells the nested adapter which showcase in this list it is showing.
            adapter.setGroupPosition(position);
            adapter.setOnItemClickListener(this);
        } else {
            FjbShowcaseItemAdapter adapter = (FjbShowcaseItemAdapter) showcaseHolder.listShowcaseItem.getAdapter();
            adapter.setItems(new ArrayList<SpecialThread<ShopItem>>());
            adapter.setGroupPosition(position);
        }
    }

    private void bindForumShowcaseViewHolder(RecyclerView.ViewHolder holder, ShowCase showcase, int position) {
        final ShowcaseViewHolder showcaseHolder = (ShowcaseViewHolder) holder;

        bindShowcaseHeader(showcaseHolder, showcase);
        // Same flow as the shop variant, with forum entries and ForumShowcaseItemAdapter.
        if (!showcase.getSectionItems().isEmpty()) {
            List<SpecialThread<ForumThread>> items = new ArrayList<>();

            List<Summarized> sectionItemInfos = showcase.getSectionItems();
            for (Summarized sectionItem : sectionItemInfos) {
                if (sectionItem instanceof SpecialThread) {
                    items.add((SpecialThread<ForumThread>) sectionItem);
                }
            }

            ForumShowcaseItemAdapter adapter = (ForumShowcaseItemAdapter) showcaseHolder.listShowcaseItem.getAdapter();
            adapter.setItems(items);
            adapter.setGroupPosition(position);
            adapter.setOnItemClickListener(this);
        } else {
            ForumShowcaseItemAdapter adapter = (ForumShowcaseItemAdapter) showcaseHolder.listShowcaseItem.getAdapter();
            adapter.setItems(new ArrayList<SpecialThread<ForumThread>>());
            adapter.setGroupPosition(position);
        }
    }

    private void bindShowcaseHeader(ShowcaseViewHolder holder, ShowCase showcase) {
        // The icon shows the placeholder drawable while loading and the grey colour on failure,
        // the reverse of the choice made in BannerPagerAdapter.
        GlideManager.with(context)
                .asDrawable(showcase.getIcon().getUrl())
                .error(R.color.grey1)
                .placeholder(R.drawable.ic_elbelia_fjb)
                .into(holder.imgShowcaseIcon);
        holder.txtShowcaseTitle.setText(showcase.getTitle());
        // See-more is shown only when the showcase has a non-blank URL; its click handler was
        // attached once, at creation.
        holder.txtSeeMore.setVisibility(StringUtils.isBlank(showcase.getUrl()) ? View.GONE : View.VISIBLE);
    }

    static class ShowcaseViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.img_showcase_icon)
        ImageView imgShowcaseIcon;
        @BindView(R.id.txt_showcase_title)
        TextView txtShowcaseTitle;
        @BindView(R.id.txt_see_more)
        TextView txtSeeMore;
        @BindView(R.id.list_showcase_item)
        RecyclerView listShowcaseItem;

        ShowcaseViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    static class BannerViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.list_banner)
        AutoScrollViewPager listBanner;
        @BindView(R.id.circle_indicator_product_images)
        CircleIndicator circleIndicator;

        BannerViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Set by the outer adapter on each bind of this group's row.
     */
    public void setGroupPosition(int groupPosition) {
        this.groupPosition = groupPosition;
    }

    /**
     * Callbacks carry the clicked entry, a position, this adapter's groupPosition and, for
     * everything except see-more, the showcase title.
     */
    public interface ItemListener {
        void onForumItemSelected(SpecialThread<ForumThread> item, int position, int groupPosition, String groupTitle);

        void onForumItemClicked(SpecialThread<ForumThread> item, int position, int groupPosition, String groupTitle);

        void onShowcaseMoreClicked(ShowCase showCase, int position, int groupPosition);

        void onFjbItemSelected(SpecialThread<ShopItem> item, int position, int groupPosition, String groupTitle);
    }
}
