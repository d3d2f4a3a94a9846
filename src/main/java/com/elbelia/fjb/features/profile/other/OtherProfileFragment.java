/*
 * Fragment that shows another user's profile: a header bound to that user, plus a two-tab pager of
 * store and info pages that is built when the first load completes. onCreateView binds the views,
 * attaches the fragment to the presenter, reads the user id from the arguments and starts the
 * load; the presenter then calls showUser and showContent, or showError. Pull-to-refresh reloads
 * the user, or on the store tab asks the store page to reload, and it is enabled only while the
 * app bar is fully expanded. The host context must implement OtherProfileListener, which receives
 * message and product-selection events.
 */
package com.elbelia.fjb.features.profile.other;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.elbelia.core.data.model.ApiError;
import com.elbelia.core.data.model.User;
import com.elbelia.core.ui.widget.CustomSwipeRefreshLayout;
import com.elbelia.fjb.R;
import com.elbelia.fjb.base.BaseFragment;
import com.elbelia.fjb.features.profile.other.store.OtherProfileStoreFragment;
import com.elbelia.fjb.widget.CustomViewPager;
import com.elbelia.fjb.widget.ProfileHeaderView;

import app.feed.FjbThread;
import app.util.AndroidUtils;

import javax.inject.Inject;

public class OtherProfileFragment extends BaseFragment implements OtherProfileView,
    SwipeRefreshLayout.OnRefreshListener,
    AppBarLayout.OnOffsetChangedListener,
    OtherProfileStoreFragment.Callback,
    ViewPager.OnPageChangeListener {

    /**
     * Bundle keys shared by the newInstance factories and readArguments.
     */
    private final static String ARGUMENT_USER_ID = "ARGUMENT_USER_ID";
    private final static String ARGUMENT_COLLAPSE_HEADER = "ARGUMENT_COLLAPSE_HEADER";

    /**
     * Set by injection in onCreate; onCreateView relies on it.
     */
    @Inject OtherProfilePresenter presenter;
    /**
     * Latest user from showUser; it stays null until the first emission and is handed to the pager
     * adapter when the adapter is first built.
     */
    private User user;
    private String userId;
    /**
     * Set only by showUser, so the send-message item passes null if it is chosen before a user has
     * loaded.
     */
    private String username;
    /**
     * True until the first onContentChanged, so only that first content change reports a screen
     * view.
     */
    private boolean firstLoad = true;
    /**
     * When true, the app bar collapses every time content is shown. newInstance leaves the key
     * unset, and Bundle.getBoolean then returns false.
     */
    private boolean collapseHeader = false;

    @BindView(R.id.swipe_container) CustomSwipeRefreshLayout swipeContainer;
    @BindView(R.id.appbar) AppBarLayout appBarLayout;
    @BindView(R.id.collapsing_container) CollapsingToolbarLayout collapsingContainer;
    @BindView(R.id.profile_header_view) ProfileHeaderView profileHeaderView;
    @BindView(R.id.other_profile_tab) TabLayout otherProfileTabLayout;
    @BindView(R.id.other_profile_vp) CustomViewPager otherProfileViewPager;
    @BindView(R.id.container_other_profile) CoordinatorLayout containerOtherProfile;

    /**
     * Null until the first showContent and again after onDestroyView; onRefresh uses this to tell
     * whether the tabs exist yet.
     */
    private OtherProfilePagerAdapter pagerAdapter;

    /**
     * Host contract; onAttach casts the context to this type.
     */
    public interface OtherProfileListener {
        void onSendMessage(String username);
        void onProductSelected(FjbThread fjbThread);
    }
    private OtherProfileListener listener;

    /**
     * Shows the refresh spinner before asking the presenter to load; showContent, showError and
     * onContentChanged each turn it off again.
     */
    private void loadUser() {
        AndroidUtils.setRefreshingSafe(swipeContainer, true);
        presenter.getUser(userId);
    }

    private void setupRefresh() {
        swipeContainer.setOnRefreshListener(this);
    }

    /**
     * getArguments is read without a null check, so the fragment must be created through one of
     * the newInstance factories.
     */
    private void readArguments() {
        userId = getArguments().getString(ARGUMENT_USER_ID);
        collapseHeader = getArguments().getBoolean(ARGUMENT_COLLAPSE_HEADER);
    }

    /**
     * Creates the fragment for a user id with the header left expanded.
     */
    public static OtherProfileFragment newInstance(String userId) {
        OtherProfileFragment openProfileFragment = new OtherProfileFragment();
        Bundle arguments = new Bundle();
        arguments.putString(ARGUMENT_USER_ID, userId);
        openProfileFragment.setArguments(arguments);
        return openProfileFragment;
    }

    /**
     * Same as newInstance, but it also stores whether setupViewPager should collapse the app bar.
     */
    public static OtherProfileFragment newInstanceWithCollapse(String userId, boolean collapseHeader) {
        OtherProfileFragment openProfileFragment = new OtherProfileFragment();
        Bundle arguments = new Bundle();
        arguments.putString(ARGUMENT_USER_ID, userId);
        arguments.putBoolean(ARGUMENT_COLLAPSE_HEADER, collapseHeader);
        openProfileFragment.setArguments(arguments);
        return openProfileFragment;
    }

    /**
     * showContent runs after every successful load, but the adapter and tabs are built once per view.
     * Later reloads keep the user the adapter got first.
     */
    private void setupViewPager() {
        if (pagerAdapter == null) {
            pagerAdapter = new OtherProfilePagerAdapter(getChildFragmentManager(), user, userId);
            otherProfileViewPager.setAdapter(pagerAdapter);
            otherProfileViewPager.setOnPageChangeListener(this);
            otherProfileTabLayout.setupWithViewPager(otherProfileViewPager);
            // Each tab gets an inflated custom view with the adapter's icon and title for the same
            // position. setupWithViewPager above created one tab per page, so getTabAt(i) exists
            // for every i below getCount.
            for (int i = 0; i < pagerAdapter.getCount(); ++i) {
                LinearLayout customView = (LinearLayout) LayoutInflater.from(getActivity()).inflate(R.layout.partial_custom_tab_layout, null);
                ((ImageView) customView.findViewById(R.id.img_tab_icon)).setImageDrawable(getResources().getDrawable(pagerAdapter.getIconResId(i)));
                ((TextView) customView.findViewById(R.id.txt_tab)).setText(pagerAdapter.getPageTitle(i));
                otherProfileTabLayout.getTabAt(i).setCustomView(customView);
            }
        }

        // This runs on every showContent, not only the first, so each reload collapses the header
        // again when the flag is set.
        if (collapseHeader) {
            appBarLayout.setExpanded(false);
        }
    }

    /**
     * position indexes the otherprofile_screen_names array; an entry holding no resource id gives
     * 0 to the tracker. The TypedArray must be recycled once it has been read.
     */
    private void trackScreen(int position) {
        TypedArray screens = getResources().obtainTypedArray(R.array.otherprofile_screen_names);
        tracker.trackScreen(screens.getResourceId(position, 0));
        screens.recycle();
    }

    @Override
    public void onRefresh() {
        // Before the pager exists, a refresh can only mean retrying the user load.
        if (pagerAdapter == null) {
            loadUser();
            return;
        }
        // position selects the cached tab fragment: with two tabs, 0 is the store page and 1 is
        // the info page.
        int position = otherProfileViewPager.getCurrentItem();
        Fragment fragment = pagerAdapter.getFragment(position);
        // The store tab reloads its own content; the other tabs reload the user.
        if (otherProfileViewPager.getCurrentItem() == 0) {
            ((OtherProfileStoreFragment) fragment).enableChildMode();
        } else {
            // On the info tab, a refresh reloads the user and the header through the presenter.
            loadUser();
        }
    }

    @Override
    public void onProductSelected(FjbThread fjbThread) {
        // Forwards a product pick to the host listener.
        listener.onProductSelected(fjbThread);
    }

    @Override
    public void showContent() {
        // The spinner stops first; the presenter calls this on load completion, after showUser has
        // stored the user.
        AndroidUtils.setRefreshingSafe(swipeContainer, false);

        // setupViewPager reads the stored user, and the container is made visible only once the
        // pager is ready.
        setupViewPager();
        containerOtherProfile.setVisibility(View.VISIBLE);
    }

    @Override
    public void showError(ApiError apiError) {
        AndroidUtils.setRefreshingSafe(swipeContainer, false);
        // Passes the error's message to the String overload of showError.
        showError(apiError.getMessage());
    }

    /**
     * Ends the spinner whenever content changes, including a refresh handed to the store page. The
     * first call also reports the current tab's screen.
     */
    @Override
    public void onContentChanged() {
        if (firstLoad) {
            trackScreen(otherProfileViewPager.getCurrentItem());
            firstLoad = false;
        }
        AndroidUtils.setRefreshingSafe(swipeContainer, false);
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Throws ClassCastException if the host does not implement OtherProfileListener.
        listener = (OtherProfileListener) context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection happens here so that presenter is set before onCreateView uses it.
        getComponent().inject(this);
        // Required for onCreateOptionsMenu to be called.
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.menu_profile_others, menu);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_other_profile, container, false);
        unbinder = ButterKnife.bind(this, view);

        // Order matters: the view must be attached before loadUser can lead to callbacks, and
        // readArguments must set userId before loadUser reads it.
        presenter.attachView(this);
        readArguments();
        loadUser();
        setupRefresh();

        return view;
    }

    @Override
    public void onDestroyView() {
        // Cancelling the load keeps presenter callbacks away from views that are about to be
        // released, and clearing pagerAdapter makes the next view build fresh tabs.
        presenter.unsubscribe();
        pagerAdapter = null;
        super.onDestroyView();
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int offset) {
        // An offset of 0 means the app bar is fully expanded. Any scroll into the header disables
        // pull-to-refresh, so the two gestures do not compete.
        swipeContainer.setEnabled(offset == 0);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.menu_item_send_pm:
                // Records the private-message event before handing the username to the host.
                tracker.trackEvent(R.string.otherprofile_ga_event_pm_category,
                    R.string.otherprofile_ga_event_pm_action,
                    R.string.otherprofile_ga_event_pm_label);
                listener.onSendMessage(username);
                return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    /**
     * Each tab switch reports that tab's screen; the first tab shown is reported by
     * onContentChanged instead, because onPageSelected does not fire for the initial page.
     */
    @Override
    public void onPageSelected(int position) {
        tracker.setScreenTracked(false);
        trackScreen(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onPause() {
        super.onPause();
        // The offset listener is registered only between onResume and onPause, so refresh gating
        // stops while the fragment is paused.
        appBarLayout.removeOnOffsetChangedListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        appBarLayout.addOnOffsetChangedListener(this);
    }

    @Override
    public void showUser(User user) {
        // A null user is ignored, leaving the previous user and header in place.
        if (user == null) {
            return;
        }

        this.user = user;
        // username feeds the send-message menu action.
        this.username = user.getUsername().toString();
        profileHeaderView.bindUser(getActivity(), this.user);
    }

}
