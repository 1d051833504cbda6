package org.valnoria.ldssa.shared.model.domain;

import kotlin.jvm.functions.Function1;

import kotlinx.serialization.internal.KeyValueSerializer;

public final class CustomCollectionIdSerializer extends KeyValueSerializer {
    /**
     * One shared instance. The constructor only forwards kind, serial name and mapper.
     */
    public static final CustomCollectionIdSerializer INSTANCE = new CustomCollectionIdSerializer(2,
            "CustomCollectionIdSerializer", new ItemIdSerializer$$ExternalSyntheticLambda0(15));

    public CustomCollectionIdSerializer(int kind, String serialName, Function1 mapper) {
        super(kind, serialName, mapper);
    }
}
