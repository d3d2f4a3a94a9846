package app.model;

/**
 * Does not override equals or hashCode, so two products with identical fields still compare
 * unequal.
 */
public class Product {

    private String code;

    private long timestamp;

    private String condition;

    private int quantity;

    private String category;

    private String brand;

    private String model;

    private String color;

    private String note;

    private Double price;

    private Double weight;

    private String seller;

    private boolean available;

    /**
     * Protected, so outside subclasses a Product comes only from ProductBuilder.build.
     */
    protected Product(ProductBuilder builder) {
        this.code = builder.code;
        this.quantity = builder.quantity;
        this.brand = builder.brand;
        this.category = builder.category;
        this.model = builder.model;
        this.color = builder.color;
        this.available = builder.available;
        this.timestamp = builder.timestamp;
        this.condition = builder.condition;
        // Read but never stored.
        boolean pendingFlag = builder.pendingFlag;
        this.note = builder.note;
        this.price = builder.price;
        this.weight = builder.weight;
        this.seller = builder.seller;
    }

    public String getModel() {
        return model;
    }

    public Double getPrice() {
        return price;
    }

    public Double getWeight() {
        return weight;
    }

    public String getSeller() {
        return seller;
    }

    public String getCondition() {
        return condition;
    }

    public int getQuantity() {
        return quantity;
    }

    public String getBrand() {
        return brand;
    }

    public String getCategory() {
        return category;
    }

    public String getColor() {
        return color;
    }

    public String getCode() {
        return code;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public String getNote() {
        return note;
    }

    /**
     * Exposes the flag as 1 or 0 rather than as a boolean.
     */
    public int getAvailable() {
        return available ? 1 : 0;
    }

    @SuppressWarnings("unused")
    public static class ProductBuilder {

        private String code;
        private long timestamp;
        private String condition;
        private int quantity;
        private String category;
        private String brand;
        private String model;
        private String color;
        private String note;
        private Double price;
        private Double weight;
        private String seller;
        private boolean available;
        /**
         * No method assigns this, so it stays false.
         */
        private boolean pendingFlag;

        /**
         * Only code is required up front. Quantity and timestamp default to 0, available to false,
         * and the rest to null.
         */
        public ProductBuilder(String code) {
            this.code = code;
        }

        public ProductBuilder setNote(String note) {
            this.note = note;
            return this;
        }

        public Product build() {
            return new Product(this);
        }

        public ProductBuilder setModel(String model) {
            this.model = model;
            return this;
        }

        public ProductBuilder setAvailable(boolean available) {
            this.available = available;
            return this;
        }

        /**
         * Takes a primitive, so once set the price cannot go back to null. A price that is never
         * set stays null.
         */
        public ProductBuilder setPrice(double price) {
            this.price = price;
            return this;
        }

        /**
         * Same as price: the input is primitive, and the field is null only while never set.
         */
        public ProductBuilder setWeight(double weight) {
            this.weight = weight;
            return this;
        }

        public ProductBuilder setSeller(String seller) {
            this.seller = seller;
            return this;
        }

        public ProductBuilder setCondition(String condition) {
            this.condition = condition;
            return this;
        }

        public ProductBuilder setQuantity(int quantity) {
            this.quantity = quantity;
            return this;
        }

        public ProductBuilder setBrand(String brand) {
            this.brand = brand;
            return this;
        }

        public ProductBuilder setCategory(String category) {
            this.category = category;
            return this;
        }

        public ProductBuilder setColor(String color) {
            this.color = color;
            return this;
        }

        public ProductBuilder setTimestamp(long timestamp) {
            this.timestamp = timestamp;
            return this;
        }
    }
}
