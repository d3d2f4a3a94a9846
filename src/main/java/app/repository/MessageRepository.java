package app.repository;

import api.PrivateMessageApi;
import app.feed.Post2;
import app.feed.PostPage;
import app.feed.Range;
import app.model.Triplet;
import app.repo.LastValueOperator;
import com.elbelia.core.data.model.response.BaseResponse;
import forum.param.PagingParam;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

import rx.functions.Action1;
import rx.Observable;

/**
 * Private messages: reads combine cloud and disk results and write them back to disk. Sends and
 * deletes go to the cloud only.
 */
public class MessageRepository {
    private final PrivateMessageApi cloudSource;
    private final PrivateMessageApi diskSource;

    @Inject
    public MessageRepository(@Named("CLOUD") PrivateMessageApi cloudSource, @Named("DISK") PrivateMessageApi diskSource) {
        this.cloudSource = cloudSource;
        this.diskSource = diskSource;
    }

    /**
     * messageIds may be empty and is forwarded as is, and the disk source is not touched.
     */
    public Observable<BaseResponse> deleteMessages(String folderId, String... messageIds) {
        return cloudSource.deletePrivateMessages(folderId, messageIds);
    }

    /**
     * messageId and nightMode are final because the anonymous callback captures them. The
     * write-back uses the same keys as the disk read.
     */
    public Observable<Post2> loadMessage(String folderId, final String messageId, final boolean nightMode) {
        return cloudSource.getPrivateMessage(folderId, messageId, nightMode)
                .startWith(diskSource.getPrivateMessage(folderId, messageId, nightMode))
                .lift(new LastValueOperator(new Action1<Post2>() {
                    @Override
                    public void call(Post2 post) {
                        diskSource.setPrivateMessage(post, messageId, nightMode);
                    }
                }));
    }

    public Observable<List<Range>> loadMessageFolders() {
        return cloudSource.getPrivateMessageFolders()
                .startWith(diskSource.getPrivateMessageFolders())
                .lift(new LastValueOperator(new Action1<List<Range>>() {
                    @Override
                    public void call(List<Range> folders) {
                        diskSource.setPrivateMessageFolders(folders);
                    }
                }));
    }

    /**
     * id and paging are final so the page is saved under the same keys the disk read uses.
     */
    public Observable<PostPage> loadFolderMessages(final String id, final PagingParam paging) {
        return cloudSource.getPrivateMessages(id, paging)
                .startWith(diskSource.getPrivateMessages(id, paging))
                .lift(new LastValueOperator(new Action1<PostPage>() {
                    @Override
                    public void call(PostPage postPage) {
                        diskSource.savePrivateMessages(postPage, id, paging);
                    }
                }));
    }

    public Observable<BaseResponse> sendPrivateMessage(Triplet triplet) {
        return cloudSource.sendPrivateMessage(triplet);
    }
}
