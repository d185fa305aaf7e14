package app.internal;

import com.google.common.base.Supplier;
import com.google.common.base.Suppliers;

/** Whether crashes in the ad handler are reported; off unless set. */
public final class CrashFlags {
    public static Supplier<Boolean> reportEnabled = Suppliers.ofInstance(Boolean.FALSE);
}
