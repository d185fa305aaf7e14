package stubserver;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stands in for the app's backend (its PHP endpoints), in the same JVM on a free loopback port:
 * the remote config of SplashActivity (GET api/config.php?package=..., answered from
 * stubs/config.json) and the call services of Services/app_services.php, GET or POST:
 * getChannel pairs two requesters into one Agora channel, leave ends a channel, report and block
 * answer with a Message (a blocked user is refused channels), and a request without "method"
 * (the WebRTC ICE request, user_device_id) pairs requesters into one room of the signalling server.
 * Answers are JSON.
 */
public final class StubBackend {

    public static final String AGORA_APP_ID = "stub-agora-app-id";

    static HttpServer server;
    /** Answers set by tests: call ("config", a method name, or "ice") → {status, body}. */
    static final Map<String, Object[]> answers = new ConcurrentHashMap<>();
    /** Channel or room → its kind ("agora" / "webrtc"), while it waits for its second member. */
    static final Map<String, String> waiting = new LinkedHashMap<>();
    static final Map<String, List<String>> members = new HashMap<>();
    static final Set<String> blocked = new HashSet<>();
    static final List<String> reports = new ArrayList<>();
    static int requests;

    /** Starts the backend and the signalling server once; returns the base URL, ending in "/". */
    public static synchronized String start() throws IOException {
        if (server == null) {
            SignalingServer.start();
            server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
            server.createContext("/", StubBackend::handle);
            server.start();
        }
        return "http://" + server.getAddress().getAddress().getHostAddress() + ":" + server.getAddress().getPort() + "/";
    }

    public static synchronized void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
            SignalingServer.stop();
        }
        reset();
    }

    /** Forgets channels, blocks, reports and test answers; channel names keep counting. */
    public static synchronized void reset() {
        answers.clear();
        waiting.clear();
        members.clear();
        blocked.clear();
        reports.clear();
    }

    /**
     * Makes the following requests of one call ("config", "getChannel", "leave", "report",
     * "block" or "ice") get this status and body; a null body goes back to the real answer.
     */
    public static void answer(String call, int status, String body) {
        if (body == null) {
            answers.remove(call);
        } else {
            answers.put(call, new Object[]{status, body});
        }
    }

    static void handle(HttpExchange exchange) throws IOException {
        Map<String, String> params = new HashMap<>();
        parse(exchange.getRequestURI().getRawQuery(), params);
        parse(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8), params);
        String path = exchange.getRequestURI().getPath();
        String call = path.equals("/api/config.php") ? "config"
                : path.equals("/Services/app_services.php") ? params.getOrDefault("method", "ice") : "";
        Object[] answer = answers.get(call);
        int status = 200;
        String body;
        if (answer != null) {
            status = (Integer) answer[0];
            body = (String) answer[1];
        } else {
            body = reply(call, params);
            if (body == null) {
                status = 404;
                body = "{\"success\":\"0\",\"Message\":\"Not found\"}";
            }
        }
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    static void parse(String query, Map<String, String> params) {
        if (query == null || query.isEmpty()) {
            return;
        }
        for (String pair : query.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                params.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
    }

    static synchronized String reply(String call, Map<String, String> params) throws IOException {
        Map<String, Object> json = new LinkedHashMap<>();
        String channel = params.get("channel");
        switch (call) {
            case "config":
                return new String(Files.readAllBytes(Paths.get("stubs", "config.json")), StandardCharsets.UTF_8);
            case "getChannel": {
                String id = params.get("unique_id");
                if (id != null && blocked.contains(id)) {
                    json.put("success", "0");
                    json.put("Title", "Blocked");
                    json.put("Message", "You have been blocked by another user.");
                    json.put("BtnTitle", "Contact us");
                    json.put("BtnUrl", "mailto:support@example.com");
                    break;
                }
                String name = pair("agora", id);
                json.put("success", "1");
                json.put("ID", String.valueOf(requests));
                json.put("app_id", AGORA_APP_ID);
                json.put("channel_name", name);
                json.put("token", UUID.nameUUIDFromBytes((AGORA_APP_ID + name).getBytes(StandardCharsets.UTF_8)).toString());
                json.put("is_requested", members.get(name).size() == 1 ? "1" : "0");
                json.put("is_connected", members.get(name).size() == 2 ? "1" : "0");
                break;
            }
            case "ice": {
                String room = pair("webrtc", params.get("user_device_id"));
                String host = server.getAddress().getAddress().getHostAddress();
                Map<String, String> stun = new LinkedHashMap<>();
                stun.put("url", "stun:" + host + ":3478");
                stun.put("unm", "");
                stun.put("psw", "");
                Map<String, String> turn = new LinkedHashMap<>();
                turn.put("url", "turn:" + host + ":3478");
                turn.put("unm", "stub");
                turn.put("psw", "stub-secret");
                json.put("status", "1");
                json.put("message", "success");
                json.put("user_id", requests);
                json.put("room_id", room);
                json.put("signaling", SignalingServer.url);
                json.put("stun_server", List.of(stun, turn));
                break;
            }
            case "leave":
                if (channel != null) {
                    waiting.remove(channel);
                }
                json.put("success", "1");
                json.put("Message", "You left the call.");
                break;
            case "report":
                reports.add(params.get("unique_id") + " reported " + channel + ": " + params.get("reason"));
                json.put("success", "1");
                json.put("Message", "Thank you, the user has been reported.");
                break;
            case "block":
                for (String member : members.getOrDefault(channel, List.of())) {
                    if (member != null && !member.equals(params.get("unique_id"))) {
                        blocked.add(member);
                    }
                }
                json.put("success", "1");
                json.put("Message", "The user has been blocked.");
                break;
            default:
                return null;
        }
        return new Gson().toJson(json);
    }

    /** Puts the requester in the oldest waiting channel of this kind, or opens a new one. */
    static String pair(String kind, String id) {
        String name = null;
        for (Map.Entry<String, String> entry : waiting.entrySet()) {
            if (entry.getValue().equals(kind)) {
                name = entry.getKey();
                break;
            }
        }
        requests++;
        if (name == null) {
            name = kind + "_" + requests;
            waiting.put(name, kind);
            members.put(name, new ArrayList<>());
        } else {
            waiting.remove(name);
        }
        members.get(name).add(id);
        return name;
    }
}
