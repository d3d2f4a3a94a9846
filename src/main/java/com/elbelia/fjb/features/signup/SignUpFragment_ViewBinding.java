/*
 * Looks up the fragment's views in the inflated layout, assigns them to its fields, and wires
 * click and touch listeners to its handler methods; unbind undoes all of it. If a view is missing
 * or has the wrong type, the lookup helpers fail with the given description naming the field or
 * method. The four listener views are kept so that unbind can clear their listeners.
 */
package com.elbelia.fjb.features.signup;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elbelia.fjb.R;
import com.rengwuxian.materialedittext.MaterialEditText;

public class SignUpFragment_ViewBinding implements Unbinder {
  private SignUpFragment target;

  private View viewSignUp;

  private View viewTermAndConditions;

  private View viewSignIn;

  private View viewRevealPassword;

  @SuppressLint("ClickableViewAccessibility")
  public SignUpFragment_ViewBinding(final SignUpFragment target, View source) {
    this.target = target;

    View view;
    target.etUsername = Utils.findRequiredViewAsType(source, R.id.et_user_name, "field 'etUsername'", MaterialEditText.class);
    target.etEmailAddress = Utils.findRequiredViewAsType(source, R.id.et_email_address, "field 'etEmailAddress'", MaterialEditText.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", MaterialEditText.class);
    // txt_signup is both a bound field and the click target for signup, so one lookup serves both.
    view = Utils.findRequiredView(source, R.id.txt_signup, "field 'txtSignUp' and method 'signup'");
    target.txtSignUp = Utils.castView(view, R.id.txt_signup, "field 'txtSignUp'", TextView.class);
    viewSignUp = view;
    // Debouncing listeners ignore clicks that arrive before the previous click has been handled,
    // so a quick double tap does not submit the form twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.signup();
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_term_and_conditions, "method 'goToTermAndConditions'");
    viewTermAndConditions = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.goToTermAndConditions();
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_signin, "method 'goToSignIn'");
    viewSignIn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.goToSignIn();
      }
    });
    view = Utils.findRequiredView(source, R.id.img_reveal_password, "method 'revealPassword'");
    viewRevealPassword = view;
    // The reveal icon needs the raw press and release events, so it gets a touch listener that
    // returns whatever revealPassword returns.
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View v, MotionEvent event) {
        return target.revealPassword(event);
      }
    });
  }

  @Override
  public void unbind() {
    SignUpFragment target = this.target;
    // target is cleared on the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etUsername = null;
    target.etEmailAddress = null;
    target.etPassword = null;
    target.txtSignUp = null;

    // Removing the listeners means the views no longer hold the fragment through these callbacks.
    viewSignUp.setOnClickListener(null);
    viewSignUp = null;
    viewTermAndConditions.setOnClickListener(null);
    viewTermAndConditions = null;
    viewSignIn.setOnClickListener(null);
    viewSignIn = null;
    viewRevealPassword.setOnTouchListener(null);
    viewRevealPassword = null;
  }
}
