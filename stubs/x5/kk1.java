// Stand-in for a minified Google Mobile Ads internal (the SDK is not served): an outcome that
// records an error (d) and whether it succeeded (o0).
package x5;

public class kk1 {
    public Throwable error;
    public boolean succeeded;

    public void d(Throwable error) {
        this.error = error;
    }

    public void o0(boolean succeeded) {
        this.succeeded = succeeded;
    }
}
