// Stand-in for the app's server (the real one can't be had): the in-memory data it answers from,
// seeded from seed.json, plus the small JSON, paging and filtering helpers the routes share.
package server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.function.Predicate;

/** Tables of JSON rows (named as in seed.json), the issued tokens and the SMS codes sent. */
public final class Store {

    static final Gson GSON = new Gson();

    private final Map<String, List<JsonObject>> tables = new HashMap<>();
    /** token → UserId, for the tokens Login/UserLogin issued. */
    final Map<String, String> tokens = new HashMap<>();
    /** phone → last SMS code "sent" to it. */
    final Map<String, String> smsCodes = new HashMap<>();
    private int seq = 100;

    /** Loads the seed: -Dstub.seed=path, else server/seed.json on the class path, else stubs/server/seed.json above the working directory. */
    static Store load() {
        Store s = new Store();
        JsonObject seed = JsonParser.parseString(readSeed()).getAsJsonObject();
        for (Map.Entry<String, JsonElement> e : seed.entrySet()) {
            if (!e.getValue().isJsonArray()) continue;
            List<JsonObject> rows = new ArrayList<>();
            for (JsonElement r : e.getValue().getAsJsonArray()) rows.add(r.getAsJsonObject());
            s.tables.put(e.getKey(), rows);
        }
        // Passwords are kept as md5 only, as ModifyLoginPwd sends them.
        for (JsonObject u : s.t("users")) {
            u.addProperty("PasswordMd5", md5(str(u, "Password")));
            u.remove("Password");
        }
        return s;
    }

    private static String readSeed() {
        try {
            String prop = System.getProperty("stub.seed");
            if (prop != null) return Files.readString(Paths.get(prop));
            try (InputStream in = Store.class.getResourceAsStream("/server/seed.json")) {
                if (in != null) return new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
            for (Path dir = Paths.get("").toAbsolutePath(); dir != null; dir = dir.getParent()) {
                Path p = dir.resolve("stubs/server/seed.json");
                if (Files.exists(p)) return Files.readString(p);
            }
        } catch (IOException e) {
            throw new IllegalStateException("cannot read the stub server's seed.json", e);
        }
        throw new IllegalStateException("stub server seed.json not found (set -Dstub.seed=path)");
    }

    /** The rows of a table (created empty when the seed has none). */
    public List<JsonObject> t(String table) {
        return tables.computeIfAbsent(table, k -> new ArrayList<>());
    }

    /** First row whose field equals value (as text), or null; null for an empty value. */
    public JsonObject find(String table, String field, String value) {
        if (empty(value)) return null;
        for (JsonObject r : t(table)) if (value.equals(str(r, field))) return r;
        return null;
    }

    /** Like find, but fails the request with msg when there is no such row. */
    JsonObject need(String table, String field, String value, String msg) {
        JsonObject r = find(table, field, value);
        if (r == null) throw new StubServer.Fail(msg);
        return r;
    }

    List<JsonObject> where(String table, Predicate<JsonObject> p) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject r : t(table)) if (p.test(r)) out.add(r);
        return out;
    }

    String newId() {
        return UUID.randomUUID().toString();
    }

    /** Document number: prefix + date + running number, e.g. SQ20240501101. */
    String nextNo(String prefix) {
        return prefix + LocalDate.now().format(DateTimeFormatter.BASIC_ISO_DATE) + (++seq);
    }

    // ---- lookups shared by the routes ----

    JsonObject user(String userId) {
        return find("users", "UserId", userId);
    }

    /** The user's RelName, "" when unknown. */
    String userName(String userId) {
        return str(user(userId), "RelName");
    }

    /** A house row (HouseListBean fields: FieldId, FieldName, FieldNumber, HosId, HouseType, Category; plus ProjectId, Central). */
    JsonObject house(String id) {
        return find("houses", "FieldId", id);
    }

    String houseName(String id) {
        return str(house(id), "FieldName");
    }

    /** The project's central house of a category (the one that supplies the others), or null. */
    JsonObject centralHouse(String projectId, int category) {
        for (JsonObject h : t("houses")) {
            if (str(h, "ProjectId").equals(projectId) && integer(h, "Category") == category && integer(h, "Central") == 1) return h;
        }
        return null;
    }

    /** A catalogue row (MedicineId, MedicineName, ConversionId, Conversion, UnitId, UnitName, Category, …). */
    JsonObject med(String id) {
        return find("medicines", "MedicineId", id);
    }

    /** The role rows (roles table) the user holds in the project, from the project's Members. */
    List<JsonObject> rolesOf(JsonObject project, String userId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject m : objects(list(project, "Members"))) {
            if (!str(m, "UserId").equals(userId)) continue;
            for (JsonElement no : list(m, "Roles")) {
                JsonObject r = find("roles", "No", no.getAsString());
                if (r != null) out.add(r);
            }
        }
        return out;
    }

    // ---- helpers ----

    static String now() {
        return LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
    }

    static String today() {
        return LocalDate.now().toString();
    }

    /** Page pageIndex (1-based) of pageSize rows; pageSize ≤ 0 gives all rows. */
    static <T> List<T> page(List<T> rows, int pageIndex, int pageSize) {
        if (pageSize <= 0) return rows;
        int from = (Math.max(pageIndex, 1) - 1) * pageSize;
        if (from >= rows.size()) return new ArrayList<>();
        return new ArrayList<>(rows.subList(from, Math.min(rows.size(), from + pageSize)));
    }

    /** A field as text: "" when missing or null. */
    static String str(JsonObject o, String k) {
        if (o == null) return "";
        JsonElement e = o.get(k);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static double num(JsonObject o, String k) {
        String s = str(o, k);
        try {
            return s.isEmpty() ? 0 : Double.parseDouble(s);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static int integer(JsonObject o, String k) {
        return (int) num(o, k);
    }

    static JsonArray list(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e != null && e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
    }

    static JsonObject child(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e != null && e.isJsonObject() ? e.getAsJsonObject() : null;
    }

    static List<JsonObject> objects(JsonArray a) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : a) if (e.isJsonObject()) out.add(e.getAsJsonObject());
        return out;
    }

    /** Builds an object from key, value pairs (values go through Gson; nulls are left out). */
    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i + 1 < kv.length; i += 2) {
            if (kv[i + 1] != null) o.add((String) kv[i], GSON.toJsonTree(kv[i + 1]));
        }
        return o;
    }

    static JsonArray arr(Collection<? extends JsonElement> items) {
        JsonArray a = new JsonArray();
        items.forEach(a::add);
        return a;
    }

    /** Parses a JSON array sent as a form field (e.g. DetailStr); an empty or non-JSON value gives an empty list. */
    static List<JsonObject> parseList(String s) {
        if (empty(s)) return new ArrayList<>();
        try {
            JsonElement e = JsonParser.parseString(s);
            return e.isJsonArray() ? objects(e.getAsJsonArray()) : new ArrayList<>();
        } catch (RuntimeException e) {
            return new ArrayList<>();
        }
    }

    static boolean empty(String s) {
        return s == null || s.isEmpty();
    }

    /** A filter value matches when it is empty or equals the row's field. */
    static boolean eq(String filter, JsonObject row, String field) {
        return empty(filter) || filter.equals(str(row, field));
    }

    /** A keyword matches when it is empty or occurs in one of the row's fields. */
    static boolean like(String keyword, JsonObject row, String... fields) {
        if (empty(keyword)) return true;
        for (String f : fields) if (str(row, f).contains(keyword)) return true;
        return false;
    }

    static String md5(String s) {
        return md5(s.getBytes(StandardCharsets.UTF_8));
    }

    static String md5(byte[] bytes) {
        try {
            byte[] d = MessageDigest.getInstance("MD5").digest(bytes);
            return String.format("%032x", new BigInteger(1, d));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
