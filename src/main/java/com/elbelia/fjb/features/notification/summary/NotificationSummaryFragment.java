/*
 * Loads the notification summary through the presenter and shows it in a pull-to-refresh list,
 * with an empty-state background when there is nothing to show. A load starts on resume for the
 * first load or when the stored refresh flag is set, on a pull, or on a notification data-update
 * broadcast; the presenter answers through showNotifications or showError. The adapter outlives
 * the view: onStart attaches it and onStop detaches it, and the list's scroll state is saved
 * between the two. The host context must implement OnSummaryActionListener, which is told about
 * selections and finished loads.
 */
package com.elbelia.fjb.features.notification.summary;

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

import com.elbelia.core.data.model.ApiError;
import com.elbelia.core.ui.widget.CustomSwipeRefreshLayout;
import com.elbelia.fjb.R;
import com.elbelia.fjb.base.BaseFragment;
import com.elbelia.fjb.service.dataupdate.DataUpdateBroadcastReceiver;
import com.elbelia.fjb.service.dataupdate.DataUpdateType;
import com.elbelia.fjb.widget.NotFoundBackground;

import app.core.RecyclerLayouts;
import app.core.UserPreferences;
import app.decoration.RecyclerDivider;
import app.feed.Chip;
import listener.ItemClickListener;
import app.util.AndroidUtils;

import java.util.List;

import javax.inject.Inject;

import org.junit.Assert;

public class NotificationSummaryFragment extends BaseFragment
    implements NotificationSummaryView, SwipeRefreshLayout.OnRefreshListener,
    ItemClickListener, DataUpdateBroadcastReceiver.DataUpdateListener {

    @BindView(R.id.swipe_container)
    CustomSwipeRefreshLayout swipeContainer;
    @BindView(R.id.list_notification)
    RecyclerView listNotification;

    @Inject
    UserPreferences preferences;
    @Inject
    NotificationSummaryPresenter presenter;

    private NotificationSummaryAdapter adapter;
    private NotFoundBackground notFoundBackground;
    /**
     * Holds the list's saved hierarchy state from onStop until the next onStart, and is emptied
     * right after each restore.
     */
    private SparseArray<Parcelable> scrollState = new SparseArray<>();

    /**
     * True from onCreate until the first load succeeds or fails; while it is true, onResume always
     * refreshes and leaves the empty background alone.
     */
    private boolean initialLoad;
    private OnSummaryActionListener listener;

    public static NotificationSummaryFragment newInstance() {
        return new NotificationSummaryFragment();
    }

    /**
     * Sums priority plus position over all chips, the same figure each row shows but with no cap;
     * chips (1,2) and (0,4) give 7.
     */
    private int countNotifications(List<Chip> data) {
        int counter = 0;
        for (Chip chip : data) {
            counter += chip.getPriority() + chip.getPosition();
        }

        return counter;
    }

    private void setupViews(View view) {
        notFoundBackground = new NotFoundBackground(view, R.string.error_not_found_notification_summary, R.drawable.error_notification);

        // The adapter is kept when the view is recreated so its items survive, and only the first
        // setup creates it and registers this fragment for clicks.
        if (adapter == null) {
            adapter = new NotificationSummaryAdapter(getActivity());
            adapter.setOnItemClickListener(this);
        }

        listNotification.setLayoutManager(RecyclerLayouts.createVerticalLayoutManager(requireActivity()));
        listNotification.addItemDecoration(new RecyclerDivider.Builder(requireActivity())
                .spacing(R.dimen.spacing_normal)
                .color(R.color.grey3)
                .build());

        swipeContainer.setOnRefreshListener(this);
    }

    private void refreshNotifications() {
        // Shows the spinner before asking; the presenter ignores the call while a load is still
        // running, so repeated triggers lead to one request.
        AndroidUtils.setRefreshingSafe(swipeContainer, true);
        presenter.getNotificationSummary();
    }

    @Override
    public void onItemClick(View view, int position) {
        // The adapter's click handler already filters out NO_POSITION, so position indexes the
        // current items.
        Chip chip = adapter.getItems().get(position);
        listener.onNotificationSelected(chip);
    }

    @Override
    public void onItemLongClick(View view, int position) {
        // no implementation
    }

    @Override
    public void onRefresh() {
        refreshNotifications();
    }

    @Override
    public void showError(ApiError error) {
        AndroidUtils.setRefreshingSafe(swipeContainer, false);
        // The empty background is shown on error only before anything has loaded, so a failed
        // refresh keeps the earlier rows visible.
        if (initialLoad) {
            notFoundBackground.setVisible(true);
            initialLoad = false;
        }

        showError(error.getMessage());
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // The assignment casts the context, so a host that lacks OnSummaryActionListener fails
        // here with ClassCastException.
        Assert.assertNotNull(
            listener = (OnSummaryActionListener) context
        );
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Injection has to happen here, before onCreateView uses presenter and onResume uses
        // preferences.
        getComponent().inject(this);
        initialLoad = true;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_notification_summary, container, false);
        unbinder = ButterKnife.bind(this, view);

        // The view is attached before any refresh can start, so that presenter callbacks have a
        // target.
        presenter.attachView(this);
        setupViews(view);

        return view;
    }

    @Override
    public void onDestroyView() {
        // Cancels any running load so its callbacks do not reach views that are being torn down.
        presenter.unsubscribe();

        if (notFoundBackground != null) {
            notFoundBackground.unbind();
        }
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();

        // The stored flag lets other code ask for a reload; it is cleared as soon as the request
        // starts, whether or not the load succeeds.
        if (initialLoad || preferences.isNotificationSummaryRefreshNeeded()) {
            refreshNotifications();
            preferences.setNotificationSummaryRefreshNeeded(false);
        }

        // After the first load the empty background follows the adapter's current items, which
        // persist across view recreation.
        if (!initialLoad) {
            notFoundBackground.setVisible(!adapter.hasItems());
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // The adapter is attached before the state is restored, so the saved scroll position
        // applies to its rows.
        listNotification.setAdapter(adapter);
        listNotification.restoreHierarchyState(scrollState);
        scrollState.clear();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Cleared before saving so entries from an earlier save are not mixed in.
        scrollState.clear();
        listNotification.saveHierarchyState(scrollState);
        listNotification.setAdapter(null);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Receives data-update broadcasts, which onDataUpdate filters down to notification
        // updates.
        registerDataUpdateReceiver(this);
    }

    @Override
    public void onDataUpdate(DataUpdateType dataUpdateType) {
        if (dataUpdateType == DataUpdateType.NOTIFICATION) {
            refreshNotifications();
        }
    }

    @Override
    public void showNotifications(List<Chip> addressList) {
        // The presenter passes null when the stream completes without emitting, and such a result
        // is ignored here.
        if (addressList != null) {
            notFoundBackground.setVisible(addressList.isEmpty());
            AndroidUtils.setRefreshingSafe(swipeContainer, false);
            adapter.replaceItems(addressList);
            // Stores the uncapped total, then tells the host that loading has finished.
            preferences.setNotificationCount(countNotifications(addressList));
            listener.onNotificationsLoaded();

            if (initialLoad) {
                initialLoad = false;
            }

            tracker.trackScreen(R.string.notificationsummary_ga_screen);
        }
    }

    public interface OnSummaryActionListener {
        void onNotificationsLoaded();
        void onNotificationSelected(Chip notification);
    }
}
