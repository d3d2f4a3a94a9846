/*
 * Connects PersonalInformation's annotated fields to views in a layout and clears them again. The
 * constructor looks up each id under the source view, checks its type and assigns it to the
 * matching field. The quoted field name is used in the error raised when a required view is
 * missing or has another type. unbind nulls the same fields and may run only once.
 */
package com.elbelia.fjb.features.profile;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elbelia.fjb.R;

public class PersonalInformation_ViewBinding implements Unbinder {
  private PersonalInformation target;

  public PersonalInformation_ViewBinding(PersonalInformation target, View source) {
    this.target = target;

    target.containerPersonalInfo = Utils.findRequiredViewAsType(source, R.id.container_personal_info, "field 'containerPersonalInfo'", LinearLayout.class);
    target.txtName = Utils.findRequiredViewAsType(source, R.id.txt_name, "field 'txtName'", TextView.class);
    target.txtGender = Utils.findRequiredViewAsType(source, R.id.txt_gender, "field 'txtGender'", TextView.class);
    target.txtEmail = Utils.findRequiredViewAsType(source, R.id.txt_email, "field 'txtEmail'", TextView.class);
    target.txtAddress = Utils.findRequiredViewAsType(source, R.id.txt_address, "field 'txtAddress'", TextView.class);
    target.txtCountry = Utils.findRequiredViewAsType(source, R.id.txt_country, "field 'txtCountry'", TextView.class);
    target.txtProvince = Utils.findRequiredViewAsType(source, R.id.txt_province, "field 'txtProvince'", TextView.class);
    target.txtPhone = Utils.findRequiredViewAsType(source, R.id.txt_phone, "field 'txtPhone'", TextView.class);
    target.txtBirthday = Utils.findRequiredViewAsType(source, R.id.txt_birthday, "field 'txtBirthday'", TextView.class);
  }

  @Override
  public void unbind() {
    PersonalInformation target = this.target;
    // A second unbind finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.containerPersonalInfo = null;
    target.txtName = null;
    target.txtGender = null;
    target.txtEmail = null;
    target.txtAddress = null;
    target.txtCountry = null;
    target.txtProvince = null;
    target.txtPhone = null;
    target.txtBirthday = null;
  }
}
