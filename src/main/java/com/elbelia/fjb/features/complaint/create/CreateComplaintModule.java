/*
 * Declares no members, so as shown it provides nothing.
 */
package com.elbelia.fjb.features.complaint.create;

public final class CreateComplaintModule {
}
