/*
 * Names four app update levels, from UP_TO_DATE through FORCE_UPDATE.
 */
package com.elbelia.core.enums;

public enum AppUpdateStatus {
    UP_TO_DATE,
    SOFT_UPDATE,
    HARD_UPDATE,
    FORCE_UPDATE
}
