package api;

import app.feed.Chip;
import app.feed.CursoredList;
import app.feed.FjbThread;
import app.feed.Invoice;
import app.feed.Listing;
import app.model.Settings2;
import com.elbelia.core.data.model.Address;
import com.elbelia.core.data.model.response.BaseResponse;
import com.elbelia.core.data.model.response.SimpleResponse;
import com.elbelia.core.enums.TransactionStatus;
import forum.param.CursorParam;

import java.util.List;
import java.util.Map;

import rx.Observable;

public interface AddressApi {

    public Observable<CursoredList<FjbThread>> getWtsThreads(final String userId, final CursorParam cursorParam);
    
    public Observable<CursoredList<FjbThread>> getSoldOutWtsThreads(final String userId, final CursorParam cursorParam);
    
    /**
     * Takes the page first, then the same userId and cursor that getWtsThreads takes.
     */
    public void setWtsThreads(CursoredList<FjbThread> threads, final String userId, final CursorParam cursorParam);
    
    public Observable<CursoredList<Listing>> getNotifications(List<String> ids, final CursorParam cursorParam);
    
    /**
     * The parameter named status is a TransactionStatus and invoiceId is a String.
     */
    public Observable<CursoredList<Invoice>> getSellingInvoices(CursorParam cursorParam, String invoiceId, TransactionStatus status);
    
    public Observable<CursoredList<Invoice>> getBuyingInvoices(CursorParam cursorParam, String invoiceId, TransactionStatus status);
    
    /**
     * Takes the same three keys as getBuyingInvoices, in the same order, after the page.
     */
    public void setBuyingInvoices(CursoredList<Invoice> invoices, CursorParam cursorParam, String invoiceId, TransactionStatus status);
    
    public Observable<Map<String, Address>> getAddresses();
    
    public Observable<CursoredList<FjbThread>> getActiveWtsThreads(String userId, final CursorParam cursorParam);
    
    /**
     * Takes the same three keys as getSellingInvoices, in the same order, after the page.
     */
    public void setSellingInvoices(CursoredList<Invoice> invoices, CursorParam cursorParam, String invoiceId, TransactionStatus status);
    
    /**
     * Here userId comes before the cursor, the reverse of the two invoice setters, and
     * setActiveWtsThreads uses this order too.
     */
    public void setSoldOutWtsThreads(CursoredList<FjbThread> threads, String userId, CursorParam cursorParam);
    
    public void setActiveWtsThreads(CursoredList<FjbThread> threads, String userId, CursorParam cursorParam);
    
    public Observable<SimpleResponse> addAddress(final Settings2 settings2);
    
    public Observable<List<Chip>> getNotificationSummaries();
    
    public Observable<BaseResponse> markReadNotification(final String notificationId);
    
    /**
     * Same as addAddress, plus a leading address id.
     */
    public Observable<SimpleResponse> editAddress(String addressId, final Settings2 settings2);

    public Observable<BaseResponse> removeAddress(final String addressId);
}
