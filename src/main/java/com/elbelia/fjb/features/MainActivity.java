/*
 * Hosts five tabs whose index selects both a fragment and its title, keeping each visited tab's
 * fragment alive and hidden while another tab shows. A tab index arrives as an intent extra from
 * the static factories, through onCreate or onNewIntent. selectTab turns that index into a
 * TabLayout selection whose listener calls showTab. showTab sends a signed-out user to sign in for
 * the notification and menu tabs, and onActivityResult settles the tab once sign-in returns. The
 * remaining methods answer the hosted fragments' callbacks by starting other screens or opening
 * links.
 */
package com.elbelia.fjb.features;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.material.tabs.TabLayout;
import com.elbelia.fjb.R;
import com.elbelia.fjb.base.BackPressHandler;
import com.elbelia.fjb.base.BaseActivity;
import com.elbelia.fjb.features.category.CategoryFragment;
import com.elbelia.fjb.features.complaint.list.ComplaintListActivity;
import com.elbelia.fjb.features.email.status.EmailStatusActivity;
import com.elbelia.fjb.features.favorite.FavoriteActivity;
import com.elbelia.fjb.features.feedback.FeedbackScope;
import com.elbelia.fjb.features.feedback.list.FeedbackListActivity;
import com.elbelia.fjb.features.forum.ForumThreadActivity;
import com.elbelia.fjb.features.home.HomeFragment;
import com.elbelia.fjb.features.informationcenter.InformationCenterActivity;
import com.elbelia.fjb.features.mymenu.MyMenuFragment;
import com.elbelia.fjb.features.nego.list.NegoListActivity;
import com.elbelia.fjb.features.notification.list.NotificationListActivity;
import com.elbelia.fjb.features.notification.summary.NotificationSummaryFragment;
import com.elbelia.fjb.features.phone.status.PhoneStatusActivity;
import com.elbelia.fjb.features.pm.list.PrivateMessageListActivity;
import com.elbelia.fjb.features.postedproduct.PostedProductPagerActivity;
import com.elbelia.fjb.features.product.detail.ProductDetailActivity;
import com.elbelia.fjb.features.profile.own.ProfileActivity;
import com.elbelia.fjb.features.search.SearchPagerActivity;
import com.elbelia.fjb.features.search.fragment.SearchFragment;
import com.elbelia.fjb.features.settings.SettingsActivity;
import com.elbelia.fjb.features.shipping.ManageShippingActivity;
import com.elbelia.fjb.features.transaction.list.TransactionSide;
import com.elbelia.fjb.features.transaction.summary.TransactionSummaryActivity;
import com.elbelia.fjb.features.wallet.summary.WalletSummaryActivity;

import javax.inject.Inject;

import app.core.DeepLinkRouter;
import app.core.UserPreferences;
import app.feed.Chip;
import app.feed.ForumThread;
import app.feed.ShopItem;
import app.feed.ShowCase;
import app.feed.SpecialThread;
import app.util.AndroidUtils;

/**
 * The main screen: tabs for the home showcases, all categories, search, the notification summary
 * and the user's menu. Each hosted fragment's actions open the screen that shows them.
 */
public class MainActivity extends BaseActivity implements HomeFragment.OnHomeActionListener,
        CategoryFragment.OnCategorySelectedListener, SearchFragment.SearchListener,
        NotificationSummaryFragment.OnSummaryActionListener, MyMenuFragment.MyMenuNavigator {

    /**
     * Holds the tab index, 0 to 4; selectTab passes it to getTabAt without a range check, and a
     * missing extra means the home tab.
     */
    private static final String EXTRA_TAB = "com.elbelia.fjb.extras.EXTRA_MAIN_TAB";
    private static final String FORUM_PACKAGE = "com.example.forum";
    /** The request code of BaseActivity.startSignIn. */
    private static final int REQUEST_SIGN_IN = 203;

    /**
     * The tab indices double as positions in TAGS and TITLES and as the order tabs are added in
     * onCreate, so all three must stay in the same order.
     */
    static final int TAB_HOME = 0;
    static final int TAB_CATEGORY = 1;
    static final int TAB_SEARCH = 2;
    static final int TAB_NOTIFICATION = 3;
    static final int TAB_MENU = 4;
    /**
     * A fragment is found by TAGS[tab], so each tag must be distinct or two tabs would share one
     * fragment.
     */
    private static final String[] TAGS = {"MAIN_HOME", "MAIN_CATEGORY", "MAIN_SEARCH", "MAIN_NOTIFICATION", "MAIN_MENU"};
    private static final int[] TITLES = {R.string.main_tab_home, R.string.main_tab_category, R.string.main_tab_search,
            R.string.main_tab_notification, R.string.main_tab_menu};

    @Inject
    UserPreferences preferences;

    private Toolbar toolbar;
    private TabLayout tabLayout;
    /**
     * Stays -1 until the first tab is shown, which keeps onBackPressed from indexing TAGS and lets
     * onActivityResult fall back to home.
     */
    private int currentTab = -1;
    /**
     * The search fragment's view while it sits in the toolbar; null otherwise.
     */
    private View searchView;

    private static Intent newTabIntent(Context context, int tab) {
        Intent intent = new Intent(context, MainActivity.class);
        intent.putExtra(EXTRA_TAB, tab);
        return intent;
    }

    public static Intent newIntent(Context context) {
        return newTabIntent(context, TAB_HOME);
    }

    /** A link no screen takes opens the home tab. */
    public static Intent newIntentWithDeepLink(Context context) {
        return newIntent(context);
    }

    public static Intent newFallbackIntent(Context context) {
        return newIntent(context);
    }

    /** The home tab of the one main screen in the task, as the root under other screens. */
    public static Intent createIntent(Context context) {
        // CLEAR_TOP finishes screens above an existing main screen, and SINGLE_TOP hands that
        // screen the intent through onNewIntent instead of creating a new one, so its kept tab
        // fragments survive.
        Intent intent = newIntent(context);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        return intent;
    }

    public static Intent newAllCategoryIntent(Context context) {
        return newTabIntent(context, TAB_CATEGORY);
    }

    public static Intent newActivitiesIntent(Context context) {
        return newTabIntent(context, TAB_MENU);
    }

    public static Intent createNotificationIntent(Context context) {
        Intent intent = newTabIntent(context, TAB_NOTIFICATION);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        return intent;
    }

    /** Starts the app over from the main screen in a new task. */
    public static Intent newRestartIntent(Activity activity) {
        Intent intent = newIntent(activity);
        // CLEAR_TASK takes effect only together with NEW_TASK; together they empty the task so the
        // main screen becomes its only screen.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection comes before anything reads preferences.
        getComponent().inject(this);
        setContentView(R.layout.activity_main);
        toolbar = findViewById(R.id.main_toolbar);
        setSupportActionBar(toolbar);
        tabLayout = findViewById(R.id.main_tabs);
        for (int title : TITLES) {
            // Tabs are added unselected and the listener is registered afterwards, so nothing is
            // shown until selectTab, whose select then fires onTabSelected for the first tab.
            tabLayout.addTab(tabLayout.newTab().setText(title), false);
        }
        // Only a new selection shows a tab; reselecting the selected tab does nothing.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                showTab(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        selectTab(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes later getIntent calls return this intent rather than the one the
        // activity was created with.
        setIntent(intent);
        selectTab(intent);
    }

    private void selectTab(Intent intent) {
        int tab = intent.getIntExtra(EXTRA_TAB, TAB_HOME);
        TabLayout.Tab target = tabLayout.getTabAt(tab);
        // Selecting a tab that is already selected does not call onTabSelected, so showTab is
        // called directly. This happens, for example, after a signed-out tap left the tab bar on a
        // member's tab while the content stayed on the previous one.
        if (target.isSelected()) {
            showTab(tab);
        } else {
            target.select();
        }
    }

    private Fragment createFragment(int tab) {
        switch (tab) {
            case TAB_CATEGORY:
                return CategoryFragment.newBrowseInstance();
            case TAB_SEARCH:
                return SearchFragment.newInstance();
            case TAB_NOTIFICATION:
                return NotificationSummaryFragment.newInstance();
            case TAB_MENU:
                return MyMenuFragment.newInstance();
            default:
                return HomeFragment.newInstance();
        }
    }

    /**
     * Each tab's fragment is made on its first visit and kept, hidden, while another tab shows. The notification
     * and menu tabs are the member's own: a signed-out user is sent to sign in first.
     */
    private void showTab(int tab) {
        // Showing the current tab again is a no-op, which also keeps onActivityResult's two routes
        // from showing a tab twice.
        if (tab == currentTab) {
            return;
        }
        // At this point the tab bar already marks the member's tab as selected, while currentTab
        // and the content stay on the previous tab; onActivityResult reconciles the two.
        if ((tab == TAB_NOTIFICATION || tab == TAB_MENU) && !isVerified()) {
            startSignIn();
            return;
        }
        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        // Hides each other tab's fragment that exists; tabs not visited yet have none.
        for (int i = 0; i < TAGS.length; i++) {
            Fragment current = manager.findFragmentByTag(TAGS[i]);
            if (i != tab && current != null) {
                transaction.hide(current);
            }
        }
        Fragment fragment = manager.findFragmentByTag(TAGS[tab]);
        if (fragment == null) {
            fragment = createFragment(tab);
            transaction.add(R.id.fragment_container, fragment, TAGS[tab]);
        } else {
            transaction.show(fragment);
        }
        // commitNow runs the transaction at once, so the next showTab finds the fragment by its
        // tag instead of adding a second one.
        transaction.commitNow();
        // currentTab is set before showToolbarFor, which reads TITLES[currentTab].
        currentTab = tab;
        showToolbarFor(fragment);
    }

    /** The search tab puts its search box in the toolbar; the other tabs show their title. */
    private void showToolbarFor(Fragment fragment) {
        // The previous search box is removed first so that at most one stays in the toolbar.
        if (searchView != null) {
            toolbar.removeView(searchView);
            searchView = null;
        }
        if (fragment instanceof SearchFragment) {
            // The title is cleared so only the search box shows in the toolbar.
            setTitle("");
            searchView = ((SearchFragment) fragment).getSearchView(this);
            toolbar.addView(searchView);
        } else {
            setTitle(TITLES[currentTab]);
        }
    }

    /** Back from the sign-in a member's tab started: that tab once signed in, else the tab shown before. */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_SIGN_IN) {
            // Signed in: the selected position is the member's tab the user tapped. Signed out:
            // back to the tab shown before; a currentTab of -1 (the screen opened straight on a
            // member's tab) becomes Math.max(-1, 0) = 0, the home tab.
            int tab = isVerified() ? tabLayout.getSelectedTabPosition() : Math.max(currentTab, TAB_HOME);
            // select does nothing when the tab is already selected, so showTab follows it; when
            // select does fire the listener, this second showTab returns early because the tab is
            // already current.
            tabLayout.getTabAt(tab).select();
            showTab(tab);
        }
    }

    @Override
    public void onBackPressed() {
        // Before any tab has shown there is no fragment to ask.
        Fragment current = currentTab >= 0 ? getSupportFragmentManager().findFragmentByTag(TAGS[currentTab]) : null;
        // A fragment that handles back consumes it; otherwise the activity's default back runs.
        if (current instanceof BackPressHandler && ((BackPressHandler) current).handleBackPress()) {
            return;
        }
        super.onBackPressed();
    }

    // region HomeFragment.OnHomeActionListener
    @Override
    public void openProduct(ShopItem item) {
        startActivity(ProductDetailActivity.newThreadIntent(this, item.getId()));
    }

    /** A marketplace link opens its screen; any other link opens in the in-app browser. */
    @Override
    public void openLink(String link) {
        Uri uri = Uri.parse(link);
        // The router reports whether it opened a screen for the link; only an unhandled link falls
        // back to the in-app browser.
        if (!DeepLinkRouter.openUriWithoutBack(this, uri, tracker)) {
            openInAppBrowser(uri);
        }
    }

    @Override
    public void openForumItem(SpecialThread<ForumThread> item) {
        // Opens the item's external URL in the in-app browser, while openForumItemDetail opens the
        // thread's own screen by its id.
        openInAppBrowser(Uri.parse(item.getExternalUrl()));
    }

    @Override
    public void openForumItemDetail(SpecialThread<ForumThread> item) {
        startActivity(ForumThreadActivity.createIntent(this, item.getThread().getId()));
    }

    @Override
    public void openSeeMore(ShowCase showCase) {
        openLink(showCase.getUrl());
    }
    // endregion

    // region CategoryFragment.OnCategorySelectedListener
    @Override
    public void onCategorySelected(String categoryId, String categoryName) {
        // The empty keyword combined with a category id searches that whole category.
        startActivity(SearchPagerActivity.buildCategoryIntent(this, "", categoryId, categoryName));
    }
    // endregion

    // region SearchFragment.SearchListener
    @Override
    public void onQuerySubmitted(String query) {
        startActivity(SearchPagerActivity.buildKeywordIntent(this, query));
    }
    // endregion

    // region NotificationSummaryFragment.OnSummaryActionListener
    /** The notifications tab shows the count the summary has just stored (its rows' counts summed). */
    @Override
    public void onNotificationsLoaded() {
        int count = preferences.getNotificationCount();
        String title = getString(R.string.main_tab_notification);
        // Example: a count of 3 labels the tab "title (3)"; a count of 0 or less leaves the plain
        // title.
        tabLayout.getTabAt(TAB_NOTIFICATION).setText(count > 0 ? title + " (" + count + ")" : title);
    }

    @Override
    public void onNotificationSelected(Chip notification) {
        startActivity(NotificationListActivity.createIntentForAction(this, notification.getKind().getId(),
                notification.getLabel()));
    }
    // endregion

    // region MyMenuFragment.MyMenuNavigator
    @Override
    public void openPrivateMessage() {
        startActivity(PrivateMessageListActivity.createIntent(this));
    }

    @Override
    public void openFavorites() {
        startActivity(FavoriteActivity.createIntent(this));
    }

    /** The forum is a separate app: opened when installed, else its store page. */
    @Override
    public void openForum() {
        if (AndroidUtils.isPackageInstalled(this, FORUM_PACKAGE)) {
            startActivity(getPackageManager().getLaunchIntentForPackage(FORUM_PACKAGE));
        } else {
            AndroidUtils.openAppMarket(this, FORUM_PACKAGE);
        }
    }

    @Override
    public void openSaldoBrankas() {
        startActivity(WalletSummaryActivity.newIntent(this));
    }

    @Override
    public void openNegoList() {
        startActivity(NegoListActivity.createIntent(this));
    }

    @Override
    public void openResolutionCenter() {
        startActivity(ComplaintListActivity.createIntent(this));
    }

    @Override
    public void openBuyingTransactions() {
        startActivity(TransactionSummaryActivity.createIntent(this, TransactionSide.BUY));
    }

    @Override
    public void openSellingTransactions() {
        startActivity(TransactionSummaryActivity.createIntent(this, TransactionSide.SELL));
    }

    @Override
    public void openFeedback() {
        // Feedback and profile both open for the signed-in user's own id.
        startActivity(FeedbackListActivity.createIntent(this, FeedbackScope.OWN, getCurrentUserId()));
    }

    @Override
    public void openPostedProducts() {
        startActivity(PostedProductPagerActivity.createIntent(this));
    }

    @Override
    public void openInformationCenter() {
        startActivity(InformationCenterActivity.newIntent(this));
    }

    @Override
    public void openManageShipping() {
        startActivity(ManageShippingActivity.createIntent(this));
    }

    @Override
    public void openEmailVerification() {
        startActivity(EmailStatusActivity.createIntent(this));
    }

    @Override
    public void openPhoneVerification() {
        startActivity(PhoneStatusActivity.newIntent(this));
    }

    @Override
    public void openSettings() {
        startActivity(SettingsActivity.newIntent(this));
    }

    @Override
    public void openProfile() {
        startActivity(ProfileActivity.createIntent(this, getCurrentUserId()));
    }
    // endregion
}
