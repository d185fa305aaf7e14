package app.internal;

import java.util.Iterator;

import app.registry.TaggedValue;

/** Splits a sequence into pieces for the value that owns it. */
public interface Tokenizer {
    Iterator tokenize(TaggedValue owner, CharSequence sequence);
}
