/*
 * Contract for submitting a phone edit along with two ID-card image URIs, then disposing of it.
 */
package com.elbelia.fjb.features.phone.form;

import android.net.Uri;

import com.elbelia.core.data.model.form.EditPhonePostForm;

public interface EditPhonePresenter {
    void submitEdit(EditPhonePostForm editPhonePostForm, Uri idCardUri, Uri otherIdCardUri);
    void dispose();
    void attachView(EditPhoneView view);
}
