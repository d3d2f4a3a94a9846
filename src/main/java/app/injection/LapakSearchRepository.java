package app.injection;

import com.elbelia.core.data.model.User;
import com.elbelia.core.data.model.param.SearchLapakParam;
import com.elbelia.core.data.model.param.SortParam;

import app.feed.FjbThread;
import app.feed.PaginatedList;
import app.feed.SearchFacetedCursoredList;

import rx.functions.Action1;

import io.reactivex.functions.Consumer;

import javax.inject.Inject;

import forum.param.CursorParam;
import forum.param.PagingParam;

import app.repository.CategoryRepository;
import app.repository.MasterDataRepository;
import app.repository.SearchRepository;

import app.repo.PagedResultFilter;

import rx.Observable;

/**
 * Search calls whose result streams are each passed through doOnError(scheduler.get()). scheduler.get() is
 * read once, when the method is called.
 */
public class LapakSearchRepository {

    private final SearchRepository searchApi;
    private final MasterDataRepository userApi;
    private final SchedulerProvider<Action1<Throwable>> scheduler;

    @Inject
    public LapakSearchRepository(SearchRepository searchApi,
                                 MasterDataRepository userApi,
                                 CategoryRepository categoryRepository,
                                 SchedulerProvider<Action1<Throwable>> scheduler,
                                 SchedulerProvider<Consumer<Throwable>> onErrorLog) {
        this.searchApi = searchApi;
        this.userApi = userApi;
        this.scheduler = scheduler;
    }

    /**
     * Joins the lapak search with userApi.getLapakInfo() through Observable.W and a new
     * PagedResultFilter, then applies the scheduler to the joined stream.
     */
    public Observable<SearchFacetedCursoredList<FjbThread>> searchLapak (SearchLapakParam searchLapakParam,
                                                                  CursorParam cursorParam,
                                                                  SortParam sortParam) {

        return Observable.zip(searchApi.searchLapak(searchLapakParam,cursorParam,sortParam),userApi.getLapakInfo(),new PagedResultFilter<>())
                .doOnError(scheduler.get());

    }


    /**
     * getSortedUser differs from this only by passing sortParam to searchUsersSorted.
     */
    public Observable<PaginatedList<User>> getUser(String keyword, PagingParam pagingParam){
        return searchApi.searchUsers(keyword,pagingParam)
                .doOnError(scheduler.get());
    }

    public Observable<PaginatedList<User>> getSortedUser(String keyword, PagingParam pagingParam, SortParam sortParam){
        return searchApi.searchUsersSorted(keyword, pagingParam, sortParam)
                .doOnError(scheduler.get());
    }

}
