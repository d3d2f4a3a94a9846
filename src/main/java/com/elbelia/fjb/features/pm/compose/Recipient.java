/*
 * Value type for one recipient username, compared ignoring case, so "Budi" and "budi" count as the
 * same recipient in contains checks and hash sets.
 */
package com.elbelia.fjb.features.pm.compose;

import java.io.Serializable;

/**
 * One recipient token of the compose form: a username.
 */
public class Recipient implements Serializable {

    private final String username;

    public Recipient(String username) {
        this.username = username;
    }

    public String getUsername() {
        return username;
    }

    @Override
    public boolean equals(Object o) {
        // A Recipient whose username is null equals no Recipient.
        return o instanceof Recipient && username != null
                && username.equalsIgnoreCase(((Recipient) o).username);
    }

    @Override
    public int hashCode() {
        // Lower-casing gives usernames that are equal ignoring case the same hash, which keeps
        // hashCode consistent with equals.
        return username == null ? 0 : username.toLowerCase().hashCode();
    }

    /** The text the token stands for in the recipient field. */
    @Override
    public String toString() {
        return username;
    }
}
