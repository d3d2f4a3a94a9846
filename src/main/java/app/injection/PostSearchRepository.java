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
    private final MessageRepository searchApi;
    private final SchedulerProvider<Action1<Throwable>> errorActionProvider;

    @Inject
    public PostSearchRepository(final MessageRepository searchApi,
                                final SchedulerProvider<Action1<Throwable>> errorActionProvider) {
        this.searchApi = searchApi;
        this.errorActionProvider = errorActionProvider;
    }

    /**
     * keywords is varargs. With none given, an empty array reaches sendMessage.
     */
    public Observable<BaseResponse> searchPosts(final String itemTitle, final String... keywords) {
        return searchApi.sendMessage(itemTitle, keywords).doOnError(errorActionProvider.get());
    }

    /**
     * isPullToRefresh is fixed to false here.
     */
    public Observable<Post2> searchPostsDefault(final String query, final String type) {
        return searchPostsWithFlag(query, type, false).doOnError(errorActionProvider.get());
    }

    /**
     * isPullToRefresh is passed to loadMessages as the third argument.
     */
    public Observable<Post2> searchPostsWithFlag(final String query, final String type,
                                                 final boolean isPullToRefresh) {
        return searchApi.loadMessages(query, type, isPullToRefresh).doOnError(errorActionProvider.get());
    }

    public Observable<List<Range>> getSearchFilters() {
        return searchApi.loadMessageFolders().doOnError(errorActionProvider.get());
    }

    public Observable<PostPage> getSearchSuggestions(final String query, final PagingParam params) {
        return searchApi.loadMessageThread(query, params).doOnError(errorActionProvider.get());
    }

    public Observable<BaseResponse> saveSearch(final Triplet searchParams) {
        return searchApi.replyMessage(searchParams).doOnError(errorActionProvider.get());
    }

}
