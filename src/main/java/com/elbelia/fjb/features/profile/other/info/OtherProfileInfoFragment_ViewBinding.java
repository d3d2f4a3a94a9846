/*
 * Wires OtherProfileInfoFragment to its inflated view. The constructor looks up each field's view
 * by id, assigns it to the fragment and attaches click listeners to the forum and seller-detail
 * views. unbind reverses all of this. The object keeps the fragment and both clickable views so
 * unbind can clear them, and it can be unbound only once.
 */
package com.elbelia.fjb.features.profile.other.info;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elbelia.core.ui.view.ReputationView;
import com.elbelia.fjb.R;
import com.elbelia.fjb.widget.HtmlTextView;

public class OtherProfileInfoFragment_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is also how a second unbind call is detected.
     */
    private OtherProfileInfoFragment target;

    /**
     * Kept only so unbind can remove the listener set on this view.
     */
    private View forumView;
    private View sellerDetailView;

    @UiThread
    public OtherProfileInfoFragment_ViewBinding(final OtherProfileInfoFragment target, View source) {
        this.target = target;

        target.txtBiography = Utils.findRequiredViewAsType(source, R.id.txt_biography, "field 'txtBiography'", TextView.class);
        target.txtMemberSince = Utils.findRequiredViewAsType(source, R.id.txt_member_since, "field 'txtMemberSince'", HtmlTextView.class);
        target.txtLastActive = Utils.findRequiredViewAsType(source, R.id.txt_last_active, "field 'txtLastActive'", HtmlTextView.class);
        target.txtLocation = Utils.findRequiredViewAsType(source, R.id.txt_location, "field 'txtLocation'", TextView.class);
        target.imgReputation = Utils.findRequiredViewAsType(source, R.id.img_reputation, "field 'imgReputation'", ImageView.class);
        target.txtReputation = Utils.findRequiredViewAsType(source, R.id.txt_reputation, "field 'txtReputation'", TextView.class);
        target.txtReputationDesc = Utils.findRequiredViewAsType(source, R.id.txt_reputation_desc, "field 'txtReputationDesc'", TextView.class);
        target.imgSpeed = Utils.findRequiredViewAsType(source, R.id.img_speed, "field 'imgSpeed'", ImageView.class);
        target.txtSpeed = Utils.findRequiredViewAsType(source, R.id.txt_speed, "field 'txtSpeed'", TextView.class);
        target.txtSpeedDesc = Utils.findRequiredViewAsType(source, R.id.txt_speed_desc, "field 'txtSpeedDesc'", TextView.class);
        target.txtJbStore = Utils.findRequiredViewAsType(source, R.id.txt_jb_store, "field 'txtJbStore'", TextView.class);
        target.txtForumReputation = Utils.findRequiredViewAsType(source, R.id.txt_forum_reputation, "field 'txtForumReputation'", TextView.class);
        target.reputationView = Utils.findRequiredViewAsType(source, R.id.reputation_view, "field 'reputationView'", ReputationView.class);
        target.listUserBadges = Utils.findRequiredViewAsType(source, R.id.list_user_badges, "field 'listUserBadges'", RecyclerView.class);
        target.txtPlaceHolderBadges = Utils.findRequiredViewAsType(source, R.id.txt_place_holder_badges, "field 'txtPlaceHolderBadges'", TextView.class);
        target.dividerHeader = Utils.findRequiredView(source, R.id.divider_header, "field 'dividerHeader'");

        forumView = Utils.findRequiredView(source, R.id.txt_forum, "method 'onForumClicked'");
        // The debouncing listener ignores taps that arrive before it re-enables itself after a
        // click, so a quick double tap calls the handler once.
        forumView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onForumClicked();
            }
        });

        sellerDetailView = Utils.findRequiredView(source, R.id.txt_reputation_speed_detail, "method 'onSeeSellerReputationAndSpeedClicked'");
        sellerDetailView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onSeeSellerReputationAndSpeedClicked();
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        OtherProfileInfoFragment target = this.target;
        // A second unbind fails with an exception rather than doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // The target is cleared first so this binding no longer holds the fragment.
        this.target = null;

        // Nulling the fields lets the destroyed view hierarchy be released even while the fragment
        // object lives on.
        target.txtBiography = null;
        target.txtMemberSince = null;
        target.txtLastActive = null;
        target.txtLocation = null;
        target.imgReputation = null;
        target.txtReputation = null;
        target.txtReputationDesc = null;
        target.imgSpeed = null;
        target.txtSpeed = null;
        target.txtSpeedDesc = null;
        target.txtJbStore = null;
        target.txtForumReputation = null;
        target.reputationView = null;
        target.listUserBadges = null;
        target.txtPlaceHolderBadges = null;
        target.dividerHeader = null;

        // Removing the listeners breaks the link from the views back to the fragment captured in
        // the anonymous listeners.
        forumView.setOnClickListener(null);
        forumView = null;

        sellerDetailView.setOnClickListener(null);
        sellerDetailView = null;
    }
}
