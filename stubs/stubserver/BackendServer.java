/*
 * Serves the API from memory on the loopback address. Requests to img/, download/ and page paths
 * bypass routing and the signature check. All other paths go through api, which finds the route,
 * checks the MD5 signature against the one fixed key pair, and resolves the token to a user. It
 * then runs the handler while holding the store lock, so handlers run one at a time although the
 * HTTP pool has four threads. A path registered with user answers code 997 before its handler runs
 * when the token matches no session, so those handlers can rely on r.user.
 */
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

/**
 * Stand-in for the app's backend: a small HTTP server on 127.0.0.1 that serves the endpoints of
 * ApiConstants (paths relative to {@link #baseUrl()}), with in-memory state seeded from
 * /stubserver/backend-data.json. Every answer is HTTP 200 with a JSON body (ResultData envelope
 * {code, msg, data} unless the endpoint answers a bare bean). Requests must carry the signature that
 * HttpSignature makes; user endpoints answer code 997 to an empty or unknown token. It also serves
 * the images (/img/...; share and invite QR codes are real QR codes of their links), the update APK
 * (/download/...) and small web pages (order detail, goods, help). SMS codes are written to the log,
 * as no SMS gateway exists.
 */
public final class BackendServer {

    /** The pair the app build signs with (App.APPKEY / App.APPECRET). */
    static final String APPKEY = "zfand_app_key";
    static final String APPSECRET = "zfand_app_secret";
    static final int CODE_BAD_SIGN = 1001;
    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    interface Handler {
        Object handle(Req r);
    }

    /** One request: its parameters (query, form or JSON body) and, when the token is valid, its user. */
    static final class Req {
        final String path;
        final Map<String, String> params;
        Store.User user;

        Req(String path, Map<String, String> params) {
            this.path = path;
            this.params = params;
        }

        String str(String key) {
            String v = params.get(key);
            return v == null ? "" : v.trim();
        }

        int num(String key, int def) {
            try {
                return Integer.parseInt(str(key));
            } catch (NumberFormatException e) {
                return def;
            }
        }
    }

    final Store store = new Store();
    final CatalogApi catalog = new CatalogApi(this);
    final AccountApi account = new AccountApi(this);
    final MoneyApi money = new MoneyApi(this);
    private final HttpServer http;
    private final ExecutorService pool = Executors.newFixedThreadPool(4);
    private final Map<String, Handler> routes = new HashMap<>();
    private final Set<String> userRoutes = new HashSet<>();
    private final List<String> log = new ArrayList<>();
    private final Map<String, String> qrLinks = new ConcurrentHashMap<>();
    private boolean echo;

    private BackendServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        http.setExecutor(pool);
        http.createContext("/", this::exchange);
        catalog.register();
        account.register();
        money.register();
    }

    /** Starts the server on 127.0.0.1:port (0 = a free port). */
    public static BackendServer start(int port) {
        try {
            BackendServer s = new BackendServer(port);
            s.http.start();
            s.log("backend stand-in listening on " + s.baseUrl());
            return s;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** The app's base address setting (system property "zfand.api.base"), ending with '/'. */
    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    public List<String> log() {
        synchronized (log) {
            return new ArrayList<>(log);
        }
    }

    /** Test hook, no endpoint (server-api.md 2.15): changes a seeded setting such as the partner "vipMode". */
    public void setting(String key, Number value) {
        synchronized (store) {
            store.settings.addProperty(key, value);
        }
    }

    public static void main(String[] args) {
        BackendServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        s.echo = true;
        System.out.println("backend stand-in: " + s.baseUrl() + " (stop with Ctrl-C)");
    }

    void log(String line) {
        synchronized (log) {
            log.add(line);
            if (log.size() > 5000) {
                log.remove(0);
            }
        }
        if (echo) {
            System.out.println(line);
        }
    }

    // ---------------------------------------------------------------- routing

    void pub(String path, Handler h) {
        routes.put(path, h);
    }

    void user(String path, Handler h) {
        routes.put(path, h);
        userRoutes.add(path);
    }

    private void exchange(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath().replaceAll("^/+|/+$", "");
            Map<String, String> params = new LinkedHashMap<>();
            parseForm(ex.getRequestURI().getRawQuery(), params);
            if (path.startsWith("img/")) {
                String link = qrLinks.get(path);
                send(ex, "image/png", link != null ? qrPng(link) : png(path));
            } else if (path.startsWith("download/")) {
                send(ex, "application/vnd.android.package-archive", apk(path));
            } else if (Pages.handles(path)) {
                synchronized (store) {
                    send(ex, "text/html; charset=utf-8", new Pages(this).page(path, params).getBytes(StandardCharsets.UTF_8));
                }
            } else {
                readBody(ex, params);
                Object out = api(path, params);
                log(ex.getRequestMethod() + " /" + path + " " + logParams(params) + " -> " + codeOf(out));
                send(ex, "application/json; charset=utf-8", GSON.toJson(out).getBytes(StandardCharsets.UTF_8));
            }
        } catch (RuntimeException e) {
            log("error: " + e);
            send(ex, "application/json; charset=utf-8",
                    GSON.toJson(fail(500, "服务器内部错误")).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    private Object api(String path, Map<String, String> params) {
        Handler h = routes.get(path);
        if (h == null) {
            return fail(404, "接口不存在");
        }
        if (!signatureOk(params)) {
            return fail(CODE_BAD_SIGN, "签名错误");
        }
        Req r = new Req(path, params);
        synchronized (store) {
            r.user = store.sessions.get(r.str("token"));
            if (r.user == null && userRoutes.contains(path)) {
                Map<String, Object> out = fail(997, "登录已失效，请重新登录");
                if ("partner/open".equals(path) && !"FREE".equals(r.str("payType"))) {
                    out.put("data", new HashMap<>()); // PayWxBean's reader uses data whatever the code
                }
                return out;
            }
            return h.handle(r);
        }
    }

    /** HttpSignature: md5("app_key=K|app_secret=S|token=T|_t=TS" + "&" + sorted key names without sign, joined by '|'). */
    static boolean signatureOk(Map<String, String> params) {
        String t = params.get("_t");
        String sign = params.get("sign");
        if (t == null || t.isEmpty() || sign == null || !APPKEY.equals(params.get("app_key"))) {
            return false;
        }
        return sign.equalsIgnoreCase(sign(params));
    }

    static String sign(Map<String, ?> params) {
        TreeSet<String> keys = new TreeSet<>(params.keySet());
        keys.remove("sign");
        String prefix = "app_key=" + APPKEY + "|app_secret=" + APPSECRET + "|token=" + params.get("token")
                + "|_t=" + params.get("_t");
        return md5(prefix + "&" + String.join("|", keys));
    }

    static String md5(String s) {
        try {
            StringBuilder b = new StringBuilder();
            for (byte x : MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8))) {
                b.append(String.format("%02x", x & 0xff));
            }
            return b.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    // ---------------------------------------------------------------- request and response bodies

    private static void readBody(HttpExchange ex, Map<String, String> params) throws IOException {
        String body = new String(readAll(ex.getRequestBody()), StandardCharsets.UTF_8);
        String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        if (type.contains("json") || body.trim().startsWith("{")) {
            if (!body.trim().isEmpty()) {
                for (Map.Entry<String, JsonElement> e : new JsonParser().parse(body).getAsJsonObject().entrySet()) {
                    params.put(e.getKey(), e.getValue().isJsonNull() ? "" : e.getValue().isJsonPrimitive()
                            ? e.getValue().getAsString() : e.getValue().toString());
                }
            }
        } else {
            parseForm(body, params);
        }
    }

    private static void parseForm(String s, Map<String, String> params) {
        if (s == null || s.isEmpty()) {
            return;
        }
        for (String pair : s.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int i = pair.indexOf('=');
            try {
                params.put(URLDecoder.decode(i < 0 ? pair : pair.substring(0, i), "UTF-8"),
                        i < 0 ? "" : URLDecoder.decode(pair.substring(i + 1), "UTF-8"));
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    private static void send(HttpExchange ex, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(200, body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    private static String logParams(Map<String, String> params) {
        Map<String, String> shown = new LinkedHashMap<>(params);
        shown.keySet().removeAll(java.util.Arrays.asList("app_key", "_t", "sign", "token"));
        return shown.toString();
    }

    private static Object codeOf(Object out) {
        return out instanceof Map ? ((Map<?, ?>) out).get("code") : "?";
    }

    // ---------------------------------------------------------------- envelope helpers

    /** A JSON object from key/value pairs; null values are left out (the app keeps bean defaults then). */
    static Map<String, Object> m(Object... kv) {
        Map<String, Object> out = new LinkedHashMap<>();
        for (int i = 0; i + 1 < kv.length; i += 2) {
            if (kv[i + 1] != null) {
                out.put((String) kv[i], kv[i + 1]);
            }
        }
        return out;
    }

    static Map<String, Object> ok(Object data) {
        return ok("成功", data);
    }

    static Map<String, Object> ok(String msg, Object data) {
        return m("code", 0, "msg", msg, "data", data);
    }

    static Map<String, Object> fail(int code, String msg) {
        return m("code", code, "msg", msg);
    }

    /** The page the request asks for (page from 1, size default 20); [] past the end. */
    static <T> List<T> page(List<T> all, Req r, int defSize) {
        int page = Math.max(1, r.num("page", 1));
        int size = Math.max(1, r.num("size", defSize));
        int from = (page - 1) * size;
        if (from >= all.size()) {
            return new ArrayList<>();
        }
        return new ArrayList<>(all.subList(from, Math.min(all.size(), from + size)));
    }

    String img(String name) {
        return name.startsWith("http") ? name : baseUrl() + "img/" + name + ".png";
    }

    // ---------------------------------------------------------------- images and the update file

    /** A 16x16 PNG in one colour taken from the name (so different pictures look different). */
    static byte[] png(String name) {
        int rgb = (name.replaceAll("_\\d+x\\d+\\.jpg$", "").hashCode() & 0x7f7f7f) | 0x404040;
        int w = 16;
        byte[] raw = new byte[w * (1 + w * 3)];
        for (int y = 0; y < w; y++) {
            for (int x = 0; x < w; x++) {
                int o = y * (1 + w * 3) + 1 + x * 3;
                raw[o] = (byte) (rgb >> 16);
                raw[o + 1] = (byte) (rgb >> 8);
                raw[o + 2] = (byte) rgb;
            }
        }
        return png(w, 2, raw);
    }

    /** The image URL of a QR code of this link: img/ answers that name with {@link #qrPng}. */
    String qrImg(String name, String link) {
        qrLinks.put("img/" + name + ".png", link);
        return img(name);
    }

    /** A QR code of the text, black on white, 8 pixels a module (a greyscale PNG). */
    static byte[] qrPng(String text) {
        BitMatrix m;
        try {
            m = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 0, 0,
                    Collections.singletonMap(EncodeHintType.CHARACTER_SET, "UTF-8"));
        } catch (WriterException e) {
            throw new IllegalArgumentException(e);
        }
        int scale = 8;
        int w = m.getWidth() * scale;
        byte[] raw = new byte[w * (1 + w)];
        for (int y = 0; y < w; y++) {
            for (int x = 0; x < w; x++) {
                raw[y * (1 + w) + 1 + x] = m.get(x / scale, y / scale) ? 0 : (byte) 0xff;
            }
        }
        return png(w, 0, raw);
    }

    /** A square w x w PNG of 8-bit samples (colour type 0 grey, 2 RGB), each row of raw led by filter byte 0. */
    private static byte[] png(int w, int colourType, byte[] raw) {
        Deflater d = new Deflater();
        d.setInput(raw);
        d.finish();
        ByteArrayOutputStream data = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        while (!d.finished()) {
            data.write(buf, 0, d.deflate(buf));
        }
        ByteArrayOutputStream header = new ByteArrayOutputStream();
        writeInt(header, w);
        writeInt(header, w);
        header.write(new byte[]{8, (byte) colourType, 0, 0, 0}, 0, 5);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'}, 0, 8);
        chunk(out, "IHDR", header.toByteArray());
        chunk(out, "IDAT", data.toByteArray());
        chunk(out, "IEND", new byte[0]);
        return out.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) {
        byte[] t = type.getBytes(StandardCharsets.US_ASCII);
        writeInt(out, data.length);
        out.write(t, 0, 4);
        out.write(data, 0, data.length);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        writeInt(out, (int) crc.getValue());
    }

    private static void writeInt(ByteArrayOutputStream out, int v) {
        out.write(v >>> 24);
        out.write(v >>> 16);
        out.write(v >>> 8);
        out.write(v);
    }

    /** The update package the version check points to: a few KB of bytes naming the version. */
    static byte[] apk(String path) {
        // The body is this line repeated to fill 4096 bytes, so the download is not a zip archive
        // as a real APK is, and Android's package installer cannot open it.
        byte[] line = (path + " (backend stand-in update package)\n").getBytes(StandardCharsets.UTF_8);
        byte[] out = new byte[4096];
        for (int i = 0; i < out.length; i++) {
            out[i] = line[i % line.length];
        }
        return out;
    }

    static String fmt(String pattern, Object... args) {
        return String.format(Locale.US, pattern, args);
    }
}
