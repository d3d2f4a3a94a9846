package app.mapper;

import com.elbelia.core.data.model.PairString;
import com.elbelia.core.data.model.response.IdLabel;
import com.elbelia.core.data.model.response.ListResponse;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Mapping class for {@link PairString} presentation model.
 *
 */
public final class PairStringMapper {

  /**
   * Maps a {@link ListResponse} of {@link IdLabel} models into a map of {@link String, PairString}.
   *
   * @param listResponse is the models whose data will be used to map the resulting objects.
   * @return the corresponding map of {@link String, PairString} model
   *     representation of the given {@code listResponse}; or {@code null}
   *     if the given {@code listResponse} is {@code null}.
   */
  public static Map<String, PairString> toPairStringMap(ListResponse<IdLabel> listResponse) {
    if (listResponse == null) {
      return null;
    }

    // LinkedHashMap keeps the response order. For a duplicate id, the later label replaces the
    // earlier value but keeps the first position.
    Map<String, PairString> pairStringMap = new LinkedHashMap<>();
    // getData() must be non-null, and a null element would fail on getId().
    for (IdLabel idLabel: listResponse.getData()) {
      pairStringMap.put(idLabel.getId(), toPairString(idLabel));
    }
    return pairStringMap;
  }

  /**
   * Maps a {@link IdLabel} model into {@link PairString}.
   *
   * @param idLabel is the model whose data will be used to map the resulting objects.
   * @return an instance of {@link PairString} model representation of the given {@code idLabel}
   */
  private static PairString toPairString(IdLabel idLabel) {
    return new PairString(idLabel.getId(), idLabel.getLabel());
  }
}
