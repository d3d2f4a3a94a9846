/*
 * Holds one message with its id, text, creation date, sender, receiver, linked invoice and
 * response label. OrderDetailResponse reuses it for its feedback field.
 */
package com.elbelia.core.data.model.response;

import com.google.gson.annotations.SerializedName;

public class MessageResponse {

    @SerializedName("created_date")
    private long createdDate;
    @SerializedName("id")
    private String id;
    @SerializedName("invoice")
    private Order invoice;
    @SerializedName("message")
    private String message;
    @SerializedName("receiver")
    private UserSummary receiver;
    @SerializedName("response")
    private IdLabel response;
    @SerializedName("sender")
    private UserSummary sender;

    public long getCreatedDate() {
        return createdDate;
    }

    public String getId() {
        return id;
    }

    public Order getInvoice() {
        return invoice;
    }

    public String getMessage() {
        return message;
    }

    public UserSummary getReceiver() {
        return receiver;
    }

    public IdLabel getResponse() {
        return response;
    }

    public UserSummary getSender() {
        return sender;
    }
}
