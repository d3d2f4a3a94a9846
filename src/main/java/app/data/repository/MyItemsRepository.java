/*
 * Fetches and changes a user's own marketplace data for the AddressApi interface. It covers
 * for-sale threads (all, active and sold out), invoices as buyer and as seller, notifications and
 * their unread summaries, and saved addresses with add, edit and remove. Each read builds a cursor
 * query map with ThreadSearchParam, calls one injected api, and maps the response into a
 * CursoredList, list or map, carrying the next-page cursor forward. Every setter that would store
 * a page locally always throws UnsupportedOperationException.
 */
package app.data.repository;

import com.elbelia.core.data.api.FjbInvoicesApi;
import com.elbelia.core.data.api.FjbLocationApi;
import com.elbelia.core.data.api.FjbNotificationApi;
import com.elbelia.core.data.api.MyPostApi;
import com.elbelia.core.data.api.MyQuotedPostApi;
import com.elbelia.core.data.api.MyThreadApi;
import com.elbelia.core.data.api.MyWtbApi;
import com.elbelia.core.data.api.MyWtsApi;
import com.elbelia.core.data.model.Address;
import com.elbelia.core.data.model.response.AddressEntry;
import com.elbelia.core.data.model.response.BaseResponse;
import com.elbelia.core.data.model.response.ListResponse;
import com.elbelia.core.data.model.response.Notification;
import com.elbelia.core.data.model.response.OrderDetailResponse;
import com.elbelia.core.data.model.response.PagedResponse;
import com.elbelia.core.data.model.response.SimpleResponse;
import com.elbelia.core.data.model.response.ThreadListResponse;
import com.elbelia.core.data.model.response.UnreadSummary;
import com.elbelia.core.enums.TransactionStatus;

import android.text.TextUtils;

import api.AddressApi;

import app.feed.Chip;
import app.feed.CursoredList;
import app.feed.FjbThread;
import app.feed.Invoice;
import app.feed.Listing;
import rx.functions.Func1;
import app.mapper.AddressMapper;
import app.mapper.EntryMapper;
import app.mapper.ListingMapper;
import app.mapper.ProductMapper3;
import app.mapper.TransactionMapper;
import app.model.Settings2;
import app.util.StringUtils;

import forum.param.CursorParam;
import forum.param.ThreadSearchParam;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import rx.Observable;

/**
 * An implementation of {@link AddressApi} to call cloud service.
 */
public class MyItemsRepository implements AddressApi {

    private final MyPostApi myPostApi;
    private final MyThreadApi myThreadApi;
    private final MyWtbApi myWtbApi;
    private final MyWtsApi myWtsApi;
    private final MyQuotedPostApi myQuotedPostApi;
    /**
     * Serves both the selling and the buying invoice lists; the two methods differ only in the
     * endpoint they call.
     */
    private final FjbInvoicesApi invoicesApi;
    /**
     * Handles the address add, edit, remove and list calls.
     */
    private final FjbLocationApi locationApi;
    /**
     * Supplies notification pages, unread summaries and the mark-read call.
     */
    private final FjbNotificationApi notificationApi;

    @Inject
    public MyItemsRepository(MyPostApi myPostApi,
            MyThreadApi myThreadApi,
            MyWtbApi myWtbApi,
            MyWtsApi myWtsApi,
            MyQuotedPostApi myQuotedPostApi,
            FjbInvoicesApi invoicesApi,
            FjbLocationApi locationApi,
            FjbNotificationApi notificationApi
    ) {
        this.myPostApi = myPostApi;
        this.myThreadApi = myThreadApi;
        this.myWtbApi = myWtbApi;
        this.myWtsApi = myWtsApi;
        this.myQuotedPostApi = myQuotedPostApi;
        this.invoicesApi = invoicesApi;
        this.locationApi = locationApi;
        this.notificationApi = notificationApi;
    }

    /**
     * A new ThreadSearchParam on each call gives each request its own map; the invoice methods add
     * keys to that map, so one shared map would carry filters from one request into the next.
     */
    private Map<String, String> buildQueryMap(CursorParam cursorParam) {
        return new ThreadSearchParam().setCursorParam(cursorParam).toQueryMap();
    }

    @Override
    public Observable<CursoredList<FjbThread>> getWtsThreads(String userId, CursorParam cursorParam) {
        // The cursor is read from the response before conversion so the caller can request the
        // next page with it; ListingMapper turns the raw thread list into FjbThread items.
        return myWtsApi.getMyWts(userId, buildQueryMap(cursorParam)).map(
                new Func1<ThreadListResponse, CursoredList<FjbThread>>() {
                    @Override
                    public CursoredList<FjbThread> call(ThreadListResponse threadListResponse) {
                        String cursor = threadListResponse.getCursor();
                        List<FjbThread> posts = ListingMapper
                                .convertList(threadListResponse.getThreads(), FjbThread.class);
                        return new CursoredList<>(posts, cursor);
                    }
                }
        );
    }

    @Override
    public Observable<CursoredList<FjbThread>> getSoldOutWtsThreads(String userId, CursorParam cursorParam) {
        // Uses the same mapping as getWtsThreads; only the endpoint differs, here the sold-out
        // list.
        return myWtsApi.getMyWtsSoldOut(userId, buildQueryMap(cursorParam)).map(
                new Func1<ThreadListResponse, CursoredList<FjbThread>>() {
                    @Override
                    public CursoredList<FjbThread> call(ThreadListResponse threadListResponse) {
                        String cursor = threadListResponse.getCursor();
                        List<FjbThread> posts = ListingMapper.convertList(threadListResponse.getThreads(), FjbThread.class);
                        return new CursoredList<>(posts, cursor);
                    }
                }
        );
    }

    @Override
    public void setWtsThreads(CursoredList<FjbThread> data, String userId, CursorParam cursorParam) {
        // Always throws; this class keeps no page cache.
        throw new UnsupportedOperationException("Could not save in Cloud.");
    }

    @Override
    public Observable<CursoredList<Listing>> getNotifications(List<String> actionIds, CursorParam cursorParam) {
        // Builds the same query as buildQueryMap, written inline.
        Map<String, String> globalParams = new ThreadSearchParam().setCursorParam(cursorParam).toQueryMap();
        // A null list is passed on as a null ids argument; otherwise the ids are joined with
        // commas, so ["7", "9"] becomes "7,9".
        String ids = actionIds == null ? null : TextUtils.join(",", actionIds);
        return notificationApi.getNotifications(ids, globalParams).map(
                new Func1<PagedResponse<Notification>, CursoredList<Listing>>() {
                    @Override
                    public CursoredList<Listing> call(PagedResponse<Notification> pagedResponse) {
                        // TransactionMapper receives the whole paged response, not just its data,
                        // so the cursor is not taken out here.
                        return TransactionMapper.toTransactionPage(pagedResponse);
                    }
                }
        );
    }

    @Override
    public Observable<CursoredList<Invoice>> getSellingInvoices(CursorParam cursorParam, String invoiceId,
            TransactionStatus transactionStatus) {
        Map<String, String> globalParams = buildQueryMap(cursorParam);
        // Both filters are optional. An invoiceId for which StringUtils.isBlank is true adds no
        // invoice_id key, and a null status adds no status key.
        if (!StringUtils.isBlank(invoiceId)) {
            globalParams.put("invoice_id", invoiceId);
        }

        if (transactionStatus != null) {
            // The status is sent as the decimal text of its id; for example, a status whose getId
            // returns 3 becomes "status" = "3".
            globalParams.put("status", String.valueOf(transactionStatus.getId()));
        }

        return invoicesApi.getMySellingInvoices(globalParams).map(
                new Func1<PagedResponse<OrderDetailResponse>, CursoredList<Invoice>>() {
                    @Override
                    public CursoredList<Invoice> call(PagedResponse<OrderDetailResponse> pagedResponse) {
                        // Unlike the thread lists, the invoice cursor sits inside getPageLinks of
                        // the paged response rather than on the response itself.
                        String cursor = pagedResponse.getPageLinks().getCursor();
                        List<Invoice> posts = ProductMapper3.toProducts(pagedResponse.getData());
                        return new CursoredList<>(posts, cursor);
                    }
                }
        );

    }

    @Override
    public Observable<CursoredList<Invoice>> getBuyingInvoices(CursorParam cursorParam, String invoiceId,
            TransactionStatus transactionStatus) {
        // Follows the same filter rules as getSellingInvoices; only the endpoint,
        // getMyBuyingInvoices, differs.
        Map<String, String> globalParams = buildQueryMap(cursorParam);
        if (!StringUtils.isBlank(invoiceId)) {
            globalParams.put("invoice_id", invoiceId);
        }

        if (transactionStatus != null) {
            globalParams.put("status", String.valueOf(transactionStatus.getId()));
        }

        return invoicesApi.getMyBuyingInvoices(globalParams).map(
                new Func1<PagedResponse<OrderDetailResponse>, CursoredList<Invoice>>() {
                    @Override
                    public CursoredList<Invoice> call(PagedResponse<OrderDetailResponse> pagedResponse) {
                        String cursor = pagedResponse.getPageLinks().getCursor();
                        List<Invoice> posts = ProductMapper3.toProducts(pagedResponse.getData());
                        return new CursoredList<>(posts, cursor);
                    }
                }
        );

    }

    @Override
    public void setBuyingInvoices(CursoredList<Invoice> data, CursorParam cursorParam, String invoiceId,
            TransactionStatus transactionStatus) {
        // Always throws; nothing is stored here.
        throw new UnsupportedOperationException("Could not save in Cloud.");
    }

    @Override
    public Observable<CursoredList<FjbThread>> getActiveWtsThreads(String userId, CursorParam cursorParam) {
        // Active for-sale threads, mapped exactly like getWtsThreads.
        return myWtsApi.getMyWtsActive(userId, buildQueryMap(cursorParam)).map(
                new Func1<ThreadListResponse, CursoredList<FjbThread>>() {
                    @Override
                    public CursoredList<FjbThread> call(ThreadListResponse threadListResponse) {
                        String cursor = threadListResponse.getCursor();
                        List<FjbThread> posts = ListingMapper.convertList(threadListResponse.getThreads(), FjbThread.class);
                        return new CursoredList<>(posts, cursor);
                    }
                }
        );
    }

    @Override
    public void setSellingInvoices(CursoredList<Invoice> data, CursorParam cursorParam, String invoiceId,
            TransactionStatus transactionStatus) {

        // Always throws, like the other setters in this class.
        throw new UnsupportedOperationException("Could not save in Cloud.");
    }

    @Override
    public void setSoldOutWtsThreads(CursoredList<FjbThread> data, String userId, CursorParam cursorParam) {
        // Always throws; sold-out pages are not cached here.
        throw new UnsupportedOperationException("Could not save in Cloud.");
    }

    @Override
    public void setActiveWtsThreads(CursoredList<FjbThread> data, String userId, CursorParam cursorParam) {
        // Always throws; active pages are not cached here.
        throw new UnsupportedOperationException("Could not save in Cloud.");
    }

    @Override
    public Observable<SimpleResponse> addAddress(Settings2 body) {
        // Eleven Settings2 values are passed positionally, so their order must match the
        // parameters of locationApi.addAddress.
        return locationApi.addAddress(
                body.getDescription(),
                body.getLabel(),
                body.getName(),
                body.getTitle(),
                body.getSubtitle(),
                body.isEnabled(),
                body.getColor(),
                body.getIcon(),
                body.getMinPrice(),
                body.getMaxPrice(),
                body.getUrl()
        );
    }

    @Override
    public Observable<List<Chip>> getNotificationSummaries() {
        // EntryMapper turns the unread summaries from getData into Chip items; other fields of the
        // response are dropped.
        return notificationApi.getNotificationSummary().map(new Func1<ListResponse<UnreadSummary>, List<Chip>>() {
            @Override
            public List<Chip> call(ListResponse<UnreadSummary> listResponse) {
                return EntryMapper.toEntryList(listResponse.getData());
            }
        });
    }

    @Override
    public Observable<SimpleResponse> editAddress(String addressId, Settings2 body) {
        // Sends the same values as addAddress in the same order, with the address id first and
        // isVisible last; addAddress does not send isVisible.
        return locationApi.editAddress(
                addressId,
                body.getDescription(),
                body.getLabel(),
                body.getName(),
                body.getTitle(),
                body.getSubtitle(),
                body.isEnabled(),
                body.getColor(),
                body.getIcon(),
                body.getMinPrice(),
                body.getMaxPrice(),
                body.getUrl(),
                body.isVisible()
        );
    }

    @Override
    public Observable<BaseResponse> markReadNotification(String notificationId) {
        // Returns the api's BaseResponse unmapped, as removeAddress below does too.
        return notificationApi.markReadNotification(notificationId);
    }

    @Override
    public Observable<BaseResponse> removeAddress(String addressId) {
        return locationApi.removeAddress(addressId);
    }

    @Override
    public Observable<Map<String, Address>> getAddresses() {
        // AddressMapper builds the map from the address entries in getData; the choice of keys is
        // left to that mapper.
        return locationApi.getAddresses().map(new Func1<ListResponse<AddressEntry>, Map<String, Address>>() {
            @Override
            public Map<String, Address> call(ListResponse<AddressEntry> listResponse) {
                return AddressMapper.toAddressMap(listResponse.getData());
            }
        });
    }
}
