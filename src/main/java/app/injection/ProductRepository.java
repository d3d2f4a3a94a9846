package app.injection;

import com.elbelia.core.data.model.response.CheckoutResponse;
import com.elbelia.core.data.model.response.ContactResponse;
import com.elbelia.core.enums.SaleType;

import app.feed.CursoredList;
import app.feed.ForumEntry;

import func.ErrorAction;

import java.util.List;
import java.util.Set;

import javax.inject.Inject;

import forum.param.CursorParam;

import app.repository.CounterRepository;

import rx.c_2;

/**
 * Every method forwards its arguments unchanged to one CounterRepository call and applies
 * i(scheduler.get()). Behavior is set by that call, not by this method's name.
 */
public class ProductRepository {

    private final CounterRepository api;
    private final SchedulerProvider<ErrorAction<Throwable>> scheduler;

    @Inject
    public ProductRepository(CounterRepository api, SchedulerProvider<ErrorAction<Throwable>> scheduler) {
        this.api = api;
        this.scheduler = scheduler;
    }

    /**
     * itemValue is passed through unchecked, so zero or negative values reach addItem as given.
     */
    public c_2<CheckoutResponse> getProducts(String itemType, int itemValue) {
        return api.addItem(itemType, itemValue).i(scheduler.get());
    }

    public c_2<ContactResponse> getProductDetail(String itemType) {
        return api.deleteItem(itemType).i(scheduler.get());
    }

    public c_2<CheckoutResponse> getProductsByIds(Set<String> productId) {
        return api.addItems(productId).i(scheduler.get());
    }

    public c_2<CheckoutResponse> getProductList() {
        return api.clearCount().i(scheduler.get());
    }

    public c_2<CursoredList<ForumEntry>> getProductPage(CursorParam cursorParam) {
        return api.loadCounts(cursorParam).i(scheduler.get());
    }

    public c_2<List<ForumEntry>> getProductsByType(String itemType, SaleType saleType) {
        return api.loadItemsByType(itemType, saleType).i(scheduler.get());
    }

    public c_2<Integer> getProductCount() {
        return api.getCount().i(scheduler.get());
    }

    public c_2<CheckoutResponse> getRelatedProducts(String getRelatedProducts, int productCount) {
        return api.removeItem(getRelatedProducts, productCount).i(scheduler.get());
    }
}
