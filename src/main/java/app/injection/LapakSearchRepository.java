/*
 * Runs three kinds of search through SearchRepository: lapak listings, users by keyword, and users
 * by keyword with a sort order. Only the lapak search needs a second source, because its result is
 * combined with lapak info from MasterDataRepository before it reaches callers. The user searches
 * page with a PagingParam, while the lapak search uses a cursor and returns faceted results.
 */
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
 * Search calls whose result streams are each passed through doOnError(errorActionProvider.get()). errorActionProvider.get() is
 * read once, when the method is called.
 */
public class LapakSearchRepository {

    private final SearchRepository searchRepository;
    private final MasterDataRepository masterDataRepository;
    private final SchedulerProvider<Action1<Throwable>> errorActionProvider;

    @Inject
    public LapakSearchRepository(SearchRepository searchRepository,
                                 MasterDataRepository masterDataRepository,
                                 CategoryRepository categoryRepository,
                                 SchedulerProvider<Action1<Throwable>> errorActionProvider,
                                 SchedulerProvider<Consumer<Throwable>> onErrorLog) {
        this.searchRepository = searchRepository;
        this.masterDataRepository = masterDataRepository;
        this.errorActionProvider = errorActionProvider;
    }

    /**
     * Joins the lapak search with masterDataRepository.getLapakInfo() through Observable.W and a new
     * PagedResultFilter, then applies doOnError(errorActionProvider.get()) to the joined stream.
     */
    public Observable<SearchFacetedCursoredList<FjbThread>> searchLapak (SearchLapakParam searchLapakParam,
                                                                  CursorParam cursorParam,
                                                                  SortParam sortParam) {

        // Observable.zip pairs the first emission of each source, then the second, and so on, and
        // it ends when either source completes, so each search page needs a matching lapak-info
        // emission. An error from either source ends the zipped stream and reaches the error
        // action. A fresh PagedResultFilter is built on every call.
        return Observable.zip(searchRepository.searchLapak(searchLapakParam,cursorParam,sortParam),masterDataRepository.getLapakInfo(),new PagedResultFilter<>())
                .doOnError(errorActionProvider.get());

    }


    public Observable<PaginatedList<User>> getUser(String keyword, PagingParam pagingParam){
        return searchRepository.searchUsers(keyword,pagingParam)
                .doOnError(errorActionProvider.get());
    }

    /**
     * Differs from getUser only in passing sortParam along, and in calling searchUsersSorted
     * instead of searchUsers.
     */
    public Observable<PaginatedList<User>> getSortedUser(String keyword, PagingParam pagingParam, SortParam sortParam){
        return searchRepository.searchUsersSorted(keyword, pagingParam, sortParam)
                .doOnError(errorActionProvider.get());
    }

}
