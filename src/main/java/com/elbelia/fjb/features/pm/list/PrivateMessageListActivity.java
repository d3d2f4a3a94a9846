/*
 * Hosts a tabbed pager with one page per message folder and routes the pages' callbacks to
 * compose, message detail and folder refetches. The folder list comes from the presenter into
 * showFolders, which fills the pager adapter and, once per creation, jumps to the folder passed in
 * the intent extra. onResume refetches folders when none are loaded or when the shared preference
 * flag is set, and sends unverified users to sign-in instead. The presenter is attached in
 * onCreate and detached in onDestroy.
 */
package com.elbelia.fjb.features.pm.list;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.core.app.NotificationManagerCompat;
import androidx.viewpager.widget.ViewPager;

import app.core.UserPreferences;
import app.feed.Range;
import app.util.AndroidUtils;
import app.util.StringUtils;

import com.elbelia.core.data.model.ApiError;
import com.elbelia.fjb.R;
import com.elbelia.fjb.base.ToolbarPagerActivity;
import com.elbelia.fjb.features.pm.compose.PrivateMessageComposeActivity;
import com.elbelia.fjb.features.pm.detail.PrivateMessageDetailActivity;
import com.elbelia.fjb.service.fcm.FcmNotificationType;

import java.util.List;

import javax.inject.Inject;

public class PrivateMessageListActivity extends ToolbarPagerActivity
        implements PrivateMessagePageFragment.PrivateMessageFragmentListener, PrivateMessageListView {

    @Inject
    PrivateMessageListPresenter presenter;
    @Inject
    UserPreferences preferences;
    private PrivateMessagePagerAdapter pagerAdapter;
    private String folderId;
    /**
     * True from onCreate until the first folder list is applied, so later folder refreshes do not
     * jump away from the tab the user chose.
     */
    private boolean needsFolderSelection;

    public static Intent createIntent(Context context) {
        return new Intent(context, PrivateMessageListActivity.class);
    }

    public static Intent createIntentWithFolder(Context context, String folderId) {
        Intent intent = createIntent(context);
        intent.putExtra("com.elbelia.fjb.extras.EXTRA_FOLDER_ID", folderId);
        return intent;
    }

    @Override
    public void onComposeRequested() {
        tracker.setSource("");
        startActivity(PrivateMessageComposeActivity.createCreateIntent(this));
    }

    @Override
    public void onFolderVisible(String folderName) {
        // get(getCurrentPage()) would fail on an empty folder list, so nothing happens until
        // folders are loaded.
        if (!pagerAdapter.getData().isEmpty()) {
            String currentFolderName = pagerAdapter.getData().get(getCurrentPage()).getName();
            // Only a call naming the folder of the tab on screen counts; pages kept alive
            // offscreen also report here after loading and are ignored.
            if (currentFolderName.equalsIgnoreCase(folderName)) {
                // Dismiss the pending notification of the inbox or notice folder once it is shown
                int priority = -1;
                if ("0".equalsIgnoreCase(folderName)) {
                    // The notification type's unique id is parsed as the notification id; if it
                    // does not parse, priority stays -1 and nothing is cancelled.
                    priority = AndroidUtils.parseIntOrDefault(FcmNotificationType.PM_INBOX.getUniqueId(), priority);
                } else if ("-9".equalsIgnoreCase(folderName)) {
                    priority = AndroidUtils.parseIntOrDefault(FcmNotificationType.PM_NOTICE.getUniqueId(), priority);
                }
                if (priority != -1) {
                    // Both the system notification and the app's own notification store entry are
                    // removed, keeping the two in step.
                    NotificationManagerCompat.from(this).cancel(priority);
                    getComponent().notificationStore().remove(priority);
                }
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Back on a page with selected messages clears the selection instead of leaving. The
        // activity closes only when nothing is selected on the current page.
        if (pagerAdapter.isPageLoaded(getCurrentPage())) {
            pagerAdapter.refreshPage(getCurrentPage());
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void showFolders(List<Range> folders) {
        if (getTabVisibility() == View.GONE) {
            setTabVisibility(View.VISIBLE);
        }
        pagerAdapter.addItems(folders, true);
        if (needsFolderSelection && !StringUtils.isBlank(folderId)) {
            int position = pagerAdapter.indexOfFolder(folderId);
            // The jump is tried only when page fragments exist, and the flag is cleared either
            // way, so it is attempted once.
            if (!pagerAdapter.getPageFragments().isEmpty() && pagerAdapter.getPageFragments().size() >= position) {
                setCurrentPage(pagerAdapter.indexOfFolder(folderId));
            }
            needsFolderSelection = false;
        }
    }

    @Override
    public void onRefreshRequested() {
        // Pages call this after every load and after a delete, so the tabs are refetched each time
        // a page reloads.
        presenter.getPrivateMessageFolders();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setToolbarTitle(getString(R.string.privatemessage_list_title));

        // Injection must come before attachView, since the presenter is an injected field.
        getComponent().inject(this);
        presenter.attachView(this);
        setupViewPager();

        folderId = getIntent().getStringExtra("com.elbelia.fjb.extras.EXTRA_FOLDER_ID");
        needsFolderSelection = true;
    }

    @Override
    public void onDestroy() {
        presenter.detachView();
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();

        if (isVerified()) {
            // Folders are refetched when none are loaded yet, or when a page set the folder-refresh
            // flag after a delete. The flag is reset so the refetch happens once.
            if (!pagerAdapter.hasFolders() || preferences.isPmFolderRefreshNeeded()) {
                presenter.getPrivateMessageFolders();
                preferences.setPmFolderRefreshNeeded(false);
            }
        } else {
            startSignIn();
        }
    }

    @Override
    public void onMessageSelected(String folderId, String messageId) {
        tracker.setSource("");
        startActivity(PrivateMessageDetailActivity.newIntent(this, folderId, messageId));
    }

    @Override
    public void showError(ApiError error) {
        showMessage(error.getMessage(), false);
    }

    private void setupViewPager() {
        pagerAdapter = new PrivateMessagePagerAdapter(getSupportFragmentManager());
        setAdapter(pagerAdapter);
        addPageChangeListener(new ViewPager.OnPageChangeListener() {
            // Remembers the page being left, since onPageSelected only gives the new position.
            int currentPage;

            {
                this.currentPage = getCurrentPage();
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // The page being left gets refreshPage, the same call Back makes on the current
                // page, before the new position is stored.
                pagerAdapter.refreshPage(currentPage);
                currentPage = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        // Keeps up to two pages on each side of the current one alive, so their fragments can load
        // while offscreen.
        setOffscreenPageLimit(2);
        setupTabs();
    }
}
