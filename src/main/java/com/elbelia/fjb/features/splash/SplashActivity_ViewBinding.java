/*
 * Connects SplashActivity's layout to its fields and click handlers. The constructor finds the
 * views by id and assigns txtInfo, txtUpdateNow and containerSoftUpdate. It also attaches click
 * listeners that call onUpdateNowClicked, onForceUpdateYesClicked and onForceUpdateNoClicked.
 * unbind reverses all of this and can run only once.
 */
package com.elbelia.fjb.features.splash;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elbelia.fjb.R;

public class SplashActivity_ViewBinding implements Unbinder {
  private SplashActivity target;

  /**
   * The three clickable views are kept so unbind can remove their listeners; txt_yes and txt_no
   * have no field on the activity.
   */
  private View updateNowView;

  private View yesView;

  private View noView;

  public SplashActivity_ViewBinding(SplashActivity target, View source) {
    this.target = target;

    target.txtInfo = Utils.findRequiredViewAsType(source, R.id.txt_info, "field 'txtInfo'", TextView.class);
    // The update-now view is both a field and a click target, so one lookup serves both and
    // castView checks its type.
    View updateNowView = Utils.findRequiredView(source, R.id.txt_update_now, "field 'txtUpdateNow' and method 'onUpdateNowClicked'");
    target.txtUpdateNow = Utils.castView(updateNowView, R.id.txt_update_now, "field 'txtUpdateNow'", TextView.class);
    this.updateNowView = updateNowView;
    // The debouncing listener drops quick repeated taps, so a double tap cannot open the store
    // twice or proceed twice.
    updateNowView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUpdateNowClicked();
      }
    });
    target.containerSoftUpdate = Utils.findRequiredViewAsType(source, R.id.container_soft_update, "field 'containerSoftUpdate'", LinearLayout.class);
    View yesView = Utils.findRequiredView(source, R.id.txt_yes, "method 'onForceUpdateYesClicked'");
    this.yesView = yesView;
    yesView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onForceUpdateYesClicked();
      }
    });
    View noView = Utils.findRequiredView(source, R.id.txt_no, "method 'onForceUpdateNoClicked'");
    this.noView = noView;
    noView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onForceUpdateNoClicked();
      }
    });
  }

  @Override
  public void unbind() {
    SplashActivity target = this.target;
    // A second unbind throws, because target was already nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtInfo = null;
    target.txtUpdateNow = null;
    target.containerSoftUpdate = null;

    updateNowView.setOnClickListener(null);
    updateNowView = null;
    yesView.setOnClickListener(null);
    yesView = null;
    noView.setOnClickListener(null);
    noView = null;
  }
}
