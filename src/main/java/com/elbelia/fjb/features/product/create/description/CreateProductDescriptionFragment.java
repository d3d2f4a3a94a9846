/*
 * Lets the user edit a product description with formatting tools and inserted images, checks its
 * length against limits from the presenter, and hands the final text to the host activity on back
 * press. onCreateView binds views, attaches the presenter, restores saved values, then wires tools
 * and validation. A picked image is parked in pendingImageUri and uploaded only in onResume. The
 * presenter answers through onImageUploadSuccess or onImageUploadError. Saved text is written into
 * the editor on resume and then cleared, so later resumes keep the user's edits.
 */
package com.elbelia.fjb.features.product.create.description;

import static android.app.Activity.RESULT_OK;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elbelia.core.data.model.ApiError;
import com.elbelia.core.data.model.LapakSetting;
import com.elbelia.fjb.R;
import com.elbelia.fjb.base.BackPressHandler;
import com.elbelia.fjb.base.BaseFragment;
import com.elbelia.fjb.features.imageselect.single.ImageSelectActivity;
import com.elbelia.fjb.widget.BbCodeEditText;
import com.elbelia.fjb.widget.keyboard.KeyboardToolsPresenter;
import com.elbelia.fjb.widget.keyboard.KeyboardToolsView;

import java.io.File;

import javax.inject.Inject;

import app.util.AndroidUtils;
import app.util.StringUtils;

import rules.MaxLengthRule;
import rules.MinLengthRule;

import validation.AbstractValidatable;
import validation.TextViewValidatable;
import validation.ValidatableGroup;
import validation.ValidatorTextWatcher;

public class CreateProductDescriptionFragment extends BaseFragment
        implements CreateProductDescriptionView, BackPressHandler,
        KeyboardToolsPresenter.ToolsStateListener {

    /**
     * Set by getComponent().inject in onCreate, so it is null until then. onCreateView relies on
     * it being set.
     */
    @Inject
    CreateProductDescriptionPresenter presenter;

    /**
     * Both views are filled by the view binding in onCreateView and are unusable before it.
     */
    @BindView(R.id.et_description)
    BbCodeEditText etDescription;
    @BindView(R.id.keyboard_tools)
    KeyboardToolsView keyboardTools;

    // helper for keyboard toolbar
    private KeyboardToolsPresenter keyboardToolsHelper;
    // validation group for the description field
    private ValidatableGroup validator;
    // interface which will receive the description product from this
    // fragment
    private DescriptionListener listener;

    // data
    // uri to receive result from the image selection
    private Uri pendingImageUri;
    // image path kept across state restoration
    private String imagePath = "";
    // description text restored into the editor
    private String descriptionText = "";
    // cursor position restored along with the description text
    private int cursorPosition;

    /**
     * The text is kept in the arguments. restoreState reads it only on first creation, when no
     * saved state exists.
     */
    public static CreateProductDescriptionFragment newInstance(String description) {
        Bundle args = new Bundle();
        args.putString("ARGUMENT_DESCRIPTION_TEXT", description);

        CreateProductDescriptionFragment fragment = new CreateProductDescriptionFragment();
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void onCameraClicked() {

    }

    /**
     * Opens the single-image picker. Its result returns to onActivityResult under request code
     * 102, which must match the check there.
     */
    @Override
    public void onGalleryClicked() {
        // track image click
        tracker.trackEvent(R.string.createproduct_description_ga_event_image_category,
                R.string.createproduct_description_ga_event_image_action,
                R.string.createproduct_description_ga_event_image_label
        );
        tracker.setSource("");

        Intent intent = ImageSelectActivity.createIntent(getContext());
        startActivityForResult(intent, 102);
    }

    @Override
    public void onImageUploadError(ApiError error) {
        dismissLoading();

        showError(error.getMessage());
    }

    /**
     * Runs when an upload completes. The returned code is inserted on a new line of the editor
     * after the waiting message is dismissed.
     */
    @Override
    public void onImageUploadSuccess(String imageBbCode) {
        dismissLoading();
        etDescription.insertImageOnNewLine(imageBbCode);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results for other request codes get only the superclass handling above.
        if (requestCode == 102) {
            handleImageSelected(resultCode, data);
        }
    }

    /**
     * Handle the result of the image selection.
     *
     * @param resultCode result code of the operation
     * @param data       extra data from the operation
     */
    private void handleImageSelected(int resultCode, Intent data) {
        // A cancelled pick sets no pending image, so nothing is uploaded.
        if (resultCode != RESULT_OK) {
            return;
        }

        String imagePath = data.getStringExtra("com.elbelia.fjb.extras.EXTRA_SELECTED_IMAGES");
        // The upload starts in onResume, not here. For example, a picked file path becomes a file
        // Uri that onResume hands to the presenter exactly once.
        pendingImageUri = Uri.fromFile(new File(imagePath));
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // The host must implement DescriptionListener, or this cast throws a ClassCastException.
        listener = (DescriptionListener) context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Injection has to happen before onCreateView, which uses the presenter.
        getComponent().inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_create_product_description, container, false);
        // Binding comes first because the presenter, the keyboard tools and the validators all use
        // the bound views.
        unbinder = ButterKnife.bind(this, view);
        presenter.attachView(this);

        // restore previous state
        restoreState(savedInstanceState);

        // setup tools
        setupKeyboardTools();

        // setup validation
        initValidators();

        tracker.trackScreen(R.string.createproduct_description_ga_screen);
        return view;
    }

    @Override
    public void onDestroyView() {
        // Unsubscribes any running upload before the views go away, so upload callbacks are not
        // delivered to a torn-down view.
        presenter.detachView();

        super.onDestroyView();
    }

    @Override
    public void onDetach() {
        super.onDetach();

        // Dropped so the fragment keeps no reference to a host it is no longer attached to.
        listener = null;
    }

    @Override
    public void onResume() {
        super.onResume();

        // Each picked image is uploaded once: the Uri is cleared right after the request. The
        // waiting message stays until onImageUploadSuccess or onImageUploadError dismisses it.
        if (pendingImageUri != null) {
            showProgressMessage(R.string.general_message_waiting);
            presenter.uploadImage(pendingImageUri);

            pendingImageUri = null;
        }

        // restore the saved description text
        restoreDescriptionText();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        // store previous states
        descriptionText = etDescription.getText().toString();
        // The selection start is saved so the cursor comes back to the same place. For example,
        // after typing 12 characters it is restored at offset 12.
        cursorPosition = etDescription.getSelectionStart();

        outState.putString("BUNDLE_DESCRIPTION_TEXT", descriptionText);
        outState.putString("BUNDLE_IMAGE_PATH", imagePath);
        outState.putInt("BUNDLE_CURSOR_POSITION", cursorPosition);
    }

    @Override
    public boolean handleBackPress() {
        // If the keyboard tools consume the press, this returns true and does nothing else.
        // Otherwise it hides the keyboard, sends the current text to the listener, and returns
        // false to report the press as not handled here.
        if (!keyboardToolsHelper.handleBackPress()) {
            AndroidUtils.hideKeyboard(getActivity());

            // notify listener
            listener.onDescriptionResult(etDescription.getText().toString());

            return false;
        }

        return true;
    }

    /**
     * Put the saved description text and cursor position back into the editor.
     */
    private void restoreDescriptionText() {
        // Blank saved text is skipped, leaving the editor as it is. After one restore the field is
        // emptied, so a later onResume does not overwrite edits with stale text.
        if (!StringUtils.isBlank(descriptionText)) {
            etDescription.setText(descriptionText);
            // On first creation cursorPosition is still 0, so the cursor starts at the beginning
            // of the argument text.
            etDescription.setSelection(cursorPosition);
            descriptionText = "";
        }
    }

    /**
     * Wraps the field, adds it to the group, and revalidates it on each text change through the
     * watcher. this.validator must already exist, which is why initValidators creates the group
     * first.
     */
    private TextViewValidatable createValidatedField(TextView animatable) {
        TextViewValidatable validator = new TextViewValidatable(animatable);
        this.validator.insertValidatable(validator, false);
        animatable.addTextChangedListener(new ValidatorTextWatcher(validator));

        return validator;
    }

    private void setupKeyboardTools() {
        // Needs the bound editor and tools view, so it must run after binding.
        keyboardToolsHelper = new KeyboardToolsPresenter(getActivity(), etDescription, keyboardTools);
        keyboardToolsHelper.setStateListener(this);

        setupKeyboardAnalytics();
    }

    private void restoreState(Bundle savedInstanceState) {
        // Saved state takes precedence over arguments, so after recreation the edited text is
        // restored rather than the original argument.
        if (savedInstanceState != null) {
            // previous state is available, restore it
            descriptionText = savedInstanceState.getString("BUNDLE_DESCRIPTION_TEXT");
            imagePath = savedInstanceState.getString("BUNDLE_IMAGE_PATH");

            cursorPosition = savedInstanceState.getInt("BUNDLE_CURSOR_POSITION");
        } else {
            // first creation, use arguments input
            descriptionText = getArguments().getString("ARGUMENT_DESCRIPTION_TEXT");
        }
    }

    /**
     * Modify and setup field validation rules based on the configuration from the setting.
     */
    private void setupValidation() {
        // The minimum comes from getMin() and the maximum from getMax(). For example, min 30 and
        // max 5000 accept 30 to 5000 characters.
        LapakSetting setting = presenter.getSetting();

        // Both length rules go on this one validatable, so both are checked on each change
        // reported by the watcher from createValidatedField.
        AbstractValidatable descriptionValidator = createValidatedField(etDescription);
        descriptionValidator.addValidator(new MinLengthRule(
                setting.getMin(),
                getString(R.string.general_error_format_mincharacters, setting.getMin())
        ));

        // The editor cap and the max rule use the same maximum, so typing stops where validation
        // would fail.
        etDescription.setMaxCharacters(setting.getMax());
        descriptionValidator.addValidator(new MaxLengthRule(
                setting.getMax(),
                getString(R.string.general_error_format_maxcharacters, setting.getMax())
        ));
    }

    /**
     * Setup tracking analytic activity for each action on the keyboard tools.
     */
    private void setupKeyboardAnalytics() {
        // Each of these callbacks only records a tracking event and does not change the editor
        // text.
        keyboardToolsHelper.setKeyboardShowListener(new KeyboardToolsPresenter.ActionCallback() {
            @Override
            public void onAction() {
                tracker.trackEvent(R.string.createproduct_description_ga_event_smiley_category,
                        R.string.createproduct_description_ga_event_smiley_action,
                        R.string.createproduct_description_ga_event_smiley_label
                );
            }
        });

        keyboardToolsHelper.setCloseListener(new KeyboardToolsPresenter.ActionCallback() {
            @Override
            public void onAction() {
                tracker.trackEvent(R.string.createproduct_description_ga_event_bold_category,
                        R.string.createproduct_description_ga_event_bold_action,
                        R.string.createproduct_description_ga_event_bold_label
                );
            }
        });

        keyboardToolsHelper.setBbCodeListener(new KeyboardToolsPresenter.ActionCallback() {
            @Override
            public void onAction() {
                tracker.trackEvent(R.string.createproduct_description_ga_event_italic_category,
                        R.string.createproduct_description_ga_event_italic_action,
                        R.string.createproduct_description_ga_event_italic_label
                );
            }
        });

        keyboardToolsHelper.setSpoilerListener(new KeyboardToolsPresenter.ActionCallback() {
            @Override
            public void onAction() {
                tracker.trackEvent(R.string.createproduct_description_ga_event_spoiler_category,
                        R.string.createproduct_description_ga_event_spoiler_action,
                        R.string.createproduct_description_ga_event_spoiler_label
                );
            }
        });
    }

    /**
     * Initialize and setup validators to be used for the form validation.
     */
    private void initValidators() {
        validator = new ValidatableGroup();
        // setupValidation adds the field to the group, so the group has to be created first.
        setupValidation();
    }

    /**
     * Simple callback to notify any related listener that the description
     * field has been set by the user.
     */
    public interface DescriptionListener {
        /**
         * Implemented by the host activity and called from handleBackPress with the editor's
         * current text.
         */
        void onDescriptionResult(String description);
    }
}
