/*
 * Declares the contract for a store of ad settings: string lookups and writes, flagged writes, the
 * backing AppSettings and config JSON, and setters and getters for timing, counts, version,
 * status, consent and debug state. No behaviour is defined here; each implementation decides how
 * the values are kept.
 */
package app.ads.core;

import org.json.JSONObject;

import app.internal.AppSettings;

public interface AdPreferences {
     String getPreference(String str);
     void putString(String key, String value);
     AppSettings getSettings();
     void setExpiry(long expiry);
     void reset();
     void setConsent(boolean consent);
     void setPriority(int priority);
     void setLastUpdate(long timestamp);
     void putFlag(String key, String value, boolean flag);
     void setEnabled(boolean enabled);
     long getLastLoad();
     long getLastShown();
     int getErrorCount();
     int getRequestCount();
     void setVersion(int version);
     int getVersionCode();
     void setStatus(int status);
     void setDelay(long delayMs);
     void setRetryCount(int retryCount);
     boolean isReady();
     void setDebug(boolean debug);
     JSONObject getConfigJson();
     long getTimestamp();
}
