/*
 * Adapts a SeparatorMatcher into a Guava Splitter, so a sequence splits at each matching
 * character.
 */
package app.internal;

import com.google.common.base.CharMatcher;
import com.google.common.base.Splitter;

import java.util.Iterator;

import app.registry.TaggedValue;

/** Splits at every character the matcher matches. */
public final class SeparatorTokenizer implements Tokenizer {
    public final SeparatorMatcher matcher;

    public SeparatorTokenizer(SeparatorMatcher matcher) {
        this.matcher = matcher;
    }

    @Override
    public Iterator tokenize(TaggedValue owner, CharSequence sequence) {
        // The owner is not used; adjacent separators yield empty pieces, because the splitter
        // neither trims nor omits them.
        return Splitter.on(CharMatcher.forPredicate(matcher::matches)).split(sequence).iterator();
    }
}
