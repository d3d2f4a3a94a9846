/*
 * Adds thread bumping to the generic post API and narrows the thread type to FjbThread and the
 * form to FjbPostForm.
 */
package api;

import app.feed.FjbThread;
import com.elbelia.core.data.model.form.FjbPostForm;
import com.elbelia.core.data.model.response.BumpResponse;

import rx.Observable;

public interface FjbPostApi<T extends FjbThread, P extends FjbPostForm> extends
		ForumPostApi<T, P> {

	public Observable<BumpResponse> bumpThread(final String threadId);
}
