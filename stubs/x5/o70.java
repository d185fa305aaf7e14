// Stand-in for a minified Google Mobile Ads internal (the SDK is not served): a mediation adapter.
// The type K() returns is not named in the project, so it is nested here.
package x5;

public interface o70 {
    void i0(String id, gq value);

    Listener K();

    interface Listener {
        void x4(Object value);
    }
}
