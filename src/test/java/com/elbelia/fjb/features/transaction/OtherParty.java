/*
 * Gives the tests a second client signed in as the other side of the trade. signUp is the only way
 * to get one, because the constructor is private, and the account is registered before it is
 * returned. buyNow posts a direct purchase of listing 5001 with a fixed courier and no insurance
 * or tip. confirmTransfer posts fixed transfer details for an invoice. Both go through call, from
 * OtherDevice.
 */
package com.elbelia.fjb.features.transaction;

import com.elbelia.fjb.testing.OtherDevice;

/**
 * The other side of a trade in the buying tests (the buyer when the app is the seller's, and the other way round): a
 * second device talking to the stand-in with OAuth-signed requests, as the app's own client does.
 */
final class OtherParty extends OtherDevice {
    private OtherParty(String baseUrl) {
        super(baseUrl);
    }

    static OtherParty signUp(String baseUrl, String username, String password) throws Exception {
        OtherParty p = new OtherParty(baseUrl);
        p.signUpAs(username, password);
        return p;
    }

    /** Buys one of listing 5001 now, to the given address, and returns the invoice id. */
    String buyNow(String addressId) throws Exception {
        // Defaults to a quantity of 1.
        return buyNow(addressId, 1);
    }

    String buyNow(String addressId, int quantity) throws Exception {
        // Only the invoice_id field of the response is kept; it is what the tests use to read and
        // act on the order later.
        return call("POST", "v2/fjb/lapak/5001/buy_now", "quantity", String.valueOf(quantity), "address_id", addressId,
                "shipping_agent", "jne_reg", "insurance", "0", "tips", "0").get("invoice_id").getAsString();
    }

    void confirmTransfer(String invoiceId) throws Exception {
        // The transfer details are fixed; the tests need only the order to move past payment after
        // this call.
        call("POST", "v1/fjb/invoices/" + invoiceId + "/transfer_confirmation", "name", "Budi", "destination_bank", "1",
                "origin_bank", "2", "account_number", "123456", "date", "1700000000", "image", "");
    }
}
