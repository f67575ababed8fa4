// A small working replacement for the app's own backend servers and partner services (which can't
// be had): one local HTTP server (JDK HttpServer + Gson) that serves, by path only, the endpoints the
// app's code calls. Users, tokens, points, sign-ins, identity checks and records live in its memory
// (State) and change with the requests; menus, configs and news come from data.json beside this file.
// Billing and payment answer "unpaid". start() points the app's one server setting (System property
// kk.server, read by utils.ServerAddress) at it.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.Executors;

public class BackendServer {
    static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    private final State state;
    private final Routes routes;
    private HttpServer server;
    private String url;

    public BackendServer() {
        this(new State(State.loadData()));
    }

    public BackendServer(State state) {
        this.state = state;
        this.routes = new Routes(state);
    }

    /** Binds 127.0.0.1 on a free port and sets kk.server to it. Returns the server address. */
    public String start() throws IOException {
        return start(0);
    }

    public synchronized String start(int port) throws IOException {
        if (server != null) return url;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        server.createContext("/", this::handle);
        server.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stubserver");
            t.setDaemon(true);
            return t;
        }));
        server.start();
        url = "http://127.0.0.1:" + server.getAddress().getPort();
        state.serverUrl = url;
        System.setProperty("kk.server", url);
        return url;
    }

    public synchronized void stop() {
        if (server == null) return;
        server.stop(0);
        server = null;
        if (url != null && url.equals(System.getProperty("kk.server"))) System.clearProperty("kk.server");
    }

    public String getUrl() {
        return url;
    }

    public State state() {
        return state;
    }

    /** The paths served, one per endpoint. */
    public java.util.Set<String> paths() {
        return routes.paths();
    }

    private void handle(HttpExchange ex) throws IOException {
        int status = 200;
        byte[] out;
        String type = "application/json;charset=utf-8";
        Req req = null;
        try {
            req = Req.from(ex);
            Object answer = routes.answer(req);
            if (answer == null) {
                status = 404;
                out = GSON.toJson(Map.of("state", 404, "describe", "no such endpoint: " + req.path))
                        .getBytes(StandardCharsets.UTF_8);
            } else if (answer instanceof byte[]) {
                out = (byte[]) answer;
                type = "application/octet-stream";
            } else if (answer instanceof Routes.Page) {
                out = ((Routes.Page) answer).html.getBytes(StandardCharsets.UTF_8);
                type = "text/html;charset=utf-8";
            } else if (answer instanceof String) {
                out = ((String) answer).getBytes(StandardCharsets.UTF_8);
                type = "text/plain;charset=utf-8";
            } else {
                out = GSON.toJson(answer).getBytes(StandardCharsets.UTF_8);
            }
        } catch (RuntimeException e) {
            status = 500;
            out = GSON.toJson(Map.of("state", 500, "describe", String.valueOf(e))).getBytes(StandardCharsets.UTF_8);
        }
        if (req != null) req.replyHeaders.forEach((k, v) -> ex.getResponseHeaders().set(k, v));
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, out.length == 0 ? -1 : out.length);
        if (out.length > 0) {
            try (OutputStream os = ex.getResponseBody()) {
                os.write(out);
            }
        }
        ex.close();
    }

    /** Start command: java -cp target/classes:&lt;gson jar&gt; stubserver.BackendServer [port] */
    public static void main(String[] args) throws Exception {
        BackendServer s = new BackendServer();
        String url = s.start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("stub backend listening on " + url + " (" + s.paths().size() + " endpoints)");
        System.out.println("run the app with -Dkk.server=" + url);
        Thread.currentThread().join();
    }
}
