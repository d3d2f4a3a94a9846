/*
 * Supplies ThreadRepository objects to injection code from three api providers. get() resolves the
 * thread list, thread and short url apis in that order and builds a new repository each time.
 * newThreadRepository does the same from apis the caller already holds.
 */
package app.data.repository;

import com.elbelia.core.data.api.ShortUrlApi;
import com.elbelia.core.data.api.ThreadApi;
import com.elbelia.core.data.api.ThreadListApi;

import javax.inject.Provider;

/**
 * <p>This is a factory class for {@link ThreadRepository}</p>
 */
public final class ThreadRepositoryFactory2 implements Provider<ThreadRepository> {
  /**
   * The providers are stored as given and are first used in get().
   */
  private final Provider<ThreadListApi> threadListApiProvider;
  private final Provider<ThreadApi> threadApiProvider;
  private final Provider<ShortUrlApi> shortUrlApiProvider;

  public ThreadRepositoryFactory2(
      Provider<ThreadListApi> threadListApiProvider,
      Provider<ThreadApi> threadApiProvider,
      Provider<ShortUrlApi> shortUrlApiProvider) {
    this.threadListApiProvider = threadListApiProvider;
    this.threadApiProvider = threadApiProvider;
    this.shortUrlApiProvider = shortUrlApiProvider;
  }

  @Override
  public ThreadRepository get() {
    // The order must stay the ThreadRepository constructor order. The three types differ, so a
    // swap does not compile.
    return new ThreadRepository(
        threadListApiProvider.get(), threadApiProvider.get(), shortUrlApiProvider.get());
  }

  public static ThreadRepositoryFactory2 create(
      Provider<ThreadListApi> threadListApiProvider,
      Provider<ThreadApi> threadApiProvider,
      Provider<ShortUrlApi> shortUrlApiProvider) {
    // This is the static equivalent of the constructor.
    return new ThreadRepositoryFactory2(threadListApiProvider, threadApiProvider, shortUrlApiProvider);
  }

  /** Proxies {@link ThreadRepository#ThreadRepository(ThreadListApi, ThreadApi, ShortUrlApi)}. */
  public static ThreadRepository newThreadRepository(
      ThreadListApi threadListApi, ThreadApi threadApi, ShortUrlApi shortUrlApi) {
    return new ThreadRepository(threadListApi, threadApi, shortUrlApi);
  }
}
