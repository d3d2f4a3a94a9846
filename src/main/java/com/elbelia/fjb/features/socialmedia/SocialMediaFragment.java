/*
 * Shows the user's social accounts in a pull-to-refresh list and forwards user actions to an
 * injected SocialMediaPresenter. onCreate injects the presenter and registers the fragment as the
 * login host. onCreateView binds the views, hands the fragment to the presenter as its view,
 * restores saved rows and progress, and asks for a load only while the adapter is still empty. The
 * presenter calls back through the SocialMediaView methods with data, loading and progress state.
 * The fragment saves the displayed rows and the progress flag, so recreation does not refetch.
 */
package com.elbelia.fjb.features.socialmedia;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elbelia.core.ui.widget.CustomSwipeRefreshLayout;
import com.elbelia.fjb.R;
import com.elbelia.fjb.base.BaseFragment;

import app.core.RecyclerLayouts;
import app.feed.SocialLogin;
import app.util.AndroidUtils;
import app.decoration.RecyclerDivider;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import login.LoginHost;

public class SocialMediaFragment extends BaseFragment
        implements
            SocialMediaView, SwipeRefreshLayout.OnRefreshListener, LoginHost, SocialMediaAdapter.OnConnectionClickListener {
    /**
     * Keys of the saved-instance Bundle, written in onSaveInstanceState and read back in
     * onCreateView.
     */
    private static final String BUNDLE_IN_PROGRESS = "BUNDLE_IN_PROGRESS";
    private static final String BUNDLE_FIRST_TIME = "BUNDLE_FIRST_TIME";
    private static final String BUNDLE_SOCIAL_LOGIN_STATUS = "BUNDLE_SOCIAL_LOGIN_STATUS";

    @Inject
    SocialMediaPresenter presenter;

    @BindView(R.id.swipe_container)
    CustomSwipeRefreshLayout swipeContainer;
    @BindView(R.id.rv_social_media)
    RecyclerView rvSocialMedia;

    private boolean firstTime = true;
    private SocialMediaAdapter adapter;
    /**
     * Mirrors whether the blocking progress message is showing, so it can be shown again after
     * recreation.
     */
    private boolean inProgress;
    /**
     * Holds rows restored from saved state and stays null on a first start.
     */
    private List<SocialMediaVM> loginStatuses;

    private void setupRecyclerView() {
        // The adapter is created only once per fragment instance and outlives the view. Rows shown
        // before a view rebuild are therefore still there when the new view is set up.
        if (adapter == null) {
            adapter = new SocialMediaAdapter(getContext());
        }
        adapter.setListener(this);
        rvSocialMedia.setLayoutManager(RecyclerLayouts.createVerticalLayoutManager(getActivity()));
        // Each call adds one divider to a freshly inflated RecyclerView, since setupRecyclerView
        // runs once per created view.
        rvSocialMedia.addItemDecoration(new RecyclerDivider.Builder(getActivity())
                .color(R.color.grey3)
                .size(R.dimen.line_size)
                .spacing(R.dimen.spacing_normal)
                .build());
        rvSocialMedia.setAdapter(adapter);

        swipeContainer.setOnRefreshListener(this);
    }

    public static SocialMediaFragment newInstance() {
        return new SocialMediaFragment();
    }

    /* View Logic */

    @Override
    public void onRefresh() {
        // Triggered by pull-to-refresh. The presenter ignores the call while another request is
        // running.
        presenter.loadSocialMedia();
    }

    @Override
    public void showSocialMediaList(List<SocialLogin> source) {
        // Wraps each SocialLogin in a Parcelable SocialMediaVM so the rows can later be put into
        // the Bundle. An empty source clears the list.
        List<SocialMediaVM> transformed = new ArrayList<>(source.size());
        for (SocialLogin connection : source) {
            transformed.add(new SocialMediaVM(connection));
        }

        adapter.setItems(transformed);
    }

    @Override
    public void showLoading(boolean isLoading) {
        AndroidUtils.setRefreshingSafe(swipeContainer, isLoading);
    }

    @Override
    public void onConnectionClick(int position) {
        // The position has already passed the adapter's NO_POSITION check, so it indexes the
        // current item list.
        presenter.onSocialMediaClicked(adapter.getItems().get(position));
    }

    @Override
    public Context getHostContext() {
        return getContext();
    }

    @Override
    public void setInProgress(final boolean inProgress) {
        this.inProgress = inProgress;
        // true shows the blocking waiting message and false dismisses it. The flag is kept so
        // onSaveInstanceState can store it.
        if (inProgress) {
            showProgressMessage(R.string.general_message_waiting);
        } else {
            dismissLoading();
        }
    }

    @Override
    public void trackEvent(int categoryResId, int actionResId, String label) {
        tracker.trackEvent(getString(categoryResId), getString(actionResId), label);
    }

    @Override
    public FragmentActivity getHostActivity() {
        return getActivity();
    }

    @Override
    public void trackScreen(int resId) {
        tracker.trackScreenRes(resId);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Results from the social sign-in screens reach the presenter here, and the presenter
        // hands them to its LoginService.
        presenter.onActivityResult(requestCode, resultCode, data);
    }

    /* Life Cycle */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection has to come first, because presenter is null until inject runs and attachView
        // below would fail.
        getComponent().inject(this);
        // Registers this fragment as the LoginHost. This runs once per fragment instance, while
        // bindView in onCreateView runs for every new view.
        presenter.attachView(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_social_media, container, false);
        unbinder = ButterKnife.bind(this, view);
        // The presenter needs the view before the calls below, which can reach showLoading or
        // setInProgress.
        presenter.bindView(this);

        if (savedInstanceState != null) {
            inProgress = savedInstanceState.getBoolean(BUNDLE_IN_PROGRESS, false);
            firstTime = savedInstanceState.getBoolean(BUNDLE_FIRST_TIME);
            // This may be null when the key is absent from the Bundle.
            loginStatuses = savedInstanceState.getParcelableArrayList(BUNDLE_SOCIAL_LOGIN_STATUS);
        }
        setupRecyclerView();

        // Restored rows replace whatever the kept adapter already held.
        if (loginStatuses != null) {
            adapter.setItems(loginStatuses);
        }

        // A load starts only when neither the restored rows nor the kept adapter supplied
        // anything. For example, rotating with three rows shown makes no request.
        if (!adapter.hasItems()) {
            presenter.loadSocialMedia();
        }
        // Re-applies the saved progress state, so the waiting message reappears if a sign-in was
        // under way.
        setInProgress(inProgress);

        return view;
    }

    @Override
    public void onDestroyView() {
        // Unsubscribes the presenter's running request before the view is torn down.
        presenter.detachView();
        super.onDestroyView();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        outState.putBoolean(BUNDLE_IN_PROGRESS, inProgress);
        outState.putBoolean(BUNDLE_FIRST_TIME, firstTime);
        // The items are copied into an ArrayList because putParcelableArrayList requires one; each
        // SocialMediaVM is Parcelable.
        outState.putParcelableArrayList(BUNDLE_SOCIAL_LOGIN_STATUS, new ArrayList<>(adapter.getItems()));
    }

    @Override
    public void showError(String error) {
        super.showError(error);
    }

    @Override
    public Fragment getFragment() {
        return this;
    }
}
