/*
 * Multipurpose holder whose meaning depends on kind, fixed by the constructor used. tokenize
 * delegates to the Tokenizer in extra and passes this object along. reportValidatorLoaded reads a
 * ValidatorHost from value and a Map from extra. Each method works only when its constructor
 * stored matching types there.
 */
package app.registry;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicReference;

import androidx.collection.ArrayMap;

import app.internal.Attachable;
import app.internal.Disposable;
import app.internal.EmptyMarker;
import app.internal.Event;
import app.internal.SeparatorMatcher;
import app.internal.SeparatorTokenizer;
import app.internal.Tokenizer;
import app.internal.ValidatorHost;
import app.source.Source;

/**
 * What value and extra hold depends on kind: 0 an AtomicReference and an ArrayMap, 1 a UUID and
 * bytes, 3 a Source with value left null, 4 EmptyMarker and a Tokenizer.
 */
public final class TaggedValue implements Disposable, Attachable {
    public final int kind;
    public Object value;
    public final Object extra;

    /** Creates a value that tokenizes with a {@link SeparatorTokenizer} over the given matcher. */
    public static TaggedValue wrap(final SeparatorMatcher separator) {
        // Yields a kind 4 value whose extra is the new SeparatorTokenizer.
        return new TaggedValue(new SeparatorTokenizer(separator));
    }

    public TaggedValue() {
        this.kind = 0;
        this.value = new AtomicReference<>();
        this.extra = new ArrayMap<>();
    }

    public TaggedValue(UUID eltId, byte[] origBytes) {
        this.kind = 1;
        this.value = eltId;
        this.extra = origBytes;
    }

    public TaggedValue(Tokenizer tokenizer) {
        this.kind = 4;
        this.value = EmptyMarker.INSTANCE;
        this.extra = tokenizer;
    }

    public TaggedValue(Source input) {
        this.kind = 3;
        this.extra = input;
    }

    /**
     * kind takes the maxVisibility argument as is, so this form can set any number, including 5,
     * which no other constructor sets.
     */
    public TaggedValue(Object element, int maxVisibility, Object user) {
        this.kind = maxVisibility;
        this.value = element;
        this.extra = user;
    }

    public final Iterator tokenize(CharSequence cs) {
        // Throws ClassCastException unless extra is a Tokenizer, as it is after wrap or the
        // Tokenizer constructor.
        return ((Tokenizer)extra).tokenize(this, cs);
    }

    @Override
    public final void onAccept(Object token) {
        // Both branches only cast the token to Event, so a non-Event token throws
        // ClassCastException whatever the kind, while a null token passes.
        switch (this.kind) {
            case 5: {
                Event tok = (Event)token;
                return;
            }
            default: {
                Event tok = (Event)token;
                return;
            }
        }

    }

    @Override
    public final void reportValidatorLoaded(boolean isValid) {
        ValidatorHost host = (ValidatorHost)this.value;
        Map data = (Map)this.extra;
        Map response = new HashMap();
        response.put("messageType", "validatorHtmlLoaded");
        // The message pairs a fixed messageType with the id read from extra. It is sent through
        // the host's messenger.
        response.put("id", (String)data.get("id"));
        host.messenger.send(response);
    }
}
