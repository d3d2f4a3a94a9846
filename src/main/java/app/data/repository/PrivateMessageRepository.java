/*
 * Serves private messages and folders, calling PmApi for messages and PmFolderApi for the folder
 * list and mapping each response into feed types: PostPage, Post2 and lists of Range. Paged
 * message lists build their query from a PagingParam through ThreadSearchParam, and deletes join
 * the ids into one comma-separated string. The three save methods throw
 * UnsupportedOperationException, so only reads, sends and deletes are supported.
 */
package app.data.repository;

import android.text.TextUtils;

import api.PrivateMessageApi;

import com.elbelia.core.data.api.PmApi;
import com.elbelia.core.data.api.PmFolderApi;
import com.elbelia.core.data.model.response.BaseResponse;
import com.elbelia.core.data.model.response.FolderSummary;
import com.elbelia.core.data.model.response.PmListResponse;
import com.elbelia.core.data.model.response.PrivateMessage;

import app.feed.Pagination;
import app.feed.Post2;
import app.feed.PostPage;
import app.feed.Range;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import app.mapper.DeliveryInfoMapper;
import app.mapper.PrivateMessageMapper;
import app.mapper.ShippingOptionMapper;

import app.model.Triplet;

import forum.param.PagingParam;
import forum.param.ThreadSearchParam;

/**
 * Implementation of {@link PrivateMessageApi}.
 */
public class PrivateMessageRepository implements PrivateMessageApi {

    private final PmFolderApi pmFolderApi;
    private final PmApi pmApi;

    /**
     * The constructor takes pmApi before pmFolderApi, the reverse of the field order above.
     * PrivateMessageRepositoryFactory.newInstance passes them in the constructor's order.
     */
    @Inject
    public PrivateMessageRepository(PmApi pmApi, PmFolderApi pmFolderApi) {
        this.pmFolderApi = pmFolderApi;
        this.pmApi = pmApi;
    }

    @Override
    public rx.Observable<BaseResponse> sendPrivateMessage(Triplet triplet) {
        // The triplet's first, second and third values are passed in that order to
        // postPrivateMessage, so the caller building the Triplet fixes what each position holds.
        return pmApi.postPrivateMessage(triplet.getFirst(), triplet.getSecond(), triplet.getThird());
    }

    @Override
    public rx.Observable<PostPage> getPrivateMessages(String folderId, PagingParam pagingParam) {
        Map<String, String> paramsQuery = new ThreadSearchParam().setPagingParam(pagingParam).toQueryMap();

        return pmApi.getPrivateMessages(folderId, paramsQuery)
                .map(new rx.functions.Func1<PmListResponse, PostPage>() {

                    @Override
                    public PostPage call(PmListResponse pmListResponse) {
                        // The page combines three parts of one response: pagination from
                        // DeliveryInfoMapper, the messages mapped from getPm(), and the total
                        // unread count, which PostPage carries alongside the page.
                        Pagination pagination = DeliveryInfoMapper.toDeliveryInfo(pmListResponse);
                        List<Post2> messages = PrivateMessageMapper.mapMessages(pmListResponse.getPm());
                        return new PostPage(messages, pagination, pmListResponse.getTotalUnread());
                    }
                });
    }

    @Override
    public void setPrivateMessage(Post2 post, String messageId, boolean nightMode) {
        throw new UnsupportedOperationException("Could not save in Cloud.");
    }

    @Override
    public void savePrivateMessages(PostPage pmList, String folderId, PagingParam pagingParam) {
        throw new UnsupportedOperationException("Could not save in Cloud.");
    }

    @Override
    public void setPrivateMessageFolders(List<Range> folders) {
        throw new UnsupportedOperationException("Could not save in Cloud.");
    }

    @Override
    public rx.Observable<Post2> getPrivateMessage(String folderId, String messageId, boolean nightMode) {
        // The night mode flag is sent as text. For example, nightMode true becomes "on" and false
        // becomes "off".
        String status = nightMode ? "on" : "off";

        return pmApi.getPrivateMessage(folderId, messageId, status)
                .map(new rx.functions.Func1<PrivateMessage, Post2>() {
                    @Override
                    public Post2 call(PrivateMessage privateMessage) {
                        return PrivateMessageMapper.mapMessage(privateMessage);
                    }
                });
    }

    @Override
    public rx.Observable<List<Range>> getPrivateMessageFolders() {
        return pmFolderApi.getPrivateMessageFolders()
                .map(new rx.functions.Func1<List<FolderSummary>, List<Range>>() {

                    @Override
                    public List<Range> call(List<FolderSummary> folders) {
                        // The folder list becomes a List of Range through ShippingOptionMapper,
                        // with no filtering or sorting done here.
                        return ShippingOptionMapper.toShippingOptionList(folders);
                    }
                });
    }

    @Override
    public rx.Observable<BaseResponse> deletePrivateMessages(String folderId, String... ids) {
        // TextUtils.join puts a comma between the ids, so deletePrivateMessages(folder, "12",
        // "34") sends "12,34" in a single request.
        return pmApi.deletePrivateMessage(folderId, TextUtils.join(",", ids));
    }
}
