/*
 * Connects the fragment's annotated fields and its click handler to the inflated layout, and later
 * disconnects them. The constructor looks up each required view by id, casts it to the field's
 * type, and stores it on the fragment. Four views route clicks to onViewClicked, and those views
 * are also kept here. unbind clears every fragment field and removes those listeners. It may run
 * only once per binding.
 */
package com.elbelia.fjb.features.sellerreputationandspeed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elbelia.core.ui.widget.CustomSwipeRefreshLayout;
import com.elbelia.fjb.R;
import com.jalvelio.view.TooltipView;

public class SellerReputationAndSpeedFragment_ViewBinding implements Unbinder {
  /**
   * Becomes null in unbind, which is how a second unbind is detected.
   */
  private SellerReputationAndSpeedFragment target;

  /**
   * These references to click views exist only so unbind can remove their listeners.
   */
  private View txtReputationTitleView;

  private View txtSpeedTitleView;

  private View txtFilterPeriodView;

  private View txtAllFeedbackView;

  /**
   * The findRequired lookups fail with an exception when the layout lacks the id or the view has a
   * different type, so the layout and the fields must stay in step.
   */
  public SellerReputationAndSpeedFragment_ViewBinding(final SellerReputationAndSpeedFragment target,
      View source) {
    this.target = target;

    View view;
    target.swipeContainer = Utils.findRequiredViewAsType(source, R.id.swipe_container, "field 'swipeContainer'", CustomSwipeRefreshLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", ScrollView.class);
    target.imgReputation = Utils.findRequiredViewAsType(source, R.id.img_reputation, "field 'imgReputation'", ImageView.class);
    // A view that is both a field and a click target is found once. It is then cast for the field,
    // kept for unbind, and given the listener.
    view = Utils.findRequiredView(source, R.id.txt_reputation_title, "field 'txtReputationTitle' and method 'onViewClicked'");
    target.txtReputationTitle = Utils.castView(view, R.id.txt_reputation_title, "field 'txtReputationTitle'", TextView.class);
    txtReputationTitleView = view;
    // The debouncing listener drops rapid repeat clicks before they reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.txtReputationSummary = Utils.findRequiredViewAsType(source, R.id.txt_reputation_summary, "field 'txtReputationSummary'", TextView.class);
    target.imgSpeed = Utils.findRequiredViewAsType(source, R.id.img_speed, "field 'imgSpeed'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.txt_speed_title, "field 'txtSpeedTitle' and method 'onViewClicked'");
    target.txtSpeedTitle = Utils.castView(view, R.id.txt_speed_title, "field 'txtSpeedTitle'", TextView.class);
    txtSpeedTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.txtSpeedRange = Utils.findRequiredViewAsType(source, R.id.txt_speed_range, "field 'txtSpeedRange'", TextView.class);
    view = Utils.findRequiredView(source, R.id.txt_filter_period, "field 'txtFilterPeriod' and method 'onViewClicked'");
    target.txtFilterPeriod = Utils.castView(view, R.id.txt_filter_period, "field 'txtFilterPeriod'", TextView.class);
    txtFilterPeriodView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.txtFeedbackPositive = Utils.findRequiredViewAsType(source, R.id.txt_feedback_positive, "field 'txtFeedbackPositive'", TextView.class);
    target.txtFeedbackNeutral = Utils.findRequiredViewAsType(source, R.id.txt_feedback_neutral, "field 'txtFeedbackNeutral'", TextView.class);
    target.txtFeedbackNegative = Utils.findRequiredViewAsType(source, R.id.txt_feedback_negative, "field 'txtFeedbackNegative'", TextView.class);
    target.imgFilterSpeed = Utils.findRequiredViewAsType(source, R.id.img_filter_speed, "field 'imgFilterSpeed'", ImageView.class);
    target.txtFilterSpeedTitle = Utils.findRequiredViewAsType(source, R.id.txt_filter_speed_title, "field 'txtFilterSpeedTitle'", TextView.class);
    target.txtFilterSpeedLabel = Utils.findRequiredViewAsType(source, R.id.txt_filter_speed_label, "field 'txtFilterSpeedLabel'", TextView.class);
    target.tooltipReputation = Utils.findRequiredViewAsType(source, R.id.tooltip_reputation, "field 'tooltipReputation'", TooltipView.class);
    target.tooltipSpeed = Utils.findRequiredViewAsType(source, R.id.tooltip_speed, "field 'tooltipSpeed'", TooltipView.class);
    target.containerAll = Utils.findRequiredViewAsType(source, R.id.container_all, "field 'containerAll'", LinearLayout.class);
    // txt_all_feedback has no field on the fragment. It is looked up only to attach the click
    // listener.
    view = Utils.findRequiredView(source, R.id.txt_all_feedback, "method 'onViewClicked'");
    txtAllFeedbackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * target is read and nulled before anything else, so a second call throws IllegalStateException.
   */
  @Override
  public void unbind() {
    SellerReputationAndSpeedFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipeContainer = null;
    target.scrollView = null;
    target.imgReputation = null;
    target.txtReputationTitle = null;
    target.txtReputationSummary = null;
    target.imgSpeed = null;
    target.txtSpeedTitle = null;
    target.txtSpeedRange = null;
    target.txtFilterPeriod = null;
    target.txtFeedbackPositive = null;
    target.txtFeedbackNeutral = null;
    target.txtFeedbackNegative = null;
    target.imgFilterSpeed = null;
    target.txtFilterSpeedTitle = null;
    target.txtFilterSpeedLabel = null;
    target.tooltipReputation = null;
    target.tooltipSpeed = null;
    target.containerAll = null;

    // Removing the listeners stops the views from keeping a reference to the fragment after
    // unbinding.
    txtReputationTitleView.setOnClickListener(null);
    txtReputationTitleView = null;
    txtSpeedTitleView.setOnClickListener(null);
    txtSpeedTitleView = null;
    txtFilterPeriodView.setOnClickListener(null);
    txtFilterPeriodView = null;
    txtAllFeedbackView.setOnClickListener(null);
    txtAllFeedbackView = null;
  }
}
