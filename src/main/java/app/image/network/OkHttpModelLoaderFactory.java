/*
 * Plugs OkHttp into the image model-loader chain: build gives every new OkHttpUrlLoader the same
 * Call.Factory held by this instance. The no-argument constructor routes through getSharedClient,
 * which builds that client at most once and reuses it for every later default-constructed factory.
 * The other constructor takes any Call.Factory the caller supplies.
 */
package app.image.network;

import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader;
import com.elbelia.core.config.RequestInterceptor;

import model.GlideUrl;
import model.ModelLoader;
import model.ModelLoaderFactory;
import model.MultiModelLoaderFactory;

import java.io.InputStream;

import okhttp3.Call;
import okhttp3.OkHttpClient;

/**
 * Creates loaders that fetch image streams through OkHttp. Without an explicit client a
 * lazily built shared client with {@link RequestInterceptor} is used.
 */
public class OkHttpModelLoaderFactory implements ModelLoaderFactory<GlideUrl, InputStream> {
    /**
     * volatile makes the double-checked locking in getSharedClient sound: without it, a thread
     * that skips the lock could see a reference to a client whose construction has not yet become
     * visible to it.
     */
    private static volatile Call.Factory sharedClient;
    /**
     * Set only by the single-argument constructor; the no-argument constructor reaches it through
     * this(...).
     */
    private Call.Factory client;

    public OkHttpModelLoaderFactory() {
        this(getSharedClient());
    }

    private static Call.Factory getSharedClient() {
        // The outer check avoids taking the lock once the client exists. The inner check, made
        // under the lock, stops two threads that both saw null from each building a client.
        if (sharedClient == null) {
            synchronized (OkHttpModelLoaderFactory.class) {
                if (sharedClient == null) {
                    // Every shared request passes through RequestInterceptor, because it is the
                    // only interceptor added here.
                    sharedClient = new OkHttpClient.Builder()
                            .addInterceptor(new RequestInterceptor())
                            .build();
                }
            }
        }
        return sharedClient;
    }

    @Override
    public ModelLoader<GlideUrl, InputStream> build(MultiModelLoaderFactory multiFactory) {
        // multiFactory is not consulted. Each call returns a new loader over the same client, so
        // connection reuse rests with that client.
        return new OkHttpUrlLoader(client);
    }

    /**
     * The shared client is static and outlives any single factory, so teardown has nothing of its
     * own to close.
     */
    @Override
    public void teardown() {
        // Nothing to release.
    }

    /**
     * No null check is made here: a null client is passed unchanged to every OkHttpUrlLoader that
     * build creates.
     */
    public OkHttpModelLoaderFactory(Call.Factory client) {
        this.client = client;
    }
}
