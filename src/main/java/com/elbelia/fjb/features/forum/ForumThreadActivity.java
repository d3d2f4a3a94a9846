/*
 * Hosts one thread fragment under a toolbar and serves as its Listener, turning the fragment's
 * requests into navigation. It shows the title the fragment reports, opens product detail or the
 * forum app (both of which close this screen), opens links in the in-app browser and starts a
 * share chooser. The thread id passes from the createIntent extra into the fragment's arguments.
 */
package com.elbelia.fjb.features.forum;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.elbelia.fjb.R;
import com.elbelia.fjb.base.ToolbarActivity;
import com.elbelia.fjb.features.product.detail.ProductDetailActivity;

import app.core.DeepLinkRouter;
import app.core.CameraNavigator;
import app.util.StringUtils;

public class ForumThreadActivity extends ToolbarActivity implements ForumThreadFragment.Listener {

    private static final String FORUM_THREAD_FRAGMENT_TAG = "FORUM_THREAD_FRAGMENT_TAG";

    public static Intent createIntent(Context context, String threadId) {
        Intent intent = new Intent(context, ForumThreadActivity.class);
        intent.putExtra("com.elbelia.fjb.extras.EXTRA_THREAD_ID", threadId);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // createIntent never sets the title extra, so a screen started through it shows an empty
        // title until the fragment calls onTitleChanged.
        String title = getIntent().getStringExtra("com.elbelia.fjb.extras.EXTRA_THREAD_TITLE");
        title = StringUtils.isBlank(title) ? "" : title;
        setToolbarTitle(title);

        // Reusing the fragment found by its tag stops a recreated activity from building a second
        // copy; the thread id extra is read only when no fragment exists yet.
        ForumThreadFragment fragment = (ForumThreadFragment) findFragmentByTag(FORUM_THREAD_FRAGMENT_TAG);
        if (null == fragment) {
            String threadId = getIntent().getStringExtra("com.elbelia.fjb.extras.EXTRA_THREAD_ID");
            fragment = ForumThreadFragment.newInstance(threadId);
        }

        replaceFragment(fragment, FORUM_THREAD_FRAGMENT_TAG);
    }

    @Override
    public void onTitleChanged(String title) {
        setToolbarTitle(title);
    }

    @Override
    public void openProductDetail(String threadId) {
        tracker.setSource("");
        startActivity(ProductDetailActivity.newThreadIntent(this, threadId));
        // Finishing hands the screen over to product detail, so Back does not return to this
        // thread.
        finish();
    }

    @Override
    public void openInForumApp(String threadId) {
        DeepLinkRouter.openForumThread(this, threadId);
        // Closes the thread screen once the forum app has been asked to open it, as
        // openProductDetail does.
        finish();
    }

    @Override
    public void openUri(Uri uri) {
        openInAppBrowser(uri);
    }

    @Override
    public void shareThread(String threadLink) {
        startActivity(CameraNavigator.createShareIntent(threadLink, getString(R.string.general_sharechooser_title)));
    }
}
