/*
 * Acts as a second device alongside the app. It signs up or signs in to keep a token pair, then
 * sends each request with an OAuth 1.0 HMAC-SHA1 signature built from the sorted request and OAuth
 * parameters. call returns the JSON object of any response, including error statuses. verifyPhone
 * and addAddress chain calls that the tests need before trading. signInAs must run before calls
 * that need a session.
 */
package com.elbelia.fjb.testing;

import com.elbelia.stubs.server.AccountRoutes;
import com.elbelia.stubs.server.StubServer;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * A second device in the tests (the other side of a trade, an offer or a message): it talks to the stand-in with
 * OAuth-signed requests, as the app's own client does.
 */
public class OtherDevice {
    private final String baseUrl;
    /**
     * Both stay empty until signInAs stores the pair from the authentication response; until then
     * call sends no oauth_token.
     */
    private String token = "", secret = "";

    protected OtherDevice(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    /** Signs up (an existing name answers with an error, which is ignored), then signs in. */
    protected void signUpAs(String username, String password) throws Exception {
        // The sign-up response is not checked, so a name that already exists does not stop the
        // sign-in that follows.
        call("POST", "v1/signup/user", "username", username, "password", password, "identifier", username + "@contoh.example");
        signInAs(username, password);
    }

    protected void signInAs(String username, String password) throws Exception {
        // The token_key and token_secret from the response become the signing pair for every later
        // call on this device.
        JsonObject o = call("POST", "v1/authentication", "user", username, "pass", password, "unique_device_id", "other-device");
        token = o.get("token_key").getAsString();
        secret = o.get("token_secret").getAsString();
    }

    public JsonObject call(String method, String path, String... keyValues) throws Exception {
        // Arguments alternate key and value; an odd count throws on the last key, and a repeated
        // key keeps its last value.
        Map<String, String> params = new LinkedHashMap<>();
        for (int i = 0; i < keyValues.length; i += 2) {
            params.put(keyValues[i], keyValues[i + 1]);
        }
        Map<String, String> oauth = new LinkedHashMap<>();
        oauth.put("oauth_consumer_key", "");
        oauth.put("oauth_nonce", UUID.randomUUID().toString());
        oauth.put("oauth_signature_method", "HMAC-SHA1");
        oauth.put("oauth_timestamp", String.valueOf(System.currentTimeMillis() / 1000));
        oauth.put("oauth_version", "1.0");
        if (!token.isEmpty()) {
            oauth.put("oauth_token", token);
        }
        // Request and OAuth parameters are each encoded as key=value and sorted together. The base
        // string is then the method, the encoded URL and the encoded, ampersand-joined pairs,
        // separated by ampersands.
        List<String> pairs = new ArrayList<>();
        for (Map<String, String> m : java.util.Arrays.asList(params, oauth)) {
            for (Map.Entry<String, String> e : m.entrySet()) {
                pairs.add(enc(e.getKey()) + "=" + enc(e.getValue()));
            }
        }
        java.util.Collections.sort(pairs);
        String url = baseUrl + path;
        String base = method + "&" + enc(url) + "&" + enc(String.join("&", pairs));
        Mac mac = Mac.getInstance("HmacSHA1");
        // The HMAC-SHA1 key is an ampersand followed by the encoded token secret.
        mac.init(new SecretKeySpec(("&" + enc(secret)).getBytes(StandardCharsets.UTF_8), "HmacSHA1"));
        // The signature is added only after the base string is built, so it is sent in the header
        // without being part of what it signs.
        oauth.put("oauth_signature", Base64.getEncoder().encodeToString(mac.doFinal(base.getBytes(StandardCharsets.UTF_8))));
        StringBuilder header = new StringBuilder("OAuth ");
        for (Map.Entry<String, String> e : oauth.entrySet()) {
            // "OAuth " is six characters long, so a comma is placed before every pair except the
            // first.
            header.append(header.length() > 6 ? ", " : "").append(e.getKey()).append("=\"").append(enc(e.getValue())).append('"');
        }
        StringBuilder form = new StringBuilder();
        for (Map.Entry<String, String> e : params.entrySet()) {
            form.append(form.length() > 0 ? "&" : "").append(enc(e.getKey())).append('=').append(enc(e.getValue()));
        }
        // GET and DELETE carry the parameters in the query string; every other method sends them
        // as a form-encoded body.
        boolean query = method.equals("GET") || method.equals("DELETE");
        HttpURLConnection c = (HttpURLConnection) new URL(query && form.length() > 0 ? url + "?" + form : url).openConnection();
        c.setRequestMethod(method);
        c.setRequestProperty("Authorization", header.toString());
        if (!query) {
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            c.getOutputStream().write(form.toString().getBytes(StandardCharsets.UTF_8));
        }
        // Statuses of 400 and above are read from the error stream, so an error body comes back as
        // JSON rather than as an exception; either body must still parse as a JSON object.
        InputStream in = c.getResponseCode() < 400 ? c.getInputStream() : c.getErrorStream();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return JsonParser.parseString(out.toString("UTF-8")).getAsJsonObject();
    }

    /** Verifies a phone number as the phone screens do: the number, the code the stand-in sent to it, then both. */
    public void verifyPhone(StubServer server, String phone) throws Exception {
        call("POST", "v1/user/phone/validation", "phone", phone);
        call("POST", "v1/otp/phone", "phone", phone);
        // The code passed here is the one the stub server recorded for this number during the call
        // just before.
        call("POST", "v1/user/phone", "phone", phone, "otp", AccountRoutes.of(server).lastCodeSentTo(phone));
    }

    /** Saves an address in Bandung and returns its id. */
    public String addAddress() throws Exception {
        // Fixed Bandung address values are sent; the returned id is what the tests pass on to
        // buyNow.
        return call("POST", "v1/fjb/location/addresses", "title", "Rumah", "address", "Jl. Mawar 1", "province_id", "12",
                "city_id", "1201", "area_id", "120101", "default", "true", "owner_name", "Budi", "owner_phone", "0811")
                .get("id").getAsString();
    }

    private static String enc(String s) {
        try {
            // URLEncoder produces form encoding, and the replacements turn it into the
            // percent-encoding OAuth signing expects: spaces as %20, asterisks as %2A, and tildes
            // left as they are.
            return URLEncoder.encode(s, "UTF-8").replace("+", "%20").replace("*", "%2A").replace("%7E", "~");
        } catch (java.io.UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }
}
