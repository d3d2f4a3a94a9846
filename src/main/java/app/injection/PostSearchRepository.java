/*
 * Sends private-message operations to MessageRepository and returns each result as an RxJava 1
 * Observable: deleting, loading one message, listing folders and their contents, and sending.
 * loadMessage delegates to loadMessageWithNightMode, so both end in MessageRepository.loadMessage.
 * No state is held beyond the two injected collaborators.
 */
package app.injection;

import app.feed.PostPage;
import app.feed.Post2;
import app.feed.Range;
import app.model.Triplet;
import app.repository.MessageRepository;

import com.elbelia.core.data.model.response.BaseResponse;

import forum.param.PagingParam;

import java.util.List;

import javax.inject.Inject;

import rx.functions.Action1;
import rx.Observable;

/**
 * Wraps MessageRepository calls. Each result stream gets errorActionProvider.get() through doOnError(...).
 */
public class PostSearchRepository {
    private final MessageRepository messageRepository;
    /**
     * doOnError runs the action from get() on failure and then passes the error on, so subscribers
     * still get onError.
     */
    private final SchedulerProvider<Action1<Throwable>> errorActionProvider;

    @Inject
    public PostSearchRepository(final MessageRepository messageRepository,
                                final SchedulerProvider<Action1<Throwable>> errorActionProvider) {
        this.messageRepository = messageRepository;
        this.errorActionProvider = errorActionProvider;
    }

    /**
     * pmIds is varargs. With none given, an empty array reaches deleteMessages.
     */
    public Observable<BaseResponse> deleteMessages(final String folderId, final String... pmIds) {
        return messageRepository.deleteMessages(folderId, pmIds).doOnError(errorActionProvider.get());
    }

    /**
     * nightMode is fixed to false here.
     */
    public Observable<Post2> loadMessage(final String folderId, final String pmId) {
        // Because this goes through loadMessageWithNightMode, a change to that method also changes
        // loadMessage.
        return loadMessageWithNightMode(folderId, pmId, false).doOnError(errorActionProvider.get());
    }

    /**
     * nightMode is passed to loadMessage as the third argument.
     */
    public Observable<Post2> loadMessageWithNightMode(final String folderId, final String pmId,
                                                 final boolean nightMode) {
        return messageRepository.loadMessage(folderId, pmId, nightMode).doOnError(errorActionProvider.get());
    }

    public Observable<List<Range>> getMessageFolders() {
        // getMessageFolders calls loadMessageFolders and returns a list of Range values;
        // getFolderMessages below pages through one folder with a PagingParam.
        return messageRepository.loadMessageFolders().doOnError(errorActionProvider.get());
    }

    public Observable<PostPage> getFolderMessages(final String folderId, final PagingParam params) {
        return messageRepository.loadFolderMessages(folderId, params).doOnError(errorActionProvider.get());
    }

    public Observable<BaseResponse> sendPrivateMessage(final Triplet message) {
        return messageRepository.sendPrivateMessage(message).doOnError(errorActionProvider.get());
    }

}
