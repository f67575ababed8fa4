// Part of the small working replacement for the app's own backend (see BackendServer): one HTTP
// request as the app's Retrofit interfaces build it, with its query, form-urlencoded, multipart and
// JSON parameters parsed.
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class Req {
    public final String method;
    public final String path;
    public final Map<String, String> query = new LinkedHashMap<>();
    public final Map<String, String> form = new LinkedHashMap<>();
    /** Multipart text parts (no filename). */
    public final Map<String, String> parts = new LinkedHashMap<>();
    /** Multipart file parts: part name to bytes (a repeated name keeps the last). */
    public final Map<String, byte[]> files = new LinkedHashMap<>();
    /** Every multipart file part, in the order sent (a repeated name keeps each). */
    public final List<byte[]> fileParts = new ArrayList<>();
    public final Map<String, String> headers = new LinkedHashMap<>();
    public JsonObject json;
    public byte[] body = new byte[0];
    /** Headers to send back with the answer. */
    public final Map<String, String> replyHeaders = new LinkedHashMap<>();

    public Req(String method, String path, String rawQuery, Map<String, List<String>> hdrs, byte[] body) {
        this.method = method;
        String p = path == null || path.isEmpty() ? "/" : path;
        while (p.length() > 1 && p.endsWith("/")) p = p.substring(0, p.length() - 1);
        this.path = p;
        if (hdrs != null) {
            for (Map.Entry<String, List<String>> e : hdrs.entrySet()) {
                if (e.getKey() != null && !e.getValue().isEmpty())
                    headers.put(e.getKey().toLowerCase(), e.getValue().get(0));
            }
        }
        parseUrlEncoded(rawQuery, query);
        this.body = body == null ? new byte[0] : body;
        String ct = header("content-type");
        ct = ct == null ? "" : ct.toLowerCase();
        if (ct.startsWith("application/x-www-form-urlencoded")) {
            parseUrlEncoded(new String(this.body, StandardCharsets.UTF_8), form);
        } else if (ct.startsWith("multipart/")) {
            String b = header("content-type").replaceAll("(?i).*boundary=\"?([^\";]+)\"?.*", "$1");
            parseMultipart(this.body, b);
        } else if (this.body.length > 0) {
            String text = new String(this.body, StandardCharsets.UTF_8).trim();
            if (text.startsWith("{")) {
                try {
                    JsonElement el = JsonParser.parseString(text);
                    if (el.isJsonObject()) json = el.getAsJsonObject();
                } catch (RuntimeException ignored) {
                    // not JSON: the raw body stays available
                }
            }
        }
    }

    static Req from(HttpExchange ex) throws IOException {
        byte[] body = readAll(ex.getRequestBody());
        return new Req(ex.getRequestMethod(), ex.getRequestURI().getPath(), ex.getRequestURI().getRawQuery(),
                ex.getRequestHeaders(), body);
    }

    public String header(String name) {
        return headers.get(name.toLowerCase());
    }

    /** A parameter by name from the query, the form, the multipart text parts or the JSON body. */
    public String param(String name) {
        if (query.containsKey(name)) return query.get(name);
        if (form.containsKey(name)) return form.get(name);
        if (parts.containsKey(name)) return parts.get(name);
        if (json != null && json.has(name) && !json.get(name).isJsonNull()) {
            JsonElement el = json.get(name);
            return el.isJsonPrimitive() ? el.getAsString() : el.toString();
        }
        return null;
    }

    public String str(String name, String def) {
        String v = param(name);
        return v == null ? def : v;
    }

    public int integer(String name, int def) {
        String v = param(name);
        if (v == null || v.trim().isEmpty()) return def;
        try {
            return (int) Double.parseDouble(v.trim());
        } catch (NumberFormatException e) {
            return def;
        }
    }

    public long lng(String name, long def) {
        String v = param(name);
        if (v == null || v.trim().isEmpty()) return def;
        try {
            return Long.parseLong(v.trim());
        } catch (NumberFormatException e) {
            return def;
        }
    }

    /** Every parameter the request carries (query last, so it wins). */
    public Map<String, String> all() {
        Map<String, String> m = new LinkedHashMap<>();
        if (json != null) {
            for (Map.Entry<String, JsonElement> e : json.entrySet()) {
                JsonElement el = e.getValue();
                if (!el.isJsonNull()) m.put(e.getKey(), el.isJsonPrimitive() ? el.getAsString() : el.toString());
            }
        }
        m.putAll(parts);
        m.putAll(form);
        m.putAll(query);
        return m;
    }

    static void parseUrlEncoded(String s, Map<String, String> into) {
        if (s == null || s.isEmpty()) return;
        for (String pair : s.split("&")) {
            if (pair.isEmpty()) continue;
            int i = pair.indexOf('=');
            String k = i < 0 ? pair : pair.substring(0, i);
            String v = i < 0 ? "" : pair.substring(i + 1);
            into.put(decode(k), decode(v));
        }
    }

    static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (Exception e) {
            return s;
        }
    }

    private void parseMultipart(byte[] data, String boundary) {
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(data, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 1 < data.length && data[start] == '-' && data[start + 1] == '-') break;
            start += 2; // CRLF after the delimiter
            int next = indexOf(data, delim, start);
            if (next < 0) break;
            int headEnd = indexOf(data, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            if (headEnd < 0 || headEnd > next) break;
            String head = new String(data, start, headEnd - start, StandardCharsets.UTF_8);
            int contentStart = headEnd + 4;
            int contentEnd = Math.max(contentStart, next - 2); // CRLF before the next delimiter
            byte[] content = new byte[contentEnd - contentStart];
            System.arraycopy(data, contentStart, content, 0, content.length);
            String name = null;
            boolean file = false;
            for (String line : head.split("\r\n")) {
                if (line.toLowerCase().startsWith("content-disposition")) {
                    java.util.regex.Matcher m = java.util.regex.Pattern.compile("\\bname=\"([^\"]*)\"").matcher(line);
                    if (m.find()) name = m.group(1);
                    file = line.contains("filename=");
                }
            }
            if (name != null) {
                if (file) {
                    files.put(name, content);
                    fileParts.add(content);
                } else parts.put(name, new String(content, StandardCharsets.UTF_8));
            }
            pos = next;
        }
    }

    private static int indexOf(byte[] data, byte[] pat, int from) {
        outer:
        for (int i = Math.max(0, from); i <= data.length - pat.length; i++) {
            for (int j = 0; j < pat.length; j++) if (data[i + j] != pat[j]) continue outer;
            return i;
        }
        return -1;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) out.write(buf, 0, n);
        return out.toByteArray();
    }
}
