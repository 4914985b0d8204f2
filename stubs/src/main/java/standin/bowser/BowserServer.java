/*
 * Stand-in for the bowser app's servers (module bowser): the wallet API the app calls with TxnType +
 * MOBILENO + an AES `Msg` (ConstantDeclaration url/nUrl/qrURL), the JSON API of network/ApiManager and
 * ApiManager1 (d1/d2/d3 bodies) and the SOAP profile-photo service of utils/HttpClient1.
 * The JDK's HTTP server on 127.0.0.1 and a free port, state in memory, replies computed from the
 * requests in the shapes the app reads, and the add-money payment page the app opens in a WebView.
 * The endpoints themselves are the tables in BowserApi.
 */
package standin.bowser;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.CodingErrorAction;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public final class BowserServer {

    /** The fixed keys the app's code encrypts with before it holds a session key (each literal it names). */
    static final List<String> FIXED_KEYS = List.of("YOUR_AES_KEY_16B", "YOUR_16_BYTE_KEY", "YOUR_16_CHAR_KEY", "YOUR-16-CHAR-KEY",
            "YOUR_AES_KEY", "REPLACE_WITH_KEY", "AES_KEY_PLACEHOLDER", "AES_KEY_16_BYTES", "AES_KEY_16_CHARS",
            "ENCRYPTION_KEY_PLACEHOLDER", "KEY_PLACEHOLDER1", "YOUR_D1_SECRET_KEY", "ACCESS_KEY_HERE_", "");

    /** The seed user that the start command and the tests sign in with. */
    public static final String SEED_MOBILE = "9876543210", SEED_PASSWORD = "secret12", SEED_MPIN = "1234";
    /** A seed merchant (role A). */
    public static final String SEED_MERCHANT_MOBILE = "9876500000";

    static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    private static HttpServer server;
    private static java.util.concurrent.ExecutorService executor;
    private static String baseUrl;
    static BowserApi api;

    private BowserServer() {
    }

    /** Starts the server on 127.0.0.1 with a free port and fresh state; returns its base URL ("http://127.0.0.1:port/"). */
    public static synchronized String start() {
        stop();
        try {
            api = new BowserApi();
            server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), 0), 0);
            server.createContext("/", BowserServer::serve);
            // one request at a time: the state is plain collections
            executor = Executors.newSingleThreadExecutor(runnable -> {
                Thread thread = new Thread(runnable, "BowserServer");
                thread.setDaemon(true);
                return thread;
            });
            server.setExecutor(executor);
            server.start();
            baseUrl = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
            return baseUrl;
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public static synchronized void stop() {
        if (server != null) {
            server.stop(0);
            executor.shutdownNow();
            server = null;
        }
    }

    /** The running server's state (users, balances, OTPs...). */
    public static BowserApi api() {
        return api;
    }

    private static void serve(HttpExchange exchange) throws IOException {
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        String path = exchange.getRequestURI().getPath();
        Map<String, String> params = form(exchange.getRequestURI().getRawQuery());
        String type = String.valueOf(exchange.getRequestHeaders().getFirst("Content-Type"));
        if (type.contains("form-urlencoded")) {
            params.putAll(form(body));
        }
        String reply;
        String contentType = "application/json; charset=utf-8";
        try {
            if (params.containsKey("TxnType")) {
                reply = api.txn(params);
            } else if (path.endsWith("/XPResponse.aspx")) {
                // where the XPower page sends the browser back: the app reads its query
                reply = "<html><body>" + params.getOrDefault("RSPCODE", "") + "</body></html>";
                contentType = "text/html; charset=utf-8";
            } else if (path.endsWith(".aspx")) {
                // a payment page: it does its work and sends the browser on to the page the app watches for
                String next = api.page(path, params, baseUrl);
                exchange.getResponseHeaders().set("Location", next);
                exchange.sendResponseHeaders(302, -1);
                exchange.close();
                return;
            } else if (path.endsWith(".html") || path.startsWith("/s/")) {
                reply = api.helpPage(path);
                contentType = "text/html; charset=utf-8";
            } else if (path.endsWith(".asmx")) {
                reply = api.soap(String.valueOf(exchange.getRequestHeaders().getFirst("SOAPAction")), body);
                contentType = "text/xml; charset=utf-8";
            } else {
                reply = api.json(path, body.isEmpty() ? new JsonObject() : JsonParser.parseString(body).getAsJsonObject());
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            reply = "{\"status\":\"500\",\"message\":\"" + e + "\"}";
        }
        byte[] bytes = reply == null ? new byte[0] : reply.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", contentType);
        exchange.sendResponseHeaders(reply == null ? 404 : 200, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** Splits a query or form body; the app leaves the Base64 `=` of Msg unescaped, so only the first `=` splits. */
    static Map<String, String> form(String raw) {
        Map<String, String> map = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) {
            return map;
        }
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String name = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            map.put(decode(name), decode(value));
        }
        return map;
    }

    private static String decode(String value) {
        try {
            return URLDecoder.decode(value, StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            return value;
        }
    }

    /** Splits the app's plain text `K1=v1|K2=v2|...`. */
    static Map<String, String> fields(String text) {
        Map<String, String> map = new LinkedHashMap<>();
        for (String pair : text.split("\\|")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                map.put(pair.substring(0, eq), pair.substring(eq + 1));
            }
        }
        return map;
    }

    // --- the protocol's cipher (as utils/AES): AES/CBC/PKCS5, key = first 16 UTF-8 bytes zero padded,
    // IV = key, Base64 with + and / written as - and _

    static String encrypt(String text, String key) {
        try {
            byte[] done = cipher(Cipher.ENCRYPT_MODE, key).doFinal(text.getBytes(StandardCharsets.UTF_8));
            return Base64.getEncoder().encodeToString(done).replace('+', '-').replace('/', '_');
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** The plain text, or null when this key doesn't open it into readable text. */
    static String decrypt(String data, String key) {
        try {
            String b64 = data.trim().replace('-', '+').replace('_', '/').replace(' ', '+');
            byte[] plain = cipher(Cipher.DECRYPT_MODE, key).doFinal(Base64.getMimeDecoder().decode(b64));
            String text = StandardCharsets.UTF_8.newDecoder().onMalformedInput(CodingErrorAction.REPORT)
                    .decode(java.nio.ByteBuffer.wrap(plain)).toString();
            for (char c : text.toCharArray()) {
                if (c < 0x20 && c != '\n' && c != '\r' && c != '\t') {
                    return null;
                }
            }
            return text;
        } catch (Exception e) {
            return null;
        }
    }

    private static Cipher cipher(int mode, String key) throws Exception {
        byte[] keyBytes = new byte[16];
        byte[] given = key.getBytes(StandardCharsets.UTF_8);
        System.arraycopy(given, 0, keyBytes, 0, Math.min(given.length, 16));
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(mode, new SecretKeySpec(keyBytes, "AES"), new IvParameterSpec(keyBytes));
        return cipher;
    }

    /** The first key (of those given) that opens the text, with the text; null when none does. */
    static String[] open(String data, List<String> keys) {
        if (data == null || data.isEmpty()) {
            return null;
        }
        for (String key : keys) {
            String text = decrypt(data, key);
            if (text != null) {
                return new String[]{key, text};
            }
        }
        return null;
    }
}
