package api;

import app.feed.FjbThread;
import com.elbelia.core.data.model.form.FjbPostForm;
import com.elbelia.core.data.model.response.BumpResponse;

import rx.c_2;

/**
 * Adds bumping to ForumPostApi, and narrows T to FjbThread and P to FjbPostForm.
 */
public interface FjbPostApi<T extends FjbThread, P extends FjbPostForm> extends
		ForumPostApi<T, P> {

	public c_2<BumpResponse> bumpThread(final String threadId);
}
