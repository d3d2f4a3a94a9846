/*
 * STAND-IN for the marketplace server (README, "The stand-in server"): the money area. The wallet ("saldo") of each user
 * as a ledger of transactions (the balance is their running sum), its balance chart and paged history, the
 * redemption of a balance to one of the user's bank accounts, and the bank accounts themselves (list, add and edit
 * with an OTP, delete). Opening balances and accounts of the seed users come from account_seed.json beside this class.
 * Registered under "// money" in StubServer.routes().
 */
package com.elbelia.stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

final class MoneyRoutes {
    static final long MIN_REDEEM = 10_000L;
    static final long MAX_REDEEM = 1_000_000_000L;
    static final int ACCOUNT_NUMBER_MIN = 5;
    static final int ACCOUNT_NUMBER_MAX = 20;
    static final int MAX_BANK_ACCOUNTS = 5;

    /** One ledger line: a top-up (positive), a redemption (negative) or a reversal. */
    private static final class Entry {
        final String id, type, subject, invoiceId;
        final long amount, balance, date;

        Entry(String id, String type, String subject, String invoiceId, long amount, long balance, long date) {
            this.id = id;
            this.type = type;
            this.subject = subject;
            this.invoiceId = invoiceId;
            this.amount = amount;
            this.balance = balance;
            this.date = date;
        }
    }

    private static final class BankAccount {
        final String id;
        String bankId, bankName, name, number;

        BankAccount(String id) {
            this.id = id;
        }
    }

    private final StubServer server;
    private final Map<String, List<Entry>> ledgers = new ConcurrentHashMap<>();
    private final Map<String, List<BankAccount>> bankAccounts = new ConcurrentHashMap<>();
    private final AtomicInteger nextId = new AtomicInteger(5000);

    MoneyRoutes(StubServer server) {
        this.server = server;
        seed();
        server.route("GET", "v1/user/wallet/summary", this::summary);
        server.route("GET", "v1/user/wallet/balance_chart/{days}", this::chart);
        server.route("GET", "v1/user/wallet/transactions", this::history);
        server.route("POST", "v1/user/wallet/redemption/validation", c -> redeem(c, false));
        server.route("POST", "v1/user/wallet/redemption", c -> redeem(c, true));
        server.route("GET", "v1/user/bank_accounts/permissions", this::addPermission);
        server.route("POST", "v1/user/bank_accounts/validation", this::validateBankAccount);
        server.route("GET", "v1/user/bank_accounts", this::listBankAccounts);
        server.route("POST", "v1/user/bank_accounts", c -> saveBankAccount(c, null));
        server.route("POST", "v1/user/bank_accounts/{bankAccountId}", c -> saveBankAccount(c, c.param("bankAccountId")));
        server.route("DELETE", "v1/user/bank_accounts/{bankAccountId}", this::deleteBankAccount);
    }

    private void seed() {
        JsonObject money = AccountRoutes.accountSeed();
        for (JsonElement e : money.getAsJsonArray("users")) {
            JsonObject u = e.getAsJsonObject();
            StubServer.User user = server.findUser(u.get("username").getAsString());
            if (user == null) {
                continue;
            }
            for (JsonElement t : u.getAsJsonArray("wallet")) {
                JsonObject tx = t.getAsJsonObject();
                post(user.id, tx.get("type").getAsString(), tx.get("subject").getAsString(),
                        tx.has("invoice_id") ? tx.get("invoice_id").getAsString() : null,
                        tx.get("amount").getAsLong(), StubServer.now() - tx.get("days_ago").getAsLong() * 86400L);
            }
            for (JsonElement b : u.getAsJsonArray("bank_accounts")) {
                JsonObject acc = b.getAsJsonObject();
                BankAccount account = new BankAccount(String.valueOf(nextId.incrementAndGet()));
                setBank(account, acc.get("bank_id").getAsString());
                account.name = acc.get("name").getAsString();
                account.number = acc.get("account").getAsString();
                accountsOf(user.id).add(account);
            }
        }
    }

    /** Adds a ledger line for the user; the new balance is the last one plus the amount. */
    synchronized void post(String userId, String type, String subject, String invoiceId, long amount, long date) {
        List<Entry> ledger = ledgerOf(userId);
        long balance = balanceOf(userId) + amount;
        ledger.add(new Entry(String.valueOf(nextId.incrementAndGet()), type, subject, invoiceId, amount, balance, date));
    }

    private List<Entry> ledgerOf(String userId) {
        return ledgers.computeIfAbsent(userId, id -> new ArrayList<>());
    }

    long balanceOf(String userId) {
        List<Entry> ledger = ledgerOf(userId);
        return ledger.isEmpty() ? 0 : ledger.get(ledger.size() - 1).balance;
    }

    private static JsonObject json(Entry e) {
        JsonObject o = new JsonObject();
        o.addProperty("id", e.id);
        o.addProperty("type", e.type);
        o.addProperty("subject", e.subject);
        o.addProperty("ref_invoice_id", e.invoiceId);
        o.addProperty("amount", e.amount);
        o.addProperty("balance", e.balance);
        o.addProperty("date", e.date);
        return o;
    }

    // ---------------------------------------------------------------- wallet

    /** The balance, the time it is given for and the five latest transactions, newest first. */
    private synchronized Object summary(StubServer.Call c) throws StubServer.ApiException {
        StubServer.User user = server.currentUserOf(c);
        List<Entry> ledger = ledgerOf(user.id);
        JsonArray latest = new JsonArray();
        for (int i = ledger.size() - 1; i >= 0 && latest.size() < 5; i--) {
            latest.add(json(ledger.get(i)));
        }
        JsonObject o = new JsonObject();
        o.addProperty("wallet_id", "W" + user.id);
        o.addProperty("balance", balanceOf(user.id));
        o.addProperty("date", StubServer.now());
        o.add("transactions", latest);
        return o;
    }

    /** The balance at the end of each of the last {days} days, oldest first. */
    private synchronized Object chart(StubServer.Call c) throws StubServer.ApiException {
        StubServer.User user = server.currentUserOf(c);
        int days;
        try {
            days = Integer.parseInt(c.param("days"));
        } catch (NumberFormatException e) {
            throw new StubServer.ApiException(400, 400, "Jumlah hari tidak valid");
        }
        if (days < 1 || days > 365) {
            throw new StubServer.ApiException(400, 400, "Jumlah hari harus 1 sampai 365");
        }
        List<Entry> ledger = ledgerOf(user.id);
        long now = StubServer.now();
        long endOfToday = (now / 86400L + 1) * 86400L;
        JsonArray data = new JsonArray();
        for (int d = days - 1; d >= 0; d--) {
            long end = endOfToday - d * 86400L;
            long balance = 0;
            for (Entry e : ledger) {
                if (e.date < end) {
                    balance = e.balance;
                }
            }
            JsonObject point = new JsonObject();
            point.addProperty("date", end - 86400L);
            point.addProperty("balance", balance);
            data.add(point);
        }
        JsonObject o = new JsonObject();
        o.add("data", data);
        return o;
    }

    /** Newest first, {limit} a page; the cursor is the position of the next page. */
    private synchronized Object history(StubServer.Call c) throws StubServer.ApiException {
        StubServer.User user = server.currentUserOf(c);
        int start = parse(c.param("cursor"), 0);
        int limit = Math.max(1, Math.min(100, parse(c.param("limit"), 20)));
        List<Entry> ledger = ledgerOf(user.id);
        JsonArray data = new JsonArray();
        int i = start;
        for (; i < ledger.size() && data.size() < limit; i++) {
            data.add(json(ledger.get(ledger.size() - 1 - i)));
        }
        JsonObject cursor = new JsonObject();
        cursor.addProperty("next", i < ledger.size() ? String.valueOf(i) : null);
        JsonObject meta = new JsonObject();
        meta.add("cursor", cursor);
        JsonObject o = new JsonObject();
        o.add("data", data);
        o.add("meta", meta);
        return o;
    }

    private static int parse(String s, int fallback) {
        try {
            return s == null || s.isEmpty() ? fallback : Integer.parseInt(s);
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    /** Validation and redemption check the same; only the redemption takes the amount off the balance. */
    private synchronized Object redeem(StubServer.Call c, boolean commit) throws StubServer.ApiException {
        StubServer.User user = server.currentUserOf(c);
        long amount;
        try {
            amount = Long.parseLong(c.required("amount"));
        } catch (NumberFormatException e) {
            throw new StubServer.ApiException(400, 400, "Jumlah tidak valid").detail("amount", "number", "Harus angka", c.param("amount"));
        }
        AccountRoutes.checkPassword(user, c.required("password"));
        BankAccount account = find(user.id, c.required("bank_account_id"));
        long balance = balanceOf(user.id);
        if (amount < MIN_REDEEM) {
            throw new StubServer.ApiException(400, 400, "Minimal penarikan Rp " + MIN_REDEEM)
                    .detail("amount", "min", "Minimal penarikan Rp " + MIN_REDEEM, String.valueOf(amount));
        }
        if (amount > balance || amount > MAX_REDEEM) {
            throw new StubServer.ApiException(400, 400, "Jumlah penarikan melebihi saldo")
                    .detail("amount", "max", "Jumlah penarikan melebihi saldo", String.valueOf(amount));
        }
        if (commit) {
            post(user.id, "redeem", "Penarikan ke " + account.bankName + " " + account.number, null, -amount,
                    StubServer.now());
        }
        return StubServer.result("ok");
    }

    // ---------------------------------------------------------------- bank accounts

    private List<BankAccount> accountsOf(String userId) {
        return bankAccounts.computeIfAbsent(userId, id -> new ArrayList<>());
    }

    private BankAccount find(String userId, String id) throws StubServer.ApiException {
        for (BankAccount a : accountsOf(userId)) {
            if (a.id.equals(id)) {
                return a;
            }
        }
        throw new StubServer.ApiException(404, 404, "Rekening tidak ditemukan");
    }

    /** The bank as the seed's bi_banks list has it (the bank selector offers that list). */
    private void setBank(BankAccount account, String bankId) throws IllegalArgumentException {
        for (JsonElement e : server.seed.getAsJsonArray("bi_banks")) {
            JsonObject bank = e.getAsJsonObject();
            if (bank.get("id").getAsString().equals(bankId)) {
                account.bankId = bankId;
                account.bankName = bank.get("name").getAsString();
                return;
            }
        }
        throw new IllegalArgumentException(bankId);
    }

    private synchronized Object listBankAccounts(StubServer.Call c) throws StubServer.ApiException {
        StubServer.User user = server.currentUserOf(c);
        JsonArray data = new JsonArray();
        for (BankAccount a : accountsOf(user.id)) {
            JsonObject bank = new JsonObject();
            bank.addProperty("id", a.bankId);
            bank.addProperty("name", a.bankName);
            JsonObject o = new JsonObject();
            o.addProperty("id", a.id);
            o.add("bank", bank);
            o.addProperty("name", a.name);
            o.addProperty("account", a.number);
            data.add(o);
        }
        JsonObject o = new JsonObject();
        o.add("data", data);
        return o;
    }

    /** Adding needs a verified e-mail and phone (the OTP goes to the phone). */
    private Object addPermission(StubServer.Call c) throws StubServer.ApiException {
        StubServer.User user = server.currentUserOf(c);
        AccountRoutes account = AccountRoutes.of(server);
        if (!account.emailVerified(user)) {
            throw new StubServer.ApiException(400, AccountRoutes.ERROR_EMAIL_NOT_VERIFIED, "E-mail belum terverifikasi");
        }
        if (!account.phoneVerified(user)) {
            throw new StubServer.ApiException(400, AccountRoutes.ERROR_PHONE_NOT_VERIFIED, "Nomor HP belum terverifikasi");
        }
        if (accountsOf(user.id).size() >= MAX_BANK_ACCOUNTS) {
            throw new StubServer.ApiException(400, 400, "Maksimal " + MAX_BANK_ACCOUNTS + " rekening");
        }
        JsonObject o = StubServer.result("ok");
        o.addProperty("email", user.email);
        o.addProperty("phone", user.phone);
        return o;
    }

    private BankAccount checkForm(StubServer.Call c, StubServer.User user, String id) throws StubServer.ApiException {
        BankAccount account = new BankAccount(id);
        StubServer.ApiException invalid = new StubServer.ApiException(400, 400, "Data rekening tidak valid");
        try {
            setBank(account, c.required("bank_id"));
        } catch (IllegalArgumentException e) {
            invalid.detail("bank_id", "exists", "Bank tidak dikenal", c.param("bank_id"));
        }
        account.name = c.required("name").trim();
        account.number = c.required("account").trim();
        if (!account.number.matches("[0-9]+")) {
            invalid.detail("account", "number", "Nomor rekening hanya angka", account.number);
        } else if (account.number.length() < ACCOUNT_NUMBER_MIN || account.number.length() > ACCOUNT_NUMBER_MAX) {
            invalid.detail("account", "length", "Nomor rekening " + ACCOUNT_NUMBER_MIN + " sampai "
                    + ACCOUNT_NUMBER_MAX + " angka", account.number);
        }
        for (BankAccount other : accountsOf(user.id)) {
            if (!other.id.equals(id) && other.number.equals(account.number) && other.bankId.equals(account.bankId)) {
                invalid.detail("account", "unique", "Rekening sudah terdaftar", account.number);
            }
        }
        if (invalid.details.size() > 0) {
            throw invalid;
        }
        AccountRoutes.checkPassword(user, c.required("password"));
        return account;
    }

    private Object validateBankAccount(StubServer.Call c) throws StubServer.ApiException {
        StubServer.User user = server.currentUserOf(c);
        checkForm(c, user, null);
        return StubServer.result("ok");
    }

    private synchronized Object saveBankAccount(StubServer.Call c, String id) throws StubServer.ApiException {
        StubServer.User user = server.currentUserOf(c);
        BankAccount existing = id == null ? null : find(user.id, id);
        BankAccount account = checkForm(c, user, id == null ? String.valueOf(nextId.incrementAndGet()) : id);
        AccountRoutes.of(server).verifyOtp(user, "bank_account", c.required("otp"));
        if (existing == null) {
            accountsOf(user.id).add(account);
        } else {
            existing.bankId = account.bankId;
            existing.bankName = account.bankName;
            existing.name = account.name;
            existing.number = account.number;
        }
        return StubServer.result("ok");
    }

    private synchronized Object deleteBankAccount(StubServer.Call c) throws StubServer.ApiException {
        StubServer.User user = server.currentUserOf(c);
        BankAccount account = find(user.id, c.param("bankAccountId"));
        accountsOf(user.id).remove(account);
        return StubServer.result("ok");
    }
}
