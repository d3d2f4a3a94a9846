/*
 * Holds one transaction entry: a TransactionAction, a status string, a date, a detail string, a
 * User and a recipient name. Instances come only from the nested Builder, where every field is
 * optional, and they have no setters afterwards. equals, hashCode and toString all cover the same
 * six fields.
 */
package app.feed;

import app.util.ObjectUtils;
import com.elbelia.core.data.model.User;
import com.elbelia.core.enums.TransactionAction;

public class TransactionHistory {
    private String            actionStatus;
    private long              date;
    private TransactionAction action;
    private String            detail;
    private User              user;
    private String            recipientName;

    /**
     * Private, so the Builder is the only way to create an instance. Builder fields that were
     * never set arrive as null, or zero for date.
     */
    private TransactionHistory(TransactionHistory.Builder builder) {
        this.actionStatus = builder.actionStatus;
        this.date = builder.date;
        this.action = builder.action;
        this.detail = builder.detail;
        this.user = builder.user;
        this.recipientName = builder.recipientName;
    }

    public String getActionStatus() {
        return this.actionStatus;
    }

    public long getDate() {
        return this.date;
    }

    public String getRecipientName() {
        return this.recipientName;
    }

    public TransactionAction getAction() {
        return this.action;
    }

    public String getDetail() {
        return this.detail;
    }

    public User getUser() {
        return this.user;
    }

    /**
     * Requires the exact TransactionHistory class. It then checks date first, as the only
     * primitive field, before the five reference fields.
     */
    public boolean equals(Object o) {
        if(this == o) {
            return true;
        } else if(o != null) {
            Class<?> valueCls = o.getClass();
            if(TransactionHistory.class == valueCls) {
                TransactionHistory that = (TransactionHistory)o;
                if(this.date != that.date) {
                    return false;
                } else if(!ObjectUtils.safeEquals(this.action, that.action)) {
                    return false;
                } else if(!ObjectUtils.safeEquals(this.actionStatus, that.actionStatus)) {
                    return false;
                } else if(!ObjectUtils.safeEquals(this.detail, that.detail)) {
                    return false;
                } else if(!ObjectUtils.safeEquals(this.recipientName, that.recipientName)) {
                    return false;
                } else {
                    return ObjectUtils.safeEquals(this.user, that.user);
                }
            }
        }
        return false;
    }

    public int hashCode() {
        // Starts from action rather than the first declared field; the order changes only the
        // number, not which objects hash alike. date is folded as high ^ low 32 bits, so a date of
        // 7 contributes 7.
        int result = this.action != null ? this.action.hashCode() : 0;
        result = 31 * result + (this.actionStatus != null ? this.actionStatus.hashCode() : 0);
        result = 31 * result + (int)(this.date ^ this.date >>> 32);
        result = 31 * result + (this.detail != null ? this.detail.hashCode() : 0);
        result = 31 * result + (this.user != null ? this.user.hashCode() : 0);
        result = 31 * result + (this.recipientName != null ? this.recipientName.hashCode() : 0);
        return result;
    }

    public String toString() {
        // The labels in this text differ from the field names, for example mTransactionAction for
        // action, so logs show these labels. %d prints date as a plain number, and null fields
        // print as null.
        return String.format("TransactionHistory{mTransactionAction=%s, mActionStatus=%s, mDate=%d, mTransactionDetail=%s, mUser=%s, mRecipientName=%s}",
                this.action, this.actionStatus, this.date, this.detail, this.user, this.recipientName);
    }

    /**
     * Takes no constructor arguments, so a bare build() gives an entry with every field null or
     * zero. Each setter overwrites the previous value and returns this builder for chaining.
     */
    public static final class Builder {
        private String            actionStatus;
        private long              date;
        private TransactionAction action;
        private String            detail;
        private User              user;
        private String            recipientName;

        public TransactionHistory build() {
            return new TransactionHistory(this);
        }

        public TransactionHistory.Builder setActionStatus(String actionStatus) {
            this.actionStatus = actionStatus;
            return this;
        }

        public TransactionHistory.Builder setDate(long date) {
            this.date = date;
            return this;
        }

        public TransactionHistory.Builder setRecipientName(String recipientName) {
            this.recipientName = recipientName;
            return this;
        }

        public TransactionHistory.Builder setAction(TransactionAction action) {
            this.action = action;
            return this;
        }

        public TransactionHistory.Builder setDetail(String detail) {
            this.detail = detail;
            return this;
        }

        public TransactionHistory.Builder setUser(User user) {
            this.user = user;
            return this;
        }
    }
}
