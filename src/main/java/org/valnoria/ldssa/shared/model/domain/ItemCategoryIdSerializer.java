package org.valnoria.ldssa.shared.model.domain;

import kotlin.jvm.functions.Function1;

import kotlinx.serialization.internal.KeyValueSerializer;

/**
 * Like the other serializers for the long-backed id classes here, passes 1 first; the rest pass 2.
 */
public final class ItemCategoryIdSerializer extends KeyValueSerializer {
    public static final ItemCategoryIdSerializer INSTANCE = new ItemCategoryIdSerializer(1, "ItemCategoryIdSerializer", new ItemIdSerializer$$ExternalSyntheticLambda0(24));

    public ItemCategoryIdSerializer(int i, String s, Function1 function) {
        super(i, s, function);
    }
}
