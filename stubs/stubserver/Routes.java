// Part of the small working replacement for the app's own backend (see BackendServer): the
// endpoints, routed by path only (the host the app names plays no part, so one path on two hosts is
// one endpoint), with the envelopes the app's beans parse: ClassInfo {code 0, result, bak, msg},
// OrdinaryBean {state 200, describe, result}, score beans {code, des, result}.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.TreeSet;
import java.util.function.Function;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class Routes {

    /** An HTML page answer. */
    public static class Page {
        final String html;

        Page(String html) {
            this.html = html;
        }
    }

    /** The multiple a reward video gives the day's sign-in score (the app's ×3). */
    private static final int SIGN_MULTIPLE = 3;

    private final State st;
    private final Des des = new Des();
    private final Map<String, Function<Req, Object>> routes = new TreeMap<>();

    public Routes(State state) {
        this.st = state;
        menus();
        news();
        points();
        tasks();
        activity();
        identity();
        wallet();
        partners();
        users();
        others();
        civil();
    }

    public Set<String> paths() {
        return Collections.unmodifiableSet(routes.keySet());
    }

    /** The answer for a request, or null when no endpoint has its path. */
    public Object answer(Req r) {
        Function<Req, Object> h = routes.get(r.path);
        // Any picture the app loads (menu icons, banners, splash, news): a solid placeholder each.
        if (h == null && r.path.matches(".*\\.(png|jpg|jpeg|gif)$")) return picture(r.path);
        if (h == null && r.path.startsWith("/granteggs/")) h = routes.get("/granteggs");
        if (h == null && r.path.startsWith("/h5/")) h = routes.get("/h5");
        if (h == null && r.path.startsWith("/files/")) h = routes.get("/files");
        if (h == null && r.path.startsWith("/android/")) h = routes.get("/android");
        if (h == null && r.path.startsWith("/common/forward/")) h = routes.get("/common/forward");
        return h == null ? null : h.apply(r);
    }

    private void on(String path, Function<Req, Object> h) {
        routes.put(path, h);
    }

    // ================================================================ envelopes and helpers

    static Map<String, Object> m(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i + 1 < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    /** OrdinaryBean-style envelope. */
    static Map<String, Object> ord(int state, String describe, Object result) {
        return m("state", state, "describe", describe, "result", result);
    }

    static byte[] picture(String name) {
        java.awt.image.BufferedImage img = new java.awt.image.BufferedImage(90, 160, java.awt.image.BufferedImage.TYPE_INT_RGB);
        int rgb = 0x4070a0 ^ (name.hashCode() & 0x3f3f3f);
        for (int x = 0; x < img.getWidth(); x++) for (int y = 0; y < img.getHeight(); y++) img.setRGB(x, y, rgb);
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        try {
            javax.imageio.ImageIO.write(img, name.endsWith(".gif") ? "gif" : "png", out);
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }

    static Map<String, Object> ok(Object result) {
        return ord(200, "成功", result);
    }

    /** Score-service envelope {code, des, result}. */
    static Map<String, Object> cd(int code, String des, Object result) {
        return m("code", code, "des", des, "result", result);
    }

    /** ClassInfo envelope {code, result, bak, msg}. */
    static Map<String, Object> ci(int code, Object result, String bak, String msg) {
        return m("code", code, "result", result, "bak", bak, "msg", msg);
    }

    private JsonObject data(String key) {
        JsonElement e = st.data.get(key);
        return e != null && e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
    }

    private JsonArray list(String key) {
        JsonElement e = st.data.get(key);
        return e != null && e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
    }

    private int dataInt(String key, int def) {
        JsonElement e = st.data.get(key);
        return e != null && e.isJsonPrimitive() ? e.getAsInt() : def;
    }

    /** A link to a page of this server ("{server}" in data.json stands for its address). */
    private String link(String s) {
        return s == null ? null : s.replace("{server}", st.serverUrl);
    }

    /** A piece of data.json as it stands (with "{server}" filled in). */
    private JsonElement json(JsonElement e) {
        if (e == null || e.isJsonNull()) return null;
        return com.google.gson.JsonParser.parseString(link(e.toString()));
    }

    private State.User user(Req r) {
        int id = r.integer("userId", r.integer("userid", r.integer("uid", r.integer("UUId", 0))));
        State.User u = st.userById(id);
        if (u == null) u = st.userByToken(r.header("token"));
        return u;
    }

    private int uid(Req r) {
        return r.integer("userId", r.integer("userid", r.integer("uid", r.integer("UUId", r.integer("user_id", 0)))));
    }

    static String md5(String s) {
        try {
            byte[] d = MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8));
            StringBuilder b = new StringBuilder();
            for (byte x : d) b.append(String.format("%02x", x));
            return b.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * The app's request signature (utils.Md5Util.getSignature(map, key)), made again here: the
     * parameters sorted by name, each "name=value&", then "key=" and the key; the MD5 of that text
     * in hex.
     */
    static String signature(Map<String, String> params, String key) {
        StringBuilder b = new StringBuilder();
        for (Map.Entry<String, String> e : new TreeMap<>(params).entrySet()) {
            if (e.getValue() == null) continue;
            b.append(e.getKey()).append('=').append(e.getValue()).append('&');
        }
        b.append("key=").append(key);
        return md5(b.toString());
    }

    /**
     * Checks the request's "sign" the way the app makes it over the named parameters. A name may be
     * "signedName:sentName" where the app signs a value under one name and sends it under another.
     * Any key of data.json "signKeys" (the keys the app's callers sign with) is accepted.
     */
    boolean signed(Req r, String... names) {
        String sign = r.param("sign");
        if (sign == null || sign.isEmpty()) return false;
        for (int pass = 0; pass < 2; pass++) {
            Map<String, String> map = new LinkedHashMap<>();
            for (String n : names) {
                String[] p = n.split(":");
                String v = r.param(p.length > 1 ? p[1] : p[0]);
                // The second pass undoes the app's own Uri.encode (which leaves no '+'): a '+' stays.
                if (v != null) map.put(p[0], pass == 0 ? v : Req.decode(v.replace("+", "%2B")));
            }
            for (JsonElement k : list("signKeys")) {
                if (signature(map, k.getAsString()).equalsIgnoreCase(sign)) return true;
            }
        }
        return false;
    }

    /**
     * Checks the signed headers the wallet and task calls carry (utils.OtherTools.getOilHeader): an
     * HS256 JWS in header "jws" over the parameters, with a key of data.json "headerKeys". Without
     * the header the call passes only when it is not required.
     */
    boolean jwsOk(Req r, boolean required) {
        String jws = r.header("jws");
        if (jws == null || jws.isEmpty()) return !required;
        String[] p = jws.split("\\.");
        if (p.length != 3) return false;
        for (JsonElement k : list("headerKeys")) {
            try {
                javax.crypto.Mac mac = javax.crypto.Mac.getInstance("HmacSHA256");
                mac.init(new SecretKeySpec(k.getAsString().getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
                byte[] sig = mac.doFinal((p[0] + "." + p[1]).getBytes(StandardCharsets.UTF_8));
                if (Base64.getUrlEncoder().withoutPadding().encodeToString(sig).equals(p[2].replace("=", ""))) return true;
            } catch (Exception ignored) {
                // next key
            }
        }
        return false;
    }

    /** The AES/ECB/PKCS5 + Base64 text the app sends for names and ID numbers (utils.AES.Encrypt). */
    String aesDecrypt(String s) {
        if (s == null || s.isEmpty()) return s;
        for (JsonElement k : list("aesKeys")) {
            try {
                Cipher c = Cipher.getInstance("AES/ECB/PKCS5Padding");
                c.init(Cipher.DECRYPT_MODE, new SecretKeySpec(k.getAsString().getBytes(StandardCharsets.UTF_8), "AES"));
                return new String(c.doFinal(Base64.getMimeDecoder().decode(s.trim())), StandardCharsets.UTF_8);
            } catch (Exception ignored) {
                // next key, else the text was not encrypted
            }
        }
        return s;
    }

    String aesEncrypt(String s) {
        return aesEncrypt(s, list("aesKeys").get(0).getAsString());
    }

    String aesEncrypt(String s, String key) {
        try {
            Cipher c = Cipher.getInstance("AES/ECB/PKCS5Padding");
            c.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "AES"));
            return Base64.getEncoder().encodeToString(c.doFinal(s.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    static String money(double yuan) {
        return String.format(java.util.Locale.US, "%.2f", yuan);
    }

    // ================================================================ menus and configs

    private void menus() {
        // AppShow.dealMenu / dealMenuList, and the qhb / cl_url / zwbm / fpjc copies of the call.
        on("/dynamic/menu/get", r -> {
            String name = r.str("configName", "");
            JsonArray items = data("menus").has(name) ? data("menus").getAsJsonArray(name) : null;
            if (items == null) return ord(201, "未配置菜单:" + name, null);
            return ok(menuItems(items, r.str("province", ""), name));
        });
        // Function search: every menu item the app can open (or one menu when configName is set).
        on("/dynamic/menu/list", r -> {
            String name = r.str("configName", "");
            if (!name.isEmpty()) return routes.get("/dynamic/menu/get").apply(r);
            List<Object> all = new ArrayList<>();
            Set<String> seen = new HashSet<>();
            for (Map.Entry<String, JsonElement> e : data("menus").entrySet()) {
                for (Object o : menuItems(e.getValue().getAsJsonArray(), "", e.getKey())) {
                    @SuppressWarnings("unchecked") Map<String, Object> it = (Map<String, Object>) o;
                    String t = String.valueOf(it.get("type"));
                    if (seen.add(String.valueOf(it.get("menuName"))) && (t.equals("1001") || t.equals("1002"))) all.add(it);
                }
            }
            return ok(all);
        });
        // AppShow.getMenuConfig: result is the config text.
        on("/navigate/get/config", r -> {
            String name = r.str("configName", "");
            JsonObject cfg = data("configs");
            if (!cfg.has(name)) return ord(201, "未配置:" + name, null);
            JsonElement v = cfg.get(name);
            return ok(link(v.isJsonPrimitive() ? v.getAsString() : v.toString()));
        });
    }

    private List<Object> menuItems(JsonArray items, String province, String configName) {
        List<Object> out = new ArrayList<>();
        int i = 0;
        for (JsonElement e : items) {
            JsonObject o = e.getAsJsonObject();
            i++;
            if (o.has("province") && !province.isEmpty() && !province.contains(o.get("province").getAsString())) continue;
            Map<String, Object> it = new LinkedHashMap<>();
            it.put("id", o.has("id") ? o.get("id").getAsInt() : Math.abs(configName.hashCode() % 10000) * 100 + i);
            it.put("configId", Math.abs(configName.hashCode() % 10000));
            it.put("menuIcon", link(State.s(o, "menuIcon")));
            it.put("menuName", State.s(o, "menuName"));
            it.put("menuTag", State.s(o, "menuTag"));
            it.put("type", o.has("type") ? State.s(o, "type") : "1001");
            JsonElement c = o.get("content");
            it.put("content", c == null || c.isJsonNull() ? "" : link(c.isJsonPrimitive() ? c.getAsString() : c.toString()));
            it.put("softIndex", i);
            it.put("whetherLogin", o.has("whetherLogin") ? o.get("whetherLogin").getAsInt() : 0);
            it.put("createTime", "2024-01-01 00:00:00");
            it.put("status", 1);
            it.put("gifIcon", link(State.s(o, "gifIcon")));
            it.put("adview", null);
            out.add(it);
        }
        return out;
    }

    // ================================================================ news and notices

    private void news() {
        // NewNewsBean {status 0, news_list}; roll news for the home flipper, news data by page.
        Function<Req, Object> news = r -> {
            List<Object> list = new ArrayList<>();
            String type = r.str("news_type", "hot");
            for (JsonElement e : list("news")) {
                JsonObject o = e.getAsJsonObject();
                Map<String, Object> n = new LinkedHashMap<>();
                n.put("news_channel", State.s(o, "channel"));
                n.put("news_type", type);
                n.put("title", State.s(o, "title"));
                n.put("news_url", link(State.s(o, "url")));
                n.put("news_pic", link(State.s(o, "pic")));
                n.put("news_pic_01", link(State.s(o, "pic")));
                n.put("news_from", State.s(o, "from"));
                n.put("news_time", st.today().toString());
                n.put("news_time_s", System.currentTimeMillis() / 1000);
                n.put("view_type", 1);
                n.put("isTop", 0);
                list.add(n);
            }
            return m("news_type", type, "visit_time", st.now(), "news_list", list, "usr_id", r.str("usr_id", ""), "status", 0);
        };
        on("/news/roll_news", news);
        // Notices of the home "helper" line: the newest first; viewflag turns true once served to the user.
        on("/notice/msg", r -> {
            State.User u = st.userById(r.integer("userid", 0));
            List<Object> out = new ArrayList<>();
            for (JsonElement e : list("notices")) {
                JsonObject o = e.getAsJsonObject();
                String id = State.s(o, "id");
                int minutes = o.has("minutesAgo") ? o.get("minutesAgo").getAsInt() : 60;
                boolean seen;
                synchronized (st) {
                    seen = u != null && !u.readNotices.add(id);
                }
                out.add(m("id", id, "title", State.s(o, "title"), "content", State.s(o, "content"),
                        "noticeTime", java.time.LocalDateTime.now().minusMinutes(minutes).format(State.TIME),
                        "viewflag", seen));
            }
            return ok(out);
        });
        // ClassInfo<List<News>>: the wallet banner news (showType 701).
        on("/api/kankan/getNews", r -> {
            List<Object> out = new ArrayList<>();
            int i = 0;
            for (JsonElement e : list("news")) {
                JsonObject o = e.getAsJsonObject();
                out.add(m("id", ++i, "title", State.s(o, "title"), "url", link(State.s(o, "url")),
                        "imagepath", link(State.s(o, "pic"))));
            }
            return ci(0, out, "", "success");
        });
        // Plain pages for the links the data file hands out.
        on("/h5", r -> new Page("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + r.path
                + "</title></head><body><h3>" + r.path.substring(Math.min(4, r.path.length())) + "</h3><p>" + st.now() + "</p></body></html>"));
        // Small files the app downloads (guide videos): the bytes named by the path.
        on("/files", r -> ("stub file " + r.path).getBytes(StandardCharsets.UTF_8));
        // Usage events (CensusUtils.TJ): accepted.
        on("/android", r -> ok(null));
        // The app's own reports (KKAddSdk through ReportUtil, JSON bodies): each kept as sent.
        for (String kind : new String[]{"event", "login", "appEnd", "device"})
            on("/report/" + kind, r -> cd(0, "成功", st.report(kind, r.json)));
        // The apps the device report asks about: [{id, parentId, packageName}].
        on("/report/needList", r -> json(st.data.get("needList")));
    }

    // ================================================================ points (score service)

    private JsonObject scoreType(String t) {
        JsonObject types = data("scoreTypes");
        return types.has(t) ? types.getAsJsonObject(t) : null;
    }

    private int signDayScore(int dayIndex) {
        JsonArray a = data("sign").getAsJsonArray("dayScores");
        return a.get(Math.min(dayIndex, a.size() - 1)).getAsInt();
    }

    /** What signing the day gives: the day score of its place in the run of signed days before it (days to come count as signed). */
    private int signDayScore(State.Points p, LocalDate day) {
        int before = 0;
        for (LocalDate b = day.minusDays(1); p.signDays.contains(b) || !b.isBefore(st.today()); b = b.minusDays(1)) before++;
        return signDayScore(before % 7);
    }

    private Map<String, Object> scoreResult(int add, State.Points p) {
        return m("addScore", add, "doubling", 0.0, "resourceScore", add, "score", add, "rewardType", 1,
                "rewardMoney", 0.0, "differenceTime", 0, "signTicketInfo", null, "totalScore", p.total);
    }

    private void points() {
        String signType = State.s(data("sign"), "scoreType");
        // The score types that sign the day (the dialog's and the gold centre's own): one sign-in a day.
        Set<String> signTypes = new HashSet<>(Collections.singleton(signType));
        if (data("sign").has("alsoScoreTypes")) for (JsonElement e : data("sign").getAsJsonArray("alsoScoreTypes")) signTypes.add(e.getAsString());
        // Daily sign-in progress (the app asks each time the user refreshes): 302 = signed today; the
        // records of the seven-day cycle are 302 signed or 301 not, isshowScore 101 shows their score.
        on("/api/score/V2/initsignTask", r -> {
            if (!signed(r, "userId", "telephone", "reqTimesTamp", "fromModel")) return cd(1003, "签名错误", null);
            int uid = uid(r);
            synchronized (st) {
                State.Points p = st.points(uid);
                boolean today = p.signDays.contains(st.today());
                int cont = st.continuousDays(uid);
                // Seven-day cycles: the days of this cycle already signed.
                int signedCount = today ? ((cont - 1) % 7) + 1 : cont % 7;
                int todayScore = signDayScore(p, st.today());
                List<Object> records = new ArrayList<>();
                for (int d = 1; d <= 7; d++) {
                    records.add(m("icopath", link(State.s(data("sign"), "icon")), "signScore", signDayScore(d - 1),
                            "signDay", d, "signed", d <= signedCount ? 302 : 301, "isshowScore", 101));
                }
                return cd(0, "成功", m("continuousDay", cont, "currentDaySigned", today ? 302 : 301,
                        "signTitle", "已连续签到<font color='#FF5A00'>" + cont + "</font>天",
                        "activeRole", State.s(data("sign"), "rule"), "scorType", Integer.parseInt(signType),
                        "doubleMutileScore", todayScore * SIGN_MULTIPLE, "doubleMutiple", SIGN_MULTIPLE,
                        "currentSignDayScore", todayScore, "signRecordList", records));
            }
        });
        // Adds the score of a score type once a day (the sign-in type signs today in): 1006 granted.
        on("/api/score/increateScore", r -> {
            if (!signed(r, "userId", "telephone", "scoreType", "reqTimesTamp", "fromModel")) return cd(1003, "签名错误", null);
            int uid = uid(r);
            String type = r.str("scoreType", "");
            synchronized (st) {
                State.Points p = st.points(uid);
                Set<String> claimed = p.claimed.computeIfAbsent(st.today(), k -> new HashSet<>());
                if (signTypes.contains(type)) {
                    if (p.signDays.contains(st.today())) return cd(1007, "今日已签到", null);
                    int add = signDayScore(p, st.today());
                    p.signDays.add(st.today());
                    claimed.addAll(signTypes);
                    st.addScore(uid, add, "每日签到");
                    return cd(1006, "签到成功", scoreResult(add, p));
                }
                // Make-up sign-in (after a reward video): signs yesterday once, paying its day score.
                if (type.equals(State.s(data("sign"), "makeUpScoreType"))) {
                    LocalDate yesterday = st.today().minusDays(1);
                    if (p.signDays.contains(yesterday)) return cd(1007, "昨日已签到,无需补签", null);
                    int add = signDayScore(p, yesterday);
                    p.signDays.add(yesterday);
                    st.addScore(uid, add, "补签");
                    return cd(1006, "补签成功", scoreResult(add, p));
                }
                JsonObject t = scoreType(type);
                if (t == null) return cd(1002, "任务不存在", null);
                int daily = t.has("daily") ? t.get("daily").getAsInt() : 1;
                Map<String, Integer> counts = p.counts.computeIfAbsent(st.today(), k -> new HashMap<>());
                if (counts.getOrDefault(type, 0) >= daily) return cd(1007, "今日已领取", null);
                int add = t.get("score").getAsInt();
                counts.merge(type, 1, Integer::sum);
                claimed.add(type);
                st.addScore(uid, add, State.s(t, "title"));
                return cd(1006, "领取成功", scoreResult(add, p));
            }
        });
        // PersonalGoldInfo: the user's gold and what it is worth.
        on("/api/score/getpersonintegrals", r -> {
            int uid = uid(r);
            if (uid == 0) return cd(1001, "用户不存在", null);
            int rate = dataInt("exchangeRate", 10000);
            synchronized (st) {
                State.Points p = st.points(uid);
                int todayScore = p.earned.getOrDefault(st.today(), 0);
                double worth = p.total / (double) rate;
                return cd(0, "成功", m("exchangeRate", rate, "todaySore", todayScore, "currentotalProfit", worth,
                        "todayProfit", todayScore / (double) rate, "totalScore", p.total, "caculationMoney", money(worth),
                        "amountMoney", money(worth + p.cashedOut), "expendScore", p.expend, "currenttotalMoney", money(worth),
                        "currentDayProfit", money(todayScore / (double) rate), "userCurrentAccrue", money(p.cashedOut),
                        "willExpireScore", 0));
            }
        });
        // Reading a news page: score per read up to the daily limit (9991).
        on("/api/news/readnews", r -> {
            int uid = uid(r);
            int limit = dataInt("newsReadsPerDay", 10);
            int per = dataInt("newsReadScore", 10);
            synchronized (st) {
                State.Points p = st.points(uid);
                int n = p.newsReads.getOrDefault(st.today(), 0);
                if (n >= limit) return cd(9991, "今日收益已达上限", null);
                long watched = r.lng("watchendtime", 0) - r.lng("watchstarttime", 0);
                if (watched < 5000) return cd(1008, "阅读时间不足", null);
                p.newsReads.put(st.today(), n + 1);
                st.addScore(uid, per, "阅读资讯");
                return cd(0, "成功", m("score", String.valueOf(per), "totalScore", p.total));
            }
        });
        // Watching videos for money: a small sum per claim up to the daily cap (9992).
        on("/api/news/moneybynews", r -> {
            if (!signed(r, "uid", "telephone:telphone", "scoreType", "watchstarttime", "watchendtime", "fromModel:frommodel"))
                return m("code", 1003, "des", "签名错误", "result", 0.0);
            int uid = uid(r);
            double cap = 1.0;
            double each = 0.05;
            synchronized (st) {
                State.Points p = st.points(uid);
                double had = p.videoMoney.getOrDefault(st.today(), 0.0);
                if (had + each > cap + 1e-9) return m("code", 9992, "des", "今日已达上限", "result", 0.0);
                p.videoMoney.put(st.today(), had + each);
                p.cashedOut += each;
                return m("code", 0, "des", "成功", "result", each);
            }
        });
        // Prizes won in the lucky draw (kept per user, seeded from data.json "prizes").
        on("/api/score/getwinRecord", r -> {
            if (!signed(r, "userId", "telephone", "reqTimesTamp")) return cd(1003, "签名错误", null);
            State.User u = st.userById(uid(r));
            return cd(0, "成功", u == null ? new ArrayList<>() : new ArrayList<>(u.prizes));
        });
        // Invitation share: the page carries the user's share code (NewBusinessUtil's "kksh_" code).
        on("/scoreService/shareservice/getShareUrl", r -> {
            State.User u = st.userById(uid(r));
            if (u == null) return cd(1001, "用户不存在", null);
            String code = "kksh_" + Base64.getEncoder().encodeToString(("shareSheBao_" + u.id).getBytes(StandardCharsets.UTF_8));
            JsonObject sh = data("share");
            return cd(0, "成功", m("title", State.s(sh, "title"), "targetUrl", st.serverUrl + "/h5/invite?code=" + code,
                    "icoUrl", link(State.s(sh, "icoUrl")), "description", State.s(sh, "description")));
        });
        on("/api/sysinit/AndroidVideoParam", r -> cd(0, "成功", dataInt("videoMaxProgress", 30)));
        // Gold redemption of an order (a prize or the wallet task): once per order. For a won prize
        // (sysorderNo = its recordId) without delivery fields the prize's gold is added and it is
        // 已领取; with them (a goods prize) they are kept as sent and it is 发放中 (being shipped).
        on("/api/score/excharge", r -> {
            if (!signed(r, "userId", "telphone", "sysorderNo", "requestTimeStamp")) return cd(1003, "签名错误", null);
            int uid = uid(r);
            String order = r.str("sysorderNo", "");
            synchronized (st) {
                State.Points p = st.points(uid);
                if (!p.exchangedOrders.add(order)) return cd(1017, "订单已兑换", null);
                State.User u = st.userById(uid);
                for (Map<String, Object> prize : u == null ? new ArrayList<Map<String, Object>>() : u.prizes) {
                    if (!order.equals(String.valueOf(prize.get("recordId")))) continue;
                    prize.put("payTime", st.now());
                    if (r.param("expressAdress") == null) {
                        int score = ((Number) prize.get("score")).intValue();
                        if (score > 0) st.addScore(uid, score, "领取奖品");
                        prize.put("lotterStatus", "已领取");
                    } else {
                        for (String k : new String[]{"expressName", "expressTelephone", "expressAdress", "remark"}) prize.put(k, r.param(k));
                        prize.put("lotterStatus", "发放中");
                    }
                }
                return cd(0, "兑换成功", bindResult(u, p));
            }
        });
        // WeChat binding of the score account: 0 bound, 1019 WeChat bound to another user, 1018 not bound.
        on("/api/scorepay/accountBind", r -> {
            if (!signed(r, "userid", "telephone", "accounttype", "fromModel", "screenname", "iconurl", "openid", "token", "requestTimeStamp", "uid"))
                return cd(1020, "绑定失败", null);
            State.User u = st.userById(uid(r));
            if (u == null) return cd(1001, "用户不存在", null);
            synchronized (st) {
                State.User other = st.userByWx(r.param("openid"));
                if (other != null && other != u) return cd(1019, "该微信已绑定其他账号", null);
                u.wxOpenId = r.param("openid");
                u.wxUid = r.param("uid");
                u.wxScreenName = Req.decode(r.str("screenname", ""));
                u.wxIconUrl = r.param("iconurl");
            }
            return cd(0, "绑定成功", null);
        });
        on("/api/scorepay/validateBind", r -> {
            if (!signed(r, "userid", "telephone", "accounttype", "fromModel", "requestTimeStamp")) return cd(1003, "签名错误", null);
            State.User u = st.userById(uid(r));
            if (u == null || u.wxOpenId == null) return cd(1018, "未绑定微信", null);
            return cd(0, "已绑定", bindResult(u, st.points(u.id)));
        });
        // Cash-out to WeChat: a payment, so it is never paid here.
        on("/api/scorepay/cashtowall", r -> {
            if (!signed(r, "userid", "telephone", "requestTimeStamp", "paystyle")) return cd(1003, "签名错误", null);
            // Cash levels 101101.. are 1, 3, 5, 10, 20, 50 yuan; the gold they cost goes off the balance.
            double[] yuan = {1, 3, 5, 10, 20, 50};
            int level = r.integer("cashlevel", 0) - 101101;
            if (level < 0 || level >= yuan.length) return cd(1002, "提现档位不存在", null);
            State.User u = st.userById(uid(r));
            if (u == null || u.wxOpenId == null) return cd(1029, "未绑定微信", null);
            int rate = dataInt("exchangeRate", 10000);
            int cost = (int) Math.round(yuan[level] * rate);
            synchronized (st) {
                State.Points p = st.points(u.id);
                if (p.total < cost) return cd(1030, "余额不足", null);
                p.total -= cost;
                p.expend += cost;
                p.cashedOut += yuan[level];
                p.cashRecords.add(m("money", yuan[level], "cashlevel", level + 101101, "createTime", st.now()));
                return cd(0, "成功", m("totalMoney", p.total / (double) rate));
            }
        });
        on("/api/scorepay/cashMoney", r -> {
            if (!signed(r, "userid", "telephone", "requestTimeStamp", "paystyle", "recordId", "userorderno", "giftId"))
                return cd(1003, "签名错误", null);
            State.User u = st.userById(uid(r));
            if (u == null || u.wxOpenId == null) return cd(1018, "未绑定微信", null);
            return cd(1023, "支付未完成", null);
        });
        // Cash-out records: 1070 = none yet (the 1 yuan first cash-out is offered), 1071 = has some.
        on("/api/scorePayService/validateCashRecord", r -> {
            State.Points p = st.points(uid(r));
            synchronized (st) {
                double sum = p.cashRecords.stream().mapToDouble(c -> ((Number) c.get("money")).doubleValue()).sum();
                return p.cashRecords.isEmpty() ? cd(1070, "无提现记录", m("totalMoney", 0.0)) : cd(1071, "已有提现记录", m("totalMoney", sum));
            }
        });
        // This week's sign-in state per weekday (DaySignAdapter): 302 signed, 301 today not signed yet,
        // 303 not signed (a day missed or to come); yesterday not signed is 301 too, which the app marks
        // 304 (to make up). sourceScore is what signing that day gives, the days up to it signed.
        on("/api/score/getuserTaskStatus", r -> {
            if (!signed(r, "userId", "telephone", "fromModel")) return cd(1003, "签名错误", null);
            State.Points p = st.points(uid(r));
            LocalDate monday = st.today().with(DayOfWeek.MONDAY);
            String[] week = {"周一", "周二", "周三", "周四", "周五", "周六", "周日"};
            List<Object> days = new ArrayList<>();
            synchronized (st) {
                for (int i = 0; i < 7; i++) {
                    LocalDate d = monday.plusDays(i);
                    int status = p.signDays.contains(d) ? 302 : d.isBefore(st.today().minusDays(1)) || d.isAfter(st.today()) ? 303 : 301;
                    days.add(m("status", status, "desc", status == 302 ? "已签到" : week[i], "sourceScore", signDayScore(p, d)));
                }
            }
            return cd(0, "成功", m("currentDayofWeek", st.today().getDayOfWeek().getValue(), "dateTaskStatus", days));
        });
        // Reward videos: the gold a watched video pays.
        on("/api/news/readVideoMoney", r -> {
            if (!signed(r, "userId", "telephone", "taskId", "reqStamp", "fromModel")) return cd(1003, "签名错误", null);
            int uid = uid(r);
            synchronized (st) {
                State.Points p = st.points(uid);
                String key = "video" + r.integer("taskId", 0);
                if (!p.claimed.computeIfAbsent(st.today(), k -> new HashSet<>()).add(key)) return cd(1007, "今日已领取", null);
                int add = dataInt("rewardVideoScore", 50);
                st.addScore(uid, add, "激励视频");
                return cd(0, "成功", m("score", add, "resourceScore", add, "rewardType", 1, "addScore", add, "doubling", 0.0,
                        "rewardMoney", 0.0, "differenceTime", 0, "recordId", st.nextRecordId(), "packageMoney", "0.00"));
            }
        });
        // The sign-in's ×3 (taskid a sign score type) pays today's day score SIGN_MULTIPLE times over, once;
        // another record pays the reward video's gold.
        on("/api/exchargeservice/doubleExcharge", r -> {
            int uid = uid(r);
            boolean sign = signTypes.contains(r.str("taskid", ""));
            synchronized (st) {
                State.Points p = st.points(uid);
                if (sign && !p.signDays.contains(st.today())) return cd(1008, "今日未签到", null);
                if (!p.claimed.computeIfAbsent(st.today(), k -> new HashSet<>()).add("double" + (sign ? "sign" : r.integer("recordId", 0))))
                    return cd(1007, "已翻倍", null);
                int add = sign ? signDayScore(p, st.today()) * SIGN_MULTIPLE : dataInt("rewardVideoScore", 50);
                st.addScore(uid, add, "金币翻倍");
                return cd(1006, "成功", m("score", add, "addScore", add, "resourceScore", add));
            }
        });
        // Steps: the day's step count earns gold once it reaches the goal.
        on("/api/walkservice/getstep", r -> {
            if (!signed(r, "userid", "telephone", "stepNum", "reqStamp")) return cd(1003, "签名错误", null);
            int uid = uid(r);
            synchronized (st) {
                State.Points p = st.points(uid);
                p.stepsByDay.put(st.today().getDayOfYear(), r.integer("stepNum", 0));
            }
            return cd(0, "成功", null);
        });
        // Gold and ranking lists built from the accounts the server holds.
        on("/api/userservice/getScoreRank", r -> rank(uid(r), true));
        on("/api/userservice/getRanking", r -> rank(uid(r), false));
        // Lucky-draw chances per event: 1026 = none granted yet, plusdraw grants one (1006).
        on("/scoreService/drawservice/drawStatus", r -> {
            State.User u = st.userById(uid(r));
            if (u == null) return cd(1001, "用户不存在", null);
            return u.drawChances > 0 ? cd(0, "已有抽奖机会", String.valueOf(u.drawChances)) : cd(1026, "未获得抽奖机会", "0");
        });
        on("/scoreService/drawservice/plusdraw", r -> {
            State.User u = st.userById(uid(r));
            if (u == null) return cd(1001, "用户不存在", null);
            synchronized (st) {
                if (u.drawChances > 0) return cd(1027, "已获得抽奖机会", String.valueOf(u.drawChances));
                u.drawChances++;
            }
            return cd(1006, "获得一次抽奖机会", String.valueOf(u.drawChances));
        });
    }

    private Map<String, Object> bindResult(State.User u, State.Points p) {
        return m("moneyDetail", money(p.total / (double) dataInt("exchangeRate", 10000)),
                "iconUrl", u == null ? "" : u.wxIconUrl, "screenName", u == null ? "" : u.wxScreenName,
                "payTime", st.now(), "ticketNo", "", "totalMoney", money(p.cashedOut));
    }

    private Map<String, Object> rank(int uid, boolean gold) {
        List<Object[]> rows = new ArrayList<>();
        synchronized (st) {
            for (State.User u : st.users.values()) {
                State.Points p = st.points(u.id);
                rows.add(new Object[]{u, gold ? p.total : p.cashedOut});
            }
        }
        rows.sort((a, b) -> Double.compare(((Number) b[1]).doubleValue(), ((Number) a[1]).doubleValue()));
        List<Object> list = new ArrayList<>();
        int myRank = 0;
        for (int i = 0; i < rows.size(); i++) {
            State.User u = (State.User) rows.get(i)[0];
            if (u.id == uid) myRank = i + 1;
            if (gold) list.add(m("accountphoto", u.photo, "accumulated", rows.get(i)[1], "cusname", u.cusName));
            // The money list's adapter shows the name as it comes; the gold list's decrypts it.
            else list.add(m("accountphoto", u.photo, "accumulatedmoney", money(((Number) rows.get(i)[1]).doubleValue()), "cusname", des.decrypt(u.cusName)));
        }
        String pct = rows.isEmpty() || myRank == 0 ? "0%" : (100 * (rows.size() - myRank) / rows.size()) + "%";
        return cd(0, "成功", gold ? m("percentage", pct, "rankNo", myRank, "list", list)
                : m("percentage", pct, "rankNo", myRank, "rankList", list));
    }

    // ================================================================ tasks

    private int taskStatus(int uid, String key) {
        State.Points p = st.points(uid);
        return p.claimed.getOrDefault(st.today(), Collections.emptySet()).contains(key) ? 2 : 0;
    }

    private void tasks() {
        // Gold-centre tasks (Gold_MissionActivity): status 304 = done today.
        Function<Req, List<Object>> goldTasks = r -> {
            int uid = uid(r);
            List<Object> out = new ArrayList<>();
            for (JsonElement e : list("goldTasks")) {
                JsonObject o = e.getAsJsonObject();
                String id = State.s(o, "taskId");
                boolean done;
                synchronized (st) {
                    done = st.points(uid).claimed.getOrDefault(st.today(), Collections.emptySet()).contains(id);
                }
                JsonObject t = scoreType(id);
                out.add(m("clickeventFlag", o.has("clickeventFlag") ? o.get("clickeventFlag").getAsInt() : 0,
                        "clickTime", o.has("clickTime") ? o.get("clickTime").getAsInt() : 0, "clickDesc", State.s(o, "clickDesc"),
                        "icoUrl", link(State.s(o, "icoUrl")), "taskId", Integer.parseInt(id), "taskStatus", done ? 304 : 303,
                        "taskStatusDes", done ? "已完成" : "去完成", "sourceScore", t == null ? 0 : t.get("score").getAsInt(),
                        "eventTypeName", State.s(o, "eventTypeName"), "eventFlag", o.get("eventFlag").getAsInt(),
                        "eventTitle", State.s(o, "eventTitle"), "eventDes", State.s(o, "eventDes"), "eventParam", link(State.s(o, "eventParam"))));
            }
            return out;
        };
        on("/api/taskservice/initTaskQuery", r -> cd(0, "成功", goldTasks.apply(r)));
        on("/api/taskservice/getNewTaskInfo", r -> {
            List<Object> info = goldTasks.apply(r);
            int done = 0;
            for (Object o : info) if (((Map<?, ?>) o).get("taskStatus").equals(304)) done++;
            int uid = uid(r);
            List<Object> levels = new ArrayList<>();
            for (JsonElement e : list("taskLevels")) {
                JsonObject o = e.getAsJsonObject();
                levels.add(m("taskId", o.get("taskId").getAsInt(), "eventType", null, "eventParams", null, "taskName", State.s(o, "taskName"),
                        "taskDescribed", null, "taskRequireType", 1001, "taskRequire", State.s(o, "taskRequire"),
                        "taskAwardType", "1", "taskAward", State.s(o, "taskAward"), "taskImage", link(State.s(o, "taskImage")),
                        "taskFinishImage", link(State.s(o, "taskImage")), "performStatus", taskStatus(uid, State.s(o, "taskId"))));
            }
            return cd(0, "成功", m("totalTaskCount", info.size(), "finalTaskCount", done, "notFinalTaskCount", info.size() - done,
                    "taskInfoList", info, "taskLevelList", levels));
        });
        // Reward-video tasks of the gold centre: status 1 = watched today.
        on("/api/taskservice/initTask", r -> {
            int uid = uid(r);
            List<Object> out = new ArrayList<>();
            for (JsonElement e : list("videoTasks")) {
                JsonObject o = e.getAsJsonObject();
                int id = o.get("taskId").getAsInt();
                out.add(m("taskId", id, "taskName", State.s(o, "taskName"), "status", taskStatus(uid, "video" + id) == 2 ? 1 : 0));
            }
            return cd(0, "成功", out);
        });
        // Task groups of the "life" page: performStatus 0 to do, 2 rewarded today.
        on("/common_task/task_list", r -> {
            String group = r.str("taskGroup", "");
            JsonObject groups = data("taskGroups");
            if (!groups.has(group)) return ord(201, "任务组不存在", null);
            JsonObject g = groups.getAsJsonObject(group);
            int uid = uid(r);
            List<Object> details = new ArrayList<>();
            for (JsonElement e : g.getAsJsonArray("tasks")) {
                JsonObject o = e.getAsJsonObject();
                details.add(m("taskId", o.get("taskId").getAsInt(), "eventType", o.get("eventType").getAsInt(),
                        "eventParams", link(State.s(o, "eventParams")), "taskName", State.s(o, "taskName"),
                        "taskDescribed", State.s(o, "taskDescribed"), "taskRequireType", o.get("taskRequireType").getAsInt(),
                        "taskRequire", State.s(o, "taskRequire"), "taskAwardType", 1, "taskAward", State.s(o, "taskAward"),
                        "taskImage", link(State.s(o, "taskImage")), "taskFinishImage", link(State.s(o, "taskImage")),
                        "performStatus", taskStatus(uid, "task" + o.get("taskId").getAsInt())));
            }
            return ok(m("taskGroupName", State.s(g, "taskGroupName"), "taskGroupImage", link(State.s(g, "taskGroupImage")),
                    "appName", "kksh", "terminalType", 1, "taskDetailList", details));
        });
        on("/common_task/add_grant_task_award", r -> {
            if (!jwsOk(r, true)) return ord(401, "签名错误", null);
            Object award = grantTask(r);
            if (award instanceof String) return ord(201, (String) award, null);
            return ok(BackendServer.GSON.toJson(award));
        });
        on("/common_task/grant_task_award", r -> {
            if (!jwsOk(r, true)) return ord(401, "签名错误", null);
            Object award = grantTask(r);
            if (award instanceof String) return ord(201, (String) award, null);
            return ok(award);
        });
    }

    /** Rewards a life-page task once a day; the award map, or the reason it was refused. */
    private Object grantTask(Req r) {
        int uid = uid(r);
        int taskId = r.integer("taskId", 0);
        JsonObject task = null;
        for (Map.Entry<String, JsonElement> g : data("taskGroups").entrySet()) {
            for (JsonElement e : g.getValue().getAsJsonObject().getAsJsonArray("tasks")) {
                if (e.getAsJsonObject().get("taskId").getAsInt() == taskId) task = e.getAsJsonObject();
            }
        }
        if (task == null || st.userById(uid) == null && uid == 0) return "任务不存在";
        synchronized (st) {
            State.Points p = st.points(uid);
            if (!p.claimed.computeIfAbsent(st.today(), k -> new HashSet<>()).add("task" + taskId)) return "今日已领取";
            int award = Integer.parseInt(State.s(task, "taskAward"));
            st.addScore(uid, award, State.s(task, "taskName"));
            return m("taskAwardType", 1, "taskAward", String.valueOf(award));
        }
    }

    // ================================================================ activity / portal

    private Map<String, Object> noPopUp() {
        return ok(m("isPopUp", 0, "popUpInfo", null));
    }

    private void activity() {
        // Pop-ups: one campaign per user at most once (data.json "popUp").
        Function<Req, Object> pop = r -> {
            State.User u = user(r);
            JsonObject p = data("popUp");
            if (u == null || p.size() == 0) return noPopUp();
            synchronized (st) {
                if (!u.grantedCoupons.add("pop:" + r.path)) return noPopUp();
            }
            Map<String, Object> info = m("id", State.s(p, "id"), "popName", State.s(p, "popName"), "popDesc", State.s(p, "popDesc"),
                    "popUrl", link(State.s(p, "popUrl")), "popImg", link(State.s(p, "popImg")), "popType", 1,
                    "eventFlag", p.get("eventFlag").getAsInt(), "eventParam", link(State.s(p, "eventParam")), "isLogin", 1,
                    "version", "", "terminalType", 1, "sourceApp", "kksh", "executeFrequency", 1, "standbyField", "");
            return ok(m("isPopUp", 1, "popUpInfo", info));
        };
        on("/pop/active/common/check", pop);
        on("/pop/active/second/start/app", pop);
        on("/pop/active/auth/success", pop);
        // The app's own splash (WellcomeActivity): data.json "splash".
        on("/pop/active/user/start/app", r -> {
            JsonObject sp = data("splash");
            if (sp.size() == 0) return ord(201, "无开屏", null);
            return ok(m("popUpInfo", m("id", sp.get("id").getAsLong(), "popImg", link(State.s(sp, "popImg")),
                    "eventFlag", sp.get("eventFlag").getAsInt(), "eventParam", link(State.s(sp, "eventParam")))));
        });
        // Invite code: a user can be invited once, not by himself.
        on("/active_invite/invite", r -> {
            State.User u = user(r);
            int inviter = r.integer("inviteUid", r.integer("inviteCode", r.integer("code", 0)));
            if (u == null) return ord(700, "未登录", null);
            synchronized (st) {
                if (u.invitedBy != null) return ord(201, "已绑定过邀请人", m("isPopUp", 0));
                if (inviter == u.id || st.userById(inviter) == null) return ord(202, "邀请码无效", m("isPopUp", 0));
                u.invitedBy = inviter;
                u.drawChances++;
            }
            return ok(m("isPopUp", 0, "popUpInfo", null));
        });
        // Clipboard invite/share codes ("kksh_" + Base64 of shareSheBao_<uid>).
        on("/common_task/resolutionCode", r -> {
            String code = r.str("inviteCode", "");
            String text = code.startsWith("kksh_") ? code.substring(5) : code;
            try {
                text = new String(Base64.getMimeDecoder().decode(text), StandardCharsets.UTF_8);
            } catch (IllegalArgumentException ignored) {
                // not Base64: kept as sent
            }
            if (!text.matches(".*\\d+$")) return ord(201, "邀请码无效", null);
            int inviter = Integer.parseInt(text.replaceAll(".*?(\\d+)$", "$1"));
            if (st.userById(inviter) == null) return ord(201, "邀请码无效", null);
            return ok(m("pop", true, "receive", false, "jump", false, "imageUrl", link("{server}/h5/invite.png"),
                    "eventFlag", 101, "eventParam", "mineInvitationFriend", "activityId", inviter));
        });
        // Share campaigns (H5 pages call them through WxPayWebUtil): shares are counted per day
        // (result {"todayShareCount"}), the award of the day is granted after the first share.
        Function<Req, Object> share = r -> {
            State.User u = user(r);
            if (u == null) return ord(700, "未登录", null);
            String key = "share:" + r.path + ":" + st.today();
            int n;
            synchronized (st) {
                n = u.shares.merge(key, 1, Integer::sum);
            }
            return ok(BackendServer.GSON.toJson(m("todayShareCount", n, "inviteCode", r.str("inviteCode", ""))));
        };
        Function<Req, Object> shareAward = r -> {
            State.User u = user(r);
            if (u == null && r.param("str") != null) {
                synchronized (st) {
                    for (State.User x : st.users.values()) if (r.param("str").equals(des.decrypt(x.phone))) u = x;
                }
            }
            if (u == null) return ord(700, "未登录", null);
            String base = r.path.startsWith("/electric_active") ? "/electric_active/user_share" : r.path.replace("grant_share_award", "invite_share");
            synchronized (st) {
                if (u.shares.getOrDefault("share:" + base + ":" + st.today(), 0) == 0) return ord(201, "请先分享", null);
                if (!u.grantedCoupons.add("award:" + r.path + ":" + st.today())) return ord(202, "今日奖励已领取", null);
                st.addScore(u.id, dataInt("shareAward", 100), "分享奖励");
            }
            return ok(BackendServer.GSON.toJson(m("award", dataInt("shareAward", 100))));
        };
        for (String s : new String[]{"/invite/share", "/august/invite/share", "/experience_share"}) {
            on(s + "/invite_share", share);
            on(s + "/grant_share_award", shareAward);
        }
        on("/electric_active/user_share", share);
        on("/electric_active/grant_share_award", shareAward);
        // Goods of the gold mall.
        on("/mall/goods/list/all", r -> {
            List<Object> out = new ArrayList<>();
            for (JsonElement e : list("goods")) out.add(json(e));
            return ok(out);
        });
        // Coupons the user holds (granted through coupon/grant/group).
        on("/electric_charge/query/cate/coupons", r -> {
            State.User u = user(r);
            List<Object> out = new ArrayList<>();
            if (u != null) {
                synchronized (st) {
                    int i = 0;
                    for (String c : u.grantedCoupons) {
                        if (!c.startsWith("coupon:")) continue;
                        out.add(m("id", ++i, "couponName", c.substring(7), "limitDescription", "", "businessType", 1, "isRate", 0,
                                "subAmount", "5", "fullAmount", "50", "status", 0, "extendInfo", "", "createTime", st.now(),
                                "uid", String.valueOf(u.id), "couponId", i, "couponNo", "C" + u.id + i,
                                "expireTime", st.today().plusDays(30).toString(), "fromModel", "1"));
                    }
                }
            }
            return ok(out);
        });
        on("/coupon/grant/group", r -> {
            if (!jwsOk(r, true)) return ord(401, "签名错误", null);
            State.User u = user(r);
            if (u == null) return ord(700, "未登录", null);
            String group = r.str("groupId", r.str("group", "default"));
            synchronized (st) {
                if (!u.grantedCoupons.add("coupon:" + group)) return ord(201, "已领取", null);
            }
            return ok(null);
        });
        // AI guide videos the app downloads (frequency in days).
        on("/pop/active/videoList", r -> {
            List<Object> out = new ArrayList<>();
            for (JsonElement e : list("guideVideos")) {
                JsonObject o = e.getAsJsonObject();
                String url = link(State.s(o, "videoUrl"));
                out.add(m("id", o.get("id").getAsInt(), "position", State.s(o, "position"), "videoUrl", url, "videoPath", null,
                        "videoMd5", md5("stub file " + url.replaceAll("^https?://[^/]+", "")), "frequency", o.get("frequency").getAsInt()));
            }
            return ok(out);
        });
        on("/electronic/social/issuance/kinship", r -> ok(Arrays.asList("本人", "父母", "配偶", "子女", "其他")));
        // Electronic social security card sign: the card SDK is not available, so no card is issued.
        on("/electronic/social/issuance/getSign", r -> ord(201, "电子社保卡服务暂不可用", null));
        for (String ess : new String[]{"/electronic/social/issuance/refreshToken", "/electronic/social/issuance/updateSign",
                "/electronic/social/certification/saveCertification", "/electronic/social/issuance/bindListNoTransfer"})
            on(ess, r -> ord(201, "电子社保卡服务暂不可用", null));
        // Agent (zhuanzhuanke) identity: 1 ordinary user.
        on("/agent/activity/getOrBindAgentUserInfo", r -> {
            State.User u = user(r);
            if (u == null) return ord(700, "未登录", null);
            return ok(m("agentUserSituation", u.agentId == 0 ? 1 : 2, "agentUserInfo", m("id", u.agentId)));
        });
        on("/api/active/getActiveInfo", r -> ok(null));
        // Auth result report of the allowance check: kept as a record.
        on("/user_authentication/to_authentication", r -> {
            State.User u = user(r);
            if (u == null) return ord(700, "未登录", null);
            Map<String, Object> rec = m("createTime", st.now(), "personName", r.str("userName", ""), "identityNumber",
                    aesDecrypt(r.str("idCard", "")), "suggest", "认证成功", "nowAddress", r.str("province", ""), "match_state", 0);
            State.Person p = st.person(aesDecrypt(r.str("idCard", "")));
            synchronized (st) {
                u.certRecords.add(0, rec);
                if (p != null && "3".equals(r.param("authenticationType"))) p.civilAuthYear = st.today().getYear();
            }
            return ok(null);
        });
        on("/renshe/userInvite/invite", r -> {
            State.User u = user(r);
            return u == null ? ord(700, "未登录", null) : ok(null);
        });
        // Social-security payment entries (DialogSocialPay): type 0 a mini-program, type 1 an
        // Alipay link, left out when the phone has no Alipay (alipay=0).
        on("/app/get_shebao_pay", r -> {
            boolean alipay = r.integer("alipay", 0) == 1;
            Map<String, List<Object>> lists = new LinkedHashMap<>();
            for (String key : new String[]{"hot", "all"}) {
                List<Object> out = new ArrayList<>();
                for (JsonElement e : data("socialPay").getAsJsonArray(key)) {
                    JsonObject o = e.getAsJsonObject();
                    if (o.get("type").getAsInt() == 1 && !alipay) continue;
                    out.add(m("province", State.s(o, "province"), "type", o.get("type").getAsInt(), "url", State.s(o, "url")));
                }
                lists.put(key, out);
            }
            return m("status", 0, "err_info", "", "result", m("hot", lists.get("hot"), "all", lists.get("all")));
        });
        // Social-security payment entry per province (shebao_pay_count counts the hits).
        Map<String, Integer> hotCount = new HashMap<>();
        on("/app/shebao_pay_count", r -> {
            synchronized (hotCount) {
                hotCount.merge(r.str("province", ""), 1, Integer::sum);
                return m("status", 0, "err_info", "", "result", hotCount.get(r.str("province", "")));
            }
        });
    }

    // ================================================================ identity checks

    private Map<String, Object> authAddress(State.Person p, String phone) {
        JsonObject a = p.area;
        return m("provinceName", State.s(a, "provinceName"), "cityName", State.s(a, "cityName"),
                "countryName", State.s(a, "countryName"), "townName", State.s(a, "townName"),
                "villageName", State.s(a, "villageName"), "companyName", State.s(a, "companyName"),
                "telphoneValue", phone, "verify_type", a.has("verify_type") ? a.get("verify_type").getAsInt() : 0);
    }

    /** The person named by the request's sql id ("id") or its (encrypted) ID number. */
    private State.Person checkedPerson(Req r) {
        String sql = r.param("id");
        synchronized (st) {
            if (sql != null && !sql.isEmpty()) {
                for (State.Person p : st.persons.values()) if (sql.equals(p.sqlId)) return p;
            }
        }
        return st.person(aesDecrypt(r.param("identityNumber")));
    }

    private static boolean isImage(byte[] b) {
        return b != null && b.length > 3 && ((b[0] & 0xFF) == 0xFF && (b[1] & 0xFF) == 0xD8 || (b[0] & 0xFF) == 0x89 && b[1] == 'P');
    }

    /** The answer to a photo check of the person: 0 verified, 4 no face found, 42 green channel, 28 under review. */
    private Map<String, Object> verify(Req r, State.Person p, byte[] photo, boolean green) {
        if (p == null) return ci(1015, null, "", "人员不存在");
        synchronized (st) {
            if (p.underReview) return ci(28, null, p.sqlId, "信息正在审核中");
            int fails = p.failures.getOrDefault(st.today(), 0);
            if (!green && fails >= dataInt("photoFailuresBeforeGreen", 3)) return ci(42, null, p.sqlId, "请使用绿色通道认证");
            if (!isImage(photo)) {
                p.failures.put(st.today(), fails + 1);
                return ci(4, null, p.sqlId, "照片识别不成功");
            }
            p.verifiedDays.add(st.today());
            p.verifyPhoto = photo;
            State.User u = st.userById(r.integer("userId", p.checkedBy));
            if (u != null) addCertRecord(u, p, "认证成功", 0);
        }
        return ci(0, "认证成功", p.sqlId, "success");
    }

    /**
     * Adds a record to the account's list, once per person and day. match_state as the records
     * list reads it: 0 success, 1 not finished, 2 failed, 3 under review.
     */
    private void addCertRecord(State.User u, State.Person p, String suggest, int match) {
        String day = st.today().toString();
        for (Map<String, Object> rec : u.certRecords) {
            if (p.idNumber.equals(rec.get("identityNumber")) && String.valueOf(rec.get("createTime")).startsWith(day)
                    && Integer.valueOf(match).equals(rec.get("match_state"))) return;
        }
        u.certRecords.add(0, m("createTime", st.now(), "personName", p.name, "identityNumber", p.idNumber,
                "suggest", suggest, "nowAddress", p.nowAddress == null ? State.s(p.area, "provinceName") : p.nowAddress,
                "match_state", match));
    }

    private void identity() {
        // Step 1 of a check (name + ID number): 0 already verified today, 3/26 bind the area, 1015
        // not in the register (third party), 2 name does not match, 43 daily limit of the account.
        on("/api/kankan/province", r -> {
            String name = aesDecrypt(r.param("name"));
            String id = aesDecrypt(r.param("identityNumber"));
            State.User u = st.userById(r.integer("userId", 0));
            if (u == null) return m("code", 700, "bak", "", "param", "", "msg", "未登录");
            if (!signedArea(r)) return m("code", 5, "bak", "", "param", "", "msg", "签名错误");
            State.Person p = st.person(id);
            if (p == null) return m("code", 1015, "bak", "", "param", "", "msg", "未查询到参保信息");
            if (!p.name.equals(name)) return m("code", 2, "bak", "", "param", aesEncrypt(p.name), "msg", "姓名错误");
            synchronized (st) {
                if (p.verifiedDays.contains(st.today())) {
                    String photo = p.verifyPhoto == null ? "" : Base64.getEncoder().encodeToString(p.verifyPhoto);
                    return m("code", 0, "bak", p.sqlId, "param", BackendServer.GSON.toJson(m("verifyPhoto", photo)), "msg", "今日已认证");
                }
                Set<Integer> todays = u.authPersonsByDay.computeIfAbsent(st.today().toString(), k -> new TreeSet<>());
                int key = p.idNumber.hashCode();
                if (!todays.contains(key) && todays.size() >= dataInt("dailyAuthPersons", 5))
                    return m("code", 43, "bak", "", "param", "", "msg", "当天认证人数已达上限");
                todays.add(key);
                if (p.sqlId == null) p.sqlId = String.valueOf(st.nextRecordId());
                p.checkedBy = u.id;
                int code = p.boundArea == null ? 3 : 26;
                return m("code", code, "bak", p.sqlId, "param", BackendServer.GSON.toJson(authAddress(p, u.phone)), "msg", "请绑定地区");
            }
        });
        // Binding the person's area (DES text as sent), with or without OCR photos.
        on("/api/kankan/verifyAddress", r -> {
            State.Person p = checkedPerson(r);
            if (p == null) return ci(1015, null, "", "人员不存在");
            synchronized (st) {
                p.boundArea = new LinkedHashMap<>();
                for (String k : new String[]{"province_name", "city_name", "county_name", "town_name", "village_name", "company_name", "phone_number"})
                    p.boundArea.put(k, r.str(k, ""));
                if (r.files.containsKey("ocrTotalPhoto")) p.idCardPhoto = r.files.get("ocrTotalPhoto");
            }
            return ci(0, "绑定成功", p.sqlId, "success");
        });
        on("/api/kankan/addressRelation", r -> {
            State.Person p = checkedPerson(r);
            if (p == null) return ci(1015, null, "", "人员不存在");
            synchronized (st) {
                p.nowAddress = des.decrypt(r.str("now_address", ""));
            }
            return ci(0, "success", p.sqlId, "成功");
        });
        // Live photo: "photo" part plus the other frames.
        on("/api/kankan/verifyPhoto", r -> verify(r, checkedPerson(r), r.files.get("photo"), false));
        on("/api/kankan/greenChannelVerify", r -> {
            State.Person p = checkedPerson(r);
            byte[] photo = r.files.values().stream().filter(Routes::isImage).findFirst().orElse(null);
            return verify(r, p, photo, true);
        });
        // Collection (information gathering) of a person through the green channel.
        on("/api/kankan/greenChannelInsert", r -> {
            String name = aesDecrypt(r.param("name"));
            String id = aesDecrypt(r.param("identityNumber"));
            if (id == null || id.isEmpty()) return ci(6, null, "", "身份证号不能为空");
            State.Person p = st.person(id);
            synchronized (st) {
                if (p == null) p = st.addPerson(id, name);
                if (p.sqlId == null) p.sqlId = String.valueOf(st.nextRecordId());
                State.User u = st.userById(r.integer("userId", 0));
                if (u != null) u.collectRecords.add(0, m("createTime", st.now(), "data_state", 1, "description", "采集成功",
                        "identityNumber", p.idNumber, "name", p.name));
            }
            return ci(0, "采集成功", p.sqlId, "success");
        });
        // ID-card photo check: 1203 no ID photo on file (take one), 1204 photo on file (send to review).
        on("/api/kankan/validateIdCardPhoto", r -> {
            State.Person p = checkedPerson(r);
            if (p == null) return ci(1015, null, "", "人员不存在");
            return p.idCardPhoto == null ? ci(1203, null, p.sqlId, "请拍摄身份证") : ci(1204, null, p.sqlId, "提交人工审核");
        });
        on("/api/kankan/manualVerification", r -> {
            State.Person p = checkedPerson(r);
            if (p == null) return ci(1015, null, "", "人员不存在");
            synchronized (st) {
                for (byte[] f : r.files.values()) if (isImage(f)) p.idCardPhoto = f;
                p.underReview = true;
            }
            return ci(0, "已提交人工审核", p.sqlId, "success");
        });
        // This month's checks of the account against its limit.
        on("/api/verify/getAlreadyCount", r -> {
            State.User u = st.userById(r.integer("userId", 0));
            if (u == null) return cd(1001, "用户不存在", null);
            int n;
            synchronized (st) {
                String month = st.today().toString().substring(0, 7);
                n = (int) u.certRecords.stream().filter(x -> String.valueOf(x.get("createTime")).startsWith(month)).count();
            }
            return cd(0, "成功", m("certRealNameCount", u.realName.isEmpty() ? 0 : 1,
                    "maxcount", dataInt("monthlyAuthMax", 20), "alreadyCount", n));
        });
        on("/api/verify/insertCerRecord", r -> {
            State.User u = st.userById(r.integer("userId", 0));
            if (u == null) return ci(1001, null, "", "用户不存在");
            State.Person p = st.person(aesDecrypt(r.param("identityNumber")));
            synchronized (st) {
                if (p == null) p = st.addPerson(aesDecrypt(r.param("identityNumber")), aesDecrypt(r.param("personName")));
                addCertRecord(u, p, "0".equals(r.param("certificationStatus")) ? "认证成功" : "认证失败",
                        "0".equals(r.param("certificationStatus")) ? 0 : 2);
            }
            return ci(0, "记录成功", "", "success");
        });
        // Green channel shown where data.json "greenChannelProvinces" lists the province, else 1202 (hide).
        on("/api/display/isCerGreenChannelShow", r -> {
            String prov = r.str("provinceName", "");
            for (JsonElement e : list("greenChannelProvinces")) if (!prov.isEmpty() && prov.contains(e.getAsString())) return cd(0, "显示", null);
            return cd(1202, "不显示", null);
        });
        // Allowance check records of the account (state 0); authStatus 0 success, 3 under review, else failed.
        on("/renshe/multichannel/auth/record", r -> {
            State.User u = user(r);
            if (u == null) return ord(700, "未登录", null);
            List<Object> out = new ArrayList<>();
            synchronized (st) {
                for (Map<String, Object> rec : u.certRecords) {
                    boolean okRec = Integer.valueOf(0).equals(rec.get("match_state"));
                    out.add(m("name", rec.get("personName"), "idCard", rec.get("identityNumber"), "verifyMode", "人脸识别",
                            "authTypeInfo", rec.get("suggest"), "authStatus", rec.get("match_state"), "authTime", rec.get("createTime"),
                            "errorMsg", okRec ? "" : rec.get("suggest"), "auditInfo", ""));
                }
            }
            return ord(0, "成功", out);
        });
        // Third-party check records (Alipay / WeChat routes).
        on("/social/auth/record/save", r -> {
            State.User u = user(r);
            if (u == null) return ord(700, "未登录", null);
            synchronized (st) {
                u.thirdAuthRecords.add(0, m("id", st.nextRecordId(), "uid", u.id, "name", r.str("name", ""), "tel", r.str("tel", ""),
                        "idcard", r.str("idcard", ""), "type", r.str("type", ""), "terminal", "Android", "version", r.str("version", ""),
                        "createTime", st.now(), "createTimeStr", st.now()));
            }
            return ok(null);
        });
        on("/social/auth/record/query", r -> {
            State.User u = user(r);
            return u == null ? ord(700, "未登录", null) : ok(new ArrayList<>(u.thirdAuthRecords));
        });
    }

    /** AreaService.getProvinces sign: Md5Util.getMD5String(["identityNumber","name"], [id, name]). */
    private boolean signedArea(Req r) {
        String sign = r.str("sign", "");
        String text = "identityNumber=" + r.str("identityNumber", "") + "&name=" + r.str("name", "");
        return sign.equalsIgnoreCase(md5(text)) || sign.equalsIgnoreCase(md5(r.str("identityNumber", "") + r.str("name", "")));
    }

    // ================================================================ wallet (piggy bank, BiCai)

    private void wallet() {
        // Nobody can open an account here (payments answer unpaid), so every balance is zero.
        on("/piggyBank/allBalance", r -> !jwsOk(r, true) ? ord(401, "签名错误", null) : ok(m("clUserBalance", 0.0, "allBalance", 0.0, "ybUserBalance", 0.0,
                "ylUserBalance", 0.0, "tlUserBalance", 0.0, "bcUserBalance", 0.0)));
        on("/bc/wapper/all/amount", r -> ok(m("sumAmount", "0.00", "yibaoAmount", "0.00")));
        on("/bc/data/common/v1/orgList", r -> {
            List<Object> orgs = new ArrayList<>();
            for (JsonElement e : list("bankOrgs")) orgs.add(json(e));
            return ok(m("orgList", orgs));
        });
        on("/bc/data/product/v1/list", r -> {
            List<Object> prds = new ArrayList<>();
            for (JsonElement e : list("bankProducts")) prds.add(json(e));
            return m("code", 200, "message", "成功", "data", m("prdList", prds));
        });
        on("/bc/wapper/bank/queryBanksBalance_H5", r -> ok(m("banks", new ArrayList<>())));
        on("/walletService/isOpenAcct", r -> ok(0));
        on("/walletService/getAccountstatus", r -> ok(m("bankFlag", "", "accountTotalAmount", 0.0, "accountStatus", 0, "accountList", null)));
        on("/walletService/liveScore", r -> ok(st.data.has("liveScore") ? json(st.data.get("liveScore")) : 0.05));
        on("/walletService/productList", r -> {
            List<Object> out = new ArrayList<>();
            for (JsonElement e : list("walletProducts")) out.add(json(e));
            return m("RETCODE", "000000", "RETMSG", "成功", "SUBPACKS", out);
        });
        // No bank account opened: 201.
        on("/walletService/queryUserId", r -> ord(201, "未开户", null));
        on("/granteggs", r -> m("code", 200, "describe", "成功", "data", m("deposit", 0, "depositTime", 0, "amount", 0,
                "rate", 0, "yesterdayincome", 0, "accumulated_amount", 0, "cum_amount", 0)));
        on("/ehtov/save/tag", r -> !jwsOk(r, true) ? ord(401, "签名错误", null) : ok(null));
    }

    // ================================================================ partner pages and helpers

    private void partners() {
        // User token for partner pages (sent back as the "token" header).
        on("/renshe/user/token", r -> {
            State.User u = st.userById(r.integer("loginId", 0));
            if (u == null) return ord(700, "未登录", null);
            return ok(u.token);
        });
        // Partner H5 addresses: a page of this server, given a valid token where the app sends one.
        String[][] pages = {
                {"/20200228/aida/url", "aida"}, {"/20200228/login/bicai", "bicai"}, {"/20200228/login/bicai/account", "bicai-account"},
                {"/20200228/login/bicai/org", "bicai-org"}, {"/20200228/login/bicai/hb/org", "bicai-hb"},
                {"/20200228/xmyunbao", "xmyunbao"}, {"/20200228/jk160/geturl", "guahao"}, {"/20200228/kad/url", "kad"},
                {"/20200228/new/kad/url", "newkad"}, {"/20200228/haiying/login", "movie"}, {"/20200228/guojin/url", "guojin"},
                {"/yb/url/get", "yb"}, {"/fmyh/access/url", "fmbank"}, {"/jingdong/get/login/url", "jd"},
                {"/forward/get/baoxian/url", "insurance"}, {"/jgstore/get/url", "store"}, {"/get/fanli/url", "fanli"}};
        for (String[] p : pages) {
            on(p[0], r -> {
                if (!jwsOk(r, false)) return ord(401, "签名错误", null);
                String token = r.header("token");
                if (token != null && st.userByToken(token) == null) return ord(401, "token无效", null);
                String url = st.serverUrl + "/h5/" + p[1] + "?uid=" + r.integer("id", uid(r));
                return ok(url);
            });
        }
        // Pharmacy pages (ForeignAccessImp.getYaodouUrl: PRODUCE_URL + channel).
        on("/20200228/yd", r -> ok(st.serverUrl + "/h5/pharmacy?phone=" + r.str("phone", "")));
        on("/user/login/open", r -> {
            String phone = r.str("phone", "");
            if (phone.isEmpty()) return m("code", "1001", "msg", "手机号为空", "data", null);
            return m("code", "0000", "msg", "成功", "data", m("partyId", md5(phone).substring(0, 8), "groupName", "", "cartSize", 0,
                    "newUser", false, "roles", new ArrayList<>(), "statusId", "", "websiteId", "", "follow", "",
                    "productList", new ArrayList<>(), "openId", md5(phone), "userToken", md5(phone + "token"), "phoneStatus", "1"));
        });
        on("/20200228/check/request/type", r -> ok(false));
        on("/20200228/haodaifu/auth", r -> ok(st.serverUrl + "/h5/haodaifu"));
        on("/renshe/mode", r -> ok(m("adType", 0)));
        on("/tel/list", r -> ok(new ArrayList<>()));
        on("/chinapay/record/user", r -> ok(m("respCode", "1003", "respMsg", "无记录")));
        on("/20200228/ws/address/geocoder", r -> ok(json(st.data.get("ipLocation"))));
        // Home header: location by IP (the server sees only 127.0.0.1, so data.json "ipLocation")
        // and the current weather of a city (status 200 found).
        on("/20200228/ws/location/ip", r -> ok(json(st.data.get("ipLocation"))));
        on("/20200228/ws/weather/current", r -> {
            JsonObject w = data("weather");
            String city = r.str("city", "");
            JsonObject now = null;
            for (Map.Entry<String, JsonElement> e : w.entrySet())
                if (!city.isEmpty() && (city.contains(e.getKey()) || e.getKey().contains(city))) now = e.getValue().getAsJsonObject();
            if (now == null && !city.isEmpty()) now = w.getAsJsonObject("default");
            if (now == null) return m("status", 404, "message", "城市不能为空", "data", null);
            return m("status", 200, "message", "成功", "data", m("observe", m("degree", State.s(now, "degree"),
                    "weather_short", State.s(now, "weather_short"))));
        });
        // Real-name state of the user (the profile task).
        on("/user/realName/check", r -> {
            State.User u = user(r);
            if (u == null) return ord(700, "未登录", null);
            return u.realName.isEmpty() ? ord(201, "未实名", null) : ok(u.realName);
        });
        on("/forward/baoxian/record/log", r -> ok(null));
        on("/forward/common/record/log", r -> ok(null));
        on("/20200513/zjz/query", r -> ord(201, "无证件照", null));
        // Service-account push after a check (WeChat template message): accepted.
        on("/app/push0", r -> ok(null));
        // Menu types 1004/1005/1009: the partner link or mini-program a menu entry opens.
        // Unified login to partner pages (menu type 1005, the wealth tab): the page address for the user.
        on("/common/forward", r -> {
            if (!jwsOk(r, false)) return ord(401, "签名错误", null);
            State.User u = user(r);
            if (u == null) return ord(700, "未登录", null);
            return ok(st.serverUrl + "/h5/" + r.path.substring("/common/forward/".length()) + "?uid=" + u.id);
        });
        // Securities mini-program (ClickEvent.ftHexin): the applet and its start parameters for the user.
        on("/securities/getTokenParams/cjhx", r -> {
            State.User u = user(r);
            if (u == null) return ord(700, "未登录", null);
            JsonObject a = data("securitiesApplet");
            return ok(m("appId", State.s(a, "appId"), "path", State.s(a, "path"), "query", "uid=" + u.id + "&token=" + u.token));
        });
        // Face tools (ID photo, cartoon): no face engine here, answered as "no face found".
        Function<Req, Object> face = r -> m("status", 1, "error_info", "未检测到人脸", "result_64", "");
        on("/face/id_photo", face);
        on("/face/cartoon", face);
        on("/face/cartoon_vip", face);
    }

    // ================================================================ users (UserService, B1 "user/*")

    /** The User bean the app stores (telphone is the DES text the app sent). */
    private Map<String, Object> userBean(State.User u) {
        return m("id", u.id, "telphone", u.phone, "cus_name", u.cusName, "cus_password", u.password,
                "account_type", u.accountType, "photo", u.photo, "token", u.token, "loginType", u.loginType,
                "provinceName", u.provinceName, "realName", u.realName.isEmpty() ? 0 : 1, "function", u.function);
    }

    private Map<String, Object> userLogin(int status, String msg, State.User u) {
        return m("status", status, "errormsg", msg, "userinfo", u == null ? null : userBean(u));
    }

    private void users() {
        // SMS code for the phone (DES text): kept by the server; 12 = asked again within a minute.
        Map<String, Long> lastSent = new HashMap<>();
        on("/api/user/getVerificationcode", r -> {
            String phone = r.str("telphone", "");
            if (phone.isEmpty()) return ci(11, null, "", "手机号不能为空");
            synchronized (lastSent) {
                Long last = lastSent.get(phone);
                if (last != null && System.currentTimeMillis() - last < 60_000) return ci(12, null, "", "验证码发送过于频繁");
                lastSent.put(phone, System.currentTimeMillis());
            }
            st.sendCode(phone);
            return ci(0, null, "", "验证码已发送");
        });
        // Phone + code login: opens the account on first login; a used or wrong code is refused (10).
        on("/api/user/convenientLogin", r -> {
            String phone = r.str("account", "");
            String code = r.str("code", "");
            String sent = st.codes.get(phone);
            if (sent == null || !(code.equals(sent) || des.decrypt(code).equals(sent))) return ci(22, null, "", "验证码错误");
            st.useCode(phone, sent);
            State.User u = st.loginByPhone(phone);
            u.loginType = 1;
            return ci(0, userBean(u), "", "登录成功");
        });
        // Account + password (Md5Util.md5Sign) login: 3 = wrong account or password.
        on("/api/user/login", r -> {
            State.User u = st.userByPhone(r.str("account", ""));
            if (u == null || u.password.isEmpty() || !u.password.equals(r.str("password", ""))) return userLogin(3, "账号或密码错误", null);
            synchronized (st) {
                u.token = java.util.UUID.randomUUID().toString().replace("-", "");
            }
            return userLogin(0, "登录成功", u);
        });
        // WeChat login: 0 with the bound account, 1031 = no phone bound to this WeChat yet, 1030 bad sign.
        // With account and password (a phone and its SMS code, BindPhoneActivity) it binds that phone.
        on("/api/user/wechatLogin", r -> {
            if (!signed(r, "uid:wxUid", "loginType", "authName", "accountName:screenName")) return userLogin(1030, "授权失败", null);
            if (!r.str("account", "").isEmpty()) return routes.get("/api/user/miaoYanBindWechat").apply(r);
            State.User u = st.userByWx(r.param("wxUid"));
            if (u == null) return userLogin(1031, "请绑定手机号", null);
            synchronized (st) {
                u.token = java.util.UUID.randomUUID().toString().replace("-", "");
                u.loginType = r.integer("loginType", 2);
            }
            return userLogin(0, "登录成功", u);
        });
        // One-tap login (the operator SDK stand-in never hands out a token): refused.
        on("/api/user/miaoYanLogin", r -> ci(1061, null, "", "一键登录不可用"));
        // Binding a phone to a WeChat login: needs the one-tap token or an SMS code of that phone.
        on("/api/user/miaoYanBindWechat", r -> {
            String phone = r.str("account", "");
            String code = r.str("code", r.str("password", ""));
            String sent = st.codes.get(phone);
            if (phone.isEmpty() || sent == null || !(code.equals(sent) || des.decrypt(code).equals(sent)))
                return userLogin(10, "手机号验证失败", null);
            st.useCode(phone, sent);
            State.User u = st.loginByPhone(phone);
            synchronized (st) {
                u.wxUid = r.param("wxUid");
                u.wxScreenName = Req.decode(r.str("screenName", ""));
                u.wxIconUrl = r.param("iconUrl");
                u.loginType = 2;
            }
            return userLogin(0, "绑定成功", u);
        });
        // People this account has checked successfully.
        on("/api/user/authSuccess", r -> {
            State.User u = st.userById(r.integer("userId", 0));
            if (u == null) return ci(22, null, "", "用户不存在");
            List<Object> out = new ArrayList<>();
            Set<String> seen = new HashSet<>();
            synchronized (st) {
                for (Map<String, Object> rec : u.certRecords) {
                    if (!Integer.valueOf(0).equals(rec.get("match_state")) || !seen.add(String.valueOf(rec.get("identityNumber")))) continue;
                    out.add(m("name", rec.get("personName"), "identityNumber", rec.get("identityNumber"), "createTime", rec.get("createTime")));
                }
            }
            return ci(0, out, "", "success");
        });
        // Feedback replies not read yet (reading the feedback list clears the flag).
        on("/api/user/getUnreadState", r -> {
            State.User u = st.userById(r.integer("userId", 0));
            if (u == null) return ci(22, null, "", "用户不存在");
            return ci(0, m("newUnread", u.unreadReplies > 0 ? 1 : 0), "", "success");
        });
        on("/api/user/getPersonalInfo", r -> {
            State.User u = st.userById(r.integer("userId", 0));
            if (u == null) return ci(22, null, "", "用户不存在");
            Map<String, Object> res = new LinkedHashMap<>();
            for (String k : new String[]{"sex", "birthStr", "constellation", "zodiac", "education", "profession", "provincename", "cityname", "countryname"})
                res.put(k, u.info.getOrDefault(k, ""));
            return ci(0, res, "", "success");
        });
        // Saving the profile; the first complete profile earns data.json "profileScore" gold (plusScore).
        on("/api/user/upPersonalInfo", r -> {
            State.User u = st.userById(r.integer("userId", 0));
            if (u == null) return cd(22, "用户不存在", null);
            int plus = 0;
            synchronized (st) {
                for (String k : new String[]{"sex", "birthStr", "constellation", "zodiac", "education", "profession", "provincename", "cityname", "countryname"})
                    if (r.param(k) != null) u.info.put(k, r.param(k));
                boolean complete = u.info.values().stream().noneMatch(String::isEmpty) && u.info.size() >= 9;
                if (complete && !u.grantedCoupons.contains("profile")) {
                    u.grantedCoupons.add("profile");
                    plus = dataInt("profileScore", 100);
                    st.addScore(u.id, plus, "完善资料");
                }
            }
            return cd(0, "保存成功", m("factoryIndex", 0, "facotryName", "", "isOpenFullScreen", 0, "plusScore", plus));
        });
        on("/api/user/updateAgentUserInfo", r -> {
            State.User u = user(r);
            if (u == null) return ord(700, "未登录", null);
            synchronized (st) {
                for (Map.Entry<String, String> e : r.all().entrySet()) u.info.put("agent." + e.getKey(), e.getValue());
            }
            return ok(null);
        });
        // Head photo upload (kept and served back under /files/) or a new nickname (cus_name, DES).
        on("/api/user/updateUserInfo", r -> {
            State.User u = st.userById(r.integer("userId", 0));
            if (u == null) return ci(22, null, "", "用户不存在");
            byte[] photo = r.files.values().stream().findFirst().orElse(null);
            boolean photoSent = photo != null && photo.length > 0;
            boolean named = r.param("cus_name") != null && !r.param("cus_name").isEmpty();
            if (!photoSent && !named) return ci(13, null, "", "请选择头像");
            synchronized (st) {
                if (photoSent) u.photo = st.serverUrl + "/files/head/" + u.id + "_" + st.nextRecordId() + ".jpg";
                if (named) u.cusName = r.param("cus_name");
            }
            return ci(0, u.photo, "", "修改成功");
        });
        // Records, ten a page, newest first, optionally of one province; name and ID number AES text.
        on("/api/user/myCertificationRecord", r -> {
            State.User u = st.userById(r.integer("userId", 0));
            if (u == null) return ci(22, null, "", "用户不存在");
            List<Object> out = page(u.certRecords, r, "nowAddress");
            for (Object o : out) {
                @SuppressWarnings("unchecked") Map<String, Object> row = (Map<String, Object>) o;
                row.put("personName", aesEncrypt(String.valueOf(row.get("personName"))));
                row.put("identityNumber", aesEncrypt(String.valueOf(row.get("identityNumber"))));
            }
            return ci(0, out, "", "success");
        });
        on("/api/user/getMyCollectRecords", r -> {
            State.User u = st.userById(r.integer("userId", 0));
            if (u == null) u = st.userByPhone(r.param("telphone"));
            if (u == null) return ci(22, null, "", "用户不存在");
            return ci(0, page(u.collectRecords, r, "province_name"), "", "success");
        });
    }

    private List<Object> page(List<Map<String, Object>> rows, Req r, String provinceField) {
        String prov = r.str("province_name", "");
        int page = Math.max(1, r.integer("page", 1));
        List<Object> out = new ArrayList<>();
        synchronized (st) {
            List<Map<String, Object>> match = new ArrayList<>();
            for (Map<String, Object> row : rows) {
                Object where = row.get(provinceField);
                if (prov.isEmpty() || prov.equals("全部") || where == null || String.valueOf(where).contains(prov)) match.add(row);
            }
            for (int i = (page - 1) * 10; i < Math.min(match.size(), page * 10); i++) out.add(new LinkedHashMap<>(match.get(i)));
        }
        return out;
    }

    // ================================================================ other, pay, shebao

    private void others() {
        on("/api/other/getContactInfo", r -> {
            State.User u = user(r);
            if (u == null) return ord(700, "未登录", null);
            synchronized (st) {
                u.info.put("contactInfo", r.str("contactInfo", ""));
            }
            return ok(null);
        });
        on("/api/other/getProvince", r -> {
            List<Object> out = new ArrayList<>();
            Set<String> seen = new TreeSet<>();
            synchronized (st) {
                for (State.Person p : st.persons.values()) seen.add(State.s(p.area, "provinceName"));
            }
            for (JsonElement e : list("provinces")) seen.add(e.getAsString());
            int i = 0;
            for (String p : seen) if (!p.isEmpty()) out.add(m("id", String.valueOf(++i), "provice_name", p));
            return ci(0, out, "", "success");
        });
        // Simple information collection: adds the person to the register (0), 29 when already there.
        Function<Req, Object> collect = r -> {
            String id = aesDecrypt(r.param("identityNumber"));
            String name = aesDecrypt(r.param("name"));
            if (id == null || id.isEmpty() || name == null || name.isEmpty()) return ci(6, null, "", "姓名或身份证号为空");
            State.User u = st.userById(r.integer("userId", 0));
            synchronized (st) {
                State.Person p = st.person(id);
                if (p != null && p.name.equals(name)) return ci(30, null, p.sqlId, "已在参保库中");
                if (p == null) p = st.addPerson(id, name);
                p.name = name;
                if (p.sqlId == null) p.sqlId = String.valueOf(st.nextRecordId());
                p.area.addProperty("phone", r.str("phone_number", ""));
                if (u != null) u.collectRecords.add(0, m("createTime", st.now(), "data_state", 1, "description", "采集成功",
                        "identityNumber", p.idNumber, "name", p.name));
                return ci(0, "采集成功", p.sqlId, "success");
            }
        };
        on("/api/other/findLibInfoSimple", collect);
        on("/api/other/findLibInfoSimple2", collect);
        on("/api/other/insertInfo", collect);
        on("/api/other/updateUserPhone", r -> {
            State.Person p = st.person(aesDecrypt(r.param("identityNumber")));
            if (p == null) return ci(1015, null, "", "人员不存在");
            synchronized (st) {
                p.area.addProperty("phone", r.str("phone_number", ""));
            }
            return ci(0, "修改成功", p.sqlId, "success");
        });
        on("/api/other/updateUserName", r -> {
            State.Person p = st.person(aesDecrypt(r.param("identityNumber")));
            if (p == null) return ci(1015, null, "", "人员不存在");
            synchronized (st) {
                p.name = aesDecrypt(r.param("name"));
            }
            return ci(0, "修改成功", p.sqlId, "success");
        });
        // Feedback: kept with the user, its photos too; the reply flag turns on when an answer is added.
        on("/api/other/adviceInfo", r -> {
            State.User u = st.userById(r.integer("userId", 0));
            if (u == null) return ci(22, null, "", "用户不存在");
            if (r.str("content", "").isEmpty()) return ci(14, null, "", "反馈内容不能为空");
            synchronized (st) {
                u.feedback.add(m("content", r.param("content"), "adviceType", r.integer("adviceType", 0), "contact", r.str("contact", ""),
                        "photos", new ArrayList<>(r.fileParts), "createTime", st.now()));
            }
            return ci(0, "提交成功", "", "success");
        });
        // Fee orders: never paid here.
        on("/api/pay/getWxPayStatus", r -> ci(1, "NOTPAY", r.str("orderNo", ""), "订单未支付"));
        // Manual review progress of a person.
        on("/api/shebao/verifyProgress", r -> {
            State.Person p = st.person(aesDecrypt(r.param("identityNumber")));
            if (p == null) return ci(1015, null, "", "人员不存在");
            if (!p.underReview) return ci(1, null, "", "无审核记录");
            return ci(0, m("recordTime", st.now(), "reviewTime", ""), "", "审核中");
        });
    }


    // ================================================================ civil affairs (allowance checks)

    private void civil() {
        // Token of the civil service for the logged-in user (Constans.TOKEN).
        on("/civil/token", r -> {
            State.User u = st.userById(r.integer("id", 0));
            String tel = r.str("telphone", "");
            if (u == null || !tel.isEmpty() && !tel.equals(des.decrypt(u.phone))) return ord(700, "未登录", null);
            return ok(u.token);
        });
        // Allowance record of an ID number (AES): 200000 found, 200003 check at a third party,
        // 200005 already checked this year, 200007 no allowance; state 700 = token not valid.
        on("/civil/queryIdCard", r -> {
            State.User u = st.userByToken(r.str("token", ""));
            if (u == null) return ord(700, "登录已失效", null);
            r.replyHeaders.put("token", u.token);
            String id = aesDecrypt(r.str("idCard", ""));
            State.Person p = st.person(id);
            for (JsonElement e : list("civilThirdPartyIdPrefixes"))
                if (id != null && id.startsWith(e.getAsString())) return ok(m("code", 200003, "desc", "请前往第三方认证", "data", null));
            if (p == null) return ok(m("code", 200003, "desc", "请前往第三方认证", "data", null));
            JsonArray types = p.area.has("types") ? p.area.getAsJsonArray("types") : new JsonArray();
            if (types.size() == 0) return ok(m("code", 200007, "desc", "未查询到补贴发放信息", "data", null));
            synchronized (st) {
                if (p.civilAuthYear == st.today().getYear()) return ok(m("code", 200005, "desc", "已有认证成功记录", "data", null));
            }
            List<Object> t = new ArrayList<>();
            for (JsonElement e : types) {
                JsonObject o = e.getAsJsonObject();
                t.add(m("verifytype", State.s(o, "verifytype"), "verifytypeText", State.s(o, "verifytypeText"),
                        "provinceName", State.s(p.area, "provinceName"), "cityName", State.s(p.area, "cityName"),
                        "countryName", State.s(p.area, "countryName"), "townName", State.s(p.area, "townName"),
                        "villageName", State.s(p.area, "villageName")));
            }
            String key = State.s(st.data, "civilAesKey");
            return ok(m("code", 200000, "desc", "查询成功", "data", m("personName", aesEncrypt(p.name, key),
                    "telphone", State.s(p.area, "phone").isEmpty() ? "" : aesEncrypt(State.s(p.area, "phone"), key),
                    "libid", (long) Math.abs(p.idNumber.hashCode()), "identityNumber", aesEncrypt(p.idNumber, key), "types", t)));
        });
        // Alive-score threshold and the check description.
        on("/civil/mode", r -> ok(m("authdec", State.s(st.data, "civilAuthDesc"), "aliveScore", dataInt("civilAliveScorePct", 5) / 100.0)));
    }

    /** The app's utils.DES text (phones, codes, names): DES/ECB/PKCS5 + Base64, made again here. */
    final class Des {
        String decrypt(String s) {
            if (s == null || s.isEmpty()) return s == null ? "" : s;
            try {
                Cipher c = Cipher.getInstance("DES/ECB/PKCS5Padding");
                javax.crypto.SecretKey k = javax.crypto.SecretKeyFactory.getInstance("DES").generateSecret(
                        new javax.crypto.spec.DESKeySpec(st.data.get("desKey").getAsString().getBytes(StandardCharsets.UTF_8)));
                c.init(Cipher.DECRYPT_MODE, k);
                return new String(c.doFinal(Base64.getMimeDecoder().decode(s.trim())), StandardCharsets.UTF_8);
            } catch (Exception e) {
                return s;
            }
        }
    }
}
