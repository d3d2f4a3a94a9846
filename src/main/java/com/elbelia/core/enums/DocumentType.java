/*
 * Pairs each document type with its action string and maps action strings back to types.
 */
package com.elbelia.core.enums;

public enum DocumentType {
    PAYMENT_CONFIRMATION("payment_confirmation"),
    ID_CARD("id_card"),
    OTHER_ID_CARD("other_id_card"),
    RESOLUTION_CENTER_CASE("rc_case"),
    OTHERS("");

    private String mAction;

    DocumentType(String action) {
        mAction = action;
    }

    /**
     * Only exact matches count: "rc_case" yields RESOLUTION_CENTER_CASE, and any unlisted string
     * falls back to OTHERS. A null action throws NullPointerException in the string switch, so
     * callers must pass a non-null value.
     */
    public static DocumentType newInstance(String action) {
        DocumentType documentType;

        switch (action) {
            case "payment_confirmation":
                documentType = PAYMENT_CONFIRMATION;
                break;
            case "id_card":
                documentType = ID_CARD;
                break;
            case "other_id_card":
                documentType = OTHER_ID_CARD;
                break;
            case "rc_case":
                documentType = RESOLUTION_CENTER_CASE;
                break;
            default:
                documentType = OTHERS;
        }

        return documentType;
    }

    public String getAction() {
        return mAction;
    }
}
