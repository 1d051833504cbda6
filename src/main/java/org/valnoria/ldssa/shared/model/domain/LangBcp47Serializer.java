package org.valnoria.ldssa.shared.model.domain;

import kotlin.jvm.functions.Function1;

import kotlinx.serialization.internal.KeyValueSerializer;

/**
 * No state of its own; the function given and the first argument go to KeyValueSerializer.
 */
public final class LangBcp47Serializer extends KeyValueSerializer {
    public static final LangBcp47Serializer INSTANCE = new LangBcp47Serializer(2, "LangBcp47Serializer", new ItemIdSerializer$$ExternalSyntheticLambda0(26));

    public LangBcp47Serializer(int i, String s, Function1 function) {
        super(i, s, function);
    }
}
