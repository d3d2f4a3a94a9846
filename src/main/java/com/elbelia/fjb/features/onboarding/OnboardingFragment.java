/*
 * Shows the onboarding pages in a swipeable pager with a dot indicator and reports each page as a
 * screen view. Tapping close logs an event for the current page, stores that onboarding was shown,
 * and tells the host activity. The host must implement the listener interface.
 */
package com.elbelia.fjb.features.onboarding;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elbelia.fjb.R;
import com.elbelia.fjb.base.BaseFragment;
import com.elbelia.fjb.widget.CustomViewPager;

import javax.inject.Inject;

import app.core.UserPreferences;

import me.relex.circleindicator.CircleIndicator;

public class OnboardingFragment extends BaseFragment implements ViewPager.OnPageChangeListener {
    private OnboardingFragmentListener listener;
    /**
     * Makes sure the first page is tracked once per fragment, not again when its view is rebuilt.
     * It is kept across recreation through the saved state.
     */
    private boolean firstLaunch = true;

    @BindView(R.id.viewpager)
    CustomViewPager viewPager;
    @BindView(R.id.circle_indicator)
    CircleIndicator circleIndicator;

    @Inject
    UserPreferences preferences;

    /**
     * The indicator is bound after the adapter is set so it can read the page count.
     */
    private void setupViewPager() {
        viewPager.setAdapter(new OnboardingPagerAdapter(getContext()));
        viewPager.addOnPageChangeListener(this);
        circleIndicator.setViewPager(viewPager);
    }

    public static OnboardingFragment newInstance() {
        return new OnboardingFragment();
    }

    private void trackCloseButtonEvent(int position) {
        // Three parallel resource arrays indexed by page. Page 2 sends entry 2 of each array, and
        // a missing entry yields Integer.MIN_VALUE.
        TypedArray categories = getResources().obtainTypedArray(R.array.onboarding_ga_event_closebutton_categories);
        TypedArray actions = getResources().obtainTypedArray(R.array.onboarding_ga_event_closebutton_actions);
        TypedArray labels = getResources().obtainTypedArray(R.array.onboarding_ga_event_closebutton_labels);

        tracker.trackEvent(categories.getResourceId(position, Integer.MIN_VALUE),
                actions.getResourceId(position, Integer.MIN_VALUE),
                labels.getResourceId(position, Integer.MIN_VALUE));

        // Each TypedArray must be recycled after use, and this happens only after the ids have
        // been read.
        categories.recycle();
        actions.recycle();
        labels.recycle();
    }

    private void trackScreenView(int position) {
        TypedArray screenNames = getResources().obtainTypedArray(R.array.onboarding_screen_names);
        // An index with no resource yields -1.
        tracker.trackScreen(screenNames.getResourceId(position, -1));
        screenNames.recycle();
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Throws ClassCastException if the host does not implement OnboardingFragmentListener.
        listener = (OnboardingFragmentListener) context;
    }

    @OnClick(R.id.txt_close)
    final void onClickClose() {
        // Tracks the close first, then saves the shown flag, so both happen before the host
        // navigates away and finishes.
        trackCloseButtonEvent(viewPager.getCurrentItem());
        preferences.setOnboardingShown(true);
        listener.onOnboardingComplete();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection runs here, before onCreateView, so preferences is set before the close button
        // can be used.
        getComponent().inject(this);

        if (savedInstanceState != null) {
            // Restores the flag, so a recreated fragment whose first page was already tracked does
            // not send it again.
            firstLaunch = savedInstanceState.getBoolean("first_launch");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_onboarding, container, false);
        unbinder = ButterKnife.bind(this, view);

        setupViewPager();

        // Page 0 is tracked here because setting the adapter does not call onPageSelected for the
        // first page.
        if (firstLaunch) {
            trackScreenView(viewPager.getCurrentItem());
            firstLaunch = false;
        }

        return view;
    }

    @Override
    public void onPageScrolled(int i, float v, int i1) {
    }

    @Override
    public void onPageSelected(int i) {
        // The screen-tracked flag is reset before every swipe's screen view, so each page is sent.
        tracker.setScreenTracked(false);
        trackScreenView(i);
    }

    @Override
    public void onPageScrollStateChanged(int i) {
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves the flag that onCreate reads back.
        outState.putBoolean("first_launch", firstLaunch);
    }

    public interface OnboardingFragmentListener {
        void onOnboardingComplete();
    }

}
