/*
 * Connects a ProfileFragment to its inflated layout. The constructor looks up each view by id,
 * casts it to the field's type and stores it on the fragment, then attaches click listeners that
 * call the fragment's three click methods. unbind reverses this by nulling the fragment fields and
 * removing the listeners. One instance serves one view lifetime, and a second unbind throws.
 */
package com.elbelia.fjb.features.profile.own;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elbelia.core.ui.view.ReputationView;
import com.elbelia.core.ui.widget.CustomSwipeRefreshLayout;
import com.elbelia.fjb.R;
import com.elbelia.fjb.widget.HtmlTextView;
import com.elbelia.fjb.widget.ProfileHeaderView;

public class ProfileFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks this binding as already released.
   */
  private ProfileFragment target;

  /**
   * Each clicked view is kept so that unbind can remove its listener.
   */
  private View viewTxtForum;

  private View viewTxtEditProfile;

  private View viewTxtReputationSpeedDetail;

  public ProfileFragment_ViewBinding(final ProfileFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException when the id is missing from the layout
    // or the view has another type; the quoted text names the field in that message.
    target.swipeContainer = Utils.findRequiredViewAsType(source, R.id.swipe_container, "field 'swipeContainer'", CustomSwipeRefreshLayout.class);
    target.profileHeaderView = Utils.findRequiredViewAsType(source, R.id.profile_header_view, "field 'profileHeaderView'", ProfileHeaderView.class);
    target.containerParent = Utils.findRequiredViewAsType(source, R.id.container_parent, "field 'containerParent'", LinearLayout.class);
    target.txtMemberSince = Utils.findRequiredViewAsType(source, R.id.txt_member_since, "field 'txtMemberSince'", HtmlTextView.class);
    target.txtLastActive = Utils.findRequiredViewAsType(source, R.id.txt_last_active, "field 'txtLastActive'", HtmlTextView.class);
    target.txtLocation = Utils.findRequiredViewAsType(source, R.id.txt_location, "field 'txtLocation'", HtmlTextView.class);
    target.txtJbStore = Utils.findRequiredViewAsType(source, R.id.txt_jb_store, "field 'txtJbStore'", HtmlTextView.class);
    target.txtBiography = Utils.findRequiredViewAsType(source, R.id.txt_biography, "field 'txtBiography'", TextView.class);
    target.imgReputation = Utils.findRequiredViewAsType(source, R.id.img_reputation, "field 'imgReputation'", ImageView.class);
    target.txtReputation = Utils.findRequiredViewAsType(source, R.id.txt_reputation, "field 'txtReputation'", TextView.class);
    target.txtReputationDesc = Utils.findRequiredViewAsType(source, R.id.txt_reputation_desc, "field 'txtReputationDesc'", TextView.class);
    target.imgSpeed = Utils.findRequiredViewAsType(source, R.id.img_speed, "field 'imgSpeed'", ImageView.class);
    target.txtSpeed = Utils.findRequiredViewAsType(source, R.id.txt_speed, "field 'txtSpeed'", TextView.class);
    target.txtSpeedDesc = Utils.findRequiredViewAsType(source, R.id.txt_speed_desc, "field 'txtSpeedDesc'", TextView.class);
    target.txtForumReputation = Utils.findRequiredViewAsType(source, R.id.txt_forum_reputation, "field 'txtForumReputation'", TextView.class);
    target.reputationView = Utils.findRequiredViewAsType(source, R.id.reputation_view, "field 'reputationView'", ReputationView.class);
    target.listUserBadges = Utils.findRequiredViewAsType(source, R.id.list_user_badges, "field 'listUserBadges'", RecyclerView.class);
    target.txtPlaceHolderBadges = Utils.findRequiredViewAsType(source, R.id.txt_place_holder_badges, "field 'txtPlaceHolderBadges'", TextView.class);
    // The divider is a plain View, so no cast is needed.
    target.dividerHeader = Utils.findRequiredView(source, R.id.divider_header, "field 'dividerHeader'");
    view = Utils.findRequiredView(source, R.id.txt_forum, "method 'onForumClicked'");
    viewTxtForum = view;
    // DebouncingOnClickListener drops repeated clicks that arrive in quick succession, so a double
    // tap does not open the same screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onForumClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_edit_profile, "method 'onEditProfileTxtClicked'");
    viewTxtEditProfile = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onEditProfileTxtClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_reputation_speed_detail, "method 'onSeeSellerReputationAndSpeedClicked'");
    viewTxtReputationSpeedDetail = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onSeeSellerReputationAndSpeedClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ProfileFragment target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is dropped first, so this binding no longer holds the fragment.
    this.target = null;

    target.swipeContainer = null;
    target.profileHeaderView = null;
    target.containerParent = null;
    target.txtMemberSince = null;
    target.txtLastActive = null;
    target.txtLocation = null;
    target.txtJbStore = null;
    target.txtBiography = null;
    target.imgReputation = null;
    target.txtReputation = null;
    target.txtReputationDesc = null;
    target.imgSpeed = null;
    target.txtSpeed = null;
    target.txtSpeedDesc = null;
    target.txtForumReputation = null;
    target.reputationView = null;
    target.listUserBadges = null;
    target.txtPlaceHolderBadges = null;
    target.dividerHeader = null;

    // Removing the listeners drops the anonymous classes, each of which holds the fragment.
    viewTxtForum.setOnClickListener(null);
    viewTxtForum = null;
    viewTxtEditProfile.setOnClickListener(null);
    viewTxtEditProfile = null;
    viewTxtReputationSpeedDetail.setOnClickListener(null);
    viewTxtReputationSpeedDetail = null;
  }
}
