package org.valnoria.ldssa.shared.model.domain;

import kotlin.jvm.functions.Function1;

import kotlinx.serialization.internal.KeyValueSerializer;

/**
 * A single shared instance; the constructor forwards all arguments to KeyValueSerializer
 * unchanged.
 */
public final class LocaleIso2Serializer extends KeyValueSerializer {
    public static final LocaleIso2Serializer INSTANCE = new LocaleIso2Serializer(2, "LocaleIso2Serializer", new ItemIdSerializer$$ExternalSyntheticLambda0(29));

    public LocaleIso2Serializer(int i, String s, Function1 function) {
        super(i, s, function);
    }
}
