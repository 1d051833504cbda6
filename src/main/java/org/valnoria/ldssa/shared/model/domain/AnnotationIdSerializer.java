package org.valnoria.ldssa.shared.model.domain;

import kotlin.jvm.functions.Function1;

import kotlinx.serialization.internal.KeyValueSerializer;

public final class AnnotationIdSerializer extends KeyValueSerializer {
    /**
     * Shared singleton. All configuration is passed straight to KeyValueSerializer.
     */
    public static final AnnotationIdSerializer INSTANCE = new AnnotationIdSerializer(2, "AnnotationIdSerializer",
            new ItemIdSerializer$$ExternalSyntheticLambda0(12));

    public AnnotationIdSerializer(int kind, String serialName, Function1 mapper) {
        super(kind, serialName, mapper);
    }
}
