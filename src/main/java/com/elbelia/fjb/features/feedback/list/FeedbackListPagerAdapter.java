package com.elbelia.fjb.features.feedback.list;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.elbelia.fjb.features.feedback.FeedbackDirection;
import com.elbelia.fjb.features.feedback.FeedbackScope;

/**
 * Position 0 is received and 1 is sent. The others scope shows only the received page.
 */
public class FeedbackListPagerAdapter extends FragmentPagerAdapter {

    private static final String[] tabTitles = {"Terima", "Terkirim"};
    private static final int tabCount = tabTitles.length;

    private FeedbackScope listKind;
    private String userId;
    private FeedbackListFragment sentFragment;
    private FeedbackListFragment receivedFragment;

    public FeedbackListPagerAdapter(FragmentManager fragmentManager, FeedbackScope listKind, String userId) {
        super(fragmentManager);
        this.listKind = listKind;
        this.userId = userId;
    }

    @Override
    public int getCount() {
        // With one page, position 1 and sentFragment are never created.
        return isOthersList() ? 1 : tabCount; // only received tab
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Titles are indexed by position and must stay in the same order as the directions chosen
        // in getItem.
        return tabTitles[position];
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // The fields follow whatever fragment super.instantiateItem returns, not only those created by getItem.
        Fragment fragment = (Fragment) super.instantiateItem(container, position);
        if (position == 0) {
            receivedFragment = (FeedbackListFragment) fragment;
        } else {
            sentFragment = (FeedbackListFragment) fragment;
        }
        return fragment;
    }

    @Override
    public Fragment getItem(int position) {
        return position == 0 ? FeedbackListFragment.newInstance(FeedbackDirection.RECEIVED, userId, listKind)
                : FeedbackListFragment.newInstance(FeedbackDirection.SENT, userId, listKind);
    }

    private boolean isOthersList() {
        return listKind == FeedbackScope.OTHERS;
    }

    /**
     * receivedFragment is set only after instantiateItem has run for position 0.
     */
    public void openReceivedFilter() {
        receivedFragment.openFilter();
    }

    public void openSentFilter() {
        sentFragment.openFilter();
    }
}
