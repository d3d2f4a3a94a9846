/*
 * Sends a feedback vm on behalf of an attached view, which detach releases.
 */
package com.elbelia.fjb.features.feedback.create;

public interface CreateFeedbackPresenter {
    void sendFeedback(CreateFeedbackVm vm);

    void attachView(CreateFeedbackView view);

    void detach();
}
