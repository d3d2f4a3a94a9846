/*
 * Shows a read-only profile of another user. The User given to newInstance is stored in the
 * fragment arguments, read back when the view is built, and used to fill the biography, dates,
 * location, reputation, speed, store count, forum reputation and badges. onCreateView must call
 * readArguments, then setupBadges, then bindProfile, because binding reads the user, badge adapter
 * and PersonalInformation helper that the first two calls set up. Taps on the forum and
 * seller-detail links log a tracking event and then hand off to the host through Callbacks.
 * Between onStop and onStart the badge list is detached from its adapter, and its view state is
 * kept in a SparseArray so its scroll position survives.
 */
package com.elbelia.fjb.features.profile.other.info;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elbelia.core.data.model.Image;
import com.elbelia.core.data.model.SimpleFeedback;
import com.elbelia.core.data.model.User;
import com.elbelia.core.data.model.UserBadge;
import com.elbelia.core.data.model.UserProfile;
import com.elbelia.core.ui.view.ReputationView;
import com.elbelia.fjb.R;
import com.elbelia.fjb.base.BaseFragment;
import com.elbelia.fjb.features.profile.PersonalInformation;
import com.elbelia.fjb.features.profile.own.UserBadgesAdapter;
import com.elbelia.fjb.widget.HtmlTextView;

import java.util.List;
import java.util.concurrent.TimeUnit;

import app.core.RecyclerLayouts;
import app.util.DateFormatKt;
import app.util.StringUtils;
import app.util.TimeUtils;

import app.glide.GlideManager;

public class OtherProfileInfoFragment extends BaseFragment {

    /**
     * Bundle key under which newInstance stores the Parcelable user and readArguments reads it
     * back.
     */
    private static final String ARGUMENT_USER = "ARGUMENT_USER";

    /**
     * Implemented by the host activity. onAttach casts the context to this type, so a host that
     * does not implement it throws ClassCastException on attach.
     */
    public interface Callbacks {
        void openForum();

        void openSellerReputation(String userId);
    }

    @BindView(R.id.txt_biography)
    TextView txtBiography;
    @BindView(R.id.txt_member_since)
    HtmlTextView txtMemberSince;
    @BindView(R.id.txt_last_active)
    HtmlTextView txtLastActive;
    @BindView(R.id.txt_location)
    TextView txtLocation;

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

    @BindView(R.id.txt_jb_store)
    TextView txtJbStore;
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

    /**
     * Holds the badge list's saved view state from onStop until the next onStart, which restores
     * it and then empties it.
     */
    private android.util.SparseArray<Parcelable> savedHierarchyState = new android.util.SparseArray<>();

    private PersonalInformation personalInformation;

    private User user;
    /**
     * Outlives each view, because setupBadges creates it only when it is null, so a recreated view
     * reuses the same adapter instance.
     */
    private UserBadgesAdapter badgesAdapter;

    private Callbacks callbacks;


    /**
     * Packs the user into the arguments so it is still there after the framework recreates the
     * fragment.
     */
    public static OtherProfileInfoFragment newInstance(User user) {
        OtherProfileInfoFragment fragment = new OtherProfileInfoFragment();
        Bundle args = new Bundle();
        args.putParcelable(ARGUMENT_USER, user);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        callbacks = (Callbacks) context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection runs before any view is created, so injected members are ready by the time
        // onCreateView binds the profile.
        getComponent().inject(this);
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_other_profile_info, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Order matters: bindProfile reads user and uses personalInformation and badgesAdapter,
        // which these two calls set first.
        readArguments();
        setupBadges(view);
        bindProfile();
        return view;
    }

    @Override
    public void onDestroyView() {
        // The null check covers a view destroyed before setupBadges ran. The helper is rebuilt on
        // every view creation, so the old one is released here.
        if (personalInformation != null) {
            personalInformation.unbind();
        }
        super.onDestroyView();
    }

    private void setupBadges(View view) {
        // A new helper is made for each view because it is built on this particular inflated view.
        personalInformation = new PersonalInformation(getContext(), view);

        if (badgesAdapter == null) {
            badgesAdapter = new UserBadgesAdapter(getActivity());
        }

        listUserBadges.setAdapter(badgesAdapter);
        listUserBadges.setLayoutManager(RecyclerLayouts.createHorizontalLayoutManager(getActivity()));
    }

    private void readArguments() {
        Bundle args = getArguments();
        // Requires the fragment to have been created through newInstance, since that is the only
        // shown place that supplies these arguments.
        user = args.getParcelable(ARGUMENT_USER);
    }

    private void bindProfile() {
        //biography
        if (!StringUtils.isBlank(user.getProfile().getBiography())) {
            txtBiography.setText(user.getProfile().getBiography());
            txtBiography.setVisibility(View.VISIBLE);
            dividerHeader.setVisibility(View.VISIBLE);
        } else {
            txtBiography.setVisibility(View.GONE);
            dividerHeader.setVisibility(View.GONE);
        }

        //member since and last active

        txtMemberSince.setHtmlText(getString(R.string.profile_format_htmltime, TimeUtils.formatTimeOrToday(
                user.getStatistics().getJoinDate(), TimeUnit.SECONDS, "dd MMM yyyy")));
        // Both the join date above and the last-active date here are given in seconds. Last active
        // adds hour and minute to its pattern, and both are wrapped in the same HTML format
        // string.
        txtLastActive.setHtmlText(getString(R.string.profile_format_htmltime, DateFormatKt.formatWithDefaults(
                user.getStatistics().getLastActive(),  TimeUnit.SECONDS, "dd MMM yyyy, HH:mm")));

        //location
        String locationStr = user.getProfile().getLocation();
        String countryStr = user.getProfile().getCountry();
        // A blank location, or "N/A" in any case, is replaced by the country, or by "N/A" if the
        // country is blank too. For example, location "n/a" with a non-blank country shows the
        // country, while blank location and country show "N/A".
        if (StringUtils.isBlank(locationStr) || locationStr.equalsIgnoreCase("N/A")) {
            if (!StringUtils.isBlank(countryStr)) {
                locationStr = countryStr;
            } else {
                locationStr = "N/A";
            }
        }
        txtLocation.setText(locationStr);

        //reputation and speed
        Image speed = user.getSpeedImage();
        String speedDesc = user.getSpeedDescription();
        SimpleFeedback reputation = user.getStatistics().getFeedback();

        // The reputation image and its title hide together when there is no image. The feedback
        // line below is set either way from the statistics.
        if (user.getReputationImage() == null) {
            imgReputation.setVisibility(View.GONE);
            txtReputation.setVisibility(View.GONE);
        } else {
            imgReputation.setVisibility(View.VISIBLE);
            txtReputation.setVisibility(View.VISIBLE);

            Image reputationImg = user.getReputationImage();
            GlideManager.with(getContext())
                    .asDrawable(reputationImg.getUrl())
                    .error(R.drawable.ic_elbelia_fjb)
                    .placeholderColor(R.color.grey1)
                    .into(imgReputation);
            txtReputation.setText(reputationImg.getName());
        }

        txtReputationDesc.setText(getContext().getString(R.string.profile_format_reputation_feedback, reputation.getPercentage(), reputation.getTotal()));

        // The speed image loads like the reputation image, with a grey placeholder while loading
        // and the app icon on error.
        GlideManager.with(getContext())
                .asDrawable(speed.getUrl())
                .error(R.drawable.ic_elbelia_fjb)
                .placeholderColor(R.color.grey1)
                .into(imgSpeed);
        txtSpeed.setText(speed.getName());
        if (!StringUtils.isBlank(speedDesc)) {
            txtSpeedDesc.setVisibility(View.VISIBLE);
            txtSpeedDesc.setText(speedDesc);
        } else {
            txtSpeedDesc.setVisibility(View.GONE);
        }

        //store, forum reputation and user badges
        txtJbStore.setText(String.valueOf(user.getStatistics().getJbStore()));
        txtForumReputation.setText(user.getForumReputation());
        reputationView.setReputation(user.getReputationStats().getPoints(), user.getReputationStats().getLevel());

        List<UserBadge> userBadgeList = user.getStatistics().getBadges();
        // A null list counts as no badges: the placeholder shows and the adapter is not updated.
        boolean hasBadges = userBadgeList != null && !userBadgeList.isEmpty();
        txtPlaceHolderBadges.setVisibility(hasBadges ? View.GONE : View.VISIBLE);
        if (hasBadges) {
            badgesAdapter.updateBadges(userBadgeList);
        }

        UserProfile userProfile = user.getProfile();
        personalInformation.bind(userProfile, false);
    }

    @OnClick(R.id.txt_forum)
    final void onForumClicked() {
        // The event is logged before the host navigates, with string-resource ids for category,
        // action and label.
        tracker.trackEvent(R.string.otherprofile_ga_event_toforum_category,
                R.string.otherprofile_ga_event_toforum_action,
                R.string.otherprofile_ga_event_toforum_label);
        callbacks.openForum();
    }

    @OnClick(R.id.txt_reputation_speed_detail)
    void onSeeSellerReputationAndSpeedClicked() {
        tracker.trackEvent(R.string.otherprofile_ga_event_seesellerreputationandspeed_category,
                R.string.otherprofile_ga_event_seesellerreputationandspeed_action,
                R.string.otherprofile_ga_event_seesellerreputationandspeed_label);

        // Only the user id is passed to the host.
        callbacks.openSellerReputation(user.getId());
    }

    @Override
    public void onStart() {
        super.onStart();
        // The adapter removed in onStop is reattached before state is restored. Clearing
        // afterwards keeps the array empty until the next stop.
        listUserBadges.setAdapter(badgesAdapter);
        listUserBadges.restoreHierarchyState(savedHierarchyState);
        savedHierarchyState.clear();
    }

    @Override
    public void onStop() {
        // The array is cleared first so entries from an earlier save do not mix in. The adapter is
        // then detached, so the list holds none while stopped.
        savedHierarchyState.clear();
        listUserBadges.saveHierarchyState(savedHierarchyState);
        listUserBadges.setAdapter(null);
        super.onStop();
    }
}
