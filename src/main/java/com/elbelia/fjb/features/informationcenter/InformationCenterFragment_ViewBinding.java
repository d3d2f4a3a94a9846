/*
 * Connects InformationCenterFragment to its inflated layout. The constructor fills txtVersion and
 * gives each of the seven entry views a click listener that calls the matching fragment handler.
 * Each clickable view is kept in its own field so unbind can later remove its listener. unbind
 * clears the fragment field, every listener and every stored view. A second call to unbind throws
 * because target is already null.
 */
package com.elbelia.fjb.features.informationcenter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elbelia.fjb.R;

public class InformationCenterFragment_ViewBinding implements Unbinder {
  private InformationCenterFragment target;

  private View viewHelp;

  private View viewHowToSell;

  private View viewHowToBuy;

  private View viewTermsAndConditions;

  private View viewPrivacyPolicy;

  private View viewSuggestions;

  private View viewAbout;

  /**
   * findRequiredView and findRequiredViewAsType throw when an id is missing or has the wrong type,
   * and the quoted text names the field or method that needed it. Every id used here must
   * therefore exist in the fragment's layout.
   */
  public InformationCenterFragment_ViewBinding(final InformationCenterFragment target,
      View source) {
    this.target = target;

    // view is reused for each lookup; unbind relies on the per-view fields, not on this local.
    View view;
    target.txtVersion = Utils.findRequiredViewAsType(source, R.id.txt_version, "field 'txtVersion'", TextView.class);
    view = Utils.findRequiredView(source, R.id.information_help, "method 'onHelpClicked'");
    viewHelp = view;
    // DebouncingOnClickListener drops clicks that arrive before the previous one has been handled,
    // so a quick double tap runs the handler only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onHelpClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.information_howtosell, "method 'onHowToSellClicked'");
    viewHowToSell = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onHowToSellClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.information_howtobuy, "method 'onHowToBuyClicked'");
    viewHowToBuy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onHowToBuyClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.information_termsandconditions, "method 'onTermsAndConditionsClicked'");
    viewTermsAndConditions = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTermsAndConditionsClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.information_privacypolicy, "method 'onPrivacyPolicyClicked'");
    viewPrivacyPolicy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPrivacyPolicyClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.information_suggestions, "method 'onSuggestionClicked'");
    viewSuggestions = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSuggestionClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.information_about, "method 'onAboutClicked'");
    viewAbout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAboutClicked();
      }
    });
  }

  @Override
  public void unbind() {
    // target is copied to a local before the field is nulled so the fragment's txtVersion can
    // still be cleared. Nulling the field first is what makes a repeated unbind throw.
    InformationCenterFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtVersion = null;

    // Removing each listener drops the anonymous class, and with it the captured fragment
    // reference, from the view.
    viewHelp.setOnClickListener(null);
    viewHelp = null;
    viewHowToSell.setOnClickListener(null);
    viewHowToSell = null;
    viewHowToBuy.setOnClickListener(null);
    viewHowToBuy = null;
    viewTermsAndConditions.setOnClickListener(null);
    viewTermsAndConditions = null;
    viewPrivacyPolicy.setOnClickListener(null);
    viewPrivacyPolicy = null;
    viewSuggestions.setOnClickListener(null);
    viewSuggestions = null;
    viewAbout.setOnClickListener(null);
    viewAbout = null;
  }
}
