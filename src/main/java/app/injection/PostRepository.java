/*
 * Reads and writes forum posts through app.repository.PostRepository: the permission check before
 * replying, posting a reply, editing a post, and loading a single post or one page of a thread.
 * The two thread-page loaders are not plain pass-throughs. Each fetched page is sent through
 * CheckoutResolver together with the master-data, address-notification and shipping repositories,
 * and callers receive the resolved page. Every stream ends with doOnError, using the action
 * fetched when the method is called, so a failure from either the fetch or the resolution step
 * runs the action before it reaches the subscriber.
 */
package app.injection;

import com.elbelia.core.data.model.form.PostForm;
import com.elbelia.core.data.model.response.BaseResponse;
import com.elbelia.core.data.model.response.ContactResponse;
import com.elbelia.core.data.model.response.PostResponse;

import app.feed.ForumThread;

import rx.functions.Action1;
import rx.functions.Func1;

import javax.inject.Inject;

import app.listing.model.MultiplePostDetail;
import app.listing.model.MultipleThreadDetail;

import forum.param.PagingParam;

import app.repository.AddressNotificationRepository;
import app.repository.MasterDataRepository;
import app.repository.ShippingRepository;

import app.repo.CheckoutResolver;

import rx.Observable;

/**
 * errorActionProvider supplies the value passed to doOnError(...).
 */
public class PostRepository {

    private final app.repository.PostRepository postRepository;
    /**
     * These three repositories are used only as arguments to CheckoutResolver.resolveResponse in
     * the two thread-page loaders.
     */
    private final MasterDataRepository masterDataRepository;
    private final AddressNotificationRepository addressNotificationRepository;
    private final ShippingRepository shippingRepository;
    private final SchedulerProvider<Action1<Throwable>> errorActionProvider;

    @Inject
    public PostRepository(app.repository.PostRepository postRepository,
                          MasterDataRepository masterDataRepository,
                          AddressNotificationRepository addressNotificationRepository,
                          ShippingRepository shippingRepository,
                          SchedulerProvider<Action1<Throwable>> errorActionProvider) {
        this.postRepository = postRepository;
        this.masterDataRepository = masterDataRepository;
        this.addressNotificationRepository = addressNotificationRepository;
        this.shippingRepository = shippingRepository;
        this.errorActionProvider = errorActionProvider;
    }

    /**
     * Takes a thread id, while editPost takes a post id. Both ids are plain Strings, so passing
     * the wrong kind still compiles.
     */
    public Observable<ContactResponse> checkReplyPermission(String threadId) {
        return postRepository.checkReplyPermission(threadId).doOnError(errorActionProvider.get());
    }

    public Observable<BaseResponse> editPost(String postId, PostForm postForm) {
        return postRepository.editPost(postId, postForm).doOnError(errorActionProvider.get());
    }

    /**
     * expandSpoiler is a boxed Boolean and may be null. It is forwarded unchanged.
     */
    public Observable<MultiplePostDetail<ForumThread>> loadPost(String postId,
                                                                   Boolean expandSpoiler) {
        return postRepository.loadPost(postId, expandSpoiler).doOnError(errorActionProvider.get());
    }

    public Observable<MultipleThreadDetail<ForumThread>> loadThreadPage(String threadId,
                                                              PagingParam pagingParam,
                                                              Boolean expandSpoiler) {
        // Each loaded page goes through CheckoutResolver.resolveResponse inside o(...), together
        // with the three repositories. i(errorActionProvider.get()) is applied last, after that step.
        return postRepository.loadThreadPage(threadId, pagingParam, expandSpoiler)
                .flatMap(new Func1<MultipleThreadDetail<ForumThread>, Observable<MultipleThreadDetail<ForumThread>>>() {
                    // flatMap subscribes to the Observable returned here for every page and merges
                    // its items into the result. If that Observable emits nothing, the caller gets
                    // no page, and if it errors, the whole stream errors.
                    @Override
                    public Observable<MultipleThreadDetail<ForumThread>> call(MultipleThreadDetail<ForumThread> response) {
                        return CheckoutResolver.resolveResponse(masterDataRepository, addressNotificationRepository, shippingRepository, response);
                    }
                })
                .doOnError(errorActionProvider.get());

    }

    public Observable<MultipleThreadDetail<ForumThread>> loadThreadPageByPostId(String postId, PagingParam pagingParam, Boolean expandSpoiler) {
        // Same resolution step as loadThreadPage, but it starts from fetchThreadPageByPostId and
        // takes a post id.
        return postRepository.fetchThreadPageByPostId(postId, pagingParam, expandSpoiler)
                .flatMap(new Func1<MultipleThreadDetail<ForumThread>, Observable<MultipleThreadDetail<ForumThread>>>() {
                    // This Func1 is identical to the one in loadThreadPage, so any change to the
                    // resolution step must be made in both places.
                    @Override
                    public Observable<MultipleThreadDetail<ForumThread>> call(MultipleThreadDetail<ForumThread> response) {
                        return CheckoutResolver.resolveResponse(masterDataRepository, addressNotificationRepository, shippingRepository, response);
                    }
                })
                .doOnError(errorActionProvider.get());
    }

    /**
     * Returns a PostResponse, not the BaseResponse that editPost returns.
     */
    public Observable<PostResponse> replyThread(String threadId, PostForm postForm) {
        return postRepository.replyThread(threadId, postForm).doOnError(errorActionProvider.get());
    }
}
