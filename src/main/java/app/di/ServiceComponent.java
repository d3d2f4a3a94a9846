/*
 * Lists what the service graph hands out: one getter per repository or data service the features
 * use, plus the shared TransformerFactory, session, settings and Context. Callers read values
 * through the getters. Two services are filled instead by passing an existing instance to an
 * inject method.
 */
package app.di;

import android.content.Context;

import com.elbelia.core.service.GetUserIntentService;
import com.elbelia.core.service.GetUserOptionsIntentService;

import app.injection.AddressRepository;
import app.injection.AuthRepository;
import app.injection.BankAccountRepository;
import app.injection.BankListRepository;
import app.injection.CategoryRepository;
import app.injection.FeedbackRepository;
import app.injection.GeneralDataService;
import app.injection.LapakPostRepository;
import app.injection.LapakSearchRepository;
import app.injection.OfferRepository;
import app.injection.PhonePostRepository;
import app.injection.PostCategoryRepository;
import app.injection.PostPriceRepository;
import app.injection.PostRepository;
import app.injection.PostSearchRepository;
import app.injection.PostStatusRepository;
import app.injection.ProductRepository;
import app.injection.ProfileRepository;
import app.injection.RedeemRepository;
import app.injection.ShippingRepository;
import app.injection.TransactionRepository;
import app.injection.UserSession;
import app.injection.WishlistRepository;
import app.prefs.UserSettingsContract;
import app.repo.TransformerFactory;

/**
 * The service graph over the di2 modules (AppModule, ApiModule, RepositoryModule, DomainModule),
 * built on AppComponent. Getters are named after the type they return; app.di3.AppComponent
 * extends this interface. Implemented by component.DaggerServiceComponent.
 */
public interface ServiceComponent {
    /**
     * Each repository getter is named after its return type from app.injection, so a new
     * repository keeps the same pattern.
     */
    AddressRepository getAddressRepository();
    AuthRepository getAuthRepository();
    BankAccountRepository getBankAccountRepository();
    BankListRepository getBankListRepository();
    CategoryRepository getCategoryRepository();
    FeedbackRepository getFeedbackRepository();
    GeneralDataService getGeneralDataService();
    LapakPostRepository getLapakPostRepository();
    LapakSearchRepository getLapakSearchRepository();
    OfferRepository getOfferRepository();
    PhonePostRepository getPhonePostRepository();
    PostCategoryRepository getPostCategoryRepository();
    PostPriceRepository getPostPriceRepository();
    PostRepository getPostRepository();
    PostSearchRepository getPostSearchRepository();
    PostStatusRepository getPostStatusRepository();
    ProductRepository getProductRepository();
    ProfileRepository getProfileRepository();
    RedeemRepository getRedeemRepository();
    ShippingRepository getShippingRepository();
    TransactionRepository getTransactionRepository();
    WishlistRepository getWishlistRepository();

    TransformerFactory getTransformerFactory();
    UserSession getUserSession();
    /**
     * The getter name differs from its type: it returns the UserSettingsContract, the same type
     * that AppComponent exposes as getUserSettingsContract.
     */
    UserSettingsContract getDataStore();
    Context getContext();

    /**
     * Member injection: the service instance already exists and its injectable fields are set on
     * it in place; nothing is returned, so the caller keeps using the instance it passed.
     */
    void injectGetUserIntentService(GetUserIntentService service);
    /**
     * The method name drops the word Intent that the class name GetUserOptionsIntentService
     * carries; callers must use this name.
     */
    void injectGetUserOptionsService(GetUserOptionsIntentService service);
}
