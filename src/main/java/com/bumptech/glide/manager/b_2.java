package com.bumptech.glide.manager;

import android.content.Context;

import app.ads3.AdManager;

/**
 * The call screens' server values: E the server root, F the call services base (both ending in
 * "/"), then the Agora app id (G), channel (H) and token (I), and the server's last Message (J).
 */
public class b_2 {
    public static String E, F, G, H, I, J;

    /** Takes the server root from the stored BASE_URL pref, which the launch keeps. */
    public static void load(Context context) {
        E = AdManager.getPrefString(context, "BASE_URL", "");
        F = E + "Services/";
    }
}
