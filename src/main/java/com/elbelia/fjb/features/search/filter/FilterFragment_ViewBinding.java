/*
 * Connects FilterFragment to its inflated layout. The constructor looks up each required view,
 * casts it into the fragment's annotated fields, and attaches listeners that call the fragment's
 * handler methods; unbind undoes all of it. Views that carry only a listener are kept in this
 * object's own fields so unbind can detach them. FilterFragment stores the object returned by
 * ButterKnife.bind in unbinder during onCreateView, so the layout must contain every id used here.
 */
package com.elbelia.fjb.features.search.filter;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elbelia.fjb.R;

public class FilterFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields are filled in; unbind sets it to null, which marks the bindings as
   * cleared.
   */
  private FilterFragment target;

  /**
   * Holds the switch view itself, kept so that unbind can remove its checked listener.
   */
  private View switchContainer;

  /**
   * Each of these fields holds a clickable view whose listener calls one fragment method; the
   * fragment has no reference to them.
   */
  private View categoryContainer;

  private View locationContainer;

  private View postedByContainer;

  private View brankasContainer;

  private View priceMinContainer;

  private View priceMaxContainer;

  private View conditionContainer;

  private View buyingFormatContainer;

  private View usernameContainer;

  private View resetView;

  /**
   * If any id is missing from source, or a view has the wrong class, this constructor throws, and
   * the message names the field or method from the description string.
   */
  public FilterFragment_ViewBinding(final FilterFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.txt_category, "field 'txtCategory'");
    target.txtCategory = Utils.castView(view, R.id.txt_category, "field 'txtCategory'", TextView.class);
    view = Utils.findRequiredView(source, R.id.txt_location, "field 'txtLocation'");
    target.txtLocation = Utils.castView(view, R.id.txt_location, "field 'txtLocation'", TextView.class);
    view = Utils.findRequiredView(source, R.id.txt_posted_by, "field 'txtPostedBy'");
    target.txtPostedBy = Utils.castView(view, R.id.txt_posted_by, "field 'txtPostedBy'", TextView.class);
    // This one view is both a field and a listener target, so its description names both.
    view = Utils.findRequiredView(source, R.id.switch_brankas_only, "field 'switchBrankasOnly' and method 'onSwitchBrankasOnlyCheckedChanged'");
    target.switchBrankasOnly = Utils.castView(view, R.id.switch_brankas_only, "field 'switchBrankasOnly'", SwitchCompat.class);
    switchContainer = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        // Fires on every checked-state change, including setChecked calls from FilterFragment
        // code, not just on user taps.
        target.onSwitchBrankasOnlyCheckedChanged(p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_price_min, "field 'etPriceMin'");
    target.etPriceMin = Utils.castView(view, R.id.et_price_min, "field 'etPriceMin'", EditText.class);
    view = Utils.findRequiredView(source, R.id.et_price_max, "field 'etPriceMax'");
    target.etPriceMax = Utils.castView(view, R.id.et_price_max, "field 'etPriceMax'", EditText.class);
    view = Utils.findRequiredView(source, R.id.txt_condition, "field 'txtCondition'");
    target.txtCondition = Utils.castView(view, R.id.txt_condition, "field 'txtCondition'", TextView.class);
    view = Utils.findRequiredView(source, R.id.txt_buying_format, "field 'txtBuyingFormat'");
    target.txtBuyingFormat = Utils.castView(view, R.id.txt_buying_format, "field 'txtBuyingFormat'", TextView.class);
    view = Utils.findRequiredView(source, R.id.et_username, "field 'etUsername'");
    target.etUsername = Utils.castView(view, R.id.et_username, "field 'etUsername'", EditText.class);
    // The container_text id triggers the category selector handler.
    view = Utils.findRequiredView(source, R.id.container_text, "method 'onCategoryClicked'");
    categoryContainer = view;
    // DebouncingOnClickListener ignores further clicks from any debouncing listener until the main
    // thread has processed the first one, so a double tap cannot open two selectors.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCategoryClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.container_choose_location, "method 'onChooseLocationClicked'");
    locationContainer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onChooseLocationClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.container_posted_by, "method 'onPostedByClicked'");
    postedByContainer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPostedByClicked();
      }
    });
    // The row container toggles the switch, which in turn triggers the checked listener bound
    // above.
    view = Utils.findRequiredView(source, R.id.container_brankas_only, "method 'onBrankasOnlyClicked'");
    brankasContainer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBrankasOnlyClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.container_price_min, "method 'onPriceMinClicked'");
    priceMinContainer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPriceMinClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.container_price_max, "method 'onPriceMaxClicked'");
    priceMaxContainer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPriceMaxClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.container_condition, "method 'onConditionClicked'");
    conditionContainer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onConditionClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.container_buying_format, "method 'onBuyingFormatClicked'");
    buyingFormatContainer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBuyingFormatClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.container_username, "method 'onUsernameClicked'");
    usernameContainer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUsernameClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_reset, "method 'onResetClicked'");
    resetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onResetClicked();
      }
    });
  }

  /**
   * Must be called at most once; a second call throws because target is already null.
   */
  @Override
  public void unbind() {
    FilterFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so any later call sees the bindings as gone.
    this.target = null;

    // Dropping the view references lets the views be collected once the fragment's view is
    // destroyed, even if the fragment instance lives on.
    target.txtCategory = null;
    target.txtLocation = null;
    target.txtPostedBy = null;
    target.switchBrankasOnly = null;
    target.etPriceMin = null;
    target.etPriceMax = null;
    target.txtCondition = null;
    target.txtBuyingFormat = null;
    target.etUsername = null;

    ((CompoundButton) switchContainer).setOnCheckedChangeListener(null);
    switchContainer = null;
    // Each listener view loses its click listener before its reference is dropped, so a late click
    // can no longer call into the fragment.
    categoryContainer.setOnClickListener(null);
    categoryContainer = null;
    locationContainer.setOnClickListener(null);
    locationContainer = null;
    postedByContainer.setOnClickListener(null);
    postedByContainer = null;
    brankasContainer.setOnClickListener(null);
    brankasContainer = null;
    priceMinContainer.setOnClickListener(null);
    priceMinContainer = null;
    priceMaxContainer.setOnClickListener(null);
    priceMaxContainer = null;
    conditionContainer.setOnClickListener(null);
    conditionContainer = null;
    buyingFormatContainer.setOnClickListener(null);
    buyingFormatContainer = null;
    usernameContainer.setOnClickListener(null);
    usernameContainer = null;
    resetView.setOnClickListener(null);
    resetView = null;
  }
}
