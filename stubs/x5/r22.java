// Stand-in for a minified Google Mobile Ads internal (the SDK is not served): bundled Tink's key
// parser, named as a type only.
package x5;

public class r22 {
}
