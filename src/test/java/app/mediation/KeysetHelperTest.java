/*
 * Checks the keyset helper's binary searches over a leading range of an array, and its conversion
 * of a handle into a keyset, including the case that throws IllegalStateException.
 */
package app.mediation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import java.util.Arrays;
import java.util.concurrent.ConcurrentHashMap;

import org.junit.Test;

import x5.s42;
import x5.t42;
import x5.yn1;
import x5.zx1;

public class KeysetHelperTest {
    @Test
    public void binarySearchGivesIndexOrComplementOfInsertionPoint() {
        // When only the first 3 values are searched, 7 is found at index 2. A 5 would be inserted
        // at index 2, giving -(2)-1 = -3. In the long array, 8 would be inserted at index 3,
        // giving -4. A search over all four values would pass the trailing 2 and give -5 instead.
        assertEquals(2, KeysetHelper.binarySearchInt(3, 7, new int[] {1, 3, 7, 9}));
        assertEquals(-3, KeysetHelper.binarySearchInt(3, 5, new int[] {1, 3, 7, 9}));
        assertEquals(-4, KeysetHelper.binarySearchLong(new long[] {1, 3, 7, 2}, 3, 8));
    }

    @Test
    public void keysetListsEveryEntryAndNeedsItsPrimary() {
        yn1 handle = new yn1();
        handle.a = new ConcurrentHashMap<>();
        handle.a.put("p", Arrays.asList(entry(7, 3, "type.googleapis.com/google.crypto.tink.AesEaxKey"), entry(8, 5, "custom.Key")));
        handle.b = entry(8, 5, "custom.Key");

        t42 keyset = KeysetHelper.toKeyset(handle);
        assertEquals(Integer.valueOf(8), keyset.c);
        assertEquals("tink.AesEaxKey", ((s42) keyset.b.get(0)).c);
        assertEquals("DESTROYED", ((s42) keyset.b.get(1)).a.toString());

        // No listed entry has key id 9, so the conversion is expected to throw.
        handle.b = entry(9, 3, "custom.Key");
        assertThrows(IllegalStateException.class, () -> KeysetHelper.toKeyset(handle));
    }

    private static zx1 entry(int keyId, int status, String typeUrl) {
        zx1 entry = new zx1();
        entry.e = keyId;
        entry.h = status;
        entry.f = typeUrl;
        entry.d = 2;
        return entry;
    }
}
