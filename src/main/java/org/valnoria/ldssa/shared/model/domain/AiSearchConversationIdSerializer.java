package org.valnoria.ldssa.shared.model.domain;

import kotlin.jvm.functions.Function1;

import kotlinx.serialization.internal.KeyValueSerializer;

public final class AiSearchConversationIdSerializer extends KeyValueSerializer {
    /**
     * One shared instance. The kind, serial name and mapper are passed unchanged to
     * KeyValueSerializer.
     */
    public static final AiSearchConversationIdSerializer INSTANCE = new AiSearchConversationIdSerializer(2,
            "AiSearchConversationIdSerializer", new ItemIdSerializer$$ExternalSyntheticLambda0(9));

    public AiSearchConversationIdSerializer(int kind, String serialName, Function1 mapper) {
        super(kind, serialName, mapper);
    }
}
