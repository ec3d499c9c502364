/*
 * Stand-in for the app's backend servers (Api.HOST .../inco_sjmh/ and Api.HOST2), which are not to be had.
 * A small HTTP server on the JDK's com.sun.net.httpserver, bound to 127.0.0.1, answering only the paths
 * the app calls, computed by BackendData from stubs/resources/backend/seed.json. One server serves both
 * bases: api.host = http://127.0.0.1:PORT/inco_sjmh/ and api.host2 = http://127.0.0.1:PORT/host2/.
 * HOST2 has the path host2/ because DisFragment asks for HOST2 + "/inconmh/...": with HOST2 at the root
 * that request starts "GET //inconmh", which the JDK's server refuses (400) before any handler runs;
 * under host2/ it arrives, and paths are served with or without that first segment.
 *
 * Requests: parameters come from the query string and from a form-urlencoded body (the query wins on a
 * repeated name). Repeated slashes in the path are folded.
 * Every inconmh/api/ request must carry the OAuth 1.0 fields of XAuthSignInterceptor: the signature is
 * rebuilt as OAuth 1.0 builds it, over the query parameters, the form fields of a POST and the oauth_*
 * fields, the URL "http://" + Host header + path, and the secrets in Constants; a missing
 * or wrong one gets {"code":"401","msg":"签名错误"}. Any path not answered gets a 404 page.
 *
 * start() is idempotent per JVM. When this class is loaded again by another class loader (Robolectric's
 * sandbox), the system property backend.started shows that a server already runs in this JVM: start()
 * then returns null and starts nothing; the caller talks to the running server over HTTP through
 * api.host / api.host2, which stay set. The server's threads are daemons, so it never keeps a JVM alive.
 */
package backend;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.synenix.ljyznbg.smartcampus.retrofit.Constants;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.util.Base64;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executors;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import static java.nio.charset.StandardCharsets.UTF_8;

public class BackendServer {

    private static BackendServer sInstance;

    private final HttpServer mServer;
    private final BackendData mData;

    private BackendServer(int port) throws IOException {
        mData = new BackendData(BackendData.loadSeed());
        mServer = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        mServer.setExecutor(Executors.newFixedThreadPool(4, runnable -> {
            Thread thread = new Thread(runnable, "backend-stand-in");
            thread.setDaemon(true);
            return thread;
        }));
        mServer.createContext("/", this::handle);
    }

    /**
     * Starts the server once per JVM on the port of the system property backend.port (0: any free
     * port) and points api.host and api.host2 at it. Returns the running instance, or null when
     * another class loader of this JVM has already started it (see the top of this file).
     */
    public static synchronized BackendServer start() {
        if (sInstance != null) {
            return sInstance;
        }
        if (System.getProperties().putIfAbsent("backend.started", "true") != null) {
            return null;
        }
        try {
            BackendServer server = new BackendServer(Integer.getInteger("backend.port", 0));
            // The dispatcher thread takes the daemon flag of the thread that starts the server.
            Thread starter = new Thread(server.mServer::start, "backend-start");
            starter.setDaemon(true);
            starter.start();
            starter.join();
            System.setProperty("api.host", "http://127.0.0.1:" + server.port() + "/inco_sjmh/");
            System.setProperty("api.host2", "http://127.0.0.1:" + server.port() + "/host2/");
            sInstance = server;
            return server;
        } catch (IOException | InterruptedException e) {
            System.getProperties().remove("backend.started");
            throw new IllegalStateException("the backend stand-in did not start", e);
        }
    }

    public int port() {
        return mServer.getAddress().getPort();
    }

    /**
     * Starts the server (optional argument: the port), prints the two base URLs and blocks.
     */
    public static void main(String[] args) throws InterruptedException {
        if (args.length > 0) {
            System.setProperty("backend.port", args[0]);
        }
        start();
        System.out.println("api.host=" + System.getProperty("api.host"));
        System.out.println("api.host2=" + System.getProperty("api.host2"));
        new CountDownLatch(1).await();
    }

    private void handle(HttpExchange exchange) throws IOException {
        Reply reply;
        try {
            reply = answer(exchange);
            if (reply == null) {
                reply = Reply.html(404, BackendData.html("404 Not Found",
                        Collections.singletonList(exchange.getRequestURI().getPath())));
            }
        } catch (RuntimeException e) {
            reply = Reply.html(500, BackendData.html("500", Collections.singletonList(e.toString())));
        }
        byte[] bytes = reply.body.getBytes(UTF_8);
        exchange.getResponseHeaders().set("Content-Type", reply.type);
        exchange.sendResponseHeaders(reply.status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private Reply answer(HttpExchange exchange) throws IOException {
        String method = exchange.getRequestMethod();
        String rawPath = exchange.getRequestURI().getRawPath();
        String path = rawPath.replaceAll("/+", "/").substring(1);
        if (path.startsWith("host2/")) {
            path = path.substring("host2/".length());
        }
        Map<String, String> query = parseForm(exchange.getRequestURI().getRawQuery());
        Map<String, String> params = new HashMap<>(query);
        if ("POST".equals(method)) {
            parseForm(new String(exchange.getRequestBody().readAllBytes(), UTF_8)).forEach(params::putIfAbsent);
        }
        if (path.startsWith("inco_sjmh/mhapp/")) {
            return Reply.json(mData.mhapp(path.substring("inco_sjmh/mhapp/".length()), params));
        }
        if (path.startsWith("inconmh/api/")) {
            String url = "http://" + exchange.getRequestHeaders().getFirst("Host") + rawPath;
            if (!signatureHolds(method, url, params)) {
                JsonObject refused = new JsonObject();
                refused.addProperty("code", "401");
                refused.addProperty("msg", "签名错误");
                return Reply.json(refused.toString());
            }
            return Reply.json(mData.api(path.substring("inconmh/api/".length()), params));
        }
        if (path.startsWith("inconmh/app/")) {
            return mData.page(path.substring("inconmh/app/".length()), params);
        }
        return null;
    }

    /**
     * Rebuilds the signature of XAuthSignInterceptor: METHOD & enc(URL without query, scheme and host
     * lower-cased, port 80 dropped) & enc(the sorted, enc()'d k=v pairs of the query parameters, the
     * form fields and the oauth_* fields, without oauth_signature), HMAC-SHA1 with
     * enc(CONSUMER_SECRET)&enc(TOKEN_SECRET) (the token part only when ACCESS_TOKEN is not empty),
     * then Base64.
     */
    static boolean signatureHolds(String method, String url, Map<String, String> params) {
        String signature = params.get("oauth_signature");
        if (signature == null) {
            return false;
        }
        TreeMap<String, String> signed = new TreeMap<>(params);
        signed.remove("oauth_signature");
        StringBuilder pairs = new StringBuilder();
        for (Map.Entry<String, String> entry : signed.entrySet()) {
            if (pairs.length() > 0) {
                pairs.append('&');
            }
            pairs.append(encode(entry.getKey())).append('=').append(encode(entry.getValue()));
        }
        int slash = url.indexOf('/', 8);
        String base = url.substring(0, slash).toLowerCase(Locale.ROOT);
        if (base.endsWith(":80")) {
            base = base.substring(0, base.length() - 3);
        }
        String baseString = method + "&" + encode(base + url.substring(slash)) + "&" + encode(pairs.toString());
        String key = encode(Constants.CONSUMER_SECRET) + "&";
        if (Constants.ACCESS_TOKEN != null && !Constants.ACCESS_TOKEN.isEmpty()) {
            key += encode(Constants.TOKEN_SECRET);
        }
        try {
            Mac mac = Mac.getInstance("HmacSHA1");
            mac.init(new SecretKeySpec(key.getBytes(UTF_8), "HmacSHA1"));
            String expected = Base64.getEncoder().encodeToString(mac.doFinal(baseString.getBytes(UTF_8)));
            return MessageDigest.isEqual(expected.getBytes(UTF_8), signature.trim().getBytes(UTF_8));
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    /** OAuth percent-encoding as XAuthSignInterceptor.encode: space %20, * %2A, ~ kept. */
    static String encode(String value) {
        if (value == null) {
            return "";
        }
        return URLEncoder.encode(value, UTF_8).replace("*", "%2A").replace("+", "%20").replace("%7E", "~");
    }

    static Map<String, String> parseForm(String text) {
        Map<String, String> map = new LinkedHashMap<>();
        if (text == null || text.isEmpty()) {
            return map;
        }
        for (String pair : text.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), UTF_8);
            map.putIfAbsent(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), UTF_8));
        }
        return map;
    }

    /** One answer: HTTP status, content type and body. */
    static final class Reply {
        final int status;
        final String type;
        final String body;

        private Reply(int status, String type, String body) {
            this.status = status;
            this.type = type;
            this.body = body;
        }

        static Reply json(String body) {
            return body == null ? null : new Reply(200, "application/json; charset=utf-8", body);
        }

        static Reply html(int status, String body) {
            return new Reply(status, "text/html; charset=utf-8", body);
        }
    }
}
