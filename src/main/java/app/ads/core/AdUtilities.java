package app.ads.core;

/** Ad utilities held by the service registry. */
public class AdUtilities {
}
