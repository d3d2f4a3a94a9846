/*
 * Tree node for one shipping list row, wrapping either a single ShippingMethod or a category
 * header that has no method. A parent keeps its children in insertion order and each child points
 * back to its parent; addChild sets both links together. Parceling goes through the Item base and
 * CREATOR.
 */
package com.elbelia.fjb.features.shipping;

import android.os.Parcel;
import android.os.Parcelable;

import app.util.StringUtils;

import com.elbelia.core.data.model.ShippingMethod;
import com.elbelia.core.data.model.viewmodel.Item;

import java.util.ArrayList;
import java.util.List;

public class ShippingMethodVM extends Item {
    /**
     * Restores only what the Item base reads from the parcel; shippingMethod, children, parent and
     * needPinpoint keep their defaults of null, empty, null and false.
     */
    protected ShippingMethodVM(Parcel in) {
        super(in);
    }

    private ShippingMethod shippingMethod;

    private List<ShippingMethodVM> children = new ArrayList<>();

    private ShippingMethodVM parent;

    private boolean needPinpoint;

    public boolean isNeedPinpoint() {
        return needPinpoint;
    }

    public ShippingMethodVM(ShippingMethod shippingMethod, String displayName) {
        // Falls back to the method's own name when StringUtils.isBlank(displayName); the id always
        // comes from the method.
        super(shippingMethod.getId(), StringUtils.isBlank(displayName) ? shippingMethod.getName() : displayName);
        this.shippingMethod = shippingMethod;
        this.needPinpoint = shippingMethod.isNeedPinpoint();
    }

    /**
     * Header constructor: the id is an empty string and no ShippingMethod is set, so
     * getShippingMethod returns null for headers.
     */
    public ShippingMethodVM(String displayName, boolean needPinpoint) {
        super("", displayName);
        this.needPinpoint = needPinpoint;
    }

    /**
     * Appends in call order and links the child back to this node; calling setParent alone leaves
     * the parent's list unchanged.
     */
    public void addChild(ShippingMethodVM child) {
        children.add(child);
        child.setParent(this);
    }

    public int getChildCount() {
        return children.size();
    }

    public int indexOfChild(ShippingMethodVM child) {
        return children.indexOf(child);
    }

    public ShippingMethodVM getChild(int index) {
        return children.get(index);
    }

    public ShippingMethodVM getParent() {
        return parent;
    }

    public void setParent(ShippingMethodVM parent) {
        this.parent = parent;
    }

    public ShippingMethod getShippingMethod() {
        return shippingMethod;
    }

    public static final Parcelable.Creator<ShippingMethodVM> CREATOR = new Parcelable.Creator<ShippingMethodVM>() {
        @Override
        public ShippingMethodVM createFromParcel(Parcel in) {
            return new ShippingMethodVM(in);
        }

        @Override
        public ShippingMethodVM[] newArray(int size) {
            return new ShippingMethodVM[size];
        }
    };
}
