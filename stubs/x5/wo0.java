// Stand-in for a minified Google Mobile Ads internal (the SDK is not served): holds an adapter
// under its own lock.
package x5;

public class wo0 {
    public o70 k;
}
