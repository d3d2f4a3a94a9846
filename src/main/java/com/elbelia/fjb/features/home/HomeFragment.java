/*
 * Shows the home screen as a vertical list of showcase groups with pull-to-refresh. HomePresenter
 * loads the data and calls back showShowcases, onShowcasesLoaded or onLoadError, which fill the
 * group adapter and stop the spinner. Taps coming up from ShowcaseGroupAdapter are recorded with
 * the tracker and passed to the host activity through OnHomeActionListener. The lifecycle order
 * matters: onAttach takes the host as listener, onCreate injects dependencies, and onCreateView
 * binds views, attaches the presenter and starts the first load. onStop and onStart save, detach
 * and restore the list around the stopped period.
 */
package com.elbelia.fjb.features.home;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.decoration.RecyclerDivider;

import com.elbelia.core.data.model.ApiError;
import com.elbelia.core.ui.widget.CustomSwipeRefreshLayout;
import com.elbelia.fjb.R;
import com.elbelia.fjb.base.BaseFragment;

import java.util.List;

import javax.inject.Inject;

import app.core.RecyclerLayouts;
import app.core.UserPreferences;
import app.feed.ForumThread;
import app.feed.ShopItem;
import app.feed.ShowCase;
import app.feed.SpecialThread;
import app.util.AndroidUtils;
import app.util.StringUtils;

public class HomeFragment extends BaseFragment implements HomeView,
        SwipeRefreshLayout.OnRefreshListener, ShowcaseGroupAdapter.GroupListener {

    @BindView(R.id.swipe_container)
    CustomSwipeRefreshLayout swipeContainer;

    @BindView(R.id.list_showcase)
    RecyclerView listShowcase;

    @Inject
    HomePresenter presenter;

    @Inject
    UserPreferences preferences;

    private OnHomeActionListener listener;
    private ShowcaseGroupAdapter groupAdapter;
    /**
     * Holds the list's saved view state from onStop until the next onStart, which restores and
     * then empties it.
     */
    private SparseArray<Parcelable> hierarchyStates = new SparseArray<>();

    private void loadShowcase() {
        // The spinner is turned on before the request. Only onShowcasesLoaded or onLoadError turn
        // it off.
        AndroidUtils.setRefreshingSafe(swipeContainer, true);
        presenter.loadShowcases();
    }

    private void setupList() {
        // The adapter is created once and reused when the view is recreated, so groups already
        // loaded are shown again without waiting for a reload.
        if (groupAdapter == null) {
            groupAdapter = new ShowcaseGroupAdapter(getActivity());
        }
        groupAdapter.setListener(this);
        listShowcase.setAdapter(groupAdapter);
        listShowcase.setLayoutManager(RecyclerLayouts.createVerticalLayoutManager(getActivity()));
        listShowcase.addItemDecoration(new RecyclerDivider.Builder(getActivity())
                .color(R.color.grey3)
                .size(R.dimen.spacing_small)
                .build());

        swipeContainer.setOnRefreshListener(this);
    }

    public static HomeFragment newInstance() {
        return new HomeFragment();
    }

    @Override
    public void showShowcases(List<ShowCase> showcases) {
        // A null result leaves the current groups in place, and the screen view is tracked only
        // when data arrives.
        if (showcases != null) {
            groupAdapter.setGroups(showcases);
            tracker.trackScreen(R.string.home_ga_screen);
        }
    }

    @Override
    public void onRefresh() {
        loadShowcase();
    }

    @Override
    public void onGroupForumItemSelected(SpecialThread<ForumThread> item, int position, String group) {
        // The action uses position + 1, so a tap on the first item is reported as 1. The label
        // combines the lowercased group name and title.
        tracker.trackEvent(getString(R.string.home_ga_event_showcaseitem_category),
                getString(R.string.home_ga_event_showcaseitem_format_action, String.valueOf(position + 1)),
                getString(R.string.home_ga_event_showcaseitem_format_label, group.toLowerCase(), item.getFeaturedTitle().toLowerCase()));
        listener.openForumItemDetail(item);
    }

    @Override
    public void onGroupFjbItemSelected(SpecialThread<ShopItem> item, int position, String group) {
        tracker.trackEvent(getString(R.string.home_ga_event_showcaseitem_category),
                getString(R.string.home_ga_event_showcaseitem_format_action, String.valueOf(position + 1)),
                getString(R.string.home_ga_event_showcaseitem_format_label, group.toLowerCase(), item.getThread().getTitle().toLowerCase()));

        // A blank thread id means an external link, matching the split in FjbShowcaseItemAdapter.
        // Products marked restricted show an error and are not opened.
        if (StringUtils.isBlank(item.getThread().getId())) {
            listener.openLink(item.getExternalUrl());
        } else {
            // Product entries are opened only if the presenter does not flag them as restricted.
            if (presenter.isItemRestricted(item.getThread())) {
                showError(getString(R.string.general_error_viewproductrestricted));
            } else {
                listener.openProduct(item.getThread());
            }
        }
    }

    @Override
    public void onShowcasesLoaded() {
        AndroidUtils.setRefreshingSafe(swipeContainer, false);
    }

    @Override
    public void onGroupShowcaseMoreClicked(ShowCase showCase, int position) {
        tracker.trackEvent(getString(R.string.home_ga_event_seemore_category),
                getString(R.string.home_ga_event_seemore_format_action, String.valueOf(position + 1)),
                getString(R.string.home_ga_event_seemore_label));
        listener.openSeeMore(showCase);
    }

    @Override
    public void onGroupForumItemClicked(SpecialThread<ForumThread> item, int position, String group) {
        // The label for this kind of tap uses the entry's external URL, not its title.
        tracker.trackEvent(getString(R.string.home_ga_event_showcaseitem_category),
                getString(R.string.home_ga_event_showcaseitem_format_action, String.valueOf(position + 1)),
                getString(R.string.home_ga_event_showcaseitem_format_label, group.toLowerCase(), item.getExternalUrl()));

        listener.openForumItem(item);
    }

    @Override
    public void onLoadError(ApiError error) {
        AndroidUtils.setRefreshingSafe(swipeContainer, false);
        showError(error.getMessage());
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host activity must implement OnHomeActionListener. Otherwise this cast throws when
        // the fragment is attached.
        listener = (OnHomeActionListener) context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection fills presenter and preferences. It has to run before onCreateView, which uses
        // both.
        getComponent().inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home, container, false);
        unbinder = ButterKnife.bind(this, view);

        // The presenter is attached before loadShowcase, so its callbacks have a view to reach.
        presenter.attachView(this);
        setupList();
        loadShowcase();
        return view;
    }

    @Override
    public void onDestroyView() {
        // The view is detached before the views are torn down, so late results are not delivered
        // to released views.
        presenter.detachView();

        // Stops any refresh still in progress, so the spinner animation does not outlive the view.
        swipeContainer.setRefreshing(false);
        swipeContainer.clearAnimation();

        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The flag is reset after the reload starts, so a single request causes only one extra
        // load.
        if (preferences.isHomeRefreshNeeded()) {
            loadShowcase();
            preferences.setHomeRefreshNeeded(false);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // The adapter is put back here because onStop removed it.
        listShowcase.setAdapter(groupAdapter);
        // The state is restored only after the adapter is attached, so saved scroll positions have
        // items to apply to. It is cleared afterwards so it is not applied twice.
        listShowcase.restoreHierarchyState(hierarchyStates);
        hierarchyStates.clear();
    }

    @Override
    public void onStop() {
        // saving state then unbinding adapter from the recycler view
        hierarchyStates.clear();
        // Any earlier contents are cleared before saving, so only the current state is kept.
        listShowcase.saveHierarchyState(hierarchyStates);
        listShowcase.setAdapter(null);
        super.onStop();
    }

    public interface OnHomeActionListener {
        void openProduct(ShopItem item);

        void openLink(String link);

        void openForumItem(SpecialThread<ForumThread> item);

        void openForumItemDetail(SpecialThread<ForumThread> item);

        void openSeeMore(ShowCase showCase);
    }
}
