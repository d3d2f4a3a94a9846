/*
 * Supplies the search pager's two fixed pages, a product list at 0 and a seller list at 1, and
 * keeps references to the fragments as they are instantiated. The activity calls its methods to
 * push keywords, SearchVMs and visibility changes into those fragments. An initial SearchVM stored
 * by setInitialState is handed to the selected page when that page is instantiated.
 */
package com.elbelia.fjb.features.search;

import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.elbelia.fjb.features.search.product.SearchProductListFragment;
import com.elbelia.fjb.features.search.result.SearchVM;
import com.elbelia.fjb.features.search.user.SearchUserListFragment;

public class SearchPagerAdapter extends FragmentPagerAdapter {

    /**
     * Tab titles; their count sets the page count, and their order must match getItem and the
     * position checks (0 product, 1 seller).
     */
    private static final CharSequence[] pageTitles = {"Produk", "Penjual"};

    private SearchProductListFragment productFragment;
    private SearchUserListFragment userFragment;
    private int selectedPosition;
    private SearchVM searchVm;

    public SearchPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return pageTitles[position];
    }

    /**
     * References are taken here, not in getItem, because this also returns fragments the
     * FragmentManager already holds, such as restored ones.
     */
    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Fragment fragment = (Fragment) super.instantiateItem(container, position);
        if (position == 0) {
            productFragment = (SearchProductListFragment) fragment;
        } else {
            userFragment = (SearchUserListFragment) fragment;
        }

        // Hand the initial search state to the page that was requested at start
        if (searchVm != null && selectedPosition == position) {
            if (position == 0) {
                // A product fragment that already holds a VM keeps it; the seller fragment always
                // receives the initial one.
                if (productFragment.getSearchVm() == null) {
                    productFragment.restoreSearchVm(searchVm);
                }
            } else {
                userFragment.setSearchVM(searchVm);
            }
        }

        return fragment;
    }

    @Override
    public Fragment getItem(int position) {
        return position == 0 ? SearchProductListFragment.newInstance() :
                SearchUserListFragment.newInstance();
    }

    public void applyKeyword(String input) {

        if (productFragment != null) {
            productFragment.search(input);
        }

        if (userFragment != null) {
            userFragment.searchKeyword(input);
        }
    }

    /**
     * Reports VISIBLE if either page's history list is showing. Like setFilterVisibility,
     * refreshProducts and scrollToTop, it expects both fragments to be instantiated already.
     */
    int getSortVisibility() {
        if (productFragment.getKeywordHistoryVisibility() == View.VISIBLE
                || userFragment.getHistoryVisibility() == View.VISIBLE) {
            return View.VISIBLE;
        } else {
            return View.GONE;
        }
    }

    @Override
    public int getCount() {
        return pageTitles.length;
    }

    void refreshProducts() {
        productFragment.openFilter();
    }

    public void scrollToTop(int page) {
        if (page == 0) {
            productFragment.openSort();
        } else {
            userFragment.openSortPage();
        }
    }


    /**
     * Unlike the methods below, this one skips a page whose fragment has not been created yet.
     */
    void setPageData(int position, SearchVM searchVm) {
        if (position == 0) {
            if (productFragment != null) {
                productFragment.applySearchVm(searchVm);
            }
        } else {
            if (userFragment != null) {
                userFragment.showSearch(searchVm);
            }
        }
    }

    void setFilterVisibility(int visibility) {
        productFragment.setKeywordHistoryVisibility(visibility);
        userFragment.setHistoryVisibility(visibility);
    }

    /**
     * Must be called before the pages are instantiated to take effect, since instantiateItem reads
     * these fields.
     */
    public void setInitialState(int position, SearchVM searchVm) {
        this.selectedPosition = position;
        this.searchVm = searchVm;
    }
}
