/*
 * Stand-in for the ordering app's servers: the portal's api/Api/ methods (getClientCI), the
 * synergy_api.php dispatcher (getClient, by function_name), the billing script (getBillingClient)
 * and the QR login (getClientUAT), all served by the JDK's HTTP server on 127.0.0.1 with a free port.
 * The host points every FillNowSdk URL at it (URL_CI at url() + "api/Api/"), so requests are told
 * apart by path. In-memory customers, locations, assets, orders, invoices, wallet, notifications,
 * tickets and ratings; replies are computed from the form fields, multipart parts, query and JSON
 * bodies in the shapes the app's models read. One handler per endpoint the app calls.
 */
package standin.fillnows;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.function.Function;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.MultipartReader;
import okio.Okio;

/**
 * Serves JSON, HTML and CSV replies from in-memory state that the host and the handlers share
 * through one instance created by start(), whose constructor fills the routes map and then the
 * seed data. Each request is read into a Req, then handle tries page() for HTML, then file() for
 * CSV text, then looks up a route by path or by path plus "#" and function_name; an unknown route
 * gets 404 and a RuntimeException gets 400. Page and route work runs while holding the instance's
 * lock, as do file() and the public methods, so HTTP requests and host calls mutate the maps one
 * at a time. One counter, nextId, numbers users, places, assets, orders, wallet entries and
 * tickets. advance() drives an order's status, log and the user's notifications, and status "12"
 * adds an invoice number and a ledger debit.
 */
public final class FillNowServer {

    static final String CI = "api/Api/";
    static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("yyyy-MM-dd");
    static final DateTimeFormatter STAMP = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    /** Happy-hour discount per litre and the charge of an express order (GST on top). */
    static final double HAPPY_DISCOUNT = 0.5;
    static final double EXPRESS_CHARGE = 500;
    static final double GST_RATE = 0.18;

    /** A customer: ids, sign-in, onboarding flags, KYC and money. */
    public static final class User {
        public final String userId;
        public final String loginMastId;
        public String mobile;
        public String email;
        public String password;
        public String name;
        public String company = "";
        public String address = "";
        public String state = "";
        public String city = "";
        public String pin = "";
        public String contactPerson = "";
        public String designation = "";
        public String department = "";
        public String category = "";
        public String xpCid = "";
        public String referralCode;
        public String referredBy = "";
        public String gst = "";
        public String pan = "";
        public String adhar = "";
        public final Map<String, String> files = new LinkedHashMap<>();
        public int groupId = 5001;
        public boolean mobileVerified;
        public boolean emailVerified;
        public boolean completeProfile;
        public String token = "";
        public double wallet;
        final List<String[]> walletEntries = new ArrayList<>();
        final List<String[]> notifications = new ArrayList<>();
        final List<String[]> ledger = new ArrayList<>();
        double ledgerBalance;

        User(String userId, String loginMastId, String mobile, String email, String name) {
            this.userId = userId;
            this.loginMastId = loginMastId;
            this.mobile = mobile;
            this.email = email;
            this.name = name;
            this.referralCode = "FN" + userId;
        }
    }

    /** A delivery location of a customer, with its assets (tanks, generators). */
    public static final class Place {
        public final String id;
        public final User user;
        public String name;
        public String address = "";
        public String pin = "";
        public String stateId = "";
        public String cityId = "";
        public String latitude = "0";
        public String longitude = "0";
        public String gst = "";
        public String contactName = "";
        public String contactDesignation = "";
        public String contactEmail = "";
        public String contactPhone = "";
        public final List<String> products = new ArrayList<>();
        public final List<String> categories = new ArrayList<>();
        public final List<String> franchisees = new ArrayList<>();
        public final List<String[]> assets = new ArrayList<>();
        final String created = LocalDateTime.now().format(STAMP);

        Place(String id, User user, String name) {
            this.id = id;
            this.user = user;
            this.name = name;
        }
    }

    /** A fuel delivery vehicle (bowser) with its deliveries per slot, its duty manager and the batch and terminal of its load. */
    static final class Vehicle {
        final String id;
        final String name;
        final int deliveriesPerSlot;
        final double latitude;
        final double longitude;
        final String dutyManager;
        final String batch;
        final String terminal;
        final List<String[]> ratings = new ArrayList<>();
        final List<String[]> testimonials = new ArrayList<>();

        Vehicle(String id, String name, int deliveriesPerSlot, double latitude, double longitude, String dutyManager,
                String batch, String terminal) {
            this.id = id;
            this.name = name;
            this.deliveriesPerSlot = deliveriesPerSlot;
            this.latitude = latitude;
            this.longitude = longitude;
            this.dutyManager = dutyManager;
            this.batch = batch;
            this.terminal = terminal;
        }
    }

    /** A booked order; status codes as the app shows them (0 placed, 2 assigned ... 12 delivered, 7 cancelled). */
    public static final class Order {
        public final String orderId;
        public final String transactionId;
        public final User user;
        public final Place place;
        public final String[] fuel;
        public String qty;
        public String date;
        public String slotId;
        public String vehicleId;
        public String orderType;
        public String serviceType;
        public String deliveryUnit;
        public String containerQty;
        public String status = "0";
        public boolean confirmed;
        public boolean paid;
        public boolean rated;
        public String invoiceNo = "";
        public String proformaNo = "";
        double unitPrice;
        double payable;
        final String created = LocalDateTime.now().format(STAMP);
        final List<String[]> statusLog = new ArrayList<>();

        Order(String orderId, String transactionId, User user, Place place, String[] fuel) {
            this.orderId = orderId;
            this.transactionId = transactionId;
            this.user = user;
            this.place = place;
            this.fuel = fuel;
        }
    }

    /** One request: form fields, query, JSON body and multipart text parts in one map; files apart. */
    static final class Req {
        final Map<String, String> fields = new LinkedHashMap<>();
        final Map<String, String> files = new LinkedHashMap<>();
        String pathParam = "";

        String text(String name) {
            String value = fields.get(name);
            return value == null ? "" : value.trim();
        }

        /** A multipart part that Retrofit's Gson converter wrote as JSON (Address, AssetClass, ...). */
        JsonObject json(String name) {
            try {
                JsonElement parsed = JsonParser.parseString(text(name));
                return parsed.isJsonObject() ? parsed.getAsJsonObject() : new JsonObject();
            } catch (RuntimeException e) {
                return new JsonObject();
            }
        }
    }

    private final Map<String, Function<Req, JsonElement>> routes = new LinkedHashMap<>();
    final Map<String, User> users = new LinkedHashMap<>();
    final Map<String, Place> places = new LinkedHashMap<>();
    final Map<String, Order> orders = new LinkedHashMap<>();
    final Map<String, Vehicle> vehicles = new LinkedHashMap<>();
    /** bm_id, bm_name of states; cities per state id. */
    final Map<String, String> states = new LinkedHashMap<>();
    final Map<String, Map<String, String>> cities = new LinkedHashMap<>();
    /** seg_auto_id -> seg_name. */
    final Map<String, String> categories = new LinkedHashMap<>();
    /** auto_id, name, price per litre. */
    final List<String[]> fuels = new ArrayList<>();
    /** id, time range, display title, happy hours (1/0), start hour. */
    final List<String[]> slots = new ArrayList<>();
    /** id, name, city id, omc id. */
    final List<String[]> franchisees = new ArrayList<>();
    /** id, name, omc code. */
    final List<String[]> omcs = new ArrayList<>();
    /** product category id, name; products: id, name, category id. */
    final Map<String, String> productCategories = new LinkedHashMap<>();
    final List<String[]> products = new ArrayList<>();
    final List<String> banners = new ArrayList<>();
    public final List<JsonObject> tickets = new ArrayList<>();
    final Map<String, String> otps = new LinkedHashMap<>();
    final Map<String, String> emailLinks = new LinkedHashMap<>();
    public final List<String[]> mails = new ArrayList<>();
    private final SecureRandom random = new SecureRandom();
    private int nextId = 100;
    private HttpServer server;

    private FillNowServer() {
        // api/Api/ (getClientCI): sign-in and onboarding
        route(CI + "userLogin", this::userLogin);
        route(CI + "sendSMSForverifyMobile", this::sendMobileOtp);
        route(CI + "verifyMobileOtp", this::verifyMobileOtp);
        route(CI + "sendEmailForverifyEmail", this::sendEmailLink);
        route(CI + "verifyEmailLink", this::openEmailLink);
        route(CI + "verifyMobile", this::registrationOtp);
        route(CI + "verifyRegisterOtp", this::verifyRegistrationOtp);
        route(CI + "register", this::register);
        route(CI + "forgotPassword", this::forgotPassword);
        route(CI + "verifyOtp", this::verifyForgotOtp);
        route(CI + "changePasswordForForgotPassword", this::resetPassword);
        route(CI + "changePassword", this::changePassword);
        route(CI + "tokenUpdated", this::tokenUpdated);
        // profile, KYC, PAN and XTRAPOWER
        route(CI + "CustomerDetails", this::customerDetails);
        route(CI + "InsertCustomerInfo", this::insertCustomerInfo);
        route(CI + "getcompletecustomerprofile", this::completeProfile);
        route(CI + "update_User_Profile", this::updateProfile);
        route(CI + "update_User_pso", this::updateDocuments);
        route(CI + "check_pan_card", this::checkPan);
        route(CI + "get_linkage_confirmation", this::linkage);
        route(CI + "verify_referral_code", this::verifyReferral);
        route(CI + "getUserProfile", this::userProfile);
        // lists
        route(CI + "Categorydetails", this::categoryList);
        route(CI + "statelist", this::stateList);
        route(CI + "citylist", this::cityList);
        route(CI + "getFranchiseeName", this::franchiseeNames);
        route(CI + "getproductcategory", this::productCategories);
        route(CI + "getproductDetails", this::productDetails);
        route(CI + "banners", this::banners);
        // locations and assets
        route(CI + "addcustomerlocation", this::addLocation);
        route(CI + "UpdateCustomerInfo", this::updateLocation);
        route(CI + "addcustomerlocationasset", this::addAssets);
        route(CI + "getCustomerLocations", this::customerLocations);
        route(CI + "getCustomerLoc", this::reportLocations);
        route(CI + "getLocation", this::reportLocations);
        route(CI + "get_asset_info", this::assetInfo);
        // ordering
        route(CI + "getFuel", this::fuelPrices);
        route(CI + "getlasttransaction", this::lastTransaction);
        route(CI + "getSlots", this::slotList);
        route(CI + "validates", this::checkAvailability);
        route(CI + "getvalidatesVehicle", this::validateVehicles);
        route(CI + "bookSlot", this::bookSlot);
        route(CI + "rescheduleslot", this::reschedule);
        route(CI + "customerOrder", this::customerOrders);
        route(CI + "customerOrderStatus", this::orderStatus);
        route(CI + "get_current_location_of_order", this::liveVehicle);
        route(CI + "getPendingPaymentOrders", this::pendingPayments);
        route(CI + "orderDispence", this::report);
        // wallet, notifications, ratings, support, prices
        route(CI + "getWalletBalance", this::walletBalance);
        route(CI + "getWalletDetails", this::walletDetails);
        route(CI + "deliveryNotifications", this::notifications);
        route(CI + "checkrating", this::pendingRatings);
        route(CI + "saverating", this::saveRating);
        route(CI + "getRatingDetails", this::ratingDetails);
        route(CI + "getTestimonialDetails", this::testimonialDetails);
        route(CI + "saveTestimonial", this::saveTestimonial);
        route(CI + "feedback", this::feedback);
        route(CI + "ticketGenerationAndMail", this::ticket);
        route(CI + "getCurrentPrice", this::currentPrices);
        route(CI + "getHistroicalPrice", this::historicalPrices);
        route(CI + "getFranchise", this::franchiseList);
        // synergy_api.php (getClient), by function_name
        route("synergy_api.php#get_state", this::synergyStates);
        route("synergy_api.php#get_district", this::synergyDistricts);
        route("synergy_api.php#orderList", this::orderList);
        route("synergy_api.php#OrderCancel", this::cancelOrder);
        route("synergy_api.php#orderConfirmDetails", this::confirmOrderDetails);
        route("synergy_api.php#orderSummery", this::orderSummary);
        route("synergy_api.php#invoiceList", req -> invoiceList(req, false));
        route("synergy_api.php#performaList", req -> invoiceList(req, true));
        route("synergy_api.php#ledgerList", this::ledgerList);
        // billing script (getBillingClient) and the QR login (getClientUAT)
        route("api_create_invoice_from_order.php", this::createInvoice);
        route("api_create_invoice_from_order.php#send_mail", this::sendMail);
        route("login", this::qrLogin);
        seed();
    }

    private void route(String path, Function<Req, JsonElement> handler) {
        routes.put(path, handler);
    }

    public static FillNowServer start() throws IOException {
        FillNowServer fill = new FillNowServer();
        fill.server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        fill.server.createContext("/", fill::handle);
        fill.server.start();
        return fill;
    }

    /** The root every FillNowSdk URL points at; the api/Api/ methods are under url() + "api/Api/". */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    // --- state seen from outside: seed customers, the back office moving orders on

    /** A customer as the host knows it (mobile, e-mail, name); flags and details are set on the result. */
    public synchronized User addUser(String mobile, String email, String name, String password) {
        User user = new User(String.valueOf(++nextId), String.valueOf(5000 + nextId), mobile, email, name);
        user.password = password;
        users.put(user.userId, user);
        return user;
    }

    public synchronized User user(String mobileOrEmail) {
        for (User user : users.values()) {
            if (user.mobile.equals(mobileOrEmail) || user.email.equalsIgnoreCase(mobileOrEmail)) {
                return user;
            }
        }
        return null;
    }

    public synchronized Place addPlace(User user, String name, String address, String pin, String stateId, String cityId) {
        Place place = new Place(String.valueOf(++nextId), user, name);
        place.address = address;
        place.pin = pin;
        place.stateId = stateId;
        place.cityId = cityId;
        place.contactName = user.contactPerson.isEmpty() ? user.name : user.contactPerson;
        place.contactPhone = user.mobile;
        place.contactEmail = user.email;
        places.put(place.id, place);
        return place;
    }

    public synchronized void addAsset(Place place, String name, String type) {
        place.assets.add(new String[]{String.valueOf(++nextId), name, type, LocalDateTime.now().format(STAMP)});
    }

    /** An order booked earlier on a location (diesel, morning slot, first vehicle), placed on the given day. */
    public synchronized Order addOrder(Place place, String qty, LocalDate date) {
        int id = ++nextId;
        Order order = new Order("ORD" + id, "TXN" + id, place.user, place, fuel("3"));
        order.qty = qty;
        order.date = date.format(DAY);
        order.slotId = "2";
        order.vehicleId = "71";
        order.orderType = "1";
        order.unitPrice = cityPrice(order.fuel, place.cityId, null);
        order.payable = price(order)[5];
        orders.put(order.transactionId, order);
        advance(order, "0", "Order placed");
        return order;
    }

    /** The OTP last sent to a mobile number (what its owner reads on the phone). */
    public synchronized String otpFor(String mobile) {
        return otps.get(mobile);
    }

    /** The verification link last mailed to an address (what its owner opens). */
    public synchronized String emailLinkFor(String email) {
        String token = emailLinks.get(email.toLowerCase(Locale.ROOT));
        return token == null ? null : url() + CI + "verifyEmailLink?email=" + email + "&token=" + token;
    }

    /** The back office moves an order on (assign, dispatch, arrive, deliver...); delivery makes the invoice. */
    public synchronized void advance(Order order, String status, String message) {
        order.status = status;
        String now = LocalDateTime.now().format(STAMP);
        order.statusLog.add(new String[]{now, status, message});
        order.user.notifications.add(0, new String[]{now, status, message + " (" + order.orderId + ")"});
        if ("12".equals(status) && order.invoiceNo.isEmpty()) {
            order.invoiceNo = "INV" + order.orderId.substring(3);
            addLedger(order.user, "Invoice " + order.invoiceNo, "Dr", order.payable);
        }
    }

    // --- seed data

    private void seed() {
        states.put("1", "Maharashtra");
        states.put("2", "Karnataka");
        states.put("3", "Delhi");
        cities.put("1", map("11", "Mumbai", "12", "Pune", "13", "Nagpur"));
        cities.put("2", map("21", "Bengaluru", "22", "Mysuru"));
        cities.put("3", map("31", "New Delhi"));
        categories.putAll(map("1", "Industry", "2", "Hospital", "3", "Construction", "4", "Telecom tower"));
        fuels.add(new String[]{"3", "Diesel", "89.62"});
        fuels.add(new String[]{"4", "Petrol", "104.21"});
        slots.add(new String[]{"1", "06:00-09:00", "06:00 AM - 09:00 AM", "1", "6"});
        slots.add(new String[]{"2", "09:00-12:00", "09:00 AM - 12:00 PM", "0", "9"});
        slots.add(new String[]{"3", "12:00-15:00", "12:00 PM - 03:00 PM", "0", "12"});
        slots.add(new String[]{"4", "15:00-18:00", "03:00 PM - 06:00 PM", "0", "15"});
        slots.add(new String[]{"5", "18:00-21:00", "06:00 PM - 09:00 PM", "1", "18"});
        vehicles.put("71", new Vehicle("71", "MH12 FB 4021", 2, 18.5204, 73.8567, "Sanjay Kulkarni", "B2407-18", "IOC Loni"));
        vehicles.put("72", new Vehicle("72", "MH14 FB 7730", 1, 18.5590, 73.7868, "Ramesh Jadhav", "B2407-22", "BPC Loni"));
        omcs.add(new String[]{"1", "IOCL", "IOC"});
        omcs.add(new String[]{"2", "BPCL", "BPC"});
        franchisees.add(new String[]{"41", "Pune Fuel Partners", "12", "1"});
        franchisees.add(new String[]{"42", "Mumbai Doorstep Fuels", "11", "2"});
        franchisees.add(new String[]{"43", "Bengaluru Energy Hub", "21", "1"});
        productCategories.putAll(map("1", "Fuel", "2", "Lubricants"));
        products.add(new String[]{"3", "Diesel", "1"});
        products.add(new String[]{"4", "Petrol", "1"});
        products.add(new String[]{"51", "Engine oil 15W-40", "2"});
        banners.add("uploads/banner_doorstep.png");
        banners.add("uploads/banner_happy_hours.png");
    }

    private static Map<String, String> map(String... pairs) {
        Map<String, String> map = new LinkedHashMap<>();
        for (int i = 0; i + 1 < pairs.length; i += 2) {
            map.put(pairs[i], pairs[i + 1]);
        }
        return map;
    }

    // --- HTTP

    private void handle(HttpExchange exchange) throws IOException {
        int status = 200;
        byte[] bytes;
        String contentType = "application/json; charset=UTF-8";
        try {
            String path = exchange.getRequestURI().getRawPath().replaceFirst("^/+", "");
            Req req = read(exchange);
            if (path.startsWith(CI + "getUserProfile/")) {
                req.pathParam = URLDecoder.decode(path.substring((CI + "getUserProfile/").length()), StandardCharsets.UTF_8);
                path = CI + "getUserProfile";
            }
            String page;
            synchronized (this) {
                page = page(path, req);
            }
            String file = page == null ? file(path, req) : null;
            if (page != null) {
                contentType = "text/html; charset=UTF-8";
                bytes = page.getBytes(StandardCharsets.UTF_8);
            } else if (file != null) {
                contentType = "text/csv; charset=UTF-8";
                bytes = file.getBytes(StandardCharsets.UTF_8);
            } else {
                Function<Req, JsonElement> handler = routes.get(req.text("function_name").isEmpty()
                        ? path : path + "#" + req.text("function_name"));
                JsonElement reply;
                if (handler == null) {
                    status = 404;
                    reply = code(1, "No endpoint " + path + " " + req.text("function_name"));
                } else {
                    synchronized (this) {
                        reply = handler.apply(req);
                    }
                }
                bytes = reply.toString().getBytes(StandardCharsets.UTF_8);
            }
        } catch (RuntimeException e) {
            status = 400;
            bytes = code(1, "Bad request: " + e).toString().getBytes(StandardCharsets.UTF_8);
        }
        exchange.getResponseHeaders().set("Content-Type", contentType);
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** Query, then the body: form fields, multipart parts (text, or a file's name) or a JSON object. */
    private static Req read(HttpExchange exchange) throws IOException {
        Req req = new Req();
        parseForm(exchange.getRequestURI().getRawQuery(), req.fields);
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        type = type == null ? "" : type;
        if (type.startsWith("multipart/")) {
            Matcher boundary = Pattern.compile("boundary=\"?([^\";]+)").matcher(type);
            if (!boundary.find()) {
                throw new IllegalArgumentException("multipart without boundary");
            }
            try (MultipartReader reader = new MultipartReader(Okio.buffer(Okio.source(exchange.getRequestBody())), boundary.group(1))) {
                MultipartReader.Part part;
                while ((part = reader.nextPart()) != null) {
                    String disposition = part.headers().get("Content-Disposition");
                    Matcher name = Pattern.compile("name=\"([^\"]*)\"").matcher(disposition == null ? "" : disposition);
                    Matcher file = Pattern.compile("filename=\"([^\"]*)\"").matcher(disposition == null ? "" : disposition);
                    String content = part.body().readUtf8();
                    if (!name.find()) {
                        continue;
                    }
                    if (file.find()) {
                        req.files.put(name.group(1), file.group(1) + " (" + content.length() + " bytes)");
                    } else {
                        req.fields.put(name.group(1), content);
                    }
                }
            }
            return req;
        }
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        if (type.contains("json") || body.trim().startsWith("{")) {
            if (!body.isBlank()) {
                for (Map.Entry<String, JsonElement> field : JsonParser.parseString(body).getAsJsonObject().entrySet()) {
                    JsonElement value = field.getValue();
                    req.fields.put(field.getKey(), value.isJsonPrimitive() ? value.getAsString() : value.toString());
                }
            }
        } else {
            parseForm(body, req.fields);
        }
        return req;
    }

    private static void parseForm(String text, Map<String, String> into) {
        if (text == null || text.isEmpty()) {
            return;
        }
        for (String pair : text.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            into.put(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
    }

    // --- reply shapes

    /** The api/Api/ envelope: succ, type, public_msg and _err_codes (the message when it failed). */
    static JsonObject succ(boolean ok, String message) {
        JsonObject reply = new JsonObject();
        reply.addProperty("succ", ok);
        reply.addProperty("type", ok ? "success" : "error");
        reply.addProperty("public_msg", message);
        JsonArray errors = new JsonArray();
        if (!ok) {
            errors.add(message);
        }
        reply.add("_err_codes", errors);
        return reply;
    }

    /** The synergy_api.php and billing envelope: error_code (0 = done) and msg. */
    static JsonObject code(int errorCode, String message) {
        JsonObject reply = new JsonObject();
        reply.addProperty("error_code", errorCode);
        reply.addProperty("msg", message);
        return reply;
    }

    /** The envelope of the multipart saves: err (0 = saved, 1 = refused) and msg. */
    static JsonObject err(int err, String message) {
        JsonObject reply = new JsonObject();
        reply.addProperty("err", err);
        reply.addProperty("msg", message);
        return reply;
    }

    static JsonObject object(Object... pairs) {
        JsonObject object = new JsonObject();
        for (int i = 0; i + 1 < pairs.length; i += 2) {
            Object value = pairs[i + 1];
            if (value instanceof JsonElement) {
                object.add((String) pairs[i], (JsonElement) value);
            } else if (value instanceof Number) {
                object.addProperty((String) pairs[i], (Number) value);
            } else if (value instanceof Boolean) {
                object.addProperty((String) pairs[i], (Boolean) value);
            } else {
                object.addProperty((String) pairs[i], value == null ? null : value.toString());
            }
        }
        return object;
    }

    static String yesNo(boolean flag) {
        return flag ? "Yes" : "No";
    }

    static String money(double amount) {
        return String.format(Locale.ROOT, "%.2f", amount);
    }

    static double number(String text) {
        try {
            return text.isEmpty() ? 0 : Double.parseDouble(text);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** A day as the app sends it: year first or day first, padded or not; null when empty or unreadable. */
    static LocalDate day(String text) {
        for (String pattern : new String[]{"yyyy-M-d", "d-M-yyyy"}) {
            try {
                return LocalDate.parse(text.trim(), DateTimeFormatter.ofPattern(pattern));
            } catch (RuntimeException ignored) {
                // next pattern
            }
        }
        return null;
    }

    private String newOtp(String address) {
        // six digits: the app's OTP boxes and its OTP check take six
        String otp = String.format("%06d", random.nextInt(1000000));
        otps.put(address, otp);
        return otp;
    }

    private boolean takeOtp(String address, String otp) {
        boolean right = !otp.isEmpty() && otp.equals(otps.get(address));
        if (right) {
            otps.remove(address);
        }
        return right;
    }

    /** The customer an id names: the app sends user_id to some methods and login_mast_id to others. */
    User customer(String id) {
        for (User user : users.values()) {
            if (user.userId.equals(id) || user.loginMastId.equals(id)) {
                return user;
            }
        }
        return null;
    }

    public synchronized List<Place> placesOf(User user) {
        List<Place> list = new ArrayList<>();
        for (Place place : places.values()) {
            if (place.user == user) {
                list.add(place);
            }
        }
        return list;
    }

    public synchronized List<Order> ordersOf(User user) {
        List<Order> list = new ArrayList<>();
        for (Order order : orders.values()) {
            if (order.user == user) {
                list.add(0, order);
            }
        }
        return list;
    }

    String stateName(String id) {
        return states.getOrDefault(id, id);
    }

    String cityName(String id) {
        for (Map<String, String> list : cities.values()) {
            if (list.containsKey(id)) {
                return list.get(id);
            }
        }
        return id;
    }

    String[] fuel(String id) {
        for (String[] fuel : fuels) {
            if (fuel[0].equals(id)) {
                return fuel;
            }
        }
        return null;
    }

    String[] slot(String id) {
        for (String[] slot : slots) {
            if (slot[0].equals(id)) {
                return slot;
            }
        }
        return null;
    }

    void addLedger(User user, String narration, String drCr, double amount) {
        user.ledgerBalance += "Dr".equals(drCr) ? amount : -amount;
        user.ledger.add(new String[]{LocalDateTime.now().format(STAMP), "Dr".equals(drCr) ? "Invoice" : "Payment",
                drCr, money(amount), narration, money(user.ledgerBalance)});
    }

    void addWallet(User user, double credit, double debit, String reference, String comment) {
        user.wallet += credit - debit;
        user.walletEntries.add(0, new String[]{String.valueOf(++nextId), money(debit), money(credit), money(user.wallet),
                reference, comment, LocalDateTime.now().format(STAMP)});
    }

    // --- sign-in and onboarding

    JsonObject userData(User user) {
        return object("user_id", user.userId, "login_mast_id", user.loginMastId, "id", user.userId,
                "fname", user.name, "mname", "", "lname", "", "mob_no", user.mobile, "phone_no", user.mobile,
                "email_id", user.email, "company_name", user.company, "address", user.address,
                "bill_contact_person", user.contactPerson, "designation_id", user.designation,
                "department_id", user.department, "state", user.state, "city", user.city, "pin_code", user.pin,
                "postcode", user.pin, "customer_category", user.category, "pan_card", user.pan, "gstn_no", user.gst,
                "gst_nb", user.gst, "adhar_card", user.adhar, "group_id", user.groupId, "cust_code", "C" + user.userId,
                "unique_code", user.referralCode, "min_qty", "100", "status", "1", "user_type", "customer",
                "qr_user_id", user.mobile, "qr_user_password", "qr" + user.loginMastId);
    }

    /**
     * Sign-in: with a password (e-mail or mobile and password), or as the host's user (e-mail, phone,
     * name, state), whose account is opened on its first sign-in. The flags route the app.
     */
    private JsonElement userLogin(Req req) {
        User user;
        if (req.fields.containsKey("password")) {
            user = user(req.text("email"));
            if (user == null || user.password == null || !user.password.equals(req.text("password"))) {
                return succ(false, "Invalid email or password");
            }
        } else {
            String phone = req.text("phone");
            if (!phone.matches("[0-9]{10}")) {
                return succ(false, "Please provide a valid mobile number");
            }
            user = user(phone);
            if (user == null) {
                user = addUser(phone, req.text("email"), req.text("name"), null);
                user.state = req.text("state");
            }
        }
        JsonObject reply = succ(true, "Login successfully");
        reply.add("data", userData(user));
        reply.addProperty("mobile_verified", yesNo(user.mobileVerified));
        reply.addProperty("email_verified", yesNo(user.emailVerified));
        reply.addProperty("location_filled", yesNo(!placesOf(user).isEmpty()));
        reply.addProperty("gst_filled", yesNo(!user.gst.isEmpty()));
        reply.addProperty("complete_profile", user.completeProfile);
        return reply;
    }

    private JsonElement sendMobileOtp(Req req) {
        String phone = req.text("phone");
        if (!phone.matches("[0-9]{10}")) {
            return succ(false, "Please provide a valid mobile number");
        }
        JsonObject reply = succ(true, "OTP sent to " + phone);
        reply.add("data", object("otp", Integer.parseInt(newOtp(phone))));
        return reply;
    }

    private JsonElement verifyMobileOtp(Req req) {
        User user = user(req.text("phone"));
        if (user == null || !takeOtp(req.text("phone"), req.text("otp"))) {
            return succ(false, "Invalid OTP");
        }
        user.mobileVerified = true;
        return succ(true, "Mobile number verified");
    }

    private JsonElement sendEmailLink(Req req) {
        String email = req.text("email");
        User user = user(email);
        if (user == null || !email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
            return succ(false, "Please provide a valid email address");
        }
        String token = Long.toHexString(random.nextLong());
        emailLinks.put(email.toLowerCase(Locale.ROOT), token);
        mails.add(new String[]{email, "Verify your email", emailLinkFor(email)});
        JsonObject reply = succ(true, "A verification link has been sent to " + email);
        reply.add("data", new JsonArray());
        return reply;
    }

    private JsonElement openEmailLink(Req req) {
        String email = req.text("email");
        User user = user(email);
        if (user == null || !req.text("token").equals(emailLinks.get(email.toLowerCase(Locale.ROOT)))) {
            return succ(false, "This link is not valid");
        }
        emailLinks.remove(email.toLowerCase(Locale.ROOT));
        user.emailVerified = true;
        return succ(true, "Email verified");
    }

    /** Registration, step 1: a free mobile number and e-mail get an OTP. */
    private JsonElement registrationOtp(Req req) {
        String phone = req.text("phone");
        String email = req.text("email");
        if (!phone.matches("[0-9]{10}")) {
            return succ(false, "Please provide a valid mobile number");
        }
        if (user(phone) != null || (!email.isEmpty() && user(email) != null)) {
            return succ(false, "This mobile number or email is already registered");
        }
        newOtp(phone);
        return succ(true, "OTP sent to " + phone);
    }

    private JsonElement verifyRegistrationOtp(Req req) {
        String phone = req.text("phone");
        if (!takeOtp(phone, req.text("otp"))) {
            return succ(false, "Invalid OTP");
        }
        otps.put("verified:" + phone, "1");
        // the registration screen moves on on this exact message
        return succ(true, "You are successfully verified!");
    }

    /** Registration, step 2: the account, with a password mailed to the customer. */
    private JsonElement register(Req req) {
        String phone = req.text("phone");
        String email = req.text("email");
        if (req.text("name").isEmpty() || req.text("business_name").isEmpty() || email.isEmpty()) {
            return succ(false, "Name, business name and email are required");
        }
        if (user(phone) != null || user(email) != null) {
            return succ(false, "This mobile number or email is already registered");
        }
        if (otps.remove("verified:" + phone) == null) {
            return succ(false, "Please verify your mobile number first");
        }
        User user = addUser(phone, email, req.text("name"), String.format("%06d", random.nextInt(1000000)));
        user.company = req.text("business_name");
        user.state = req.text("state");
        user.city = req.text("city");
        user.address = req.text("address");
        user.mobileVerified = true;
        mails.add(new String[]{email, "Your password", user.password});
        boolean served = false;
        for (String[] franchisee : franchisees) {
            served |= cities.getOrDefault(user.state, Map.of()).containsKey(franchisee[2]);
        }
        JsonObject reply = succ(true, "Registered successfully. Your password has been sent to " + email);
        reply.add("data", new JsonArray());
        // 1: a franchisee serves the customer's state; 2: registered, but no delivery there yet
        reply.addProperty("service", served ? 1 : 2);
        return reply;
    }

    private JsonElement forgotPassword(Req req) {
        if (user(req.text("phone")) == null) {
            JsonObject reply = succ(false, "This mobile number is not registered");
            reply.addProperty("succ", "false");
            return reply;
        }
        newOtp(req.text("phone"));
        JsonObject reply = succ(true, "OTP sent to " + req.text("phone"));
        reply.addProperty("succ", "true");
        return reply;
    }

    private JsonElement verifyForgotOtp(Req req) {
        User user = user(req.text("phone"));
        if (user == null || !takeOtp(req.text("phone"), req.text("otp"))) {
            return succ(false, "Invalid OTP");
        }
        otps.put("reset:" + user.userId, "1");
        JsonObject reply = succ(true, "OTP verified");
        reply.add("data", object("user_id", user.userId, "otp", ""));
        return reply;
    }

    private JsonElement resetPassword(Req req) {
        User user = customer(req.text("user_id"));
        if (user == null || otps.remove("reset:" + user.userId) == null) {
            return succ(false, "Please verify the OTP first");
        }
        if (req.text("password").length() < 6) {
            return succ(false, "Password must have at least 6 characters");
        }
        user.password = req.text("password");
        JsonObject reply = succ(true, "Password changed");
        reply.add("data", new JsonArray());
        return reply;
    }

    private JsonElement changePassword(Req req) {
        User user = customer(req.text("user_id"));
        if (user == null || user.password == null || !user.password.equals(req.text("old_pass"))) {
            return succ(false, "Old password is wrong");
        }
        if (!req.text("password").equals(req.text("confirm_password")) || req.text("password").length() < 6) {
            return succ(false, "New password and confirmation must match and have at least 6 characters");
        }
        user.password = req.text("password");
        return succ(true, "Password changed");
    }

    private JsonElement tokenUpdated(Req req) {
        User user = customer(req.text("user_id"));
        if (user == null) {
            return succ(false, "Unknown user");
        }
        user.token = req.text("token");
        return succ(true, "Token updated");
    }

    // --- profile, KYC, PAN, XTRAPOWER, referral

    private JsonElement customerDetails(Req req) {
        User user = customer(req.text("user_id"));
        if (user == null) {
            return object("succ", false);
        }
        return object("succ", true, "data", object("name", user.name, "address", user.address, "city", user.city,
                "state", user.state, "email_id", user.email, "mob_no", user.mobile));
    }

    /** First-login profile (multipart): name, company id, address, state, city, pin, contact person. */
    private JsonElement insertCustomerInfo(Req req) {
        User user = customer(req.text("currentid"));
        if (user == null) {
            return err(1, "Unknown customer");
        }
        if (req.text("name").isEmpty() || req.text("address").isEmpty()) {
            return err(1, "<p>Name and address are required</p>");
        }
        user.name = req.text("name");
        user.address = req.text("address");
        user.state = req.text("state");
        user.city = req.text("city");
        user.pin = req.text("pin");
        user.contactPerson = req.text("cperson");
        user.department = req.text("department_id");
        user.completeProfile = true;
        return err(0, "Profile saved");
    }

    private JsonElement completeProfile(Req req) {
        User user = customer(req.text("user_id"));
        JsonArray data = new JsonArray();
        if (user != null) {
            JsonArray locations = new JsonArray();
            for (Place place : placesOf(user)) {
                JsonArray assets = new JsonArray();
                for (String[] asset : place.assets) {
                    assets.add(object("asset_name", asset[1], "asset_type", asset[2]));
                }
                JsonArray products = new JsonArray();
                for (String product : place.products) {
                    String name = product;
                    for (String[] known : this.products) {
                        if (known[0].equals(product)) {
                            name = known[1];
                        }
                    }
                    products.add(object("product_name", name));
                }
                JsonArray franchiseNames = new JsonArray();
                JsonArray franchiseIds = new JsonArray();
                for (String id : place.franchisees) {
                    franchiseIds.add(id);
                    for (String[] franchisee : franchisees) {
                        if (franchisee[0].equals(id)) {
                            franchiseNames.add(franchisee[1]);
                        }
                    }
                }
                JsonObject location = site(place);
                location.add("asset_info", assets);
                location.add("product_info", products);
                location.add("fill_preferred_franchisee", franchiseNames);
                location.add("fill_preferred_franchisee_id", franchiseIds);
                locations.add(location);
            }
            data.add(object(
                    "user_details", object("name", user.name, "present_address", user.address, "city", user.city,
                            "state", user.state, "pin_code", user.pin, "email_id", user.email, "mob_no", user.mobile,
                            "bill_contact_person", user.contactPerson, "designation_id", user.designation,
                            "customer_category", user.category, "referral_code", user.referredBy,
                            "user_referral_code", user.referralCode, "xp_cid", user.xpCid),
                    "document_details", object("adhar_card", user.adhar, "pan_card", user.pan, "gstn_no", user.gst,
                            "adhar_file", user.files.getOrDefault("adhar_file", ""), "pan_file", user.files.getOrDefault("pan_file", ""),
                            "gst_file", user.files.getOrDefault("gst_file", ""), "pso_file", user.files.getOrDefault("pso_dec_file", ""),
                            "address_file", user.files.getOrDefault("address_file", "")),
                    "location_details", locations));
        }
        return object("data", data);
    }

    private JsonElement updateProfile(Req req) {
        User user = customer(req.text("user_id"));
        if (user == null) {
            return succ(false, "Unknown customer");
        }
        if (req.text("name").isEmpty() || req.text("email_id").isEmpty()) {
            return succ(false, "Name and email are required");
        }
        String referral = req.text("referral_code");
        if (!referral.isEmpty() && !referral.equals(user.referredBy)) {
            User referrer = referrer(referral);
            if (referrer == null || referrer == user) {
                return succ(false, "Invalid referral code");
            }
            user.referredBy = referral;
        }
        user.name = req.text("name");
        user.city = req.text("city");
        user.state = req.text("state");
        user.xpCid = req.text("xp_cid");
        user.pin = req.text("pin");
        user.contactPerson = req.text("cperson");
        user.category = req.text("customer_category");
        user.address = req.text("address");
        if (!req.text("email_id").equalsIgnoreCase(user.email)) {
            user.email = req.text("email_id");
            user.emailVerified = false;
        }
        return succ(true, "Profile updated");
    }

    User referrer(String code) {
        for (User user : users.values()) {
            if (user.referralCode.equalsIgnoreCase(code)) {
                return user;
            }
        }
        return null;
    }

    /** KYC documents (multipart): Aadhaar, PAN, GST numbers and the files picked for them. */
    private JsonElement updateDocuments(Req req) {
        User user = customer(req.text("user_id"));
        if (user == null) {
            return succ(false, "Unknown customer");
        }
        String pan = req.text("pan").toUpperCase(Locale.ROOT);
        String gst = req.text("gst").toUpperCase(Locale.ROOT);
        if (!pan.isEmpty() && !pan.matches("[A-Z]{5}[0-9]{4}[A-Z]")) {
            return succ(false, "Invalid PAN number");
        }
        if (!gst.isEmpty() && !gst.matches("[0-9]{2}[A-Z]{5}[0-9]{4}[A-Z][0-9A-Z]Z[0-9A-Z]")) {
            return succ(false, "Invalid GST number");
        }
        if (pan.isEmpty() && gst.isEmpty() && req.text("adhar").isEmpty() && req.files.isEmpty()) {
            return succ(false, "Nothing to upload");
        }
        if (!pan.isEmpty()) {
            user.pan = pan;
        }
        if (!gst.isEmpty()) {
            user.gst = gst;
        }
        if (!req.text("adhar").isEmpty()) {
            user.adhar = req.text("adhar");
        }
        user.files.putAll(req.files);
        return succ(true, "Documents uploaded");
    }

    private JsonElement checkPan(Req req) {
        User user = customer(req.text("user_id"));
        return object("err", user == null ? 1 : 0, "msg", user != null && !user.pan.isEmpty() ? 1 : 0);
    }

    private JsonElement linkage(Req req) {
        User user = customer(req.text("login_id"));
        boolean linked = user != null && !user.xpCid.isEmpty();
        return object("err", linked ? 1 : 0, "msg", linked);
    }

    private JsonElement verifyReferral(Req req) {
        User user = customer(req.text("login_id"));
        User referrer = referrer(req.text("referral_code"));
        if (user == null || referrer == null || referrer == user) {
            return succ(false, "Invalid referral code");
        }
        if (!user.referredBy.isEmpty()) {
            return succ(false, "A referral code has already been applied");
        }
        user.referredBy = referrer.referralCode;
        // FragmentHaveReferral shows _err_codes on success too
        JsonObject reply = succ(true, "Referral code applied");
        reply.getAsJsonArray("_err_codes").add("Referral code applied");
        return reply;
    }

    private JsonElement userProfile(Req req) {
        User user = customer(req.pathParam);
        if (user == null) {
            return succ(false, "Unknown customer");
        }
        JsonObject data = userData(user);
        // the profile screen shows the address, the place names and the credit terms
        data.addProperty("present_address", user.address);
        data.addProperty("state", stateName(user.state));
        data.addProperty("city", cityName(user.city));
        data.addProperty("credit_days", "30");
        data.addProperty("credit_limit", "5000");
        data.addProperty("retainership_fee", "0");
        JsonObject reply = succ(true, "");
        reply.add("data", object("user_data", data));
        return reply;
    }

    // --- lists

    private JsonElement categoryList(Req req) {
        JsonArray data = new JsonArray();
        categories.forEach((id, name) -> data.add(object("seg_auto_id", id, "seg_name", name)));
        JsonObject reply = succ(true, "");
        reply.add("data", data);
        return reply;
    }

    private JsonArray bm(Map<String, String> list, boolean numericIds) {
        JsonArray data = new JsonArray();
        list.forEach((id, name) -> data.add(numericIds ? object("bm_id", Integer.parseInt(id), "bm_name", name)
                : object("bm_id", id, "bm_name", name)));
        return data;
    }

    private JsonElement stateList(Req req) {
        JsonObject reply = succ(true, "");
        reply.add("data", bm(states, true));
        return reply;
    }

    private JsonElement cityList(Req req) {
        Map<String, String> list = cities.get(req.text("parent_id"));
        JsonObject reply = succ(list != null, list == null ? "Unknown state" : "");
        reply.add("data", bm(list == null ? Map.of() : list, true));
        return reply;
    }

    /** The franchisees serving a city (falls back to the state's when none serves the city). */
    private JsonElement franchiseeNames(Req req) {
        JsonArray data = new JsonArray();
        Map<String, String> stateCities = cities.getOrDefault(req.text("state"), Map.of());
        for (boolean wholeState : new boolean[]{false, true}) {
            for (String[] franchisee : franchisees) {
                if (wholeState ? stateCities.containsKey(franchisee[2]) : franchisee[2].equals(req.text("city"))) {
                    data.add(object("id", franchisee[0], "name", franchisee[1]));
                }
            }
            if (data.size() > 0) {
                break;
            }
        }
        JsonObject reply = succ(data.size() > 0, data.size() > 0 ? "" : "No franchisee serves this city");
        reply.add("data", data);
        return reply;
    }

    private JsonElement productCategories(Req req) {
        JsonArray data = new JsonArray();
        productCategories.forEach((id, name) -> data.add(object("cat_auto_id", id, "cat_name", name)));
        return object("data", data);
    }

    private JsonElement productDetails(Req req) {
        JsonArray data = new JsonArray();
        for (String[] product : products) {
            if (product[2].equals(req.text("categoryid"))) {
                data.add(object("auto_id", product[0], "name", product[1]));
            }
        }
        return object("data", data);
    }

    private JsonElement banners(Req req) {
        JsonArray data = new JsonArray();
        for (String banner : banners) {
            data.add(object("file_path", banner));
        }
        return object("succ", !banners.isEmpty(), "data", data);
    }

    // --- locations and assets

    JsonObject site(Place place) {
        JsonArray assets = new JsonArray();
        for (String[] asset : place.assets) {
            assets.add(object("id", asset[0], "location_id", place.id, "asset_name", asset[1], "asset_type", asset[2],
                    "creation_date", asset[3]));
        }
        return object("location_id", place.id, "location_name", place.name, "address", place.address, "pin", place.pin,
                "state", place.stateId, "state_name", stateName(place.stateId), "city", place.cityId,
                "city_name", cityName(place.cityId), "latitude", place.latitude, "logitude", place.longitude,
                "gst_number", place.gst, "contact_person_name", place.contactName,
                "contact_person_designation", place.contactDesignation, "contact_person_email", place.contactEmail,
                "contact_person_phone", place.contactPhone, "user_id", place.user.userId,
                "login_mast_id", place.user.loginMastId, "nb_of_asstes", String.valueOf(place.assets.size()),
                "all_assets", String.valueOf(place.assets.size()), "status", "1", "createdDate", place.created,
                "location_serial_no", "L" + place.id, "assets", assets);
    }

    private static List<String> strings(JsonObject holder, String key) {
        List<String> list = new ArrayList<>();
        if (holder.has(key) && holder.get(key).isJsonArray()) {
            for (JsonElement element : holder.getAsJsonArray(key)) {
                list.add(element.getAsString());
            }
        }
        return list;
    }

    /** Fills a location from the multipart form that adds or updates one; null when it is complete. */
    private String fill(Place place, Req req, String addressPart, String statePart, String cityPart) {
        String name = req.text("location_name");
        JsonObject address = req.json(addressPart);
        String street = "";
        String zip = req.text("zip_code");
        if (address.has("business_address") && address.getAsJsonArray("business_address").size() > 0) {
            JsonObject first = address.getAsJsonArray("business_address").get(0).getAsJsonObject();
            street = first.has("address") ? first.get("address").getAsString() : "";
            if (first.has("zip_code") && !first.get("zip_code").getAsString().isEmpty()) {
                zip = first.get("zip_code").getAsString();
            }
        }
        if (name.isEmpty() || street.isEmpty()) {
            return "<p>Location name and address are required</p>";
        }
        if (!states.containsKey(req.text(statePart)) || !cities.get(req.text(statePart)).containsKey(req.text(cityPart))) {
            return "<p>Please select the state and city</p>";
        }
        place.name = name;
        place.address = street;
        place.pin = zip;
        place.stateId = req.text(statePart);
        place.cityId = req.text(cityPart);
        place.gst = req.text("gst_number").toUpperCase(Locale.ROOT);
        place.latitude = req.text("latitude");
        place.longitude = req.text("longitude");
        place.contactName = req.text("contact_person_of_name");
        place.contactDesignation = req.text("contact_person_of_designation");
        place.contactEmail = req.text("contact_person_of_email");
        place.contactPhone = req.text("contact_person_of_phone");
        place.categories.clear();
        place.categories.addAll(strings(req.json("category"), "category"));
        place.products.clear();
        place.products.addAll(strings(req.json("product"), "product"));
        place.franchisees.clear();
        place.franchisees.addAll(strings(req.json("preferred_franchisee"), "preferred_franchisee"));
        return null;
    }

    private void addAssetsFrom(Place place, Req req) {
        JsonObject assets = req.json("asset_num");
        if (assets.has("asset_num") && assets.get("asset_num").isJsonArray()) {
            for (JsonElement element : assets.getAsJsonArray("asset_num")) {
                JsonObject asset = element.getAsJsonObject();
                String name = asset.has("asset_name") ? asset.get("asset_name").getAsString() : "";
                if (!name.isEmpty()) {
                    addAsset(place, name, asset.has("asset_type") ? asset.get("asset_type").getAsString() : "");
                }
            }
        }
    }

    private JsonElement addLocation(Req req) {
        User user = customer(req.text("user_id"));
        if (user == null) {
            return err(1, "Unknown customer");
        }
        Place place = new Place(String.valueOf(nextId + 1), user, "");
        String problem = fill(place, req, "address", "state1", "city1");
        if (problem != null) {
            return err(1, problem);
        }
        nextId++;
        places.put(place.id, place);
        return err(0, "Location added");
    }

    private JsonElement updateLocation(Req req) {
        Place place = places.get(req.text("locationid"));
        if (place == null || !place.user.userId.equals(req.text("user_id"))) {
            return err(1, "Unknown location");
        }
        String problem = fill(place, req, "business_address", "state1", "city1");
        if (problem != null) {
            return err(1, problem);
        }
        // the form sends the location's whole asset list, the saved ones first
        place.assets.clear();
        addAssetsFrom(place, req);
        return err(0, "Location updated");
    }

    private JsonElement addAssets(Req req) {
        Place place = places.get(req.text("location_id"));
        if (place == null) {
            return err(1, "Unknown location");
        }
        int before = place.assets.size();
        addAssetsFrom(place, req);
        return place.assets.size() > before ? err(0, "Asset added") : err(1, "Please enter the asset name");
    }

    private JsonElement customerLocations(Req req) {
        User user = customer(req.text("customer_id"));
        JsonArray data = new JsonArray();
        if (user != null) {
            for (Place place : placesOf(user)) {
                data.add(site(place));
            }
        }
        JsonObject reply = succ(user != null, user == null ? "Unknown customer" : "");
        reply.add("data", data);
        reply.addProperty("min_qty", "100");
        return reply;
    }

    private JsonElement reportLocations(Req req) {
        User user = customer(req.text("user_id"));
        JsonArray data = new JsonArray();
        if (user != null) {
            for (Place place : placesOf(user)) {
                data.add(site(place));
            }
        }
        JsonObject reply = succ(data.size() > 0, data.size() > 0 ? "" : "No location found");
        reply.add("location", data);
        return reply;
    }

    /** err 1: the location has assets to fill; 0: none yet. */
    private JsonElement assetInfo(Req req) {
        Place place = places.get(req.text("location_id"));
        boolean has = place != null && !place.assets.isEmpty();
        return object("err", has ? 1 : 0, "msg", has);
    }

    // --- ordering

    private JsonElement fuelPrices(Req req) {
        JsonArray data = new JsonArray();
        Place place = places.get(req.text("location_id"));
        if (place != null) {
            for (String[] fuel : fuels) {
                data.add(object("auto_id", fuel[0], "name", fuel[1], "price", money(cityPrice(fuel, place.cityId, null)),
                        "last_updated_date", LocalDate.now().format(DAY)));
            }
        }
        return object("data", data);
    }

    private JsonElement lastTransaction(Req req) {
        User user = customer(req.text("cust_id"));
        JsonArray data = new JsonArray();
        if (user != null) {
            for (Order order : ordersOf(user)) {
                if (!"7".equals(order.status)) {
                    data.add(object("insert_date", order.created, "location_name", order.place.name, "qty", order.qty));
                    break;
                }
            }
        }
        JsonObject reply = succ(data.size() > 0, data.size() > 0 ? "" : "No order yet");
        reply.add("data", data);
        return reply;
    }

    /** A slot is open on a day until it starts. */
    boolean open(String[] slot, LocalDate date) {
        LocalDate today = LocalDate.now();
        return date.isAfter(today) || (date.equals(today) && LocalTime.now().getHour() < Integer.parseInt(slot[4]));
    }

    /** The orders a vehicle carries in a slot of a day (cancelled ones left out). */
    List<Order> inSlot(Vehicle vehicle, LocalDate date, String slotId) {
        List<Order> list = new ArrayList<>();
        for (Order order : orders.values()) {
            if (order.vehicleId.equals(vehicle.id) && order.date.equals(date.format(DAY)) && order.slotId.equals(slotId)
                    && !"7".equals(order.status)) {
                list.add(order);
            }
        }
        return list;
    }

    int booked(Vehicle vehicle, LocalDate date, String slotId) {
        return inSlot(vehicle, date, slotId).size();
    }

    int left(String[] slot, LocalDate date) {
        if (!open(slot, date)) {
            return 0;
        }
        int left = 0;
        for (Vehicle vehicle : vehicles.values()) {
            left += vehicle.deliveriesPerSlot - booked(vehicle, date, slot[0]);
        }
        return left;
    }

    private JsonElement slotList(Req req) {
        LocalDate date = day(req.text("dates"));
        if (date == null) {
            return succ(false, "Please select a date");
        }
        JsonArray data = new JsonArray();
        for (String[] slot : slots) {
            data.add(object("id", slot[0], "slot", slot[1], "display_title", slot[2], "is_happy_hours", slot[3],
                    "status", left(slot, date) > 0 ? "1" : "0"));
        }
        JsonObject reply = succ(true, "");
        reply.add("data", data);
        return reply;
    }

    /** The first slot from (date, slot) on, over seven days, with room left; happy-hour ones only when asked. */
    String[] nextSlot(LocalDate date, String fromSlot, boolean happyOnly, LocalDate[] foundDay) {
        for (int d = 0; d < 7; d++) {
            LocalDate day = date.plusDays(d);
            for (String[] slot : slots) {
                if (d == 0 && Integer.parseInt(slot[0]) < Integer.parseInt(fromSlot)) {
                    continue;
                }
                if ((!happyOnly || "1".equals(slot[3])) && left(slot, day) > 0) {
                    foundDay[0] = day;
                    return slot;
                }
            }
        }
        return null;
    }

    private String orderProblem(Req req, String customerKey) {
        User user = customer(req.text(customerKey));
        Place place = places.get(req.text("location_id"));
        if (user == null || place == null || place.user != user) {
            return "Please select your location";
        }
        if (!"2".equals(req.text("service_type")) && number(req.text("qty")) < 100) {
            return "Minimum order quantity is 100 litres";
        }
        if (number(req.text("qty")) <= 0) {
            return "Please enter the quantity";
        }
        if (day(req.text("date")) == null || slot(req.text("slot_id")) == null) {
            return "Please select the date and slot";
        }
        if (day(req.text("date")).isBefore(LocalDate.now())) {
            return "Please select a future date";
        }
        return null;
    }

    private JsonElement checkAvailability(Req req) {
        String problem = orderProblem(req, "cust_id");
        if (problem != null) {
            return succ(false, problem);
        }
        LocalDate date = day(req.text("date"));
        String[] asked = slot(req.text("slot_id"));
        LocalDate[] availableDay = new LocalDate[1];
        LocalDate[] happyDay = new LocalDate[1];
        String[] available = nextSlot(date, asked[0], false, availableDay);
        String[] happy = nextSlot(date, asked[0], true, happyDay);
        JsonObject reply = succ(true, available == null ? "No slot is free this week" : "");
        if (available == null || available != asked || !availableDay[0].equals(date)) {
            reply.add("Not Available Slot", object("slot_id", asked[0], "display_title", asked[2]));
        }
        if (available != null) {
            reply.add("Available Slot", object("slot_id", available[0], "display_title", available[2],
                    "is_happy_hours", available[3], "date", availableDay[0].format(DAY),
                    "left_delivery", String.valueOf(left(available, availableDay[0]))));
        }
        if (happy != null) {
            reply.add("Happy Slot Available", object("slot_id", happy[0], "display_title", happy[2],
                    "is_happy_hours", "1", "date", happyDay[0].format(DAY),
                    "left_delivery", String.valueOf(left(happy, happyDay[0]))));
        }
        return reply;
    }

    JsonObject vehicleRow(Vehicle vehicle, String[] slot, LocalDate date, Place place) {
        int reserved = booked(vehicle, date, slot[0]);
        double sum = 0;
        for (String[] rating : vehicle.ratings) {
            sum += number(rating[0]);
        }
        double distance = place == null ? 0 : Math.round(Math.hypot(number(place.latitude) - vehicle.latitude,
                number(place.longitude) - vehicle.longitude) * 111.0 * 10) / 10.0;
        return object("vehicle_id", vehicle.id, "vehicle_name", vehicle.name, "slot_id", slot[0],
                "display_title", slot[2], "is_happy_hours", slot[3], "date", date.format(DAY),
                "total_delivery", String.valueOf(vehicle.deliveriesPerSlot), "reserve_delivery", String.valueOf(reserved),
                "left_delivery", vehicle.deliveriesPerSlot - reserved,
                "rate", vehicle.ratings.isEmpty() ? "0" : money(sum / vehicle.ratings.size()),
                "rateCount", String.valueOf(vehicle.ratings.size()), "distance", distance,
                "vehicle_logo", "uploads/vehicle_" + vehicle.id + ".png");
    }

    /** The vehicles with room in the asked slot, in the next happy-hour slot, and every vehicle with the orders it has in the slot. */
    private JsonElement validateVehicles(Req req) {
        String problem = orderProblem(req, "cust_id");
        if (problem != null) {
            return succ(false, problem);
        }
        LocalDate date = day(req.text("date"));
        String[] slot = slot(req.text("slot_id"));
        Place place = places.get(req.text("location_id"));
        JsonArray data = new JsonArray();
        JsonArray happy = new JsonArray();
        JsonArray onVehicles = new JsonArray();
        LocalDate[] happyDay = new LocalDate[1];
        String[] happySlot = nextSlot(date, slot[0], true, happyDay);
        for (Vehicle vehicle : vehicles.values()) {
            if (open(slot, date) && booked(vehicle, date, slot[0]) < vehicle.deliveriesPerSlot) {
                data.add(vehicleRow(vehicle, slot, date, place));
            }
            if (happySlot != null && booked(vehicle, happyDay[0], happySlot[0]) < vehicle.deliveriesPerSlot) {
                happy.add(vehicleRow(vehicle, happySlot, happyDay[0], place));
            }
            JsonObject row = vehicleRow(vehicle, slot, date, place);
            List<Order> carried = inSlot(vehicle, date, slot[0]);
            double litres = 0;
            for (Order order : carried) {
                litres += number(order.qty);
            }
            row.addProperty("title", vehicle.name);
            row.addProperty("order_qty", money(litres));
            row.addProperty("total_order", String.valueOf(carried.size()));
            onVehicles.add(row);
        }
        JsonObject reply = succ(data.size() > 0 || happy.size() > 0, data.size() > 0 ? "" : "No vehicle is free in this slot");
        reply.add("Data", data);
        reply.add("Happy", happy);
        reply.add("vehicle_order", onVehicles);
        return reply;
    }

    private JsonElement bookSlot(Req req) {
        String problem = orderProblem(req, "cust_id");
        Vehicle vehicle = vehicles.get(req.text("vehicle_id"));
        String[] fuel = fuel(req.text("fuel_id"));
        if (problem == null && (vehicle == null || fuel == null)) {
            problem = "Please select a vehicle and fuel";
        }
        if (problem != null) {
            return succ(false, problem);
        }
        LocalDate date = day(req.text("date"));
        if (!open(slot(req.text("slot_id")), date) || booked(vehicle, date, req.text("slot_id")) >= vehicle.deliveriesPerSlot) {
            return succ(false, "This slot is full, please select another");
        }
        User user = customer(req.text("cust_id"));
        int id = ++nextId;
        Order order = new Order("ORD" + id, "TXN" + id, user, places.get(req.text("location_id")), fuel);
        order.qty = req.text("qty");
        order.date = date.format(DAY);
        order.slotId = req.text("slot_id");
        order.vehicleId = vehicle.id;
        order.orderType = req.text("order_type");
        order.serviceType = req.text("service_type");
        order.deliveryUnit = req.text("delivery_unit");
        order.containerQty = req.text("cantainer_qty");
        order.unitPrice = cityPrice(fuel, order.place.cityId, null);
        order.payable = price(order)[5];
        orders.put(order.transactionId, order);
        advance(order, "0", "Order placed");
        JsonObject reply = succ(true, "Slot booked");
        reply.add("data", object("order_id", order.orderId, "transaction_id", order.transactionId, "cust_id", user.userId,
                "location_id", order.place.id, "slot_id", order.slotId, "date", order.date, "vehicle_id", vehicle.id,
                "duty_id", "", "fuel", fuel[0], "fuel_name", fuel[1], "fuel_price", money(order.unitPrice), "qty", order.qty,
                "quantity", order.qty, "lub_id", "", "staus", order.status, "create_date", order.created,
                "total_amount", money(order.payable)));
        JsonObject location = site(order.place);
        location.remove("assets");
        reply.add("locations", location);
        return reply;
    }

    /**
     * The price of an order: fuel amount, happy-hour discount (in a happy-hours slot), order-type charge,
     * its GST, lubricant, total (rounded), round-off.
     */
    double[] price(Order order) {
        double qty = number(order.qty);
        double fuelAmount = qty * order.unitPrice;
        double discount = "1".equals(slot(order.slotId)[3]) ? qty * HAPPY_DISCOUNT : 0;
        double charge = "2".equals(order.orderType) ? EXPRESS_CHARGE : 0;
        double chargeGst = charge * GST_RATE;
        double exact = fuelAmount - discount + charge + chargeGst;
        double total = Math.round(exact);
        return new double[]{fuelAmount, discount, charge, chargeGst, 0, total, total - exact};
    }

    private JsonElement reschedule(Req req) {
        Order order = orders.get(req.text("transaction_id"));
        String[] slot = slot(req.text("slot_id"));
        LocalDate date = day(req.text("date"));
        if (order == null || slot == null || date == null) {
            return succ(false, "Please select the date and slot");
        }
        if (!"0".equals(order.status) && !"2".equals(order.status)) {
            return succ(false, "This order can no longer be rescheduled");
        }
        Vehicle vehicle = vehicles.get(order.vehicleId);
        if (!open(slot, date) || booked(vehicle, date, slot[0]) >= vehicle.deliveriesPerSlot) {
            return succ(false, "This slot is full, please select another");
        }
        order.date = date.format(DAY);
        order.slotId = slot[0];
        advance(order, order.status, "Order rescheduled to " + order.date + " " + slot[2]);
        return succ(true, "Order rescheduled");
    }

    JsonObject orderRow(Order order) {
        return object("order_id", order.orderId, "transaction_id", order.transactionId, "cust_id", order.user.userId,
                "location_id", order.place.id, "date", order.date, "slot_id", order.slotId, "vehicle_id", order.vehicleId,
                "fuel", order.fuel[0], "qty", order.qty, "order_type", order.orderType, "staus", order.status,
                "flag", order.paid ? "1" : "0", "no_show", "10".equals(order.status) ? "1" : "0", "duty_id", "",
                "ticket_id", order.orderId, "create_date", order.created, "performa_invoice_date", cancelled(order));
    }

    /** When the order was cancelled (the tracking screen shows it), or null. */
    static String cancelled(Order order) {
        for (String[] entry : order.statusLog) {
            if ("7".equals(entry[1])) {
                return entry[0];
            }
        }
        return null;
    }

    /** The customer's orders still on their way, ten a page. */
    private JsonElement customerOrders(Req req) {
        User user = customer(req.text("user_id"));
        JsonArray list = new JsonArray();
        int page = Math.max(1, (int) number(req.text("page_no")));
        if (user != null) {
            int index = 0;
            for (Order order : ordersOf(user)) {
                if (!"5".equals(order.status) && !"7".equals(order.status) && index++ >= (page - 1) * 10 && list.size() < 10) {
                    list.add(orderRow(order));
                }
            }
        }
        JsonObject reply = succ(list.size() > 0, list.size() > 0 ? "" : "No order to track");
        reply.add("order", list);
        return reply;
    }

    private JsonElement orderStatus(Req req) {
        Order order = orders.get(req.text("transaction_id"));
        if (order == null) {
            return succ(false, "Unknown order");
        }
        JsonArray list = new JsonArray();
        for (String[] entry : order.statusLog) {
            list.add(object("create_date", entry[0], "delivery_status", entry[1], "message", entry[2]));
        }
        JsonObject reply = succ(true, "");
        reply.add("status", list);
        return reply;
    }

    /** The vehicle's position, moving toward the location once the order is out for delivery. */
    private JsonElement liveVehicle(Req req) {
        Order order = null;
        for (Order each : orders.values()) {
            if (each.orderId.equals(req.text("order_id")) || each.transactionId.equals(req.text("order_id"))) {
                order = each;
            }
        }
        if (order == null) {
            return succ(false, "Unknown order");
        }
        Vehicle vehicle = vehicles.get(order.vehicleId);
        double share = "3".equals(order.status) ? 0.5 : "4".equals(order.status) || "11".equals(order.status) ? 1 : 0;
        double lat = number(order.place.latitude);
        double lng = number(order.place.longitude);
        JsonObject reply = succ(true, "");
        reply.add("data", object("live_vehicle_id", vehicle.id,
                "live_vehicle_lat", vehicle.latitude + (lat - vehicle.latitude) * share,
                "live_vehicle_lng", vehicle.longitude + (lng - vehicle.longitude) * share,
                "customer_lat", lat, "customer_lon", lng));
        return reply;
    }

    boolean within(String date, Req req, String fromKey, String toKey) {
        LocalDate day = day(date.length() >= 10 ? date.substring(0, 10) : date);
        LocalDate from = day(req.text(fromKey));
        LocalDate to = day(req.text(toKey));
        return day == null || ((from == null || !day.isBefore(from)) && (to == null || !day.isAfter(to)));
    }

    private JsonElement pendingPayments(Req req) {
        User user = customer(req.text("user_id"));
        JsonArray data = new JsonArray();
        if (user != null) {
            // status 1 unpaid, 3 part paid, 0 both (none: all); an order is paid in full or not at all here
            for (Order order : ordersOf(user)) {
                if (!order.invoiceNo.isEmpty() && !order.paid && !"3".equals(req.text("status"))
                        && within(order.date, req, "from_date", "to_date")) {
                    data.add(object("transaction_id", order.transactionId, "lead_number", order.orderId,
                            "delivery_date", order.date, "fuelName", order.fuel[1], "location", order.place.name,
                            "total_qty", order.qty, "final_payable", order.payable));
                }
            }
        }
        JsonObject reply = succ(data.size() > 0, data.size() > 0 ? "" : "No pending payment");
        reply.add("data", data);
        return reply;
    }

    /** When the order's log first reached this status (11 dispensing started, 12 delivered), or "". */
    static String logged(Order order, String status) {
        for (String[] entry : order.statusLog) {
            if (status.equals(entry[1])) {
                return entry[0];
            }
        }
        return "";
    }

    /** The franchisee delivering to a location: its first preferred one, else the one serving its city. */
    String franchisee(Place place) {
        for (String[] franchisee : franchisees) {
            if (place.franchisees.isEmpty() ? franchisee[2].equals(place.cityId) : franchisee[0].equals(place.franchisees.get(0))) {
                return franchisee[1];
            }
        }
        return "";
    }

    /** Delivered quantities per asset of a location in a period, with totals. */
    private JsonElement report(Req req) {
        Place place = places.get(req.text("location_id"));
        if (place == null) {
            return succ(false, "Please select a location");
        }
        JsonArray assets = new JsonArray();
        double amount = 0;
        double qty = 0;
        for (Order order : orders.values()) {
            if (order.place == place && !order.invoiceNo.isEmpty() && within(order.date, req, "from_date", "to_date")) {
                String asset = place.assets.isEmpty() ? "" : place.assets.get(0)[1];
                double[] price = price(order);
                Vehicle vehicle = vehicles.get(order.vehicleId);
                assets.add(object("order_id", order.orderId, "final_order_id", order.orderId,
                        "final_transaction_id", order.transactionId, "location_name", place.name, "asset_name", asset,
                        "asset_type", place.assets.isEmpty() ? "" : place.assets.get(0)[2], "product", order.fuel[1],
                        "dispense_qty", order.qty, "unit_price", money(order.unitPrice), "amount", money(order.payable),
                        "total_payable", money(order.payable), "final_payable", money(order.payable),
                        "delivery_charge_with_gst", money(price[2] + price[3]), "wallet_amount", "0.00",
                        "deliver_date", order.date, "order_created_date", order.created,
                        "vehicle_reg_no", vehicle.name, "latitude", place.latitude,
                        "longitude", place.longitude, "duty_manager_name", vehicle.dutyManager, "batch_no", vehicle.batch,
                        "terminal_id", vehicle.terminal, "fueling_start_time", logged(order, "11"),
                        "fueling_stop_time", logged(order, "12"), "franchisee_name", franchisee(place)));
                amount += order.payable;
                qty += number(order.qty);
            }
        }
        JsonObject reply = succ(true, assets.size() > 0 ? "" : "No delivery in this period");
        reply.add("assets", assets);
        reply.add("total_data", object("total_ammount", amount, "total_dispense_qty", qty));
        JsonArray pdfs = new JsonArray();
        if (assets.size() > 0) {
            pdfs.add(url() + "report.pdf?location_id=" + place.id + "&from_date=" + req.text("from_date") + "&to_date=" + req.text("to_date"));
        }
        reply.add("pdfurls", pdfs);
        return reply;
    }

    // --- wallet, notifications, ratings, support, prices

    private JsonElement walletBalance(Req req) {
        User user = customer(req.text("user_id"));
        JsonObject reply = succ(user != null, user == null ? "Unknown customer" : "");
        reply.addProperty("currentBalance", user == null ? "0.00" : money(user.wallet));
        return reply;
    }

    private JsonElement walletDetails(Req req) {
        User user = customer(req.text("user_id"));
        JsonArray data = new JsonArray();
        if (user != null) {
            for (String[] entry : user.walletEntries) {
                data.add(object("wallet_id", entry[0], "user_id", user.userId, "login_mast_id", user.loginMastId,
                        "type", number(entry[2]) > 0 ? "credit" : "debit", "debit_balance", entry[1], "creadit_balance", entry[2],
                        "current_balance", entry[3], "referance_id", entry[4], "comment", entry[5], "date", entry[6]));
            }
        }
        JsonObject reply = succ(data.size() > 0, data.size() > 0 ? "" : "No wallet entry yet");
        reply.add("wallet_data", data);
        return reply;
    }

    private JsonElement notifications(Req req) {
        User user = customer(req.text("login_mast_id"));
        // FragmentNotification asks for page 0 first
        int page = Math.max(0, (int) number(req.text("page_no")));
        JsonArray data = new JsonArray();
        if (user != null) {
            List<String[]> list = user.notifications;
            for (int i = page * 10; i < Math.min(list.size(), (page + 1) * 10); i++) {
                data.add(object("create_date", list.get(i)[0], "delivery_status", list.get(i)[1], "message", list.get(i)[2]));
            }
        }
        JsonObject reply = succ(data.size() > 0, data.size() > 0 ? "" : "No notification");
        reply.add("data", data);
        return reply;
    }

    /** Delivered orders the customer has not rated yet. */
    private JsonElement pendingRatings(Req req) {
        User user = customer(req.text("user_id"));
        JsonArray data = new JsonArray();
        if (user != null) {
            for (Order order : ordersOf(user)) {
                if (("12".equals(order.status) || "5".equals(order.status)) && !order.rated) {
                    data.add(object("transaction_id", order.transactionId, "cust_id", user.loginMastId,
                            "vehicle_id", order.vehicleId, "vehicle_name", vehicles.get(order.vehicleId).name,
                            "duty_manager_id", "D" + order.vehicleId));
                }
            }
        }
        JsonObject reply = succ(true, "");
        reply.add("data", data);
        return reply;
    }

    private JsonElement saveRating(Req req) {
        Order order = orders.get(req.text("order_id"));
        double rate = number(req.text("rate"));
        if (order == null || order.rated) {
            return succ(false, "Nothing to rate");
        }
        if (rate < 1 || rate > 5) {
            return succ(false, "Please give 1 to 5 stars");
        }
        order.rated = true;
        vehicles.get(order.vehicleId).ratings.add(new String[]{req.text("rate"), req.text("review"), order.user.name,
                order.user.userId, LocalDateTime.now().format(STAMP)});
        return succ(true, "Thank you for your rating");
    }

    private JsonElement ratingDetails(Req req) {
        Vehicle vehicle = vehicles.get(req.text("vehicle_id"));
        if (vehicle == null) {
            return succ(false, "Unknown vehicle");
        }
        JsonArray graph = new JsonArray();
        for (int star = 1; star <= 5; star++) {
            int count = 0;
            for (String[] rating : vehicle.ratings) {
                if ((int) Math.round(number(rating[0])) == star) {
                    count++;
                }
            }
            graph.add(object("star", String.valueOf(star), "count", String.valueOf(count)));
        }
        String star = req.text("curr_star");
        int page = Math.max(1, (int) number(req.text("page_no")));
        List<String[]> matching = new ArrayList<>();
        for (String[] rating : vehicle.ratings) {
            if ("ALL".equals(star) || (int) Math.round(number(rating[0])) == (int) number(star)) {
                matching.add(rating);
            }
        }
        JsonArray reviews = new JsonArray();
        for (int i = (page - 1) * 10; i < Math.min(matching.size(), page * 10); i++) {
            String[] rating = matching.get(i);
            reviews.add(object("rate", rating[0], "review", rating[1], "cust_name", rating[2], "cust_id", rating[3],
                    "insert_on", rating[4], "vehicle_id", vehicle.id, "vehicle_name", vehicle.name));
        }
        JsonObject reply = succ(true, "");
        reply.add("ratingGraph", graph);
        reply.add("ratingReview", reviews);
        reply.addProperty("currentPage", String.valueOf(page));
        reply.addProperty("totalData", String.valueOf(matching.size()));
        return reply;
    }

    private JsonElement testimonialDetails(Req req) {
        Vehicle vehicle = vehicles.get(req.text("vehicle_id"));
        if (vehicle == null) {
            return succ(false, "Unknown vehicle");
        }
        int page = Math.max(1, (int) number(req.text("page_no")));
        JsonArray data = new JsonArray();
        for (int i = (page - 1) * 10; i < Math.min(vehicle.testimonials.size(), page * 10); i++) {
            String[] entry = vehicle.testimonials.get(i);
            data.add(object("content", entry[0], "cust_name", entry[1], "cust_id", entry[2], "insert_on", entry[3],
                    "vehicle_id", vehicle.id, "vehicle_name", vehicle.name));
        }
        JsonObject reply = succ(true, "");
        reply.add("testimonialData", data);
        reply.addProperty("currentPage", String.valueOf(page));
        reply.addProperty("totalData", String.valueOf(vehicle.testimonials.size()));
        return reply;
    }

    private JsonElement saveTestimonial(Req req) {
        Vehicle vehicle = vehicles.get(req.text("vehicle_id"));
        User user = customer(req.text("cust_id"));
        if (vehicle == null || user == null || req.text("content").isEmpty()) {
            return succ(false, "Please select the vehicle and write your testimonial");
        }
        vehicle.testimonials.add(0, new String[]{req.text("content"), user.name, user.userId, LocalDateTime.now().format(STAMP)});
        return succ(true, "Thank you for your testimonial");
    }

    private JsonElement feedback(Req req) {
        User user = customer(req.text("login_id"));
        if (user == null || req.text("content").isEmpty()) {
            return succ(false, "Please describe your problem");
        }
        JsonObject entry = object("kind", "feedback", "user", user.userId, "order_id", req.text("order_id"),
                "type", req.text("type"), "subject", req.text("subject"), "content", req.text("content"));
        tickets.add(entry);
        return succ(true, "Thank you, we have received your feedback");
    }

    private JsonElement ticket(Req req) {
        if (req.text("customer_query").isEmpty()) {
            return succ(false, "Please select your query");
        }
        String number = "TKT" + (++nextId);
        JsonObject entry = object("kind", "ticket", "ticket_no", number, "user", req.text("customer_id"),
                "type", req.text("ticket_type"), "query", req.text("customer_query"), "subquery", req.text("customer_subquery"));
        tickets.add(entry);
        mails.add(new String[]{req.text("customer_email"), "Ticket " + number, req.text("customer_query")});
        JsonObject reply = succ(true, "Ticket " + number + " has been raised, we will contact you shortly");
        reply.add("data", object("ticket_no", number));
        return reply;
    }

    double cityPrice(String[] fuel, String cityId, String omcId) {
        return number(fuel[2]) + (number(cityId) % 10) * 0.1 + ("2".equals(omcId) ? 0.05 : 0);
    }

    private JsonElement currentPrices(Req req) {
        JsonArray data = new JsonArray();
        for (String[] fuel : fuels) {
            data.add(object("product_id", fuel[0], "name", fuel[1], "price", money(cityPrice(fuel, req.text("city_id"), req.text("omc_id"))),
                    "dates", LocalDate.now().format(DAY)));
        }
        JsonObject reply = succ(true, "");
        reply.add("data", data);
        return reply;
    }

    /** The price of a product in a district on the asked day and the six before, newest first; none for a future day. */
    private JsonElement historicalPrices(Req req) {
        String[] fuel = fuel(req.text("product"));
        LocalDate date = day(req.text("date"));
        if (fuel == null || date == null) {
            // no record: FragmentProductRates reads _err_codes as the list of prices
            JsonObject reply = succ(false, "Please select the product and date");
            reply.add("_err_codes", new JsonArray());
            return reply;
        }
        String omc = "1";
        for (String[] franchisee : franchisees) {
            if (franchisee[0].equals(req.text("franchise_id"))) {
                omc = franchisee[3];
            }
        }
        JsonArray list = new JsonArray();
        for (int d = 0; d < 7 && !date.isAfter(LocalDate.now()); d++) {
            LocalDate each = date.minusDays(d);
            double price = cityPrice(fuel, req.text("district"), omc) - d * 0.03;
            list.add(object("auto_id", String.valueOf(d + 1), "date", each.format(DAY), "datetime", each.format(DAY) + " 06:00:00",
                    "product_id", fuel[0], "price", money(price), "category_id", "1", "omc_id", omc,
                    "fill_pricing_state", req.text("state"), "fill_pricing_city", req.text("district"),
                    "fill_pricing_delta", money(0.03), "fill_pricing_updated_date", each.format(DAY)));
        }
        JsonObject reply = succ(true, "");
        reply.add("_err_codes", list);
        return reply;
    }

    private JsonElement franchiseList(Req req) {
        JsonArray list = new JsonArray();
        for (String[] franchisee : franchisees) {
            if (franchisee[2].equals(req.text("city"))) {
                String[] omc = omcs.get(Integer.parseInt(franchisee[3]) - 1);
                list.add(object("id", franchisee[0], "name", franchisee[1], "city", franchisee[2], "omc_id", omc[0],
                        "omc", omc[1], "franchisee_code_omc", omc[2] + franchisee[0], "status", "1"));
            }
        }
        JsonObject reply = succ(list.size() > 0, list.size() > 0 ? "" : "No franchisee in this city");
        reply.add("_err_codes", list);
        return reply;
    }

    // --- synergy_api.php

    private JsonElement synergyStates(Req req) {
        JsonObject reply = code(0, "success");
        reply.add("data", bm(states, false));
        return reply;
    }

    private JsonElement synergyDistricts(Req req) {
        Map<String, String> list = cities.get(req.text("state_id"));
        JsonObject reply = code(list == null ? 1 : 0, list == null ? "Unknown state" : "success");
        reply.add("data", bm(list == null ? Map.of() : list, false));
        return reply;
    }

    /** Order history; status "1" keeps the open orders, "5" the closed (delivered or cancelled), else all. */
    private JsonElement orderList(Req req) {
        User user = customer(req.text("user_id"));
        if (user == null) {
            return code(1, "Unknown customer");
        }
        JsonArray data = new JsonArray();
        String wanted = req.text("status");
        for (Order order : ordersOf(user)) {
            boolean done = "12".equals(order.status) || "5".equals(order.status);
            boolean cancelled = "7".equals(order.status);
            boolean keep = "1".equals(wanted) ? !done && !cancelled : !"5".equals(wanted) || done || cancelled;
            if (keep && within(order.date, req, "from", "to")) {
                data.add(object("transaction_id", order.transactionId, "lead_number", order.orderId,
                        "lead_mast_id", order.orderId.substring(3), "login_id", user.loginMastId,
                        "created_datatime", order.created, "fuelName", order.fuel[1], "product_id", order.fuel[0],
                        "category_id", "1", "location", order.place.name, "quantity", order.qty,
                        "unitPrice", money(order.unitPrice), "orderPrice", money(order.payable), "status", order.status));
            }
        }
        JsonObject reply = code(data.size() > 0 ? 0 : 1, data.size() > 0 ? "success" : "No order found");
        reply.add("data", data);
        return reply;
    }

    private JsonElement cancelOrder(Req req) {
        Order order = orders.get(req.text("transaction_id"));
        if (order == null) {
            return code(1, "Unknown order");
        }
        if (!"0".equals(order.status) && !"2".equals(order.status)) {
            return code(1, "This order can no longer be cancelled");
        }
        advance(order, "7", "Order cancelled");
        if (order.paid) {
            addWallet(order.user, order.payable, 0, order.transactionId, "Refund of cancelled order " + order.orderId);
        }
        JsonObject reply = code(0, "Order cancelled");
        reply.addProperty("data", order.orderId);
        return reply;
    }

    JsonObject orderDetail(Order order, boolean view) {
        double[] price = price(order);
        JsonObject table = object("transaction_id", order.transactionId, "login_id", order.user.loginMastId,
                "fuel_id", order.fuel[0], "qty", order.qty, "date", order.date, "fuel_unit_price", money(order.unitPrice),
                "fuel_price", money(price[0]), "happy_hour_amt", money(price[1]), "location_discount", "0.00",
                "order_type_charge", money(price[2] + price[3]), "order_type_charge_only", money(price[2]),
                "order_type_charge_gst", money(price[3]), "lube_id", "", "lube_qty", "", "lube_price", "0.00",
                "lube_unit_price", "0.00", "confirm_id", "C" + order.orderId.substring(3), "insert_on", order.created);
        JsonObject location = object("location_name", order.place.name, "address", order.place.address,
                "contact_person_name", order.place.contactName, "contact_person_phone", order.place.contactPhone, "floor", "");
        JsonObject cal = view
                ? object("fuel_name", order.fuel[1], "lube_name", "", "slot_id", order.slotId,
                "sub_total", money(price[0] + price[2] + price[3]), "total_discount", money(price[1]),
                "total_payable", price[5], "round_off", price[6])
                : object("fuel_name", order.fuel[1], "lube_name", "", "lubeAmtWithoutTax", 0.0, "lubeTaxAmt", 0.0,
                "fuelTaxAmt", "0.00", "taxableamount", money(price[0] + price[2]), "location_discount", "0.00",
                "happy_hour_discount", money(price[1]), "total_discount", money(price[1]),
                // the summary adds the round-off to total_payable, the amount before rounding
                "sub_total", price[0] + price[2] + price[3], "total_payable", price[5] - price[6], "round_off", price[6]);
        return object("table", table, "locationDetails", location, "cal", cal,
                "qr_user_id", order.user.mobile, "qr_user_password", "qr" + order.user.loginMastId);
    }

    /** The order summary before payment; confirms the booked order with its quantity. */
    private JsonElement confirmOrderDetails(Req req) {
        Order order = orders.get(req.text("transaction_id"));
        JsonArray data = new JsonArray();
        if (order != null && customer(req.text("login_id")) == order.user) {
            if (!req.text("qty").isEmpty()) {
                order.qty = req.text("qty");
            }
            order.confirmed = true;
            order.payable = price(order)[5];
            data.add(orderDetail(order, false));
        }
        return object("data", data);
    }

    private JsonElement orderSummary(Req req) {
        String id = req.text("order_id");
        JsonArray data = new JsonArray();
        for (Order order : orders.values()) {
            if (order.orderId.equals(id) || order.orderId.substring(3).equals(id) || order.transactionId.equals(id)) {
                data.add(orderDetail(order, true));
            }
        }
        JsonObject reply = code(data.size() > 0 ? 0 : 1, data.size() > 0 ? "success" : "Unknown order");
        reply.add("data", data);
        return reply;
    }

    private JsonElement invoiceList(Req req, boolean proforma) {
        User user = customer(req.text("user_id"));
        if (user == null) {
            return code(1, "Unknown customer");
        }
        JsonArray data = new JsonArray();
        for (Order order : ordersOf(user)) {
            String number = proforma ? order.proformaNo : order.invoiceNo;
            if (!number.isEmpty() && within(order.date, req, "from", "to")) {
                double[] price = price(order);
                data.add(object("invoice_no", number, "invoice_id", number.replaceAll("[^0-9]", ""),
                        "invoice_amount", money(price[0] + price[2]), "final_amount", money(order.payable),
                        "invoice_date", order.date, "fuelname", order.fuel[1], "location", order.place.name,
                        "lead_number", order.orderId, "download", url() + "invoice.pdf?no=" + number));
            }
        }
        JsonObject reply = code(data.size() > 0 ? 0 : 1, data.size() > 0 ? "success" : "No invoice found");
        reply.add("data", data);
        return reply;
    }

    private JsonElement ledgerList(Req req) {
        User user = customer(req.text("user_id"));
        if (user == null) {
            return code(1, "Unknown customer");
        }
        JsonArray data = new JsonArray();
        for (String[] entry : user.ledger) {
            if (within(entry[0], req, "from", "to")) {
                data.add(object("b_vdatetime", entry[0], "entry_type", entry[1], "entry_type_dr_cr", entry[2],
                        "b_amount", entry[3], "b_narration", entry[4], "closing_balance", entry[5]));
            }
        }
        JsonObject reply = code(data.size() > 0 ? 0 : 1, data.size() > 0 ? "success" : "No entry in this period");
        reply.add("data", data);
        reply.addProperty("url", url() + "ledger.xls?user_id=" + user.userId);
        return reply;
    }

    // --- billing script, QR login

    Order orderOf(Req req) {
        for (String key : new String[]{"transactionId", "transaction_id", "order_id"}) {
            for (Order order : orders.values()) {
                if (order.transactionId.equals(req.text(key)) || order.orderId.equals(req.text(key))) {
                    return order;
                }
            }
        }
        return null;
    }

    /** The order's ticket (its proforma invoice), made once the customer pays or chooses to pay later. */
    private JsonElement createInvoice(Req req) {
        Order order = orderOf(req);
        if (order == null || customer(req.text("user_id")) != order.user) {
            return code(1, "Unknown order");
        }
        if ("7".equals(order.status)) {
            return code(1, "This order has been cancelled");
        }
        if (order.proformaNo.isEmpty()) {
            order.proformaNo = "PI" + order.orderId.substring(3);
            order.confirmed = true;
        }
        JsonObject reply = code(0, "Order confirmed");
        reply.addProperty("url", url() + "invoice.pdf?no=" + order.proformaNo);
        reply.addProperty("invoice_no", order.proformaNo);
        reply.addProperty("pid", order.orderId.substring(3));
        reply.addProperty("lead_number", order.orderId);
        reply.addProperty("billing_id", order.transactionId);
        return reply;
    }

    private JsonElement sendMail(Req req) {
        JsonObject mail;
        try {
            mail = JsonParser.parseString(req.text("send_mail")).getAsJsonObject();
        } catch (RuntimeException e) {
            return object("error_code", "1", "msg", "Nothing to send");
        }
        String email = mail.has("email_id") ? mail.get("email_id").getAsString() : "";
        String number = mail.has("inv_no") ? mail.get("inv_no").getAsString() : "";
        if (email.isEmpty() || number.isEmpty()) {
            return object("error_code", "1", "msg", "Email and invoice number are required");
        }
        mails.add(new String[]{email, "Invoice " + number, url() + "invoice.pdf?no=" + number});
        JsonObject reply = object("error_code", "0", "msg", "Mail sent to " + email);
        reply.add("send_mail", mail);
        reply.add("data", object("email_id", email, "inv_no", number, "pid", mail.has("pid") ? mail.get("pid").getAsString() : ""));
        return reply;
    }

    /** The QR/UPI service's login: a token for a customer's QR user and password. */
    private JsonElement qrLogin(Req req) {
        for (User user : users.values()) {
            if (user.mobile.equals(req.text("username")) && ("qr" + user.loginMastId).equals(req.text("password"))) {
                return object("status", true, "response_message", true, "response_code", "200",
                        "token", Long.toHexString(random.nextLong()));
            }
        }
        return object("status", false, "response_message", false, "response_code", "401", "token", "");
    }

    // --- payment pages (WebViewPayment): the customer pays and lands on paymentSuccess

    /** The FAQ pages of Support (Faq, SynergyFaq on FillNowSdk.URL_FAQ, PriceFaq): title, answer. */
    static final Map<String, String[]> FAQ = Map.of(
            CI + "faq", new String[]{"Frequently Asked Questions", "Orders of 100 litres or more are delivered to your location in the slot you book."},
            CI + "synergy_faq", new String[]{"Frequently Asked Questions", "Link your XTRAPOWER id from the menu to earn points on every order."},
            CI + "price_faq", new String[]{"Price FAQ", "The price is the day's retail price of your district; happy hours take 0.50 off each litre."});

    /** The pages the payment WebView opens; null for the JSON methods. */
    private String page(String path, Req req) {
        // the documents the sign-up screens link to (FillNowSdk.URL_TERMS, URL_PRIVACY_POLICY, URL_FUEL_QUALITY_AGREEMENT_TERMS)
        Map<String, String> documents = map("terms", "Terms of use", "privacy_policy", "Privacy policy",
                "fuel_quality_agreement", "Fuel quality agreement");
        if (documents.containsKey(path)) {
            return html(documents.get(path), null);
        }
        if (path.equals(CI + "payOnline")) {
            User user = customer(req.text("user_id"));
            double amount = number(req.text("amount"));
            if (user == null || amount <= 0) {
                return html("Payment failed", url() + CI + "paymentFailure");
            }
            if ("wallet".equals(req.text("method_name"))) {
                addWallet(user, amount, 0, "PAY" + (++nextId), "Money added online");
            } else {
                Order order = orderOf(req);
                String invoice = req.text("invoice_id");
                for (Order each : ordersOf(user)) {
                    if (!invoice.isEmpty() && (each.invoiceNo.replaceAll("[^0-9]", "").equals(invoice)
                            || each.proformaNo.replaceAll("[^0-9]", "").equals(invoice))) {
                        order = each;
                    }
                }
                if (order == null) {
                    return html("Payment failed", url() + CI + "paymentFailure");
                }
                order.paid = true;
                addLedger(user, "Online payment " + order.orderId, "Cr", amount);
            }
            return html("Payment received", url() + CI + "paymentSuccess");
        }
        if (path.equals(CI + "Postpaid_payment")) {
            Order order = orderOf(req);
            if (order == null) {
                return html("Payment failed", url() + CI + "paymentFailure");
            }
            order.paid = true;
            addLedger(order.user, "Online payment " + order.orderId, "Cr", order.payable);
            return html("Payment received", url() + CI + "paymentSuccess");
        }
        if (path.equals(CI + "xp_linking")) {
            User user = customer(req.text("login_mast_id"));
            if (user != null && !req.text("Xpcid").isEmpty()) {
                user.xpCid = req.text("Xpcid");
            }
            return html(user == null ? "Unknown customer" : "XTRAPOWER linked", null);
        }
        if (FAQ.containsKey(path)) {
            return html(FAQ.get(path)[0], null).replace("</body>", "<p>" + FAQ.get(path)[1] + "</p></body>");
        }
        if (path.equals(CI + "paymentSuccess") || path.equals(CI + "paymentFailure")) {
            return html(path.endsWith("Success") ? "Payment successful" : "Payment failed", null);
        }
        return null;
    }

    /** The files the app downloads (invoices, report, ledger export) as text rows; null for other paths. */
    private synchronized String file(String path, Req req) {
        StringBuilder rows = new StringBuilder();
        if (path.equals("invoice.pdf")) {
            String number = req.text("no").isEmpty() ? req.text("invoice_no") : req.text("no");
            for (Order order : orders.values()) {
                if (!number.isEmpty() && (number.equals(order.invoiceNo) || number.equals(order.proformaNo))) {
                    rows.append(number).append(',').append(order.orderId).append(',').append(order.date).append(',')
                            .append(order.fuel[1]).append(',').append(order.qty).append(',').append(money(order.payable)).append('\n');
                }
            }
        } else if (path.equals("report.pdf") || path.equals(CI + "downloadOrderList")) {
            JsonObject report = (JsonObject) report(req);
            for (JsonElement asset : report.has("assets") ? report.getAsJsonArray("assets") : new JsonArray()) {
                JsonObject row = asset.getAsJsonObject();
                rows.append(row.get("final_order_id").getAsString()).append(',').append(row.get("deliver_date").getAsString())
                        .append(',').append(row.get("asset_name").getAsString()).append(',').append(row.get("dispense_qty").getAsString())
                        .append(',').append(row.get("amount").getAsString()).append('\n');
            }
        } else if (path.equals("ledger.xls") || path.equals("smart_oms/bms/export_ledger_api.php")) {
            User user = customer(req.text("user_id").isEmpty() ? req.text("customer_id") : req.text("user_id"));
            for (String[] entry : user == null ? List.<String[]>of() : user.ledger) {
                if (within(entry[0], req, "from", "to")) {
                    rows.append(String.join(",", entry)).append('\n');
                }
            }
        } else {
            return null;
        }
        return rows.toString();
    }

    private static String html(String title, String next) {
        return "<html><head><title>" + title + "</title>"
                + (next == null ? "" : "<meta http-equiv=\"refresh\" content=\"0;url=" + next + "\">")
                + "</head><body><h3>" + title + "</h3></body></html>";
    }
}
