/*
 * Holds one cart row's editable state: the entry it shows, the quantity currently entered, and
 * flags that the list adapter and fragment set and read while the row is edited, paid for or
 * selected. Instances are made through the Builder, which takes the quantity from the entry's rank
 * and leaves every flag false, because it has no setters for them.
 */
package com.elbelia.fjb.features.checkout.list;

import app.feed.ForumEntry;

public class CheckoutItem {

    private ForumEntry item;
    private int quantity;
    /**
     * Set when the typed amount is synced from the text field. The fragment clears it after
     * sending its pay-now event.
     */
    private boolean orderAmountChanged;
    /**
     * Set by the increment and decrement buttons. Cleared, like the flag above, once pay-now has
     * tracked it.
     */
    private boolean quantityChanged;
    /**
     * True only while the amount field has focus. The text watcher ignores edits while it is
     * false.
     */
    private boolean needsSync;

    /**
     * Mirrors the row's checkbox so that recycled rows redraw the right state.
     */
    private boolean checked;

    private CheckoutItem() {

    }

    public ForumEntry getItem() {
        return item;
    }

    public int getQuantity() {
        return quantity;
    }

    public boolean isChecked() {
        return checked;
    }

    public boolean isQuantityChanged() {
        return quantityChanged;
    }

    public boolean isOrderAmountChanged() {
        return orderAmountChanged;
    }

    public boolean isNeedsSync() {
        return needsSync;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public void setQuantityChanged(boolean quantityChanged) {
        this.quantityChanged = quantityChanged;
    }

    public void setOrderAmountChanged(boolean orderAmountChanged) {
        this.orderAmountChanged = orderAmountChanged;
    }

    public void setNeedsSync(boolean needsSync) {
        this.needsSync = needsSync;
    }

    public CheckoutItem(Builder builder) {
        item = builder.item;
        quantity = builder.quantity;
        quantityChanged = builder.quantityChanged;
        orderAmountChanged = builder.orderAmountChanged;
        needsSync = builder.needsSync;
        checked = builder.checked;
    }

    public static class Builder {

        private ForumEntry item;
        private int quantity;
        private boolean quantityChanged;
        private boolean orderAmountChanged;
        private boolean needsSync;
        private boolean checked;

        public Builder(ForumEntry item) {
            this.item = item;
            // The starting quantity is the entry's rank. A null item fails here.
            this.quantity = item.getRank();
        }

        public CheckoutItem build() {
            return new CheckoutItem(this);
        }
    }

}
