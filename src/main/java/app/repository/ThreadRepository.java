/*
 * Passes thread actions, namely bumping, permission checks, creating, editing, prefix changes and
 * paged loading, to the cloud LapakApi2 over ShopItem and LapakPostForm. Every method here calls
 * the cloud source. The injection names are CLOUD_LAPAK and DISK_LAPAK rather than the CLOUD and
 * DISK used by other repositories, so bindings must exist under those names.
 */
package app.repository;

import api.LapakApi2;
import app.feed.ShopItem;
import app.listing.model.MultipleThreadDetail;
import com.elbelia.core.data.model.Prefix;
import com.elbelia.core.data.model.form.LapakPostForm;
import com.elbelia.core.data.model.response.BaseResponse;
import com.elbelia.core.data.model.response.BumpResponse;
import com.elbelia.core.data.model.response.ContactResponse;
import com.elbelia.core.data.model.response.PostResponse;
import forum.param.PagingParam;
import rx.Observable;

import javax.inject.Inject;
import javax.inject.Named;

public class ThreadRepository
{
	private final LapakApi2<ShopItem, LapakPostForm> cloudRepo;
	private final LapakApi2<ShopItem, LapakPostForm> diskRepo;

	@Inject
	public ThreadRepository(@Named("CLOUD_LAPAK") LapakApi2<ShopItem, LapakPostForm> lapakapi2, @Named("DISK_LAPAK") LapakApi2<ShopItem, LapakPostForm> lapakapi21)
	{
		cloudRepo = lapakapi2;
		diskRepo = lapakapi21;
	}

	public Observable<BumpResponse> bumpThread(String query) {
		return cloudRepo.bumpThread(query);
	}
	
	public Observable<ContactResponse> checkCreatePermission(String id) {
		return cloudRepo.checkCreateThreadPermission(id);
	}
	
	public Observable<ContactResponse> checkEditPermission(String id) {
		// Uses the edit check, which is separate from checkCreateThreadPermission even though both
		// take one id string.
		return cloudRepo.checkEditThreadPermission(id);
	}
	
	/**
	 * The group key is forwarded as the first argument of createThread, which starts the thread; the
	 * form is not checked here.
	 */
	public Observable<PostResponse> submitThread(String groupKey, LapakPostForm form) {
		return cloudRepo.createThread(groupKey, form);
	}
	
	public Observable<BaseResponse> setThreadPrefix(String id, Prefix prefix) {
		return cloudRepo.updatePrefix(id, prefix);
	}
	
	public Observable<BaseResponse> editThread(String threadId, LapakPostForm form) {
		// Maps to editPost, not to an edit-thread call, with threadId as its first argument.
		return cloudRepo.editPost(threadId, form);		
	}
	
	public Observable<MultipleThreadDetail<ShopItem>> loadThreadPage(String id, PagingParam pagingparam, Boolean flag) {
		// flag is a boxed Boolean, so a null reaches getPostPage unchanged.
		return cloudRepo.getPostPage(id, pagingparam, flag);
	}
}
