/*
 * Wires the fragment's bound view fields and its click handler to the views in an inflated layout,
 * and clears them again on unbind. Each lookup by id throws with the field's name when the view is
 * missing or has another type. The action view is kept so its click listener can be removed on
 * unbind.
 */
package com.elbelia.fjb.features.phone.status;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elbelia.core.ui.widget.CustomSwipeRefreshLayout;
import com.elbelia.fjb.R;
import com.elbelia.fjb.widget.HtmlTextView;

public class PhoneStatusFragment_ViewBinding implements Unbinder {
  /**
   * Set to null on unbind; a null value marks the bindings as already cleared.
   */
  private PhoneStatusFragment target;

  private View actionView;

  public PhoneStatusFragment_ViewBinding(final PhoneStatusFragment target, View source) {
    this.target = target;

    target.swipeContainer = Utils.findRequiredViewAsType(source, R.id.swipe_container,
        "field 'swipeContainer'", CustomSwipeRefreshLayout.class);
    target.container = Utils.findRequiredViewAsType(source, R.id.detail_container,
        "field 'container'", LinearLayout.class);
    target.imgIcon = Utils.findRequiredViewAsType(source, R.id.img_icon,
        "field 'imgIcon'", ImageView.class);
    target.txtHello = Utils.findRequiredViewAsType(source, R.id.txt_hello,
        "field 'txtHello'", TextView.class);
    target.txtVerificationInfo = Utils.findRequiredViewAsType(source,
        R.id.txt_verification_info, "field 'txtVerificationInfo'", HtmlTextView.class);
    target.txtVerificationStatus = Utils.findRequiredViewAsType(source,
        R.id.txt_verification_status, "field 'txtVerificationStatus'", TextView.class);
    // The view is looked up once and then cast, because the same view backs both the txtAction
    // field and the click handler.
    View view = Utils.findRequiredView(source, R.id.txt_action, "field 'txtAction' and method 'goToAddOrChange'");
    target.txtAction = Utils.castView(view, R.id.txt_action, "field 'txtAction'",
        TextView.class);
    actionView = view;
    // The debouncing listener drops rapid repeated clicks, so one tap opens one form.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.goToAddOrChange();
      }
    });
    target.txtResendError = Utils.findRequiredViewAsType(source, R.id.txt_resend_error,
        "field 'txtResendError'", TextView.class);
  }

  @Override
  public void unbind() {
    PhoneStatusFragment target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipeContainer = null;
    target.container = null;
    target.imgIcon = null;
    target.txtHello = null;
    target.txtVerificationInfo = null;
    target.txtVerificationStatus = null;
    target.txtAction = null;
    target.txtResendError = null;

    // Removing the listener drops the anonymous class's reference to the fragment.
    actionView.setOnClickListener(null);
    actionView = null;
  }
}
