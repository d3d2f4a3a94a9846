/*
 * Buy-now version of the confirm screen. It adds a transaction id to the base arguments and
 * forwards confirm clicks to the injected presenter. It then turns the presenter's callbacks into
 * dismissing the progress message and either showing an error or, on success, flagging selling
 * data for refresh and notifying the host activity. The presenter is attached while the view
 * exists, and the listener while the fragment is attached.
 */
package com.elbelia.fjb.features.confirmorder.buynow;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.elbelia.core.data.model.ApiError;
import com.elbelia.core.data.model.response.BaseResponse;
import com.elbelia.fjb.R;
import com.elbelia.fjb.features.confirmorder.ConfirmOrderFragment;

import javax.inject.Inject;

import app.core.UserPreferences;

import contract.ConfirmBuyNowPresenter;
import contract.ConfirmBuyNowView;

public class ConfirmBuyNowFragment extends ConfirmOrderFragment implements ConfirmBuyNowView {

  private static final String ARGUMENT_TRANSACTION_ID = "ARGUMENT_TRANSACTION_ID";

  @Inject ConfirmBuyNowPresenter presenter;
  @Inject UserPreferences preferences;

  private String transactionId;
  private ConfirmBuyNowListener listener;

  public static ConfirmBuyNowFragment newApproveInstance(String transactionId) {
    ConfirmBuyNowFragment instance = new ConfirmBuyNowFragment();
    // Passing false hides and skips the shipping cost field, which fits submitConfirmation
    // ignoring the cost here.
    Bundle arguments = createApproveArguments(false);
    arguments.putString(ARGUMENT_TRANSACTION_ID, transactionId);
    instance.setArguments(arguments);
    return instance;
  }

  public static ConfirmBuyNowFragment newRejectInstance(String transactionId) {
    ConfirmBuyNowFragment instance = new ConfirmBuyNowFragment();
    Bundle arguments = createRejectArguments();
    arguments.putString(ARGUMENT_TRANSACTION_ID, transactionId);
    instance.setArguments(arguments);
    return instance;
  }

  @Override
  protected void submitConfirmation(boolean approve, long shippingCost, String message, boolean markAsSold) {
    // The progress message shown here is dismissed by whichever result callback arrives.
    showProgressMessage(R.string.general_message_waiting);
    if (approve) {
      // shippingCost is not forwarded; buy-now approval only sends the message and mark-as-sold
      // flag.
      presenter.approveOrder(transactionId, message, markAsSold);
    } else {
      presenter.rejectOrder(transactionId, message);
    }
  }

  @Override
  public void onConfirmOrderResult(BaseResponse baseResponse) {
    dismissLoading();
    if (baseResponse.isSuccess()) {
      // Both flags are set only on success, so the selling lists refresh their data.
      preferences.setTransactionSummarySellingRefreshNeeded(true);
      preferences.setSellingTransactionRefreshNeeded(true);
      listener.onOrderConfirmed();
    } else {
      showError(getString(R.string.general_error_message));
    }
  }

  @Override
  public void onConfirmOrderError(ApiError error) {
    dismissLoading();
    showError(error.getMessage());
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    // The host must implement ConfirmBuyNowListener, or this cast throws ClassCastException.
    listener = (ConfirmBuyNowListener) context;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Injection happens before onCreateView, which uses the presenter.
    getComponent().inject(this);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View rootView = super.onCreateView(inflater, container, savedInstanceState);
    // Attached after the base class has bound and configured the views the presenter's callbacks
    // use.
    presenter.attachView(this);

    transactionId = getArguments().getString(ARGUMENT_TRANSACTION_ID);

    return rootView;
  }

  @Override
  public void onDestroyView() {
    // Detached before the base teardown so no callback reaches views that are being released.
    presenter.detachView();
    super.onDestroyView();
  }

  @Override
  public void onDetach() {
    listener = null;
    super.onDetach();
  }

  public interface ConfirmBuyNowListener {
    void onOrderConfirmed();
  }
}
