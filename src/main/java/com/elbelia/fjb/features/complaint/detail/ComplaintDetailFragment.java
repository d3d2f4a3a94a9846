/*
 * Shows one complaint thread and lets the user reply to it, close it or ask for a refund.
 * onCreateView binds the views, attaches the presenter, reads the id from the arguments and calls
 * loadComplaint, which turns on the refresh spinner and asks the presenter for the thread. The
 * view callbacks showComplaint, showError and hideLoading handle the outcome. showComplaint stores
 * the thread and its status, and bindContent fills the screen from those two fields, which isBuyer
 * and the click handlers also read. The load repeats on swipe refresh, on a COMPLAINT data-update
 * broadcast, when the reply screen returns RESULT_OK, and on resume when the stored refresh flag
 * is set.
 */
package com.elbelia.fjb.features.complaint.detail;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.SpannableStringBuilder;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elbelia.core.data.model.ApiError;
import com.elbelia.core.data.model.Image;
import com.elbelia.core.ui.widget.CustomSwipeRefreshLayout;
import com.elbelia.fjb.R;
import com.elbelia.fjb.base.BaseFragment;
import com.elbelia.fjb.features.complaint.discussion.ComplaintDiscussionAdapter;
import com.elbelia.fjb.features.complaint.discussionreply.ComplaintDiscussionReplyActivity;
import com.elbelia.fjb.features.complaint.respond.ComplaintRespondVm;
import com.elbelia.fjb.service.dataupdate.DataUpdateBroadcastReceiver;
import com.elbelia.fjb.service.dataupdate.DataUpdateType;

import app.complaint.BuyerPreference;
import app.complaint.ComplaintCategory;
import app.complaint.ComplaintStatus;
import app.core.RecyclerLayouts;
import app.core.UserPreferences;
import app.feed.CursoredList;
import app.feed.ThreadDetail;
import app.glide.GlideManager;
import app.util.AndroidUtils;
import app.util.DateFormatKt;
import app.util.StringUtils;
import androidx.core.content.ContextCompat;
import listener.ItemClickListener;

import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

/**
 * The host activity must implement ComplaintCallbacks, because onAttach casts the context to it.
 * The fragment is also the swipe-refresh listener, the image-click listener for the discussion
 * adapter and the data-update listener.
 */
public class ComplaintDetailFragment extends BaseFragment implements ComplaintDetailView,
        SwipeRefreshLayout.OnRefreshListener, ComplaintDiscussionAdapter.ImageClickListener,
        DataUpdateBroadcastReceiver.DataUpdateListener {

    /**
     * Bundle key under which newInstance stores the complaint id that onCreateView reads back.
     */
    private static final String ARGUMENT_ID = "ARGUMENT_ID";
    /**
     * Request code for the reply screen; onActivityResult reloads only for this code together with
     * RESULT_OK.
     */
    private static final int REQUEST_CODE_REPLY = 101;

    @Inject
    ComplaintDetailPresenter presenter;

    @Inject
    UserPreferences preferences;

    @BindView(R.id.swipe_container)
    CustomSwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.container_master)
    LinearLayout containerMaster;

    @BindView(R.id.txt_complaint_status)
    TextView txtComplaintStatus;
    @BindView(R.id.txt_status_note)
    TextView txtComplaintStatusNote;

    @BindView(R.id.img_product)
    ImageView imgProduct;
    @BindView(R.id.txt_product_title)
    TextView txtProductTitle;
    @BindView(R.id.txt_invoice_id)
    TextView txtInvoiceId;
    @BindView(R.id.txt_username_label)
    TextView txtUsernameLabel;
    @BindView(R.id.txt_username)
    TextView txtUsername;
    @BindView(R.id.txt_quantity)
    TextView txtQuantity;

    @BindView(R.id.txt_complaint_id)
    TextView txtComplaintId;
    @BindView(R.id.txt_complaint_date)
    TextView txtComplaintDate;
    @BindView(R.id.txt_complaint_category)
    TextView txtComplaintCategory;
    @BindView(R.id.txt_buyer_preference)
    TextView txtBuyerPreference;
    @BindView(R.id.txt_complaint_message)
    TextView txtComplaintMessage;

    @BindView(R.id.rv_complaint_images)
    RecyclerView rvComplaintImages;

    @BindView(R.id.container_button)
    LinearLayout containerButton;
    @BindView(R.id.txt_reply)
    TextView txtReply;
    @BindView(R.id.txt_close)
    TextView txtClose;
    @BindView(R.id.txt_refund)
    TextView txtRefund;

    @BindView(R.id.rv_recent_discussion)
    RecyclerView rvRecentDiscussion;
    @BindView(R.id.txt_previous_discussion)
    TextView txtPreviousDiscussion;
    @BindView(R.id.divider_before_buttons)
    View dividerBeforeButtons;

    /**
     * Null until the first showComplaint; bindContent, onStart and isBuyer check for null before
     * reading it.
     */
    private ThreadDetail complaint;
    /**
     * Starts as the argument id and is overwritten with the id of each thread shown; reloads and
     * the reply, respond and discussion screens all use this value.
     */
    private String complaintId;

    /**
     * Derived from the thread's pairC code in showComplaint; bindContent binds nothing while it is
     * null.
     */
    private ComplaintStatus status;

    private ComplaintCallbacks callbacks;
    private ComplaintDiscussionAdapter discussionAdapter;
    /**
     * Holds the image list's saved view state from onStop until onStart restores it; it is cleared
     * on both sides so an old position is never restored twice.
     */
    private final SparseArray<Parcelable> imageScrollState = new SparseArray<>();
    /**
     * Set in onStop so that onStart knows the image adapter was dropped and must be rebuilt.
     */
    private boolean wasStopped;

    /**
     * The id goes into the arguments rather than a field, so it is still there when the system
     * recreates the fragment.
     */
    public static ComplaintDetailFragment newInstance(String complaintId) {
        ComplaintDetailFragment fragment = new ComplaintDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putString(ARGUMENT_ID, complaintId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @Inject fields; this must happen before onCreateView uses presenter and
        // preferences.
        getComponent().inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_complaint_detail, container, false);

        unbinder = ButterKnife.bind(this, view);

        // The view is attached before the first load below, so the presenter has a view to report
        // back to.
        presenter.attachView(this);
        complaintId = getArguments().getString(ARGUMENT_ID);
        // Must run before loadComplaint, because bindRecentDiscussion feeds discussionAdapter,
        // which is created here.
        setupRecyclerViews();

        loadComplaint();

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Subscribes to data-update broadcasts; onDataUpdate reloads only for COMPLAINT updates.
        registerDataUpdateReceiver(this);
    }

    @Override
    public void onDestroyView() {
        // Stops the outstanding presenter request before the views are torn down.
        presenter.cancelRequest();
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The flag stored in UserPreferences asks for a reload; clearing it right after starting
        // the reload means one reload per time it is set.
        if (preferences.isComplaintDetailRefreshNeeded()) {
            loadComplaint();
            preferences.setComplaintDetailRefreshNeeded(false);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Before the first load there is nothing to rebuild, and wasStopped then stays set until a
        // start happens with data present.
        if (complaint != null) {
            if (wasStopped) {
                // The adapter is set again before the saved state is restored, so the restored
                // scroll position applies to the new items.
                bindImages();
                rvComplaintImages.restoreHierarchyState(imageScrollState);
                imageScrollState.clear();

                wasStopped = false;
            }
        }
    }

    @Override
    public void onStop() {
        // Clearing first makes saveHierarchyState write into an empty array.
        wasStopped = true;
        imageScrollState.clear();

        rvComplaintImages.saveHierarchyState(imageScrollState);
        // Detaching the adapter releases the image items while stopped; onStart rebuilds them
        // through bindImages.
        rvComplaintImages.setAdapter(null);
        super.onStop();
    }

    @Override
    public void onRefresh() {
        loadComplaint();
    }

    @Override
    public void hideLoading() {
        // Tracks the screen each time loading ends, so every reload logs another screen view.
        AndroidUtils.setRefreshingSafe(swipeRefreshLayout, false);
        tracker.trackScreen(R.string.complaintdetail_ga_screen);
    }

    @Override
    public void showComplaint(ThreadDetail thread) {
        // The id is taken from the returned thread, and later reloads and actions use it.
        complaintId = thread.getId();
        complaint = thread;
        status = ComplaintStatus.getInstance(complaint.getPairC().getCode());
        bindContent();
    }

    @Override
    public void showError(ApiError error) {
        // Only the spinner is stopped; any content already bound stays on screen under the error
        // message.
        AndroidUtils.setRefreshingSafe(swipeRefreshLayout, false);
        showErrorMessage(error.getMessage(), true);
    }

    @Override
    public void onDataUpdate(DataUpdateType dataUpdateType) {
        if (dataUpdateType == DataUpdateType.COMPLAINT) {
            loadComplaint();
        }
    }

    @Override
    public void onImageClicked(List<Image> images, List<Image> gallery, int position) {
        // Images inside discussion replies go to showImageGallery, while the complaint's own
        // images use openImageViewer.
        callbacks.showImageGallery(images, gallery, position);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a reply that returns RESULT_OK triggers a reload; a cancelled reply leaves the
        // screen unchanged.
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_CODE_REPLY) {
            loadComplaint();
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Throws ClassCastException if the host does not implement ComplaintCallbacks.
        callbacks = (ComplaintCallbacks) context;
    }

    /**
     * True only when a thread is loaded, its author has a seller, and that seller's user id
     * matches the current user id ignoring case. The result picks the labels, names, status note,
     * buttons, refund flag and tracking actions throughout the screen.
     */
    private boolean isBuyer() {
        return complaint != null && (complaint.getAuthor().getSeller() != null)
                && (getUserId().equalsIgnoreCase(complaint.getAuthor().getSeller().getUserId()));
    }

    @OnClick(R.id.txt_invoice_id)
    final void onTextInvoiceIdClicked() {
        tracker.trackEvent(R.string.complaintdetail_ga_event_invoiceid_category,
                R.string.complaintdetail_ga_event_invoiceid_action, R.string.complaintdetail_ga_event_invoiceid_label);
        // The author's id is what bindProductInfo shows as the invoice id, so that is the value
        // copied.
        callbacks.copyInvoiceId(complaint.getAuthor().getId());
    }

    @OnClick(R.id.txt_reply)
    final void onClickReply() {
        // The tracked action depends on isBuyer: true selects the seller variant, false the buyer
        // one.
        tracker.trackEvent(R.string.complaintdetail_ga_event_reply_category,
                isBuyer()
                        ? R.string.complaintdetail_ga_event_reply_action_seller
                        : R.string.complaintdetail_ga_event_reply_action_buyer,
                R.string.complaintdetail_ga_event_reply_label);

        tracker.setSource("");
        // Started for a result so that onActivityResult can reload once a reply succeeds.
        startActivityForResult(ComplaintDiscussionReplyActivity.createIntent(getActivity(), complaintId),
                REQUEST_CODE_REPLY);
    }

    @OnClick(R.id.txt_close)
    final void onClickClose() {
        tracker.trackEvent(R.string.complaintdetail_ga_event_close_category,
                R.string.complaintdetail_ga_event_close_action_buyer,
                R.string.complaintdetail_ga_event_close_label_buyer);

        // Close and refund pass the same request object; only the host callback and the tracked
        // strings differ.
        callbacks.openCloseRespond(buildRespondRequest());
    }

    @OnClick(R.id.txt_refund)
    final void onClickRefund() {
        tracker.trackEvent(R.string.complaintdetail_ga_event_close_category,
                R.string.complaintdetail_ga_event_close_action_seller,
                R.string.complaintdetail_ga_event_close_label_seller);

        callbacks.openRefundRespond(buildRespondRequest());
    }

    @OnClick(R.id.txt_previous_discussion)
    final void onClickPreviousDiscussion() {
        tracker.trackEvent(R.string.complaintdetail_ga_event_previousdiscussion_category,
                isBuyer()
                        ? R.string.complaintdetail_ga_event_previousdiscussion_action_seller
                        : R.string.complaintdetail_ga_event_previousdiscussion_action_buyer,
                R.string.complaintdetail_ga_event_previousdiscussion_label);

        callbacks.openPreviousDiscussion(complaintId, complaint.getAuthorTitle(), status);
    }

    /**
     * Snapshot of the loaded thread for the respond screens. setRefund takes isBuyer, and the
     * username follows the same rule as bindProductInfo: the author name when isBuyer is true,
     * otherwise the reply-to name.
     */
    private ComplaintRespondVm buildRespondRequest() {
        return new ComplaintRespondVm.Builder()
                .setComplaintId(complaintId)
                .setRefund(isBuyer())
                .setTitle(complaint.getAuthorTitle())
                .setImageUrl(complaint.getAuthorAvatar().getUrl())
                .setUsername(isBuyer() ? complaint.getAuthorName() : complaint.getReplyToName())
                .setInvoiceId(complaint.getAuthor().getId())
                .setQuantity(complaint.getAuthor().getQuantity())
                .build();
    }

    /**
     * Binds only when both thread and status exist, and shows containerMaster last so the section
     * appears only once it is filled. updateButtons runs before bindRecentDiscussion, which can
     * turn the divider back on when there are replies.
     */
    private void bindContent() {
        if (complaint != null && status != null) {
            bindStatus();
            bindProductInfo();
            bindComplaintInfo();
            bindImages();
            updateButtons();

            bindRecentDiscussion();
            bindPreviousDiscussion();

            containerMaster.setVisibility(View.VISIBLE);
        }
    }

    private void bindStatus() {
        txtComplaintStatus.setText(buildStatusText());

        // An unmapped status has no note resource, so the note line is hidden.
        if (status == ComplaintStatus.NOT_MAPPED) {
            txtComplaintStatusNote.setVisibility(View.GONE);
        } else {
            txtComplaintStatusNote.setVisibility(View.VISIBLE);
            // When isBuyer is true the seller note is shown, otherwise the buyer note.
            txtComplaintStatusNote.setText(isBuyer() ? status.getNoteSellerResId() : status.getNoteBuyerResId());
        }
    }

    private void bindProductInfo() {
        // The author avatar URL serves as the product image, with a grey placeholder while loading
        // and the app icon if loading fails.
        GlideManager.with(getContext())
                .asDrawable(complaint.getAuthorAvatar().getUrl())
                .placeholder(R.color.grey1)
                .error(R.drawable.ic_elbelia_fjb)
                .into(imgProduct);

        txtProductTitle.setText(complaint.getAuthorTitle());
        txtInvoiceId.setText(getString(R.string.general_format_invoiceid, complaint.getAuthor().getId()));

        // The label and the name come from the same isBuyer check, so they always describe the
        // same party.
        if (isBuyer()) {
            txtUsernameLabel.setText(getString(R.string.general_label_buyer));
            txtUsername.setText(complaint.getAuthorName());
        } else {
            txtUsernameLabel.setText(getString(R.string.general_label_seller));
            txtUsername.setText(complaint.getReplyToName());
        }

        txtQuantity.setText(String.valueOf(complaint.getAuthor().getQuantity()));
    }

    private void bindComplaintInfo() {
        txtComplaintId.setText(getString(R.string.general_format_complaintid, complaint.getId()));
        // createdAt is read in seconds, as the TimeUnit argument says, and printed as day, short
        // month, year, hours and minutes.
        txtComplaintDate.setText(DateFormatKt.formatWithDefaults(complaint.getCreatedAt(), TimeUnit.SECONDS,
                "dd MMM yyyy, HH:mm"));

        // A known category code uses the local string resource; an unmapped one falls back to the
        // name carried by pairB.
        ComplaintCategory category = ComplaintCategory.getInstance(complaint.getPairB().getCode());
        txtComplaintCategory.setText(category != ComplaintCategory.NOT_MAPPED
                ? getString(category.getDetailStrResId())
                : complaint.getPairB().getName());

        // Same fallback for the buyer preference: a local string when the pairA code maps,
        // otherwise the pairA name.
        BuyerPreference preference = BuyerPreference.getInstance(complaint.getPairA().getCode());
        txtBuyerPreference.setText(preference != BuyerPreference.NOT_MAPPED
                ? getString(preference.getStringResId())
                : complaint.getPairA().getName());

        txtComplaintMessage.setText(complaint.getTitle());
    }

    /**
     * The link is shown only when getCount exceeds 5. For example, a count of 6 shows it with "6"
     * in the text, while 5 or fewer hides it.
     */
    private void bindPreviousDiscussion() {
        // Only the latest 5 discussions are shown inline
        if (complaint.getCount() > 5) {
            String prevDiscussionText = getString(R.string.complaintdetail_format_previousdiscussion,
                    String.valueOf(complaint.getCount()));
            txtPreviousDiscussion.setText(prevDiscussionText);
            txtPreviousDiscussion.setVisibility(View.VISIBLE);
        } else {
            txtPreviousDiscussion.setVisibility(View.GONE);
        }
    }

    private void bindRecentDiscussion() {
        // Edits the button container's existing params in place; the cast requires the container's
        // params to be LinearLayout params.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) containerButton.getLayoutParams();
        int sideMargin = getResources().getDimensionPixelSize(R.dimen.spacing_normal);

        // With replies the bottom margin is dropped and the divider shown. Without replies all
        // four margins use spacing_normal and the divider is left as updateButtons set it.
        if (complaint.getReplies() != null && !complaint.getReplies().isEmpty()) {
            dividerBeforeButtons.setVisibility(View.VISIBLE);
            layoutParams.setMargins(sideMargin, sideMargin, sideMargin, 0);
            containerButton.setLayoutParams(layoutParams);

            // Each bind hands the adapter the thread's full reply list.
            discussionAdapter.replaceAllData(new CursoredList<>(complaint.getReplies(), ""));
            rvRecentDiscussion.setVisibility(View.VISIBLE);
        } else {
            layoutParams.setMargins(sideMargin, sideMargin, sideMargin, sideMargin);
            containerButton.setLayoutParams(layoutParams);

            rvRecentDiscussion.setVisibility(View.GONE);
        }
    }

    private void bindImages() {
        // Missing or empty images hide the list without setting an adapter, so after onStop the
        // list stays without one.
        if (complaint.getImages() != null && complaint.getImages().size() > 0) {
            ComplaintImageAdapter adapter = new ComplaintImageAdapter(getContext(), complaint.getImages());
            adapter.setListener(new ItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    // complaint is read at click time, so after a reload the current thread's
                    // images are opened.
                    callbacks.openImageViewer(complaint.getImages(), complaint.getGallery(), position);
                }

                @Override
                public void onItemLongClick(View view, int position) {
                    // no-op
                }
            });
            rvComplaintImages.setAdapter(adapter);
            rvComplaintImages.setVisibility(View.VISIBLE);
        } else {
            rvComplaintImages.setVisibility(View.GONE);
        }
    }

    private void updateButtons() {
        // The status is looked up again from pairC, giving the same value that bindContent already
        // checked for null.
        switch (ComplaintStatus.getInstance(complaint.getPairC().getCode())) {
            // For an open case the reply button is shown plus one action: refund when isBuyer is
            // true, close otherwise.
            case INIT_CASE:
            case ON_HOLD:
                if (isBuyer()) {
                    txtClose.setVisibility(View.GONE);
                    txtRefund.setVisibility(View.VISIBLE);
                } else {
                    txtClose.setVisibility(View.VISIBLE);
                    txtRefund.setVisibility(View.GONE);
                }

                txtReply.setVisibility(View.VISIBLE);
                dividerBeforeButtons.setVisibility(View.VISIBLE);
                containerButton.setVisibility(View.VISIBLE);
                break;
            // Once a close or a refund has been requested or processed, only the reply button
            // remains.
            case CLOSE_PROCESSED:
            case CLOSE_REQUESTED:
            case REFUND_PROCESSED:
            case REFUND_REQUESTED:
                txtClose.setVisibility(View.GONE);
                txtRefund.setVisibility(View.GONE);
                txtReply.setVisibility(View.VISIBLE);
                dividerBeforeButtons.setVisibility(View.VISIBLE);
                containerButton.setVisibility(View.VISIBLE);
                break;
            // Any other status, NOT_MAPPED included, hides the whole button row; the divider stays
            // only if there are replies.
            default:
                if (complaint.getReplies() != null && !complaint.getReplies().isEmpty()) {
                    dividerBeforeButtons.setVisibility(View.VISIBLE);
                } else {
                    dividerBeforeButtons.setVisibility(View.GONE);
                }

                containerButton.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * An unmapped status uses the name carried by pairC. The red span starts at builder.length() -
     * statusText.length(), so it covers the status only when the format string puts it last. For
     * example, a 20-character result with a 6-character status starts the span at 14.
     */
    private SpannableStringBuilder buildStatusText() {
        String statusText;

        if (status != ComplaintStatus.NOT_MAPPED) {
            statusText = getString(status.getStatusResId());
        } else {
            statusText = complaint.getPairC().getName();
        }

        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append(getString(R.string.complaintdetail_format_complaintstatus, statusText.toUpperCase()));

        return StringUtils.applyForegroundColorSpan(builder, builder.length() - statusText.length(),
                statusText.length(), ContextCompat.getColor(getContext(), R.color.red));
    }

    private void setupRecyclerViews() {
        // Complaint images scroll horizontally, with small spacing between items.
        rvComplaintImages.setLayoutManager(RecyclerLayouts.createHorizontalLayoutManager(getContext()));
        rvComplaintImages.addItemDecoration(RecyclerLayouts
                .createEdgeDecoration(getContext(), R.dimen.spacing_small, false, false));

        swipeRefreshLayout.setOnRefreshListener(this);

        // The adapter outlives the view, so a recreated view reuses it, while the listener and
        // RecyclerView are wired again each time.
        if (discussionAdapter == null) {
            discussionAdapter = new ComplaintDiscussionAdapter(getContext());
        }

        discussionAdapter.setImageListener(this);
        rvRecentDiscussion.setHasFixedSize(true);
        rvRecentDiscussion.setNestedScrollingEnabled(false);
        rvRecentDiscussion.setLayoutManager(RecyclerLayouts.createVerticalLayoutManager(getActivity()));
        rvRecentDiscussion.setAdapter(discussionAdapter);
    }

    private void loadComplaint() {
        // The spinner is turned on first; hideLoading or showError turns it off.
        AndroidUtils.setRefreshingSafe(swipeRefreshLayout, true);
        presenter.getComplaint(complaintId);
    }

    /**
     * Implemented by the host activity; the fragment hands it every action that leaves this
     * screen, except the reply screen.
     */
    public interface ComplaintCallbacks {
        void copyInvoiceId(String invoiceId);

        void showImageGallery(List<Image> images, List<Image> gallery, int initialPosition);

        void openImageViewer(List<Image> images, List<Image> gallery, int initialPosition);

        void openCloseRespond(ComplaintRespondVm request);

        void openRefundRespond(ComplaintRespondVm request);

        void openPreviousDiscussion(String id, String title, ComplaintStatus status);
    }
}
