// Stand-in for a minified Google Mobile Ads internal (the SDK is not served): a seek map, named as
// a type only.
package x5;

public class t_2 {
}
