/*
 * Shows one page of the complaint list, either the in-process set or the history set, as chosen by
 * a boolean argument. It wires the adapter and the presenter into an endless swipe-refresh view
 * that does the loading and paging. The presenter reports errors and the completed first refresh
 * back here. The host activity must implement ComplaintListFragmentListener; it gets item
 * selections and the request to clear the notification. Screen tracking runs once, after the first
 * successful refresh, and is re-armed on later visibility changes.
 */
package com.elbelia.fjb.features.complaint.list;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.core.RecyclerLayouts;
import app.core.UserPreferences;
import app.decoration.RecyclerDivider;
import app.feed.CursoredList;
import app.feed.ThreadDetail;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elbelia.core.data.model.ApiError;
import com.elbelia.fjb.R;
import com.elbelia.fjb.base.BaseFragment;
import com.elbelia.fjb.base.endless.EndlessSwipeRefreshView;
import com.elbelia.fjb.service.dataupdate.DataUpdateBroadcastReceiver;
import com.elbelia.fjb.service.dataupdate.DataUpdateType;

import javax.inject.Inject;

public class ComplaintListFragment extends BaseFragment implements ComplaintListListener,
        ComplaintListAdapter.ItemClickListener,
        DataUpdateBroadcastReceiver.DataUpdateListener {

    /**
     * Bound in onCreateView. setupList and every lifecycle method after it use it.
     */
    @BindView(R.id.endless_swipe_view)
    EndlessSwipeRefreshView<CursoredList<ThreadDetail>, ComplaintListAdapter.ViewHolder> endlessSwipeView;

    @Inject
    UserPreferences preferences;

    @Inject
    ComplaintListPresenter presenter;

    private ComplaintListAdapter adapter;
    private ComplaintListFragmentListener listener;
    /**
     * True from onCreate until the first completed refresh has tracked the screen.
     */
    private boolean needsTracking;
    /**
     * Read from the arguments in onCreateView, before setupList and before the presenter is
     * configured.
     */
    private boolean onProcess;

    private void setupList() {
        // onProcess is passed as hideStatus, so the in-process tab hides row status and the
        // history tab shows it.
        adapter = new ComplaintListAdapter(getActivity(), onProcess);
        adapter.setListener(this);

        endlessSwipeView.bindViews();
        endlessSwipeView.setItemAdapter(adapter);
        endlessSwipeView.setObservablePresenter(presenter);
        endlessSwipeView.setLayoutManager(RecyclerLayouts.createVerticalLayoutManager(getActivity()));
        endlessSwipeView.addItemDecoration(new RecyclerDivider.Builder(getActivity())
                .color(R.color.grey4)
                .size(R.dimen.line_size)
                .spacing(R.dimen.spacing_normal, R.dimen.spacing_normal)
                .build()
        );
        endlessSwipeView.setNotFoundBackground(R.string.complaintlist_label_empty, R.drawable.error_browse);
    }

    public static ComplaintListFragment newInstance(boolean onProcess) {
        ComplaintListFragment fragment = new ComplaintListFragment();

        Bundle args = new Bundle();
        // This key must match the one read in onCreateView.
        args.putBoolean("ARGUMENT_ON_PROCESS", onProcess);

        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void onItemClick(ThreadDetail item) {
        tracker.trackEvent(R.string.complaintlist_ga_event_list_category,
                R.string.complaintlist_ga_event_list_action,
                R.string.complaintlist_ga_event_list_label);

        // Only the item id goes to the activity, which opens the detail screen.
        listener.onComplaintSelected(item.getId());
    }

    @Override
    public void onComplaintAdded(ApiError error) {
        // Refresh errors and load-more errors both just show the API error message.
        showError(error.getMessage());
    }

    @Override
    public void onComplaintUpdated(ApiError error) {
        showError(error.getMessage());
    }

    @Override
    public void onFirstVisible() {
        // Runs after every completed refresh, but the guard limits tracking and notification
        // clearing to the first one.
        if (needsTracking) {
            tracker.trackScreen(getString(onProcess ? R.string.complaintlist_ga_screen_onprocess :
                    R.string.complaintlist_ga_screen_history));
            tracker.setScreenTracked(true);
            needsTracking = false;

            listener.clearNotification();
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // The cast fails at attach time if the host does not implement
        // ComplaintListFragmentListener.
        listener = (ComplaintListFragmentListener) context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Injection must happen before onCreateView, which uses both the presenter and
        // preferences.
        getComponent().inject(this);
        needsTracking = true;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_complaint_list, container, false);

        unbinder = ButterKnife.bind(this, rootView);
        presenter.setListener(this);
        onProcess = getArguments().getBoolean("ARGUMENT_ON_PROCESS");
        presenter.setOnProcess(onProcess);

        setupList();

        return rootView;
    }

    @Override
    public void onDestroyView() {
        endlessSwipeView.destroy();

        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Automatically refresh when:
        // 1. Data is empty.
        // 2. A refresh has been flagged in the preferences.
        if (adapter.getData().isEmpty() || preferences.isComplaintListRefreshNeeded()) {
            endlessSwipeView.refresh();
            // The flag is cleared right after starting the refresh, so each request triggers only
            // one reload.
            preferences.setComplaintListRefreshNeeded(false);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // restoreState in onStart and saveState in onStop are paired, so the list state survives
        // stop and restart.
        endlessSwipeView.restoreState();
    }

    @Override
    public void onStop() {
        endlessSwipeView.saveState();
        super.onStop();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        registerDataUpdateReceiver(this);
    }

    @Override
    public void onDataUpdate(DataUpdateType dataType) {
        // Broadcasts of any other data type are ignored.
        if (dataType == DataUpdateType.COMPLAINT) {
            endlessSwipeView.refresh();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        // Before the first tracking, tracking is left to onFirstVisible. After it, each visible
        // switch marks the screen untracked and sets the tab's screen name. tracker can still be
        // null this early.
        if (!needsTracking && isVisibleToUser && tracker != null) {
            tracker.setScreenTracked(false);
            tracker.setUrlRes(onProcess ? R.string.complaintlist_ga_screen_onprocess : R.string.complaintlist_ga_screen_history);
        }
    }

    public interface ComplaintListFragmentListener {
        void onComplaintSelected(String id);

        void clearNotification();
    }
}
