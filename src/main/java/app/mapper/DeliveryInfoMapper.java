/*
 * Copies a PaginationResponse's paging counters into a new Pagination (total, current page, total
 * pages, per page, current count); null input yields null.
 */
package app.mapper;

import app.feed.Pagination;
import com.elbelia.core.data.model.response.PaginationResponse;

public final class DeliveryInfoMapper {

  public static Pagination toDeliveryInfo(PaginationResponse pageOfPosts) {
    return pageOfPosts == null ? null : new Pagination(
        pageOfPosts.getTotal(),
        pageOfPosts.getCurrentPage(),
        pageOfPosts.getTotalPages(),
        pageOfPosts.getPerPage(),
        pageOfPosts.getTotalCurrent()
    );
  }
}
