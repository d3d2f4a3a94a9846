/*
 * Binds the pager, the indicator and the close button of OnboardingFragment to views in the
 * inflated layout. unbind clears those references and the click listener.
 */
package com.elbelia.fjb.features.onboarding;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elbelia.fjb.R;
import com.elbelia.fjb.widget.CustomViewPager;

import me.relex.circleindicator.CircleIndicator;

public class OnboardingFragment_ViewBinding implements Unbinder {
  private OnboardingFragment target;

  private View closeView;

  public OnboardingFragment_ViewBinding(final OnboardingFragment target, View source) {
    this.target = target;

    View view;
    // The required lookups fail at bind time if an id is missing or has another view type, rather
    // than later at use.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", CustomViewPager.class);
    target.circleIndicator = Utils.findRequiredViewAsType(source, R.id.circle_indicator, "field 'circleIndicator'", CircleIndicator.class);
    view = Utils.findRequiredView(source, R.id.txt_close, "method 'onClickClose'");
    closeView = view;
    // The debouncing listener drops rapid repeat taps, so close is not run twice by one double
    // tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickClose();
      }
    });
  }

  @Override
  public void unbind() {
    OnboardingFragment target = this.target;
    // A second unbind throws, because target was set to null by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.circleIndicator = null;

    // The listener is removed so the view no longer references the fragment.
    closeView.setOnClickListener(null);
    closeView = null;
  }
}
