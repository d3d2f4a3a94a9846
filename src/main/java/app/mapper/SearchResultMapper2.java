package app.mapper;

import app.feed.ForumThread;
import app.feed.PaginatedList;
import app.feed.SpecialThread;
import app.feed.Pagination;
import app.listing.model.MultipleThreadDetail;
import com.elbelia.core.data.model.Post;
import com.elbelia.core.data.model.response.ThreadPageResponse;

import java.util.List;

/**
 * Mapping class for {@link MultipleThreadDetail} presentation model.
 *
 */
public final class SearchResultMapper2 {

  /**
   * Maps a {@link ThreadPageResponse} model into {@link MultipleThreadDetail}.
   *
   * @param page is the model whose data will be used to map the resulting object.
   * @param destination is the mold of generic type block of thread
   * @return an instance of {@link MultipleThreadDetail} that consists of the data
   * from the given {@code page}; or {@code null} if the given {@code page} is {@code null}.
   */
  public static <T extends ForumThread>
  MultipleThreadDetail<T> toSearchResult(ThreadPageResponse page, Class<T> destination) {
    if (page == null) {
      return null;
    }

    // A thread of a different type also makes the whole result null, so callers cannot tell that
    // apart from a null page.
    T thread = ListingMapper.toModelOf(page.getThread(), destination);
    if (thread == null) {
      return null;
    }

    List<Post> posts = PostMapper.toPosts(page.getPosts());
    Pagination deliveryInfo = DeliveryInfoMapper.toDeliveryInfo(page);
    PaginatedList<Post> paginatedPosts = new PaginatedList<>(posts, deliveryInfo);
    // Similar items and more-from-seller items are filtered to the same destination type.
    List<SpecialThread<T>> relatedItems = AdditionalItemMapper.mapAdditionalItems(page.getSimilar(), destination);
    List<SpecialThread<T>> moreItems =
        AdditionalItemMapper.mapAdditionalItems(page.getMoreFromSeller(), destination);

    // The last two constructor arguments are always null from this mapper.
    return new MultipleThreadDetail<>(
        thread,
        paginatedPosts,
        relatedItems,
        moreItems,
        null,
        null
    );
  }
}
