/*
 * Holds one eagerly built instance whose exception tracker, utilities and view helper are created
 * with it and shared by every caller.
 */
package app.services;

import app.ads.core.AdUtilities;
import app.internal.ExceptionTracker;
import app.internal.ViewHelper;

/** The one set of shared ad services. */
public final class ServiceRegistry {
    public static final ServiceRegistry instance = new ServiceRegistry();

    public final ExceptionTracker exceptionTracker = new ExceptionTracker();
    public final AdUtilities utilities = new AdUtilities();
    public final ViewHelper viewHelper = new ViewHelper();
}
