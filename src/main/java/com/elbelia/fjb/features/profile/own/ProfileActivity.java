/*
 * Hosts a user's profile screen. The launch intent carries a user id, an optional display name for
 * the title and an optional collapse flag, and a blank id falls back to the signed-in user.
 * onCreate compares the id with the current user and places either the own-profile fragment or the
 * other-profile fragment, each under its own tag. The activity implements those fragments'
 * callback interfaces and turns each request (message, edit, settings, product, forum, seller
 * reputation) into a startActivity or deep-link call.
 */
package com.elbelia.fjb.features.profile.own;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.elbelia.core.enums.ThreadType;
import com.elbelia.fjb.R;
import com.elbelia.fjb.base.ToolbarActivity;
import com.elbelia.fjb.features.pm.compose.PrivateMessageComposeActivity;
import com.elbelia.fjb.features.product.detail.ProductDetailActivity;
import com.elbelia.fjb.features.profile.edit.EditProfileActivity;
import com.elbelia.fjb.features.profile.other.OtherProfileFragment;
import com.elbelia.fjb.features.profile.other.info.OtherProfileInfoFragment;
import com.elbelia.fjb.features.sellerreputationandspeed.SellerReputationAndSpeedActivity;
import com.elbelia.fjb.features.settings.SettingsActivity;

import app.core.DeepLinkRouter;
import app.feed.FjbThread;
import app.feed.ShopItem;
import app.util.StringUtils;

public class ProfileActivity extends ToolbarActivity
        implements ProfileFragment.ProfileActions, OtherProfileFragment.OtherProfileListener,
        OtherProfileInfoFragment.Callbacks {

    /**
     * Id of the profile shown; after onCreate it is never blank, because a blank extra is replaced
     * by the current user's id.
     */
    private String userId;
    private String userName;
    /**
     * True when userId equals the current user's id; decides which fragment is created and which
     * tag it is stored under.
     */
    private boolean isOwnProfile;

    /**
     * Carries only the user id, so the title falls back to the generic profile title string; a
     * null or blank id opens the current user's own profile.
     */
    public static Intent createIntent(Context context, String userId) {
        Intent intent = new Intent(context, ProfileActivity.class);
        intent.putExtra("com.elbelia.fjb.extras.EXTRA_USER_ID", userId);
        return intent;
    }

    /**
     * Also passes a name, which onCreate renders as HTML in the toolbar title instead of the
     * generic title.
     */
    public static Intent createIntentWithName(Context context, String id, String name) {
        Intent intent = new Intent(context, ProfileActivity.class);
        intent.putExtra("com.elbelia.fjb.extras.EXTRA_USER_ID", id);
        intent.putExtra("com.elbelia.fjb.extras.EXTRA_USER_NAME", name);
        return intent;
    }

    /**
     * The collapse flag only matters when the id is not the current user's; the own-profile branch
     * never reads it.
     */
    public static Intent createIntentCollapsed(Context context, String userId, boolean isCollapse) {
        Intent intent = new Intent(context, ProfileActivity.class);
        intent.putExtra("com.elbelia.fjb.extras.EXTRA_USER_ID", userId);
        intent.putExtra("com.elbelia.fjb.extras.EXTRA_COLLAPSE_HEADER", isCollapse);
        return intent;
    }

    @Override
    public void onSendMessage(String userId) {
        tracker.setSource("");
        startActivity(PrivateMessageComposeActivity.createRecipientIntent(this, userId));
    }

    @Override
    public void openEditProfile() {
        tracker.setSource("");
        startActivity(EditProfileActivity.newIntent(this));
    }

    @Override
    public void onProductSelected(FjbThread item) {
        tracker.setSource("");
        // FJB_LAPAK items are cast to ShopItem so their thumbnails travel with the detail intent;
        // this requires every item of that type to be a ShopItem, or the cast throws
        // ClassCastException.
        if (item.getThreadType() == ThreadType.FJB_LAPAK) {
            startActivity(ProductDetailActivity.newThreadIntentWithThumbnails(this, item.getId(),
                    ((ShopItem) item).getThumbnails()));
        } else {
            startActivity(ProductDetailActivity.newThreadIntent(this, item.getId()));
        }
    }

    @Override
    public void openForum() {
        // Uses the userId field resolved in onCreate, so the current user's id is used when the
        // intent had none.
        DeepLinkRouter.openForumProfile(this, userId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHomeButtonEnabled(true);

        userId = getIntent().getStringExtra("com.elbelia.fjb.extras.EXTRA_USER_ID");
        userName = getIntent().getStringExtra("com.elbelia.fjb.extras.EXTRA_USER_NAME");
        // isBlank also covers a missing extra. For example, createIntentWithName(ctx, "", name)
        // still opens the own profile but keeps the given name as the title.
        if (StringUtils.isBlank(userId)) {
            userId = getCurrentUserId();
        }
        boolean isCollapse = getIntent().getBooleanExtra("com.elbelia.fjb.extras.EXTRA_COLLAPSE_HEADER", false);

        setTitle(!StringUtils.isBlank(userName) ? StringUtils.fromHtml(userName) : getString(R.string.profile_title));
        // getCurrentUserId() must not return null, because equals is called on it.
        isOwnProfile = getCurrentUserId().equals(userId);
        // Example: current user "42" with extra "42" gives PROFILE_FRAGMENT_TAG, while extra "7"
        // gives OTHER_PROFILE_FRAGMENT_TAG.
        final String fragmentTag =
                isOwnProfile ? "PROFILE_FRAGMENT_TAG" : "OTHER_PROFILE_FRAGMENT_TAG";
        Fragment fragment = findFragmentByTag(fragmentTag);

        // A fragment already registered under the tag, such as one restored after the activity is
        // recreated, is reused so it keeps its state; a new one is built only when none is found.
        if (fragment == null) {
            if (isOwnProfile) {
                fragment = ProfileFragment.newInstance(userId);
            } else {
                // The collapsing factory is used only when the flag is true; otherwise the plain
                // factory is used.
                if (isCollapse) {
                    fragment = OtherProfileFragment.newInstanceWithCollapse(userId, isCollapse);
                } else {
                    fragment = OtherProfileFragment.newInstance(userId);
                }
            }
        }

        replaceFragment(fragment, isOwnProfile ? "PROFILE_FRAGMENT_TAG" : "OTHER_PROFILE_FRAGMENT_TAG");
    }

    @Override
    public void openSettings() {
        tracker.setSource("");
        startActivity(SettingsActivity.newIntent(this));
    }

    @Override
    public void openSellerReputation(String userId) {
        tracker.setSource("");
        startActivity(SellerReputationAndSpeedActivity.newIntent(this, userId));
    }
}
