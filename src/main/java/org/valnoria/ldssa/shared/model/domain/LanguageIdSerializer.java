package org.valnoria.ldssa.shared.model.domain;

import kotlin.jvm.functions.Function1;

import kotlinx.serialization.internal.KeyValueSerializer;

/**
 * Paired with LanguageId through its Serializable annotation; it passes 1 first, as the other
 * long-id serializers do.
 */
public final class LanguageIdSerializer extends KeyValueSerializer {
    public static final LanguageIdSerializer INSTANCE = new LanguageIdSerializer(1, "LanguageIdSerializer", new ItemIdSerializer$$ExternalSyntheticLambda0(27));

    public LanguageIdSerializer(int i, String s, Function1 function) {
        super(i, s, function);
    }
}
