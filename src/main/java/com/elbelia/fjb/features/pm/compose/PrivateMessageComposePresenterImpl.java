/*
 * Sends compose data by joining the recipient usernames and passing subject, names and message to
 * the repository as one Triplet. The request goes through the scheduler transformer, and the
 * outcome is reported to the attached view. sendSubscription is the shared state: it is set while
 * a send is in flight, cleared when the send terminates, and cancelled by detachView. detachView
 * also drops the view, so later results are ignored. On error, super.notifyError runs before
 * view.onError.
 */
package com.elbelia.fjb.features.pm.compose;

import com.elbelia.core.data.model.ApiError;
import com.elbelia.core.data.model.response.BaseResponse;
import com.elbelia.fjb.base.DefaultErrorHandler;

import app.error.BaseErrorSubscriber;
import app.injection.PostSearchRepository;
import app.model.Triplet;
import app.repo.TransformerFactory;
import app.util.SubscriptionUtils;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.Subscription;
import rx.functions.Action0;

/**
 * Sends through PostSearchRepository.sendPrivateMessage, whose triplet is (subject, recipients, message);
 * the recipients go as one comma-separated list of usernames. One send runs at a time.
 */
public class PrivateMessageComposePresenterImpl extends DefaultErrorHandler implements PrivateMessageComposePresenter {

    private final TransformerFactory schedulers;
    private final PostSearchRepository repository;
    /**
     * Null while detached; every callback checks it before use.
     */
    private PrivateMessageView view;
    /**
     * Set only while a send runs; sendMessage reads it to refuse a second, overlapping send.
     */
    private Subscription sendSubscription;

    @Inject
    public PrivateMessageComposePresenterImpl(TransformerFactory schedulers, PostSearchRepository repository) {
        this.schedulers = schedulers;
        this.repository = repository;
    }

    @Override
    public void attachView(PrivateMessageView view) {
        this.view = view;
    }

    @Override
    public void detachView() {
        // Cancelling here stops callbacks from a send that would otherwise finish after the screen
        // is gone.
        SubscriptionUtils.unsubscribeAll(sendSubscription);
        view = null;
    }

    /**
     * The typed text itself is the one suggestion: a username is completed as typed, with the
     * separators and blanks around it removed.
     */
    @Override
    public List<Recipient> searchRecipients(String typedText) {
        List<Recipient> suggestions = new ArrayList<>();
        // Example: " budi; " becomes " budi  " after the replacement and "budi" after trimming.
        // Input of only ";" trims to empty and yields no suggestion. Null is treated as empty.
        String username = typedText == null ? "" : typedText.replaceAll("[,;]", " ").trim();
        if (!username.isEmpty()) {
            suggestions.add(new Recipient(username));
        }
        return suggestions;
    }

    @Override
    public void sendMessage(String subject, List<Recipient> recipients, String message) {
        // A tap while a send is in flight is dropped, not queued.
        if (SubscriptionUtils.isActive(sendSubscription)) {
            return;
        }

        // Example: budi and sari give "budi,sari", with no space after the comma. An empty list
        // gives "", and the request is still sent.
        StringBuilder names = new StringBuilder();
        for (Recipient recipient : recipients) {
            if (names.length() > 0) {
                names.append(',');
            }
            names.append(recipient.getUsername());
        }

        sendSubscription = repository.sendPrivateMessage(new Triplet(subject, names.toString(), message))
                .compose(schedulers.<BaseResponse>getTransformer())
                .doOnTerminate(new Action0() {
                    @Override
                    public void call() {
                        sendSubscription = null;
                    }
                })
                .subscribe(new BaseErrorSubscriber<BaseResponse>(this) {
                    @Override
                    public void notifyError(Throwable throwable, ApiError apiError) {
                        // Base handling runs first; the view hears of the error only if it is
                        // still attached.
                        super.notifyError(throwable, apiError);
                        if (view != null) {
                            view.onError(apiError);
                        }
                    }

                    @Override
                    public void onNext(BaseResponse response) {
                        // The response is forwarded without checking whether it reports success.
                        if (view != null) {
                            view.onSendSuccess(response);
                        }
                    }
                });
    }
}
