package org.valnoria.ldssa.shared.model.domain;

import kotlin.jvm.functions.Function1;

import kotlinx.serialization.internal.KeyValueSerializer;

public final class CustomCollectionItemIdSerializer extends KeyValueSerializer {
    /**
     * Single shared instance. The kind, serial name and mapper go to KeyValueSerializer unchanged.
     */
    public static final CustomCollectionItemIdSerializer INSTANCE = new CustomCollectionItemIdSerializer(2,
            "CustomCollectionItemIdSerializer", new ItemIdSerializer$$ExternalSyntheticLambda0(16));

    public CustomCollectionItemIdSerializer(int kind, String serialName, Function1 mapper) {
        super(kind, serialName, mapper);
    }
}
