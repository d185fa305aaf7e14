// Stand-in for a minified Google Mobile Ads internal (the SDK is not served): protobuf's
// InvalidProtocolBufferException.
package x5;

import java.io.IOException;

public class lb2 extends IOException {
    public lb2(String message) {
        super(message);
    }
}
