/*
 * One row of the shipping list: either a header holding a type title, or a shipping method with a
 * selected flag. The presenter builds these rows for the adapter, and equals and hashCode both use
 * all four fields.
 */
package com.elbelia.fjb.features.shippingestimation;

import com.elbelia.core.data.model.ShippingMethod;

import app.util.ObjectUtils;

public class ShippingEstimationItem {
    private String title;
    private ShippingMethod shippingMethod;
    private boolean selected;
    /**
     * The constructor decides this: the title constructor makes a header and the method
     * constructor makes a non-header.
     */
    private final boolean header;

    public ShippingEstimationItem(String title) {
        this.title = title;
        this.header = true;
    }

    public ShippingEstimationItem(ShippingMethod shippingMethod, boolean selected) {
        this.shippingMethod = shippingMethod;
        this.selected = selected;
        this.header = false;
    }

    public String getTitle() {
        return title;
    }

    public ShippingMethod getShippingMethod() {
        return shippingMethod;
    }

    public boolean isSelected() {
        return selected;
    }

    public boolean isHeader() {
        return header;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }

        // The classes must match exactly, so an instance of a subclass never equals a
        // ShippingEstimationItem.
        if (o == null || ShippingEstimationItem.class != o.getClass()) {
            return false;
        }

        ShippingEstimationItem that = (ShippingEstimationItem) o;

        if (!ObjectUtils.safeEquals(title, that.title)) {
            return false;
        }

        if (header != that.header) {
            return false;
        }

        if (selected != that.selected) {
            return false;
        }
        return ObjectUtils.safeEquals(shippingMethod, that.shippingMethod);
    }

    @Override
    public int hashCode() {
        // Uses the same four fields as equals, so equal items hash alike; a null title or method
        // counts as 0.
        int result = title != null ? title.hashCode() : 0;
        result = 31 * result + (shippingMethod != null ? shippingMethod.hashCode() : 0);
        result = 31 * result + (header ? 1 : 0);
        result = 31 * result + (selected ? 1 : 0);
        return result;
    }
}
