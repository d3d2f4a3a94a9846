/*
 * Shows one page of a thread's comments in a swipe-to-refresh list, with a pager and a quick-reply
 * box, and serves as the CommentListView for CommentListPresenter. The page to open comes from the
 * fragment arguments: either a thread id and page, or a post id with an optional post number.
 * loadPage asks the presenter for a page; the presenter calls back onCommentsLoaded, which fills
 * the adapter and pager, and then showComments, which sets visibility and layout and scrolls. A
 * quick reply first passes sign-in and duplicate checks, then the presenter's permission check;
 * onCommentReported then posts it, and onSendSuccess reloads the list around the new post. Results
 * from the sign-in, comment-detail and advanced-form screens come back through onActivityResult,
 * and for sign-in also through the awaitingSignIn flag that onResume and showComments read.
 */
package com.elbelia.fjb.features.comment.list;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.core.DuplicateMessageChecker;
import app.core.RecyclerLayouts;
import app.core.ThreadDetailMapper;
import app.core.UserPreferences;
import app.decoration.RecyclerDivider;
import app.feed.FjbThread;
import app.feed.ForumThread;
import app.feed.PaginatedList;
import app.feed.Pagination;
import app.listing.model.MultipleThreadDetail;
import app.util.AndroidUtils;
import app.util.StringUtils;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elbelia.core.data.model.ApiError;
import com.elbelia.core.data.model.Category;
import com.elbelia.core.data.model.Post;
import com.elbelia.core.data.model.response.PostResponse;
import com.elbelia.core.ui.widget.CustomSwipeRefreshLayout;
import com.elbelia.fjb.R;
import com.elbelia.fjb.base.BaseFragment;
import com.elbelia.fjb.features.comment.detail.CommentDetailActivity;
import com.elbelia.fjb.features.comment.form.CommentFormActivity;
import com.elbelia.fjb.features.email.status.EmailStatusActivity;
import com.elbelia.fjb.features.phone.status.PhoneStatusActivity;
import com.elbelia.fjb.features.signin.SignInActivity;
import com.elbelia.fjb.widget.MaterialDialog;
import com.elbelia.fjb.widget.NotFoundBackground;
import com.elbelia.fjb.widget.PagerView;
import com.elbelia.fjb.widget.QuickReplyView;

import forum.param.PagingParam;

import javax.inject.Inject;

import org.junit.Assert;

public class CommentListFragment extends BaseFragment implements CommentListView,
        SwipeRefreshLayout.OnRefreshListener, CommentListAdapter.OnItemClickListener, PagerView.OnPageChangeListener,
        QuickReplyView.QuickReplyListener {

    private static final String ARGUMENT_THREAD_ID = "ARGUMENT_THREAD_ID";
    private static final String ARGUMENT_POST_ID = "ARGUMENT_POST_ID";
    private static final String ARGUMENT_PAGE = "ARGUMENT_PAGE";
    private static final String ARGUMENT_POST_NUMBER = "ARGUMENT_POST_NUMBER";
    private static final String EXTRA_POST_ID = "com.elbelia.fjb.extras.EXTRA_POST_ID";

    /**
     * Page size for every request, and the divisor in the position arithmetic of calculatePosition
     * and scrollToTargetPosition.
     */
    private static final int POST_PER_PAGE = 20;

    private static final int REQ_ADVANCED = 101;
    private static final int REQUEST_COMMENT_DETAIL = 102;
    private static final int REQUEST_EMAIL = 201;
    private static final int REQUEST_PHONE = 202;
    private static final int REQUEST_SIGNED_IN = 203;

    /**
     * ApiError codes that onVerificationRequired routes to the email or phone verification dialog;
     * any other code only has its message shown.
     */
    private static final int ERROR_CODE_EMAIL_VERIFICATION = 720;
    private static final int ERROR_CODE_PHONE_VERIFICATION = 721;

    @BindView(R.id.swipe_container) CustomSwipeRefreshLayout swipeContainer;
    @BindView(R.id.comment_container) LinearLayout commentContainer;
    @BindView(R.id.list_comment) RecyclerView listComment;
    @BindView(R.id.txt_thread_title) TextView txtThreadTitle;
    @BindView(R.id.pager_view) PagerView pagerView;
    @BindView(R.id.quick_reply) QuickReplyView quickReplyView;

    @Inject CommentListPresenter presenter;
    @Inject UserPreferences preferences;
    @Inject DuplicateMessageChecker duplicateChecker;
    private CommentListAdapter adapter;
    private NotFoundBackground emptyView;

    /**
     * The host activity, cast in onAttach; attaching to an activity that doesn't implement
     * SignInRequiredListener throws ClassCastException.
     */
    private SignInRequiredListener listener;
    /**
     * Set by loadCommentsByPost so the next showComments scrolls to the last post;
     * scrollToTargetPosition clears it on every call.
     */
    private boolean scrollToEnd;
    /**
     * Recomputed from isBanned after each successful load, and checked before a reply is sent or
     * the advanced form is opened.
     */
    private boolean replyRestricted;
    /**
     * Set when sign-in returns RESULT_OK. onResume then reloads the page, and showComments sends
     * the quick-reply text and clears the flag.
     */
    private boolean awaitingSignIn;
    /**
     * Wins over postId when both are present. onCommentsLoaded overwrites it with the loaded
     * thread's id, so a fragment opened by post id pages by thread after its first load.
     */
    private String threadId;
    private String postId;
    private FjbThread thread;
    /**
     * One-based post number to scroll to after the first load; 0 means no target, and
     * scrollToTargetPosition resets it to 0 once it has been used.
     */
    private int postNumber;
    /**
     * Initial page from the arguments, 1 when absent; onResume loads it while no thread has been
     * loaded yet.
     */
    private int page;

    /**
     * Holds the RecyclerView's saved hierarchy state from onStop until the next onStart.
     */
    private SparseArray<Parcelable> listState = new SparseArray<>();

    public static CommentListFragment newInstanceByPostId(String postId) {
        CommentListFragment fragment = new CommentListFragment();
        Bundle args = new Bundle();
        args.putString(ARGUMENT_POST_ID, postId);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The post number is kept so the first showComments can scroll the list toward that post.
     */
    public static CommentListFragment newInstanceByPostIdAndNumber(String postId, int postNumber) {
        CommentListFragment fragment = new CommentListFragment();
        Bundle args = new Bundle();
        args.putString(ARGUMENT_POST_ID, postId);
        args.putInt(ARGUMENT_POST_NUMBER, postNumber);
        fragment.setArguments(args);
        return fragment;
    }

    public static CommentListFragment newInstanceByThreadId(String threadId, int page) {
        CommentListFragment fragment = new CommentListFragment();
        Bundle args = new Bundle();
        args.putString(ARGUMENT_THREAD_ID, threadId);
        args.putInt(ARGUMENT_PAGE, page);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Requests page 1 keyed by the post id and marks the next showComments to scroll to the end.
     * The presenter returns early if another list load is still active.
     */
    private void loadCommentsByPost(String postId) {
        AndroidUtils.setRefreshingSafe(swipeContainer, true);
        scrollToEnd = true;
        presenter.loadCommentsByPost(postId, new PagingParam(1, POST_PER_PAGE));
    }

    /**
     * Turns an adapter position into a thread-wide post number. On page 2, position 3 gives
     * (2-1)*20+3+1 = 24. On page 1 one more is added, because onCommentsLoaded drops the first
     * item of page one, so position 0 gives 0+0+1+1 = 2. It reads the pager's pagination, which
     * onCommentsLoaded sets.
     */
    private int calculatePosition(int position) {
        final Pagination pagination = pagerView.getPagination();
        int calculatedPosition = (pagination.getPage() - 1) * POST_PER_PAGE + position + 1;
        return pagination.getPage() == 1 ? calculatedPosition + 1 : calculatedPosition;
    }

    /**
     * Loads by thread id when one is set and not blank, otherwise by post id; the keyboard is
     * hidden so the reloading list isn't covered.
     */
    private void loadPage(int pageNumber) {
        AndroidUtils.setRefreshingSafe(swipeContainer, true);
        AndroidUtils.hideKeyboard(requireActivity());

        if (!StringUtils.isBlank(threadId)) {
            presenter.loadCommentsByThread(threadId, new PagingParam(pageNumber, POST_PER_PAGE));
        } else {
            presenter.loadCommentsByPost(postId, new PagingParam(pageNumber, POST_PER_PAGE));
        }
    }

    private void setupViews(View view) {
        // adapter outlives view recreation. Only emptyView, the listeners, layout manager and
        // divider go onto the new views.
        if (adapter == null) {
            adapter = new CommentListAdapter(getActivity());
        }
        adapter.setOnItemClickListener(this);
        listComment.setAdapter(adapter);

        RecyclerView.LayoutManager layoutManager = RecyclerLayouts.createVerticalLayoutManager(requireActivity());
        listComment.setLayoutManager(layoutManager);

        // Each onCreateView binds a freshly inflated RecyclerView, so adding the divider here
        // gives each list exactly one decoration.
        listComment.addItemDecoration(new RecyclerDivider.Builder(requireActivity())
                .color(R.color.grey3).spacing(R.dimen.spacing_normal, R.dimen.spacing_normal).build());

        if (emptyView == null) {
            emptyView = new NotFoundBackground(view, R.string.commentlist_error_empty, R.drawable.error_comments);
        }

        swipeContainer.setOnRefreshListener(this);
        pagerView.setListener(this);
        quickReplyView.setListener(this);
        // The quick-reply box gets the comment message setting that the presenter reads from user
        // settings.
        quickReplyView.setCommentSetting(presenter.getLapakSetting());
    }

    /**
     * org.junit.Assert throws AssertionError when the fragment has no arguments. The post id is
     * read only when the thread id is blank, and the page and post number default to 1 and 0.
     */
    private void readArguments() {
        Bundle args = getArguments();
        Assert.assertNotNull(args);

        threadId = args.getString(ARGUMENT_THREAD_ID);
        if (StringUtils.isBlank(threadId)) {
            postId = args.getString(ARGUMENT_POST_ID);
        }
        page = args.getInt(ARGUMENT_PAGE, 1);
        postNumber = args.getInt(ARGUMENT_POST_NUMBER, 0);
    }

    /**
     * Shows the restriction error as a side effect whenever it returns true, so callers only need
     * to branch on the result.
     */
    private boolean isReplyRestricted() {
        if (replyRestricted) {
            showError(getString(R.string.general_error_replyrestricted));
        }
        return replyRestricted;
    }

    /**
     * Dereferences thread, so it must be called only after a load has set it, as onAdvanced
     * ensures. The form's result returns as REQ_ADVANCED.
     */
    private void startNewCommentForm() {
        tracker.setSource("");
        startActivityForResult(CommentFormActivity.createNewIntent(getActivity(), thread.getId(), thread.getTitle(),
                thread.getPrefix(), thread.getCategory().getId()), REQ_ADVANCED);
    }

    /**
     * Doesn't post right away. The presenter first checks reply permission; on success it calls
     * onCommentReported, which posts the text, and on failure it calls onVerificationRequired.
     * Both paths dismiss the progress message shown here.
     */
    private void sendComment(String comment) {
        if (!isReplyRestricted()) {
            showProgressMessage(R.string.general_message_waiting);
            presenter.reportComment(threadId, comment);
        }
    }

    /**
     * A pending post number wins over scrollToEnd. Tracing the arithmetic, postNumber 5 gives
     * (5-1)%20 = 4, and postNumber 25 gives (25-1)%20 = 4, plus 1 because it is above 20, so 5.
     * With neither set, the list scrolls to position 0.
     */
    private void scrollToTargetPosition() {
        int targetPosition = 0;

        if (postNumber > 0) {
            targetPosition = (postNumber - 1) % POST_PER_PAGE;
            if (postNumber > POST_PER_PAGE) {
                targetPosition += 1;
            }
            postNumber = 0;
        } else if (scrollToEnd) {
            targetPosition = adapter.getPosts().size() - 1;
        }

        scrollToEnd = false;
        listComment.smoothScrollToPosition(targetPosition);
    }

    /**
     * Reloads the page the pager shows, or page 1 before any pagination exists.
     */
    @Override
    public void onRefresh() {
        final Pagination pagination = pagerView.getPagination();
        loadPage(pagination != null ? pagination.getPage() : 1);
    }

    /**
     * Reached when the presenter's reply-permission check fails. The dialog callbacks track the
     * choice and, on a positive click, open the matching status screen for a result; isHostPaused
     * lets the dialog ask whether the fragment is paused.
     */
    @Override
    public void onVerificationRequired(ApiError error) {
        dismissLoading();

        switch (error.getCode()) {
            case ERROR_CODE_EMAIL_VERIFICATION:
                showEmailFormatDialog(new MaterialDialog.Callback() {
                    @Override
                    public void onPositiveClicked() {
                        tracker.trackEvent(R.string.verification_ga_event_status_category_email,
                                R.string.verification_ga_event_status_action, R.string.verification_ga_event_status_label);
                        tracker.setSource("");
                        startActivityForResult(EmailStatusActivity.createIntent(getActivity()), REQUEST_EMAIL);
                    }

                    @Override
                    public void onNegativeClicked() {
                        tracker.trackEvent(R.string.verification_ga_event_cancel_category_email,
                                R.string.verification_ga_event_cancel_action, R.string.verification_ga_event_cancel_label);
                    }

                    @Override
                    public void onCancelled() {
                        // Not implemented
                    }

                    @Override
                    public boolean isHostPaused() {
                        return isPaused();
                    }
                });
                break;

            case ERROR_CODE_PHONE_VERIFICATION:
                showPhoneVerificationDialog(new MaterialDialog.Callback() {
                    @Override
                    public void onPositiveClicked() {
                        tracker.trackEvent(R.string.verification_ga_event_status_category_phone,
                                R.string.verification_ga_event_status_action, R.string.verification_ga_event_status_label);
                        tracker.setSource("");
                        startActivityForResult(PhoneStatusActivity.newIntent(getActivity()), REQUEST_PHONE);
                    }

                    @Override
                    public void onNegativeClicked() {
                        tracker.trackEvent(R.string.verification_ga_event_cancel_category_phone,
                                R.string.verification_ga_event_cancel_action, R.string.verification_ga_event_cancel_label);
                    }

                    @Override
                    public void onCancelled() {
                        // Not implemented
                    }

                    @Override
                    public boolean isHostPaused() {
                        return isPaused();
                    }
                });
                break;

            default:
                showError(error.getMessage());
        }

    }

    /**
     * Checks run in order: an unverified user goes to sign-in with the text left in the box, a
     * text the duplicate checker flags for this thread is refused, and anything else goes to
     * sendComment.
     */
    @Override
    public void onSendComment(String comment) {
        AndroidUtils.hideKeyboard(requireActivity());
        tracker.trackEvent(R.string.quickreply_ga_event_send_category,
                R.string.quickreply_ga_event_send_action, R.string.quickreply_ga_event_send_label);

        // After sign-in returns OK, awaitingSignIn makes showComments send the text still in the
        // quick-reply box.
        if (!isVerified()) {
            startActivityForResult(SignInActivity.createIntent(getActivity()), REQUEST_SIGNED_IN);
        } else if (duplicateChecker.isDuplicate(threadId, comment)) {
            showError(getString(R.string.general_error_duplicatecomment));
        } else {
            sendComment(comment);
        }
    }

    /**
     * thread is null until the first load completes, so before that the advanced form can't open.
     */
    @Override
    public void onAdvanced() {
        AndroidUtils.hideKeyboard(requireActivity());

        if (!isReplyRestricted() && thread != null) {
            startNewCommentForm();
        }
    }

    /**
     * The presenter uses this for list-load failures: it stops the spinner and shows the empty
     * view only when the adapter has no posts left from an earlier load.
     */
    @Override
    public void onSendError(ApiError error) {
        AndroidUtils.setRefreshingSafe(swipeContainer, false);
        showError(error.getMessage());
        emptyView.setVisible(!adapter.hasPosts());
    }

    /**
     * Clears the screen-tracked flag so the newly selected page is tracked as a screen again.
     */
    @Override
    public void onPageSelected(int pageNumber) {
        tracker.setScreenTracked(false);
        loadPage(pageNumber);
    }

    /**
     * Accepts only details whose thread maps to FjbThread; filterThreadDetail returning null shows
     * a generic error instead. A null detail skips straight to screen tracking.
     */
    @Override
    public void onCommentsLoaded(MultipleThreadDetail<ForumThread> detail) {
        if (detail != null) {
            MultipleThreadDetail<FjbThread> fjbDetail =
                    ThreadDetailMapper.filterThreadDetail(detail, FjbThread.class);
            if (fjbDetail != null) {
                threadId = detail.getThread().getId();
                thread = fjbDetail.getThread();
                txtThreadTitle.setText(detail.getThread().getTitle());

                // The pagination shown by the pager comes from the post list built here, not from
                // the request.
                PaginatedList paginatedList = new PaginatedList.Builder<>(detail.getPosts()).build();
                // the first item of page one is left out of the list
                if (paginatedList.getPagination().getPage() == 1 && !paginatedList.isEmpty()) {
                    paginatedList.remove(0);
                }

                adapter.replacePosts(paginatedList.getItems());
                pagerView.setPagination(paginatedList.getPagination());
                replyRestricted = isBanned();

                // Category and parent category are looked up by the thread's category id, only to
                // be passed to tracking.
                Category category = presenter.getCategory(detail.getThread().getCategory().getId());
                Category parentCategory = presenter.getParentCategory(category);
                tracker.trackCategories(category, parentCategory);
            } else {
                showErrorMessage(getString(R.string.general_error_message), true);
            }
        }
        tracker.trackScreen(R.string.commentlist_ga_screen);
    }

    /**
     * Opens the detail screen with the post id and its thread-wide number from calculatePosition;
     * an OK result reloads the list around the post id it returns.
     */
    @Override
    public void onItemClick(Post post, int position) {
        tracker.setSource("");
        startActivityForResult(CommentDetailActivity.createIntent(getActivity(), post.getPostId(),
                calculatePosition(position)), REQUEST_COMMENT_DETAIL);
    }

    /**
     * The presenter uses this when posting the reply fails; it dismisses the progress message
     * shown by sendComment.
     */
    @Override
    public void onLoadError(ApiError error) {
        dismissLoading();
        showError(error.getMessage());
    }

    /**
     * Called after each successful list load, once onCommentsLoaded has run. Posts decide whether
     * the list or the empty view shows.
     */
    @Override
    public void showComments() {
        AndroidUtils.setRefreshingSafe(swipeContainer, false);
        boolean visible = adapter.hasPosts();
        emptyView.setVisible(!visible);
        commentContainer.setVisibility(visible ? View.VISIBLE : View.GONE);
        pagerView.setVisibility(visible ? View.VISIBLE : View.GONE);

        RelativeLayout.LayoutParams layoutParams =
                (RelativeLayout.LayoutParams) pagerView.getLayoutParams();

        // The quick reply shows only for an open thread, and the pager sits above it; otherwise
        // the pager is pinned to the parent's bottom. Passing 0 to addRule turns the other rule
        // off so the two never conflict.
        if (thread != null && thread.isOpen()) {
            quickReplyView.setVisibility(View.VISIBLE);
            layoutParams.addRule(RelativeLayout.ABOVE, quickReplyView.getId());
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, 0);
            pagerView.setLayoutParams(layoutParams);
        } else {
            quickReplyView.setVisibility(View.GONE);
            layoutParams.addRule(RelativeLayout.ABOVE, 0);
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
            pagerView.setLayoutParams(layoutParams);
        }

        // The pending reply is sent here rather than in onActivityResult, so it waits for the
        // reload that sets threadId and replyRestricted.
        if (awaitingSignIn) {
            sendComment(quickReplyView.getText());
            awaitingSignIn = false;
        }

        scrollToTargetPosition();
    }

    /**
     * Any result other than RESULT_OK is ignored, including a cancelled sign-in, which leaves
     * awaitingSignIn false.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != Activity.RESULT_OK) {
            return;
        }

        switch (requestCode) {
            case REQUEST_SIGNED_IN:
                // send the pending reply once the list is reloaded after sign in
                awaitingSignIn = true;
                break;
            case REQUEST_COMMENT_DETAIL:
                // Reloads page 1 keyed by the post id returned by the detail screen and scrolls to
                // the end.
                loadCommentsByPost(data.getStringExtra(EXTRA_POST_ID));
                break;
            case REQ_ADVANCED:
                loadCommentsByPost(data.getStringExtra(EXTRA_POST_ID));
                break;
            default:
                break;
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The assignment runs inside the assertion, which throws AssertionError when the context
        // is null.
        Assert.assertNotNull(listener = (SignInRequiredListener) context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must happen here, because onCreateView uses the presenter and preferences.
        getComponent().inject(this);
    }

    /**
     * Order matters: views are bound before setupViews uses them, and the presenter is attached
     * before onResume triggers the first load.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_comment_list, container, false);

        unbinder = ButterKnife.bind(this, view);
        presenter.attachView(this);
        readArguments();
        setupViews(view);

        return view;
    }

    /**
     * detachView unsubscribes running requests, so no load or reply callback arrives once the
     * views are unbound. emptyView is nulled so the next setupViews creates one for the new view.
     */
    @Override
    public void onDestroyView() {
        presenter.detachView();

        if (emptyView != null) {
            emptyView.unbind();
            emptyView = null;
        }
        if (pagerView != null) {
            pagerView.unbindViews();
        }
        if (quickReplyView != null) {
            quickReplyView.unbindViews();
        }
        super.onDestroyView();
    }

    /**
     * Only asks the host to sign in an unverified user; a tap by a verified user does nothing
     * here.
     */
    @OnClick(R.id.quick_reply)
    void onQuickReplyClicked() {
        if (!isVerified()) {
            listener.requireSignIn();
        }
    }

    /**
     * Another screen can set the refresh flag; the current page is reloaded and the flag cleared.
     * The initial load also runs when no thread is loaded or a sign-in just returned. If both
     * fire, the presenter ignores the second while the first list load is still active.
     */
    @Override
    public void onResume() {
        super.onResume();

        if (preferences.isCommentListRefreshNeeded()) {
            final Pagination pagination = pagerView.getPagination();
            loadPage(pagination != null ? pagination.getPage() : 1);
            preferences.setCommentListRefreshNeeded(false);
        }

        if (thread == null || awaitingSignIn) {
            loadPage(page);
        }
        tracker.sendScreenViewOnce();
    }

    /**
     * Reattaches the adapter that onStop detached and restores the scroll state saved there.
     */
    @Override
    public void onStart() {
        super.onStart();

        listComment.setAdapter(adapter);
        listComment.restoreHierarchyState(listState);
        listState.clear(); // state already restored, don't need it anymore
    }

    /**
     * State is saved before the adapter is removed, so the saved state still reflects the filled
     * list.
     */
    @Override
    public void onStop() {
        listState.clear(); // remove previous saved state
        listComment.saveHierarchyState(listState);
        listComment.setAdapter(null); // detach adapter
        super.onStop();
    }

    /**
     * The text is read from the box before clearing it, so it can be stored as this thread's last
     * comment. The lapak detail screen is flagged for refresh, and the list reloads around the new
     * post and scrolls to the end.
     */
    @Override
    public void onSendSuccess(PostResponse response) {
        dismissLoading();
        preferences.setLastComment(threadId, quickReplyView.getText());
        preferences.setLapakDetailRefreshNeeded(true);

        quickReplyView.clearComment();
        loadCommentsByPost(response.getPostId());
    }

    /**
     * Second step of a reply: the permission check in reportComment passed, and the value it
     * passes through is posted to the thread.
     */
    @Override
    public void onCommentReported(String commentId) {
        presenter.postReply(threadId, commentId);
    }

    /**
     * Implemented by the host activity, which onAttach requires, to start sign-in when the
     * quick-reply box is tapped by an unverified user.
     */
    public interface SignInRequiredListener {
        void requireSignIn();
    }
}
