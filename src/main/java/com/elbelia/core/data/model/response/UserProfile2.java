/*
 * Deserializes a full user profile from JSON into one read-only object: identity strings,
 * counters, timestamps stored as longs, flags, and nested objects for badges, feedback, seller
 * reputation and response speed. Primitive fields fall back to 0 or false when their key is
 * missing. The boxed ones (emailStatus, ktpStatus, phoneStatus and creator) stay null instead, so
 * callers can tell absence from a real value. Every field has a getter and there are no setters,
 * so data enters only through deserialization.
 */
package com.elbelia.core.data.model.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class UserProfile2 {

    /**
     * Stays false when "can_change_username" is absent, and is read through canChangeUsername().
     */
    @Expose
    @SerializedName("can_change_username")
    private boolean canChangeUsername;

    @Expose
    @SerializedName("address")
    private String address;

    /**
     * A list of UserBadge2 entries that is null rather than empty when "badges" is absent.
     */
    @Expose
    @SerializedName("badges")
    private List<UserBadge2> badges;

    @Expose
    @SerializedName("biography")
    private String biography;

    @Expose
    @SerializedName("connection_status")
    private int connectionStatus;

    @Expose
    @SerializedName("country")
    private String country;

    @Expose
    @SerializedName("country_name")
    private String countryName;

    /**
     * This is an int, not a boolean, and profilePicture holds the picture string separately.
     */
    @Expose
    @SerializedName("custom_profilepicture")
    private int customProfilePicture;

    /**
     * A raw long from "dateofbirth", and no unit or time zone conversion happens in this class.
     */
    @Expose
    @SerializedName("dateofbirth")
    private long dateOfBirth;

    @Expose
    @SerializedName("display_name")
    private String displayName;

    @Expose
    @SerializedName("email")
    private String email;

    /**
     * Boxed, so a missing "email_status" yields null; getEmailStatus can therefore return null and
     * must not be unboxed blindly.
     */
    @Expose
    @SerializedName("email_status")
    private Integer emailStatus;

    @Expose
    @SerializedName("enable_reputation")
    private int enableReputation;

    /**
     * A nested FeedbackSummary object that is null when the key is absent.
     */
    @Expose
    @SerializedName("feedback")
    private FeedbackSummary feedback;

    @Expose
    @SerializedName("firstname")
    private String firstName;

    /**
     * Exposed through getFollowerCount rather than a getter named after the field, and following
     * works the same way through getFollowingCount.
     */
    @Expose
    @SerializedName("follower")
    private int follower;

    @Expose
    @SerializedName("following")
    private int following;

    @Expose
    @SerializedName("gender")
    private int gender;

    /**
     * The JSON keys carry an "is_" prefix that the field names drop, as with donatur and vsl
     * below.
     */
    @Expose
    @SerializedName("is_blocked")
    private boolean blocked;

    @Expose
    @SerializedName("is_donatur")
    private boolean donatur;

    @Expose
    @SerializedName("is_vsl")
    private boolean vsl;

    /**
     * Like lastActive, lastLogin and lastLogout, this is stored as a raw long and read back
     * unchanged.
     */
    @Expose
    @SerializedName("joindate")
    private long joinDate;

    @Expose
    @SerializedName("ktpnumber")
    private String ktpNumber;

    /**
     * Boxed like emailStatus and phoneStatus, so an absent key gives null.
     */
    @Expose
    @SerializedName("ktp_status")
    private Integer ktpStatus;

    @Expose
    @SerializedName("last_active")
    private long lastActive;

    @Expose
    @SerializedName("lastlogin")
    private long lastLogin;

    @Expose
    @SerializedName("lastlogout")
    private long lastLogout;

    @Expose
    @SerializedName("lastname")
    private String lastName;

    @Expose
    @SerializedName("number_of_post")
    private long numberOfPost;

    @Expose
    @SerializedName("online_status")
    private int onlineStatus;

    @Expose
    @SerializedName("phone")
    private String phone;

    @Expose
    @SerializedName("phone_status")
    private Integer phoneStatus;

    @Expose
    @SerializedName("previous_username")
    private String previousUsername;

    @Expose
    @SerializedName("profilepicture")
    private String profilePicture;

    @Expose
    @SerializedName("profilevisits")
    private int profileVisits;

    @Expose
    @SerializedName("province")
    private String province;

    @Expose
    @SerializedName("reputation")
    private int reputation;

    @Expose
    @SerializedName("reputation_box")
    private int reputationBox;

    @Expose
    @SerializedName("reputation_title")
    private String reputationTitle;

    /**
     * Deserialized into ImageOption here and ResponseSpeed below, and either is null when its key
     * is missing.
     */
    @Expose
    @SerializedName("seller_reputation")
    private ImageOption sellerReputation;

    @Expose
    @SerializedName("seller_response_speed")
    private ResponseSpeed sellerResponseSpeed;

    /**
     * A boxed Boolean, so getCreator returns null, not false, when "creator" is absent.
     */
    @Expose
    @SerializedName("creator")
    private Boolean creator;

    @Expose
    @SerializedName("total_wtb")
    private int totalWtb;

    @Expose
    @SerializedName("total_wts")
    private int totalWts;

    /**
     * The user id and group id are kept as text, not numbers.
     */
    @Expose
    @SerializedName("userid")
    private String userId;

    @Expose
    @SerializedName("username")
    private String username;

    @Expose
    @SerializedName("usergroupid")
    private String userGroupId;

    @Expose
    @SerializedName("usertitle")
    private String userTitle;

    /**
     * May return null because the field is boxed, so check it before unboxing.
     */
    public Integer getPhoneStatus() {
        return phoneStatus;
    }

    public String getPreviousUsername() {
        return previousUsername;
    }

    public String getProfilePicture() {
        return profilePicture;
    }

    public int getProfileVisits() {
        return profileVisits;
    }

    public String getProvince() {
        return province;
    }

    public int getReputation() {
        return reputation;
    }

    public int getReputationBox() {
        return reputationBox;
    }

    public String getReputationTitle() {
        return reputationTitle;
    }

    public ImageOption getSellerReputation() {
        return sellerReputation;
    }

    public ResponseSpeed getSellerResponseSpeed() {
        return sellerResponseSpeed;
    }

    /**
     * Returns the "follower" count, which is 0 both when the user has none and when the key is
     * missing.
     */
    public int getFollowerCount() {
        return follower;
    }

    public int getFollowingCount() {
        return following;
    }

    public int getTotalWtb() {
        return totalWtb;
    }

    public int getTotalWts() {
        return totalWts;
    }

    public String getUserGroupId() {
        return userGroupId;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserTitle() {
        return userTitle;
    }

    public String getUsername() {
        return username;
    }

    public boolean isBlocked() {
        return blocked;
    }

    /**
     * Returns the boxed Boolean, and unboxing a null value throws NullPointerException.
     */
    public Boolean getCreator() {
        return creator;
    }

    public boolean isDonatur() {
        return donatur;
    }

    public boolean isVsl() {
        return vsl;
    }

    /**
     * Has no get or is prefix and returns the primitive flag.
     */
    public boolean canChangeUsername() {
        return canChangeUsername;
    }

    public String getAddress() {
        return address;
    }

    public List<UserBadge2> getBadges() {
        return badges;
    }

    public String getBiography() {
        return biography;
    }

    public int getConnectionStatus() {
        return connectionStatus;
    }

    public String getCountry() {
        return country;
    }

    public String getCountryName() {
        return countryName;
    }

    public int getCustomProfilePicture() {
        return customProfilePicture;
    }

    public long getDateOfBirth() {
        return dateOfBirth;
    }

    public String getDisplayName() {
        return displayName;
    }

    public String getEmail() {
        return email;
    }

    public Integer getEmailStatus() {
        return emailStatus;
    }

    public int getEnableReputation() {
        return enableReputation;
    }

    public FeedbackSummary getFeedback() {
        return feedback;
    }

    public String getFirstName() {
        return firstName;
    }

    public int getGender() {
        return gender;
    }

    public long getJoinDate() {
        return joinDate;
    }

    public String getKtpNumber() {
        return ktpNumber;
    }

    /**
     * Nullable like getEmailStatus, so compare it against null before treating it as a number.
     */
    public Integer getKtpStatus() {
        return ktpStatus;
    }

    public long getLastActive() {
        return lastActive;
    }

    public long getLastLogin() {
        return lastLogin;
    }

    public long getLastLogout() {
        return lastLogout;
    }

    public String getLastName() {
        return lastName;
    }

    public long getNumberOfPost() {
        return numberOfPost;
    }

    public int getOnlineStatus() {
        return onlineStatus;
    }

    public String getPhone() {
        return phone;
    }

}
