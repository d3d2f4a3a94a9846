/*
 * Lets the user edit their own profile. The presenter loads the current user into the form. The
 * user changes fields through text input, a gender dialog, a date picker, and country, province
 * and image selector activities. Save packs the form into an UploadBuilder for the presenter,
 * while validators enable or disable the save button. Two avatar states are tracked: avatarState
 * decides what a tap on the picture does, and pictureState decides what save sends about the
 * picture. After a successful update, a dialog sets refresh flags and tells the host activity that
 * editing is finished.
 */
package com.elbelia.fjb.features.profile.edit;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elbelia.core.data.model.ApiError;
import com.elbelia.core.data.model.Location;
import com.elbelia.core.data.model.User;
import com.elbelia.core.enums.Gender;
import com.elbelia.fjb.R;
import com.elbelia.fjb.base.BaseFragment;
import com.elbelia.fjb.features.imageselect.single.ImageSelectActivity;
import com.elbelia.fjb.features.itemselector.ItemSelectorActivity;
import com.elbelia.fjb.features.itemselector.ItemSelectorType;
import com.elbelia.fjb.service.dataupdate.DataUpdateBroadcastReceiver;
import com.elbelia.fjb.service.dataupdate.DataUpdateType;
import com.elbelia.fjb.widget.LimitedDatePickerDialog;
import com.elbelia.fjb.widget.MaterialDialog;
import com.rengwuxian.materialedittext.MaterialEditText;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import app.core.FileUtils;
import app.core.ListingLimits;
import app.core.UserPreferences;
import app.glide.GlideManager;
import app.model.Upload.UploadBuilder;
import app.util.AndroidUtils;
import app.util.DateFormatKt;
import app.util.StringUtils;
import app.util.TimeUtils;
import validation.AbstractValidatable;
import validation.AbstractValidatableListener;
import validation.TextViewValidatable;
import validation.Validatable;
import validation.ValidatableGroup;
import validation.ValidationResult;
import validation.ValidatorTextWatcher;
import rules.MaxLengthRule;
import rules.RequiredRule;

/**
 * Fragment for Edit Profile.
 */
public class EditProfileFragment extends BaseFragment implements EditProfileView, DataUpdateBroadcastReceiver.DataUpdateListener {

    @Inject
    EditProfilePresenter presenter;
    @Inject
    UserPreferences preferences;

    @BindView(R.id.et_username)
    MaterialEditText etUsername;
    @BindView(R.id.et_fullname)
    MaterialEditText etFullname;
    @BindView(R.id.et_bio)
    MaterialEditText etBio;
    @BindView(R.id.et_dateofbirth)
    MaterialEditText etDateOfBirth;
    @BindView(R.id.et_gender)
    MaterialEditText etGender;
    @BindView(R.id.et_country)
    MaterialEditText etCountry;
    @BindView(R.id.et_province)
    MaterialEditText etProvince;
    @BindView(R.id.img_profile_picture)
    ImageView imgProfilePicture;
    @BindView(R.id.img_indicator_profile_picture)
    ImageView imgIndicatorProfilePicture;
    @BindView(R.id.txt_save)
    TextView txtSave;

    /**
     * Collects every required-field validatable; it must exist before addRequiredValidator runs,
     * so setupValidators creates it first.
     */
    private ValidatableGroup validator;
    private LimitedDatePickerDialog datePickerDialog;
    private EditProfileListener listener;
    /**
     * Shared by the picker callback and onClickDateOfBirth to convert between the picked day and
     * epoch time.
     */
    private Calendar calendar;
    /**
     * Holds the date of birth in seconds, as read from the profile and as produced by the picker
     * callback; 0 means no date.
     */
    private long dateOfBirthMillis;
    /**
     * UPLOAD makes a tap on the picture open the image picker; DELETE makes it revert to the
     * default avatar.
     */
    private ProfilePictureAction avatarState = ProfilePictureAction.UPLOAD;
    /**
     * What save reports about the picture: UNCHANGED after binding a user, UPLOAD after a valid
     * image is picked, DELETE after the picture is reverted to the default.
     */
    private ProfilePictureAction pictureState = ProfilePictureAction.UNCHANGED;

    /**
     * Picked image that passed the type and size checks; it is sent only when pictureState is
     * UPLOAD.
     */
    private File imageFile;
    /**
     * Code of the chosen country, taken from the profile or from a picked Location's getCity
     * value; it decides whether the province field is usable, and it is sent on save.
     */
    private String countryCode;
    /**
     * Last Location picked in each selector; when set, that selector reopens with it preselected.
     */
    private Location selectedCountry;
    private Location selectedProvince;

    /**
     * Only the country code "ID", in any letter case, allows a province; any other code, including
     * null, fills the field with N/A and disables it.
     */
    private void setProvinceField(String country, String province) {
        if ("ID".equalsIgnoreCase(country)) {
            etProvince.setText(province);
            etProvince.setEnabled(true);
        } else {
            etProvince.setText("N/A");
            etProvince.setEnabled(false);
        }
    }

    /**
     * Fills the form from a loaded or just-updated user. The full name is set only if at least one
     * part is non-blank, so an empty name leaves the field empty for the required rule to flag. A
     * custom avatar is loaded as a circular image and switches the indicator to delete; otherwise
     * the indicator offers a change.
     */
    private void bindUser(User user) {
        etUsername.setText(user.getUsername());
        if (!StringUtils.isBlank(user.getProfile().getFirstName())
                || !StringUtils.isBlank(user.getProfile().getLastName())) {
            etFullname.setText(getString(R.string.editprofile_format_fullname, user.getProfile().getFirstName(),
                    user.getProfile().getLastName()));
        }

        if (user.getProfile().getGender() != Gender.UNKNOWN) {
            etGender.setText(user.getProfile().getGender().getStringValue());
        }

        dateOfBirthMillis = user.getProfile().getDateOfBirth();
        if (dateOfBirthMillis !=0) {
            showDateOfBirth(dateOfBirthMillis);
        } else {
            // Passing false keeps the field's text but restores the calendar icon and removes the
            // clear-on-touch handler.
            clearDateOfBirth(false);
        }

        if (!StringUtils.isBlank(user.getProfile().getBio())) {
            etBio.setText(user.getProfile().getBio());
        }
        etCountry.setText(user.getProfile().getCountryName());
        countryCode = user.getProfile().getCountry();
        setProvinceField(countryCode, user.getProfile().getProvince());
        if (user.getProfile().isCustomAvatar()) {
            GlideManager.with(getContext())
                    .asDrawable(user.getAvatar().getUrl())
                    .placeholder(R.color.grey1)
                    .error(R.drawable.placeholder_avatar)
                    .circleCrop()
                    .into(imgProfilePicture);
            showDeleteAvatarIndicator();
        } else {
            showChangeAvatarIndicator();
        }
        // Reset because the picture now shown matches the user just bound, so a following save
        // does not resend or remove it.
        pictureState = ProfilePictureAction.UNCHANGED;
    }

    /**
     * When clear is true the text is also emptied; either way the field returns to the calendar
     * icon, and taps no longer clear it.
     */
    private void clearDateOfBirth(boolean clear) {
        if (clear) {
            etDateOfBirth.setText("");
        }
        etDateOfBirth.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_calendar, 0);
        etDateOfBirth.setOnTouchListener(null);
    }

    /**
     * Attaches a required rule, revalidates on every text change through a watcher, and registers
     * the item with the group so its results reach the save-button listener; the returned item
     * lets callers add more rules.
     */
    private TextViewValidatable addRequiredValidator(TextView textView, boolean alphanumericOnly) {
        TextViewValidatable validatable = new TextViewValidatable(textView, true, alphanumericOnly);
        RequiredRule requiredRule = new RequiredRule(getString(R.string.general_error_required));
        validatable.addValidator(requiredRule);
        textView.addTextChangedListener(new ValidatorTextWatcher(validatable));

        validator.addValidatable(validatable);
        return validatable;
    }

    /**
     * Reads the date back from the field text using the same dd MMM yyyy pattern that
     * showDateOfBirth writes, in the default locale; an empty or unparsable text gives null, which
     * is passed on to the builder.
     */
    private Date parseDateOfBirth() {
        SimpleDateFormat format = new SimpleDateFormat("dd MMM yyyy", Locale.getDefault());
        try {
            return format.parse(etDateOfBirth.getText().toString());
        } catch (ParseException e) {
            return null;
        }
    }

    /**
     * A previously picked location wins and is passed as the chosen id through its getCity value.
     * Without one, the country selector gets the stored countryCode as the chosen id. The province
     * selector, or either selector when no code is known, opens with nothing chosen.
     */
    private Intent createItemSelectorIntent(Location selectedLocation, ItemSelectorType type) {
        Intent intent;
        if (selectedLocation == null) {
            if (countryCode == null) {
                intent = ItemSelectorActivity.createIntent(getActivity(), type);
            } else {
                if (type == ItemSelectorType.COUNTRY) {
                    intent = ItemSelectorActivity.createIntentWithChosenItemId(getActivity(), type, "", countryCode);
                } else {
                    intent = ItemSelectorActivity.createIntent(getActivity(), type);
                }
            }
        } else {
            intent = ItemSelectorActivity.createIntentWithChosenItemId(getActivity(), type, "",
                    selectedLocation.getCity());
        }

        return intent;
    }

    /**
     * A cancelled pick changes nothing. On success the region text is shown, the code is stored,
     * and the province field is reset to empty or to N/A depending on the new code.
     */
    private void onCountryPicked(int resultCode, Intent data) {
        if (resultCode != Activity.RESULT_OK) {
            return;
        }

        selectedCountry = data.getParcelableExtra("com.elbelia.fjb.extras.EXTRA_SELECTED_ITEM");
        etCountry.setText(selectedCountry.getRegion());

        countryCode = selectedCountry.getCity();
        setProvinceField(countryCode, "");
    }

    /**
     * The selected path is wrapped as a file Uri, then rejected with an error if its extension is
     * not allowed or the file is over the size limit. Only an accepted file is shown; it also
     * switches the indicator to delete and marks the picture for upload.
     */
    private void onImagePicked(int resultCode, Intent data) {
        if (resultCode != Activity.RESULT_OK) {
            return;
        }

        String path = data.getStringExtra("com.elbelia.fjb.extras.EXTRA_SELECTED_IMAGES");
        File file = new File(path);
        Uri imageUri = Uri.fromFile(file);
        if (!isValidImageType(imageUri)) {
            return;
        }

        imageFile = checkImageSize(imageUri);
        if (imageFile != null) {
            GlideManager.with(getContext())
                    .asDrawable(imageFile.getPath())
                    .circleCrop()
                    .into(imgProfilePicture);

            showDeleteAvatarIndicator();
            pictureState = ProfilePictureAction.UPLOAD;
        }
    }

    private void onProvincePicked(int resultCode, Intent data) {
        if (resultCode != Activity.RESULT_OK) {
            return;
        }

        selectedProvince = data.getParcelableExtra("com.elbelia.fjb.extras.EXTRA_SELECTED_ITEM");
        etProvince.setText(selectedProvince.getRegion());
    }

    /**
     * Bio is required, and its maximum length comes from a resource. The field's character counter
     * shows that limit, and a rule fails validation past it with a message naming the limit.
     */
    private void setupBioValidation() {
        AbstractValidatable validatable = addRequiredValidator(etBio, true);
        int maxLength = getResources().getInteger(R.integer.edit_profile_bio_max_length);
        etBio.setMaxCharacters(maxLength);

        MaxLengthRule maxLengthRule =
                new MaxLengthRule(maxLength, getString(R.string.general_error_format_maxcharacters, maxLength));
        validatable.addValidator(maxLengthRule);
    }

    /**
     * The callback writes the picked day into the shared calendar, keeping its current time of
     * day, then stores the result in seconds before showing it.
     */
    private void setupDatePicker() {
        calendar = Calendar.getInstance();
        datePickerDialog = new LimitedDatePickerDialog(getActivity(), new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int day) {
                calendar.set(year, month, day);
                dateOfBirthMillis = TimeUtils.msToSeconds(calendar.getTimeInMillis());

                showDateOfBirth(dateOfBirthMillis);
            }
        }, calendar);
    }

    /**
     * The listener sets the save button's enabled state from each result it receives.
     * setupDatePicker must run first, because the date limits are set on its dialog. The latest
     * allowed birth date is today minus the minimum-age resource in years, and the earliest is
     * today minus the maximum age; with a minimum of 18, anyone born less than 18 years ago cannot
     * be picked.
     */
    private void setupValidators() {
        validator = new ValidatableGroup();
        validator.addListener(new AbstractValidatableListener() {
            @Override
            public void onValidated(Validatable item, ValidationResult result) {
                boolean isValid = ValidationResult.isValid(result);
                txtSave.setEnabled(isValid);
            }
        });

        addRequiredValidator(etFullname, true);
        setupBioValidation();
        addRequiredValidator(etCountry, false);
        addRequiredValidator(etProvince, false);

        Calendar maxCalendar = Calendar.getInstance();
        int signupAgeMin = getResources().getInteger(R.integer.signup_age_min);
        maxCalendar.set(Calendar.YEAR, maxCalendar.get(Calendar.YEAR) - signupAgeMin);
        datePickerDialog.setMaxDate2(maxCalendar.getTime());

        Calendar minCalendar = Calendar.getInstance();
        int signUpAgeMax = getResources().getInteger(R.integer.signup_age_max);
        minCalendar.set(Calendar.YEAR, minCalendar.get(Calendar.YEAR) - signUpAgeMax);
        datePickerDialog.setMinDate2(minCalendar.getTime());
    }

    /**
     * Takes the text after the last dot of the path and compares it, in lower case, with the
     * allowed extensions, so photo.JPG yields jpg; a path with no dot yields the whole path. On
     * failure, the error lists the allowed extensions joined by commas.
     */
    private boolean isValidImageType(Uri imageUri) {
        String uri = imageUri.getPath();
        String ext = uri.substring(uri.lastIndexOf(".") + 1);
        List<String> validExtensions = Arrays.asList(ListingLimits.IMAGE_EXTENSIONS);

        if (!validExtensions.contains(ext.toLowerCase())) {
            String validFormat = StringUtils.joinWith(validExtensions, ",");

            showError(getString(R.string.editprofile_error_format_invalidimagetype, validFormat));
            return false;
        }

        return true;
    }

    public static EditProfileFragment newInstance() {
        return new EditProfileFragment();
    }

    /**
     * Shows the placeholder locally and flips the indicator back to change; the caller marks the
     * picture for deletion.
     */
    private void showDefaultAvatar() {
        GlideManager.with(getContext())
                .asDrawableResource(R.drawable.placeholder_avatar)
                .into(imgProfilePicture);

        showChangeAvatarIndicator();
    }

    /**
     * Formats the seconds value as dd MMM yyyy, the pattern parseDateOfBirth reads back, and swaps
     * the calendar icon for a clear icon whose taps the listener below handles.
     */
    private void showDateOfBirth(long dateOfBirth) {
        String dob = DateFormatKt.formatWithDefaults(dateOfBirth, TimeUnit.SECONDS, "dd MMM yyyy");
        etDateOfBirth.setText(dob);

        etDateOfBirth.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_close_grey, 0);
        etDateOfBirth.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // A tap on the right-hand clear icon removes the date
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    // Index 2 of getCompoundDrawables is the right-hand drawable; the tap counts
                    // when its raw x position is at or beyond the field's right edge minus that
                    // drawable's width.
                    if (event.getRawX() >= (etDateOfBirth.getRight() -
                            etDateOfBirth.getCompoundDrawables()[2].getBounds().width())) {
                        clearDateOfBirth(true);
                        return true;
                    }
                }
                return false;
            }
        });
    }

    @OnClick(R.id.et_dateofbirth)
    void onClickDateOfBirth() {
        // The stored seconds are converted back to milliseconds so that the dialog opens on the
        // current date of birth.
        calendar.setTimeInMillis(TimeUtils.secondsToMillis(dateOfBirthMillis));
        datePickerDialog.setDate(calendar.getTime());
        datePickerDialog.show();
    }

    private void openImagePicker() {
        tracker.setSource("");
        Intent intent = ImageSelectActivity.createIntent(getActivity());
        startActivityForResult(intent, 101);
    }

    private void showDeleteAvatarIndicator() {
        GlideManager.with(getContext())
                .asDrawableResource(R.drawable.ic_delete_avatar)
                .into(imgIndicatorProfilePicture);
        // A tap on the picture now reverts to the default avatar instead of opening the picker.
        avatarState = ProfilePictureAction.DELETE;
    }

    private void showChangeAvatarIndicator() {
        GlideManager.with(getContext())
                .asDrawableResource(R.drawable.ic_change_avatar)
                .into(imgIndicatorProfilePicture);
        avatarState = ProfilePictureAction.UPLOAD;
    }

    /**
     * OK and cancel both flag the menu and the own profile for refresh and tell the host to
     * finish; the negative button does nothing. isHostPaused passes the fragment's paused state to
     * the dialog.
     */
    private void showEditSuccessDialog() {
        MaterialDialog dialog = new MaterialDialog.Builder(
                getString(R.string.editprofile_message_editprofilesucceed),
                getString(R.string.general_label_ok))
                .setCancelable2(true)
                .setDrawableResId(R.drawable.ic_blueguy_ok)
                .setCallback(new MaterialDialog.Callback() {
                    @Override
                    public void onPositiveClicked() {
                        preferences.setMyMenuRefreshNeeded(true);
                        preferences.setOwnProfileRefreshNeeded(true);
                        listener.onEditFinished();
                    }

                    @Override
                    public void onNegativeClicked() {

                    }

                    @Override
                    public void onCancelled() {
                        preferences.setMyMenuRefreshNeeded(true);
                        preferences.setOwnProfileRefreshNeeded(true);
                        listener.onEditFinished();
                    }

                    @Override
                    public boolean isHostPaused() {
                        return isPaused();
                    }
                })
                .build();
        dialog.showDialog(getFragmentManager());
    }

    /**
     * Converts the resolved file's length to kilobytes by integer division with the resource's
     * byte count, and rejects anything above 200. With 1024 bytes per kilobyte, a 250,000-byte
     * file gives 244 and is rejected, while 205,800 bytes gives 200 and passes. Returns null after
     * showing the error.
     */
    private File checkImageSize(Uri uri) {
        File file = FileUtils.resolveUploadFile(getContext(), uri.getPath());
        long length = file.length() / getResources().getInteger(R.integer.general_one_kb_in_b);
        long maxSize = 200L;
        if (length > maxSize) {
            String fileMaxSize = getString(R.string.editprofile_error_format_imagetoolarge, maxSize);
            showError(fileMaxSize);
            file = null;
        }
        return file;
    }

    @Override
    public void showProfile(User user) {
        bindUser(user);
        dismissLoading();
        tracker.trackScreen(R.string.editprofile_ga_screen);
    }

    @Override
    public void showUpdateError(ApiError apiError) {
        dismissLoading();
        showError(apiError.getMessage());
    }

    @OnClick(R.id.et_province)
    void onClickPickProvince() {
        tracker.setSource("");
        Intent intent = createItemSelectorIntent(selectedProvince, ItemSelectorType.PROVINCE_FORUM);
        startActivityForResult(intent, 104);
    }

    @OnClick(R.id.et_gender)
    void onClickPickGender() {
        final String[] genderValues = Gender.getStringValues();

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle(getString(R.string.editprofile_hint_gender))
                .setItems(genderValues, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // A choice that maps to Gender.UNKNOWN clears the field instead of showing
                        // that value.
                        String selected =
                                Gender.fromValue(genderValues[which]) == Gender.UNKNOWN ? "" : genderValues[which];
                        etGender.setText(selected);
                    }
                });

        Dialog alertDialog = builder.create();
        alertDialog.show();
    }

    @OnClick(R.id.et_country)
    void onClickPickCountry() {
        tracker.setSource("");
        Intent intent = createItemSelectorIntent(selectedCountry, ItemSelectorType.COUNTRY);
        startActivityForResult(intent, 103);
    }

    /**
     * avatarState picks the action: UPLOAD opens the picker, while DELETE reverts to the default
     * picture and marks it for removal, which is sent only on save.
     */
    @OnClick(R.id.img_profile_picture)
    void onClickProfilePicture() {
        if (avatarState == ProfilePictureAction.UPLOAD) {
            tracker.trackEvent(R.string.editprofile_ga_event_avatar_category,
                    R.string.editprofile_ga_event_avatar_action, R.string.editprofile_ga_event_avatar_label);

            openImagePicker();
        } else {
            showDefaultAvatar();
            pictureState = ProfilePictureAction.DELETE;
        }
    }

    /**
     * Builds the update from the form's current text, the stored countryCode and the date parsed
     * back from the field, then adds the picture decision: removed, empty for no change, or the
     * picked file. The loading message stays up until showUpdateSuccess or showUpdateError
     * dismisses it.
     */
    @OnClick(R.id.txt_save)
    void onClickSave() {
        AndroidUtils.hideKeyboard(getActivity());

        UploadBuilder builder = new UploadBuilder()
                .setTitle(etFullname.getText().toString())
                .setStatus(Gender.fromValue(etGender.getText().toString()))
                .setCreatedAt(parseDateOfBirth())
                .setCaption(etBio.getText().toString())
                .setMimeType(countryCode)
                .setThumbnailUrl(etProvince.getText().toString());

        if (pictureState == ProfilePictureAction.DELETE) {
            builder.markRemoved();
        } else if (pictureState == ProfilePictureAction.UNCHANGED) {
            builder.markEmpty();
        } else if (pictureState == ProfilePictureAction.UPLOAD) {
            builder.withFile(imageFile);
        }

        tracker.trackEvent(R.string.editprofile_ga_event_save_category,
                R.string.editprofile_ga_event_save_action, R.string.editprofile_ga_event_save_label);

        showProgressMessage(R.string.general_message_waiting);

        presenter.updateProfile(builder.build());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 101: image picker, 103: country selector, 104: province selector
        if (requestCode == 101) {
            onImagePicked(resultCode, data);
        } else if (requestCode == 103) {
            onCountryPicked(resultCode, data);
        } else if (requestCode == 104) {
            onProvincePicked(resultCode, data);
        }
    }

    /**
     * The host must implement EditProfileListener; otherwise the cast throws ClassCastException
     * when the fragment attaches.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        listener = (EditProfileListener) context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection runs here so that presenter and preferences are set before onCreateView uses
        // them.
        getComponent().inject(this);
    }

    /**
     * Order matters here. Views are bound before anything touches them, and the view is attached
     * to the presenter before loading so the result has a target. setupDatePicker runs before
     * setupValidators, which sets limits on the dialog.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_edit_profile, container, false);
        unbinder = ButterKnife.bind(this, view);
        presenter.attachView(this);

        setupDatePicker();
        showProgressMessage(R.string.general_message_waiting);
        presenter.loadProfile();

        setupValidators();
        return view;
    }

    @Override
    public void onDestroyView() {
        presenter.unsubscribe();
        super.onDestroyView();
    }

    @Override
    public void onDataUpdate(DataUpdateType dataUpdateType) {
        // A user data update reloads the form, so any unsaved edits are replaced by the loaded
        // values.
        if (dataUpdateType == DataUpdateType.USER) {
            showProgressMessage(R.string.general_message_waiting);
            presenter.loadProfile();
        }
    }

    @Override
    public void showUpdateSuccess(User user) {
        // The form is refilled with the returned user before the dialog is shown, which also
        // resets pictureState to UNCHANGED.
        bindUser(user);
        dismissLoading();

        showEditSuccessDialog();
    }

    @Override
    public void showLoadError(ApiError apiError) {
        dismissLoading();
        showError(apiError.getMessage());
    }

    /**
     * Callback for Activity when finished editing profile.
     */
    public interface EditProfileListener {
        void onEditFinished();
    }
}
