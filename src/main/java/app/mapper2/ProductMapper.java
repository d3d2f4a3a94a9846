/*
 * Builds one Carousel from a product record and its smiley records. Title, subtitle, image, count
 * and position come from the record.
 */
package app.mapper2;

import com.elbelia.core.data.model.Image;

import java.util.ArrayList;
import java.util.List;

import app.cache2.ProductRecord;
import app.cache2.SmileyCache;
import app.feed.Carousel;

public final class ProductMapper {

  public static Carousel toProduct(ProductRecord productRecord, List<SmileyCache> smileyCaches) {
    if (productRecord == null) {
      return null;
    }

    // The items are the values of ProductVariantMapper's title-keyed map, in order, so repeated
    // titles collapse to one; a null smileyCaches makes toVariantMap return null, and calling
    // values() on it throws NullPointerException.
    return new Carousel.Builder(productRecord.getTitle())
        .withSubtitle(productRecord.getSubtitle())
        .withImage(new Image(productRecord.getImageUrl()))
        .withCount(productRecord.getCount())
        .withPosition(productRecord.getPosition())
        .withItems(
            new ArrayList<>(
                ProductVariantMapper.toVariantMap(smileyCaches).values()))
        .build();
  }
}
