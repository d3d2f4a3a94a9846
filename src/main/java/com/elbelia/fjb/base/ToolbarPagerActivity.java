/*
 * Hosts a toolbar, a tab layout and a swipeable CustomViewPager, and exposes protected helpers
 * that forward to the pager and the tabs. ButterKnife binds both views in onCreate, so the helpers
 * work only after that. setupTabs links the tabs to the pager and its current adapter, so it is
 * normally called after setAdapter. Back and the home button finish the activity whatever page is
 * showing.
 */
package com.elbelia.fjb.base;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.tabs.TabLayout;
import com.elbelia.fjb.R;
import com.elbelia.fjb.widget.CustomViewPager;

public class ToolbarPagerActivity extends BaseActivity {

    /**
     * Filled by ButterKnife.bind in onCreate through the generated binding, which throws if the
     * view is missing.
     */
    @BindView(R.id.view_pager)
    CustomViewPager viewPager;
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;

    protected void addPageChangeListener(ViewPager.OnPageChangeListener listener) {
        viewPager.addOnPageChangeListener(listener);
    }

    protected int getCurrentPage() {
        return viewPager.getCurrentItem();
    }

    protected int getTabVisibility() {
        return tabLayout.getVisibility();
    }

    protected void setHomeButtonEnabled(boolean enabled) {
        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(enabled);
        actionBar.setHomeButtonEnabled(enabled);
    }

    protected void setCurrentPage(int position) {
        viewPager.setCurrentItem(position);
    }

    /**
     * Number of pages kept alive on each side of the current page.
     */
    protected void setOffscreenPageLimit(int limit ) {
        viewPager.setOffscreenPageLimit(limit);
    }

    protected void setAdapter(PagerAdapter adapter) {
        viewPager.setAdapter(adapter);
    }

    protected void setSwipeEnabled(boolean enabled) {
        // Turns the user's horizontal swiping on or off; setCurrentPage can still change the page.
        viewPager.setHorizontalScrollEnabled(enabled);
    }

    protected void setTabVisibility(int visibility) {
        tabLayout.setVisibility(visibility);
    }

    protected void setupToolbar(Toolbar toolbar) {
        setSupportActionBar(toolbar);
    }

    protected void setToolbarTitle(String title) {
        ActionBar actionBar = getSupportActionBar();
        actionBar.setTitle(title);
    }

    protected void setupTabs() {
        tabLayout.setupWithViewPager(viewPager);
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Assigns the base injected fields again from the component built in
        // BaseActivity.onCreate.
        getComponent().injectBase(this);

        setContentView(R.layout.activity_toolbar_pager);

        // Binding must follow setContentView, because the views are looked up in the inflated
        // layout.
        ButterKnife.bind(this);

        Toolbar toolbar = findViewById(R.id.top_toolbar);
        setSupportActionBar(toolbar);

        setHomeButtonEnabled(true);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        final int id = item.getItemId();
        switch (id) {
            case android.R.id.home:
                onBackPressed();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
