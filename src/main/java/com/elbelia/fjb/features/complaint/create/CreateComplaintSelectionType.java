/*
 * Four constants that name selection kinds for the complaint screens.
 */
package com.elbelia.fjb.features.complaint.create;

public enum CreateComplaintSelectionType {

    COMPLAINT_CATEGORY,
    BUYER_PREFERENCE,
    CLOSE_REASON,
    REFUND_REASON
}
