/*
 * Shows one comment post of a thread and lets the user answer it by quick reply or through the
 * full comment form. reloadComment asks the presenter for postId, showComment stores the thread
 * and post and binds the views, and the web view's onPageLoaded reveals the content. A reply is
 * sent as a quote of the shown post. On success, postId switches to the new post and the screen
 * reloads, so it then shows the reply. Sign-in, form and edit screens return through
 * onActivityResult, and back press hands a posted id to the host.
 */
package com.elbelia.fjb.features.comment.detail;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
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
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elbelia.core.data.model.ApiError;
import com.elbelia.core.data.model.Category;
import com.elbelia.core.data.model.Post;
import com.elbelia.core.data.model.User;
import com.elbelia.core.data.model.response.PostResponse;
import com.elbelia.core.ui.widget.CustomSwipeRefreshLayout;
import com.elbelia.fjb.R;
import com.elbelia.fjb.base.BackPressHandler;
import com.elbelia.fjb.base.BaseFragment;
import com.elbelia.fjb.features.comment.form.CommentFormActivity;
import com.elbelia.fjb.features.signin.SignInActivity;
import com.elbelia.fjb.widget.CustomWebView;
import com.elbelia.fjb.widget.QuickReplyView;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import app.core.DuplicateMessageChecker;
import app.core.UserPreferences;
import app.core.WebViewClientFactory;
import app.feed.FjbThread;
import app.feed.ForumThread;
import app.glide.GlideManager;
import app.listing.model.MultiplePostDetail;
import app.util.AndroidUtils;
import app.util.DateFormatKt;
import app.util.StringUtils;

public class CommentDetailFragment extends BaseFragment implements CommentDetailView,
        SwipeRefreshLayout.OnRefreshListener, QuickReplyView.QuickReplyListener, WebViewClientFactory.WebViewCallback,
        BackPressHandler {
    /**
     * Request codes told apart in onActivityResult: 101 returns from the full comment form, 102
     * from editing, 103 from sign-in.
     */
    private static final int REQUEST_COMMENT = 101;
    private static final int REQUEST_EDIT_COMMENT = 102;
    private static final int REQUEST_SIGNIN = 103;

    @Inject
    CommentDetailPresenter presenter;
    @Inject
    UserPreferences preferences;
    @Inject
    DuplicateMessageChecker duplicateChecker;

    @BindView(R.id.swipe_container)
    CustomSwipeRefreshLayout swipeContainer;
    @BindView(R.id.container_content)
    LinearLayout containerContent;
    @BindView(R.id.img_profile_picture)
    ImageView imgProfilePicture;
    @BindView(R.id.txt_username)
    TextView txtUsername;
    @BindView(R.id.img_vsl)
    ImageView imgVsl;
    @BindView(R.id.img_elbelia_plus)
    ImageView imgElbeliaPlus;
    @BindView(R.id.txt_comment_date)
    TextView txtCommentDate;
    @BindView(R.id.txt_comment_number)
    TextView txtCommentNumber;
    @BindView(R.id.webview_comment)
    CustomWebView webViewComment;
    @BindView(R.id.quick_reply)
    QuickReplyView quickReplyView;

    private CommentDetailHost host;
    private MenuItem editMenuItem;
    private Post post;
    private ForumThread comment;
    private String postId;
    private String threadId;
    /**
     * Starts from the arguments; once a reply has been posted here, bindComment overwrites it with
     * the newest number.
     */
    private int postNumber;
    /**
     * Computed in showComment and read by sendQuickReply through isReplyRestricted.
     */
    private boolean replyRestricted;
    /**
     * True once this screen has posted a reply. It makes bindComment show the newest number and
     * handleBackPress return the new post id.
     */
    private boolean commentPosted;
    /**
     * Set when sign-in returns OK. onResume then reloads, and showComment sends the typed text and
     * clears the flag.
     */
    private boolean pendingReply;

    private void bindComment(MultiplePostDetail<ForumThread> postDetail) {
        final User user = post.getPoster();
        GlideManager.with(getActivity())
                .asDrawable(user.getAvatar().getUrl())
                .placeholder(R.color.grey1)
                .error(R.drawable.placeholder_avatar)
                .circleCrop()
                .into(imgProfilePicture);
        txtUsername.setText(user.getUsername());

        // With no detail object, both badge views keep the visibility they already had.
        if (user.getDetail() != null) {
            imgVsl.setVisibility(user.getDetail().isVsl() ? View.VISIBLE : View.GONE);
            imgElbeliaPlus.setVisibility(user.getDetail().isPlusMember() ? View.VISIBLE : View.GONE);
        }

        // The created date is passed as a count of seconds.
        txtCommentDate.setText(DateFormatKt.formatWithDefaults(postDetail.getPost().getCreatedDate(),
                TimeUnit.SECONDS, "dd MMM yyyy, HH:mm"));

        // Reply count plus one gives the total post count. After a post from this screen, the new
        // post is taken to be the last one: 41 replies give 42, so both numbers in the label are
        // 42.
        final long replies = postDetail.getThread().getReplies() + 1;
        if (commentPosted) {
            postNumber = (int) replies;
        }
        txtCommentNumber.setText(getString(R.string.commentdetail_format_postnumber, postNumber,
                StringUtils.formatCompactNumber(replies)));

        // Comment HTML is wrapped in the general web view template and loaded against a fixed base
        // URL, so relative links resolve against that host.
        webViewComment.loadDataWithBaseURL("https://www.community.example",
                getString(R.string.general_format_webview, post.getContent().getHtml()),
                "text/html", "utf-8", null);
    }

    private void reloadComment() {
        // Shows the refresh spinner first; onPageLoaded or showLoadError turn it off.
        AndroidUtils.setRefreshingSafe(swipeContainer, true);
        presenter.loadComment(postId);
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void setupViews() {
        // Script is enabled for the comment HTML, and link handling goes to the client from
        // WebViewClientFactory with this fragment as its callback.
        webViewComment.getSettings().setJavaScriptEnabled(true);
        webViewComment.setWebViewClient(WebViewClientFactory.createUrlWebViewClient(getActivity(), tracker, this));
        webViewComment.setWebChromeClient(new WebChromeClient());
        quickReplyView.setListener(this);
        quickReplyView.setCommentSetting(presenter.getLapakSetting());
        quickReplyView.setHint(getString(R.string.commentdetail_hint_quickreply));
        swipeContainer.setOnRefreshListener(this);
    }

    private void readArguments() {
        postId = getArguments().getString("ARGUMENT_POST_ID");
        // getInt yields 0 if the argument is absent, but newInstance always sets it.
        postNumber = getArguments().getInt("ARGUMENT_POST_NUMBER");
    }

    /**
     * Shows the restriction error as a side effect, so callers only act on the returned flag.
     */
    private boolean isReplyRestricted() {
        if (replyRestricted) {
            showError(getString(R.string.general_error_replyrestricted));
        }

        return replyRestricted;
    }

    public static CommentDetailFragment newInstance(String postId, int postNumber) {
        CommentDetailFragment fragment = new CommentDetailFragment();
        Bundle args = new Bundle();
        args.putString("ARGUMENT_POST_ID", postId);
        args.putInt("ARGUMENT_POST_NUMBER", postNumber);
        fragment.setArguments(args);
        return fragment;
    }

    @OnClick(R.id.img_profile_picture)
    final void onProfileClicked() {
        host.openProfile(post.getPoster().getId(), post.getPoster().getUsername().toString());
    }

    private void sendQuickReply(String text) {
        if (!isReplyRestricted()) {
            showProgressMessage(R.string.general_message_waiting);
            // The reply is one quote built from the poster name, post id, post text and the typed
            // text. It needs post and threadId from an earlier showComment.
            presenter.submitComment(threadId, getString(R.string.general_format_quotecomment,
                    post.getPoster().getUsername(), post.getPostId(), post.getContent().getText(), text));
        }
    }

    private void trackScreen(MultiplePostDetail<ForumThread> postDetail) {
        ForumThread thread = postDetail.getThread();

        // Casts the thread to FjbThread, as onAdvanced and the edit menu do; any other ForumThread
        // type would throw ClassCastException.
        String commentScreenName = ((FjbThread) thread).getPrefix().isSold()
                ? getString(R.string.commentdetail_ga_screen_soldout, thread.getTitle())
                : getString(R.string.commentdetail_ga_screen, thread.getTitle());
        tracker.setUrl(commentScreenName);

        Category category = presenter.findCategory(thread.getCategory().getId());
        Category parentCategory = presenter.resolveCategory(category);
        tracker.trackCategories(category, parentCategory);
    }

    @Override
    public void showComment(MultiplePostDetail<ForumThread> postDetail) {
        if (postDetail != null) {
            threadId = postDetail.getThread().getId();
            // A banned user is always restricted; a verified user is also restricted when the
            // presenter denies permission on this thread.
            replyRestricted = isBanned()
                    || (isVerified() && presenter.isPermissionDenied(postDetail.getThread()));
            comment = postDetail.getThread();
            post = postDetail.getPost();
            // Rebuilds the menu so the edit item's visibility is computed with the new post and
            // thread.
            getActivity().invalidateOptionsMenu();
            bindComment(postDetail);
            trackScreen(postDetail);

            // Quick reply is offered only on open threads.
            quickReplyView.setVisibility(comment.isOpen() ? View.VISIBLE : View.GONE);
        }

        // Finishes a reply begun before sign-in: onActivityResult set the flag, onResume reloaded,
        // and now the text still in the quick reply box is sent.
        if (pendingReply) {
            sendQuickReply(quickReplyView.getText());
            pendingReply = false;
        }
    }

    @Override
    public void onSendComment(String text) {
        AndroidUtils.hideKeyboard(getActivity());
        tracker.trackEvent(R.string.quickreply_ga_event_send_category, R.string.quickreply_ga_event_send_action,
                R.string.quickreply_ga_event_send_label);

        // An unverified user is sent to sign-in first. Only a verified user's text is checked for
        // duplicates in this thread before it is sent.
        if (!isVerified()) {
            tracker.setSource("");
            startActivityForResult(SignInActivity.createIntent(getActivity()), REQUEST_SIGNIN);
        } else if (duplicateChecker.isDuplicate(threadId, text)) {
            showError(getString(R.string.general_error_duplicatecomment));
        } else {
            sendQuickReply(text);
        }
    }

    @Override
    public void onAdvanced() {
        AndroidUtils.hideKeyboard(getActivity());

        tracker.setSource("");
        // Opens the full form as a quote of this post, carrying over whatever is typed in the
        // quick reply box; a successful result arrives as REQUEST_COMMENT.
        startActivityForResult(CommentFormActivity.createQuoteIntent(getActivity(), threadId, post, comment.getTitle(),
                ((FjbThread) comment).getPrefix(), comment.getCategory().getId(), quickReplyView.getText()),
                REQUEST_COMMENT);
    }

    @Override
    public void openUri(Uri uri) {
        host.openImage(uri);
    }

    @Override
    public void showLoadError(ApiError error) {
        AndroidUtils.setRefreshingSafe(swipeContainer, false);
        showError(error.getMessage());
    }

    @Override
    public void showPostError(ApiError error) {
        dismissLoading();
        showError(error.getMessage());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Cancelled results change nothing.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }

        switch (requestCode) {
            case REQUEST_COMMENT:
                quickReplyView.clearComment();
                preferences.setLapakDetailRefreshNeeded(true);
                // The form returns the new post's id, so the reload shows the new reply rather
                // than the quoted post.
                postId = data.getStringExtra("com.elbelia.fjb.extras.EXTRA_POST_ID");
                commentPosted = true;
                reloadComment();
                break;
            case REQUEST_EDIT_COMMENT:
                reloadComment();
                preferences.setCommentListRefreshNeeded(true);
                break;
            case REQUEST_SIGNIN:
                // Only sets the flag. onResume, which runs after this result, does the reload, and
                // showComment then sends the reply.
                pendingReply = true;
                break;
            default:
                // do nothing
                break;
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host activity must implement CommentDetailHost, or this cast throws
        // ClassCastException.
        host = (CommentDetailHost) context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection happens here, before onCreateView uses the presenter and preferences.
        getComponent().inject(this);
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.menu_comment_detail, menu);
        editMenuItem = menu.findItem(R.id.menu_item_edit);
        // Edit shows only for an open thread whose post belongs to the signed-in user. Before the
        // data arrive it stays hidden until showComment rebuilds the menu.
        editMenuItem.setVisible(comment != null && comment.isOpen() && post != null
                && post.getPoster().getId().equals(getUserId()));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_comment_detail, container, false);
        unbinder = ButterKnife.bind(this, view);

        // Attached before setupViews, which reads the presenter's lapak setting.
        presenter.attachView(this);

        readArguments();
        setupViews();
        return view;
    }

    @Override
    public void onDestroyView() {
        presenter.unsubscribe();
        webViewComment.destroy();
        if (quickReplyView != null) {
            quickReplyView.unbindViews();
        }
        super.onDestroyView();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.menu_item_edit:
                // Returns true even before data are loaded, so the tap is consumed without opening
                // the form.
                if (post != null && comment != null) {
                    tracker.setSource("");
                    startActivityForResult(CommentFormActivity.createEditIntent(getActivity(), threadId, post,
                            comment.getTitle(), ((FjbThread) comment).getPrefix(), comment.getCategory().getId()),
                            REQUEST_EDIT_COMMENT);
                }
                return true;
            case R.id.menu_item_report:
                tracker.trackEvent(R.string.commentdetail_ga_event_reportproduct_category,
                        R.string.commentdetail_ga_event_reportproduct_action,
                        R.string.commentdetail_ga_event_reportproduct_label);
                // Reports the post id held now, which after a reply is the new post's id.
                host.openReport(postId);
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        webViewComment.onPause();
    }

    @OnClick(R.id.quick_reply)
    void onQuickReplyClicked() {
        if (!isVerified()) {
            host.openSignIn();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        webViewComment.onResume();
        // Loads on first show and after sign-in returns with a pending reply; otherwise the shown
        // comment is kept.
        if (post == null || pendingReply) {
            reloadComment();
        }
        tracker.sendScreenViewOnce();
    }

    @Override
    public void onRefresh() {
        reloadComment();
    }

    @Override
    public boolean handleBackPress() {
        // Back is consumed only after a post from this screen, and the host then closes with the
        // new post id; otherwise this returns false.
        if (commentPosted) {
            host.finishWithPostId(postId);
        }
        return commentPosted;
    }

    @Override
    public void onPageLoaded() {
        // ButterKnife sets bound views to null on unbind, so a page load finishing after that does
        // nothing.
        if (containerContent != null && swipeContainer != null) {
            containerContent.setVisibility(View.VISIBLE);
            AndroidUtils.setRefreshingSafe(swipeContainer, false);
        }
    }

    @Override
    public void showPostSuccess(PostResponse response) {
        dismissLoading();
        preferences.setLastComment(threadId, quickReplyView.getText());
        quickReplyView.clearComment();

        preferences.setLapakDetailRefreshNeeded(true);
        // Switches to the new post so the reload shows the reply just sent, numbered as the
        // newest.
        postId = response.getPostId();
        commentPosted = true;
        reloadComment();
    }

    public interface CommentDetailHost {
        void openProfile(String userId, String userName);

        void openImage(Uri uri);

        void openSignIn();

        void openReport(String postId);

        void finishWithPostId(String postId);
    }
}
