/*
 * Supplies the two pages of the posted-product pager: position 0 is a WTS_ACTIVE fragment titled
 * "Aktif", and any other position is a WTS_SOLD_OUT fragment titled "Terjual".
 */
package com.elbelia.fjb.features.postedproduct;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.elbelia.core.data.model.Prefix;

public class PostedProductPagerAdapter extends FragmentPagerAdapter {

    private static final CharSequence[] titles = { "Aktif", "Terjual" };

    public PostedProductPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Only positions 0 and 1 are valid; any other index throws ArrayIndexOutOfBoundsException,
        // and getCount keeps the pager within that range.
        return titles[position];
    }

    @Override
    public Fragment getItem(int position) {
        if (position == 0) {
            return PostedProductFragment.newInstance(Prefix.WTS_ACTIVE);
        } else {
            return PostedProductFragment.newInstance(Prefix.WTS_SOLD_OUT);
        }
    }

    @Override
    public int getCount() {
        return 2;
    }
}
