package org.valnoria.ldssa.shared.model.domain;

import kotlin.jvm.functions.Function1;

import kotlinx.serialization.internal.KeyValueSerializer;

/**
 * Holds no state of its own; all behaviour comes from KeyValueSerializer and the function passed
 * in.
 */
public final class LinkIdSerializer extends KeyValueSerializer {
    public static final LinkIdSerializer INSTANCE = new LinkIdSerializer(2, "LinkIdSerializer", new ItemIdSerializer$$ExternalSyntheticLambda0(28));

    public LinkIdSerializer(int i, String s, Function1 function) {
        super(i, s, function);
    }
}
