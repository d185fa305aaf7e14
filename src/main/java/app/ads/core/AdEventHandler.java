/*
 * Supplies default ad event hooks that a subclass can override. Most return fixed values or do
 * nothing, and the constructor ignores its error code. Only getNetworkType does real work, reading
 * the network type from the system TelephonyManager.
 */
package app.ads.core;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.media.AudioManager;
import android.telephony.TelephonyManager;

public class AdEventHandler {
    public AdEventHandler(int errorCode) {}
    public void onInit(Context context) {}
    public boolean isEnabled(Context context) { return false; }
    public boolean handleConfigChange(Activity activity, Configuration configuration) { return false; }
    public int getNetworkType(Context context) {
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        return tm.getNetworkType();
    }
    public int getErrorCode(Context context, TelephonyManager telephonyManager) { return 1001; }
    public int getAudioMode(AudioManager audioManager) { return 0; }
    public void onPause(Activity activity) {}
}
