package org.valnoria.ldssa.shared.model.domain;

import kotlin.jvm.functions.Function1;

import kotlinx.serialization.internal.KeyValueSerializer;

public final class BannerIdSerializer extends KeyValueSerializer {
    /**
     * Shared singleton. The arguments are forwarded unchanged to the superclass.
     */
    public static final BannerIdSerializer INSTANCE = new BannerIdSerializer(2, "BannerIdSerializer",
            new ItemIdSerializer$$ExternalSyntheticLambda0(14));

    public BannerIdSerializer(int kind, String serialName, Function1 mapper) {
        super(kind, serialName, mapper);
    }
}
