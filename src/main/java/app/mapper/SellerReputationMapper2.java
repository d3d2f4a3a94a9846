package app.mapper;

import com.elbelia.core.data.model.multiple.MultipleSellerReputationAndSpeed;
import com.elbelia.core.data.model.response.SummaryDetailResponse;

/**
 * Mapping class for {@link MultipleSellerReputationAndSpeed} presentation model.
 *
 */
public class SellerReputationMapper2 {

  /**
   * Maps a {@link SummaryDetailResponse} model into {@link MultipleSellerReputationAndSpeed}.
   *
   * @param summaryDetailResponse is the model whose data will be used to map the resulting object.
   * @return an instance of {@link MultipleSellerReputationAndSpeed} that consists of the data
   * from the given {@code summaryDetailResponse}; or {@code null} if the given
   * {@code summaryDetailResponse} is {@code null}.
   */
  public static MultipleSellerReputationAndSpeed toMultipleSellerReputation(
      SummaryDetailResponse summaryDetailResponse) {
    if (summaryDetailResponse == null) {
      return null;
    }
    // The summary and the detail go through separate mapper methods. The summary becomes a single
    // reputation and the detail becomes a map.
    return new MultipleSellerReputationAndSpeed.Builder()
      .setSummaryReputation(
      SellerReputationMapper.toSellerReputation(summaryDetailResponse.getSummary()))
      .setDetailReputation(
      SellerReputationMapper.toSellerReputationMap(summaryDetailResponse.getDetail()))
      .build();
  }
}
