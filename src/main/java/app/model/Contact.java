/*
 * Holds a contact's name, phone and email, filled in through the nested Builder and read back
 * through getters. Setters exist only on the builder, so a Contact's fields do not change after
 * construction. Equality and hashing both use all three fields.
 */
package app.model;

import app.util.ObjectUtils;

public class Contact {

    private String name;

    private String phone;

    private String email;

    /**
     * Copies the builder's current values; later builder changes don't affect this instance, and
     * fields never set stay null.
     */
    public Contact(Builder builder) {
        this.name = builder.name;
        this.phone = builder.phone;
        this.email = builder.email;
    }

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }

    public String getEmail() {
        return email;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || Contact.class != o.getClass()) return false;

        Contact contact = (Contact) o;

        if (!ObjectUtils.safeEquals(name, contact.name))
            return false;
        if (!ObjectUtils.safeEquals(phone, contact.phone))
            return false;
        return ObjectUtils.safeEquals(email, contact.email);

    }

    @Override
    public int hashCode() {
        // A null field adds 0 and each field folds in with 31. Example: name "a" (hash 97) with
        // phone and email null gives 97, then 3007, then 93217.
        int result = name != null ? name.hashCode() : 0;
        result = 31 * result + (phone != null ? phone.hashCode() : 0);
        result = 31 * result + (email != null ? email.hashCode() : 0);
        return result;
    }

    @SuppressWarnings("unused")
    public static class Builder {
        private String name;
        private String phone;
        private String email;

        public Contact build() {
            return new Contact(this);
        }

        public Builder setName(String name) {
            this.name = name;
            return this;
        }

        public Builder setPhone(String phone) {
            this.phone = phone;
            return this;
        }

        public Builder setEmail(String email) {
            this.email = email;
            return this;
        }
    }
}
