package app.call;

import android.content.Context;

import app.ads3.AdManager;

/**
 * The call screens' server values: the server root and the call services base (both ending in
 * "/"), then the Agora app id, channel and token, and the server's last Message.
 */
public class CallServer {
    public static String rootUrl, servicesUrl, agoraAppId, channel, token, lastMessage;

    /** Takes the server root from the stored BASE_URL pref, which the launch keeps. */
    public static void load(Context context) {
        rootUrl = AdManager.getPrefString(context, "BASE_URL", "");
        servicesUrl = rootUrl + "Services/";
    }
}
