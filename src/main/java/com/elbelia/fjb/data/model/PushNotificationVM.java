/*
 * A parcelable model of one push notification that can be filled in three ways: a Builder copying
 * fields from a stored PushNotification, a constructor that parses a raw payload for a given
 * notification type and derives a notification code from it, or the Parcel constructor that
 * restores a written instance. writeToParcel and the Parcel constructor share one fixed field
 * order, so a field added to one must be added to the other at the same position. The derived code
 * is what getNotificationId turns into a numeric id.
 */
package com.elbelia.fjb.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import app.store.PushNotification;
import app.util.AndroidUtils;
import com.elbelia.fjb.service.fcm.FcmNotificationType;
import com.elbelia.fjb.service.fcm.NotificationType;
import com.elbelia.fjb.service.fcm.PushNotificationParser;

public class PushNotificationVM implements Parcelable {
    private String transactionId, subtitle, pmId, actionUrl, title;
    private NotificationType type;
    private FcmNotificationType code;
    private String deeplink;
    private String message;
    private boolean read;
    private int count;

    public PushNotificationVM() {
    }

    public String getTransactionId() {
        return transactionId;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getPmId() {
        return pmId;
    }

    public String getActionUrl() {
        return actionUrl;
    }

    public String getTitle() {
        return title;
    }

    public String getMessage() {
        return message;
    }

    public NotificationType getType() {
        return type;
    }

    /**
     * Converts the code's unique id string to an int through parseIntOrDefault with -1 as the
     * fallback, so the result depends on code having been set by the Builder, the payload
     * constructor or the Parcel.
     */
    public int getNotificationId() {
        return AndroidUtils.parseIntOrDefault(code.getUniqueId(), -1);
    }

    public FcmNotificationType getCode() {
        return code;
    }

    public String getDeeplink() {
        return deeplink;
    }

    public int getCount() {
        return count;
    }

    public boolean isRead() {
        return read;
    }

    public void setTransactionId(String transactionId) {
        this.transactionId = transactionId;
    }

    public void setPmId(String pmId) {
        this.pmId = pmId;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setRead(boolean read) {
        this.read = read;
    }

    public void setDeeplink(String deeplink) {
        this.deeplink = deeplink;
    }

    public void setCount(int count) {
        this.count = count;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order is title, transactionId, subtitle, pmId, actionUrl, deeplink, read,
        // type, code, message, count; the Parcel constructor reads in exactly this order, and any
        // mismatch would shift every later value into the wrong field.
        dest.writeString(this.title);
        dest.writeString(this.transactionId);
        dest.writeString(this.subtitle);
        dest.writeString(this.pmId);
        dest.writeString(this.actionUrl);
        dest.writeString(this.deeplink);
        // The boolean is written as a single byte, 1 for true and 0 for false.
        dest.writeByte(this.read ? (byte) 1 : (byte) 0);
        dest.writeSerializable(this.type);
        dest.writeSerializable(this.code);
        dest.writeString(this.message);
        dest.writeInt(this.count);
    }

    public static class Builder {
        private final String title;
        private String message;
        private String transactionId, subtitle, pmId, actionUrl;
        private NotificationType type;
        private String deeplink;
        private FcmNotificationType code;
        private boolean read;
        private int count;

        /**
         * Maps the stored notification onto the model: title comes from the push's notification
         * id, deeplink from its text, and type and code are looked up from the push's type and
         * unique id. Message, read and count are never set here, so a built model has a null
         * message, read false and count 0.
         */
        public Builder(PushNotification push) {
            this.title = push.getNotificationId();
            this.transactionId = push.getActionId();
            this.subtitle = push.getActionTitle();
            this.pmId = push.getDataId();
            this.actionUrl = push.getDataTitle();
            this.type = NotificationType.getInstance(push.getType());
            this.deeplink = push.getText();
            this.code = FcmNotificationType.getInstance(String.valueOf(push.getNotificationUniqueId()));
        }

        public PushNotificationVM build() {
            return new PushNotificationVM(this);
        }
    }

    protected PushNotificationVM(Builder builder) {
        this.title = builder.title;
        this.transactionId = builder.transactionId;
        this.subtitle = builder.subtitle;
        this.pmId = builder.pmId;
        this.actionUrl = builder.actionUrl;
        this.type = builder.type;
        this.deeplink = builder.deeplink;
        this.code = builder.code;
        this.read = builder.read;
        this.message = builder.message;
        this.count = builder.count;
    }

    protected PushNotificationVM(Parcel in) {
        this.title = in.readString();
        this.transactionId = in.readString();
        this.subtitle = in.readString();
        this.pmId = in.readString();
        this.actionUrl = in.readString();
        this.deeplink = in.readString();
        // Only a byte equal to 1 restores true; any other value reads as false.
        this.read = in.readByte() == 1;
        this.type = (NotificationType) in.readSerializable();
        this.code = (FcmNotificationType) in.readSerializable();
        this.message = in.readString();
        this.count = in.readInt();
    }

    /**
     * Fills fields from the model that PushNotificationParser returns for this type and payload.
     * If the parser returns null, only type is set, and code stays null.
     */
    public PushNotificationVM(NotificationType type, String payload) {
        this.type = type;
        final PushNotificationVM model = PushNotificationParser.parse(type, payload);
        if (model != null) {
            this.deeplink = model.getDeeplink();
            this.pmId = model.getPmId();
            this.transactionId = model.getTransactionId();
            this.title = model.getTitle();
            this.count = model.getCount();
            // The code is chosen by type: for example a PM with pmId "0" gets code "102", while
            // any other pmId, null included, gets "103" because "0".equals is used. A TRANSACTION
            // uses its transactionId string as the code key, and unlisted types get UNKNOWN.
            switch (this.type) {
                case COMPLAINT_DISCUSSION:
                    this.code = FcmNotificationType.getInstance("100");
                    break;
                case FEEDBACK_RECEIVED:
                    this.code = FcmNotificationType.getInstance("101");
                    break;
                case PM:
                    this.code = FcmNotificationType.getInstance(
                            "0".equals(this.pmId) ? "102" : "103");
                    break;
                case TRANSACTION:
                    this.code = FcmNotificationType.getInstance(this.transactionId);
                    break;
                default:
                    this.code = FcmNotificationType.UNKNOWN;
            }
        }
    }

    /**
     * Android uses this creator to rebuild instances and arrays from a Parcel, and it delegates to
     * the Parcel constructor.
     */
    public static final Parcelable.Creator<PushNotificationVM> CREATOR = new Parcelable.Creator<PushNotificationVM>() {
        @Override
        public PushNotificationVM createFromParcel(Parcel source) {
            return new PushNotificationVM(source);
        }

        @Override
        public PushNotificationVM[] newArray(int size) {
            return new PushNotificationVM[size];
        }
    };
}
