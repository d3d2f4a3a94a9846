/*
 * Binds the sign-in layout's views to SignInFragment fields and routes their clicks and touches to
 * its handler methods; unbind releases all of it. The constructor looks up each view by id in the
 * inflated root. The string passed with each lookup names the field or method in the error thrown
 * when the id is missing or the view has the wrong type. Every view that receives a listener is
 * kept in its own field, so unbind can remove that listener later.
 */
package com.elbelia.fjb.features.signin;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elbelia.core.ui.widget.CustomSwipeRefreshLayout;
import com.elbelia.fjb.R;

public class SignInFragment_ViewBinding implements Unbinder {
  private SignInFragment target;

  private View viewForgotPassword;

  private View viewSignIn;

  private View viewSignUp;

  private View viewLoginFacebook;

  private View viewLoginGoogle;

  private View viewLoginTwitter;

  private View viewRevealPassword;

  /**
   * The lint check is silenced for the reveal icon's touch listener, which handles touches without
   * calling performClick.
   */
  @SuppressLint("ClickableViewAccessibility")
  public SignInFragment_ViewBinding(final SignInFragment target, View source) {
    this.target = target;

    View view;
    target.etUsername = Utils.findRequiredViewAsType(source, R.id.et_user_name, "field 'etUsername'", EditText.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.txt_forgot_password, "field 'txtForgotPassword' and method 'onForgotPasswordClicked'");
    target.txtForgotPassword = Utils.castView(view, R.id.txt_forgot_password, "field 'txtForgotPassword'", TextView.class);
    viewForgotPassword = view;
    // Clicks go through ButterKnife's DebouncingOnClickListener, so a rapid double tap on a button
    // or social icon calls the handler only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onForgotPasswordClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_sign_in, "field 'txtSignin' and method 'onLoginClicked'");
    target.txtSignin = Utils.castView(view, R.id.txt_sign_in, "field 'txtSignin'", TextView.class);
    viewSignIn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLoginClicked();
      }
    });
    // The swipe container is bound as a field only and has no listener, so no view reference is
    // kept for it.
    target.swipeContainer = Utils.findRequiredViewAsType(source, R.id.swipe_container, "field 'swipeContainer'", CustomSwipeRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.txt_sign_up, "method 'goToSignUp'");
    viewSignUp = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goToSignUp();
      }
    });
    view = Utils.findRequiredView(source, R.id.img_login_google, "method 'onGoogleSignInClicked'");
    viewLoginGoogle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onGoogleSignInClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.img_login_facebook, "method 'onFacebookSignInClicked'");
    viewLoginFacebook = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFacebookSignInClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.img_login_twitter, "method 'onTwitterSignInClicked'");
    viewLoginTwitter = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTwitterSignInClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.img_reveal_password, "method 'revealPassword'");
    viewRevealPassword = view;
    // A plain touch listener, without debouncing, is used here because revealPassword needs both
    // the DOWN and the UP events, and its boolean return decides whether the gesture keeps being
    // delivered.
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View p0, MotionEvent p1) {
        return target.revealPassword(p0, p1);
      }
    });
  }

  @Override
  public void unbind() {
    SignInFragment target = this.target;
    // A second unbind throws, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the fragment's view fields so it holds no views once its view is gone.
    target.etUsername = null;
    target.etPassword = null;
    target.txtForgotPassword = null;
    target.txtSignin = null;
    target.swipeContainer = null;

    // Listeners are removed from the kept views so those views no longer reference the fragment
    // through them.
    viewForgotPassword.setOnClickListener(null);
    viewForgotPassword = null;
    viewSignIn.setOnClickListener(null);
    viewSignIn = null;
    viewSignUp.setOnClickListener(null);
    viewSignUp = null;
    viewLoginGoogle.setOnClickListener(null);
    viewLoginGoogle = null;
    viewLoginFacebook.setOnClickListener(null);
    viewLoginFacebook = null;
    viewLoginTwitter.setOnClickListener(null);
    viewLoginTwitter = null;
    viewRevealPassword.setOnTouchListener(null);
    viewRevealPassword = null;
  }
}
