/*
 * Adds an email and a phone to the BaseResponse fields, with value equality over both plus
 * whatever BaseResponse.equals compares.
 */
package com.elbelia.core.data.model.response;

import com.google.gson.annotations.SerializedName;

public class ContactResponse extends BaseResponse {
    @SerializedName("email")
    private String email;
    @SerializedName("phone")
    private String phone;

    public static final class ContactHelper {
    }

    public String getPhone() {
        return phone;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Uses getClass, so a subclass instance never equals a ContactResponse, even with the same
        // fields.
        if (o == null || getClass() != o.getClass()) return false;
        if (!super.equals(o)) return false;

        ContactResponse that = (ContactResponse) o;

        // Null-safe comparison: two null emails match, while a null and a non-null never do.
        if (email != null ? !email.equals(that.email) : that.email != null) return false;
        return phone != null ? phone.equals(that.phone) : that.phone == null;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (email != null ? email.hashCode() : 0);
        result = 31 * result + (phone != null ? phone.hashCode() : 0);
        return result;
    }
}
