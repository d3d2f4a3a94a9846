package app.mapper;

import com.elbelia.core.data.model.PairStringWithCount;
import com.elbelia.core.data.model.response.CountedIdName;
import com.elbelia.core.data.model.response.ListResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * Mapping class for {@link PairStringWithCount} presentation model.
 *
 */
public final class PairCountMapper {

  /**
   * Maps a {@link ListResponse} of {@link CountedIdName} models into a list of
   * {@link PairStringWithCount}.
   *
   * @param listResponse is the models whose data will be used to map the resulting objects.
   * @return the corresponding list of {@link PairStringWithCount} model representation
   *     of the given {@code listResponse}; or {@code null} if the given {@code listResponse}
   *     is {@code null}.
   */
  public static List<PairStringWithCount> toPairCounts(ListResponse<CountedIdName> listResponse) {
    if (listResponse == null) {
      return null;
    }

    // getData() must be non-null. Output order follows the response, and a null element would fail
    // on its first getter.
    List<PairStringWithCount> pairCountList = new ArrayList<>(listResponse.getData().size());
    for (CountedIdName countedIdName: listResponse.getData()) {
      pairCountList.add(new PairStringWithCount.PairStringWithCountBuilder()
                            .setFirst(countedIdName.getId())
                            .setSecond(countedIdName.getName())
                            .setCount(countedIdName.getCount())
                            .build());
    }
    return pairCountList;
  }
}
