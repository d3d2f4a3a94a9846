/*
 * Shows one direction of feedback, received or sent, for a user in an endless swipe-refresh list,
 * for either the user's own list or another user's. The creation arguments fix the direction, user
 * id and scope, and the sort option is restored from saved state or starts as ALL. The presenter
 * gets that query before the list is bound to it. The list refreshes on the first resume, on the
 * resume after a filter result, and at once on a FEEDBACK data-update broadcast. Each loaded first
 * page rebuilds the facet filters that openFilter passes to the filter screen, and the response is
 * handed to the host through Callback.
 */
package com.elbelia.fjb.features.feedback.list;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elbelia.core.data.model.ApiError;
import com.elbelia.core.data.model.PairString;
import com.elbelia.fjb.R;
import com.elbelia.fjb.base.BaseFragment;
import com.elbelia.fjb.base.endless.EndlessSwipeRefreshView;
import com.elbelia.fjb.features.feedback.FeedbackDirection;
import com.elbelia.fjb.features.feedback.FeedbackFilterVM;
import com.elbelia.fjb.features.feedback.FeedbackRating;
import com.elbelia.fjb.features.feedback.FeedbackScope;
import com.elbelia.fjb.features.feedback.filter.FeedbackFilterActivity;
import com.elbelia.fjb.service.dataupdate.DataUpdateBroadcastReceiver;
import com.elbelia.fjb.service.dataupdate.DataUpdateType;

import app.decoration.RecyclerDivider;

import app.core.RecyclerLayouts;
import app.feed.Facet;
import app.feed.Inquiry;
import app.feed.Invoice;
import app.feed.PairStringList;
import app.feed.ValueCursoredList;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Serves as the presenter's view, the adapter's click listener and a data-update listener. The
 * host activity must implement Callback, because onAttach casts the context to it.
 */
public class FeedbackListFragment extends BaseFragment implements FeedbackListView, FeedbackListAdapter.OnFeedbackClickListener, DataUpdateBroadcastReceiver.DataUpdateListener {

    private static final String ARGUMENT_TYPE = "ARGUMENT_TYPE";
    private static final String ARGUMENT_USER_ID = "ARGUMENT_USER_ID";
    private static final String ARGUMENT_FEEDBACK_LIST_TYPE = "ARGUMENT_FEEDBACK_LIST_TYPE";
    /**
     * This key stores sortOption in the saved state so that a chosen filter survives recreation;
     * the other three keys are set only by newInstance.
     */
    private static final String BUNDLE_FEEDBACK_RESPONSE = "BUNDLE_FEEDBACK_RESPONSE";

    private FeedbackDirection feedbackType;
    private FeedbackScope listKind;
    private FeedbackListAdapter adapter;
    private ArrayList<FeedbackFilterVM> filters;
    /**
     * Set in onCreate and after a filter result. onResume consumes it, so each set causes exactly
     * one refresh.
     */
    private boolean shouldRefresh;
    /**
     * True only until the first load arrives; onFeedbackLoaded clears it whether or not the screen
     * was tracked.
     */
    private boolean screenTrackPending;
    private FeedbackRating sortOption;
    private String userId;

    /**
     * Assigned in onAttach and cleared in onDetach.
     */
    private Callback callback;

    @Inject
    FeedbackListPresenter presenter;

    @BindView(R.id.endless_swipe_view)
    EndlessSwipeRefreshView<ValueCursoredList<Inquiry, PairStringList>, FeedbackListAdapter.ViewHolder> endlessSwipeView;

    public static FeedbackListFragment newInstance(FeedbackDirection feedbackType, String userId, FeedbackScope listKind) {
        Bundle args = new Bundle();
        args.putSerializable(ARGUMENT_TYPE, feedbackType);
        args.putString(ARGUMENT_USER_ID, userId);
        args.putSerializable(ARGUMENT_FEEDBACK_LIST_TYPE, listKind);
        FeedbackListFragment fragment = new FeedbackListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_feedback_list, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        // presenter is already injected here, because onCreate runs before onCreateView.
        presenter.setView(this);

        feedbackType = (FeedbackDirection) getArguments().getSerializable(ARGUMENT_TYPE);
        userId = getArguments().getString(ARGUMENT_USER_ID);
        listKind = (FeedbackScope) getArguments().getSerializable(ARGUMENT_FEEDBACK_LIST_TYPE);
        // A recreated fragment reuses the last chosen sort option; a new one starts unfiltered
        // with ALL.
        if (savedInstanceState != null) {
            sortOption = (FeedbackRating) savedInstanceState.getSerializable(BUNDLE_FEEDBACK_RESPONSE);
        } else {
            sortOption = FeedbackRating.ALL;
        }
        // Stays empty until the first load, so a filter screen opened earlier gets no facets.
        filters = new ArrayList<>();
        // The query must be set before setupList hands the presenter to the list, which requests
        // pages with it.
        presenter.setQuery(userId, feedbackType.getKey(), sortOption.getId());
        setupList();
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        registerDataUpdateReceiver(this);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Restores the list state that onStop saved, so a stop and start does not lose the loaded
        // items.
        endlessSwipeView.restoreState();
    }

    @Override
    public void onStop() {
        endlessSwipeView.saveState();
        super.onStop();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Throws ClassCastException if the host activity does not implement Callback.
        callback = (Callback) context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection has to happen here, because onCreateView uses presenter.
        getComponent().inject(this);
        shouldRefresh = true;
        screenTrackPending = true;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        callback = null;
    }

    @Override
    public void onDestroyView() {
        // The list is torn down before super, while the bound view is still set.
        endlessSwipeView.destroy();
        super.onDestroyView();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putSerializable(BUNDLE_FEEDBACK_RESPONSE, sortOption);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Skipped on ordinary resumes, so returning to the screen keeps the current list unless a
        // refresh was requested.
        if (shouldRefresh) {
            endlessSwipeView.refresh();
            shouldRefresh = false;
        }
    }

    private void setupList() {
        // Created only once per fragment instance and reused when the view is recreated; the
        // listener and bindings below are redone each time.
        if (adapter == null) {
            adapter = new FeedbackListAdapter(getActivity(), feedbackType);
        }
        adapter.setItemClickListener(this);
        endlessSwipeView.bindViews();
        endlessSwipeView.setObservablePresenter(presenter);
        endlessSwipeView.setLayoutManager(RecyclerLayouts.createVerticalLayoutManager(getActivity()));
        endlessSwipeView.setItemAdapter(adapter);

        // Others takes precedence over direction. An OTHERS list that shows received feedback uses
        // the "other" message, and only an own RECEIVED list uses the received message.
        int emptyStateMessageResId = R.string.feedbacklist_error_empty_sent;

        if (isOthersList()) {
            emptyStateMessageResId = R.string.feedbacklist_error_empty_other;
        } else if (isReceivedList()) {
            emptyStateMessageResId = R.string.feedbacklist_error_empty_received;
        }
        endlessSwipeView.setNotFoundBackground(emptyStateMessageResId, R.drawable.error_browse);

        endlessSwipeView.addItemDecoration(new RecyclerDivider.Builder(getActivity())
                .color(R.color.grey3)
                .size(R.dimen.line_size)
                .spacing(R.dimen.spacing_normal)
                .build());
    }

    @Override
    public void onFeedbackLoaded(ValueCursoredList<Inquiry, PairStringList> response) {
        // The screen is tracked at most once, and only if the first load arrives while the page is
        // visible. A load that arrives while hidden still uses up the chance.
        if (screenTrackPending && getUserVisibleHint()) {
            if (isOthersList()) {
                tracker.trackScreen(R.string.feedbacklist_ga_screen_others);
            } else {
                tracker.trackScreen(isReceivedList() ? R.string.feedbacklist_ga_screen_received
                        : R.string.feedbacklist_ga_screen_sent);
            }
        }

        screenTrackPending = false;
        // With no value, the filters are cleared, so the filter screen shows no stale facets from
        // an earlier load.
        if (response.getValue() != null) {
            buildFilters(response.getValue().getPairs());
        } else {
            filters.clear();
        }
        callback.onListLoaded(feedbackType, response);
    }

    @Override
    public void onError(ApiError error) {
        showError(error.getMessage());
    }

    @Override
    public void onFeedbackSelected(Invoice invoice) {
        // On another user's list, a click opens that invoice's user by user id and logs an empty
        // event label. On own lists, it opens the invoice itself by its id.
        if (isOthersList()) {
            tracker.trackEvent(getString(R.string.feedbacklist_ga_event_others_category),
                    getString(R.string.feedbacklist_ga_event_others_action),
                    "");
            callback.onOthersItemClick(invoice.getUser().getId());
        } else {
            if (isReceivedList()) {

                tracker.trackEvent(R.string.feedbacklist_ga_event_received_category,
                        R.string.feedbacklist_ga_event_received_action,
                        R.string.feedbacklist_ga_event_received_label);
            } else {
                tracker.trackEvent(R.string.feedbacklist_ga_event_sent_category,
                        R.string.feedbacklist_ga_event_sent_action,
                        R.string.feedbacklist_ga_event_sent_label);
            }
            callback.onItemClick(invoice.getId());
        }
    }

    /**
     * Passes the facets from the last load to the filter screen, and also the current option
     * whenever sortOption is set. Request code 101 must match the check in onActivityResult.
     */
    public void openFilter() {
        tracker.setSource("");
        Intent intent;
        if (sortOption == null) {
            intent = FeedbackFilterActivity.createIntent(getContext(), filters, feedbackType, listKind);
        } else {
            intent = FeedbackFilterActivity.createIntentWithPreviousOption(getContext(), filters, sortOption, feedbackType, listKind);
        }
        startActivityForResult(intent, 101);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results and other request codes leave the query and the list unchanged.
        if (resultCode == Activity.RESULT_OK && requestCode == 101) {
            sortOption = FeedbackRating.getInstance(data.getStringExtra("com.elbelia.fjb.extras.EXTRA_SELECTED_SORT_OPTION"));
            // An option that does not map falls back to ALL, so the query never carries
            // NOT_MAPPED.
            if (sortOption == FeedbackRating.NOT_MAPPED) {
                sortOption = FeedbackRating.ALL;
            }

            if (isOthersList()) {
                tracker.trackEvent(getString(R.string.feedbackfilter_ga_event_others_category),
                        getString(R.string.feedbackfilter_ga_event_others_action),
                        getString(sortOption.getLabelResId()).toLowerCase());
            } else {
                tracker.trackEvent(getString(R.string.feedbackfilter_ga_event_own_category),
                        getString(R.string.feedbackfilter_ga_event_own_action),
                        getString(sortOption.getLabelResId()).toLowerCase());
            }

            // Only updates the query. The reload happens in the next onResume through
            // shouldRefresh, which runs after this result is delivered.
            presenter.setQuery(userId, feedbackType.getKey(), String.valueOf(sortOption.getId()));
            // Reports true for any option other than ALL, for example a chosen positive rating,
            // and false when the filter is reset to ALL.
            callback.onFilterChanged(feedbackType, sortOption != FeedbackRating.ALL);
            shouldRefresh = true;
        }
    }

    /**
     * Produces one filter entry per facet, in the server's order. Each entry maps the facet's
     * first string to a rating and carries the facet's total count.
     */
    private void buildFilters(List<Facet<PairString>> facets) {
        filters.clear();
        for (Facet<PairString> facet : facets) {
            FeedbackRating rating = FeedbackRating.getInstance(facet.getModel().getFirst());
            FeedbackFilterVM filterVM = new FeedbackFilterVM(rating, facet.getTotal());
            filters.add(filterVM);
        }
    }

    private boolean isReceivedList() {
        return feedbackType == FeedbackDirection.RECEIVED;
    }

    private boolean isOthersList() {
        return listKind == FeedbackScope.OTHERS;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Runs when a pager page becomes visible. For own lists only, it resets the tracker's
        // screen-tracked state and tracks the screen again. The null check covers calls that
        // arrive while tracker is still unset.
        if (isVisibleToUser && !isOthersList() && tracker != null) {
            tracker.setScreenTracked(false);
            if (isOthersList()) {
                tracker.trackScreen(R.string.feedbacklist_ga_screen_others);
            } else {
                tracker.trackScreen(isReceivedList() ? R.string.feedbacklist_ga_screen_received
                        : R.string.feedbacklist_ga_screen_sent);
            }
        }
    }

    @Override
    public void onDataUpdate(DataUpdateType dataType) {
        // Other update types are ignored. A FEEDBACK update reloads at once instead of waiting for
        // onResume.
        if (dataType == DataUpdateType.FEEDBACK) {
            endlessSwipeView.refresh();
        }
    }


    /**
     * Implemented by the host activity. Every list event and navigation is forwarded through it,
     * tagged with the list's direction where relevant.
     */
    public interface Callback {
        void onListLoaded(FeedbackDirection listType, ValueCursoredList<Inquiry, PairStringList> response);
        void onFilterChanged(FeedbackDirection listType, boolean changed);
        void onOthersItemClick(String userId);
        void onItemClick(String itemId);
    }
}
