package org.valnoria.ldssa.shared.model.domain;

import kotlin.jvm.functions.Function1;

import kotlinx.serialization.internal.KeyValueSerializer;

public final class AiSearchMessageIdSerializer extends KeyValueSerializer {
    /**
     * Shared singleton. The constructor only forwards its three arguments to the superclass.
     */
    public static final AiSearchMessageIdSerializer INSTANCE = new AiSearchMessageIdSerializer(2,
            "AiSearchMessageIdSerializer", new ItemIdSerializer$$ExternalSyntheticLambda0(10));

    public AiSearchMessageIdSerializer(int kind, String serialName, Function1 mapper) {
        super(kind, serialName, mapper);
    }
}
