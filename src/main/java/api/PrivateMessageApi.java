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

    public Observable<PostPage> getPrivateMessages(final String columns,
            final PagingParam pagingParam);

    public void setPrivateMessage(final Post2 message, final String columns, final boolean isUnread);

    /**
     * Takes the same columns and paging that getPrivateMessages takes, together with its result.
     */
    public void savePrivateMessages(final PostPage postPage, final String columns,
            final PagingParam pagingParam);

    public void setPrivateMessageFolders(final List<Range> privateMessageFolders);

    /**
     * isUnread is also taken by setPrivateMessage, alongside the same columns string.
     */
    public Observable<Post2> getPrivateMessageFolder(final String columns, final String messageId,
            final boolean isUnread);

    public Observable<List<Range>> getPrivateMessageFolders();

    /**
     * messageIds is varargs, so several ids share one columns value in a single call.
     */
    public Observable<BaseResponse> deletePrivateMessages(final String columns,
            final String... messageIds);
}
