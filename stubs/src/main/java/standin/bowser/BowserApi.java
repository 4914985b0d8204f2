/*
 * Stand-in for the bowser app's servers: the state (users, sessions, balances, vehicles, tags, orders,
 * transactions, notifications, OTPs) and one handler per endpoint the app calls. Served by BowserServer.
 */
package standin.bowser;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public final class BowserApi {

    /** A wallet user (role C customer, A merchant). */
    public static final class User {
        public String mobile, password, mpin, tpin = "", firstName, lastName, dob = "01/01/1990", email, gender = "M";
        public String role = "C", customerId, referralCode, stage = "2606";
        public double balance, myCash, rewards;
        public String sessionKey, otp;
        public final List<Map<String, Object>> vehicles = new CopyOnWriteArrayList<>();
        public final List<Map<String, Object>> transactions = new CopyOnWriteArrayList<>();
        public final List<Map<String, Object>> notifications = new CopyOnWriteArrayList<>();
        public final List<Map<String, Object>> orders = new CopyOnWriteArrayList<>();
        public final List<Map<String, Object>> rewardHistory = new CopyOnWriteArrayList<>();
        boolean registered = true;
        String pendingOtpFor;
    }

    /** A reply with a status other than 00: its text goes back in `errormsg` as {"error": text}. */
    static final class Failure extends RuntimeException {
        final String status;

        Failure(String status, String text) {
            super(text);
            this.status = status;
        }
    }

    /** One request: its clear fields, the decrypted Msg fields, the key that opened it, its session user. */
    final class Call {
        final Map<String, String> clear;
        final Map<String, String> msg;
        final String key;
        final User sessionUser;

        Call(Map<String, String> clear, Map<String, String> msg, String key, User sessionUser) {
            this.clear = clear;
            this.msg = msg;
            this.key = key;
            this.sessionUser = sessionUser;
        }

        /** A field of Msg, else of the clear query. */
        String f(String name) {
            String value = msg.get(name);
            return value != null ? value : clear.getOrDefault(name, "");
        }

        /** The signed-in user whose session key opened the request; "101" (session expired) otherwise. */
        User me() {
            if (sessionUser == null) {
                throw new Failure("101", "Session expired, please login again.");
            }
            return sessionUser;
        }

        /** The registered user named by a field (of a fixed-key request). */
        User named(String field) {
            User user = users.get(f(field));
            if (user == null || !user.registered) {
                throw new Failure("01", "Mobile number is not registered.");
            }
            return user;
        }
    }

    interface Handler {
        /** The reply's Msg content (a String goes as it is, anything else as JSON); throws Failure. */
        Object handle(Call call);
    }

    public final Map<String, User> users = new ConcurrentHashMap<>();
    final Map<String, User> sessions = new ConcurrentHashMap<>();
    private final Map<String, Handler> txn = new LinkedHashMap<>();
    private final SecureRandom random = new SecureRandom();
    int optionsVersion = 1;
    int nextId = 1001;

    BowserApi() {
        User seed = addUser(BowserServer.SEED_MOBILE, BowserServer.SEED_PASSWORD, BowserServer.SEED_MPIN, "Ravi", "Kumar", "ravi@example.com");
        seed.balance = 1500.50;
        seed.myCash = 120;
        seed.rewards = 35;
        notify(seed, "Welcome to the wallet.");
        notify(seed, "Your KYC is pending.");
        User merchant = addUser(BowserServer.SEED_MERCHANT_MOBILE, BowserServer.SEED_PASSWORD, BowserServer.SEED_MPIN, "Asha", "Traders", "asha@example.com");
        merchant.role = "A";
        merchant.balance = 10000;
        tables();
    }

    public User addUser(String mobile, String password, String mpin, String first, String last, String email) {
        User user = new User();
        user.mobile = mobile;
        user.password = password;
        user.mpin = mpin;
        user.firstName = first;
        user.lastName = last;
        user.email = email;
        user.customerId = String.valueOf(nextId++);
        user.referralCode = "REF" + user.customerId;
        users.put(mobile, user);
        return user;
    }

    void notify(User user, String text) {
        user.notifications.add(map("NotificationID", String.valueOf(nextId++), "Description", text, "NotifyDate", now("dd/MM/yyyy HH:mm"), "viewed", false));
    }

    private void on(String txnType, Handler handler) {
        txn.put(txnType, handler);
    }

    // --- the TxnType table

    private void tables() {
        on("Login", c -> signIn(c, c.named("MOBILENO"), "PASS", c.named("MOBILENO").password, "Invalid mobile number or password."));
        on("MPINLOGIN", c -> signIn(c, c.named("MOBILENO"), "MPIN", c.named("MOBILENO").mpin, "Invalid M-PIN."));
        on("LOGOUT", c -> {
            User me = c.me();
            sessions.remove(me.sessionKey);
            me.sessionKey = null;
            return "Logout successfully";
        });
        on("DADDMONEYOPTIONS", c -> addMoneyOptions(c));
        on("NOTIFICATION", c -> notifications(c));
    }

    /** Login and MPINLOGIN: checks the secret, opens a session, replies the user array echoing TDTSM. */
    private Object signIn(Call c, User user, String field, String secret, String wrong) {
        if (secret == null || !secret.equals(c.f(field))) {
            throw new Failure("01", wrong);
        }
        if (user.sessionKey != null) {
            sessions.remove(user.sessionKey);
        }
        user.sessionKey = token(16);
        sessions.put(user.sessionKey, user);
        Map<String, Object> row = map("customer_id", user.customerId, "first_name", user.firstName, "last_name", user.lastName,
                "balance", money(user.balance), "MasterCardNumber", "5100" + user.mobile.substring(user.mobile.length() - 4) + "00000000",
                "CardExpiryDate", "12/30", "dob", user.dob, "email", user.email, "sessionkey", user.sessionKey, "appstatus", "0",
                "user_role", user.role, "NearMeCount", "5", "MPINSET", user.mpin == null ? "FALSE" : "TRUE",
                "MerchentStockCount", "0", "IsNormalUpdate", "False", "TDTSM", c.f("TDTSM"),
                "self_referral_code", user.referralCode, "MyCash", money(user.myCash), "RewardAmount", money(user.rewards),
                "NextStageID", user.stage, "LastStageID", user.stage, "SupportConatctNO", "1800000000",
                "SupportEmailID", "support@example.com", "WebsiteUrl", "https://www.example.com", "AppAccountUrl", "https://www.example.com/account",
                "BowserOrder_Attempt", "3", "BowserOrder_Interval_sec", "1", "PresetProfile", "1",
                "Preset_Choice_List", "500,1000,2000", "IsPESODocUploaded", "true", "MinPresestAmount", "100",
                "MaxPresetAmount", "50000", "preset_zero_allow", "false", "MinAmountLimit", "10", "MonthlyAmountLimit", "100000",
                "GoogleMapKey", "", "is_xpower_user", "false", "xpower_userid", "", "is_xpower_user_register", "false",
                "is_enable_customer_xpregitration", "false", "timer_for_xpstatuscheck_millisecond", "5000");
        return List.of(row);
    }

    private Object addMoneyOptions(Call c) {
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("PG", List.of(map("PGID", "1", "PGNAME", "Net banking gateway"), map("PGID", "2", "PGNAME", "Card gateway")));
        data.put("Option", List.of(map("OptionID", "11", "OptionName", "Net Banking", "PGID", "1", "ShortName", "NB"),
                map("OptionID", "12", "OptionName", "Debit Card", "PGID", "2", "ShortName", "DC"),
                map("OptionID", "13", "OptionName", "Credit Card", "PGID", "2", "ShortName", "CC")));
        data.put("City", List.of(map("buytag", "1", "id", "1", "name", "Mumbai"), map("buytag", "1", "id", "2", "name", "Delhi")));
        data.put("Version", List.of(map("TDTSM", c.f("TDTSM"), "V", String.valueOf(optionsVersion))));
        data.put("PRESETINFO", List.of(map("MinQty", "1", "MaxQty", "500", "MinAmount", "100", "MaxAmount", "50000",
                "QuantityList", "10,20,50", "AmountList", "500,1000,2000", "EnableQuantityPreset", "true",
                "EnableAllVehiclePreset", "true", "JCMinQty", "5", "JCMaxQty", "50", "JCMinAmount", "500", "JCMaxAmount", "5000",
                "JCQuantityList", "5,10,20", "JCAmountList", "500,1000", "JCEnableQuantityPreset", "true", "CountryID", "10003")));
        data.put("SUPPORTDETAILS", List.of(map("EMAIL", "support@example.com", "Contact", "1800000000", "Role", "C",
                "Website", "https://www.example.com", "WebLogin", "https://www.example.com/login", "PrivacyPolicy", "https://www.example.com/privacy",
                "TermsAndCondition", "https://www.example.com/terms", "FAQ", "https://www.example.com/faq")));
        data.put("SLOTINFO", List.of(map("ID", 1, "NAME", "09:00 - 12:00", "TIME", 9), map("ID", 2, "NAME", "12:00 - 15:00", "TIME", 12),
                map("ID", 3, "NAME", "15:00 - 18:00", "TIME", 15)));
        data.put("ASSETCOMMUNICATIONBY", List.of(map("Mail", "true", "Mobile", "true")));
        data.put("IOCLSERVICETYPE", List.of(map("ServiceTypeID", "3181", "ServiceTypeName", "Bowser"), map("ServiceTypeID", "3182", "ServiceTypeName", "Jerry Can")));
        data.put("LIVEFUELINGSTATUSIMGAE", List.of(map("Status", "Ordered", "Image", ""), map("Status", "Fueling", "Image", ""), map("Status", "Delivered", "Image", "")));
        data.put("TAGTYPE", List.of(map("ID", "1368", "NAME", "Sticker tag")));
        data.put("Kyc", List.of(map("KycRequired", "false")));
        return data;
    }

    private Object notifications(Call c) {
        User me = c.me();
        List<Map<String, Object>> list = me.notifications;
        String id = c.f("NOTIFICATIONID");
        switch (c.f("FLAG")) {
            case "1":
                long unread = list.stream().filter(n -> !Boolean.TRUE.equals(n.get("viewed"))).count();
                return map("NotificationCount", String.valueOf(unread), "FUELSIGNAL", me.vehicles.isEmpty() ? "0" : "1");
            case "2":
                if (list.isEmpty()) {
                    throw new Failure("01", "No notifications.");
                }
                return list;
            case "3":
                if ("0".equals(id) || id.isEmpty()) {
                    list.clear();
                } else {
                    list.removeIf(n -> id.equals(n.get("NotificationID")));
                }
                return "Notification cleared";
            case "5":
                list.stream().filter(n -> id.equals(n.get("NotificationID"))).forEach(n -> n.put("viewed", true));
                return "Notification viewed";
            default:
                throw new Failure("01", "Unknown FLAG.");
        }
    }

    // --- dispatch

    /** A TxnType request: finds the key that opens Msg (the sender's session key or a fixed app key). */
    String txn(Map<String, String> params) {
        String type = params.get("TxnType");
        List<String> keys = new ArrayList<>();
        User byMobile = users.get(params.getOrDefault("MOBILENO", ""));
        if (byMobile != null && byMobile.sessionKey != null) {
            keys.add(byMobile.sessionKey);
        }
        keys.addAll(sessions.keySet());
        keys.addAll(BowserServer.fixedKeys());
        String cipher = params.get("Msg");
        String[] opened = BowserServer.open(cipher, keys);
        String key = opened == null ? BowserServer.FIXED_KEYS[0] : opened[0];
        Handler handler = txn.get(type);
        try {
            if (handler == null) {
                throw new Failure("01", "Unknown TxnType " + type);
            }
            if (opened == null && cipher != null && !cipher.isEmpty()) {
                throw new Failure("101", "Session expired, please login again.");
            }
            Map<String, String> msg = opened == null ? new LinkedHashMap<>() : BowserServer.fields(opened[1]);
            Call call = new Call(params, msg, key, sessions.get(key));
            Object result = handler.handle(call);
            String text = result instanceof String ? (String) result : BowserServer.GSON.toJson(result);
            return BowserServer.GSON.toJson(map("status", "00", "Msg", BowserServer.encrypt(text, key)));
        } catch (Failure failure) {
            String error = BowserServer.GSON.toJson(map("error", failure.getMessage()));
            return BowserServer.GSON.toJson(map("status", failure.status, "errormsg", BowserServer.encrypt(error, key)));
        }
    }

    /** A JSON (Retrofit) request by its path. */
    String json(String path, JsonObject body) {
        return null;
    }

    /** A SOAP request of utils/HttpClient1. */
    String soap(String action, String body) {
        return null;
    }

    // --- helpers

    static Map<String, Object> map(Object... keyValues) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < keyValues.length; i += 2) {
            map.put((String) keyValues[i], keyValues[i + 1]);
        }
        return map;
    }

    static String money(double amount) {
        return String.format(java.util.Locale.US, "%.2f", amount);
    }

    static String now(String pattern) {
        return new SimpleDateFormat(pattern, java.util.Locale.US).format(new Date());
    }

    String token(int length) {
        String alphabet = "ABCDEFGHJKLMNPQRSTUVWXYZabcdefghijkmnopqrstuvwxyz23456789";
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < length; i++) {
            builder.append(alphabet.charAt(random.nextInt(alphabet.length())));
        }
        return builder.toString();
    }
}
