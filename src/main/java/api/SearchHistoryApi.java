package api;

import app.feed.CursoredList;
import app.feed.FjbThread;
import app.feed.ShowCase;
import forum.param.CursorParam;

import java.util.List;

import rx.Observable;

public interface SearchHistoryApi {

	public Observable<CursoredList<FjbThread>> getLatestProducts(final String forumIds,
			final CursorParam cursorParam);
	
	public Observable<List<ShowCase>> getShowcases(final String forumIds);
	
	/**
	 * The first argument is the List<ShowCase> type that getShowcases emits, and it is paired
	 * with the forum ids string.
	 */
	public void setShowcases(final List<ShowCase> showcases, final String forumIds);
	
	/**
	 * Takes the forum ids and cursor that getLatestProducts takes, together with its result type.
	 */
	public void saveLatestProducts(final CursoredList<FjbThread> latestProducts,
			final String forumIds, final CursorParam cursorParam);
}
