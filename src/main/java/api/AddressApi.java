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

    public Observable<CursoredList<FjbThread>> getAddressPage(final String columns, final CursorParam cursorParam);
    
    public Observable<CursoredList<FjbThread>> getAddressPageSearch(final String query, final CursorParam cursorParam);
    
    /**
     * Takes the page first, then the same columns and cursor that getAddressPage takes.
     */
    public void setAddressPage(CursoredList<FjbThread> addresses, final String columns, final CursorParam cursorParam);
    
    public Observable<CursoredList<Listing>> getAddressesByIds(List<String> ids, final CursorParam cursorParam);
    
    /**
     * The parameter named dimensions is a TransactionStatus and weight is a String.
     */
    public Observable<CursoredList<Invoice>> getCartAddresses(CursorParam cursorParam, String weight, TransactionStatus dimensions);
    
    public Observable<CursoredList<Invoice>> getShippingAddresses(CursorParam cursorParam, String weight, TransactionStatus dimensions);
    
    /**
     * Takes the same three keys as getShippingAddresses, in the same order, after the page.
     */
    public void setShippingAddresses(CursoredList<Invoice> addresses, CursorParam cursorParam, String weight, TransactionStatus dimensions);
    
    public Observable<Map<String, Address>> getAddresses();
    
    public Observable<CursoredList<FjbThread>> getAddressPageByRegion(String region, final CursorParam cursorParam);
    
    /**
     * Takes the same three keys as getCartAddresses, in the same order, after the page.
     */
    public void setCartAddresses(CursoredList<Invoice> addresses, CursorParam cursorParam, String weight, TransactionStatus dimensions);
    
    /**
     * Here weight comes before the cursor, the reverse of the cart and shipping setters, and
     * setAddressDetail uses this order too.
     */
    public void setAddressList(CursoredList<FjbThread> addresses, String weight, CursorParam cursorParam);
    
    public void setAddressDetail(CursoredList<FjbThread> addresses, String weight, CursorParam cursorParam);
    
    public Observable<SimpleResponse> getAddressOptions(final Settings2 settings2);
    
    public Observable<List<Chip>> getAddressFields();
    
    public Observable<BaseResponse> markReadNotification(final String address);
    
    /**
     * Same as getAddressOptions, plus a leading key string.
     */
    public Observable<SimpleResponse> getAddressOptionsByCode(String key, final Settings2 settings2);

    public Observable<BaseResponse> removeAddress(final String payload);
}
