/*
 * Local stand-in of the app's server (the api/v1 endpoints), Google Directions and the weather
 * service, for tests and manual runs. One in-memory store, seeded from stubs/server/seed.json or
 * a seed the caller gives, does the real work. Start it on its own from the project folder:
 *   java -cp <test classes>:<gson jar> stub.server.StubServer PORT [SEED_FILE]
 */
package stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.math.BigDecimal;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Instant;
import java.time.LocalDate;
import java.time.OffsetDateTime;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.TreeMap;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static java.nio.charset.StandardCharsets.UTF_8;

public class StubServer {
    public static final String DEFAULT_SEED = "stubs/server/seed.json";
    private static final String API = "/api/v1/";
    private static final DateTimeFormatter STAMP = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssxxx");
    private static final Pattern ROUTE = Pattern.compile("([a-z_]+)(?:/(\\d+))?(?:/([a-z_]+))?\\.json");
    private static final Set<String> NUMBERS = Set.of("id", "discount", "latitude", "longitude", "zoom_level",
            "area_size", "amount", "tax_amount", "hours", "position");
    private static final Set<String> STATUSES = Set.of("Active", "Completed", "Cancelled");
    /** Collection, stored key, alias key sent as well. */
    private static final String[][] ALIASES = {{"notes", "customers_id", "customer_id"},
            {"notes", "properties_id", "property_id"}, {"notes", "activities_id", "activity_id"},
            {"customers", "job_desc", "job_description"}, {"route_items", "y_route_id", "route_id"},
            {"time_sheets", "task_type", "task_name"}};
    /** Activity key, info item label. */
    private static final String[][] INFO = {{"name", "Name"}, {"detail", "Detail"}, {"crew_name", "Crew"},
            {"employee_name", "Employee"}, {"equipment_name", "Equipment"}, {"duration", "Duration"}};

    private record StoredFile(String type, byte[] bytes) {
    }

    private final Map<String, TreeMap<Long, JsonObject>> data = new HashMap<>();
    private final List<JsonObject> users = new ArrayList<>();
    private final Map<String, JsonObject> tokens = new HashMap<>();
    private final Map<String, List<JsonObject>> requests = new HashMap<>();
    private final Map<String, StoredFile> files = new HashMap<>();
    private long nextId = 1;
    private HttpServer http;

    public static void main(String[] args) throws IOException {
        StubServer server = new StubServer(args.length > 1 ? args[1] : null).start(Integer.parseInt(args[0]));
        System.out.println(server.baseUrl());
    }

    /** Seeds from stubs/server/seed.json. */
    public StubServer() throws IOException {
        this(null);
    }

    /** seed: a JSON text (starting with "{"), a file path, or null for stubs/server/seed.json. */
    public StubServer(String seed) throws IOException {
        String text = seed == null ? Files.readString(Path.of(DEFAULT_SEED))
                : seed.trim().startsWith("{") ? seed : Files.readString(Path.of(seed));
        JsonObject json = JsonParser.parseString(text).getAsJsonObject();
        for (JsonElement user : json.getAsJsonArray("users")) {
            users.add(user.getAsJsonObject());
        }
        for (Map.Entry<String, JsonElement> e : json.entrySet()) {
            if (!e.getKey().equals("users")) {
                for (JsonElement o : e.getValue().getAsJsonArray()) {
                    store(e.getKey(), o.getAsJsonObject());
                }
            }
        }
    }

    /** Binds a free port on 127.0.0.1. */
    public StubServer start() throws IOException {
        return start(0);
    }

    public synchronized StubServer start(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::handle);
        http.start();
        return this;
    }

    public void stop() {
        http.stop(0);
    }

    public int port() {
        return http == null ? 0 : http.getAddress().getPort();
    }

    /** The value for the bribedor.server system property, e.g. http://127.0.0.1:8080. */
    public String baseUrl() {
        return "http://127.0.0.1:" + port();
    }

    /**
     * Stores an object as the seed does: a new id unless it has one, the first user's company_id,
     * created_at/updated_at now unless given; an id already stored gets only the keys given.
     * String values are typed as a request body's are; a key "x_hour" sets "x" to today (UTC) at
     * that hour. Returns a copy of the stored object.
     */
    public synchronized JsonObject store(String collection, JsonObject object) {
        JsonObject stored = object.has("id") ? table(collection).get(object.get("id").getAsLong()) : null;
        if (stored == null) {
            stored = create(collection, object.has("id") ? object.get("id").getAsLong() : nextId,
                    users.isEmpty() ? null : users.get(0).get("company_id"));
        }
        // data that was on the server before: stamped now, not in the future as a write's reply is
        return save(collection, stored, object, "127.0.0.1:" + port(), Instant.now().truncatedTo(ChronoUnit.SECONDS)).deepCopy();
    }

    /** Copies of the stored objects of a collection (e.g. "customers", "delete_histories"), by id. */
    public synchronized List<JsonObject> list(String collection) {
        List<JsonObject> out = new ArrayList<>();
        table(collection).values().forEach(o -> out.add(o.deepCopy()));
        return out;
    }

    public synchronized JsonObject get(String collection, long id) {
        JsonObject o = table(collection).get(id);
        return o == null ? null : o.deepCopy();
    }

    /** Deletes as the server would, recording a delete-history entry; false for an unknown id. */
    public synchronized boolean delete(String collection, long id) {
        JsonObject o = table(collection).remove(id);
        if (o == null) {
            return false;
        }
        JsonObject entry = new JsonObject();
        entry.addProperty("object_name", objectName(collection));
        entry.addProperty("object_id", id);
        save("delete_histories", create("delete_histories", nextId, o.get("company_id")), entry, null);
        return true;
    }

    /** A new token for a known e-mail and password, else null. */
    public synchronized String login(String email, String password) {
        for (JsonObject user : users) {
            if (email != null && email.equalsIgnoreCase(text(user, "email")) && Objects.equals(password, text(user, "password"))) {
                String token = UUID.randomUUID().toString();
                tokens.put(token, user);
                return token;
            }
        }
        return null;
    }

    /**
     * Requests received on a path such as "/api/v1/customers.json", oldest first, each
     * {method, path, query: {..}, body: the JSON sent or null, authorization}.
     */
    public synchronized List<JsonObject> requests(String path) {
        List<JsonObject> out = new ArrayList<>();
        requests.getOrDefault(path, List.of()).forEach(r -> out.add(r.deepCopy()));
        return out;
    }

    public synchronized JsonObject lastRequest(String path) {
        List<JsonObject> list = requests(path);
        return list.isEmpty() ? null : list.get(list.size() - 1);
    }

    private TreeMap<Long, JsonObject> table(String collection) {
        return data.computeIfAbsent(collection, k -> new TreeMap<>());
    }

    private JsonObject create(String collection, long id, JsonElement companyId) {
        nextId = Math.max(nextId, id + 1);
        JsonObject o = new JsonObject();
        o.addProperty("id", id);
        o.add("company_id", companyId);
        table(collection).put(id, o);
        return o;
    }

    /** Writes the changes into the stored object, typing values, storing files and stamping times. */
    private JsonObject save(String collection, JsonObject target, JsonObject changes, String host) {
        return save(collection, target, changes, host, Instant.now().truncatedTo(ChronoUnit.SECONDS).plusSeconds(1));
    }

    private JsonObject save(String collection, JsonObject target, JsonObject changes, String host, Instant time) {
        String now = stamp(time);
        for (Map.Entry<String, JsonElement> e : changes.entrySet()) {
            String key = e.getKey();
            if (key.endsWith("_hour")) {
                long seconds = Math.round(e.getValue().getAsDouble() * 3600);
                target.addProperty(key.substring(0, key.length() - 5),
                        stamp(LocalDate.now(ZoneOffset.UTC).atStartOfDay(ZoneOffset.UTC).toInstant().plusSeconds(seconds)));
            } else if (!key.startsWith("base64_")) {
                String stored = rename(collection, key);
                target.add(stored, typed(stored, e.getValue()));
            }
        }
        for (Map.Entry<String, JsonElement> e : changes.entrySet()) {
            if (e.getKey().startsWith("base64_")) {
                String prefix = filePrefix(collection, e.getKey());
                String name = target.has(prefix + "_file_name") ? text(target, prefix + "_file_name") : "file";
                String type = target.has(prefix + "_content_type") ? text(target, prefix + "_content_type") : "application/octet-stream";
                byte[] bytes = Base64.getMimeDecoder().decode(e.getValue().getAsString());
                String path = "/files/" + (files.size() + 1) + "/" + URLEncoder.encode(name, UTF_8).replace("+", "%20");
                files.put(path, new StoredFile(type, bytes));
                String link = "http://" + host + path;
                target.addProperty(prefix + "_file_size", bytes.length);
                target.addProperty(prefix + "_updated_at", now);
                if (prefix.equals("image")) {
                    target.addProperty("attachment_link_original", link);
                    target.addProperty("attachment_link_thumb", link);
                } else {
                    target.addProperty(prefix + "_link", link);
                }
            }
        }
        for (String[] alias : ALIASES) {
            if (alias[0].equals(collection) && target.has(alias[1])) {
                target.add(alias[2], target.get(alias[1]));
            }
        }
        if (!target.has("created_at")) {
            target.addProperty("created_at", now);
        }
        if (!changes.has("updated_at")) {
            target.addProperty("updated_at", now);
        }
        return target;
    }

    /** The stored key of a request key where the two differ (file name and type of an upload). */
    private static String rename(String collection, String key) {
        if (key.equals("f_file_name") || key.equals("f_content_type")) {
            return filePrefix(collection, key) + key.substring(1);
        }
        return key.matches("(before|after)_photo_(file_name|content_type)") ? key.replace("_photo_", "_image_") : key;
    }

    private static String filePrefix(String collection, String key) {
        if (collection.equals("before_after_photos")) {
            return key.contains("before") ? "before_image" : "after_image";
        }
        return collection.equals("photos") ? "image" : "attachment";
    }

    /** "true"/"false" to booleans, numeric text of number keys to numbers, ISO times to stamps. */
    private static JsonElement typed(String key, JsonElement value) {
        if (!value.isJsonPrimitive() || !value.getAsJsonPrimitive().isString()) {
            return value;
        }
        String s = value.getAsString();
        if (s.equals("true") || s.equals("false")) {
            return new JsonPrimitive(Boolean.parseBoolean(s));
        }
        if (NUMBERS.contains(key) || key.endsWith("_id") || key.endsWith("_file_size")) {
            try {
                BigDecimal number = new BigDecimal(s.trim());
                return new JsonPrimitive(number.scale() <= 0 ? (Number) number.longValueExact() : (Number) number.doubleValue());
            } catch (NumberFormatException | ArithmeticException ignored) {
                return value;
            }
        }
        Instant time = parseTime(s);
        return time == null ? value : new JsonPrimitive(stamp(time));
    }

    /** "before_after_photos" gives "BeforeAfterPhoto", "properties" "Property". */
    private static String objectName(String collection) {
        String singular = collection.endsWith("ies") ? collection.substring(0, collection.length() - 3) + "y"
                : collection.substring(0, collection.length() - 1);
        StringBuilder name = new StringBuilder();
        for (String part : singular.split("_")) {
            name.append(Character.toUpperCase(part.charAt(0))).append(part.substring(1));
        }
        return name.toString();
    }

    static Instant parseTime(String s) {
        try {
            return s == null ? null : OffsetDateTime.parse(s).toInstant();
        } catch (RuntimeException e) {
            return null;
        }
    }

    private static String stamp(Instant time) {
        return OffsetDateTime.ofInstant(time.truncatedTo(ChronoUnit.SECONDS), ZoneOffset.UTC).format(STAMP);
    }

    private static String text(JsonObject o, String key) {
        JsonElement v = o == null ? null : o.get(key);
        return v == null || v.isJsonNull() ? null : v.getAsString();
    }

    private synchronized void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getRawPath();
            Map<String, String> query = new HashMap<>();
            String rawQuery = ex.getRequestURI().getRawQuery();
            for (String pair : rawQuery == null ? new String[0] : rawQuery.split("&")) {
                int i = pair.indexOf('=');
                query.put(decode(i < 0 ? pair : pair.substring(0, i)), i < 0 ? "" : decode(pair.substring(i + 1)));
            }
            String bodyText = new String(ex.getRequestBody().readAllBytes(), UTF_8);
            JsonElement body = bodyText.isBlank() ? null : JsonParser.parseString(bodyText);
            String token = ex.getRequestHeaders().getFirst("Authorization");
            JsonObject request = new JsonObject();
            request.addProperty("method", ex.getRequestMethod());
            request.addProperty("path", path);
            JsonObject queryJson = new JsonObject();
            query.forEach(queryJson::addProperty);
            request.add("query", queryJson);
            request.add("body", body);
            request.addProperty("authorization", token);
            requests.computeIfAbsent(path, k -> new ArrayList<>()).add(request);

            StoredFile file = files.get(path);
            if (file != null) {
                ex.getResponseHeaders().set("Content-Type", file.type());
                send(ex, 200, file.bytes());
            } else if (path.equals("/maps/api/directions/json")) {
                send(ex, 200, Outside.directions(query));
            } else if (path.equals("/forecastrss")) {
                send(ex, 200, Outside.weather(query.get("location")));
            } else if (path.startsWith(API)) {
                api(ex, path.substring(API.length()), query,
                        body != null && body.isJsonObject() ? body.getAsJsonObject() : new JsonObject(), token);
            } else {
                error(ex, 404, "Not found");
            }
        } catch (RuntimeException e) {
            error(ex, 500, e.toString());
        }
    }

    private void api(HttpExchange ex, String rest, Map<String, String> query, JsonObject body, String token) throws IOException {
        String method = ex.getRequestMethod();
        String host = ex.getRequestHeaders().getFirst("Host");
        if (rest.equals("authentication/login.json") && method.equals("POST")) {
            String email = body.has("email_v2") ? text(body, "email_v2") : text(body, "email");
            String newToken = login(email, body.has("pass_v2") ? text(body, "pass_v2") : text(body, "password"));
            if (newToken == null) {
                error(ex, 401, "Invalid email or password");
            } else {
                JsonObject answer = new JsonObject();
                answer.addProperty("token", newToken);
                send(ex, 200, answer);
            }
            return;
        }
        JsonObject user = token == null ? null : tokens.get(token);
        Matcher m = ROUTE.matcher(rest);
        if (user == null) {
            error(ex, 401, "Unauthorized");
        } else if (rest.equals("user_profile.json")) {
            JsonObject profile = user.deepCopy();
            profile.remove("password");
            profile.remove("should_prompt_for_google_review");
            profile.addProperty("company_current_time", stamp(Instant.now()));
            send(ex, 200, profile);
        } else if (rest.equals("should_prompt_for_google_review.json")) {
            JsonObject answer = new JsonObject();
            answer.addProperty("result", user.has("should_prompt_for_google_review") && user.get("should_prompt_for_google_review").getAsBoolean());
            send(ex, 200, answer);
        } else if (rest.equals("android_feedback_recevied.json") && method.equals("POST")) {
            send(ex, 200, new JsonObject());
        } else if (!m.matches()) {
            error(ex, 404, "Not found");
        } else if (m.group(2) == null) {
            if (method.equals("GET")) {
                send(ex, 200, select(m.group(1), query, user));
            } else if (method.equals("POST")) {
                JsonObject o = create(m.group(1), nextId, user.get("company_id"));
                if (m.group(1).equals("notes")) {
                    o.add("user_name", user.get("employee_name"));
                }
                send(ex, 200, save(m.group(1), o, body, host));
            } else {
                error(ex, 404, "Not found");
            }
        } else {
            String collection = m.group(1);
            long id = Long.parseLong(m.group(2));
            JsonObject o = table(collection).get(id);
            if (collection.equals("activities") && m.group(3) != null) {
                jobAction(ex, o, m.group(3), body, user, host);
            } else if (m.group(3) != null) {
                error(ex, 404, "Not found");
            } else if (collection.equals("activities") && method.equals("GET")) {
                JsonArray items = new JsonArray();
                for (String[] info : INFO) {
                    String content = text(o, info[0]);
                    if (content != null && !content.isEmpty()) {
                        JsonObject item = new JsonObject();
                        item.addProperty("label", info[1]);
                        item.addProperty("content", content);
                        items.add(item);
                    }
                }
                send(ex, 200, items);
            } else if (o == null) {
                error(ex, 404, "Not found");
            } else if (method.equals("GET")) {
                send(ex, 200, o);
            } else if (method.equals("PUT")) {
                send(ex, 200, save(collection, o, body, host));
            } else if (method.equals("DELETE")) {
                delete(collection, id);
                send(ex, 200, new JsonObject());
            } else {
                error(ex, 404, "Not found");
            }
        }
    }

    private void jobAction(HttpExchange ex, JsonObject job, String action, JsonObject body, JsonObject user, String host) throws IOException {
        JsonObject changes = new JsonObject();
        if (action.equals("change_activity_status")) {
            String status = text(body, "status_to");
            if (job == null || !STATUSES.contains(status)) {
                error(ex, 422, "Cannot change the status");
                return;
            }
            changes.addProperty("status", status);
            if (status.equals("Completed")) {
                changes.addProperty("completed_at", stamp(Instant.now().plusSeconds(1)));
                changes.add("completed_by_user_name", user.get("employee_name"));
            }
        } else if (action.equals("change_activity_start_date")) {
            Instant start = parseTime(text(body, "new_start_datetime"));
            if (job == null || start == null) {
                error(ex, 422, "Cannot change the start date");
                return;
            }
            changes.addProperty("start_date", stamp(start));
        } else {
            error(ex, 404, "Not found");
            return;
        }
        send(ex, 200, save("activities", job, changes, host));
    }

    /**
     * The user's company's objects of a list: updated_at (delete histories: created_at) at or after
     * from_timestamp, start date after start_date_after (activities; route items by their job, or
     * else their route's date), object_type unless all_type; page (1-based) of per_page, by id.
     */
    private JsonArray select(String collection, Map<String, String> query, JsonObject user) {
        Instant from = parseTime(query.get("from_timestamp"));
        if (from != null) {
            from = from.truncatedTo(ChronoUnit.SECONDS); // stored times are whole seconds
        }
        Instant after = parseTime(query.get("start_date_after"));
        String type = query.get("object_type");
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject o : table(collection).values()) {
            Instant changed = parseTime(text(o, collection.equals("delete_histories") ? "created_at" : "updated_at"));
            Instant start = null;
            if (collection.equals("activities")) {
                start = parseTime(text(o, "start_date"));
            } else if (collection.equals("route_items")) {
                JsonObject job = o.has("activity_id") ? table("activities").get(o.get("activity_id").getAsLong()) : null;
                start = job != null ? parseTime(text(job, "start_date"))
                        : parseTime(text(o.has("y_route_id") ? table("y_routes").get(o.get("y_route_id").getAsLong()) : null, "date"));
            }
            if (Objects.equals(o.get("company_id"), user.get("company_id"))
                    && (from == null || changed != null && !changed.isBefore(from))
                    && (after == null || !(collection.equals("activities") || collection.equals("route_items")) || start != null && start.isAfter(after))
                    && (type == null || type.equals("all_type") || type.equals(text(o, "object_name")))) {
                found.add(o);
            }
        }
        if (query.containsKey("per_page")) {
            int perPage = Integer.parseInt(query.get("per_page"));
            int first = (query.containsKey("page") ? Integer.parseInt(query.get("page")) - 1 : 0) * perPage;
            found = found.subList(Math.min(first, found.size()), Math.min(first + perPage, found.size()));
        }
        JsonArray out = new JsonArray();
        found.forEach(out::add);
        return out;
    }

    /** Percent-decoding that keeps a literal "+" (never a space). */
    private static String decode(String s) {
        return URLDecoder.decode(s.replace("+", "%2B"), UTF_8);
    }

    private static void error(HttpExchange ex, int code, String message) throws IOException {
        JsonObject answer = new JsonObject();
        answer.addProperty("error", message);
        send(ex, code, answer);
    }

    private static void send(HttpExchange ex, int code, JsonElement json) throws IOException {
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        send(ex, code, json.toString().getBytes(UTF_8));
    }

    private static void send(HttpExchange ex, int code, byte[] bytes) throws IOException {
        ex.sendResponseHeaders(code, bytes.length == 0 ? -1 : bytes.length);
        ex.getResponseBody().write(bytes);
        ex.close();
    }
}
