/*
 * Stand-in for the LPG app's backends (login/IDM and delivery services): the JDK's HTTP server on
 * 127.0.0.1 with a free port and in-memory users, tokens, OTPs, vendors and logs. The app's setting
 * (preference "ServerUrl" of file "Settings") points every backend host at it, so requests are told
 * apart by path. Encrypted requests carry UpdatedEncPayload (cryptlib.CryptLib with one of the
 * app's key/IV pairs); replies to them, and to the plain calls whose answer the app decrypts, carry
 * EncResponse in the same pair. One handler per endpoint the app calls, and the portal's terms page
 * (FuelCallTnC.html) that the register screen's sheet shows.
 */
package standin.lpg;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import cryptlib.CryptLib;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Function;

/**
 * Routes each request by exact path to a handler that the constructor registers, along with an
 * optional key/IV pair for replies to plain requests (LOGIN when none is given). handle first runs
 * read, which tries each of the three pairs in order on UpdatedEncPayload and merges the outer
 * fields the inner JSON lacks, then calls the handler. If the reply's EncResponse is a JSON
 * object, it is encrypted in the request's pair. Any RuntimeException, including an unknown pair,
 * gives status 400; an unknown path gives 404. Access tokens are stored as "mobile@expiryMillis"
 * and dropped once they expire, and each OTP stays valid until one correct use.
 */
public final class LpgServer {

    /** A key and IV the app encrypts with. */
    static final class Pair {
        final String key;
        final String iv;

        Pair(String keyPhrase, String iv) {
            this.key = CryptLib.md5(keyPhrase);
            this.iv = iv;
        }
    }

    static final Pair LOGIN = new Pair("YOUR_ENCRYPTION_KEY", "abcdefghijklmnop");
    static final Pair SERVICE = new Pair("YOUR_ENCRYPTION_KEY", "YOUR_ENCRYPTION_IV");
    static final Pair PLACEHOLDER = new Pair("ENCRYPTION_KEY_PLACEHOLDER", "ENCRYPTION_IV_PLACEHOLDER");
    private static final Pair[] PAIRS = {LOGIN, SERVICE, PLACEHOLDER};

    /** The portal's terms page (FuelCallTnC.html), as plain HTML. */
    private static final String TERMS = "<html><head><title>Terms and Conditions</title></head><body>"
            + "<h3>Terms and Conditions</h3><p>The delivery staff account is for LPG deliveries only. Keep your"
            + " password to yourself. Your location is reported while you are on duty.</p></body></html>";

    /** A registered user. */
    public static final class User {
        public final String id;
        public final String mobile;
        public String password;
        public String firstName;
        public String lastName;
        public String email;

        User(String id, String mobile, String password, String firstName, String lastName, String email) {
            this.id = id;
            this.mobile = mobile;
            this.password = password;
            this.firstName = firstName;
            this.lastName = lastName;
            this.email = email;
        }
    }

    /** One request: its JSON (decrypted when it came encrypted) and the pair to answer in. */
    static final class Call {
        final JsonObject body;
        final Pair pair;

        Call(JsonObject body, Pair pair) {
            this.body = body;
            this.pair = pair;
        }

        String text(String name) {
            JsonElement value = body.get(name);
            return value == null || value.isJsonNull() ? "" : value.getAsString();
        }
    }

    private final Map<String, User> usersByMobile = new ConcurrentHashMap<>();
    private final Map<String, String> tokens = new ConcurrentHashMap<>();
    private final Map<String, String> otps = new ConcurrentHashMap<>();
    private final List<String[]> vendors = Collections.synchronizedList(new ArrayList<>());
    private final List<JsonObject> logs = Collections.synchronizedList(new ArrayList<>());
    private final List<String[]> locations = Collections.synchronizedList(new ArrayList<>());
    private final Map<String, Function<Call, JsonObject>> routes = new LinkedHashMap<>();
    private final Map<String, Pair> plainReplyPairs = new LinkedHashMap<>();
    private final SecureRandom random = new SecureRandom();
    private long tokenLifeSeconds = 3600;
    private HttpServer server;

    private LpgServer() {
        route("/secured/FuelPartnerMgmtRestPS/AccessToken", null, this::accessToken);
        route("/secured/FuelPartnerMgmtRestPS/FetchProfile", LOGIN, this::fetchProfile);
        route("/secured/ValidateUser", SERVICE, this::validateUser);
        route("/secured/UpdatePassword", SERVICE, this::setPassword);
        route("/secured/OTPAuthentication/OTPAuthenticationRest/SendOTP", SERVICE, this::sendOtpGuest);
        route("/CRMNexPRDExt/OTPAuthentication/OTPAuthenticationRest/ValidateOTP", SERVICE, this::validateOtp);
        route("/secured/UserValidation", LOGIN, this::userValidation);
        route("/secured/UserCreationAndPasswordUpdate", LOGIN, this::createUser);
        route("/secured/NewPassword", PLACEHOLDER, this::setPassword);
        route("/CRMNexPRDExt/OTPAuthentication/OTPAuthenticationRest/SendOTP", null, this::sendOtp);
        route("/CRMNexPRDExt/OTPAuthentication/OTPAuthenticationRest/GenerateEmailOTP", null, this::sendOtp);
        route("/CRMNexPRDExt/OTPAuthentication/OTPAuthenticationRest/ValidateEmailOTP", null, this::validateOtp);
        route("/CRMNexPRDExt/FetchVendorList", null, this::fetchVendorList);
        route("/CRMNexPRDExt/MobileUtilityRest/MobLogs", null, this::mobLogs);
        route("/CRMNexPRDExt/MobileUtilityRest/SubmitDeliveryBoyCoordinates", null, this::submitLocation);
    }

    private void route(String path, Pair plainReplyPair, Function<Call, JsonObject> handler) {
        routes.put(path, handler);
        if (plainReplyPair != null) {
            plainReplyPairs.put(path, plainReplyPair);
        }
    }

    public static LpgServer start() throws IOException {
        LpgServer lpg = new LpgServer();
        lpg.server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        lpg.server.createContext("/", lpg::handle);
        lpg.server.createContext("/FuelCallTnC.html", exchange -> send(exchange, 200, "text/html; charset=UTF-8", TERMS));
        lpg.server.start();
        return lpg;
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    public User addUser(String mobile, String password, String firstName, String lastName, String email) {
        User user = new User(UUID.randomUUID().toString(), mobile, password, firstName, lastName, email);
        usersByMobile.put(mobile, user);
        return user;
    }

    public User user(String mobile) {
        return usersByMobile.get(mobile);
    }

    /** The OTP last sent to a mobile number (what its owner reads on the phone). */
    public String otpFor(String mobile) {
        return otps.get(mobile);
    }

    public void addVendor(String vendor, String state) {
        vendors.add(new String[]{vendor, state});
    }

    public List<JsonObject> logs() {
        return new ArrayList<>(logs);
    }

    /** The reported locations: mobile number, latitude, longitude. */
    public List<String[]> locations() {
        return new ArrayList<>(locations);
    }

    public void setTokenLifeSeconds(long seconds) {
        tokenLifeSeconds = seconds;
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        Function<Call, JsonObject> handler = routes.get(path);
        int status = 200;
        JsonObject reply;
        try {
            String text = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            Call call = read(path, text.isEmpty() ? new JsonObject() : JsonParser.parseString(text).getAsJsonObject());
            if (handler == null) {
                status = 404;
                reply = error("404", "No endpoint " + path);
            } else {
                reply = handler.apply(call);
                if (reply.has("EncResponse") && reply.get("EncResponse").isJsonObject()) {
                    reply.addProperty("EncResponse", CryptLib.encrypt(reply.get("EncResponse").toString(), call.pair.key, call.pair.iv));
                }
            }
        } catch (RuntimeException e) {
            status = 400;
            reply = error("400", "Bad request: " + e.getMessage());
        }
        send(exchange, status, "application/json; charset=UTF-8", reply.toString());
    }

    private static void send(HttpExchange exchange, int status, String type, String text) throws IOException {
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** The request with its UpdatedEncPayload opened (fields of both levels in one object). */
    private Call read(String path, JsonObject outer) {
        if (!outer.has("UpdatedEncPayload")) {
            return new Call(outer, plainReplyPairs.getOrDefault(path, LOGIN));
        }
        String cipher = outer.get("UpdatedEncPayload").getAsString();
        for (Pair pair : PAIRS) {
            String plain = CryptLib.decrypt(cipher, pair.key, pair.iv);
            if (plain == null) {
                continue;
            }
            try {
                JsonObject inner = JsonParser.parseString(plain).getAsJsonObject();
                for (Map.Entry<String, JsonElement> field : outer.entrySet()) {
                    if (!inner.has(field.getKey())) {
                        inner.add(field.getKey(), field.getValue());
                    }
                }
                return new Call(inner, pair);
            } catch (RuntimeException wrongPair) {
                // garbled by another pair's IV: try the next
            }
        }
        throw new IllegalArgumentException("UpdatedEncPayload opens with no key of the app");
    }

    private static JsonObject error(String code, String message) {
        JsonObject reply = new JsonObject();
        reply.addProperty("ErrorCode", code);
        reply.addProperty("ErrorMessage", message);
        return reply;
    }

    /** A refusal that also carries an EncResponse (what the app decrypts to tell the case). */
    private static JsonObject error(String code, String message, JsonObject encrypted) {
        JsonObject reply = error(code, message);
        reply.add("EncResponse", encrypted);
        return reply;
    }

    private static JsonObject ok(JsonObject encrypted) {
        JsonObject reply = error("0", "Success");
        if (encrypted != null) {
            reply.add("EncResponse", encrypted);
        }
        return reply;
    }

    private String newOtp(String mobile) {
        String otp = String.format("%06d", random.nextInt(1000000));
        otps.put(mobile, otp);
        return otp;
    }

    private User userOfToken(String token) {
        String entry = tokens.get(token);
        if (entry == null) {
            return null;
        }
        String[] parts = entry.split("@");
        if (System.currentTimeMillis() > Long.parseLong(parts[1])) {
            tokens.remove(token);
            return null;
        }
        return usersByMobile.get(parts[0]);
    }

    /** The user a login name stands for: a mobile number, or an e-mail address when mail. */
    private User userNamed(String name, boolean mail) {
        if (!mail) {
            return usersByMobile.get(name);
        }
        for (User user : usersByMobile.values()) {
            if (name.equalsIgnoreCase(user.email)) {
                return user;
            }
        }
        return null;
    }

    // --- login (IDM)

    private JsonObject accessToken(Call call) {
        JsonObject reply = new JsonObject();
        User user = userNamed(call.text("username"), "mail".equals(call.text("LoginType")));
        if (!"password".equals(call.text("grant_type"))) {
            reply.addProperty("error", "unsupported_grant_type");
            reply.addProperty("error_description", "Only the password grant is supported");
        } else if (user == null || !user.password.equals(call.text("password"))) {
            reply.addProperty("error", "invalid_grant");
            reply.addProperty("error_description", "Invalid user name or password");
        } else {
            String token = UUID.randomUUID().toString();
            tokens.put(token, user.mobile + "@" + (System.currentTimeMillis() + tokenLifeSeconds * 1000));
            reply.addProperty("error", "0");
            reply.addProperty("access_token", token);
            reply.addProperty("expires_in", tokenLifeSeconds);
        }
        return reply;
    }

    private JsonObject fetchProfile(Call call) {
        User user = userOfToken(call.text("AccessToken"));
        if (user == null) {
            return error("401", "Invalid or expired access token");
        }
        JsonObject profile = new JsonObject();
        profile.addProperty("uid", user.id);
        profile.addProperty("firstname", user.firstName);
        profile.addProperty("lastname", user.lastName);
        profile.addProperty("commonname", (user.firstName + " " + user.lastName).trim());
        profile.addProperty("mobile", user.mobile);
        profile.addProperty("mail", user.email);
        return ok(profile);
    }

    // --- users, passwords and OTPs

    private static boolean validMobile(String mobile) {
        return mobile.matches("[6-9][0-9]{9}");
    }

    /** At least 6 characters with a letter and a number. */
    private static boolean validPassword(String password) {
        return password.length() >= 6 && password.matches(".*[A-Za-z].*") && password.matches(".*[0-9].*");
    }

    private static final String POLICY = "Password must have at least 6 characters, a letter and a number.";

    /** True when the OTP is the one last sent to the address; a right one is used up. */
    private boolean takeOtp(String address, String otp) {
        boolean right = !otp.isEmpty() && otp.equals(otps.get(address));
        if (right) {
            otps.remove(address);
        }
        return right;
    }

    private JsonObject usersFound(User user) {
        JsonObject found = new JsonObject();
        JsonArray users = new JsonArray();
        if (user != null) {
            JsonObject entry = new JsonObject();
            entry.addProperty("id", user.id);
            JsonArray fields = new JsonArray();
            for (String[] field : new String[][]{{"Mobile", user.mobile}, {"Email", user.email},
                    {"FirstName", user.firstName}, {"LastName", user.lastName}}) {
                JsonObject nameValue = new JsonObject();
                nameValue.addProperty("name", field[0]);
                nameValue.addProperty("value", field[1]);
                fields.add(nameValue);
            }
            entry.add("fields", fields);
            users.add(entry);
        }
        found.addProperty("count", users.size());
        found.addProperty("totalResult", users.size());
        found.add("users", users);
        return found;
    }

    private JsonObject validateUser(Call call) {
        return ok(usersFound(usersByMobile.get(call.text("MobileNo"))));
    }

    private JsonObject userValidation(Call call) {
        User user = usersByMobile.get(call.text("MobileNo"));
        if (user != null) {
            return error("100", "This mobile number is already registered", usersFound(user));
        }
        return ok(usersFound(null));
    }

    private JsonObject sendOtpGuest(Call call) {
        String mobile = call.text("MobileNumber");
        JsonObject sent = new JsonObject();
        sent.addProperty("TrackingId", call.text("TrackingId"));
        if (!validMobile(mobile)) {
            sent.addProperty("IsSent", "N");
            return error("1", "Invalid mobile number", sent);
        }
        newOtp(mobile);
        sent.addProperty("IsSent", "Y");
        return ok(sent);
    }

    /** The delivery service's plain OTP send, to a mobile number or an e-mail address. */
    private JsonObject sendOtp(Call call) {
        String address = call.body.has("EmailAddress") ? call.text("EmailAddress") : call.text("MobileNumber");
        boolean valid = call.body.has("EmailAddress") ? address.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+") : validMobile(address);
        JsonObject reply = valid ? ok(null) : error("1", "Invalid " + (call.body.has("EmailAddress") ? "e-mail address" : "mobile number"));
        if (valid) {
            newOtp(address);
        }
        reply.addProperty("IsSent", valid ? "Y" : "N");
        reply.addProperty("TrackingId", call.text("TrackingId"));
        return reply;
    }

    /** Checks an OTP: encrypted (login service) or plain (delivery service, mobile or e-mail). */
    private JsonObject validateOtp(Call call) {
        String address = call.body.has("EmailAddress") ? call.text("EmailAddress") : call.text("MobileNumber");
        boolean right = takeOtp(address, call.text("OTP"));
        JsonObject reply = right ? ok(null) : error("100", "Invalid OTP");
        JsonObject result = new JsonObject();
        result.addProperty("IsAuthenticated", right ? "Y" : "N");
        result.addProperty("TrackingId", call.text("TrackingId"));
        if (call.body.has("UpdatedEncPayload")) {
            reply.add("EncResponse", result);
        } else {
            reply.add("IsAuthenticated", result.get("IsAuthenticated"));
            reply.add("TrackingId", result.get("TrackingId"));
        }
        return reply;
    }

    private JsonObject createUser(Call call) {
        String mobile = call.text("MobileNo");
        if (usersByMobile.containsKey(mobile)) {
            return error("100", "This mobile number is already registered");
        }
        if (!"Mobile".equalsIgnoreCase(call.text("LoginType"))) {
            return error("103", "Invalid Login Type");
        }
        if (!validMobile(mobile) || call.text("FirstName").isEmpty()) {
            return error("104", "Mobile number and first name are required");
        }
        if (!validPassword(call.text("Password"))) {
            return error("104", POLICY);
        }
        if (!takeOtp(mobile, call.text("OTP"))) {
            return error("102", "Invalid OTP");
        }
        User user = addUser(mobile, call.text("Password"), call.text("FirstName"), call.text("LastName"), call.text("EmailId"));
        JsonObject created = new JsonObject();
        created.addProperty("Id", user.id);
        created.addProperty("id", user.id);
        created.addProperty("userName", user.mobile);
        created.addProperty("displayName", (user.firstName + " " + user.lastName).trim());
        return ok(created);
    }

    /** Sets a password after an OTP (forgot password: UpdatePassword; after sign-up: NewPassword). */
    private JsonObject setPassword(Call call) {
        User user = usersByMobile.get(call.text("MobileNo"));
        JsonObject detail = new JsonObject();
        if (user == null || (!call.text("UserUId").isEmpty() && !user.id.equals(call.text("UserUId")))) {
            detail.addProperty("detail", "IDM-404:No such user.\"}");
            return error("101", "No such user", detail);
        }
        if (!validPassword(call.text("Password"))) {
            detail.addProperty("detail", "IDM-400:" + POLICY + "\"}");
            return error("101", POLICY, detail);
        }
        if (!takeOtp(user.mobile, call.text("OTP"))) {
            detail.addProperty("status", "400");
            return error("100", "Invalid OTP", detail);
        }
        user.password = call.text("Password");
        detail.addProperty("status", "200");
        return ok(detail);
    }

    // --- delivery services

    private JsonObject fetchVendorList(Call call) {
        JsonObject reply = ok(null);
        reply.addProperty("TrackingId", call.text("TrackingId"));
        JsonArray list = new JsonArray();
        synchronized (vendors) {
            for (String[] vendor : vendors) {
                JsonObject row = new JsonObject();
                row.addProperty("Vendor", vendor[0]);
                row.addProperty("State", vendor[1]);
                list.add(row);
            }
        }
        reply.add("VendorList", list);
        return reply;
    }

    private JsonObject submitLocation(Call call) {
        JsonObject reply;
        try {
            double latitude = Double.parseDouble(call.text("CurrentLatitude"));
            double longitude = Double.parseDouble(call.text("CurrentLongitude"));
            // The app sends the name its user logged in with: the mobile number or the e-mail address.
            User user = userNamed(call.text("MobileNumber"), call.text("MobileNumber").contains("@"));
            if (Math.abs(latitude) > 90 || Math.abs(longitude) > 180 || user == null) {
                reply = error("1", "Unknown delivery man or location");
            } else {
                locations.add(new String[]{user.mobile, call.text("CurrentLatitude"), call.text("CurrentLongitude")});
                reply = ok(null);
            }
        } catch (NumberFormatException e) {
            reply = error("1", "Latitude and longitude must be numbers");
        }
        reply.addProperty("TrackingId", call.text("TrackingId"));
        reply.addProperty("Source", call.text("Source"));
        return reply;
    }

    private JsonObject mobLogs(Call call) {
        if (call.text("AppRequestJSON").isEmpty() && call.text("AppEndpointURL").isEmpty()) {
            return error("1", "Nothing to log");
        }
        logs.add(call.body);
        JsonObject reply = ok(null);
        reply.addProperty("TrackingId", call.text("TrackingId"));
        return reply;
    }
}
