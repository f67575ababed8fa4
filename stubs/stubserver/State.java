// Part of the small working replacement for the app's own backend (see BackendServer): what the
// server keeps in memory (users, tokens, verification codes, points, sign-ins, identity checks,
// records) and the data file (stubs/stubserver/data.json) it reads menus, configs and news from.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ThreadLocalRandom;

public class State {
    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    public final JsonObject data;
    /** Base address of the running server, for the page links it hands out. */
    public volatile String serverUrl = "";
    /** The day the server counts with (sign-ins, daily limits); tests may move it. */
    public volatile LocalDate today = null;

    public final Map<Integer, User> users = new LinkedHashMap<>();
    /** Phone (as the app sends it) to the verification code last sent to it. */
    public final Map<String, String> codes = new HashMap<>();
    public final Map<Integer, Points> points = new HashMap<>();
    /** Identity checks by ID number. */
    public final Map<String, Person> persons = new LinkedHashMap<>();
    /** The app's own reports (KKAddSdk) as sent, per kind: event, login, appEnd, device. */
    private final Map<String, List<JsonObject>> reports = new LinkedHashMap<>();
    private int nextUserId = 10001;
    private int nextRecordId = 1;

    public State(JsonObject data) {
        this.data = data;
        JsonArray people = data.has("persons") ? data.getAsJsonArray("persons") : new JsonArray();
        for (JsonElement e : people) {
            JsonObject o = e.getAsJsonObject();
            Person p = new Person(s(o, "identityNumber"), s(o, "name"));
            p.area = o;
            persons.put(p.idNumber, p);
        }
    }

    public LocalDate today() {
        return today != null ? today : LocalDate.now();
    }

    public String now() {
        return LocalDateTime.of(today(), java.time.LocalTime.now()).format(TIME);
    }

    // ---------------------------------------------------------------- users

    public static class User {
        public int id;
        public String phone;
        public String password = "";
        public String token;
        public String cusName = "";
        public String realName = "";
        public String idNumber = "";
        public String photo = "";
        public String provinceName = "";
        public String function = "";
        public int accountType = 0;
        public int loginType = 1;
        public String wxOpenId, wxScreenName, wxIconUrl, wxUid;
        public final Map<String, String> info = new LinkedHashMap<>();
        public final List<Map<String, Object>> certRecords = new ArrayList<>();
        public final List<Map<String, Object>> collectRecords = new ArrayList<>();
        public final List<Map<String, Object>> feedback = new ArrayList<>();
        public int unreadReplies = 0;
        public Integer invitedBy;
        public final Set<String> readNotices = new HashSet<>();
        public int drawChances = 0;
        /** Prizes won (ScorePrizeBean rows). */
        public final List<Map<String, Object>> prizes = new ArrayList<>();
        /** Shares per campaign path and day. */
        public final Map<String, Integer> shares = new HashMap<>();
        public final Set<String> grantedCoupons = new HashSet<>();
        public final List<Map<String, Object>> thirdAuthRecords = new ArrayList<>();
        public final Map<String, Set<Integer>> authPersonsByDay = new HashMap<>();
        public int agentId = 0;
    }

    public synchronized User userById(int id) {
        return users.get(id);
    }

    public synchronized User userByPhone(String phone) {
        if (phone == null) return null;
        for (User u : users.values()) if (phone.equals(u.phone)) return u;
        return null;
    }

    public synchronized User userByToken(String token) {
        if (token == null || token.isEmpty()) return null;
        for (User u : users.values()) if (token.equals(u.token)) return u;
        return null;
    }

    public synchronized User userByWx(String wxUid) {
        if (wxUid == null || wxUid.isEmpty()) return null;
        for (User u : users.values()) if (wxUid.equals(u.wxUid) || wxUid.equals(u.wxOpenId)) return u;
        return null;
    }

    /** The user with this phone, opened on first login. */
    public synchronized User loginByPhone(String phone) {
        User u = userByPhone(phone);
        if (u == null) {
            u = new User();
            u.id = nextUserId++;
            u.phone = phone;
            users.put(u.id, u);
            seedPrizes(u);
        }
        u.token = UUID.randomUUID().toString().replace("-", "");
        return u;
    }

    /**
     * Gives a new account the prizes of data.json "prizes" (the draw that wins them is not served
     * here): ScorePrizeBean rows, unclaimed, "score" the gold a gold prize is worth.
     */
    private void seedPrizes(User u) {
        JsonArray seed = data.has("prizes") ? data.getAsJsonArray("prizes") : new JsonArray();
        for (JsonElement e : seed) {
            JsonObject o = e.getAsJsonObject();
            int id = nextRecordId();
            Map<String, Object> p = new LinkedHashMap<>();
            p.put("recordId", id);
            p.put("giftId", s(o, "giftId"));
            p.put("giftName", s(o, "giftName"));
            p.put("giftNum", o.has("giftNum") ? o.get("giftNum").getAsInt() : 1);
            p.put("score", o.has("score") ? o.get("score").getAsInt() : 0);
            p.put("lotterStatus", "");
            p.put("createTime", now());
            p.put("validityData", today().plusDays(30).toString());
            p.put("userorderno", "P" + u.id + "-" + id);
            u.prizes.add(p);
        }
    }

    /** Sends (keeps) a fresh four-digit code for the phone. */
    public synchronized String sendCode(String phone) {
        String code = String.format("%04d", ThreadLocalRandom.current().nextInt(10000));
        codes.put(phone, code);
        return code;
    }

    /** True once for the code last sent to the phone; a used code is gone. */
    public synchronized boolean useCode(String phone, String code) {
        String sent = codes.get(phone);
        if (sent == null || code == null || !sent.equals(code.trim())) return false;
        codes.remove(phone);
        return true;
    }

    public synchronized int nextRecordId() {
        return nextRecordId++;
    }

    /** Keeps a report of the kind; answers how many of that kind are kept. */
    public synchronized int report(String kind, JsonObject body) {
        List<JsonObject> list = reports.computeIfAbsent(kind, k -> new ArrayList<>());
        list.add(body == null ? new JsonObject() : body);
        return list.size();
    }

    /** The reports of the kind kept so far, oldest first. */
    public synchronized List<JsonObject> reports(String kind) {
        return new ArrayList<>(reports.getOrDefault(kind, new ArrayList<>()));
    }

    // ---------------------------------------------------------------- points

    public static class Points {
        public int total;
        public int expend;
        /** Score earned per day. */
        public final Map<LocalDate, Integer> earned = new HashMap<>();
        public final Set<LocalDate> signDays = new HashSet<>();
        /** Score types (tasks) already rewarded, per day. */
        public final Map<LocalDate, Set<String>> claimed = new HashMap<>();
        /** Times each score type was rewarded, per day. */
        public final Map<LocalDate, Map<String, Integer>> counts = new HashMap<>();
        public final Map<LocalDate, Integer> newsReads = new HashMap<>();
        public final Map<LocalDate, Double> videoMoney = new HashMap<>();
        public final List<Map<String, Object>> log = new ArrayList<>();
        public final Map<Integer, Integer> stepsByDay = new HashMap<>();
        public double cashedOut;
        /** Cash-outs to WeChat (money, cashlevel, createTime). */
        public final List<Map<String, Object>> cashRecords = new ArrayList<>();
        public final Set<String> exchangedOrders = new HashSet<>();
    }

    /** The points account of a user id, opened on first touch. */
    public synchronized Points points(int userId) {
        return points.computeIfAbsent(userId, k -> new Points());
    }

    public synchronized void addScore(int userId, int score, String title) {
        Points p = points(userId);
        p.total += score;
        p.earned.merge(today(), score, Integer::sum);
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("titleName", title);
        row.put("transactionType", 1);
        row.put("score", score);
        row.put("createTime", now());
        p.log.add(row);
    }

    /** Consecutive signed days ending today (or yesterday when today is not signed yet). */
    public synchronized int continuousDays(int userId) {
        Points p = points(userId);
        LocalDate d = p.signDays.contains(today()) ? today() : today().minusDays(1);
        int n = 0;
        while (p.signDays.contains(d)) {
            n++;
            d = d.minusDays(1);
        }
        return n;
    }

    // ---------------------------------------------------------------- identity checks

    public static class Person {
        public final String idNumber;
        public String name;
        /** Registered area (provinceName, cityName, countryName, townName, villageName, verify_type...). */
        public JsonObject area = new JsonObject();
        /** Area the person bound in the app (DES text as sent), null until bound. */
        public Map<String, String> boundArea;
        public String nowAddress;
        public final Set<LocalDate> verifiedDays = new HashSet<>();
        public final Map<LocalDate, Integer> failures = new HashMap<>();
        public byte[] verifyPhoto;
        public byte[] idCardPhoto;
        public boolean underReview;
        public String sqlId;
        /** Year of the last successful allowance (civil) check, 0 when none. */
        public int civilAuthYear;
        /** The account that started the current check. */
        public int checkedBy;

        Person(String idNumber, String name) {
            this.idNumber = idNumber;
            this.name = name;
        }
    }

    public synchronized Person person(String idNumber) {
        return idNumber == null ? null : persons.get(idNumber.trim().toUpperCase());
    }

    public synchronized Person addPerson(String idNumber, String name) {
        Person p = new Person(idNumber.trim().toUpperCase(), name);
        persons.put(p.idNumber, p);
        return p;
    }

    // ---------------------------------------------------------------- data file

    static String s(JsonObject o, String k) {
        return o != null && o.has(k) && !o.get(k).isJsonNull() ? o.get(k).getAsString() : "";
    }

    /**
     * Reads data.json: System property kk.stubdata, then the class path (stubserver/data.json),
     * then stubs/stubserver/data.json from the working directory or above the compiled classes.
     */
    public static JsonObject loadData() {
        try {
            String prop = System.getProperty("kk.stubdata");
            if (prop != null) return parse(Files.readString(new File(prop).toPath()));
            InputStream in = State.class.getResourceAsStream("/stubserver/data.json");
            if (in != null) {
                try (InputStreamReader r = new InputStreamReader(in, StandardCharsets.UTF_8)) {
                    return JsonParser.parseReader(r).getAsJsonObject();
                }
            }
            List<File> dirs = new ArrayList<>();
            dirs.add(new File(System.getProperty("user.dir")));
            try {
                dirs.add(new File(State.class.getProtectionDomain().getCodeSource().getLocation().toURI()));
            } catch (Exception ignored) {
                // no code source: the working directory is tried alone
            }
            for (File d : dirs) {
                for (File f = d; f != null; f = f.getParentFile()) {
                    File c = new File(f, "stubs/stubserver/data.json");
                    if (c.isFile()) return parse(Files.readString(c.toPath()));
                }
            }
        } catch (Exception e) {
            throw new IllegalStateException("stubserver: cannot read data.json", e);
        }
        throw new IllegalStateException("stubserver: data.json not found (set -Dkk.stubdata=PATH)");
    }

    private static JsonObject parse(String text) {
        return JsonParser.parseString(text).getAsJsonObject();
    }
}
