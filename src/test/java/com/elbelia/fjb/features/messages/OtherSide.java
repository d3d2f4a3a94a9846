/*
 * Gives the message-area tests a second device that is signed up or signed in at creation, so
 * every call it makes is authenticated. offer posts an offer on a listing with a fixed courier, no
 * insurance and a fixed message. It then returns the new offer's id by reading the buyer's offer
 * list back from the server.
 */
package com.elbelia.fjb.features.messages;

import com.elbelia.fjb.testing.OtherDevice;
import com.google.gson.JsonObject;

/**
 * The other side in the message-area tests (the buyer when the app is the seller's, and the other way round): a
 * second device talking to the stand-in with OAuth-signed requests, as the app's own client does.
 */
final class OtherSide extends OtherDevice {
    /**
     * The constructor is private, so instances come only from signUp or signIn and are always
     * signed in.
     */
    private OtherSide(String baseUrl) {
        super(baseUrl);
    }

    static OtherSide signUp(String baseUrl, String username, String password) throws Exception {
        OtherSide p = new OtherSide(baseUrl);
        p.signUpAs(username, password);
        return p;
    }

    static OtherSide signIn(String baseUrl, String username, String password) throws Exception {
        OtherSide p = new OtherSide(baseUrl);
        p.signInAs(username, password);
        return p;
    }

    /** Offers a price on a listing, shipped to the given address with the courier service "jne_reg", and returns the offer id. */
    String offer(String threadId, long price, int quantity, String addressId) throws Exception {
        // The offer always uses the courier "jne_reg" and insurance "0".
        JsonObject o = call("POST", "v3/fjb/lapak/" + threadId + "/offers", "offer_price", String.valueOf(price),
                "quantity", String.valueOf(quantity), "address_id", addressId, "shipping_agent", "jne_reg", "insurance", "0",
                "message", "Boleh kurang, gan?");
        // A response without "result" fails the test with the whole response body as the message.
        if (!o.has("result")) {
            throw new AssertionError(o.toString());
        }
        // The id returned is the first entry of the buyer's offers, which is the new offer when
        // the buyer has made no other.
        return call("GET", "v1/fjb/offers/buyer").getAsJsonArray("data").get(0).getAsJsonObject().get("id").getAsString();
    }
}
