/*
 * Shows the outcome of one negotiation. It reads the status and id from its arguments, asks the
 * presenter to load the negotiation, and fills the seller, product, quantity, prices and buyer
 * message from the returned Trade. An approved status shows only a pay action, which opens
 * checkout for a result. A rejected status shows OK and negotiate-again actions, and both are
 * handed to the host through NegoStatusListener. Loading runs on the first view creation and on
 * each swipe refresh, and the presenter reports back through the NegoStatusView methods.
 */
package com.elbelia.fjb.features.nego.status;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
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
import com.elbelia.core.enums.SaleType;
import com.elbelia.core.ui.widget.CustomSwipeRefreshLayout;
import com.elbelia.fjb.R;
import com.elbelia.fjb.base.BaseFragment;
import com.elbelia.fjb.features.checkout.form.CheckoutFormActivity;
import com.elbelia.fjb.features.checkout.form.CheckoutVM;

import javax.inject.Inject;

import app.feed.ShopItem;
import app.feed.Trade;
import app.glide.GlideManager;
import app.util.AndroidUtils;
import app.util.StringUtils;

public class NegoStatusFragment extends BaseFragment implements NegoStatusView,
        SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.txt_subtitle) TextView txtSubtitle;
    @BindView(R.id.container_content) LinearLayout containerContent;
    @BindView(R.id.swipe_container) CustomSwipeRefreshLayout swipeContainer;
    @BindView(R.id.img_seller) ImageView imgSeller;
    @BindView(R.id.txt_username) TextView txtUsername;
    @BindView(R.id.img_product) ImageView imgProduct;
    @BindView(R.id.txt_product_title) TextView txtProductTitle;
    @BindView(R.id.txt_quantity) TextView txtQuantity;
    @BindView(R.id.txt_normal_price) TextView txtNormalPrice;
    @BindView(R.id.txt_nego_price) TextView txtNegoPrice;
    @BindView(R.id.container_message_for_buyer) LinearLayout containerMessageForBuyer;
    @BindView(R.id.txt_message_for_buyer) TextView txtMessageForBuyer;
    @BindView(R.id.txt_pay) TextView txtPay;
    @BindView(R.id.txt_ok) TextView txtOk;
    @BindView(R.id.txt_nego_again) TextView txtNegoAgain;

    @Inject NegoStatusPresenter presenter;

    /**
     * Null counts as not approved, because isApproved compares against APPROVED only.
     */
    private NegoStatus status;
    private String negoId;
    /**
     * Last trade passed to bindNego. It stays null until a load succeeds, and the pay and
     * renegotiate clicks read it.
     */
    private Trade negoResponse;
    private NegoStatusListener listener;
    /**
     * Set once per instance in onCreate and cleared after the first load, so a view recreated
     * later does not reload on its own.
     */
    private boolean pendingLoad;

    /**
     * The argument keys here must match those read in readArguments.
     */
    public static NegoStatusFragment newInstance(NegoStatus status, String negoId) {
        NegoStatusFragment fragment = new NegoStatusFragment();
        final Bundle bundle = new Bundle();
        bundle.putString("ARGUMENT_NEGO_ID", negoId);
        bundle.putSerializable("ARGUMENT_NEGO_STATUS", status);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * A missing thumbnail or avatar is replaced by an empty URL string, so getUrl is never called
     * on null.
     */
    private void bindNego(Trade response) {
        this.negoResponse = response;

        ShopItem shopItem = response.getShopItem();
        GlideManager.with(getContext())
                .asDrawable(shopItem.getThumbnail() == null ? "" : shopItem.getThumbnail().getUrl())
                .placeholder(R.color.grey1)
                .error(R.drawable.ic_elbelia_fjb)
                .into(imgProduct);

        GlideManager.with(getContext())
                .asDrawable(response.getSeller().getAvatar() != null ? response.getSeller().getAvatar().getUrl() : "")
                .circleCrop()
                .placeholder(R.color.grey1)
                .error(R.drawable.placeholder_avatar)
                .into(imgSeller);

        txtUsername.setText(response.getSeller().getUsername());
        txtProductTitle.setText(shopItem.getTitle());
        txtQuantity.setText(String.valueOf(response.getQuantity()));
        // The normal price is the discounted unit price times the quantity: a price of 50000 with
        // quantity 2 is formatted from 100000.
        txtNormalPrice.setText(getString(R.string.negostatus_format_normalprice,
                StringUtils.formatRupiah(shopItem.getDiscountedPrice() * response.getQuantity())));
        txtNegoPrice.setText(StringUtils.formatRupiah(response.getExpiryTime()));
        // The buyer message row is hidden when the item's key is blank.
        if (!StringUtils.isBlank(response.getItem().getKey())) {
            containerMessageForBuyer.setVisibility(View.VISIBLE);
            txtMessageForBuyer.setText(response.getItem().getKey());
        } else {
            containerMessageForBuyer.setVisibility(View.GONE);
        }

        // Visibility follows the status argument, not any field of the response.
        setActionsVisible(isApproved());

        containerContent.setVisibility(View.VISIBLE);

        int eventActionRes = isApproved() ?
                R.string.negostatus_ga_screen_approved : R.string.negostatus_ga_screen_rejected;
        // Runs on every bind, so each successful refresh records the screen again.
        tracker.trackScreen(eventActionRes);
    }

    /**
     * This also sets the subtitle, so it must run after the views are bound.
     */
    private void readArguments() {
        negoId = getArguments().getString("ARGUMENT_NEGO_ID");

        status = (NegoStatus) getArguments().getSerializable("ARGUMENT_NEGO_STATUS");

        int subtitleRes = isApproved() ?
                R.string.negostatus_approved_subtitle : R.string.negostatus_rejected_subtitle;
        txtSubtitle.setText(subtitleRes);
    }

    private boolean isApproved() {
        return status == NegoStatus.APPROVED;
    }

    /**
     * With true, only pay shows; with false, pay is hidden and the OK and negotiate-again actions
     * show.
     */
    private void setActionsVisible(boolean visible) {
        txtPay.setVisibility(visible ? View.VISIBLE : View.GONE);
        txtNegoAgain.setVisibility(visible ? View.GONE : View.VISIBLE);
        txtOk.setVisibility(visible ? View.GONE : View.VISIBLE);
    }

    @OnClick(R.id.txt_ok)
    void onClickBtnOk() {
        listener.close();
    }

    @OnClick(R.id.txt_nego_again)
    void onClickBtnNegoAgain() {
        tracker.trackEvent(R.string.negostatus_ga_event_category_rejected,
                R.string.negostatus_ga_event_action,
                R.string.negostatus_ga_event_label_renego);
        // Relies on negoResponse having been set by an earlier bindNego.
        listener.startRenego(negoResponse.getShopItem());
    }

    @OnClick(R.id.txt_pay)
    void onClickBtnPay() {
        tracker.trackEvent(R.string.negostatus_ga_event_category_approved,
        R.string.negostatus_ga_event_action,
        R.string.negostatus_ga_event_label_checkout);

        tracker.setSource("");

        // Builds the checkout model for the NEGO sale type, keyed by negoId and filled from the
        // loaded trade.
        final CheckoutVM checkoutVM = new CheckoutVM.Builder(negoId)
                .setCheckoutType(SaleType.NEGO)
                .build();
        checkoutVM.populateFrom(negoResponse);
        // 101: request code of the checkout screen
        startActivityForResult(CheckoutFormActivity.createIntent(getActivity(), checkoutVM), 101);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must happen here, before onCreateView uses the presenter.
        getComponent().inject(this);
        pendingLoad = true;
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.fragment_nego_status, container, false);
        unbinder = ButterKnife.bind(this, view);

        // The view is attached before the first load, so results have a target when they arrive.
        presenter.attachView(this);

        readArguments();

        swipeContainer.setOnRefreshListener(this);

        // The automatic load happens only for the first view this instance creates.
        if (pendingLoad) {
            onRefresh();
            pendingLoad = false;
        }

        return view;
    }

    @Override
    public void onDestroyView() {
        // Tells the presenter to drop the current load before the views are released.
        presenter.dispose();
        super.onDestroyView();
    }

    @Override
    public void hideLoading() {
        AndroidUtils.setRefreshingSafe(swipeContainer, false);
    }

    @Override
    public void onRefresh() {
        // Shows the indicator and then requests the load. The presenter ignores the request while
        // a load is running or the id is blank.
        AndroidUtils.setRefreshingSafe(swipeContainer, true);
        presenter.loadNego(negoId);
    }

    @Override
    public void showNego(Trade response) {
        // A null response leaves the current content unchanged.
        if (response != null) {
            bindNego(response);
        }
    }

    @Override
    public void showError(ApiError error) {
        AndroidUtils.setRefreshingSafe(swipeContainer, false);
        // Stops the indicator, because the presenter calls hideLoading only on successful
        // completion.
        showErrorMessage(error.getMessage(), true);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only a successful result from the checkout request is forwarded. The data may be null,
        // and the activity ignores a null intent.
        if (resultCode == Activity.RESULT_OK && requestCode == 101) {
            listener.proceed(data);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A host that does not implement NegoStatusListener makes this cast throw
        // ClassCastException.
        listener = (NegoStatusListener) context;
    }

    //region Listener
    public interface NegoStatusListener {
        void close();
        /**
         * Receives the item of the loaded trade so a new negotiation can start from it.
         */
        void startRenego(ShopItem shopItem);
        /**
         * Receives the checkout result data, which may be null.
         */
        void proceed(Intent intent);
    }
    //endregion
}
