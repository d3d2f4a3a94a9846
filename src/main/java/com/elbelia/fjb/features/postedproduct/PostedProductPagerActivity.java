/*
 * Hosts the active and sold-out posted-product tabs in a view pager and acts as their
 * PostedProductListener, turning tab events into page switches or into starting product detail or
 * product creation. Each tab reports its empty state through onEmptyStateChanged. The activity
 * stores one flag per tab and reads the flag of the selected page in onPageSelected to show or
 * hide the create-product button. onCreate injects, sets and binds the layout, and then builds the
 * pager last.
 */
package com.elbelia.fjb.features.postedproduct;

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
import com.elbelia.core.data.model.Prefix;
import com.elbelia.core.enums.ThreadType;
import com.elbelia.fjb.R;
import com.elbelia.fjb.base.ToolbarPagerActivity;
import com.elbelia.fjb.features.product.create.CreateProductActivity;
import com.elbelia.fjb.features.product.detail.ProductDetailActivity;

import app.feed.FjbThread;
import app.feed.ShopItem;

public class PostedProductPagerActivity extends ToolbarPagerActivity implements
        PostedProductFragment.PostedProductListener,
        ViewPager.OnPageChangeListener {

    @BindView(R.id.top_toolbar)
    Toolbar topToolbar;
    @BindView(R.id.fab_wts)
    FloatingActionButton fabWts;

    private PostedProductPagerAdapter pagerAdapter;
    /**
     * One flag per tab, written by onEmptyStateChanged and read by onPageSelected.
     */
    private boolean activeEmpty;
    private boolean soldOutEmpty;
    /**
     * Only the first WTS_ACTIVE report sets the button's visibility directly; later reports only
     * update the flags, and the button changes again on a page selection.
     */
    private boolean firstFabUpdate = true;

    public static Intent createIntent(Context context) {
        Intent intent = new Intent(context, PostedProductPagerActivity.class);
        intent.putExtra("com.elbelia.fjb.extras.EXTRA_PREFIX", Prefix.WTS_ACTIVE.toParcelable());

        return intent;
    }

    private void setupPager() {
        pagerAdapter = new PostedProductPagerAdapter(getSupportFragmentManager());
        setAdapter(pagerAdapter);
        setTabVisibility(View.VISIBLE);
        addPageChangeListener(this);
        setupTabs();
    }

    private void updateFabVisibility(boolean isAlreadyEmpty) {
        if (isAlreadyEmpty) {
            fabWts.show(true);
        } else {
            fabWts.hide(true);
        }
    }

    @Override
    public void onSelectActiveTab() {
        // Page 0 is the WTS_ACTIVE tab in PostedProductPagerAdapter.
        setCurrentPage(0);
    }

    @Override
    public void onProductSelected(FjbThread selectedProduct) {
        tracker.trackScreen("");

        // FJB_LAPAK threads are cast to ShopItem to pass their thumbnails along; such a thread
        // that is not a ShopItem throws ClassCastException.
        if (selectedProduct.getThreadType() == ThreadType.FJB_LAPAK) {
            startActivity(ProductDetailActivity.newThreadIntentWithThumbnails(this,
                    selectedProduct.getId(),
                    ((ShopItem) selectedProduct).getThumbnails()));
        } else {
            startActivity(ProductDetailActivity.newThreadIntent(this, selectedProduct.getId()));
        }
    }

    @Override
    public void onAddProductClicked(Prefix prefix) {
        // The sold-out tab's button switches to the active tab, and any other prefix opens product
        // creation.
        switch (prefix) {
            case WTS_SOLD_OUT:
                setCurrentPage(0);
                break;
            default:
                tracker.trackScreen("");
                startActivity(CreateProductActivity.createIntent(this));
                break;
        }
    }

    @Override
    public void onEmptyStateChanged(boolean isNotEmpty, Prefix prefix) {
        if (prefix == Prefix.WTS_ACTIVE) {
            activeEmpty = !isNotEmpty;
            if (firstFabUpdate) {
                fabWts.setVisibility(activeEmpty ? View.VISIBLE : View.GONE);
                firstFabUpdate = false;
            }
        } else if (prefix == Prefix.WTS_SOLD_OUT) {
            soldOutEmpty = !isNotEmpty;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getComponent().inject(this);
        setContentView(R.layout.activity_posted_product);
        ButterKnife.bind(this);

        setSupportActionBar(topToolbar);
        setHomeButtonEnabled(true);
        setToolbarTitle(getString(R.string.postedproductpager_title));

        setupPager();
    }

    /**
     * Optional because the layout may have no fab_wts view; the binding then attaches no click
     * handler.
     */
    @Optional
    @OnClick(R.id.fab_wts)
    final void onFabWtsClicked() {
        // The label comes from the current page: 0 counts as active and any other page as sold
        // out.
        tracker.trackEvent(R.string.postedproduct_ga_event_createproduct_category,
                R.string.postedproduct_ga_event_createproduct_action,
                getCurrentPage() == 0
                        ? R.string.postedproduct_ga_event_createproduct_label_active
                        : R.string.postedproduct_ga_event_createproduct_label_soldout);

        startActivity(CreateProductActivity.createIntent(this));
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // empty
    }

    @Override
    public void onPageSelected(int position) {
        // Example: selecting page 1 shows or hides the button using soldOutEmpty.
        updateFabVisibility(position == 0 ? activeEmpty : soldOutEmpty);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        // empty
    }
}
