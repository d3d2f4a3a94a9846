/*
 * Callbacks for the reply submission result: success with no payload, or failure with an ApiError.
 */
package com.elbelia.fjb.features.complaint.discussionreply;

import com.elbelia.core.data.model.ApiError;

public interface ComplaintDiscussionReplyView {

    void onSubmitSuccess();

    void onSubmitError(ApiError apiError);
}
