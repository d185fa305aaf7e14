// Stand-in for a minified Google Mobile Ads internal (the SDK is not served): bundled Tink's Key,
// here an AES-EAX key.
package x5;

public class jf1 {
    public final xy1 parameters;
    public final g61 keyBytes;
    public final Integer idRequirement;

    public jf1(xy1 parameters, g61 keyBytes, Integer idRequirement) {
        this.parameters = parameters;
        this.keyBytes = keyBytes;
        this.idRequirement = idRequirement;
    }
}
