package app.internal;

import com.google.common.base.Supplier;
import com.google.common.base.Suppliers;

/** Whether verbose ad logging is on; off unless set. */
public final class LogFlags {
    public static Supplier<Boolean> verboseEnabled = Suppliers.ofInstance(Boolean.FALSE);
}
