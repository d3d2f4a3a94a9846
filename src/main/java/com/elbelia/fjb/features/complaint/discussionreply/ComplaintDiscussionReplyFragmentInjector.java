/*
 * Writes the presenter straight into the reply fragment's package-visible field for the injection
 * code. It does nothing else.
 */
package com.elbelia.fjb.features.complaint.discussionreply;

public final class ComplaintDiscussionReplyFragmentInjector {

    public static void injectPresenter(ComplaintDiscussionReplyFragment fragment,
                                       ComplaintDiscussionReplyPresenter presenter) {
        fragment.presenter = presenter;
    }

}
