/*
 * Shows a user's overall seller reputation and speed, plus feedback counts and speed for one
 * selectable period. The injected presenter delivers data through showReputationAndSpeed; the data
 * is kept in reputationAndSpeed and selectedPeriod and drawn by bindAll. Choosing a period opens
 * ItemSelectorActivity and returns through onActivityResult, which redraws only the period
 * section. State is saved in onSaveInstanceState and read back in onCreateView. onResume then
 * either redraws the restored data, shows an error for a blank user id, or starts a load. Two
 * tooltips toggle when their titles are tapped, and they hide after a delay or on any touch of the
 * scroll view.
 */
package com.elbelia.fjb.features.sellerreputationandspeed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elbelia.core.data.model.ApiError;
import com.elbelia.core.data.model.PairImage;
import com.elbelia.core.data.model.SellerReputationAndSpeed;
import com.elbelia.core.data.model.SellerSpeed;
import com.elbelia.core.data.model.SimpleFeedback;
import com.elbelia.core.data.model.multiple.MultipleSellerReputationAndSpeed;
import com.elbelia.core.ui.widget.CustomSwipeRefreshLayout;
import com.elbelia.fjb.R;
import com.elbelia.fjb.base.BaseFragment;
import com.elbelia.fjb.features.itemselector.ItemSelectorActivity;
import com.elbelia.fjb.features.itemselector.ItemSelectorType;
import com.jalvelio.view.TooltipView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import app.glide.GlideManager;
import app.util.AndroidUtils;
import app.util.StringUtils;

public class SellerReputationAndSpeedFragment extends BaseFragment implements
        SellerReputationAndSpeedView, SwipeRefreshLayout.OnRefreshListener {
    /**
     * The host activity looks up an existing instance with this tag before creating a new one.
     */
    public static final String FRAGMENT_TAG = "SELLER_REPUTATION_AND_SPEED_FRAGMENT_TAG";
    public static final String ARGUMENT_USER_ID = "ARGUMENT_USER_ID";

    private static final String BUNDLE_REPUTATION_AND_SPEED = "BUNDLE_REPUTATION_AND_SPEED";
    private static final String BUNDLE_SCROLL_POSITION = "BUNDLE_SCROLL_POSITION";
    private static final String BUNDLE_USER_ID = "BUNDLE_USER_ID";
    private static final String BUNDLE_CURRENT_PERIOD = "BUNDLE_CURRENT_PERIOD";

    /**
     * Marker value of selectedPeriod that selects the all-time totals instead of an entry in the
     * period map. It is also the period given to the last item in the selector list.
     */
    private static final int ALL_TIME_PERIOD = 999;
    private static final int TOOLTIP_HIDE_DELAY_IN_MILLIS = 5000;
    /**
     * Matched in onActivityResult to recognise the period selector's result.
     */
    private static final int REQUEST_CODE_FILTER_PERIOD = 101;

    @BindView(R.id.swipe_container)
    CustomSwipeRefreshLayout swipeContainer;
    @BindView(R.id.scroll_view) ScrollView scrollView;
    @BindView(R.id.img_reputation) ImageView imgReputation;
    @BindView(R.id.txt_reputation_title) TextView txtReputationTitle;
    @BindView(R.id.txt_reputation_summary) TextView txtReputationSummary;
    @BindView(R.id.img_speed) ImageView imgSpeed;
    @BindView(R.id.txt_speed_title) TextView txtSpeedTitle;
    @BindView(R.id.txt_speed_range) TextView txtSpeedRange;
    @BindView(R.id.txt_filter_period) TextView txtFilterPeriod;
    @BindView(R.id.txt_feedback_positive) TextView txtFeedbackPositive;
    @BindView(R.id.txt_feedback_neutral) TextView txtFeedbackNeutral;
    @BindView(R.id.txt_feedback_negative) TextView txtFeedbackNegative;
    @BindView(R.id.img_filter_speed) ImageView imgFilterSpeed;
    @BindView(R.id.txt_filter_speed_title) TextView txtFilterSpeedTitle;
    @BindView(R.id.txt_filter_speed_label) TextView txtFilterSpeedLabel;
    @BindView(R.id.tooltip_reputation) TooltipView tooltipReputation;
    @BindView(R.id.tooltip_speed) TooltipView tooltipSpeed;
    @BindView(R.id.container_all) LinearLayout containerAll;

    @Inject SellerReputationAndSpeedPresenter presenter;

    /**
     * Null until a load succeeds or a saved bundle is restored. The bind methods dereference it
     * without checking.
     */
    private MultipleSellerReputationAndSpeed reputationAndSpeed;
    private int[] scrollPosition;
    private String userId;
    /**
     * 0, the int default, means no period is chosen yet. showReputationAndSpeed replaces it with
     * firstPeriod().
     */
    private int selectedPeriod;

    /**
     * These flags track tooltip visibility. Tap handlers use them to toggle, and the delayed hides
     * check them before acting.
     */
    private boolean isReputationTooltipShowing;
    private boolean isSpeedTooltipShowing;
    /**
     * Set only when a saved bundle was read. It makes onResume redraw from saved data instead of
     * loading again.
     */
    private boolean isStateRestored;

    private Animation fadeInAnimation;
    private Animation fadeOutAnimation;

    /**
     * This is the host context, cast in onAttach. It is used only for the "all feedback" tap.
     */
    private OnAllFeedbackListener listener;

    /**
     * Starts the fade-in and makes the view visible. A null view is ignored.
     */
    private void showWithAnimation(final View v) {
        if (v != null) {
            v.setAnimation(fadeInAnimation);
            v.getAnimation().start();
            v.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Starts the fade-out and sets the view to GONE at once.
     */
    private void hideWithAnimation(final View v) {
        if (v != null) {
            v.setAnimation(fadeOutAnimation);
            v.getAnimation().start();
            v.setVisibility(View.GONE);
        }
    }

    /**
     * Schedules a hide after TOOLTIP_HIDE_DELAY_IN_MILLIS (5000 ms). The flag check makes the
     * delayed task do nothing if the tooltip was already hidden by a tap or a scroll.
     */
    private void showReputationTooltip() {
        isReputationTooltipShowing = true;
        showWithAnimation(tooltipReputation);

        tooltipReputation.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (isReputationTooltipShowing) {
                    hideReputationTooltip();
                }
            }
        }, TOOLTIP_HIDE_DELAY_IN_MILLIS);
    }

    /**
     * Same behaviour as showReputationTooltip, applied to the speed tooltip and its flag.
     */
    private void showSpeedTooltip() {
        isSpeedTooltipShowing = true;
        showWithAnimation(tooltipSpeed);

        tooltipSpeed.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (isSpeedTooltipShowing) {
                    hideSpeedTooltip();
                }
            }
        }, TOOLTIP_HIDE_DELAY_IN_MILLIS);
    }

    private void hideReputationTooltip() {
        isReputationTooltipShowing = false;
        hideWithAnimation(tooltipReputation);
    }

    private void hideSpeedTooltip() {
        isSpeedTooltipShowing = false;
        hideWithAnimation(tooltipSpeed);
    }

    /**
     * Chooses the all-time record when selectedPeriod is 999, otherwise the record from
     * getByPeriod(selectedPeriod). It then fills the period label, the three feedback counts and
     * the speed image, title and score from that record. The caller must ensure reputationAndSpeed
     * is non-null and that the chosen period exists.
     */
    private void bindPeriodFeedback() {
        SellerReputationAndSpeed reputationAndSpeedByPeriod;
        if (isAllTimePeriod()) {
            reputationAndSpeedByPeriod = reputationAndSpeed.getAllTime();
        } else {
            reputationAndSpeedByPeriod = reputationAndSpeed.getByPeriod(selectedPeriod);
        }

        // For example, selectedPeriod 30 is passed as the argument of the period format string,
        // while 999 shows the fixed all-time label.
        txtFilterPeriod.setText(isAllTimePeriod() ?
                getString(R.string.sellerreputationandspeed_label_alltimeperiod) :
                getString(R.string.sellerreputationandspeed_format_period, selectedPeriod));

        SimpleFeedback filterFeedback = reputationAndSpeedByPeriod.getFeedback();

        txtFeedbackPositive.setText(String.valueOf(filterFeedback.getPositive()));
        txtFeedbackNeutral.setText(String.valueOf(filterFeedback.getNeutral()));
        txtFeedbackNegative.setText(String.valueOf(filterFeedback.getNegative()));

        SellerSpeed filterSpeed = reputationAndSpeedByPeriod.getSpeed();
        // A grey colour shows while the image loads, and the app icon shows if loading fails.
        GlideManager.with(getContext())
                .asDrawable(filterSpeed.getImage().getUrl())
                .placeholder(R.color.grey1)
                .error(R.drawable.ic_elbelia_fjb)
                .into(imgFilterSpeed);

        txtFilterSpeedTitle.setText(filterSpeed.getImage().getTitle());
        txtFilterSpeedLabel.setText(getString(R.string.sellerreputationandspeed_format_fromtransaction, filterSpeed.getSpeedScore()));
    }

    /**
     * The top section always comes from getAllTime(), whatever period is selected.
     */
    private void bindReputationAndSpeed() {
        SellerReputationAndSpeed as = reputationAndSpeed.getAllTime();

        PairImage reputation = as.getImage();
        SimpleFeedback feedback = as.getFeedback();

        GlideManager.with(getContext())
                .asDrawable(reputation.getImage().getUrl())
                .placeholder(R.color.grey1)
                .error(R.drawable.ic_elbelia_fjb)
                .into(imgReputation);

        txtReputationTitle.setText(reputation.getImage().getTitle());
        txtReputationSummary.setText(getString(R.string.sellerreputationandspeed_format_reputationsummary, feedback.getPercentage(), feedback.getTotal()));
        // Tooltip text is set while binding, so it is ready before any title is tapped.
        tooltipReputation.setText(getString(R.string.sellerreputationandspeed_format_tooltip_reputation, feedback.getPoint()));

        SellerSpeed speed = as.getSpeed();

        GlideManager.with(getContext())
                .asDrawable(speed.getImage().getUrl())
                .placeholder(R.color.grey1)
                .error(R.drawable.ic_elbelia_fjb)
                .into(imgSpeed);

        txtSpeedTitle.setText(speed.getImage().getTitle());
        // The speed range row is hidden when the label is blank, so no empty line takes space.
        if (StringUtils.isBlank(speed.getSpeedLabel())) {
            txtSpeedRange.setVisibility(View.GONE);
        } else {
            txtSpeedRange.setVisibility(View.VISIBLE);
            txtSpeedRange.setText(speed.getSpeedLabel());
        }

        tooltipSpeed.setText(getString(R.string.sellerreputationandspeed_format_tooltip_sellerspeed, speed.getSpeedScore()));
    }

    /**
     * containerAll is made visible only after both sections are filled, so half-bound content is
     * never shown.
     */
    private void bindAll() {
        bindReputationAndSpeed();
        bindPeriodFeedback();

        containerAll.setVisibility(View.VISIBLE);
    }

    /**
     * True when the period map has the selected key, or when all-time is selected, even with no
     * data loaded. With keys {7, 30}: 30 gives true, 999 gives true, 14 gives false.
     */
    private boolean hasPeriodData() {
        return (reputationAndSpeed != null && reputationAndSpeed.getPeriodMap().containsKey(selectedPeriod)) ||
                isAllTimePeriod();
    }

    /**
     * Builds one item per period map entry, in the map's iteration order, then appends the
     * all-time item last. Each item is marked selected when its period equals selectedPeriod. The
     * list is empty when no data is loaded.
     */
    private List<Parcelable> buildPeriodItems() {
        List<Parcelable> items = new ArrayList<>();
        if (reputationAndSpeed != null) {
            for (Map.Entry<Integer, SellerReputationAndSpeed> entry : reputationAndSpeed.getPeriodMap().entrySet()) {
                items.add(new FilterPeriodVM(entry.getKey(),
                        getString(R.string.sellerreputationandspeed_format_period, entry.getKey()),
                        selectedPeriod == entry.getKey()));
            }

            items.add(new FilterPeriodVM(ALL_TIME_PERIOD,
                    getString(R.string.sellerreputationandspeed_label_alltimeperiod),
                    isAllTimePeriod()));
        }

        return items;
    }

    /**
     * Returns the smallest period key, or 0 when no data is loaded. For example, keys {30, 7, 90}
     * sort to [7, 30, 90], giving 7.
     */
    private int firstPeriod() {
        int firstPeriod = 0;
        if (reputationAndSpeed != null) {
            List<Integer> periods = new ArrayList<>(reputationAndSpeed.getPeriodMap().keySet());
            Collections.sort(periods);

            firstPeriod = periods.get(0);
        }

        return firstPeriod;
    }

    /**
     * Each tap logs a tracker event first. A title tap hides the other tooltip, then toggles its
     * own, so taps never leave both tooltips open. An id not listed here throws
     * UnsupportedOperationException.
     */
    @OnClick({R.id.txt_reputation_title, R.id.txt_speed_title, R.id.txt_filter_period, R.id.txt_all_feedback})
    void onViewClicked(View view) {
        switch (view.getId()) {
            default:
                throw new UnsupportedOperationException(getString(R.string.general_error_unsupportedoperation));
            case R.id.txt_reputation_title:
                tracker.trackEvent(getString(R.string.sellerreputationandspeed_ga_event_reputationimage_category),
                        getString(R.string.sellerreputationandspeed_ga_event_reputationimage_action),
                        "");

                if (isSpeedTooltipShowing) {
                    hideSpeedTooltip();
                }

                if (isReputationTooltipShowing) {
                    hideReputationTooltip();
                } else {
                    showReputationTooltip();
                }
            break;
            case R.id.txt_speed_title:
                tracker.trackEvent(getString(R.string.sellerreputationandspeed_ga_event_sellerspeedimage_category),
                        getString(R.string.sellerreputationandspeed_ga_event_sellerspeedimage_action),
                        "");

                if (isReputationTooltipShowing) {
                    hideReputationTooltip();
                }

                if (isSpeedTooltipShowing) {
                    hideSpeedTooltip();
                } else {
                    showSpeedTooltip();
                }
            break;
            case R.id.txt_filter_period:
                tracker.trackEvent(R.string.sellerreputationandspeed_ga_event_filter_category,
                        R.string.sellerreputationandspeed_ga_event_filter_action,
                        R.string.sellerreputationandspeed_ga_event_filter_label);

                openPeriodSelector();
            break;
            case R.id.txt_all_feedback:
                tracker.trackEvent(R.string.sellerreputationandspeed_ga_event_allfeedback_category,
                        R.string.sellerreputationandspeed_ga_event_allfeedback_action,
                        R.string.sellerreputationandspeed_ga_event_allfeedback_label);

                // Passes the current user id to the host, which opens the feedback list.
                listener.openAllFeedback(userId);
            break;
        }
    }

    /**
     * Clears the tracker source, then sends the current period items to the selector as offline
     * data. The choice comes back under REQUEST_CODE_FILTER_PERIOD.
     */
    private void openPeriodSelector() {
        tracker.setSource("");

        startActivityForResult(
                ItemSelectorActivity.createIntentWithOfflineData(getContext(),
                        ItemSelectorType.FILTER_PERIOD,
                        buildPeriodItems()),
                REQUEST_CODE_FILTER_PERIOD);
    }

    private void setupViews() {
        swipeContainer.setOnRefreshListener(this);
        // Any touch on the scroll view closes open tooltips. Returning false leaves the touch
        // unconsumed, so scrolling still works.
        scrollView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (isReputationTooltipShowing) {
                    hideReputationTooltip();
                }

                if (isSpeedTooltipShowing) {
                    hideSpeedTooltip();
                }

                return false;
            }
        });

        fadeInAnimation = AnimationUtils.loadAnimation(getActivity(), R.anim.fadein);
        fadeOutAnimation = AnimationUtils.loadAnimation(getActivity(), R.anim.fadeout);
    }

    /**
     * A saved bundle takes priority. On a fresh start only the user id is read, from the arguments
     * set by newInstance, and the other fields keep their defaults.
     */
    private void restoreState(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            reputationAndSpeed = savedInstanceState.getParcelable(BUNDLE_REPUTATION_AND_SPEED);
            scrollPosition = savedInstanceState.getIntArray(BUNDLE_SCROLL_POSITION);
            userId = savedInstanceState.getString(BUNDLE_USER_ID);
            selectedPeriod = savedInstanceState.getInt(BUNDLE_CURRENT_PERIOD);

            isStateRestored = true;
        } else {
            userId = getArguments().getString(ARGUMENT_USER_ID);
        }
    }

    private boolean isAllTimePeriod() {
        return selectedPeriod == ALL_TIME_PERIOD;
    }

    /**
     * The user id goes in the arguments so it survives fragment recreation by the system.
     */
    public static SellerReputationAndSpeedFragment newInstance(String userId) {
        Bundle args = new Bundle();
        args.putString(ARGUMENT_USER_ID, userId);

        SellerReputationAndSpeedFragment fragment = new SellerReputationAndSpeedFragment();
        fragment.setArguments(args);

        return fragment;
    }

    /**
     * Shows the refresh spinner and asks the presenter to load. The answer arrives through
     * showReputationAndSpeed or showError.
     */
    @Override
    public void onRefresh() {
        AndroidUtils.setRefreshingSafe(swipeContainer, true);
        presenter.loadReputation(userId);
    }

    /**
     * A null result is ignored. Otherwise the period is reset when it is unset or missing from the
     * new data. For example, a previous 14 with new keys {7, 30} becomes 7. The screen view is
     * tracked after each successful bind.
     */
    @Override
    public void showReputationAndSpeed(MultipleSellerReputationAndSpeed reputationAndSpeed) {
        if (reputationAndSpeed != null) {
            this.reputationAndSpeed = reputationAndSpeed;

            if (selectedPeriod == 0 || !hasPeriodData()) {
                selectedPeriod = firstPeriod();
            }

            bindAll();

            AndroidUtils.setRefreshingSafe(swipeContainer, false);

            tracker.trackScreen(R.string.sellerreputationandspeed_ga_screen);
        }
    }

    /**
     * Only a RESULT_OK result for the period request is handled. The returned extra is one of the
     * FilterPeriodVM items built by buildPeriodItems. Only the period section is redrawn.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CODE_FILTER_PERIOD:
                    FilterPeriodVM filterPeriod = data.getParcelableExtra("com.elbelia.fjb.extras.EXTRA_SELECTED_ITEM");
                    selectedPeriod = filterPeriod.getPeriod();

                    bindPeriodFeedback();
                break;
            }
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must implement OnAllFeedbackListener, or this cast throws ClassCastException.
        // SellerReputationAndSpeedActivity implements it.
        listener = (OnAllFeedbackListener) context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection happens here so the presenter is set before onCreateView attaches to it.
        getComponent().inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_seller_reputation_and_speed, container, false);
        // Views are bound before the presenter is attached, so callbacks find them in place. The
        // unbinder is kept by the base fragment.
        unbinder = ButterKnife.bind(this, view);
        presenter.attachView(this);

        restoreState(savedInstanceState);
        setupViews();

        return view;
    }

    @Override
    public void onDestroyView() {
        // This pairs with attachView in onCreateView: each view creation attaches and each view
        // destruction unsubscribes.
        presenter.unsubscribe();
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Order matters. Restored data is redrawn and scrolled back first. A blank user id shows
        // an error. A load starts only when nothing is held, so returning to a loaded screen does
        // not fetch again.
        if (isStateRestored && reputationAndSpeed != null) {
            bindAll();
            AndroidUtils.scrollToPosition(scrollView, scrollPosition);
        } else if (StringUtils.isBlank(userId)) {
            showErrorMessage(getString(R.string.general_error_msg), true);
        } else if (reputationAndSpeed == null) {
            onRefresh();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        outState.putParcelable(BUNDLE_REPUTATION_AND_SPEED, reputationAndSpeed);
        // Scroll is saved as {x, y} and handed back to AndroidUtils.scrollToPosition in onResume.
        outState.putIntArray(BUNDLE_SCROLL_POSITION, new int[]{scrollView.getScrollX(), scrollView.getScrollY()});
        outState.putString(BUNDLE_USER_ID, userId);
        outState.putInt(BUNDLE_CURRENT_PERIOD, selectedPeriod);
    }

    @Override
    public void showError(ApiError error) {
        // The spinner is stopped first, so it does not keep spinning behind the error message.
        AndroidUtils.setRefreshingSafe(swipeContainer, false);

        showErrorMessage(error.getMessage(), true);
    }

    /**
     * Implemented by the host activity to open the full feedback list for a user id.
     */
    public interface OnAllFeedbackListener {
        void openAllFeedback(String userId);
    }
}
