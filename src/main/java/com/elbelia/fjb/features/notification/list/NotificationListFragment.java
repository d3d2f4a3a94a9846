/*
 * Shows a paginated, pull-to-refresh list of notifications filtered by one action id, through an
 * EndlessSwipeRefreshView driven by the injected presenter. onCreateView reads the arguments, sets
 * the filter and the description, wires the list and cancels the matching system notification. It
 * then either opens one notification's detail or loads the list. A row tap marks an unread row as
 * read through presenter.loadDetail and passes the row, by its concrete type, to the host
 * activity. A refresh-needed preference and data-update broadcasts trigger list reloads.
 */
package com.elbelia.fjb.features.notification.list;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elbelia.core.data.model.ApiError;
import com.elbelia.core.data.model.response.BaseResponse;
import com.elbelia.core.enums.TransactionAction;
import com.elbelia.fjb.R;
import com.elbelia.fjb.base.BaseFragment;
import com.elbelia.fjb.base.endless.EndlessSwipeRefreshView;
import com.elbelia.fjb.service.dataupdate.DataUpdateBroadcastReceiver;
import com.elbelia.fjb.service.dataupdate.DataUpdateType;
import com.elbelia.fjb.service.fcm.FcmNotificationType;

import app.core.RecyclerLayouts;
import app.core.UserPreferences;
import app.decoration.RecyclerDivider;
import app.feed.CursoredList;
import app.feed.ExpiringEntry;
import app.feed.Listing;
import app.feed.Settlement;
import app.feed.WeightedItem;
import listener.ItemClickListener;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class NotificationListFragment extends BaseFragment
        implements NotificationListView, ItemClickListener, DataUpdateBroadcastReceiver.DataUpdateListener {

    /**
     * Argument keys. newInstanceForNotification writes all four, newInstanceForAction writes only
     * the action id, and openFromArguments reads the three string keys.
     */
    public static final String ARGUMENT_ACTION_ID = "ARGUMENT_ACTION_ID";
    public static final String ARGUMENT_NOTIFICATION_ID = "ARGUMENT_NOTIFICATION_ID";
    public static final String ARGUMENT_DATA_ID = "ARGUMENT_DATA_ID";
    public static final String ARGUMENT_OPEN_DETAIL = "ARGUMENT_OPEN_DETAIL";

    @BindView(R.id.endless_swipe_view)
    EndlessSwipeRefreshView<CursoredList<Listing>, RecyclerView.ViewHolder> endlessSwipeView;

    @BindView(R.id.txt_notification_description)
    TextView txtNotificationDescription;

    @Inject
    NotificationListPresenter presenter;

    @Inject
    UserPreferences userPreferences;

    private NotificationListAdapter adapter;
    /**
     * Set in onCreateView from the action id. trackScreen and showDescription switch on it, so it
     * must be set before either of them runs.
     */
    private TransactionAction notificationType;
    /**
     * The host activity, set in onAttach and cleared in onDetach.
     */
    private NotificationActionListener listener;
    private boolean openDetail;

    private void setupList() {
        // The adapter survives view recreation, so only the first call creates it and sets its
        // click listener and user id. The swipe view is rewired on every call.
        if (adapter == null) {
            adapter = new NotificationListAdapter(getActivity());
            adapter.setItemClickListener(this);
            adapter.setCurrentUsername(getUserId());
        }

        endlessSwipeView.bindViews();
        endlessSwipeView.setObservablePresenter(presenter);
        endlessSwipeView.setLayoutManager(RecyclerLayouts.createVerticalLayoutManager(getActivity()));
        endlessSwipeView.setItemAdapter(adapter);
        endlessSwipeView.setNotFoundBackground(R.string.notificationlist_error_notfound, R.drawable.error_notification);
        endlessSwipeView.addItemDecoration(new RecyclerDivider.Builder(getActivity())
                .color(R.color.grey3)
                .size(R.dimen.line_size)
                .spacing(R.dimen.spacing_normal).build());
    }

    private boolean readOpenDetailFlag(Bundle arguments) {
        // Defaults to false, so action-only arguments load the list.
        openDetail = arguments.getBoolean(ARGUMENT_OPEN_DETAIL, false);
        return openDetail;
    }

    public static NotificationListFragment newInstanceForAction(String actionId) {
        NotificationListFragment notificationListFragment = new NotificationListFragment();
        Bundle bundle = new Bundle();
        bundle.putString(ARGUMENT_ACTION_ID, actionId);

        notificationListFragment.setArguments(bundle);

        return notificationListFragment;
    }

    public static NotificationListFragment newInstanceForNotification(String id, String actionId, String dataId) {
        Bundle bundle = new Bundle();
        bundle.putString(ARGUMENT_NOTIFICATION_ID, id);
        bundle.putString(ARGUMENT_ACTION_ID, actionId);
        bundle.putString(ARGUMENT_DATA_ID, dataId);
        bundle.putBoolean(ARGUMENT_OPEN_DETAIL, true);

        NotificationListFragment fragment = new NotificationListFragment();
        fragment.setArguments(bundle);

        return fragment;
    }

    private void trackScreen() {
        // Only the complaint and feedback types log a screen view; other types log nothing.
        switch (notificationType) {
            case CASE_SENT:
                tracker.trackScreen(R.string.notificationlist_ga_screen_casesent);
                break;

            case CASE_FINISHED_RELEASE:
            case CASE_FINISHED_REFUND:
                tracker.trackScreen(R.string.notificationlist_ga_screen_casefinished);
                break;

            case WAITING_FOR_FEEDBACK:
                tracker.trackScreen(R.string.notificationlist_ga_screen_waitingfeedback);
                break;

            default:
                break;
        }
    }

    private void showDescription() {
        // For any action not listed, the description view keeps the text it already has.
        switch (notificationType) {
            case NEGO_CREATED:
                txtNotificationDescription.setText(getString(R.string.notification_label_nego_description));
                break;

            case NEGO_APPROVED:
                txtNotificationDescription.setText(getString(R.string.notification_label_negoapproved_description));
                break;

            case NEGO_REJECTED:
                txtNotificationDescription.setText(getString(R.string.notification_label_negorejected_description));
                break;

            case BUY_NOW_HERCULES_CONFIRMATION:
                txtNotificationDescription.setText(getString(R.string.notification_label_waitingsellerconfirmation_description));
                break;

            case BUY_NOW_REJECTED:
                txtNotificationDescription.setText(getString(R.string.notification_label_buynowrejected_description));
                break;

            case BUY_NOW_APPROVED:
                txtNotificationDescription.setText(getString(R.string.notification_label_buynowapproved_description));
                break;

            case PAYMENT_VERIFIED_HERCULES:
                txtNotificationDescription.setText(getString(R.string.notification_label_pleaseinputshippingnumber_description));
                break;

            case ORDER_SENT:
                txtNotificationDescription.setText(getString(R.string.notification_label_receiveconfirmation_description));
                break;

            case TRANSACTION_FINISHED:
                txtNotificationDescription.setText(getString(R.string.notification_label_walletbalance_description));
                break;

            case PAYMENT_REMINDER:
                txtNotificationDescription.setText(getString(R.string.notification_label_waitingforpayment_description));
                break;

            case CASE_SENT:
                txtNotificationDescription.setText(getString(R.string.notification_label_complaintnew_description));
                break;

            case CASE_FINISHED_RELEASE:
            case CASE_FINISHED_REFUND:
                txtNotificationDescription.setText(getString(R.string.notification_label_complaintcompleted_description));
                break;

            case WAITING_FOR_FEEDBACK:
                txtNotificationDescription.setText(getString(R.string.notification_label_givefeedback_description));
                break;

            default:
                break;
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // The host must implement NotificationActionListener; otherwise this cast throws
        // ClassCastException.
        listener = (NotificationActionListener) context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Fills presenter and userPreferences, which onCreateView uses later.
        getComponent().inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_notification_list, container, false);
        unbinder = ButterKnife.bind(this, view);

        Bundle bundle = getArguments();
        // The action id becomes the presenter's only filter.
        String actionId = bundle.getString(ARGUMENT_ACTION_ID);

        List<String> filters = new ArrayList<>();
        filters.add(actionId);

        // show notification type description
        notificationType = TransactionAction.getInstance(actionId);
        showDescription();

        presenter.attachView(this);
        presenter.setFilters(filters);

        setupList();

        // clear the previous notification
        FcmNotificationType fcmNotificationType = FcmNotificationType.getInstance(notificationType.getId());
        listener.cancelNotification(fcmNotificationType.getUniqueId());

        // A detail request skips the first list refresh and goes straight to openFromArguments.
        // Otherwise a verified user gets a list load, and an unverified user gets an error
        // message.
        if (readOpenDetailFlag(bundle)) {
            openFromArguments(bundle);
        } else if (isVerified()) {
            endlessSwipeView.refresh();
        } else {
            showErrorMessage(getString(R.string.general_error_msg), true);
        }

        return view;
    }

    @Override
    public void onDestroyView() {
        // The swipe view is destroyed and pending presenter requests are cancelled before
        // super.onDestroyView() runs.
        endlessSwipeView.destroy();
        presenter.cancelRequest();

        super.onDestroyView();
    }

    @Override
    public void onDetach() {
        super.onDetach();

        listener = null;
    }

    @Override
    public void onResume() {
        super.onResume();

        // onItemClick sets this flag when it opens an unread row. On the next resume the list
        // reloads once, and the flag is cleared.
        if (isVerified() && userPreferences.isNotificationRefreshNeeded()) {
            endlessSwipeView.refresh();
            userPreferences.setNotificationRefreshNeeded(false);
        }
    }

    @Override
    public void onStart() {
        super.onStart();

        // Restores the state that onStop saved through saveState.
        endlessSwipeView.restoreState();
    }

    @Override
    public void onStop() {
        endlessSwipeView.saveState();

        super.onStop();
    }

    @Override
    public void onItemClick(View view, int position) {
        Listing listing = adapter.getData().getItem(position);

        // An unread row triggers loadDetail with the row's title and position. The position comes
        // back in onDetailLoaded so that the same row can be marked read.
        if (listing.isVisible() == false) {
            presenter.loadDetail(listing.getTitle(), position);

            userPreferences.setNotificationRefreshNeeded(true);
        }

        // Every row, read or unread, is dispatched by its type, checked in this order: Settlement,
        // then ExpiringEntry, then WeightedItem. A row of any other type does nothing.
        if (listing instanceof Settlement) {
            Settlement nego = (Settlement) listing;

            listener.onNegoSelected(nego);
        } else if (listing instanceof ExpiringEntry) {
            ExpiringEntry notification = (ExpiringEntry) listing;

            listener.onNotificationSelected(notification);
        } else if (listing instanceof WeightedItem) {
            WeightedItem item = (WeightedItem) listing;

            listener.onComplaintSelected(item);
        }
    }

    @Override
    public void onItemLongClick(View view, int position) {
        // no op
    }

    @Override
    public void onDetailLoaded(BaseResponse response, int position) {
        if (response.isSuccess()) {
            // If markAsRead returns false for the position, the whole list is refreshed instead.
            if (adapter.markAsRead(position) == false) {
                endlessSwipeView.refresh();
            }
        } else {
            showError(response.getResult());
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Registers this fragment for data updates; only NOTIFICATION updates cause a refresh.
        registerDataUpdateReceiver(this);
    }

    @Override
    public void onDataUpdate(DataUpdateType dataUpdateType) {
        if (dataUpdateType == DataUpdateType.NOTIFICATION) {
            endlessSwipeView.refresh();
        }
    }

    /**
     * Called from onCreateView and from the activity's onNewIntent. It cancels the system
     * notification and then asks the host to navigate, and the host finishes itself for every
     * action it handles.
     */
    public void openFromArguments(Bundle arguments) {
        String notificationId = arguments.getString(ARGUMENT_NOTIFICATION_ID);
        String actionId = arguments.getString(ARGUMENT_ACTION_ID);
        String dataId = arguments.getString(ARGUMENT_DATA_ID);

        // Integer.MIN_VALUE is passed as the position instead of a row index. onDetailLoaded calls
        // markAsRead with it, and if that returns false the list refreshes.
        presenter.loadDetail(notificationId, Integer.MIN_VALUE);

        TransactionAction transactionAction = TransactionAction.getInstance(actionId);
        FcmNotificationType fcmNotificationType = FcmNotificationType.getInstance(transactionAction.getId());
        listener.cancelNotification(fcmNotificationType.getUniqueId());
        listener.openPushNotification(transactionAction, dataId);
    }

    @Override
    public void onDetailLoadFailed(ApiError error) {
        showError(error.getMessage());
    }

    @Override
    public void onListLoaded(CursoredList<Listing> response) {
        // A screen view is logged only when a non-null page arrives.
        if (response != null) {
            trackScreen();
        }
    }

    @Override
    public void onActionFailed(ApiError error) {
        showError(error.getMessage());
    }

    public interface NotificationActionListener {

        void onNotificationSelected(ExpiringEntry expiringEntry);

        void cancelNotification(String notificationId);

        void openPushNotification(TransactionAction transactionAction, String uniqueIdentifier);

        void onComplaintSelected(WeightedItem complaint);

        void onNegoSelected(Settlement nego);
    }
}
