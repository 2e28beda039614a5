/*
 * Stand-in for the app's own HTTP backend, which cannot be had here. A small working server on
 * 127.0.0.1 (JDK HttpServer + Gson) that keeps its state in memory and computes every answer from
 * it. It checks each request's sign and token and answers {"return_code", "msg", "data"}.
 * Tests start it in-process; the start runner starts it too.
 */
package backend;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import javax.imageio.ImageIO;

public class Backend {
    /** The port of the app's base_url setting. */
    public static final int PORT = 18765;
    public static final String BASE = "http://127.0.0.1:" + PORT + "/";

    /** Text messages the real server would send (verify codes, card-payment codes), newest last. */
    public final List<String> smsLog = new ArrayList<>();
    public final State state = new State();

    private final Map<String, Route> routes = new HashMap<>();
    private final Map<String, Boolean> needsUser = new HashMap<>();
    private final Map<String, Page> pages = new HashMap<>();
    private final HttpServer server;

    public interface Route {
        Answer handle(Call call);
    }

    /** A web page the app's WebViews load; gets the query parameters, gives HTML. */
    public interface Page {
        String html(Map<String, String> query);
    }

    /** One request as the server sees it. */
    public static class Call {
        public final Map<String, String> params;
        public final Map<String, Upload> files;
        public final State.User user;

        Call(Map<String, String> params, Map<String, Upload> files, State.User user) {
            this.params = params;
            this.files = files;
            this.user = user;
        }

        public String get(String key) {
            String value = params.get(key);
            return value == null ? "" : value;
        }
    }

    public static class Upload {
        public final String fileName;
        public final byte[] bytes;

        Upload(String fileName, byte[] bytes) {
            this.fileName = fileName;
            this.bytes = bytes;
        }
    }

    public static class Answer {
        final String return_code;
        final String msg;
        final Object data;

        Answer(String code, String msg, Object data) {
            this.return_code = code;
            this.msg = msg;
            this.data = data;
        }
    }

    public static Answer ok(String msg, Object data) {
        return new Answer("200", msg, data);
    }

    public static Answer refuse(String code, String msg) {
        return new Answer(code, msg, null);
    }

    public Backend() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", PORT), 0);
        server.createContext("/", this::serve);
        Routes.register(this);
    }

    public static Backend start() throws IOException {
        Backend backend = new Backend();
        backend.server.start();
        return backend;
    }

    public void stop() {
        server.stop(0);
    }

    /** A path any caller may use. */
    public void open(String path, Route route) {
        routes.put(path, route);
        needsUser.put(path, false);
    }

    /** A path for a logged-in user: no token 6001, an unknown one 6002, one replaced by a later login 6003. */
    public void user(String path, Route route) {
        routes.put(path, route);
        needsUser.put(path, true);
    }

    /** A web page under BASE + path. */
    public void page(String path, Page page) {
        pages.put(path, page);
    }

    private void serve(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().substring(1);
        try {
            if (path.startsWith("files/")) {
                byte[] bytes = state.files.get(path.substring("files/".length()));
                reply(exchange, bytes == null ? 404 : 200, bytes == null ? new byte[0] : bytes);
                return;
            }
            Page page = pages.get(path);
            if (page != null) {
                Map<String, String> query = new HashMap<>();
                readForm(exchange.getRequestURI().getRawQuery(), query);
                String html;
                synchronized (state) {
                    html = page.html(query);
                }
                exchange.getResponseHeaders().set("Content-Type", "text/html; charset=utf-8");
                reply(exchange, 200, html.getBytes(StandardCharsets.UTF_8));
                return;
            }
            Route route = routes.get(path);
            if (route == null) {
                reply(exchange, 404, new byte[0]);
                return;
            }
            Map<String, String> params = new HashMap<>();
            Map<String, Upload> files = new LinkedHashMap<>();
            readBody(exchange, params, files);
            Answer answer;
            synchronized (state) {
                answer = answer(path, route, params, files);
            }
            reply(exchange, 200, new Gson().toJson(answer).getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            e.printStackTrace();
            reply(exchange, 500, new byte[0]);
        }
    }

    private Answer answer(String path, Route route, Map<String, String> params, Map<String, Upload> files) {
        if (!signOf(params).equals(params.get("sign"))) {
            return refuse("4001", "签名错误");
        }
        State.User user = null;
        if (needsUser.get(path)) {
            String token = params.get("token");
            if (token == null || token.isEmpty()) {
                return refuse("6001", "请先登录");
            }
            if (state.replacedTokens.contains(token)) {
                return refuse("6003", "您的账号已在其他设备登录");
            }
            user = state.byToken(token);
            if (user == null) {
                return refuse("6002", "登录已过期,请重新登录");
            }
        }
        return route.handle(new Call(params, files, user));
    }

    /** md5 of the values (all but sign) joined in key order, as the app signs them. */
    static String signOf(Map<String, String> params) {
        StringBuilder joined = new StringBuilder();
        for (Map.Entry<String, String> entry : new TreeMap<>(params).entrySet()) {
            if (!entry.getKey().equals("sign")) {
                joined.append(entry.getValue());
            }
        }
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(joined.toString().getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static void readBody(HttpExchange exchange, Map<String, String> params, Map<String, Upload> files) throws IOException {
        byte[] body = readAll(exchange.getRequestBody());
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.startsWith("multipart/form-data")) {
            readMultipart(body, "--" + type.substring(type.indexOf("boundary=") + "boundary=".length()), params, files);
            return;
        }
        readForm(new String(body, StandardCharsets.UTF_8), params);
    }

    private static void readForm(String form, Map<String, String> params) throws IOException {
        for (String pair : form == null ? new String[0] : form.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                params.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
    }

    private static void readMultipart(byte[] body, String boundary, Map<String, String> params, Map<String, Upload> files) {
        // ISO-8859-1 keeps one char per byte, so offsets in the text are offsets in the body.
        String text = new String(body, StandardCharsets.ISO_8859_1);
        int start = text.indexOf(boundary);
        while (start >= 0) {
            int headersStart = start + boundary.length() + 2;
            int next = text.indexOf(boundary, headersStart);
            if (next < 0) {
                break;
            }
            int headersEnd = text.indexOf("\r\n\r\n", headersStart);
            String headers = text.substring(headersStart, headersEnd);
            byte[] content = java.util.Arrays.copyOfRange(body, headersEnd + 4, next - 2);
            String name = attribute(headers, "name");
            String fileName = attribute(headers, "filename");
            if (fileName != null) {
                files.put(name, new Upload(fileName, content));
            } else {
                params.put(name, new String(content, StandardCharsets.UTF_8));
            }
            start = next;
        }
    }

    private static String attribute(String headers, String key) {
        String marker = "; " + key + "=\"";
        int at = headers.indexOf(marker);
        if (at < 0) {
            return null;
        }
        int from = at + marker.length();
        return new String(headers.substring(from, headers.indexOf('"', from)).getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8);
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    private static void reply(HttpExchange exchange, int status, byte[] bytes) throws IOException {
        if (!exchange.getResponseHeaders().containsKey("Content-Type")) {
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        }
        exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        if (bytes.length > 0) {
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        }
        exchange.close();
    }

    static final int PAGE_SIZE = 10;

    /** Answer data: keys and values in turn. */
    static Map<String, Object> map(Object... keysAndValues) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            map.put((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        return map;
    }

    static int number(String text, int otherwise) {
        try {
            return Integer.parseInt(text.trim());
        } catch (RuntimeException e) {
            return otherwise;
        }
    }

    /** The call's page (from 1) of the list, PAGE_SIZE a page. */
    static <T> List<T> page(List<T> items, Call c) {
        int from = (Math.max(1, number(c.get("page"), 1)) - 1) * PAGE_SIZE;
        return from >= items.size() ? new ArrayList<>() : new ArrayList<>(items.subList(from, Math.min(items.size(), from + PAGE_SIZE)));
    }

    /** A picture of one colour, for the images the server hands out. */
    static byte[] png(Color color) {
        BufferedImage image = new BufferedImage(160, 160, BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < image.getHeight(); y++) {
            for (int x = 0; x < image.getWidth(); x++) {
                image.setRGB(x, y, color.getRGB());
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "png", out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }
}
