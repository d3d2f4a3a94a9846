/*
 * Shows one negotiation (a Trade) loaded by id through the injected presenter, and lets the user
 * approve, reject, renegotiate, pay or message the other party. Loading starts in onResume while
 * pendingLoad is set, and again on swipe-to-refresh or a NEGO data-update broadcast. The presenter
 * answers through showNego, showError and onLoadingFinished, and showNego keeps the trade in the
 * nego field for the click handlers. Views, tracked screens and available actions all depend on
 * isSeller(), which compares the current user id with the trade's buyer id. Screens started for a
 * result report back through onActivityResult, which hands their data to the host activity via
 * FragmentListener.
 */
package com.elbelia.fjb.features.nego.detail;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elbelia.core.data.model.ApiError;
import com.elbelia.core.data.model.MapLocation;
import com.elbelia.core.data.model.ShippingMethod;
import com.elbelia.core.enums.OrderStatus;
import com.elbelia.core.enums.SaleType;
import com.elbelia.core.ui.widget.CustomSwipeRefreshLayout;
import com.elbelia.fjb.R;
import com.elbelia.fjb.base.BaseFragment;
import com.elbelia.fjb.features.checkout.form.CheckoutFormActivity;
import com.elbelia.fjb.features.checkout.form.CheckoutVM;
import com.elbelia.fjb.features.confirmorder.nego.ConfirmNegoActivity;
import com.elbelia.fjb.features.nego.create.CreateNegoActivity;
import com.elbelia.fjb.service.dataupdate.DataUpdateBroadcastReceiver;
import com.elbelia.fjb.service.dataupdate.DataUpdateType;

import javax.inject.Inject;

import app.core.TextFormatter;
import app.feed.ShippingDetails2;
import app.feed.Trade;
import app.glide.GlideManager;
import app.util.AndroidUtils;
import app.util.StringUtils;
import app.util.TimeUtils;

public class NegoDetailFragment extends BaseFragment implements NegoDetailView, SwipeRefreshLayout.OnRefreshListener,
        DataUpdateBroadcastReceiver.DataUpdateListener {

    /**
     * Tag the host activity uses to find an existing instance instead of creating a second one.
     */
    static final String FRAGMENT_TAG_NEGO_DETAIL = "NEGO_DETAIL_FRAGMENT_TAG";

    /**
     * Argument key for the negotiation id; it is set only in newInstance and read on every
     * refresh.
     */
    private static final String ARGUMENT_NEGO_ID = "ARGUMENT_NEGO_ID";

    /**
     * onActivityResult treats all three request codes the same way; they only tell apart which
     * screen was launched.
     */
    private static final int REQUEST_CODE_NEGO_RESULT = 100;
    private static final int REQUEST_CODE_CREATE_NEGO = 101;
    private static final int REQUEST_CODE_CHECKOUT = 102;

    /**
     * Host activity cast in onAttach; it is null after onDetach, so callbacks that use it must run
     * while attached.
     */
    private FragmentListener navigator;

    @BindView(R.id.swipe_refresh)
    CustomSwipeRefreshLayout swipeRefresh;

    @BindView(R.id.container_order_confirmation)
    LinearLayout containerOrderConfirmation;

    @BindView(R.id.img_thumbnail)
    ImageView imgThumbnail;

    @BindView(R.id.txt_nego_subtitle)
    TextView txtNegoSubtitle;

    @BindView(R.id.img_user)
    ImageView imgUser;

    @BindView(R.id.txt_user)
    TextView txtUser;

    @BindView(R.id.txt_user_role)
    TextView txtUserRole;

    @BindView(R.id.txt_lapak_title)
    TextView txtLapakTitle;

    @BindView(R.id.txt_quantity)
    TextView txtQuantity;

    @BindView(R.id.txt_price)
    TextView txtPrice;

    @BindView(R.id.txt_offering)
    TextView txtOffering;

    @BindView(R.id.txt_free_shipping)
    TextView txtFreeShipping;

    @BindView(R.id.txt_message_label)
    TextView txtMessageLabel;

    @BindView(R.id.txt_message)
    TextView txtMessage;

    @BindView(R.id.txt_owner_name)
    TextView txtOwnerName;

    @BindView(R.id.txt_address)
    TextView txtAddress;

    @BindView(R.id.txt_address_triplet)
    TextView txtAddressTriplet;

    @BindView(R.id.txt_owner_phone)
    TextView txtOwnerPhone;

    @BindView(R.id.container_coordinate)
    RelativeLayout containerCoordinate;

    @BindView(R.id.txt_courier)
    TextView txtCourier;

    @BindView(R.id.txt_insurance_cost)
    TextView txtInsuranceCost;

    @BindView(R.id.txt_map_address)
    TextView txtMapAddress;

    @BindView(R.id.container_message)
    LinearLayout containerMessage;

    @BindView(R.id.txt_confirmation_time)
    TextView txtConfirmationTime;

    @BindView(R.id.txt_confirmation_message)
    TextView txtConfirmationMessage;

    @BindView(R.id.txt_confirmation_warning)
    TextView txtConfirmationWarning;

    @Inject
    NegoDetailPresenter presenter;

    @BindView(R.id.container_confirmation_time)
    LinearLayout containerConfirmationTime;

    @BindView(R.id.separator_confirmation_time)
    View separatorConfirmationTime;

    @BindView(R.id.container_aproval_button)
    LinearLayout containerApprovalButton;

    @BindView(R.id.container_nego_result_button)
    LinearLayout containerNegoResultButton;

    @BindView(R.id.txt_pay)
    TextView txtPay;

    @BindView(R.id.txt_nego_again)
    TextView txtNegoAgain;

    @BindView(R.id.txt_agree)
    TextView txtAgree;

    @BindView(R.id.txt_disagree)
    TextView txtDisagree;

    /**
     * Last trade received from the presenter; it stays null until the first non-null showNego, and
     * the click handlers and isSeller() dereference it.
     */
    private Trade nego;
    /**
     * Stays true until a non-null trade has been shown, so onResume only loads automatically until
     * the first success; later reloads come from swipe or data updates.
     */
    private boolean pendingLoad = true;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Throws ClassCastException if the host does not implement FragmentListener.
        navigator = (FragmentListener) context;
    }

    @Override
    public void onDetach() {
        navigator = null;
        super.onDetach();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Injection must happen here, before onCreateView uses the presenter.
        getComponent().inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_nego_detail, container, false);

        unbinder = ButterKnife.bind(this, v);

        // The view is attached only after ButterKnife binding so presenter callbacks find bound
        // views; onDestroyView detaches it again.
        presenter.setView(this);

        swipeRefresh.setOnRefreshListener(this);

        return v;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        registerDataUpdateReceiver(this);
    }

    @Override
    public void onDestroyView() {
        presenter.detach();
        super.onDestroyView();
    }

    @Override
    public void onRefresh() {
        // Requires arguments created by newInstance; without them getArguments() is null and this
        // throws.
        presenter.loadNego(getArguments().getString(ARGUMENT_NEGO_ID));
    }

    @Override
    public void onLoadingFinished() {
        AndroidUtils.setRefreshingSafe(swipeRefresh, false);
    }

    @Override
    public void onResume() {
        super.onResume();

        // Unverified users are sent to sign in and nothing loads; when they return, onResume runs
        // again and performs the pending load.
        if (!isVerified()) {
            navigator.onLoginRequired();
        } else if (pendingLoad) {
            AndroidUtils.setRefreshingSafe(swipeRefresh, true);
            onRefresh();
        }
    }


    @Override
    public void onDataUpdate(DataUpdateType type) {
        // Only NEGO updates reload; other update types are ignored.
        if (type == DataUpdateType.NEGO) {
            AndroidUtils.setRefreshingSafe(swipeRefresh, true);
            onRefresh();
        }
    }

    @Override
    public void showError(ApiError error) {
        AndroidUtils.setRefreshingSafe(swipeRefresh, false);
        // Stops the spinner, then delegates to the message-string overload inherited from
        // BaseFragment.
        showError(error.getMessage());
    }

    @Override
    public void showNego(Trade nego) {
        // A null trade is ignored and pendingLoad stays true, so the next onResume tries again.
        if (null != nego) {
            this.nego = nego;

            trackScreen(nego);
            renderNego(nego);

            pendingLoad = false;
        }
    }

    /**
     * When isSeller() is true, the four statuses CREATED, APPROVED, REJECTED and EXPIRED each have
     * a screen and any other status tracks nothing. Otherwise CREATED tracks the confirmation
     * screen and every other status falls through to the expired screen.
     */
    private void trackScreen(Trade nego) {
        if (isSeller()) {
            // Integer.MIN_VALUE marks a status without a screen to track
            int screenNameId = Integer.MIN_VALUE;
            switch (nego.getStatus2()) {
                case CREATED:
                    screenNameId = R.string.negodetail_ga_screen_waitforconfirmation;
                    break;
                case APPROVED:
                    screenNameId = R.string.negodetail_ga_screen_negoapproved;
                    break;
                case REJECTED:
                    screenNameId = R.string.negodetail_ga_screen_negorejected;
                    break;
                case EXPIRED:
                    screenNameId = R.string.negodetail_ga_screen_negoexpired;
                    break;
                default:
                    break;
            }
            if (screenNameId != Integer.MIN_VALUE) {
                tracker.trackScreenRes(screenNameId);
            }
        } else {
            tracker.trackScreenRes(nego.getStatus2() == OrderStatus.CREATED ? R.string.negodetail_ga_screen_sellerconfirmation
                    : R.string.negodetail_ga_screen_sellerexpired);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results other than RESULT_OK, and unlisted request codes, are dropped. The data intent
        // may be null; the host then just finishes.
        switch (resultCode) {
            case Activity.RESULT_OK:
                switch (requestCode) {
                    case REQUEST_CODE_NEGO_RESULT:
                    case REQUEST_CODE_CREATE_NEGO:
                    case REQUEST_CODE_CHECKOUT:
                        navigator.onNegoResult(data);
                        break;
                }
        }
    }

    @OnClick(R.id.txt_agree)
    public void onAgreeClicked() {
        // The event is recorded before the ban check, so taps by banned users are still tracked.
        tracker.trackEvent(R.string.negodetail_ga_event_approve_category, R.string.negodetail_ga_event_approve_action,
                R.string.negodetail_ga_event_approve_label);
        if (checkUserBanned()) {
            return;
        }

        Intent intent;
        tracker.setSource("");
        // With no shipping method set, the confirm screen also receives the offer price and the
        // product's free-shipping flag. Otherwise it gets only the trade id.
        if (ShippingMethod.isUnspecified(nego.getShippingDetails().getShippingMethod())) {
            intent = ConfirmNegoActivity.createApproveWithPriceIntent(getContext(), nego.getId(), nego.getOfferPrice(),
                    nego.getProduct().isFreeShipping());
        } else {
            intent = ConfirmNegoActivity.createApproveIntent(getContext(), nego.getId());
        }
        startActivityForResult(intent, REQUEST_CODE_NEGO_RESULT);
    }

    @OnClick(R.id.txt_disagree)
    public void onDisagreeClicked() {
        tracker.trackEvent(R.string.negodetail_ga_event_reject_category, R.string.negodetail_ga_event_reject_action,
                R.string.negodetail_ga_event_reject_label);
        if (checkUserBanned()) {
            return;
        }

        tracker.setSource("");
        startActivityForResult(ConfirmNegoActivity.createRejectIntent(getContext(), nego.getId()), REQUEST_CODE_NEGO_RESULT);
    }

    @OnClick(R.id.txt_nego_again)
    void onClickBtnNegoAgain() {
        // The event category is the rejected one only for REJECTED; every other status uses the
        // expired category.
        tracker.trackEvent(nego.getStatus2() == OrderStatus.REJECTED ? R.string.negodetail_ga_event_negoagain_rejected_category
                : R.string.negodetail_ga_event_negoagain_expired_category,
                R.string.negodetail_ga_event_negoagain_action,
                R.string.negodetail_ga_event_negoagain_label);
        tracker.setSource("");
        startActivityForResult(CreateNegoActivity.createIntent(getContext(), nego.getProduct()), REQUEST_CODE_CREATE_NEGO);
    }

    @OnClick(R.id.txt_pay)
    void onClickBtnPay() {
        tracker.trackEvent(R.string.negodetail_ga_event_pay_category, R.string.negodetail_ga_event_pay_action,
                R.string.negodetail_ga_event_pay_label);
        tracker.setSource("");
        // The checkout model starts from the trade id with SaleType.NEGO and is then filled from
        // the whole trade before being passed to the checkout form.
        CheckoutVM viewModel = new CheckoutVM.Builder(nego.getId())
                .setCheckoutType(SaleType.NEGO)
                .build();

        viewModel.populateFrom(nego);
        startActivityForResult(CheckoutFormActivity.createIntent(getActivity(), viewModel), REQUEST_CODE_CHECKOUT);
    }

    @OnClick(R.id.container_message)
    public void onContactUserClicked() {
        // Messages the seller when isSeller() is true, otherwise the buyer.
        navigator.onContactUser(isSeller() ? nego.getSeller().getUsername().toString()
                : nego.getBuyer().getUsername().toString());
    }

    private boolean isSeller() {
        // True when the current user id equals the trade's buyer id; needs nego to be set and
        // getUserId2() to be non-null.
        return getUserId2().equals(nego.getBuyer().getUserId());
    }

    private boolean isApproved() {
        return nego.getStatus2() == OrderStatus.APPROVED;
    }

    /**
     * A blank message hides the whole message container, label included.
     */
    private void showMessage(String label, String message) {
        if (StringUtils.isBlank(message)) {
            containerMessage.setVisibility(View.GONE);
        } else {
            containerMessage.setVisibility(View.VISIBLE);
            txtMessageLabel.setText(label);
            txtMessage.setText(message);
        }
    }

    /**
     * The pay and negotiate-again buttons are exclusive: exactly one of them is visible.
     */
    private void showPayButton(boolean show) {
        txtPay.setVisibility(show ? View.VISIBLE : View.GONE);
        txtNegoAgain.setVisibility(show ? View.GONE : View.VISIBLE);
    }

    /**
     * When isSeller() is true the approval buttons are always hidden. For APPROVED, REJECTED or
     * EXPIRED the result row shows pay (APPROVED) or negotiate again (the other two), and any
     * other status hides the row. Otherwise the result row is hidden and approve/reject show only
     * for CREATED.
     */
    private void updateButtons(OrderStatus orderStatus) {
        if (isSeller()) {
            containerApprovalButton.setVisibility(View.GONE);
            switch (orderStatus) {
                case APPROVED:
                case REJECTED:
                case EXPIRED:
                    containerNegoResultButton.setVisibility(View.VISIBLE);
                    showPayButton(isApproved());
                    break;
                default:
                    containerNegoResultButton.setVisibility(View.GONE);
                    break;
            }
        } else {
            containerNegoResultButton.setVisibility(View.GONE);
            containerApprovalButton.setVisibility((orderStatus == OrderStatus.CREATED) ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * diff is the given timestamp minus the current time in seconds; for example, a value 7200
     * seconds ahead of now gives diff 7200. TimeUtils then formats it with one of three patterns
     * (days and hours, hours and minutes, or minutes). Only CREATED on both sides and APPROVED
     * when isSeller() is true show the countdown; every other case hides both the separator and
     * the container.
     */
    private void updateConfirmationTime(final long expiryDate, OrderStatus orderStatus) {
        long diff = expiryDate - TimeUtils.currentTimeSeconds();
        if (isSeller()) {
            switch (orderStatus) {
                case CREATED:
                    separatorConfirmationTime.setVisibility(View.VISIBLE);
                    containerConfirmationTime.setVisibility(View.VISIBLE);
                    txtConfirmationWarning.setVisibility(View.GONE);
                    txtConfirmationMessage.setText(getString(R.string.negodetail_label_waitingforconfirmation));
                    txtConfirmationTime.setText(TimeUtils.formatDuration(diff, "%2d Hari %2d Jam", "%2d Jam %2d Menit", "%2d Menit"));
                    break;
                case APPROVED:
                    separatorConfirmationTime.setVisibility(View.VISIBLE);
                    containerConfirmationTime.setVisibility(View.VISIBLE);
                    txtConfirmationWarning.setVisibility(View.VISIBLE);
                    txtConfirmationMessage.setText(getString(R.string.negodetail_label_prepayment));
                    txtConfirmationTime.setText(TimeUtils.formatDuration(diff, "%2d Hari %2d Jam", "%2d Jam %2d Menit", "%2d Menit"));
                    break;
                default:
                    separatorConfirmationTime.setVisibility(View.GONE);
                    containerConfirmationTime.setVisibility(View.GONE);
                    break;
            }
        } else {
            switch (orderStatus) {
                case CREATED:
                    separatorConfirmationTime.setVisibility(View.VISIBLE);
                    containerConfirmationTime.setVisibility(View.VISIBLE);
                    txtConfirmationWarning.setVisibility(View.VISIBLE);
                    txtConfirmationMessage.setText(getString(R.string.negodetail_label_preconfirm));
                    txtConfirmationTime.setText(TimeUtils.formatDuration(diff, "%2d Hari %2d Jam", "%2d Jam %2d Menit", "%2d Menit"));
                    break;
                default:
                    separatorConfirmationTime.setVisibility(View.GONE);
                    containerConfirmationTime.setVisibility(View.GONE);
                    break;
            }
        }
    }

    /**
     * A product without a thumbnail gets the app icon directly. One with a thumbnail shows grey
     * while loading and falls back to that same icon on error. The avatar belongs to the same
     * party whose name bindUserInfo shows, and is circle-cropped.
     */
    private void loadImages(Trade nego) {
        if (nego.getProduct().hasThumbnail()) {
            GlideManager.with(getActivity())
                    .asDrawable(nego.getProduct().getThumbnail().getUrl())
                    .placeholder(R.color.grey1)
                    .error(R.drawable.ic_elbelia_fjb)
                    .into(imgThumbnail);
        } else {
            GlideManager.with(getActivity())
                    .asDrawableResource(R.drawable.ic_elbelia_fjb)
                    .into(imgThumbnail);
        }

        GlideManager.with(getActivity())
                .asDrawable(isSeller() ? nego.getSeller().getAvatar().getUrl() : nego.getBuyer().getAvatar().getUrl())
                .placeholder(R.color.grey1)
                .error(R.drawable.placeholder_avatar)
                .circleCrop()
                .into(imgUser);
    }

    private void bindUserInfo(Trade nego) {
        loadImages(nego);

        // The role label and username follow isSeller(): true shows the seller label with the
        // seller's name, false shows the buyer label with the buyer's name.
        txtUserRole.setText(getString(isSeller() ? R.string.general_label_seller : R.string.general_label_buyer));
        txtUser.setText(isSeller() ? nego.getSeller().getUsername() : nego.getBuyer().getUsername());
        txtLapakTitle.setText(nego.getProduct().getTitle());

        txtQuantity.setText(String.valueOf(nego.getQuantity()));
        // The list price comes from the product and the offer from the trade; both are formatted
        // with formatRupiah.
        txtPrice.setText(StringUtils.formatRupiah(nego.getProduct().getPrice()));
        txtOffering.setText(StringUtils.formatRupiah(nego.getOfferPrice()));

        txtFreeShipping.setVisibility(nego.getProduct().isFreeShipping() ? View.VISIBLE : View.GONE);
    }

    /**
     * When isSeller() is true and the status is APPROVED or REJECTED, the seller's reply key is
     * shown as the message from the seller. Every other case shows the trade's own message as the
     * message to the seller.
     */
    private void bindMessage(Trade nego) {
        if (isSeller()) {
            if (nego.getStatus2() == OrderStatus.APPROVED || nego.getStatus2() == OrderStatus.REJECTED) {
                showMessage(getString(R.string.negodetail_label_messagefromseller), nego.getSellerReply().getKey());
            } else {
                showMessage(getString(R.string.negodetail_label_messagetoseller), nego.getMessage());
            }
        } else {
            showMessage(getString(R.string.negodetail_label_messagetoseller), nego.getMessage());
        }
    }

    private void bindOwnerName(String ownerName) {
        if (StringUtils.isBlank(ownerName)) {
            txtOwnerName.setVisibility(View.GONE);
        } else {
            txtOwnerName.setVisibility(View.VISIBLE);
            txtOwnerName.setText(ownerName);
        }
    }

    private void bindOwnerPhone(String ownerPhone) {
        if (StringUtils.isBlank(ownerPhone)) {
            txtOwnerPhone.setVisibility(View.GONE);
        } else {
            txtOwnerPhone.setVisibility(View.VISIBLE);
            // The phone is inserted into a format string resource rather than shown raw.
            txtOwnerPhone.setText(getString(R.string.address_list_format_phone, ownerPhone));
        }
    }

    private void bindAddress(ShippingDetails2 address) {
        bindOwnerName(address.getRecipientName());

        // The address line shows the street address.
        txtAddress.setText(address.getStreetAddress());
        // Fills the resource format with the names of the first, second and third locations, in
        // that order.
        txtAddressTriplet.setText(getString(R.string.negodetail_format_triplet,
                address.getFirstLocation().getName(),
                address.getSecondLocation().getName(),
                address.getThirdLocation().getName()));
        bindOwnerPhone(address.getRecipientPhone());

        ShippingMethod shippingMethod = address.getShippingMethod();
        // Reads the free-shipping flag from the nego field, not from a parameter; showNego assigns
        // that field before rendering, so it is the trade being bound.
        txtCourier.setText(TextFormatter.buildShippingMethodText(getActivity(),
                shippingMethod,
                address.getShippingMethodFee(),
                nego.getProduct().isFreeShipping()));
        txtInsuranceCost.setText(TextFormatter.buildPriceText(getActivity(), address.getInsuranceCost()));

        MapLocation mapLocation = address.getMapLocation();
        // The coordinate row appears only when a map location exists.
        if (null != mapLocation) {
            containerCoordinate.setVisibility(View.VISIBLE);
            txtMapAddress.setText(mapLocation.getName());
        } else {
            containerCoordinate.setVisibility(View.GONE);
        }
    }

    /**
     * CREATED and EXPIRED pick text by isSeller(), while APPROVED and REJECTED use one text for
     * both sides. Any other status yields an empty subtitle, which is then hidden.
     */
    private void bindSubtitle(Trade nego) {
        String subtitle;
        switch (nego.getStatus2()) {
            case CREATED:
                subtitle = getString(isSeller() ? R.string.negodetail_label_buyer_waitforconfirmation
                        : R.string.negodetail_label_seller_waitforconfirmation);
                break;
            case APPROVED:
                subtitle = getString(R.string.negodetail_label_buyer_approved);
                break;
            case REJECTED:
                subtitle = getString(R.string.negodetail_label_buyer_rejected);
                break;
            case EXPIRED:
                subtitle = getString(isSeller() ? R.string.negodetail_label_buyer_expired
                        : R.string.negodetail_label_seller_expired);
                break;
            default:
                subtitle = "";
        }

        if (StringUtils.isBlank(subtitle)) {
            txtNegoSubtitle.setVisibility(View.GONE);
        } else {
            txtNegoSubtitle.setVisibility(View.VISIBLE);
            txtNegoSubtitle.setText(subtitle);
        }
    }

    /**
     * The order confirmation container becomes visible only after every section is bound, so it is
     * never shown half-filled. updateConfirmationTime is given the trade's create time.
     */
    private void renderNego(Trade nego) {
        bindSubtitle(nego);
        bindUserInfo(nego);
        updateConfirmationTime(nego.getCreateTime(), nego.getStatus2());
        bindAddress(nego.getShippingDetails());
        bindMessage(nego);
        updateButtons(nego.getStatus2());
        containerOrderConfirmation.setVisibility(View.VISIBLE);
    }

    /**
     * Implemented by the host activity (NegoDetailActivity), which performs sign-in, follow-up
     * navigation and messaging for this fragment.
     */
    public interface FragmentListener {
        void onLoginRequired();

        void onNegoResult(Intent intent);

        void onContactUser(String username);
    }

    /**
     * The id travels in the fragment arguments, which Android restores on recreation; onRefresh
     * reads it back on each load.
     */
    public static NegoDetailFragment newInstance(String negoId) {
        NegoDetailFragment fragment = new NegoDetailFragment();
        Bundle args = new Bundle();
        args.putString(ARGUMENT_NEGO_ID, negoId);
        fragment.setArguments(args);
        return fragment;
    }
}
