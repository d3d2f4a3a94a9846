/*
 * Connects a MyMenuFragment to its inflated layout. The constructor looks up each view by id,
 * fills the fragment's bound fields and installs debounced click listeners that call the
 * fragment's click handlers, and unbind reverses each of those steps. Every clicked view is also
 * kept in a field here, so unbind can clear its listener after the fragment's fields are nulled. A
 * lookup throws when a required id is absent or has the wrong type, so the layout must contain all
 * of them. Unbind may run once; a second call throws.
 */
package com.elbelia.fjb.features.mymenu;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elbelia.core.ui.widget.CustomSwipeRefreshLayout;
import com.elbelia.fjb.R;
import com.elbelia.fjb.widget.MenuItemView;

/**
 * Returned by the ButterKnife.bind call in the fragment and stored there as its unbinder.
 */
public class MyMenuFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null target marks the bindings as released.
   */
  private MyMenuFragment target;

  /**
   * One reference per clicked view, held because only some of them are also fragment fields, and
   * unbind must reach all of them to detach listeners.
   */
  private View viewEmailVerification;

  private View viewPhoneVerification;

  private View viewProfileContainer;

  private View viewPrivateMessage;

  private View viewFavorite;

  private View viewForum;

  private View viewSaldoBrankas;

  private View viewNegoList;

  private View viewBuyingTransaction;

  private View viewResolutionCenter;

  private View viewFeedback;

  private View viewSellingTransaction;

  private View viewPostedProduct;

  private View viewManageShipping;

  private View viewInformationCenter;

  /**
   * Runs on the bind call with the fragment and the inflated root view; source is searched for
   * each id.
   */
  public MyMenuFragment_ViewBinding(final MyMenuFragment target, View source) {
    this.target = target;

    // Reused temporary for each view that needs both a lookup and a click listener.
    View view;
    // Field-only views are fetched and type-checked in one call; a missing id or a view of another
    // class throws, with the field named in the message.
    target.swipeContainer = Utils.findRequiredViewAsType(source, R.id.swipe_container, "field 'swipeContainer'", CustomSwipeRefreshLayout.class);
    target.mainContainer = Utils.findRequiredViewAsType(source, R.id.main_container, "field 'mainContainer'", LinearLayout.class);
    target.verificationContainer = Utils.findRequiredViewAsType(source, R.id.verification_container, "field 'verificationContainer'", LinearLayout.class);
    // The two verification rows are both a field and a click target, so the view is found once,
    // then cast to MenuItemView and given a listener.
    view = Utils.findRequiredView(source, R.id.my_menu_email_verification, "field 'emailVerificationMenu' and method 'onEmailVerificationClicked'");
    target.emailVerificationMenu = Utils.castView(view, R.id.my_menu_email_verification, "field 'emailVerificationMenu'", MenuItemView.class);
    viewEmailVerification = view;
    // Debounced listener: a rapid second tap is dropped, so a double tap cannot open a destination
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The handler is package-private final in the fragment and is reachable because both
        // classes share a package.
        target.onEmailVerificationClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.my_menu_phone_verification, "field 'phoneVerificationMenu' and method 'onPhoneVerificationClicked'");
    target.phoneVerificationMenu = Utils.castView(view, R.id.my_menu_phone_verification, "field 'phoneVerificationMenu'", MenuItemView.class);
    viewPhoneVerification = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onPhoneVerificationClicked();
      }
    });
    // The remaining header views are bound as fields only.
    target.txtUsername = Utils.findRequiredViewAsType(source, R.id.txt_username, "field 'txtUsername'", TextView.class);
    target.imgProfilePicture = Utils.findRequiredViewAsType(source, R.id.img_profile_picture, "field 'imgProfilePicture'", ImageView.class);
    target.txtSellerTitle = Utils.findRequiredViewAsType(source, R.id.txt_seller_title, "field 'txtSellerTitle'", TextView.class);
    target.txtFeedback = Utils.findRequiredViewAsType(source, R.id.txt_feedback, "field 'txtFeedback'", TextView.class);
    target.imgVsl = Utils.findRequiredViewAsType(source, R.id.img_vsl, "field 'imgVsl'", ImageView.class);
    target.imgElbeliaPlus = Utils.findRequiredViewAsType(source, R.id.img_elbelia_plus, "field 'imgElbeliaPlus'", ImageView.class);
    // From here on the views are only click targets: no fragment field, just a stored reference
    // and a listener that calls the matching handler.
    view = Utils.findRequiredView(source, R.id.profile_container, "method 'onProfileContainerClicked'");
    viewProfileContainer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onProfileContainerClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.my_menu_private_message, "method 'onPrivateMessageClicked'");
    viewPrivateMessage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onPrivateMessageClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.my_menu_favorite, "method 'onFavoriteClicked'");
    viewFavorite = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onFavoriteClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.my_menu_forum, "method 'onForumClicked'");
    viewForum = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onForumClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.my_menu_saldo_brankas, "method 'onSaldoBrankasClicked'");
    viewSaldoBrankas = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSaldoBrankasClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.my_menu_nego_list, "method 'onNegoListClicked'");
    viewNegoList = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onNegoListClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.my_menu_resolution_center, "method 'onResolutionCenterClicked'");
    viewResolutionCenter = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onResolutionCenterClicked();
      }
    });
    // Each id is paired with exactly one handler; pairing an id with the wrong handler would open
    // the wrong screen from that row.
    view = Utils.findRequiredView(source, R.id.my_menu_buying_transaction, "method 'onBuyingTransactionClicked'");
    viewBuyingTransaction = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBuyingTransactionClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.my_menu_selling_transaction, "method 'onSellingTransactionClicked'");
    viewSellingTransaction = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSellingTransactionClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.my_menu_feedback, "method 'onFeedbackClicked'");
    viewFeedback = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onFeedbackClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.my_menu_posted_product, "method 'onPostedProductClicked'");
    viewPostedProduct = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onPostedProductClicked();
      }
    });
    // The manage-shipping and information-center handlers also log a tracking event in the
    // fragment before navigating.
    view = Utils.findRequiredView(source, R.id.my_menu_manage_shipping, "method 'onManageShippingClicked'");
    viewManageShipping = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onManageShippingClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.my_menu_information_center, "method 'onInformationCenterClicked'");
    viewInformationCenter = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onInformationCenterClicked();
      }
    });
  }

  /**
   * Releases everything the constructor set up, in two passes: fragment fields first, then click
   * listeners.
   */
  @Override
  public void unbind() {
    MyMenuFragment target = this.target;
    // Guards against a double call: the first unbind nulls target, so a second call sees null and
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Any fragment code that reads these fields after unbind sees null.
    target.swipeContainer = null;
    target.mainContainer = null;
    target.verificationContainer = null;
    target.emailVerificationMenu = null;
    target.phoneVerificationMenu = null;
    target.txtUsername = null;
    target.imgProfilePicture = null;
    target.txtSellerTitle = null;
    target.txtFeedback = null;
    target.imgVsl = null;
    target.imgElbeliaPlus = null;

    // Each listener is removed before its reference is dropped; the anonymous listeners capture
    // the fragment, so leaving them set would keep views calling into it.
    viewEmailVerification.setOnClickListener(null);
    viewEmailVerification = null;
    viewPhoneVerification.setOnClickListener(null);
    viewPhoneVerification = null;
    viewProfileContainer.setOnClickListener(null);
    viewProfileContainer = null;
    viewPrivateMessage.setOnClickListener(null);
    viewPrivateMessage = null;
    viewFavorite.setOnClickListener(null);
    viewFavorite = null;
    viewForum.setOnClickListener(null);
    viewForum = null;
    viewSaldoBrankas.setOnClickListener(null);
    viewSaldoBrankas = null;
    viewNegoList.setOnClickListener(null);
    viewNegoList = null;
    viewResolutionCenter.setOnClickListener(null);
    viewResolutionCenter = null;
    viewBuyingTransaction.setOnClickListener(null);
    viewBuyingTransaction = null;
    viewSellingTransaction.setOnClickListener(null);
    viewSellingTransaction = null;
    viewFeedback.setOnClickListener(null);
    viewFeedback = null;
    viewPostedProduct.setOnClickListener(null);
    viewPostedProduct = null;
    viewManageShipping.setOnClickListener(null);
    viewManageShipping = null;
    viewInformationCenter.setOnClickListener(null);
    viewInformationCenter = null;
  }
}
