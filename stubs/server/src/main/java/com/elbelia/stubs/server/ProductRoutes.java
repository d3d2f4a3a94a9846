/*
 * STAND-IN endpoints of the products area (README, "The stand-in server"): listings (create, edit, prefix, bump, detail, the
 * seller's lists), comments, favourites (thread subscriptions), the buy-now / offer / create / reply permission checks,
 * seller reputation, the profile edit, couriers and shipping estimates. State lives here, in memory; every answer is
 * computed from what clients sent and from the seed (categories, lapak settings, couriers, provinces and cities) plus
 * products_seed.json, a small catalogue of the seed seller's listings.
 *
 * Listings are kept in the wire shape of a thread (ThreadResponse) with a few private fields ("_" prefix) that are
 * dropped on output. Other areas read them through listings(server) (e.g. the search stand-in).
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
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;

public final class ProductRoutes {

    static final int THREAD_TYPE_LAPAK = 21;
    static final String PREFIX_ACTIVE = "wts";
    static final String PREFIX_SOLD = "sold";
    /** Verification errors the app maps to its dialogs: e-mail not verified, phone not verified, no e-mail. */
    static final int ERROR_EMAIL_UNVERIFIED = 720;
    static final int ERROR_PHONE_UNVERIFIED = 721;
    static final int ERROR_NO_EMAIL = 723;

    private static final Map<StubServer, ProductRoutes> BY_SERVER = new ConcurrentHashMap<>();

    private final StubServer server;
    /** threadId -> listing (thread wire shape plus private "_" fields), in creation order. */
    private final Map<String, JsonObject> listings = Collections.synchronizedMap(new LinkedHashMap<>());
    /** threadId -> posts, the first one is the product post. */
    private final Map<String, List<JsonObject>> posts = new ConcurrentHashMap<>();
    /** postId -> threadId */
    private final Map<String, String> threadOfPost = new ConcurrentHashMap<>();
    /** threadId -> ids of the users who made it a favourite */
    private final Map<String, Set<String>> subscribers = new ConcurrentHashMap<>();
    /** userId -> day number and bumps used on that day */
    private final Map<String, long[]> bumps = new ConcurrentHashMap<>();
    /** userId -> courier service ids the seller ships with */
    private final Map<String, Set<String>> sellerCouriers = new ConcurrentHashMap<>();
    /** userId -> profile fields sent through the profile edit */
    private final Map<String, JsonObject> profileEdits = new ConcurrentHashMap<>();
    private final AtomicInteger nextThreadId = new AtomicInteger(5000);
    private final AtomicInteger nextPostId = new AtomicInteger(90000);

    private ProductRoutes(StubServer server) {
        this.server = server;
    }

    /** Registers the endpoints on the server; the line under "// products" in StubServer.routes(). */
    static void register(StubServer server) {
        ProductRoutes routes = new ProductRoutes(server);
        BY_SERVER.put(server, routes);
        routes.seedListings();
        routes.routes();
    }

    /** The listings of a server in their thread wire shape (private fields left out), oldest first. */
    static List<JsonObject> listings(StubServer server) {
        ProductRoutes routes = BY_SERVER.get(server);
        List<JsonObject> out = new ArrayList<>();
        if (routes != null) {
            for (JsonObject listing : routes.snapshot()) {
                out.add(routes.threadJson(listing, null));
            }
        }
        return out;
    }

    /**
     * One listing in its thread wire shape (private fields left out; "_seller" is given as "post_userid"), or null
     * when the server holds no listing of that id.
     */
    public static JsonObject listing(StubServer server, String threadId) {
        ProductRoutes routes = BY_SERVER.get(server);
        JsonObject listing = routes == null || threadId == null ? null : routes.listings.get(threadId);
        return listing == null ? null : routes.threadJson(listing, null);
    }

    /**
     * What the products area adds to a user's profile (for the profile answers of StubServer): the fields sent
     * through the profile edit and the all-time feedback share of the user as a seller.
     */
    static JsonObject profileExtras(StubServer server, StubServer.User user) {
        ProductRoutes routes = BY_SERVER.get(server);
        JsonObject extras = new JsonObject();
        if (routes == null) {
            return extras;
        }
        JsonObject edits = routes.profileEdits.get(user.id);
        if (edits != null) {
            for (Map.Entry<String, JsonElement> e : edits.entrySet()) {
                extras.add(e.getKey(), e.getValue().deepCopy());
            }
            if (edits.has("fullname")) {
                String[] names = edits.get("fullname").getAsString().split(" ", 2);
                extras.addProperty("firstname", names[0]);
                extras.addProperty("lastname", names.length > 1 ? names[1] : "");
                extras.addProperty("display_name", routes.displayName(user));
            }
        }
        List<JsonObject> mine = new ArrayList<>();
        for (JsonObject listing : routes.snapshot()) {
            if (listing.get("_seller").getAsString().equals(user.id)) {
                mine.add(listing);
            }
        }
        JsonObject stats = routes.sellerStats(user.id, mine, 0);
        extras.add("feedback", stats.get("feedback"));
        extras.add("seller_reputation", stats.get("seller_reputation"));
        extras.add("seller_response_speed", stats.get("seller_response_speed"));
        return extras;
    }

    private void routes() {
        // listings
        server.route("GET", "v1/lapak/{categoryId}/permissions", this::createPermission);
        server.route("POST", "v1/lapak", this::createListing);
        server.route("POST", "v1/lapak/{threadId}/sundul", this::bump);
        server.route("GET", "v1/lapak_post/{threadId}/edit/permissions", this::editPermission);
        server.route("GET", "v1/lapak_post/{threadId}/permissions", this::replyPermission);
        server.route("POST", "v1/lapak_post/{postId}/edit", this::editListing);
        server.route("POST", "v1/lapak_post", this::reply);
        server.route("GET", "v1/lapak_post/{postId}", c -> postPage(c.param("postId"), c));
        server.route("GET", "v1/lapak/{threadId}", c -> threadPage(c.required("threadId"), c, null));
        server.route("GET", "v1/lapak", c -> threadPage(null, c, c.required("post")));
        server.route("GET", "v1/thread/{threadId}", c -> threadPage(c.required("threadId"), c, null));
        server.route("GET", "v1/thread", c -> threadPage(null, c, c.required("post")));
        server.route("GET", "v1/mywts/active/{userId}", c -> sellerList(c, PREFIX_ACTIVE));
        server.route("GET", "v1/mywts/sold_out/{userId}", c -> sellerList(c, PREFIX_SOLD));
        server.route("GET", "v1/mywts/{userId}", c -> sellerList(c, PREFIX_ACTIVE));
        server.route("POST", "subscribe/thread/{threadId}", c -> subscribe(c, true));
        server.route("DELETE", "subscribe/thread/{threadId}", c -> subscribe(c, false));
        server.route("GET", "v1/fjb/lapak/{threadId}/buy_now/permissions", c -> buyerPermission(c, "can_buynow"));
        server.route("GET", "v1/fjb/lapak/{threadId}/offers/permissions", c -> buyerPermission(c, "can_nego"));
        server.route("GET", "v1/user/fjb_permissions", this::fjbPermissions);
        server.route("POST", "v1/user/permissions", this::sellerProfile);
        // comments
        server.route("GET", "v1/post/{threadId}/permissions", this::replyPermission);
        server.route("POST", "v1/post/{postId}/edit", this::editComment);
        server.route("GET", "v1/post/{postId}", c -> postPage(c.param("postId"), c));
        server.route("POST", "v1/post", this::reply);
        // profiles and reputation
        server.route("GET", "user/{userId}/seller_reputation", this::sellerReputation);
        server.route("POST", "user", this::editProfile);
        // couriers and shipping estimates
        server.route("GET", "v1/fjb/shipping_agents", c -> shippingAgents(c, null, 0));
        server.route("GET", "v1/user/shipping_agent_methods", this::selectedCouriers);
        server.route("POST", "v1/user/shipping_agent_methods", this::chooseCouriers);
        server.route("DELETE", "v1/user/shipping_agent_methods/{shipping_agent_id}", this::dropCourier);
        server.route("GET", "v1/fjb/lapak/{threadId}/shipping_costs", this::shippingCosts);
    }

    // ---------------------------------------------------------------- listings

    private Object createPermission(StubServer.Call c) throws StubServer.ApiException {
        StubServer.User user = server.currentUserOf(c);
        category(c.required("categoryId"));
        return contact(requireVerifiedContact(user));
    }

    /** GET v1/lapak_post/{id}/edit/permissions: the id is the listing's post id (the edit screen's), or its thread id. */
    private Object editPermission(StubServer.Call c) throws StubServer.ApiException {
        StubServer.User user = server.currentUserOf(c);
        String id = c.required("threadId");
        JsonObject listing = listing(threadOfPost.getOrDefault(id, id));
        requireSeller(listing, user);
        return contact(user);
    }

    /**
     * POST v1/lapak: a new listing in forum_id. The fields are checked against the lapak settings of the seed: a
     * title and a description of the allowed length, at least one picture, a price in range and a multiple of the
     * configured step. The product post is the listing's first post.
     */
    private Object createListing(StubServer.Call c) throws StubServer.ApiException {
        StubServer.User user = server.currentUserOf(c);
        requireVerifiedContact(user);
        JsonObject category = category(c.required("forum_id"));
        JsonObject listing = new JsonObject();
        applyFields(listing, c, true);
        String threadId = String.valueOf(nextThreadId.incrementAndGet());
        String postId = String.valueOf(nextPostId.incrementAndGet());
        long now = StubServer.now();
        listing.addProperty("thread_id", threadId);
        listing.addProperty("first_post_id", postId);
        listing.addProperty("forum_id", category.get("forum_id").getAsString());
        listing.addProperty("forum_title", category.get("name").getAsString());
        listing.addProperty("initial_prefix_id", PREFIX_ACTIVE);
        if (!listing.has("prefix_id")) {
            listing.addProperty("prefix_id", PREFIX_ACTIVE);
        }
        listing.addProperty("dateline", now);
        listing.addProperty("_last_bump", now);
        listing.addProperty("_seller", user.id);
        listing.addProperty("views", 0);
        listing.addProperty("sold_count", 0);
        listing.addProperty("open", 1);
        listings.put(threadId, listing);
        List<JsonObject> list = new CopyOnWriteArrayList<>();
        list.add(post(postId, threadId, user, listing.get("title").getAsString(), listing.get("_message").getAsString(), now));
        posts.put(threadId, list);
        threadOfPost.put(postId, threadId);
        JsonObject o = StubServer.result("ok");
        o.addProperty("thread_id", threadId);
        o.addProperty("post_id", postId);
        return o;
    }

    /**
     * POST v1/lapak_post/{postId}/edit: with only a prefix it marks the listing sold ("sold") or sells it again
     * ("wts"); with the listing fields it edits the listing. Only its seller may do either.
     */
    private Object editListing(StubServer.Call c) throws StubServer.ApiException {
        StubServer.User user = server.currentUserOf(c);
        String postId = c.required("postId");
        String threadId = threadOfPost.containsKey(postId) ? threadOfPost.get(postId) : postId;
        JsonObject listing = listing(threadId);
        requireSeller(listing, user);
        boolean prefixOnly = c.param("title") == null && c.param("message") == null;
        if (prefixOnly) {
            String prefix = c.required("prefix");
            if (!prefix.equals(PREFIX_ACTIVE) && !prefix.equals(PREFIX_SOLD)) {
                throw new StubServer.ApiException(400, 400, "Prefix tidak dikenal").detail("prefix", "in", "wts atau sold", prefix);
            }
            synchronized (listing) {
                if (prefix.equals(PREFIX_SOLD) && !prefix.equals(listing.get("prefix_id").getAsString())) {
                    listing.addProperty("sold_count", listing.get("sold_count").getAsInt() + 1);
                    listing.addProperty("_sold_at", StubServer.now());
                }
                listing.addProperty("prefix_id", prefix);
                if (prefix.equals(PREFIX_ACTIVE)) {
                    listing.addProperty("_last_bump", StubServer.now());
                }
            }
            return StubServer.result("ok");
        }
        synchronized (listing) {
            applyFields(listing, c, false);
        }
        JsonObject first = posts.get(threadId).get(0);
        first.addProperty("title", listing.get("title").getAsString());
        first.addProperty("text", listing.get("_message").getAsString());
        first.addProperty("decoded", listing.get("_message").getAsString());
        return StubServer.result("ok");
    }

    /** Reads and checks the listing fields of a create or edit request into the listing. */
    private void applyFields(JsonObject listing, StubServer.Call c, boolean creating) throws StubServer.ApiException {
        JsonObject settings = server.seed.getAsJsonObject("lapak_settings");
        StubServer.ApiException invalid = new StubServer.ApiException(400, 400, "Data lapak tidak valid");
        String title = trimmed(c.param("title"));
        String message = trimmed(c.param("message"));
        checkLength(invalid, "title", title, settings.getAsJsonObject("title"));
        checkLength(invalid, "message", message, settings.getAsJsonObject("message"));
        List<String> pictures = jsonList(c.param("pictures"));
        if (pictures.isEmpty()) {
            invalid.detail("pictures", "required", "Tambahkan minimal satu foto", "");
        }
        JsonObject priceRule = settings.getAsJsonObject("item_price");
        long price = 0;
        String rawPrice = c.param("price");
        try {
            price = rawPrice == null || rawPrice.isEmpty() ? 0 : Long.parseLong(rawPrice);
        } catch (NumberFormatException e) {
            invalid.detail("price", "integer", "Harga harus angka", rawPrice);
        }
        if (price <= 0) {
            invalid.detail("price", "required", "Harga wajib diisi", String.valueOf(rawPrice));
        } else if (price < priceRule.get("min").getAsLong() || price > priceRule.get("max").getAsLong()) {
            invalid.detail("price", "range", "Harga di luar batas", rawPrice);
        } else if (price % priceRule.get("divisible_by").getAsLong() != 0) {
            invalid.detail("price", "divisible", "Harga harus kelipatan " + priceRule.get("divisible_by").getAsLong(), rawPrice);
        }
        float discount = parseFloat(c.param("discount"));
        if (discount < 0 || discount >= 100) {
            invalid.detail("discount", "range", "Diskon 0 sampai di bawah 100 persen", c.param("discount"));
        }
        List<String> tags = csv(c.param("search_tags"));
        if (String.join(",", tags).length() > settings.getAsJsonObject("search_tags").get("max").getAsInt()) {
            invalid.detail("search_tags", "max", "Tag terlalu panjang", c.param("search_tags"));
        }
        if (invalid.details.size() > 0) {
            throw invalid;
        }
        listing.addProperty("thread_type", THREAD_TYPE_LAPAK);
        listing.addProperty("title", title);
        listing.addProperty("_message", message);
        listing.addProperty("item_price", price);
        listing.addProperty("discount", discount);
        listing.addProperty("discounted_price", Math.round(price * (100 - discount) / 100.0));
        listing.addProperty("tagsearch", String.join(",", tags));
        String condition = c.param("condition");
        listing.addProperty("item_condition", condition == null ? "1" : condition);
        String location = c.param("location");
        if (location != null && !location.isEmpty()) {
            listing.addProperty("item_location", location);
        } else if (creating) {
            listing.addProperty("item_location", "");
        }
        String prefix = c.param("prefix");
        if (prefix != null && (prefix.equals(PREFIX_ACTIVE) || prefix.equals(PREFIX_SOLD))) {
            listing.addProperty("prefix_id", prefix);
        }
        listing.addProperty("_pictures", String.join(",", pictures));
        JsonArray payment = new JsonArray();
        for (String method : jsonList(c.param("payment_mechanism"))) {
            payment.add(method);
        }
        listing.add("payment_mechanism", payment);
        JsonArray custom = new JsonArray();
        for (String method : jsonList(c.param("custom_shipping_method"))) {
            custom.add(method);
        }
        listing.add("_custom_shipping", custom);
        listing.addProperty("_weight", parseLong(c.param("weight")));
        listing.addProperty("free_shipping", "true".equals(c.param("free_shipping")) ? 1 : 0);
    }

    /**
     * POST v1/lapak/{threadId}/sundul: moves the listing up. A seller has a number of bumps a day (the seed's sundul
     * maximum); the answer tells how many are left.
     */
    private Object bump(StubServer.Call c) throws StubServer.ApiException {
        StubServer.User user = server.currentUserOf(c);
        JsonObject listing = listing(c.required("threadId"));
        requireSeller(listing, user);
        if (!PREFIX_ACTIVE.equals(listing.get("prefix_id").getAsString())) {
            throw new StubServer.ApiException(400, 400, "Hanya lapak aktif yang bisa disundul");
        }
        int quota = server.seed.getAsJsonObject("lapak_settings").getAsJsonObject("sundul").get("max").getAsInt();
        long today = StubServer.now() / 86400;
        int left;
        synchronized (bumps) {
            long[] used = bumps.get(user.id);
            if (used == null || used[0] != today) {
                used = new long[]{today, 0};
            }
            if (used[1] >= quota) {
                throw new StubServer.ApiException(400, 400, "Kuota sundul hari ini sudah habis");
            }
            used[1]++;
            bumps.put(user.id, used);
            left = (int) (quota - used[1]);
        }
        listing.addProperty("_last_bump", StubServer.now());
        JsonObject o = StubServer.result("ok");
        o.addProperty("sundul_count_remainder", left);
        o.addProperty("thread_id", listing.get("thread_id").getAsString());
        return o;
    }

    private int bumpsLeft(String userId) {
        int quota = server.seed.getAsJsonObject("lapak_settings").getAsJsonObject("sundul").get("max").getAsInt();
        long[] used = bumps.get(userId);
        return used == null || used[0] != StubServer.now() / 86400 ? quota : (int) (quota - used[1]);
    }

    /**
     * The product page: the thread, one page of its posts, similar listings of the same category and the seller's
     * other listings. Found by thread id or by the id of one of its posts (the page holding that post).
     */
    private Object threadPage(String threadId, StubServer.Call c, String postId) throws StubServer.ApiException {
        if (threadId == null) {
            threadId = threadOfPost.get(postId);
            if (threadId == null) {
                throw new StubServer.ApiException(404, 404, "Post tidak ditemukan");
            }
        }
        JsonObject listing = listing(threadId);
        String viewer = c.session == null ? null : c.session.userId;
        if (viewer == null || !viewer.equals(listing.get("_seller").getAsString())) {
            synchronized (listing) {
                listing.addProperty("views", listing.get("views").getAsLong() + 1);
            }
        }
        List<JsonObject> all = posts.get(threadId);
        int limit = intParam(c, "limit", 10);
        int page = intParam(c, "page", 1);
        if (postId != null) {
            for (int i = 0; i < all.size(); i++) {
                if (postId.equals(all.get(i).get("post_id").getAsString())) {
                    page = i / limit + 1;
                }
            }
        }
        JsonArray pagePosts = new JsonArray();
        for (int i = (page - 1) * limit; i < Math.min(all.size(), page * limit); i++) {
            pagePosts.add(all.get(i).deepCopy());
        }
        JsonObject o = new JsonObject();
        o.add("thread", threadJson(listing, viewer));
        o.add("posts", pagePosts);
        JsonArray similar = new JsonArray();
        JsonArray moreFromSeller = new JsonArray();
        for (JsonObject other : snapshot()) {
            if (other == listing || !PREFIX_ACTIVE.equals(other.get("prefix_id").getAsString())) {
                continue;
            }
            if (other.get("_seller").getAsString().equals(listing.get("_seller").getAsString())) {
                if (moreFromSeller.size() < 10) {
                    moreFromSeller.add(additionalItem(other));
                }
            } else if (other.get("forum_id").getAsString().equals(listing.get("forum_id").getAsString()) && similar.size() < 10) {
                similar.add(additionalItem(other));
            }
        }
        o.add("similar", similar);
        o.add("more_from_seller", moreFromSeller);
        o.addProperty("current_page", page);
        o.addProperty("per_page", limit);
        o.addProperty("total_post", all.size());
        o.addProperty("total_page", Math.max(1, (all.size() + limit - 1) / limit));
        return o;
    }

    /** One post with its thread. */
    private Object postPage(String postId, StubServer.Call c) throws StubServer.ApiException {
        String threadId = threadOfPost.get(postId);
        if (threadId == null) {
            throw new StubServer.ApiException(404, 404, "Post tidak ditemukan");
        }
        JsonObject listing = listing(threadId);
        List<JsonObject> all = posts.get(threadId);
        JsonArray one = new JsonArray();
        int position = 0;
        for (int i = 0; i < all.size(); i++) {
            if (postId.equals(all.get(i).get("post_id").getAsString())) {
                one.add(all.get(i).deepCopy());
                position = i + 1;
            }
        }
        JsonObject o = new JsonObject();
        o.add("thread", threadJson(listing, c.session == null ? null : c.session.userId));
        o.add("posts", one);
        o.addProperty("current_page", position);
        o.addProperty("per_page", 1);
        o.addProperty("total_post", all.size());
        o.addProperty("total_page", all.size());
        return o;
    }

    /** GET v1/mywts/...: one seller's listings with the given prefix, newest bump first, cursor = next offset. */
    private Object sellerList(StubServer.Call c, String prefix) throws StubServer.ApiException {
        StubServer.User seller = server.userById(c.required("userId"));
        List<JsonObject> mine = new ArrayList<>();
        for (JsonObject listing : snapshot()) {
            if (listing.get("_seller").getAsString().equals(seller.id) && prefix.equals(listing.get("prefix_id").getAsString())) {
                mine.add(listing);
            }
        }
        mine.sort((a, b) -> Long.compare(b.get("_last_bump").getAsLong(), a.get("_last_bump").getAsLong()));
        int offset = intParam(c, "cursor", 0);
        int limit = intParam(c, "limit", 20);
        JsonArray threads = new JsonArray();
        String viewer = c.session == null ? null : c.session.userId;
        for (int i = offset; i < Math.min(mine.size(), offset + limit); i++) {
            threads.add(threadJson(mine.get(i), viewer));
        }
        JsonObject o = new JsonObject();
        o.add("thread", threads);
        if (offset + limit < mine.size()) {
            o.addProperty("cursor", String.valueOf(offset + limit));
        }
        return o;
    }

    private Object subscribe(StubServer.Call c, boolean add) throws StubServer.ApiException {
        StubServer.User user = server.currentUserOf(c);
        JsonObject listing = listing(c.required("threadId"));
        Set<String> users = subscribers.computeIfAbsent(listing.get("thread_id").getAsString(), k -> ConcurrentHashMap.newKeySet());
        if (add ? !users.add(user.id) : !users.remove(user.id)) {
            throw new StubServer.ApiException(400, 400, add ? "Lapak sudah ada di favorit" : "Lapak tidak ada di favorit");
        }
        return StubServer.result("ok");
    }

    /** Buy now or make an offer: a signed-in buyer with a verified contact, on an open active listing of someone else. */
    private Object buyerPermission(StubServer.Call c, String allowedFlag) throws StubServer.ApiException {
        StubServer.User user = server.currentUserOf(c);
        JsonObject listing = listing(c.required("threadId"));
        if (listing.get("_seller").getAsString().equals(user.id)) {
            throw new StubServer.ApiException(400, 400, "Tidak bisa membeli lapak sendiri");
        }
        if (!PREFIX_ACTIVE.equals(listing.get("prefix_id").getAsString()) || listing.get("open").getAsInt() != 1) {
            throw new StubServer.ApiException(400, 400, "Lapak sudah tidak dijual");
        }
        if (threadFlag(listing, allowedFlag) != 1) {
            throw new StubServer.ApiException(400, 400, "Penjual tidak menerima cara ini");
        }
        return contact(requireVerifiedContact(user));
    }

    /**
     * GET v1/user/fjb_permissions: where the user may not create listings or comment. A user without a verified
     * contact may do neither in any category; viewing is open to all.
     */
    private Object fjbPermissions(StubServer.Call c) throws StubServer.ApiException {
        StubServer.User user = server.currentUserOf(c);
        boolean verified;
        try {
            requireVerifiedContact(user);
            verified = true;
        } catch (StubServer.ApiException e) {
            verified = false;
        }
        JsonArray blocked = new JsonArray();
        if (!verified) {
            for (JsonElement e : server.seed.getAsJsonArray("categories")) {
                blocked.add(e.getAsJsonObject().get("forum_id").getAsString());
            }
        }
        JsonObject o = new JsonObject();
        o.add("can_not_view_category", new JsonArray());
        o.add("can_not_view_thread", new JsonArray());
        o.add("can_not_create_thread", blocked);
        o.add("can_not_reply_thread", blocked.deepCopy());
        return o;
    }

    /**
     * POST v1/user/permissions (action): what a seller needs for the action, e.g. create_lapak: the contact it
     * sells under, the default address it ships from (the buying area's address book) and the couriers it ships with.
     */
    private Object sellerProfile(StubServer.Call c) throws StubServer.ApiException {
        StubServer.User user = server.currentUserOf(c);
        c.required("action");
        JsonObject o = contact(user);
        o.add("default_address", BuyRoutes.defaultAddress(server, user.id));
        JsonObject agents = (JsonObject) selectedCouriers(c);
        o.add("shipping_agents_methods", agents.getAsJsonArray("data"));
        o.add("shipping_types", courierTypes(user.id));
        return o;
    }

    /** The couriers (id and name) whose services the seller ships with, in the seed's order. */
    private JsonArray courierTypes(String sellerId) {
        Set<String> chosen = sellerCouriers.getOrDefault(sellerId, Collections.<String>emptySet());
        JsonArray types = new JsonArray();
        for (JsonElement e : server.seed.getAsJsonArray("couriers")) {
            JsonObject courier = e.getAsJsonObject();
            for (JsonElement s : courier.getAsJsonArray("services")) {
                if (chosen.contains(serviceId(courier, s.getAsString()))) {
                    JsonObject pair = new JsonObject();
                    pair.addProperty("id", courier.get("id").getAsString());
                    pair.addProperty("name", courier.get("name").getAsString());
                    types.add(pair);
                    break;
                }
            }
        }
        return types;
    }

    // ---------------------------------------------------------------- comments

    private Object replyPermission(StubServer.Call c) throws StubServer.ApiException {
        StubServer.User user = server.currentUserOf(c);
        JsonObject listing = listing(c.required("threadId"));
        if (listing.get("open").getAsInt() != 1) {
            throw new StubServer.ApiException(400, 400, "Lapak sudah ditutup");
        }
        return contact(requireVerifiedContact(user));
    }

    /** POST v1/post (or v1/lapak_post): a comment on a listing from a user with a verified contact. */
    private Object reply(StubServer.Call c) throws StubServer.ApiException {
        StubServer.User user = server.currentUserOf(c);
        String threadId = c.required("thread_id");
        JsonObject listing = listing(threadId);
        requireVerifiedContact(user);
        String message = trimmed(c.param("message"));
        JsonObject rule = server.seed.getAsJsonObject("lapak_settings").getAsJsonObject("comment_message");
        StubServer.ApiException invalid = new StubServer.ApiException(400, 400, "Komentar tidak valid");
        checkLength(invalid, "message", message, rule);
        String title = trimmed(c.param("title"));
        checkLength(invalid, "title", title, server.seed.getAsJsonObject("lapak_settings").getAsJsonObject("comment_title"));
        if (invalid.details.size() > 0) {
            throw invalid;
        }
        List<JsonObject> list = posts.get(threadId);
        for (JsonObject existing : list) {
            if (existing.get("post_userid").getAsString().equals(user.id) && existing.get("text").getAsString().equals(message)) {
                throw new StubServer.ApiException(400, 400, "Komentar yang sama sudah dikirim");
            }
        }
        String postId = String.valueOf(nextPostId.incrementAndGet());
        list.add(post(postId, threadId, user, title, message, StubServer.now()));
        threadOfPost.put(postId, threadId);
        JsonObject o = StubServer.result("ok");
        o.addProperty("thread_id", listing.get("thread_id").getAsString());
        o.addProperty("post_id", postId);
        return o;
    }

    /** POST v1/post/{postId}/edit: the poster changes the title and text of a comment. */
    private Object editComment(StubServer.Call c) throws StubServer.ApiException {
        StubServer.User user = server.currentUserOf(c);
        String postId = c.required("postId");
        String threadId = threadOfPost.get(postId);
        if (threadId == null) {
            throw new StubServer.ApiException(404, 404, "Post tidak ditemukan");
        }
        for (JsonObject post : posts.get(threadId)) {
            if (post.get("post_id").getAsString().equals(postId)) {
                if (!post.get("post_userid").getAsString().equals(user.id)) {
                    throw new StubServer.ApiException(403, 403, "Hanya penulis yang bisa mengubah komentar");
                }
                String message = trimmed(c.param("message"));
                StubServer.ApiException invalid = new StubServer.ApiException(400, 400, "Komentar tidak valid");
                checkLength(invalid, "message", message, server.seed.getAsJsonObject("lapak_settings").getAsJsonObject("comment_message"));
                if (invalid.details.size() > 0) {
                    throw invalid;
                }
                post.addProperty("title", trimmed(c.param("title")));
                post.addProperty("text", message);
                post.addProperty("decoded", message);
                JsonObject edited = new JsonObject();
                edited.addProperty("dateline", StubServer.now());
                edited.addProperty("username", user.username);
                post.add("last_edited", edited);
                return StubServer.result("ok");
            }
        }
        throw new StubServer.ApiException(404, 404, "Post tidak ditemukan");
    }

    // ---------------------------------------------------------------- reputation, profile, shipping

    /** Periods (days) of the reputation detail; the summary covers all time. */
    private static final int[] REPUTATION_PERIODS = {7, 30, 90, 365};

    /**
     * GET user/{userId}/seller_reputation: the seller's completed sales (listings marked sold) over all time and per
     * period, with a level from the count, and the feedback buyers gave the seller in that time (MessageRoutes).
     */
    private Object sellerReputation(StubServer.Call c) throws StubServer.ApiException {
        StubServer.User seller = server.userById(c.required("userId"));
        List<JsonObject> mine = new ArrayList<>();
        for (JsonObject listing : snapshot()) {
            if (listing.get("_seller").getAsString().equals(seller.id)) {
                mine.add(listing);
            }
        }
        JsonObject o = new JsonObject();
        o.add("summary", sellerStats(seller.id, mine, 0));
        JsonArray detail = new JsonArray();
        for (int period : REPUTATION_PERIODS) {
            detail.add(sellerStats(seller.id, mine, period));
        }
        o.add("detail", detail);
        return o;
    }

    private JsonObject sellerStats(String sellerId, List<JsonObject> listings, int periodDays) {
        long since = periodDays == 0 ? Long.MIN_VALUE : StubServer.now() - periodDays * 86400L;
        int sold = 0;
        int offered = 0;
        for (JsonObject listing : listings) {
            if (listing.get("dateline").getAsLong() >= since || (listing.has("_sold_at") && listing.get("_sold_at").getAsLong() >= since)) {
                offered++;
            }
            if (listing.has("_sold_at") && listing.get("_sold_at").getAsLong() >= since) {
                sold++;
            }
        }
        JsonObject stats = new JsonObject();
        stats.addProperty("period", periodDays);
        JsonObject feedback = new JsonObject();
        int[] given = MessageRoutes.sellerFeedback(server, sellerId, since);
        feedback.addProperty("positive", given[0]);
        feedback.addProperty("neutral", given[1]);
        feedback.addProperty("negative", given[2]);
        feedback.addProperty("point", given[0] - given[2]);
        int total = given[0] + given[1] + given[2];
        feedback.addProperty("percentage", total == 0 ? 0 : given[0] * 100 / total);
        feedback.addProperty("listings", offered);
        stats.add("feedback", feedback);
        JsonObject reputation = new JsonObject();
        String level = sold >= 50 ? "gold" : sold >= 10 ? "silver" : sold >= 1 ? "bronze" : "new";
        reputation.addProperty("image_url", "https://s.marketplace.example/reputation/" + level + ".png");
        reputation.addProperty("label", level);
        stats.add("seller_reputation", reputation);
        JsonObject speed = new JsonObject();
        speed.addProperty("range", sold == 0 ? "-" : sold >= 10 ? "< 1 hari" : "1-2 hari");
        speed.addProperty("transaction_count", sold);
        stats.add("seller_response_speed", speed);
        return stats;
    }

    /**
     * POST user: the signed-in user's profile fields (full name, address, country, province, gender, birth date,
     * biography). Answers with the profile as other users see it, the sent fields included.
     */
    private Object editProfile(StubServer.Call c) throws StubServer.ApiException {
        StubServer.User user = server.currentUserOf(c);
        StubServer.ApiException invalid = new StubServer.ApiException(400, 400, "Data profil tidak valid");
        JsonObject edits = profileEdits.computeIfAbsent(user.id, k -> new JsonObject());
        String fullname = c.param("fullname");
        if (fullname != null && fullname.trim().length() > 100) {
            invalid.detail("fullname", "max", "Maksimal 100 karakter", fullname);
        }
        String biography = c.param("biography");
        if (biography != null && biography.length() > 500) {
            invalid.detail("biography", "max", "Maksimal 500 karakter", "");
        }
        String gender = c.param("gender");
        if (gender != null && !gender.matches("[0-2]")) {
            invalid.detail("gender", "in", "Jenis kelamin tidak dikenal", gender);
        }
        String day = c.param("day"), month = c.param("month"), year = c.param("year");
        if (day != null && month != null && year != null) {
            try {
                java.time.LocalDate born = java.time.LocalDate.of(Integer.parseInt(year), Integer.parseInt(month), Integer.parseInt(day));
                if (born.isAfter(java.time.LocalDate.now())) {
                    invalid.detail("year", "past", "Tanggal lahir tidak valid", year);
                }
                edits.addProperty("dateofbirth", born.toString());
            } catch (RuntimeException e) {
                invalid.detail("day", "date", "Tanggal lahir tidak valid", day + "-" + month + "-" + year);
            }
        }
        if (invalid.details.size() > 0) {
            throw invalid;
        }
        for (String key : new String[]{"fullname", "address", "country", "province", "gender", "biography"}) {
            String value = c.param(key);
            if (value != null) {
                edits.addProperty(key, value.trim());
            }
        }
        if (edits.has("province") && !edits.get("province").getAsString().isEmpty()) {
            user.province = edits.get("province").getAsString();
        }
        if ("0".equals(c.param("upload_profile"))) {
            edits.remove("profilepicture");
        }
        return profileOf(user);
    }

    /** A user's profile as StubServer answers it (the extras above included). */
    JsonObject profileOf(StubServer.User user) {
        return server.profile(user);
    }

    /** Every courier of the seed with its services; "selected" marks the services the caller ships with. */
    private Object shippingAgents(StubServer.Call c, Map<String, Long> costs, int days) {
        Set<String> chosen = c.session == null ? Collections.<String>emptySet()
                : sellerCouriers.getOrDefault(c.session.userId, Collections.<String>emptySet());
        if (costs != null && !costs.isEmpty()) {
            // a buyer's estimate preselects the cheapest service (the checkout form starts from the selected one)
            chosen = Collections.singleton(Collections.min(costs.entrySet(), Map.Entry.comparingByValue()).getKey());
        }
        JsonArray groups = new JsonArray();
        for (JsonElement e : server.seed.getAsJsonArray("couriers")) {
            JsonObject courier = e.getAsJsonObject();
            boolean pinpoint = "cod".equals(courier.get("id").getAsString());
            JsonArray methods = new JsonArray();
            for (JsonElement s : courier.getAsJsonArray("services")) {
                String id = serviceId(courier, s.getAsString());
                if (costs != null && !costs.containsKey(id)) {
                    continue;
                }
                methods.add(methodJson(courier, s.getAsString(), chosen.contains(id), costs == null ? null : costs.get(id), days));
            }
            if (methods.size() == 0) {
                continue;
            }
            JsonObject group = new JsonObject();
            group.addProperty("type", courier.get("id").getAsString());
            group.addProperty("name", courier.get("name").getAsString());
            group.addProperty("need_pinpoint", pinpoint);
            group.addProperty("image", "https://s.marketplace.example/courier/" + courier.get("id").getAsString() + ".png");
            group.add("methods", methods);
            groups.add(group);
        }
        JsonObject o = new JsonObject();
        o.add("data", groups);
        return o;
    }

    static String serviceId(JsonObject courier, String service) {
        return courier.get("id").getAsString() + "_" + service.toLowerCase().replace(' ', '_');
    }

    /** A courier service's wire entry; with a cost, also its estimate (the zone's days, one more but for YES). */
    static JsonObject methodJson(JsonObject courier, String service, boolean selected, Long cost, int days) {
        boolean pinpoint = "cod".equals(courier.get("id").getAsString());
        JsonObject m = new JsonObject();
        m.addProperty("id", serviceId(courier, service));
        m.addProperty("name", service);
        m.addProperty("type", courier.get("id").getAsString());
        m.addProperty("selected", selected ? 1 : 0);
        m.addProperty("need_pinpoint", pinpoint);
        m.addProperty("have_insurance", !pinpoint);
        m.addProperty("need_pickup", courier.has("drivers"));
        m.addProperty("image", "https://s.marketplace.example/courier/" + courier.get("id").getAsString() + ".png");
        if (cost != null) {
            m.addProperty("cost", cost);
            m.addProperty("estimation_time", (days + ("YES".equals(service) ? 0 : 1)) + " hari");
        }
        return m;
    }

    /**
     * What sending kilos with a service costs: 9000 per kilo (18000 for YES) times the zone (1 same city, 2 same
     * province, 3 elsewhere), nothing for free shipping, plus 2% of the price for cash on delivery.
     */
    static long shippingCost(JsonObject courier, String service, long kilos, int zone, boolean freeShipping, long price) {
        long perKilo = "YES".equals(service) ? 18000 : 9000;
        long cost = freeShipping ? 0 : perKilo * kilos * zone;
        if ("cod".equals(courier.get("id").getAsString())) {
            cost += Math.round(price * 0.02);
        }
        return cost;
    }

    private Set<String> knownServiceIds() {
        Set<String> ids = new LinkedHashSet<>();
        for (JsonElement e : server.seed.getAsJsonArray("couriers")) {
            for (JsonElement s : e.getAsJsonObject().getAsJsonArray("services")) {
                ids.add(serviceId(e.getAsJsonObject(), s.getAsString()));
            }
        }
        return ids;
    }

    private Object selectedCouriers(StubServer.Call c) throws StubServer.ApiException {
        StubServer.User user = server.currentUserOf(c);
        JsonObject all = (JsonObject) shippingAgents(c, null, 0);
        JsonArray data = new JsonArray();
        Set<String> chosen = sellerCouriers.getOrDefault(user.id, Collections.<String>emptySet());
        for (JsonElement g : all.getAsJsonArray("data")) {
            for (JsonElement m : g.getAsJsonObject().getAsJsonArray("methods")) {
                if (chosen.contains(m.getAsJsonObject().get("id").getAsString())) {
                    data.add(m);
                }
            }
        }
        JsonObject o = new JsonObject();
        o.add("data", data);
        return o;
    }

    /** POST v1/user/shipping_agent_methods: the seller's couriers become exactly the given service ids. */
    private Object chooseCouriers(StubServer.Call c) throws StubServer.ApiException {
        StubServer.User user = server.currentUserOf(c);
        List<String> ids = csv(c.required("shipping_ids"));
        Set<String> known = knownServiceIds();
        for (String id : ids) {
            if (!known.contains(id)) {
                throw new StubServer.ApiException(400, 400, "Kurir tidak dikenal").detail("shipping_ids", "in", "Kurir tidak dikenal", id);
            }
        }
        Set<String> chosen = ConcurrentHashMap.newKeySet();
        chosen.addAll(ids);
        sellerCouriers.put(user.id, chosen);
        return StubServer.result("ok");
    }

    private Object dropCourier(StubServer.Call c) throws StubServer.ApiException {
        StubServer.User user = server.currentUserOf(c);
        Set<String> chosen = sellerCouriers.get(user.id);
        if (chosen == null || !chosen.remove(c.required("shipping_agent_id"))) {
            throw new StubServer.ApiException(404, 404, "Kurir tidak ada di daftar");
        }
        return StubServer.result("ok");
    }

    /**
     * GET v1/fjb/lapak/{threadId}/shipping_costs: the seller's couriers with the cost of sending quantity items to
     * the destination area (dest_id). The cost grows with the weight (per started kilogram) and with the distance:
     * same city, same province, other province. Couriers that need a pinned location are left out when no
     * coordinates are given; with offer_price the cash-on-delivery service is quoted on that price.
     */
    private Object shippingCosts(StubServer.Call c) throws StubServer.ApiException {
        JsonObject listing = listing(c.required("threadId"));
        JsonObject area = null;
        for (JsonElement e : server.seed.getAsJsonArray("areas")) {
            if (e.getAsJsonObject().get("id").getAsString().equals(c.required("dest_id"))) {
                area = e.getAsJsonObject();
            }
        }
        if (area == null) {
            throw new StubServer.ApiException(400, 400, "Area tujuan tidak dikenal").detail("dest_id", "exists", "Area tujuan tidak dikenal", c.param("dest_id"));
        }
        String destCity = area.get("city_id").getAsString();
        String destProvince = null;
        for (JsonElement e : server.seed.getAsJsonArray("cities")) {
            if (e.getAsJsonObject().get("id").getAsString().equals(destCity)) {
                destProvince = e.getAsJsonObject().get("province_id").getAsString();
            }
        }
        StubServer.User seller = server.userById(listing.get("_seller").getAsString());
        String originProvince = null;
        String location = listing.get("item_location").getAsString();
        for (JsonElement e : server.seed.getAsJsonArray("provinces")) {
            // the listing's location when it is a province (the form's location picker sends its id), else the seller's
            if (e.getAsJsonObject().get("id").getAsString().equals(location)
                    || originProvince == null && e.getAsJsonObject().get("name").getAsString().equals(seller.province)) {
                originProvince = e.getAsJsonObject().get("id").getAsString();
            }
        }
        String originCity = null;
        for (JsonElement e : server.seed.getAsJsonArray("cities")) {
            if (e.getAsJsonObject().get("name").getAsString().equals(location)) {
                originCity = e.getAsJsonObject().get("id").getAsString();
                originProvince = e.getAsJsonObject().get("province_id").getAsString();
            }
        }
        int zone = destCity.equals(originCity) ? 1 : destProvince != null && destProvince.equals(originProvince) ? 2 : 3;
        int quantity = Math.max(1, intParam(c, "quantity", 1));
        long grams = Math.max(1, listing.get("_weight").getAsLong()) * quantity;
        long kilos = (grams + 999) / 1000;
        boolean pinned = c.param("latitude") != null && c.param("longitude") != null;
        Set<String> couriers = sellerCouriers.getOrDefault(listing.get("_seller").getAsString(), knownServiceIds());
        Map<String, Long> costs = new LinkedHashMap<>();
        for (JsonElement e : server.seed.getAsJsonArray("couriers")) {
            JsonObject courier = e.getAsJsonObject();
            boolean cod = "cod".equals(courier.get("id").getAsString());
            if (cod && !pinned) {
                continue;
            }
            for (JsonElement s : courier.getAsJsonArray("services")) {
                String id = serviceId(courier, s.getAsString());
                if (!couriers.contains(id)) {
                    continue;
                }
                long price = c.param("offer_price") != null ? parseLong(c.param("offer_price")) : listing.get("discounted_price").getAsLong() * quantity;
                costs.put(id, shippingCost(courier, s.getAsString(), kilos, zone, listing.get("free_shipping").getAsInt() == 1, price));
            }
        }
        return shippingAgents(c, costs, zone);
    }

    // ---------------------------------------------------------------- wire shapes

    /** The thread wire shape of a listing as seen by viewer (null: nobody signed in). */
    JsonObject threadJson(JsonObject listing, String viewer) {
        JsonObject t = new JsonObject();
        synchronized (listing) {
            for (Map.Entry<String, JsonElement> e : listing.entrySet()) {
                if (!e.getKey().startsWith("_")) {
                    t.add(e.getKey(), e.getValue().deepCopy());
                }
            }
        }
        String threadId = listing.get("thread_id").getAsString();
        String sellerId = listing.get("_seller").getAsString();
        StubServer.User seller;
        try {
            seller = server.userById(sellerId);
        } catch (StubServer.ApiException e) {
            throw new IllegalStateException(e);
        }
        List<JsonObject> all = posts.get(threadId);
        t.addProperty("reply_count", all == null ? 0 : all.size() - 1);
        t.addProperty("post_userid", seller.id);
        t.addProperty("post_username", seller.username);
        t.addProperty("display_name", displayName(seller));
        t.addProperty("usergroupid", seller.groupId);
        t.addProperty("profilepicture", "");
        t.addProperty("short_url", "https://www.marketplace.example/lapak/" + threadId);
        String[] pictures = listing.get("_pictures").getAsString().split(",");
        JsonObject content = new JsonObject();
        content.addProperty("thumbnail", pictures[0]);
        content.addProperty("thumbnail_compact", listing.get("_pictures").getAsString());
        content.addProperty("url", listing.get("_pictures").getAsString());
        t.add("content", content);
        JsonObject shipping = new JsonObject();
        shipping.addProperty("weight", listing.get("_weight").getAsLong());
        JsonArray methods = new JsonArray();
        for (String courier : sellerCouriers.getOrDefault(sellerId, Collections.emptySet())) {
            methods.add(courier);
        }
        shipping.add("methods", methods);
        shipping.add("custom_methods", listing.get("_custom_shipping").deepCopy());
        // shipped from the seller's address with the seller's couriers, as the create form set them
        shipping.add("location", BuyRoutes.defaultAddress(server, sellerId));
        shipping.add("shipping_types", courierTypes(sellerId));
        t.add("shipping", shipping);
        t.addProperty("can_buynow", threadFlag(listing, "can_buynow"));
        t.addProperty("can_nego", threadFlag(listing, "can_nego"));
        t.addProperty("is_subscribed", viewer != null && subscribers.getOrDefault(threadId, Collections.emptySet()).contains(viewer));
        t.addProperty("sundul_enabled", PREFIX_ACTIVE.equals(listing.get("prefix_id").getAsString()) ? 1 : 0);
        t.addProperty("sundul_count_remainder", bumpsLeft(sellerId));
        JsonObject lastPost = new JsonObject();
        JsonObject last = all == null || all.isEmpty() ? null : all.get(all.size() - 1);
        lastPost.addProperty("post_id", last == null ? "" : last.get("post_id").getAsString());
        lastPost.addProperty("dateline", listing.get("_last_bump").getAsLong());
        t.add("last_post", lastPost);
        return t;
    }

    /** can_buynow / can_nego from the payment mechanisms the seller chose: "3" buy now, "2" nego. */
    private static int threadFlag(JsonObject listing, String flag) {
        String id = flag.equals("can_buynow") ? "3" : "2";
        for (JsonElement e : listing.getAsJsonArray("payment_mechanism")) {
            if (id.equals(e.getAsString())) {
                return 1;
            }
        }
        return 0;
    }

    private JsonObject additionalItem(JsonObject listing) {
        JsonObject o = new JsonObject();
        o.addProperty("thread_id", listing.get("thread_id").getAsString());
        o.addProperty("thread_title", listing.get("title").getAsString());
        o.addProperty("thread_type", THREAD_TYPE_LAPAK);
        o.addProperty("dateline", listing.get("dateline").getAsLong());
        o.addProperty("thumbnail", listing.get("_pictures").getAsString().split(",")[0]);
        o.addProperty("open", listing.get("open").getAsInt());
        o.addProperty("sticky", 0);
        o.addProperty("hot_thread", 0);
        JsonObject status = new JsonObject();
        status.addProperty("deleted", 0);
        status.addProperty("open", listing.get("open").getAsInt());
        status.addProperty("spam", 0);
        status.addProperty("sticky", 0);
        status.addProperty("unapprove", 0);
        o.add("thread_status", status);
        o.add("moderation_status", status.deepCopy());
        o.addProperty("post_title", listing.get("title").getAsString());
        o.addProperty("last_post", listing.get("_last_bump").getAsLong());
        o.addProperty("item_price", listing.get("item_price").getAsLong());
        o.addProperty("discount", listing.get("discount").getAsFloat());
        o.addProperty("discounted_price", listing.get("discounted_price").getAsLong());
        return o;
    }

    private JsonObject post(String postId, String threadId, StubServer.User user, String title, String text, long dateline) {
        JsonObject p = new JsonObject();
        p.addProperty("post_id", postId);
        p.addProperty("thread_id", threadId);
        p.addProperty("title", title);
        p.addProperty("text", text);
        p.addProperty("decoded", text);
        p.addProperty("dateline", dateline);
        p.addProperty("post_userid", user.id);
        p.addProperty("post_username", user.username);
        p.addProperty("display_name", displayName(user));
        p.addProperty("profilepicture", "");
        p.addProperty("usertitle", "");
        return p;
    }

    private JsonObject contact(StubServer.User user) {
        JsonObject o = StubServer.result("ok");
        o.addProperty("email", user.email);
        o.addProperty("phone", user.phone);
        return o;
    }

    // ---------------------------------------------------------------- rules and helpers

    /**
     * A user with a verified e-mail or phone (AccountRoutes' verification) passes. No e-mail and no phone: 723; an
     * unverified e-mail: 720; an unverified phone only: 721.
     */
    private StubServer.User requireVerifiedContact(StubServer.User user) throws StubServer.ApiException {
        if (user.email == null && user.phone == null) {
            throw new StubServer.ApiException(400, ERROR_NO_EMAIL, "Daftarkan dan verifikasi email terlebih dahulu");
        }
        AccountRoutes accounts = AccountRoutes.of(server);
        if (!accounts.emailVerified(user) && !accounts.phoneVerified(user)) {
            throw user.email != null
                    ? new StubServer.ApiException(400, ERROR_EMAIL_UNVERIFIED, "Verifikasi email terlebih dahulu")
                    : new StubServer.ApiException(400, ERROR_PHONE_UNVERIFIED, "Verifikasi nomor telepon terlebih dahulu");
        }
        return user;
    }

    private static void requireSeller(JsonObject listing, StubServer.User user) throws StubServer.ApiException {
        if (!listing.get("_seller").getAsString().equals(user.id)) {
            throw new StubServer.ApiException(403, 403, "Hanya penjual yang bisa mengubah lapak ini");
        }
    }

    private JsonObject listing(String threadId) throws StubServer.ApiException {
        JsonObject listing = threadId == null ? null : listings.get(threadId);
        if (listing == null) {
            throw new StubServer.ApiException(404, 404, "Lapak tidak ditemukan");
        }
        return listing;
    }

    private JsonObject category(String categoryId) throws StubServer.ApiException {
        for (JsonElement e : server.seed.getAsJsonArray("categories")) {
            if (e.getAsJsonObject().get("forum_id").getAsString().equals(categoryId)) {
                return e.getAsJsonObject();
            }
        }
        throw new StubServer.ApiException(400, 400, "Kategori tidak ditemukan").detail("forum_id", "exists", "Kategori tidak ditemukan", categoryId);
    }

    private List<JsonObject> snapshot() {
        synchronized (listings) {
            return new ArrayList<>(listings.values());
        }
    }

    private String displayName(StubServer.User user) {
        JsonObject edits = profileEdits.get(user.id);
        return edits != null && edits.has("fullname") && !edits.get("fullname").getAsString().isEmpty()
                ? edits.get("fullname").getAsString() : user.username;
    }

    private static void checkLength(StubServer.ApiException invalid, String key, String value, JsonObject rule) {
        int length = value == null ? 0 : value.length();
        if (rule.get("required").getAsBoolean() && length == 0) {
            invalid.detail(key, "required", "Wajib diisi", "");
        } else if (length > 0 && length < rule.get("min").getAsInt()) {
            invalid.detail(key, "min", "Minimal " + rule.get("min").getAsInt() + " karakter", value);
        } else if (length > rule.get("max").getAsInt()) {
            invalid.detail(key, "max", "Maksimal " + rule.get("max").getAsInt() + " karakter", value);
        }
    }

    private static String trimmed(String value) {
        return value == null ? "" : value.trim();
    }

    /** A JSON array of strings as the app sends it ("[\"a\",\"b\"]"); a plain comma list is read too. */
    private static List<String> jsonList(String raw) {
        List<String> out = new ArrayList<>();
        if (raw == null || raw.trim().isEmpty()) {
            return out;
        }
        String text = raw.trim();
        if (text.startsWith("[")) {
            for (JsonElement e : JsonParser.parseString(text).getAsJsonArray()) {
                if (!e.isJsonNull() && !e.getAsString().trim().isEmpty()) {
                    out.add(e.getAsString().trim());
                }
            }
            return out;
        }
        return csv(text);
    }

    private static List<String> csv(String raw) {
        Set<String> out = new LinkedHashSet<>();
        if (raw != null) {
            for (String part : raw.split(",")) {
                if (!part.trim().isEmpty()) {
                    out.add(part.trim());
                }
            }
        }
        return new ArrayList<>(out);
    }

    private static int intParam(StubServer.Call c, String name, int fallback) {
        try {
            String value = c.param(name);
            return value == null || value.isEmpty() ? fallback : Math.max(0, Integer.parseInt(value));
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    private static long parseLong(String value) {
        try {
            return value == null || value.isEmpty() ? 0 : (long) Double.parseDouble(value);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static float parseFloat(String value) {
        try {
            return value == null || value.isEmpty() ? 0 : Float.parseFloat(value);
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    /** The seed seller's catalogue from products_seed.json, created as if the seller had posted it. */
    private void seedListings() {
        try (InputStream in = ProductRoutes.class.getResourceAsStream("products_seed.json")) {
            if (in == null) {
                return;
            }
            JsonObject seedProducts = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
            for (JsonElement e : seedProducts.getAsJsonArray("listings")) {
                JsonObject item = e.getAsJsonObject();
                StubServer.User seller = server.findUser(item.get("seller").getAsString());
                JsonObject category = category(item.get("forum_id").getAsString());
                String threadId = String.valueOf(nextThreadId.incrementAndGet());
                String postId = String.valueOf(nextPostId.incrementAndGet());
                long dateline = StubServer.now() - item.get("age_days").getAsLong() * 86400;
                long price = item.get("price").getAsLong();
                float discount = item.has("discount") ? item.get("discount").getAsFloat() : 0;
                JsonObject listing = new JsonObject();
                listing.addProperty("thread_id", threadId);
                listing.addProperty("first_post_id", postId);
                listing.addProperty("thread_type", THREAD_TYPE_LAPAK);
                listing.addProperty("title", item.get("title").getAsString());
                listing.addProperty("_message", item.get("message").getAsString());
                listing.addProperty("forum_id", category.get("forum_id").getAsString());
                listing.addProperty("forum_title", category.get("name").getAsString());
                listing.addProperty("item_price", price);
                listing.addProperty("discount", discount);
                listing.addProperty("discounted_price", Math.round(price * (100 - discount) / 100.0));
                listing.addProperty("item_condition", item.get("condition").getAsString());
                listing.addProperty("item_location", item.get("location").getAsString());
                listing.addProperty("tagsearch", item.get("tags").getAsString());
                listing.addProperty("initial_prefix_id", PREFIX_ACTIVE);
                listing.addProperty("prefix_id", item.get("prefix").getAsString());
                listing.addProperty("_pictures", item.get("pictures").getAsString());
                listing.add("payment_mechanism", item.getAsJsonArray("payment_mechanism").deepCopy());
                listing.add("_custom_shipping", new JsonArray());
                listing.addProperty("_weight", item.get("weight").getAsLong());
                listing.addProperty("free_shipping", item.get("free_shipping").getAsInt());
                listing.addProperty("dateline", dateline);
                listing.addProperty("_last_bump", dateline);
                if (PREFIX_SOLD.equals(item.get("prefix").getAsString())) {
                    listing.addProperty("_sold_at", dateline + 86400);
                }
                listing.addProperty("_seller", seller.id);
                listing.addProperty("views", 0);
                listing.addProperty("sold_count", 0);
                listing.addProperty("open", 1);
                listings.put(threadId, listing);
                List<JsonObject> list = new CopyOnWriteArrayList<>();
                list.add(post(postId, threadId, seller, item.get("title").getAsString(), item.get("message").getAsString(), dateline));
                posts.put(threadId, list);
                threadOfPost.put(postId, threadId);
            }
        } catch (IOException | StubServer.ApiException e) {
            throw new IllegalStateException("products_seed.json", e);
        }
    }
}
