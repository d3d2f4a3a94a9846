/*
 * Hosts a two-page search screen, with products on page 0 and sellers on page 1, behind a search
 * box in the toolbar. Intent extras set the keyword, category, start page, mode and whether a
 * submit opens a fresh screen or refreshes this one. The screen keeps one SearchVM and hands it to
 * the pages through SearchPagerAdapter: the start page gets it as initial state, and any other
 * page gets it the first time it is selected. The pages call back through the host interfaces to
 * report results, which show or hide the floating filter/sort buttons. The cart badge in the menu
 * is drawn from stored preferences, and a local broadcast receiver is kept registered until
 * onDestroy.
 */
package com.elbelia.fjb.features.search;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.OvershootInterpolator;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTouch;
import butterknife.Optional;

import com.github.clans.fab.FloatingActionButton;
import com.github.clans.fab.FloatingActionMenu;
import com.elbelia.core.data.model.User;
import com.elbelia.core.data.model.viewmodel.Item;
import com.elbelia.core.enums.ThreadType;
import com.elbelia.fjb.R;
import com.elbelia.fjb.base.ToolbarPagerActivity;
import com.elbelia.fjb.features.checkout.list.CheckoutListActivity;
import com.elbelia.fjb.features.pm.compose.PrivateMessageComposeActivity;
import com.elbelia.fjb.features.product.detail.ProductDetailActivity;
import com.elbelia.fjb.features.profile.own.ProfileActivity;
import com.elbelia.fjb.features.search.product.SearchProductListFragment;
import com.elbelia.fjb.features.search.result.SearchVM;
import com.elbelia.fjb.features.search.user.SearchUserListFragment;
import com.elbelia.fjb.service.cart.UpdateCartCountBroadcastReceiver;
import com.elbelia.fjb.service.cart.UpdateCartCountService;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

import app.core.MenuItemUtils;
import app.core.UserPreferences;
import app.feed.FjbThread;
import app.feed.PaginatedList;
import app.feed.SearchFacetedCursoredList;
import app.feed.ShopItem;
import app.util.AndroidUtils;
import app.util.StringUtils;

public class SearchPagerActivity extends ToolbarPagerActivity implements SearchProductListFragment.HostCallback,
        SearchUserListFragment.SearchUserListFragmentHost, CustomSearchView.SearchListener {

    /**
     * Per-page flags meaning the current search has already been pushed to that page (userLoaded
     * for page 1, productLoaded for page 0). The page-change listener pushes data only while a
     * flag is false, and onSearchSubmitted resets both.
     */
    private boolean userLoaded;
    private boolean productLoaded;
    private CustomSearchView searchView;
    private SearchVM searchVm;
    private String categoryName;
    private String categoryId;
    private String keyword;
    /**
     * Page the search started on or was last submitted from; read from EXTRA_POSITION with 0 as
     * the default.
     */
    private int pagePosition;
    private SearchPagerAdapter pagerAdapter;
    /**
     * True when a submit should launch another SearchPagerActivity instead of refreshing this one;
     * defaults to true when the extra is absent.
     */
    private boolean newSearch;
    /**
     * Read from EXTRA_SEARCH_MODE and null if that extra is missing, in which case isProductMode()
     * is false and both tabs are shown.
     */
    private SearchMode searchMode;
    /**
     * Remember whether each page's floating button should be shown, so the page-change listener
     * can restore them later; onProductsShown and showUsers set a button's visibility directly
     * only while its page is current.
     */
    private boolean showFilterSort;
    private boolean showSortUser;

    /**
     * Created on first registration and reused afterwards, so the same instance can be
     * unregistered in onDestroy.
     */
    private UpdateCartCountBroadcastReceiver cartCountReceiver;


    @Inject
    UserPreferences userPreferences;
    @BindView(R.id.fab_sort_user)
    FloatingActionButton fabSortUser;
    @BindView(R.id.fab_filter)
    FloatingActionButton fabFilter;
    @BindView(R.id.fab_filtersort)
    FloatingActionMenu fabFilterSort;

    @BindView(R.id.top_toolbar)
    Toolbar topToolbar;
    @BindView(R.id.view_overlay)
    View viewOverlay;

    /**
     * Shared by the cart action view and its count badge; a verified user goes to the checkout
     * list, anyone else to sign-in.
     */
    private View.OnClickListener cartClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if (isVerified()) {
                // The tracker source is reset to "" before every startActivity that leaves this
                // screen.
                tracker.setSource("");
                startActivity(CheckoutListActivity.createIntent(SearchPagerActivity.this));
            } else {
                startSignIn();
            }
        }
    };

    /**
     * A second call keeps the existing search view and its listener and only re-binds its views.
     */
    private void setupSearchView() {
        if (searchView == null) {
            searchView = new CustomSearchView(this);
            searchView.setListener(this);
        } else {
            searchView.bindViews();
        }
    }

    /**
     * Builds the hint's category text from at most the first three items; for example, names A, B,
     * C, D give "A, B, C". An empty list gives the filter_label_all string.
     */
    private String joinItemNames(List<Item> items) {
        int count = Math.min(items.size(), 3);
        if (count == 0) {
            return getString(R.string.filter_label_all);
        }

        List<String> categoryNames = new ArrayList<>(count);
        for (int i = 0; i < count; i++) {
            categoryNames.add(items.get(i).getName2());
        }
        return StringUtils.joinWith(categoryNames, ", ");
    }

    /**
     * Order matters: the search view must exist before updateSearchHint writes into it and before
     * it is placed as the action bar's custom view.
     */
    private void setupViewPager() {
        setupSearchView();
        updateSearchHint();

        final ActionBar actionBar = getSupportActionBar();
        Toolbar.LayoutParams params = new Toolbar.LayoutParams(Toolbar.LayoutParams.MATCH_PARENT,
                Toolbar.LayoutParams.WRAP_CONTENT);
        actionBar.setCustomView(searchView, params);
        actionBar.setDisplayShowCustomEnabled(true);
        // Rebuilds the menu, so the cart badge is redrawn with the new action bar content.
        invalidateOptionsMenu();


        pagerAdapter = new SearchPagerAdapter(getSupportFragmentManager());
        setAdapter(pagerAdapter);

        // Product mode locks the pager: swiping is off and the tabs are hidden, so the user stays
        // on the page chosen in onCreate.
        if (isProductMode()) {
            setSwipeEnabled(false);
            setTabVisibility(View.GONE);
        } else {
            setSwipeEnabled(true);
            setTabVisibility(View.VISIBLE);
        }

        addPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Lazily hands the current search to a page the first time it is selected.
                // Example: after a submit on page 0, productLoaded is true and userLoaded false,
                // so selecting page 1 pushes the SearchVM once and sets userLoaded.
                if (searchVm != null && searchVm.getKeyword() != null) {
                    if (!productLoaded && position == 0) {
                        pagerAdapter.setPageData(position, searchVm);
                        productLoaded = true;
                    } else if (!userLoaded && position == 1) {
                        pagerAdapter.setPageData(position, searchVm);
                        userLoaded = true;
                    }
                }

                // The product filter/sort menu is shown only on page 0. When both buttons may
                // appear, the one for the selected page is brought to the front so it sits above
                // the other.
                if (showFilterSort) {
                    if (position == 0) {
                        if (showSortUser) {
                            fabFilterSort.bringToFront();
                        }
                        fabFilterSort.showMenuButton(true);
                    } else {
                        fabFilterSort.hideMenuButton(true);
                    }
                }

                if (showSortUser) {
                    if (position == 1) {
                        if (showFilterSort) {
                            fabSortUser.bringToFront();
                        }
                        fabSortUser.show(true);
                    } else {
                        fabSortUser.hide(true);
                    }
                }
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        setupTabs();
    }

    private boolean isProductMode() {
        return searchMode == SearchMode.PRODUCT;
    }

    /**
     * Opens a refresh-in-place screen (new search false) in ALL mode with only a keyword; onCreate
     * then builds the SearchVM from that keyword and starts on page 0.
     */
    public static Intent buildKeywordIntent(Context context, String keyword) {

        Intent intent = new Intent(context, SearchPagerActivity.class);
        intent.putExtra("com.elbelia.fjb.extras.EXTRA_NEW_SEARCH", false);
        intent.putExtra("com.elbelia.fjb.extras.EXTRA_KEYWORD", keyword);
        intent.putExtra("com.elbelia.fjb.extras.EXTRA_SEARCH_MODE", SearchMode.ALL);
        return intent;
    }

    /**
     * Marks the search as new, but because a category id is given, onCreate still builds the
     * initial state for the page. PRODUCT mode then locks the screen to the product page.
     */
    public static Intent buildCategoryIntent(Context context, String keyword,
                                             String categoryId, String categoryName) {
        Intent intent = new Intent(context, SearchPagerActivity.class);
        intent.putExtra("com.elbelia.fjb.extras.EXTRA_NEW_SEARCH", true);
        intent.putExtra("com.elbelia.fjb.extras.EXTRA_CATEGORY_NAME", categoryName);
        intent.putExtra("com.elbelia.fjb.extras.EXTRA_CATEGORY_ID", categoryId);
        intent.putExtra("com.elbelia.fjb.extras.EXTRA_KEYWORD", keyword);
        intent.putExtra("com.elbelia.fjb.extras.EXTRA_SEARCH_MODE", SearchMode.PRODUCT);
        return intent;
    }

    /**
     * Carries a ready SearchVM (sent as a Parcelable) and the page to open; onSubmitted uses it
     * with new search false, so the launched screen refreshes in place on later submits.
     */
    public static Intent buildSearchIntent(Context context, SearchVM vm, int position, SearchMode searchMode) {
        Intent intent = new Intent(context, SearchPagerActivity.class);
        intent.putExtra("com.elbelia.fjb.extras.EXTRA_NEW_SEARCH", false);
        intent.putExtra("com.elbelia.fjb.extras.EXTRA_SEARCH_VM", vm);
        intent.putExtra("com.elbelia.fjb.extras.EXTRA_POSITION", position);
        intent.putExtra("com.elbelia.fjb.extras.EXTRA_SEARCH_MODE", searchMode);
        return intent;
    }

    /**
     * Registered with the app-local LocalBroadcastManager using the receiver's own filter.
     */
    private void registerCartReceiver() {
        if (cartCountReceiver == null) {
            cartCountReceiver = new UpdateCartCountBroadcastReceiver(this);
        }
        LocalBroadcastManager.getInstance(this).registerReceiver(cartCountReceiver,
                UpdateCartCountBroadcastReceiver.getIntentFilter());
    }

    /**
     * Before any SearchVM exists, the hint comes from the intent's category name; afterwards it
     * comes from the VM's selected categories, so filters changed on the product page update the
     * hint.
     */
    private void updateSearchHint() {
        if (searchVm == null) {
            if (StringUtils.isBlank(categoryName)) {
                searchView.setHint(getString(R.string.search_label_hint));
            } else {
                searchView.setHint(getString(R.string.search_format_hint, categoryName));
            }
        } else {
            if (searchVm.getSelectedCategories().isEmpty()) {
                searchView.setHint(getString(R.string.search_label_hint));
            } else {
                searchView.setHint(getString(R.string.search_format_hint, joinItemNames(searchVm.getSelectedCategories())));
            }
        }
    }

    /**
     * Swaps the menu icon mid-toggle: the icon shrinks to 0.2 scale in 50 ms and then grows back
     * to 1.0 in 150 ms, with an overshoot of tension 2. The image is changed when the grow starts,
     * while the icon is smallest.
     */
    private void setupFabToggleAnimation(final FloatingActionMenu menu) {

        ObjectAnimator scaleOutX = ObjectAnimator.ofFloat(menu.getMenuIconView(), "scaleX", 1.0f, 0.2f);
        ObjectAnimator scaleOutY = ObjectAnimator.ofFloat(menu.getMenuIconView(), "scaleY", 1.0f, 0.2f);
        ObjectAnimator scaleInX = ObjectAnimator.ofFloat(menu.getMenuIconView(), "scaleX", 0.2f, 1.0f);
        ObjectAnimator scaleInY = ObjectAnimator.ofFloat(menu.getMenuIconView(), "scaleY", 0.2f, 1.0f);

        scaleOutX.setDuration(50);
        scaleOutY.setDuration(50);

        scaleInX.setDuration(150);
        scaleInY.setDuration(150);

        scaleInX.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                // If the menu reports it is open, the filter/sort icon comes back (the applied
                // variant when filters are active); otherwise the close icon is shown.
                if (menu.isOpened()) {
                    menu.getMenuIconView().setImageResource(searchVm.hasActiveFilters() ?
                            R.drawable.ic_fab_filtersort_applied : R.drawable.ic_fab_filtersort);
                } else {
                    menu.getMenuIconView().setImageResource(R.drawable.ic_close_teal);
                }
            }
        });

        AnimatorSet set = new AnimatorSet();
        set.play(scaleOutX).with(scaleOutY);
        set.play(scaleInX).with(scaleInY).after(scaleOutX);
        set.setInterpolator(new OvershootInterpolator(2));

        menu.setIconToggleAnimatorSet(set);
    }

    /**
     * A blank category id means no category filter; for example, an id of "12" with name "Shoes"
     * gives a VM whose only selected category is that item.
     */
    private void createSearchVm() {
        Item category = StringUtils.isBlank(categoryId) ? null : new Item(categoryId, categoryName);
        searchVm = new SearchVM(keyword);
        if (category != null) {
            searchVm.setSelectedCategories(Collections.singletonList(category));
        }
    }

    /**
     * Same path as onKeywordSearch: fill the box first, then submit, so the box and the search
     * agree.
     */
    @Override
    public void searchKeywordHost(String keyword) {
        searchView.setSearchInput(keyword);
        onSearchSubmitted(keyword);
    }

    /**
     * Shows the error and hides the keyword history lists on both pages.
     */
    @Override
    public void onEmptySearchSubmitted() {
        showErrorMessage(getString(R.string.search_error_emptyinput));
        pagerAdapter.setFilterVisibility(View.GONE);
    }

    /**
     * Takes the SearchVM the product page reports as the screen's current one, so hints and later
     * submits use its filters.
     */
    @Override
    public void onProductsShown(SearchFacetedCursoredList<FjbThread> items, SearchVM searchVm) {
        this.searchVm = searchVm;
        updateSearchHint();

        // The button is hidden only when there are no items and no active filters; an empty result
        // with filters applied keeps it visible. The visibility is applied now only if page 0 is
        // current, while showFilterSort records it for later page changes.
        if (getCurrentPage() == 0) {
            fabFilterSort.setVisibility(items.isEmpty() && !this.searchVm.hasActiveFilters() ?
                    View.GONE : View.VISIBLE);
        }
        showFilterSort = !items.isEmpty() || this.searchVm.hasActiveFilters();

        // Both the single filter button and the menu icon switch to their "applied" drawables
        // while any filter is active.
        fabFilter.setImageResource(this.searchVm.hasActiveFilters() ?
                R.drawable.ic_fab_filter_applied : R.drawable.ic_fab_filter);
        fabFilterSort.getMenuIconView().setImageResource(this.searchVm.hasActiveFilters() ?
                R.drawable.ic_fab_filtersort_applied : R.drawable.ic_fab_filtersort);
    }

    @Override
    public void onProductSelected(FjbThread data) {
        tracker.setSource("");
        // FJB_LAPAK items are cast to ShopItem to pass their thumbnails along; any other type
        // opens the detail screen by id alone.
        if (data.getThreadType() == ThreadType.FJB_LAPAK) {
            startActivity(ProductDetailActivity.newThreadIntentWithThumbnails(this, data.getId(),
                    ((ShopItem) data).getThumbnails()));
        } else {
            startActivity(ProductDetailActivity.newThreadIntent(this, data.getId()));
        }
    }

    @Override
    public void onBackPressed() {
        // While a keyword history list is showing, back hides it instead of leaving the screen
        if (pagerAdapter.getSortVisibility() == View.VISIBLE) {
            pagerAdapter.setFilterVisibility(View.GONE);
            searchView.clearFocus();
        } else {
            finish();
        }
    }

    @Override
    public void showUsers(PaginatedList<User> items, SearchVM searchVm) {
        // The user sort button follows the same pattern as the product button: it is applied now
        // only if page 1 is current, and remembered in showSortUser.
        if (getCurrentPage() == 1) {
            fabSortUser.setVisibility(items.isEmpty() ? View.GONE : View.VISIBLE);
        }
        this.searchVm = searchVm;
        showSortUser = !items.isEmpty();
    }

    /**
     * Forwards live typing to whichever pages have been created.
     */
    @Override
    public void onSearchInputChanged(String input) {
        pagerAdapter.applyKeyword(input);
    }

    /**
     * Hides the keyboard and the history lists but leaves the current results in place.
     */
    @Override
    public void onSearchCleared() {
        AndroidUtils.hideKeyboard(this);
        pagerAdapter.setFilterVisibility(View.GONE);
    }

    /**
     * In new-search mode a fresh activity shows the results. This screen's input is reset to the
     * previous keyword (blank becomes ""), so it keeps its old query. Otherwise the current page
     * is refreshed in place, both pages marked for a reload (the product page reads soldIncluded,
     * the seller page reservedIncluded).
     */
    @Override
    public void onSearchSubmitted(String keyword) {
        AndroidUtils.hideKeyboard(this);
        String oldKeyword = StringUtils.isBlank(this.keyword) ? "" : this.keyword;
        this.keyword = keyword;
        // Captures the page the submit came from; both the launched screen and the in-place
        // refresh use it.
        pagePosition = getCurrentPage();
        if (newSearch) {
            if (searchVm == null) {
                createSearchVm();
            } else {
                searchVm.setKeyword(this.keyword);
            }

            // The new screen receives the updated VM, while this screen's box goes back to the
            // earlier keyword.
            searchView.setSearchInput(oldKeyword);
            tracker.setSource("");
            startActivity(buildSearchIntent(this, searchVm, getCurrentPage(), searchMode));
        } else {
            searchVm.setKeyword(this.keyword);
            searchVm.setSoldIncluded(true);
            searchVm.setReservedIncluded(true);
            pagerAdapter.setPageData(pagePosition, searchVm);
            // Only the submitting page is marked loaded. For example, a submit on page 1 gives
            // productLoaded false and userLoaded true, so page 0 gets the new VM when it is next
            // selected.
            productLoaded = pagePosition == 0;
            userLoaded = pagePosition == 1;
            updateSearchHint();
        }
        // In both branches the history lists are hidden after a submit.
        pagerAdapter.setFilterVisibility(View.GONE);
    }

    @Override
    public void onKeywordSearch(String input) {
        searchView.setSearchInput(input);
        onSearchSubmitted(input);
    }

    @Override
    public void openUserProfile(String username, String userId) {
        tracker.setSource("");
        startActivity(ProfileActivity.createIntentWithName(this, username, userId));
    }

    @Override
    public void openPrivateMessage(String username) {
        tracker.setSource("");
        startActivity(PrivateMessageComposeActivity.createRecipientIntent(this, username));
    }

    /**
     * Injection must run before the menu is built, because onCreateOptionsMenu reads
     * userPreferences. Binding must run before setSupportActionBar, because topToolbar is a bound
     * field.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getComponent().inject(this);

        setContentView(R.layout.activity_search_pager);
        ButterKnife.bind(this);

        setSupportActionBar(topToolbar);
        setHomeButtonEnabled(true);

        // An empty placeholder set; setupFabToggleAnimation replaces it further down in this
        // method.
        AnimatorSet set = new AnimatorSet();
        fabFilterSort.setIconToggleAnimatorSet(set);
        // The overlay appears while the menu is open; touching it runs onViewOverlayTouched, which
        // closes the menu.
        fabFilterSort.setOnMenuToggleListener(new FloatingActionMenu.OnMenuToggleListener() {
            @Override
            public void onMenuToggle(boolean opened) {
                viewOverlay.setVisibility(opened ? View.VISIBLE : View.GONE);
            }
        });

        // A SearchVM in the extras takes precedence: its keyword wins over EXTRA_KEYWORD.
        searchVm = getIntent().getParcelableExtra("com.elbelia.fjb.extras.EXTRA_SEARCH_VM");
        this.keyword = searchVm == null ? getIntent().getStringExtra("com.elbelia.fjb.extras.EXTRA_KEYWORD") : searchVm.getKeyword();
        newSearch = getIntent().getBooleanExtra("com.elbelia.fjb.extras.EXTRA_NEW_SEARCH", true);
        categoryId = getIntent().getStringExtra("com.elbelia.fjb.extras.EXTRA_CATEGORY_ID");
        categoryName = getIntent().getStringExtra("com.elbelia.fjb.extras.EXTRA_CATEGORY_NAME");
        pagePosition = getIntent().getIntExtra("com.elbelia.fjb.extras.EXTRA_POSITION", 0);
        searchMode = (SearchMode) getIntent().getSerializableExtra("com.elbelia.fjb.extras.EXTRA_SEARCH_MODE");

        registerCartReceiver();

        // Must run before the keyword block below, because it creates the search view that
        // setSearchInput uses.
        setupViewPager();
        setupFabToggleAnimation(fabFilterSort);

        // The start page is marked loaded because the adapter hands it the VM through
        // setInitialState, so the page-change listener must not push it again.
        if (keyword != null) {
            if (pagePosition == 0) {
                productLoaded = true;
            } else if (pagePosition == 1) {
                userLoaded = true;
            }
            searchView.setSearchInput(keyword);
        }

        // Initial state is built for a refresh-in-place screen, or for a new search that names a
        // category. A new search with neither (a blank screen) leaves the pages without a VM until
        // the first submit.
        if (!newSearch || !StringUtils.isBlank(categoryId)) {
            setCurrentPage(pagePosition);

            if (searchVm == null) {
                createSearchVm();
            }

            // The search mode is passed as the VM's sort option, and the category name as its
            // label.
            searchVm.setSortOption(searchMode);
            searchVm.setLabel(categoryName);
            pagerAdapter.setInitialState(pagePosition, searchVm);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_new_search, menu);
        MenuItem cartItem = menu.findItem(R.id.menu_item_cart);
        MenuItemUtils.setActionViewClickListener(cartItem, cartClickListener);
        TextView countTextView = (TextView) cartItem.getActionView().findViewById(R.id.txt_cart_count);

        // The badge is shown only for a positive stored count; tapping it does the same as tapping
        // the cart.
        if (userPreferences.getCartCount() > 0) {
            countTextView.setText(String.valueOf(userPreferences.getCartCount()));
            countTextView.setVisibility(View.VISIBLE);
            countTextView.setOnClickListener(cartClickListener);
        } else {
            countTextView.setVisibility(View.GONE);
        }

        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public void onDestroy() {
        // Balances registerCartReceiver from onCreate.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(cartCountReceiver);

        if (searchView != null) {
            searchView.unbindViews();
        }

        super.onDestroy();
    }

    /**
     * Closes the filter/sort menu and its overlay, then asks the product page to open its filter.
     */
    @OnClick(R.id.fab_filter)
    @Optional
    void onFilterClicked() {
        onViewOverlayTouched();
        pagerAdapter.refreshProducts();
    }

    @Override
    public void onResume() {
        super.onResume();
        // A verified user with a stale count triggers UpdateCartCountService; otherwise the menu
        // is rebuilt from the stored count.
        if (isVerified() && userPreferences.isCartCountStale()) {
            startService(UpdateCartCountService.newIntent(this));
        } else {
            invalidateOptionsMenu();
        }
    }

    /**
     * Closes the menu, then has the adapter open the product page's sort.
     */
    @OnClick(R.id.fab_sort)
    @Optional
    void onSortClicked() {
        onViewOverlayTouched();
        pagerAdapter.scrollToTop(0);
    }

    /**
     * Opens the seller page's sort through the adapter; this button is not part of the menu, so
     * there is no overlay to close.
     */
    @OnClick(R.id.fab_sort_user)
    @Optional
    void onSortUserClicked() {
        pagerAdapter.scrollToTop(1);
    }

    /**
     * Returns true so the touch is consumed; the filter and sort handlers also call it directly to
     * close the menu.
     */
    @OnTouch(R.id.view_overlay)
    @Optional
    boolean onViewOverlayTouched() {
        fabFilterSort.close(true);
        viewOverlay.setVisibility(View.GONE);
        return true;
    }

}
