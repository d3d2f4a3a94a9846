/*
 * Supplies MyItemsRepository instances through javax.inject Provider. The constructor or the
 * static create stores eight providers, and every get call pulls one value from each, in
 * constructor order, and passes them to newInstance. newInstance forwards its arguments unchanged
 * to the MyItemsRepository constructor, so callers that already hold the apis can skip the
 * providers.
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

import javax.inject.Provider;

public final class MyItemsRepositoryFactory implements Provider<MyItemsRepository> {
  /**
   * The factory holds providers rather than values, so nothing is fetched when it is built; values
   * are fetched only inside get.
   */
  private final Provider<MyPostApi> myPostApiProvider;

  private final Provider<MyThreadApi> myThreadApiProvider;

  private final Provider<MyWtbApi> myWtbApiProvider;

  private final Provider<MyWtsApi> myWtsApiProvider;

  private final Provider<MyQuotedPostApi> myQuotedPostApiProvider;

  private final Provider<FjbInvoicesApi> invoicesApiProvider;

  private final Provider<FjbLocationApi> locationApiProvider;

  private final Provider<FjbNotificationApi> notificationApiProvider;

  public MyItemsRepositoryFactory(Provider<MyPostApi> myPostApiProvider,
      Provider<MyThreadApi> myThreadApiProvider, Provider<MyWtbApi> myWtbApiProvider,
      Provider<MyWtsApi> myWtsApiProvider, Provider<MyQuotedPostApi> myQuotedPostApiProvider,
      Provider<FjbInvoicesApi> invoicesApiProvider, Provider<FjbLocationApi> locationApiProvider,
      Provider<FjbNotificationApi> notificationApiProvider) {
    this.myPostApiProvider = myPostApiProvider;
    this.myThreadApiProvider = myThreadApiProvider;
    this.myWtbApiProvider = myWtbApiProvider;
    this.myWtsApiProvider = myWtsApiProvider;
    this.myQuotedPostApiProvider = myQuotedPostApiProvider;
    this.invoicesApiProvider = invoicesApiProvider;
    this.locationApiProvider = locationApiProvider;
    this.notificationApiProvider = notificationApiProvider;
  }

  @Override
  public MyItemsRepository get() {
    // Each provider is called once per get, so repeated calls build separate repositories unless
    // the providers return shared values.
    return newInstance(myPostApiProvider.get(), myThreadApiProvider.get(), myWtbApiProvider.get(), myWtsApiProvider.get(), myQuotedPostApiProvider.get(), invoicesApiProvider.get(), locationApiProvider.get(), notificationApiProvider.get());
  }

  public static MyItemsRepositoryFactory create(Provider<MyPostApi> myPostApiProvider,
      Provider<MyThreadApi> myThreadApiProvider, Provider<MyWtbApi> myWtbApiProvider,
      Provider<MyWtsApi> myWtsApiProvider, Provider<MyQuotedPostApi> myQuotedPostApiProvider,
      Provider<FjbInvoicesApi> invoicesApiProvider, Provider<FjbLocationApi> locationApiProvider,
      Provider<FjbNotificationApi> notificationApiProvider) {
    // Static counterpart of the constructor with the same parameter order; no provider is read
    // until get runs.
    return new MyItemsRepositoryFactory(myPostApiProvider, myThreadApiProvider, myWtbApiProvider, myWtsApiProvider, myQuotedPostApiProvider, invoicesApiProvider, locationApiProvider, notificationApiProvider);
  }

  public static MyItemsRepository newInstance(MyPostApi myPostApi, MyThreadApi myThreadApi,
      MyWtbApi myWtbApi, MyWtsApi myWtsApi, MyQuotedPostApi myQuotedPostApi,
      FjbInvoicesApi invoicesApi, FjbLocationApi locationApi, FjbNotificationApi notificationApi) {
    // A plain constructor call with no checks; null arguments are passed through as they are.
    return new MyItemsRepository(myPostApi, myThreadApi, myWtbApi, myWtsApi, myQuotedPostApi, invoicesApi, locationApi, notificationApi);
  }
}
