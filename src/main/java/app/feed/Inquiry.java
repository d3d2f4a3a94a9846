/*
 * Holds one inquiry record: a numeric id, a PairString, two User references, free text and an
 * Invoice detail. The constructor is private, so instances come only from InquiryBuilder, which
 * collects values through chained with* calls. build() hands the whole builder to the constructor,
 * which copies each value through the public setters. Because the setters stay public, any field
 * can still be replaced after building.
 */
package app.feed;

import com.elbelia.core.data.model.FeedbackType;
import com.elbelia.core.data.model.PairString;
import com.elbelia.core.data.model.User;

public class Inquiry {

    private long number;
    private PairString pair;
    private User user;
    private User otherUser;
    private String text;
    private Invoice detail;

    /**
     * Reads the builder's private fields directly, which the nested class allows. Object values
     * such as the users and the invoice are shared with the builder, not copied.
     */
    private Inquiry(InquiryBuilder builder) {
        this.setSubtitle(builder.number);
        this.setNumber(builder.numberValue);
        this.setPair(builder.pair);
        this.setNote(builder.note);
        this.setUser(builder.user);
        this.setOtherUser(builder.otherUser);
        this.setText(builder.text);
        this.setDetail(builder.detail);
    }

    public long getNumber() {
        return number;
    }

    public String getText() {
        return text;
    }

    /**
     * The title of the item the invoice is about, which the mapper sets on its category. Needs detail
     * and its item to be non-null, otherwise a NullPointerException is thrown.
     */
    public String getDetailTitle() {
        return detail.getCategory().getTitle();
    }

    public User getOtherUser() {
        return otherUser;
    }

    public PairString getPair() {
        return pair;
    }

    public User getUser() {
        return user;
    }

    public Invoice getDetail() {
        return detail;
    }

    public void setNumber(long number) {
        this.number = number;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setOtherUser(User mOtherUser) {
        this.otherUser = mOtherUser;
    }

    public void setPair(PairString pair) {
        this.pair = pair;
    }

    public void setUser(User mUser) {
        this.user = mUser;
    }

    public void setSubtitle(String subtitle) {
        // The value is not kept.
    }

    public void setDetail(Invoice detail) {
        this.detail = detail;
    }

    public void setNote(FeedbackType note) {
        // The value is not kept.
    }

    /**
     * Every value is optional: an unset numberValue stays 0 and unset references stay null.
     */
    public static final class InquiryBuilder {
        private long numberValue;
        private PairString pair;
        private FeedbackType note;
        private User user;
        private User otherUser;
        private String text;
        private Invoice detail;
        private String number;

        /**
         * The string given here is separate from the long set by withNumber; only numberValue
         * reaches getNumber().
         */
        public InquiryBuilder(String number) {
            this.number = number;
        }

        /**
         * Each call creates a new Inquiry from the builder's current values, so one builder can
         * produce several instances that share the same referenced objects.
         */
        public Inquiry build() {
            return new Inquiry(this);
        }

        public InquiryBuilder withNumber(long number) {
            this.numberValue = number;
            return this;
        }

        public InquiryBuilder withText(String text) {
            this.text = text;
            return this;
        }


        public InquiryBuilder withOtherUser(User otherUser) {
            this.otherUser = otherUser;
            return this;
        }

        public InquiryBuilder withPair(PairString item) {
            this.pair = item;
            return this;
        }

        public InquiryBuilder withUser(User user) {
            this.user = user;
            return this;
        }

        public InquiryBuilder withDetail(Invoice detail) {
            this.detail = detail;
            return this;
        }


        public InquiryBuilder withNote(FeedbackType note) {
            this.note = note;
            return this;
        }
    }
}
