package com.elbelia.fjb.features.nego.list;

import android.content.Context;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.p_2;

import com.elbelia.fjb.R;

final class NegoListPagerAdapter extends p_2 {

    /**
     * Index 0 is buying, to match isBuyingTab. The order here must agree with x and l.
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
     * Requires l to have run for that tab; until then the fragment field is null.
     */
    public void openBuyingFilter() {
        buyingFragment.openItemSelector();
    }

    public void openSellingFilter() {
        sellingFragment.openItemSelector();
    }

    @Override
    public int f() {
        return TAB_TITLES.length;
    }

    @Override
    public CharSequence i(int position) {
        return context.getResources().getString(TAB_TITLES[position]);
    }

    @Override
    public Object l(ViewGroup container, int position) {
        // Stores each tab's fragment so the FAB clicks can reach it.
        Fragment fragment = (Fragment) super.l(container, position);

        if (isBuyingTab(position)) {
            buyingFragment = (NegoListFragment) fragment;
        } else {
            sellingFragment = (NegoListFragment) fragment;
        }

        return fragment;
    }

    @Override
    public Fragment x(int position) {
        // Any position other than 0 gives a selling list.
        return isBuyingTab(position) ? NegoListFragment.newInstance(NegoListType.NEGO_BUYING)
                : NegoListFragment.newInstance(NegoListType.NEGO_SELLING);
    }

    public static boolean isBuyingTab(int position) {
        return position == 0;
    }
}
