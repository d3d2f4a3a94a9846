/*
 * Callbacks the edit-phone presenter uses to deliver the server response with the rebuilt form, or
 * an error.
 */
package com.elbelia.fjb.features.phone.form;

import com.elbelia.core.data.model.ApiError;
import com.elbelia.core.data.model.form.EditPhonePostForm;
import com.elbelia.core.data.model.response.BaseResponse;

public interface EditPhoneView {
    void onEditSuccess(BaseResponse baseResponse, EditPhonePostForm editPhonePostForm);
    void onError(ApiError error);
}
