/*
 * Hosts two pages of negotiation lists in a tabbed pager, buying at index 0 and selling otherwise,
 * with one filter floating button for each page. Fragments report item counts and filter state
 * back through NegoListHost. The activity records whether each button should be visible and
 * whether its filter is applied, and onPageSelected shows only the selected page's button. Button
 * clicks go through the pager adapter to the matching fragment's item selector. Only the
 * filter-applied flags are saved across recreation; the visibility flags start false until
 * onItemCountChanged is called again.
 */
package com.elbelia.fjb.features.nego.list;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;

import com.github.clans.fab.FloatingActionButton;
import com.elbelia.fjb.R;
import com.elbelia.fjb.base.ToolbarPagerActivity;
import com.elbelia.fjb.features.nego.detail.NegoDetailActivity;

public class NegoListActivity extends ToolbarPagerActivity implements NegoListFragment.NegoListHost,
        ViewPager.OnPageChangeListener {

    /**
     * Keys under which onSaveInstanceState stores the selling and buying filter-applied flags.
     */
    private static final String BUNDLE_FAB_SELLING_VISIBILITY = "BUNDLE_FAB_SELLING_VISIBILITY";
    private static final String BUNDLE_FAB_BUYING_VISIBILITY = "BUNDLE_FAB_BUYING_VISIBILITY";

    @BindView(R.id.top_toolbar)
    Toolbar topToolbar;

    @BindView(R.id.fab_selling)
    FloatingActionButton fabSelling;
    @BindView(R.id.fab_buying)
    FloatingActionButton fabBuying;

    private NegoListPagerAdapter pagerAdapter;
    /**
     * Whether each button should show when its page is selected; written by setBuyingFabVisibility
     * and setSellingFabVisibility and read by onPageSelected.
     */
    private boolean sellingFabVisible;
    private boolean buyingFabVisible;
    /**
     * Whether a status other than ALL is active for each list, as reported through
     * setFilterApplied; an applied filter keeps that list's button visible even when the list is
     * empty.
     */
    private boolean sellingFilterApplied;
    private boolean buyingFilterApplied;

    public static Intent createIntent(Context context) {
        return new Intent(context, NegoListActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getComponent().inject(this);

        setContentView(R.layout.activity_nego_list);
        // Binding must come before setupToolbar and restoreFabState, which use the bound toolbar
        // and buttons.
        ButterKnife.bind(this);

        setupToolbar(topToolbar);
        setHomeButtonEnabled(true);
        setToolbarTitle(getString(R.string.negolist_title));
        setupPager();
        restoreFabState(savedInstanceState);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The visibility flags are not saved, so after recreation both start false until the
        // fragments report their counts again.
        outState.putBoolean(BUNDLE_FAB_BUYING_VISIBILITY, buyingFilterApplied);
        outState.putBoolean(BUNDLE_FAB_SELLING_VISIBILITY, sellingFilterApplied);
    }

    /**
     * Without saved state both flags stay false and both buttons get the plain filter icon;
     * otherwise each icon matches its restored flag.
     */
    private void restoreFabState(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            sellingFilterApplied = savedInstanceState.getBoolean(BUNDLE_FAB_SELLING_VISIBILITY);
            buyingFilterApplied = savedInstanceState.getBoolean(BUNDLE_FAB_BUYING_VISIBILITY);
        }
        fabSelling.setImageResource(sellingFilterApplied ? R.drawable.ic_fab_filter_applied : R.drawable.ic_fab_filter);
        fabBuying.setImageResource(buyingFilterApplied ? R.drawable.ic_fab_filter_applied : R.drawable.ic_fab_filter);
    }

    private void setupPager() {
        // The adapter keeps references to the fragments it instantiates, and both button click
        // handlers go through those references.
        pagerAdapter = new NegoListPagerAdapter(getSupportFragmentManager(), this);
        setAdapter(pagerAdapter);
        setTabVisibility(View.VISIBLE);
        // Registering this activity lets onPageSelected swap the buttons whenever the page
        // changes.
        addPageChangeListener(this);
        setupTabs();
    }

    @Optional
    @OnClick(R.id.fab_buying)
    void onFabBuyingClicked() {
        pagerAdapter.openBuyingFilter();
    }

    @Optional
    @OnClick(R.id.fab_selling)
    void onFabSellingClicked() {
        pagerAdapter.openSellingFilter();
    }

    /**
     * The intended visibility is always recorded, but the view changes only while the buying page
     * (index 0) is current, so a count reported by the other page's fragment does not show this
     * button over the wrong page.
     */
    private void setBuyingFabVisibility(int visibility) {
        if (NegoListPagerAdapter.isBuyingTab(getCurrentPage())) {
            fabBuying.setVisibility(visibility);
        }

        buyingFabVisible = (visibility == View.VISIBLE);
    }

    /**
     * Mirror of setBuyingFabVisibility: the view changes only while a non-buying page is current.
     */
    private void setSellingFabVisibility(int visibility) {
        if (!NegoListPagerAdapter.isBuyingTab(getCurrentPage())) {
            fabSelling.setVisibility(visibility);
        }

        sellingFabVisible = (visibility == View.VISIBLE);
    }

    /**
     * An applied filter forces VISIBLE whatever the count; e.g. a buying count of 0 gives VISIBLE
     * when buyingFilterApplied is true and INVISIBLE when it is false.
     */
    private void updateFabVisibility(int visibility, NegoListType type) {
        if (NegoListType.isBuyingType(type)) {
            setBuyingFabVisibility(buyingFilterApplied ? View.VISIBLE : visibility);
        } else {
            setSellingFabVisibility(sellingFilterApplied ? View.VISIBLE : visibility);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    /**
     * For each button tracked as visible, show it on its own page and hide it on the other. When
     * both are visible with the same filter state, and so the same icon, the swap runs without
     * animation; e.g. both visible and neither filtered gives animate false, while buying filtered
     * and selling not gives true. bringToFront places the shown button above the other when both
     * exist.
     */
    @Override
    public void onPageSelected(int position) {
        boolean animateBuyingFilter = true;
        if (buyingFabVisible) {
            if (sellingFabVisible && sellingFilterApplied == buyingFilterApplied) {
                animateBuyingFilter = false;
            }

            if (NegoListPagerAdapter.isBuyingTab(position)) {
                if (sellingFabVisible) {
                    fabBuying.bringToFront();
                }

                fabBuying.show(animateBuyingFilter);
            } else {
                fabBuying.hide(animateBuyingFilter);
            }
        }

        if (sellingFabVisible) {
            boolean animateSellingFilter = true;
            if (buyingFabVisible && buyingFilterApplied == sellingFilterApplied) {
                animateSellingFilter = false;
            }

            if (!NegoListPagerAdapter.isBuyingTab(position)) {
                if (buyingFabVisible) {
                    fabSelling.bringToFront();
                }

                fabSelling.show(animateSellingFilter);
            } else {
                fabSelling.hide(animateSellingFilter);
            }
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void openNegoDetail(String negoId) {
        tracker.setSource("");
        startActivity(NegoDetailActivity.newIntent(this, negoId));
    }

    @Override
    public void onItemCountChanged(int count, NegoListType type) {
        // An empty list hides the button with INVISIBLE, not GONE, unless that list's filter is
        // applied.
        updateFabVisibility(count != 0 ? View.VISIBLE : View.INVISIBLE, type);
    }

    @Override
    public void setFilterApplied(NegoListType type, boolean filterApplied) {
        // Only the icon and flag change here; visibility is left to the next onItemCountChanged
        // for this list type.
        if (NegoListType.isBuyingType(type)) {
            fabBuying.setImageResource(
                    filterApplied ? R.drawable.ic_fab_filter_applied : R.drawable.ic_fab_filter);
            buyingFilterApplied = filterApplied;
        } else {
            fabSelling.setImageResource(
                    filterApplied ? R.drawable.ic_fab_filter_applied : R.drawable.ic_fab_filter);
            sellingFilterApplied = filterApplied;
        }
    }
}
