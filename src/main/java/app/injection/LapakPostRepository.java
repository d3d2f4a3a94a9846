/*
 * Turns lapak thread actions into ThreadRepository calls: bumping, permission checks, creating,
 * editing, setting a prefix and loading pages. Each result is returned as an RxJava 1 Observable
 * ending in doOnError with the action from errorActionProvider. loadThreadPage is the only method
 * that adds a step, flatMapping each page it loads through CheckoutResolver.resolveResponse. The
 * class holds only its injected collaborators, so calls need no particular order.
 */
package app.injection;

import app.feed.ShopItem;
import app.listing.model.MultipleThreadDetail;
import app.repo.CheckoutResolver;
import app.repository.AddressNotificationRepository;
import app.repository.MasterDataRepository;
import app.repository.ShippingRepository;
import app.repository.ThreadRepository;

import com.elbelia.core.data.model.Prefix;
import com.elbelia.core.data.model.form.LapakPostForm;
import com.elbelia.core.data.model.response.BaseResponse;
import com.elbelia.core.data.model.response.BumpResponse;
import com.elbelia.core.data.model.response.ContactResponse;
import com.elbelia.core.data.model.response.PostResponse;

import forum.param.PagingParam;

import javax.inject.Inject;

import rx.functions.Action1;
import rx.functions.Func1;
import rx.Observable;

/**
 * Uses ThreadRepository for thread calls. AddressNotificationRepository and ShippingRepository are
 * used only when resolving the page in loadThreadPage.
 */
public class LapakPostRepository {
    private final ThreadRepository threadRepository;
    private final MasterDataRepository masterDataRepository;
    private final AddressNotificationRepository addressNotificationRepository;
    private final ShippingRepository shippingRepository;
    /**
     * get() is called as each stream is built. doOnError runs the returned action on failure and
     * then still passes the error on, so subscribers must handle it too.
     */
    private final SchedulerProvider<Action1<Throwable>> errorActionProvider;

    @Inject
    public LapakPostRepository(final ThreadRepository threadRepository,
                               final MasterDataRepository masterDataRepository,
                               final AddressNotificationRepository addressNotificationRepository,
                               final ShippingRepository shippingRepository,
                               final SchedulerProvider<Action1<Throwable>> errorActionProvider) {
        this.threadRepository = threadRepository;
        this.masterDataRepository = masterDataRepository;
        this.addressNotificationRepository = addressNotificationRepository;
        this.shippingRepository = shippingRepository;
        this.errorActionProvider = errorActionProvider;
    }

    public Observable<BumpResponse> bumpThread(final String threadId) {
        // threadId goes straight to bumpThread, and the BumpResponse passes through untouched
        // apart from the error action.
        return threadRepository.bumpThread(threadId).doOnError(errorActionProvider.get());
    }

    public Observable<ContactResponse> checkCreatePermission(final String boardId) {
        // checkCreatePermission is keyed by board id, while checkEditPermission below is keyed by
        // thread id; both yield a ContactResponse.
        return threadRepository.checkCreatePermission(boardId).doOnError(errorActionProvider.get());
    }

    public Observable<ContactResponse> checkEditPermission(final String threadId) {
        return threadRepository.checkEditPermission(threadId).doOnError(errorActionProvider.get());
    }

    public Observable<PostResponse> createLapakPost(final String boardId, final LapakPostForm form) {
        // The public name differs from the repository's: createLapakPost submits through
        // submitThread, passing boardId and then form.
        return threadRepository.submitThread(boardId, form).doOnError(errorActionProvider.get());
    }

    public Observable<BaseResponse> setLapakPrefix(final String threadId, final Prefix prefix) {
        return threadRepository.setThreadPrefix(threadId, prefix).doOnError(errorActionProvider.get());
    }

    public Observable<BaseResponse> updateLapakPost(final String threadId, final LapakPostForm lapakPostForm) {
        // updateLapakPost maps to editThread and takes a thread id where createLapakPost takes a
        // board id.
        return threadRepository.editThread(threadId, lapakPostForm).doOnError(errorActionProvider.get());
    }

    /**
     * expandSpoiler is a boxed Boolean passed as is, so a null reaches loadThreadPage unchanged.
     */
    public Observable<MultipleThreadDetail<ShopItem>> loadThreadPage(final String threadId, final PagingParam params, final Boolean expandSpoiler) {
        // Each page from loadThreadPage is handed to CheckoutResolver.resolveResponse together
        // with all three repositories. The returned Observable is what callers get, with i(...)
        // applied after.
        return threadRepository.loadThreadPage(threadId, params, expandSpoiler).flatMap(new Func1<MultipleThreadDetail<ShopItem>, Observable<MultipleThreadDetail<ShopItem>>>() {
            @Override
            public Observable<MultipleThreadDetail<ShopItem>> call(final MultipleThreadDetail<ShopItem> threadDetail) {
                // flatMap subscribes to the resolver's Observable for each page and emits its
                // items, so the caller sees the resolved detail. An error from either loading or
                // resolving reaches the doOnError that follows.
                return CheckoutResolver.resolveResponse(masterDataRepository, addressNotificationRepository, shippingRepository, threadDetail);
            }
        }).doOnError(errorActionProvider.get());
    }

}
