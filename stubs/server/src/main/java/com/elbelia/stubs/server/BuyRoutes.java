/*
 * STAND-IN endpoints of the buying area (README, "The stand-in server"): addresses, cart, buy-now checkout, tips and vouchers,
 * shipping costs, insurance and tracking, invoices with their statuses as buyer and seller move them on, payment
 * confirmation, buy-now approval. Everything is kept in memory and computed from what the clients sent and from
 * seed.json / buy_seed.json. The listings a buyer buys are those of ProductRoutes (ProductRoutes.listing), whose
 * shipping_costs answer is also the one the app reads; a buy-now order is charged the same cost for the chosen
 * service. Other areas read an order through BuyRoutes.invoice(server, id).
 *
 * Invoice statuses are the app's TransactionStatus ids: 12 buy-now unpaid, 14 buy-now waiting for verification,
 * 13 buy-now paid (the seller's new order), 15 rejected by the seller, 3 paid (waiting for shipment), 4 shipped,
 * 6 released (received), 10 expired. 0 (all) and 99 (released without feedback) are list filters only.
 */
package com.elbelia.stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

final class BuyRoutes {

    static final int CREATED = 1, UNPAID = 2, PAID = 3, SHIPPED = 4, INIT_RELEASED = 5, RELEASED = 6, EXPIRED = 10,
            WAITING_FOR_VERIFICATION = 11, BUY_NOW_UNPAID = 12, BUY_NOW_PAID = 13, BUY_NOW_WAITING_FOR_VERIFICATION = 14,
            BUY_NOW_REJECTED = 15, WAITING_FOR_FEEDBACK = 99;
    static final int MAX_TRACKING_EDITS = 3;

    /** One order as the server keeps it; what both sides see is worked out from it on each read. */
    static final class Invoice {
        String id, buyerId, sellerId, listingId, title, image, addressId, shippingMethodId, buyerMessage, sellerMessage;
        String receiverName, receiverPhone, trackingNumber, voucherCode, paymentCode;
        int status, quantity, trackingEdits;
        long price, shippingCost, insuranceCost, tips, voucherValue, uniqueCode, date, paymentDate, shippingDate,
                confirmDate;
        boolean buyerFeedback, sellerFeedback, markAsSold, fromCart;
        JsonObject address, transfer, pickupDriver;
        final List<JsonObject> histories = new ArrayList<>();

        long total() {
            return price * quantity + shippingCost + insuranceCost + tips + uniqueCode - voucherValue;
        }
    }

    private static final Map<StubServer, BuyRoutes> BY_SERVER = new java.util.concurrent.ConcurrentHashMap<>();

    private final StubServer server;
    private final JsonObject buySeed;
    private final Map<String, List<JsonObject>> addressesByUser = new LinkedHashMap<>();
    private final Map<String, List<JsonObject>> cartByUser = new LinkedHashMap<>();
    private final Map<String, Invoice> invoices = new LinkedHashMap<>();
    private final AtomicInteger nextId = new AtomicInteger(5000);

    BuyRoutes(StubServer server) {
        this.server = server;
        try (InputStream in = BuyRoutes.class.getResourceAsStream("buy_seed.json")) {
            buySeed = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException("buy_seed.json missing", e);
        }
    }


    /** The invoice of that id on that server, or null (the messages area's feedback and complaints read it). */
    static Invoice invoice(StubServer server, String invoiceId) {
        BuyRoutes b = BY_SERVER.get(server);
        return b == null || invoiceId == null ? null : b.invoices.get(invoiceId);
    }

    /** A user's saved address of that id on that server, or null (the messages area's offers ship to it). */
    static JsonObject address(StubServer server, String userId, String addressId) {
        BuyRoutes b = BY_SERVER.get(server);
        if (b == null || addressId == null) {
            return null;
        }
        synchronized (b) {
            for (JsonObject a : b.addressesByUser.getOrDefault(userId, new ArrayList<>())) {
                if (addressId.equals(a.get("id").getAsString())) {
                    return a.deepCopy();
                }
            }
        }
        return null;
    }

    /** A user's default saved address on that server, or null (the products area's listing form ships from it). */
    static JsonObject defaultAddress(StubServer server, String userId) {
        BuyRoutes b = BY_SERVER.get(server);
        synchronized (b) {
            for (JsonObject a : b.addressesByUser.getOrDefault(userId, new ArrayList<>())) {
                if (a.get("default").getAsBoolean()) {
                    return a.deepCopy();
                }
            }
        }
        return null;
    }

    static void register(StubServer server) {
        BuyRoutes b = new BuyRoutes(server);
        BY_SERVER.put(server, b);
        // addresses
        server.route("GET", "v1/fjb/location/addresses", b::addresses);
        server.route("POST", "v1/fjb/location/addresses", c -> b.saveAddress(c, null));
        server.route("POST", "v1/fjb/location/addresses/{addressId}", c -> b.saveAddress(c, c.param("addressId")));
        server.route("DELETE", "v1/fjb/location/addresses/{addressId}", b::deleteAddress);
        // cart
        server.route("GET", "v1/fjb/checkout_items/count", c -> b.cartCount(server.currentUserOf(c)));
        server.route("GET", "v1/fjb/checkout_items", b::cartItems);
        server.route("POST", "v1/fjb/checkout_items", b::addToCart);
        server.route("POST", "v1/fjb/checkout_items/{itemId}", b::updateCartItem);
        server.route("DELETE", "v2/fjb/checkout_items/all", b::clearCart);
        server.route("DELETE", "v2/fjb/checkout_items", b::deleteCartItems);
        // checkout, payment
        server.route("GET", "v1/fjb/tips", c -> b.tips());
        server.route("POST", "v1/voucher/validation", b::validateVoucher);
        server.route("GET", "v1/fjb/insurance_cost/{price}/{shippingMethodId}", b::insuranceCost);
        server.route("POST", "v2/fjb/lapak/{threadId}/buy_now", b::buyNow);
        server.route("GET", "v1/fjb/payment_token_brankas", b::paymentToken);
        server.route("POST", "v1/fjb/invoices/{invoiceId}/transfer_confirmation", b::transferConfirmation);
        // invoices and their statuses
        server.route("GET", "v1/fjb/buying_invoices/summaries", c -> b.summaries(c, true));
        server.route("GET", "v1/fjb/selling_invoices/summaries", c -> b.summaries(c, false));
        server.route("GET", "v1/fjb/buying_invoices", c -> b.invoiceList(c, true));
        server.route("GET", "v1/fjb/selling_invoices", c -> b.invoiceList(c, false));
        server.route("GET", "v1/fjb/invoices/{invoiceId}/pickup_validation", b::pickupValidation);
        server.route("POST", "v1/fjb/invoices/{invoiceId}/pickup", b::pickup);
        server.route("POST", "v1/fjb/invoices/{invoiceId}/product_confirmation", b::confirmReceived);
        server.route("POST", "v1/fjb/invoices/{invoiceId}/shipping_information", b::shippingInformation);
        server.route("GET", "v1/fjb/invoices/{invoiceId}", c -> b.invoiceJson(b.invoiceOf(c, c.param("invoiceId")),
                server.currentUserOf(c)));
        server.route("POST", "v1/fjb/buy_now/{invoiceId}/approval", c -> b.decideBuyNow(c, true));
        server.route("POST", "v1/fjb/buy_now/{invoiceId}/rejection", c -> b.decideBuyNow(c, false));
        server.route("GET", "v1/fjb/tracking_info/{invoiceId}", b::trackingInfo);
    }

    // ---------------------------------------------------------------- addresses

    private List<JsonObject> addressesOf(StubServer.User u) {
        return addressesByUser.computeIfAbsent(u.id, k -> new ArrayList<>());
    }

    private Object addresses(StubServer.Call c) throws StubServer.ApiException {
        JsonArray data = new JsonArray();
        for (JsonObject a : addressesOf(server.currentUserOf(c))) {
            data.add(a);
        }
        JsonObject o = new JsonObject();
        o.add("data", data);
        return o;
    }

    private Object saveAddress(StubServer.Call c, String addressId) throws StubServer.ApiException {
        StubServer.User u = server.currentUserOf(c);
        List<JsonObject> list = addressesOf(u);
        JsonObject a = addressId == null ? new JsonObject() : findAddress(u, addressId);
        StubServer.ApiException invalid = new StubServer.ApiException(400, 400, "Data alamat tidak valid");
        String[][] required = {{"title", "name"}, {"address", "address"}, {"owner_name", "owner_name"},
                {"owner_phone", "owner_phone"}, {"province_id", "province_id"}, {"city_id", "city_id"},
                {"area_id", "area_id"}};
        Map<String, String> values = new LinkedHashMap<>();
        for (String[] r : required) {
            // an edit keeps what it does not send (the list's "set as default" sends the flag alone)
            String v = c.param(r[0]) == null && addressId != null ? a.get(r[1]).getAsString() : c.param(r[0]);
            values.put(r[0], v);
            if (v == null || v.trim().isEmpty()) {
                invalid.detail(r[0], "required", "Wajib diisi", v == null ? "" : v);
            }
        }
        if (invalid.details.size() == 0) {
            checkRegion(invalid, "cities", values.get("city_id"), "province_id", values.get("province_id"), "city_id");
            checkRegion(invalid, "areas", values.get("area_id"), "city_id", values.get("city_id"), "area_id");
        }
        if (invalid.details.size() > 0) {
            throw invalid;
        }
        if (addressId == null) {
            a.addProperty("id", String.valueOf(nextId.incrementAndGet()));
            list.add(a);
        }
        for (String[] r : required) {
            a.addProperty(r[1], values.get(r[0]).trim());
        }
        boolean makeDefault = "true".equals(c.param("default")) || "1".equals(c.param("default")) || list.size() == 1;
        if (makeDefault) {
            for (JsonObject other : list) {
                other.addProperty("default", other == a);
            }
        } else if (!a.has("default")) {
            a.addProperty("default", false);
        }
        String lat = c.param("latitude"), lng = c.param("longitude");
        if (lat != null && lng != null && !lat.isEmpty() && !lng.isEmpty()) {
            JsonObject map = new JsonObject();
            map.addProperty("name", c.param("map_name"));
            map.addProperty("address", values.get("address"));
            map.addProperty("latitude", Double.parseDouble(lat));
            map.addProperty("longitude", Double.parseDouble(lng));
            a.add("map_location", map);
        } else if ("true".equals(c.param("remove_map"))) {
            a.remove("map_location");
        }
        JsonObject o = StubServer.result("ok");
        o.addProperty("message", addressId == null ? "Alamat ditambahkan" : "Alamat diubah");
        o.addProperty("id", a.get("id").getAsString());
        return o;
    }

    private void checkRegion(StubServer.ApiException invalid, String table, String id, String parentKey,
                             String parentId, String field) {
        for (JsonElement e : server.seed.getAsJsonArray(table)) {
            JsonObject r = e.getAsJsonObject();
            if (r.get("id").getAsString().equals(id)) {
                if (!r.get(parentKey).getAsString().equals(parentId)) {
                    invalid.detail(field, "region", "Wilayah tidak cocok", id);
                }
                return;
            }
        }
        invalid.detail(field, "exists", "Wilayah tidak dikenal", id);
    }

    private JsonObject findAddress(StubServer.User u, String addressId) throws StubServer.ApiException {
        for (JsonObject a : addressesOf(u)) {
            if (a.get("id").getAsString().equals(addressId)) {
                return a;
            }
        }
        throw new StubServer.ApiException(404, 404, "Alamat tidak ditemukan");
    }

    private Object deleteAddress(StubServer.Call c) throws StubServer.ApiException {
        StubServer.User u = server.currentUserOf(c);
        JsonObject a = findAddress(u, c.param("addressId"));
        List<JsonObject> list = addressesOf(u);
        list.remove(a);
        if (a.get("default").getAsBoolean() && !list.isEmpty()) {
            list.get(0).addProperty("default", true);
        }
        return StubServer.result("ok");
    }

    // ---------------------------------------------------------------- listings (ProductRoutes keeps them)

    /** A listing as this area uses it: id, title, image, price, weight, seller, city, sold. */
    JsonObject listing(String threadId) throws StubServer.ApiException {
        JsonObject t = ProductRoutes.listing(server, threadId);
        if (t == null) {
            throw new StubServer.ApiException(404, 404, "Lapak tidak ditemukan");
        }
        JsonObject l = new JsonObject();
        l.addProperty("id", t.get("thread_id").getAsString());
        l.addProperty("title", t.get("title").getAsString());
        l.addProperty("image", t.has("content") ? t.getAsJsonObject("content").get("thumbnail").getAsString() : "");
        l.addProperty("price", t.get("discounted_price").getAsLong());
        l.addProperty("weight", t.getAsJsonObject("shipping").get("weight").getAsLong());
        l.addProperty("free_shipping", t.get("free_shipping").getAsInt());
        l.addProperty("seller", t.get("post_userid").getAsString());
        l.addProperty("sold", ProductRoutes.PREFIX_SOLD.equals(t.get("prefix_id").getAsString()));
        String cityId = "", provinceId = "";
        for (JsonElement e : server.seed.getAsJsonArray("cities")) {
            if (e.getAsJsonObject().get("name").getAsString().equals(t.get("item_location").getAsString())) {
                cityId = e.getAsJsonObject().get("id").getAsString();
                provinceId = e.getAsJsonObject().get("province_id").getAsString();
            }
        }
        l.addProperty("city_id", cityId);
        l.addProperty("province_id", provinceId);
        return l;
    }

    private StubServer.User sellerOf(JsonObject listing) throws StubServer.ApiException {
        return server.userById(listing.get("seller").getAsString());
    }

    private JsonObject listingItem(JsonObject listing) {
        JsonObject item = new JsonObject();
        item.addProperty("id", listing.get("id").getAsString());
        item.addProperty("title", listing.get("title").getAsString());
        item.addProperty("image", listing.get("image").getAsString());
        item.addProperty("price", listing.get("price").getAsLong());
        item.addProperty("discounted_price", listing.get("price").getAsLong());
        item.addProperty("free_shipping", listing.get("free_shipping").getAsInt());
        // an instant purchase ships nothing (the checkout form then asks for no address or courier); these listings
        // are goods with a weight, sent by courier, as ProductRoutes' threads (which carry no such flag) say
        item.addProperty("is_instant_purchase", false);
        return item;
    }

    JsonObject userSummary(StubServer.User u) {
        JsonObject o = new JsonObject();
        o.addProperty("id", u.id);
        o.addProperty("username", u.username);
        o.addProperty("display_name", u.username);
        o.addProperty("avatar", "https://s.marketplace.example/avatar/" + u.id + ".png");
        o.addProperty("phone", u.phone);
        return o;
    }

    // ---------------------------------------------------------------- cart

    private List<JsonObject> cartOf(StubServer.User u) {
        return cartByUser.computeIfAbsent(u.id, k -> new ArrayList<>());
    }

    private JsonObject cartCount(StubServer.User u) {
        JsonObject o = StubServer.result("ok");
        o.addProperty("checkout_item_count", cartOf(u).size());
        return o;
    }

    private Object cartItems(StubServer.Call c) throws StubServer.ApiException {
        StubServer.User u = server.currentUserOf(c);
        String threadId = c.param("thread_id");
        List<JsonObject> items = new ArrayList<>();
        for (JsonObject item : cartOf(u)) {
            if (threadId == null || item.getAsJsonObject("item").get("id").getAsString().equals(threadId)) {
                items.add(item);
            }
        }
        return page(items, c);
    }

    private Object addToCart(StubServer.Call c) throws StubServer.ApiException {
        StubServer.User u = server.currentUserOf(c);
        JsonObject listing = listing(c.required("thread_id"));
        StubServer.User seller = sellerOf(listing);
        if (seller.id.equals(u.id)) {
            throw new StubServer.ApiException(400, 400, "Tidak bisa membeli lapak sendiri");
        }
        int quantity = quantity(c, listing);
        for (JsonObject existing : cartOf(u)) {
            if (existing.getAsJsonObject("item").get("id").getAsString().equals(listing.get("id").getAsString())) {
                existing.addProperty("quantity", existing.get("quantity").getAsInt() + quantity);
                return cartCount(u);
            }
        }
        JsonObject item = new JsonObject();
        item.addProperty("id", String.valueOf(nextId.incrementAndGet()));
        item.addProperty("type", 1);
        item.addProperty("quantity", quantity);
        item.add("seller", userSummary(seller));
        item.add("item", listingItem(listing));
        cartOf(u).add(item);
        return cartCount(u);
    }

    private int quantity(StubServer.Call c, JsonObject listing) throws StubServer.ApiException {
        int quantity;
        try {
            quantity = Integer.parseInt(c.required("quantity"));
        } catch (NumberFormatException e) {
            quantity = 0;
        }
        if (listing.get("sold").getAsBoolean()) {
            throw new StubServer.ApiException(400, 400, "Barang sudah terjual");
        }
        JsonObject rule = server.seed.getAsJsonObject("lapak_settings").getAsJsonObject("buynow");
        int min = rule.get("min_qty").getAsInt(), max = rule.get("max_qty").getAsInt();
        if (quantity < min || quantity > max) {
            throw new StubServer.ApiException(400, 400, "Jumlah harus antara " + min + " dan " + max)
                    .detail("quantity", "range", "Jumlah tidak valid", c.param("quantity"));
        }
        return quantity;
    }

    private Object updateCartItem(StubServer.Call c) throws StubServer.ApiException {
        StubServer.User u = server.currentUserOf(c);
        for (JsonObject item : cartOf(u)) {
            if (item.get("id").getAsString().equals(c.param("itemId"))) {
                JsonObject listing = listing(item.getAsJsonObject("item").get("id").getAsString());
                item.addProperty("quantity", quantity(c, listing));
                return cartCount(u);
            }
        }
        throw new StubServer.ApiException(404, 404, "Barang tidak ada di keranjang");
    }

    private Object deleteCartItems(StubServer.Call c) throws StubServer.ApiException {
        StubServer.User u = server.currentUserOf(c);
        List<String> ids = Arrays.asList(c.required("checkout_item_ids").split(","));
        cartOf(u).removeIf(item -> ids.contains(item.get("id").getAsString()));
        return cartCount(u);
    }

    private Object clearCart(StubServer.Call c) throws StubServer.ApiException {
        StubServer.User u = server.currentUserOf(c);
        cartOf(u).clear();
        return cartCount(u);
    }

    // ---------------------------------------------------------------- shipping, tips, vouchers

    private Object tips() {
        JsonArray data = new JsonArray();
        for (JsonElement e : buySeed.getAsJsonArray("tips")) {
            JsonObject o = new JsonObject();
            o.addProperty("price", e.getAsLong());
            data.add(o);
        }
        JsonObject o = new JsonObject();
        o.add("data", data);
        return o;
    }

    /**
     * One courier service of the seed as ProductRoutes gives it, with its cost for sending quantity items of listing
     * to the address when both are given, as ProductRoutes' shipping_costs answers.
     */
    private JsonObject shippingMethod(String methodId, JsonObject listing, JsonObject address, int quantity) {
        for (JsonElement e : server.seed.getAsJsonArray("couriers")) {
            JsonObject courier = e.getAsJsonObject();
            for (JsonElement s : courier.getAsJsonArray("services")) {
                if (!ProductRoutes.serviceId(courier, s.getAsString()).equals(methodId)) {
                    continue;
                }
                if (listing == null || address == null) {
                    return ProductRoutes.methodJson(courier, s.getAsString(), true, null, 0);
                }
                int zone = address.get("city_id").getAsString().equals(listing.get("city_id").getAsString()) ? 1
                        : address.get("province_id").getAsString().equals(listing.get("province_id").getAsString()) ? 2 : 3;
                long kilos = (Math.max(1, listing.get("weight").getAsLong()) * quantity + 999) / 1000;
                long cost = ProductRoutes.shippingCost(courier, s.getAsString(), kilos, zone,
                        listing.get("free_shipping").getAsInt() == 1, listing.get("price").getAsLong() * quantity);
                return ProductRoutes.methodJson(courier, s.getAsString(), true, cost, zone);
            }
        }
        return null;
    }

    private long insurance(long price) {
        JsonObject rule = buySeed.getAsJsonObject("insurance");
        return Math.max(rule.get("minimum").getAsLong(), price * rule.get("percent_per_mille").getAsLong() / 1000);
    }

    private Object insuranceCost(StubServer.Call c) throws StubServer.ApiException {
        JsonObject method = shippingMethod(c.param("shippingMethodId"), null, null, 1);
        if (method == null || !method.get("have_insurance").getAsBoolean()) {
            throw new StubServer.ApiException(400, 400, "Kurir ini tidak menyediakan asuransi");
        }
        JsonObject o = new JsonObject();
        o.addProperty("cost", insurance(Long.parseLong(c.param("price"))));
        return o;
    }

    /** The error codes of a refused voucher, which the checkout form shows on its voucher field. */
    static final int VOUCHER_INVALID = 837, VOUCHER_MIN_PRICE = 838;

    private long voucherValue(String code, long price) throws StubServer.ApiException {
        for (JsonElement e : buySeed.getAsJsonArray("vouchers")) {
            JsonObject v = e.getAsJsonObject();
            if (v.get("code").getAsString().equalsIgnoreCase(code)) {
                if (price < v.get("min_price").getAsLong()) {
                    throw new StubServer.ApiException(400, VOUCHER_MIN_PRICE, "Minimal belanja " + v.get("min_price").getAsLong())
                            .detail("voucher_code", "min_price", "Belanja belum cukup", code);
                }
                return Math.min(v.get("max").getAsLong(), price * v.get("percent").getAsLong() / 100);
            }
        }
        throw new StubServer.ApiException(400, VOUCHER_INVALID, "Kode voucher tidak valid").detail("voucher_code", "exists",
                "Kode voucher tidak valid", code);
    }

    private Object validateVoucher(StubServer.Call c) throws StubServer.ApiException {
        server.currentUserOf(c);
        JsonObject o = StubServer.result("ok");
        o.addProperty("value", voucherValue(c.required("voucher_code"), Long.parseLong(c.required("price"))));
        return o;
    }

    // ---------------------------------------------------------------- checkout and payment

    private Object buyNow(StubServer.Call c) throws StubServer.ApiException {
        StubServer.User buyer = server.currentUserOf(c);
        JsonObject listing = listing(c.param("threadId"));
        StubServer.User seller = sellerOf(listing);
        if (seller.id.equals(buyer.id)) {
            throw new StubServer.ApiException(400, 400, "Tidak bisa membeli lapak sendiri");
        }
        String addressId = c.param("address_id");
        if (addressId == null || addressId.trim().isEmpty()) {
            throw new StubServer.ApiException(400, 400, "Alamat pengiriman wajib diisi").detail("address_id", "required",
                    "Pilih alamat pengiriman", "");
        }
        JsonObject address = findAddress(buyer, addressId);
        int quantity = quantity(c, listing);
        JsonObject method = shippingMethod(c.required("shipping_agent"), listing, address, quantity);
        if (method == null) {
            throw new StubServer.ApiException(400, 400, "Kurir tidak tersedia").detail("shipping_agent", "exists",
                    "Kurir tidak tersedia", c.param("shipping_agent"));
        }
        Invoice inv = new Invoice();
        inv.id = String.valueOf(nextId.incrementAndGet());
        inv.buyerId = buyer.id;
        inv.sellerId = seller.id;
        inv.listingId = listing.get("id").getAsString();
        inv.title = listing.get("title").getAsString();
        inv.image = listing.get("image").getAsString();
        inv.price = listing.get("price").getAsLong();
        inv.quantity = quantity;
        inv.address = address.deepCopy();
        inv.addressId = addressId;
        inv.shippingMethodId = method.get("id").getAsString();
        inv.shippingCost = method.get("cost").getAsLong();
        inv.insuranceCost = "1".equals(c.param("insurance")) && method.get("have_insurance").getAsBoolean()
                ? insurance(inv.price * quantity) : 0;
        inv.tips = c.param("tips") == null ? 0 : Math.max(0, Long.parseLong(c.param("tips")));
        inv.voucherCode = c.param("voucher_code");
        if (inv.voucherCode != null && !inv.voucherCode.isEmpty()) {
            inv.voucherValue = voucherValue(inv.voucherCode, inv.price * quantity);
        }
        inv.receiverName = c.param("buyer_name") != null && !c.param("buyer_name").isEmpty() ? c.param("buyer_name")
                : address.get("owner_name").getAsString();
        inv.receiverPhone = c.param("buyer_phone") != null && !c.param("buyer_phone").isEmpty() ? c.param("buyer_phone")
                : address.get("owner_phone").getAsString();
        inv.buyerMessage = c.param("message");
        inv.uniqueCode = Long.parseLong(inv.id) % 1000;
        // the stand-in takes every order as paid by bank transfer: its unique code, then the buyer's confirmation
        inv.paymentCode = "transfer";
        inv.date = StubServer.now();
        inv.status = BUY_NOW_UNPAID;
        history(inv, "17", "Pesanan dibuat", buyer.id);
        invoices.put(inv.id, inv);
        // an order of a listing in the buyer's cart is the cart's checkout; any other, a buy-now order
        inv.fromCart = cartOf(buyer).removeIf(item ->
                item.getAsJsonObject("item").get("id").getAsString().equals(inv.listingId));
        JsonObject o = StubServer.result("ok");
        o.addProperty("invoice_id", inv.id);
        o.addProperty("checkout_url", "https://payment.marketplace.example/ccop/" + inv.id);
        return o;
    }

    private Object paymentToken(StubServer.Call c) throws StubServer.ApiException {
        StubServer.User u = server.currentUserOf(c);
        JsonObject o = StubServer.result("ok");
        o.addProperty("payment_token", Integer.toHexString((u.id + ":" + StubServer.now()).hashCode()));
        return o;
    }

    /**
     * A complete transfer confirmation (names, banks, account, date and proof image) is what the operators check; the
     * stand-in checks the same and then verifies it at once, so the order goes on to the seller.
     */
    private Object transferConfirmation(StubServer.Call c) throws StubServer.ApiException {
        StubServer.User u = server.currentUserOf(c);
        Invoice inv = invoiceOf(c, c.param("invoiceId"));
        if (!inv.buyerId.equals(u.id)) {
            throw new StubServer.ApiException(403, 403, "Hanya pembeli yang bisa mengonfirmasi pembayaran");
        }
        requireStatus(inv, BUY_NOW_UNPAID, UNPAID);
        StubServer.ApiException invalid = new StubServer.ApiException(400, 400, "Data konfirmasi tidak lengkap");
        for (String key : new String[]{"name", "destination_bank", "origin_bank", "account_number", "date"}) {
            if (c.param(key) == null || c.param(key).trim().isEmpty() || "0".equals(c.param(key))) {
                invalid.detail(key, "required", "Wajib diisi", c.param(key) == null ? "" : c.param(key));
            }
        }
        if (invalid.details.size() > 0) {
            throw invalid;
        }
        JsonObject transfer = new JsonObject();
        for (String key : new String[]{"name", "destination_bank", "origin_bank", "account_number", "date", "image"}) {
            transfer.addProperty(key, c.param(key));
        }
        inv.transfer = transfer;
        inv.paymentDate = StubServer.now();
        history(inv, "18", "Konfirmasi pembayaran dikirim", u.id);
        history(inv, "6", "Pembayaran diverifikasi", null);
        inv.status = inv.status == BUY_NOW_UNPAID ? BUY_NOW_PAID : PAID;
        return StubServer.result("ok");
    }

    // ---------------------------------------------------------------- status changes

    private void requireStatus(Invoice inv, int... allowed) throws StubServer.ApiException {
        for (int s : allowed) {
            if (inv.status == s) {
                return;
            }
        }
        throw new StubServer.ApiException(400, 400, "Status transaksi tidak memungkinkan perubahan ini");
    }

    private Invoice invoiceOf(StubServer.Call c, String invoiceId) throws StubServer.ApiException {
        StubServer.User u = server.currentUserOf(c);
        Invoice inv = invoices.get(invoiceId);
        if (inv == null || !(inv.buyerId.equals(u.id) || inv.sellerId.equals(u.id))) {
            throw new StubServer.ApiException(404, 404, "Transaksi tidak ditemukan");
        }
        return inv;
    }

    private Invoice asSeller(StubServer.Call c) throws StubServer.ApiException {
        Invoice inv = invoiceOf(c, c.param("invoiceId"));
        if (!inv.sellerId.equals(server.currentUserOf(c).id)) {
            throw new StubServer.ApiException(403, 403, "Hanya penjual yang bisa melakukan ini");
        }
        return inv;
    }

    private Object decideBuyNow(StubServer.Call c, boolean approve) throws StubServer.ApiException {
        Invoice inv = asSeller(c);
        requireStatus(inv, BUY_NOW_PAID);
        inv.sellerMessage = c.param("message");
        if (approve) {
            inv.status = PAID;
            history(inv, "20", "Pesanan disetujui penjual", inv.sellerId);
            // mark_as_sold is the seller's wish; the listing itself is marked sold through the products area.
            inv.markAsSold = "true".equals(c.param("mark_as_sold"));
        } else {
            if (inv.sellerMessage == null || inv.sellerMessage.trim().isEmpty()) {
                throw new StubServer.ApiException(400, 400, "Alasan penolakan wajib diisi").detail("message",
                        "required", "Wajib diisi", "");
            }
            inv.status = BUY_NOW_REJECTED;
            history(inv, "21", "Pesanan ditolak penjual", inv.sellerId);
        }
        return StubServer.result("ok");
    }

    private Object shippingInformation(StubServer.Call c) throws StubServer.ApiException {
        Invoice inv = asSeller(c);
        String number = c.param("tracking_number");
        if (number == null || number.trim().isEmpty()) {
            throw new StubServer.ApiException(400, 400, "Nomor resi wajib diisi").detail("tracking_number", "required",
                    "Wajib diisi", "");
        }
        requireStatus(inv, PAID, SHIPPED);
        if (inv.status == SHIPPED) {
            if (inv.trackingEdits >= MAX_TRACKING_EDITS) {
                throw new StubServer.ApiException(400, 400, "Nomor resi sudah terlalu sering diubah");
            }
            inv.trackingEdits++;
        } else {
            inv.shippingDate = StubServer.now();
            inv.status = SHIPPED;
        }
        inv.trackingNumber = number.trim();
        history(inv, "8", "Barang dikirim", inv.sellerId).addProperty("tracking_number", inv.trackingNumber);
        return StubServer.result("ok");
    }

    private Object confirmReceived(StubServer.Call c) throws StubServer.ApiException {
        StubServer.User u = server.currentUserOf(c);
        Invoice inv = invoiceOf(c, c.param("invoiceId"));
        if (!inv.buyerId.equals(u.id)) {
            throw new StubServer.ApiException(403, 403, "Hanya pembeli yang bisa mengonfirmasi penerimaan");
        }
        requireStatus(inv, SHIPPED);
        inv.status = RELEASED;
        inv.confirmDate = StubServer.now();
        history(inv, "9", "Barang diterima", u.id).addProperty("recipient_name", inv.receiverName);
        history(inv, "13", "Transaksi selesai", null);
        return StubServer.result("ok");
    }

    private Object pickupValidation(StubServer.Call c) throws StubServer.ApiException {
        Invoice inv = asSeller(c);
        requireStatus(inv, PAID);
        JsonObject method = shippingMethod(inv.shippingMethodId, null, null, 1);
        if (method == null || !method.get("need_pickup").getAsBoolean()) {
            throw new StubServer.ApiException(400, 400, "Kurir ini tidak melayani penjemputan");
        }
        return StubServer.result("ok");
    }

    /**
     * The seller hands the order to a courier that picks it up: the courier books it (its booking code is the order's
     * tracking number) and, in the stand-in, gives it the first of its drivers at once; the order is then on its way.
     */
    private Object pickup(StubServer.Call c) throws StubServer.ApiException {
        pickupValidation(c);
        Invoice inv = asSeller(c);
        for (JsonElement e : server.seed.getAsJsonArray("couriers")) {
            if (e.getAsJsonObject().has("drivers")
                    && inv.shippingMethodId.startsWith(e.getAsJsonObject().get("id").getAsString() + "_")) {
                inv.pickupDriver = e.getAsJsonObject().getAsJsonArray("drivers").get(0).getAsJsonObject().deepCopy();
            }
        }
        inv.trackingNumber = inv.shippingMethodId.toUpperCase() + "-" + inv.id;
        inv.shippingDate = StubServer.now();
        inv.status = SHIPPED;
        history(inv, "8", "Penjemputan diminta", inv.sellerId).addProperty("tracking_number", inv.trackingNumber);
        return StubServer.result("ok");
    }

    private JsonObject history(Invoice inv, String actionId, String label, String userId) {
        JsonObject h = new JsonObject();
        JsonObject action = new JsonObject();
        action.addProperty("id", actionId);
        action.addProperty("status", label);
        h.add("action", action);
        h.addProperty("date", StubServer.now());
        JsonObject author = new JsonObject();
        author.addProperty("id", "0");
        author.addProperty("username", "Marketplace");
        author.addProperty("display_name", "Marketplace");
        author.addProperty("avatar", "");
        if (userId != null) {
            try {
                author = userSummary(server.userById(userId));
            } catch (StubServer.ApiException ignored) {
                // a deleted user's step stays with the marketplace as its author
            }
        }
        // steps taken by the marketplace itself (payment verified, finished) carry it as their author
        h.add("user", author);
        inv.histories.add(0, h);
        return h;
    }

    // ---------------------------------------------------------------- lists and reads

    /** The status a list filter matches; 99 means released and still waiting for this side's feedback. */
    private boolean matches(Invoice inv, int filter, boolean buying) {
        if (filter == 0) {
            return true;
        }
        if (filter == WAITING_FOR_FEEDBACK) {
            return (inv.status == RELEASED || inv.status == INIT_RELEASED) && !(buying ? inv.buyerFeedback : inv.sellerFeedback);
        }
        if (filter == UNPAID) {
            return inv.status == UNPAID || inv.status == BUY_NOW_UNPAID;
        }
        return inv.status == filter;
    }

    private List<Invoice> invoicesOf(StubServer.User u, boolean buying) {
        List<Invoice> list = new ArrayList<>();
        for (Invoice inv : invoices.values()) {
            if ((buying ? inv.buyerId : inv.sellerId).equals(u.id)) {
                list.add(0, inv);
            }
        }
        return list;
    }

    private Object summaries(StubServer.Call c, boolean buying) throws StubServer.ApiException {
        StubServer.User u = server.currentUserOf(c);
        int[][] filters = buying ? new int[][]{{UNPAID}, {SHIPPED}, {WAITING_FOR_FEEDBACK}, {0}}
                : new int[][]{{BUY_NOW_PAID}, {PAID}, {0}};
        String[] names = buying ? new String[]{"Menunggu pembayaran", "Konfirmasi penerimaan", "Menunggu feedback", "Semua"}
                : new String[]{"Pesanan baru", "Menunggu pengiriman", "Semua"};
        JsonArray data = new JsonArray();
        List<Invoice> mine = invoicesOf(u, buying);
        for (int i = 0; i < filters.length; i++) {
            int count = 0;
            for (Invoice inv : mine) {
                count += matches(inv, filters[i][0], buying) ? 1 : 0;
            }
            JsonObject o = new JsonObject();
            o.addProperty("id", String.valueOf(filters[i][0]));
            o.addProperty("name", names[i]);
            o.addProperty("count", count);
            data.add(o);
        }
        JsonObject o = new JsonObject();
        o.add("data", data);
        return o;
    }

    private Object invoiceList(StubServer.Call c, boolean buying) throws StubServer.ApiException {
        StubServer.User u = server.currentUserOf(c);
        int filter = c.param("status") == null ? 0 : Integer.parseInt(c.param("status"));
        String query = c.param("invoice_id");
        List<JsonObject> items = new ArrayList<>();
        for (Invoice inv : invoicesOf(u, buying)) {
            if (matches(inv, filter, buying) && (query == null || query.isEmpty() || inv.id.contains(query)
                    || inv.title.toLowerCase().contains(query.toLowerCase()))) {
                items.add(invoiceJson(inv, u));
            }
        }
        return page(items, c);
    }

    private JsonObject page(List<JsonObject> items, StubServer.Call c) {
        int start = c.param("cursor") == null || c.param("cursor").isEmpty() ? 0 : Integer.parseInt(c.param("cursor"));
        int limit = c.param("limit") == null ? 20 : Math.max(1, Integer.parseInt(c.param("limit")));
        JsonArray data = new JsonArray();
        for (int i = start; i < Math.min(items.size(), start + limit); i++) {
            data.add(items.get(i));
        }
        JsonObject next = new JsonObject();
        if (start + limit < items.size()) {
            next.addProperty("next", String.valueOf(start + limit));
        }
        JsonObject cursor = new JsonObject();
        cursor.add("cursor", next);
        JsonObject o = new JsonObject();
        o.add("data", data);
        o.add("meta", cursor);
        return o;
    }

    private JsonObject addressEntry(JsonObject address, String owner) {
        JsonObject a = address.deepCopy();
        if (owner != null) {
            a.addProperty("owner_name", owner);
        }
        return a;
    }

    JsonObject invoiceJson(Invoice inv, StubServer.User viewer) throws StubServer.ApiException {
        StubServer.User buyer = server.userById(inv.buyerId), seller = server.userById(inv.sellerId);
        long now = StubServer.now(), day = 24 * 3600;
        JsonObject o = new JsonObject();
        o.addProperty("id", inv.id);
        o.addProperty("invoice_number", "INV/" + inv.id);
        o.addProperty("date", inv.date);
        o.addProperty("status", inv.status);
        o.addProperty("quantity", inv.quantity);
        o.addProperty("price", inv.price);
        o.addProperty("total_price", inv.total());
        o.addProperty("payment_date", inv.paymentDate);
        o.addProperty("product_confirm_date", inv.confirmDate);
        o.addProperty("payment_time_left", inv.status == BUY_NOW_UNPAID || inv.status == UNPAID
                ? Math.max(0, inv.date + buySeed.get("payment_days").getAsLong() * day - now) : 0);
        o.addProperty("seller_confirmation_time_left", inv.status == BUY_NOW_PAID
                ? Math.max(0, inv.paymentDate + buySeed.get("seller_confirmation_days").getAsLong() * day - now) : 0);
        o.addProperty("input_shipping_expired_date", inv.status == PAID
                ? inv.paymentDate + buySeed.get("input_shipping_days").getAsLong() * day : 0);
        o.addProperty("buyer_message", inv.buyerMessage);
        o.addProperty("seller_message", inv.sellerMessage);
        o.addProperty("tracking_number", inv.trackingNumber);
        o.add("buyer", userSummary(buyer));
        o.add("seller", userSummary(seller));
        JsonObject item = new JsonObject();
        item.addProperty("id", inv.listingId);
        item.addProperty("title", inv.title);
        item.addProperty("image", inv.image);
        item.addProperty("discounted_price", inv.price);
        item.addProperty("free_shipping", listing(inv.listingId).get("free_shipping").getAsInt());
        item.addProperty("is_instant_purchase", !inv.fromCart);
        o.add("item", item);
        JsonObject fee = new JsonObject();
        fee.addProperty("bank_fee", 0);
        fee.addProperty("elbelia_fee", inv.tips);
        fee.addProperty("unique_price_code", inv.uniqueCode);
        fee.addProperty("voucher_value", inv.voucherValue);
        o.add("additional_fee", fee);
        if (inv.paymentCode != null) {
            JsonObject payment = new JsonObject();
            payment.addProperty("code", inv.paymentCode);
            // type 1 is verified automatically; a bank transfer waits for the buyer's confirmation
            payment.addProperty("method_id", "2");
            payment.addProperty("name", "Transfer bank");
            payment.addProperty("thumbnail", "https://s.marketplace.example/payment/transfer.png");
            o.add("payment", payment);
        }
        JsonObject shipping = new JsonObject();
        shipping.addProperty("tracking_number", inv.trackingNumber);
        shipping.addProperty("date", inv.shippingDate);
        shipping.addProperty("recipient_name", inv.receiverName);
        shipping.addProperty("cost", inv.shippingCost);
        shipping.addProperty("insurance_cost", inv.insuranceCost);
        shipping.add("location", addressEntry(inv.address, inv.receiverName));
        JsonObject method = shippingMethod(inv.shippingMethodId, null, null, 1);
        if (method != null) {
            JsonObject m = method.deepCopy();
            m.addProperty("cost", inv.shippingCost);
            shipping.add("method", m);
        }
        JsonObject receiver = new JsonObject();
        receiver.addProperty("fullname", inv.receiverName);
        receiver.addProperty("phone", inv.receiverPhone);
        shipping.add("receiver", receiver);
        shipping.addProperty("edit_remainder", Math.max(0, MAX_TRACKING_EDITS - inv.trackingEdits));
        if (inv.pickupDriver != null && inv.status == SHIPPED) {
            // a picking-up courier's status: its driver is on the way to the seller
            JsonObject tracking = new JsonObject();
            tracking.addProperty("id", "6");
            tracking.addProperty("label", "Driver menuju penjual");
            shipping.add("tracking_status", tracking);
            shipping.add("driver", inv.pickupDriver);
        } else if (inv.trackingNumber != null) {
            // the courier's tracking status: it picks the parcel up at once and is on its way until the buyer confirms
            // receipt (trackingInfo's events)
            JsonObject tracking = new JsonObject();
            tracking.addProperty("id", inv.status == RELEASED ? "3" : "2");
            tracking.addProperty("label", inv.status == RELEASED ? "Diterima" : "Dalam perjalanan");
            shipping.add("tracking_status", tracking);
        }
        JsonObject listing = listing(inv.listingId);
        JsonObject sellerLocation = new JsonObject();
        sellerLocation.addProperty("id", "lapak-" + inv.listingId);
        sellerLocation.addProperty("name", seller.username);
        sellerLocation.addProperty("owner_name", seller.username);
        sellerLocation.addProperty("owner_phone", seller.phone);
        sellerLocation.addProperty("address", "");
        sellerLocation.addProperty("province_id", listing.get("province_id").getAsString());
        sellerLocation.addProperty("city_id", listing.get("city_id").getAsString());
        sellerLocation.addProperty("area_id", "");
        sellerLocation.addProperty("default", false);
        shipping.add("seller_location", sellerLocation);
        o.add("shipping", shipping);
        JsonArray histories = new JsonArray();
        for (JsonObject h : inv.histories) {
            histories.add(h);
        }
        o.add("histories", histories);
        if (inv.status == BUY_NOW_UNPAID || inv.status == UNPAID) {
            o.addProperty("checkout_url", "https://payment.marketplace.example/ccop/" + inv.id);
        }
        boolean buyerView = viewer != null && viewer.id.equals(inv.buyerId);
        o.addProperty("can_create_case", buyerView && inv.status == SHIPPED);
        o.addProperty("can_give_feedback", (inv.status == RELEASED || inv.status == INIT_RELEASED)
                && !(buyerView ? inv.buyerFeedback : inv.sellerFeedback));
        return o;
    }

    private Object trackingInfo(StubServer.Call c) throws StubServer.ApiException {
        Invoice inv = invoiceOf(c, c.param("invoiceId"));
        if (inv.trackingNumber == null) {
            throw new StubServer.ApiException(400, 400, "Barang belum dikirim");
        }
        StubServer.User seller = server.userById(inv.sellerId);
        JsonObject o = new JsonObject();
        JsonObject method = shippingMethod(inv.shippingMethodId, null, null, 1);
        JsonObject carrier = new JsonObject();
        String courier = "";
        for (JsonElement e : server.seed.getAsJsonArray("couriers")) {
            if (method != null && e.getAsJsonObject().get("id").getAsString().equals(method.get("type").getAsString())) {
                courier = e.getAsJsonObject().get("name").getAsString();
            }
        }
        // the screen shows the code as the courier and the name as its service
        carrier.addProperty("code", courier);
        carrier.addProperty("name", method == null ? "" : method.get("name").getAsString());
        carrier.addProperty("use_coordinate", false);
        o.add("method", carrier);
        o.add("receiver", party(inv.receiverName, inv.address.get("city_id").getAsString()));
        o.add("sender", party(seller.username, listing(inv.listingId).get("city_id").getAsString()));
        o.addProperty("tracking_number", inv.trackingNumber);
        o.addProperty("date", shownTime(inv.shippingDate));
        // the courier acts at once: it picks the parcel up from the seller when the order is sent (a picking-up
        // courier when it is requested) and is then on its way to the buyer's city, where it arrives at the receipt
        String from = o.getAsJsonObject("sender").get("city").getAsString();
        String to = o.getAsJsonObject("receiver").get("city").getAsString();
        JsonArray events = new JsonArray();
        events.add(trackingEvent(inv.shippingDate, inv.pickupDriver != null ? "Penjemputan diminta" : "Paket diambil kurir",
                "Diambil dari " + seller.username + " di " + from, from));
        events.add(trackingEvent(inv.shippingDate, "Dalam perjalanan", "Menuju " + to, from));
        if (inv.status == RELEASED) {
            events.add(trackingEvent(inv.confirmDate, "Diterima", "Diterima oleh " + inv.receiverName, to));
        }
        o.add("tracking", events);
        JsonObject status = new JsonObject();
        status.addProperty("id", inv.status == SHIPPED ? "2" : "3");
        status.addProperty("label", inv.status == SHIPPED ? "Dalam perjalanan" : "Diterima");
        o.add("status", status);
        return o;
    }

    /** One event of a shipment as the tracking screen shows it: its time, its status and description, and where. */
    private static JsonObject trackingEvent(long time, String status, String description, String city) {
        JsonObject e = new JsonObject();
        e.addProperty("time", shownTime(time));
        e.addProperty("status", status);
        e.addProperty("description", description);
        e.addProperty("location", city);
        return e;
    }

    /** A time as the courier's tracking shows it (the app shows the text as it comes): Jakarta's day and hour. */
    private static String shownTime(long seconds) {
        return java.time.format.DateTimeFormatter.ofPattern("dd MMM yyyy HH:mm", new java.util.Locale("id"))
                .format(java.time.Instant.ofEpochSecond(seconds).atZone(java.time.ZoneId.of("Asia/Jakarta")));
    }

    private JsonObject party(String name, String cityId) {
        JsonObject p = new JsonObject();
        p.addProperty("fullname", name);
        String city = cityId;
        for (JsonElement e : server.seed.getAsJsonArray("cities")) {
            if (e.getAsJsonObject().get("id").getAsString().equals(cityId)) {
                city = e.getAsJsonObject().get("name").getAsString();
            }
        }
        p.addProperty("city", city);
        return p;
    }
}
