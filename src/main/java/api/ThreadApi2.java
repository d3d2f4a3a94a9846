/*
 * Extends the generic post API for ForumThread2 threads with calls that load a thread by id or by
 * post id and save a loaded thread. The nested Defaults class forwards to these calls, replacing
 * the arguments chosen by a bit mask with null.
 */
package api;

import app.feed.ForumThread2;
import app.listing.model.MultipleThreadDetail;
import com.elbelia.core.data.model.form.PostForm;
import com.elbelia.core.data.model.param.SortParam;
import forum.param.ForumThreadParam;
import forum.param.PagingParam;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import rx.Observable;

public interface ThreadApi2<T extends ForumThread2, P extends PostForm>
  extends ForumPostApi<T, P>
{
  @NotNull
  Observable<MultipleThreadDetail<T>> getThread(@NotNull String id, @Nullable PagingParam pagingParam, @Nullable ForumThreadParam forumThreadParam, @Nullable SortParam sortParam, @Nullable Integer count);
  
  /**
   * Takes the loaded result plus every key that getThread takes, in the same order.
   */
  void saveThread(@NotNull MultipleThreadDetail<T> multipleThreadDetail, @NotNull String id, @Nullable PagingParam pagingParam, @Nullable ForumThreadParam forumThreadParam, @Nullable SortParam sortParam, @Nullable Integer count);
  
  @NotNull
  Observable<MultipleThreadDetail<T>> getThreadByPostId(@NotNull String postId, @Nullable ForumThreadParam forumThreadParam, @Nullable Integer count);
  
  // Default-argument bridges: each set bit in mask replaces the matching argument with null.
  public static final class Defaults
  {
    /**
     * A non-null handler is refused with an exception; otherwise the call is forwarded to $this.
     */
    public static Observable getThreadDefaults(ThreadApi2 $this, String id, PagingParam pagingParam, ForumThreadParam forumThreadParam, SortParam sortParam, Integer count, int mask, Object handler)
    {
      if (handler != null) {
        throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getThread");
      }
      // Bit 0x2 nulls pagingParam, 0x4 forumThreadParam, 0x8 sortParam and 0x10 count, and id is
      // never replaced. For example, mask 0x12 passes null paging and null count but keeps the
      // filter and the sort.
      return $this.getThread(id, (mask & 0x2) != 0 ? null : pagingParam, (mask & 0x4) != 0 ? null : forumThreadParam, (mask & 0x8) != 0 ? null : sortParam, (mask & 0x10) != 0 ? null : count);
    }
    
    public static Observable getThreadByPostIdDefaults(ThreadApi2 $this, String postId, ForumThreadParam forumThreadParam, Integer count, int mask, Object handler)
    {
      if (handler != null) {
        throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getThreadByPostId");
      }
      // Here 0x2 nulls forumThreadParam and 0x4 nulls count, so mask 0x6 forwards only postId.
      return $this.getThreadByPostId(postId, (mask & 0x2) != 0 ? null : forumThreadParam, (mask & 0x4) != 0 ? null : count);
    }
    
    public static void saveThreadDefaults(ThreadApi2 $this, MultipleThreadDetail multipleThreadDetail, String id, PagingParam pagingParam, ForumThreadParam forumThreadParam, SortParam sortParam, Integer count, int mask, Object handler)
    {
      if (handler != null) {
        throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: saveThread");
      }
      // The save bits sit one place higher because the result comes first: 0x4 nulls pagingParam,
      // 0x8 forumThreadParam and 0x20 count. For example, mask 0x24 forwards null paging and null
      // count.
      $this.saveThread(multipleThreadDetail, id, (mask & 0x4) != 0 ? null : pagingParam, (mask & 0x8) != 0 ? null : forumThreadParam, sortParam, (mask & 0x20) != 0 ? null : count);
    }
  }
}
