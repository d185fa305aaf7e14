package stubserver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.junit.After;
import org.junit.Test;

public class StubBackendTest {

    @After
    public void tearDown() {
        StubBackend.stop();
    }

    static String get(String url) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try (InputStream in = connection.getResponseCode() < 300 ? connection.getInputStream() : connection.getErrorStream()) {
            return connection.getResponseCode() + " " + new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    @Test
    public void configComesFromTheSettingsFileUntilATestSwapsIt() throws IOException {
        String base = StubBackend.start();
        String config = base + "api/config.php?package=com.developer.livevideocall&device_id=d1&app_version=1";
        JsonObject json = JsonParser.parseString(get(config).substring(4)).getAsJsonObject();
        assertEquals("g,f,a,u", json.getAsJsonObject("Flags").getAsJsonObject("ads_sequence").get("value").getAsString());
        assertEquals(3, json.getAsJsonArray("Trending_Apps").size());

        StubBackend.answer("config", 500, "oops");
        assertEquals("500 oops", get(config));
    }

    @Test
    public void getChannelPairsTwoRequestersAndBlockedUsersAreRefused() throws IOException {
        String services = StubBackend.start() + "Services/app_services.php?method=";
        JsonObject first = JsonParser.parseString(get(services + "getChannel&unique_id=a").substring(4)).getAsJsonObject();
        JsonObject second = JsonParser.parseString(get(services + "getChannel&unique_id=b").substring(4)).getAsJsonObject();
        JsonObject third = JsonParser.parseString(get(services + "getChannel&unique_id=c").substring(4)).getAsJsonObject();
        assertEquals(first.get("channel_name"), second.get("channel_name"));
        assertEquals(first.get("token"), second.get("token"));
        assertEquals("1", second.get("is_connected").getAsString());
        assertNotEquals(first.get("channel_name"), third.get("channel_name"));

        String channel = first.get("channel_name").getAsString();
        get(services + "block&unique_id=a&reason=&channel=" + channel);
        assertEquals("0", JsonParser.parseString(get(services + "getChannel&unique_id=b").substring(4))
                .getAsJsonObject().get("success").getAsString());
    }
}
