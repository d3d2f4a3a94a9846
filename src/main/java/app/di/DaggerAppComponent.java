/*
 * Builds the application-wide object graph from two modules and hands each value out through
 * AppComponent's getters. The builder collects AppModule2, which is required, and AndroidModule,
 * which falls back to a default. The constructor wires every provider once in initialize. Each
 * getter then calls get() on its memoized provider, so the first caller creates the object and
 * later callers receive that same one. The executor and scheduler providers exist only to feed
 * TransformerFactory and have no getter of their own.
 */
package app.di;

import android.content.Context;
import app.data.reference.CacheDatabaseAccess;
import app.data.reference.ReferenceDataSource;
import app.di2.AndroidModule;
import app.di2.AppModule2;
import app.di2.CartRepositoryFactory;
import app.di2.ContextFactory;
import app.di2.CoreStoreFactory;
import app.di2.GsonFactory;
import app.di2.ReferenceDataSourceFactory;
import app.di2.SessionStorageFactory;
import app.di2.StorageFactory;
import app.di2.StorageProviderFactory;
import app.di2.ThreadExecutorFactory;
import app.di2.TransformerFactoryFactory;
import app.di2.UserSettingsContractFactory;
import app.domain.DefaultSchedulers;
import app.domain.SubscribeScheduler;
import app.domain.ThreadExecutor;
import app.domain.ThreadExecutorImpl;
import app.prefs.SessionStore;
import app.prefs.UserAgentStore;
import app.prefs.UserSettingsContract;
import app.prefs.UserSettingsStore;
import app.repo.TransformerFactory;
import com.google.gson.Gson;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * AppComponent over AppModule2 and AndroidModule. Every binding of both modules is a singleton
 * here, so each provider is wrapped in DoubleCheck and the first value is kept for the life of the
 * component.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * Provider fields are written only in initialize, which the constructor runs before the instance
   * is returned from build(), so a getter never sees a null field.
   */
  private Provider<Context> contextProvider;
  private Provider<Gson> gsonProvider;
  private Provider<SessionStore> sessionStoreProvider;
  private Provider<UserSettingsStore> userSettingsStoreProvider;
  private Provider<UserSettingsContract> userSettingsContractProvider;
  private Provider<UserAgentStore> userAgentStoreProvider;
  private Provider<CacheDatabaseAccess> cacheDatabaseAccessProvider;
  private Provider<ReferenceDataSource> referenceDataSourceProvider;
  /**
   * The Impl provider builds the concrete class, and ThreadExecutorFactory turns it into the
   * ThreadExecutor value through AppModule2; both are kept so the chain can be wired in order.
   */
  private Provider<ThreadExecutorImpl> threadExecutorImplProvider;
  private Provider<ThreadExecutor> threadExecutorProvider;
  private Provider<DefaultSchedulers> defaultSchedulersProvider;
  private Provider<SubscribeScheduler> subscribeSchedulerProvider;
  private Provider<TransformerFactory> transformerFactoryProvider;

  private DaggerAppComponent(AppModule2 appModule2Param, AndroidModule androidModuleParam) {
    initialize(appModule2Param, androidModuleParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each factory captures the provider fields as they stand when it is created, so every
   * provider is assigned before the line that passes it on.
   */
  private void initialize(final AppModule2 appModule2Param, final AndroidModule androidModuleParam) {
    // ContextFactory and GsonFactory depend only on AppModule2, so they come first; the Context
    // provider is then handed to three of the preference stores below.
    this.contextProvider = DoubleCheck.provider(ContextFactory.create(appModule2Param));
    this.gsonProvider = DoubleCheck.provider(GsonFactory.create(appModule2Param));
    this.sessionStoreProvider = DoubleCheck.provider(SessionStorageFactory.create(androidModuleParam, contextProvider));
    this.userSettingsStoreProvider = DoubleCheck.provider(StorageFactory.create(androidModuleParam, contextProvider));
    // Depends on userSettingsStoreProvider from the line above; because both are
    // DoubleCheck-wrapped, the contract is built once, over the one cached UserSettingsStore.
    this.userSettingsContractProvider = DoubleCheck.provider(UserSettingsContractFactory.create(androidModuleParam, userSettingsStoreProvider));
    this.userAgentStoreProvider = DoubleCheck.provider(StorageProviderFactory.create(androidModuleParam, contextProvider));
    // CacheDatabaseAccess is built from the session store provider, so the first
    // getCacheDatabaseAccess() call also creates the SessionStore if no getter has done so yet.
    this.cacheDatabaseAccessProvider = DoubleCheck.provider(CoreStoreFactory.create(appModule2Param, sessionStoreProvider));
    this.referenceDataSourceProvider = DoubleCheck.provider(ReferenceDataSourceFactory.create(appModule2Param));
    // ThreadExecutorImpl and DefaultSchedulers are @Inject @Singleton classes without a generated
    // factory in the tree, so they are built here.
    this.threadExecutorImplProvider = DoubleCheck.provider(new Provider<ThreadExecutorImpl>() {
      @Override public ThreadExecutorImpl get() {
        return new ThreadExecutorImpl();
      }
    });
    this.defaultSchedulersProvider = DoubleCheck.provider(new Provider<DefaultSchedulers>() {
      @Override public DefaultSchedulers get() {
        return new DefaultSchedulers();
      }
    });
    // Must follow the assignment of threadExecutorImplProvider; on its first get() it asks the
    // memoized Impl provider, so the ThreadExecutor and its Impl are each created once.
    this.threadExecutorProvider = DoubleCheck.provider(ThreadExecutorFactory.create(appModule2Param, threadExecutorImplProvider));
    this.subscribeSchedulerProvider = DoubleCheck.provider(CartRepositoryFactory.create(appModule2Param, defaultSchedulersProvider));
    // Last, because it reads both the executor and the scheduler providers; the first
    // getTransformerFactory() call therefore also creates ThreadExecutorImpl and
    // DefaultSchedulers.
    this.transformerFactoryProvider = DoubleCheck.provider(TransformerFactoryFactory.create(appModule2Param, threadExecutorProvider, subscribeSchedulerProvider));
  }

  /**
   * Getters only call get(); nothing is created while the component is built, so each value
   * appears on first demand and is reused afterwards.
   */
  @Override
  public Context getContext() {
    return contextProvider.get();
  }
  @Override
  public Gson getGson() {
    return gsonProvider.get();
  }
  @Override
  public SessionStore getSessionStore() {
    return sessionStoreProvider.get();
  }
  @Override
  public UserSettingsStore getUserSettingsStore() {
    return userSettingsStoreProvider.get();
  }
  @Override
  public UserSettingsContract getUserSettingsContract() {
    return userSettingsContractProvider.get();
  }
  @Override
  public UserAgentStore getUserAgentStore() {
    return userAgentStoreProvider.get();
  }
  @Override
  public CacheDatabaseAccess getCacheDatabaseAccess() {
    return cacheDatabaseAccessProvider.get();
  }
  @Override
  public ReferenceDataSource getReferenceDataSource() {
    return referenceDataSourceProvider.get();
  }
  @Override
  public TransformerFactory getTransformerFactory() {
    return transformerFactoryProvider.get();
  }

  public static final class Builder {
    private AppModule2 appModule2;

    private AndroidModule androidModule;

    private Builder() {
    }

    /** Named appModule at the call site; AppModule2 carries the Application. */
    public Builder appModule(AppModule2 appModule2) {
      // A null module fails here with NullPointerException rather than later in build().
      this.appModule2 = Preconditions.checkNotNull(appModule2);
      return this;
    }

    public Builder androidModule(AndroidModule androidModule) {
      this.androidModule = Preconditions.checkNotNull(androidModule);
      return this;
    }

    public AppComponent build() {
      // AppModule2 has no fallback; build() throws IllegalStateException if appModule(...) was
      // never called.
      Preconditions.checkBuilderRequirement(appModule2, AppModule2.class);
      // AndroidModule falls back to a new default instance, so callers may skip
      // androidModule(...).
      if (androidModule == null) {
        this.androidModule = new AndroidModule();
      }
      return new DaggerAppComponent(appModule2, androidModule);
    }
  }
}
