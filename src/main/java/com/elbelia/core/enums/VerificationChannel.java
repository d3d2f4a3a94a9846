/*
 * Names the two channels a verification can use: phone or email.
 */
package com.elbelia.core.enums;

public enum VerificationChannel {
    PHONE,
    EMAIL
}
