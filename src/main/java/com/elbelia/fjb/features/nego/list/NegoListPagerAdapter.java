/*
 * Supplies the two negotiation list pages: position 0 is buying and any other position is selling,
 * with titles from TAB_TITLES. The fragment manager may reuse existing fragments instead of
 * calling getItem, so the adapter records whatever instantiateItem returns in buyingFragment or
 * sellingFragment. The open*Filter methods call into those recorded fragments.
 */
package com.elbelia.fjb.features.nego.list;

import android.content.Context;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.elbelia.fjb.R;

final class NegoListPagerAdapter extends FragmentPagerAdapter {

    /**
     * Index 0 is buying, to match isBuyingTab. The order here must agree with getItem and instantiateItem.
     */
    private static final int[] TAB_TITLES = {R.string.negolist_tab_label_buying, R.string.negolist_tab_label_selling};

    private NegoListFragment sellingFragment;
    private NegoListFragment buyingFragment;

    private Context context;

    NegoListPagerAdapter(FragmentManager fragmentManager, Context c) {
        super(fragmentManager);
        context = c;
    }

    /**
     * Requires instantiateItem to have run for that tab; until then the fragment field is null.
     */
    public void openBuyingFilter() {
        buyingFragment.openItemSelector();
    }

    /**
     * Same precondition as openBuyingFilter, for the selling page.
     */
    public void openSellingFilter() {
        sellingFragment.openItemSelector();
    }

    @Override
    public int getCount() {
        return TAB_TITLES.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return context.getResources().getString(TAB_TITLES[position]);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // After recreation super returns the fragment already held by the manager, so recording it
        // here rather than in getItem keeps both fields on the live fragments.
        Fragment fragment = (Fragment) super.instantiateItem(container, position);

        if (isBuyingTab(position)) {
            buyingFragment = (NegoListFragment) fragment;
        } else {
            sellingFragment = (NegoListFragment) fragment;
        }

        return fragment;
    }

    @Override
    public Fragment getItem(int position) {
        return isBuyingTab(position) ? NegoListFragment.newInstance(NegoListType.NEGO_BUYING)
                : NegoListFragment.newInstance(NegoListType.NEGO_SELLING);
    }

    public static boolean isBuyingTab(int position) {
        return position == 0;
    }
}
