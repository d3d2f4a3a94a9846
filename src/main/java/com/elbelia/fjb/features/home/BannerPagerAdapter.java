/*
 * Supplies the pages of a swipeable banner strip. Each banner entry gets an inflated page whose
 * image is loaded through GlideManager, with a progress spinner that is hidden once loading
 * succeeds or fails. setBanners replaces the list and notifies observers. The owner passes in the
 * showcase position and a click listener, and both are read only when a page is tapped.
 * destroyItem undoes instantiateItem by cancelling the image request and detaching the page view.
 */
package com.elbelia.fjb.features.home;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.elbelia.fjb.R;

import app.feed.ForumThread;
import app.feed.SpecialThread;
import app.glide.GlideManager;
import app.glide.ImageListener;

import java.util.ArrayList;
import java.util.List;

public class BannerPagerAdapter extends androidx.viewpager.widget.PagerAdapter {
    private final Context context;
    private final List<SpecialThread<ForumThread>> banners;
    /**
     * Read at click time, so it may be set after pages already exist; while it is null, taps do
     * nothing.
     */
    private PageClickListener listener;
    /**
     * Index of the enclosing showcase, reported with every click in place of the tapped page's own
     * index.
     */
    private int selectedPosition;

    public BannerPagerAdapter(Context context) {
        this.context = context;
        banners = new ArrayList<>();
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The object is the page view itself, because instantiateItem returns the view as the page
        // key.
        View view = (View) object;

        ImageView imgBanner = view.findViewById(R.id.img_banner);
        // Cancel any pending load and drop the image before removal, so a late result is not
        // written into a detached view.
        GlideManager.clear(imgBanner);
        imgBanner.setImageDrawable(null);

        container.removeView(view);
    }

    @Override
    public int getCount() {
        return banners.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_banner, container, false);

        final ProgressBar loadingIndicator = view.findViewById(R.id.loading_indicator);
        ImageView imgBanner = view.findViewById(R.id.img_banner);

        final SpecialThread<ForumThread> banner = banners.get(position);
        // Shown on every new page; both listener callbacks hide it, so it disappears whether the
        // image arrives or the error drawable is used.
        loadingIndicator.setVisibility(View.VISIBLE);
        GlideManager.with(context)
                .asDrawable(banner.getImage().getUrl())
                .placeholder(R.color.grey1)
                .error(R.drawable.ic_elbelia_fjb)
                .listener(new ImageListener<Drawable>() {
                    @Override
                    public void onLoadFailed(Throwable error) {
                        loadingIndicator.setVisibility(View.GONE);
                    }

                    @Override
                    public void onResourceReady(Drawable data) {
                        loadingIndicator.setVisibility(View.GONE);
                    }
                })
                .into(imgBanner);

        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    // Passes selectedPosition rather than this page's position, so the receiver
                    // can look up the showcase this strip belongs to.
                    listener.onBannerClicked(banner, selectedPosition);
                }
            }
        });
        container.addView(view, 0);
        return view;
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        // Page key and page view are the same object, so identity of the view is the match.
        return o.equals(view);
    }

    public void setBanners(List<SpecialThread<ForumThread>> banners) {
        // Copies the entries, so later changes to the caller's list do not reach the pager until
        // setBanners is called again.
        this.banners.clear();
        this.banners.addAll(banners);

        notifyDataSetChanged();
    }

    public void setListener(PageClickListener listener) {
        this.listener = listener;
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    public interface PageClickListener {
        void onBannerClicked(SpecialThread<ForumThread> item, int position);
    }
}
