/*
 * Pager adapter with two fixed tabs: a store page at position 0 and an info page at position 1.
 * getItem creates both fragments the first time either is requested and caches them. destroyItem
 * drops both cached fragments, so getFragment returns null until getItem runs again. Titles, icons
 * and the count come from parallel static arrays.
 */
package com.elbelia.fjb.features.profile.other;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.elbelia.core.data.model.User;
import com.elbelia.fjb.R;
import com.elbelia.fjb.features.profile.other.info.OtherProfileInfoFragment;
import com.elbelia.fjb.features.profile.other.store.OtherProfileStoreFragment;

public class OtherProfilePagerAdapter extends FragmentPagerAdapter {
    /**
     * tabTitles and tabIcons are indexed by the same position and must stay the same length;
     * tabCount follows tabTitles.
     */
    private static final CharSequence tabTitles[] = {"Produk", "Info"};
    private static final int[] tabIcons = {R.drawable.selector_store_icon, R.drawable.selector_info_icon };
    private static final int tabCount = tabTitles.length;
    private final User user;
    private OtherProfileStoreFragment storeFragment;
    private OtherProfileInfoFragment infoFragment;
    /**
     * Holds the userId passed to the constructor, and the store page is created with it.
     */
    private String username;

    public OtherProfilePagerAdapter(FragmentManager fm, User user, String userId) {
        super(fm);
        this.user = user;
        username = userId;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Destroying either page clears both cached references, not only the one at position.
        infoFragment = null;
        storeFragment = null;
        super.destroyItem(container, position, object);
    }

    @Override
    public int getCount() {
        return tabCount;
    }

    @Override
    public CharSequence getPageTitle(int position) {
            // position must be 0 or 1; any other value throws ArrayIndexOutOfBoundsException.
            return tabTitles[position];
    }

    @Override
    public Fragment getItem(int position) {
        // Both pages are built on the first call for either position, and the info page gets the
        // user held since construction.
        if (storeFragment == null) {
            storeFragment = OtherProfileStoreFragment.newInstance(username);
        }
        if (infoFragment == null) {
            infoFragment = OtherProfileInfoFragment.newInstance(user);
        }

        // Any position other than 0 returns the info page.
        return position == 0 ?
            storeFragment :
            infoFragment;
    }

    /**
     * Returns the cached page for position without creating it, so the result is null before
     * getItem has run or after destroyItem.
     */
    public Fragment getFragment(int position) {
        Fragment storeContainer;
        if (position == 0) {
            storeContainer = storeFragment;
        } else {
            storeContainer = infoFragment;
        }

        return storeContainer;
    }

    public int getIconResId(int position) {
        return tabIcons[position];
    }
}
