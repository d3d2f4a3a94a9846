/*
 * Assigns SocialMediaFragment's swipe container and list fields from views found by id in the
 * inflated layout, and unbind clears them again. The constructor fails if either view is missing
 * or has another type. unbind may be called only once.
 */
package com.elbelia.fjb.features.socialmedia;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elbelia.core.ui.widget.CustomSwipeRefreshLayout;
import com.elbelia.fjb.R;

public class SocialMediaFragment_ViewBinding implements Unbinder {
  private SocialMediaFragment target;

  public SocialMediaFragment_ViewBinding(SocialMediaFragment target, View source) {
    this.target = target;

    target.swipeContainer = Utils.findRequiredViewAsType(source, R.id.swipe_container, "field 'swipeContainer'", CustomSwipeRefreshLayout.class);
    target.rvSocialMedia = Utils.findRequiredViewAsType(source, R.id.rv_social_media, "field 'rvSocialMedia'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SocialMediaFragment target = this.target;
    // The target reference serves as a one-time flag, so a second unbind throws instead of
    // silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipeContainer = null;
    target.rvSocialMedia = null;
  }
}
