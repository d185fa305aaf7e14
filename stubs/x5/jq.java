// Stand-in for a minified Google Mobile Ads internal (the SDK is not served): one of several tasks
// chosen by an int.
package x5;

public final class jq {
    public final int a;

    public jq(int a) {
        this.a = a;
    }
}
