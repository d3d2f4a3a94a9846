/*
 * Supplies the two complaint tabs to the pager. Page 0 is the in-process list and page 1 the
 * history list.
 */
package com.elbelia.fjb.features.complaint.list;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

public class ComplaintListPagerAdapter extends FragmentPagerAdapter {
    /**
     * The tab titles are fixed strings. Their count sets the page count.
     */
    private static final String[] titles = new String[]{"Diproses", "Histori"};
    private static final int pageCount = titles.length;

    public ComplaintListPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public int getCount() {
        return pageCount;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }

    @Override
    public Fragment getItem(int position) {
        // Any position other than 0 yields the history list.
        if (position == 0) {
            return ComplaintListFragment.newInstance(true);
        }

        return ComplaintListFragment.newInstance(false);
    }
}
