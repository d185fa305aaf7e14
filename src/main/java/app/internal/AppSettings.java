package app.internal;

/** Settings returned by {@link app.ads.core.AdPreferences#getSettings}. */
public class AppSettings {
}
