/*
 * Shows a complaint's discussion thread as an endless, swipe-refreshable list with a quick-reply
 * box, and lets the user post a reply or open the full reply screen. On the first view creation it
 * refreshes the list at once when title and status came as arguments, or else asks the presenter
 * to load the complaint and refreshes on onComplaintLoaded. Replies go to the presenter, whose
 * callbacks dismiss the progress message. The list also reloads on a COMPLAINT data-update
 * broadcast and when the reply screen returns RESULT_OK.
 */
package com.elbelia.fjb.features.complaint.discussion;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elbelia.core.data.model.ApiError;
import com.elbelia.core.data.model.Image;
import com.elbelia.core.data.model.LapakSetting;
import com.elbelia.core.data.model.response.BaseResponse;
import com.elbelia.fjb.R;
import com.elbelia.fjb.base.BaseFragment;
import com.elbelia.fjb.base.endless.EndlessSwipeRefreshView;
import com.elbelia.fjb.features.complaint.discussionreply.ComplaintDiscussionReplyActivity;
import com.elbelia.fjb.service.dataupdate.DataUpdateBroadcastReceiver;
import com.elbelia.fjb.service.dataupdate.DataUpdateType;
import com.elbelia.fjb.widget.QuickReplyView;

import app.complaint.ComplaintStatus;
import app.core.RecyclerLayouts;
import app.core.UserPreferences;
import app.feed.CursoredList;
import app.feed.Product;
import app.feed.ThreadDetail;
import app.model.Credentials;
import app.util.AndroidUtils;
import app.util.StringUtils;

import java.util.List;

import javax.inject.Inject;

public class ComplaintDiscussionFragment extends BaseFragment implements ComplaintDiscussionView,
        ComplaintDiscussionAdapter.ImageClickListener, QuickReplyView.QuickReplyListener,
        DataUpdateBroadcastReceiver.DataUpdateListener {

    @BindView(R.id.discussion_container) LinearLayout containerDiscussion;
    @BindView(R.id.txt_product_title) TextView txtProductTitle;
    /**
     * Owns paging and swipe refresh; its refresh() loads through the presenter given in
     * setupViews.
     */
    @BindView(R.id.endless_discussion) EndlessSwipeRefreshView<CursoredList<Product>, ComplaintDiscussionViewHolder> endlessDiscussion;
    @BindView(R.id.quick_reply) QuickReplyView quickReply;

    /**
     * Used only to flag the complaint detail screen for refresh after a successful reply.
     */
    @Inject UserPreferences preferences;
    @Inject ComplaintDiscussionPresenter presenter;

    /**
     * Outlives the view, so setupViews reattaches the same adapter to each new view instead of
     * building another.
     */
    private ComplaintDiscussionAdapter adapter;
    private String complaintId;
    private String productTitle;
    /**
     * Null until set by the arguments or by onComplaintReceived; isReplyAllowed needs it set.
     */
    private ComplaintStatus complaintStatus;
    /**
     * The host activity; tapped images go to it.
     */
    private PhotoPreviewListener listener;
    /**
     * Keeps the initial load to the first view this instance creates.
     */
    private boolean firstLoad;

    public ComplaintDiscussionFragment() {
        // mandatory constructor
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // A host that doesn't implement PhotoPreviewListener fails here with a ClassCastException.
        listener = (PhotoPreviewListener) context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must come before onCreateView, which uses the presenter straight away.
        getComponent().inject(this);
        // Set in onCreate, so a fragment instance rebuilt after recreation also loads on its first
        // view.
        firstLoad = true;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_complaint_discussion, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Attached before readArguments passes the complaint id to the presenter.
        presenter.attachView(this);

        readArguments();
        setupViews();

        // only load on the first view creation
        if (firstLoad) {
            // Opened via createIntentWithStatus, both values are present and the list loads
            // directly; opened with only an id, the title is null, so the spinner shows while the
            // complaint loads first.
            if (!StringUtils.isBlank(productTitle) && complaintStatus != null) {
                endlessDiscussion.refresh();
            } else {
                // complaint details are missing, fetch them first
                endlessDiscussion.setSwipeRefreshing(true);
                presenter.loadComplaint();
            }

            firstLoad = false;
        }

        return view;
    }

    @Override
    public void onDestroyView() {
        // Stops the list and the presenter's work before super.onDestroyView runs.
        endlessDiscussion.destroy();
        presenter.unsubscribe();
        if (quickReply != null) {
            quickReply.unbindViews();
        }

        super.onDestroyView();
    }

    @Override
    public void onStart() {
        super.onStart();

        // Restores what onStop saved, so the list comes back where it was.
        endlessDiscussion.restoreState();
    }

    @Override
    public void onStop() {
        endlessDiscussion.saveState();

        super.onStop();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Registers for data-update broadcasts; onDataUpdate reacts only to COMPLAINT.
        registerDataUpdateReceiver(this);
    }

    @Override
    public void onDataUpdate(DataUpdateType dataUpdateType) {
        if (dataUpdateType == DataUpdateType.COMPLAINT) {
            endlessDiscussion.refresh();
        }
    }

    @Override
    public void onComplaintLoaded() {
        // load the comment
        endlessDiscussion.refresh();
    }

    @Override
    public void onComplaintError(ApiError apiError) {
        // Ends the spinner started before loadComplaint; no discussion refresh follows this error.
        endlessDiscussion.setSwipeRefreshing(false);
        showErrorMessage(apiError.getMessage(), true);
    }

    @Override
    public void onSendComment(String comment) {
        // Blank input, such as only spaces, sends nothing and is not tracked.
        if (StringUtils.isBlank(comment)) {
            return;
        }

        tracker.trackEvent(R.string.complaintdiscussion_ga_event_sendreply_category,
                R.string.complaintdiscussion_ga_event_sendreply_action,
                R.string.complaintdiscussion_ga_event_sendreply_label);

        AndroidUtils.hideKeyboard(getActivity());
        showProgressMessage(R.string.general_message_waiting);
        // The comment text is carried in the username field of a Credentials object, which
        // submitComplaint takes as the reply payload.
        Credentials dummy = new Credentials.CredentialsBuilder().setUsername(comment).build();
        // Nothing is added to the list here; it reloads only in onSubmitSuccess.
        presenter.submitComplaint(complaintId, dummy);
    }

    @Override
    public void onSubmitError(ApiError apiError) {
        dismissLoading();
        showError(apiError.getMessage());
    }

    @Override
    public void onAdvanced() {
        tracker.trackEvent(R.string.complaintdiscussion_ga_event_advanced_category,
                R.string.complaintdiscussion_ga_event_advanced_action,
                R.string.complaintdiscussion_ga_event_advanced_label);
        tracker.setSource("");

        // Request code 101 ties this launch to the check in onActivityResult; the text typed so
        // far goes along.
        startActivityForResult(ComplaintDiscussionReplyActivity.createIntentWithMessage(getActivity(),
                complaintId, quickReply.getText()), 101);
    }

    @Override
    public void onSubmitSuccess(BaseResponse baseResponse) {
        // Every response dismisses the progress message. Only a successful one clears the box and
        // reloads the list; any other shows an error.
        dismissLoading();
        if (baseResponse.isSuccess()) {
            quickReply.clearComment();

            endlessDiscussion.refresh();
            preferences.setComplaintDetailRefreshNeeded(true);
        } else {
            showError(getString(R.string.general_error_msg));
        }
    }

    @Override
    public void onComplaintReceived(ThreadDetail threadDetail) {
        // Fills title and status when they didn't come as arguments; onDataLoaded needs
        // complaintStatus set before it runs.
        productTitle = threadDetail.getAuthorTitle();
        complaintStatus = ComplaintStatus.getInstance(threadDetail.getPairC().getCode());
        txtProductTitle.setText(productTitle);
    }

    @Override
    public void onDeleteError(ApiError apiError) {
        showError(apiError.getMessage());
    }

    @Override
    public void onLoadError(ApiError apiError) {
        showError(apiError.getMessage());
    }

    @Override
    public void onDataLoaded(CursoredList<Product> data) {
        // A null page skips screen tracking and showing the title, but the reply box is still
        // shown or hidden.
        if (data != null) {
            tracker.trackScreen(R.string.complaintdiscussion_ga_screen);
            txtProductTitle.setVisibility(View.VISIBLE);
        }

        // The box hides for CLOSED or REFUNDED and shows for any other status.
        if (isReplyAllowed()) {
            quickReply.setVisibility(View.VISIBLE);
        } else {
            quickReply.setVisibility(View.GONE);
        }
    }

    @Override
    public void onImageClicked(List<Image> imageThumbnail, List<Image> imageFull, int position) {
        listener.onImageClick(imageThumbnail, imageFull, position);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only the reply screen launched with code 101 and finished with RESULT_OK reloads the
        // list and clears the box; a cancel keeps the draft.
        if (Activity.RESULT_OK == resultCode && 101 == requestCode) {
            endlessDiscussion.refresh();
            quickReply.clearComment();
        }
    }

    private boolean isReplyAllowed() {
        // Requires complaintStatus to be non-null.
        return (!complaintStatus.equals(ComplaintStatus.CLOSED) &&
                !complaintStatus.equals(ComplaintStatus.REFUNDED));
    }

    private void readArguments() {
        // These keys must match those written by newInstance.
        complaintId = getArguments().getString("ARGUMENT_COMPLAINT_ID");
        presenter.setComplaintId(complaintId);
        productTitle = getArguments().getString("ARGUMENT_PRODUCT_TITLE");
        // Stored with putSerializable, so it is read back with get() and cast; null when the
        // activity had no status extra.
        complaintStatus = (ComplaintStatus) getArguments().get("ARGUMENT_COMPLAINT_STATUS_VM");

        // A blank title leaves the text view unchanged until onComplaintReceived sets it.
        if (!StringUtils.isBlank(productTitle)) {
            txtProductTitle.setText(productTitle);

        }
    }

    private void setupViews() {
        // The adapter and its image listener are built only once per fragment instance.
        if (adapter == null) {
            adapter = new ComplaintDiscussionAdapter(getContext());
            adapter.setImageListener(this);
        }
        endlessDiscussion.bindViews();
        endlessDiscussion.setItemAdapter(adapter);
        endlessDiscussion.setObservablePresenter(presenter);

        endlessDiscussion.setLayoutManager(
                RecyclerLayouts.createVerticalLayoutManager(getActivity()));

        quickReply.setListener(this);
        // Reply length limits come from integer resources.
        quickReply.setCommentSetting(new LapakSetting(
                getResources().getInteger(R.integer.complaint_discussion_message_min_length),
                getResources().getInteger(R.integer.complaint_discussion_message_max_length),
                true));
    }

    /**
     * Values go into the arguments bundle because Android rebuilds fragments with the no-argument
     * constructor and restores that bundle.
     */
    public static ComplaintDiscussionFragment newInstance(String complaintId, String productTitle, ComplaintStatus complaintStatus) {
        Bundle arguments = new Bundle();
        arguments.putString("ARGUMENT_COMPLAINT_ID", complaintId);
        arguments.putString("ARGUMENT_PRODUCT_TITLE", productTitle);
        arguments.putSerializable("ARGUMENT_COMPLAINT_STATUS_VM", complaintStatus);

        ComplaintDiscussionFragment fragment = new ComplaintDiscussionFragment();
        fragment.setArguments(arguments);

        return fragment;
    }

    /**
     * Implemented by the host activity, which onAttach casts to this type.
     */
    public interface PhotoPreviewListener {
        void onImageClick(List<Image> imageThumbnail, List<Image> imageFull, int position);
    }
}
