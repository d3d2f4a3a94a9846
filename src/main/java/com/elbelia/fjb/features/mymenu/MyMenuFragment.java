/*
 * Shows an account menu for the user id from getUserId(): a header with avatar, name, title,
 * feedback score and badges, an optional verification section, and rows that each hand off to a
 * screen through the host activity. onCreate injects the presenter and preferences. onCreateView
 * binds views and attaches the fragment as the presenter's view, and onDestroyView detaches it
 * again. Loads start from onResume, pull-to-refresh or a USER data-update broadcast; each one
 * shows the spinner and asks the presenter for the user. The reply comes back through showUser,
 * hideLoading or showError, and the last user received is cached and redrawn by updateUserInfo.
 */
package com.elbelia.fjb.features.mymenu;

import android.content.Context;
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

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elbelia.core.data.model.ApiError;
import com.elbelia.core.data.model.SimpleFeedback;
import com.elbelia.core.data.model.User;
import com.elbelia.core.data.model.UserDetail;
import com.elbelia.core.ui.widget.CustomSwipeRefreshLayout;
import com.elbelia.fjb.R;
import com.elbelia.fjb.base.BaseFragment;
import com.elbelia.fjb.service.dataupdate.DataUpdateBroadcastReceiver;
import com.elbelia.fjb.service.dataupdate.DataUpdateType;
import com.elbelia.fjb.widget.MenuItemView;

import javax.inject.Inject;

import app.core.UserPreferences;
import app.glide.GlideManager;
import app.util.AndroidUtils;

/**
 * Serves as the presenter's view, the swipe container's refresh listener and a data-update
 * listener, so all three load triggers end in loadUser.
 */
public class MyMenuFragment extends BaseFragment implements MyMenuView, SwipeRefreshLayout.OnRefreshListener,
        DataUpdateBroadcastReceiver.DataUpdateListener {

    @BindView(R.id.swipe_container)
    CustomSwipeRefreshLayout swipeContainer;

    @BindView(R.id.main_container)
    LinearLayout mainContainer;

    @BindView(R.id.verification_container)
    LinearLayout verificationContainer;

    @BindView(R.id.my_menu_email_verification)
    MenuItemView emailVerificationMenu;

    @BindView(R.id.my_menu_phone_verification)
    MenuItemView phoneVerificationMenu;

    @BindView(R.id.txt_username)
    TextView txtUsername;

    @BindView(R.id.img_profile_picture)
    ImageView imgProfilePicture;

    @BindView(R.id.txt_seller_title)
    TextView txtSellerTitle;

    @BindView(R.id.txt_feedback)
    TextView txtFeedback;

    @BindView(R.id.img_vsl)
    ImageView imgVsl;

    @BindView(R.id.img_elbelia_plus)
    ImageView imgElbeliaPlus;

    @Inject
    MyMenuPresenter presenter;

    @Inject
    UserPreferences preferences;

    /**
     * Last user delivered by the presenter; null until the first successful load, and onResume
     * keeps fetching while it stays null.
     */
    private User user;
    /**
     * Host activity, cast in onAttach; every row click and the settings action go through it.
     */
    private MyMenuNavigator navigator;

    /**
     * True from onCreate until the first onResume, which forces a fetch the first time the
     * fragment is shown even if a user is already cached.
     */
    private boolean initialLoad;

    public MyMenuFragment() {
        // Required empty public constructor
    }

    /**
     * The fragment takes no arguments; which user is shown is decided by getUserId() at load time.
     */
    public static MyMenuFragment newInstance() {
        MyMenuFragment fragment = new MyMenuFragment();

        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Injection has to happen here, before onCreateView uses presenter and onResume uses
        // preferences.
        getComponent().inject(this);
        // Without this, onCreateOptionsMenu is not called and the settings action never appears.
        setHasOptionsMenu(true);

        initialLoad = true;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_my_menu, container, false);
        // Binding has to come before the listener setup below, which uses the bound
        // swipeContainer.
        unbinder = ButterKnife.bind(this, rootView);
        // Attached before any load can start, so the presenter has a view to report to when
        // onResume issues the first request.
        presenter.attachView(this);

        // The custom verification rows bind their inner views separately; this is paired with
        // unbindViews in onDestroyView.
        if (emailVerificationMenu != null) {
            emailVerificationMenu.bindViews();
        }

        if (phoneVerificationMenu != null) {
            phoneVerificationMenu.bindViews();
        }

        swipeContainer.setOnRefreshListener(this);

        return rootView;
    }

    @Override
    public void onDestroyView() {
        // Unsubscribes first, so a request still running cannot call showUser or hideLoading on
        // views that are being torn down below.
        presenter.detachView();

        // Stops a spinner left running by a load that was just cancelled above.
        swipeContainer.setRefreshing(false);
        swipeContainer.clearAnimation();

        if (emailVerificationMenu != null) {
            emailVerificationMenu.unbindViews();
        }

        if (phoneVerificationMenu != null) {
            phoneVerificationMenu.unbindViews();
        }

        super.onDestroyView();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // From here on, a USER data update triggers loadUser through onDataUpdate.
        registerDataUpdateReceiver(this);
    }

    @Override
    public void onRefresh() {
        // Goes through loadUser, so a pull while a request is already active is ignored by the
        // presenter, and the spinner stays until that request ends.
        loadUser();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_my_menu, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the settings action is handled here; any other id falls through to the default
        // handling.
        switch (item.getItemId()){
            case R.id.menu_item_settings:
                navigator.openSettings();
                return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        super.onResume();

        // Fetch on the first resume, when the session store flags a change, or when no user is cached;
        // otherwise redraw the cached user
        if ((initialLoad || preferences.isMyMenuRefreshNeeded()) || user == null) {
            // Example: the first resume has initialLoad true, so it fetches and clears both flags;
            // a later resume with a cached user and no flag set only redraws.
            loadUser();

            // Cleared when the request is issued, not on success, so a failed load is not retried
            // because of the flag; it is retried only while user stays null.
            preferences.setMyMenuRefreshNeeded(false);
            initialLoad = false;
        } else {
            updateUserInfo();
        }
    }

    // region:DataUpdateReceiver
    @Override
    public void onDataUpdate(DataUpdateType dataType) {
        // Other update types are ignored.
        if (dataType == DataUpdateType.USER) {
            loadUser();
        }
    }
    // endregion

    // region:MyMenuNavigator
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host activity must implement MyMenuNavigator; otherwise this cast throws
        // ClassCastException when the fragment attaches.
        navigator = (MyMenuNavigator) context;
    }
    // endregion

    // region:MyMenuView
    @Override
    public void showUser(User user) {
        // Caching the user lets later resumes redraw without a request.
        this.user = user;
        updateUserInfo();
    }

    @Override
    public void hideLoading() {
        // Runs on completion; on failure the spinner is stopped by showError instead.
        AndroidUtils.setRefreshingSafe(swipeContainer, false);
    }

    @Override
    public void showError(ApiError apiError) {
        AndroidUtils.setRefreshingSafe(swipeContainer, false);
        // Delegates to the inherited message overload.
        showError(apiError.getMessage());
    }
    // endregion

    @OnClick(R.id.profile_container)
    public void onProfileContainerClicked() {
        navigator.openProfile();
    }

    @OnClick(R.id.my_menu_private_message)
    public void onPrivateMessageClicked() {
        navigator.openPrivateMessage();
    }

    @OnClick(R.id.my_menu_favorite)
    public void onFavoriteClicked() {
        navigator.openFavorites();
    }

    @OnClick(R.id.my_menu_forum)
    public void onForumClicked() {
        navigator.openForum();
    }

    @OnClick(R.id.my_menu_saldo_brankas)
    public void onSaldoBrankasClicked() {
        navigator.openSaldoBrankas();
    }

    @OnClick(R.id.my_menu_nego_list)
    public void onNegoListClicked() {
        navigator.openNegoList();
    }

    @OnClick(R.id.my_menu_resolution_center)
    public void onResolutionCenterClicked() {
        navigator.openResolutionCenter();
    }

    @OnClick(R.id.my_menu_buying_transaction)
    public void onBuyingTransactionClicked() {
        navigator.openBuyingTransactions();
    }

    @OnClick(R.id.my_menu_selling_transaction)
    public void onSellingTransactionClicked() {
        navigator.openSellingTransactions();
    }

    @OnClick(R.id.my_menu_feedback)
    public void onFeedbackClicked() {
        navigator.openFeedback();
    }

    @OnClick(R.id.my_menu_posted_product)
    public void onPostedProductClicked() {
        navigator.openPostedProducts();
    }

    @OnClick(R.id.my_menu_manage_shipping)
    public void onManageShippingClicked() {
        // Four rows log a tracking event before navigating; the rest only navigate.
        tracker.trackEvent(
                R.string.mymenu_ga_event_manageshipping_category,
                R.string.mymenu_ga_event_manageshipping_action,
                R.string.mymenu_ga_event_manageshipping_label);

        navigator.openManageShipping();
    }

    @OnClick(R.id.my_menu_information_center)
    public void onInformationCenterClicked() {
        tracker.trackEvent(
                R.string.mymenu_ga_event_informationcenter_category,
                R.string.mymenu_ga_event_informationcenter_action,
                R.string.mymenu_ga_event_informationcenter_label);

        navigator.openInformationCenter();
    }

    @OnClick(R.id.my_menu_email_verification)
    final void onEmailVerificationClicked() {
        tracker.trackEvent(
                R.string.mymenu_ga_event_emailverification_category,
                R.string.mymenu_ga_event_emailverification_action,
                R.string.mymenu_ga_event_emailverification_label);

        navigator.openEmailVerification();
    }

    @OnClick(R.id.my_menu_phone_verification)
    final void onPhoneVerificationClicked() {
        tracker.trackEvent(
                R.string.mymenu_ga_event_phoneverification_category,
                R.string.mymenu_ga_event_phoneverification_action,
                R.string.mymenu_ga_event_phoneverification_label);

        navigator.openPhoneVerification();
    }

    private void updateUserInfo() {
        // Nothing to draw before the first successful load.
        if (user == null) {
            return;
        }

        // The verification section appears when either check is true; updateVerificationVisibility
        // then picks the rows inside it.
        updateVerificationVisibility(isSuspended() || isPhoneVerified());
        txtUsername.setText(user.getUsername());

        UserDetail userDetail = user.getDetail();
        // A special title shows the user's own title text; otherwise the reputation level is
        // shown.
        String titleFormat = userDetail.getTitle().isSpecialTitle()
                ? user.getUserTitle()
                : user.getReputationLevel();

        txtSellerTitle.setText(titleFormat);

        SimpleFeedback simpleFeedback = userDetail.getFeedback();
        // Without feedback data the line is hidden rather than showing empty numbers; the format
        // takes the percentage first, then the total.
        if (simpleFeedback != null) {
            txtFeedback.setVisibility(View.VISIBLE);
            txtFeedback.setText(getActivity().getString(R.string.general_format_feedback,
                    simpleFeedback.getPercentage(), simpleFeedback.getTotal()));
        } else {
            txtFeedback.setVisibility(View.GONE);
        }

        // Loads the avatar as a circular crop, showing the placeholder color and drawable until
        // the image arrives.
        GlideManager.with(getActivity())
                .asDrawable(user.getAvatar().getUrl())
                .placeholderColor(R.color.grey1)
                .placeholderDrawable(R.drawable.placeholder_avatar)
                .circleCrop()
                .into(imgProfilePicture);

        imgVsl.setVisibility(userDetail.isVsl() ? View.VISIBLE : View.GONE);
        imgElbeliaPlus.setVisibility(userDetail.isElbeliaPlus() ? View.VISIBLE : View.GONE);

        // Made visible only after every header field has been filled.
        mainContainer.setVisibility(View.VISIBLE);

        // The screen view is tracked on every redraw, so each resume and each completed load
        // counts again.
        tracker.trackScreen(R.string.mymenu_ga_screen);
    }

    private void loadUser() {
        // The spinner is shown before the presenter is asked; it is turned off by hideLoading on
        // completion or by showError on failure.
        AndroidUtils.setRefreshingSafe(swipeContainer, true);
        presenter.getUser(getUserId());
    }

    private void updateVerificationVisibility(boolean showVerificationContainer) {
        // Example: suspended and phone-verified shows both rows with a divider under the email
        // row; suspended only shows just the email row without the divider; phone-verified only
        // shows just the phone row.
        if (showVerificationContainer) {
            verificationContainer.setVisibility(View.VISIBLE);
            emailVerificationMenu.setVisibility(isSuspended() ? View.VISIBLE : View.GONE);
            emailVerificationMenu.setShowBottomLine(isSuspended() && isPhoneVerified());
            phoneVerificationMenu.setVisibility(isPhoneVerified() ? View.VISIBLE : View.GONE);
        } else {
            verificationContainer.setVisibility(View.GONE);
        }
    }

    /**
     * Implemented by the host activity; each method opens one destination reached from a row, the
     * profile header or the settings action.
     */
    public interface MyMenuNavigator {
        void openPrivateMessage();

        void openFavorites();

        void openForum();

        void openSaldoBrankas();

        void openNegoList();

        void openResolutionCenter();

        void openBuyingTransactions();

        void openSellingTransactions();

        void openFeedback();

        void openPostedProducts();

        void openInformationCenter();

        void openManageShipping();

        void openEmailVerification();

        void openPhoneVerification();

        void openSettings();

        void openProfile();
    }

}
