/*
 * Serves the API factories of app.di2, turning an ApiClient into the typed network interfaces they
 * provide. Each public *ApiFactory in this package, such as HotThreadApiFactory, keeps one
 * ApiModule and a Provider<ApiClient>, draws a client on every get(), and calls the matching
 * method here. The factory's static provide method then passes the result to
 * Preconditions.checkNotNullFromProvides, so a null from create surfaces there as a
 * NullPointerException, not in this class. Each method reads nothing but its argument, so the
 * methods can be called in any order and independently of each other.
 */
package app.di2;

import com.elbelia.core.data.api.AuthenticationApi;
import com.elbelia.core.data.api.BanApi;
import com.elbelia.core.data.api.BankAccountApi;
import com.elbelia.core.data.api.BlocklistApi;
import com.elbelia.core.data.api.ChannelApi;
import com.elbelia.core.data.api.CognitoApi;
import com.elbelia.core.data.api.CommunityApi;
import com.elbelia.core.data.api.ContentApi;
import com.elbelia.core.data.api.CreatorApi;
import com.elbelia.core.data.api.DraftApi;
import com.elbelia.core.data.api.EventApi;
import com.elbelia.core.data.api.FjbApi;
import com.elbelia.core.data.api.FjbBanksApi;
import com.elbelia.core.data.api.FjbBuyNowApi;
import com.elbelia.core.data.api.FjbCheckoutApi;
import com.elbelia.core.data.api.FjbCheckoutItemsApi;
import com.elbelia.core.data.api.FjbComplaintApi;
import com.elbelia.core.data.api.FjbFeedbackApi;
import com.elbelia.core.data.api.FjbInvoicesApi;
import com.elbelia.core.data.api.FjbLocationApi;
import com.elbelia.core.data.api.FjbNotificationApi;
import com.elbelia.core.data.api.FjbShippingApi;
import com.elbelia.core.data.api.FjbThreadApi;
import com.elbelia.core.data.api.ForumApi;
import com.elbelia.core.data.api.ForumListApi;
import com.elbelia.core.data.api.ForumThreadApi;
import com.elbelia.core.data.api.GdpElbeliaApi;
import com.elbelia.core.data.api.HotThreadApi;
import com.elbelia.core.data.api.HotTopicApi;
import com.elbelia.core.data.api.ImageApi;
import com.elbelia.core.data.api.LapakApi;
import com.elbelia.core.data.api.LapakThreadApi;
import com.elbelia.core.data.api.LapakinfoApi;
import com.elbelia.core.data.api.LatestProductsApi;
import com.elbelia.core.data.api.LivePostingApi;
import com.elbelia.core.data.api.MapApi;
import com.elbelia.core.data.api.MyPostApi;
import com.elbelia.core.data.api.MyQuotedPostApi;
import com.elbelia.core.data.api.MyThreadApi;
import com.elbelia.core.data.api.MyWtbApi;
import com.elbelia.core.data.api.MyWtsApi;
import com.elbelia.core.data.api.NegotiationApi;
import com.elbelia.core.data.api.NotificationApi;
import com.elbelia.core.data.api.OtpApi;
import com.elbelia.core.data.api.PmApi;
import com.elbelia.core.data.api.PmFolderApi;
import com.elbelia.core.data.api.ReportApi;
import com.elbelia.core.data.api.ReputationApi;
import com.elbelia.core.data.api.SearchApi;
import com.elbelia.core.data.api.ShortUrlApi;
import com.elbelia.core.data.api.SignUpApi;
import com.elbelia.core.data.api.SmileyApi;
import com.elbelia.core.data.api.SpecialEventApi;
import com.elbelia.core.data.api.SubscribeApi;
import com.elbelia.core.data.api.ThreadApi;
import com.elbelia.core.data.api.ThreadListApi;
import com.elbelia.core.data.api.UserApi;
import com.elbelia.core.data.api.VersionsApi;
import com.elbelia.core.data.api.WalletApi;

import app.network.ApiClient;

/**
 * Holds no fields. Each method hands one API interface class to the given ApiClient and
 * returns what create gives back. Nothing is cached here, so every call asks the service factory
 * again, and any sharing of instances rests with ApiClient or the caller. The methods are
 * package-private, so only classes in app.di2 can call them.
 */
public class ApiModule {

    /**
     * Used by HotThreadApiFactory. Every method here has the same one-line shape, so to add an
     * API, add a method that passes the new interface's class literal to create. If the object
     * must be injected, also add a factory modelled on HotThreadApiFactory; because these methods
     * are package-private, that factory has to live in app.di2 as well.
     */
    HotThreadApi getHotThreadApi(ApiClient retrofit) {
        return retrofit.create(HotThreadApi.class);
    }

    /**
     * Used by HotTopicApiFactory.provideHotTopicApi, which rejects a null result from this call.
     */
    HotTopicApi getHotTopicApi(ApiClient retrofit) {
        return retrofit.create(HotTopicApi.class);
    }

    ImageApi getImageApi(ApiClient retrofit) {
        return retrofit.create(ImageApi.class);
    }

    /**
     * FjbInvoicesApi stands apart from the other Fjb* methods further down. The order of methods
     * in this class has no effect, since none depends on another.
     */
    FjbInvoicesApi getFjbInvoicesApi(ApiClient retrofit) {
        return retrofit.create(FjbInvoicesApi.class);
    }

    LapakApi getLapakApi(ApiClient retrofit) {
        return retrofit.create(LapakApi.class);
    }

    LapakThreadApi getLapakThreadApi(ApiClient retrofit) {
        return retrofit.create(LapakThreadApi.class);
    }

    LapakinfoApi getLapakinfoApi(ApiClient retrofit) {
        return retrofit.create(LapakinfoApi.class);
    }

    LatestProductsApi getLatestProductsApi(ApiClient retrofit) {
        return retrofit.create(LatestProductsApi.class);
    }

    LivePostingApi getLivePostingApi(ApiClient retrofit) {
        return retrofit.create(LivePostingApi.class);
    }

    MapApi getMapApi(ApiClient retrofit) {
        return retrofit.create(MapApi.class);
    }

    MyPostApi getMyPostApi(ApiClient retrofit) {
        return retrofit.create(MyPostApi.class);
    }

    MyQuotedPostApi getMyQuotedPostApi(ApiClient retrofit) {
        return retrofit.create(MyQuotedPostApi.class);
    }

    MyThreadApi getMyThreadApi(ApiClient retrofit) {
        return retrofit.create(MyThreadApi.class);
    }

    MyWtbApi getMyWtbApi(ApiClient retrofit) {
        return retrofit.create(MyWtbApi.class);
    }

    MyWtsApi getMyWtsApi(ApiClient retrofit) {
        return retrofit.create(MyWtsApi.class);
    }

    NegotiationApi getNegotiationApi(ApiClient retrofit) {
        return retrofit.create(NegotiationApi.class);
    }

    /**
     * NotificationApi and FjbNotificationApi are separate interfaces and are requested through
     * separate create calls.
     */
    NotificationApi getNotificationApi(ApiClient retrofit) {
        return retrofit.create(NotificationApi.class);
    }

    OtpApi getOtpApi(ApiClient retrofit) {
        return retrofit.create(OtpApi.class);
    }

    PmApi getPmApi(ApiClient retrofit) {
        return retrofit.create(PmApi.class);
    }

    PmFolderApi getPmFolderApi(ApiClient retrofit) {
        return retrofit.create(PmFolderApi.class);
    }

    SignUpApi getSignUpApi(ApiClient retrofit) {
        return retrofit.create(SignUpApi.class);
    }

    ReportApi getReportApi(ApiClient retrofit) {
        return retrofit.create(ReportApi.class);
    }

    ReputationApi getReputationApi(ApiClient retrofit) {
        return retrofit.create(ReputationApi.class);
    }

    SearchApi getSearchApi(ApiClient retrofit) {
        return retrofit.create(SearchApi.class);
    }

    ShortUrlApi getShortUrlApi(ApiClient retrofit) {
        return retrofit.create(ShortUrlApi.class);
    }

    /**
     * Used by SmileyApiFactory, which asks for a fresh ApiClient from its provider before each
     * call.
     */
    SmileyApi getSmileyApi(ApiClient retrofit) {
        return retrofit.create(SmileyApi.class);
    }

    /**
     * Used by AuthenticationApiFactory.provideAuthenticationApi.
     */
    AuthenticationApi getAuthenticationApi(ApiClient retrofit) {
        return retrofit.create(AuthenticationApi.class);
    }

    /**
     * Used by SpecialEventApiFactory.
     */
    SpecialEventApi getSpecialEventApi(ApiClient retrofit) {
        return retrofit.create(SpecialEventApi.class);
    }

    BanApi getBanApi(ApiClient retrofit) {
        return retrofit.create(BanApi.class);
    }

    /**
     * Used by SubscribeApiFactory.
     */
    SubscribeApi getSubscribeApi(ApiClient retrofit) {
        return retrofit.create(SubscribeApi.class);
    }

    /**
     * This is the com.elbelia.core.data.api BankAccountApi. The api.BankAccountApi2 that
     * LocalDataSourceFactory returns comes from RepositoryModule instead, built from a disk data
     * source.
     */
    BankAccountApi getBankAccountApi(ApiClient retrofit) {
        return retrofit.create(BankAccountApi.class);
    }

    ThreadApi getThreadApi(ApiClient retrofit) {
        return retrofit.create(ThreadApi.class);
    }

    BlocklistApi getBlocklistApi(ApiClient retrofit) {
        return retrofit.create(BlocklistApi.class);
    }

    ThreadListApi getThreadListApi(ApiClient retrofit) {
        return retrofit.create(ThreadListApi.class);
    }

    ChannelApi getChannelApi(ApiClient retrofit) {
        return retrofit.create(ChannelApi.class);
    }

    UserApi getUserApi(ApiClient retrofit) {
        return retrofit.create(UserApi.class);
    }

    CognitoApi getCognitoApi(ApiClient retrofit) {
        return retrofit.create(CognitoApi.class);
    }

    VersionsApi getVersionsApi(ApiClient retrofit) {
        return retrofit.create(VersionsApi.class);
    }

    CommunityApi getCommunityApi(ApiClient retrofit) {
        return retrofit.create(CommunityApi.class);
    }

    WalletApi getWalletApi(ApiClient retrofit) {
        return retrofit.create(WalletApi.class);
    }

    ContentApi getContentApi(ApiClient retrofit) {
        return retrofit.create(ContentApi.class);
    }

    CreatorApi getCreatorApi(ApiClient retrofit) {
        return retrofit.create(CreatorApi.class);
    }

    DraftApi getDraftApi(ApiClient retrofit) {
        return retrofit.create(DraftApi.class);
    }

    EventApi getEventApi(ApiClient retrofit) {
        return retrofit.create(EventApi.class);
    }

    /**
     * This method and the ten Fjb* methods after it each pass their own class literal. A caller
     * that needs two of these interfaces therefore makes two create calls, one per class.
     */
    FjbApi getFjbApi(ApiClient retrofit) {
        return retrofit.create(FjbApi.class);
    }

    FjbBanksApi getFjbBanksApi(ApiClient retrofit) {
        return retrofit.create(FjbBanksApi.class);
    }

    FjbBuyNowApi getFjbBuyNowApi(ApiClient retrofit) {
        return retrofit.create(FjbBuyNowApi.class);
    }

    FjbCheckoutApi getFjbCheckoutApi(ApiClient retrofit) {
        return retrofit.create(FjbCheckoutApi.class);
    }

    FjbCheckoutItemsApi getFjbCheckoutItemsApi(ApiClient retrofit) {
        return retrofit.create(FjbCheckoutItemsApi.class);
    }

    FjbComplaintApi getFjbComplaintApi(ApiClient retrofit) {
        return retrofit.create(FjbComplaintApi.class);
    }

    FjbFeedbackApi getFjbFeedbackApi(ApiClient retrofit) {
        return retrofit.create(FjbFeedbackApi.class);
    }

    FjbLocationApi getFjbLocationApi(ApiClient retrofit) {
        return retrofit.create(FjbLocationApi.class);
    }

    FjbNotificationApi getFjbNotificationApi(ApiClient retrofit) {
        return retrofit.create(FjbNotificationApi.class);
    }

    FjbShippingApi getFjbShippingApi(ApiClient retrofit) {
        return retrofit.create(FjbShippingApi.class);
    }

    FjbThreadApi getFjbThreadApi(ApiClient retrofit) {
        return retrofit.create(FjbThreadApi.class);
    }

    ForumApi getForumApi(ApiClient retrofit) {
        return retrofit.create(ForumApi.class);
    }

    ForumListApi getForumListApi(ApiClient retrofit) {
        return retrofit.create(ForumListApi.class);
    }

    ForumThreadApi getForumThreadApi(ApiClient retrofit) {
        return retrofit.create(ForumThreadApi.class);
    }

    /**
     * Called by GdpElbeliaApiFactory on each of its get() calls.
     */
    GdpElbeliaApi getGdpElbeliaApi(ApiClient retrofit) {
        return retrofit.create(GdpElbeliaApi.class);
    }
}
