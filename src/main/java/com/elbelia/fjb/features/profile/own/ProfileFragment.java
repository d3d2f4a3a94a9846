/*
 * Shows one user's profile: the header, member-since and last-active dates, location, store count,
 * reputation and speed images, forum reputation, badges, biography and personal information.
 * refreshProfile asks ProfilePresenter for the user, and the presenter answers through the
 * ProfileView methods showProfile, showContent and showError, the last two of which stop the
 * swipe-refresh spinner. Loads start on the first resume, on a pull to refresh, on a USER
 * data-update broadcast and, for the own profile, whenever the preference flag asks for one.
 * Navigation requests go to the host activity through ProfileActions, which the host must
 * implement.
 */
package com.elbelia.fjb.features.profile.own;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elbelia.core.data.model.ApiError;
import com.elbelia.core.data.model.Image;
import com.elbelia.core.data.model.SimpleFeedback;
import com.elbelia.core.data.model.User;
import com.elbelia.core.data.model.UserBadge;
import com.elbelia.core.data.model.UserProfile;
import com.elbelia.core.ui.view.ReputationView;
import com.elbelia.core.ui.widget.CustomSwipeRefreshLayout;
import com.elbelia.fjb.R;
import com.elbelia.fjb.base.BaseFragment;
import com.elbelia.fjb.features.profile.PersonalInformation;
import com.elbelia.fjb.service.dataupdate.DataUpdateBroadcastReceiver;
import com.elbelia.fjb.service.dataupdate.DataUpdateType;
import com.elbelia.fjb.widget.HtmlTextView;
import com.elbelia.fjb.widget.ProfileHeaderView;

import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import app.glide.GlideManager;
import app.util.AndroidUtils;
import app.util.DateFormatKt;
import app.util.StringUtils;
import app.util.TimeUtils;

import app.core.RecyclerLayouts;
import app.core.UserPreferences;

import org.junit.Assert;

public class ProfileFragment extends BaseFragment implements ProfileView, SwipeRefreshLayout.OnRefreshListener,
        DataUpdateBroadcastReceiver.DataUpdateListener {

    /**
     * These views are bound in onCreateView and nulled again when the unbinder is released, so
     * they are only usable between onCreateView and onDestroyView.
     */
    @BindView(R.id.swipe_container)
    CustomSwipeRefreshLayout swipeContainer;
    @BindView(R.id.profile_header_view)
    ProfileHeaderView profileHeaderView;
    @BindView(R.id.container_parent)
    LinearLayout containerParent;
    @BindView(R.id.txt_member_since)
    HtmlTextView txtMemberSince;
    @BindView(R.id.txt_last_active)
    HtmlTextView txtLastActive;
    @BindView(R.id.txt_location)
    HtmlTextView txtLocation;
    @BindView(R.id.txt_jb_store)
    HtmlTextView txtJbStore;
    @BindView(R.id.txt_biography)
    TextView txtBiography;
    @BindView(R.id.img_reputation)
    ImageView imgReputation;
    @BindView(R.id.txt_reputation)
    TextView txtReputation;
    @BindView(R.id.txt_reputation_desc)
    TextView txtReputationDesc;
    @BindView(R.id.img_speed)
    ImageView imgSpeed;
    @BindView(R.id.txt_speed)
    TextView txtSpeed;
    @BindView(R.id.txt_speed_desc)
    TextView txtSpeedDesc;
    @BindView(R.id.txt_forum_reputation)
    TextView txtForumReputation;
    @BindView(R.id.reputation_view)
    ReputationView reputationView;
    @BindView(R.id.list_user_badges)
    RecyclerView listUserBadges;
    @BindView(R.id.txt_place_holder_badges)
    TextView txtPlaceHolderBadges;
    @BindView(R.id.divider_header)
    View dividerHeader;

    @Inject
    UserPreferences preferences;
    @Inject
    ProfilePresenter presenter;

    /**
     * Host activity, cast in onAttach; every click and menu action is forwarded to it.
     */
    private ProfileActions listener;
    private String userId;
    /**
     * Computed in readArguments; it also decides whether personal information is bound as own data
     * and whether the refresh preference is consulted in onResume.
     */
    private boolean isOwnProfile;
    /**
     * Set in onCreate so the first onResume of this instance loads the profile; cleared after that
     * load.
     */
    private boolean needsReload;
    /**
     * Created once per fragment instance and kept across view recreation, so a rebuilt list view
     * gets the same adapter and badges back.
     */
    private UserBadgesAdapter badgesAdapter;
    /**
     * Holds the badge list's saved view state from onStop until the next onStart.
     */
    private SparseArray<Parcelable> badgesState = new SparseArray<>();
    /**
     * Built for each view in onCreateView and unbound in onDestroyView.
     */
    private PersonalInformation personalInfo;

    public static ProfileFragment newInstance(String userId) {
        ProfileFragment fragment = new ProfileFragment();
        Bundle args = new Bundle();
        args.putString("ARGUMENT_USER_ID", userId);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Shows the spinner first, then asks the presenter; showContent or showError hides the spinner
     * again.
     */
    private void refreshProfile() {
        AndroidUtils.setRefreshingSafe(swipeContainer, true);
        presenter.getUser(userId);
    }

    /**
     * Also registers this fragment as the pull-to-refresh listener. An existing adapter is kept,
     * so only the list view side is rebuilt.
     */
    private void setupBadgesList() {
        swipeContainer.setOnRefreshListener(this);

        if (badgesAdapter == null) {
            badgesAdapter = new UserBadgesAdapter(getActivity());
        }
        listUserBadges.setAdapter(badgesAdapter);
        listUserBadges.setLayoutManager(RecyclerLayouts.createHorizontalLayoutManager(requireActivity()));
    }

    @Override
    public void onRefresh() {
        refreshProfile();
    }

    @Override
    public void showContent() {
        AndroidUtils.setRefreshingSafe(swipeContainer, false);
        containerParent.setVisibility(View.VISIBLE);
    }

    @Override
    public void showError(ApiError error) {
        // The spinner is stopped before the message appears, so a failed load does not leave it
        // spinning.
        AndroidUtils.setRefreshingSafe(swipeContainer, false);
        showErrorMessage(error.getMessage(), false);
    }

    private void readArguments() {
        // Requires arguments set through newInstance; assertNotNull throws an AssertionError when
        // the fragment was created without them.
        Assert.assertNotNull(getArguments());
        userId = getArguments().getString("ARGUMENT_USER_ID");
        // Equality with getUserId() decides own-profile behaviour; a null argument id gives false.
        isOwnProfile = getUserId().equals(userId);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        Assert.assertNotNull(context);
        // Throws ClassCastException if the host does not implement ProfileActions.
        this.listener = (ProfileActions) context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Fills preferences and presenter before any later lifecycle step uses them.
        getComponent().inject(this);

        // Needed so that onCreateOptionsMenu is called and the settings item appears.
        setHasOptionsMenu(true);

        needsReload = true;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.menu_profile_own, menu);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.fragment_profile, container, false);
        // The returned Unbinder clears these view fields again.
        unbinder = ButterKnife.bind(this, view);

        personalInfo = new PersonalInformation(getContext(), view);
        // No request is made here; the first load waits for onResume, after readArguments has set
        // userId.
        presenter.attachView(this);

        tracker.trackScreen(R.string.profile_ga_screen);

        readArguments();
        setupBadgesList();

        return view;
    }

    @Override
    public void onDestroyView() {
        // Detached before personal info is released and before the base class tears down the view.
        presenter.detachView();
        // The null check covers a fragment whose view was never created.
        if (personalInfo != null) {
            personalInfo.unbind();
        }
        super.onDestroyView();
    }

    @OnClick(R.id.txt_edit_profile)
    void onEditProfileTxtClicked() {
        tracker.trackEvent(R.string.profile_ga_event_editprofile_category,
                R.string.profile_ga_event_editprofile_action,
                R.string.profile_ga_event_editprofile_label);
        listener.openEditProfile();
    }

    @OnClick(R.id.txt_forum)
    void onForumClicked() {
        tracker.trackEvent(R.string.profile_ga_event_toforum_category,
                R.string.profile_ga_event_toforum_action,
                R.string.profile_ga_event_toforum_label);
        listener.openForum();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the settings item is handled here, and returning true marks it consumed; every
        // other item goes to the base class.
        if (item.getItemId() == R.id.menu_item_settings) {
            listener.openSettings();
        } else {
            return super.onOptionsItemSelected(item);
        }
        return true;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Besides the first resume, an own profile reloads every time preferences.isOwnProfileRefreshNeeded()
        // returns true.
        if (needsReload || (isOwnProfile && preferences.isOwnProfileRefreshNeeded())) {
            refreshProfile();
            needsReload = false;
            if (isOwnProfile) {
                preferences.setOwnProfileRefreshNeeded(false);
            }
        }
    }

    @OnClick(R.id.txt_reputation_speed_detail)
    void onSeeSellerReputationAndSpeedClicked() {
        tracker.trackEvent(R.string.profile_ga_event_seesellerreputationandspeed_category,
                R.string.profile_ga_event_seesellerreputationandspeed_action,
                R.string.profile_ga_event_seesellerreputationandspeed_label);
        // Passes getUserId(), the id compared in readArguments, rather than the userId argument.
        listener.openSellerReputation(getUserId());
    }

    @Override
    public void onStart() {
        super.onStart();
        // The adapter detached in onStop is reattached first; then the saved state is restored and
        // cleared so it cannot be applied a second time.
        listUserBadges.setAdapter(badgesAdapter);
        listUserBadges.restoreHierarchyState(badgesState);
        badgesState.clear();
    }

    @Override
    public void onStop() {
        // Cleared before saving so only the current state is kept; dropping the adapter afterwards
        // removes the list's reference to it while stopped.
        badgesState.clear();
        listUserBadges.saveHierarchyState(badgesState);
        listUserBadges.setAdapter(null);
        super.onStop();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Registers once per created view; updates then arrive in onDataUpdate.
        registerDataUpdateReceiver(this);
    }

    @Override
    public void onDataUpdate(DataUpdateType type) {
        // Only USER updates reload the profile; every other type is ignored.
        if (type == DataUpdateType.USER) {
            refreshProfile();
        }
    }

    @Override
    public void showProfile(User user) {
        // A null user leaves everything on screen unchanged.
        if (user == null) {
            return;
        }

        profileHeaderView.bindUser(getActivity(), user);
        // The join date is read as seconds and formatted with the dd MMM yyyy pattern before it is
        // placed into the HTML format string.
        txtMemberSince.setHtmlText(getString(R.string.profile_format_htmltime, TimeUtils.formatTimeOrToday(
                user.getDetail().getJoinDate(), TimeUnit.SECONDS, "dd MMM yyyy")));
        txtLastActive.setHtmlText(getString(
                R.string.profile_format_htmltime,
                DateFormatKt.formatWithDefaults(user.getDetail().getLastActiveDate(), TimeUnit.SECONDS,
                        "dd MMM yyyy, HH:mm")));
        // The detail photo holds the reputation image and the banner holds the speed image; each
        // supplies both the URL loaded below and the name shown beside it.
        final Image reputationImage = user.getDetailPhoto();
        final Image speedImage = user.getDetailBanner();
        final String reputationSubtitle = user.getDetailSubtitle();
        final SimpleFeedback simpleFeedback = user.getDetail().getSimpleFeedback();
        // Both images show the app icon while loading and fall back to grey1 if loading fails.
        GlideManager.with(requireActivity())
                .asDrawable(reputationImage.getUrl())
                .placeholder(R.drawable.ic_elbelia_fjb)
                .error(R.color.grey1)
                .into(imgReputation);
        txtReputation.setText(reputationImage.getName());
        txtReputationDesc.setText(getString(R.string.profile_format_reputation_feedback, simpleFeedback.getPercentage(),
                simpleFeedback.getTotal()));
        GlideManager.with(requireActivity())
                .asDrawable(speedImage.getUrl())
                .placeholder(R.drawable.ic_elbelia_fjb)
                .error(R.color.grey1)
                .into(imgSpeed);
        txtSpeed.setText(speedImage.getName());

        // The speed description row shows the reputation subtitle and is hidden when that subtitle
        // is blank.
        if (!StringUtils.isBlank(reputationSubtitle)) {
            txtSpeedDesc.setVisibility(View.VISIBLE);
            txtSpeedDesc.setText(reputationSubtitle);
        } else {
            txtSpeedDesc.setVisibility(View.GONE);
        }

        final String province = user.getProfile().getProvince();
        final String country = user.getProfile().getCountryName();
        // The province is used unless it is blank or "N/A" in any letter case; then the country;
        // then the literal "N/A". Example: province "n/a" with country "Chile" gives "Chile"; both
        // blank gives "N/A".
        txtLocation.setText(
                StringUtils.isBlank(province) || province.equalsIgnoreCase("N/A") ? (StringUtils.isBlank(country)
                        ? "N/A" :
                        country) : province);
        txtJbStore.setText(String.valueOf(user.getDetail().getStoreCount()));
        txtForumReputation.setText(user.getUserTitle());
        reputationView.setReputation(user.getReputation().getPoints(),
                user.getReputation().getLevel());

        final List<UserBadge> userBadges = user.getDetail().getBadges();
        // A null or empty list shows the placeholder and leaves the adapter's current badges in
        // place; otherwise the adapter takes a copy of the list.
        final boolean hasBadges = userBadges != null && !userBadges.isEmpty();
        txtPlaceHolderBadges.setVisibility(!hasBadges ? View.VISIBLE : View.GONE);
        if (hasBadges) {
            badgesAdapter.updateBadges(userBadges);
        }

        // The biography and the header divider are shown or hidden together.
        if (!StringUtils.isBlank(user.getProfile().getBio())) {
            txtBiography.setText(user.getProfile().getBio());
            txtBiography.setVisibility(View.VISIBLE);
            dividerHeader.setVisibility(View.VISIBLE);
        } else {
            txtBiography.setVisibility(View.GONE);
            dividerHeader.setVisibility(View.GONE);
        }

        UserProfile userProfile = user.getProfile();
        // isOwnProfile tells the personal-information block whether this is the signed-in user's
        // own data.
        personalInfo.bind(userProfile, isOwnProfile);
    }

    /**
     * Navigation callbacks that the host activity must implement; ProfileActivity does.
     */
    public interface ProfileActions {
        void openEditProfile();

        void openForum();

        void openSettings();

        void openSellerReputation(String userId);
    }
}
