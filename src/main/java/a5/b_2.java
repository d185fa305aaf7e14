package a5;

import k.d_2;

/**
 * Load callback type passed to a5.a_2.b. BackPressAds overrides c for the loaded ad and b for
 * errors.
 */
public abstract class b_2 extends d_2 {
}
