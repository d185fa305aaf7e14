package stubserver;

import static org.junit.Assert.assertEquals;

import io.socket.client.IO;
import io.socket.client.Socket;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;

public class SignalingServerTest {

    @After
    public void tearDown() {
        StubBackend.reset();
    }

    static Socket join(BlockingQueue<String> events) {
        IO.Options options = new IO.Options();
        options.transports = new String[]{"websocket"};
        Socket socket = IO.socket(java.net.URI.create(SignalingServer.url), options);
        for (String event : new String[]{"created", "join", "joined", "full", "bye"}) {
            socket.on(event, args -> events.add(event + " " + args[0]));
        }
        socket.on("message", args -> events.add("message " + ((JSONObject) args[0]).optString("sdp")));
        socket.connect();
        socket.emit("create or join", "room1");
        return socket;
    }

    @Test
    public void roomOfTwoRelaysMessagesAndSaysByeWhenOneLeaves() throws Exception {
        StubBackend.start();
        BlockingQueue<String> first = new LinkedBlockingQueue<>(), second = new LinkedBlockingQueue<>(),
                third = new LinkedBlockingQueue<>();
        Socket a = join(first);
        assertEquals("created room1", first.poll(10, TimeUnit.SECONDS));
        Socket b = join(second);
        assertEquals("join room1", first.poll(10, TimeUnit.SECONDS));
        assertEquals("joined room1", second.poll(10, TimeUnit.SECONDS));
        Socket c = join(third);
        assertEquals("full room1", third.poll(10, TimeUnit.SECONDS));

        a.emit("message", new JSONObject().put("type", "offer").put("sdp", "v=0"));
        assertEquals("message v=0", second.poll(10, TimeUnit.SECONDS));
        b.disconnect();
        assertEquals("bye room1", first.poll(10, TimeUnit.SECONDS));
        a.disconnect();
        c.disconnect();
    }
}
