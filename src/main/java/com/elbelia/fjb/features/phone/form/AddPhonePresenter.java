/*
 * Contract for submitting a phone-add form and attaching the view that receives the outcome.
 */
package com.elbelia.fjb.features.phone.form;

import com.elbelia.core.data.model.form.AddPhonePostForm;

public interface AddPhonePresenter {
    void submitPhone(AddPhonePostForm addPhonePostForm);
    void attachView(AddPhoneView view);
}
