/*
 * Lets the user write a reply to a complaint, optionally attach one image, and submit both through
 * ComplaintDiscussionReplyPresenter. The message field is checked by required, minimum-length and
 * maximum-length rules. Each validation invalidates the options menu, whose submit item is enabled
 * only while the text is valid. Tapping the image slot either opens the image picker or clears the
 * chosen image, and a returned image is checked for extension and size before it is previewed.
 * Success is passed to the hosting activity through ComplaintDiscussionReplyListener, and the
 * chosen image is carried across recreation in the saved state bundle.
 */
package com.elbelia.fjb.features.complaint.discussionreply;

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
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elbelia.core.data.model.ApiError;
import com.elbelia.fjb.R;
import com.elbelia.fjb.base.BaseFragment;
import com.elbelia.fjb.features.imageselect.single.ImageSelectActivity;
import com.rengwuxian.materialedittext.MaterialEditText;

import app.core.FileUtils;
import app.core.ListingLimits;
import app.glide.GlideManager;
import app.util.StringUtils;

import java.io.File;
import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

import validation.AbstractValidatableListener;
import validation.TextViewValidatable;
import validation.Validatable;
import validation.ValidationResult;
import validation.ValidatorTextWatcher;
import rules.MaxLengthRule;
import rules.MinLengthRule;
import rules.RequiredRule;

public class ComplaintDiscussionReplyFragment extends BaseFragment implements ComplaintDiscussionReplyView {

    public interface ComplaintDiscussionReplyListener {
        void onReplySubmitted();
    }

    /**
     * Keys for the saved instance state bundle.
     */
    private static final String BUNDLE_TEMP_FILE_PATH = "BUNDLE_TEMP_FILE_PATH";
    private static final String BUNDLE_IMAGE = "BUNDLE_IMAGE";

    private static final String ARGUMENT_COMPLAINT_ID = "ARGUMENT_COMPLAINT_ID";
    private static final String ARGUMENT_MESSAGE = "ARGUMENT_MESSAGE";
    /**
     * Image size limit, compared against the file length divided by the general_one_kb_in_b
     * resource. It is stored as a string and parsed with Long.parseLong at each check.
     */
    private static final String COMPLAINT_DISCUSSION_MAX_IMAGE_SIZE = "4000";

    @Inject
    ComplaintDiscussionReplyPresenter presenter;

    @BindView(R.id.et_message)
    MaterialEditText etMessage;
    @BindView(R.id.img_discussion)
    ImageView imgDiscussion;
    @BindView(R.id.img_delete)
    ImageView imgDelete;

    private String complaintId;
    private String tempFilePath = "";
    private TextViewValidatable validator;

    private ComplaintDiscussionReplyListener listener;
    /**
     * Null means no image is attached. It is set from a validated picker result or from restored
     * state, and cleared by tapping the image slot.
     */
    private Uri selectedImage;

    public static ComplaintDiscussionReplyFragment newInstance(String complaintId) {
        ComplaintDiscussionReplyFragment fragment = new ComplaintDiscussionReplyFragment();
        Bundle args = new Bundle();
        args.putString(ARGUMENT_COMPLAINT_ID, complaintId);
        fragment.setArguments(args);
        return fragment;
    }

    public static ComplaintDiscussionReplyFragment newInstanceWithMessage(String complaintId, String message) {
        ComplaintDiscussionReplyFragment fragment = new ComplaintDiscussionReplyFragment();
        Bundle args = new Bundle();
        args.putString(ARGUMENT_COMPLAINT_ID, complaintId);
        args.putString(ARGUMENT_MESSAGE, message);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Does nothing when no image is selected, so restoring with no image leaves the default slot
     * as it is.
     */
    private void loadImagePreview() {
        if (selectedImage == null) {
            return;
        }
        // Shows a grey placeholder while loading and the app icon if loading fails. The delete
        // icon is then made visible.
        GlideManager.with(getActivity()).asDrawable(selectedImage.toString())
                .placeholder(R.color.grey1)
                .error(R.drawable.ic_elbelia_fjb)
                .into(imgDiscussion);
        imgDelete.setVisibility(View.VISIBLE);
    }

    private void handleImageResult(Intent data) {
        String path = data.getStringExtra("com.elbelia.fjb.extras.EXTRA_SELECTED_IMAGES");
        Uri uri = Uri.fromFile(new File(path));

        // The extension is the text after the last dot. Example: "/x/photo.JPG" gives "JPG", which
        // is lowercased to "jpg" before the lookup. With no dot, lastIndexOf returns -1 and the
        // whole path becomes the extension.
        String extension = uri.getPath().substring(uri.getPath().lastIndexOf(".") + 1);
        List<String> imageExtensionsList = Arrays.asList(ListingLimits.IMAGE_EXTENSIONS);

        // On rejection, the allowed extensions are shown joined by commas, and selectedImage is
        // left unchanged.
        if (!imageExtensionsList.contains(extension.toLowerCase())) {
            showError(getString(R.string.general_error_format_invalidimagetype,
                    StringUtils.joinWith(imageExtensionsList, ",")));
            return;
        }

        // A null result from resolveUploadFile leads to the generic error message.
        File resolvedFile = FileUtils.resolveUploadFile(getContext(), uri.getPath());
        if (resolvedFile != null) {
            // Uses integer division. Example: if the resource held 1024, a 5,000,000-byte file
            // gives 4882, which exceeds 4000 and is rejected. A 4,096,000-byte file gives exactly
            // 4000 and passes, because the comparison is strict.
            long fileSize = resolvedFile.length() / getResources().getInteger(R.integer.general_one_kb_in_b);
            if (fileSize > Long.parseLong(COMPLAINT_DISCUSSION_MAX_IMAGE_SIZE)) {
                showError(getString(R.string.general_error_format_imagetoolarge,
                        Long.parseLong(COMPLAINT_DISCUSSION_MAX_IMAGE_SIZE)));

                return;
            }

            // Stores the URI of the resolved file, not the path the picker returned.
            selectedImage = Uri.fromFile(resolvedFile);
            loadImagePreview();

        } else {
            showError(getString(R.string.general_error_msg));
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Restores and previews the image. This runs after onCreateView, so imgDiscussion is
        // already bound.
        if (savedInstanceState != null) {
            tempFilePath = savedInstanceState.getString(BUNDLE_TEMP_FILE_PATH);
            selectedImage = savedInstanceState.getParcelable(BUNDLE_IMAGE);
            loadImagePreview();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);

        // Non-OK results are ignored. Only request code 102, the code used in
        // onDiscussionImageClicked, is handled.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 102:
                    handleImageResult(intent);
                    break;

                default:
            }
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast throws ClassCastException if the host does not implement the listener.
        // ComplaintDiscussionReplyActivity implements it.
        listener = (ComplaintDiscussionReplyListener) context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection happens here so the presenter is set before onCreateView attaches to it.
        getComponent().inject(this);
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.menu_complaint_discussion_reply, menu);
        // Depends on validator, which setupValidation creates in onCreateView. Each validation
        // rebuilds the menu, which re-evaluates this enabled state.
        menu.findItem(R.id.menu_item_submit).setEnabled(validator.isValid());
    }

    private void setupValidation() {
        validator = new TextViewValidatable(etMessage);

        // Both bounds come from resources. The maximum also drives the field's character counter.
        int minLength = getResources().getInteger(R.integer.complaint_discussion_message_min_length);
        int maxLength = getResources().getInteger(R.integer.complaint_discussion_message_max_length);

        validator.addValidator(new RequiredRule(getString(R.string.general_error_required)));
        validator.addValidator(new MinLengthRule(minLength, getString(R.string.general_error_format_mincharacters,
                minLength)));
        validator.addValidator(new MaxLengthRule(maxLength, getString(R.string.general_error_format_maxcharacters,
                maxLength)));
        validator.addListener(new AbstractValidatableListener() {

            @Override
            public void onValidated(Validatable view, ValidationResult result) {
                // Triggers onCreateOptionsMenu again, so the submit item's enabled state follows
                // the latest result.
                getActivity().invalidateOptionsMenu();
            }
        });
        // Re-validates the message on every text change.
        etMessage.addTextChangedListener(new ValidatorTextWatcher(validator));

        etMessage.setMaxCharacters(maxLength);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_complaint_discussion_reply, container, false);
        unbinder = ButterKnife.bind(this, view);

        // Attached before any submit can reach the presenter.
        presenter.attachView(this);

        //get complaint id and message draft
        complaintId = getArguments().getString(ARGUMENT_COMPLAINT_ID);
        String messageDraft = getArguments().getString(ARGUMENT_MESSAGE);

        setupValidation();

        // If we get a message, display it and validate (because we need to enable the send button)
        if (!StringUtils.isBlank(messageDraft)) {
            etMessage.setText(messageDraft);
            validator.validate();
        }

        tracker.trackScreen(R.string.complaintdiscussionreply_ga_screen);

        return view;
    }

    @Override
    public void onDestroyView() {
        // Cancels any in-flight submission through the presenter before the view is torn down.
        presenter.unsubscribe();
        super.onDestroyView();
    }

    @Override
    public void onDetach() {
        // Cleared so a later onSubmitSuccess does not reach the detached activity. onSubmitSuccess
        // checks for null.
        listener = null;
        super.onDetach();
    }

    @OnClick(R.id.img_discussion)
    void onDiscussionImageClicked() {
        // The same view toggles between adding and removing an image, depending on whether one is
        // selected.
        if (selectedImage == null) {
            tracker.setSource("");
            startActivityForResult(ImageSelectActivity.createIntent(getContext()), 102);
        } else {
            // Clearing restores the add-image drawable and hides the delete icon.
            selectedImage = null;
            GlideManager.with(getContext())
                    .asDrawableResource(R.drawable.ic_add_image)
                    .into(imgDiscussion);
            imgDelete.setVisibility(View.INVISIBLE);
        }
    }

    private void submitReply() {
        // The progress message stays until onSubmitSuccess or onSubmitError dismisses it.
        showProgressMessage(R.string.general_message_waiting);
        // Passes a null image when none is selected, which picks the text-only path in the
        // presenter.
        presenter.submitReply(complaintId, etMessage.getText().toString(), selectedImage);
    }

    @Override
    public void onSubmitError(ApiError apiError) {
        dismissLoading();
        showError(apiError.getMessage());
    }

    @Override
    public void onSubmitSuccess() {
        dismissLoading();
        if (listener != null) {
            listener.onReplySubmitted();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.menu_item_submit:
                tracker.trackEvent(R.string.complaintdiscussionreply_ga_event_send_category,
                        R.string.complaintdiscussionreply_ga_event_send_action,
                        R.string.complaintdiscussionreply_ga_event_send_label);
                submitReply();
                return true;

            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // A Uri is Parcelable, so it goes into the bundle directly. A null image is stored as
        // null.
        outState.putParcelable(BUNDLE_IMAGE, selectedImage);
        outState.putString(BUNDLE_TEMP_FILE_PATH, tempFilePath);
    }
}
