package org.valnoria.ldssa.shared.model.domain;

import kotlin.jvm.functions.Function1;

import kotlinx.serialization.internal.KeyValueSerializer;

public final class AiSearchThreadIdSerializer extends KeyValueSerializer {
    /**
     * Single instance. The constructor adds no logic beyond passing its arguments up.
     */
    public static final AiSearchThreadIdSerializer INSTANCE = new AiSearchThreadIdSerializer(2,
            "AiSearchThreadIdSerializer", new ItemIdSerializer$$ExternalSyntheticLambda0(11));

    public AiSearchThreadIdSerializer(int kind, String serialName, Function1 mapper) {
        super(kind, serialName, mapper);
    }
}
