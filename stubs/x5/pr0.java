// Stand-in for a minified Google Mobile Ads internal (the SDK is not served). The type of its field
// a is not named in the project, so it is nested here.
package x5;

public class pr0 {
    public final Holder a = new Holder();

    public static class Holder {
        public Object a;
    }
}
