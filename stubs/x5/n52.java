// Stand-in for a minified Google Mobile Ads internal (the SDK is not served): bundled Tink's
// AesEaxKey proto (version = field 1, params = field 2 holding iv_size as its field 1, key_value =
// field 3). The types of C() and D() are not named in the project, so they are nested here.
package x5;

import java.io.ByteArrayOutputStream;

public final class n52 {
    public int version;
    public final Params params = new Params();
    public final Bytes keyValue = new Bytes();

    // Parses the protobuf wire format; the registry is not used.
    public static n52 B(byte[] data, ma2 registry) throws lb2 {
        n52 key = new n52();
        int[] pos = {0};
        while (pos[0] < data.length) {
            int tag = (int) varint(data, pos);
            if (tag == 1 << 3) {
                key.version = (int) varint(data, pos);
            } else if (tag == (2 << 3 | 2) || tag == (3 << 3 | 2)) {
                int length = (int) varint(data, pos);
                if (length < 0 || pos[0] + length > data.length) {
                    throw new lb2("Truncated message");
                }
                ByteArrayOutputStream field = new ByteArrayOutputStream();
                field.write(data, pos[0], length);
                pos[0] += length;
                if (tag >> 3 == 3) {
                    key.keyValue.bytes = field.toByteArray();
                } else {
                    byte[] params = field.toByteArray();
                    int[] at = {0};
                    while (at[0] < params.length) {
                        int paramTag = (int) varint(params, at);
                        if (paramTag != 1 << 3) {
                            throw new lb2("Unexpected params field " + paramTag);
                        }
                        key.params.ivSize = (int) varint(params, at);
                    }
                }
            } else {
                throw new lb2("Unexpected field " + tag);
            }
        }
        return key;
    }

    private static long varint(byte[] data, int[] pos) throws lb2 {
        long value = 0;
        for (int shift = 0; shift < 64; shift += 7) {
            if (pos[0] >= data.length) {
                throw new lb2("Truncated varint");
            }
            byte b = data[pos[0]++];
            value |= (long) (b & 0x7F) << shift;
            if (b >= 0) {
                return value;
            }
        }
        throw new lb2("Malformed varint");
    }

    public int y() {
        return version;
    }

    public Params C() {
        return params;
    }

    public Bytes D() {
        return keyValue;
    }

    public static final class Params {
        public int ivSize;

        public int y() {
            return ivSize;
        }
    }

    public static final class Bytes {
        public byte[] bytes = new byte[0];

        public int h() {
            return bytes.length;
        }

        public byte[] d() {
            return bytes.clone();
        }
    }
}
