/*
 * Holds one carousel of a feed: a title, an optional subtitle and image, a position and count, and
 * a list of CarouselItem entries. Instances are made through Builder, whose constructor takes the
 * title and whose with-methods chain until build() hands the builder to the Carousel constructor.
 */
package app.feed;

import com.elbelia.core.data.model.Image;

import java.util.ArrayList;
import java.util.List;

public class Carousel {
    private String title;
    private String subtitle;
    private Image image;
    private int position;
    private int count;
    private List<CarouselItem> items;

    public Carousel(Builder builder) {
        title = builder.title;
        subtitle = builder.subtitle;
        image = builder.image;
        position = builder.position;
        count = builder.count;
        // The list is the builder's own instance, not a copy, so a later withItems on the same
        // builder also changes carousels already built from it.
        items = builder.items;
    }

    public int getPosition() {
        return position;
    }

    public Image getImage() {
        return image;
    }

    public String getTitle() {
        return title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public List<CarouselItem> getItems() {
        return items;
    }

    public int getCount() {
        return count;
    }

    public static class Builder {
        private String title;
        private String subtitle;
        private Image image;
        private int position;
        private int count;
        private List<CarouselItem> items;

        public Builder(String title) {
            this.title = title;
            items = new ArrayList<>();
        }

        public Builder withPosition(int position) {
            this.position = position;
            return this;
        }

        public Builder withImage(Image image) {
            this.image = image;
            return this;
        }

        public Builder withSubtitle(String subtitle) {
            this.subtitle = subtitle;
            return this;
        }

        public Builder withItems(List<CarouselItem> items) {
            // Replaces rather than appends, because the old entries are cleared first; a null
            // argument makes addAll throw NullPointerException.
            this.items.clear();
            this.items.addAll(items);
            return this;
        }

        public Carousel build() {
            return new Carousel(this);
        }

        public Builder withCount(int count) {
            this.count = count;
            return this;
        }
    }
}
