/*
 * Binds an OtherProfileFragment to its inflated layout: the constructor finds seven views by id
 * and stores them in the fragment's fields, and unbind clears those fields again. No click
 * listeners are set, so unbind only has to null the fields.
 */
package com.elbelia.fjb.features.profile.other;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.elbelia.core.ui.widget.CustomSwipeRefreshLayout;
import com.elbelia.fjb.R;
import com.elbelia.fjb.widget.CustomViewPager;
import com.elbelia.fjb.widget.ProfileHeaderView;

public class OtherProfileFragment_ViewBinding implements Unbinder {
    private OtherProfileFragment target;

    /**
     * Every lookup is required: a missing id or a view of another type fails here, and the message
     * names the field.
     */
    public OtherProfileFragment_ViewBinding(OtherProfileFragment target, View source) {
        this.target = target;

        target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appBarLayout'", AppBarLayout.class);
        target.collapsingContainer = Utils.findRequiredViewAsType(source, R.id.collapsing_container, "field 'collapsingContainer'", CollapsingToolbarLayout.class);
        target.swipeContainer = Utils.findRequiredViewAsType(source, R.id.swipe_container, "field 'swipeContainer'", CustomSwipeRefreshLayout.class);
        target.profileHeaderView = Utils.findRequiredViewAsType(source, R.id.profile_header_view, "field 'profileHeaderView'", ProfileHeaderView.class);
        target.otherProfileTabLayout = Utils.findRequiredViewAsType(source, R.id.other_profile_tab, "field 'otherProfileTabLayout'", TabLayout.class);
        target.otherProfileViewPager = Utils.findRequiredViewAsType(source, R.id.other_profile_vp, "field 'otherProfileViewPager'", CustomViewPager.class);
        target.containerOtherProfile = Utils.findRequiredViewAsType(source, R.id.container_other_profile, "field 'containerOtherProfile'", CoordinatorLayout.class);
    }

    /**
     * May run once; a second call finds target null and throws.
     */
    @Override
    public void unbind() {
        OtherProfileFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first marks the binding as spent before the fields are nulled.
        this.target = null;

        // From here on, every bound field of the fragment is null, so the fragment must not touch
        // these views.
        target.appBarLayout = null;
        target.collapsingContainer = null;
        target.swipeContainer = null;
        target.profileHeaderView = null;
        target.otherProfileTabLayout = null;
        target.otherProfileViewPager = null;
        target.containerOtherProfile = null;
    }
}
