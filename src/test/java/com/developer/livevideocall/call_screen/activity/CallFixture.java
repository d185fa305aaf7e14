package com.developer.livevideocall.call_screen.activity;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;

import com.developer.livevideocall.AdsFixture;
import com.developer.livevideocall.R;

import app.call.CallServer;

import io.agora.rtc.IRtcEngineEventHandler;
import io.agora.rtc.RtcEngine;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import org.json.JSONObject;

/** The other user of a call (a second Agora engine paired by the stub backend) and waiting. */
public final class CallFixture extends IRtcEngineEventHandler {
    public final List<String> events = new CopyOnWriteArrayList<>();
    public RtcEngine engine;

    /** Asks the backend for a channel as another device and joins it, with or without video. */
    public static CallFixture otherUser(String id, boolean video) throws Exception {
        JSONObject channel = getChannel(id);
        CallFixture other = new CallFixture();
        other.engine = RtcEngine.create(AdsFixture.app(), channel.getString("app_id"), other);
        if (video) {
            other.engine.enableVideo();
        }
        other.engine.joinChannelWithUserAccount(channel.getString("token"), channel.getString("channel_name"), id);
        return other;
    }

    public static JSONObject getChannel(String id) throws Exception {
        try (InputStream in = new URL(CallServer.rootUrl + "Services/app_services.php?method=getChannel&unique_id=" + id).openStream()) {
            return new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
        }
    }

    /** Idles the main looper until the condition holds (HTTP and the SDK thread answer); 5 s at most. */
    public static void until(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 250 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue(condition.getAsBoolean());
    }

    /** Taps the report icon and returns the report dialog's view. */
    public static View reportDialog(AppCompatActivity call) {
        call.findViewById(R.id.report_user_img).performClick();
        AdsFixture.idle();
        return ((DialogFragment) call.getSupportFragmentManager().findFragmentByTag("report_user_dialog_fragment")).getView();
    }

    @Override
    public void onFirstRemoteVideoDecoded(int uid, int width, int height, int elapsed) {
        events.add("video");
    }

    @Override
    public void onFirstRemoteAudioDecoded(int uid, int elapsed) {
        events.add("audio");
    }

    @Override
    public void onUserOffline(int uid, int reason) {
        events.add("offline");
    }
}
