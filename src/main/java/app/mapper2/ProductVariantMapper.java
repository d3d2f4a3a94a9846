/*
 * Turns smiley records into CarouselItem values built from title and image URL, gathered in a map
 * keyed by title that keeps list order.
 */
package app.mapper2;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import app.cache2.SmileyCache;
import app.feed.CarouselItem;

public final class ProductVariantMapper {

  public static Map<String, CarouselItem> toVariantMap(List<SmileyCache> smileyCaches) {
    if (smileyCaches == null) {
      return null;
    }

    Map<String, CarouselItem> recordMap = new LinkedHashMap<>();

    for (SmileyCache smileyCache : smileyCaches) {
      CarouselItem item = toVariant(smileyCache);
      // Two records with the same title yield one entry holding the later item.
      recordMap.put(item.getTitle(), item);
    }

    return recordMap;
  }

  /**
   * A null record throws here, since nothing is checked before its getters are called.
   */
  public static CarouselItem toVariant(SmileyCache smileyCache) {
    return new CarouselItem(
        smileyCache.getTitle(),
        smileyCache.getImageUrl());

  }
}
