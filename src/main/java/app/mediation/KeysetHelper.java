/*
 * Gathers unrelated static helpers and several small interface implementations in one class. The
 * statics cover binary search over a sorted prefix of an int or long array, thin Kotlin coroutine
 * and lazy wrappers, and a counter step. They also turn a key-set handle's entries into an
 * immutable listing with status, id, short type URL and a checked primary id. The instance methods
 * parse a serialized AES-EAX key into parameters and key bytes, call A on a target, or throw
 * UnsupportedOperationException. DEFAULT and SHARED are two distinct instances built at class
 * load, next to the empty arrays and three factory objects.
 */
package app.mediation;

import androidx.fragment.app.r_2;

import com.bumptech.glide.manager.i_2;
import com.google.crypto.tink.KeyStatus;
import com.google.crypto.tink.internal.MonitoringAnnotations;

import java.security.GeneralSecurityException;
import java.security.InvalidAlgorithmParameterException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ConcurrentMap;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.BaseContinuationImpl;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import x5.a22;
import x5.b32;
import x5.e32;
import x5.ef0;
import x5.g61;
import x5.jf1;
import x5.jq;
import x5.lb2;
import x5.ma2;
import x5.n52;
import x5.qy1;
import x5.r22;
import x5.s42;
import x5.t42;
import x5.t_2;
import x5.tj0;
import x5.vs2;
import x5.w_2;
import x5.wy1;
import x5.xd0;
import x5.xy1;
import x5.yn1;
import x5.yy1;
import x5.zk0;
import x5.zx1;

public class KeysetHelper implements MediationListener, vs2, zk0, a22 {
    /**
     * Zero-length arrays have no elements to change, so one shared copy of each can be returned
     * wherever an empty array is needed.
     */
    public static final int[] EMPTY_INTS = new int[0];
    public static final long[] EMPTY_LONGS = new long[0];
    public static final Object[] EMPTY_OBJECTS = new Object[0];
    public static final KeysetHelper DEFAULT = new KeysetHelper();
    public static final ef0 FACTORY_ONE = new ef0(1);
    public static final jq FACTORY_FOUR = new jq(4);
    public static final xd0 FACTORY_TWO = new xd0(2);
    public static final KeysetHelper SHARED = new KeysetHelper();
    public static KeysetHelper instance;

    static {
        // The object created here is discarded; only its constructor runs, once, when the class is
        // loaded.
        new i_2(0);
    }

    // Returns the index of the key, or the bitwise complement of its insertion point.
    public static int binarySearchInt(int size, int key, int[] values) {
        // values[0..size) must be sorted ascending. Example: values {2, 5, 9}, size 3, key 7: mid
        // 1 gives 5 < 7 so low becomes 2; mid 2 gives 9 > 7 so high becomes 1. The loop ends and
        // ~2 = -3 is returned, and -(-3) - 1 = 2 is where 7 would go. With size 0 the result is ~0
        // = -1. Among duplicates, any matching index may come back.
        int high = size - 1;
        int low = 0;
        while (low <= high) {
            // The unsigned shift halves the sum correctly even when low + high overflows int.
            int mid = (low + high) >>> 1;
            int value = values[mid];
            if (value < key) {
                low = mid + 1;
            } else if (value <= key) {
                return mid;
            } else {
                high = mid - 1;
            }
        }
        return ~low;
    }

    // Returns the index of the key, or the bitwise complement of its insertion point.
    public static int binarySearchLong(long[] values, int size, long key) {
        // Same search over long values; the parameter order differs from binarySearchInt, with the
        // array first, then size and key.
        int high = size - 1;
        int low = 0;
        while (low <= high) {
            int mid = (low + high) >>> 1;
            long value = values[mid];
            if (value < key) {
                low = mid + 1;
            } else if (value <= key) {
                return mid;
            } else {
                high = mid - 1;
            }
        }
        return ~low;
    }

    public static final Continuation createCoroutine(Object receiver, Continuation completion, Function2 block) {
        // A null completion fails Intrinsics.checkNotNullParameter before the block is touched.
        Intrinsics.checkNotNullParameter(completion, "completion");
        // block must be a BaseContinuationImpl instance, or this cast throws ClassCastException.
        return ((BaseContinuationImpl) block).create(receiver, completion);
    }

    public static final Continuation intercepted(Continuation continuation) {
        ContinuationImpl continuationImpl;
        Intrinsics.checkNotNullParameter(continuation, "<this>");
        // Falls back to the given continuation when it is not a ContinuationImpl or when intercepted()
        // returns null.
        if (continuation instanceof ContinuationImpl) {
            continuationImpl = (ContinuationImpl) continuation;
        } else {
            continuationImpl = null;
        }
        if (continuationImpl != null) {
            Continuation intercepted = continuationImpl.intercepted();
            return intercepted != null ? intercepted : continuation;
        }
        return continuation;
    }

    public static final Lazy lazy(Function0 initializer) {
        Intrinsics.checkNotNullParameter(initializer, "initializer");
        // Kotlin's default lazy mode is synchronized, so the initializer runs at most once even
        // when several threads read the value.
        return LazyKt.lazy(initializer);
    }

    public static int nextValue(int value) {
        // Values 0 to 8 step up by one and anything else wraps to 0: 0 gives 1, 8 gives 9, 9 gives
        // 0, and -1 also gives 0.
        switch (value) {
            case 0:
                return 1;
            case 1:
                return 2;
            case 2:
                return 3;
            case 3:
                return 4;
            case 4:
                return 5;
            case 5:
                return 6;
            case 6:
                return 7;
            case 7:
                return 8;
            case 8:
                return 9;
            default:
                return 0;
        }
    }

    public static t42 toKeyset(yn1 handle) {
        // Every list in handle.a's map is flattened into this one list in the map's iteration
        // order, and the primary's id is then checked against it.
        ArrayList arrayList = new ArrayList();
        MonitoringAnnotations handleValue = handle.d;
        for (List<zx1> list : ((ConcurrentMap<?, List<zx1>>) handle.a).values()) {
            for (zx1 entry : list) {
                int rawStatus = entry.h;
                KeyStatus status;
                // Raw status 3, 4 and 5 map to ENABLED, DISABLED and DESTROYED; any other value throws
                // IllegalStateException.
                int statusCode = rawStatus - 2;
                if (statusCode != 1) {
                    if (statusCode != 2) {
                        if (statusCode != 3) {
                            throw new IllegalStateException("Unknown key status");
                        }
                        status = KeyStatus.DESTROYED;
                    } else {
                        status = KeyStatus.DISABLED;
                    }
                } else {
                    status = KeyStatus.ENABLED;
                }
                int keyId = entry.e;
                String typeUrl = entry.f;
                // The prefix is 34 characters long, so
                // type.googleapis.com/google.crypto.tink.AesEaxKey is listed as tink.AesEaxKey;
                // other URLs are kept whole.
                if (typeUrl.startsWith("type.googleapis.com/google.crypto.")) {
                    typeUrl = typeUrl.substring(34);
                }
                arrayList.add(new s42(status, keyId, typeUrl, r_2.f(entry.d)));
            }
        }
        // A null handle.b leaves primaryId null, which skips the presence check and is passed to
        // t42 as null.
        zx1 primaryEntry = (zx1) handle.b;
        Integer primaryId = null;
        if (primaryEntry != null) {
            primaryId = primaryEntry.e;
        }
        try {
            if (primaryId != null) {
                boolean found = false;
                int intValue = primaryId.intValue();
                Iterator it = arrayList.iterator();
                while (true) {
                    if (it.hasNext()) {
                        // The scan stops at the first entry whose b equals the primary id; an
                        // empty list with a non-null primary id fails.
                        if (((s42) it.next()).b == intValue) {
                            found = true;
                            break;
                        }
                    } else {
                        break;
                    }
                }
                if (!found) {
                    throw new GeneralSecurityException("primary key ID is not present in entries");
                }
            }
            return new t42(handleValue, Collections.unmodifiableList(arrayList), primaryId);
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * target must be a tj0, or the cast throws ClassCastException.
     */
    @Override
    public void b(Object target) {
        ((tj0) target).A();
    }

    // Parses a serialized AES-EAX key.
    @Override
    public jf1 c(e32 serialization) throws GeneralSecurityException {
        r22 parser = yy1.a;
        // Only this exact type URL is accepted; any other fails with IllegalArgumentException
        // rather than GeneralSecurityException.
        if (!((b32) serialization).c.equals("type.googleapis.com/google.crypto.tink.AesEaxKey")) {
            throw new IllegalArgumentException("Wrong type URL in call to AesEaxParameters.parseParameters");
        }
        try {
            // Parses the serialized bytes e with ma2.c; a malformed message surfaces as lb2 and
            // becomes a GeneralSecurityException in the catch below.
            n52 key = n52.B(((b32) serialization).e, ma2.c);
            if (key.y() != 0) {
                throw new GeneralSecurityException("Only version 0 keys are accepted");
            }
            // Key length in bytes must be 16, 24 or 32; a 20-byte key, for example, fails with
            // InvalidAlgorithmParameterException, a GeneralSecurityException subclass.
            int keySize = key.D().h();
            if (keySize != 16 && keySize != 24 && keySize != 32) {
                throw new InvalidAlgorithmParameterException(String.format("Invalid key size %d; only 16-byte, 24-byte and 32-byte AES keys are supported", Integer.valueOf(keySize)));
            }
            Integer keySizeValue = keySize;
            // The IV size is read from the key's own parameters and must be 12 or 16 bytes.
            int ivSize = key.C().y();
            if (ivSize != 12 && ivSize != 16) {
                throw new GeneralSecurityException(String.format("Invalid IV size in bytes %d; acceptable values have 12 or 16 bytes", Integer.valueOf(ivSize)));
            }
            Integer ivSizeValue = ivSize;
            // The tag size is fixed at 16 bytes and is not passed on to xy1.
            Integer tagSize = 16;
            int outputPrefixType = ((b32) serialization).g;
            // s.g_2.b turns the output prefix type into an ordinal. Ordinals 1, 2, 3 and 4 choose
            // wy1.b, wy1.c, wy1.d and wy1.c, so 2 and 4 share a variant, and any other ordinal
            // throws.
            int prefixOrdinal = s.g_2.b(outputPrefixType);
            wy1 variant;
            if (prefixOrdinal != 1) {
                if (prefixOrdinal != 2) {
                    if (prefixOrdinal == 3) {
                        variant = wy1.d;
                    } else {
                        if (prefixOrdinal != 4) {
                            throw new GeneralSecurityException("Unable to parse OutputPrefixType: " + r_2.a(outputPrefixType));
                        }
                        variant = wy1.c;
                    }
                } else {
                    variant = wy1.c;
                }
            } else {
                variant = wy1.b;
            }
            if (keySizeValue == null) {
                throw new GeneralSecurityException("Key size is not set");
            }
            if (ivSizeValue == null) {
                throw new GeneralSecurityException("IV size is not set");
            }
            if (tagSize == null) {
                throw new GeneralSecurityException("Tag size is not set");
            }
            int keySizeInt = keySizeValue;
            int ivSizeInt = ivSizeValue;
            tagSize.intValue();
            // The parameters carry key size, IV size and variant. The builder then adds the raw
            // key bytes from key.D() and the serialization's h before a() builds the key.
            xy1 parameters = new xy1(keySizeInt, ivSizeInt, variant);
            qy1 builder = new qy1();
            builder.a = parameters;
            builder.b = g61.c(key.D().d());
            builder.c = ((b32) serialization).h;
            return builder.a();
        } catch (lb2 e) {
            throw new GeneralSecurityException("Parsing AesEaxcKey failed");
        }
    }

    /**
     * m, o and q each always throw UnsupportedOperationException, so these callbacks must not be
     * invoked on this class.
     */
    @Override
    public void m(t_2 seekMap) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void o() {
        throw new UnsupportedOperationException();
    }

    @Override
    public w_2 q(int id, int type) {
        throw new UnsupportedOperationException();
    }
}
