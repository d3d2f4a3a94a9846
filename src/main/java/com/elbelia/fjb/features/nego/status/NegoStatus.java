/*
 * The two outcomes the negotiation status screen can display.
 */
package com.elbelia.fjb.features.nego.status;

public enum NegoStatus {
    APPROVED, REJECTED
}
