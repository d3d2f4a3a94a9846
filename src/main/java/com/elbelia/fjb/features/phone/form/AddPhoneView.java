/*
 * Callbacks the add-phone presenter invokes with the server response and submitted form, or with
 * an error.
 */
package com.elbelia.fjb.features.phone.form;

import com.elbelia.core.data.model.ApiError;
import com.elbelia.core.data.model.form.AddPhonePostForm;
import com.elbelia.core.data.model.response.BaseResponse;

public interface AddPhoneView {
    void onAddSuccess(BaseResponse baseResponse, AddPhonePostForm addPhonePostForm);
    void onError(ApiError error);
}
