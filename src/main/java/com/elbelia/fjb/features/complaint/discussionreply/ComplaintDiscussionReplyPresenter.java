/*
 * Contract for the reply screen: attach the view, submit a message with an optional image URI
 * (null for none), and cancel pending work.
 */
package com.elbelia.fjb.features.complaint.discussionreply;

import android.net.Uri;

public interface ComplaintDiscussionReplyPresenter {
    void attachView(ComplaintDiscussionReplyView view);
    void unsubscribe();

    void submitReply(String complaintId, String message, Uri image);
}
