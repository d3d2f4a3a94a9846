/*
 * Shows the tracking details of one invoice. onCreateView binds the views, registers this fragment
 * with the injected presenter and requests tracking info, and the presenter answers through
 * onTrackingInfoLoaded or onError. A loaded result is classified by TrackShippingStatus, the
 * header rows are filled, and one of four display paths picks which sections to show through
 * setVisibleElements, which hides every optional section first. The history adapter outlives view
 * recreation, and the list's saved state is kept in hierarchyState between stop and start while
 * the adapter is detached.
 */
package com.elbelia.fjb.features.trackshipping;

import android.os.Bundle;
import android.os.Parcelable;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elbelia.core.data.model.ApiError;
import com.elbelia.core.data.model.Driver;
import com.elbelia.core.data.model.TrackingClient;
import com.elbelia.core.data.model.TrackingInfo;
import com.elbelia.core.data.model.TrackingMethod;
import com.elbelia.core.ui.widget.CustomSwipeRefreshLayout;
import com.elbelia.fjb.R;
import com.elbelia.fjb.base.BaseFragment;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import javax.inject.Inject;

import androidx.core.content.ContextCompat;
import app.core.RecyclerLayouts;
import app.util.AndroidUtils;

import org.sufficientlysecure.htmltextview.HtmlTextView;

public class TrackShippingFragment extends BaseFragment implements
        TrackShippingView, SwipeRefreshLayout.OnRefreshListener {

    /**
     * Tag under which the hosting activity registers and looks up this fragment.
     */
    protected static final String TRACK_SHIPPING_FRAGMENT_TAG = "TRACK_SHIPPING_FRAGMENT_TAG";

    private static final String ARGUMENT_INVOICE_ID = "ARGUMENT_INVOICE_ID";
    private static final String ARGUMENT_IS_BUYER = "ARGUMENT_IS_BUYER";

    @BindView(R.id.container_parent)
    LinearLayout containerParent;
    @BindView(R.id.container_scroll_parent)
    NestedScrollView containerScrollParent;
    @BindView(R.id.swipe_container)
    CustomSwipeRefreshLayout swipeContainer;
    @BindView(R.id.txt_transaction)
    TextView txtTransaction;
    @BindView(R.id.txt_shipping_invoice)
    TextView txtShippingInvoice;
    @BindView(R.id.txt_shipping_date)
    TextView txtShippingDate;
    @BindView(R.id.txt_shipping_agent)
    TextView txtShippingAgent;
    @BindView(R.id.txt_service_code)
    TextView txtServiceCode;
    @BindView(R.id.txt_status)
    TextView txtStatus;

    @BindView(R.id.container_tracking_body)
    LinearLayout containerTrackingBody;
    @BindView(R.id.container_tracking_courier)
    TableLayout containerTrackingCourier;
    @BindView(R.id.txt_courier_name)
    TextView txtCourierName;
    @BindView(R.id.txt_courier_phone)
    TextView txtCourierPhone;
    @BindView(R.id.rv_tracking_history)
    RecyclerView rvTrackingHistory;
    @BindView(R.id.txt_divider_courier)
    TextView txtDividerCourier;
    @BindView(R.id.container_tracking_receiver)
    TableLayout containerTrackingReceiver;
    @BindView(R.id.txt_receiver_name)
    TextView txtReceiverName;
    @BindView(R.id.txt_receiver_city)
    TextView txtReceiverCity;
    @BindView(R.id.container_tracking_sender)
    TableLayout containerTrackingSender;
    @BindView(R.id.txt_sender_name)
    TextView txtSenderName;
    @BindView(R.id.txt_sender_city)
    TextView txtSenderCity;
    @BindView(R.id.thin_divider_client)
    View thinDividerClient;
    @BindView(R.id.htmltxt_tracking_info)
    HtmlTextView htmlTxtTrackingInfo;
    @BindView(R.id.container_service_code)
    TableRow containerServiceCode;
    @BindView(R.id.container_invoice_id)
    TableRow containerInvoiceId;
    @BindView(R.id.txt_divider_after_transaction)
    TextView txtDividerAfterTransaction;
    @BindView(R.id.txt_divider_after_client)
    TextView txtDividerAfterClient;

    /**
     * Takes requests from this fragment and reports back through the TrackShippingView callbacks.
     */
    @Inject
    TrackShippingPresenter presenter;

    /**
     * Created once per fragment instance in setupViews and kept across view recreation; onResume
     * checks its items to decide whether to request the info again.
     */
    private TrackShippingHistoryAdapter historyAdapter;
    private String invoiceId;
    private boolean isBuyer;
    /**
     * Holds the history list's saved view state from onStop to onStart. It is cleared after each
     * restore and before each save, so old entries never mix with new ones.
     */
    private final SparseArray<Parcelable> hierarchyState = new SparseArray<>();

    public TrackShippingFragment() { }

    /**
     * Requires the arguments bundle set by newInstance; without a bundle, getArguments() returns
     * null and this method throws.
     */
    private void readArguments() {
        invoiceId = getArguments().getString(ARGUMENT_INVOICE_ID);
        isBuyer = getArguments().getBoolean(ARGUMENT_IS_BUYER);
    }

    public static TrackShippingFragment newInstance(String invoiceId, boolean isBuyer) {
        TrackShippingFragment fragment = new TrackShippingFragment();

        Bundle bundle = new Bundle();
        bundle.putString(ARGUMENT_INVOICE_ID, invoiceId);
        bundle.putBoolean(ARGUMENT_IS_BUYER, isBuyer);

        fragment.setArguments(bundle);

        return fragment;
    }

    /**
     * Shows the refresh indicator and asks the presenter for data; onTrackingInfoLoaded or onError
     * turns the indicator off again.
     */
    private void loadTrackingInfo() {
        AndroidUtils.setRefreshingSafe(swipeContainer, true);
        presenter.getTrackingInfo(invoiceId);
    }

    private void setupViews() {
        swipeContainer.setOnRefreshListener(this);

        // Focus goes to the scroll parent, and the history list is made non-focusable further
        // down, so focus does not move into the list.
        containerScrollParent.requestFocus();

        // The adapter is created only on the first view creation; later view creations reuse it
        // together with its items.
        if (historyAdapter == null) {
            historyAdapter = new TrackShippingHistoryAdapter(getActivity());
        }

        rvTrackingHistory.setLayoutManager(RecyclerLayouts.createVerticalLayoutManager(getActivity()));
        rvTrackingHistory.setFocusable(false);
    }

    /**
     * Fills the header rows that every display path shares: the transaction number built from the
     * invoice id, the tracking number, the date, and the method's code and name as agent and
     * service code.
     */
    private void bindTrackingInfo(TrackingInfo trackingInfo) {
        txtTransaction.setText(getString(R.string.general_format_invoiceid, invoiceId));
        txtShippingInvoice.setText(trackingInfo.getTrackingNumber());
        txtShippingDate.setText(trackingInfo.getDate());

        TrackingMethod method = trackingInfo.getMethod();
        txtShippingAgent.setText(method.getCode());
        txtServiceCode.setVisibility(View.VISIBLE);
        txtServiceCode.setText(method.getName());
    }

    /**
     * Used for any status without an explicit case, including NOT_MAPPED; only the formatted
     * status line and the invoice id row stay visible.
     */
    private void showStatusMessage(String status) {
        txtStatus.setText(getString(R.string.trackshipping_format_status, status));

        setVisibleElements(
                ViewElement.TEXT_STATUS,
                ViewElement.CONTAINER_INVOICE_ID);
    }

    /**
     * Used for NO_STATUS: shows the status text unformatted in red, together with the service
     * code, the invoice id row and a fixed HTML note.
     */
    private void showErrorStatus(String status) {
        txtStatus.setText(status);
        txtStatus.setTextColor(ContextCompat.getColor(getActivity(), R.color.red));

        setVisibleElements(
                ViewElement.TEXT_DIVIDER_AFTER_TRANSACTION,
                ViewElement.TEXT_STATUS,
                ViewElement.CONTAINER_SERVICE_CODE,
                ViewElement.TEXT_TRACKING_INFO,
                ViewElement.CONTAINER_INVOICE_ID);
        htmlTxtTrackingInfo.setHtml(getString(R.string.trackshipping_label_infonostatus));
    }

    /**
     * Used for OTHER: no status line is shown, only the invoice id row and an HTML note whose text
     * depends on whether the viewer is the buyer or the seller.
     */
    private void showOtherAgentInfo() {
        setVisibleElements(
                ViewElement.TEXT_DIVIDER_AFTER_TRANSACTION,
                ViewElement.TEXT_TRACKING_INFO,
                ViewElement.CONTAINER_INVOICE_ID);

        int htmlInfoStringId = isBuyer
                ? R.string.trackshipping_label_infoothershippingagent_buyer
                : R.string.trackshipping_label_infoothershippingagent_seller;

        htmlTxtTrackingInfo.setHtml(getString(htmlInfoStringId));
    }

    /**
     * Builds the set of sections for the active delivery statuses. Status, service code, the
     * divider after the transaction and the body are always shown. The courier table appears only
     * when the method is enabled and a driver is present, and the invoice id row only when the
     * method is not enabled.
     */
    private void showDeliveryDetails(TrackingInfo trackingInfo, String status) {
        txtStatus.setText(getString(R.string.trackshipping_format_status, status));
        htmlTxtTrackingInfo.setTextColor(ContextCompat.getColor(getActivity(), R.color.black_alpha_87));

        TrackingClient senderClient = trackingInfo.getSenderClient();
        TrackingClient receiverClient = trackingInfo.getReceiverClient();
        final boolean hasSenderInfo = senderClient != null;
        final boolean hasReceiverInfo = receiverClient != null;
        final boolean hasDriverInfo = trackingInfo.getMethod().isEnabled();

        // A set is used because both client branches add TEXT_DIVIDER_AFTER_CLIENT, and the set
        // keeps that entry only once.
        Set<ViewElement> elements = new HashSet<>(Arrays.asList(ViewElement.TEXT_STATUS,
                ViewElement.CONTAINER_SERVICE_CODE,
                ViewElement.TEXT_DIVIDER_AFTER_TRANSACTION,
                ViewElement.CONTAINER_BODY));

        Driver driver = trackingInfo.getDriver();
        // When the method is enabled but no driver is present, neither the courier table nor the
        // invoice id row is shown.
        if (hasDriverInfo) {
            if (driver != null) {
                txtCourierName.setText(driver.getName());
                txtCourierPhone.setText(driver.getPhone());

                elements.add(ViewElement.TEXT_DIVIDER_CONTAINER);
                elements.add(ViewElement.CONTAINER_COURIER);
            }
        } else {
            elements.add(ViewElement.CONTAINER_INVOICE_ID);
        }

        if (hasSenderInfo) {
            txtSenderName.setText(senderClient.getName());
            txtSenderCity.setText(senderClient.getCity());

            elements.add(ViewElement.CONTAINER_SENDER);
            elements.add(ViewElement.TEXT_DIVIDER_AFTER_CLIENT);
        }

        if (hasReceiverInfo) {
            txtReceiverName.setText(receiverClient.getName());
            txtReceiverCity.setText(receiverClient.getCity());

            elements.add(ViewElement.CONTAINER_RECEIVER);
            elements.add(ViewElement.TEXT_DIVIDER_AFTER_CLIENT);
        }

        // Example: a sender alone shows the sender table and the divider after the clients; a
        // sender and a receiver together also add the thin divider between their two tables.
        if (hasSenderInfo && hasReceiverInfo) {
            elements.add(ViewElement.THIN_DIVIDER_CLIENT);
        }

        setVisibleElements(elements.toArray(new ViewElement[elements.size()]));
        // The adapter keeps these items, and onResume checks them before requesting a reload.
        historyAdapter.setItems(trackingInfo.getHistory());
    }

    /**
     * Sets every optional section to GONE, then shows only the listed ones. Each call therefore
     * decides all visibility itself, nothing from an earlier result stays on screen, and an empty
     * argument list hides everything.
     */
    private void setVisibleElements(ViewElement... elements) {
        thinDividerClient.setVisibility(View.GONE);
        txtDividerAfterClient.setVisibility(View.GONE);
        txtDividerAfterTransaction.setVisibility(View.GONE);
        txtDividerCourier.setVisibility(View.GONE);

        txtStatus.setVisibility(View.GONE);
        containerTrackingReceiver.setVisibility(View.GONE);
        containerTrackingSender.setVisibility(View.GONE);
        containerServiceCode.setVisibility(View.GONE);
        containerInvoiceId.setVisibility(View.GONE);
        containerTrackingBody.setVisibility(View.GONE);
        containerTrackingCourier.setVisibility(View.GONE);
        htmlTxtTrackingInfo.setVisibility(View.GONE);

        for (ViewElement element: elements) {
            switch (element) {
                case THIN_DIVIDER_CLIENT:
                    thinDividerClient.setVisibility(View.VISIBLE);
                    break;
                case TEXT_DIVIDER_AFTER_CLIENT:
                    txtDividerAfterClient.setVisibility(View.VISIBLE);
                    break;
                case TEXT_DIVIDER_AFTER_TRANSACTION:
                    txtDividerAfterTransaction.setVisibility(View.VISIBLE);
                    break;
                case TEXT_DIVIDER_CONTAINER:
                    txtDividerCourier.setVisibility(View.VISIBLE);
                    break;
                case CONTAINER_RECEIVER:
                    containerTrackingReceiver.setVisibility(View.VISIBLE);
                    break;
                case CONTAINER_SENDER:
                    containerTrackingSender.setVisibility(View.VISIBLE);
                    break;
                case CONTAINER_SERVICE_CODE:
                    containerServiceCode.setVisibility(View.VISIBLE);
                    break;
                case CONTAINER_BODY:
                    containerTrackingBody.setVisibility(View.VISIBLE);
                    break;
                case CONTAINER_COURIER:
                    containerTrackingCourier.setVisibility(View.VISIBLE);
                    break;
                case TEXT_STATUS:
                    txtStatus.setVisibility(View.VISIBLE);
                    break;
                case CONTAINER_INVOICE_ID:
                    containerInvoiceId.setVisibility(View.VISIBLE);
                    break;
                case TEXT_TRACKING_INFO:
                    htmlTxtTrackingInfo.setVisibility(View.VISIBLE);
                    break;
                // Every constant has its own case, so this branch does nothing.
                default:
            }
        }
    }

    @Override
    public void onRefresh() {
        loadTrackingInfo();
    }

    @Override
    public void onError(ApiError apiError) {
        // Stops the indicator and passes the API error message to the base class's error display;
        // the content container's visibility is left unchanged.
        AndroidUtils.setRefreshingSafe(swipeContainer, false);
        showErrorMessage(apiError.getMessage(), true);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must happen before onCreateView, which calls presenter.setView.
        getComponent().inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_track_shipping, container, false);
        unbinder = ButterKnife.bind(this, view);

        // The order matters: the view is registered before any request is made, the arguments are
        // read before loadTrackingInfo uses invoiceId, and setupViews creates the adapter that
        // onStart and onResume need.
        presenter.setView(this);

        readArguments();
        setupViews();
        loadTrackingInfo();

        return view;
    }

    @Override
    public void onDestroyView() {
        // The presenter is unsubscribed when the view goes away, before the base class tears down
        // the rest.
        presenter.unsubscribe();
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Requests the info again whenever the history adapter holds no items.
        if (!historyAdapter.hasItems()) {
            loadTrackingInfo();
        }
    }

    @Override
    public void onStart() {
        super.onStart();

        // The adapter is attached only while the fragment is started. The saved hierarchy state is
        // restored after attaching, so the list can reapply its saved layout state.
        rvTrackingHistory.setAdapter(historyAdapter);
        rvTrackingHistory.restoreHierarchyState(hierarchyState);
        hierarchyState.clear();
    }

    @Override
    public void onStop() {
        super.onStop();

        // Clearing before saving leaves only the current list state; detaching the adapter
        // afterwards pairs with the attach in onStart.
        hierarchyState.clear();
        rvTrackingHistory.saveHierarchyState(hierarchyState);
        rvTrackingHistory.setAdapter(null);
    }

    @Override
    public void onTrackingInfoLoaded(TrackingInfo trackingInfo) {
        // The first value of the details pair selects the status constant; the second holds the
        // raw text used when the status is NOT_MAPPED or OTHER.
        TrackShippingStatus status = TrackShippingStatus.getInstance(trackingInfo.getDetails().getFirst());

        bindTrackingInfo(trackingInfo);

        String trackingStatus;
        // Example: a NOT_MAPPED result shows its raw second value through the default branch,
        // while RECEIVED shows its string resource inside the delivery details.
        if (status == TrackShippingStatus.NOT_MAPPED || status == TrackShippingStatus.OTHER) {
            trackingStatus = trackingInfo.getDetails().getSecond();
        } else {
            trackingStatus = getString(status.getStringResId());
        }

        // Nine delivery states share the detailed view. NO_STATUS and OTHER have their own
        // layouts, and every other status, NOT_MAPPED included, gets the plain status message.
        switch (status) {
            case NO_STATUS: showErrorStatus(trackingStatus); break;
            case ON_PROCESS:
            case RECEIVED:
            case FINDING_DRIVER:
            case DRIVER_ALLOCATED:
            case ENROUTE_PICKUP:
            case ITEM_PICKED:
            case ENROUTE_DELIVERY:
            case ON_HOLD:
            case COMPLETED: showDeliveryDetails(trackingInfo, trackingStatus); break;
            case OTHER: showOtherAgentInfo(); break;
            default: showStatusMessage(trackingStatus); break;
        }

        // These steps run after whichever branch was taken; only this success path sets the
        // content container visible.
        AndroidUtils.setRefreshingSafe(swipeContainer, false);
        containerParent.setVisibility(View.VISIBLE);
        tracker.trackScreen(R.string.trackshipping_ga_screen);
    }

    /**
     * The optional sections that setVisibleElements can show; each constant maps to exactly one
     * view.
     */
    private enum ViewElement {
        THIN_DIVIDER_CLIENT,
        TEXT_DIVIDER_AFTER_CLIENT,
        TEXT_DIVIDER_AFTER_TRANSACTION,
        TEXT_DIVIDER_CONTAINER,
        TEXT_STATUS,
        CONTAINER_RECEIVER,
        CONTAINER_SENDER,
        CONTAINER_SERVICE_CODE,
        CONTAINER_BODY,
        CONTAINER_COURIER,
        CONTAINER_INVOICE_ID,
        TEXT_TRACKING_INFO
    }
}
