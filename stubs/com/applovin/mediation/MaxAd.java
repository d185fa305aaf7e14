// Stand-in for AppLovin MAX's com.applovin.mediation.MaxAd (the SDK is not served).
package com.applovin.mediation;

public interface MaxAd {
}
