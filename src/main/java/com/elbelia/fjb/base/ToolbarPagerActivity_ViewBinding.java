/*
 * ButterKnife binding that assigns viewPager and tabLayout from the source view on construction
 * and sets them to null on unbind. findRequiredViewAsType fails when either id is missing or has
 * the wrong view type. Only the first unbind succeeds.
 */
package com.elbelia.fjb.base;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.elbelia.fjb.R;
import com.elbelia.fjb.widget.CustomViewPager;

public class ToolbarPagerActivity_ViewBinding implements Unbinder {
  private ToolbarPagerActivity target;

  public ToolbarPagerActivity_ViewBinding(ToolbarPagerActivity target, View source) {
    this.target = target;

    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", CustomViewPager.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
  }

  @Override
  public void unbind() {
    ToolbarPagerActivity target = this.target;
    // target is cleared on the first unbind, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.tabLayout = null;
  }
}
