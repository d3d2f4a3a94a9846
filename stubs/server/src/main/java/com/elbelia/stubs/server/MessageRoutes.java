/*
 * STAND-IN endpoints of the messages area (README, "The stand-in server"): offers (negotiations) and their states, private
 * message folders and threads, marketplace notifications and their unread counters, feedback, complaint cases and
 * their discussions. All state in memory; each item keeps its state as both sides act on it, and every answer is
 * computed from what clients sent before and from messages.json (labels and folders). Offers are made on the
 * products area's listings (ProductRoutes); feedback and complaints are given on the buying area's invoices
 * (BuyRoutes).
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
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;

final class MessageRoutes {

    private static final int OFFER_LIFETIME_SECONDS = 3 * 24 * 3600;

    private final StubServer s;
    private final JsonObject data;
    private final AtomicInteger nextId = new AtomicInteger(5000);
    private final List<Offer> offers = new CopyOnWriteArrayList<>();
    private final List<Note> notes = new CopyOnWriteArrayList<>();
    private final List<Pm> pms = new CopyOnWriteArrayList<>();
    private final List<BoxEntry> boxes = new CopyOnWriteArrayList<>();
    private final List<Feedback> feedbacks = new CopyOnWriteArrayList<>();
    private final List<Case> cases = new CopyOnWriteArrayList<>();
    private static final Map<StubServer, MessageRoutes> BY_SERVER = new java.util.concurrent.ConcurrentHashMap<>();

    static final class Offer {
        String id, listingId, title, image, buyerId, sellerId, message, addressId, shippingAgent, buyerName, buyerPhone, mapName;
        JsonObject address;
        long listPrice;
        String status = "created", replyMessage;
        int quantity, replyStatus, insurance;
        long price, shippingCost, date, expiredDate;
        Double latitude, longitude;
    }

    static final class Note {
        String id, userId, actionId, offerId, caseId, invoiceId;
        long date;
        boolean read;
    }

    static final class Pm {
        String id, senderId, subject, message;
        List<String> recipientIds;
        long date;
    }

    static final class BoxEntry {
        String userId, pmId, folderId;
        boolean read;
    }

    static final class Feedback {
        String id, invoiceId, senderId, receiverId, response, message;
        long date;
    }

    static final class Case {
        String id, invoiceId, buyerId, sellerId, complaintId, preferenceId, message, status = "1", closeReason;
        List<String> images = new ArrayList<>();
        List<Discussion> discussion = new CopyOnWriteArrayList<>();
        long date;
    }

    static final class Discussion {
        String id, senderId, message, image;
        long date;
    }

    MessageRoutes(StubServer server) {
        this.s = server;
        BY_SERVER.put(server, this);
        try (InputStream in = StubServer.class.getResourceAsStream("messages.json")) {
            data = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException("messages.json missing", e);
        }
        // notifications
        s.route("GET", "v3/fjb/notification/summaries", this::summaries);
        s.route("GET", "v1/fjb/notifications", this::notifications);
        s.route("POST", "v1/fjb/notifications/{notificationId}", this::markNotificationRead);
        // private messages
        s.route("GET", "pmfolder", this::folders);
        s.route("POST", "pm", this::sendPm);
        s.route("GET", "pm/{folderId}", this::pmPage);
        s.route("GET", "pm/{folderId}/{pmId}", this::readPm);
        s.route("DELETE", "pm/{folderId}/{pmIds}", this::deletePms);
        // offers
        s.route("POST", "v3/fjb/lapak/{threadId}/offers", this::createOffer);
        s.route("GET", "v1/fjb/offers/buyer", c -> offerPage(c, true));
        s.route("GET", "v2/fjb/offers/seller", c -> offerPage(c, false));
        s.route("GET", "v1/fjb/offers/{negoId}/permissions", this::reofferPermission);
        s.route("POST", "v1/fjb/offers/{negoId}/approval", this::approveOffer);
        s.route("POST", "v1/fjb/offers/{negoId}/rejection", this::rejectOffer);
        s.route("GET", "v1/fjb/offers/{negoId}", c -> offerJson(visibleOffer(c, c.param("negoId"))));
        // feedback
        s.route("GET", "v1/user/{userId}/feedbacks", this::feedbackPage);
        s.route("POST", "v1/fjb/invoices/{invoiceId}/feedbacks", this::createFeedback);
        // complaints
        s.route("GET", "v1/fjb/cases/complaints", c -> StubServer.listResponse(data.getAsJsonArray("complaint_categories"), null, null));
        s.route("GET", "v1/fjb/cases/preferences", c -> StubServer.listResponse(data.getAsJsonArray("buyer_preferences"), null, null));
        s.route("GET", "v1/fjb/cases/reasons", c -> StubServer.listResponse(reasons(c.param("role")), null, null));
        s.route("POST", "v1/fjb/invoices/{invoiceId}/cases", this::createCase);
        s.route("GET", "v1/fjb/cases", this::casePage);
        s.route("GET", "v1/fjb/cases/{complaintId}/discussions", this::discussionPage);
        s.route("POST", "v1/fjb/cases/{complaintId}/discussions", this::addDiscussion);
        s.route("POST", "v1/fjb/cases/{complaintId}/close", this::closeCase);
        s.route("GET", "v1/fjb/cases/{complaintId}", c -> caseJson(visibleCase(c, c.param("complaintId")), s.currentUserOf(c).id));
    }

    // ---------------------------------------------------------------- notifications

    private void notify(String userId, String actionId, Offer offer, Case kase) {
        Note n = new Note();
        n.id = String.valueOf(nextId.incrementAndGet());
        n.userId = userId;
        n.actionId = actionId;
        n.offerId = offer == null ? null : offer.id;
        n.caseId = kase == null ? null : kase.id;
        n.invoiceId = kase == null ? null : kase.invoiceId;
        n.date = StubServer.now();
        notes.add(n);
    }

    /** Unread and read counts of the caller's notifications, one entry per action that has any. */
    private Object summaries(StubServer.Call c) throws StubServer.ApiException {
        String me = s.currentUserOf(c).id;
        Map<String, int[]> counts = new LinkedHashMap<>();
        for (Note n : notes) {
            if (n.userId.equals(me)) {
                counts.computeIfAbsent(n.actionId, k -> new int[2])[n.read ? 1 : 0]++;
            }
        }
        JsonArray out = new JsonArray();
        JsonObject labels = data.getAsJsonObject("summary_labels");
        for (Map.Entry<String, int[]> e : counts.entrySet()) {
            JsonObject o = new JsonObject();
            o.addProperty("id", e.getKey());
            o.addProperty("name", labels.has(e.getKey()) ? labels.get(e.getKey()).getAsString() : e.getKey());
            o.addProperty("unread_count", e.getValue()[0]);
            o.addProperty("read_count", e.getValue()[1]);
            out.add(o);
        }
        JsonObject o = new JsonObject();
        o.add("data", out);
        return o;
    }

    /** The caller's notifications of the given actions (comma-separated), newest first. */
    private Object notifications(StubServer.Call c) throws StubServer.ApiException {
        String me = s.currentUserOf(c).id;
        List<String> actions = c.param("action_ids") == null ? null : Arrays.asList(c.param("action_ids").split(","));
        List<JsonObject> items = new ArrayList<>();
        for (int i = notes.size() - 1; i >= 0; i--) {
            Note n = notes.get(i);
            if (n.userId.equals(me) && (actions == null || actions.contains(n.actionId))) {
                items.add(noteJson(n, me));
            }
        }
        return page(items, c);
    }

    private JsonObject noteJson(Note n, String me) throws StubServer.ApiException {
        JsonObject o = new JsonObject();
        o.addProperty("user_id", n.userId);
        o.addProperty("id", n.id);
        o.addProperty("action_id", n.actionId);
        o.addProperty("date", n.date);
        int total = 0;
        for (Note other : notes) {
            total += other.userId.equals(n.userId) && other.actionId.equals(n.actionId) && !other.read ? 1 : 0;
        }
        o.addProperty("total_notification", total);
        o.addProperty("is_read", n.read);
        if (n.offerId != null) {
            Offer offer = offer(n.offerId);
            o.add("offer", offerJson(offer));
            o.addProperty("expired_date", offer.expiredDate);
        }
        if (n.caseId != null) {
            o.add("case", caseJson(kase(n.caseId), me));
        }
        return o;
    }

    private Object markNotificationRead(StubServer.Call c) throws StubServer.ApiException {
        String me = s.currentUserOf(c).id;
        for (Note n : notes) {
            if (n.id.equals(c.param("notificationId")) && n.userId.equals(me)) {
                n.read = true;
                return StubServer.result("ok");
            }
        }
        throw new StubServer.ApiException(404, 404, "Notifikasi tidak ditemukan");
    }

    // ---------------------------------------------------------------- private messages

    private Object folders(StubServer.Call c) throws StubServer.ApiException {
        String me = s.currentUserOf(c).id;
        JsonArray out = new JsonArray();
        for (JsonElement e : data.getAsJsonArray("pm_folders")) {
            JsonObject f = e.getAsJsonObject().deepCopy();
            int total = 0, unread = 0;
            for (BoxEntry b : boxes) {
                if (b.userId.equals(me) && b.folderId.equals(f.get("folder_id").getAsString())) {
                    total++;
                    unread += b.read ? 0 : 1;
                }
            }
            f.addProperty("total_message", total);
            f.addProperty("total_message_unread", unread);
            out.add(f);
        }
        return out;
    }

    /** subject, recipient (usernames separated by commas or semicolons) and message are all required. */
    private Object sendPm(StubServer.Call c) throws StubServer.ApiException {
        StubServer.User me = s.currentUserOf(c);
        String recipient = c.param("recipient") == null ? "" : c.param("recipient");
        List<String> recipientIds = new ArrayList<>();
        List<String[]> invalid = new ArrayList<>();
        for (String name : recipient.split("[,;]")) {
            if (name.trim().isEmpty()) {
                continue;
            }
            StubServer.User u = s.findUser(name.trim());
            if (u == null) {
                invalid.add(new String[]{"recipient", "exists", "Penerima " + name.trim() + " tidak ditemukan", name.trim()});
            } else if (!recipientIds.contains(u.id)) {
                recipientIds.add(u.id);
            }
        }
        if (recipientIds.isEmpty() && invalid.isEmpty()) {
            invalid.add(new String[]{"recipient", "required", "Penerima wajib diisi", recipient});
        }
        if (blank(c.param("subject"))) {
            invalid.add(new String[]{"subject", "required", "Judul wajib diisi", ""});
        }
        if (blank(c.param("message"))) {
            invalid.add(new String[]{"message", "required", "Pesan wajib diisi", ""});
        }
        if (!invalid.isEmpty()) {
            throw invalid(invalid);
        }
        Pm pm = new Pm();
        pm.id = String.valueOf(nextId.incrementAndGet());
        pm.senderId = me.id;
        pm.recipientIds = recipientIds;
        pm.subject = c.param("subject").trim();
        pm.message = c.param("message");
        pm.date = StubServer.now();
        pms.add(pm);
        boxes.add(entry(me.id, pm.id, "-1", true));
        for (String id : recipientIds) {
            boxes.add(entry(id, pm.id, "0", false));
        }
        JsonObject o = StubServer.result("ok");
        o.addProperty("message", "Pesan terkirim");
        return o;
    }

    private static BoxEntry entry(String userId, String pmId, String folderId, boolean read) {
        BoxEntry b = new BoxEntry();
        b.userId = userId;
        b.pmId = pmId;
        b.folderId = folderId;
        b.read = read;
        return b;
    }

    /** One page (page, limit) of the caller's folder, newest first. */
    private Object pmPage(StubServer.Call c) throws StubServer.ApiException {
        String me = s.currentUserOf(c).id;
        List<BoxEntry> mine = new ArrayList<>();
        int unread = 0;
        for (int i = boxes.size() - 1; i >= 0; i--) {
            BoxEntry b = boxes.get(i);
            if (b.userId.equals(me) && b.folderId.equals(c.param("folderId"))) {
                mine.add(b);
                unread += b.read ? 0 : 1;
            }
        }
        int limit = intParam(c, "limit", 20);
        int page = Math.max(1, intParam(c, "page", 1));
        JsonArray out = new JsonArray();
        for (int i = (page - 1) * limit; i < Math.min(mine.size(), page * limit); i++) {
            out.add(pmJson(pm(mine.get(i).pmId), mine.get(i)));
        }
        JsonObject o = new JsonObject();
        o.add("pm", out);
        o.addProperty("total_unread", unread);
        o.addProperty("current_page", page);
        o.addProperty("per_page", limit);
        o.addProperty("total", mine.size());
        o.addProperty("total_current", out.size());
        o.addProperty("total_page", Math.max(1, (mine.size() + limit - 1) / limit));
        return o;
    }

    /** Opening a message marks it read in the caller's folder. */
    private Object readPm(StubServer.Call c) throws StubServer.ApiException {
        BoxEntry b = box(s.currentUserOf(c).id, c.param("folderId"), c.param("pmId"));
        b.read = true;
        return pmJson(pm(b.pmId), b);
    }

    private Object deletePms(StubServer.Call c) throws StubServer.ApiException {
        String me = s.currentUserOf(c).id;
        List<BoxEntry> gone = new ArrayList<>();
        for (String id : c.param("pmIds").split(",")) {
            gone.add(box(me, c.param("folderId"), id.trim()));
        }
        boxes.removeAll(gone);
        JsonObject o = StubServer.result("ok");
        o.addProperty("message", gone.size() + " pesan dihapus");
        return o;
    }

    private BoxEntry box(String me, String folderId, String pmId) throws StubServer.ApiException {
        for (BoxEntry b : boxes) {
            if (b.userId.equals(me) && b.folderId.equals(folderId) && b.pmId.equals(pmId)) {
                return b;
            }
        }
        throw new StubServer.ApiException(404, 404, "Pesan tidak ditemukan");
    }

    private Pm pm(String id) {
        for (Pm pm : pms) {
            if (pm.id.equals(id)) {
                return pm;
            }
        }
        throw new IllegalStateException("pm " + id);
    }

    private JsonObject pmJson(Pm pm, BoxEntry b) throws StubServer.ApiException {
        StubServer.User sender = s.userById(pm.senderId);
        JsonObject o = new JsonObject();
        o.addProperty("pm_id", pm.id);
        o.addProperty("sender_userid", sender.id);
        o.addProperty("sender_username", sender.username);
        o.addProperty("display_name", sender.username);
        JsonArray recipients = new JsonArray();
        for (String id : pm.recipientIds) {
            StubServer.User u = s.userById(id);
            JsonObject r = new JsonObject();
            r.addProperty("userid", sender.id);
            r.addProperty("username", sender.username);
            r.addProperty("recipient_userid", u.id);
            r.addProperty("recipient_username", u.username);
            recipients.add(r);
        }
        o.add("recipients", recipients);
        o.addProperty("subject", pm.subject);
        o.addProperty("flag", b.read ? "0" : "1");
        o.addProperty("date", pm.date);
        o.addProperty("message", pm.message);
        o.addProperty("decoded", escape(pm.message).replace("\n", "<br/>"));
        return o;
    }

    // ---------------------------------------------------------------- offers

    /** A listing of the products area, in its thread wire shape. */
    private JsonObject listing(String id) throws StubServer.ApiException {
        JsonObject l = ProductRoutes.listing(s, id);
        if (l == null) {
            throw new StubServer.ApiException(404, 404, "Lapak tidak ditemukan");
        }
        return l;
    }

    /** Offering again: only the buyer of an offer that is no longer waiting. */
    private Object reofferPermission(StubServer.Call c) throws StubServer.ApiException {
        StubServer.User me = s.currentUserOf(c);
        Offer offer = visibleOffer(c, c.param("negoId"));
        if (!offer.buyerId.equals(me.id) || "created".equals(offer.status)) {
            throw new StubServer.ApiException(403, 403, "Tawaran ini tidak dapat diajukan ulang");
        }
        return contact(me);
    }

    private static JsonObject contact(StubServer.User me) {
        JsonObject o = StubServer.result("ok");
        o.addProperty("email", me.email);
        o.addProperty("phone", me.phone);
        return o;
    }

    /**
     * offer_price between the minimum offer and the listing's price, quantity within the offer limits, a listing still
     * for sale, and an address and a courier to ship with; the seller is told.
     */
    private Object createOffer(StubServer.Call c) throws StubServer.ApiException {
        StubServer.User me = s.currentUserOf(c);
        JsonObject l = listing(c.param("threadId"));
        StubServer.User seller = s.userById(l.get("post_userid").getAsString());
        if (seller.id.equals(me.id)) {
            throw new StubServer.ApiException(403, 403, "Tidak dapat menawar lapak sendiri");
        }
        JsonObject limits = s.seed.getAsJsonObject("lapak_settings").getAsJsonObject("offer");
        long price = longParam(c, "offer_price");
        int quantity = (int) longParam(c, "quantity");
        long listPrice = l.get("discounted_price").getAsLong();
        List<String[]> invalid = new ArrayList<>();
        if (price > listPrice) {
            invalid.add(new String[]{"offer_price", "max", "Harga tawaran tidak boleh melebihi harga barang", String.valueOf(price)});
        } else if (price < limits.get("min_price").getAsLong()) {
            invalid.add(new String[]{"offer_price", "min", "Harga tawaran minimal " + limits.get("min_price").getAsLong(), String.valueOf(price)});
        }
        if (l.has("prefix_id") && ProductRoutes.PREFIX_SOLD.equals(l.get("prefix_id").getAsString())) {
            invalid.add(new String[]{"thread_id", "sold", "Barang sudah terjual", l.get("thread_id").getAsString()});
        }
        if (quantity < limits.get("min_qty").getAsInt() || quantity > limits.get("max_qty").getAsInt()) {
            invalid.add(new String[]{"quantity", "range", "Jumlah barang tidak tersedia", String.valueOf(quantity)});
        }
        JsonObject address = BuyRoutes.address(s, me.id, c.param("address_id"));
        if (blank(c.param("address_id"))) {
            invalid.add(new String[]{"address_id", "required", "Alamat pengiriman wajib diisi", ""});
        } else if (address == null) {
            invalid.add(new String[]{"address_id", "exists", "Alamat pengiriman tidak ditemukan", c.param("address_id")});
        }
        if (blank(c.param("shipping_agent"))) {
            invalid.add(new String[]{"shipping_agent", "required", "Metode pengiriman wajib dipilih", ""});
        }
        if (!invalid.isEmpty()) {
            throw invalid(invalid);
        }
        Offer o = new Offer();
        o.id = String.valueOf(nextId.incrementAndGet());
        o.listingId = l.get("thread_id").getAsString();
        o.title = l.get("title").getAsString();
        o.image = l.getAsJsonObject("content").get("thumbnail").getAsString();
        o.listPrice = listPrice;
        o.buyerId = me.id;
        o.sellerId = seller.id;
        o.price = price;
        o.quantity = quantity;
        o.addressId = c.param("address_id");
        o.address = address;
        o.shippingAgent = c.param("shipping_agent");
        o.insurance = (int) longParam(c, "insurance");
        o.message = c.param("message");
        o.buyerName = c.param("buyer_name");
        o.buyerPhone = c.param("buyer_phone");
        o.mapName = c.param("map_name");
        o.latitude = c.param("latitude") == null ? null : Double.valueOf(c.param("latitude"));
        o.longitude = c.param("longitude") == null ? null : Double.valueOf(c.param("longitude"));
        o.date = StubServer.now();
        o.expiredDate = o.date + OFFER_LIFETIME_SECONDS;
        offers.add(o);
        notify(seller.id, "1", o, null);
        return StubServer.result("ok");
    }

    /** The caller's offers as buyer or as seller, newest first, optionally of one status. */
    private Object offerPage(StubServer.Call c, boolean asBuyer) throws StubServer.ApiException {
        String me = s.currentUserOf(c).id;
        List<JsonObject> items = new ArrayList<>();
        for (int i = offers.size() - 1; i >= 0; i--) {
            Offer o = offers.get(i);
            expire(o);
            if ((asBuyer ? o.buyerId : o.sellerId).equals(me) && (c.param("status") == null || c.param("status").equals(o.status))) {
                items.add(offerJson(o));
            }
        }
        return page(items, c);
    }

    /** The seller agrees to a waiting offer, naming the shipping cost; the buyer is told. */
    private Object approveOffer(StubServer.Call c) throws StubServer.ApiException {
        Offer o = waitingOfferOfSeller(c);
        o.status = "approved";
        o.shippingCost = longParam(c, "shipping_cost");
        o.replyMessage = c.param("message");
        o.replyStatus = 1;
        notify(o.buyerId, "2", o, null);
        return StubServer.result("ok");
    }

    private Object rejectOffer(StubServer.Call c) throws StubServer.ApiException {
        Offer o = waitingOfferOfSeller(c);
        o.status = "rejected";
        o.replyMessage = c.param("message");
        o.replyStatus = 2;
        notify(o.buyerId, "3", o, null);
        return StubServer.result("ok");
    }

    private Offer waitingOfferOfSeller(StubServer.Call c) throws StubServer.ApiException {
        Offer o = visibleOffer(c, c.param("negoId"));
        if (!o.sellerId.equals(s.currentUserOf(c).id)) {
            throw new StubServer.ApiException(403, 403, "Hanya penjual yang dapat menjawab tawaran");
        }
        if (!"created".equals(o.status)) {
            throw new StubServer.ApiException(400, 400, "Tawaran sudah tidak menunggu jawaban");
        }
        return o;
    }

    private Offer visibleOffer(StubServer.Call c, String id) throws StubServer.ApiException {
        String me = s.currentUserOf(c).id;
        Offer o = offer(id);
        if (o == null || !(o.buyerId.equals(me) || o.sellerId.equals(me))) {
            throw new StubServer.ApiException(404, 404, "Tawaran tidak ditemukan");
        }
        expire(o);
        return o;
    }

    private Offer offer(String id) {
        for (Offer o : offers) {
            if (o.id.equals(id)) {
                return o;
            }
        }
        return null;
    }

    private static void expire(Offer o) {
        if ("created".equals(o.status) && StubServer.now() > o.expiredDate) {
            o.status = "expired";
        }
    }

    private JsonObject offerJson(Offer o) throws StubServer.ApiException {
        JsonObject j = new JsonObject();
        j.addProperty("id", o.id);
        j.add("buyer", userSummary(s.userById(o.buyerId)));
        j.add("seller", userSummary(s.userById(o.sellerId)));
        j.add("item", item(o.listingId, o.title, o.image, o.listPrice));
        j.addProperty("date", o.date);
        j.addProperty("expired_date", o.expiredDate);
        j.addProperty("message", o.message);
        j.addProperty("price", o.price);
        j.addProperty("quantity", o.quantity);
        j.addProperty("status", o.status);
        if (o.replyMessage != null || o.replyStatus != 0) {
            JsonObject reply = new JsonObject();
            reply.addProperty("message", o.replyMessage);
            reply.addProperty("status", o.replyStatus);
            j.add("reply", reply);
        }
        JsonObject shipping = new JsonObject();
        shipping.addProperty("cost", o.shippingCost);
        shipping.addProperty("insurance_cost", o.insurance == 1 ? insuranceOf(o.price * o.quantity) : 0);
        JsonObject location = o.address.deepCopy();
        if (!blank(o.buyerName)) {
            location.addProperty("owner_name", o.buyerName);
        }
        if (!blank(o.buyerPhone)) {
            location.addProperty("owner_phone", o.buyerPhone);
        }
        shipping.add("location", location);
        JsonObject method = new JsonObject();
        method.addProperty("id", o.shippingAgent);
        method.addProperty("name", courierName(o.shippingAgent));
        method.addProperty("cost", o.shippingCost);
        shipping.add("method", method);
        j.add("shipping", shipping);
        return j;
    }

    private static long insuranceOf(long value) {
        return Math.max(1000, value / 200);
    }

    /** The name of the courier service (its id as ProductRoutes.serviceId makes it), as the estimate's methods name it. */
    private String courierName(String id) {
        for (JsonElement e : s.seed.getAsJsonArray("couriers")) {
            for (JsonElement service : e.getAsJsonObject().getAsJsonArray("services")) {
                if (ProductRoutes.serviceId(e.getAsJsonObject(), service.getAsString()).equals(id)) {
                    return service.getAsString();
                }
            }
        }
        return id;
    }

    /** The item of an offer or invoice as the app's ListingItem reads it. */
    private static JsonObject item(String id, String title, String image, long price) {
        JsonObject i = new JsonObject();
        i.addProperty("id", id);
        i.addProperty("title", title);
        i.addProperty("image", image);
        i.addProperty("discounted_price", price);
        i.addProperty("free_shipping", 0);
        i.addProperty("is_instant_purchase", false);
        return i;
    }

    private static JsonObject userSummary(StubServer.User u) {
        JsonObject o = new JsonObject();
        o.addProperty("id", u.id);
        o.addProperty("username", u.username);
        o.addProperty("display_name", u.username);
        o.addProperty("phone", u.phone);
        return o;
    }

    // ---------------------------------------------------------------- feedback

    private BuyRoutes.Invoice invoice(String id) throws StubServer.ApiException {
        BuyRoutes.Invoice invoice = BuyRoutes.invoice(s, id);
        if (invoice == null) {
            throw new StubServer.ApiException(404, 404, "Transaksi tidak ditemukan");
        }
        return invoice;
    }

    /** One feedback per party on a received invoice, from its buyer or seller to the other; response 1, 2 or 3. */
    private Object createFeedback(StubServer.Call c) throws StubServer.ApiException {
        String me = s.currentUserOf(c).id;
        BuyRoutes.Invoice invoice = invoice(c.param("invoiceId"));
        if (!me.equals(invoice.buyerId) && !me.equals(invoice.sellerId)) {
            throw new StubServer.ApiException(403, 403, "Bukan transaksi Anda");
        }
        if (invoice.status != BuyRoutes.RELEASED && invoice.status != BuyRoutes.INIT_RELEASED) {
            throw new StubServer.ApiException(400, 400, "Feedback dapat diberikan setelah barang diterima");
        }
        String response = c.param("response");
        if (!Arrays.asList("1", "2", "3").contains(response)) {
            throw new StubServer.ApiException(400, 400, "Penilaian wajib dipilih").detail("response", "required", "Wajib diisi", String.valueOf(response));
        }
        if (blank(c.param("message"))) {
            throw new StubServer.ApiException(400, 400, "Pesan wajib diisi").detail("message", "required", "Wajib diisi", "");
        }
        for (Feedback f : feedbacks) {
            if (f.invoiceId.equals(invoice.id) && f.senderId.equals(me)) {
                throw new StubServer.ApiException(400, 400, "Feedback untuk transaksi ini sudah diberikan");
            }
        }
        Feedback f = new Feedback();
        f.id = String.valueOf(nextId.incrementAndGet());
        f.invoiceId = invoice.id;
        f.senderId = me;
        f.receiverId = me.equals(invoice.buyerId) ? invoice.sellerId : invoice.buyerId;
        f.response = response;
        f.message = c.param("message").trim();
        f.date = StubServer.now();
        feedbacks.add(f);
        if (me.equals(invoice.buyerId)) {
            invoice.buyerFeedback = true;
        } else {
            invoice.sellerFeedback = true;
        }
        return StubServer.result("ok");
    }

    /**
     * The feedback buyers gave that seller since then (epoch seconds), counted by response: positive, neutral,
     * negative (the products area's seller reputation reads it).
     */
    static int[] sellerFeedback(StubServer server, String sellerId, long since) {
        int[] counts = new int[3];
        MessageRoutes routes = BY_SERVER.get(server);
        for (Feedback f : routes == null ? new ArrayList<Feedback>() : routes.feedbacks) {
            BuyRoutes.Invoice invoice = BuyRoutes.invoice(server, f.invoiceId);
            if (f.receiverId.equals(sellerId) && invoice != null && sellerId.equals(invoice.sellerId) && f.date >= since) {
                counts[Integer.parseInt(f.response) - 1]++;
            }
        }
        return counts;
    }

    /** A user's received or sent feedback, optionally of one response, with the count of each response. */
    private Object feedbackPage(StubServer.Call c) throws StubServer.ApiException {
        StubServer.User user = s.userById(c.param("userId"));
        boolean sent = "sent".equals(c.param("type"));
        String response = c.param("response");
        List<JsonObject> items = new ArrayList<>();
        Map<String, Integer> counts = new LinkedHashMap<>();
        for (JsonElement e : data.getAsJsonArray("feedback_responses")) {
            counts.put(e.getAsJsonObject().get("id").getAsString(), 0);
        }
        for (int i = feedbacks.size() - 1; i >= 0; i--) {
            Feedback f = feedbacks.get(i);
            if (!(sent ? f.senderId : f.receiverId).equals(user.id)) {
                continue;
            }
            counts.merge(f.response, 1, Integer::sum);
            if (response == null || response.isEmpty() || "0".equals(response) || response.equals(f.response)) {
                items.add(feedbackJson(f));
            }
        }
        JsonObject o = page(items, c);
        JsonArray facet = new JsonArray();
        for (JsonElement e : data.getAsJsonArray("feedback_responses")) {
            JsonObject r = new JsonObject();
            String id = e.getAsJsonObject().get("id").getAsString();
            r.addProperty("id", id);
            r.addProperty("name", e.getAsJsonObject().get("label").getAsString());
            r.addProperty("count", counts.get(id));
            facet.add(r);
        }
        JsonObject responses = new JsonObject();
        responses.add("response", facet);
        o.getAsJsonObject("meta").add("facet", responses);
        return o;
    }

    private JsonObject feedbackJson(Feedback f) throws StubServer.ApiException {
        JsonObject o = new JsonObject();
        o.addProperty("id", f.id);
        o.addProperty("created_date", f.date);
        o.addProperty("message", f.message);
        o.add("sender", userSummary(s.userById(f.senderId)));
        o.add("receiver", userSummary(s.userById(f.receiverId)));
        o.add("response", idLabel(data.getAsJsonArray("feedback_responses"), f.response));
        o.add("invoice", order(invoice(f.invoiceId)));
        return o;
    }

    private JsonObject order(BuyRoutes.Invoice invoice) throws StubServer.ApiException {
        JsonObject o = new JsonObject();
        o.addProperty("id", invoice.id);
        o.addProperty("quantity", invoice.quantity);
        o.add("buyer", userSummary(s.userById(invoice.buyerId)));
        o.add("seller", userSummary(s.userById(invoice.sellerId)));
        o.add("item", item(invoice.listingId, invoice.title, invoice.image, invoice.price));
        return o;
    }

    // ---------------------------------------------------------------- complaints

    private JsonArray reasons(String role) {
        return data.getAsJsonArray("seller".equals(role) ? "close_reasons_seller" : "close_reasons_buyer");
    }

    /** The buyer of a shipped invoice opens a case with a category, a preference and a message (photos optional). */
    private Object createCase(StubServer.Call c) throws StubServer.ApiException {
        String me = s.currentUserOf(c).id;
        BuyRoutes.Invoice invoice = invoice(c.param("invoiceId"));
        if (!me.equals(invoice.buyerId)) {
            throw new StubServer.ApiException(403, 403, "Hanya pembeli yang dapat mengajukan komplain");
        }
        if (invoice.status != BuyRoutes.SHIPPED) {
            throw new StubServer.ApiException(400, 400, "Komplain dapat diajukan setelah barang dikirim");
        }
        for (Case k : cases) {
            if (k.invoiceId.equals(invoice.id) && !"2".equals(k.status)) {
                throw new StubServer.ApiException(400, 400, "Komplain untuk transaksi ini masih berjalan");
            }
        }
        List<String[]> invalid = new ArrayList<>();
        if (idLabel(data.getAsJsonArray("complaint_categories"), c.param("complaint_id")) == null) {
            invalid.add(new String[]{"complaint_id", "required", "Jenis komplain wajib dipilih", String.valueOf(c.param("complaint_id"))});
        }
        if (idLabel(data.getAsJsonArray("buyer_preferences"), c.param("preference_id")) == null) {
            invalid.add(new String[]{"preference_id", "required", "Solusi yang diinginkan wajib dipilih", String.valueOf(c.param("preference_id"))});
        }
        if (blank(c.param("message"))) {
            invalid.add(new String[]{"message", "required", "Pesan wajib diisi", ""});
        }
        if (!invalid.isEmpty()) {
            throw invalid(invalid);
        }
        Case k = new Case();
        k.id = String.valueOf(nextId.incrementAndGet());
        k.invoiceId = invoice.id;
        k.buyerId = invoice.buyerId;
        k.sellerId = invoice.sellerId;
        k.complaintId = c.param("complaint_id");
        k.preferenceId = c.param("preference_id");
        k.message = c.param("message").trim();
        if (!blank(c.param("images"))) {
            k.images.addAll(Arrays.asList(c.param("images").split(",")));
        }
        k.date = StubServer.now();
        cases.add(k);
        notify(k.sellerId, "10", null, k);
        JsonObject o = StubServer.result("ok");
        o.addProperty("message", "Komplain terkirim");
        return o;
    }

    /** The caller's cases (as buyer or seller), open ones when onprocess is true, closed ones otherwise. */
    private Object casePage(StubServer.Call c) throws StubServer.ApiException {
        String me = s.currentUserOf(c).id;
        boolean onProcess = !"false".equals(c.param("onprocess"));
        List<JsonObject> items = new ArrayList<>();
        for (int i = cases.size() - 1; i >= 0; i--) {
            Case k = cases.get(i);
            if ((k.buyerId.equals(me) || k.sellerId.equals(me)) && onProcess != "2".equals(k.status)) {
                items.add(caseJson(k, me));
            }
        }
        return page(items, c);
    }

    private Object discussionPage(StubServer.Call c) throws StubServer.ApiException {
        Case k = visibleCase(c, c.param("complaintId"));
        List<JsonObject> items = new ArrayList<>();
        for (Discussion d : k.discussion) {
            items.add(discussionJson(k, d));
        }
        return page(items, c);
    }

    /** Either party adds a message (and optionally an uploaded image) while the case is open. */
    private Object addDiscussion(StubServer.Call c) throws StubServer.ApiException {
        String me = s.currentUserOf(c).id;
        Case k = visibleCase(c, c.param("complaintId"));
        if ("2".equals(k.status)) {
            throw new StubServer.ApiException(400, 400, "Komplain sudah ditutup");
        }
        if (blank(c.param("message"))) {
            throw new StubServer.ApiException(400, 400, "Pesan wajib diisi").detail("message", "required", "Wajib diisi", "");
        }
        Discussion d = new Discussion();
        d.id = String.valueOf(nextId.incrementAndGet());
        d.senderId = me;
        d.message = c.param("message").trim();
        d.image = blank(c.param("image")) ? null : c.param("image");
        d.date = StubServer.now();
        k.discussion.add(d);
        return StubServer.result("ok");
    }

    /** Either party closes an open case, giving one of its role's reasons; the other party is told. */
    private Object closeCase(StubServer.Call c) throws StubServer.ApiException {
        String me = s.currentUserOf(c).id;
        Case k = visibleCase(c, c.param("complaintId"));
        if ("2".equals(k.status)) {
            throw new StubServer.ApiException(400, 400, "Komplain sudah ditutup");
        }
        if (idLabel(reasons(me.equals(k.sellerId) ? "seller" : "buyer"), c.param("reason_id")) == null) {
            throw new StubServer.ApiException(400, 400, "Alasan menutup komplain wajib dipilih")
                    .detail("reason_id", "required", "Wajib diisi", String.valueOf(c.param("reason_id")));
        }
        k.status = "2";
        k.closeReason = c.param("reason_id");
        if (!blank(c.param("message"))) {
            Discussion d = new Discussion();
            d.id = String.valueOf(nextId.incrementAndGet());
            d.senderId = me;
            d.message = c.param("message").trim();
            d.date = StubServer.now();
            k.discussion.add(d);
        }
        notify(me.equals(k.sellerId) ? k.buyerId : k.sellerId, "11", null, k);
        return StubServer.result("ok");
    }

    private Case visibleCase(StubServer.Call c, String id) throws StubServer.ApiException {
        String me = s.currentUserOf(c).id;
        Case k = kase(id);
        if (k == null || !(k.buyerId.equals(me) || k.sellerId.equals(me))) {
            throw new StubServer.ApiException(404, 404, "Komplain tidak ditemukan");
        }
        return k;
    }

    private Case kase(String id) {
        for (Case k : cases) {
            if (k.id.equals(id)) {
                return k;
            }
        }
        return null;
    }

    /** type: 1 when the viewer is the seller (the case was received), 2 when the viewer is the buyer (sent). */
    private JsonObject caseJson(Case k, String viewer) throws StubServer.ApiException {
        JsonObject o = new JsonObject();
        o.addProperty("id", k.id);
        o.addProperty("date", k.date);
        o.addProperty("message", k.message);
        o.addProperty("type", viewer.equals(k.sellerId) ? 1 : 2);
        JsonObject status = new JsonObject();
        status.addProperty("id", k.status);
        status.addProperty("label", data.getAsJsonObject("complaint_statuses").get(k.status).getAsString());
        o.add("status", status);
        o.add("complaint", idLabel(data.getAsJsonArray("complaint_categories"), k.complaintId));
        o.add("preference", idLabel(data.getAsJsonArray("buyer_preferences"), k.preferenceId));
        JsonObject resources = new JsonObject();
        JsonArray images = new JsonArray();
        for (String image : k.images) {
            images.add(image);
        }
        resources.add("images", images);
        resources.add("images_thumbnail", images);
        if (!k.images.isEmpty()) {
            resources.addProperty("thumbnail", k.images.get(0));
        }
        o.add("resources", resources);
        o.addProperty("total_discussion", k.discussion.size());
        JsonArray discussion = new JsonArray();
        for (Discussion d : k.discussion) {
            discussion.add(discussionJson(k, d));
        }
        o.add("discussion", discussion);
        o.add("invoice", order(invoice(k.invoiceId)));
        return o;
    }

    /** role: 1 for the buyer's messages, 2 for the seller's. */
    private JsonObject discussionJson(Case k, Discussion d) throws StubServer.ApiException {
        JsonObject o = new JsonObject();
        o.addProperty("id", d.id);
        o.addProperty("date", d.date);
        o.addProperty("role", d.senderId.equals(k.buyerId) ? 1 : 2);
        o.addProperty("message", d.message);
        o.add("sender", userSummary(s.userById(d.senderId)));
        if (d.image != null) {
            JsonObject pictures = new JsonObject();
            pictures.addProperty("image", d.image);
            pictures.addProperty("image_thumbnail", d.image);
            o.add("resources", pictures);
        }
        return o;
    }

    // ---------------------------------------------------------------- helpers

    /** A cursored page: the cursor is the offset of the next item, limit the page size (20 unless given). */
    private static JsonObject page(List<JsonObject> items, StubServer.Call c) {
        int from = c.param("cursor") == null || c.param("cursor").isEmpty() ? 0 : Integer.parseInt(c.param("cursor"));
        int limit = intParam(c, "limit", 20);
        JsonArray out = new JsonArray();
        for (int i = from; i < Math.min(items.size(), from + limit); i++) {
            out.add(items.get(i));
        }
        JsonObject next = new JsonObject();
        if (from + limit < items.size()) {
            next.addProperty("next", String.valueOf(from + limit));
        }
        JsonObject meta = new JsonObject();
        meta.add("cursor", next);
        JsonObject o = new JsonObject();
        o.add("data", out);
        o.add("meta", meta);
        return o;
    }

    /** A 400 answer naming the first fault, with every fault in its details. */
    private static StubServer.ApiException invalid(List<String[]> faults) {
        StubServer.ApiException e = new StubServer.ApiException(400, 400, faults.get(0)[2]);
        for (String[] f : faults) {
            e.detail(f[0], f[1], f[2], f[3]);
        }
        return e;
    }

    private static JsonObject idLabel(JsonArray list, String id) {
        for (JsonElement e : list) {
            if (e.getAsJsonObject().get("id").getAsString().equals(id)) {
                return e.getAsJsonObject().deepCopy();
            }
        }
        return null;
    }

    private static int intParam(StubServer.Call c, String name, int fallback) {
        try {
            return c.param(name) == null ? fallback : Integer.parseInt(c.param(name));
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    private static long longParam(StubServer.Call c, String name) throws StubServer.ApiException {
        try {
            return Long.parseLong(c.required(name));
        } catch (NumberFormatException e) {
            throw new StubServer.ApiException(400, 400, "Nilai tidak valid").detail(name, "integer", "Harus angka", c.param(name));
        }
    }

    private static boolean blank(String value) {
        return value == null || value.trim().isEmpty();
    }

    private static String escape(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }
}
