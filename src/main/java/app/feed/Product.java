/*
 * Keeps one discussion entry of seven fields, built only through ProductBuilder, whose private
 * constructor copies the builder's values. ProductBuilder takes key up front and the rest through
 * chained with-calls, and fields left unset stay null, or 0 for id. key has no getter but still
 * takes part in equals and hashCode, so two entries that differ only in key are unequal.
 */
package app.feed;

import app.util.ObjectUtils;
import com.elbelia.core.data.model.Image;
import com.elbelia.core.data.model.User;
import com.elbelia.core.enums.ComplaintDiscussionRole;

/**
 * One message of a complaint discussion: its key, the time it was sent in seconds (id), the text
 * (description), the sender (seller) and the sender's role in the case (category), and an
 * optional attached image with its thumbnail. Instances come from ProductBuilder.
 */
public class Product {
    private String key;
    private long id;
    private String description;
    private ComplaintDiscussionRole category;
    private User seller;
    private Image image;
    private Image thumbnail;

    private Product(ProductBuilder builder) {
        this.key = builder.key;
        this.id = builder.id;
        this.description = builder.description;
        this.category = builder.category;
        this.seller = builder.seller;
        this.image = builder.image;
        this.thumbnail = builder.thumbnail;
    }

    public long getId() {
        return id;
    }

    public String getDescription() {
        return description;
    }

    public ComplaintDiscussionRole getCategory() {
        return category;
    }

    public User getSeller() {
        return seller;
    }

    public Image getImage() {
        return image;
    }

    public Image getThumbnail() {
        return thumbnail;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || Product.class != o.getClass()) return false;
        Product that = (Product) o;
        // category is compared with ==, so two null roles match; the other objects go through
        // ObjectUtils.safeEquals.
        return id == that.id && category == that.category
                && ObjectUtils.safeEquals(key, that.key)
                && ObjectUtils.safeEquals(description, that.description)
                && ObjectUtils.safeEquals(seller, that.seller)
                && ObjectUtils.safeEquals(image, that.image)
                && ObjectUtils.safeEquals(thumbnail, that.thumbnail);
    }

    @Override
    public int hashCode() {
        int result = key != null ? key.hashCode() : 0;
        // id is a long folded to an int by xoring its high and low 32 bits: 0x1_0000_0003 gives 1
        // ^ 3 = 2.
        result = 31 * result + (int) (id ^ (id >>> 32));
        result = 31 * result + (description != null ? description.hashCode() : 0);
        result = 31 * result + (category != null ? category.hashCode() : 0);
        result = 31 * result + (seller != null ? seller.hashCode() : 0);
        result = 31 * result + (image != null ? image.hashCode() : 0);
        result = 31 * result + (thumbnail != null ? thumbnail.hashCode() : 0);
        return result;
    }

    public static class ProductBuilder {
        /**
         * key is final and set only in the constructor, so it cannot change once the builder
         * exists.
         */
        private final String key;
        private long id;
        private String description;
        private ComplaintDiscussionRole category;
        private User seller;
        private Image image;
        private Image thumbnail;

        public ProductBuilder(String key) {
            this.key = key;
        }

        public ProductBuilder withId(long id) {
            this.id = id;
            return this;
        }

        public ProductBuilder withDescription(String description) {
            this.description = description;
            return this;
        }

        /**
         * Stores the role in the category field, which getCategory returns.
         */
        public ProductBuilder withRole(ComplaintDiscussionRole role) {
            this.category = role;
            return this;
        }

        public ProductBuilder withSeller(User seller) {
            this.seller = seller;
            return this;
        }

        public ProductBuilder withImage(Image image) {
            this.image = image;
            return this;
        }

        public ProductBuilder withThumbnail(Image thumbnail) {
            this.thumbnail = thumbnail;
            return this;
        }

        /**
         * Every call makes a new Product from the current builder values, and the User and Image
         * references are passed on as they are.
         */
        public Product build() {
            return new Product(this);
        }
    }
}
