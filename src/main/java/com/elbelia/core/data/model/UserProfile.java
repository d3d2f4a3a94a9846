/*
 * Holds a user's profile details. It is filled in through its nested builder, read from JSON by
 * Gson using the one-letter SerializedName keys, and passed between Android components as a
 * Parcelable. The builder collects values through chained setters, and build copies each one into
 * a new profile, which has getters but no setters. writeToParcel and the Parcel constructor must
 * handle the fields in the same order and with matching types, or a round trip reads values into
 * the wrong fields. equals and hashCode cover every field, so profiles built from the same data
 * compare equal.
 */
package com.elbelia.core.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;
import com.elbelia.core.enums.Gender;

import app.util.ObjectUtils;
import app.util.StringUtils;

public class UserProfile implements Parcelable {

    /**
     * Recreates a profile through the Parcel constructor, which reads the fields in
     * writeToParcel's order.
     */
    public static final Parcelable.Creator<UserProfile> CREATOR = new Parcelable.Creator<UserProfile>() {
        @Override
        public UserProfile createFromParcel(Parcel parcel) {
            return new UserProfile(parcel);
        }

        @Override
        public UserProfile[] newArray(int size) {
            return new UserProfile[size];
        }
    };

    @SerializedName("a")
    private String firstName;

    @SerializedName("b")
    private String lastName;

    @SerializedName("c")
    private Ktp ktp;

    @SerializedName("d")
    private Gender gender;

    /**
     * Stored as a long; the builder leaves it at 0 when setDateOfBirth is never called.
     */
    @SerializedName("e")
    private long dateOfBirth;

    @SerializedName("f")
    private String address;

    @SerializedName("g")
    private String province;

    @SerializedName("h")
    private String country;

    @SerializedName("i")
    private Email email;

    @SerializedName("j")
    private Phone phone;

    @SerializedName("k")
    private String bio;

    @SerializedName("l")
    private String countryName;

    /**
     * Stored as a boolean; the builder converts the int it is given, treating any nonzero value as
     * true.
     */
    @SerializedName("m")
    private boolean customAvatar;

    @SerializedName("n")
    private String previousUsername;

    @SerializedName("o")
    private boolean canChangeUsername;

    @SerializedName("p")
    private UserGroup userGroup;

    /**
     * Boxed so it can be null, and null stays distinct from false through equals, hashCode and the
     * parcel.
     */
    @SerializedName("q")
    private Boolean creator;

    /**
     * Copies each builder field as a reference, so email and phone are the builder's own Email and
     * Phone objects, not copies.
     */
    protected UserProfile(UserProfileBuilder builder) {
        this.firstName = builder.firstName;
        this.lastName = builder.lastName;
        this.ktp = builder.ktp;
        this.gender = builder.gender;
        this.dateOfBirth = builder.dateOfBirth;
        this.address = builder.address;
        this.province = builder.province;
        this.country = builder.country;
        this.email = builder.email;
        this.phone = builder.phone;
        this.bio = builder.bio;
        this.countryName = builder.countryName;
        this.customAvatar = builder.customAvatar;
        this.previousUsername = builder.previousUsername;
        this.canChangeUsername = builder.canChangeUsername;
        this.userGroup = builder.userGroup;
        this.creator = builder.creator;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Requires an exact class match, so a subclass instance never equals a plain UserProfile.
        if (o == null || getClass() != o.getClass()) return false;

        UserProfile that = (UserProfile) o;

        // gender is compared by identity with !=, unlike the object fields below, which go through
        // ObjectUtils.safeEquals.
        if (gender != that.gender) return false;
        if (dateOfBirth != that.dateOfBirth) return false;
        if (!ObjectUtils.safeEquals(firstName,that.firstName)) return false;
        if (!ObjectUtils.safeEquals(lastName,that.lastName)) return false;
        if (!ObjectUtils.safeEquals(ktp,that.ktp)) return false;
        if (!ObjectUtils.safeEquals(address,that.address)) return false;
        if (!ObjectUtils.safeEquals(province,that.province)) return false;
        if (!ObjectUtils.safeEquals(country,that.country)) return false;
        if (!ObjectUtils.safeEquals(email,that.email)) return false;
        if (!ObjectUtils.safeEquals(phone,that.phone)) return false;
        if (!ObjectUtils.safeEquals(countryName, that.countryName)) return false;
        if (customAvatar != that.customAvatar) return false;
        if (!ObjectUtils.safeEquals(bio,that.bio)) return false;
        if (!ObjectUtils.safeEquals(previousUsername,that.previousUsername)) return false;
        if (!ObjectUtils.safeEquals(userGroup, that.userGroup)) return false;
        if (!ObjectUtils.safeEquals(creator, that.creator)) return false;
        return canChangeUsername == that.canChangeUsername;
    }

    @Override
    public int hashCode() {
        int result = firstName != null ? firstName.hashCode() : 0;
        result = 31 * result + (lastName != null ? lastName.hashCode() : 0);
        result = 31 * result + (ktp != null ? ktp.hashCode() : 0);
        // Gender contributes its getValue() number, and null contributes 0.
        result = 31 * result + (gender != null ? gender.getValue() : 0);
        // Folds the 64-bit date into 32 bits by XOR-ing its high and low halves, as Long.hashCode
        // does. For example, 0 gives 0, and 1L << 32 gives 1.
        result = 31 * result + (int) (dateOfBirth ^ (dateOfBirth >>> 32));
        result = 31 * result + (address != null ? address.hashCode() : 0);
        result = 31 * result + (province != null ? province.hashCode() : 0);
        result = 31 * result + (country != null ? country.hashCode() : 0);
        result = 31 * result + (email != null ? email.hashCode() : 0);
        result = 31 * result + (phone != null ? phone.hashCode() : 0);
        result = 31 * result + (bio != null ? bio.hashCode() : 0);
        result = 31 * result + (countryName != null ? countryName.hashCode() : 0);
        result = 31 * result + (customAvatar ? 1 : 0);
        result = 31 * result + (previousUsername != null ? previousUsername.hashCode() : 0);
        result = 31 * result + (canChangeUsername ? 1 : 0);
        result = 31 * result + (userGroup != null ? userGroup.hashCode() : 0);
        result = 31 * result + (creator != null ? creator.hashCode() : 0);
        return result;
    }

    @NonNull
    @Override
    public String toString() {
        // The labels use m-prefixed names that differ from the field names. Gender, date of birth
        // and the two names are quoted; the rest are not.
        return "UserProfile{" +
                "mGender='" + gender + '\'' +
                ", mDateOfBirth='" + dateOfBirth + '\'' +
                ", mFirstName='" + firstName + '\'' +
                ", mLastName='" + lastName + '\'' +
                ", mKtp=" + ktp +
                ", mAddress=" + address +
                ", mProvince=" + province +
                ", mCountry=" + country +
                ", mEmail=" + email +
                ", mPhone=" + phone +
                ", mCountryName=" + countryName +
                ", mCustomAvatar=" + customAvatar +
                ", mBio=" + bio +
                ", mPreviousUsername=" + previousUsername +
                ", mCanChangeUsername=" + canChangeUsername +
                ", mUserGroup=" + userGroup +
                ", mCreator=" + creator +
                '}';
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them. Adding, removing or
     * reordering a field here without doing the same there would shift every later value.
     */
    protected UserProfile(Parcel in) {
        firstName = in.readString();
        lastName = in.readString();
        ktp = in.readParcelable(Ktp.class.getClassLoader());
        // Gender travels as its int value and is turned back into a Gender through
        // Gender.fromValue.
        gender = Gender.fromValue(in.readInt());
        dateOfBirth = in.readLong();
        address = in.readString();
        province = in.readString();
        country = in.readString();
        email = in.readParcelable(Email.class.getClassLoader());
        phone = in.readParcelable(Phone.class.getClassLoader());
        bio = in.readString();
        countryName = in.readString();
        // Booleans travel as one byte each, and any nonzero byte reads back as true.
        customAvatar = in.readByte() != 0;
        previousUsername = in.readString();
        canChangeUsername = in.readByte() != 0;
        userGroup = in.readParcelable(UserGroup.class.getClassLoader());
        // readValue pairs with writeValue, which records a type tag, so a null creator comes back
        // as null rather than false.
        creator = (Boolean) in.readValue(Boolean.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(firstName);
        dest.writeString(lastName);
        // Parcelable fields go through writeParcelable, which also accepts null, and are read back
        // with readParcelable using each class's loader.
        dest.writeParcelable(ktp, 0);
        // An int slot cannot hold null, so a null gender is written as Gender.UNKNOWN's value.
        dest.writeInt((gender != null ? gender : Gender.UNKNOWN).getValue());
        dest.writeLong(dateOfBirth);
        dest.writeString(address);
        dest.writeString(province);
        dest.writeString(country);
        dest.writeParcelable(email, 0);
        dest.writeParcelable(phone, 0);
        dest.writeString(bio);
        dest.writeString(countryName);
        dest.writeByte((byte) (customAvatar ? 1 : 0));
        dest.writeString(previousUsername);
        dest.writeByte((byte) (canChangeUsername ? 1 : 0));
        dest.writeParcelable(userGroup, 0);
        dest.writeValue(creator);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getFirstName(){
        return firstName;
    }

    public String getLastName(){
        return lastName;
    }

    public Gender getGender(){
        return gender;
    }

    public long getDateOfBirth() {
        return dateOfBirth;
    }

    public String getAddress() {
        return address;
    }

    public String getProvince() {
        return province;
    }

    public String getCountry() {
        return country;
    }

    /**
     * Needs email to be non-null, unlike getEmail below. A profile from build always has one,
     * since the builder starts with an Email object and never replaces it.
     */
    public String getEmailAddress() {
        return email.getAddress();
    }

    public Integer getEmailId() {
        return email.getId();
    }

    /**
     * Needs phone to be non-null, which holds for profiles made by build.
     */
    public String getPhoneNumber() {
        return phone.getNumber();
    }

    /**
     * setPhone stores its phoneId argument (the phone status) as the phone's id, and this returns that same
     * value.
     */
    public Integer getPhoneId() {
        return phone.getId();
    }

    public String getCountryName() {
        return countryName;
    }

    public boolean isCustomAvatar() {
        return customAvatar;
    }

    public String getBio() {
        return bio;
    }

    /**
     * Returns the same field as getBio.
     */
    public String getBiography() {
        return bio;
    }

    /**
     * The place shown on a profile is the province.
     */
    public String getLocation() {
        return province;
    }

    /**
     * E-mail address, phone number and their statuses, as the session keeps them. The statuses
     * are null when the server did not send them.
     */
    public String getEmail() {
        return email != null ? email.getAddress() : null;
    }

    public Integer getEmailStatus() {
        return email != null ? email.getId() : null;
    }

    public String getPhone() {
        return phone != null ? phone.getNumber() : null;
    }

    public Integer getPhoneStatus() {
        return phone != null ? phone.getId() : null;
    }

    public UserGroup getUserGroup() {
        return userGroup;
    }

    /**
     * Null when the server did not say whether the user is a creator.
     */
    public Boolean getCreator() {
        return creator;
    }

    /**
     * Collects profile values through chained setters, each returning this, and build creates a
     * new UserProfile from the current values. Fields never set keep Java defaults (null, 0,
     * false), except email and phone.
     */
    public static class UserProfileBuilder {

        private String firstName;
        private String lastName;
        private Ktp ktp;
        private Gender gender;
        private long dateOfBirth;
        private String address;
        private String province;
        private String country;
        /**
         * email and phone start as new Email and Phone objects, so setEmail and setPhone can fill
         * them in place and a built profile always has non-null email and phone.
         */
        private Email email = new Email();
        private Phone phone = new Phone();
        private String countryName;
        private boolean customAvatar;
        private String bio;
        private String previousUsername;
        private boolean canChangeUsername;
        private UserGroup userGroup;
        private Boolean creator;

        public UserProfileBuilder setFirstName(@Nullable String firstName) {
            this.firstName = firstName;
            return this;
        }

        public UserProfileBuilder setLastName(@Nullable String lastName) {
            this.lastName = lastName;
            return this;
        }

        /**
         * Creates a Ktp only when there is something to store. A number that StringUtils.isBlank
         * rejects, together with a null countryId, leaves ktp as it was, which is null unless it
         * was set earlier. For example, setKtp("123", null) and setKtp(null, 62) each store one,
         * while setKtp(null, null) does nothing.
         */
        public UserProfileBuilder setKtp(@Nullable String number, @Nullable Integer countryId) {
            if (!StringUtils.isBlank(number) || countryId != null) {
                this.ktp = new Ktp(number, countryId);
            }
            return this;
        }

        public UserProfileBuilder setGender(@Nullable Gender gender) {
            this.gender = gender;
            return this;
        }

        public UserProfileBuilder setDateOfBirth(long dateOfBirth) {
            this.dateOfBirth = dateOfBirth;
            return this;
        }

        public UserProfileBuilder setAddress(@Nullable String address) {
            this.address = address;
            return this;
        }

        public UserProfileBuilder setProvince(@Nullable String province) {
            this.province = province;
            return this;
        }

        public UserProfileBuilder setCountry(@Nullable String country) {
            this.country = country;
            return this;
        }

        /**
         * Fills the existing Email object in place rather than replacing it, so both arguments may
         * be null and a later call overwrites both values.
         */
        public UserProfileBuilder setEmail(@Nullable String emailAdd, @Nullable Integer emailId) {
            this.email.setAddress(emailAdd);
            this.email.setId(emailId);
            return this;
        }

        public UserProfileBuilder setPhone(@Nullable String phoneNumber, @Nullable Integer phoneId) {
            this.phone.setNumber(phoneNumber);
            this.phone.setId(phoneId);
            return this;
        }

        public UserProfileBuilder setCountryName(String countryName) {
            this.countryName = countryName;
            return this;
        }

        /**
         * Takes an int flag: 0 gives false, and any other value, such as 1 or 2, gives true.
         */
        public UserProfileBuilder setCustomAvatar(int customAvatar) {
            this.customAvatar = customAvatar != 0;
            return this;
        }

        public UserProfileBuilder setBio(String bio) {
            this.bio = bio;
            return this;
        }
        public UserProfileBuilder setPreviousUsername(String previousUsername){
            this.previousUsername = previousUsername;
            return this;
        }

        public UserProfileBuilder setCanChangeUsername(boolean canUpdateUsername){
            this.canChangeUsername = canUpdateUsername;
            return this;
        }

        public UserProfileBuilder setUserGroup(UserGroup userGroup) {
            this.userGroup = userGroup;
            return this;
        }

        public UserProfileBuilder setCreator(Boolean creator) {
            this.creator = creator;
            return this;
        }

        /**
         * Each call makes a new profile, but profiles built from the same builder hold the same
         * Email and Phone objects.
         */
        public UserProfile build() {
            return new UserProfile(this);
        }

    }
}
