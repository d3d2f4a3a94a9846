/*
 * Binds SettingsFragment's switch and four clickable text views from an inflated layout, and
 * routes each click to onViewClicked. The constructor looks up every view as required and keeps
 * the four clickable views in fields so unbind can remove their listeners later. unbind may run
 * only once.
 */
package com.elbelia.fjb.features.settings;

import android.view.View;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elbelia.fjb.R;

public class SettingsFragment_ViewBinding implements Unbinder {
  private SettingsFragment target;

  private View view2131297345;

  private View view2131297365;

  private View view2131297660;

  private View view2131297340;

  public SettingsFragment_ViewBinding(final SettingsFragment target, View source) {
    this.target = target;

    View view;
    // The quoted text names the bound field or method, for the lookup's error message if the view
    // is not found.
    target.switchPrivateMessage = Utils.findRequiredViewAsType(source, R.id.switch_private_message, "field 'switchPrivateMessage'", SwitchCompat.class);
    view = Utils.findRequiredView(source, R.id.txt_address, "method 'onViewClicked'");
    view2131297345 = view;
    // DebouncingOnClickListener drops clicks that arrive right after another, so a double tap does
    // not, for example, start two sign-outs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_bank, "method 'onViewClicked'");
    view2131297365 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_signout, "method 'onViewClicked'");
    view2131297660 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_account, "method 'onViewClicked'");
    view2131297340 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SettingsFragment target = this.target;
    // A second unbind throws, because the first set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.switchPrivateMessage = null;

    // Removing the listeners drops their references to the fragment, so the views no longer call
    // into it.
    view2131297345.setOnClickListener(null);
    view2131297345 = null;
    view2131297365.setOnClickListener(null);
    view2131297365 = null;
    view2131297660.setOnClickListener(null);
    view2131297660 = null;
    view2131297340.setOnClickListener(null);
    view2131297340 = null;
  }
}
