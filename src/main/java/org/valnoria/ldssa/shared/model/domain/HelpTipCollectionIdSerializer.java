package org.valnoria.ldssa.shared.model.domain;

import kotlin.jvm.functions.Function1;

import kotlinx.serialization.internal.KeyValueSerializer;

public final class HelpTipCollectionIdSerializer extends KeyValueSerializer {
    /**
     * Shared singleton. Its arguments are passed unchanged to KeyValueSerializer.
     */
    public static final HelpTipCollectionIdSerializer INSTANCE = new HelpTipCollectionIdSerializer(2,
            "HelpTipCollectionIdSerializer", new ItemIdSerializer$$ExternalSyntheticLambda0(21));

    public HelpTipCollectionIdSerializer(int kind, String serialName, Function1 mapper) {
        super(kind, serialName, mapper);
    }
}
