package app.internal;

import com.google.common.base.CharMatcher;
import com.google.common.base.Splitter;

import java.util.Iterator;

import app.registry.TaggedValue;

/** Splits at every character the source matches. */
public final class StreamWrapper implements Tokenizer {
    public final StreamSource source;

    public StreamWrapper(StreamSource source) {
        this.source = source;
    }

    @Override
    public Iterator tokenize(TaggedValue owner, CharSequence sequence) {
        return Splitter.on(CharMatcher.forPredicate(source::matches)).split(sequence).iterator();
    }
}
