/*
 * Displays the invoice behind a buy-now status screen and lets the user open the full transaction.
 * onCreateView binds the views, attaches itself to the injected presenter, reads the transaction
 * id and approved flag, and starts a load. The presenter answers through onLoaded, onError and
 * onCompleted, which fill the content views and stop the refresh spinner. Swipe-to-refresh repeats
 * the same load. The see-transaction click is tracked and passed to the host through
 * BuyNowStatusListener.
 */
package com.elbelia.fjb.features.buynowstatus;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.feed.Invoice;
import app.glide.GlideManager;
import app.util.AndroidUtils;
import app.util.StringUtils;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elbelia.core.data.model.ApiError;
import com.elbelia.core.ui.widget.CustomSwipeRefreshLayout;
import com.elbelia.fjb.R;
import com.elbelia.fjb.base.BaseFragment;

import java.util.Locale;

import javax.inject.Inject;

public class BuyNowStatusFragment extends BaseFragment implements BuyNowStatusView, SwipeRefreshLayout.OnRefreshListener {

    @Inject
    BuyNowStatusPresenter presenter;

    @BindView(R.id.txt_subtitle)
    TextView txtSubtitle;

    @BindView(R.id.swipe_container)
    CustomSwipeRefreshLayout swipeContainer;

    @BindView(R.id.container_content)
    LinearLayout containerContent;

    @BindView(R.id.img_seller)
    ImageView imgSeller;

    @BindView(R.id.txt_username)
    TextView txtUsername;

    @BindView(R.id.img_product)
    ImageView imgProduct;

    @BindView(R.id.txt_product_title)
    TextView txtProductTitle;

    @BindView(R.id.txt_quantity)
    TextView txtQuantity;

    @BindView(R.id.txt_total_price)
    TextView txtTotalPrice;

    @BindView(R.id.container_message_for_buyer)
    LinearLayout containerMessageForBuyer;

    @BindView(R.id.txt_message_for_buyer)
    TextView txtMessageForBuyer;

    /**
     * Set from the host context in onAttach and nulled in onDetach.
     */
    private BuyNowStatusListener listener;

    /**
     * Both are filled by readArguments from the bundle built by the factory methods.
     */
    private boolean approved;
    private String transactionId;

    //region Fragment lifecycle methods
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        listener = (BuyNowStatusListener) context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getComponent().injectBuyNowStatusFragment(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_buy_now_status, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Attaching before refreshTransaction matters, because the presenter delivers results to
        // whichever view was attached.
        presenter.attachView(this);

        // Must run before the subtitle and the load, which depend on the approved flag and the
        // transaction id.
        readArguments();

        txtSubtitle.setText(getString(approved ? R.string.buynowstatus_info_approved : R.string.buynowstatus_info_rejected));

        swipeContainer.setOnRefreshListener(this);

        refreshTransaction();

        return view;
    }

    @Override
    public void onDestroyView() {
        // Unsubscribes the pending load before super.onDestroyView, so no result arrives for this
        // layout after it is torn down.
        presenter.cancelRequest();
        super.onDestroyView();
    }

    @Override
    public void onDetach() {
        listener = null;
        super.onDetach();
    }
    //endregion

    //region Presenter callbacks

    @Override
    public void onRefresh() {
        refreshTransaction();
    }

    @Override
    public void onError(ApiError apiError) {
        // Turns the spinner off, then shows the error's message.
        AndroidUtils.setRefreshingSafe(swipeContainer, false);
        showErrorMessage(apiError.getMessage(), true);
    }

    @Override
    public void onLoaded(Invoice transaction) {
        // A null invoice skips binding and leaves the content views as they were, but the screen
        // view is still tracked.
        if (transaction != null) {
            bindTransaction(transaction);
        }

        tracker.trackScreen(approved
                ? R.string.buynowstatus_ga_screen_approved
                : R.string.buynowstatus_ga_screen_rejected);
    }

    @Override
    public void onCompleted() {
        AndroidUtils.setRefreshingSafe(swipeContainer, false);
    }

    //endregion

    //region UI event listeners for buttons, etc
    @OnClick(R.id.txt_see_transaction)
    final void onSeeTransactionClicked() {
        // Category and label follow the approved flag; both branches share the action string.
        if (approved) {
            tracker.trackEvent(
                    R.string.buynowstatus_ga_event_seetransaction_category_approved,
                    R.string.buynowstatus_ga_event_seetransaction_action,
                    R.string.buynowstatus_ga_event_seetransaction_label_approved);
        } else {
            tracker.trackEvent(
                    R.string.buynowstatus_ga_event_seetransaction_category_rejected,
                    R.string.buynowstatus_ga_event_seetransaction_action,
                    R.string.buynowstatus_ga_event_seetransaction_label_rejected);
        }

        listener.openTransaction(transactionId);
    }
    //endregion

    //region Other private helper methods

    private void bindTransaction(Invoice transaction) {
        // The seller avatar is cropped to a circle and shows a grey placeholder while loading. It
        // shows the avatar placeholder if loading fails.
        GlideManager.with(getActivity()).asDrawable(transaction.getSeller().getAvatar().getUrl())
                .circleCrop()
                .placeholder(R.color.grey1)
                .error(R.drawable.placeholder_avatar)
                .into(imgSeller);
        txtUsername.setText(transaction.getSeller().getUsername());

        GlideManager.with(getActivity()).asDrawable(transaction.getShopItem().getImage().getUrl())
                .placeholder(R.color.grey1)
                .error(R.drawable.ic_elbelia_fjb)
                .into(imgProduct);
        txtProductTitle.setText(transaction.getShopItem().getTitle());

        txtQuantity.setText(String.valueOf(transaction.getQuantity()));
        // The total shown is the invoice's refund amount, formatted as currency in the device's
        // default locale.
        txtTotalPrice.setText(StringUtils.formatCurrency(transaction.getRefundAmount(),
                Locale.getDefault()));

        // The buyer-message block shows the invoice address when it is non-blank. Otherwise it is
        // set to GONE, so it takes no space.
        if (!StringUtils.isBlank(transaction.getAddress())) {
            txtMessageForBuyer.setText(transaction.getAddress());
            containerMessageForBuyer.setVisibility(View.VISIBLE);
        } else {
            containerMessageForBuyer.setVisibility(View.GONE);
        }

        // The content container becomes visible only here, after a non-null invoice has been
        // bound.
        containerContent.setVisibility(View.VISIBLE);
    }

    private void refreshTransaction() {
        // The spinner is switched on even when the presenter ignores this call because a load is
        // already running; that running load's completion turns it off.
        AndroidUtils.setRefreshingSafe(swipeContainer, true);

        presenter.loadTransaction(transactionId);
    }

    private void readArguments() {
        // A missing approved flag reads as false.
        transactionId = getArguments().getString("ARGUMENT_TRANSACTION_ID");
        approved = getArguments().getBoolean("ARGUMENT_APPROVED");
    }
    //endregion

    //region Factory methods
    public static BuyNowStatusFragment newApprovedInstance(String transactionId) {
        BuyNowStatusFragment fragment = new BuyNowStatusFragment();

        Bundle args = new Bundle();
        args.putString("ARGUMENT_TRANSACTION_ID", transactionId);
        args.putBoolean("ARGUMENT_APPROVED", true);
        fragment.setArguments(args);

        return fragment;
    }

    public static BuyNowStatusFragment newRejectedInstance(String transactionId) {
        BuyNowStatusFragment fragment = new BuyNowStatusFragment();

        Bundle args = new Bundle();
        args.putString("ARGUMENT_TRANSACTION_ID", transactionId);
        args.putBoolean("ARGUMENT_APPROVED", false);
        fragment.setArguments(args);

        return fragment;
    }
    //endregion

    //region BuyNowStatusFragment callback type
    public interface BuyNowStatusListener {

        /**
         * Implemented by the host activity; onAttach casts the context to this type.
         */
        void openTransaction(String transactionId);
    }
    //endregion
}
