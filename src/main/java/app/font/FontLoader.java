/*
 * Loads typefaces for font requests, caches them per identifier and style, and merges concurrent
 * asynchronous requests for the same key. loadFont does the fetch and typeface creation.
 * requestFont runs loadFont on an executor and fans the one result out to every waiting callback
 * through the handler. requestFontSync runs loadFont on the caller, or blocks on the default
 * executor with a time limit. The cache and pending map are shared by all callers.
 */
package app.font;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Typeface;

import androidx.collection.LruCache;
import androidx.collection.SimpleArrayMap;

import java.util.ArrayList;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

import app.callback.ResultCallback;
import app.graphics.TypefaceCompat;

/**
 * Helper class for loading fonts
 */
class FontLoader {

    /**
     * Holds at most 16 typefaces, evicting the least recently used.
     */
    static final LruCache<String, Typeface> typefaceCache = new LruCache<>(16);
    /**
     * Callbacks waiting on an in-flight load, keyed like the cache; an entry exists only while a
     * load for that key runs. Guarded by pendingLock.
     */
    static final SimpleArrayMap<String, ArrayList<ResultCallback<FontResult>>>
            pendingCallbacks = new SimpleArrayMap<>();
    static final Object pendingLock = new Object();

    /**
     * Default single-thread pool whose idle thread ends after 10000 ms.
     */
    private static final ExecutorService executor = FontExecutors.createExecutor("fonts-androidx", 10, 1000 * 10);

    private static String createCacheKey(FontRequest request, int style) {
        // Same identifier with different styles yields separate entries, such as id-0 and id-1.
        return request.getIdentifier() + "-" + style;
    }

    /** Translate a fetch result status into FontResult codes */
    @SuppressLint("WrongConstant")
    private static int resultCodeFrom(FontsContract.FetchResult fetchResult) {
        switch (fetchResult.getStatusCode()) {
            case 0:
                // if any of results are not ok, select first of them instead of SUCCESS;
                FontsContract.FontInfo[] fonts = fetchResult.getFonts();
                // A success status with no fonts yields 1, which loadFont treats as failure.
                if (fonts == null || fonts.length == 0) {
                    return 1;
                }
                // Codes 0, 2, -1 return 2; codes 0, -5 return -3; all zero returns 0.
                for (FontsContract.FontInfo font : fonts) {
                    int resultCode = font.getResultCode();
                    if (resultCode != 0) {
                        // return first error
                        if (resultCode < 0) {
                            return -3;
                        }
                        return resultCode;
                    }
                }
                return 0;
            case 1:
                return -2;
            default:
                return -3;
        }
    }

    static final class FontResult {

        final Typeface typeface;

        final int resultCode;

        FontResult(int resultCode) {
            this.typeface = null;
            this.resultCode = resultCode;
        }

        @SuppressLint("WrongConstant")
        boolean isSuccess() {
            return this.resultCode == 0;
        }

        @SuppressLint("WrongConstant")
        FontResult(Typeface typeface) {
            this.typeface = typeface;
            this.resultCode = 0;
        }
    }

    static FontResult loadFont(String cacheKey, Context context,
                               FontRequest request, int style) {
        Typeface cachedTypeface = typefaceCache.get(cacheKey);

        if (cachedTypeface != null) {
            return new FontResult(cachedTypeface);
        }

        FontsContract.FetchResult fetchResult;
        try {
            // NameNotFoundException from the fetch maps to -1.
            fetchResult = FontProvider.fetchFonts(context, request, null);
        } catch (PackageManager.NameNotFoundException e) {
            return new FontResult(-1);
        }

        int resultCode = resultCodeFrom(fetchResult);
        if (resultCode != 0) {
            return new FontResult(resultCode);
        }

        Typeface typeface = TypefaceCompat.createFromFontInfo(
                context, null, fetchResult.getFonts(), style);
        if (typeface != null) {
            // Only created typefaces are cached, so failures are retried on the next request.
            typefaceCache.put(cacheKey, typeface);
            return new FontResult(typeface);
        }
        return new FontResult(-3);
    }

    static Typeface requestFont(final Context context, final FontRequest request,
                                final int style, final Executor executor, final FontCallback callback) {
        final String id = createCacheKey(request, style);

        // A cache hit answers the callback synchronously and returns the typeface; every other
        // path returns null and answers later.
        Typeface typeface = typefaceCache.get(id);
        if (typeface != null) {
            callback.onFontResult(new FontResult(typeface));
            return typeface;
        }
        final ResultCallback<FontResult> existingCallback = new ResultCallback<FontResult>() {
            @Override
            public void onResult(FontResult result) {
                callback.onFontResult(result);
            }
        };
        // Under the lock, the first caller for a key creates the pending list and starts the load;
        // later callers only join the list. Two calls before the load ends share one fetch, and
        // both callbacks receive the same result.
        synchronized (pendingLock) {
            ArrayList<ResultCallback<FontResult>> pendingReplies = pendingCallbacks.get(id);

            if (pendingReplies != null) {
                pendingReplies.add(existingCallback);
                // The request is already pending, lets wait for it to finish.
                return null;
            } else {
                ArrayList<ResultCallback<FontResult>> callbacks = new ArrayList<>();
                callbacks.add(existingCallback);
                pendingCallbacks.put(id, callbacks);
            }
        }
        final Callable<FontResult> njutCallsNowLoadFontCallable = new Callable<FontResult>() {
            @Override
            public FontResult call() {
                return loadFont(id, context, request, style);
            }
        };
        final ResultCallback<FontResult> supportResultCallback;
        supportResultCallback = new ResultCallback<FontResult>() {
            @Override
            public void onResult(FontResult result) {
                ArrayList<ResultCallback<FontResult>> callbacks;
                // The list is removed under the lock but callbacks run outside it, so a callback
                // calling requestFont for the same key starts a fresh entry instead of joining a
                // finished one.
                synchronized (pendingLock) {
                    callbacks = pendingCallbacks.get(id);
                    if (callbacks ==  null) {
                        return;
                    }
                    pendingCallbacks.remove(id);
                }
                for (int i = 0; i < callbacks.size(); i++) {
                    callbacks.get(i).onResult(result);
                }
            }
        };
        // A null executor selects the shared default pool.
        Executor executorToUse = (executor == null) ? FontLoader.executor : executor;
        FontExecutors.executeAsync(executorToUse, njutCallsNowLoadFontCallable, supportResultCallback);
        return null;
    }

    static Typeface requestFontSync(final Context context,
                                    final FontRequest request,
                                    final FontCallback callback,
                                    final int style, final int timeout) {
        final String id = createCacheKey(request, style);

        // Each normal return invokes the callback first, on the calling thread.
        Typeface typeface = typefaceCache.get(id);
        if (typeface != null) {
            callback.onFontResult(new FontResult(typeface));
            return typeface;
        }

        // -1 means no timeout: load on the calling thread
        if (timeout == -1) {
            final FontResult fontLoadResult = loadFont(id, context, request, style);
            callback.onFontResult(fontLoadResult);
            return fontLoadResult.typeface;
        }

        final Callable<FontResult> njutCallsNowLoadFontCallable = new Callable<FontResult>() {
            @Override
            public FontResult call() {
                return loadFont(id, context, request, style);
            }
        };
        try {
            // Always uses the default pool and does not join pending asynchronous requests for the
            // same key, so two loads for one key may run.
            FontResult fontLoad = FontExecutors.submitWithTimeout(executor, njutCallsNowLoadFontCallable, timeout);
            callback.onFontResult(fontLoad);
            return fontLoad.typeface;
        } catch (InterruptedException e) {
            // Timeout or interruption reaches the callback as -3 and the method returns null; the
            // loading task may still finish and fill the cache.
            callback.onFontResult(new FontResult(-3));
            return null;
        }
    }
}
