/*
 * Fills a profile's personal-information section from a UserProfile, hiding each row whose value
 * is blank or unset, and hiding the whole container when nothing would show. The constructor
 * stores the root view, binds the annotated views inside it and keeps the Context for string
 * resources. Callers then call bind with a profile and a flag saying whether it is the viewer's
 * own. isProfileEmpty first decides the container's visibility, and only when something would show
 * are the individual rows filled.
 */
package com.elbelia.fjb.features.profile;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elbelia.core.data.model.UserProfile;
import com.elbelia.core.enums.Gender;
import com.elbelia.fjb.R;
import com.elbelia.fjb.base.BindingHolder;

import java.util.concurrent.TimeUnit;

import app.util.DateFormatKt;
import app.util.StringUtils;

public class PersonalInformation extends BindingHolder {

    @BindView(R.id.txt_name)
    TextView txtName;
    @BindView(R.id.txt_gender)
    TextView txtGender;
    @BindView(R.id.txt_email)
    TextView txtEmail;
    @BindView(R.id.txt_address)
    TextView txtAddress;
    @BindView(R.id.txt_country)
    TextView txtCountry;
    @BindView(R.id.txt_province)
    TextView txtProvince;
    @BindView(R.id.txt_phone)
    TextView txtPhone;
    @BindView(R.id.txt_birthday)
    TextView txtBirthday;
    /**
     * Outer container that bind hides as a whole when isProfileEmpty finds nothing to show.
     */
    @BindView(R.id.container_personal_info)
    LinearLayout containerPersonalInfo;

    private Context context;

    /**
     * The view field must be assigned before bindViews, because binding looks up the child views
     * inside it.
     */
    public PersonalInformation(Context context, View view) {
        this.view = view;
        bindViews();
        this.context = context;
    }

    public void bindViews() {
        unbinder = ButterKnife.bind(this, view);
    }

    /**
     * Shows first and last name through a format string when both are non-blank, shows the one
     * non-blank part when only one is present, and hides the row when both are blank; for example,
     * a profile with only a last name shows just that last name.
     */
    private void bindName(UserProfile profile) {
        String firstName = profile.getFirstName();
        String lastName =  profile.getLastName();
        // Visibility is reset first because an earlier bind may have hidden the row.
        txtName.setVisibility(View.VISIBLE);
        if (StringUtils.isBlank(firstName) || StringUtils.isBlank(lastName)) {
            if (StringUtils.isBlank(firstName) && StringUtils.isBlank(lastName)) {
                txtName.setVisibility(View.GONE);
            } else {
                txtName.setText(StringUtils.isBlank(firstName) ? lastName : firstName);
            }
        } else {
            txtName.setText(context.getString(R.string.profile_format_firstlastname, firstName, lastName));
        }
    }

    private void setTextOrHide(TextView textView, String text) {
        if (StringUtils.isBlank(text)) {
            textView.setVisibility(View.GONE);
        } else {
            textView.setVisibility(View.VISIBLE);
            textView.setText(text);
        }
    }

    /**
     * Returns false as soon as any field that bind would show has a value. The name counts only
     * for the viewer's own profile, since bind hides the name row for other profiles. A date of
     * birth of 0 counts as unset, matching the check in bind.
     */
    private boolean isProfileEmpty(UserProfile profile, boolean isSelfProfile) {
        boolean isEmpty = true;

        if (isSelfProfile && (!StringUtils.isBlank(profile.getFirstName())
                        || !StringUtils.isBlank(profile.getLastName()))) {
            return false;
        }

        if (profile.getGender() != Gender.UNKNOWN) {
            return false;
        }

        if (!StringUtils.isBlank(profile.getEmailAddress())) {
            return false;
        }

        if (!StringUtils.isBlank(profile.getAddress())) {
            return false;
        }

        if (!StringUtils.isBlank(profile.getCountryName())) {
            return false;
        }

        if (!StringUtils.isBlank(profile.getProvince())) {
            return false;
        }

        if (!StringUtils.isBlank(profile.getPhoneNumber())) {
            return false;
        }

        if (profile.getDateOfBirth() != 0) {
            return false;
        }

        return isEmpty;
    }

    public void bind(UserProfile profile, boolean isSelfProfile) {
        if (isProfileEmpty(profile, isSelfProfile)) {
            containerPersonalInfo.setVisibility(View.GONE);
            return;
        }

        containerPersonalInfo.setVisibility(View.VISIBLE);
        if (isSelfProfile) {
            bindName(profile);
        } else {
            txtName.setVisibility(View.GONE);
        }

        // Made visible before the switch so that a GONE from an earlier bind is undone; only MALE
        // and FEMALE get a label, and any other gender hides the row.
        txtGender.setVisibility(View.VISIBLE);
        switch(profile.getGender()) {
            case MALE:
                txtGender.setText(context.getString(R.string.profile_label_male));
                break;
            case FEMALE:
                txtGender.setText(context.getString(R.string.profile_label_female));
                break;
            default:
                txtGender.setVisibility(View.GONE);
                break;
        }

        setTextOrHide(txtEmail, profile.getEmailAddress());
        setTextOrHide(txtAddress, profile.getAddress());
        setTextOrHide(txtCountry, profile.getCountryName());
        setTextOrHide(txtProvince, profile.getProvince());
        setTextOrHide(txtPhone, profile.getPhoneNumber());

        // The date of birth is in seconds, with 0 meaning unset, and it is shown as day-month-year
        // separated by dashes.
        if (profile.getDateOfBirth() != 0) {
            txtBirthday.setVisibility(View.VISIBLE);
            txtBirthday.setText(DateFormatKt.formatWithDefaults(profile.getDateOfBirth(), TimeUnit.SECONDS,
                    "dd-MM-yyyy"));
        } else {
            txtBirthday.setVisibility(View.GONE);
        }
    }
}
