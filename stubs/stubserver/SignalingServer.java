package stubserver;

import com.corundumstudio.socketio.Configuration;
import com.corundumstudio.socketio.SocketIOClient;
import com.corundumstudio.socketio.SocketIOServer;

import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * Stands in for the signalling server of the WebRTC calls: a socket.io server (netty-socketio)
 * in the same JVM on a free loopback port, started by StubBackend. "create or join" with a room:
 * the first client gets "created", the second makes the room get "join" and itself "joined",
 * more get "full". "message" goes to the other member of the room, "bye" to it when a member
 * leaves, and "nouserfound" to a creator still alone after noUserTimeoutMs.
 */
public final class SignalingServer {

    public static long noUserTimeoutMs = 20000;

    static SocketIOServer server;
    /** The URL the ICE answer gives as "signaling". */
    static String url;
    static final Map<UUID, String> rooms = new ConcurrentHashMap<>();
    static final ScheduledExecutorService timer = Executors.newSingleThreadScheduledExecutor(r -> {
        Thread thread = new Thread(r, "signaling-timer");
        thread.setDaemon(true);
        return thread;
    });

    static synchronized void start() throws IOException {
        int port;
        try (ServerSocket probe = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            port = probe.getLocalPort();
        }
        Configuration config = new Configuration();
        config.setHostname(InetAddress.getLoopbackAddress().getHostAddress());
        config.setPort(port);
        server = new SocketIOServer(config);
        server.addEventListener("create or join", String.class, (client, room, ack) -> createOrJoin(client, room));
        server.addEventListener("message", Object.class, (client, message, ack) -> {
            String room = rooms.get(client.getSessionId());
            if (room != null) {
                server.getRoomOperations(room).sendEvent("message", client, message);
            }
        });
        server.addDisconnectListener(client -> {
            String room = rooms.remove(client.getSessionId());
            if (room != null) {
                server.getRoomOperations(room).sendEvent("bye", client, room);
            }
        });
        server.start();
        url = "http://" + config.getHostname() + ":" + port + "/";
    }

    static synchronized void stop() {
        if (server != null) {
            server.stop();
            server = null;
            rooms.clear();
        }
    }

    static synchronized void createOrJoin(SocketIOClient client, String room) {
        int count = server.getRoomOperations(room).getClients().size();
        if (count == 0) {
            client.joinRoom(room);
            rooms.put(client.getSessionId(), room);
            client.sendEvent("created", room, client.getSessionId().toString());
            timer.schedule(() -> {
                if (server != null && client.isChannelOpen() && server.getRoomOperations(room).getClients().size() == 1) {
                    client.sendEvent("nouserfound", room);
                }
            }, noUserTimeoutMs, TimeUnit.MILLISECONDS);
        } else if (count == 1) {
            server.getRoomOperations(room).sendEvent("join", room);
            client.joinRoom(room);
            rooms.put(client.getSessionId(), room);
            client.sendEvent("joined", room, client.getSessionId().toString());
        } else {
            client.sendEvent("full", room);
        }
    }
}
