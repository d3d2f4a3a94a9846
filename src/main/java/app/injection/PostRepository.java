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
 * Field names do not follow their types. scheduler holds a MasterDataRepository, while scheduler2
 * supplies the value passed to doOnError(...).
 */
public class PostRepository {

    /**
     * Fully qualified because this class reuses the simple name PostRepository.
     */
    private final app.repository.PostRepository api;
    private final MasterDataRepository scheduler;
    private final AddressNotificationRepository mapper;
    private final ShippingRepository postMapper;
    private final SchedulerProvider<Action1<Throwable>> scheduler2;

    @Inject
    public PostRepository(app.repository.PostRepository api,
                          MasterDataRepository scheduler,
                          AddressNotificationRepository mapper,
                          ShippingRepository postMapper,
                          SchedulerProvider<Action1<Throwable>> scheduler2) {
        this.api = api;
        this.scheduler = scheduler;
        this.mapper = mapper;
        this.postMapper = postMapper;
        this.scheduler2 = scheduler2;
    }

    public Observable<ContactResponse> checkReplyPermission(String threadId) {
        return api.checkReplyPermission(threadId).doOnError(scheduler2.get());
    }

    public Observable<BaseResponse> editPost(String postId, PostForm postForm) {
        return api.editPost(postId, postForm).doOnError(scheduler2.get());
    }

    /**
     * expandSpoiler is a boxed Boolean and may be null. It is forwarded unchanged.
     */
    public Observable<MultiplePostDetail<ForumThread>> loadPost(String postId,
                                                                   Boolean expandSpoiler) {
        return api.loadPost(postId, expandSpoiler).doOnError(scheduler2.get());
    }

    public Observable<MultipleThreadDetail<ForumThread>> loadThreadPage(String threadId,
                                                              PagingParam pagingParam,
                                                              Boolean expandSpoiler) {
        // Each loaded page goes through CheckoutResolver.resolveResponse inside o(...), together
        // with the three repositories. i(scheduler2.get()) is applied last, after that step.
        return api.loadThreadPage(threadId, pagingParam, expandSpoiler)
                .flatMap(new Func1<MultipleThreadDetail<ForumThread>, Observable<MultipleThreadDetail<ForumThread>>>() {
                    @Override
                    public Observable<MultipleThreadDetail<ForumThread>> call(MultipleThreadDetail<ForumThread> response) {
                        return CheckoutResolver.resolveResponse(scheduler, mapper, postMapper, response);
                    }
                })
                .doOnError(scheduler2.get());

    }

    public Observable<MultipleThreadDetail<ForumThread>> loadThreadPageByPostId(String postId, PagingParam pagingParam, Boolean expandSpoiler) {
        // Same resolution step as loadThreadPage, but it starts from fetchThreadPageByPostId and
        // takes a post id.
        return api.fetchThreadPageByPostId(postId, pagingParam, expandSpoiler)
                .flatMap(new Func1<MultipleThreadDetail<ForumThread>, Observable<MultipleThreadDetail<ForumThread>>>() {
                    @Override
                    public Observable<MultipleThreadDetail<ForumThread>> call(MultipleThreadDetail<ForumThread> response) {
                        return CheckoutResolver.resolveResponse(scheduler, mapper, postMapper, response);
                    }
                })
                .doOnError(scheduler2.get());
    }

    public Observable<PostResponse> replyThread(String threadId, PostForm postForm) {
        return api.replyThread(threadId, postForm).doOnError(scheduler2.get());
    }
}
