/*
 * Builds an unchanging snapshot of a phone number, a PhoneVerificationStatus, a note and a flag,
 * compared field by field. It can only be made through OptionBuilder: the private constructor
 * copies the builder's four fields once, so later builder calls do not change an Option already
 * built.
 */
package app.feed;

import app.util.ObjectUtils;
import com.elbelia.core.enums.PhoneVerificationStatus;

/**
 * The verification state of the user's phone: the number (name), its status (type), the number
 * that was submitted and waits for verification (note), and whether an OTP can be sent now
 * (active). Instances come from OptionBuilder.
 */
public class Option {
    private String name;
    private PhoneVerificationStatus type;
    private String note;
    private boolean active;

    private Option(OptionBuilder builder) {
        this.name = builder.name;
        this.type = builder.type;
        this.note = builder.note;
        this.active = builder.active;
    }

    public String getName() {
        return name;
    }

    /**
     * Null when the server sent a status id that PhoneVerificationStatus does not know.
     */
    public PhoneVerificationStatus getType() {
        return type;
    }

    public String getNote() {
        return note;
    }

    public boolean isActive() {
        return active;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || Option.class != o.getClass()) return false;
        Option that = (Option) o;
        // type is compared with ==, so two null types, which come from unknown ids, count as
        // equal.
        return active == that.active && type == that.type
                && ObjectUtils.safeEquals(name, that.name)
                && ObjectUtils.safeEquals(note, that.note);
    }

    @Override
    public int hashCode() {
        int result = name != null ? name.hashCode() : 0;
        result = 31 * result + (type != null ? type.hashCode() : 0);
        result = 31 * result + (note != null ? note.hashCode() : 0);
        result = 31 * result + (active ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        return "Option{name=" + name + ", type=" + type + ", note=" + note + ", active=" + active + "}";
    }

    public static class OptionBuilder {
        /**
         * name and type are fixed when the builder is created; note stays null and active stays
         * false unless their setters are called.
         */
        private final String name;
        private final PhoneVerificationStatus type;
        private String note;
        private boolean active;

        /**
         * The status id is looked up in PhoneVerificationStatus; an unknown id gives a null type.
         */
        public OptionBuilder(String name, int statusId) {
            this.name = name;
            this.type = PhoneVerificationStatus.getInstance(statusId);
        }

        public OptionBuilder withNote(String note) {
            this.note = note;
            return this;
        }

        public OptionBuilder withActive(boolean active) {
            this.active = active;
            return this;
        }

        /**
         * Each call makes a new Option from the builder's current values, so one builder can yield
         * several.
         */
        public Option build() {
            return new Option(this);
        }
    }
}
