/*
 * Shows the user's phone verification state and reloads it through the presenter on resume, on
 * pull-to-refresh and on PHONE data-update broadcasts. The presenter answers through
 * PhoneStatusView. showStatus stores the Option and picks one of three layouts, showError swaps
 * the details for an error background, and hideRefreshing stops the spinner and reveals the
 * details. The stored status is what the host listener receives on back press and on a tap of the
 * action text. The listener is taken from the context in onAttach, so the host must implement
 * PhoneStatusListener.
 */
package com.elbelia.fjb.features.phone.status;

import android.content.Context;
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
import com.elbelia.core.enums.PhoneVerificationStatus;
import com.elbelia.core.ui.widget.CustomSwipeRefreshLayout;
import com.elbelia.fjb.R;
import com.elbelia.fjb.base.BackPressHandler;
import com.elbelia.fjb.base.BaseFragment;
import com.elbelia.fjb.service.dataupdate.DataUpdateBroadcastReceiver;
import com.elbelia.fjb.service.dataupdate.DataUpdateType;
import com.elbelia.fjb.widget.HtmlTextView;
import com.elbelia.fjb.widget.NotFoundBackground;

import androidx.core.content.ContextCompat;

import app.core.TextFormatter;
import app.core.UserPreferences;

import app.feed.Option;

import app.glide.GlideManager;

import javax.inject.Inject;

import org.junit.Assert;

import app.util.AndroidUtils;
import app.util.StringUtils;

public class PhoneStatusFragment extends BaseFragment
    implements PhoneStatusView, SwipeRefreshLayout.OnRefreshListener, BackPressHandler,
    DataUpdateBroadcastReceiver.DataUpdateListener {
  @BindView(R.id.swipe_container)
  CustomSwipeRefreshLayout swipeContainer;
  @BindView(R.id.detail_container)
  LinearLayout container;
  @BindView(R.id.img_icon)
  ImageView imgIcon;
  @BindView(R.id.txt_hello)
  TextView txtHello;
  @BindView(R.id.txt_verification_info)
  HtmlTextView txtVerificationInfo;
  @BindView(R.id.txt_verification_status)
  TextView txtVerificationStatus;
  @BindView(R.id.txt_action)
  TextView txtAction;
  @BindView(R.id.txt_resend_error)
  TextView txtResendError;

  @Inject
  PhoneStatusPresenter presenter;
  @Inject
  UserPreferences preferences;

  /**
   * Last status handed over by the presenter, possibly null; it is passed unchanged to the
   * listener.
   */
  private Option status;
  private PhoneStatusListener listener;
  private NotFoundBackground notFoundBackground;

  /**
   * Both callbacks receive the last stored status, which is null until the presenter has delivered
   * one.
   */
  public interface PhoneStatusListener {
    void onPhoneStatusClosed(Option status);

    void onPhoneStatusAction(Option status);
  }

  /**
   * Starts the spinner, then asks for a load. The presenter ignores the request while a load is
   * still running, so a resume, a swipe and a broadcast close together produce one request.
   */
  private void refreshStatus() {
    AndroidUtils.setRefreshingSafe(swipeContainer, true);
    presenter.loadStatus();
  }

  public static PhoneStatusFragment newInstance() {
    return new PhoneStatusFragment();
  }

  /**
   * Shows the not-found background and hides the details. INVISIBLE keeps the container's layout
   * space, so the screen does not jump when it is shown again.
   */
  private void showLoading() {
    notFoundBackground.setVisible(true);
    container.setVisibility(View.INVISIBLE);
  }

  private void hideLoading() {
    notFoundBackground.setVisible(false);
    container.setVisibility(View.VISIBLE);
  }

  /**
   * With active true, the action is enabled and the resend error is hidden. With false, the action
   * is disabled and the error text is shown.
   */
  private void updateResendError(boolean active) {
    if (active) {
      txtAction.setEnabled(true);
      txtResendError.setVisibility(View.GONE);
    } else {
      txtAction.setEnabled(false);
      txtResendError.setVisibility(View.VISIBLE);
    }
  }

  private void showUnverifiedState() {
    GlideManager.with(requireContext())
        .asDrawableResource(R.drawable.ic_phone_unverified)
        .into(imgIcon);
    txtVerificationInfo.setText(getString(R.string.phonestatus_label_unverifiedinfo));
    txtVerificationStatus.setVisibility(View.GONE);

    txtAction.setVisibility(View.VISIBLE);
    txtAction.setText(getString(R.string.phonestatus_button_addnumber));
  }

  private void showVerifiedState() {
    GlideManager.with(requireActivity())
        .asDrawableResource(R.drawable.ic_phone_verified)
        .into(imgIcon);
    // The status name is formatted into the phone-number string and rendered as HTML.
    txtVerificationInfo.setHtmlText(getString(R.string.phonestatus_format_phonenumber, status.getName()));
    txtVerificationStatus.setVisibility(View.VISIBLE);
    txtVerificationStatus.setText(getString(R.string.phonestatus_label_verified));
    txtVerificationStatus.setTextColor(ContextCompat.getColor(requireActivity(), R.color.teal4));

    txtAction.setVisibility(View.VISIBLE);
    txtAction.setText(getString(R.string.phonestatus_button_changenumber));
  }

  private void showWaitingState() {
    GlideManager.with(requireActivity())
        .asDrawableResource(R.drawable.ic_phone_waiting)
        .into(imgIcon);
    // The note is preferred unless it is blank. A note of "  " falls back to the name.
    txtVerificationInfo.setHtmlText(getString(R.string.phonestatus_format_phonenumber,
        !StringUtils.isBlank(status.getNote()) ? status.getNote() : status.getName()));
    txtVerificationStatus.setVisibility(View.VISIBLE);
    txtVerificationStatus.setText(getString(R.string.phonestatus_label_waitingforverification));
    txtVerificationStatus.setTextColor(ContextCompat.getColor(requireContext(), R.color.black_alpha_87));

    // The waiting state hides the action and does not call updateResendError. The action's enabled
    // flag and the error text therefore stay as an earlier state left them.
    txtAction.setVisibility(View.GONE);
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // Injection runs in onCreate, before onCreateView first uses the presenter.
    getComponent().inject(this);
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);

    // The cast throws ClassCastException if the host does not implement PhoneStatusListener.
    listener = (PhoneStatusListener) context;
    Assert.assertNotNull(listener);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_phone_status, container, false);
    unbinder = ButterKnife.bind(this, view);

    // The view is attached here. The first load only comes in onResume, after the bound views
    // exist.
    presenter.attachView(this);
    swipeContainer.setOnRefreshListener(this);
    // It is built from the inflated view, so it must come after inflation. showLoading and
    // hideLoading depend on it.
    notFoundBackground = new NotFoundBackground(view, R.string.general_error_message, R.drawable.blueguy_error);

    return view;
  }

  @Override
  public void onResume() {
    super.onResume();

    // Every resume reloads, so returning from a phone form shows the updated state.
    refreshStatus();
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // The receiver delivers every update type; onDataUpdate acts only on PHONE.
    registerDataUpdateReceiver(this);
  }

  @Override
  public void onRefresh() {
    refreshStatus();
  }

  @Override
  public void onDataUpdate(DataUpdateType type) {
    if (type == DataUpdateType.PHONE) {
      refreshStatus();
    }
  }

  @Override
  public void onDestroyView() {
    // Stops any running load before the views are released.
    presenter.unsubscribe();

    // notFoundBackground is only assigned in onCreateView, so it can still be null here.
    if (notFoundBackground != null) {
      notFoundBackground.unbind();
    }

    super.onDestroyView();
  }

  @Override
  public void onDetach() {
    super.onDetach();

    listener = null;
  }

  @Override
  public boolean handleBackPress() {
    // Back is always consumed; the host decides the result from the stored status and finishes.
    listener.onPhoneStatusClosed(status);
    return true;
  }

  @Override
  public void showError(ApiError error) {
    // Stops the spinner and shows the message, then replaces the details with the error
    // background.
    AndroidUtils.setRefreshingSafe(swipeContainer, false);

    showErrorMessage(error.getMessage(), false);
    showLoading();
  }

  @Override
  public void showStatus(Option status) {
    // The status is stored before the check below, so a null or typeless result still replaces the
    // earlier status that the listener will receive.
    this.status = status;

    if (status == null || status.getType() == null) {
      return;
    }

    preferences.markPhoneNumberChecked();

    txtHello.setText(TextFormatter.buildGreetingText(getResources(), getUserName()));

    // VERIFIED also saves the number to preferences. REGISTERED_NOT_VERIFIED shows the waiting
    // layout, and any other type, including NOT_REGISTERED, shows the add-number layout.
    if (status.getType() == PhoneVerificationStatus.VERIFIED) {
      preferences.setPhoneNumber(status.getName());
      showVerifiedState();
      updateResendError(status.isActive());
    } else if (status.getType() == PhoneVerificationStatus.REGISTERED_NOT_VERIFIED) {
      showWaitingState();
    } else {
      showUnverifiedState();
      updateResendError(status.isActive());
    }

    tracker.trackScreenRes(R.string.phonestatus_ga_screen);
  }

  @Override
  public void hideRefreshing() {
    AndroidUtils.setRefreshingSafe(swipeContainer, false);
    hideLoading();
  }

  @OnClick(R.id.txt_action)
  void goToAddOrChange() {
    // The status may be null here; the activity ignores a tap without a typed status.
    listener.onPhoneStatusAction(status);
  }
}
