/*
 * Supplies application-wide objects built from the Application passed to the constructor: the
 * Context, a cache store over the session store, a configured Gson, scheduling helpers and
 * reference data. Each method either builds its object or hands back its argument under an
 * interface type, and each is annotated @Singleton. ContextFactory, CoreStoreFactory and
 * GsonFactory call these methods through their static provide methods. If a method here returned
 * null, those factories would turn it into a NullPointerException.
 */
package app.di2;

import android.app.Application;
import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.elbelia.core.data.api.utils.CoinSettingSerializerDeserializer;
import com.elbelia.core.data.api.utils.CreatorSettingSerializerDeserializer;
import com.elbelia.core.data.api.utils.EventRewardSerializerDeserializer;
import com.elbelia.core.data.api.utils.SectionItemSerializerDeserializer;
import com.elbelia.core.data.api.utils.SpecialThreadSerializerDeserializer;
import com.elbelia.core.data.api.utils.deserializer.EventRewardResponseDeserializer;
import com.elbelia.core.data.api.utils.deserializer.SectionItemResponseDeserializer;
import com.elbelia.core.data.api.utils.deserializer.ThreadDeserializer;
import com.elbelia.core.data.api.utils.serializer.ThreadSerializer;
import com.elbelia.core.data.model.EventBoothReward;
import com.elbelia.core.data.model.response.EventBoothRewardResponse;
import com.elbelia.core.data.model.response.SectionItem;

import app.data.reference.CacheDatabaseAccess;
import app.data.reference.DbCacheStore;
import app.data.reference.ReferenceDataSource;
import app.data.reference.ReferenceDataStore;
import app.domain.DefaultSchedulers;
import app.domain.PostExecutionThread;
import app.domain.SubscribeScheduler;
import app.domain.ThreadExecutor;
import app.domain.ThreadExecutorImpl;
import app.feed.CoinSetting;
import app.feed.CreatorSetting;
import app.feed.ForumThread;
import app.feed.ForumThread2;
import app.feed.FjbThread;
import app.feed.SpecialThread;
import app.feed.Summarized;
import app.prefs.SessionStore;
import app.repo.SchedulerProvider;
import app.repo.TransformerFactory;

import javax.inject.Singleton;

public class AppModule2 {
    /**
     * The Application given at construction; provideContext returns this same object as the
     * Context.
     */
    private final Application application;

    public AppModule2(Application application) {
        this.application = application;
    }

    @Singleton
    Context provideContext() {
        // An Application is a Context, so the stored instance is returned as is, with no wrapping
        // or copying.
        return application;
    }

    /**
     * Binds CacheDatabaseAccess to a DbCacheStore constructed with the given
     * SessionStore.
     */
    @Singleton
    CacheDatabaseAccess provideAuthRepository(SessionStore sessionStore) {
        return new DbCacheStore(sessionStore);
    }

    @Singleton
    Gson provideGson() {
        // One deserializer instance and one serializer instance are shared by all three thread
        // types registered below.
        ThreadDeserializer deserializer = new ThreadDeserializer();
        ThreadSerializer serializer = new ThreadSerializer();
        // registerTypeAdapter matches only the exact class, so subclasses of ForumThread,
        // ForumThread2 or FjbThread are not covered by these registrations. EventBoothReward uses
        // registerTypeHierarchyAdapter, so its subclasses also go through
        // EventRewardSerializerDeserializer.
        return new GsonBuilder()
                .registerTypeAdapter(ForumThread.class, deserializer)
                .registerTypeAdapter(ForumThread.class, serializer)
                .registerTypeAdapter(ForumThread2.class, deserializer)
                .registerTypeAdapter(ForumThread2.class, serializer)
                .registerTypeAdapter(FjbThread.class, deserializer)
                .registerTypeAdapter(FjbThread.class, serializer)
                .registerTypeAdapter(SectionItem.class, new SectionItemResponseDeserializer())
                .registerTypeAdapter(Summarized.class, new SectionItemSerializerDeserializer())
                .registerTypeAdapter(EventBoothRewardResponse.class,
                        new EventRewardResponseDeserializer())
                .registerTypeHierarchyAdapter(EventBoothReward.class,
                        new EventRewardSerializerDeserializer())
                .registerTypeAdapter(SpecialThread.class,
                        new SpecialThreadSerializerDeserializer())
                .registerTypeAdapter(CreatorSetting.class,
                        new CreatorSettingSerializerDeserializer())
                .registerTypeAdapter(CoinSetting.class,
                        new CoinSettingSerializerDeserializer())
                .create();
    }

    @Singleton
    SchedulerProvider provideCheckoutRepository(ThreadExecutor threadExecutor,
                                                PostExecutionThread postExecutionThread) {
        // Pairs the worker executor with the post-execution thread; the binding methods at the end
        // of this class supply both of these types.
        return new SchedulerProvider(threadExecutor, postExecutionThread);
    }

    @Singleton
    TransformerFactory provideTransformerFactory(ThreadExecutor threadExecutor,
                                                 SubscribeScheduler subscribeScheduler) {
        // Takes the subscribe scheduler rather than the post-execution thread. Both roles are
        // filled by DefaultSchedulers through the bindings below.
        return new TransformerFactory(threadExecutor, subscribeScheduler);
    }

    @Singleton
    ReferenceDataSource provideSettingsRepository() {
        // Built with no arguments, so this binding depends on nothing else in the graph.
        return new ReferenceDataStore();
    }

    @Singleton
    PostExecutionThread bindPostExecutionThread(DefaultSchedulers postExecutionThread) {
        // Returns its argument unchanged. This compiles only because DefaultSchedulers implements
        // PostExecutionThread.
        return postExecutionThread;
    }

    @Singleton
    SubscribeScheduler bindCartRepository(DefaultSchedulers postExecutionThread) {
        // Exposes the same DefaultSchedulers type as SubscribeScheduler, so one class fills both
        // scheduler roles.
        return postExecutionThread;
    }

    @Singleton
    ThreadExecutor bindRepositoryBase(ThreadExecutorImpl threadExecutor) {
        // Exposes ThreadExecutorImpl under its ThreadExecutor interface for the two builders
        // above.
        return threadExecutor;
    }


}
