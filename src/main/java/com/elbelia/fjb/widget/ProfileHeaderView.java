/*
 * Vertical, clickable header showing a user's avatar, username, seller badges, title and feedback
 * summary. The constructor applies the theme's selectable background and binds the inflated
 * partial_profile_header children; bindUser then fills them from a User and its UserDetail.
 */
package com.elbelia.fjb.widget;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elbelia.core.data.model.SimpleFeedback;
import com.elbelia.core.data.model.User;
import com.elbelia.core.data.model.UserDetail;
import com.elbelia.fjb.R;

import app.core.ThemeUtils;

import app.glide.GlideManager;

/**
 * Custom view for displaying basic information about {@link User}.
 */
public class ProfileHeaderView extends LinearLayout {

    @BindView(R.id.img_profile_picture) ImageView imgProfilePicture;
    @BindView(R.id.txt_username) TextView txtUserName;
    @BindView(R.id.img_elbelia_plus) ImageView imgElbeliaPlus;
    @BindView(R.id.img_vsl) ImageView imgVerifiedSeller;
    @BindView(R.id.txt_seller_title) TextView txtSellerTitle;
    @BindView(R.id.txt_feedback) TextView txtFeedback;

    public ProfileHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        // setBackground exists only from API 16; earlier versions use the deprecated
        // setBackgroundDrawable with the same drawable.
        if (Build.VERSION.SDK_INT >= 16) {
            setBackground(ThemeUtils.getSelectableBackground(context));
        } else {
            setBackgroundDrawable(ThemeUtils.getSelectableBackground(context));
        }

        // The returned Unbinder is not kept, so these bindings stay for the view's lifetime.
        ButterKnife.bind(this, inflate(context, R.layout.partial_profile_header, this));
    }

    /**
     * Populate the view with {@link User} information.
     *
     * @param user {@link User} to be displayed.
     */
    public void bindUser(Context context, User user) {
        // A null user leaves whatever was shown before untouched.
        if (user == null) {
            return;
        }

        // Loads the avatar cropped to a circle; the placeholder shows while loading and grey1
        // replaces it if loading fails. The user's avatar and detail must not be null here.
        GlideManager.with(context)
                .asDrawable(user.getAvatar()
                        .getUrl())
                .error(R.color.grey1)
                .placeholder(R.drawable.placeholder_avatar)
                .circleCrop()
                .into(imgProfilePicture);

        txtUserName.setText(user.getUsername());

        UserDetail userDetail = user.getDetail();

        // Each badge is shown or removed on its own flag, so a user can have both, one or neither.
        imgVerifiedSeller.setVisibility(userDetail.isVerifiedSeller() ? VISIBLE : GONE);
        imgElbeliaPlus.setVisibility(userDetail.isElbeliaPlus() ? VISIBLE : GONE);
        // A special title shows the user title. Otherwise the text comes from getReputationLevel().
        txtSellerTitle.setText(userDetail.getSellerTitle().isSpecialTitle() ? user.getUserTitle() : user.getReputationLevel());

        // With feedback, the percentage and total fill the general_format_feedback string; without
        // it the text view is set to GONE.
        SimpleFeedback simpleFeedback = user.getDetail().getFeedback();
        if (simpleFeedback != null) {
            txtFeedback.setText(context.getString(R.string.general_format_feedback,
                    simpleFeedback.getPercentage(),
                    simpleFeedback.getTotal()));
        } else {
            txtFeedback.setVisibility(GONE);
        }
    }
}
