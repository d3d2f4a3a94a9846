/*
 * Connects an EditProfileFragment to its inflated layout. The constructor looks up ten views by id
 * and stores them in the fragment's fields, and it routes clicks on six of them to the fragment's
 * handler methods. Those six clickable views are also kept here, so unbind can detach their
 * listeners after it has cleared the fragment's fields. unbind may run only once for each binding.
 */
package com.elbelia.fjb.features.profile.edit;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elbelia.fjb.R;
import com.rengwuxian.materialedittext.MaterialEditText;

public class EditProfileFragment_ViewBinding implements Unbinder {
    /**
     * Fragment being bound; it becomes null in unbind, and that null is how a second unbind call
     * is detected.
     */
    private EditProfileFragment target;

    /**
     * The six view fields hold the clickable views, so unbind can remove their listeners without
     * reading the fragment's fields, which it nulls first.
     */
    private View viewImgProfilePicture;

    private View viewEtGender;

    private View viewEtDateOfBirth;

    private View viewEtCountry;

    private View viewEtProvince;

    private View viewTxtSave;

    /**
     * source is the root view searched for every id. A missing id or a view of the wrong type
     * makes the lookup fail, and the quoted field description appears in the error message.
     */
    public EditProfileFragment_ViewBinding(final EditProfileFragment target, View source) {
        this.target = target;

        View view;
        // Clickable views use findRequiredView and then castView, so the untyped View can also be
        // stored and given a listener.
        view = Utils.findRequiredView(source, R.id.img_profile_picture, "field 'imgProfilePicture' and method 'onClickProfilePicture'");
        target.imgProfilePicture = Utils.castView(view, R.id.img_profile_picture, "field 'imgProfilePicture'", ImageView.class);
        viewImgProfilePicture = view;
        // DebouncingOnClickListener ignores repeat clicks that arrive before the current click has
        // finished dispatching, so a burst of taps calls the handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickProfilePicture();
            }
        });
        // Views without a click handler are found and cast in a single call.
        target.imgIndicatorProfilePicture =
                Utils.findRequiredViewAsType(source, R.id.img_indicator_profile_picture, "field 'imgIndicatorProfilePicture'", ImageView.class);
        target.etUsername = Utils.findRequiredViewAsType(source, R.id.et_username, "field 'etUsername'", MaterialEditText.class);
        target.etFullname = Utils.findRequiredViewAsType(source, R.id.et_fullname, "field 'etFullname'", MaterialEditText.class);
        // Gender, date of birth, country and province are text fields that also take clicks, each
        // routed to its own fragment handler.
        view = Utils.findRequiredView(source, R.id.et_gender, "field 'etGender' and method 'onClickPickGender'");
        target.etGender = Utils.castView(view, R.id.et_gender, "field 'etGender'", MaterialEditText.class);
        viewEtGender = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickPickGender();
            }
        });
        view = Utils.findRequiredView(source, R.id.et_dateofbirth, "field 'etDateOfBirth' and method 'onClickDateOfBirth'");
        target.etDateOfBirth = Utils.castView(view, R.id.et_dateofbirth, "field 'etDateOfBirth'", MaterialEditText.class);
        viewEtDateOfBirth = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickDateOfBirth();
            }
        });
        target.etBio = Utils.findRequiredViewAsType(source, R.id.et_bio, "field 'etBio'", MaterialEditText.class);
        view = Utils.findRequiredView(source, R.id.et_country, "field 'etCountry' and method 'onClickPickCountry'");
        target.etCountry = Utils.castView(view, R.id.et_country, "field 'etCountry'", MaterialEditText.class);
        viewEtCountry = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickPickCountry();
            }
        });
        view = Utils.findRequiredView(source, R.id.et_province, "field 'etProvince' and method 'onClickPickProvince'");
        target.etProvince = Utils.castView(view, R.id.et_province, "field 'etProvince'", MaterialEditText.class);
        viewEtProvince = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickPickProvince();
            }
        });
        view = Utils.findRequiredView(source, R.id.txt_save, "field 'txtSave' and method 'onClickSave'");
        target.txtSave = Utils.castView(view, R.id.txt_save, "field 'txtSave'", TextView.class);
        viewTxtSave = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickSave();
            }
        });
    }

    /**
     * Clears every binding the constructor made; a second call throws because target is already
     * null.
     */
    @Override
    public void unbind() {
        EditProfileFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling target first marks this binding as used, so any later unbind fails the check
        // above.
        this.target = null;

        // Dropping the fragment's view references lets the view hierarchy be released while the
        // fragment itself stays alive.
        target.imgProfilePicture = null;
        target.imgIndicatorProfilePicture = null;
        target.etUsername = null;
        target.etFullname = null;
        target.etGender = null;
        target.etDateOfBirth = null;
        target.etBio = null;
        target.etCountry = null;
        target.etProvince = null;
        target.txtSave = null;

        // Listeners are removed through the saved views because the fragment's fields were nulled
        // above, and this also stops a late click from reaching the fragment.
        viewImgProfilePicture.setOnClickListener(null);
        viewImgProfilePicture = null;
        viewEtGender.setOnClickListener(null);
        viewEtGender = null;
        viewEtDateOfBirth.setOnClickListener(null);
        viewEtDateOfBirth = null;
        viewEtCountry.setOnClickListener(null);
        viewEtCountry = null;
        viewEtProvince.setOnClickListener(null);
        viewEtProvince = null;
        viewTxtSave.setOnClickListener(null);
        viewTxtSave = null;
    }
}
