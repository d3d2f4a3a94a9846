/*
 * Reads listing data from remote apis and turns it into app feed models, as the api-backed
 * implementation of SearchHistoryApi. getLatestProducts builds a query map from a cursor, calls
 * the latest products api and turns the returned page into a CursoredList that carries the page
 * cursor. getShowcases maps a showcase response into ShowCase objects. Both save methods throw, so
 * writes through this class fail with UnsupportedOperationException.
 */
package app.data.repository;

import forum.param.CursorParam;
import forum.param.ThreadSearchParam;

import app.feed.CursoredList;
import app.feed.FjbThread;
import app.feed.ShowCase;
import app.mapper.ListingMapper;
import app.mapper.SearchResultMapper;

import com.elbelia.core.data.api.ContentApi;
import com.elbelia.core.data.api.FjbApi;
import com.elbelia.core.data.api.ForumApi;
import com.elbelia.core.data.api.HotThreadApi;
import com.elbelia.core.data.api.LatestProductsApi;
import com.elbelia.core.data.model.response.ListResponse;
import com.elbelia.core.data.model.response.SectionItem;
import com.elbelia.core.data.model.response.ThreadPage;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import api.SearchHistoryApi;
import rx.functions.Func1;
import rx.Observable;

public class ContentRepository implements SearchHistoryApi {

    private final ContentApi contentApi;
    private final ForumApi forumApi;
    private final FjbApi fjbApi;
    private final LatestProductsApi latestProductsApi;
    private final HotThreadApi hotThreadApi;

    /**
     * All five apis come in through injection, and ContentRepositoryFactory calls this constructor
     * in the same argument order.
     */
    @Inject
    public ContentRepository(ContentApi contentApi, ForumApi forumApi, FjbApi fjbApi
            , LatestProductsApi latestProductsApi , HotThreadApi hotThreadApi) {
        this.contentApi = contentApi;
        this.forumApi = forumApi;
        this.fjbApi = fjbApi;
        this.latestProductsApi = latestProductsApi;
        this.hotThreadApi = hotThreadApi;
    }

    @Override
    public Observable<CursoredList<FjbThread>> getLatestProducts(String forumIds, CursorParam pagingParam) {
        // Only the cursor goes into the query map, and the forum ids are passed separately. Unlike
        // getSubscribedThreads, a null cursor is not reset here first.
        Map<String, String> param = new ThreadSearchParam()
                .setCursorParam(pagingParam).toQueryMap();
        return latestProductsApi.getLatestProducts(forumIds,param)
                .map(new Func1<ThreadPage, CursoredList<FjbThread>>() {
            @Override
            public CursoredList<FjbThread> call(ThreadPage threadPage) {
                // ListingMapper converts the page's threads to FjbThread. The page cursor is
                // carried over unchanged, so a later request can continue from it.
                List<FjbThread> fjbThreads = ListingMapper.convertList(threadPage.getThreads(), FjbThread.class);
                return new CursoredList<FjbThread>(fjbThreads, threadPage.getCursor());
            }
        });
    }

    @Override
    public Observable<List<ShowCase>> getShowcases(String forumIds) {
        // The forum ids string is forwarded as it is, with no splitting or validation here.
        return fjbApi.getFjbShowcase(forumIds).map(new Func1<ListResponse<SectionItem>, List<ShowCase>>() {
            @Override
            public List<ShowCase> call(ListResponse<SectionItem> sectionItemListResponse) {
                // Only the response's data list is mapped, and any other fields of the
                // ListResponse are dropped.
                List<ShowCase> showCases = SearchResultMapper.toTypedResults(sectionItemListResponse.getData()
                        , ShowCase.class);
                return showCases;
            }
        });
    }

    @Override
    public void setShowcases(List<ShowCase> list, String s) {
        // Always throws, so showcases are not recorded by this source.
        throw new UnsupportedOperationException("Could not save in Cloud.");
    }

    @Override
    public void saveLatestProducts(CursoredList<FjbThread> fjbThreadCursoredList, String s, CursorParam cursorParam) {
        // Always throws, so latest products are not stored by this source.
        throw new UnsupportedOperationException("Could not save in Cloud.");
    }

}
