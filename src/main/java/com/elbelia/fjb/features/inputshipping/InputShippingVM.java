/*
 * Copies four values out of an Invoice once, in the constructor, so the receiving screen gets them
 * from the intent without the Invoice itself. writeToParcel and the Parcel constructor write and
 * read the same four fields in the same order (id, courier, date, number), and changing one
 * without the other scrambles the values.
 */
package com.elbelia.fjb.features.inputshipping;

import android.os.Parcel;
import android.os.Parcelable;

import app.feed.Invoice;

/**
 * What the receipt-number screen needs of one invoice, parcelled through the intent: its id, the
 * courier label built by the caller, the order date (seconds) and the receipt number entered so far
 * (blank for a first entry).
 */
public class InputShippingVM implements Parcelable {

    private final String invoiceId;
    private final String shippingCourier;
    private final long orderDate;
    private final String shippingInvoiceNumber;

    /**
     * invoice must not be null; its status may be, and then the receipt number is blank.
     */
    public InputShippingVM(Invoice invoice, String shippingCourier) {
        this.invoiceId = invoice.getId();
        this.shippingCourier = shippingCourier;
        this.orderDate = invoice.getTimestamp();
        // The receipt number travels with the shipping details; the invoice's own tracking number
        // field holds its complaint id.
        String number = invoice.getStatus() != null ? invoice.getStatus().getTrackingNumber() : null;
        // A missing status or tracking number becomes "", so getShippingInvoiceNumber never
        // returns null for an object built here.
        this.shippingInvoiceNumber = number != null ? number : "";
    }

    protected InputShippingVM(Parcel in) {
        invoiceId = in.readString();
        shippingCourier = in.readString();
        orderDate = in.readLong();
        shippingInvoiceNumber = in.readString();
    }

    public String getInvoiceId() {
        return invoiceId;
    }

    public String getShippingCourier() {
        return shippingCourier;
    }

    public long getOrderDate() {
        return orderDate;
    }

    public String getShippingInvoiceNumber() {
        return shippingInvoiceNumber;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(invoiceId);
        dest.writeString(shippingCourier);
        dest.writeLong(orderDate);
        dest.writeString(shippingInvoiceNumber);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<InputShippingVM> CREATOR = new Creator<InputShippingVM>() {
        @Override
        public InputShippingVM createFromParcel(Parcel source) {
            return new InputShippingVM(source);
        }

        @Override
        public InputShippingVM[] newArray(int size) {
            return new InputShippingVM[size];
        }
    };
}
