package api;

import app.feed.Post2;
import app.feed.PostPage;
import app.feed.Range;
import app.model.Triplet;
import com.elbelia.core.data.model.response.BaseResponse;
import forum.param.PagingParam;

import java.util.List;

import rx.Observable;

public interface PrivateMessageApi {

    public Observable<BaseResponse> sendPrivateMessage(final Triplet triplet);

    public Observable<PostPage> getPrivateMessages(final String folderId,
            final PagingParam pagingParam);

    public void setPrivateMessage(final Post2 message, final String messageId, final boolean nightMode);

    /**
     * Takes the same folder id and paging that getPrivateMessages takes, together with its result.
     */
    public void savePrivateMessages(final PostPage postPage, final String folderId,
            final PagingParam pagingParam);

    public void setPrivateMessageFolders(final List<Range> privateMessageFolders);

    /**
     * nightMode is also taken by setPrivateMessage, alongside the same message id.
     */
    public Observable<Post2> getPrivateMessage(final String folderId, final String messageId,
            final boolean nightMode);

    public Observable<List<Range>> getPrivateMessageFolders();

    /**
     * messageIds is varargs, so several ids share one folder id in a single call.
     */
    public Observable<BaseResponse> deletePrivateMessages(final String folderId,
            final String... messageIds);
}
