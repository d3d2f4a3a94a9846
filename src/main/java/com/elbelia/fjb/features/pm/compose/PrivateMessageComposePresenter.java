/*
 * Contract between the compose screen and its presenter: attach a view, suggest recipients, send
 * messages, then detach the view.
 */
package com.elbelia.fjb.features.pm.compose;

import java.util.List;

/**
 * Sends a new, reply or forwarded private message and offers recipient suggestions.
 */
public interface PrivateMessageComposePresenter {

    /**
     * Results of a send reach the screen only while a view is attached.
     */
    void attachView(PrivateMessageView view);

    void detachView();

    /** Suggestions for what is typed in the recipient field; runs off the main thread. */
    List<Recipient> searchRecipients(String typedText);

    void sendMessage(String subject, List<Recipient> recipients, String message);
}
