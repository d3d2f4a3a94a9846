/*
 * Runs a form for writing a new comment, quoting a post, or editing an existing post, with the
 * mode fixed by whichever factory method built the arguments. onCreateView binds the views,
 * attaches the presenter, reads the arguments, builds the validation group, prefills the fields,
 * and wires the keyboard tools; later steps depend on state set by earlier ones. The presenter
 * reports back through the CommentFormView callbacks, which dismiss the progress dialog and pass
 * outcomes to the host activity through CommentFormListener. Camera and gallery picks pass through
 * CommentFormPermissions and onActivityResult into imageUri, which onResume uploads once;
 * otherwise onResume asks the presenter to check permission for the thread.
 */
package com.elbelia.fjb.features.comment.form;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.style.ImageSpan;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elbelia.core.data.model.ApiError;
import com.elbelia.core.data.model.Category;
import com.elbelia.core.data.model.LapakSetting;
import com.elbelia.core.data.model.Post;
import com.elbelia.core.data.model.Prefix;
import com.elbelia.core.data.model.response.BaseResponse;
import com.elbelia.core.data.model.response.PostResponse;
import com.elbelia.fjb.R;
import com.elbelia.fjb.base.BackPressHandler;
import com.elbelia.fjb.base.BaseFragment;
import com.elbelia.fjb.features.email.status.EmailStatusActivity;
import com.elbelia.fjb.features.phone.status.PhoneStatusActivity;
import com.elbelia.fjb.widget.BbCodeEditText;
import com.elbelia.fjb.widget.MaterialDialog;
import com.elbelia.fjb.widget.keyboard.KeyboardToolsPresenter;
import com.elbelia.fjb.widget.keyboard.KeyboardToolsView;
import com.rengwuxian.materialedittext.MaterialEditText;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import app.core.CameraNavigator;
import app.core.DuplicateMessageChecker;
import app.core.FileUtils;
import app.core.IntentPayload;
import app.core.UserPreferences;

import app.glide.GlideManager;
import app.glide.ImageTarget;
import app.util.StringUtils;

import rules.MaxLengthRule;
import rules.MinLengthRule;
import rules.RequiredRule;

import validation.AbstractValidatable;
import validation.AbstractValidatableListener;
import validation.TextViewValidatable;
import validation.Validatable;
import validation.ValidatableGroup;
import validation.ValidationResult;
import validation.ValidatorTextWatcher;

/**
 * The host activity must implement CommentFormListener, because onAttach casts the context to it.
 */
public class CommentFormFragment extends BaseFragment implements CommentFormView,
        KeyboardToolsPresenter.ToolsStateListener, BackPressHandler {

    // --------------------------------------- Constants -----------------------------------------

    private static final String ARGUMENT_THREAD_ID = "ARGUMENT_THREAD_ID";
    /**
     * Read back by readArguments; the form type decides which of the other arguments are present.
     */
    private static final String ARGUMENT_COMMENT_FORM_TYPE = "ARGUMENT_COMMENT_FORM_TYPE";
    private static final String ARGUMENT_POST = "ARGUMENT_POST";
    private static final String ARGUMENT_THREAD_TITLE = "ARGUMENT_THREAD_TITLE";
    private static final String ARGUMENT_ITEM_PREFIX = "ARGUMENT_ITEM_PREFIX";
    private static final String ARGUMENT_CATEGORY_ID = "ARGUMENT_CATEGORY_ID";
    private static final String ARGUMENT_MESSAGE = "ARGUMENT_MESSAGE";

    /**
     * The camera output path is saved in onSaveInstanceState and restored in readArguments, so
     * scanImageFile can still find the file if the fragment is recreated while the camera is open.
     */
    private static final String BUNDLE_IMAGE_PATH = "BUNDLE_IMAGE_PATH";
    /**
     * Holds the ids of validatables that were valid at save time; onViewStateRestored revalidates
     * only those.
     */
    private static final String BUNDLE_VALIDATED_IDS = "BUNDLE_VALIDATED_IDS";

    /**
     * Request codes for startActivityForResult, dispatched in onActivityResult; they must stay
     * distinct from each other.
     */
    private static final int ACTIVITY_RESULT_CAMERA = 101;
    private static final int ACTIVITY_RESULT_GALLERY = 102;
    private static final int ACTIVITY_VERIFY_EMAIL = 201;
    private static final int ACTIVITY_VERIFY_PHONE = 202;

    /**
     * Server error codes matched in onVerificationRequired; any other code falls through to a
     * plain error message.
     */
    private static final int ERROR_CODE_EMAIL_VERIFICATION_REQUIRED = 720;
    private static final int ERROR_CODE_PHONE_VERIFICATION_REQUIRED = 721;

    // ----------------------------------- Instance Variables ------------------------------------

    private ValidatableGroup formValidator;
    private KeyboardToolsPresenter keyboardHelper;
    private CommentFormListener listener;
    private CommentFormMode formType;
    private String threadId;
    /**
     * Starts empty and is set by requestCameraImage to the file the camera writes to, before the
     * camera is launched.
     */
    private String imagePath = "";
    private Post post;
    /**
     * Pending picked image, set from the camera or gallery result; onResume uploads it and then
     * clears it, so each pick is uploaded once.
     */
    private Uri imageUri;
    /**
     * Only filled in QUOTE mode, where it is appended after the quoted text.
     */
    private String message;

    @BindView(R.id.et_title) MaterialEditText etTitle;
    @BindView(R.id.et_comment) BbCodeEditText etComment;
    @BindView(R.id.keyboard_tools) KeyboardToolsView keyboardTools;

    /**
     * Filled by getComponent().inject in onCreate, so it is null before onCreate runs.
     */
    @Inject CommentFormPresenter presenter;
    @Inject UserPreferences preferences;
    @Inject DuplicateMessageChecker duplicateChecker;

    // ------------------------------------- Public Methods --------------------------------------

    public static CommentFormFragment newEditInstance(String threadId, Post post, String title,
            Prefix prefix, String categoryId) {
        // Edit mode carries the post, so populateFields can prefill the title and editable text
        // and submitForm can send the post id to editComment.
        Bundle args = new Bundle();
        args.putString(ARGUMENT_THREAD_ID, threadId);
        args.putSerializable(ARGUMENT_COMMENT_FORM_TYPE, CommentFormMode.EDIT);
        args.putParcelable(ARGUMENT_POST, post);
        args.putString(ARGUMENT_THREAD_TITLE, title);
        args.putSerializable(ARGUMENT_ITEM_PREFIX, prefix);
        args.putString(ARGUMENT_CATEGORY_ID, categoryId);

        CommentFormFragment fragment = new CommentFormFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public static CommentFormFragment newCommentInstance(String threadId, String title, Prefix prefix,
            String categoryId) {
        // New mode stores no post or message, so readArguments leaves post null and populateFields
        // leaves both fields empty.
        Bundle args = new Bundle();
        args.putString(ARGUMENT_THREAD_ID, threadId);
        args.putSerializable(ARGUMENT_COMMENT_FORM_TYPE, CommentFormMode.NEW);
        args.putString(ARGUMENT_THREAD_TITLE, title);
        args.putSerializable(ARGUMENT_ITEM_PREFIX, prefix);
        args.putString(ARGUMENT_CATEGORY_ID, categoryId);

        CommentFormFragment fragment = new CommentFormFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public static CommentFormFragment newQuoteInstance(String threadId, Post post, String title,
            Prefix prefix, String categoryId, String message) {
        // Quote mode also carries message, which readArguments reads only in this mode.
        Bundle args = new Bundle();
        args.putString(ARGUMENT_THREAD_ID, threadId);
        args.putSerializable(ARGUMENT_COMMENT_FORM_TYPE, CommentFormMode.QUOTE);
        args.putParcelable(ARGUMENT_POST, post);
        args.putString(ARGUMENT_THREAD_TITLE, title);
        args.putSerializable(ARGUMENT_ITEM_PREFIX, prefix);
        args.putString(ARGUMENT_CATEGORY_ID, categoryId);
        args.putString(ARGUMENT_MESSAGE, message);

        CommentFormFragment fragment = new CommentFormFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCommentFailed(ApiError apiError) {
        dismissLoading();
        showError(apiError.getMessage());
    }

    /**
     * Marks the comment list and detail screens for refresh and stores the current editor text as
     * the last comment for this thread, then hands the response's post id to the listener.
     */
    @Override
    public void onImageUploaded(PostResponse response) {
        dismissLoading();
        preferences.setCommentListRefreshNeeded(true);
        preferences.setLapakDetailRefreshNeeded(true);
        preferences.setLastComment(threadId, etComment.getText().toString());
        listener.onImageUploadedUrl(response.getPostId());
    }

    /**
     * Sets the same refresh flags as an image upload but does not store the last comment.
     */
    @Override
    public void onCommentPosted(BaseResponse response) {
        dismissLoading();
        preferences.setCommentListRefreshNeeded(true);
        preferences.setLapakDetailRefreshNeeded(true);
        listener.onCommentSubmitted();
    }

    @Override
    public void onEditFailed(ApiError apiError) {
        dismissLoading();
        showError(apiError.getMessage());
    }

    /**
     * Package-private so CommentFormPermissions can call it once camera permission is held. The
     * file path is stored before the camera starts so onActivityResult can scan that file. On
     * IOException or UnsupportedOperationException the error is shown and nothing is launched.
     */
    void requestCameraImage() {
        try {
            CommentFormFragment.super.tracker.setSource("");
            IntentPayload<String> intentPayload = CameraNavigator.createCameraIntent(getActivity());
            imagePath = intentPayload.getValue();
            startActivityForResult(intentPayload.getIntent(),
                    ACTIVITY_RESULT_CAMERA);
        } catch (IOException | UnsupportedOperationException ex ) {
            ex.printStackTrace();
            showError(ex.getMessage());
        }
    }

    @Override
    public void hideLoading() {
        dismissLoading();
    }

    /**
     * Storage permission is checked first; the picker opens at once if it is already granted,
     * otherwise after the user grants it.
     */
    @Override
    public void onGalleryClicked() {
        CommentFormPermissions.requestStoragePermission(this);
    }

    @Override
    public void onCameraClicked() {
        CommentFormPermissions.requestCameraPermission(this);
    }

    /**
     * Called by CommentFormPermissions only after storage permission is held.
     */
    void launchGalleryPicker() {
        CommentFormFragment.super.tracker.setSource("");
        startActivityForResult(CameraNavigator.createGalleryIntent(), ACTIVITY_RESULT_GALLERY);
    }

    /**
     * Loads the URL as a bitmap and adds it to the editor. On success the image is inserted as an
     * inline ImageSpan; on failure only the URL is inserted on a new line, so the link still
     * reaches the comment. Both paths dismiss the loading dialog.
     */
    @Override
    public void insertImageFromUrl(String url) {
        GlideManager.with(getActivity())
                .asBitmap()
                .load(url)
                .into(new ImageTarget<Bitmap>() {
                    @Override
                    public void onLoadFailed(Drawable errorDrawable) {
                        dismissLoading();
                        etComment.insertImageOnNewLine(url);
                    }

                    @Override
                    public void onResourceReady(Bitmap bitmap) {
                        dismissLoading();
                        etComment.insertImage(url, new ImageSpan(getActivity(), bitmap));
                    }
                });
    }

    void showStoragePermissionDenied() {
        showError(getString(R.string.general_error_permission_storage));
    }

    /**
     * Picks a dialog by error code: 720 opens the email dialog and 721 opens the phone dialog. In
     * each dialog, positive tracks the event and opens the matching status screen for a result,
     * negative tracks the cancel and tells the listener verification was cancelled, and dismissing
     * the dialog does nothing.
     */
    @Override
    public void onVerificationRequired(ApiError apiError) {
        dismissLoading();
        switch (apiError.getCode()) {
            case ERROR_CODE_EMAIL_VERIFICATION_REQUIRED:
                showEmailFormatDialog(new MaterialDialog.Callback() {
                    @Override
                    public void onPositiveClicked() {
                        CommentFormFragment.super.tracker
                                .trackEvent(R.string.verification_ga_event_status_category_email,
                                        R.string.verification_ga_event_status_action,
                                        R.string.verification_ga_event_status_label);
                        CommentFormFragment.super.tracker.setSource("");
                        startActivityForResult(EmailStatusActivity.createIntent(getActivity()),
                                ACTIVITY_VERIFY_EMAIL);

                    }

                    @Override
                    public void onNegativeClicked() {
                        CommentFormFragment.super.tracker
                                .trackEvent(R.string.verification_ga_event_cancel_category_email,
                                        R.string.verification_ga_event_cancel_action,
                                        R.string.verification_ga_event_cancel_label);
                        listener.onVerificationCancelled();
                    }

                    @Override
                    public void onCancelled() {
                    }

                    @Override
                    public boolean isHostPaused() {
                        // Keeps the dialog from showing while the fragment is paused.
                        return isPaused();
                    }
                });
                break;

            case ERROR_CODE_PHONE_VERIFICATION_REQUIRED:
                showPhoneVerificationDialog(new MaterialDialog.Callback() {
                    @Override
                    public void onPositiveClicked() {
                        CommentFormFragment.super.tracker
                                .trackEvent(R.string.verification_ga_event_status_category_phone,
                                        R.string.verification_ga_event_status_action,
                                        R.string.verification_ga_event_status_label);
                        CommentFormFragment.super.tracker.setSource("");
                        startActivityForResult(PhoneStatusActivity.newIntent(getActivity()),
                                ACTIVITY_VERIFY_PHONE);
                    }

                    @Override
                    public void onNegativeClicked() {
                        CommentFormFragment.super.tracker
                                .trackEvent(R.string.verification_ga_event_cancel_category_phone,
                                        R.string.verification_ga_event_cancel_action,
                                        R.string.verification_ga_event_cancel_label);
                        listener.onVerificationCancelled();
                    }

                    @Override
                    public void onCancelled() {
                    }

                    @Override
                    public boolean isHostPaused() {
                        return isPaused();
                    }
                });
                break;

            default:
                // Codes other than the two verification codes show the server message.
                showErrorMessage(apiError.getMessage(), true);
                break;
        }
    }

    @Override
    public void onUploadFailed(ApiError apiError) {
        dismissLoading();
        showError(apiError.getMessage());
    }

    /**
     * Camera and gallery results are acted on only when the result is RESULT_OK, so a cancelled
     * pick leaves imageUri unchanged. A verification screen that returns anything other than
     * RESULT_OK is reported as cancelled, for example backing out of the email status screen. A
     * successful verification does nothing here; the next onResume runs the permission check
     * again.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case ACTIVITY_RESULT_CAMERA:
                if (resultCode == Activity.RESULT_OK) {
                    scanImageFile();
                }
                break;

            case ACTIVITY_RESULT_GALLERY:
                if (resultCode == Activity.RESULT_OK) {
                    handleGalleryResult(data);
                }
                break;

            case ACTIVITY_VERIFY_EMAIL:
            case ACTIVITY_VERIFY_PHONE:
                if (resultCode != Activity.RESULT_OK) {
                    listener.onVerificationCancelled();
                }
                break;

            default:
                break;
        }
    }

    /**
     * Wraps the text view, adds RequiredRule only for required fields, registers it in the group
     * with the required flag, and attaches a text watcher so the field is validated again as it is
     * edited. It returns the wrapper so the caller can add length rules.
     */
    private TextViewValidatable bindValidator(TextView textView, boolean isRequired) {
        TextViewValidatable validatable = new TextViewValidatable(textView);

        if (isRequired) {
            validatable.addValidator(new RequiredRule(getString(R.string.general_error_required)));
        }

        formValidator.insertValidatable(validatable, isRequired);
        textView.addTextChangedListener(new ValidatorTextWatcher(validatable));

        return validatable;
    }

    /**
     * Broadcasts a media-scanner request for the camera file, then records its URI for onResume to
     * upload. An OutOfMemoryError shows a message. Any other exception is only logged, and
     * imageUri keeps its previous value.
     */
    private void scanImageFile() {
        try {
            Uri pictureUri = Uri.fromFile(new File(imagePath));
            getActivity().sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                    pictureUri));
            imageUri = pictureUri;
        } catch (OutOfMemoryError e) {
            showError(getString(R.string.message_out_of_memory));
            e.printStackTrace();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Resolves the picked content URI to a file URI through FileUtils. On IOException an error is
     * shown and imageUri becomes null, so onResume falls back to checkPermission instead of
     * uploading.
     */
    private void handleGalleryResult(Intent data) {
        Uri selectedUri = data.getData();
        Uri outputFileUri = null;

        try {
            outputFileUri = FileUtils
                    .resolveFileUri(getActivity().getContentResolver(), selectedUri);
        } catch (IOException e) {
            e.printStackTrace();
            showError(getString(R.string.upload_error_writefile));
        }

        imageUri = outputFileUri;
    }

    /**
     * The post is read only in QUOTE and EDIT modes, so it stays null in NEW mode. Category
     * tracking runs only when a category id is given. imagePath is restored from saved state when
     * there is one.
     */
    private void readArguments(Bundle savedInstanceState) {
        threadId = getArguments().getString(ARGUMENT_THREAD_ID);
        formType = (CommentFormMode) getArguments().getSerializable(ARGUMENT_COMMENT_FORM_TYPE);

        if (formType == CommentFormMode.QUOTE) {
            post = getArguments().getParcelable(ARGUMENT_POST);
            message = getArguments().getString(ARGUMENT_MESSAGE);
        }

        if (formType == CommentFormMode.EDIT) {
            post = getArguments().getParcelable(ARGUMENT_POST);
        }

        String categoryId = getArguments().getString(ARGUMENT_CATEGORY_ID);
        // A blank category id skips the presenter lookups and category tracking.
        if (!StringUtils.isBlank(categoryId)) {
            Category category = presenter.getCategory(categoryId);
            Category parentCategory = presenter.getParentCategory(category);
            CommentFormFragment.super.tracker.trackCategories(category, parentCategory);
        }

        if (savedInstanceState != null) {
            imagePath = savedInstanceState.getString(BUNDLE_IMAGE_PATH);
        }
    }

    /**
     * Builds a fresh group on each onCreateView. Every validation invalidates the options menu, so
     * onCreateOptionsMenu recomputes whether submit is enabled. The title is registered before the
     * comment.
     */
    private void setupValidation() {
        formValidator = new ValidatableGroup();
        formValidator.addListener(new AbstractValidatableListener() {
            @Override
            public void onValidated(Validatable validatable, ValidationResult result) {
                // ensure menu button enabled property is correct
                getActivity().invalidateOptionsMenu();
            }
        });

        setupTitleValidation();
        setupCommentValidation();
    }

    /**
     * QUOTE fills the comment from a format string with the poster's username, the post id, the
     * quotable text, and the passed message. EDIT prefills both title and comment. NEW leaves both
     * empty.
     */
    private void populateFields() {
        if (formType == CommentFormMode.QUOTE) {
            etComment.setText(getString(R.string.general_format_quotecomment,
                    post.getPoster().getUsername(), post.getPostId(),
                    post.getContent().getQuotableText(), message));
        } else if (formType == CommentFormMode.EDIT) {
            etTitle.setText(post.getTitle());
            etComment.setText(post.getContent().getEditableText());
        }
    }

    /**
     * Limits come from the presenter's comment setting, and a limit of zero or less adds no rule.
     * For example, min 10 and max 0 sets a minimum of 10 characters on the editor and adds only
     * MinLengthRule.
     */
    private void setupCommentValidation() {
        LapakSetting setting = presenter.getCommentSetting();
        AbstractValidatable validatable = bindValidator(etComment, setting.isRequired());

        int minCharacters = setting.getMinCharacters();
        if (minCharacters > 0) {
            etComment.setMinCharacters(minCharacters);
            validatable.addValidator(new MinLengthRule(minCharacters,
                    getString(R.string.general_error_format_mincharacters, minCharacters)));
        }

        int maxCharacters = setting.getMaxCharacters();
        if (maxCharacters > 0) {
            etComment.setMaxCharacters(maxCharacters);
            validatable.addValidator(new MaxLengthRule(maxCharacters,
                    getString(R.string.general_error_format_maxcharacters, maxCharacters)));
        }

        formValidator.addValidatable(validatable);
    }

    /**
     * Same scheme as the comment field, using the title setting and applied to etTitle.
     */
    private void setupTitleValidation() {
        LapakSetting setting = presenter.getTitleSetting();
        AbstractValidatable validatable = bindValidator(etTitle, setting.isRequired());

        int minCharacters = setting.getMinCharacters();
        if (minCharacters > 0) {
            etTitle.setMinCharacters(minCharacters);
            validatable.addValidator(new MinLengthRule(minCharacters,
                    getString(R.string.general_error_format_mincharacters, minCharacters)));
        }

        int maxCharacters = setting.getMaxCharacters();
        if (maxCharacters > 0) {
            etTitle.setMaxCharacters(maxCharacters);
            validatable.addValidator(new MaxLengthRule(maxCharacters,
                    getString(R.string.general_error_format_maxcharacters, maxCharacters)));
        }

        formValidator.addValidatable(validatable);
    }

    /**
     * EDIT sends the text straight to editComment with the post id. NEW and QUOTE first ask
     * duplicateChecker about this thread and comment text; a duplicate shows an error and sends
     * nothing. The progress dialog appears only when a request is actually sent.
     */
    private void submitForm() {
        String title = etTitle.getText().toString();
        String comment = etComment.getText().toString();

        if (formType == CommentFormMode.EDIT) {
            showProgressMessage(R.string.general_message_waiting);
            presenter.editComment(post.getPostId(), title, comment);
        } else {
            if (duplicateChecker.isDuplicate(threadId, comment)) {
                showError(getString(R.string.general_error_duplicatecomment));
            } else {
                showProgressMessage(R.string.general_message_waiting);
                presenter.postComment(threadId, title, comment);
            }
        }
    }

    /**
     * The screen name depends on the mode and on whether the prefix is sold; a null prefix counts
     * as not sold. For example, QUOTE with a sold prefix tracks the reply soldout screen.
     */
    private void trackScreen() {
        // track ga screen
        String threadTitle = getArguments().getString(ARGUMENT_THREAD_TITLE);
        Prefix prefix = (Prefix) getArguments().getSerializable(ARGUMENT_ITEM_PREFIX);

        switch (formType) {
            case EDIT:
                String editScreen = prefix != null && prefix.isSold() ?
                        getString(R.string.commentform_edit_ga_screen_soldout, threadTitle) :
                        getString(R.string.commentform_edit_ga_screen, threadTitle);

                CommentFormFragment.super.tracker.trackScreen(editScreen);

                break;

            case NEW:
            case QUOTE:
                String newScreen = prefix != null && prefix.isSold() ?
                        getString(R.string.commentform_reply_ga_screen_soldout, threadTitle) :
                        getString(R.string.commentform_reply_ga_screen, threadTitle);
                CommentFormFragment.super.tracker.trackScreen(newScreen);

                break;

            default:
                break;


        }
    }

    // ----------------------------------- LifeCycle Methods -------------------------------------

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Throws ClassCastException if the host does not implement CommentFormListener.
        listener = (CommentFormListener) context;
    }

    @Override
    public void onCreate(Bundle savedState) {
        super.onCreate(savedState);
        // Injection happens here so presenter and preferences are set before onCreateView uses
        // them.
        getComponent().inject(this);
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.menu_comment_form, menu);

        MenuItem submitItem = menu.findItem(R.id.menu_item_submit);
        // The submit item mirrors the group's current result and is refreshed through
        // invalidateOptionsMenu after each validation.
        submitItem.setEnabled(formValidator.isResultValid());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_comment_form, container, false);
        // Binding must come first, because every later step uses the bound fields.
        unbinder = ButterKnife.bind(this, view);

        presenter.attachView(this);
        // Sets formType, post and message, which populateFields and trackScreen read.
        readArguments(savedInstanceState);
        // Runs before populateFields so the watchers from bindValidator are already attached when
        // the prefilled text is set.
        setupValidation();
        populateFields();

        keyboardHelper = new KeyboardToolsPresenter(getActivity(), etComment, keyboardTools);
        keyboardHelper.setStateListener(this);

        trackScreen();

        return view;
    }

    @Override
    public void onDestroyView() {
        // Detaches the presenter before the views are unbound by super, so late results do not
        // reach cleared fields.
        presenter.detachView();
        if (keyboardTools != null) {
            keyboardTools.unbindViews();
        }
        super.onDestroyView();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the submit item is handled here; any other item goes to the superclass.
        if (item.getItemId() != R.id.menu_item_submit) {
            return super.onOptionsItemSelected(item);
        }

        submitForm();
        return true;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {

        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // CommentFormPermissions maps the request code back to the camera or gallery action.
        CommentFormPermissions.onPermissionsResult(this, requestCode, grantResults);

    }

    /**
     * Runs on every resume, including the return from the camera, gallery or verification screens.
     */
    @Override
    public void onResume() {
        super.onResume();
        CommentFormFragment.super.tracker.sendScreenViewOnce();
        
        // When isVerified() is false the listener is told the form is closed and no request is
        // made.
        if (isVerified()) {
            showProgressMessage(R.string.general_message_waiting);

            // A pending picked image is uploaded once and then cleared, so the next resume runs
            // checkPermission instead.
            if (imageUri != null) {
                presenter.uploadImage(imageUri);
                imageUri = null;
            } else {
                presenter.checkPermission(threadId);
            }
        } else {
            listener.onFormClosed();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString(BUNDLE_IMAGE_PATH, imagePath);
        // Saves the ids of the fields that are currently valid, which onViewStateRestored uses to
        // restore the validation state.
        outState.putIntegerArrayList(BUNDLE_VALIDATED_IDS,
                new ArrayList<>(formValidator.getValidIds()));
    }

    @Override
    public void onViewStateRestored(Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        if (savedInstanceState != null) {
            List<Integer> validatedIds =
                    savedInstanceState.getIntegerArrayList(BUNDLE_VALIDATED_IDS);

            // Results are always cleared first. A null or empty saved list leaves every field
            // unvalidated.
            formValidator.clearResults();
            if (validatedIds != null && !validatedIds.isEmpty()) {
                formValidator.validateIds(validatedIds);
            }
        }
    }

    // --------------------------------- Back Press Handler Implementation -----------------------

    @Override
    public boolean handleBackPress() {
        // Returns whatever the keyboard tools presenter reports for the back press.
        return keyboardHelper.handleBackPress();
    }

    // -------------------------------------- Inner Types ----------------------------------------

    public interface CommentFormListener {
        /**
         * Receives the post id from the upload response.
         */
        void onImageUploadedUrl(String postUrl);
        void onCommentSubmitted();
        /**
         * Called when the user declines a verification dialog or a verification screen does not
         * return RESULT_OK.
         */
        void onVerificationCancelled();
        /**
         * Called from onResume when isVerified() is false.
         */
        void onFormClosed();
    }

}
