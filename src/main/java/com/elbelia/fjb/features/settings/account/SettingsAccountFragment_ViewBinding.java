/*
 * Wires the account fragment's five menu views to its onViewClicked handler and undoes that wiring
 * on unbind. The constructor looks up each view by id in the inflated layout, keeps it in a field
 * and sets a debouncing click listener that forwards the clicked view. unbind detaches every
 * listener and drops the stored references.
 */
package com.elbelia.fjb.features.settings.account;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elbelia.fjb.R;

public class SettingsAccountFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  private SettingsAccountFragment target;

  private View viewEditProfile;

  private View viewPhoneNumber;

  private View viewEmail;

  private View viewChangePassword;

  private View viewSocialMedia;

  public SettingsAccountFragment_ViewBinding(final SettingsAccountFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the layout lacks this id; the description string names the bound
    // method in that error.
    view = Utils.findRequiredView(source, R.id.txt_edit_profile, "method 'onViewClicked'");
    viewEditProfile = view;
    // DebouncingOnClickListener ignores further clicks on any debounced view until its re-enable
    // step runs on the main thread, so a fast double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_phone_number, "method 'onViewClicked'");
    viewPhoneNumber = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_email, "method 'onViewClicked'");
    viewEmail = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_change_password, "method 'onViewClicked'");
    viewChangePassword = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_social_media, "method 'onViewClicked'");
    viewSocialMedia = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    // A second unbind throws IllegalStateException instead of touching views that were already
    // released.
    if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    viewEditProfile.setOnClickListener(null);
    viewEditProfile = null;
    viewPhoneNumber.setOnClickListener(null);
    viewPhoneNumber = null;
    viewEmail.setOnClickListener(null);
    viewEmail = null;
    viewChangePassword.setOnClickListener(null);
    viewChangePassword = null;
    viewSocialMedia.setOnClickListener(null);
    viewSocialMedia = null;
  }
}
