// Stand-in for a minified Google Mobile Ads internal (the SDK is not served): keeps each adapter's
// initialisation state (s) and signals readiness through F. F's type is not named in the project,
// so it is nested here.
package x5;

import java.util.HashMap;
import java.util.Map;

public class ro0 {
    public final wo0 j = new wo0();
    public final Signal F = new Signal();
    public final Map<String, Boolean> states = new HashMap<>();

    public void s(String adapter, boolean ready) {
        states.put(adapter, ready);
    }

    public static class Signal {
        public Boolean value;

        public void h(Boolean value) {
            this.value = value;
        }
    }
}
