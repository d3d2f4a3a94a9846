/*
 * The screen first registers its PhoneOtpView through setCallback, then submits a filled form
 * through addPhone or editPhone.
 */
package phoneotp;

import com.elbelia.core.data.model.form.AddPhonePostForm;
import com.elbelia.core.data.model.form.EditPhonePostForm;

/**
 * Sends a new or changed phone number together with the OTP the user entered.
 */
public interface PhoneOtpPresenter {
    void setCallback(PhoneOtpView view);

    void addPhone(AddPhonePostForm form);

    void editPhone(EditPhonePostForm form);
}
