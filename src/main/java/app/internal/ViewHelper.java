package app.internal;

/** View utilities held by the service registry. */
public class ViewHelper {
}
