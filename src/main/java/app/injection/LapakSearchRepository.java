package app.injection;

import com.elbelia.core.data.model.User;
import com.elbelia.core.data.model.param.SearchLapakParam;
import com.elbelia.core.data.model.param.SortParam;

import app.feed.FjbThread;
import app.feed.PaginatedList;
import app.feed.SearchFacetedCursoredList;

import func.ErrorAction;

import handler.ThrowableConsumer;

import javax.inject.Inject;

import forum.param.CursorParam;
import forum.param.PagingParam;

import repository.CategoryRepository;
import app.repository.MasterDataRepository;
import app.repository.SearchRepository;

import app.repo.PagedResultFilter;

import rx.c_2;

/**
 * Search calls whose result streams are each passed through i(scheduler.get()). scheduler.get() is
 * read once, when the method is called.
 */
public class LapakSearchRepository {

    private final SearchRepository searchApi;
    private final MasterDataRepository userApi;
    private final SchedulerProvider<ErrorAction<Throwable>> scheduler;

    @Inject
    public LapakSearchRepository(SearchRepository searchApi,
                                 MasterDataRepository userApi,
                                 CategoryRepository categoryRepository,
                                 SchedulerProvider<ErrorAction<Throwable>> scheduler,
                                 SchedulerProvider<ThrowableConsumer<Throwable>> onErrorLog) {
        this.searchApi = searchApi;
        this.userApi = userApi;
        this.scheduler = scheduler;
    }

    /**
     * Joins the lapak search with userApi.getLapakInfo() through c_2.W and a new
     * PagedResultFilter, then applies the scheduler to the joined stream.
     */
    public c_2<SearchFacetedCursoredList<FjbThread>> searchLapak (SearchLapakParam searchLapakParam,
                                                                  CursorParam cursorParam,
                                                                  SortParam sortParam) {

        return c_2.W(searchApi.searchLapak(searchLapakParam,cursorParam,sortParam),userApi.getLapakInfo(),new PagedResultFilter<>())
                .i(scheduler.get());

    }


    /**
     * getSortedUser differs from this only by passing sortParam to searchUsersSorted.
     */
    public c_2<PaginatedList<User>> getUser(String keyword, PagingParam pagingParam){
        return searchApi.searchUsers(keyword,pagingParam)
                .i(scheduler.get());
    }

    public c_2<PaginatedList<User>> getSortedUser(String keyword, PagingParam pagingParam, SortParam sortParam){
        return searchApi.searchUsersSorted(keyword, pagingParam, sortParam)
                .i(scheduler.get());
    }

}
