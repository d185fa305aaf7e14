package defaults;

import app.ads3.AdConfig;
import app.ads3.AdManager;

/**
 * While the app is in review (is_inreview 1) no ad is shown: every ad gate is switched off.
 */
public final class DefaultSettingsHelper {
    public static void setDefaultValues() {
        AdConfig config = AdManager.config;
        if (config != null) {
            config.fullscreenPriority = 0;
            config.nativePriority = 0;
            config.bannerPriority = 0;
            config.startCallPriority = 0;
            config.endCallPriority = 0;
            config.appOpenEnabled = 0;
            config.adsOnBack = 0;
        }
    }
}
