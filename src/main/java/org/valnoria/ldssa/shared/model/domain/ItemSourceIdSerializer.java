package org.valnoria.ldssa.shared.model.domain;

import kotlin.jvm.functions.Function1;

import kotlinx.serialization.internal.KeyValueSerializer;

/**
 * Passes 1 first, as the serializers of the other long-backed ids here do.
 */
public final class ItemSourceIdSerializer extends KeyValueSerializer {
    public static final ItemSourceIdSerializer INSTANCE = new ItemSourceIdSerializer(1, "ItemSourceIdSerializer", new ItemIdSerializer$$ExternalSyntheticLambda0(25));

    public ItemSourceIdSerializer(int i, String s, Function1 function) {
        super(i, s, function);
    }
}
