/*
 * STAND-IN endpoints of the browsing area (README, "The stand-in server"): home showcases, categories, product search with
 * its filters and facets, seller search, recommendations by category, favourites (subscribed listings), forum
 * threads and pinned map locations. Everything is answered from the listings of the products area (ProductRoutes:
 * its catalogue and what sellers posted, in the thread wire shape the app reads), browse.json beside seed.json
 * (banners, forum threads, map bounds), the seed's categories, the users the server knows and what clients sent
 * (favourites are the listings a user subscribed to through the products area's subscribe endpoints, replayed from
 * the requests the server saw).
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
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class BrowseRoutes {

    private static final int DEFAULT_LIMIT = 20;
    private static final int SHOWCASE_SIZE = 10;
    private static final String BRANKAS = "1";
    /** The marketplace's own forum: the app lists the categories under it (its Category.RESERVED_ID). */
    private static final String MARKETPLACE_FORUM = "25";
    /** The marketplace's links, on a host the app's DeepLinkRouter routes (its KNOWN_HOSTS). */
    private static final String LINK = "https://www.forum-a.example/";
    /** The filter terms the app puts after the keyword in q (SearchLapakParam.toString). */
    private static final Pattern TERM = Pattern.compile(
            "(?:^|\\s)(category|type|location|prefix|plus_member|verified_seller|has_image|min_price|max_price|username):");
    /** A favourite being kept or dropped (the products area answers these; the requests are replayed here). */
    private static final Pattern SUBSCRIBE = Pattern.compile("subscribe/thread/([^/]+)");
    /** Item condition ids and the names the app's facet keys carry (ItemCondition). */
    private static final Map<String, String> CONDITION_NAMES = new LinkedHashMap<>();

    static {
        CONDITION_NAMES.put("1", "New");
        CONDITION_NAMES.put("0", "Second");
        CONDITION_NAMES.put("2", "Refurbished");
    }

    private final StubServer s;
    private final JsonObject data;

    BrowseRoutes(StubServer server) {
        this.s = server;
        try (InputStream in = StubServer.class.getResourceAsStream("browse.json")) {
            data = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException("browse.json missing", e);
        }
    }

    void register() {
        s.route("GET", "v2/fjb/showcases", this::showcases);
        s.route("GET", "v1/categories", c -> forums());
        s.route("GET", "v1/search/lapak", this::searchListings);
        s.route("GET", "search/user", this::searchSellers);
        s.route("GET", "v1/latest_products", this::latestByCategory);
        s.route("GET", "v1/subscribe/lapak", this::favouritePage);
        s.route("POST", "v1/fjb/location/maps/validation", this::validateMapLocation);
        // forum threads carry ids starting with "f"; every other thread id is the products area's
        s.route("GET", "v1/thread/f{threadId}", c -> forumThreadPage("f" + c.param("threadId")));
    }

    // ---------------------------------------------------------------- the listings

    /**
     * Every listing in its thread wire shape, newest first: the products area's (its catalogue and what sellers
     * posted), which also answers their detail, favourites and purchases.
     */
    List<JsonObject> threads() {
        List<JsonObject> all = new ArrayList<>(ProductRoutes.listings(s));
        all.sort(Comparator.comparingLong(BrowseRoutes::created).reversed());
        return all;
    }

    private JsonObject threadById(String threadId) {
        for (JsonObject t : threads()) {
            if (str(t, "thread_id").equals(threadId)) {
                return t;
            }
        }
        return null;
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() || !e.isJsonPrimitive() ? "" : e.getAsString();
    }

    private static long number(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() || !e.isJsonPrimitive() ? 0 : e.getAsLong();
    }

    private static long created(JsonObject t) {
        return number(t, "dateline");
    }

    /** The price a buyer pays: the discounted one when there is one. */
    private static long price(JsonObject t) {
        long discounted = number(t, "discounted_price");
        return discounted > 0 ? discounted : number(t, "item_price");
    }

    private static boolean isSold(JsonObject t) {
        return "sold".equals(str(t, "prefix_id"));
    }

    /** Escrow ("rekening bersama") payment is payment mechanism "1". */
    private static boolean takesBrankas(JsonObject t) {
        JsonElement payments = t.get("payment_mechanism");
        if (payments != null && payments.isJsonArray()) {
            for (JsonElement p : payments.getAsJsonArray()) {
                if (BRANKAS.equals(p.getAsString())) {
                    return true;
                }
            }
        }
        return false;
    }

    private static String image(JsonObject t) {
        JsonElement content = t.get("content");
        if (content == null || !content.isJsonObject()) {
            return "";
        }
        return str(content.getAsJsonObject(), "thumbnail");
    }

    private StubServer.User seller(JsonObject t) {
        try {
            return s.userById(str(t, "post_userid"));
        } catch (StubServer.ApiException e) {
            return null;
        }
    }

    private boolean isPremium(StubServer.User u) {
        for (JsonElement g : data.getAsJsonArray("premium_group_ids")) {
            if (u != null && g.getAsString().equals(u.groupId)) {
                return true;
            }
        }
        return false;
    }

    private boolean isVerified(StubServer.User u) {
        return u != null && (AccountRoutes.of(s).emailVerified(u) || AccountRoutes.of(s).phoneVerified(u));
    }

    private static String avatar(StubServer.User u) {
        return u == null ? "" : "https://s.marketplace.example/avatar/" + u.id + ".png";
    }

    /** A listing as a showcase entry (ThreadProduct). */
    private JsonObject showcaseProduct(JsonObject t) {
        StubServer.User u = seller(t);
        JsonObject p = new JsonObject();
        p.addProperty("thread_id", str(t, "thread_id"));
        p.addProperty("thread_type", number(t, "thread_type"));
        p.addProperty("title", str(t, "title"));
        p.addProperty("image", image(t));
        p.addProperty("price", number(t, "item_price"));
        p.addProperty("discounted_price", number(t, "discounted_price"));
        p.addProperty("seller_id", str(t, "post_userid"));
        p.addProperty("seller_username", str(t, "post_username"));
        p.addProperty("seller_avatar", avatar(u));
        p.addProperty("url", "https://www.marketplace.example/lapak/" + str(t, "thread_id"));
        return p;
    }

    // ---------------------------------------------------------------- categories

    private Map<String, JsonObject> categoriesById() {
        Map<String, JsonObject> byId = new LinkedHashMap<>();
        for (JsonElement e : s.seed.getAsJsonArray("categories")) {
            byId.put(e.getAsJsonObject().get("forum_id").getAsString(), e.getAsJsonObject());
        }
        return byId;
    }

    private String categoryName(String id) {
        JsonObject c = categoriesById().get(id);
        return c == null ? "" : c.get("name").getAsString();
    }

    /** The category and every category under it. */
    private Set<String> withDescendants(Set<String> ids) {
        Map<String, JsonObject> byId = categoriesById();
        Set<String> all = new LinkedHashSet<>(ids);
        boolean grew = true;
        while (grew) {
            grew = false;
            for (JsonObject c : byId.values()) {
                if (all.contains(c.get("parent_id").getAsString()) && all.add(c.get("forum_id").getAsString())) {
                    grew = true;
                }
            }
        }
        return all;
    }

    /**
     * GET v1/categories: the marketplace's forum (MARKETPLACE_FORUM, the root the app shows categories under) and
     * every category of the seed below it, with their children (child_list, the category itself left out: the app
 * builds its tree from it) and ancestors worked out from the parent ids.
     */
    JsonArray forums() {
        Map<String, JsonObject> byId = new LinkedHashMap<>();
        for (JsonObject cat : categoriesById().values()) {
            JsonObject f = cat.deepCopy();
            if ("-1".equals(f.get("parent_id").getAsString())) {
                f.addProperty("parent_id", MARKETPLACE_FORUM);
            }
            byId.put(f.get("forum_id").getAsString(), f);
        }
        JsonObject root = new JsonObject();
        root.addProperty("forum_id", MARKETPLACE_FORUM);
        root.addProperty("parent_id", "-1");
        root.addProperty("channel_id", "1");
        root.addProperty("name", "Jual Beli");
        root.addProperty("description", "Forum jual beli");
        root.addProperty("display_order", 0);
        JsonArray forums = new JsonArray();
        List<JsonObject> all = new ArrayList<>();
        all.add(root);
        all.addAll(byId.values());
        for (JsonObject cat : all) {
            JsonObject f = cat.deepCopy();
            String id = cat.get("forum_id").getAsString();
            List<String> children = new ArrayList<>();
            for (JsonObject other : all) {
                if (id.equals(other.get("parent_id").getAsString())) {
                    children.add(other.get("forum_id").getAsString());
                }
            }
            List<String> parents = new ArrayList<>();
            for (JsonObject p = cat; p != null; p = byId.get(p.get("parent_id").getAsString())) {
                parents.add(p.get("forum_id").getAsString());
            }
            if (!MARKETPLACE_FORUM.equals(id)) {
                parents.add(MARKETPLACE_FORUM);
            }
            parents.add("-1");
            f.addProperty("child_list", String.join(",", children));
            f.addProperty("parent_list", String.join(",", parents));
            f.addProperty("visible", "1");
            f.addProperty("icon_url", "https://s.marketplace.example/category/" + id + ".png");
            f.addProperty("redirect_forum_type", "0");
            f.addProperty("redirect_forum_id", "0");
            forums.add(f);
        }
        return forums;
    }

    // ---------------------------------------------------------------- home

    /**
     * GET v2/fjb/showcases?forum_ids=: one group holding the banners, the newest listings, the newest listings of the
     * categories the user searched in (forum_ids, when given) and the forum's threads.
     */
    private Object showcases(StubServer.Call c) {
        JsonArray sections = new JsonArray();

        JsonObject banner = section("banner", "", "", "");
        banner.add("items", data.getAsJsonArray("banners").deepCopy());
        sections.add(banner);

        List<JsonObject> active = new ArrayList<>();
        for (JsonObject t : threads()) {
            if (!isSold(t)) {
                active.add(t);
            }
        }
        List<String> top = new ArrayList<>();
        for (JsonObject cat : categoriesById().values()) {
            if ("-1".equals(cat.get("parent_id").getAsString())) {
                top.add(cat.get("forum_id").getAsString());
            }
        }
        sections.add(productSection("Barang Terbaru", active, LINK + "latest_products?forum_ids=" + String.join(",", top)));

        String forumIds = c.param("forum_ids");
        if (forumIds != null && !forumIds.trim().isEmpty()) {
            Set<String> ids = withDescendants(new LinkedHashSet<>(Arrays.asList(forumIds.split(","))));
            List<JsonObject> picked = new ArrayList<>();
            for (JsonObject t : active) {
                if (ids.contains(str(t, "forum_id"))) {
                    picked.add(t);
                }
            }
            if (!picked.isEmpty()) {
                sections.add(productSection("Sesuai Pencarianmu", picked,
                        LINK + "latest_products?forum_ids=" + String.join(",", ids)));
            }
        }

        JsonObject forum = section("forum_showcase", "Dari Forum", "Diskusi terbaru di forum",
                "https://www.forum.example/");
        JsonArray threads = new JsonArray();
        for (JsonElement e : data.getAsJsonArray("forum_threads")) {
            JsonObject t = e.getAsJsonObject();
            JsonObject p = new JsonObject();
            p.addProperty("thread_id", t.get("thread_id").getAsString());
            p.addProperty("title", t.get("title").getAsString());
            p.addProperty("description", t.get("description").getAsString());
            p.addProperty("image", t.get("image").getAsString());
            p.addProperty("url", "https://www.forum.example/thread/" + t.get("thread_id").getAsString());
            threads.add(p);
        }
        forum.add("items", threads);
        sections.add(forum);

        JsonObject group = section("mixed", "Jual Beli", "Pilihan hari ini", "");
        group.add("items", sections);
        JsonArray groups = new JsonArray();
        groups.add(group);
        JsonObject o = new JsonObject();
        o.add("data", groups);
        return o;
    }

    private static JsonObject section(String type, String title, String description, String url) {
        JsonObject o = new JsonObject();
        o.addProperty("section_item_type", type);
        o.addProperty("title", title);
        o.addProperty("description", description);
        o.addProperty("icon", "https://s.marketplace.example/icon/" + type + ".png");
        o.addProperty("url", url);
        o.addProperty("visible", !title.isEmpty());
        return o;
    }

    private JsonObject productSection(String title, List<JsonObject> from, String url) {
        JsonObject o = section("fjb_showcase", title, "", url);
        JsonArray items = new JsonArray();
        for (JsonObject t : from.subList(0, Math.min(SHOWCASE_SIZE, from.size()))) {
            items.add(showcaseProduct(t));
        }
        o.add("items", items);
        return o;
    }

    // ---------------------------------------------------------------- product search

    /** The keyword and the filter terms of q. */
    static final class Query {
        String keyword = "";
        final Map<String, String> terms = new LinkedHashMap<>();

        static Query parse(String q) {
            Query query = new Query();
            String text = q == null ? "" : q;
            Matcher m = TERM.matcher(text);
            List<int[]> starts = new ArrayList<>();
            List<String> names = new ArrayList<>();
            while (m.find()) {
                starts.add(new int[]{m.start(), m.end()});
                names.add(m.group(1));
            }
            query.keyword = (starts.isEmpty() ? text : text.substring(0, starts.get(0)[0])).trim();
            for (int i = 0; i < starts.size(); i++) {
                int end = i + 1 < starts.size() ? starts.get(i + 1)[0] : text.length();
                query.terms.put(names.get(i), text.substring(starts.get(i)[1], end).trim());
            }
            return query;
        }

        Set<String> list(String name) {
            Set<String> values = new LinkedHashSet<>();
            String v = terms.get(name);
            if (v != null) {
                for (String part : v.split(",")) {
                    if (!part.trim().isEmpty()) {
                        values.add(part.trim().toLowerCase(Locale.ROOT));
                    }
                }
            }
            return values;
        }

        boolean flag(String name) {
            return "true".equalsIgnoreCase(terms.get(name));
        }

        Long number(String name) {
            String v = terms.get(name);
            if (v == null || v.isEmpty()) {
                return null;
            }
            try {
                return Long.parseLong(v.replaceAll("[^0-9]", ""));
            } catch (NumberFormatException e) {
                return null;
            }
        }
    }

    private static boolean matchesKeyword(JsonObject l, String keyword) {
        if (keyword.isEmpty()) {
            return true;
        }
        String text = (str(l, "title") + " " + str(l, "first_post_preview") + " " + str(l, "tagsearch"))
                .toLowerCase(Locale.ROOT);
        for (String word : keyword.toLowerCase(Locale.ROOT).split("\\s+")) {
            if (!text.contains(word)) {
                return false;
            }
        }
        return true;
    }

    /**
     * The filters as the app sends them: category (with sub-categories), type (item condition, by name or id),
     * location, prefix (wts for listings on sale, sold for sold ones), plus_member / verified_seller (posted by; either
     * badge), has_image (the "rekening bersama only" switch: listings that take escrow payment), min_price, max_price
     * (on the price paid), username (part of the seller's name).
     */
    private boolean matches(JsonObject l, Query q) {
        if (!matchesKeyword(l, q.keyword)) {
            return false;
        }
        Set<String> categories = q.list("category");
        if (!categories.isEmpty() && !withDescendants(categories).contains(str(l, "forum_id"))) {
            return false;
        }
        Set<String> conditions = q.list("type");
        if (!conditions.isEmpty()) {
            String id = str(l, "item_condition");
            String name = CONDITION_NAMES.getOrDefault(id, "").toLowerCase(Locale.ROOT);
            if (!conditions.contains(id) && !conditions.contains(name)) {
                return false;
            }
        }
        Set<String> locations = q.list("location");
        if (!locations.isEmpty() && !locations.contains(str(l, "item_location").toLowerCase(Locale.ROOT))) {
            return false;
        }
        Set<String> prefixes = q.list("prefix");
        if (!prefixes.isEmpty() && !prefixes.contains(isSold(l) ? "sold" : "wts")) {
            return false;
        }
        boolean plus = q.flag("plus_member");
        boolean verified = q.flag("verified_seller");
        if (plus || verified) {
            StubServer.User u = seller(l);
            if (!((plus && isPremium(u)) || (verified && isVerified(u)))) {
                return false;
            }
        }
        if (q.flag("has_image") && !takesBrankas(l)) {
            return false;
        }
        Long min = q.number("min_price");
        if (min != null && price(l) < min) {
            return false;
        }
        Long max = q.number("max_price");
        if (max != null && price(l) > max) {
            return false;
        }
        String username = q.terms.get("username");
        if (username != null && !username.isEmpty()
                && !str(l, "post_username").toLowerCase(Locale.ROOT).contains(username.toLowerCase(Locale.ROOT))) {
            return false;
        }
        return true;
    }

    private static void sort(List<JsonObject> items, String sort, String order) {
        Comparator<JsonObject> cmp;
        if ("price".equals(sort)) {
            cmp = Comparator.comparingLong(BrowseRoutes::price);
        } else if ("date".equals(sort) || "last_post".equals(sort) || "lastpost".equals(sort)) {
            cmp = Comparator.comparingLong(BrowseRoutes::created);
        } else {
            return;
        }
        items.sort("desc".equals(order) ? cmp.reversed() : cmp);
    }

    private static int intParam(StubServer.Call c, String name, int fallback) {
        try {
            return c.param(name) == null || c.param(name).isEmpty() ? fallback : Integer.parseInt(c.param(name));
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    /** A page of items from a cursor (the offset, "0" or empty for the first page); cursor of the next page or "". */
    private static <T> List<T> page(List<T> all, StubServer.Call c, String[] nextCursor) {
        int offset = intParam(c, "cursor", 0);
        int limit = intParam(c, "limit", DEFAULT_LIMIT);
        if (limit <= 0) {
            limit = DEFAULT_LIMIT;
        }
        int from = Math.min(offset, all.size());
        int to = Math.min(from + limit, all.size());
        nextCursor[0] = to < all.size() ? String.valueOf(to) : "";
        return all.subList(from, to);
    }

    /** GET v1/search/lapak?q=&cursor=&limit=&sort=&order=: the matching listings, one page, and the facets of all of them. */
    private Object searchListings(StubServer.Call c) {
        Query q = Query.parse(c.param("q"));
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject t : threads()) {
            if (matches(t, q)) {
                found.add(t);
            }
        }
        sort(found, c.param("sort"), c.param("order"));

        String[] next = new String[1];
        JsonArray items = new JsonArray();
        items.addAll(toArray(page(found, c, next)));

        Map<String, Long> byCategory = new LinkedHashMap<>();
        Map<String, Long> byPrefix = new LinkedHashMap<>();
        Map<String, Long> byLocation = new LinkedHashMap<>();
        Map<String, Long> byCondition = new LinkedHashMap<>();
        long premium = 0;
        long verified = 0;
        for (JsonObject l : found) {
            byCategory.merge(str(l, "forum_id"), 1L, Long::sum);
            byPrefix.merge(isSold(l) ? "sold" : "wts", 1L, Long::sum);
            byLocation.merge(str(l, "item_location"), 1L, Long::sum);
            byCondition.merge(CONDITION_NAMES.getOrDefault(str(l, "item_condition"), "New"), 1L, Long::sum);
            StubServer.User u = seller(l);
            premium += isPremium(u) ? 1 : 0;
            verified += isVerified(u) ? 1 : 0;
        }
        JsonObject facet = new JsonObject();
        facet.add("forum_id", counts(byCategory));
        facet.add("prefix_id", counts(byPrefix));
        facet.add("item_location", counts(byLocation));
        facet.add("item_condition", counts(byCondition));
        facet.add("seller_type", counts(Collections.singletonMap("plus", premium)));
        facet.add("seller_verified", counts(Collections.singletonMap("verified", verified)));

        JsonObject o = new JsonObject();
        o.addProperty("cursor", next[0]);
        o.addProperty("numFound", found.size());
        o.add("item", items);
        o.add("facet", facet);
        return o;
    }

    /** Facet entries: the value the app keys the filter on goes in name (FilterValueMapper reads it from there). */
    private static JsonArray counts(Map<String, Long> counts) {
        JsonArray a = new JsonArray();
        for (Map.Entry<String, Long> e : counts.entrySet()) {
            JsonObject o = new JsonObject();
            o.addProperty("id", e.getKey());
            o.addProperty("name", e.getKey());
            o.addProperty("count", e.getValue());
            a.add(o);
        }
        return a;
    }

    // ---------------------------------------------------------------- seller search

    /** Everyone the server knows; user ids are handed out in sequence from 1001 and never removed. */
    private List<StubServer.User> users() {
        List<StubServer.User> users = new ArrayList<>();
        for (int id = 1001; ; id++) {
            try {
                users.add(s.userById(String.valueOf(id)));
            } catch (StubServer.ApiException e) {
                return users;
            }
        }
    }

    /** GET search/user?q=&page=&limit=&sort=username&order=: the users whose name holds q, one page. */
    private Object searchSellers(StubServer.Call c) {
        String q = c.param("q") == null ? "" : c.param("q").trim().toLowerCase(Locale.ROOT);
        List<StubServer.User> found = new ArrayList<>();
        for (StubServer.User u : users()) {
            if (u.username.toLowerCase(Locale.ROOT).contains(q)) {
                found.add(u);
            }
        }
        Comparator<StubServer.User> byName = Comparator.comparing(u -> u.username.toLowerCase(Locale.ROOT));
        found.sort("desc".equals(c.param("order")) ? byName.reversed() : byName);

        int page = Math.max(1, intParam(c, "page", 1));
        int limit = intParam(c, "limit", DEFAULT_LIMIT);
        if (limit <= 0) {
            limit = DEFAULT_LIMIT;
        }
        int from = Math.min((page - 1) * limit, found.size());
        int to = Math.min(from + limit, found.size());
        JsonArray items = new JsonArray();
        for (StubServer.User u : found.subList(from, to)) {
            JsonObject p = s.profile(u);
            p.addProperty("profilepicture", avatar(u));
            items.add(p);
        }
        JsonObject o = new JsonObject();
        o.add("item", items);
        o.addProperty("current_page", page);
        o.addProperty("per_page", limit);
        o.addProperty("total", found.size());
        o.addProperty("total_current", to - from);
        o.addProperty("total_page", (found.size() + limit - 1) / limit);
        o.addProperty("numFound", found.size());
        return o;
    }

    // ---------------------------------------------------------------- recommendations

    /** GET v1/latest_products?forum_ids=&cursor=&limit=: the newest listings on sale in those categories (all when none). */
    private Object latestByCategory(StubServer.Call c) {
        String forumIds = c.param("forum_ids");
        Set<String> ids = forumIds == null || forumIds.trim().isEmpty() ? null
                : withDescendants(new HashSet<>(Arrays.asList(forumIds.split(","))));
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject t : threads()) {
            if (!isSold(t) && (ids == null || ids.contains(str(t, "forum_id")))) {
                found.add(t);
            }
        }
        String[] next = new String[1];
        JsonArray threads = toArray(page(found, c, next));
        JsonObject o = new JsonObject();
        o.addProperty("cursor", next[0]);
        o.add("thread", threads);
        return o;
    }

    // ---------------------------------------------------------------- favourites

    /**
     * The thread ids a user keeps as favourites, newest first: the subscribe (POST) and unsubscribe (DELETE)
     * requests the user sent, replayed in order.
     */
    private List<String> favouriteIds(String userId) {
        List<String> ids = new ArrayList<>();
        for (StubServer.Recorded r : s.requests()) {
            Matcher m = SUBSCRIBE.matcher(r.path);
            if (!userId.equals(r.userId) || !m.matches()) {
                continue;
            }
            ids.remove(m.group(1));
            if ("POST".equals(r.method)) {
                ids.add(0, m.group(1));
            }
        }
        return ids;
    }

    /** GET v1/subscribe/lapak?cursor=&limit=: the signed-in user's favourite listings, newest favourite first. */
    private Object favouritePage(StubServer.Call c) throws StubServer.ApiException {
        StubServer.User user = s.currentUserOf(c);
        List<JsonObject> kept = new ArrayList<>();
        for (String id : favouriteIds(user.id)) {
            JsonObject t = threadById(id);
            if (t != null) {
                t.addProperty("is_subscribed", true);
                kept.add(t);
            }
        }
        String[] next = new String[1];
        List<JsonObject> page = page(kept, c, next);
        JsonObject o = new JsonObject();
        o.addProperty("cursor", next[0]);
        o.add("thread", toArray(page));
        o.addProperty("total", kept.size());
        o.addProperty("total_current", page.size());
        return o;
    }

    private static JsonArray toArray(List<JsonObject> items) {
        JsonArray a = new JsonArray();
        for (JsonObject o : items) {
            a.add(o);
        }
        return a;
    }

    // ---------------------------------------------------------------- map locations

    /**
     * POST v1/fjb/location/maps/validation (province_id, city_id, area_id, latitude, longitude): a pinned point is
     * accepted when it lies inside the most precise of the chosen area, city and province whose bounds are known.
     */
    private Object validateMapLocation(StubServer.Call c) throws StubServer.ApiException {
        double latitude;
        double longitude;
        try {
            latitude = Double.parseDouble(c.required("latitude"));
            longitude = Double.parseDouble(c.required("longitude"));
        } catch (NumberFormatException e) {
            throw new StubServer.ApiException(400, 400, "Koordinat tidak valid");
        }
        JsonObject bounds = data.getAsJsonObject("location_bounds");
        for (String key : new String[]{"area_id", "city_id", "province_id"}) {
            String id = c.param(key);
            if (id != null && bounds.has(id)) {
                JsonArray b = bounds.getAsJsonArray(id);
                boolean inside = latitude >= b.get(0).getAsDouble() && longitude >= b.get(1).getAsDouble()
                        && latitude <= b.get(2).getAsDouble() && longitude <= b.get(3).getAsDouble();
                if (!inside) {
                    throw new StubServer.ApiException(400, 400, "Lokasi di luar wilayah yang dipilih")
                            .detail(key, "boundary", "Lokasi di luar wilayah", id);
                }
                break;
            }
        }
        return StubServer.result("ok");
    }

    // ---------------------------------------------------------------- forum threads

    /** GET v1/thread/{threadId} of a forum thread: the thread (type 10, a forum discussion) and its opening post. */
    private Object forumThreadPage(String threadId) throws StubServer.ApiException {
        for (JsonElement e : data.getAsJsonArray("forum_threads")) {
            JsonObject f = e.getAsJsonObject();
            if (!f.get("thread_id").getAsString().equals(threadId)) {
                continue;
            }
            StubServer.User author = s.findUser(f.get("author").getAsString());
            long created = StubServer.now() - f.get("age_hours").getAsLong() * 3600;
            JsonObject t = new JsonObject();
            t.addProperty("thread_id", threadId);
            t.addProperty("thread_type", 10);
            t.addProperty("title", f.get("title").getAsString());
            t.addProperty("forum_id", f.get("forum_id").getAsString());
            t.addProperty("forum_title", f.get("forum_title").getAsString());
            t.addProperty("dateline", created);
            t.addProperty("first_post_id", "p" + threadId);
            t.addProperty("post_userid", author == null ? "" : author.id);
            t.addProperty("post_username", author == null ? f.get("author").getAsString() : author.username);
            t.addProperty("short_url", "https://www.forum.example/thread/" + threadId);
            t.addProperty("open", 1);
            JsonObject content = new JsonObject();
            content.addProperty("thumbnail", f.get("image").getAsString());
            content.addProperty("thumbnail_compact", f.get("image").getAsString());
            content.addProperty("url", f.get("image").getAsString());
            t.add("content", content);

            JsonObject post = new JsonObject();
            post.addProperty("post_id", "p" + threadId);
            post.addProperty("post_userid", author == null ? "" : author.id);
            post.addProperty("post_username", author == null ? f.get("author").getAsString() : author.username);
            post.addProperty("display_name", author == null ? f.get("author").getAsString() : author.username);
            post.addProperty("title", f.get("title").getAsString());
            post.addProperty("dateline", created);
            post.addProperty("profilepicture", avatar(author));
            post.addProperty("usertitle", "Anggota");
            post.addProperty("is_vsl", isVerified(author));
            JsonObject body = new JsonObject();
            body.addProperty("html", f.get("content").getAsString());
            body.addProperty("plain", f.get("content").getAsString().replaceAll("<[^>]*>", ""));
            body.addProperty("bbcode", f.get("content").getAsString().replaceAll("<[^>]*>", ""));
            post.add("content", body);
            JsonArray posts = new JsonArray();
            posts.add(post);

            JsonObject o = new JsonObject();
            o.add("thread", t);
            o.add("posts", posts);
            o.addProperty("current_page", 1);
            o.addProperty("per_page", 20);
            o.addProperty("total", 1);
            o.addProperty("total_current", 1);
            o.addProperty("total_page", 1);
            return o;
        }
        throw new StubServer.ApiException(404, 404, "Thread tidak ditemukan");
    }
}
