/*
 * Bundles several callback behaviours in one class, chosen by a kind code fixed in each
 * constructor and backed by two untyped slots, primary and secondary. d and l dispatch on kind to
 * forward a success value or a Throwable to the objects in those slots. For kind 1, toString
 * finishes a URL-safe, unwrapped Base64 encoding and returns the text gathered in memory. Each
 * branch casts the slots to the types it expects, so a holder works only through the branches
 * matching its constructor.
 */
package app.mediation;

import android.util.Base64;
import android.util.Base64OutputStream;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

import x5.bw1;
import x5.da0;
import x5.gq;
import x5.hj1;
import x5.kk1;
import x5.n30;
import x5.nj1;
import x5.o70;
import x5.pk1;
import x5.ro0;
import x5.wo0;

public final class CallbackHolder implements AdapterCallback, bw1 {
    public final int kind;
    public Object primary;
    public Object secondary;

    /**
     * Caller picks the kind; l's default branch expects primary to be a pk1 and secondary a kk1.
     */
    public CallbackHolder(Object primary, int kind, Object secondary) {
        this.kind = kind;
        this.primary = primary;
        this.secondary = secondary;
    }

    /**
     * Kind 2 has no case in d or toString, so d does nothing and toString is Object's, while l
     * takes the default branch.
     */
    public CallbackHolder(da0 source) {
        kind = 2;
        this.primary = source;
    }

    public CallbackHolder(ro0 owner) {
        this.kind = 3;
        this.secondary = owner;
        this.primary = "Google";
    }

    public CallbackHolder(String str, gq value) {
        this.kind = 4;
        this.primary = str;
        this.secondary = value;
    }

    public CallbackHolder(nj1 owner, hj1 item) {
        this.kind = 5;
        this.secondary = owner;
        this.primary = item;
    }

    // Base64 encoder that collects its output in memory.
    public CallbackHolder() {
        this.kind = 1;
        this.primary = new ByteArrayOutputStream(4096);
        this.secondary = new Base64OutputStream((ByteArrayOutputStream) this.primary, Base64.URL_SAFE | Base64.NO_WRAP);
    }

    @Override
    public void d(Object result) {
        switch (this.kind) {
            case 3: {
                o70 listener = (o70) result;
                wo0 lock = ((ro0) this.secondary).j;
                // The listener is written while holding the wo0 lock's monitor, and only after
                // that are s and F.h called.
                synchronized (lock) {
                    lock.k = listener;
                }
                ((ro0) this.secondary).s((String) this.primary, true);
                ((ro0) this.secondary).F.h(Boolean.TRUE);
                return;
            }
            case 4:
                ((o70) result).i0((String) this.primary, (gq) this.secondary);
                return;
            case 5:
                ((nj1) this.secondary).f.c.F0((hj1) this.primary);
                return;
            default:
                return;
        }
    }

    @Override
    public void l(Throwable error) {
        switch (this.kind) {
            case 3:
            case 4:
                break;
            case 5:
                ((nj1) this.secondary).f.c.k0((hj1) this.primary, error);
                break;
            // Default covers every kind besides 3, 4 and 5: the error is set on the outcome and
            // o0(false) is called before the outcome reaches target.a.
            default: {
                pk1 target = (pk1) this.primary;
                kk1 outcome = (kk1) this.secondary;
                outcome.d(error);
                outcome.o0(false);
                target.a(outcome);
                return;
            }
        }
    }

    @Override
    public String toString() {
        switch (this.kind) {
            case 1: {
                // Closing the Base64 stream flushes the input it still holds, so the buffer then
                // has the full encoding; a failure here is only logged and the buffer is still
                // read.
                try {
                    ((Base64OutputStream) this.secondary).close();
                } catch (IOException ex) {
                    n30.e("HashManager: Unable to convert to Base64.", ex);
                }
                try {
                    ((ByteArrayOutputStream) this.primary).close();
                    // ByteArrayOutputStream.close has no effect, and Base64 text is ASCII, so the
                    // default-charset toString returns the encoding.
                    return ((ByteArrayOutputStream) this.primary).toString();
                } catch (IOException ex) {
                    n30.e("HashManager: Unable to convert to Base64.", ex);
                } finally {
                    // Both slots are cleared whatever happens, so a second toString on kind 1
                    // throws NullPointerException at the first close.
                    this.primary = null;
                    this.secondary = null;
                }
                return "";
            }
        }
        return super.toString();
    }
}
