/*
 * Connects a banner row holder to its views. The constructor looks up the auto-scrolling pager and
 * the dot indicator by id and stores them in the holder's fields, and unbind clears them again.
 */
package com.elbelia.fjb.features.home;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.trinea.android.view.autoscrollviewpager.AutoScrollViewPager;

import com.elbelia.fjb.R;

import me.relex.circleindicator.CircleIndicator;

public class ShowcaseAdapter$BannerViewHolder_ViewBinding implements Unbinder {
    private ShowcaseAdapter.BannerViewHolder target;

    public ShowcaseAdapter$BannerViewHolder_ViewBinding(ShowcaseAdapter.BannerViewHolder target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if a view is absent or of another class, so the row layout
        // must contain both ids.
        target.listBanner = Utils.findRequiredViewAsType(source, R.id.list_banner, "field 'listBanner'", AutoScrollViewPager.class);
        target.circleIndicator = Utils.findRequiredViewAsType(source, R.id.circle_indicator_product_images, "field 'circleIndicator'", CircleIndicator.class);
    }

    @Override
    public void unbind() {
        ShowcaseAdapter.BannerViewHolder target = this.target;
        // A second unbind throws because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.listBanner = null;
        target.circleIndicator = null;
    }
}
