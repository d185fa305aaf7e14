// Stand-in for a minified Google Mobile Ads internal (the SDK is not served), named as a type only.
package b5;

public class l_2 {
}
