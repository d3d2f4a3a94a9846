package api;

import app.feed.CursoredList;
import app.feed.FjbThread;
import app.feed.ShowCase;
import forum.param.CursorParam;

import java.util.List;

import rx.Observable;

public interface SearchHistoryApi {

	public Observable<CursoredList<FjbThread>> searchPosts(final String query,
			final CursorParam cursorParam);
	
	public Observable<List<ShowCase>> getSearchSuggestions(final String query);
	
	/**
	 * Despite its name, the first argument is the List<ShowCase> type that getSearchSuggestions
	 * emits, and it is paired with a sort string.
	 */
	public void setSearchHistory(final List<ShowCase> getSearchSuggestions, final String sort);
	
	/**
	 * Takes the query and cursor that searchPosts takes, together with its result type.
	 */
	public void saveSearchResults(final CursoredList<FjbThread> searchPosts,
			final String query, final CursorParam cursorParam);
}
