/*
 * Loads one invoice by the id given to newInstance and renders it for whichever party the
 * signed-in user is. onCreateView binds views, prepares the history list, dropdown headers and
 * error background, then requests the invoice; onResume, swipe-to-refresh, a TRANSACTION data
 * update and a confirmed receipt request it again. The presenter answers through the
 * TransactionDetailView callbacks: onInvoiceLoaded stores the invoice, sets hidden when shipping
 * details are missing, and showContent fills the detail sections and rebuilds the status-specific
 * action panel. Buttons either start presenter requests, such as pickup and receipt confirmation,
 * or hand off to the host through TransactionDetailListener.
 */
package com.elbelia.fjb.features.transaction.detail;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.flexbox.FlexboxLayout;
import com.elbelia.core.data.model.ApiError;
import com.elbelia.core.data.model.Address;
import com.elbelia.core.data.model.Driver;
import com.elbelia.core.data.model.MapLocation;
import com.elbelia.core.data.model.PairString;
import com.elbelia.core.data.model.ShippingMethod;
import com.elbelia.core.data.model.response.BaseResponse;
import com.elbelia.core.data.model.viewmodel.PickupInformation;
import com.elbelia.core.enums.TransactionStatus;
import com.elbelia.core.ui.widget.CustomSwipeRefreshLayout;
import com.elbelia.fjb.R;
import com.elbelia.fjb.base.BaseFragment;
import com.elbelia.fjb.features.complaint.create.CreateComplaintActivity;
import com.elbelia.fjb.features.complaint.create.CreateComplaintVm;
import com.elbelia.fjb.features.feedback.FeedbackRating;
import com.elbelia.fjb.features.feedback.create.CreateFeedbackVm;
import com.elbelia.fjb.features.trackshipping.TrackShippingStatus;
import com.elbelia.fjb.service.dataupdate.DataUpdateBroadcastReceiver;
import com.elbelia.fjb.service.dataupdate.DataUpdateType;
import com.elbelia.fjb.widget.DropDownHeaderView;
import com.elbelia.fjb.widget.FeedbackItemView;
import com.elbelia.fjb.widget.MaterialDialog;
import com.elbelia.fjb.widget.NotFoundBackground;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import androidx.core.content.ContextCompat;
import app.core.RecyclerLayouts;
import app.core.UserPreferences;
import app.decoration.RecyclerDivider;
import app.feed.Invoice;
import app.feed.Pair;
import app.feed.ShippingDetails2;
import app.glide.GlideManager;
import app.status.InvoiceStatus;
import app.util.AndroidUtils;
import app.util.DateFormatKt;
import app.util.StringUtils;
import app.util.TimeUtils;

import org.junit.Assert;

/**
 * Displays details of a transaction (both from the buyer and seller point of view).
 */
public class TransactionDetailFragment extends BaseFragment implements TransactionDetailView,
        SwipeRefreshLayout.OnRefreshListener, DataUpdateBroadcastReceiver.DataUpdateListener {

    /**
     * Shows transaction.getItems() through historyAdapter. setupViews gives it a vertical layout
     * manager, a transparent divider and nested scrolling turned off, so the list scrolls with the
     * rest of the page instead of on its own.
     */
    @BindView(R.id.list_transaction_history)
    RecyclerView listTransactionHistory;
    /**
     * Holds every detail section. showContent makes it VISIBLE and showError2 makes it INVISIBLE,
     * so it keeps its space in the layout while the error background is shown.
     */
    @BindView(R.id.container_transaction_detail)
    LinearLayout container;
    /**
     * Painted white when content is shown and transparent when the error background is shown.
     */
    @BindView(R.id.outer_layout)
    View outerLayout;
    /**
     * Receives the action panel chosen from the invoice status in addActionView. It is emptied at
     * the start of each rebuild, so repeated loads replace the panel instead of stacking a new one
     * under the old.
     */
    @BindView(R.id.container_transaction_detail_action)
    FrameLayout containerAction;
    /**
     * Its spinner is switched on in loadTransaction and off again in onInvoiceCompleted or
     * onInvoiceError; this fragment is registered as its refresh listener in setupViews.
     */
    @BindView(R.id.swipe_container)
    CustomSwipeRefreshLayout swipeContainer;

    /**
     * Injected in onCreate and attached to this view in onCreateView before the first request;
     * every request result comes back through the TransactionDetailView callbacks implemented
     * below.
     */
    @Inject
    TransactionDetailPresenter presenter;

    /**
     * Written only after a successful receipt confirmation, where two refresh flags are set to
     * true.
     */
    @Inject
    UserPreferences preferences;

    /**
     * Inflated layout kept for the many findViewById lookups in the bind methods and passed to
     * NotFoundBackground in setupViews.
     */
    private View rootView;

    // header views
    @BindView(R.id.header_notes_for_seller)
    DropDownHeaderView headerNotesForSeller;
    /**
     * Each dropdown header is paired with its collapsible detail view in setupViews and unbound in
     * onDestroyView.
     */
    @BindView(R.id.header_transaction_history)
    DropDownHeaderView headerTransactionHistory;
    @BindView(R.id.header_ordered_item)
    DropDownHeaderView headerOrderedItem;
    @BindView(R.id.header_payment_detail)
    DropDownHeaderView headerPaymentDetail;
    @BindView(R.id.header_pick_up_address)
    DropDownHeaderView headerPickUpAddress;
    @BindView(R.id.header_shipping_address)
    DropDownHeaderView headerShippingAddress;
    @BindView(R.id.header_shipping_agent)
    DropDownHeaderView headerShippingAgent;

    /**
     * The host activity, cast from the context in onAttach. Navigation, chat, invoice input and
     * buy-now decisions all leave this fragment through it.
     */
    private TransactionDetailListener listener;

    // data
    private String transactionId;
    /**
     * Null until the first onInvoiceLoaded and replaced on every reload. isBuyer and all bind and
     * action methods read it, and they run from showContent, which onInvoiceLoaded calls only
     * after setting it.
     */
    private Invoice transaction;
    /**
     * Created only when still null in setupViews, so one adapter instance is reused if the view is
     * recreated while this fragment instance lives.
     */
    private TransactionHistoryAdapter historyAdapter;
    /**
     * Created in setupViews on top of rootView; showContent hides it and showError2 shows it with
     * the error message.
     */
    private NotFoundBackground notFoundView;
    /**
     * True when the loaded invoice has no shipping details. The pickup address, shipping address
     * and shipping agent sections are then hidden, and buildPaymentItems skips the shipping and
     * insurance rows, so those code paths read shipping details only when it is false.
     */
    private boolean hidden;

    /**
     * Assigned only in addFinishedView when an existing feedback is displayed, and kept in a field
     * so onDestroyView can unbind it.
     */
    private FeedbackItemView feedbackResponseView;

    /**
     * Stores the id in the arguments Bundle under ARGUMENT_TRANSACTION_ID; onCreateView reads the
     * same key, so the two strings must stay equal. Arguments are restored by the framework when
     * the fragment is recreated, unlike a plain field.
     */
    public static TransactionDetailFragment newInstance(String transactionId) {
        TransactionDetailFragment fragment = new TransactionDetailFragment();

        Bundle args = new Bundle();
        args.putString("ARGUMENT_TRANSACTION_ID", transactionId);
        fragment.setArguments(args);

        return fragment;
    }

    /**
     * Opens a chat with the other party: a buyer chats with the seller's username and a seller
     * with the buyer's. Taps before the first invoice arrives are ignored by the null check.
     */
    @OnClick(R.id.txt_confirm_buyer)
    final void onContactClicked() {
        if (transaction != null) {
            tracker.trackEvent(
                    R.string.transactiondetail_ga_event_message_category,
                    isBuyer() ? R.string.transactiondetail_ga_event_message_action_buyer
                            : R.string.transactiondetail_ga_event_message_action_seller,
                    R.string.transactiondetail_ga_event_message_label);
            listener.openChat(isBuyer()
                    ? transaction.getSeller().getUsername().toString()
                    : transaction.getBuyer().getUsername().toString());
        }
    }

    @OnClick(R.id.txt_see_invoice)
    final void onSeeInvoiceClicked() {
        // Hands the invoice currently held in transaction to the host to display.
        listener.viewInvoice(transaction);
    }

    @OnClick(R.id.txt_username)
    final void onUsernameClicked() {
        // Opens the other party's profile by id, with the same buyer and seller swap as
        // onContactClicked, and does nothing until an invoice is loaded.
        if (transaction != null) {
            tracker.trackEvent(
                    R.string.transactiondetail_ga_event_username_category,
                    isBuyer() ? R.string.transactiondetail_ga_event_username_action_buyer
                            : R.string.transactiondetail_ga_event_username_action_seller,
                    R.string.transactiondetail_ga_event_username_label);
            listener.openUserProfile(isBuyer()
                    ? transaction.getSeller().getId()
                    : transaction.getBuyer().getId());
        }
    }

    /**
     * The host must implement TransactionDetailListener; the cast throws ClassCastException
     * otherwise, and the assertion throws AssertionError if the cast yields null.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        listener = (TransactionDetailListener) context;
        Assert.assertNotNull(listener);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must happen here, before onCreateView uses presenter and preferences.
        getComponent().inject(this);
    }

    /**
     * The order matters: views are bound before setupViews touches them, the presenter is attached
     * before any request, and the id is read before loadTransaction sends it.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_transaction_detail, container, false);
        unbinder = ButterKnife.bind(this, rootView);

        presenter.attachView(this);

        setupViews();

        // A fragment created without arguments, that is not through newInstance, fails here with
        // AssertionError.
        Assert.assertNotNull(getArguments());
        transactionId = getArguments().getString("ARGUMENT_TRANSACTION_ID");

        // onResume also calls loadTransaction, so on first display the invoice is requested from
        // both places.
        loadTransaction();

        return rootView;
    }

    private void loadTransaction() {
        // The spinner is shown before the request so it covers the whole load; it is cleared by
        // onInvoiceCompleted or onInvoiceError.
        AndroidUtils.setRefreshingSafe(swipeContainer, true);
        presenter.getInvoice(transactionId);
    }

    @Override
    public void onDestroyView() {
        // Pending requests are cancelled first so no presenter callback reaches views that are
        // about to be released.
        presenter.cancelRequests();

        // Each custom view is unbound before super.onDestroyView; the null checks skip views that
        // were never bound or, for feedbackResponseView and notFoundView, never created.
        if (headerTransactionHistory != null) {
            headerTransactionHistory.unbindViews();
        }

        if (headerOrderedItem != null) {
            headerOrderedItem.unbindViews();
        }

        if (headerPaymentDetail != null) {
            headerPaymentDetail.unbindViews();
        }

        if (headerNotesForSeller != null) {
            headerNotesForSeller.unbindViews();
        }

        if (headerShippingAddress != null) {
            headerShippingAddress.unbindViews();
        }

        if (headerPickUpAddress != null) {
            headerPickUpAddress.unbindViews();
        }

        if (headerShippingAgent != null) {
            headerShippingAgent.unbindViews();
        }

        if (feedbackResponseView != null) {
            feedbackResponseView.unbindViews();
        }

        if (notFoundView != null) {
            notFoundView.unbind();
        }

        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every return to the foreground fetches the invoice again, so changes made on screens
        // opened from here are reflected when the user comes back.
        loadTransaction();
    }

    // =====================================================//
    //      Main layout
    // =====================================================//

    private void showContent() {
        // Both calls read transaction, so showContent is only valid after onInvoiceLoaded has
        // stored an invoice.
        bindAll();
        addActionView();

        outerLayout.setBackgroundColor(Color.WHITE);
        container.setVisibility(View.VISIBLE);
        notFoundView.setVisible(false);
    }

    private void showError2(String message) {
        // The content is made INVISIBLE, not GONE, so the layout keeps its size while the
        // not-found background shows the message.
        outerLayout.setBackgroundColor(Color.TRANSPARENT);
        container.setVisibility(View.INVISIBLE);

        notFoundView.setMessage(message);
        notFoundView.setVisible(true);
    }

    // =====================================================//
    //      Layout binding
    // =====================================================//

    private void bindAll() {
        // Fills each detail section from transaction in turn; the history list gets the invoice
        // items through replaceItems, and the three shipping sections check hidden themselves.
        bindUserInfo();
        bindPaymentDetail();
        bindNotesForSeller(transaction.getMessage());
        bindOrderedItem();
        historyAdapter.replaceItems(transaction.getItems());
        bindPickUpAddress();
        bindShippingAddress();
        bindShippingAgent();
    }

    /**
     * The header shows transactionId from the arguments, not an id read from the invoice.
     */
    private void bindUserInfo() {
        ((TextView) rootView.findViewById(R.id.txt_invoice_id)).setText(
                getString(R.string.general_format_invoiceid, transactionId));

        TextView userRole = (TextView) rootView.findViewById(R.id.txt_user_role);
        TextView username = (TextView) rootView.findViewById(R.id.txt_username);
        ImageView profilePicture = (ImageView) rootView.findViewById(R.id.img_profile_picture);

        // A buyer sees the seller row, taken from getShopItem().getAuthor(), while
        // onContactClicked and onUsernameClicked use getSeller(); a seller sees the buyer row from
        // getBuyer().
        if (isBuyer()) {
            userRole.setText(getString(R.string.general_label_seller));
            username.setText(transaction.getShopItem().getAuthor().getUsername());
            // The avatar shows a placeholder while loading, falls back to grey1 on failure, and is
            // cropped to a circle.
            GlideManager.with(requireActivity())
                    .asDrawable(transaction.getShopItem().getAuthor().getAvatar().getUrl())
                    .error(R.color.grey1)
                    .placeholder(R.drawable.placeholder_avatar)
                    .circleCrop()
                    .into(profilePicture);
        } else {
            userRole.setText(getString(R.string.general_label_buyer));
            username.setText(transaction.getBuyer().getUsername());
            GlideManager.with(requireActivity())
                    .asDrawable(transaction.getBuyer().getAvatar().getUrl())
                    .error(R.color.grey1)
                    .placeholder(R.drawable.placeholder_avatar)
                    .circleCrop()
                    .into(profilePicture);
        }
    }

    /**
     * Rebuilds the payment table as key and value rows: payment method first, then the rows from
     * buildPaymentItems, then the total. Example: a buyer with a non-pickup method, no insurance,
     * tips, transfer code or voucher gets method, item price, shipping cost and total, four rows.
     */
    private void bindPaymentDetail() {
        LinearLayout layout = rootView.findViewById(R.id.detail_payment_detail);
        // Rows are cleared first because this runs on every reload and would otherwise append a
        // second set below the first.
        layout.removeAllViews();

        // payment method
        View paymentMethodView = LayoutInflater.from(getActivity())
                .inflate(R.layout.partial_payment_detail_view, layout, false);
        ((TextView) paymentMethodView.findViewById(R.id.txt_key)).setText(
                getString(R.string.general_label_paymentmethod));

        ((TextView) paymentMethodView.findViewById(R.id.txt_value)).setText(
                transaction.getPaymentMethod().getName());
        layout.addView(paymentMethodView);

        // Each pair becomes one row, key in txt_key and value in txt_value, in list order.
        List<Pair<String, String>> paymentItems = buildPaymentItems();
        for (Pair<String, String> paymentItem : paymentItems) {
            View view = LayoutInflater.from(getActivity())
                    .inflate(R.layout.partial_payment_detail_view, layout, false);

            ((TextView) view.findViewById(R.id.txt_key)).setText(paymentItem.getFirst());
            ((TextView) view.findViewById(R.id.txt_value)).setText(paymentItem.getSecond());
            layout.addView(view);
        }

        // total
        View totalView = LayoutInflater.from(getActivity())
                .inflate(R.layout.partial_payment_detail_view, layout, false);
        ((TextView) totalView.findViewById(R.id.txt_key)).setText(getString(R.string.general_label_total));
        TextView totalValue = (TextView) totalView.findViewById(R.id.txt_value);
        // The total row shows getRefundAmount() formatted by formatRupiah.
        totalValue.setText(StringUtils.formatRupiah(transaction.getRefundAmount()));
        // TextView.setTextAppearance(int) exists only from API 23 (M); older devices need the
        // overload that also takes a Context.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            totalValue.setTextAppearance(R.style.PrimaryText_Price);
        } else {
            totalValue.setTextAppearance(getActivity(), R.style.PrimaryText_Price);
        }

        layout.addView(totalView);
    }

    private void bindNotesForSeller(String notesForSeller) {
        View container = rootView.findViewById(R.id.container_notes_for_seller);

        // Whatever StringUtils.isBlank treats as blank hides the whole notes container, so no
        // empty notes box is left on screen.
        if (StringUtils.isBlank(notesForSeller)) {
            container.setVisibility(View.GONE);
        } else {
            container.setVisibility(View.VISIBLE);
            TextView notes = (TextView) container.findViewById(R.id.txt_notes_for_seller);

            notes.setText(notesForSeller);
        }
    }

    private void bindOrderedItem() {
        ImageView image = (ImageView) rootView.findViewById(R.id.img_ordered_item);
        // The thumbnail shows the app placeholder while loading and grey1 on failure.
        GlideManager.with(requireActivity())
                .asDrawable(transaction.getShopItem().getThumbnail().getUrl())
                .placeholder(R.drawable.ic_elbelia_fjb)
                .error(R.color.grey1)
                .into(image);

        TextView title = (TextView) rootView.findViewById(R.id.txt_ordered_item_name);
        TextView price = (TextView) rootView.findViewById(R.id.txt_ordered_item_price);
        TextView quantity = (TextView) rootView.findViewById(R.id.txt_ordered_item_quantity);

        title.setText(transaction.getShopItem().getTitle());
        price.setText(StringUtils.formatRupiah(transaction.getItemPrice()));
        // The count is converted to a String, because a number passed straight to setText(int)
        // would be read as a string resource id.
        quantity.setText(String.valueOf(transaction.getItemCount()));
    }

    private void bindPickUpAddress() {
        View container = rootView.findViewById(R.id.container_pick_up_address);

        // With no shipping details there is no pickup address to show.
        if (hidden) {
            container.setVisibility(View.GONE);
        } else {
            ShippingDetails2 shippingDetails = transaction.getShippingDetails();
            Address pickUpAddress = shippingDetails.getAddress();

            // check if the transaction has pick up address and the user is the seller
            if (shippingDetails.getShippingMethod().isNeedPickup() && pickUpAddress != null && !isBuyer()) {
                container.setVisibility(View.VISIBLE);

                ((TextView) rootView.findViewById(R.id.txt_pick_up_address)).setText(pickUpAddress.getAddress());

                TextView addressTriplet = (TextView) rootView.findViewById(R.id.txt_pick_up_address_triplet);
                // Blank names are replaced by "-" before formatting; for example a province name
                // with blank city and district yields the triplet format filled with that
                // province, "-" and "-".
                String province = pickUpAddress.getProvince().getName();
                String city = pickUpAddress.getCity().getName();
                String district = pickUpAddress.getDistrict().getName();
                addressTriplet.setText(
                        getString(R.string.general_format_addresstriplet,
                                StringUtils.isBlank(province) ? "-" : province,
                                StringUtils.isBlank(city) ? "-" : city,
                                StringUtils.isBlank(district) ? "-" : district));

                View coordinateContainer = rootView.findViewById(R.id.container_pick_up_coordinate);
                // The coordinate row is shown only when the address carries a map location, whose
                // name is displayed.
                if (pickUpAddress.getMapLocation() != null) {
                    coordinateContainer.setVisibility(View.VISIBLE);
                    TextView coordinate2 = (TextView) rootView.findViewById(R.id.txt_coordinate_pick_up_address);
                    coordinate2.setText(pickUpAddress.getMapLocation().getName());
                } else {
                    coordinateContainer.setVisibility(View.GONE);
                }
            } else {
                container.setVisibility(View.GONE);
            }
        }
    }

    private void bindShippingAddress() {
        View container = rootView.findViewById(R.id.container_shipping_address);

        // Unlike the pickup address, this section is shown to both buyer and seller whenever
        // shipping details exist.
        if (hidden) {
            container.setVisibility(View.GONE);
        } else {
            container.setVisibility(View.VISIBLE);

            ShippingDetails2 shippingDetails = transaction.getShippingDetails();

            TextView txtOwnerName = (TextView) rootView.findViewById(R.id.txt_owner_name);
            txtOwnerName.setText(shippingDetails.getRecipientName());

            TextView txtAddress = (TextView) rootView.findViewById(R.id.txt_address);
            txtAddress.setText(shippingDetails.getStreetAddress());

            TextView txtAddressTriplet = (TextView) rootView.findViewById(R.id.txt_address_triplet);
            // The three location names go into the triplet format as they are, with no "-"
            // substitution for blank values as in bindPickUpAddress.
            txtAddressTriplet.setText(
                    getString(R.string.general_format_addresstriplet,
                            shippingDetails.getFirstLocation().getName(),
                            shippingDetails.getSecondLocation().getName(),
                            shippingDetails.getThirdLocation().getName()));

            TextView txtPhone = (TextView) rootView.findViewById(R.id.txt_owner_phone);
            txtPhone.setText(getString(R.string.address_list_format_phone,
                    shippingDetails.getRecipientPhone()));

            View coordinateContainer = rootView.findViewById(R.id.container_shipping_coordinate);
            final MapLocation mapLocation = shippingDetails.getMapLocation();
            // The coordinate row appears only when the shipping details carry a map location.
            if (mapLocation != null) {
                coordinateContainer.setVisibility(View.VISIBLE);
                TextView coordinate = (TextView) rootView.findViewById(R.id.txt_coordinate_address);
                coordinate.setText(mapLocation.getName());
            } else {
                coordinateContainer.setVisibility(View.GONE);
            }
        }
    }

    private void bindShippingAgent() {
        View rootContainer2 = rootView.findViewById(R.id.container_shipping_agent);

        // With no shipping details the agent section is hidden, since the method and tracking
        // number come from them.
        if (hidden) {
            rootContainer2.setVisibility(View.GONE);
        } else {
            rootContainer2.setVisibility(View.VISIBLE);

            ShippingDetails2 shippingDetails = transaction.getShippingDetails();
            ShippingMethod shippingMethod = shippingDetails.getShippingMethod();

            TextView trackNumber = (TextView) rootView.findViewById(R.id.txt_track_number);
            TextView shippingAgent = (TextView) rootView.findViewById(R.id.txt_shipping_agent);

            String number = shippingDetails.getTrackingNumber();
            String shippingNumber;
            // A blank tracking number shows the tracknumberempty label; otherwise the number is
            // placed into the tracknumber format.
            if (StringUtils.isBlank(number)) {
                shippingNumber = getString(R.string.transactiondetail_label_tracknumberempty);
            } else {
                shippingNumber = getString(R.string.transactiondetail_format_tracknumber, number);
            }
            trackNumber.setText(shippingNumber);
            shippingAgent.setText(shippingMethod.getName());
        }
    }

    /**
     * Called from addSentNeedPickupView only for the driver-related statuses. The shipping info
     * block is made visible even when there is no pickup information, in which case nothing inside
     * it is filled.
     */
    private void bindDriverInfo(View container, ShippingDetails2 shippingDetails, TrackShippingStatus status) {
        container.findViewById(R.id.container_shipping_info).setVisibility(View.VISIBLE);

        PickupInformation pickupInformation = shippingDetails.getPickupInformation();
        if (pickupInformation != null) {
            final Driver driver = pickupInformation.getDriver();
            // The driver's name and phone number are shown. Tapping the number offers call or SMS
            // to that same number.
            if (driver != null) {
                TextView driverName = (TextView) container.findViewById(R.id.txt_driver_name);
                TextView phoneNumber = (TextView) container.findViewById(R.id.txt_phone_number);

                driverName.setText(driver.getName());
                phoneNumber.setText(driver.getPhone());

                // The listener keeps this fragment and the driver, so tapping the number opens the
                // call or SMS chooser for that driver.
                phoneNumber.setOnClickListener(new DriverPhoneClickListener(this, driver));
            }

            ((TextView) container.findViewById(R.id.txt_shipping_number)).setText(shippingDetails.getTrackingNumber());

            // Only DRIVER_ALLOCATED and ENROUTE_PICKUP count as before pickup, and these show the
            // pickup estimate from getEstimatedPickupTime. Every other status shows the arrival
            // estimate from getEstimatedDeliveryTime.
            boolean arrival = !(status == TrackShippingStatus.DRIVER_ALLOCATED
                    || status == TrackShippingStatus.ENROUTE_PICKUP);

            String time;
            if (arrival) {
                time = pickupInformation.getEstimatedDeliveryTime();
            } else {
                time = pickupInformation.getEstimatedPickupTime();
            }

            TextView timeLabel = (TextView) container.findViewById(R.id.txt_time_label);
            TextView timeValue = (TextView) container.findViewById(R.id.txt_time);
            TableRow timeContainer = (TableRow) container.findViewById(R.id.container_time);
            ViewGroup.MarginLayoutParams timeLabelLayoutParams =
                    (ViewGroup.MarginLayoutParams) timeLabel.getLayoutParams();

            // ON_HOLD and ITEM_PICKED hide the time row whatever the estimate; other statuses hide
            // it only when the chosen estimate is blank. Example: ENROUTE_DELIVERY with a
            // non-blank delivery estimate shows it under the arrival label, while DRIVER_ALLOCATED
            // with a blank pickup estimate hides the row.
            if (status == TrackShippingStatus.ON_HOLD || status == TrackShippingStatus.ITEM_PICKED
                    || StringUtils.isBlank(time)) {
                timeContainer.setVisibility(View.GONE);
                // The time label's own params object is zeroed and then also set on the shipping
                // number row, so afterwards both views hold the same params instance and a later
                // margin change on one affects the other.
                timeLabelLayoutParams.setMargins(0, 0, 0, 0);

                TableRow containerShippingNumber = (TableRow) container.findViewById(R.id.container_shipping_number);
                containerShippingNumber.setLayoutParams(timeLabelLayoutParams);
            } else {
                timeContainer.setVisibility(View.VISIBLE);
                timeLabel.setText(arrival ? R.string.transactiondetail_label_arrivalestimation
                        : R.string.transactiondetail_label_pickupestimation);
                timeValue.setText(time);
            }
        }
    }

    /**
     * Shows the retry block for a cancelled, rejected or driverless pickup: a timer, role-specific
     * header and footer, and one role-specific button.
     */
    private void bindRetryPickup(View container) {
        LinearLayout layout = (LinearLayout) container.findViewById(R.id.container_retry_pickup);
        layout.setVisibility(View.VISIBLE);

        TextView header = (TextView) container.findViewById(R.id.txt_retry_pickup_header);
        TextView footer = (TextView) container.findViewById(R.id.txt_retry_pickup_footer);
        TextView retryPickup = (TextView) container.findViewById(R.id.txt_timer);
        // getFee() is treated as a deadline in epoch seconds. Example: getFee() of 1000000 with a
        // current time of 999000 leaves 1000 seconds, which formatDuration renders with the three
        // patterns passed to it.
        long timeLeft = transaction.getFee() - TimeUtils.currentTimeSeconds();

        // A zero fee or a deadline already passed hides the timer instead of showing zero or a
        // negative duration.
        if (transaction.getFee() > 0L && timeLeft > 0L) {
            retryPickup.setText(
                    TimeUtils.formatDuration(timeLeft, "%2d Hari %2d Jam", "%2d Jam %2d Menit", "%2d Menit"));
            retryPickup.setVisibility(View.VISIBLE);
        } else {
            retryPickup.setVisibility(View.GONE);
        }

        // A buyer is offered a complaint; a seller gets the retry pickup button instead.
        if (isBuyer()) {
            header.setText(R.string.transactiondetail_label_retryinfoheader_buyer);
            footer.setText(R.string.transactiondetail_label_retryinfofooter_buyer);

            TextView createComplaint = (TextView) container.findViewById(R.id.txt_create_complaint_orange);
            createComplaint.setVisibility(View.VISIBLE);
            createComplaint.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openCreateComplaint();
                }
            });
        } else {
            header.setText(R.string.transactiondetail_label_retryinfoheader_seller);
            footer.setText(R.string.transactiondetail_label_retryinfofooter_seller);

            TextView retryPickup2 = (TextView) container.findViewById(R.id.txt_retry_pickup);
            retryPickup2.setVisibility(View.VISIBLE);
            retryPickup2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The progress message stays up through the request; onDetailLoaded or
                    // onDetailError answers it, and on success onDetailLoaded asks for
                    // confirmation before presenter.pickup is called.
                    showProgressMessage(R.string.general_message_waiting);
                    presenter.getTransactionDetail(transactionId);
                }
            });
        }
    }

    /**
     * Reuses the shipping info block for a finished pickup: the recipient row is shown and the
     * shipping number, phone and driver rows are hidden.
     */
    private void bindCompletedShipping(View container) {
        container.findViewById(R.id.container_shipping_info).setVisibility(View.VISIBLE);

        container.findViewById(R.id.container_recipient).setVisibility(View.VISIBLE);
        container.findViewById(R.id.container_shipping_number).setVisibility(View.GONE);
        container.findViewById(R.id.container_phone).setVisibility(View.GONE);
        container.findViewById(R.id.container_driver_name).setVisibility(View.GONE);

        PickupInformation pickupInformation = transaction.getShippingDetails().getPickupInformation();
        // Without pickup information the recipient and time rows keep whatever the layout holds;
        // with it, the time row is relabelled as the receive time and shows getArrivalTime().
        if (pickupInformation != null) {
            ((TextView) container.findViewById(R.id.txt_recipient_name)).setText(pickupInformation.getRecipientName());

            ((TextView) container.findViewById(R.id.txt_time_label)).setText(R.string.transactiondetail_label_timeofreceive);
            ((TextView) container.findViewById(R.id.txt_time)).setText(pickupInformation.getArrivalTime());
        }
    }

    private boolean isBuyer() {
        // Recomputed on every call from the current transaction. getUserId() is the receiver, so a
        // null user id throws NullPointerException, while a null buyer id simply yields false and
        // the seller view is used.
        return getUserId().equals(transaction.getBuyer().getId());
    }

    /**
     * Builds the middle rows of the payment table. Example: a seller on a pickup method with
     * insurance 5000, a manual payment method and transfer code 123 gets item price, insurance
     * cost and transfer code; the shipping cost row is left out for that seller.
     */
    private List<Pair<String, String>> buildPaymentItems() {
        List<Pair<String, String>> items = new ArrayList<>();

        // The item price row is always first.
        items.add(new Pair<String, String>(getString(R.string.general_label_itemprice),
                StringUtils.formatRupiah(transaction.getItemPrice())));

        // Shipping and insurance rows need shipping details, so they are skipped when hidden is
        // true.
        if (!hidden) {
            // Shipping cost is shown to the buyer always, and to the seller only when the method
            // does not need pickup.
            if (isBuyer() || !transaction.getShippingDetails().getShippingMethod().isNeedPickup()) {
                items.add(new Pair<String, String>(getString(R.string.general_label_shippingcost),
                        StringUtils.formatRupiah(transaction.getShippingDetails().getShippingMethodFee())));
            }

            if (transaction.getShippingDetails().getInsuranceCost() > 0) {
                items.add(new Pair<String, String>(getString(R.string.general_label_insurancecost),
                        StringUtils.formatRupiah(transaction.getShippingDetails().getInsuranceCost())));
            }
        }

        // Tips are shown only to the buyer and only when positive.
        if (isBuyer() && transaction.getTipsWallet() > 0) {
            items.add(new Pair<String, String>(getString(R.string.general_label_tipswallet),
                    StringUtils.formatRupiah(transaction.getTipsWallet())));
        }

        // The transfer code row appears only for payment methods that are not auto-verified and
        // only when positive, and is formatted with formatRupiah like the amounts.
        if (!transaction.getPaymentMethod().isAutoVerified() && transaction.getTransferCode() > 0) {
            items.add(new Pair<String, String>(getString(R.string.transactiondetail_label_transfercode),
                    StringUtils.formatRupiah(transaction.getTransferCode())));
        }

        // Only the buyer sees this row, labelled as a voucher, with getInsuranceFee() shown
        // through the minus-value format.
        if (isBuyer() && transaction.getInsuranceFee() > 0) {
            items.add(new Pair<String, String>(getString(R.string.transactiondetail_label_voucher),
                    getString(R.string.transactiondetail_format_minusvalue,
                            StringUtils.formatRupiah(transaction.getInsuranceFee()))));
        }

        return items;
    }

    // =====================================================//
    //      Views setup
    // =====================================================//

    private void setupViews() {
        // The adapter is created only once, so a recreated view reuses the existing adapter.
        if (historyAdapter == null) {
            historyAdapter = new TransactionHistoryAdapter(getActivity());
        }

        // setHasFixedSize tells RecyclerView that item changes do not alter its own size, letting
        // it skip a full relayout when items change.
        listTransactionHistory.setHasFixedSize(true);
        listTransactionHistory.setNestedScrollingEnabled(false);
        listTransactionHistory.setLayoutManager(RecyclerLayouts.createVerticalLayoutManager(requireActivity()));
        // The divider is transparent, so it only adds a spacing_xsmall gap between history rows.
        listTransactionHistory.addItemDecoration(new RecyclerDivider.Builder(requireActivity())
                .color(android.R.color.transparent)
                .size(R.dimen.spacing_xsmall)
                .build());
        listTransactionHistory.setAdapter(historyAdapter);

        swipeContainer.setOnRefreshListener(this);

        // initialize not found view
        notFoundView = new NotFoundBackground(rootView, R.string.general_error_message, R.drawable.blueguy_error);

        // setup header dropdown view
        headerTransactionHistory.setDetail(rootView.findViewById(R.id.detail_transaction_history));
        // Each header is paired with the view it expands and collapses; the notes header controls
        // only the notes text, not the whole notes container that bindNotesForSeller hides.
        headerOrderedItem.setDetail(rootView.findViewById(R.id.detail_ordered_item));
        headerPaymentDetail.setDetail(rootView.findViewById(R.id.detail_payment_detail));
        headerNotesForSeller.setDetail(rootView.findViewById(R.id.txt_notes_for_seller));
        headerPickUpAddress.setDetail(rootView.findViewById(R.id.detail_pick_up_address));
        headerShippingAddress.setDetail(rootView.findViewById(R.id.detail_shipping_address));
        headerShippingAgent.setDetail(rootView.findViewById(R.id.detail_shipping_agent));
    }

    // =====================================================//
    //      Action views
    // =====================================================//

    private void addActionView() {
        // Emptied first because this runs on every load; a status not listed in either switch
        // leaves the panel empty.
        containerAction.removeAllViews();
        TransactionStatus transactionStatus = transaction.getStatus3();

        // Both roles get the same panel for each status except UNPAID and BUY_NOW_UNPAID, where
        // the buyer gets the payment confirmation panel and the seller a one-line status label. A
        // null status throws NullPointerException at the switch.
        if (isBuyer()) {
            // buyer details
            switch (transactionStatus) {
                case UNPAID:
                case BUY_NOW_UNPAID:
                    addPaymentConfirmationView();
                    break;
                case PAID:
                    addWaitingShipmentView();
                    break;

                case SHIPPED:
                    addSentAction();
                    break;

                case REFUND:
                case RELEASED_WITH_CASE:
                case RELEASED:
                case INIT_RELEASED:
                    addFinishedView(transactionStatus);
                    break;

                case ON_CASE:
                    addOnCaseView();
                    break;

                case EXPIRED:
                case BUY_NOW_WAITING_FOR_VERIFICATION:
                case BUY_NOW_REJECTED:
                case AUTO_REJECTED:
                case WAITING_FOR_VERIFICATION:
                case NOT_SHIPPED:
                    addOneLabelView(transactionStatus);
                    break;
                case BUY_NOW_PAID:
                    addBuyNowWaitingView();
                    break;
            }
        } else {
            // seller details
            switch (transaction.getStatus3()) {
                case UNPAID:
                case BUY_NOW_UNPAID:
                case EXPIRED:
                case WAITING_FOR_VERIFICATION:
                case BUY_NOW_WAITING_FOR_VERIFICATION:
                case BUY_NOW_REJECTED:
                case AUTO_REJECTED:
                case NOT_SHIPPED:
                    addOneLabelView(transactionStatus);
                    break;

                case PAID:
                    addWaitingShipmentView();
                    break;

                case SHIPPED:
                    addSentAction();
                    break;

                case REFUND:
                case RELEASED_WITH_CASE:
                case RELEASED:
                case INIT_RELEASED:
                    addFinishedView(transactionStatus);
                    break;

                case ON_CASE:
                    addOnCaseView();
                    break;
                case BUY_NOW_PAID:
                    addBuyNowWaitingView();
                    break;
            }
        }

    }

    /**
     * getRebate() is passed straight to formatDuration as a duration, not subtracted from the
     * current time as the getFee() timers are.
     */
    private void addBuyNowWaitingView() {
        View rootContainer2 = getLayoutInflater(null).inflate(R.layout.partial_transaction_detail_buynow_waiting_for_seller_confirmation, containerAction, false);
        containerAction.addView(rootContainer2);

        TextView timeLeftDetail = (TextView) rootContainer2.findViewById(R.id.txt_seller_confirmation_time_left);
        timeLeftDetail.setText(TimeUtils.formatDuration(transaction.getRebate(), "%2d Hari %2d Jam", "%2d Jam %2d Menit", "%2d Menit"));

        FlexboxLayout containerButton = (FlexboxLayout) rootContainer2.findViewById(R.id.container_confirmation_button);

        // A buyer only sees the remaining time, so the button row is hidden and the timer's
        // margins are zeroed; a seller gets approve and reject buttons, with a spacing_normal
        // bottom margin separating the timer from them.
        if (isBuyer()) {
            // buyer view only see timer
            containerButton.setVisibility(View.GONE);

            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) timeLeftDetail.getLayoutParams();
            layoutParams.setMargins(0, 0, 0, 0);
            timeLeftDetail.setLayoutParams(layoutParams);
        } else {
            // seller view with timer and two action button
            containerButton.setVisibility(View.VISIBLE);

            // set agree button listener
            TextView agreeButton = (TextView) rootContainer2.findViewById(R.id.txt_agree);
            agreeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    tracker.trackEvent(
                            R.string.transactiondetail_ga_event_confirmbuynow_category,
                            R.string.transactiondetail_ga_event_confirmbuynow_action,
                            R.string.transactiondetail_ga_event_confirmbuynow_label_approve);
                    // Approving and rejecting are both handed to the host with the current
                    // invoice; the panel itself sends no request.
                    listener.approveBuyNow(transaction);
                }
            });

            // set reject button listener
            TextView disagreeButton = (TextView) rootContainer2.findViewById(R.id.txt_disagree);
            disagreeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    tracker.trackEvent(
                            R.string.transactiondetail_ga_event_confirmbuynow_category,
                            R.string.transactiondetail_ga_event_confirmbuynow_action,
                            R.string.transactiondetail_ga_event_confirmbuynow_label_rejected);
                    listener.rejectBuyNow(transaction);
                }
            });

            int spacingNormal = getResources().getDimensionPixelSize(R.dimen.spacing_normal);
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) timeLeftDetail.getLayoutParams();
            layoutParams.setMargins(0, 0, 0, spacingNormal);
            timeLeftDetail.setLayoutParams(layoutParams);
        }
    }

    /**
     * Shown only to a buyer with an unpaid invoice. getSubtotal() is used directly as the
     * remaining duration for the timer.
     */
    private void addPaymentConfirmationView() {
        View rootContainer2 = getLayoutInflater(null).inflate(R.layout.partial_transaction_detail_payment_confirmation, containerAction, false);
        containerAction.addView(rootContainer2);

        TextView timerView = (TextView) rootContainer2.findViewById(R.id.txt_payment_time_left);
        timerView.setText(
                TimeUtils.formatDuration(transaction.getSubtotal(),
                        "%2d Hari %2d Jam", "%2d Jam %2d Menit", "%2d Menit"));

        TextView confirmPayment = (TextView) rootContainer2.findViewById(R.id.txt_confirm_payment);
        confirmPayment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.confirmPayment(transaction);
            }
        });

        TextView howToPay = (TextView) rootContainer2.findViewById(R.id.txt_how_to_pay);
        howToPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.openPaymentGuide(transaction);
            }
        });

        // The confirm button appears only when the payment method requires confirmation; the
        // payment guide link is always set up.
        if (transaction.getPaymentMethod().isConfirmationRequired()) {
            confirmPayment.setVisibility(View.VISIBLE);
        } else {
            confirmPayment.setVisibility(View.GONE);
        }
    }

    /**
     * Shows the waiting-for-shipment panel. Its timer follows the same getFee() deadline rule as
     * bindRetryPickup: hidden when the fee is zero or the deadline has passed.
     */
    private void addWaitingShipmentView() {
        View rootContainer2 = getLayoutInflater(null).inflate(R.layout.partial_transaction_detail_waiting_for_shipment, containerAction, false);
        containerAction.addView(rootContainer2);

        int spacingNormal = getResources().getDimensionPixelSize(R.dimen.spacing_normal);

        TextView timerView = (TextView) rootContainer2.findViewById(R.id.txt_time_left);
        long timeLeft = transaction.getFee() - TimeUtils.currentTimeSeconds();
        boolean displayTimer = transaction.getFee() > 0L && timeLeft > 0L;
        if (displayTimer) {
            timerView.setText(
                    TimeUtils.formatDuration(timeLeft, "%2d Hari %2d Jam", "%2d Jam %2d Menit", "%2d Menit"));
            timerView.setVisibility(View.VISIBLE);
        } else {
            timerView.setVisibility(View.GONE);
        }

        TextView inputShippingInvoice = (TextView) rootContainer2.findViewById(R.id.txt_input_shipping_invoice);
        TextView pickup = (TextView) rootContainer2.findViewById(R.id.txt_pickup);

        TextView createComplaint = (TextView) rootContainer2.findViewById(R.id.txt_create_complaint);
        // A buyer never gets the shipping invoice input and gets the complaint button only once
        // the invoice is paid.
        if (isBuyer()) {
            if (displayTimer) {
                ViewGroup.MarginLayoutParams marginLp =
                        (ViewGroup.MarginLayoutParams) createComplaint.getLayoutParams();
                marginLp.setMargins(spacingNormal, spacingNormal, spacingNormal, 0);
                createComplaint.setLayoutParams(marginLp);
            } else {
                ViewGroup.MarginLayoutParams marginLp =
                        (ViewGroup.MarginLayoutParams) createComplaint.getLayoutParams();
                marginLp.setMargins(spacingNormal, spacingNormal, spacingNormal, 0);
                createComplaint.setLayoutParams(marginLp);
            }
            inputShippingInvoice.setVisibility(View.GONE);
            if (transaction.isPaid()) {
                createComplaint.setVisibility(View.VISIBLE);
            } else {
                createComplaint.setVisibility(View.GONE);
            }
            createComplaint.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openCreateComplaint();
                }
            });
        } else {
            if (displayTimer) {
                ViewGroup.MarginLayoutParams marginLp =
                        (ViewGroup.MarginLayoutParams) inputShippingInvoice.getLayoutParams();
                marginLp.setMargins(spacingNormal, spacingNormal, spacingNormal, 0);
                inputShippingInvoice.setLayoutParams(marginLp);
            } else {
                ViewGroup.MarginLayoutParams marginLp =
                        (ViewGroup.MarginLayoutParams) inputShippingInvoice.getLayoutParams();
                marginLp.setMargins(spacingNormal, spacingNormal, spacingNormal, 0);
                inputShippingInvoice.setLayoutParams(marginLp);
            }

            // For a seller, pickup methods show the request pickup button, which starts the
            // getTransactionDetail, confirmation dialog and pickup sequence; other methods show
            // the shipping invoice input instead.
            if (transaction.getShippingDetails().getShippingMethod().isNeedPickup()) {
                inputShippingInvoice.setVisibility(View.GONE);

                pickup.setVisibility(View.VISIBLE);
                pickup.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showProgressMessage(R.string.general_message_waiting);
                        presenter.getTransactionDetail(transactionId);
                    }
                });
            } else {
                pickup.setVisibility(View.GONE);

                inputShippingInvoice.setVisibility(View.VISIBLE);
                inputShippingInvoice.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        listener.inputShippingInvoice(transaction);
                    }
                });
            }
            // Sellers never get the complaint button here.
            createComplaint.setVisibility(View.GONE);
        }
    }

    private void addSentAction() {
        // Pickup shipments get the driver-tracking panel; other shipments get the panel showing
        // the seller's tracking number.
        if (transaction.getShippingDetails().getShippingMethod().isNeedPickup()) {
            addSentNeedPickupView();
        } else {
            addItemSentView();
        }
    }

    private void addSentNeedPickupView() {
        View rootContainer2 = getLayoutInflater(null).inflate(R.layout.partial_transaction_detail_sent_need_pickup, containerAction, false);
        containerAction.addView(rootContainer2);

        // Stays NOT_MAPPED when the shipping details have no custom fields; otherwise the first
        // custom field is mapped to a status, and the status message is shown only for mapped
        // values.
        TrackShippingStatus shippingStatus = TrackShippingStatus.NOT_MAPPED;
        TextView methodStatus = (TextView) rootContainer2.findViewById(R.id.txt_method_status);
        Pair<String, String> customFields = transaction.getShippingDetails().getCustomFields();
        if (customFields != null) {
            shippingStatus = TrackShippingStatus.getInstance(customFields.getFirst());

            if (shippingStatus != TrackShippingStatus.NOT_MAPPED) {
                methodStatus.setText(shippingStatus.getMessageStringResId());
            }
        }

        // Every optional block starts hidden; the switch below and the button section then turn on
        // only the parts that apply to the status and role.
        rootContainer2.findViewById(R.id.container_shipping_info).setVisibility(View.GONE);
        rootContainer2.findViewById(R.id.container_shipping_button).setVisibility(View.GONE);
        rootContainer2.findViewById(R.id.container_retry_pickup).setVisibility(View.GONE);
        rootContainer2.findViewById(R.id.container_recipient).setVisibility(View.GONE);
        rootContainer2.findViewById(R.id.txt_track_shipping_seller).setVisibility(View.GONE);
        rootContainer2.findViewById(R.id.txt_create_complaint_orange).setVisibility(View.GONE);
        rootContainer2.findViewById(R.id.txt_confirm).setVisibility(View.GONE);
        rootContainer2.findViewById(R.id.txt_retry_pickup).setVisibility(View.GONE);

        // Each status group reveals exactly one block. Statuses outside the three groups, such as
        // NOT_MAPPED, leave all of them hidden.
        switch (shippingStatus) {
            case REJECTED:
            case DRIVER_NOT_FOUND:
            case CANCELLED:
                bindRetryPickup(rootContainer2);
                break;

            case DRIVER_ALLOCATED:
            case ENROUTE_PICKUP:
            case ENROUTE_DELIVERY:
            case ITEM_PICKED:
            case ON_HOLD:
                bindDriverInfo(rootContainer2, transaction.getShippingDetails(), shippingStatus);
                break;

            case COMPLETED:
                bindCompletedShipping(rootContainer2);
                break;
        }

        // Failed or unmapped pickups end here with no buttons at all.
        if (shippingStatus == TrackShippingStatus.CANCELLED || shippingStatus == TrackShippingStatus.REJECTED ||
                shippingStatus == TrackShippingStatus.DRIVER_NOT_FOUND
                || shippingStatus == TrackShippingStatus.NOT_MAPPED) {
            // don't show any button if the request is cancelled, rejected, without driver or not mapped
            return;
        } else {
            // show action button
            if (isBuyer()) {
                LinearLayout containerButton = (LinearLayout) rootContainer2.findViewById(R.id.container_shipping_button);
                containerButton.setVisibility(View.VISIBLE);

                // set create complaint view
                TextView createComplaint = (TextView) rootContainer2.findViewById(R.id.txt_create_complaint);
                createComplaint.setVisibility(View.VISIBLE);
                createComplaint.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        openCreateComplaint();
                    }
                });

                // set tracking view
                TextView trackShipping = (TextView) rootContainer2.findViewById(R.id.txt_track_shipping_buyer);
                trackShipping.setVisibility(View.VISIBLE);
                trackShipping.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        trackShipping();
                    }
                });

                TextView confirm = (TextView) rootContainer2.findViewById(R.id.txt_confirm);
                confirm.setVisibility(View.VISIBLE);
                confirm.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        confirmReceived();
                    }
                });
            } else {
                TextView tracking = (TextView) rootContainer2.findViewById(R.id.txt_track_shipping_seller);
                tracking.setVisibility(View.VISIBLE);
                tracking.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        trackShipping();
                    }
                });
            }
        }
    }

    /**
     * Shows the shipment sent without pickup: the tracking number, the shipping date, an optional
     * courier status and role-specific buttons.
     */
    private void addItemSentView() {
        View rootContainer2 = getLayoutInflater(null).inflate(R.layout.partial_transaction_detail_item_sent, containerAction, false);
        containerAction.addView(rootContainer2);

        TextView invoiceDetail = (TextView) rootContainer2.findViewById(R.id.txt_shipping_invoice_number);
        invoiceDetail.setText(transaction.getShippingDetails().getTrackingNumber());

        TextView dateDetail = (TextView) rootContainer2.findViewById(R.id.txt_shipping_date);
        // A non-blank tracking date is shown as it stands. Otherwise getShippingDate() is read as
        // epoch seconds and formatted as "dd MMMM yyyy".
        dateDetail.setText(!StringUtils.isBlank(transaction.getShippingDetails().getTrackingDate())
                ? transaction.getShippingDetails().getTrackingDate()
                : DateFormatKt.formatWithDefaults(transaction.getShippingDetails().getShippingDate(), TimeUnit.SECONDS, "dd MMMM yyyy"));

        // With no custom fields the status is NOT_MAPPED, which the check below hides.
        Pair<String, String> statusFields = transaction.getShippingDetails().getCustomFields();
        TrackShippingStatus status = statusFields != null
                ? TrackShippingStatus.getInstance(statusFields.getFirst())
                : TrackShippingStatus.NOT_MAPPED;
        TextView statusText = (TextView) rootContainer2.findViewById(R.id.txt_shipping_status);
        // NO_MOVEMENT, OTHER and NOT_MAPPED show no status line. NO_STATUS is shown in red.
        if (status == TrackShippingStatus.NO_MOVEMENT || status == TrackShippingStatus.OTHER
                || status == TrackShippingStatus.NOT_MAPPED) {
            statusText.setVisibility(View.GONE);
        } else {
            statusText.setVisibility(View.VISIBLE);
            statusText.setText(status.getStringResId());

            statusText.setTextColor(
                    ContextCompat.getColor(requireContext(),
                            status == TrackShippingStatus.NO_STATUS ? R.color.red : R.color.black_alpha_87));
        }

        TextView confirmBuyer = (TextView) rootContainer2.findViewById(R.id.txt_confirm_buyer);
        TextView confirmBuyerCannotCreateCase = (TextView) rootContainer2.findViewById(R.id.txt_confirm_buyer_cannot_create_case);
        TextView trackShippingBuyer = (TextView) rootContainer2.findViewById(R.id.txt_track_shipping_buyer);
        TextView trackShippingSeller = (TextView) rootContainer2.findViewById(R.id.txt_track_shipping_seller);
        TextView editShippingInvoice = (TextView) rootContainer2.findViewById(R.id.txt_edit_shipping_invoice);
        TextView createComplaint = (TextView) rootContainer2.findViewById(R.id.txt_create_complaint);
        // A fresh full-width params object used only for the buyer's tracking button; the seller
        // branch leaves it unused.
        FlexboxLayout.LayoutParams layoutParams = new FlexboxLayout.LayoutParams(
                FlexboxLayout.LayoutParams.MATCH_PARENT, FlexboxLayout.LayoutParams.WRAP_CONTENT);

        if (isBuyer()) {
            // A paid buyer gets the confirm and complaint buttons, with the tracking button on
            // zero margins. An unpaid buyer gets the other confirm button, no complaint, and a
            // tracking button with a spacing_normal end margin; both confirm buttons lead to
            // confirmReceived.
            if (transaction.isPaid()) {
                confirmBuyer.setVisibility(View.VISIBLE);
                confirmBuyerCannotCreateCase.setVisibility(View.GONE);
                createComplaint.setVisibility(View.VISIBLE);

                layoutParams.setMargins(0, 0, 0, 0);
                trackShippingBuyer.setText(getString(R.string.transactiondetail_label_trackshippingconcised));
                trackShippingBuyer.setLayoutParams(layoutParams);

                confirmBuyer.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        confirmReceived();
                    }
                });
                createComplaint.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        openCreateComplaint();
                    }
                });
            } else {
                confirmBuyer.setVisibility(View.GONE);
                confirmBuyerCannotCreateCase.setVisibility(View.VISIBLE);

                trackShippingBuyer.setText(getString(R.string.transactiondetail_label_trackshippingconcised));

                createComplaint.setVisibility(View.GONE);

                layoutParams.setMargins(0, 0,
                        getResources().getDimensionPixelSize(R.dimen.spacing_normal), 0);
                trackShippingBuyer.setText(getString(R.string.transactiondetail_label_trackshippingconcised));
                trackShippingBuyer.setLayoutParams(layoutParams);

                confirmBuyerCannotCreateCase.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        confirmReceived();
                    }
                });
            }
            trackShippingBuyer.setVisibility(View.VISIBLE);
            trackShippingSeller.setVisibility(View.GONE);
            editShippingInvoice.setVisibility(View.GONE);

            trackShippingBuyer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    tracker.trackEvent(
                            R.string.transactiondetail_ga_event_trackshipping_category,
                            R.string.transactiondetail_ga_event_trackshipping_action_buyer,
                            R.string.transactiondetail_ga_event_trackshipping_label);
                    trackShipping();
                }
            });
        } else {
            confirmBuyer.setVisibility(View.GONE);
            confirmBuyerCannotCreateCase.setVisibility(View.GONE);

            trackShippingBuyer.setVisibility(View.GONE);
            trackShippingSeller.setVisibility(View.VISIBLE);

            createComplaint.setVisibility(View.GONE);

            trackShippingSeller.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    tracker.trackEvent(
                            R.string.transactiondetail_ga_event_trackshipping_category,
                            R.string.transactiondetail_ga_event_trackshipping_action_seller,
                            R.string.transactiondetail_ga_event_trackshipping_label);
                    trackShipping();
                }
            });

            // Editing is offered only when getRemainingEdits() is positive, and that number is shown
            // in the edit count label.
            int remainingEdits = transaction.getShippingDetails().getRemainingEdits();
            if (remainingEdits > 0) {
                editShippingInvoice.setVisibility(View.VISIBLE);
                editShippingInvoice.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        listener.editShippingInvoice(transaction);
                    }
                });

                TextView editCount = (TextView) rootContainer2.findViewById(R.id.txt_edit_count);
                editCount.setVisibility(View.VISIBLE);
                editCount.setText(getString(R.string.transactiondetail_format_editcount, remainingEdits));
            } else {
                editShippingInvoice.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Shows the panel for an invoice under a complaint, with a role-specific description and a
     * link to the complaint.
     */
    private void addOnCaseView() {
        View rootContainer2 = getLayoutInflater(null).inflate(R.layout.partial_transaction_detail_on_case, containerAction, false);
        containerAction.addView(rootContainer2);

        TextView txtComplaintDesc = (TextView) rootContainer2.findViewById(R.id.txt_see_complaint_label);
        TextView txtSeeComplaintDetail = (TextView) rootContainer2.findViewById(R.id.txt_see_complaint);

        txtComplaintDesc.setText(getString(
                isBuyer() ? R.string.transactiondetail_label_seecomplaint_buyer
                        : R.string.transactiondetail_label_seecomplaint_seller));

        txtSeeComplaintDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tracker.trackEvent(
                        R.string.transactiondetail_ga_event_seecomplaintdetail_category,
                        R.string.transactiondetail_ga_event_seecomplaintdetail_action,
                        R.string.transactiondetail_ga_event_seecomplaintdetail_label);
                // The invoice's getTrackingNumber() is what the host receives to identify the
                // complaint.
                listener.viewComplaint(transaction.getTrackingNumber());
            }
        });
    }

    /**
     * Maps the transaction status to an InvoiceStatus for its label; UNKNOWN leaves the layout's
     * own text in place.
     */
    private void addOneLabelView(TransactionStatus transactionStatus) {
        View rootContainer2 = getLayoutInflater(null).inflate(R.layout.partial_transaction_detail_one_label_detail, containerAction, false);
        containerAction.addView(rootContainer2);

        TextView txtDetail = (TextView) rootContainer2.findViewById(R.id.txt_one_label_detail);
        InvoiceStatus invoiceStatus = InvoiceStatus.getInstance(transactionStatus);

        if (invoiceStatus != InvoiceStatus.UNKNOWN) {
            txtDetail.setText(getString(invoiceStatus.getStringResId()));
        }
    }

    /**
     * Shows the finished panel: a header from InvoiceStatus, a detail line chosen by role and
     * status, and either a give-feedback button or an existing feedback.
     */
    private void addFinishedView(TransactionStatus transactionStatus) {
        View rootContainer2 = getLayoutInflater(null).inflate(R.layout.partial_transaction_detail_finished, containerAction, false);
        containerAction.addView(rootContainer2);

        TextView txtHeader = (TextView) rootContainer2.findViewById(R.id.txt_finished_header);
        TextView txtDetail = (TextView) rootContainer2.findViewById(R.id.txt_finished_detail);
        LinearLayout giveFeedbackContainer = (LinearLayout) rootContainer2.findViewById(R.id.container_give_feedback);
        LinearLayout feedbackContainer = (LinearLayout) rootContainer2.findViewById(R.id.container_feedback);

        InvoiceStatus invoiceStatus = InvoiceStatus.getInstance(transactionStatus);
        if (invoiceStatus != InvoiceStatus.UNKNOWN) {
            txtHeader.setText(getString(invoiceStatus.getStringResId()));
        }

        String labelFinishedView;
        if (isBuyer()) {
            // addActionView passes only REFUND, RELEASED_WITH_CASE, RELEASED and INIT_RELEASED
            // here, so the default empty label, which hides the detail line, is reached only by
            // other callers.
            switch (transactionStatus) {
                case REFUND:
                    labelFinishedView = getString(R.string.transactiondetail_label_refunded_buyer);
                    break;

                case RELEASED_WITH_CASE:
                    labelFinishedView = getString(R.string.transactiondetail_label_releasedwithcase_buyer);
                    break;

                case RELEASED:
                    labelFinishedView = getString(R.string.transactiondetail_label_released_buyer);
                    break;

                case INIT_RELEASED:
                    labelFinishedView = getString(R.string.transactiondetail_label_initrelease_buyer);
                    break;

                default:
                    labelFinishedView = "";
                    break;
            }
        } else {
            switch (transactionStatus) {
                case REFUND:
                    labelFinishedView = getString(R.string.transactiondetail_label_refunded_seller);
                    break;

                case RELEASED_WITH_CASE:
                    labelFinishedView = getString(R.string.transactiondetail_label_releasedwithcase_seller);
                    break;

                case RELEASED:
                    labelFinishedView = getString(R.string.transactiondetail_label_released_seller);
                    break;

                case INIT_RELEASED:
                    labelFinishedView = getString(R.string.transactiondetail_label_initrelease_seller);
                    break;

                default:
                    labelFinishedView = "";
                    break;
            }
        }

        if (StringUtils.isBlank(labelFinishedView)) {
            txtDetail.setVisibility(View.GONE);
        } else {
            txtDetail.setVisibility(View.VISIBLE);
            txtDetail.setText(labelFinishedView);
        }

        // When isUrgent() is true the user is offered the feedback form; otherwise an existing
        // feedback from getDelivery() is shown if there is one.
        if (transaction.isUrgent()) {
            giveFeedbackContainer.setVisibility(View.VISIBLE);
            feedbackContainer.setVisibility(View.GONE);

            TextView giveFeedback = (TextView) rootContainer2.findViewById(R.id.txt_give_feedback);
            giveFeedback.setOnClickListener(
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            tracker.trackEvent(
                                    R.string.transactiondetail_ga_event_createfeedback_category,
                                    R.string.transactiondetail_ga_event_createfeedback_action,
                                    R.string.transactiondetail_ga_event_createfeedback_label);

                            // The feedback data is built from the current invoice and handed to
                            // the host, which opens the form.
                            CreateFeedbackVm createFeedbackVm = new CreateFeedbackVm.CreateFeedbackVmBuilder()
                                    .fromTransaction(transaction)
                                    .build();
                            listener.createFeedback(createFeedbackVm);
                        }
                    });
        } else {
            giveFeedbackContainer.setVisibility(View.GONE);

            if (transaction.getDelivery() != null) {
                feedbackContainer.setVisibility(View.VISIBLE);

                // Author
                TextView feedbackFrom = (TextView) rootContainer2.findViewById(R.id.txt_feedback_from);
                // The feedback is labelled as the buyer's: a buyer sees the "me" label and a
                // seller sees the buyer's username.
                feedbackFrom.setText(getString(R.string.transactiondetail_format_feedbackfrom,
                        isBuyer() ? getString(R.string.general_label_me)
                                : transaction.getBuyer().getUsername().toString()));

                // Feedback content
                TextView feedbackMessage = (TextView) rootContainer2.findViewById(R.id.txt_feedback_message);
                feedbackMessage.setText(transaction.getDelivery().getText());

                // Feedback opinion
                feedbackResponseView = (FeedbackItemView) rootContainer2.findViewById(R.id.feedback_response);
                PairString pairInfo = transaction.getDelivery().getPair();

                // A rating value that FeedbackRating maps gets its icon and label resource; an
                // unmapped one hides the icon and shows the pair's second string as it is.
                FeedbackRating rating = FeedbackRating.getInstance(pairInfo.getFirst());
                if (rating != FeedbackRating.NOT_MAPPED) {
                    feedbackResponseView.setIcon(ContextCompat.getDrawable(requireContext(), rating.getDrawableResId()));
                    feedbackResponseView.setLabel(getString(rating.getLabelResId()));
                } else {
                    feedbackResponseView.setIconVisibility(View.GONE);
                    feedbackResponseView.setLabel(pairInfo.getSecond());
                }
            } else {
                feedbackContainer.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Starts CreateComplaintActivity itself with data built from the current invoice, rather than
     * going through the listener, after logging the complaint event.
     */
    private void openCreateComplaint() {
        tracker.trackEvent(
                R.string.transactiondetail_ga_event_createcomplaint_category,
                R.string.transactiondetail_ga_event_createcomplaint_action,
                R.string.transactiondetail_ga_event_createcomplaint_label);
        tracker.setUrl("");

        CreateComplaintVm createComplaintVm = new CreateComplaintVm.CreateComplaintVmBuilder()
                .fromInvoice(transaction)
                .build();
        Intent intent = CreateComplaintActivity.createIntent(getActivity(), createComplaintVm);
        startActivity(intent);
    }

    private void trackShipping() {
        // The host gets the arguments-supplied id and the current role so the tracking screen can
        // show the right view.
        listener.trackShipping(transactionId, isBuyer());
    }

    /**
     * Asks for confirmation before sending the request. Yes shows progress and calls
     * confirmProductReceived, answered by onConfirmReceivedSuccess or onConfirmReceivedError; No
     * or cancel tracks the detail screen again.
     */
    private void confirmReceived() {
        new MaterialDialog.Builder(
                getString(R.string.transactiondetail_confirmreceive_label_info),
                getString(R.string.transactiondetail_confirmreceive_label_yes))
                .setNegativeText(getString(R.string.transactiondetail_confirmreceive_label_no))
                .setCallback(new MaterialDialog.Callback() {
                    @Override
                    public void onPositiveClicked() {
                        showProgressMessage(R.string.general_message_waiting);
                        presenter.confirmProductReceived(transactionId);
                    }

                    @Override
                    public void onNegativeClicked() {
                        tracker.trackScreen(
                                getString(R.string.transactiondetail_ga_screen));
                    }

                    @Override
                    public void onCancelled() {
                        tracker.trackScreen(
                                getString(R.string.transactiondetail_ga_screen));
                    }

                    @Override
                    public boolean isHostPaused() {
                        return isPaused();
                    }
                })
                .build()
                .showDialog(getChildFragmentManager());

        // The tracked flag is reset so the confirmation dialog counts as its own screen view; the
        // result callbacks reset it again when returning to the detail screen.
        tracker.setScreenTracked(false);
        tracker.trackScreen(R.string.transactiondetail_confirmreceive_ga_screen);
    }

    // =====================================================//
    //      Interface implementation
    // =====================================================//

    @Override
    public void onRefresh() {
        loadTransaction();
    }

    @Override
    public void onInvoiceLoaded(Invoice invoice) {
        // Both fields are set before showContent, because the bind methods and isBuyer read them.
        transaction = invoice;
        hidden = transaction.getShippingDetails() == null;

        showContent();
        tracker.trackScreen(R.string.transactiondetail_ga_screen);
    }

    @Override
    public void onInvoiceCompleted() {
        // Only stops the spinner; the content was already drawn in onInvoiceLoaded.
        AndroidUtils.setRefreshingSafe(swipeContainer, false);
    }

    @Override
    public void onInvoiceError(ApiError errorEntity) {
        // Stops the spinner, reports the message through the base showError, and replaces the
        // content with the not-found background. transaction keeps any earlier invoice.
        AndroidUtils.setRefreshingSafe(swipeContainer, false);

        showError(errorEntity.getMessage());
        showError2(errorEntity.getMessage());
    }

    @Override
    public void onPickupSuccess(BaseResponse response) {
        dismissLoading();
        // A successful pickup reloads the invoice so the action panel moves to the new status;
        // otherwise the server's result text is shown.
        if (response.isSuccess()) {
            onRefresh();
        } else {
            showError(response.getResult());
        }
    }

    @Override
    public void onPickupError(ApiError errorEntity) {
        dismissLoading();
        showError(errorEntity.getMessage());
    }

    /**
     * Reached after the request pickup or retry button. The progress message stays up while the
     * dialog shows, is dismissed on No or cancel, and otherwise stays until onPickupSuccess or
     * onPickupError dismisses it.
     */
    @Override
    public void onDetailLoaded(BaseResponse response) {
        if (response.isSuccess()) {
            new MaterialDialog.Builder(getString(R.string.transactiondetail_dialog_pickup_message),
                    getString(R.string.transactiondetail_dialog_pickup_positive))
                    .setNegativeText(getString(R.string.transactiondetail_dialog_pickup_negative))
                    .setDrawableResId(R.drawable.blueguy_empty)
                    .setCallback(new MaterialDialog.Callback() {
                        @Override
                        public void onPositiveClicked() {
                            tracker.trackEvent(
                                    getString(R.string.transactiondetail_ga_event_pickup_category),
                                    getString(R.string.transactiondetail_ga_event_pickup_action),
                                    "");
                            presenter.pickup(transactionId);
                        }

                        @Override
                        public void onNegativeClicked() {
                            dismissLoading();
                        }

                        @Override
                        public void onCancelled() {
                            dismissLoading();
                        }

                        @Override
                        public boolean isHostPaused() {
                            return isPaused();
                        }
                    })
                    .build()
                    .showDialog(getFragmentManager());
        } else {
            dismissLoading();
            showError(response.getResult());
        }
    }

    @Override
    public void onDetailError(ApiError response) {
        dismissLoading();
        // Code 867 is shown as a dialog with the server message and an OK button that logs a
        // failed pickup event; every other code goes to showError.
        if (response.getCode() == 867) {
            new MaterialDialog.Builder(response.getMessage(),
                    getString(R.string.general_label_ok))
                    .setDrawableResId(R.drawable.blueguy_closed)
                    .setCallback(new MaterialDialog.Callback() {
                        @Override
                        public void onPositiveClicked() {
                            tracker.trackEvent(
                                    getString(R.string.transactiondetail_ga_event_pickup_category),
                                    getString(R.string.transactiondetail_ga_event_pickup_failed_action),
                                    "");
                        }

                        @Override
                        public void onNegativeClicked() {
                        }

                        @Override
                        public void onCancelled() {

                        }

                        @Override
                        public boolean isHostPaused() {
                            return isPaused();
                        }
                    })
                    .build()
                    .showDialog(getFragmentManager());
        } else {
            showError(response.getMessage());
        }
    }

    @Override
    public void onConfirmReceivedSuccess(BaseResponse response) {
        dismissLoading();

        // On success both refresh flags are set to true before the invoice is reloaded; a failed
        // response only shows its result text.
        if (response.isSuccess()) {
            preferences.setTransactionSummaryBuyingRefreshNeeded(true);
            preferences.setBuyingTransactionRefreshNeeded(true);

            loadTransaction();
        } else {
            showError(response.getResult());
        }

        // Tracking is reset and the detail screen logged whatever the outcome, undoing the screen
        // switch made when the confirmation dialog opened.
        tracker.setScreenTracked(false);
        tracker.trackScreen(R.string.transactiondetail_ga_screen);
    }

    @Override
    public void onConfirmReceivedError(ApiError errorEntity) {
        dismissLoading();

        showError(errorEntity.getMessage());

        // Same screen tracking reset as on success, so the detail screen is logged again after the
        // failed request.
        tracker.setScreenTracked(false);
        tracker.trackScreen(R.string.transactiondetail_ga_screen);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The receiver is registered once the view exists; onDataUpdate then reacts to broadcast
        // data changes.
        registerDataUpdateReceiver(this);
    }

    @Override
    public void onDataUpdate(DataUpdateType dataUpdateType) {
        // Only TRANSACTION updates cause a reload; other update types are ignored.
        if (dataUpdateType == DataUpdateType.TRANSACTION) {
            loadTransaction();
        }
    }


    /**
     * Implemented by the host activity and cast from the context in onAttach; every navigation
     * step that leaves this fragment goes through it.
     */
    public interface TransactionDetailListener {

        /**
         * Listener when a user wants to confirm the payment for her transaction.
         *
         * @param transaction The transaction to be confirmed.
         */
        void confirmPayment(Invoice transaction);

        /**
         * Listener when a user wants to see an invoice of a transaction.
         *
         * @param transaction The transaction to be viewed.
         */
        void viewInvoice(Invoice transaction);

        /**
         * Listener when a user wants to input shipping invoice of a transaction.
         *
         * @param transaction The transaction to input it's shipping invoice.
         */
        void inputShippingInvoice(Invoice transaction);

        /**
         * Listener when a user wants to edit shipping invoice of a transaction.
         *
         * @param transaction The transaction to edit it's shipping invoice.
         */
        void editShippingInvoice(Invoice transaction);

        /**
         * Listener when a user wants to open payment method guide of a transaction.
         *
         * @param transaction The transaction to see it's guide.
         */
        void openPaymentGuide(Invoice transaction);

        /**
         * Listener when a user wants to give feedback for a transaction.
         *
         * @param createFeedbackVm The data of the feedback to be created.
         */
        void createFeedback(CreateFeedbackVm createFeedbackVm);

        /**
         * Listener when a user wants to view the complaint of a transaction.
         *
         * @param trackingNumber The value identifying the complaint to be viewed.
         */
        void viewComplaint(String trackingNumber);

        /**
         * Listener when a user wants to track the shipping of a transaction.
         *
         * @param transactionId The id of the transaction to track it's shipping info.
         * @param isBuyer       True if the active user is the buyer of the transaction.
         */
        void trackShipping(String transactionId, boolean isBuyer);

        /**
         * Listener when a user wants to open a chat session with other user on the transaction.
         *
         * @param username The username of other user.
         */
        void openChat(String username);

        /**
         * Listener when a user wants to see the details of a user.
         *
         * @param userId The id of other user.
         */
        void openUserProfile(String userId);

        /**
         * Called from the agree button of the buy-now waiting panel, which only a seller sees,
         * with the current invoice.
         */
        void approveBuyNow(Invoice transaction);

        /**
         * Called from the reject button of the same seller-only panel, with the current invoice.
         */
        void rejectBuyNow(Invoice transaction);
    }
}
