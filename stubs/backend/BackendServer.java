// Stands in for the app's REST backend: a small in-memory HTTP server (JDK HttpServer) on loopback.
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * HTTP plumbing of the stand-in: routing under the prefixes the app's BaseUrlInterceptor inserts
 * (api/, users/, uaa/, file/, message/), form/JSON/query parsing, bearer-less token checks,
 * Spring-style pages and error bodies. The endpoints themselves are in {@link Endpoints}.
 */
public final class BackendServer {
    static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    private final HttpServer http;
    private final List<Route> routes = new ArrayList<>();
    /**
     * Uploads live only in this map, for the life of the process, keyed by the request's raw path;
     * a PUT or DELETE to any path that no route matches is taken without any signature check,
     * unlike cloud object storage, which accepts a write only when it is signed with credentials
     * it issued.
     */
    private final Map<String, byte[]> objects = new java.util.concurrent.ConcurrentHashMap<>();
    final Endpoints endpoints;

    private BackendServer(int port) throws IOException {
        endpoints = new Endpoints(this, loadSeed());
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "backend-stand-in");
            t.setDaemon(true);
            return t;
        }));
        http.createContext("/", this::serve);
        http.start();
    }

    /** Starts a server on the given loopback port (0 picks a free one). */
    public static BackendServer start(int port) throws IOException {
        return new BackendServer(port);
    }

    /** Starts a server on a free loopback port. */
    public static BackendServer start() throws IOException {
        return start(0);
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** The base URL the app's Retrofit client is given; BaseUrlInterceptor adds the prefixes. */
    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    /** The stand-in's SMS outbox: the last verification code sent to a mobile number. */
    public String sentCode(String mobile) {
        return endpoints.sentCode(mobile);
    }

    /** What the app posted of a kind it never reads back (report, advice, share), oldest first. */
    public List<JsonObject> records(String kind) {
        return endpoints.records(kind);
    }

    public void stop() {
        http.stop(0);
        ((java.util.concurrent.ExecutorService) http.getExecutor()).shutdownNow();
    }

    public static void main(String[] args) throws IOException {
        BackendServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println(server.port());
    }

    private static JsonObject loadSeed() throws IOException {
        InputStream in = BackendServer.class.getResourceAsStream("seed.json");
        if (in == null) {
            Path path = Paths.get(System.getProperty("backend.seed", "stubs/backend/seed.json"));
            in = Files.newInputStream(path);
        }
        JsonObject seed;
        try (Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            seed = JsonParser.parseReader(reader).getAsJsonObject();
        }
        // the users, activities and groups to start with, if a file of them is named
        String content = System.getProperty("backend.content");
        if (content != null) {
            try (Reader reader = Files.newBufferedReader(Paths.get(content), StandardCharsets.UTF_8)) {
                JsonParser.parseReader(reader).getAsJsonObject().entrySet().forEach(e -> seed.add(e.getKey(), e.getValue()));
            }
        }
        return seed;
    }

    // ---- routing ----

    interface Handler {
        Object handle(Req req);
    }

    private static final class Route {
        final String method;
        final Pattern pattern;
        final List<String> names = new ArrayList<>();
        final boolean needsUser;
        final Handler handler;

        Route(String method, String path, boolean needsUser, Handler handler) {
            this.method = method;
            this.needsUser = needsUser;
            this.handler = handler;
            Matcher m = Pattern.compile("\\{(\\w+)}").matcher(path);
            StringBuilder regex = new StringBuilder();
            int last = 0;
            while (m.find()) {
                regex.append(Pattern.quote(path.substring(last, m.start()))).append("([^/]+)");
                names.add(m.group(1));
                last = m.end();
            }
            regex.append(Pattern.quote(path.substring(last)));
            pattern = Pattern.compile(regex.toString());
        }
    }

    /** A route anyone may call; the caller's user is known when a valid token comes with it. */
    void open(String method, String path, Handler handler) {
        routes.add(new Route(method, path, false, handler));
    }

    /** A route that needs a valid token. */
    void user(String method, String path, Handler handler) {
        routes.add(new Route(method, path, true, handler));
    }

    /** An error answered with the body RetrofitRequestBlock parses. */
    static final class HttpError extends RuntimeException {
        final int status;
        final String error;
        final String description;

        HttpError(int status, String error, String message, String description) {
            super(message);
            this.status = status;
            this.error = error;
            this.description = description;
        }

        HttpError(int status, String error, String message) {
            this(status, error, message, message);
        }
    }

    /** A plain HTML page, answered as text/html rather than JSON. */
    static final class Page {
        final String html;

        Page(String title, String text) {
            html = "<!DOCTYPE html><html lang=\"zh\"><head><meta charset=\"utf-8\"><title>" + title
                    + "</title></head><body><h1>" + title + "</h1><p>" + text + "</p></body></html>";
        }
    }

    static HttpError notFound(String what) {
        return new HttpError(404, "Not Found", "找不到" + what);
    }

    static HttpError badRequest(String message) {
        return new HttpError(400, "Bad Request", message);
    }

    /** One parsed request. */
    static final class Req {
        final String method;
        final String path;
        final Map<String, String> vars = new LinkedHashMap<>();
        final Map<String, List<String>> query = new LinkedHashMap<>();
        final Map<String, List<String>> form = new LinkedHashMap<>();
        JsonObject json;
        byte[] body;
        String token;
        String me;

        Req(String method, String path) {
            this.method = method;
            this.path = path;
        }

        String var(String name) {
            return vars.get(name);
        }

        /** A query or form value, or null. */
        String param(String name) {
            List<String> values = params(name);
            return values.isEmpty() ? null : values.get(0);
        }

        String param(String name, String fallback) {
            String value = param(name);
            return value == null ? fallback : value;
        }

        String required(String name) {
            String value = param(name);
            if (value == null || value.trim().isEmpty()) {
                throw badRequest("缺少参数 " + name);
            }
            return value;
        }

        /** Every value of a repeated query or form field. */
        List<String> params(String name) {
            List<String> values = new ArrayList<>(query.getOrDefault(name, Collections.emptyList()));
            values.addAll(form.getOrDefault(name, Collections.emptyList()));
            return values;
        }

        long longParam(String name, long fallback) {
            String value = param(name);
            try {
                return value == null || value.isEmpty() ? fallback : (long) Double.parseDouble(value);
            } catch (NumberFormatException e) {
                throw badRequest("参数 " + name + " 不是数字");
            }
        }

        double doubleParam(String name, double fallback) {
            String value = param(name);
            try {
                return value == null || value.isEmpty() ? fallback : Double.parseDouble(value);
            } catch (NumberFormatException e) {
                throw badRequest("参数 " + name + " 不是数字");
            }
        }

        /** The single-valued form fields (a FieldMap) as JSON properties. */
        JsonObject formObject(String... skip) {
            JsonObject object = new JsonObject();
            List<String> skipped = java.util.Arrays.asList(skip);
            for (Map.Entry<String, List<String>> entry : form.entrySet()) {
                if (!skipped.contains(entry.getKey()) && entry.getValue().size() == 1) {
                    object.addProperty(entry.getKey(), entry.getValue().get(0));
                }
            }
            return object;
        }

        /** The caller, who must be signed in and, where the path names a user, be that user. */
        String self() {
            String uid = vars.get("userId");
            if (uid != null && !uid.equals(me)) {
                throw new HttpError(403, "Forbidden", "没有访问权限");
            }
            return me;
        }
    }

    private void serve(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getRawPath().replaceAll("^/+", "");
        Req req = new Req(exchange.getRequestMethod().toUpperCase(), path);
        int status = 200;
        Object body;
        try {
            parse(exchange, req);
            Route route = null;
            boolean pathKnown = false;
            for (Route candidate : routes) {
                Matcher m = candidate.pattern.matcher(path);
                if (m.matches()) {
                    pathKnown = true;
                    if (candidate.method.equals(req.method)) {
                        route = candidate;
                        for (int i = 0; i < candidate.names.size(); i++) {
                            req.vars.put(candidate.names.get(i), decode(m.group(i + 1)));
                        }
                        break;
                    }
                }
            }
            if (route == null && !pathKnown && object(exchange, req)) {
                return;
            }
            if (route == null) {
                throw pathKnown ? new HttpError(405, "Method Not Allowed", "不支持 " + req.method + " 请求")
                        : notFound("接口 /" + path);
            }
            // An open route treats a caller without a valid token as anonymous.
            req.me = req.token == null ? null : endpoints.userOfToken(req.token);
            if (req.me == null && route.needsUser) {
                throw req.token == null
                        ? new HttpError(401, "unauthorized", "请先登录")
                        : new HttpError(401, "invalid_token", "登录已失效，请重新登录");
            }
            synchronized (endpoints) {
                body = route.handler.handle(req);
            }
        } catch (HttpError e) {
            status = e.status;
            JsonObject error = new JsonObject();
            error.addProperty("timestamp", new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ").format(new Date()));
            error.addProperty("status", e.status);
            error.addProperty("error", e.error);
            error.addProperty("message", e.getMessage());
            error.addProperty("path", "/" + path);
            error.addProperty("error_description", e.description);
            body = error;
        } catch (RuntimeException e) {
            status = 500;
            JsonObject error = new JsonObject();
            error.addProperty("status", 500);
            error.addProperty("error", "Internal Server Error");
            error.addProperty("message", "服务器内部错误");
            error.addProperty("exception", String.valueOf(e));
            error.addProperty("path", "/" + path);
            body = error;
        }
        boolean page = body instanceof Page;
        byte[] bytes = (page ? ((Page) body).html : body instanceof JsonElement ? GSON.toJson((JsonElement) body) : GSON.toJson(body))
                .getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", page ? "text/html;charset=UTF-8" : "application/json;charset=UTF-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** The object storage the COS stand-in uses: a PUT keeps the body under the path (its key), GET gives it back, DELETE drops it. */
    private boolean object(HttpExchange exchange, Req req) throws IOException {
        boolean get = req.method.equals("GET");
        if (!(get ? objects.containsKey(req.path) : req.method.matches("PUT|DELETE"))) {
            return false;
        }
        byte[] bytes = get ? objects.get(req.path) : new byte[0];
        if (req.method.equals("PUT")) {
            objects.put(req.path, req.body);
        } else if (!get) {
            objects.remove(req.path);
        }
        exchange.sendResponseHeaders(get ? 200 : 204, get ? bytes.length : -1);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
        return true;
    }

    private static void parse(HttpExchange exchange, Req req) throws IOException {
        addPairs(exchange.getRequestURI().getRawQuery(), req.query);
        String authorization = exchange.getRequestHeaders().getFirst("Authorization");
        if (authorization != null && !authorization.trim().isEmpty()) {
            req.token = authorization.trim().replaceFirst("(?i)^bearer\\s+", "");
        }
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        try (InputStream in = exchange.getRequestBody()) {
            byte[] chunk = new byte[8192];
            for (int n; (n = in.read(chunk)) > 0; ) {
                buffer.write(chunk, 0, n);
            }
        }
        req.body = buffer.toByteArray();
        String body = buffer.toString("UTF-8");
        String type = String.valueOf(exchange.getRequestHeaders().getFirst("Content-Type"));
        if (type.contains("application/x-www-form-urlencoded")) {
            addPairs(body, req.form);
        } else if (type.contains("json") && !body.trim().isEmpty()) {
            try {
                req.json = JsonParser.parseString(body).getAsJsonObject();
            } catch (RuntimeException e) {
                throw badRequest("请求数据格式错误");
            }
        }
    }

    private static void addPairs(String raw, Map<String, List<String>> into) {
        if (raw == null || raw.isEmpty()) {
            return;
        }
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String key = decode(eq < 0 ? pair : pair.substring(0, eq));
            String value = eq < 0 ? "" : decode(pair.substring(eq + 1));
            into.computeIfAbsent(key, k -> new ArrayList<>()).add(value);
        }
    }

    private static String decode(String raw) {
        try {
            return URLDecoder.decode(raw, "UTF-8");
        } catch (java.io.UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    // ---- pages ----

    /**
     * A Spring Data page of the items (newest first as given) that existed at qTime, page
     * numbers counting from 0.
     */
    static JsonObject page(List<JsonObject> items, Req req) {
        long qTime = req.longParam("qTime", 0);
        int size = (int) req.longParam("size", 20);
        int number = (int) req.longParam("page", 0);
        if (size <= 0 || number < 0) {
            throw badRequest("页码不能为负数，每页条数须大于0");
        }
        List<JsonObject> visible = new ArrayList<>();
        for (JsonObject item : items) {
            if (qTime <= 0 || !item.has("addTime") || item.get("addTime").getAsLong() <= qTime) {
                visible.add(item);
            }
        }
        int from = Math.min(number * size, visible.size());
        int to = Math.min(from + size, visible.size());
        JsonArray content = new JsonArray();
        for (JsonObject item : visible.subList(from, to)) {
            content.add(item);
        }
        int totalPages = (visible.size() + size - 1) / size;
        JsonObject sort = new JsonObject();
        sort.addProperty("sorted", false);
        sort.addProperty("unsorted", true);
        sort.addProperty("empty", true);
        JsonObject pageable = new JsonObject();
        pageable.add("sort", sort);
        pageable.addProperty("offset", (long) number * size);
        pageable.addProperty("pageNumber", number);
        pageable.addProperty("pageSize", size);
        pageable.addProperty("paged", true);
        pageable.addProperty("unpaged", false);
        JsonObject page = new JsonObject();
        page.add("content", content);
        page.add("pageable", pageable);
        page.addProperty("totalElements", visible.size());
        page.addProperty("totalPages", totalPages);
        page.addProperty("last", number >= totalPages - 1);
        page.addProperty("first", number == 0);
        page.addProperty("number", number);
        page.addProperty("size", size);
        page.add("sort", sort);
        page.addProperty("numberOfElements", content.size());
        page.addProperty("empty", content.size() == 0);
        return page;
    }
}
