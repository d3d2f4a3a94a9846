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

import network.ApiServiceFactory;

/**
 * Holds no fields. Each method hands one API interface class to the given ApiServiceFactory and
 * returns what create gives back. Nothing is cached here, so every call asks the service factory
 * again, and any sharing of instances rests with ApiServiceFactory or the caller. The methods are
 * package-private, so only classes in app.di2 can call them.
 */
public class ApiModule {

    /**
     * Called by HotThreadApiFactory on each of its get() calls. In every method here, keep the
     * return type and the class literal naming the same interface.
     */
    HotThreadApi getHotThreadApi(ApiServiceFactory retrofit) {
        return retrofit.create(HotThreadApi.class);
    }

    /**
     * Called by HotTopicApiFactory on each of its get() calls.
     */
    HotTopicApi getHotTopicApi(ApiServiceFactory retrofit) {
        return retrofit.create(HotTopicApi.class);
    }

    ImageApi getImageApi(ApiServiceFactory retrofit) {
        return retrofit.create(ImageApi.class);
    }

    FjbInvoicesApi getFjbInvoicesApi(ApiServiceFactory retrofit) {
        return retrofit.create(FjbInvoicesApi.class);
    }

    LapakApi getLapakApi(ApiServiceFactory retrofit) {
        return retrofit.create(LapakApi.class);
    }

    LapakThreadApi getLapakThreadApi(ApiServiceFactory retrofit) {
        return retrofit.create(LapakThreadApi.class);
    }

    LapakinfoApi getLapakinfoApi(ApiServiceFactory retrofit) {
        return retrofit.create(LapakinfoApi.class);
    }

    LatestProductsApi getLatestProductsApi(ApiServiceFactory retrofit) {
        return retrofit.create(LatestProductsApi.class);
    }

    LivePostingApi getLivePostingApi(ApiServiceFactory retrofit) {
        return retrofit.create(LivePostingApi.class);
    }

    MapApi getMapApi(ApiServiceFactory retrofit) {
        return retrofit.create(MapApi.class);
    }

    MyPostApi getMyPostApi(ApiServiceFactory retrofit) {
        return retrofit.create(MyPostApi.class);
    }

    MyQuotedPostApi getMyQuotedPostApi(ApiServiceFactory retrofit) {
        return retrofit.create(MyQuotedPostApi.class);
    }

    MyThreadApi getMyThreadApi(ApiServiceFactory retrofit) {
        return retrofit.create(MyThreadApi.class);
    }

    MyWtbApi getMyWtbApi(ApiServiceFactory retrofit) {
        return retrofit.create(MyWtbApi.class);
    }

    MyWtsApi getMyWtsApi(ApiServiceFactory retrofit) {
        return retrofit.create(MyWtsApi.class);
    }

    NegotiationApi getNegotiationApi(ApiServiceFactory retrofit) {
        return retrofit.create(NegotiationApi.class);
    }

    NotificationApi getNotificationApi(ApiServiceFactory retrofit) {
        return retrofit.create(NotificationApi.class);
    }

    OtpApi getOtpApi(ApiServiceFactory retrofit) {
        return retrofit.create(OtpApi.class);
    }

    PmApi getPmApi(ApiServiceFactory retrofit) {
        return retrofit.create(PmApi.class);
    }

    PmFolderApi getPmFolderApi(ApiServiceFactory retrofit) {
        return retrofit.create(PmFolderApi.class);
    }

    SignUpApi getSignUpApi(ApiServiceFactory retrofit) {
        return retrofit.create(SignUpApi.class);
    }

    ReportApi getReportApi(ApiServiceFactory retrofit) {
        return retrofit.create(ReportApi.class);
    }

    ReputationApi getReputationApi(ApiServiceFactory retrofit) {
        return retrofit.create(ReputationApi.class);
    }

    SearchApi getSearchApi(ApiServiceFactory retrofit) {
        return retrofit.create(SearchApi.class);
    }

    ShortUrlApi getShortUrlApi(ApiServiceFactory retrofit) {
        return retrofit.create(ShortUrlApi.class);
    }

    /**
     * Called by SmileyApiFactory on each of its get() calls.
     */
    SmileyApi getSmileyApi(ApiServiceFactory retrofit) {
        return retrofit.create(SmileyApi.class);
    }

    /**
     * Called by AuthenticationApiFactory on each of its get() calls.
     */
    AuthenticationApi getAuthenticationApi(ApiServiceFactory retrofit) {
        return retrofit.create(AuthenticationApi.class);
    }

    /**
     * Called by SpecialEventApiFactory on each of its get() calls.
     */
    SpecialEventApi getSpecialEventApi(ApiServiceFactory retrofit) {
        return retrofit.create(SpecialEventApi.class);
    }

    BanApi getBanApi(ApiServiceFactory retrofit) {
        return retrofit.create(BanApi.class);
    }

    /**
     * Called by SubscribeApiFactory on each of its get() calls.
     */
    SubscribeApi getSubscribeApi(ApiServiceFactory retrofit) {
        return retrofit.create(SubscribeApi.class);
    }

    /**
     * This is the com.elbelia.core.data.api BankAccountApi. The api.BankAccountApi2 that
     * LocalDataSourceFactory returns comes from RepositoryModule instead, built from a disk data
     * source.
     */
    BankAccountApi getBankAccountApi(ApiServiceFactory retrofit) {
        return retrofit.create(BankAccountApi.class);
    }

    ThreadApi getThreadApi(ApiServiceFactory retrofit) {
        return retrofit.create(ThreadApi.class);
    }

    BlocklistApi getBlocklistApi(ApiServiceFactory retrofit) {
        return retrofit.create(BlocklistApi.class);
    }

    ThreadListApi getThreadListApi(ApiServiceFactory retrofit) {
        return retrofit.create(ThreadListApi.class);
    }

    ChannelApi getChannelApi(ApiServiceFactory retrofit) {
        return retrofit.create(ChannelApi.class);
    }

    UserApi getUserApi(ApiServiceFactory retrofit) {
        return retrofit.create(UserApi.class);
    }

    CognitoApi getCognitoApi(ApiServiceFactory retrofit) {
        return retrofit.create(CognitoApi.class);
    }

    VersionsApi getVersionsApi(ApiServiceFactory retrofit) {
        return retrofit.create(VersionsApi.class);
    }

    CommunityApi getCommunityApi(ApiServiceFactory retrofit) {
        return retrofit.create(CommunityApi.class);
    }

    WalletApi getWalletApi(ApiServiceFactory retrofit) {
        return retrofit.create(WalletApi.class);
    }

    ContentApi getContentApi(ApiServiceFactory retrofit) {
        return retrofit.create(ContentApi.class);
    }

    CreatorApi getCreatorApi(ApiServiceFactory retrofit) {
        return retrofit.create(CreatorApi.class);
    }

    DraftApi getDraftApi(ApiServiceFactory retrofit) {
        return retrofit.create(DraftApi.class);
    }

    EventApi getEventApi(ApiServiceFactory retrofit) {
        return retrofit.create(EventApi.class);
    }

    FjbApi getFjbApi(ApiServiceFactory retrofit) {
        return retrofit.create(FjbApi.class);
    }

    /**
     * Only the API interface comes from here. The FjbBanksRepository that RepositoryFactory wraps
     * arrives through its own provider, not through this method.
     */
    FjbBanksApi getFjbBanksApi(ApiServiceFactory retrofit) {
        return retrofit.create(FjbBanksApi.class);
    }

    FjbBuyNowApi getFjbBuyNowApi(ApiServiceFactory retrofit) {
        return retrofit.create(FjbBuyNowApi.class);
    }

    FjbCheckoutApi getFjbCheckoutApi(ApiServiceFactory retrofit) {
        return retrofit.create(FjbCheckoutApi.class);
    }

    FjbCheckoutItemsApi getFjbCheckoutItemsApi(ApiServiceFactory retrofit) {
        return retrofit.create(FjbCheckoutItemsApi.class);
    }

    FjbComplaintApi getFjbComplaintApi(ApiServiceFactory retrofit) {
        return retrofit.create(FjbComplaintApi.class);
    }

    FjbFeedbackApi getFjbFeedbackApi(ApiServiceFactory retrofit) {
        return retrofit.create(FjbFeedbackApi.class);
    }

    FjbLocationApi getFjbLocationApi(ApiServiceFactory retrofit) {
        return retrofit.create(FjbLocationApi.class);
    }

    FjbNotificationApi getFjbNotificationApi(ApiServiceFactory retrofit) {
        return retrofit.create(FjbNotificationApi.class);
    }

    FjbShippingApi getFjbShippingApi(ApiServiceFactory retrofit) {
        return retrofit.create(FjbShippingApi.class);
    }

    FjbThreadApi getFjbThreadApi(ApiServiceFactory retrofit) {
        return retrofit.create(FjbThreadApi.class);
    }

    ForumApi getForumApi(ApiServiceFactory retrofit) {
        return retrofit.create(ForumApi.class);
    }

    ForumListApi getForumListApi(ApiServiceFactory retrofit) {
        return retrofit.create(ForumListApi.class);
    }

    ForumThreadApi getForumThreadApi(ApiServiceFactory retrofit) {
        return retrofit.create(ForumThreadApi.class);
    }

    /**
     * Called by GdpElbeliaApiFactory on each of its get() calls.
     */
    GdpElbeliaApi getGdpElbeliaApi(ApiServiceFactory retrofit) {
        return retrofit.create(GdpElbeliaApi.class);
    }
}
