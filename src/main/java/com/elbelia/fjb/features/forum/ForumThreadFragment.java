/*
 * Shows a thread's opening post: the author's avatar, name, badges, title and date, with the post
 * HTML rendered in a WebView. onCreateView binds the views, attaches the presenter and starts a
 * load. The presenter answers through onThreadLoaded or onThreadError, and the WebView client
 * calls onPageLoaded, which reveals the content and stops the spinner. Swipe-to-refresh repeats
 * the load, and every outward action goes through the Listener that the host must implement.
 */
package com.elbelia.fjb.features.forum;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elbelia.core.data.model.ApiError;
import com.elbelia.core.data.model.Post;
import com.elbelia.core.data.model.User;
import com.elbelia.core.ui.widget.CustomSwipeRefreshLayout;
import com.elbelia.fjb.R;
import com.elbelia.fjb.base.BaseFragment;
import com.elbelia.fjb.widget.CustomWebView;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import app.core.WebViewClientFactory;
import app.feed.ForumThread2;
import app.feed.ForumThread;
import app.glide.GlideManager;
import app.listing.model.MultipleThreadDetail;
import app.util.AndroidUtils;
import app.util.DateFormatKt;
import app.util.StringUtils;

public class ForumThreadFragment extends BaseFragment
        implements ForumThreadView, SwipeRefreshLayout.OnRefreshListener, WebViewClientFactory.WebViewCallback {

    private static final String ARGUMENT_THREAD_ID = "ARGUMENT_THREAD_ID";

    @BindView(R.id.swipe_container)
    CustomSwipeRefreshLayout swipeContainer;
    @BindView(R.id.container_content)
    RelativeLayout containerContent;
    @BindView(R.id.img_profile_picture)
    ImageView imgProfilePicture;
    @BindView(R.id.txt_username)
    TextView txtUsername;
    @BindView(R.id.img_elbelia_plus)
    ImageView imgElbeliaPlus;
    @BindView(R.id.img_vsl)
    ImageView imgVsl;
    @BindView(R.id.txt_user_title)
    TextView txtUserTitle;
    @BindView(R.id.txt_date)
    TextView txtDate;
    @BindView(R.id.webview)
    CustomWebView webview;
    @BindView(R.id.txt_action)
    TextView txtAction;

    @Inject
    ForumThreadPresenter presenter;

    /**
     * Stays null until the options menu is created. The thread may arrive before or after that, so
     * onThreadLoaded checks it before changing its visibility.
     */
    private MenuItem shareMenuItem;

    private Listener listener;

    private String threadId;
    /**
     * Set only by onThreadLoaded; sharing does nothing until both this and threadUrl are
     * non-blank.
     */
    private String threadTitle;
    private String threadUrl;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getComponent().inject(this);
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_forum_thread, container, false);
        unbinder = ButterKnife.bind(this, view);
        // The presenter must hold the view before refreshThread runs, because the load's callbacks
        // are delivered to it.
        presenter.attachView(this);
        // Requires arguments set by newInstance; without them getArguments() returns null and this
        // line throws.
        threadId = getArguments().getString(ARGUMENT_THREAD_ID);

        setupWebView();
        refreshThread();
        return view;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must implement Listener; any other context makes this cast throw
        // ClassCastException.
        this.listener = (Listener) context;
    }

    @Override
    public void onDestroyView() {
        // Detaching first unsubscribes the pending load, so no result reaches views that are about
        // to be unbound.
        presenter.detach();
        webview.destroy();
        super.onDestroyView();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.menu_forum_thread, menu);
        shareMenuItem = menu.findItem(R.id.menu_item_share);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.menu_item_share:
                // sharing needs both the title and the short url
                if (!StringUtils.isBlank(threadTitle) && !StringUtils.isBlank(threadUrl)) {
                    tracker.trackEvent(R.string.forumthread_ga_event_category, R.string.forumthread_ga_event_action, R.string.forumthread_ga_event_label_share);
                    // With title "Foo" and short url "s/1", the shared text is "Foo", "s/1" and
                    // the hashtag line, one per line.
                    listener.shareThread(String.format("%s\n%s\n#ForumExample via @EXAMPLE", threadTitle, threadUrl));
                }
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPause() {
        webview.onPause();
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        webview.onResume();
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void setupWebView() {
        webview.getSettings().setJavaScriptEnabled(true);
        webview.setWebViewClient(WebViewClientFactory.createUrlWebViewClient(getActivity(), tracker, this));
        webview.setWebChromeClient(new WebChromeClient());
        swipeContainer.setOnRefreshListener(this);
    }

    private void refreshThread() {
        // The spinner stays on until onPageLoaded or onThreadError turns it off.
        AndroidUtils.setRefreshingSafe(swipeContainer, true);
        presenter.loadThread(threadId);
    }

    @Override
    public void onPageLoaded() {
        // The WebView callback can arrive after unbind has set these fields to null; skipping then
        // avoids a NullPointerException.
        if (null != containerContent && null != swipeContainer) {
            containerContent.setVisibility(View.VISIBLE);
            AndroidUtils.setRefreshingSafe(swipeContainer, false);
            tracker.trackScreen(R.string.forumthread_ga_screen);
        }
    }

    @Override
    public void onThreadLoaded(MultipleThreadDetail<ForumThread> thread) {
        if (null == thread) {
            return;
        }

        // The title goes to the host's toolbar and is also kept for sharing.
        listener.onTitleChanged(thread.getThread().getTitle());
        threadTitle = thread.getThread().getTitle();
        threadUrl = thread.getThread().getShortUrl();

        // Only the first post is shown; an empty posts list would make get(0) throw.
        Post firstPost = thread.getPosts().get(0);
        User user = firstPost.getPoster();

        GlideManager.with(getActivity())
                .asDrawable(user.getAvatar().getUrl())
                .placeholder(R.color.grey1)
                .error(R.drawable.placeholder_avatar)
                .circleCrop()
                .into(imgProfilePicture);

        txtUsername.setText(user.getUsername());
        // When detail is null, both badges keep the visibility set in the layout.
        if (null != user.getDetail()) {
            imgVsl.setVisibility(user.getDetail().isVsl() ? View.VISIBLE : View.GONE);
            imgElbeliaPlus.setVisibility(user.getDetail().isElbeliaPlus() ? View.VISIBLE : View.GONE);
        }
        txtUserTitle.setText(user.getUserTitle());
        // createdDate is read as seconds since the epoch and formatted like "05 Mar 2020, 14:30".
        txtDate.setText(DateFormatKt.formatWithDefaults(firstPost.getCreatedDate(), TimeUnit.SECONDS, "dd MMM yyyy, HH:mm"));

        // The post HTML is wrapped in a format string resource and loaded against the forum base
        // URL, so relative links resolve to that host. Page completion comes back through
        // onPageLoaded.
        webview.loadDataWithBaseURL(
                "https://www.forum.example",
                getString(R.string.general_format_webview, firstPost.getContent().getHtml()),
                "text/html",
                "utf-8",
                null
        );

        // A ForumThread2 links to the forum app and shows the share item. Any other thread links
        // to product detail and hides share.
        if (thread.getThread() instanceof ForumThread2) {
            txtAction.setText(getString(R.string.forumthread_label_seeatforumapp));
            txtAction.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    tracker.trackEvent(
                            R.string.forumthread_ga_event_category,
                            R.string.forumthread_ga_event_action,
                            R.string.forumthread_ga_event_label_openinforum);
                    listener.openInForumApp(threadId);
                }
            });

            if (null != shareMenuItem) {
                shareMenuItem.setVisible(true);
            }
        } else {
            txtAction.setText(getString(R.string.forumthread_label_seemoredetail));
            txtAction.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.openProductDetail(threadId);
                }
            });

            if (null != shareMenuItem) {
                shareMenuItem.setVisible(false);
            }
        }
    }

    @Override
    public void onThreadError(ApiError error) {
        AndroidUtils.setRefreshingSafe(swipeContainer, false);
        showError(error.getMessage());
    }

    @Override
    public void onRefresh() {
        refreshThread();
    }

    @Override
    public void openUri(Uri uri) {
        listener.openUri(uri);
    }

    /**
     * Putting the id in the arguments lets it survive fragment recreation; onCreateView reads it
     * back from there.
     */
    public static ForumThreadFragment newInstance(String threadId) {
        ForumThreadFragment fragment = new ForumThreadFragment();
        Bundle bundle = new Bundle();
        bundle.putString(ARGUMENT_THREAD_ID, threadId);

        fragment.setArguments(bundle);

        return fragment;
    }

    public interface Listener {
        void onTitleChanged(String title);

        void openProductDetail(String threadId);

        void openInForumApp(String threadId);

        void openUri(Uri uri);

        void shareThread(String threadLink);
    }
}
