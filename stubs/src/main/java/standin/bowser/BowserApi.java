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
        public String sessionKey, otp, photo, chatId, xpowerId, pesoDocument;
        public final List<Map<String, Object>> vehicles = new CopyOnWriteArrayList<>();
        public final List<Map<String, Object>> transactions = new CopyOnWriteArrayList<>();
        public final List<Map<String, Object>> notifications = new CopyOnWriteArrayList<>();
        public final List<Map<String, Object>> orders = new CopyOnWriteArrayList<>();
        public final List<Map<String, Object>> rewardHistory = new CopyOnWriteArrayList<>();
        boolean registered = true, otpVerified, xpowerLinked;
        String pendingOtpFor, pendingTag;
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

    /** A success reply whose top-level fields are not just Msg (e.g. SETMPIN's Msg1, VEHICLEPREDATA's
     * Make/Model/VehicleType/Fuel): each value is encrypted; `key` overrides the request's key. */
    static final class Reply {
        final Map<String, Object> fields = new LinkedHashMap<>();
        String key;
        boolean clear;

        Reply put(String name, Object value) {
            fields.put(name, value);
            return this;
        }
    }

    interface Handler {
        /** The reply's Msg content (a String goes as it is, anything else as JSON); throws Failure. */
        Object handle(Call call);
    }

    public final Map<String, User> users = new ConcurrentHashMap<>();
    final Map<String, User> sessions = new ConcurrentHashMap<>();
    /** Pump keys handed out by GetSession, to the merchant number they were asked for. */
    final Map<String, String> pumpKeys = new ConcurrentHashMap<>();
    final List<Map<String, Object>> merchantTags = new CopyOnWriteArrayList<>();
    public final List<Map<String, Object>> tagRequests = new CopyOnWriteArrayList<>();
    final List<Map<String, Object>> disputes = new CopyOnWriteArrayList<>();
    public final List<Map<String, Object>> feedback = new CopyOnWriteArrayList<>();
    private final Map<String, JsonHandler> rest = new LinkedHashMap<>();
    private final Map<String, Handler> txn = new LinkedHashMap<>();
    private final SecureRandom random = new SecureRandom();
    /** The bowser suppliers (PrefferdSupplierList): id, name, address, lat, long, and the bowser each sends: code,
     * registration, pump, driver and driver's mobile. */
    static final Object[][] SUPPLIERS = {{"501", "City Fuels Bowser", "MG Road", 19.0760, 72.8777, 77, "MH01BW0077", "1", "Suresh", "9000000077"},
            {"502", "Highway Bowser", "NH 48", 19.1136, 72.8697, 78, "MH04BW0078", "2", "Mahesh", "9000000078"}};
    int optionsVersion = 1;
    int nextId = 1001;

    BowserApi() {
        User seed = addUser(BowserServer.SEED_MOBILE, BowserServer.SEED_PASSWORD, BowserServer.SEED_MPIN, "Ravi", "Kumar", "ravi@example.com");
        seed.balance = 1500.50;
        seed.myCash = 120;
        seed.rewards = 35;
        seed.pesoDocument = "pdf";
        notify(seed, "Welcome to the wallet.");
        notify(seed, "Your KYC is pending.");
        addVehicle(seed, "MH01AB1234", "1016", "Tata", "1", "200");
        transaction(seed, "02", 2000, "Money added", "");
        transaction(seed, "23", 499.50, "Fuel at City Fuels", "MH01AB1234");
        User merchant = addUser(BowserServer.SEED_MERCHANT_MOBILE, BowserServer.SEED_PASSWORD, BowserServer.SEED_MPIN, "Asha", "Traders", "asha@example.com");
        merchant.role = "A";
        merchant.balance = 10000;
        // The merchant runs the first supplier, so a vehicle its tag binds orders from that supplier.
        merchant.customerId = (String) SUPPLIERS[0][0];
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
        // sign-in and session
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

        // registration, OTPs, PINs and passwords
        on("ISUSERPRESENT", c -> {
            User user = users.get(c.f("MOBILENO"));
            if (user != null && user.registered) {
                throw new Failure("01", "Mobile number is already registered.");
            }
            boolean emailTaken = users.values().stream().anyMatch(u -> u.registered && !c.f("EMAIL").isEmpty() && c.f("EMAIL").equalsIgnoreCase(u.email));
            if (emailTaken) {
                throw new Failure("02", "Email ID is already registered.");
            }
            return "User not present";
        });
        on("PREREGISTRATION", c -> {
            User existing = users.get(c.f("MOBILENO"));
            if (existing != null && existing.registered) {
                throw new Failure("01", "User already registered.");
            }
            if (c.f("PIN").length() < 6) {
                throw new Failure("02", "Password must have at least 6 characters.");
            }
            User user = addUser(c.f("MOBILENO"), c.f("PIN"), null, c.f("FIRSTNAME"), c.f("LASTNAME"), c.f("EMAIL"));
            user.dob = c.f("DOB");
            user.gender = c.f("GENDER");
            user.registered = false;
            user.stage = "2602";
            sendOtp(user, "registration");
            return "OTP sent to " + user.mobile;
        });
        on("ResendOTP", c -> {
            User user = users.get(c.f("MOBILENO"));
            if (user == null) {
                throw new Failure("01", "Mobile number is not registered.");
            }
            sendOtp(user, user.pendingOtpFor == null ? "verification" : user.pendingOtpFor);
            return "OTP sent to " + user.mobile;
        });
        on("POSTREGISTRATION", c -> {
            User user = users.get(c.f("MOBILENO"));
            if (user == null) {
                throw new Failure("01", "Mobile number is not registered.");
            }
            checkOtp(user, c.f("OTP"), "103");
            user.registered = true;
            user.stage = "2604";
            return "Registration successful";
        });
        on("ValOTP", c -> {
            User user = c.named("MOBILENO");
            checkOtp(user, c.f("OTP"), "01");
            user.otpVerified = true;
            return "OTP verified";
        });
        on("SETMPIN", c -> {
            User user = c.named("MOBILENO");
            if (!c.f("MPIN").matches("\\d{4}")) {
                throw new Failure("01", "M-PIN must have 4 digits.");
            }
            user.mpin = c.f("MPIN");
            String last = user.stage;
            user.stage = "2606";
            return new Reply().put("Msg", "M-PIN set successfully").put("Msg1", map("NextStageID", user.stage, "LastStageID", last));
        });
        on("CHANGEMPIN", c -> {
            User user = c.sessionUser != null ? c.sessionUser : c.named("MOBILENO");
            if (!user.otpVerified && !c.f("OLDMPIN").equals(user.mpin)) {
                throw new Failure("01", "Old M-PIN is wrong.");
            }
            if (!c.f("NEWMPIN").matches("\\d{4}")) {
                throw new Failure("02", "M-PIN must have 4 digits.");
            }
            user.mpin = c.f("NEWMPIN");
            user.otpVerified = false;
            return "M-PIN changed successfully";
        });
        on("RESETPIN", c -> {
            User user = c.named("MOBILENO");
            if (!user.otpVerified) {
                throw new Failure("01", "Please verify the OTP first.");
            }
            if (c.f("PIN").length() < 6) {
                throw new Failure("02", "Password must have at least 6 characters.");
            }
            user.password = c.f("PIN");
            user.otpVerified = false;
            return "Password reset successfully";
        });
        on("MAILFORGETPIN", c -> {
            User user = c.named("MOBILENO");
            sendOtp(user, "P".equals(c.f("TOTYPE")) ? "password reset" : "M-PIN reset");
            return "A reset code was sent to " + user.email;
        });
        on("CHANGEPASSWORD", c -> {
            User me = c.me();
            if (!c.f("OLDPASS").equals(me.password)) {
                throw new Failure("01", "Old password is wrong.");
            }
            if (c.f("NEWPASS").length() < 6 || c.f("NEWPASS").equals(me.password)) {
                throw new Failure("02", "New password must have at least 6 characters and differ from the old one.");
            }
            me.password = c.f("NEWPASS");
            return "Password changed successfully";
        });
        on("SETTPIN", c -> {
            User me = c.me();
            if (!c.f("TPIN").matches("\\d{4,6}")) {
                throw new Failure("01", "TPIN must have 4 to 6 digits.");
            }
            me.tpin = c.f("TPIN");
            return "TPIN set successfully";
        });
        on("UPDATEPROFILE", c -> {
            User me = c.me();
            if (c.f("FIRSTNAME").isEmpty() || c.f("EMAIL").isEmpty()) {
                throw new Failure("01", "First name and email are required.");
            }
            me.firstName = c.f("FIRSTNAME");
            me.lastName = c.f("LASTNAME");
            me.dob = c.f("DOB");
            me.email = c.f("EMAIL");
            me.gender = c.f("GENDER");
            return "Profile updated successfully";
        });
        on("GETUSERDATA", c -> {
            c.me();
            User user = c.named("MOBILENO");
            return List.of(map("first_name", user.firstName, "last_name", user.lastName, "Mobile", user.mobile, "email", user.email));
        });

        // vehicles and tags
        on("VEHICLELIST", c -> {
            User me = "A".equals(c.me().role) ? c.named("MOBILENO") : c.me(); // a merchant asks for the customer's list
            if (me.vehicles.isEmpty()) {
                throw new Failure("01", "No vehicle found.");
            }
            return me.vehicles;
        });
        on("VEHICLEPREDATA", c -> {
            c.me();
            return new Reply().put("Msg", "OK")
                    .put("VehicleType", List.of(map("VTypeID", "1013", "VTypeName", "Two wheeler"), map("VTypeID", "1016", "VTypeName", "Sedan"),
                            map("VTypeID", "1018", "VTypeName", "Commercial"), map("VTypeID", "1104", "VTypeName", "Generator"),
                            map("VTypeID", "1105", "VTypeName", "Telecom tower")))
                    .put("Make", List.of(map("id", "21", "name", "Tata", "type", "1018"), map("id", "22", "name", "Maruti", "type", "1016"),
                            map("id", "23", "name", "Hero", "type", "1013")))
                    .put("Model", List.of(map("id", "31", "name", "Standard", "type", "21")))
                    .put("Fuel", List.of(map("FuelID", "1", "FuelName", "Diesel", "FuelType", "D"), map("FuelID", "2", "FuelName", "Petrol", "FuelType", "P")));
        });
        on("GETTAGNO", c -> {
            c.me();
            return map("TAGNO", "STK" + (nextId++));
        });
        on("SELFASSIGNTAG", c -> {
            User me = c.me();
            Map<String, Object> vehicle = vehicle(me, c.f("VEHICLENO"));
            String tag = c.f("TAGINFO");
            if (tag.isEmpty()) {
                throw new Failure("01", "Tag number is required.");
            }
            if (users.values().stream().flatMap(u -> u.vehicles.stream()).anyMatch(v -> tag.equals(v.get("TagID")) || tag.equals(v.get("StickerTagID")))) {
                throw new Failure("02", "Tag is already assigned.");
            }
            vehicle.put("StickerTagID", tag);
            vehicle.put("IsStickerTagIssued", "true");
            String last = me.stage;
            me.stage = "2606";
            return map("NextStageID", me.stage, "LastStageID", last);
        });
        on("PRESETAMOUNT", c -> {
            User me = c.me();
            // no vehicle named: the preset is for all the user's vehicles; "Stop Fueling" is stored as -1.0
            List<Map<String, Object>> chosen = c.f("VEHICLENO").isEmpty() ? me.vehicles : List.of(vehicle(me, c.f("VEHICLENO")));
            boolean stop = "Stop Fueling".equalsIgnoreCase(c.f("PRESETAMOUNT"));
            for (Map<String, Object> vehicle : chosen) {
                vehicle.put("PresetAmount", stop ? "-1.0" : c.f("PRESETAMOUNT"));
                vehicle.put("full_tank", c.f("FULLTANK"));
                vehicle.put("fixed_preset", c.f("FIXEDPRESET"));
            }
            return map("Msg", stop ? "Fueling is stopped for " + (chosen.size() == 1 ? chosen.get(0).get("vcrVehicleno") : "all vehicles") + "."
                    : "Preset updated.");
        });
        on("FUELFILL", c -> {
            User me = c.me();
            List<Map<String, Object>> rows = new ArrayList<>();
            double total = 0;
            for (Map<String, Object> v : me.vehicles) {
                double litres = 0, amount = 0;
                for (Map<String, Object> t : me.transactions) {
                    if (v.get("vcrVehicleno").equals(t.get("vcrVehicleno")) && "23".equals(t.get("tran_type"))) {
                        litres += Double.parseDouble(String.valueOf(t.get("FuelQty")));
                        amount += Double.parseDouble(String.valueOf(t.get("tran_amount")));
                    }
                }
                rows.add(map("vcrVehicleno", v.get("vcrVehicleno"), "MakeName", v.get("Make_Name"), "FuelName", v.get("vcrFuelType"),
                        "FuelDescription", v.get("vcrFuelType"), "VehicleTypeID", v.get("VehicleType_ID"),
                        "VehicleFuel", money(litres), "Vehicleamount", money(amount), "Milage", "0", "TillDate", now("dd/MM/yyyy")));
                total += litres;
            }
            // TotalFuel is the user's total over all vehicles, on every row
            for (Map<String, Object> row : rows) {
                row.put("TotalFuel", money(total));
            }
            if (rows.isEmpty()) {
                throw new Failure("01", "No record found.");
            }
            return rows;
        });

        // fuel orders
        on("SBOWSERORDER", c -> {
            User me = c.me();
            Map<String, Object> vehicle = vehicle(me, c.f("VEHICLENO"));
            Object[] supplier = java.util.Arrays.stream(SUPPLIERS).filter(s -> number((String) s[0]).equals(number(c.f("SupplierId")))).findFirst()
                    .orElseThrow(() -> new Failure("01", "Supplier " + c.f("SupplierId") + " not found."));
            // the order's size is ORDERVALUE: rupees (FUELINGTYPE A) or litres (Q), at the supplier's price of the
            // vehicle's fuel as PrefferdSupplierList lists it
            double rate = "Petrol".equals(vehicle.get("vcrFuelType")) ? 96.50 : 89.20, value = number(c.f("ORDERVALUE"));
            double amount = "Q".equals(c.f("FUELINGTYPE")) ? Math.round(value * rate * 100) / 100.0 : value;
            if (amount <= 0) {
                throw new Failure("01", "Please enter the order amount.");
            }
            // no place sent (0, 0): the order goes to the vehicle's site
            boolean site = number(c.f("ORDERLAT")) == 0 && number(c.f("ORDERLONG")) == 0;
            String lat = site ? String.valueOf(vehicle.get("AssetLat")) : c.f("ORDERLAT"), lng = site ? String.valueOf(vehicle.get("AssetLong")) : c.f("ORDERLONG");
            double gst = Math.round(amount * 0.09 * 100) / 100.0;
            double payable = amount + 2 * gst + 50;
            if (!"XPOWER".equalsIgnoreCase(c.f("PAYMENTMODE")) && payable > me.balance) {
                throw new Failure("02", "Insufficient balance.");
            }
            Map<String, Object> order = map("OrderID", nextId++, "Order_Amount", amount, "Order_Qty", Math.round(amount / rate * 100) / 100.0,
                    "Order_date", now("dd/MM/yyyy HH:mm"), "order_lat", lat, "order_long", lng, "order_pin", "400001",
                    "Order_status", 3002, "OrderStatusdesc", "Pending", "OrderValue", money(payable), "OrderValue_with_prifix", "Rs. " + money(payable),
                    "Orderddress", vehicle.get("site_address"), "OrdervalueRate", rate, "outlet_id", number((String) supplier[0]), "outlet_name", supplier[1],
                    "ScheduleDate", c.f("ScheduleDate"), "ScheduleName", c.f("SlotId"), "SlotID", number(c.f("SlotId")).intValue(),
                    "SupplierID", number(c.f("SupplierId")), "SupplierName", supplier[1], "TDTSM", c.f("TDTSM"), "AssetID", vehicle.get("VehicleID"),
                    "BookingType", c.f("BookingType").isEmpty() ? 1 : number(c.f("BookingType")).intValue(),
                    "BookingTypeName", "2".equals(c.f("BookingType")) ? "Schedule" : "Normal", "bowser_id", supplier[5], "bowser_mobile_no", supplier[9],
                    "driver", supplier[8], "bowser_Registraion_no", supplier[6], "PumpNo", supplier[7], "EnableTrackingOption", 1, "IsFeedback", 0,
                    "IsorderFeedBack", 0, "IsViewReceipt", 1,
                    "ispayment_done", false, "merchant_mobile_no", BowserServer.SEED_MERCHANT_MOBILE,
                    "VehNo", vehicle.get("vcrVehicleno"), "VehicleType", vehicle.get("VehicleType_ID"), "ServiceType", c.f("SERVICETYPEID"),
                    "PaymentMode", c.f("PAYMENTMODE"), "product", vehicle.get("vcrFuelType"),
                    "Preset_type", "Q".equals(c.f("FUELINGTYPE")) ? "Quantity" : "Amount", "Preset_value", money(value));
            me.orders.add(order);
            return map("OrderID", String.valueOf(order.get("OrderID")), "order_amount", money(amount), "order_qty", String.valueOf(order.get("Order_Qty")),
                    "OrderRate", money(rate), "CGST", money(gst), "SGST", money(gst), "ConvenienceCharges", "50.00", "TransportChanges", "0.00",
                    "PaybleAmount", money(payable), "VehNo", vehicle.get("vcrVehicleno"), "VehicleType", vehicle.get("VehicleType_ID"),
                    "siteAddress", vehicle.get("site_address"), "latitude", lat, "longitude", lng,
                    "SupplierID", c.f("SupplierId"), "bindedmerchant", vehicle.get("binded_merchant_id"), "Amount", money(payable),
                    "OrderType", "2".equals(c.f("BookingType")) ? "Schedule" : "Normal");
        });
        on("SORDERSTATUS", c -> {
            User me = c.me();
            Map<String, Object> order = order(me, c.f("ORDERID"));
            boolean expire = "true".equalsIgnoreCase(c.f("ISORDEREXPIRE"));
            if ("Cancelled".equals(order.get("OrderStatusdesc"))) {
                throw new Failure("01", "Order " + order.get("OrderID") + " was cancelled.");
            }
            if ("Expired".equals(order.get("OrderStatusdesc"))) {
                if (expire) {
                    throw new Failure("01", "Order " + order.get("OrderID") + " has expired.");
                }
                order.put("OrderStatusdesc", "Pending"); // the customer chose to wait again
                order.put("Order_status", 3002);
            }
            if (expire && "Pending".equals(order.get("OrderStatusdesc"))) {
                order.put("OrderStatusdesc", "Expired");
                order.put("Order_status", 3007);
                throw new Failure("3015", "No bowser has accepted the order yet.");
            }
            // a bowser accepts a fuel-now order at the second poll; a scheduled one is booked at once
            if ("Pending".equals(order.get("OrderStatusdesc")) && number(c.f("CNT")) < 2 && !"2".equals(String.valueOf(order.get("BookingType")))) {
                throw new Failure("02", "Waiting for a bowser to accept the order.");
            }
            if (!"Accepted".equals(order.get("OrderStatusdesc"))) {
                double value = number(String.valueOf(order.get("OrderValue")));
                if (!"XPOWER".equalsIgnoreCase(String.valueOf(order.get("PaymentMode")))) {
                    me.balance -= value;
                }
                order.put("OrderStatusdesc", "Accepted");
                order.put("Order_status", 3003);
                order.put("IsFeedback", 1); // the customer may rate the delivery from now on
                order.put("ispayment_done", !"XPOWER".equalsIgnoreCase(String.valueOf(order.get("PaymentMode"))) || Boolean.TRUE.equals(order.get("ispayment_done")));
                Map<String, Object> t = transaction(me, "23", value, "Fuel order " + order.get("OrderID"), String.valueOf(order.get("VehNo")));
                // its receipt names the order's bowser (supplier, pump), the place, the rate and the litres
                t.putAll(map("MerchentName", order.get("outlet_name"), "MerchantAddress", order.get("Orderddress"), "Pump_No", order.get("PumpNo"),
                        "FuelPrice", money((double) order.get("OrdervalueRate")), "FuelQty", money((double) order.get("Order_Qty"))));
            }
            double lat = number(String.valueOf(order.get("order_lat"))) - 0.01, lng = number(String.valueOf(order.get("order_long"))) - 0.01;
            return List.of(map("Bowser_attendant_Name", order.get("driver"), "Bowser_curr_lat", String.valueOf(lat),
                    "Bowser_curr_long", String.valueOf(lng), "bowser_ID", order.get("bowser_id"), "Bowser_mobile_no", order.get("bowser_mobile_no"),
                    "Msg", "Order " + order.get("OrderID") + " accepted", "Status", order.get("OrderStatusdesc"), "TDTSM", c.f("TDTSM")));
        });
        on("SCUSTOMERORDERLIST", c -> {
            User me = c.me();
            if (me.orders.isEmpty()) {
                throw new Failure("01", "No orders found.");
            }
            return me.orders;
        });

        // transactions, disputes, statements
        on("THBYCRITERIA", c -> {
            User me = c.me();
            List<String> types = List.of(c.f("TRANTYPE").split(","));
            long after = number(c.f("CODE")).longValue();
            List<Map<String, Object>> page = new ArrayList<>();
            for (int i = me.transactions.size() - 1; i >= 0 && page.size() < 10; i--) {
                Map<String, Object> t = me.transactions.get(i);
                boolean vehicleOk = c.f("VEHICLENO").isEmpty() || c.f("VEHICLENO").equals(t.get("vcrVehicleno"));
                if (types.contains(t.get("tran_type")) && vehicleOk && (after == 0 || Long.parseLong((String) t.get("code")) < after)) {
                    page.add(t);
                }
            }
            if (page.isEmpty()) {
                throw new Failure("01", "No more transactions.");
            }
            return page;
        });
        on("TRANSLIST", c -> {
            User me = c.me();
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> dispute : disputes) {
                Map<String, Object> t = me.transactions.stream().filter(x -> x.get("txnid").equals(dispute.get("TRANSID"))).findFirst().orElse(null);
                if (t != null) {
                    rows.add(map("TransID", t.get("txnid"), "TransType", t.get("desc"), "tran_date", t.get("date"), "tran_amount", t.get("tran_amount"),
                            "drcr", "02".equals(t.get("tran_type")) ? "CR" : "DR", "desc", dispute.get("DESCRIPTION"),
                            "dispute_no", dispute.get("dispute_no"), "DisputeStatus", "Open",
                            "RespoceName", "Success", "Make_Name", t.get("Make_Name"), "vcrVehicleno", t.get("vcrVehicleno"), "vcrFuelType", t.get("vcrFuelType")));
                }
            }
            if (rows.isEmpty()) {
                throw new Failure("01", "No dispute raised.");
            }
            return rows;
        });
        on("RAISEDISPUTE", c -> {
            User me = c.me();
            Map<String, Object> t = me.transactions.stream().filter(x -> c.f("TRANSID").equals(x.get("txnid"))).findFirst()
                    .orElseThrow(() -> new Failure("01", "Transaction not found."));
            if (c.f("DESCRIPTION").trim().isEmpty()) {
                throw new Failure("02", "Please describe the problem.");
            }
            if (disputes.stream().anyMatch(d -> t.get("txnid").equals(d.get("TRANSID")))) {
                throw new Failure("03", "A dispute is already raised for this transaction.");
            }
            t.put("isRaiseDispute", "true");
            String number = "D" + (nextId++);
            disputes.add(map("TRANSID", t.get("txnid"), "dispute_no", number, "DESCRIPTION", c.f("DESCRIPTION")));
            return "Dispute " + number + " raised successfully";
        });
        on("MAILINVOICE", c -> {
            User me = c.me();
            me.transactions.stream().filter(x -> c.f("TRANSID").equals(x.get("txnid"))).findFirst()
                    .orElseThrow(() -> new Failure("01", "Transaction not found."));
            return "EMAIL=Invoice mailed to " + me.email + "|TDTSM=" + c.f("TDTSM"); // the screen shows the first value
        });
        on("ESTATEMENT", c -> {
            User me = c.me();
            if ("DATERANGE".equals(c.f("TYPE")) && (c.f("FROMDATE").isEmpty() || c.f("TODATE").isEmpty())) {
                throw new Failure("01", "Please select the dates.");
            }
            return "E-statement mailed to " + me.email + " (" + me.transactions.size() + " transactions)";
        });
        on("REWARDPOINTHISTORY", c -> {
            User me = c.me();
            long after = number(c.f("TRANID")).longValue();
            List<Map<String, Object>> page = new ArrayList<>();
            for (int i = me.rewardHistory.size() - 1; i >= 0 && page.size() < 10; i--) {
                Map<String, Object> r = me.rewardHistory.get(i);
                if (after == 0 || Long.parseLong((String) r.get("TranID")) < after) {
                    page.add(r);
                }
            }
            if (page.isEmpty()) {
                throw new Failure("01", "No reward history.");
            }
            return page;
        });
        on("FUNDTRANSFER", c -> {
            User me = c.me();
            User to = users.get(c.f("TOMOB"));
            if (to == null || !to.registered) {
                throw new Failure("01", "Receiver is not registered.");
            }
            if (to == me) {
                throw new Failure("02", "You can't send money to yourself.");
            }
            double amount = number(c.f("AMOUNT")) / 100.0;
            if (amount <= 0 || amount > me.balance) {
                throw new Failure("03", amount <= 0 ? "Please enter an amount." : "Insufficient balance.");
            }
            me.balance -= amount;
            to.balance += amount;
            boolean topUp = "TOPUP".equals(c.f("TRANTYPE"));
            transaction(me, topUp ? "34" : "32", amount, (topUp ? "Top-up to " : "Sent to ") + to.mobile, "");
            transaction(to, "02", amount, "Received from " + me.mobile, "");
            notify(to, "Rs. " + money(amount) + " received from " + me.firstName + ".");
            return map("name", to.firstName + " " + to.lastName, "bal", money(me.balance), "stan", String.valueOf(nextId++),
                    "datetime", now("dd/MM/yyyy HH:mm:ss"));
        });

        // pumps, feedback
        on("NEARME", c -> {
            c.me();
            double lat = number(c.f("LAT")), lng = number(c.f("LONG"));
            List<Map<String, Object>> rows = new ArrayList<>();
            Object[][] pumps = {{"City Fuels", "MG Road", 19.0760, 72.8777, "9000000011"}, {"Highway Fuels", "NH 48", 19.1136, 72.8697, "9000000012"},
                    {"Harbour Fuels", "Dock Road", 18.9500, 72.8400, "9000000013"}};
            for (Object[] p : pumps) {
                double km = Math.hypot((double) p[2] - lat, (double) p[3] - lng) * 111;
                rows.add(map("Name", p[0], "Address", p[1], "City", "Mumbai", "DistanceKm", money(km), "Distance", money(km), "FuelType", "Petrol|Diesel|CNG|LPG",
                        "FuelPrice", "96.50|89.20|75.00|60.10", "FuelType_with_Price", "Petrol 96.50|Diesel 89.20|CNG 75.00|LPG 60.10", "Lat", String.valueOf(p[2]),
                        "Long", String.valueOf(p[3]), "Mobile", p[4], "outletClosetime", "22:00", "Description", "Open 06:00 - 22:00", "Hours", "06:00 - 22:00"));
            }
            rows.sort((a, b) -> Double.compare(number((String) a.get("DistanceKm")), number((String) b.get("DistanceKm"))));
            return BowserServer.GSON.toJson(rows) + "|TDTSM=" + c.f("TDTSM");
        });
        on("FEEDBACKQTNLIST", c -> {
            c.me();
            return List.of(map("QuestionID", "1", "Question", "How was the service?", "QuestionType", "Rating", "QuestionType_ID", "1",
                            "SelectiveOption", "", "RatingAns", "", "SelecvtiveAns", "", "DescriptiveAns", ""),
                    map("QuestionID", "2", "Question", "Was the outlet clean?", "QuestionType", "Selective", "QuestionType_ID", "2",
                            "SelectiveOption", "[{\"Name\":\"Yes\",\"ID\":\"1\"},{\"Name\":\"No\",\"ID\":\"2\"}]", "RatingAns", "", "SelecvtiveAns", "", "DescriptiveAns", ""),
                    map("QuestionID", "3", "Question", "Anything else?", "QuestionType", "Descriptive", "QuestionType_ID", "3",
                            "SelectiveOption", "", "RatingAns", "", "SelecvtiveAns", "", "DescriptiveAns", ""));
        });
        on("UPDATEFEEDBACK", c -> {
            User me = c.me();
            if (c.f("FEEDBACKVALUE").isEmpty() || "[]".equals(c.f("FEEDBACKVALUE"))) {
                throw new Failure("01", "Please answer the questions.");
            }
            feedback.add(map("MOBILENO", me.mobile, "ROLE", c.f("ROLE"), "FEEDBACKVALUE", c.f("FEEDBACKVALUE")));
            return map("Msg", "Thank you for your feedback.", "TDTSM", c.f("TDTSM"));
        });

        // pay at the pump (QR / location) and the merchant's RFID pre-auth
        on("GetSession", c -> {
            User merchant = c.named("MERCHANTNO");
            String pumpKey = token(16);
            pumpKeys.put(pumpKey, merchant.mobile);
            Reply reply = new Reply().put("Msg", "SESSIONKEY=" + pumpKey);
            reply.clear = true;
            return reply;
        });
        on("PAYBYQRLOCATION_VEHICLEBASE", c -> preAuth(c, users.get(c.f("MOBILENO")), "AMT"));
        on("RFIDSTICKERPREAUTHTOVIS", c -> {
            String tag = c.f("TAGNO");
            if ("98".equals(c.f("FCCMOP"))) {
                // a bypass: the merchant authorises the pump for the amount typed, with no tag's wallet to charge
                if (number(c.f("AMT")) <= 0) {
                    throw new Failure("98", "Please enter an amount.");
                }
                return new Reply().put("Msg", "AMT=" + money(number(c.f("AMT"))) + "|PREAUTHID=" + (nextId++) + "|TERMINALID=" + c.f("MERCHANTNO") + "-" + c.f("PUMPNO"));
            }
            User owner = tag.isEmpty() ? users.get(c.f("MOBILENO")) : users.values().stream()
                    .filter(u -> u.vehicles.stream().anyMatch(v -> tag.equals(v.get("StickerTagID")) || tag.equals(v.get("TagID"))))
                    .findFirst().orElseThrow(() -> new Failure("51", "Tag is not assigned to any vehicle."));
            if (owner != null && "97".equals(c.f("FCCMOP")) && !c.f("TPIN").equals(owner.tpin)) {
                throw new Failure("01", "Invalid TPIN.");
            }
            return preAuth(c, owner, "AMT");
        });

        // merchant: enrolment and tags
        on("ENGG_POSTREGISTRATION", c -> {
            User user = users.get(c.f("MOBILENO"));
            if (user == null) {
                throw new Failure("01", "Mobile number is not registered.");
            }
            checkOtp(user, c.f("OTP"), "103");
            user.registered = true;
            return "Customer registered";
        });
        on("ENGG_VEHICLEADD", c -> {
            User customer = c.named("MOBILENO");
            if (c.f("VEHICLENO").isEmpty()) {
                throw new Failure("01", "Vehicle number is required.");
            }
            Map<String, Object> v = addVehicle(customer, c.f("VEHICLENO"), c.f("VEHICLETYPE"), c.f("MAKE"), c.f("FUELTYPE"), c.f("TANKCAPACITY"));
            v.put("StickerTagID", c.f("TAGNO"));
            v.put("IsStickerTagIssued", String.valueOf(!c.f("TAGNO").isEmpty()));
            customer.pendingTag = c.f("TAGNO"); // the app asks the customer's OTP next (POSTTAGASSIGN)
            sendOtp(customer, "tag assignment");
            return "V" + v.get("VehicleID") + "|Vehicle added"; // the reference number first
        });
        on("PRETAGASSIGN", c -> {
            c.me();
            User customer = c.named("MOBILENO");
            vehicle(customer, c.f("VEHICLENO"));
            customer.pendingTag = c.f("TAGNO");
            sendOtp(customer, "tag assignment");
            return "OTP sent to the customer";
        });
        on("POSTTAGASSIGN", c -> {
            User merchant = c.me();
            User customer = c.named("MOBILENO");
            checkOtp(customer, c.f("OTP"), "01");
            Map<String, Object> v = vehicle(customer, c.f("VEHICLENO"));
            v.put("TagID", customer.pendingTag);
            v.put("IsTagIssued", "true");
            v.put("IsMerchantBinded", "true");
            v.put("binded_merchant_id", merchant.customerId);
            merchantTags.stream().filter(t -> String.valueOf(customer.pendingTag).equals(t.get("tag_no"))).forEach(t -> t.put("TagStatus", "Assigned"));
            return map("CustMob", customer.mobile);
        });
        on("TAGPLACE", c -> {
            c.me();
            return List.of(map("id", "1", "name", "Regional office"), map("id", "2", "name", "Branch"));
        });
        on("REQUESTTO", c -> {
            c.me();
            if ("1".equals(c.f("PLACETOID"))) {
                return List.of(map("branch_id", "11", "branch_name", "West regional office", "id", "11"));
            }
            return List.of(map("branch_id", "21", "branch_name", "Andheri branch", "id", "21"), map("branch_id", "22", "branch_name", "Thane branch", "id", "22"));
        });
        on("TAGTYPE", c -> {
            c.me();
            return List.of(map("id", "1368", "name", "Sticker tag"), map("id", "1369", "name", "Key tag"));
        });
        on("TAGREQUEST", c -> {
            User me = c.me();
            int count = number(c.f("NOOFTAG")).intValue();
            if (count <= 0) {
                throw new Failure("01", "Please enter the number of tags.");
            }
            String type = c.f("TAGTYPEID");
            List<Map<String, Object>> requested = new ArrayList<>();
            for (int i = 0; i < count; i++) {
                String tag = "TAG" + nextId, name = "1369".equals(type) ? "Key tag" : "Sticker tag";
                // the accept list reads TagNo/TagName, the stock list tag_no/name
                requested.add(map("TAGID", String.valueOf(nextId++), "tag_no", tag, "TagNo", tag, "TagType", type, "merchant", me.mobile,
                        "name", name, "TagName", name, "Descr", c.f("DESC"), "AsOnDate", now("dd/MM/yyyy")));
            }
            tagRequests.addAll(requested);
            return requested; // the request screen parses the reply as a JSON array (it reads no field of the rows)
        });
        on("ACCEPTTAGCOUNT", c -> tagCounts(c.me(), tagRequests));
        on("ACCEPTTAGLIST", c -> {
            User me = c.me();
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> t : tagRequests) {
                if (me.mobile.equals(t.get("merchant")) && c.f("TAGTYPE").equals(t.get("TagType"))) {
                    rows.add(t);
                }
            }
            // the listed tags are taken into the merchant's stock
            tagRequests.removeAll(rows);
            rows.forEach(t -> t.put("TagStatus", "Available"));
            merchantTags.addAll(rows);
            if (rows.isEmpty()) {
                throw new Failure("01", "No tags to accept.");
            }
            return rows;
        });
        on("TAGTYPECOUNT", c -> tagCounts(c.me(), merchantTags));
        on("TAGLIST", c -> {
            User me = c.me();
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> t : merchantTags) {
                if (me.mobile.equals(t.get("merchant")) && c.f("TAGTYPE").equals(t.get("TagType"))) {
                    rows.add(t);
                }
            }
            if (rows.isEmpty()) {
                throw new Failure("01", "No tags in stock.");
            }
            return rows;
        });
        on("SEND_TAG_PURCHASE_INVOICE", c -> "Invoice mailed to " + c.me().email);

        restTables();
    }

    /** Login and MPINLOGIN: checks the secret, then opens a session. */
    private Object signIn(Call c, User user, String field, String secret, String wrong) {
        if (secret == null || !secret.equals(c.f(field))) {
            throw new Failure("01", wrong);
        }
        return session(user, c.f("TDTSM"));
    }

    /** Opens a session for the user (a new key, the old one dropped); replies the user array echoing TDTSM. */
    private Object session(User user, String tdtsm) {
        if (user.sessionKey != null) {
            sessions.remove(user.sessionKey);
        }
        user.sessionKey = token(16);
        sessions.put(user.sessionKey, user);
        Map<String, Object> row = map("customer_id", user.customerId, "first_name", user.firstName, "last_name", user.lastName,
                "balance", money(user.balance), "MasterCardNumber", "5100" + user.mobile.substring(user.mobile.length() - 4) + "00000000",
                "CardExpiryDate", "12/30", "dob", user.dob, "email", user.email, "sessionkey", user.sessionKey, "appstatus", "0",
                "user_role", user.role, "NearMeCount", "5", "MPINSET", user.mpin == null ? "FALSE" : "TRUE",
                "MerchentStockCount", String.valueOf(merchantTags.stream()
                        .filter(t -> user.mobile.equals(t.get("merchant")) && !"Assigned".equals(t.get("TagStatus"))).count()),
                "IsNormalUpdate", "False", "TDTSM", tdtsm,
                "self_referral_code", user.referralCode, "MyCash", money(user.myCash), "RewardAmount", money(user.rewards),
                "NextStageID", user.stage, "LastStageID", user.stage, "SupportConatctNO", "1800000000",
                "SupportEmailID", "support@example.com", "WebsiteUrl", "https://www.example.com", "AppAccountUrl", "https://www.example.com/account",
                "BowserOrder_Attempt", "3", "BowserOrder_Interval_sec", "1", "PresetProfile", "1",
                "Preset_Choice_List", "500,1000,2000", "IsPESODocUploaded", String.valueOf(user.pesoDocument != null), "MinPresestAmount", "100",
                "MaxPresetAmount", "50000", "preset_zero_allow", "false", "MinAmountLimit", "10", "MonthlyAmountLimit", "100000",
                // XPower: linked on the XPower page; registered once the user holds an XPower id (by registration or link)
                "GoogleMapKey", "", "is_xpower_user", String.valueOf(user.xpowerLinked), "xpower_userid", user.xpowerId == null ? "" : user.xpowerId,
                "is_xpower_user_register", String.valueOf(user.xpowerId != null),
                "is_enable_customer_xpregitration", "false", "timer_for_xpstatuscheck_millisecond", "5000");
        return List.of(row);
    }

    private Object addMoneyOptions(Call c) {
        Map<String, Object> data = new LinkedHashMap<>();
        // the gateway codes RadioAddMoneyOptionAdapter draws a logo for; 1607's options open in a dialog
        data.put("PG", List.of(map("PGID", "1602", "PGNAME", "CCAvenue"), map("PGID", "1607", "PGNAME", "Cashfree")));
        data.put("Option", List.of(map("OptionID", "11", "OptionName", "Net Banking", "PGID", "1607", "ShortName", "NB"),
                map("OptionID", "12", "OptionName", "Debit Card", "PGID", "1607", "ShortName", "DC"),
                map("OptionID", "13", "OptionName", "Credit Card", "PGID", "1607", "ShortName", "CC")));
        data.put("City", List.of(map("buytag", "1", "id", "1", "name", "Mumbai"), map("buytag", "1", "id", "2", "name", "Delhi")));
        data.put("Version", List.of(map("TDTSM", c.f("TDTSM"), "V", String.valueOf(optionsVersion))));
        data.put("PRESETINFO", List.of(map("MinQty", "1", "MaxQty", "500", "MinAmount", "100", "MaxAmount", "50000",
                "QuantityList", "10,20,50", "AmountList", "500,1000,2000", "EnableQuantityPreset", "true",
                "EnableAllVehiclePreset", "true", "JCMinQty", "20", "JCMaxQty", "200", "JCMinAmount", "500", "JCMaxAmount", "5000",
                "JCQuantityList", "20,40,60", "JCAmountList", "500,1000", "JCEnableQuantityPreset", "true", "CountryID", "10003")));
        data.put("SUPPORTDETAILS", List.of(map("EMAIL", "support@example.com", "Contact", "1800000000", "Role", "C",
                "Website", "https://www.example.com", "WebLogin", "https://www.example.com/login", "PrivacyPolicy", "https://www.example.com/privacy",
                "TermsAndCondition", "https://www.example.com/terms", "FAQ", "https://www.example.com/faq")));
        data.put("SLOTINFO", List.of(map("ID", 1, "NAME", "09:00 - 12:00", "TIME", 9), map("ID", 2, "NAME", "12:00 - 15:00", "TIME", 12),
                map("ID", 3, "NAME", "15:00 - 18:00", "TIME", 15)));
        data.put("ASSETCOMMUNICATIONBY", List.of(map("Mail", "True", "Mobile", "True")));
        data.put("IOCLSERVICETYPE", List.of(map("ServiceTypeID", "3181", "ServiceTypeName", "Bowser"), map("ServiceTypeID", "3182", "ServiceTypeName", "Jerry Can")));
        data.put("CONSTITUTION", List.of(map("Government", "1", "HUF", "2", "Individual", "3", "Others", "4", "Partnership", "5",
                "Proprietorship", "6", "Public Ltd", "7", "Pvt Ltd", "8", "School", "9", "Society", "10", "Trust", "11")));
        data.put("LIVEFUELINGSTATUSIMGAE", List.of(map("Status", "Authorized", "Image", ""), map("Status", "Fueling", "Image", ""), map("Status", "Complete", "Image", "")));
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
                list.stream().filter(n -> "0".equals(id) || id.equals(n.get("NotificationID"))).forEach(n -> n.put("viewed", true));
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
        keys.addAll(pumpKeys.keySet());
        keys.addAll(BowserServer.FIXED_KEYS);
        String cipher = params.get("Msg");
        String[] opened = BowserServer.open(cipher, keys);
        String key = opened == null ? BowserServer.FIXED_KEYS.get(0) : opened[0];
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
            if (result instanceof Reply) {
                Reply reply = (Reply) result;
                Map<String, Object> top = map("status", "00");
                reply.fields.forEach((name, value) -> {
                    String plain = value instanceof String ? (String) value : BowserServer.GSON.toJson(value);
                    top.put(name, reply.clear ? plain : BowserServer.encrypt(plain, reply.key != null ? reply.key : key));
                });
                return BowserServer.GSON.toJson(top);
            }
            String text = result instanceof String ? (String) result : BowserServer.GSON.toJson(result);
            return BowserServer.GSON.toJson(map("status", "00", "Msg", BowserServer.encrypt(text, key)));
        } catch (Failure failure) {
            String error = BowserServer.GSON.toJson(map("error", failure.getMessage()));
            Map<String, Object> reply = map("status", failure.status, "errormsg", BowserServer.encrypt(error, key));
            if (type.equals("GetSession") || type.equals("PAYBYQRLOCATION_VEHICLEBASE") || type.equals("RFIDSTICKERPREAUTHTOVIS")) {
                reply.put("Msg", failure.getMessage()); // these callers show the reply's Msg as it is
            }
            return BowserServer.GSON.toJson(reply);
        }
    }

    // --- the JSON (Retrofit) table: ApiManager's "mobile/" paths and ApiManager1's "xpconfirm/api/" paths

    /** One JSON request: d1 (opened with a fixed key), d2 (opened with the sender's session key), d3 clear. */
    final class JsonCall {
        final JsonObject body;
        JsonObject d1 = new JsonObject();
        JsonElement d2 = new JsonObject();
        String d1Key;
        User user;

        JsonCall(JsonObject body) {
            this.body = body;
        }

        /** A member of d2 (else of d1), as text. */
        String f(String name) {
            JsonElement value = d2.isJsonObject() ? d2.getAsJsonObject().get(name) : null;
            if (value == null) {
                value = d1.get(name);
            }
            return value == null || value.isJsonNull() ? "" : value.isJsonPrimitive() ? value.getAsString() : value.toString();
        }

        User me() {
            if (user == null) {
                throw new Failure("101", "Session expired, please login again.");
            }
            return user;
        }
    }

    interface JsonHandler {
        /** The reply object (status, message...); throws Failure. */
        Object handle(JsonCall call);
    }

    /** How an endpoint's caller reads `message` on a failure: S session key, F fixed key, P plain. */
    private final Map<String, Character> errorForm = new LinkedHashMap<>();

    private void on(String name, char errors, JsonHandler handler) {
        rest.put(name, handler);
        errorForm.put(name, errors);
    }

    private Map<String, Object> sealed(JsonCall j, Object content) {
        String text = content instanceof String ? (String) content : BowserServer.GSON.toJson(content);
        return map("status", "00", "message", BowserServer.encrypt(text, j.me().sessionKey));
    }

    private void restTables() {
        on("IOCLOGIN", 'F', j -> {
            String[] opened = BowserServer.open(text(j.body, "d4"), BowserServer.FIXED_KEYS);
            if (opened == null) {
                throw new Failure("01", "Bad request.");
            }
            j.d1Key = opened[0];
            JsonObject login = JsonParser.parseString(opened[1]).getAsJsonObject();
            User user = users.get(text(login, "mobileno"));
            if (user == null || !user.registered || !user.email.equalsIgnoreCase(text(login, "email"))) {
                throw new Failure("01", "User not found for this sign-on.");
            }
            return map("status", "00", "message", BowserServer.encrypt(BowserServer.GSON.toJson(session(user, now("yyyy-MM-dd HH:mm:ss.SSS"))), opened[0]));
        });
        on("PESO", 'P', j -> {
            User me = j.me();
            JsonObject doc = JsonParser.parseString(text(j.body, "d3")).getAsJsonObject();
            if (text(doc, "doc1").isEmpty()) {
                throw new Failure("01", "Please choose a document.");
            }
            me.pesoDocument = text(doc, "doc1extension");
            return map("status", "00", "message", "Document uploaded successfully.");
        });
        on("Assets", 'S', j -> {
            User me = j.me();
            if (j.f("assetno").isEmpty()) {
                throw new Failure("01", "Vehicle number is required.");
            }
            Map<String, Object> v;
            if (!j.f("assetid").isEmpty() && !"0".equals(j.f("assetid"))) {
                v = me.vehicles.stream().filter(x -> j.f("assetid").equals(x.get("VehicleID"))).findFirst()
                        .orElseThrow(() -> new Failure("01", "Vehicle not found."));
            } else {
                v = addVehicle(me, j.f("assetno"), j.f("assettype"), j.f("make"), j.f("fueltypeid"), j.f("tankcapacity"));
            }
            v.put("ModelName", j.f("model"));
            v.put("AssetLat", j.f("assetlat"));
            v.put("AssetLong", j.f("assetlong"));
            v.put("site_address", j.f("assetaddr"));
            v.put("statename", j.f("statename"));
            v.put("pinno", j.f("pin"));
            v.put("email", j.f("comm_email"));
            v.put("comm_mobile", j.f("comm_mobileno"));
            v.put("binded_merchant_id", j.f("SupplierID"));
            v.put("IsMerchantBinded", String.valueOf(!j.f("SupplierID").isEmpty() && !"0".equals(j.f("SupplierID"))));
            me.stage = "2606";
            return sealed(j, map("Nextstageid", me.stage));
        });
        on("PrefferdSupplierList", 'S', j -> {
            // AssetID names the vehicle ("0" for a new one); the supplier it is bound to comes first, marked
            String bound = j.me().vehicles.stream().filter(v -> j.f("AssetID").equals(v.get("VehicleID")))
                    .map(v -> String.valueOf(v.get("binded_merchant_id"))).findFirst().orElse("");
            double lat = number(j.f("Lat")), lng = number(j.f("Long"));
            List<Map<String, Object>> list = new ArrayList<>();
            for (Object[] s : SUPPLIERS) {
                double km = Math.hypot((double) s[3] - lat, (double) s[4] - lng) * 111;
                list.add(map("mid", s[0], "shop_name", s[1], "Res_add1_curr", s[2], "petrol_price", "96.50", "deisel_price", "89.20",
                        "binded_merchant", s[0].equals(bound) ? 1 : 0, "distance", money(km), "code", Integer.parseInt((String) s[0])));
            }
            list.sort((a, b) -> (int) b.get("binded_merchant") - (int) a.get("binded_merchant"));
            return sealed(j, list);
        });
        on("OrderReceipt", 'S', j -> {
            User me = j.me();
            Map<String, Object> o = order(me, j.f("ORDERID"));
            return sealed(j, List.of(map("OrderNo", o.get("OrderID"), "Date", String.valueOf(o.get("Order_date")).split(" ")[0],
                    "Time", String.valueOf(o.get("Order_date")).replaceAll("^\\S+ ?", ""), "Cust_name", me.firstName + " " + me.lastName,
                    "Address", o.get("Orderddress"), "AssetNo", o.get("VehNo"), "BowserCode", o.get("bowser_id"),
                    "Bowser_Merchant_name", o.get("outlet_name"), "bowser_Registraion_no", o.get("bowser_Registraion_no"), "FCC_ID", "FCC1", "VIS_ID", "VIS1",
                    "PumpNo", o.get("PumpNo"), "NozzleNo", "1", "product", o.get("product"), "rate", money((double) o.get("OrdervalueRate")),
                    "fuel_qty", String.valueOf(o.get("Order_Qty")), "Total_sale", o.get("OrderValue"), "Preset_type", o.get("Preset_type"),
                    "Preset_value", o.get("Preset_value"), "PaymentMode", "XPOWER".equals(o.get("PaymentMode")) ? "XPower" : "Wallet",
                    "PaymemtRefNo", "P" + o.get("OrderID"), "GSTNo", "27ABCDE1234F1Z5", "VATNO", "NA", "status", o.get("OrderStatusdesc"))));
        });
        on("cancelorder", 'S', j -> {
            User me = j.me();
            Map<String, Object> o = order(me, j.f("ORDERID"));
            if ("Cancelled".equals(o.get("OrderStatusdesc")) || "Delivered".equals(o.get("OrderStatusdesc"))) {
                throw new Failure("01", "Order " + o.get("OrderID") + " can't be cancelled.");
            }
            if (Boolean.TRUE.equals(o.get("ispayment_done")) && !"XPOWER".equals(o.get("PaymentMode"))) {
                double value = number(String.valueOf(o.get("OrderValue")));
                me.balance += value;
                transaction(me, "02", value, "Refund of order " + o.get("OrderID"), "");
            }
            o.put("OrderStatusdesc", "Cancelled");
            o.put("Order_status", 3008);
            return sealed(j, "Order " + o.get("OrderID") + " cancelled.");
        });
        on("LiveTraking", 'P', j -> {
            User me = j.me();
            Map<String, Object> o = order(me, j.f("ORDERID"));
            if (!"Accepted".equals(o.get("OrderStatusdesc"))) {
                return map("status", "01", "message", "The bowser is not on its way yet.", "PlainData", "");
            }
            // the bowser: a little short of the order's place
            double lat = number(String.valueOf(o.get("order_lat"))) - 0.01, lng = number(String.valueOf(o.get("order_long"))) - 0.01;
            return map("status", "00", "message", "OK", "PlainData", "", "Data", map("order_lat", String.valueOf(lat), "order_long", String.valueOf(lng)));
        });
        on("LiveFuelStatus", 'P', j -> {
            User me = j.me();
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> o : me.orders) {
                if ("Accepted".equals(o.get("OrderStatusdesc"))) {
                    rows.add(map("Orderddress", o.get("Orderddress"), "Order_date", o.get("Order_date"), "outlet_name", o.get("outlet_name"),
                            "order_id", String.valueOf(o.get("OrderID")), "Fueling_Status", "Authorized"));
                }
            }
            if (rows.isEmpty()) {
                throw new Failure("01", "No order is being fuelled.");
            }
            return map("status", "00", "message", "OK", "data", BowserServer.encrypt(BowserServer.GSON.toJson(rows), me.sessionKey));
        });
        on("IOCl_Feedback", 'P', j -> {
            User me = j.me();
            if (!j.f("orderid").isEmpty()) {
                Map<String, Object> o = order(me, j.f("orderid"));
                o.put("IsFeedback", 1);
                o.put("IsorderFeedBack", 1);
            }
            feedback.add(map("MOBILENO", me.mobile, "rating", j.f("rating"), "feedback", j.f("feedback"), "orderid", j.f("orderid")));
            return map("status", "00", "message", "Thank you for your feedback.");
        });
        on("AssetCommunication", 'S', j -> {
            User me = j.me();
            JsonElement assets = j.d2.isJsonObject() ? j.d2.getAsJsonObject().get("assetdetail") : null;
            List<String> ids = new ArrayList<>();
            if (assets != null && assets.isJsonArray()) {
                assets.getAsJsonArray().forEach(a -> ids.add(text(a.getAsJsonObject(), "assetid")));
            }
            int count = 0;
            for (Map<String, Object> v : me.vehicles) {
                boolean chosen = "1".equals(j.f("allassets")) || "true".equalsIgnoreCase(j.f("allassets")) || ids.contains(v.get("VehicleID"));
                if (chosen) {
                    v.put("email", j.f("comm_email"));
                    v.put("comm_mobile", j.f("comm_mobileno"));
                    count++;
                }
            }
            if (count == 0) {
                throw new Failure("01", "Please select a vehicle.");
            }
            return sealed(j, "Communication details saved for " + count + " vehicle(s).");
        });
        on("chatbot_user_details", 'F', j -> {
            User me = j.me();
            me.chatId = me.chatId == null ? String.valueOf(nextId++) : me.chatId;
            return map("status", "00", "message", "OK", "data", BowserServer.encrypt(BowserServer.GSON.toJson(List.of(map("Chat_Id", me.chatId))), me.sessionKey));
        });
        on("chatbot_communication", 'F', j -> {
            User me = j.me();
            String question = j.f("qtn").trim().toLowerCase(java.util.Locale.ROOT);
            List<Map<String, Object>> answers = new ArrayList<>();
            List<Map<String, Object>> options = new ArrayList<>();
            // qtn 1 is the start (sent on opening) and the back option; the other options are 2 to 4
            if (question.contains("balance") || "3".equals(question)) {
                answers.add(answer("Your wallet balance is Rs. " + money(me.balance) + ".", "", "0", "", ""));
            } else if (question.contains("order") || "2".equals(question)) {
                String last = me.orders.isEmpty() ? "You have no orders yet." : "Order " + me.orders.get(me.orders.size() - 1).get("OrderID")
                        + " is " + me.orders.get(me.orders.size() - 1).get("OrderStatusdesc") + ".";
                answers.add(answer(last, "", "1", "", ""));
            } else if (question.contains("call") || "4".equals(question)) {
                answers.add(answer("You can call our support.", "1800000000", "0", "", ""));
            } else {
                answers.add(answer("Hello " + me.firstName + ", how can I help you?", "", "0", "", ""));
                options.add(map("option", "Order status", "qtnid", "2"));
                options.add(map("option", "Wallet balance", "qtnid", "3"));
                options.add(map("option", "Call support", "qtnid", "4"));
            }
            if (options.isEmpty()) {
                options.add(map("option", "Main menu", "qtnid", "1"));
            }
            Object data = map("Answers", answers, "Options", options);
            return map("status", "00", "message", "OK", "data", BowserServer.encrypt(BowserServer.GSON.toJson(data), me.sessionKey));
        });
        on("PostCustomerDtls", 'P', j -> {
            // the body is the app's ModelRequestXPCustomerDtls as Gson writes it (field names)
            User user = users.values().stream().filter(u -> u.customerId.equals(text(j.body, "custID"))).findFirst().orElse(null);
            if (user == null || text(j.body, "pan").isEmpty() && text(j.body, "tan").isEmpty()) {
                return map("StatusCode", "01", "Message", user == null ? "Customer not found." : "PAN or TAN is required.");
            }
            user.xpowerId = "XP" + user.customerId;
            return map("StatusCode", "00", "Message", "Registered", "AccountLinkingURL", "about:blank", "IOCLCustomerID", user.xpowerId,
                    "CustomerName", text(j.body, "customerName"), "NameOnCard", text(j.body, "nameOnCard"), "OneTimeToken", token(8),
                    "Mobile", user.mobile, "Email", user.email, "IOCLReference", "REF" + (nextId++));
        });
    }

    private static Map<String, Object> answer(String text, String dial, String rating, String url, String profile) {
        return map("answer", text, "Dailup", dial, "Rating", rating, "URL", url, "PROFILE", profile);
    }

    private static String text(JsonObject object, String name) {
        JsonElement value = object.get(name);
        return value == null || value.isJsonNull() ? "" : value.isJsonPrimitive() ? value.getAsString() : value.toString();
    }

    /** A JSON (Retrofit) request: the handler is picked by the path's last segment. */
    String json(String path, JsonObject body) {
        String name = path.substring(path.lastIndexOf('/') + 1);
        JsonHandler handler = rest.get(name);
        if (handler == null) {
            return null;
        }
        JsonCall j = new JsonCall(body);
        String[] d1 = BowserServer.open(text(body, "d1"), BowserServer.FIXED_KEYS);
        if (d1 != null) {
            j.d1Key = d1[0];
            j.d1 = JsonParser.parseString(d1[1]).getAsJsonObject();
        }
        List<String> keys = new ArrayList<>();
        User named = users.get(text(j.d1, "MOBILENO"));
        if (named != null && named.sessionKey != null) {
            keys.add(named.sessionKey);
        }
        keys.addAll(sessions.keySet());
        String[] d2 = BowserServer.open(text(body, "d2"), keys);
        if (d2 != null) {
            j.user = sessions.get(d2[0]);
            j.d2 = JsonParser.parseString(d2[1]);
        } else if (named != null && named.sessionKey != null && text(body, "d2").isEmpty()) {
            j.user = named; // a request whose d2 is empty (PESO) is known by d1
        }
        try {
            return BowserServer.GSON.toJson(handler.handle(j));
        } catch (Failure failure) {
            char form = errorForm.get(name);
            String text = failure.getMessage();
            if (form == 'S' && j.user != null) {
                text = BowserServer.encrypt(text, j.user.sessionKey);
            } else if (form == 'F' && j.d1Key != null) {
                text = BowserServer.encrypt(text, j.d1Key);
            }
            return BowserServer.GSON.toJson(map("status", failure.status, "message", text, "StatusCode", failure.status, "Message", failure.getMessage()));
        }
    }

    /**
     * The add-money page (ConstantDeclaration.AddMoney, opened by Fragment_AddMoneyNxtScn): MOBILENO and a
     * Msg under the session key (CID, AMOUNT, PGID, OPTIONID); the payment is taken as made, the wallet is
     * credited and the page returns to ResponsePG.aspx with status 00 and the balance BAL (01 and the reason when refused).
     */
    String page(String path, Map<String, String> params, String base) {
        if (path.endsWith("/XPRequest.aspx")) {
            return xpower(params, base + "mobile/XPower/XPResponse.aspx?RSPCODE=");
        }
        String back = base + "mobile/Transactions/ResponsePG.aspx?status=";
        User user = users.get(params.getOrDefault("MOBILENO", ""));
        String[] opened = user == null || user.sessionKey == null ? null : BowserServer.open(params.get("Msg"), List.of(user.sessionKey));
        if (!path.endsWith("/Request.aspx") || opened == null) {
            return back + "01&reason=" + java.net.URLEncoder.encode("Session expired, please login again.", java.nio.charset.StandardCharsets.UTF_8);
        }
        Map<String, String> msg = BowserServer.fields(opened[1]);
        double amount = number(msg.getOrDefault("AMOUNT", ""));
        if (amount < 10 || amount > 100000) {
            return back + "01&reason=" + java.net.URLEncoder.encode("Amount must be between 10 and 100000.", java.nio.charset.StandardCharsets.UTF_8);
        }
        user.balance += amount;
        Map<String, Object> t = transaction(user, "02", amount, "Money added (" + msg.getOrDefault("PGID", "") + "/" + msg.getOrDefault("OPTIONID", "") + ")", "");
        notify(user, "Rs. " + money(amount) + " added to your wallet.");
        return back + "00&txnid=" + t.get("txnid") + "&amount=" + money(amount) + "&BAL=" + money(user.balance);
    }

    /**
     * The XPower page (views/WebViewActivity): d1 {customerid, trantype} under a fixed key, d2 under the
     * session key ({xpowerid} to link the loyalty account, {Orderid} to pay an order). It returns to
     * XPResponse.aspx: RSPCODE=00, the transaction id and data under the session key; else RSPCODE=01
     * and the reason.
     */
    private String xpower(Map<String, String> params, String back) {
        String[] d1 = BowserServer.open(params.get("d1"), BowserServer.FIXED_KEYS);
        JsonObject head = d1 == null ? new JsonObject() : JsonParser.parseString(d1[1]).getAsJsonObject();
        User user = users.values().stream().filter(u -> u.customerId.equals(text(head, "customerid"))).findFirst().orElse(null);
        String[] d2 = user == null || user.sessionKey == null ? null : BowserServer.open(params.get("d2"), List.of(user.sessionKey));
        String reason;
        if (d2 == null) {
            reason = "Session expired";
        } else {
            JsonObject body = JsonParser.parseString(d2[1]).getAsJsonObject();
            String type = text(head, "trantype");
            String id = String.valueOf(nextId++);
            if (type.startsWith("ACCOUNTLINKAGE") && !text(body, "xpowerid").isEmpty()) {
                user.xpowerId = text(body, "xpowerid");
                user.xpowerLinked = true;
                return back + "00&TXNID=" + id + "&DATA=" + BowserServer.encrypt("LINKED|XPOWERID=" + user.xpowerId, user.sessionKey);
            }
            Map<String, Object> order = user.orders.stream().filter(o -> String.valueOf(o.get("OrderID")).equals(text(body, "Orderid"))).findFirst().orElse(null);
            if (type.startsWith("PAYMENT") && order != null && user.xpowerId != null) {
                order.put("ispayment_done", true);
                order.put("PaymentMode", "XPOWER");
                return back + "00&TXNID=" + id + "&DATA=" + BowserServer.encrypt("PAID|ORDERID=" + order.get("OrderID"), user.sessionKey);
            }
            reason = user.xpowerId == null ? "No XPower account linked" : "Unknown request";
        }
        return back + "01&MSG=" + reason.replace(' ', '+');
    }

    /** A page the app shows (Fragment_help's link/faq.html, the login and M-PIN screens' link/Faq.html); null (404) for others. */
    String helpPage(String path) {
        if (path.startsWith("/s/")) {
            // the help screen's chat page (views/FragmentChatBot): the bot's greeting and a box to write in
            return "<!DOCTYPE html><html><head><title>Chat</title></head><body><p>Hello, how can we help you?</p>"
                    + "<form><input name=\"q\"><button>Send</button></form></body></html>";
        }
        if (!path.toLowerCase(java.util.Locale.ROOT).endsWith("/link/faq.html")) {
            return null;
        }
        return "<!DOCTYPE html><html><head><title>FAQ</title></head><body><h1>Frequently asked questions</h1>"
                + "<h2>How do I order fuel?</h2><p>Tap ORDER FUEL, choose a vehicle, an amount and a supplier.</p>"
                + "<h2>How do I reach support?</h2><p>Call 1800000000 or write to support@example.com.</p></body></html>";
    }

    /** A SOAP request of utils/HttpClient1 (profilepic.asmx): uploadPic keeps the photo, getPic returns it. */
    String soap(String action, String body) {
        String method = action.replace("\"", "");
        method = method.substring(method.lastIndexOf('/') + 1);
        String mobile = element(body, "mobileNo");
        User user = users.get(mobile);
        String result;
        if (method.equals("uploadPic")) {
            if (user != null) {
                user.photo = element(body, "image");
            }
            result = user == null ? "User not found" : "Success";
        } else if (method.equals("getPic")) {
            result = user == null || user.photo == null ? "" : user.photo;
        } else {
            return null;
        }
        return "<?xml version=\"1.0\" encoding=\"utf-8\"?><soap:Envelope xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\"><soap:Body>"
                + "<" + method + "Response xmlns=\"http://tempuri.org/\"><" + method + "Result>" + result + "</" + method + "Result></"
                + method + "Response></soap:Body></soap:Envelope>";
    }

    private static String element(String xml, String name) {
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("<(?:\\w+:)?" + name + "[^>]*>([^<]*)</").matcher(xml);
        return m.find() ? m.group(1) : "";
    }

    // --- state helpers

    void sendOtp(User user, String purpose) {
        user.otp = String.format("%04d", random.nextInt(10000));
        user.pendingOtpFor = purpose;
        user.otpVerified = false;
        // the SMS: printed, so a person trying the app can read it
        System.out.println("[BowserServer] OTP for " + user.mobile + " (" + purpose + "): " + user.otp);
    }

    private void checkOtp(User user, String otp, String wrongStatus) {
        if (user.otp == null || !user.otp.equals(otp)) {
            throw new Failure(wrongStatus, "Invalid OTP.");
        }
        user.otp = null;
    }

    private Map<String, Object> vehicle(User user, String number) {
        return user.vehicles.stream().filter(v -> number.equalsIgnoreCase(String.valueOf(v.get("vcrVehicleno")))).findFirst()
                .orElseThrow(() -> new Failure("01", "Vehicle " + number + " not found."));
    }

    private Map<String, Object> order(User user, String id) {
        return user.orders.stream().filter(o -> id.equals(String.valueOf(o.get("OrderID")))).findFirst()
                .orElseThrow(() -> new Failure("01", "Order " + id + " not found."));
    }

    public Map<String, Object> addVehicle(User user, String number, String typeId, String make, String fuelId, String tank) {
        if (user.vehicles.stream().anyMatch(v -> number.equalsIgnoreCase(String.valueOf(v.get("vcrVehicleno"))))) {
            throw new Failure("02", "Vehicle " + number + " is already added.");
        }
        String id = String.valueOf(nextId++);
        String fuel = "2".equals(fuelId) ? "Petrol" : "Diesel";
        Map<String, Object> v = map("VehicleID", id, "vcrVehicleno", number.toUpperCase(java.util.Locale.ROOT), "VehicleType_ID", typeId,
                "Make_Name", make, "ModelName", "Standard", "make", make, "fuel_typeID", fuelId, "vcrFuelType", fuel, "vcrTankCapacity", tank,
                "vcrMobileNo", user.mobile, "RegDate", now("dd/MM/yyyy"), "TagID", "", "StickerTagID", "", "IsTagIssued", "false",
                "IsStickerTagIssued", "false", "IsKeyTagTagIssued", "false", "IsMerchantBinded", "false", "AssetLat", "19.0760", "AssetLong", "72.8777",
                "site_address", "MG Road, Mumbai", "statename", "Maharashtra", "pinno", "400001", "email", user.email, "comm_mobile", user.mobile,
                "PresetAmount", "0", "full_tank", "0", "fixed_preset", "0", "fixed_preset_Amount", "0", "SHOW_FAVOURITE_PRESET", "0",
                "SetFevSymbol", "0", "GetLocation", "0", "binded_merchant_id", "0", "vehid", id, "FuelSignal", "0");
        user.vehicles.add(v);
        return v;
    }

    /** A transaction row in the shape the history screens read (tran_type 02 add money, 23 fuel, 32/34 send). */
    public Map<String, Object> transaction(User user, String type, double amount, String desc, String vehicleNo) {
        String id = String.valueOf(nextId++);
        Map<String, Object> vehicle = user.vehicles.stream().filter(v -> vehicleNo.equals(v.get("vcrVehicleno"))).findFirst().orElse(map());
        Map<String, Object> t = map("txnid", id, "code", id, "date", now("dd/MM/yyyy"), "time", now("HH:mm:ss"), "desc", desc,
                "tran_type", type, "tran_amount", money(amount), "ResponseName", "Success", "Name", user.firstName + " " + user.lastName,
                "Mobile", user.mobile, "Make_Name", vehicle.getOrDefault("Make_Name", ""), "vcrVehicleno", vehicleNo,
                "vcrFuelType", vehicle.getOrDefault("vcrFuelType", ""), "vcrTankCapacity", vehicle.getOrDefault("vcrTankCapacity", ""),
                "FuelPrice", "89.20", "FuelQty", money(amount / 89.2), "VAT", "0.00", "Pump_No", "1", "Nozzle_No", "1",
                "MerchantAddress", "MG Road, Mumbai", "MerchentName", "City Fuels", "RecieptID", "R" + id, "FCC_ID", "FCC1", "VIS_ID", "VIS1",
                "Aprroval_No", "A" + id, "Option", "Wallet", "isRaiseDispute", "false");
        user.transactions.add(t);
        if (amount >= 100 && !"02".equals(type)) {
            double points = Math.floor(amount / 100);
            user.rewards += points;
            user.rewardHistory.add(map("TranID", id, "txnid", id, "CustMobile", user.mobile, "CustName", user.firstName, "custid", user.customerId,
                    "date", now("dd/MM/yyyy"), "time", now("HH:mm:ss"), "desc", "Points for " + desc, "drcr", "CR",
                    "ReferralMobile", "", "RefferralUsersName", "", "tran_amount", money(points), "tran_type", type));
        }
        return t;
    }

    /** A pre-authorisation at a pump: holds the amount on the payer's wallet. */
    private Object preAuth(Call c, User payer, String amountField) {
        if (payer == null) {
            throw new Failure("01", "Customer is not registered.");
        }
        // an RFID pre-auth with no AMT (FCCMOP 97) lets the pump fill up to the held limit, as a full tank does
        boolean fullTank = "true".equalsIgnoreCase(c.f("ISFULLTANK")) || !c.msg.containsKey(amountField);
        double amount = fullTank ? Math.min(payer.balance, 5000) : number(c.f(amountField));
        if (amount <= 0 || amount > payer.balance) {
            throw new Failure("98", amount <= 0 ? "Please enter an amount." : "Insufficient balance.");
        }
        payer.balance -= amount;
        transaction(payer, "23", amount, "Fuel at pump " + c.f("PUMPNO") + " nozzle " + c.f("NOZZLENO"), c.f("VEHICLENO"));
        String text = "AMT=" + money(amount) + "|PREAUTHID=" + (nextId++) + "|STAN=" + (nextId++) + "|DATETIME=" + now("dd/MM/yyyy HH:mm:ss")
                + "|TERMINALID=" + c.f("MERCHANTNO") + "-" + c.f("PUMPNO") + "|BAL=" + money(payer.balance);
        Reply reply = new Reply().put("Msg", text);
        if ("PAYBYQRLOCATION_VEHICLEBASE".equals(c.f("TxnType"))) {
            reply.key = "AES_KEY_PLACEHOLDER"; // the key FragmentPayByQR opens this reply with
        }
        return reply;
    }

    private Object tagCounts(User me, List<Map<String, Object>> tags) {
        Map<String, Map<String, Object>> counts = new LinkedHashMap<>();
        for (Map<String, Object> t : tags) {
            if (me.mobile.equals(t.get("merchant")) && !"Assigned".equals(t.get("TagStatus"))) {
                Map<String, Object> row = counts.computeIfAbsent((String) t.get("TagType"),
                        type -> map("ID", type, "name", t.get("name"), "Descr", t.get("Descr"), "TagCount", 0, "AsOnDate", now("dd/MM/yyyy")));
                row.put("TagCount", (int) row.get("TagCount") + 1);
            }
        }
        if (counts.isEmpty()) {
            throw new Failure("01", "No tags.");
        }
        return new ArrayList<>(counts.values());
    }

    static Double number(String text) {
        try {
            return Double.parseDouble(text.trim());
        } catch (RuntimeException e) {
            return 0.0;
        }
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
