/*
 * Hosts a two-tab pager of feedback lists, with received feedback on the first tab and sent
 * feedback on the second, plus one filter button for each tab. The pager's fragments report back
 * through the Callback methods. onListLoaded records whether each direction has entries,
 * onFilterChanged records each filter state, and onPageSelected reads those flags to decide which
 * button to show and whether to animate it. The two filter flags are kept across recreation
 * through the saved-state bundle. Tapping a filter button forwards to the pager adapter, and
 * tapping an item opens either a product thread or a transaction.
 */
package com.elbelia.fjb.features.feedback.list;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.core.app.NotificationManagerCompat;
import androidx.viewpager.widget.ViewPager;

import app.feed.Inquiry;
import app.feed.PairStringList;
import app.feed.ValueCursoredList;
import app.util.AndroidUtils;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;

import com.github.clans.fab.FloatingActionButton;
import com.elbelia.fjb.R;
import com.elbelia.fjb.base.ToolbarPagerActivity;
import com.elbelia.fjb.features.feedback.FeedbackDirection;
import com.elbelia.fjb.features.feedback.FeedbackScope;
import com.elbelia.fjb.features.product.detail.ProductDetailActivity;
import com.elbelia.fjb.features.transaction.detail.TransactionDetailActivity;
import com.elbelia.fjb.service.fcm.FcmNotificationType;

public class FeedbackListActivity extends ToolbarPagerActivity implements FeedbackListFragment.Callback {

    /**
     * Intent extra keys, written by createIntent and read back in onCreate.
     */
    private static final String EXTRA_FEEDBACK_LIST_TYPE = "com.elbelia.fjb.extras.EXTRA_FEEDBACK_LIST_TYPE";
    private static final String EXTRA_USER_ID = "com.elbelia.fjb.extras.EXTRA_USER_ID";
    /**
     * Saved-state keys for the two filter flags, written in onSaveInstanceState and read in
     * restoreFabFilterState.
     */
    private static final String BUNDLE_RECEIVED_FEEDBACK_FAB_FILTERED = "BUNDLE_RECEIVED_FEEDBACK_FAB_FILTERED";
    private static final String BUNDLE_SENT_FEEDBACK_FAB_FILTERED = "BUNDLE_SENT_FEEDBACK_FAB_FILTERED";

    @BindView(R.id.top_toolbar)
    Toolbar topToolbar;
    @BindView(R.id.fab_filter_received_feedback)
    FloatingActionButton fabFilterReceivedFeedback;
    @BindView(R.id.fab_filter_sent_feedback)
    FloatingActionButton fabFilterSentFeedback;

    private FeedbackScope listType;
    /**
     * Set on every onListLoaded for that direction: true only when the loaded page has a non-null
     * value. onPageSelected ignores a button whose flag is false.
     */
    private boolean hasReceivedFeedback;
    private boolean hasSentFeedback;
    /**
     * False until a fragment reports a filter or a saved bundle restores one. Each flag picks its
     * button's icon, and comparing the two decides whether switching tabs animates.
     */
    private boolean receivedFilterApplied;
    private boolean sentFilterApplied;
    private String userId;
    private FeedbackListPagerAdapter pagerAdapter;

    /**
     * The list type travels as a Serializable extra, so onCreate casts it back to FeedbackScope.
     */
    public static Intent createIntent(Context context, FeedbackScope listType, String userId) {
        Intent intent = new Intent(context, FeedbackListActivity.class);
        intent.putExtra(FeedbackListActivity.EXTRA_FEEDBACK_LIST_TYPE, listType);
        intent.putExtra(FeedbackListActivity.EXTRA_USER_ID, userId);

        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The views must be bound before the toolbar and the filter buttons are used below.
        getComponent().inject(this);
        setContentView(R.layout.activity_feedback_list);
        ButterKnife.bind(this);

        listType = (FeedbackScope) getIntent().getSerializableExtra(EXTRA_FEEDBACK_LIST_TYPE);
        userId = getIntent().getStringExtra(EXTRA_USER_ID);

        setSupportActionBar(topToolbar);

        setHomeButtonEnabled(true);
        setToolbarTitle(getString(R.string.feedbacklist_title));

        setupViewPager();
        // Runs after binding because it sets the icons on the bound buttons.
        restoreFabFilterState(savedInstanceState);
    }

    /**
     * On a fresh start the bundle is null, so both flags stay false and both buttons get the plain
     * filter icon.
     */
    private void restoreFabFilterState(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            receivedFilterApplied = savedInstanceState.getBoolean(BUNDLE_RECEIVED_FEEDBACK_FAB_FILTERED);
            sentFilterApplied = savedInstanceState.getBoolean(BUNDLE_SENT_FEEDBACK_FAB_FILTERED);
        }

        fabFilterReceivedFeedback
                .setImageResource(receivedFilterApplied ? R.drawable.ic_fab_filter_applied : R.drawable.ic_fab_filter);
        fabFilterSentFeedback
                .setImageResource(sentFilterApplied ? R.drawable.ic_fab_filter_applied : R.drawable.ic_fab_filter);
    }

    private void setupViewPager() {
        pagerAdapter = new FeedbackListPagerAdapter(getSupportFragmentManager(), listType, userId);
        setAdapter(pagerAdapter);
        // A list of the OTHERS type hides the tab strip and shows only the pager content.
        setTabVisibility(isOthersListType() ? View.GONE : View.VISIBLE);
        addPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            // Shows the filter button of the selected page and hides the other one
            @Override
            public void onPageSelected(int position) {
                // The received button is only touched once its list is known to have entries.
                if (hasReceivedFeedback) {
                    // Animation is skipped only when both lists exist and both icons match, so the
                    // swap looks like one button staying in place. For example, with both lists
                    // loaded and neither filtered, (true && true) gives false and the swap is not
                    // animated. With only the received filter applied, the flags differ and the
                    // swap animates.
                    boolean fabStateChanged = !((hasSentFeedback) && (receivedFilterApplied == sentFilterApplied));

                    if (isFirstPage(position)) {
                        if (hasSentFeedback) {
                            // When both buttons can be shown, the one for the selected tab is
                            // raised above the other.
                            fabFilterReceivedFeedback.bringToFront();
                        }

                        fabFilterReceivedFeedback.show(fabStateChanged);
                    } else {
                        fabFilterReceivedFeedback.hide(fabStateChanged);
                    }
                }

                if (hasSentFeedback) {
                    // Mirrors the received case for the sent button on the second tab.
                    boolean fabStateChanged = !((hasReceivedFeedback) && (receivedFilterApplied == sentFilterApplied));

                    if (!isFirstPage(position)) {
                        if (hasReceivedFeedback) {
                            fabFilterSentFeedback.bringToFront();
                        }

                        fabFilterSentFeedback.show(fabStateChanged);
                    } else {
                        fabFilterSentFeedback.hide(fabStateChanged);
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        setupTabs();
    }

    /**
     * Position 0 is the received tab and any other position is the sent tab. onPageSelected and
     * onListLoaded both depend on this.
     */
    private boolean isFirstPage(int position) {
        return position == 0;
    }

    private boolean isOthersListType() {
        return listType == FeedbackScope.OTHERS;
    }

    /**
     * Removes the received-feedback system notification and its entry in the notification store. A
     * unique id that does not parse falls back to -1, and then nothing is cancelled.
     */
    private void clearReceivedNotification() {
        int notificationId = AndroidUtils.parseIntOrDefault(
                FcmNotificationType.FEEDBACK_RECEIVED.getUniqueId(), -1);

        if (notificationId != -1) {
            NotificationManagerCompat.from(this).cancel(notificationId);
            getComponent().notificationStore().remove(notificationId);
        }
    }

    @Override
    public void onListLoaded(FeedbackDirection mode, ValueCursoredList<Inquiry, PairStringList> page) {
        // A button's visibility is only changed when its list belongs to the tab now shown. A load
        // for the hidden tab only updates the has-feedback flags below.
        if (isFirstPage(getCurrentPage()) && mode == FeedbackDirection.RECEIVED) {
            // INVISIBLE rather than GONE, so an empty list keeps the button's space in the layout.
            fabFilterReceivedFeedback.setVisibility((page.getValue() != null) ? View.VISIBLE : View.INVISIBLE);
        } else if (!isFirstPage(getCurrentPage()) && mode == FeedbackDirection.SENT) {
            fabFilterSentFeedback.setVisibility((page.getValue() != null) ? View.VISIBLE : View.INVISIBLE);
        }

        if (page.getValue() != null) {
            if (mode == FeedbackDirection.RECEIVED) {
                hasReceivedFeedback = true;
            } else {
                hasSentFeedback = true;
            }
        } else {
            if (mode == FeedbackDirection.RECEIVED) {
                hasReceivedFeedback = false;
            } else {
                hasSentFeedback = false;
            }
        }

        // Runs after every load of either direction, so opening this screen dismisses any pending
        // received-feedback notification.
        clearReceivedNotification();
    }

    @Override
    public void onFilterChanged(FeedbackDirection mode, boolean filterApplied) {
        // Any direction other than RECEIVED is treated as SENT. The stored flag later drives
        // onPageSelected's animation choice and is saved with the instance state.
        if (mode == FeedbackDirection.RECEIVED) {
            fabFilterReceivedFeedback.setImageResource(
                    filterApplied ? R.drawable.ic_fab_filter_applied : R.drawable.ic_fab_filter);
            receivedFilterApplied = filterApplied;
        } else {
            fabFilterSentFeedback.setImageResource(
                    filterApplied ? R.drawable.ic_fab_filter_applied : R.drawable.ic_fab_filter);
            sentFilterApplied = filterApplied;
        }
    }

    @Optional
    @OnClick(R.id.fab_filter_received_feedback)
    void onFabFilterReceivedFeedbackClicked() {
        // The pager adapter owns the fragments, so opening a filter is delegated to it.
        pagerAdapter.openReceivedFilter();
    }

    @Optional
    @OnClick(R.id.fab_filter_sent_feedback)
    void onFabFilterSentFeedbackClicked() {
        pagerAdapter.openSentFilter();
    }

    @Override
    public void onOthersItemClick(String threadId) {
        // Clears the tracking source before leaving, because this screen is not a listing source
        // for the opened page.
        tracker.setSource("");
        startActivity(ProductDetailActivity.newThreadIntent(this, threadId));
    }

    @Override
    public void onItemClick(String transactionId) {
        tracker.setSource("");
        startActivity(TransactionDetailActivity.createIntent(this, transactionId));
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        // The booleans are boxed to Boolean here, which restoreFabFilterState reads back with
        // getBoolean.
        outState.putSerializable(BUNDLE_RECEIVED_FEEDBACK_FAB_FILTERED, receivedFilterApplied);
        outState.putSerializable(BUNDLE_SENT_FEEDBACK_FAB_FILTERED, sentFilterApplied);
    }
}
