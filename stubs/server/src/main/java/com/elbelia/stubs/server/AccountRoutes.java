/*
 * STAND-IN for the marketplace server (README, "The stand-in server"): the account area. Social sign-in and the linked
 * social accounts, password reset and change, e-mail status and change, phone status, add and change, and the
 * one-time codes (OTP) all of these send. State is kept per user in memory; the OTP and reset messages the real
 * server would send by SMS or e-mail go to an outbox that a test can read like a phone's inbox.
 * Registered under "// account" in StubServer.routes().
 */
package com.elbelia.stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ConcurrentHashMap;

public final class AccountRoutes {

    /** A message the server "sent": an OTP by SMS or e-mail, or a password reset mail. */
    public static final class Message {
        public final String to;
        public final String text;
        public final String code;

        Message(String to, String text, String code) {
            this.to = to;
            this.text = text;
            this.code = code;
        }
    }

    static final int ERROR_SOCIAL_NOT_REGISTERED = 1023;
    static final int ERROR_SOCIAL_NOT_CONNECTED = 1024;
    static final int ERROR_EMAIL_NOT_VERIFIED = 720;
    static final int ERROR_PHONE_NOT_VERIFIED = 721;
    static final long OTP_VALID_SECONDS = 300;
    static final long OTP_RESEND_SECONDS = 60;
    static final int OTP_PER_DAY = 5;
    static final int EMAIL_RESENDS_PER_DAY = 3;

    private static final Map<StubServer, AccountRoutes> INSTANCES = Collections.synchronizedMap(new WeakHashMap<>());
    private static final String[] PROVIDERS = {"facebook", "twitter", "google"};

    /** One code: where it went, when it stops being valid and when the next one may be asked. */
    private static final class Otp {
        String code, destination;
        long expiresAt, availableAt;
        int sentToday;
        LocalDate day;
    }

    /** A user's link to a social network: the provider's token that identifies them there. */
    private static final class SocialLink {
        final String provider, token, userId;
        boolean connected = true;

        SocialLink(String provider, String token, String userId) {
            this.provider = provider;
            this.token = token;
            this.userId = userId;
        }
    }

    /** What this area keeps of a user beyond StubServer.User. */
    private static final class Account {
        boolean emailVerified;
        boolean emailChanged;
        boolean phoneVerified;
        String pendingPhone;
        int emailResendsLeft = EMAIL_RESENDS_PER_DAY;
        LocalDate emailResendDay;
        final Map<String, Otp> otps = new ConcurrentHashMap<>();
    }

    private final StubServer server;
    private final SecureRandom random = new SecureRandom();
    private final Map<String, Account> accounts = new ConcurrentHashMap<>();
    private final List<SocialLink> links = Collections.synchronizedList(new ArrayList<>());
    private final List<Message> outbox = Collections.synchronizedList(new ArrayList<>());
    private volatile long clockOffset;

    AccountRoutes(StubServer server) {
        this.server = server;
        INSTANCES.put(server, this);
        // seed users signed up long ago: their e-mail is verified, and so is the phone account_seed.json gives them
        for (com.google.gson.JsonElement e : server.seed.getAsJsonArray("users")) {
            StubServer.User user = server.findUser(e.getAsJsonObject().get("username").getAsString());
            if (user != null) {
                account(user).emailVerified = user.email != null;
            }
        }
        for (com.google.gson.JsonElement e : accountSeed().getAsJsonArray("users")) {
            JsonObject u = e.getAsJsonObject();
            StubServer.User user = server.findUser(u.get("username").getAsString());
            if (user != null && u.has("phone")) {
                user.phone = u.get("phone").getAsString();
                account(user).phoneVerified = true;
            }
            if (user != null && u.has("social_links")) {
                for (com.google.gson.JsonElement l : u.getAsJsonArray("social_links")) {
                    JsonObject link = l.getAsJsonObject();
                    links.add(new SocialLink(link.get("provider").getAsString(), link.get("token").getAsString(), user.id));
                }
            }
        }

        server.route("POST", "v1/authentication/social_logins/{provider}", this::socialSignIn);
        server.route("GET", "v1/user/social_logins", this::socialLogins);
        server.route("POST", "v1/user/social_logins/{provider}", this::connect);
        server.route("DELETE", "v1/user/social_logins/{provider}", this::disconnect);
        server.route("POST", "v1/user/password/recoveries", this::resetPassword);
        server.route("POST", "v1/user/passwords", this::changePassword);
        server.route("GET", "v1/user/email/permissions", this::emailChangePermission);
        server.route("GET", "v1/user/email/resend_request", this::resendEmailVerification);
        server.route("POST", "v1/user/email/validation", this::validateEmailChange);
        server.route("GET", "v1/user/email", this::emailStatus);
        server.route("POST", "v1/user/email", this::changeEmail);
        server.route("POST", "v1/user/phone/validation", this::validatePhone);
        server.route("GET", "v1/user/phone", this::phoneStatus);
        server.route("POST", "v1/user/phone", this::savePhone);
        server.route("POST", "v1/otp/{action}", this::requestOtp);
    }

    /** This area's extra seed (account_seed.json beside this class): phones, social links, wallets and bank accounts of seed users. */
    static JsonObject accountSeed() {
        try (java.io.InputStream in = AccountRoutes.class.getResourceAsStream("account_seed.json")) {
            return com.google.gson.JsonParser.parseReader(new java.io.InputStreamReader(in, StandardCharsets.UTF_8))
                    .getAsJsonObject();
        } catch (java.io.IOException | NullPointerException e) {
            throw new IllegalStateException("account_seed.json missing", e);
        }
    }

    /** The account area of a running stand-in (for tests that read the outbox or move the clock). */
    public static AccountRoutes of(StubServer server) {
        return INSTANCES.get(server);
    }

    /** The last code sent to that phone number or e-mail address, or null. */
    public String lastCodeSentTo(String destination) {
        synchronized (outbox) {
            for (int i = outbox.size() - 1; i >= 0; i--) {
                if (outbox.get(i).to.equals(destination) && outbox.get(i).code != null) {
                    return outbox.get(i).code;
                }
            }
        }
        return null;
    }

    /** Everything sent so far, oldest first. */
    public List<Message> outbox() {
        synchronized (outbox) {
            return new ArrayList<>(outbox);
        }
    }

    /** Moves this area's clock forward (codes expire, daily limits roll over). */
    public void advanceClock(long seconds) {
        clockOffset += seconds;
    }

    long now() {
        return StubServer.now() + clockOffset;
    }

    private LocalDate today() {
        return LocalDate.ofEpochDay(Math.floorDiv(now() + ZoneId.systemDefault().getRules()
                .getOffset(java.time.Instant.ofEpochSecond(now())).getTotalSeconds(), 86400L));
    }

    private Account account(StubServer.User user) {
        return accounts.computeIfAbsent(user.id, id -> new Account());
    }

    /** Whether the user's phone number is verified (other areas may require it). */
    boolean phoneVerified(StubServer.User user) {
        return user.phone != null && account(user).phoneVerified;
    }

    /** The phone's status as the app reads it: 1 verified, 0 waiting for its code, -1 none. */
    int phoneStatus(StubServer.User user) {
        return phoneVerified(user) ? 1 : account(user).pendingPhone != null ? 0 : -1;
    }

    boolean emailVerified(StubServer.User user) {
        return user.email != null && account(user).emailVerified;
    }

    // ---------------------------------------------------------------- social accounts

    private static String provider(StubServer.Call c) throws StubServer.ApiException {
        String p = c.param("provider");
        for (String known : PROVIDERS) {
            if (known.equals(p)) {
                return p;
            }
        }
        throw new StubServer.ApiException(404, 404, "Layanan tidak dikenal: " + p);
    }

    /** The provider's token as each provider's form field names it. */
    private static String token(StubServer.Call c, String provider) throws StubServer.ApiException {
        switch (provider) {
            case "facebook":
                return c.required("access_token");
            case "google":
                return c.required("google_id_token");
            default:
                return c.required("twitter_oauth_token") + ":" + c.required("twitter_oauth_token_secret");
        }
    }

    private SocialLink linkOf(String provider, String token) {
        synchronized (links) {
            for (SocialLink l : links) {
                if (l.provider.equals(provider) && l.token.equals(token)) {
                    return l;
                }
            }
        }
        return null;
    }

    private SocialLink linkOfUser(String provider, String userId) {
        synchronized (links) {
            for (SocialLink l : links) {
                if (l.provider.equals(provider) && l.userId.equals(userId) && l.connected) {
                    return l;
                }
            }
        }
        return null;
    }

    /** Signs in the user whose account at the provider is the one the token stands for. */
    private Object socialSignIn(StubServer.Call c) throws StubServer.ApiException {
        String provider = provider(c);
        SocialLink link = linkOf(provider, token(c, provider));
        if (link == null) {
            throw new StubServer.ApiException(400, ERROR_SOCIAL_NOT_REGISTERED,
                    "Akun " + provider + " ini belum terdaftar");
        }
        if (!link.connected) {
            throw new StubServer.ApiException(400, ERROR_SOCIAL_NOT_CONNECTED,
                    "Akun " + provider + " ini tidak lagi terhubung");
        }
        StubServer.User user = server.userById(link.userId);
        user.lastLogin = now();
        return server.signedIn(user, c, emailVerified(user), phoneStatus(user));
    }

    private Object socialLogins(StubServer.Call c) throws StubServer.ApiException {
        StubServer.User user = server.currentUserOf(c);
        JsonArray list = new JsonArray();
        for (String provider : PROVIDERS) {
            SocialLink link = linkOfUser(provider, user.id);
            JsonObject o = new JsonObject();
            o.addProperty("service", provider);
            o.addProperty("user", link == null ? "" : user.username);
            o.addProperty("status", link == null ? 0 : 1);
            o.addProperty("token_status", link == null ? 0 : 1);
            list.add(o);
        }
        return list;
    }

    private Object connect(StubServer.Call c) throws StubServer.ApiException {
        StubServer.User user = server.currentUserOf(c);
        String provider = provider(c);
        String token = token(c, provider);
        SocialLink existing = linkOf(provider, token);
        if (existing != null && existing.connected && !existing.userId.equals(user.id)) {
            throw new StubServer.ApiException(400, 400, "Akun " + provider + " ini sudah terhubung ke pengguna lain");
        }
        if (linkOfUser(provider, user.id) != null) {
            throw new StubServer.ApiException(400, 400, "Akun " + provider + " sudah terhubung");
        }
        if (existing != null) {
            links.remove(existing);
        }
        links.add(new SocialLink(provider, token, user.id));
        return StubServer.result("ok");
    }

    private Object disconnect(StubServer.Call c) throws StubServer.ApiException {
        StubServer.User user = server.currentUserOf(c);
        String provider = provider(c);
        SocialLink link = linkOfUser(provider, user.id);
        if (link == null) {
            throw new StubServer.ApiException(400, 400, "Akun " + provider + " belum terhubung");
        }
        link.connected = false;
        return StubServer.result("ok");
    }

    // ---------------------------------------------------------------- passwords

    private Object resetPassword(StubServer.Call c) throws StubServer.ApiException {
        String email = c.required("email");
        StubServer.User user = server.findUser(email);
        if (user == null || !email.equalsIgnoreCase(user.email)) {
            throw new StubServer.ApiException(404, 404, "E-mail " + email + " tidak terdaftar")
                    .detail("email", "exists", "E-mail tidak terdaftar", email);
        }
        outbox.add(new Message(user.email, "Atur ulang password akun " + user.username, null));
        return StubServer.result("ok");
    }

    private Object changePassword(StubServer.Call c) throws StubServer.ApiException {
        StubServer.User user = server.currentUserOf(c);
        String current = c.required("current_password");
        String next = c.required("new_password");
        String repeat = c.required("repeat_new_password");
        if (!user.password.equals(current)) {
            throw new StubServer.ApiException(400, 400, "Password lama salah");
        }
        StubServer.ApiException invalid = new StubServer.ApiException(400, 400, "Password baru tidak valid");
        if (next.length() < 6) {
            invalid.detail("new_password", "min", "Password minimal 6 karakter", "");
        } else if (next.equals(current)) {
            invalid.detail("new_password", "different", "Password baru harus berbeda dari password lama", "");
        }
        if (!next.equals(repeat)) {
            invalid.detail("repeat_password", "same", "Konfirmasi password tidak sama", "");
        }
        if (invalid.details.size() > 0) {
            throw invalid;
        }
        user.password = next;
        return StubServer.result("ok");
    }

    static String md5(String s) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The app sends some passwords as typed and some MD5-hashed; either must match. */
    static void checkPassword(StubServer.User user, String sent) throws StubServer.ApiException {
        if (sent == null || !(sent.equals(user.password) || sent.equalsIgnoreCase(md5(user.password)))) {
            throw new StubServer.ApiException(400, 400, "Password salah")
                    .detail("password", "match", "Password salah", "");
        }
    }

    // ---------------------------------------------------------------- e-mail

    /** 3 no e-mail, 0 not yet activated, 2 changed and waiting for verification, 1 verified. */
    private int emailStatusOf(StubServer.User user) {
        Account a = account(user);
        if (user.email == null) {
            return 3;
        }
        if (a.emailVerified) {
            return 1;
        }
        return a.emailChanged ? 2 : 0;
    }

    private int emailResendsLeft(Account a) {
        if (!today().equals(a.emailResendDay)) {
            a.emailResendDay = today();
            a.emailResendsLeft = EMAIL_RESENDS_PER_DAY;
        }
        return a.emailResendsLeft;
    }

    private Object emailStatus(StubServer.Call c) throws StubServer.ApiException {
        StubServer.User user = server.currentUserOf(c);
        Account a = account(user);
        JsonObject o = new JsonObject();
        o.addProperty("can_send_otp", otpAvailable(a, "email") ? 1 : 0);
        o.addProperty("email", user.email);
        o.addProperty("status", emailStatusOf(user));
        o.addProperty("resend_remainder", emailResendsLeft(a));
        return o;
    }

    private Object emailChangePermission(StubServer.Call c) throws StubServer.ApiException {
        StubServer.User user = server.currentUserOf(c);
        Otp otp = account(user).otps.get("email");
        if (otp != null && today().equals(otp.day) && otp.sentToday >= OTP_PER_DAY) {
            throw new StubServer.ApiException(400, 400, "Kesempatan mengubah e-mail hari ini sudah habis");
        }
        return StubServer.result("ok");
    }

    private Object resendEmailVerification(StubServer.Call c) throws StubServer.ApiException {
        StubServer.User user = server.currentUserOf(c);
        Account a = account(user);
        if (emailStatusOf(user) != 2) {
            throw new StubServer.ApiException(400, 400, "Tidak ada e-mail yang menunggu verifikasi");
        }
        if (emailResendsLeft(a) <= 0) {
            throw new StubServer.ApiException(400, 400, "Kesempatan kirim ulang hari ini sudah habis");
        }
        a.emailResendsLeft--;
        outbox.add(new Message(user.email, "Verifikasi e-mail baru akun " + user.username, null));
        JsonObject o = StubServer.result("ok");
        o.addProperty("resend_remainder", a.emailResendsLeft);
        return o;
    }

    /** Where the OTP of an e-mail change goes: the verified phone, else the new address. */
    private String emailOtpDestination(StubServer.User user, String newEmail) {
        return phoneVerified(user) ? user.phone : newEmail;
    }

    private final Map<String, String> pendingEmails = new ConcurrentHashMap<>();

    private Object validateEmailChange(StubServer.Call c) throws StubServer.ApiException {
        StubServer.User user = server.currentUserOf(c);
        String newEmail = c.required("new_email");
        String password = c.required("password");
        String oldEmail = c.param("old_email");
        if (user.email != null && (oldEmail == null || !oldEmail.equalsIgnoreCase(user.email))) {
            throw new StubServer.ApiException(400, 400, "E-mail sekarang tidak sesuai")
                    .detail("old_email", "match", "E-mail sekarang tidak sesuai", String.valueOf(oldEmail));
        }
        checkPassword(user, password);
        checkNewEmail(user, newEmail);
        pendingEmails.put(user.id, newEmail);
        JsonObject o = StubServer.result("ok");
        o.addProperty("phone", emailOtpDestination(user, newEmail));
        return o;
    }

    private void checkNewEmail(StubServer.User user, String newEmail) throws StubServer.ApiException {
        if (!newEmail.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
            throw new StubServer.ApiException(400, 400, "Format e-mail tidak valid")
                    .detail("new_email", "email", "Format e-mail tidak valid", newEmail);
        }
        StubServer.User other = server.findUser(newEmail);
        if (other != null && other != user) {
            throw new StubServer.ApiException(400, 400, "E-mail sudah dipakai")
                    .detail("new_email", "unique", "E-mail sudah dipakai", newEmail);
        }
        if (newEmail.equalsIgnoreCase(user.email)) {
            throw new StubServer.ApiException(400, 400, "E-mail baru sama dengan e-mail sekarang")
                    .detail("new_email", "different", "E-mail baru sama dengan e-mail sekarang", newEmail);
        }
    }

    private Object changeEmail(StubServer.Call c) throws StubServer.ApiException {
        StubServer.User user = server.currentUserOf(c);
        String newEmail = c.required("new_email");
        checkPassword(user, c.required("password"));
        checkNewEmail(user, newEmail);
        if (!newEmail.equalsIgnoreCase(pendingEmails.get(user.id))) {
            throw new StubServer.ApiException(400, 400, "E-mail baru belum divalidasi");
        }
        verifyOtp(user, "email", c.required("otp"));
        Account a = account(user);
        boolean hadEmail = user.email != null;
        user.email = newEmail;
        a.emailVerified = false;
        a.emailChanged = hadEmail;
        pendingEmails.remove(user.id);
        outbox.add(new Message(newEmail, "Verifikasi e-mail akun " + user.username, null));
        return StubServer.result("ok");
    }

    // ---------------------------------------------------------------- phone

    private Object phoneStatus(StubServer.Call c) throws StubServer.ApiException {
        StubServer.User user = server.currentUserOf(c);
        Account a = account(user);
        JsonObject o = new JsonObject();
        int status = phoneStatus(user);
        o.addProperty("can_send_otp", otpAvailable(a, "phone") ? 1 : 0);
        o.addProperty("phone", user.phone != null ? user.phone : a.pendingPhone);
        o.addProperty("status", status);
        o.addProperty("submitted_phone", a.pendingPhone);
        return o;
    }

    private void checkNewPhone(StubServer.User user, String phone) throws StubServer.ApiException {
        if (!phone.matches("(\\+62|62|0)8[0-9]{7,12}")) {
            throw new StubServer.ApiException(400, 400, "Nomor HP tidak valid")
                    .detail("phone", "format", "Nomor HP tidak valid", phone);
        }
        StubServer.User other = server.findUser(phone);
        if (other != null && other != user) {
            throw new StubServer.ApiException(400, 400, "Nomor HP sudah dipakai akun lain")
                    .detail("phone", "unique", "Nomor HP sudah dipakai akun lain", phone);
        }
        if (phoneVerified(user) && phone.equals(user.phone)) {
            throw new StubServer.ApiException(400, 400, "Nomor HP sama dengan nomor sekarang")
                    .detail("phone", "different", "Nomor HP sama dengan nomor sekarang", phone);
        }
    }

    /** Adding needs the number only; changing a verified number also needs the password. */
    private Object validatePhone(StubServer.Call c) throws StubServer.ApiException {
        StubServer.User user = server.currentUserOf(c);
        String phone = c.required("phone");
        if (phoneVerified(user)) {
            checkPassword(user, c.required("password"));
        }
        checkNewPhone(user, phone);
        account(user).pendingPhone = phone;
        return StubServer.result("ok");
    }

    private Object savePhone(StubServer.Call c) throws StubServer.ApiException {
        StubServer.User user = server.currentUserOf(c);
        String phone = c.required("phone");
        Account a = account(user);
        if (phoneVerified(user)) {
            checkPassword(user, c.required("password"));
        }
        if (!phone.equals(a.pendingPhone)) {
            throw new StubServer.ApiException(400, 400, "Nomor HP belum divalidasi");
        }
        checkNewPhone(user, phone);
        verifyOtp(user, "phone", c.required("otp"));
        user.phone = phone;
        a.phoneVerified = true;
        a.pendingPhone = null;
        return StubServer.result("ok");
    }

    // ---------------------------------------------------------------- one-time codes

    private boolean otpAvailable(Account a, String action) {
        Otp otp = a.otps.get(action);
        return otp == null || now() >= otp.availableAt;
    }

    /** Where a code for that action goes: a phone number for all but an e-mail change without one. */
    private String otpDestination(StubServer.User user, String action, StubServer.Call c) throws StubServer.ApiException {
        switch (action) {
            case "phone":
                return c.required("phone");
            case "email": {
                String pending = pendingEmails.get(user.id);
                if (pending == null) {
                    throw new StubServer.ApiException(400, 400, "E-mail baru belum divalidasi");
                }
                return emailOtpDestination(user, pending);
            }
            case "user":
            case "brankas":
            case "bank_account":
                if (!phoneVerified(user)) {
                    throw new StubServer.ApiException(400, ERROR_PHONE_NOT_VERIFIED, "Nomor HP belum terverifikasi");
                }
                return user.phone;
            default:
                throw new StubServer.ApiException(404, 404, "Jenis OTP tidak dikenal: " + action);
        }
    }

    /**
     * A new code, valid OTP_VALID_SECONDS. The next may be asked after OTP_RESEND_SECONDS, at most OTP_PER_DAY a day;
     * asked too early, the answer's message is the time (epoch seconds) from which it may be asked again.
     */
    private Object requestOtp(StubServer.Call c) throws StubServer.ApiException {
        StubServer.User user = server.currentUserOf(c);
        String action = c.param("action");
        String destination = otpDestination(user, action, c);
        Account a = account(user);
        Otp otp = a.otps.computeIfAbsent(action, k -> new Otp());
        long now = now();
        if (!today().equals(otp.day)) {
            otp.day = today();
            otp.sentToday = 0;
        }
        if (now < otp.availableAt) {
            throw new StubServer.ApiException(429, 429, String.valueOf(otp.availableAt));
        }
        otp.code = String.format("%06d", random.nextInt(1000000));
        otp.destination = destination;
        otp.expiresAt = now + OTP_VALID_SECONDS;
        otp.sentToday++;
        otp.availableAt = otp.sentToday >= OTP_PER_DAY
                ? otp.day.plusDays(1).atStartOfDay(ZoneId.systemDefault()).toEpochSecond()
                : now + OTP_RESEND_SECONDS;
        outbox.add(new Message(destination, "Kode OTP: " + otp.code, otp.code));
        JsonObject info = new JsonObject();
        info.addProperty("attempt", otp.sentToday);
        info.addProperty("attempt_left", OTP_PER_DAY - otp.sentToday);
        info.addProperty("available_at", otp.availableAt);
        JsonObject o = StubServer.result("ok");
        o.add("otp", info);
        return o;
    }

    /** Checks (and uses up) the user's code for that action. */
    void verifyOtp(StubServer.User user, String action, String code) throws StubServer.ApiException {
        Otp otp = account(user).otps.get(action);
        if (otp == null || otp.code == null) {
            throw new StubServer.ApiException(400, 400, "Kode OTP belum diminta")
                    .detail("otp", "required", "Kode OTP belum diminta", code);
        }
        if (now() > otp.expiresAt) {
            throw new StubServer.ApiException(400, 400, "Kode OTP sudah kedaluwarsa, silakan kirim ulang")
                    .detail("otp", "expired", "Kode OTP sudah kedaluwarsa", code);
        }
        if (!otp.code.equals(code)) {
            throw new StubServer.ApiException(400, 400, "Kode OTP salah")
                    .detail("otp", "match", "Kode OTP salah", code);
        }
        otp.code = null;
    }
}
